// Stand-in for the chart/Gantt library's XML writer (ilog.views.gantt.xml); only what this project calls.
package ilog.views.gantt.xml;

import java.io.OutputStream;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/** Writes a DOM document to a stream as indented XML. */
public class IlvGanttStreamWriter {
	public void writeDocument(OutputStream out, Document document) throws Exception {
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.INDENT, "yes");
		t.transform(new DOMSource(document), new StreamResult(out));
	}
}
