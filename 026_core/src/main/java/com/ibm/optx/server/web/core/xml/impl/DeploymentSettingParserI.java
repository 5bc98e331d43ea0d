/*
 * Builds a DeploymentSettingModelI from an XML document. The root's odmVersion is stored, and a
 * repository child becomes the model's repository. Each child of a scenarioSources element is
 * added as a scenario source, and all of these are built through the shared
 * DeploymentSettingFactory. The File overload opens a stream and delegates to the InputStream
 * overload, which configures the reader and calls internalParse. A missing file, unreadable XML or
 * a NotSupportedViewException all end in a null result.
 */
package com.ibm.optx.server.web.core.xml.impl;

import com.ibm.optx.server.web.core.exception.NotSupportedViewException;
import com.ibm.optx.server.web.core.utils.WebLogger;
import com.ibm.optx.server.web.core.xml.DeploymentSettingParser;
import com.ibm.optx.server.web.core.xml.deployment.DeploymentSettingModel;
import com.ibm.optx.server.web.core.xml.deployment.impl.DeploymentSettingFactory;
import com.ibm.optx.server.web.core.xml.deployment.impl.DeploymentSettingModelI;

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
 * Implementation of {@link DeploymentSettingParser}
 *
 */
public class DeploymentSettingParserI implements DeploymentSettingParser {

	/**
	 * Singleton factory that turns repository and scenario source elements into model objects.
	 */
	DeploymentSettingFactory factory = DeploymentSettingFactory.getInstance();

	public DeploymentSettingParserI() {

	}

	@Override
	public DeploymentSettingModel parse(File viewFile) {
		try {
			InputStream in = new FileInputStream(viewFile);
			return parse(in);
		} catch (FileNotFoundException e) {
			WebLogger.severe("Cannot find odmds file", e);
			return null;
		}
	}

	@Override
	public DeploymentSettingModel parse(InputStream in) {
		SAXReader reader = new SAXReader();
		try {
			// Same entity and external DTD settings as the other parsers; a rejected feature skips
			// the later calls in this try.
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException e) {
			// parser does not support these features; parse with its defaults
		}
		try {
			Document document = reader.read(in);
			return internalParse(document);
		} catch (DocumentException e) {
		} catch (NotSupportedViewException e) {
		}
		// Reached only when reading or internalParse threw one of the caught exceptions; callers
		// then get null.
		return null;
	}

	private DeploymentSettingModel internalParse(Document document)
			throws NotSupportedViewException {
		DeploymentSettingModelI model = new DeploymentSettingModelI();
		Element rootElement = document.getRootElement();

		String version = rootElement.attributeValue(OdmXmlSchema.CommonAttribute.ODM_VERSION);
		model.setOdmVersion(version);
		// Only direct children of the root are visited, in document order, and other names are
		// skipped; a second repository element would call setRepository again.
		Iterator<?> it = rootElement.elementIterator();
		while (it.hasNext()) {
			Element node = (Element) it.next();
			if ("repository".equals(node.getName())) {
				manageRepository(model, node);
			} else if ("scenarioSources".equals(node.getName())) {
				manageScenarioSources(model, node);
			}
		}
		return model;
	}

	private void manageRepository(DeploymentSettingModelI model, Element node) {
		if (node != null) {
			model.setRepository(factory.createRepository(node));
		}
	}

	private void manageScenarioSources(DeploymentSettingModelI model,
			Element node) {
		if (node != null) {
			// Every child element is handed to the factory whatever its tag name, and sources are
			// added in document order.
			Iterator<?> iterator = node.elementIterator();
			while (iterator != null && iterator.hasNext()) {
				Element next = (Element) iterator.next();
				model.addScenarioSource(factory.createScenarioSource(next));
			}
		}
	}
}
