/*
 * Builds a MappingDef from a mapping XML document as a SAX handler. For each start tag it checks
 * the element's parent against a stack of open tag names, creates the matching importer or
 * exporter, registers it with the mapping at once and fills it from the tag's attributes; column
 * elements are attached to whichever table mapping is currently open. endElement pops the stack
 * and nulls the current-object field, so that addColumn reaches only the enclosing table. A
 * misplaced element or a missing mandatory attribute stops the parse with a localized
 * SAXException.
 */
package com.ibm.optx.shared.spss.xml;

import com.ibm.optx.shared.spss.mapping.CsvToOdmTable;
import com.ibm.optx.shared.spss.mapping.FileExport;
import com.ibm.optx.shared.spss.mapping.MappingDef;
import com.ibm.optx.shared.spss.mapping.OdmCsvColumn;
import com.ibm.optx.shared.spss.mapping.OdmParamExport;
import com.ibm.optx.shared.spss.mapping.OdmTableToCsv;
import com.ibm.optx.shared.utils.MessageHandler;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class MappingDefLoader extends DefaultHandler {

	/**
	 * Names of the currently open known elements; the top is the parent of the next start tag, and
	 * the stack is empty before the root element starts.
	 */
	private Stack<String> tags = new Stack<String>();

	/**
	 * Objects being filled; each is non-null only between the start and end tags of its element,
	 * which is what addColumn relies on.
	 */
	private OdmTableToCsv odmExport;
	private CsvToOdmTable odmImport;
	private FileExport fileExport;
	private OdmParamExport paramExport;
	private MappingDef mapping;

	/**
	 * The mapping is supplied by the caller and receives every importer and exporter as soon as
	 * its start tag is seen.
	 */
	public MappingDefLoader(MappingDef mapping) {
		this.mapping = mapping;
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		if (XmlConstants.TAG.ROOT_TAG.equals(qName)) {
			// Passing null as the expected parent means the root is accepted only when no element
			// is open.
			checkContextAndPush(XmlConstants.TAG.ROOT_TAG, null);

		} else if (XmlConstants.TAG.IMPORT_TABLE.equals(qName)) {
			checkContextAndPush(XmlConstants.TAG.IMPORT_TABLE, XmlConstants.TAG.ROOT_TAG);
			// creates an importer object
			this.odmImport = new CsvToOdmTable();
			mapping.addImport(this.odmImport);
			// fill in importer attributes, checks required attributes presence
			this.odmImport.setStreamParameter(getValue(XmlConstants.Attribute.MOD_PARAM, atts, true));
			this.odmImport.setOdmTableName(getValue(XmlConstants.Attribute.ODM_TABLE, atts, true));
			// optional separator, mandatory header flag
			this.odmImport.setSeparator(getValue(XmlConstants.Attribute.SEPARATOR, atts, false));
			// The header flag is mandatory, so the Boolean handed on here is never null.
			this.odmImport.setHeader(getBooleanValue(XmlConstants.Attribute.HAS_HEADER, atts, true));
			// optional attribute with no default value
			Boolean flag = getBooleanValue(XmlConstants.Attribute.CLEAR_TABLE, atts, false);
			// When the attribute is absent the importer keeps whatever clear-table value it
			// already holds.
			if (flag != null) {
				this.odmImport.setClearTable(flag);
			}

		} else if (XmlConstants.TAG.EXPORT_TABLE.equals(qName)) {
			checkContextAndPush(XmlConstants.TAG.EXPORT_TABLE, XmlConstants.TAG.ROOT_TAG);
			// creates an exporter object
			this.odmExport = new OdmTableToCsv();
			mapping.addExport(this.odmExport);
			// fill in exporter attributes, checks required attributes presence
			this.odmExport.setStreamParameter(getValue(XmlConstants.Attribute.MOD_PARAM, atts, true));
			this.odmExport.setOdmTableName(getValue(XmlConstants.Attribute.ODM_TABLE, atts, true));
			// mandatory attributes with no default value
			this.odmExport.setSeparator(getValue(XmlConstants.Attribute.SEPARATOR, atts, true));
			this.odmExport.setHeader(getBooleanValue(XmlConstants.Attribute.HAS_HEADER, atts, true));

		} else if (XmlConstants.TAG.EXPORT_FILE.equals(qName)) {
			checkContextAndPush(XmlConstants.TAG.EXPORT_FILE, XmlConstants.TAG.ROOT_TAG);
			// creates an exporter object
			this.fileExport = new FileExport();
			mapping.addExport(this.fileExport);
			// fill in exporter attributes, checks required attributes presence
			this.fileExport.setStreamParameter(getValue(XmlConstants.Attribute.MOD_PARAM, atts, true));
			this.fileExport.setFileName(getValue(XmlConstants.Attribute.FILE, atts, true));

		} else if (XmlConstants.TAG.EXPORT_PARAM.equals(qName)) {
			checkContextAndPush(XmlConstants.TAG.EXPORT_PARAM, XmlConstants.TAG.ROOT_TAG);
			// creates an exporter object
			this.paramExport = new OdmParamExport();
			mapping.addExport(this.paramExport);
			// fill in exporter attributes, checks required attributes presence
			this.paramExport.setStreamParameter(getValue(XmlConstants.Attribute.MOD_PARAM, atts, true));
			this.paramExport.setOdmTableName(getValue(XmlConstants.Attribute.ODM_TABLE, atts, true));
			this.paramExport.setOdmColumnName(getValue(XmlConstants.Attribute.ODM_COLUMN, atts, true));
			// optional attributes
			String converterClass = getValue(XmlConstants.Attribute.FORMAT_CLASS, atts, false);
			if (converterClass != null) {
				// The pattern is read only when a format class is given; a pattern without a
				// format is ignored.
				String converterPattern = getValue(XmlConstants.Attribute.FORMAT_PATTERN, atts, false);
				this.paramExport.setConverter(converterClass, converterPattern);
			}

		} else if (XmlConstants.TAG.COLUMN.equals(qName)) {
			// A column is accepted only directly under an import or export table; its csvName is
			// optional and may reach addColumn as null.
			checkMultiContexts(XmlConstants.TAG.COLUMN,
					new String[] { XmlConstants.TAG.EXPORT_TABLE, XmlConstants.TAG.IMPORT_TABLE });
			// add the column to the current table mapping
			OdmCsvColumn col = addColumn(getValue(XmlConstants.Attribute.ODM_NAME, atts, true),
					getValue(XmlConstants.Attribute.CSV_NAME, atts, false));
			// optional attributes
			String converterClass = getValue(XmlConstants.Attribute.FORMAT_CLASS, atts, false);
			if (converterClass != null) {
				col.setConverter(converterClass, getValue(XmlConstants.Attribute.FORMAT_PATTERN, atts, false));
			}
		} else {
			// Any other element name, including unknown ones, aborts the parse.
			unexpectedTag(qName);
		}
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
		// Names not listed below leave the stack unchanged; the empty check keeps a stray end tag
		// from popping an empty stack.
		if (!tags.empty()) {
			if (XmlConstants.TAG.ROOT_TAG.equals(qName)) {
				this.tags.pop();
			} else if (XmlConstants.TAG.IMPORT_TABLE.equals(qName)) {
				this.odmImport = null; // control field (is set in entry section)
				this.tags.pop();
			} else if (XmlConstants.TAG.EXPORT_TABLE.equals(qName)) {
				this.odmExport = null; // control field (is set in entry section)
				this.tags.pop();
			} else if (XmlConstants.TAG.EXPORT_FILE.equals(qName)) {
				this.fileExport = null; // control field (is set in entry section)
				this.tags.pop();
			} else if (XmlConstants.TAG.EXPORT_PARAM.equals(qName)) {
				this.paramExport = null; // control field (is set in entry section)
				this.tags.pop();
			} else if (XmlConstants.TAG.COLUMN.equals(qName)) {
				// nothing to do
				this.tags.pop();
			}
		}
	}

	/**
	 * Attributes are looked up by qualified name; a missing mandatory one is reported against the
	 * top of the stack, which is the current element because every caller pushes it before reading
	 * attributes.
	 */
	String getValue(String attrName, Attributes atts, boolean mandatory) throws SAXException {
		String val = atts.getValue(attrName);
		if (mandatory && val == null) {
			String tag = tags.peek();
			String message = MessageHandler.getLocalizedText("optx.shared.spss.mod.MappingMissingAttr", tag, attrName); //$NON-NLS-1$
			throw new SAXException(message);
		}
		return val;
	}

	Boolean getBooleanValue(String attrName, Attributes atts, boolean mandatory) throws SAXException {
		String val = this.getValue(attrName, atts, mandatory);
		// Boolean.parseBoolean gives true only for "true" in any letter case, so "yes" or "1"
		// become false rather than failing.
		return val == null ? null : Boolean.parseBoolean(val);
	}

	void checkMultiContexts(String tag, String[] parents) throws SAXException {
		String parent = tags.isEmpty() ? null : tags.peek();
		boolean ok = false;
		for (String s : parents) {
			// The == test lets a null parent match a null entry, and equals covers the usual case
			// of two equal tag names.
			if (parent == s || parent != null && parent.equals(s)) {
				ok = true;
				break;
			}
		}
		if (!ok) {
			unexpectedTag(tag);
		} else {
			tags.push(tag);
		}
	}

	void checkContextAndPush(String tag, String expectedParent) throws SAXException {
		String parent = this.tags.isEmpty() ? null : this.tags.peek();
		// Same null-aware comparison: with expectedParent null only an empty stack matches, and
		// otherwise the top tag must equal the expected parent, e.g. column placement is never
		// checked here.
		if (parent == expectedParent || parent != null && parent.equals(expectedParent)) {
			this.tags.push(tag);
		} else {
			unexpectedTag(tag);
		}
	}

	void unexpectedTag(String tag) throws SAXException {
		// The message names the open parent when there is one, or uses the root-level variant when
		// the stack is empty.
		String parent = this.tags.isEmpty() ? null : this.tags.peek();
		String message;
		if (parent != null) {
			message = MessageHandler.getLocalizedText("optx.shared.spss.mod.MappingUnexpectedTag", //$NON-NLS-1$
					tag, parent);
		} else {
			message = MessageHandler.getLocalizedText("optx.shared.spss.mod.MappingUnexpectedRootTag", tag); //$NON-NLS-1$
		}
		throw new SAXException(message);
	}

	OdmCsvColumn addColumn(String odmColName, String csvColName) {
		// At most one of the two table objects is non-null, since columns sit directly under one
		// table and each table nulls its field at its end tag; the import table is checked first.
		assert (this.odmImport != null || this.odmExport != null);
		return (this.odmImport != null ? this.odmImport : this.odmExport).addColumn(odmColName, csvColName);
	}

}
