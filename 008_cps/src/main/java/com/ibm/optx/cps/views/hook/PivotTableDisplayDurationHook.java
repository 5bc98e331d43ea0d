/*
 * Rewrites the header cells of one configured pivot field so that Double values appear as
 * durations formatted by PSchedFormat. init reads the field id from the view properties. Both
 * header callbacks compare each header's source column id with it and, on a match, set the text on
 * the given component before handing that same component to the superclass. Data cells and
 * non-matching headers pass straight to the superclass.
 */
package com.ibm.optx.cps.views.hook;

import com.ibm.icu.text.MessageFormat;
import com.ibm.optx.cps.utils.PSchedFormat;
import com.ibm.optx.shared.utils.Duration;

import ilog.odm.studio.views.hook.IloPivotTableCellData;
import ilog.odm.studio.views.hook.IloPivotTableViewHook;
import ilog.odm.viewconfig.IloPropertiesAccessor;

import java.awt.Component;
import java.io.Serializable;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class PivotTableDisplayDurationHook extends IloPivotTableViewHook {

    private static final String FIELD_DISPLAY_ID = "fieldDisplayId";

    /**
     * Stays null when the property is missing, and then no header is converted.
     */
    private String _fieldDisplayId;

    public PivotTableDisplayDurationHook() {
    }
    
    public void init() throws Exception {
        IloPropertiesAccessor propertiesAccessor = getPropertiesAccessor();
        _fieldDisplayId = propertiesAccessor.getProperty(FIELD_DISPLAY_ID);
    }

    @Override
    public Component updateColumnHeaderRendererComponent(Component component, String srcColumnId,
                                                         int srcColumn, JTable table, Object value,
                                                         boolean isSelected, boolean hasFocus,
                                                         int row, int column,
                                                         MessageFormat rowFormat) {
        // A null column id or an unconfigured field skips the conversion, and the superclass
        // renders the header as usual.
        if (srcColumnId != null && _fieldDisplayId != null && srcColumnId.equals(_fieldDisplayId)) {
            convertComponentContentToDuration(component, value);
        }
        return super.updateColumnHeaderRendererComponent(component, srcColumnId, srcColumn, table, value, isSelected, hasFocus, row, column,
                                                         rowFormat);
    }
    
    @Override
    public Component updateDataRendererComponent(Component component,
                                                         IloPivotTableCellData cellData,
                                                         JTable table, Object value,
                                                         boolean isSelected, boolean hasFocus,
                                                         int row, int column,
                                                         MessageFormat rowFormat,
                                                         Serializable columnDifference) {
        // Data cells are never converted; only header values of the configured field are.
        return super.updateDataRendererComponent(component, cellData, table, value, isSelected,hasFocus, row, column,rowFormat, columnDifference);
    }

    @Override
    public Component updateRowHeaderRendererComponent(Component component, String srcColumnId,
                                                      int srcColumn, JTable table, Object value,
                                                      boolean isSelected, boolean hasFocus,
                                                      int row, int column,
                                                      MessageFormat rowFormat) {
        // Uses the same match as the column headers, so the field is converted whether it is laid
        // out as rows or as columns.
        if (srcColumnId != null && _fieldDisplayId != null && srcColumnId.equals(_fieldDisplayId)) {
            convertComponentContentToDuration(component, value);
        }
        return super.updateRowHeaderRendererComponent(component, srcColumnId, srcColumn, table, value, isSelected, hasFocus, row, column,
                                                      rowFormat);
    }


    /**
     * Values other than Double leave the component's text untouched. A Double is wrapped in a
     * Duration and formatted, and the component must be a DefaultTableCellRenderer for the text to
     * be set, or the cast throws ClassCastException.
     */
    private void convertComponentContentToDuration(Component component, Object value) {
        if (value instanceof Double) {
            String formatStr = PSchedFormat.getInstance().formatDuration(new Duration(((Double)value).doubleValue()));
            ((DefaultTableCellRenderer)component).setText(formatStr);
        }
    }    
}
