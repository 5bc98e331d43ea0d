/*
 * Replaces the header text of one configured pivot-table field, whose header values are encoded
 * row references, to show whether each reference resolves in the current scenario. A String header
 * value is decoded into segments: the first names a table and the rest form a row key. The row is
 * then looked up in that table. The header becomes the key joined by '-' when one row is found. It
 * becomes the whole reference joined by ';' behind a "+" marker when the key matches duplicates,
 * and behind a "?" marker when no row is found. Data cells are left to the base hook.
 */
package com.ibm.optx.client.ui.tablehook;

import com.ibm.icu.text.MessageFormat;

import ilog.odm.datasvc.IloDuplicateRowException;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloRowKey;
import ilog.odm.datasvc.IloTable;
import ilog.odm.datasvc.IloTableContainer;
import ilog.odm.dom.impl.resource.IloDomURIUtils;
import ilog.odm.studio.views.hook.IloPivotTableCellData;
import ilog.odm.studio.views.hook.IloPivotTableViewHook;
import ilog.odm.viewconfig.IloPropertiesAccessor;

import java.awt.Component;
import java.io.Serializable;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class PivotTablePolymorphKeyHook extends IloPivotTableViewHook
{
  private static final String FIELD_DISPLAY_ID = "fieldDisplayId";
  private String _fieldDisplayId = null;
  
  /**
   * MessageFormat patterns in which {0} is replaced by a joined string; for the reference
   * "Task;A;1", duplicates show "+ (Task;A;1)" and a missing row shows "? (Task;A;1)".
   */
  private static final String DEFAULT_DISPLAY_FORMAT = "{0}";
  private static final String UNREF_DISPLAY_FORMAT = "? ({0})"; // Unreferenced
  private static final String DUPLICATE_DISPLAY_FORMAT = "+ ({0})"; // Duplicates

  public void init() throws Exception
  {
    // The field name to test in this configurable table hook.
    IloPropertiesAccessor pa = this.getPropertiesAccessor();
    // If the property is absent the field id stays null and both header callbacks skip every
    // field.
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

    // Row and column headers share this test and conversion, so the field renders the same
    // whichever axis it is placed on.
    if (fieldId != null && _fieldDisplayId != null)
    {
      if (fieldId.equals(_fieldDisplayId))
      {

        convertComponentContentToString(comp, hierarchicalIndex);
      }
    }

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
    // Data cells keep their standard rendering.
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
    // Only String header values are decoded; any other type keeps the text already in the
    // component.
    if (hierarchicalIndex instanceof String)
    {
      String uri = (String) hierarchicalIndex;
      String[] uriSegments = IloDomURIUtils.INSTANCE.decodeFragment(uri);
      
      // A fragment that decodes to nothing leaves the header text as it was.
      if (uriSegments == null || uriSegments.length == 0)
        return;
      
      // The current scenario is used as the table container, so lookups see the scenario being
      // viewed.
      IloTableContainer tableContainer = (IloTableContainer) getODMApplication().getCurrentScenario();
      IloTable table = tableContainer.getTable(uriSegments[0]);
      // The key is every decoded segment after the first; with a single segment the key array is
      // empty and tableLabel becomes "".
      String[] keySegments = new String[uriSegments.length - 1];
      for (int i = 0; i < keySegments.length; ++i)
        keySegments[i] = uriSegments[i + 1];
      
      // Example: segments ["Task","A","1"] give uriString "Task;A;1" and tableLabel "A-1", and the
      // key is built from ["A","1"].
      String uriString = getAsString(uriSegments, ';');
      String tableLabel = getAsString(keySegments, '-');
      IloRowKey key = table.makeRowKey(keySegments);
      IloRow row = null;
      try
      {
        row = table.getRowAtKey(key);
      }
      catch (IloDuplicateRowException e)
      {
        // Returns early so the duplicate marker is not overwritten by the branches below.
        String displayValue = MessageFormat.format(DUPLICATE_DISPLAY_FORMAT, new Object[] { uriString });
        ((DefaultTableCellRenderer) comp).setText(displayValue);
        return;
      }
      catch (RuntimeException e)
      {
      }

      // Row is null both when the lookup yields nothing and when it throws a RuntimeException, so
      // both cases show the "?" marker.
      if (row == null)
      {
        String displayValue = MessageFormat.format(UNREF_DISPLAY_FORMAT, new Object[] { uriString });
        ((DefaultTableCellRenderer) comp).setText(displayValue);
      }
      else
      {
        // A resolved row shows only the key part, without the table name.
        String displayValue = MessageFormat.format(DEFAULT_DISPLAY_FORMAT, new Object[] { tableLabel });
        ((DefaultTableCellRenderer) comp).setText(displayValue);
      }
    }
  }
  
  private String getAsString(String[] keyParts, char sepMain)
  {
    // The separator is added only once result is non-empty, so leading empty parts vanish: ["",
    // "B"] gives "B", while ["A", "", "B"] with ';' gives "A;;B"; an empty array gives "".
    String result = "";
    
    for (String part : keyParts)
    {
      if (result.length() > 0)
        result += sepMain;
      
      result += part;
    }
    
    return result;
  }
}
