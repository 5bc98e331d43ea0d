/*
 * Reads a Datax XML configuration file into its JAXB-bound root object. A namespace-aware SAX
 * reader, with external entities and external DTD loading turned off, feeds JAXB. When validation
 * is requested, the file is first checked against the XSD found on the classpath. Every failure is
 * turned into a DataxException, and parse errors report the file path with line and column.
 */
package com.ibm.optx.shared.datax.config;

import com.ibm.optx.shared.datax.config.xsdgen.DataxConfig;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

public class DataxConfigParser {
	static final String CONFIG_XSD = "com/ibm/optx/shared/datax/config/datax_config.xsd";
	
	public static DataxConfig load(File configXML, boolean validate) throws DataxException {
		
	    try {
	        // The context is built from DataxConfig's package name and class loader, so the
	        // generated classes in that package are found.
	        JAXBContext context = JAXBContext.newInstance(DataxConfig.class.getPackage().getName(), DataxConfig.class.getClassLoader());
	        Unmarshaller u = context.createUnmarshaller();

	        SAXParserFactory spf = SAXParserFactory.newInstance();
	        spf.setNamespaceAware(true);
        	spf.setValidating(false);
        	// do not resolve external entities or DTDs of the configuration file
        	spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        	spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        	spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	        
	        SchemaFactory sf = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
	        XMLReader xr = spf.newSAXParser().getXMLReader();
	        
	        InputSource is = new InputSource(new FileInputStream(configXML));
	        SAXSource source = new SAXSource(xr, is);	        
	        
	        // The validator consumes the input stream, so a fresh stream on the same file is set
	        // before unmarshalling.
	        if (validate) {
		        URL schemaURL = DataxConfig.class.getClassLoader().getResource(CONFIG_XSD);
		        if (schemaURL == null) {
		        	// A missing schema resource is raised as a SAXException, which the generic
		        	// SAXException handler below wraps.
		        	throw new SAXException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.config.internal",  "Cannot find XML SChema " + CONFIG_XSD));
		        }
		        
		        Schema schema = sf.newSchema(schemaURL);        
		        Validator validator = schema.newValidator();
		        validator.validate(source);
		        source.setInputSource(new InputSource(new FileInputStream(configXML)));
	        }	        
			// Unmarshalling yields a JAXBElement wrapper, and its value is the DataxConfig root.
			JAXBElement<?> elt = (JAXBElement<?>) u.unmarshal(source);
	        return (DataxConfig) elt.getValue();
		} catch (FileNotFoundException e) {
			throw new DataxException(e);
		} catch (SAXParseException e) {
			throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal" , "Error in " + configXML.getAbsolutePath() + " at line " + e.getLineNumber() + ", column " + e.getColumnNumber() + ": " + e.getMessage());
		} catch (SAXException e) {
			throw new DataxException(e);	
		} catch (ParserConfigurationException e) {
			throw new DataxException(e);	
		} catch (IOException e) {
			throw new DataxException(e);
		} catch (JAXBException e) {
			throw new DataxException(e);
		}        
	}

	
}
