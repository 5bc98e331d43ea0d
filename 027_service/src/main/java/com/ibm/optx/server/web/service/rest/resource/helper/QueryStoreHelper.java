/*
 * Collects the distinct values of one field from tables held in an OdmeDataStore.
 * getAllValueOfField follows foreign-key prefixes in the field id across tables via isForeignKey
 * and returns raw values in a mixed-type order. getAllValueByField reads a flattened column name
 * from the app's own table and returns sorted strings, turning exponent-form dates into
 * timestamps. Each table is a JSON object whose "items" hold the rows and whose "keys" hold
 * foreignKeyId/target pairs.
 */
package com.ibm.optx.server.web.service.rest.resource.helper;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.store.OdmeDataStore;
import com.ibm.optx.server.web.core.xml.view.model.Field;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.TreeSet;

public class QueryStoreHelper {

    /**
     * Lets one TreeSet hold values of different types. Numbers of any class compare by value
     * through BigDecimal, so Integer 2 and Double 2.0 are equal and only the first is kept. Values
     * of the same Comparable class use natural order. Otherwise the class name decides, so an
     * Integer sorts before a String, and toString breaks ties.
     */
    private static final Comparator<Object> MIXED_ORDER = new Comparator<Object>() {
        @SuppressWarnings({ "unchecked", "rawtypes" })
        public int compare(Object a, Object b) {
            if (a instanceof Number && b instanceof Number) {
                // BigDecimal cannot parse NaN or infinity, so such Double values throw
                // NumberFormatException here.
                return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString()));
            }
            if (a.getClass() == b.getClass() && a instanceof Comparable) {
                return ((Comparable) a).compareTo(b);
            }
            int c = a.getClass().getName().compareTo(b.getClass().getName());
            return c != 0 ? c : a.toString().compareTo(b.toString());
        }
    };

    public static Collection<?> getAllValueOfField(OdmeDataStore odmeDataStore, String appId, Field field) {
        // A TreeSet sorts its values; numbers are ordered by value and unlike types by class name.
        Collection<Object> r = new TreeSet<Object>(MIXED_ORDER);

        String fieldId = field.getFieldId();

        if (fieldId == null) {
            return r;
        }

        JSONObject jo = odmeDataStore.getTable(appId);
        if (jo == null) {
            return r;
        }
        JSONArray ja = (JSONArray) jo.get("keys");
        // loop foreign keys to translate fieldId
        while (isForeignKey(fieldId, ja)) {
            Iterator<?> iterator = ja.iterator();
            while (iterator.hasNext()) {
                Object object = iterator.next();
                if (isForeignKey(fieldId, ja)) {
                    JSONObject objs = (JSONObject) object;
                    String foreignKeyId = (String) objs.get("foreignKeyId");
                    // The key id must be followed by the "/" path separator, so "fk" does not
                    // match the plain column "fkx"; the cut at length + 1 drops that separator.
                    if (fieldId.startsWith(foreignKeyId + "/")) {
                        jo = odmeDataStore.getTable((String) objs.get("target"));
                        fieldId = fieldId.substring(foreignKeyId.length() + 1, fieldId.length());
                    }
                } else {
                    break;
                }
                // A missing target table ends the search with no values.
                if (jo == null) {
                    return r;
                }
                // keys is refreshed from the new table so the next isForeignKey test uses that
                // table's keys, while the inner iterator keeps walking the earlier array.
                ja = (JSONArray) jo.get("keys");
            }
        }
        ja = (JSONArray) jo.get("items");
        if (ja == null) {
            return r;
        }
        Iterator<?> iterator = ja.iterator();
        while (iterator.hasNext()) {
            JSONObject cs = (JSONObject) iterator.next();
            // Null values are skipped, since this comparator cannot compare null.
            Object object = cs.get(fieldId);
            if (object != null) {
                if (!r.contains(cs.get(fieldId))) {
                    r.add(cs.get(fieldId));
                }
            }
        }

        return r;
    }

    public static Collection<String> getAllValueByField(OdmeDataStore odmeDataStore, String appId, Field field) {

        Collection<String> r = new TreeSet<String>();

        String fieldId = field.getFieldId();

        if (fieldId == null) {
            return r;
        }
        // Foreign-key paths are flattened, so "fk/date" is looked up as the column "fk_date".
        String columnId = fieldId.replace("/", "_");

        JSONObject jo = odmeDataStore.getTable(appId);
        if (jo == null) {
            return r;
        }

        JSONArray ja = (JSONArray) jo.get("items");
        Iterator<?> iterator = ja.iterator();
        while (iterator.hasNext()) {
            JSONObject cs = (JSONObject) iterator.next();
            // for date type, the value maybe "E+", we should translate it to date format
            if (cs.get(columnId) != null) {
                String value = cs.get(columnId).toString();
                // Example: in a column whose name contains "date", "1.5E9" is read as 1500000000
                // seconds, multiplied by 1000 into milliseconds, and formatted in the default time
                // zone.
                if (columnId.contains("date") && value.indexOf("E") > 0) {
                    double d = Double.parseDouble(value);
                    long loog = new Double(d).longValue();
                    BigDecimal bigDecimal = new BigDecimal(loog).multiply(new BigDecimal(1000));
                    Date date = new Date(bigDecimal.longValue());
                    SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    value = formater.format(date);
                }
                // The TreeSet keeps strings in natural order, so formatted dates and other values
                // come back sorted as text.
                if (!r.contains(value)) {
                    r.add(value);
                }
            }
        }
        return r;
    }

    /**
     * True when fieldId starts with some foreign key id followed by "/".
     */
    public static boolean isForeignKey(String fieldId, JSONArray ja) {
        Iterator<?> iterator = ja.iterator();
        while (iterator.hasNext()) {
            JSONObject obj = (JSONObject) iterator.next();
            String foreignKeyId = (String) obj.get("foreignKeyId");
            if (fieldId.startsWith(foreignKeyId + "/")) {
                return true;
            }
        }
        return false;
    }

}
