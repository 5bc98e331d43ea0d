/*
 * Shows one configured pivot-table field's header values as plain Java number text. init stores
 * the field id from the view properties. Each row or column header callback checks the incoming
 * field id and, on a match, rewrites the renderer text through convertComponentContentToString
 * before delegating to the base hook. Only Double and Integer values are rewritten; data cells
 * pass through untouched.
 */
package com.ibm.optx.client.ui.tablehook;

import com.ibm.icu.text.MessageFormat;

import ilog.odm.studio.views.hook.IloPivotTableCellData;
import ilog.odm.studio.views.hook.IloPivotTableViewHook;
import ilog.odm.viewconfig.IloPropertiesAccessor;

import java.awt.Component;
import java.io.Serializable;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class PivotTableValueAsStringHook extends IloPivotTableViewHook
{
  /**
   * Property key naming the field whose headers are rewritten.
   */
  private static final String FIELD_DISPLAY_ID = "fieldDisplayId";
  /**
   * Null until init, and null as well if the property is missing, which disables the rewrite for
   * every header.
   */
  private String _fieldDisplayId = null;
  
  public void init() throws Exception
  {
    // The field name to test in this configurable table hook.
    IloPropertiesAccessor pa = this.getPropertiesAccessor();
    _fieldDisplayId = pa.getProperty(FIELD_DISPLAY_ID);
  }
  
  @Override
  public Component updateColumnHeaderRendererComponent(Component comp,
                                                       String fieldId,
                                                       int fieldFlags,
                                                       JTable packageOfConfiguredTableTree,
                                                       Object hierarchicalIndex,
                                                       boolean isSelected, 
                                                       boolean hasFocus, 
                                                       int row, 
                                                       int column,
                                                       MessageFormat format)
  {
    // fieldId is checked for null first so equals is never called on a header that has no field.
    if (fieldId != null && _fieldDisplayId != null)
    {
    
      if (fieldId.equals(_fieldDisplayId))
      {
        convertComponentContentToString(comp, hierarchicalIndex);
      }
      
    }
    
    // The text has already been rewritten here, so the base hook receives the changed component.
    return super.updateColumnHeaderRendererComponent(comp,
                                                     fieldId,
                                                     fieldFlags,
                                                     packageOfConfiguredTableTree,
                                                     hierarchicalIndex, 
                                                     isSelected,
                                                     hasFocus,
                                                     row, 
                                                     column,
                                                     format);
  }

  @Override
  public Component updateDataRendererComponent(Component comp,
                                               IloPivotTableCellData targetingValueCell,
                                               JTable packageOfConfiguredTableTree, 
                                               Object dataAnchorValue,
                                               boolean isSelected, 
                                               boolean hasFocus, 
                                               int row, 
                                               int column,
                                               MessageFormat format, 
                                               Serializable cellUserObject)
  {
    // No data-cell rewriting; the call only forwards.
    return super.updateDataRendererComponent(comp, 
                                             targetingValueCell, 
                                             packageOfConfiguredTableTree, 
                                             dataAnchorValue,
                                             isSelected,
                                             hasFocus,
                                             row,
                                             column,
                                             format, 
                                             cellUserObject);
  }

  @Override
  public Component updateRowHeaderRendererComponent(Component comp, 
                                                    String fieldId, 
                                                    int fieldFlags,
                                                    JTable packageOfConfiguredTableTree,
                                                    Object hierarchicalIndex,
                                                    boolean isSelected,
                                                    boolean hasFocus, 
                                                    int row, 
                                                    int column,
                                                    MessageFormat format)
  {
    if (fieldId != null && _fieldDisplayId != null)
    {
      // The same match-and-convert step as for column headers, so the field looks alike on either
      // axis.
      if (fieldId.equals(_fieldDisplayId))
      {
        convertComponentContentToString(comp, hierarchicalIndex);
      }
    }
    
    return super.updateRowHeaderRendererComponent(comp, 
                                                  fieldId, 
                                                  fieldFlags, 
                                                  packageOfConfiguredTableTree, 
                                                  hierarchicalIndex,
                                                  isSelected,
                                                  hasFocus,
                                                  row,
                                                  column,
                                                  format);
  }
  
  /**
   * The component is cast to DefaultTableCellRenderer to set its text, so callers must pass one.
   */
  private void convertComponentContentToString(Component comp, Object hierarchicalIndex)
  {
    // Double.toString always shows a decimal part and uses scientific notation from ten million
    // upward: 3.0 gives "3.0" and 12345678.0 gives "1.2345678E7".
    if (hierarchicalIndex instanceof Double)
    {
      double d = (Double) hierarchicalIndex;
      String stringValue = Double.toString(d);
      ((DefaultTableCellRenderer) comp).setText(stringValue);
      return;
    }
    else if (hierarchicalIndex instanceof Integer)
    {
      // Integer 42 gives "42"; any other type, such as a String or Long, falls through with the
      // text unchanged.
      int i = (Integer) hierarchicalIndex;
      String stringValue = Integer.toString(i);
      ((DefaultTableCellRenderer) comp).setText(stringValue);
      return;
    }
  }
}
