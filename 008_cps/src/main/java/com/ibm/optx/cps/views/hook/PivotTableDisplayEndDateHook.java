/*
 * Rewrites the header cells of one configured pivot field so that Date values appear as end-date
 * timestamps formatted by PSchedFormat. init reads the field id from the view properties. Each
 * header callback compares a header's source column id with it and, on a match, replaces the
 * component's text before the superclass receives the same component. Data cells and other headers
 * are passed through unchanged.
 */
package com.ibm.optx.cps.views.hook;

import com.ibm.icu.text.MessageFormat;
import com.ibm.optx.cps.utils.PSchedFormat;

import ilog.odm.studio.views.hook.IloPivotTableCellData;
import ilog.odm.studio.views.hook.IloPivotTableViewHook;
import ilog.odm.viewconfig.IloPropertiesAccessor;

import java.awt.Component;
import java.io.Serializable;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class PivotTableDisplayEndDateHook extends IloPivotTableViewHook {

    private static final String FIELD_DISPLAY_ID = "fieldDisplayId";

    /**
     * Null when the property is absent, which turns every header conversion off.
     */
    private String _fieldDisplayId;

    public PivotTableDisplayEndDateHook() {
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
        // Both the column id and the configured id must be non-null and equal before the text is
        // replaced.
        if (srcColumnId != null && _fieldDisplayId != null && srcColumnId.equals(_fieldDisplayId)) {
            convertComponentContentToDate(component, value);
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
        // Data cells keep the superclass rendering; only header values are reformatted.
        return super.updateDataRendererComponent(component, cellData, table, value, isSelected,hasFocus, row, column,rowFormat, columnDifference);
    }

    @Override
    public Component updateRowHeaderRendererComponent(Component component, String srcColumnId,
                                                      int srcColumn, JTable table, Object value,
                                                      boolean isSelected, boolean hasFocus,
                                                      int row, int column,
                                                      MessageFormat rowFormat) {
        // Row headers use the same test, so the field is reformatted on either axis of the pivot.
        if (srcColumnId != null && _fieldDisplayId != null && srcColumnId.equals(_fieldDisplayId)) {
            convertComponentContentToDate(component, value);
        }
        return super.updateRowHeaderRendererComponent(component, srcColumnId, srcColumn, table, value, isSelected, hasFocus, row, column,
                                                      rowFormat);
    }


    /**
     * Non-Date values are left as rendered. A Date is formatted with formatTimeStampForEndDate
     * without a start date, and the component is cast to DefaultTableCellRenderer, which throws
     * ClassCastException for any other component.
     */
    private void convertComponentContentToDate(Component component, Object value) {
        if (value instanceof Date) {
            String formatStr = PSchedFormat.getInstance().formatTimeStampForEndDate((Date)value);
            ((DefaultTableCellRenderer)component).setText(formatStr);
        }
    }    
}
