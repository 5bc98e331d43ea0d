// Stand-in for the chart/Gantt library's XML writer (ilog.views.gantt.xml); only what this project calls.
package ilog.views.gantt.xml;

import java.util.Iterator;

import org.w3c.dom.Element;

import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.property.IlvUserPropertyHolder;

/** Writes an activity: id, name, start, end and its user properties as &lt;property&gt; elements. */
public class IlvGeneralActivityWriter {
	public void writeActivity(Element element, IlvActivity activity, IlvGanttDocumentWriter.Context context) throws Exception {
		IlvGanttDocumentWriter.writeNode(element, activity);
		element.setAttribute("start", context.formatDate(activity.getStartTime()));
		element.setAttribute("end", context.formatDate(activity.getEndTime()));
		if (activity instanceof IlvUserPropertyHolder) {
			IlvUserPropertyHolder h = (IlvUserPropertyHolder) activity;
			for (Iterator<String> it = h.propertyNameIterator(); it.hasNext();) {
				String name = it.next();
				Element p = context.getDocument().createElement("property");
				p.setAttribute("name", name);
				p.setTextContent(String.valueOf(h.getProperty(name)));
				element.appendChild(p);
			}
		}
	}
}
