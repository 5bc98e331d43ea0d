/*
 * Parses a view XML document into a ViewModelI tree. parseView(File) checks the file and opens a
 * stream, and parseView(InputStream) reads it with a dom4j SAXReader. internalParse copies the
 * root's appTitle and odmVersion, then passes each child of scenarioExplorer to parseRecursively.
 * That method turns folder elements into ViewFolderI nodes with their parsed children and view
 * elements into items built by ViewFactory; any other tag throws NotSupportedViewException. Every
 * failure reaches the caller as ViewParseException, never as a null result.
 */
package com.ibm.optx.server.web.core.xml.impl;

import com.ibm.optx.server.web.core.exception.NotSupportedViewException;
import com.ibm.optx.server.web.core.exception.ViewParseException;
import com.ibm.optx.server.web.core.xml.ViewParser;
import com.ibm.optx.server.web.core.xml.view.ViewModel;
import com.ibm.optx.server.web.core.xml.view.impl.ViewModelI;
import com.ibm.optx.server.web.core.xml.view.impl.ViewXMLSchema;
import com.ibm.optx.server.web.core.xml.view.impl.factory.ViewFactory;
import com.ibm.optx.server.web.core.xml.view.model.ViewItem;
import com.ibm.optx.server.web.core.xml.view.model.impl.ViewFolderI;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * Implementation of ViewParser utilize factory
 *
 */
public class ViewParserI implements ViewParser {
	
	private ViewFactory factory = new ViewFactory();
	
	public ViewParserI() {
		
	}
	
	@Override
	public ViewModel parseView(File viewFile) throws ViewParseException {
		// Null and missing files are rejected before any stream is opened, with a message naming
		// the absolute path.
		if(viewFile==null){
			throw new ViewParseException("viewFile parameter is null");
		}
		if(!viewFile.exists()){
			throw new ViewParseException("Can not find odmvw file in path " + viewFile.getAbsolutePath());
		}
		try {
			FileInputStream in = new FileInputStream(viewFile);
			return parseView(in);
		} catch (FileNotFoundException e) {
			// Still needed because the file can vanish or become unreadable between the exists()
			// check and opening it.
			throw new ViewParseException("Can not find odmvw file in path " + viewFile.getAbsolutePath(), e);
		}
	}

	@Override
	public ViewModel parseView(InputStream in) throws ViewParseException {
		SAXReader reader = new SAXReader();
		try {
			// Disables external entities and external DTD loading; one shared try means a rejected
			// feature skips the remaining calls.
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException e) {
			// parser does not support these features; parse with its defaults
		}
		Document document;
		try {
			document = reader.read(in);
			return internalParse(document);
		} catch (DocumentException e) {
			throw new ViewParseException(e);
		} catch (NotSupportedViewException e) {
			throw new ViewParseException(e);
		}
			
	}
	
	private ViewModel internalParse(Document document) throws NotSupportedViewException {
		// init parameters
		ViewModelI model = new ViewModelI();
		Element view = document.getRootElement();
		
		model.setAppTitle(view.attributeValue(ViewXMLSchema.Attribute.APP_TITLE));
		model.setOdmVersion(view.attributeValue(OdmXmlSchema.CommonAttribute.ODM_VERSION));

		Iterator<?> it = view.elementIterator();
		while (it.hasNext()) {
			Element node = (Element) it.next();
			// These names are compared case-sensitively, while folder and view tags are matched
			// ignoring case; other root children are skipped.
			if (ViewXMLSchema.Name.REL_MODEL_ANNOTATION.equals(node.getName())) {
				parseRelationModelAnnotation(node);
			} else if (ViewXMLSchema.Name.SCENARIO_EXPLORER.equals(node.getName())) {
				Iterator<?> node_it = node.elementIterator();
	            while(node_it.hasNext()) {
	              Element node_view = (Element) node_it.next();
	              ViewItem item = this.parseRecursively(node_view);
	              // Null items are left out; each kept one is marked as a root item by
	              // ViewModelI.addItem.
	              if (item != null){
	            	  model.addItem(item);
	              }
	            }
			}
		}
		return model;
	}

	private void parseRelationModelAnnotation(Element node) {
		// relational model annotations are currently ignored
	}

	private ViewItem parseRecursively(Element node) throws NotSupportedViewException {
	    String name = node.getName();
	    String id  = node.attributeValue(ViewXMLSchema.Attribute.ID);
	    String display = node.attributeValue(ViewXMLSchema.Attribute.DISPLAY);
	    
	    // the ScenarioExplorerConfig item is always displayed as "Scenario"
	    if (ViewXMLSchema.ID.SCENARIO_EXPLORER_CONFIG.equals(id)) {
	    	display = "Scenario";
	    } 
	    // A folder recurses over all its child elements in order, so nesting depth follows the
	    // XML; one unsupported descendant aborts the whole parse.
	    if (ViewXMLSchema.Name.FOLDER.equalsIgnoreCase(name)){
	    	ViewFolderI folder = new ViewFolderI();
	    	folder.setId(id);
	    	folder.setDisplayName(display);
	    	
	    	Iterator<?> it = node.elementIterator();
	    	while (it.hasNext()) {
	    		Element e = (Element) it.next();
	    		ViewItem viewItem = parseRecursively(e);
	    		if (viewItem != null){
	    			folder.addItem(viewItem);
	    		}
	    	}
	    	return folder;
	    }else if (ViewXMLSchema.Name.VIEW.equalsIgnoreCase(name)){
	    	boolean disableEditing = false;
	    	String disableEditingStr = node.attributeValue(ViewXMLSchema.Attribute.DISABLE_EDITING);
	    	if (disableEditingStr!=null){
	    		// Boolean.valueOf is true only for "true" ignoring case: "TRUE" gives true, while
	    		// "yes" or "1" gives false; an absent attribute keeps false.
	    		disableEditing = Boolean.valueOf(disableEditingStr);
	    	}
	    	// The first child element of a view is passed to the factory as its body, so each view
	    	// element must have at least one child.
	    	Element viewElement = (Element)node.elementIterator().next();
	    	ViewItem viewNode = this.factory.createViewNode(id, display, disableEditing, viewElement);
	    	return viewNode;
	    }else {
	    	// For example, a chart element placed directly under scenarioExplorer lands here;
	    	// parseView wraps this in ViewParseException.
	    	throw new NotSupportedViewException("Not support view '" + name+"' id = "+ id);
	    }
	}
}
