package com.ibm.optx.shared.utils.functor;

import com.ibm.optx.shared.utils.OptxException;

import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Evaluates an XML expression against a scenario, giving the value as a string. An expression is
 * one element:
 * <ul>
 * <li><code>&lt;constant value="v"/&gt;</code>: the text v;</li>
 * <li><code>&lt;column table="tableId" name="columnId"/&gt;</code>: the value of the column in the
 * first row of the table; with <code>whereColumn="c" whereValue="v"</code>, in the first row whose
 * column c holds v.</li>
 * </ul>
 */
public class ExpressionEvaluator {

	private final IloScenario scenario;

	public ExpressionEvaluator(IloScenario scenario) {
		this.scenario = scenario;
	}

	public String evaluateAsString(String expression) throws OptxException, SAXException, IOException {
		Element e;
		try {
			// A new parser for each call. Input that is not well-formed XML throws SAXException to
			// the caller.
			e = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(expression))).getDocumentElement();
		} catch (ParserConfigurationException ex) {
			throw new OptxException(ex);
		}
		if (e.getTagName().equals("constant")) {
			// DOM gives an empty string for a missing attribute, so <constant/> evaluates to "".
			return e.getAttribute("value");
		}
		if (e.getTagName().equals("column")) {
			IloTable table = scenario.getTable(e.getAttribute("table"));
			if (table == null) {
				throw new OptxException("No table " + e.getAttribute("table") + " in expression " + expression);
			}
			// Empty when the attribute is absent, which takes the first row with no filter.
			String whereColumn = e.getAttribute("whereColumn");
			for (IloRow row : table.getRows()) {
				// Cells are compared as text through String.valueOf, so a null cell matches
				// whereValue="null". The first matching row wins.
				if (whereColumn.length() == 0 || e.getAttribute("whereValue").equals(String.valueOf(row.getValue(whereColumn)))) {
					Serializable value = row.getValue(e.getAttribute("name"));
					// A null cell gives null, not an empty string.
					return value == null ? null : value.toString();
				}
			}
			// Also reached when the table has no rows.
			throw new OptxException("No row for expression " + expression);
		}
		throw new OptxException("Unknown expression " + expression);
	}
}
