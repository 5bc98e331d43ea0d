/*
 * Rewrites the text of pivot-table row and column headers for one configured field so that numeric
 * header values show as dates. init reads the field id and a date pattern from the view
 * properties. Both header callbacks compare the incoming field id with the stored one. On a match
 * they pass the header value to convertComponentContentToDate before delegating to the base hook.
 * Data cells pass through unchanged.
 */
package com.ibm.optx.client.ui.tablehook;

import com.ibm.icu.text.MessageFormat;
import com.ibm.optx.shared.utils.format.DoubleDateFormat;

import ilog.odm.studio.views.hook.IloPivotTableCellData;
import ilog.odm.studio.views.hook.IloPivotTableViewHook;
import ilog.odm.viewconfig.IloPropertiesAccessor;

import java.awt.Component;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class PivotTableDateHook extends IloPivotTableViewHook
{
    /**
     * Property keys read by init; the view configuration supplies the field to convert and the
     * date pattern.
     */
    private static final String FIELD_DISPLAY_ID = "fieldDisplayId";
    private static final String DATE_FORMAT = "dateFormat";
    
    /**
     * Null until init runs, or if the property is missing; while null, the header callbacks skip
     * every field.
     */
    private String _fieldDisplayId = null;
    private DateFormat _dateFormat = null;
        
    public void init() throws Exception {
        IloPropertiesAccessor pa = this.getPropertiesAccessor();
        _fieldDisplayId = pa.getProperty(FIELD_DISPLAY_ID);

        String format = pa.getProperty(DATE_FORMAT);
        // The pattern goes straight to SimpleDateFormat, so its pattern syntax applies; this one
        // formatter instance is reused for every matching header cell.
        _dateFormat = new SimpleDateFormat(format);
    }
    
    @Override
    public Component updateColumnHeaderRendererComponent(Component comp, String fieldId, int fieldFlags, JTable packageOfConfiguredTableTree, Object hierarchicalIndex, boolean isSelected, boolean hasFocus, int row, int column, MessageFormat format) 
    {
        // The null checks come before equals, so a header with no field, or a hook with no
        // configured field, never matches.
        if (fieldId != null && _fieldDisplayId != null)
        {
            if (fieldId.equals(_fieldDisplayId))
                convertComponentContentToDate(comp, hierarchicalIndex);
        }
         
        return super.updateColumnHeaderRendererComponent(comp, fieldId, fieldFlags, packageOfConfiguredTableTree, hierarchicalIndex, isSelected, hasFocus, row, column, format);
    }

    @Override
    public Component updateDataRendererComponent(Component comp, IloPivotTableCellData targetingValueCell, JTable packageOfConfiguredTableTree, Object dataAnchorValue, boolean isSelected, boolean hasFocus, int row, int column, MessageFormat format, Serializable cellUserObject) 
    {
       // Data cells get no date conversion; this override only forwards to the base hook.
       return super.updateDataRendererComponent(comp, targetingValueCell, packageOfConfiguredTableTree, dataAnchorValue,  isSelected, hasFocus, row, column, format, cellUserObject);
    }

    @Override
    public Component updateRowHeaderRendererComponent(Component comp, String fieldId, int fieldFlags, JTable packageOfConfiguredTableTree, Object hierarchicalIndex, boolean isSelected, boolean hasFocus, int row, int column, MessageFormat format)
    {
        if (fieldId != null && _fieldDisplayId != null)
        {
            if (fieldId.equals(_fieldDisplayId))
                convertComponentContentToDate(comp, hierarchicalIndex);
        }
                        
        return super.updateRowHeaderRendererComponent(comp, fieldId, fieldFlags, packageOfConfiguredTableTree, hierarchicalIndex, isSelected, hasFocus, row, column, format);
    }
    
    /**
     * The component is cast to DefaultTableCellRenderer to set its text, so callers must pass one.
     */
    private void convertComponentContentToDate(Component comp, Object hierarchicalIndex)
    {
        // Only Double header values are converted; any other type, such as an Integer, keeps the
        // text already in the component.
        if (hierarchicalIndex instanceof Double)
        {
            double d1 = (Double) hierarchicalIndex;
            
            // Convert the day date as number to a java date.
            Date d =  DoubleDateFormat.getDoubleToDate(d1);
            
            // Format in the date format configured.
            String dateStrings =  _dateFormat.format(d);
        
            // Store new date formated.
            ((DefaultTableCellRenderer) comp).setText(dateStrings);
        }
    }

}
