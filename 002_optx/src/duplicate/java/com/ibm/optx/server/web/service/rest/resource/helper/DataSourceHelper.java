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

/**
 * Helper to read and apply the configured data source information
 *
 */
public  class DataSourceHelper  {
 
    /**
     * Method to set the default value from the configured definition.
     * @return true if success, otherwise false.
     */
    public boolean setTemplateDefaultValue(IloTemplateInstance templateInstance, ScenarioSource dataSource) {
        // First configure the default parameters for data source
        if (dataSource == null) {
            // A null source means no defaults can be applied, and the caller is told so.
            return false;
        }
        
        
        Collection<ScenarioSourceTemplateArgument> args = null;
        if (dataSource.getTemplate() != null) {
            args = dataSource.getTemplate().getArguments();
            // Arguments are applied in order; those that have no default value are skipped and
            // left unset.
            for (ScenarioSourceTemplateArgument arg : args) {
                if (WebStringUtils.isEmpty(arg.getDefaultValue())) {
                    continue;
                } else {
                    String key = arg.getId();
                    String value = arg.getDefaultValue();
                    String type = arg.getType();
                    setValueByType(templateInstance, key, value, type);
                }
            }
        }
            
        return true;
    }

    /**
     * Need to check if all required template instances are set values.
     * */
    public boolean checkArgumentValues(IloTemplateInstance templateInstance, ScenarioSource dataSource) {
        Collection<ScenarioSourceTemplateArgument> args = null;
        // A null data source throws here. With no template every check passes; otherwise any
        // argument left without a value fails it.
        if (dataSource.getTemplate() != null) {
            args = dataSource.getTemplate().getArguments();
            for (ScenarioSourceTemplateArgument arg : args) {
                String key = arg.getId();
                Object value = templateInstance.getValue(key);
                if (value == null) {
                    return false;
                }
            }
        }
        return true;
    }
        
    /**
     * Set the template value by parameter serialized as json
     * @param parameterJson the parameters as JSON with an "items" array
     * @return true if the parameters were parsed, otherwise false
     */
    public boolean setTemplateValueByParemeter(IloTemplateInstance templateInstance, String parameterJson) {
        WebLogger.debug("Set data source template parameter : " + parameterJson);
        try {
            JSONObject bContent = JSONObject.parse(parameterJson);
            // A missing "items" key still counts as parsed. A non-string id, value or type throws
            // ClassCastException, which is not caught.
            JSONArray params = (JSONArray) bContent.get("items");
            if (params != null) {
               ListIterator<JSONObject> iter = params.listIterator();
               if (iter != null) {
                   while (iter.hasNext()) {
                       JSONObject param = iter.next();
                       String key = (String) param.get("id");
                       String value = (String) param.get("value");
                       String type = (String) param.get("type");
                       setValueByType(templateInstance, key, value, type);
                   }
                }
            }
            return true;
        } catch (IOException e) {
            WebLogger.warn("Cannot parse the paramter value " + parameterJson, e);
            return false;
        }

    }
    
    private void setValueByType(IloTemplateInstance templateInstance, String key, String value, String type) {
        // "int" values go through Integer.valueOf, so a non-numeric value throws
        // NumberFormatException. Any type other than "int" or "string" is silently ignored.
        if ("int".equals(type)) {
            templateInstance.setValue(key, Integer.valueOf(value));
        } else if ("string".equals(type)) {
            templateInstance.setValue(key, value);
        }
    }
}
