// Stand-in for the chart/Gantt library's XML writer (ilog.views.gantt.xml); only what this project calls.
package ilog.views.gantt.xml;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Locale;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvConstraint;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvHierarchyNode;
import ilog.views.gantt.IlvReservation;
import ilog.views.gantt.IlvResource;

/**
 * Writes a Gantt model into a DOM document: &lt;schedule&gt; with the resource tree, the
 * activity tree, the reservations and the constraints; nodes are written with their id, name
 * (and times), and reservations and constraints refer to them by id.
 */
public class IlvGanttDocumentWriter {
	/** What a node writer may use while writing: the document and the date format. */
	public static class Context {
		private final Document document;
		private final SimpleDateFormat dateFormat;

		Context(Document document, Locale locale) {
			this.document = document;
			this.dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
		}

		public Document getDocument() { return document; }

		public String formatDate(java.util.Date date) { return date == null ? "" : dateFormat.format(date); }
	}

	private final Locale locale;
	private IlvGeneralActivityWriter activityWriter = new IlvGeneralActivityWriter();

	public IlvGanttDocumentWriter(Locale locale) {
		this.locale = locale;
	}

	public void setActivityWriter(IlvGeneralActivityWriter writer) { activityWriter = writer; }

	/** Writes the model as the document's root element. */
	public void writeGanttModel(Document document, IlvGanttModel model) throws Exception {
		Context context = new Context(document, locale);
		Element root = document.createElement("schedule");
		document.appendChild(root);
		Element resources = document.createElement("resources");
		root.appendChild(resources);
		if (model.getRootResource() != null) writeResource(resources, model, model.getRootResource(), context);
		Element activities = document.createElement("activities");
		root.appendChild(activities);
		if (model.getRootActivity() != null) writeActivity(activities, model, model.getRootActivity(), context);
		Element reservations = document.createElement("reservations");
		root.appendChild(reservations);
		for (Iterator<IlvReservation> it = model.reservationIterator(); it.hasNext();) {
			IlvReservation r = it.next();
			Element e = document.createElement("reservation");
			e.setAttribute("activity", r.getActivity().getID());
			e.setAttribute("resource", r.getResource().getID());
			reservations.appendChild(e);
		}
		Element constraints = document.createElement("constraints");
		root.appendChild(constraints);
		for (Iterator<IlvConstraint> it = model.constraintIterator(); it.hasNext();) {
			IlvConstraint c = it.next();
			Element e = document.createElement("constraint");
			e.setAttribute("from", c.getFromActivity().getID());
			e.setAttribute("to", c.getToActivity().getID());
			constraints.appendChild(e);
		}
	}

	private void writeResource(Element parent, IlvGanttModel model, IlvResource resource, Context context) {
		Element e = context.getDocument().createElement("resource");
		writeNode(e, resource);
		parent.appendChild(e);
		for (Iterator<IlvResource> it = model.childResourceIterator(resource); it.hasNext();) writeResource(e, model, it.next(), context);
	}

	private void writeActivity(Element parent, IlvGanttModel model, IlvActivity activity, Context context) throws Exception {
		Element e = context.getDocument().createElement("activity");
		activityWriter.writeActivity(e, activity, context);
		parent.appendChild(e);
		for (Iterator<IlvActivity> it = model.childActivityIterator(activity); it.hasNext();) writeActivity(e, model, it.next(), context);
	}

	static void writeNode(Element e, IlvHierarchyNode node) {
		e.setAttribute("id", String.valueOf(node.getID()));
		e.setAttribute("name", String.valueOf(node.getName()));
	}
}
