/*
 * Renders the cells of one configured integer column as the index followed by the id of the
 * matching individual resource, which it finds by looking up the key {index, pool} in a second
 * table of the current scenario. init reads the table, column and lookup-table ids from view
 * properties, falls back to defaults, and turns them into column indexes and a schema.
 * updateRendererComponent only reads those fields, so init has to run before any rendering. A
 * single label instance is reconfigured and returned for every matching cell.
 */
package com.ibm.optx.cps.views.hook;

import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloRowKey;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloTable;
import ilog.odm.datasvc.IloTableContainer;
import ilog.odm.studio.views.hook.IloTableCellData;
import ilog.odm.studio.views.hook.IloTableViewHook;
import ilog.odm.viewconfig.IloSchemaViewDescription;

import java.awt.Component;
import java.io.Serializable;
import java.text.MessageFormat;

import javax.swing.JLabel;

public class IndividualResourceNameByIndexHook extends IloTableViewHook {
    /**
     * Property naming the table to decorate; when it is blank, init uses the table of the view
     * description instead.
     */
    public static final String TABLE_ID = "tableId"; //$NON-NLS-1$    
    /**
     * Property naming the column of the individual resource table whose value follows the index;
     * blank means "id".
     */
    public static final String INDIV_RES_COLUMN_ID = "indivResourceColumnId";    //$NON-NLS-1$

    private String tableId;
    private boolean isSingleRow;
    /**
     * Shared by every matching cell, so each render call resets its colours, font and text before
     * returning it.
     */
    private final JLabel renderingLabel = new JLabel();
    private int poolColumnIndex;
    private int individualIndexColumnIndex;
    /**
     * Schema of the lookup table. At render time its id fetches that table from the current
     * scenario, and in init it maps the id column name to an index.
     */
    private IloSchema individualResourceSchema;
    private int individualIdColumnIndex;
    private String indivResourceColId = "id";
    
    public static final String POOL_COLUMN_ID = "columnIdPool";
    public static final String INDIV_INDEX_COLUMN_ID = "columnIdIndividualIndex";
    public static final String INDIV_RES_TABLE_ID = "tableIdIndivResource"; //$NON-NLS-1$
    
    public Component updateRendererComponent(
                                             Component component,
                                             IloTableCellData cellData, boolean isSelected,
                                             boolean cellHasFocus,
                                             MessageFormat rowFormat,
                                             Serializable columnDifference)
    {
        // Cells with no data location are never decorated and fall through to the default
        // component.
        if (cellData.getDataLocation() != null) {
            // not the configured column, leave the default rendering
            if (!cellData.getDataLocation().getTable().equals(tableId) ||
                cellData.getDataLocation().getColIndex() != individualIndexColumnIndex ||
                    (cellData.isIndexCell() && isSingleRow)) {
              return component;
            }    
            
            // configure the rendering label
            renderingLabel.setOpaque(true);
            renderingLabel.setHorizontalAlignment(JLabel.RIGHT); 
            // Selected cells take the selection colour; unselected index cells take the legend key
            // colour and other cells the table background.
            renderingLabel.setBackground(isSelected ? getTableInteractor().getSelectionBackground() : ((!cellData.isIndexCell()) ?
                                                                                                        getTableInteractor().getBackground() :
                                                                                                        getODMApplication().getLegendManager().getKeyBackground()));
            renderingLabel.setForeground(isSelected ? getTableInteractor().getSelectionForeground() :
                                         getTableInteractor().getForeground());
            renderingLabel.setFont(getTableInteractor().getFont());
            if (cellData.getCellValue() != null) {                
                Serializable cellValue = cellData.getCellValue(); 
                // Only Integer values trigger the lookup; any other type is shown through toString
                // alone.
                if (cellValue instanceof Integer) {
                    IloTableContainer scenario = getODMApplication().getCurrentScenario();     
                    int index = ((Integer)cellValue).intValue();
                    // The pool comes from the same record of the current scenario as the displayed
                    // cell.
                    IloRow row = cellData.getDataLocation().getRow(scenario);
                    String pool = row.getStringValue(poolColumnIndex);                    
                    // With no pool, or no matching resource, the label shows only the index.
                    renderingLabel.setText(cellValue.toString());
                    if (pool != null) {
                        // use key {individual index, pool} to search matching record in individual resource table
                        IloTable foreignTable = 
                            scenario.getTable(individualResourceSchema.getId());
                        IloRowKey key = foreignTable.makeRowKey(new Serializable[] 
                            { new Integer(index), pool });
                        IloRow resource =
                            foreignTable.getRowAtKey(key);
                        // Example: index 3 with pool P1, whose resource row holds R7 in the id
                        // column, renders as "3 - R7"; with no such row the label stays "3".
                        if (resource != null) {
                            String individualResourceId = 
                                resource.getStringValue(individualIdColumnIndex);
                            renderingLabel.setText(cellValue.toString() + " - " + individualResourceId);
                        }
                    }
                } else {
                  renderingLabel.setText(cellValue.toString());
                }
            } else {
                // A null value renders as an empty label rather than as the default component.
                renderingLabel.setText("");
            }
            return renderingLabel;
        }
        return component;
    }    
    
    /**
     * Reads the view properties once and caches every index and schema that
     * updateRendererComponent uses. Each blank or missing property falls back to a fixed default,
     * except the table id, which falls back to the view's own table only when a view description
     * exists.
     */
    public void init() {
        tableId = getPropertiesAccessor().getProperty(TABLE_ID);
        if (getViewDescription() != null) {
            // The cast assumes the view description is a schema view description.
            String currentTableName =
            ((IloSchemaViewDescription)getViewDescription()).getTableId();
            if (tableId == null || tableId.trim().isEmpty()) {
                tableId = currentTableName;
            }
        }
            
        IloSchema schema = getODMApplication().getSchemaCatalog().getTableSchema(tableId);

        // In single-row tables the index cells are left to the default rendering.
        isSingleRow =  getODMApplication().getSchemaCatalog().getTableSchema(tableId).isSingleRow();

        String poolColId = getPropertiesAccessor().getProperty(POOL_COLUMN_ID);
        if (poolColId == null || poolColId.trim().isEmpty()) {
            poolColId = "idOfPool";
        }
        poolColumnIndex = schema.getColumnIndex(poolColId);

        String indexColId = getPropertiesAccessor().getProperty(INDIV_INDEX_COLUMN_ID);
        if (indexColId == null || indexColId.trim().isEmpty()) {
            indexColId = "individualIndex";
        }        
        // Compared with each cell's column index to pick the cells this hook renders.
        individualIndexColumnIndex = schema.getColumnIndex(indexColId); 
        
        String individualResourceTableId = 
            getPropertiesAccessor().getProperty(INDIV_RES_TABLE_ID);
        if (individualResourceTableId == null ||
            individualResourceTableId.trim().isEmpty()) {
            individualResourceTableId = "app.IndividualResource";
        }
        individualResourceSchema = 
            getODMApplication().getSchemaCatalog().getTableSchema(individualResourceTableId);

        indivResourceColId = getPropertiesAccessor().getProperty(INDIV_RES_COLUMN_ID);
        if (indivResourceColId == null ||
            indivResourceColId.trim().isEmpty()) {
            indivResourceColId = "id";
        }
        // Looked up in the lookup table's schema, not in the displayed table's schema.
        individualIdColumnIndex = individualResourceSchema.getColumnIndex(indivResourceColId);
        
    }
}
