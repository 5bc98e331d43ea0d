/*
 * Builds deployment setting model objects from dom4j elements, with one create method per kind of
 * node. createScenarioSource reads the source element's attributes and then walks its children,
 * passing template children to createScenarioSourceTemplate and customSource children to
 * createCustomSource. Those two in turn build argument objects from the children of args and
 * initargs. The factory keeps no state; each call returns new objects, and attaching them to a
 * model is left to the caller.
 */
package com.ibm.optx.server.web.core.xml.deployment.impl;

import com.ibm.optx.server.web.core.xml.deployment.impl.DSXMLSchema.Attribute;
import com.ibm.optx.server.web.core.xml.deployment.impl.DSXMLSchema.Name;
import com.ibm.optx.server.web.core.xml.deployment.model.CustomSource;
import com.ibm.optx.server.web.core.xml.deployment.model.CustomSourceArgument;
import com.ibm.optx.server.web.core.xml.deployment.model.DataSourceType;
import com.ibm.optx.server.web.core.xml.deployment.model.Repository;
import com.ibm.optx.server.web.core.xml.deployment.model.ScenarioSource;
import com.ibm.optx.server.web.core.xml.deployment.model.ScenarioSourceTemplate;
import com.ibm.optx.server.web.core.xml.deployment.model.ScenarioSourceTemplateArgument;
import com.ibm.optx.server.web.core.xml.deployment.model.impl.CustomSourceArgumentI;
import com.ibm.optx.server.web.core.xml.deployment.model.impl.CustomSourceI;
import com.ibm.optx.server.web.core.xml.deployment.model.impl.RepositoryI;
import com.ibm.optx.server.web.core.xml.deployment.model.impl.ScenarioSourceI;
import com.ibm.optx.server.web.core.xml.deployment.model.impl.ScenarioSourceTemplateArgumentI;
import com.ibm.optx.server.web.core.xml.deployment.model.impl.ScenarioSourceTemplateI;

import java.util.Iterator;

import org.dom4j.Element;

public class DeploymentSettingFactory {

	/**
	 * Created eagerly when the class loads; the private constructor keeps this the only instance.
	 */
	final static DeploymentSettingFactory instance = new DeploymentSettingFactory();

	public static DeploymentSettingFactory getInstance() {
		return instance;
	}

	private DeploymentSettingFactory() {}

	public Repository createRepository(Element repositoryElement) {
		// parseBoolean gives true only for a case-insensitive "true"; a missing attribute comes
		// back as null and so gives false.
		boolean multiUser = 
				Boolean.parseBoolean(repositoryElement.attributeValue(Attribute.MULTI_USER));
		RepositoryI repository = new RepositoryI();
		repository.setMultiUser(multiUser);
		return repository;
	}
	
	public ScenarioSource createScenarioSource(Element elt) {
		ScenarioSourceI scenarioSourceI = new ScenarioSourceI();
		scenarioSourceI.setId(elt.attributeValue(Attribute.ID));
		scenarioSourceI.setInAdd(Boolean.parseBoolean(elt.attributeValue(Attribute.IN_ADD)));
		scenarioSourceI.setInReplace(Boolean.parseBoolean(elt.attributeValue(Attribute.IN_REPLACE)));
		String type = elt.attributeValue(Attribute.TYPE);
		// A missing type attribute defaults to CUSTOM_DATASOURCE; otherwise valueOf needs the
		// exact constant name, e.g. "OPL_DATASOURCE", and throws IllegalArgumentException for
		// anything else, including "opl_datasource".
		if (type == null){
			scenarioSourceI.setDataSourceType(DataSourceType.CUSTOM_DATASOURCE);
		}else{
			scenarioSourceI.setDataSourceType(DataSourceType.valueOf(type));
		}
		
		@SuppressWarnings("unchecked")
		Iterator<Element> it = elt.elementIterator();
		// Only template and customSource children are read and the rest are skipped; a second
		// template replaces the first, while each customSource is appended in document order.
		while (it != null && it.hasNext()) {
			Element e = it.next();
			if (Name.TEMPLATE.equals(e.getName())) {
				scenarioSourceI.setTemplate( createScenarioSourceTemplate(e) );
			} else if (Name.CUSTOM_SOURCE.equals(e.getName())) {
				scenarioSourceI.addCustomSource( createCustomSource(e));
			}
		}
		return scenarioSourceI;
	}
	
	public ScenarioSourceTemplate createScenarioSourceTemplate(Element elt) {
		ScenarioSourceTemplateI scenarioSourceTemplateI = new ScenarioSourceTemplateI();
		@SuppressWarnings("unchecked")
		Iterator<Element> it = elt.elementIterator();
		while (it != null && it.hasNext()) {
			Element e = it.next();
			if (Name.MESSAGE.equals(e.getName())) {
				// If message appears more than once, the last one wins.
				scenarioSourceTemplateI.setMessage(e.getTextTrim());
			} else if (Name.ARGS.equals(e.getName())) {
				@SuppressWarnings("unchecked")
				Iterator<Element> argsIt = e.elementIterator();
				while (argsIt != null && argsIt.hasNext()) {
					scenarioSourceTemplateI.addArgument( 
							createScenarioSourceTemplateArgument(argsIt.next()) );
				}
			}
		}
		return scenarioSourceTemplateI;
	}
	
	public CustomSource createCustomSource(Element elt) {
		CustomSourceI customSourceI = new CustomSourceI();
		customSourceI.setJavaClass(elt.attributeValue(Attribute.JAVA_CLASS));
		@SuppressWarnings("unchecked")
		Iterator<Element> it = elt.elementIterator();
		while (it != null && it.hasNext()) {
			Element e = it.next();
			if (Name.INIT_ARGS.equals(e.getName())) {
				@SuppressWarnings("unchecked")
				Iterator<Element> argsIt = e.elementIterator();
				while (argsIt != null && argsIt.hasNext()) {
					customSourceI.addArgument( 
							createCustomSourceArgument(argsIt.next()) );
				}
			}
		}
		return customSourceI;
	}

	/**
	 * Copies id, type and defaultValue as raw strings; an absent attribute is stored as null.
	 */
	public ScenarioSourceTemplateArgument createScenarioSourceTemplateArgument(Element arg) {
		ScenarioSourceTemplateArgumentI stai = new ScenarioSourceTemplateArgumentI();
		String id = arg.attributeValue(Attribute.ID);
		String type = arg.attributeValue(Attribute.TYPE);
		String defaultValue = arg.attributeValue(Attribute.DEFAULT_VALUE);
		stai.setId(id);
		stai.setType(type);
		stai.setDefaultValue(defaultValue);
		return stai;
	}
	
	/**
	 * Copies name and value as raw strings; an absent attribute is stored as null.
	 */
	public CustomSourceArgument createCustomSourceArgument(Element arg) {
		CustomSourceArgumentI cai = new CustomSourceArgumentI();
		String name = arg.attributeValue(Attribute.NAME);
		String value = arg.attributeValue(Attribute.VALUE);
		cai.setName(name);
		cai.setValue(value);
		return cai;
	}
}
