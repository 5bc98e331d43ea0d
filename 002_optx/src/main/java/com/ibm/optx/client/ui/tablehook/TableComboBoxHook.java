package com.ibm.optx.client.ui.tablehook;

import ilog.odm.datasvc.IloSchema;
import ilog.odm.studio.views.hook.IloTableCellData;
import ilog.odm.studio.views.hook.IloTableEditor;
import ilog.odm.studio.views.hook.IloTableEditorHolder;
import ilog.odm.studio.views.hook.IloTableViewHook;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.JComboBox;

/**
 * Table Combobox cell editor
 *
 * This custom view displays use a Combo box cell data editor where
 * you can choose one of the task names.
 */
public class TableComboBoxHook extends IloTableViewHook
{
  /**
   * Table where the cell editor implementation needs to replace the standard cell editor.
   */
  private static final String TABLE_ID = "tableId";

  /**
   * Column (in that table) where the cell editor implementation needs to replace the standard cell editor.
   */
  private static final String COLUMN_ID    = "columnId";

  /**
   * Values that can be populate in the combo box
   */
  private static final String TASK_NAMES    = "taskNames";

  /**
   * The table configured in the user view parameters.
   */
  private String              tableId;

  /**
   * The column id used to implement the editor.
   */
  private String              columnId;

  /**
   * Index of the editor column in the table
   */
  private int                 columnIndex;

  /**
   * It can be a document table (several rows) or a singleton table.
   */
  private boolean             _isSingleRow;

  /**
   * Combo box editor wrapped in a swing component
   */
  private JComboBox           editor   = new JComboBox();
  
  /**
   * {@inheritDoc}
   */
  @Override
  public Component updateEditorComponent(Component editorComponent, IloTableCellData cellData, boolean isSelected, IloTableEditorHolder editorHolder)
  {

    // Only cells of the configured table and column get the combo box; every other cell keeps the
    // standard editor.
    if (cellData.getDataLocation() != null && cellData.getDataLocation().getTable().equals(tableId) && cellData.getDataLocation().getColIndex() == columnIndex)
    {
      // Index cells of singleton tables keep the standard editor
      if ((cellData.isIndexCell() == true) && (this._isSingleRow == true))
        return editorComponent;

      // Put a given editor on top of the given original pane.
      final IloTableEditor tableEditor = new IloTableEditor()
      {

        @Override
        public void cancelCellEditing()
        {
        }

        @Override
        public Object getCellEditorValue()
        {
          // The cast requires every combo item to be a String; init only adds Strings.
          return (String) editor.getSelectedItem();
        }

        @Override
        public boolean shouldSelectCell(EventObject eventObject)
        {
          return true;
        }

        @Override
        public boolean stopCellEditing()
        {
          return true;
        }
      };

      // Show the value of the edited cell in the shared combo box
      editor.setSelectedItem(cellData.getCellValue());

      // Register the editor with the holder
      editorHolder.setEditor(tableEditor);

      // Return the combo box as editing component
      return editor;
    }

    return editorComponent;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void init()
  {

    tableId = getPropertiesAccessor().getProperty(TABLE_ID);
    columnId = getPropertiesAccessor().getProperty(COLUMN_ID);

    // The table and column must exist in the schema; otherwise init fails here.
    IloSchema schema = getODMApplication().getSchemaCatalog().getTableSchema(tableId);
    _isSingleRow = getODMApplication().getSchemaCatalog().getTableSchema(tableId).isSingleRow();
    columnIndex = schema.getColumnIndex(columnId);

    // Populate the values for the combo box
    String taskNames = getPropertiesAccessor().getProperty(TASK_NAMES);
    if (taskNames != null && taskNames.trim().length() > 0)
    {
      // The names are separated by ';'; blank entries are skipped, for example "a;;b" gives the
      // items a and b.
      String[] taskNameList = taskNames.split(";");
      if (taskNameList != null)
      {
        for (String taskName : taskNameList)
        {
          if (taskName!= null && taskName.trim().length() > 0)
            editor.addItem(taskName);
        }
      }
    }
  }
}
