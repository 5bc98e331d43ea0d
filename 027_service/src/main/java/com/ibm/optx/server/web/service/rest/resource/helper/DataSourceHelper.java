/*
 * Fills the argument values of a data-source template instance, either from the defaults declared
 * in a ScenarioSource template or from a JSON parameter string. It can also check that every
 * declared argument has a value. Both fill paths go through setValueByType, which converts the
 * text value by its declared type before storing it.
 */
package com.ibm.optx.server.web.service.rest.resource.helper;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.utils.WebLogger;
import com.ibm.optx.server.web.core.xml.deployment.model.ScenarioSource;
import com.ibm.optx.server.web.core.xml.deployment.model.ScenarioSourceTemplateArgument;
import com.ibm.optx.server.web.service.utils.WebStringUtils;

import ilog.odm.datasvc.IloTemplateInstance;

import java.io.IOException;
import java.util.Collection;
import java.util.ListIterator;

public class DataSourceHelper {

    public boolean setTemplateDefaultValue(IloTemplateInstance templateInstance, ScenarioSource scenarioSource) {
        // A missing source is the only false result; a source without a template returns true with
        // nothing set.
        if (null == scenarioSource) {
            return false;
        }
        if (null != scenarioSource.getTemplate()) {
            Collection<ScenarioSourceTemplateArgument> arguments = scenarioSource.getTemplate().getArguments();
            for (ScenarioSourceTemplateArgument argument : arguments) {
                String id = argument.getId();
                String defaultValue = argument.getDefaultValue();
                // An argument with an empty default is skipped.
                if (WebStringUtils.isEmpty(defaultValue)) {
                    continue;
                }
                String type = argument.getType();
                // Defaults are text converted per type, so an "int" default that is not a number
                // throws NumberFormatException.
                this.setValueByType(templateInstance, id, defaultValue, type);
            }
        }

        return true;

    }

    public boolean checkArgumentValues(IloTemplateInstance templateInstance, ScenarioSource scenarioSource) {
        if (null != scenarioSource.getTemplate()) {
            Collection<ScenarioSourceTemplateArgument> arguments = scenarioSource.getTemplate().getArguments();
            for (ScenarioSourceTemplateArgument argument : arguments) {
                String id = argument.getId();
                // Returns false at the first declared argument whose value is still null; with no
                // template every check passes.
                if (templateInstance.getValue(id) == null) {
                    return false;
                }
            }
        }

        return true;
    }

    public boolean setTemplateValueByParemeter(IloTemplateInstance blankTemplateInstance, String parameter) {
        WebLogger.debug("Set data source template parameter : " + parameter);
        try {
            // Expected form: {"items":[{"id":"n","value":"5","type":"int"}]}, which sets n to
            // Integer 5.
            JSONObject jsonObject = JSONObject.parse(parameter);
            JSONArray args = (JSONArray) jsonObject.get("items");

            if (args != null) {
                ListIterator listIterator = args.listIterator();
                if (listIterator != null) {
                    while (listIterator.hasNext()) {
                        JSONObject nextObject = (JSONObject) listIterator.next();
                        String id = (String) nextObject.get("id");
                        // The value is cast to String, so it must be a JSON string even for int
                        // arguments; a JSON number throws ClassCastException.
                        String value = (String) nextObject.get("value");
                        String type = (String) nextObject.get("type");
                        this.setValueByType(blankTemplateInstance, id, value, type);
                    }
                }
            }
            // A missing items array still counts as success, with nothing set.
            return true;
        } catch (IOException e) {
            WebLogger.warn("Cannot parse the paramter value " + parameter, e);
            return false;
        }

    }

    private void setValueByType(IloTemplateInstance templateInstance, String id, String value, String type) {
        // Only "int" and "string" are handled; any other or null type leaves the argument
        // untouched.
        if ("int".equals(type)) {
            templateInstance.setValue(id, Integer.valueOf(value));
        } else if ("string".equals(type)) {
            templateInstance.setValue(id, value);
        }
    }
}
