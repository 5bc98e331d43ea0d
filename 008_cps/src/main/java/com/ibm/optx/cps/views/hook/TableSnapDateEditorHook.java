/*
 * Snaps the dates of one configured table column when an editor opens on it. When snapToDate is
 * set and a cell's date differs from its day-unit snapped form, the snapped date is written into
 * the editor's date spinner. init reads the table, column and flag from view properties and must
 * run before editing; rendering is left to the superclass.
 */
package com.ibm.optx.cps.views.hook;

import com.ibm.optx.cps.utils.SnapUtils;
import com.ibm.optx.shared.utils.Duration;

import ilog.odm.datasvc.IloSchema;
import ilog.odm.studio.swing.util.IloDateSpinnerComboBox;
import ilog.odm.studio.views.hook.IloTableCellData;
import ilog.odm.studio.views.hook.IloTableEditorHolder;
import ilog.odm.studio.views.hook.IloTableViewHook;

import java.awt.Component;
import java.awt.Container;
import java.io.Serializable;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TableSnapDateEditorHook extends IloTableViewHook {
    public static final String TABLE_ID = "tableId"; //$NON-NLS-1$    
    public static final String COLUMN_ID = "columnId"; //$NON-NLS-1$    
    public static final String ASSOCIATED_START_COLUMN_ID = "associatedStartColumnId"; // Optional    
    public static final String SNAP_TO_DATE = "snapToDate"; //Optional   
    
    private static final Logger logger = Logger.getLogger(TableSnapDateEditorHook.class.getName());
    
    private String tableId;
    private String columnId;
    private int columnIndex;
    /**
     * One day-unit snapping instance shared by all instances of this hook.
     */
    private static SnapUtils snapUtil = new SnapUtils(Duration.Unit.DAY);
    /**
     * Stays false unless the snapToDate property parses as true.
     */
    private boolean snapToDate = false;
        
    @Override
    public Component updateEditorComponent(Component component, IloTableCellData cellDataLocation, boolean isSelected, IloTableEditorHolder cellEditorHolder) {        
        // Every editor request, snapped or not, ends in the superclass method, which returns the
        // editor component.
        if (snapToDate && cellDataLocation != null && cellDataLocation.getDataLocation() != null) {
            if (cellDataLocation.getDataLocation().getTable().equals(tableId) && 
                cellDataLocation.getCol() == columnIndex) {
                Serializable cellValue = cellDataLocation.getCellValue();
                if (cellValue == null) {
                    // A blank cell starts from the current time, so its editor opens on the
                    // snapped current date.
                    cellValue = new Date();
                }
                if (cellValue instanceof Date) {
                    Date cellDate = (Date) cellValue;
                    Date snapDate = snapUtil.snapDate(cellDate);
                    // When the date is already snapped, nothing is pushed into the editor.
                    if (snapDate.getTime() != cellDate.getTime()) {
                        try {
                            boolean failed = true;
                            if (component instanceof Container) {
                                Container container = (Container) component;
                                // Searches only the component's direct children and stops at the
                                // first date spinner combo box.
                                for (Component comp: container.getComponents()) {                                    
                                    if (comp instanceof IloDateSpinnerComboBox) {
                                        // put the snapped date into the spinner editor
                                        IloDateSpinnerComboBox editor = (IloDateSpinnerComboBox) comp;
                                        // A spinner whose editor is not the no-beep editor
                                        // component raises ClassCastException, which is caught and
                                        // logged below.
                                        IloDateSpinnerComboBox.NoBeepDateSpinnerEditorComponent spinnerEditor = (IloDateSpinnerComboBox.NoBeepDateSpinnerEditorComponent) editor.getEditor();
                                        spinnerEditor.setItem(snapDate);
                                        failed = false;
                                        break;
                                    }
                                }
                            }
                            // A missing spinner is turned into an exception so that it is logged
                            // at SEVERE like the other failures, and the editor is then left
                            // unchanged.
                            if (failed) {
                                throw new Exception("Failed to find the date spinner combo box from "+component+
                                                    " of class "+component.getClass().getName());
                            }
                        } catch(Exception e) {
                            logger.log(Level.SEVERE, e.getLocalizedMessage(), e);
                        }
                    }
                }
            }
        }
        return super.updateEditorComponent(component, cellDataLocation, isSelected, cellEditorHolder);
    }
    
    /**
     * Table and column ids have no defaults; a snapToDate value other than true, ignoring case,
     * leaves snapping off.
     */
    public void init() {
        tableId = getPropertiesAccessor().getProperty(TABLE_ID);
        columnId = getPropertiesAccessor().getProperty(COLUMN_ID); 
        IloSchema schema = getODMApplication().getSchemaCatalog().getTableSchema(tableId);
        columnIndex = schema.getColumnIndex(columnId);
        String snapToDateAsStr = 
            getPropertiesAccessor().getProperty(SNAP_TO_DATE);
        if (snapToDateAsStr != null) {
            snapToDate = Boolean.parseBoolean(snapToDateAsStr);
        }
    }
}
