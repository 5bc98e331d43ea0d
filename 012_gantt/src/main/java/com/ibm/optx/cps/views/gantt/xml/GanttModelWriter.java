/*
 * Exports a Gantt model to an XML file and reports success or failure in a dialog on the parent
 * component. writeAsXml builds an empty DOM document and writes the model into it through a facade
 * built with the WriterControl. Each activity that has extra properties is wrapped so those
 * properties are written with it. The finished document is then streamed to the file, and errors
 * are shown as dialogs rather than thrown.
 */
package com.ibm.optx.cps.views.gantt.xml;

import ilog.odm.studio.views.gantt.model.IloGanttMappingModel;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.xml.IlvGanttDocumentWriter;
import ilog.views.gantt.xml.IlvGanttStreamWriter;
import ilog.views.gantt.xml.IlvGeneralActivityWriter;
import ilog.views.util.swing.IlvSwingUtil;

import java.awt.Component;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes a Gantt object as XML.
 */
public class GanttModelWriter {

	/** Parent component for dialogs, etc. */
	private final Component parent;
	private final IlvGanttModel ganttModel;
	private final IloGanttMappingModel<?> mappingModel;
	/**
	 * Passed to GanttModelWriterFacade and also asked for extra properties for each activity as it
	 * is written.
	 */
	private final WriterControl filter; 
	
	/**
	 * Constructor.
	 * 
	 * @param parent - parent component for dialogs, etc.
	 * @param ganttModel - the GanttModel of the application.
	 * @param mappingModel - the mappingModel of the application.
	 * @param filter - the filter to use when writing the gantt model.
	 */
	public GanttModelWriter(Component parent, IlvGanttModel ganttModel, IloGanttMappingModel<?> mappingModel, WriterControl filter) {
		this.parent = parent;
		this.ganttModel = ganttModel;
		this.mappingModel = mappingModel;
		this.filter = filter;
	}

	public Component getParent() {
		return parent;
	}

	public IlvGanttModel getGanttModel() {
		return ganttModel;
	}

	public IloGanttMappingModel<?> getMappingModel() {
		return mappingModel;
	}

	public void writeAsXml(File xmlOutput) {
		try {
			Document document;
			// XML
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            document = builder.newDocument();
    		
    		OutputStream out = null;
    		try {
    			IlvGanttDocumentWriter docWriter = new IlvGanttDocumentWriter(Locale.getDefault());
    			// Activities with a non-empty property map are written through IlvActivityWrapper
    			// carrying that map. A null or empty map writes the activity unchanged.
    			docWriter.setActivityWriter(new IlvGeneralActivityWriter() {
    				@Override
    				public void writeActivity(Element element, IlvActivity activity, IlvGanttDocumentWriter.Context context) throws Exception {
    					Map<String, Object> properties = filter.getProperties(activity);
    					if ((properties!=null) && (properties.keySet().size()>0)) {
    						super.writeActivity(element, new IlvActivityWrapper(activity, properties), context);    						
    					} else {
        					super.writeActivity(element, activity, context);
    					}
    				}
    			});
    			
    			IlvGanttModel wrapper = new GanttModelWriterFacade(getGanttModel(), filter);
    			
    			// The whole model is rendered into the in-memory document before the file is
    			// opened, so a failure here creates no output file.
    			docWriter.writeGanttModel(document, wrapper);

    			// FileOutputStream creates the file, or truncates it if it already exists.
    			out = new FileOutputStream(xmlOutput);
    			IlvGanttStreamWriter streamWriter = new IlvGanttStreamWriter();
    			streamWriter.writeDocument(out, document);
    			
    			// Shown only after the document has been fully streamed to the file.
    			IlvSwingUtil.showInformationDialog(getParent(), "XML written to " + xmlOutput.getAbsolutePath());
    			
    		} catch (Exception ex) {
    			IlvSwingUtil.showErrorDialog(getParent(), ex);
    		} finally {
    			if (out != null) {
    				// Close errors are swallowed, so they neither replace an earlier error nor
    				// open a second dialog.
    				try { out.close(); } catch (Exception ignore) {}
    			}
    		}
			
		} catch (Exception ex) {
			// Catches failures in creating the DocumentBuilder or the document, which happen
			// outside the inner try.
			IlvSwingUtil.showErrorDialog(getParent(), ex);
		}

	}
		
}
