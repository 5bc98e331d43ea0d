/*
 * Connects request text to the data-filter package. It lists the filter types that FilterManager
 * supports for a data type. It also builds a RowValueFilter after converting the filter's text
 * value to the Java type the data type names.
 */
package com.ibm.optx.server.web.service.rest.resource.helper;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.datafilter.FilterFactory;
import com.ibm.optx.server.web.core.datafilter.FilterManager;
import com.ibm.optx.server.web.core.datafilter.RowValueFilter;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

public class FilterHelpler {

    /**
     * One shared factory instance creates every filter built here.
     */
    private static FilterFactory filterFactory = FilterFactory.INSTANCE;

    public static JSONArray getSupportedFilterTypeEntries(String dataType) {
        JSONArray filterTypeEntries = new JSONArray();
        Set filterTypes = FilterManager.getSupportedFilterType(dataType);
        // An unsupported data type yields null rather than an empty array.
        if (filterTypes == null) {
            return null;
        }

        for (Object filterType : filterTypes) {
            // The filter type string is used both as id and as display name.
            filterTypeEntries.add(createFilterTypeEntry((String) filterType, (String) filterType));
        }
        return filterTypeEntries;
    }

    private static JSONObject createFilterTypeEntry(String typeId, String typeName) {
        JSONObject entry = new JSONObject();
        entry.put("id", typeId);
        entry.put("name", typeName);
        return entry;
    }

    public static RowValueFilter createTableDataFilter(String columnName, String dataType, String filterType, String value) {

        Serializable dataValue = getDataByDataType(value, dataType);
        return filterFactory.createRowFilter(columnName, dataType, filterType, dataValue);
    }

    public static Serializable getDataByDataType(String value, String dataType) {
        // dataType must not be null. Example: ("42", "int") gives Integer 42; unparsable numbers
        // throw NumberFormatException, and an unlisted type returns the text unchanged.
        if (dataType.equals("boolean")) {
            return Boolean.valueOf(value);
        }
        if (dataType.equals("date")) {
            // Uses the deprecated Date(String) parser, which throws IllegalArgumentException on
            // text it cannot parse.
            return new Date(value);
        }
        if (dataType.equals("double")) {
            return Double.valueOf(value);
        }
        if (dataType.equals("int")) {
            return Integer.valueOf(value);
        }
        if (dataType.equals("long")) {
            return Long.valueOf(value);
        }

        return value;
    }

}
