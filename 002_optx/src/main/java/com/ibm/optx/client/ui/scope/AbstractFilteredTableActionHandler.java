/*
 * Decides whether a table action is enabled by comparing the row counts of a filtered and an
 * unfiltered scope with two limits read from handler properties. init loads both limits, each
 * defaulting to 10000, and must run before enabled, or both limits stay 0. The filtered count
 * comes from the visible table's model, and the unfiltered count is -1 unless a subclass overrides
 * it.
 */
package com.ibm.optx.client.ui.scope;

import com.ibm.optx.client.ui.actions.AbstractTableActionhandler;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JTable;
import javax.swing.table.TableModel;

public abstract class AbstractFilteredTableActionHandler extends AbstractTableActionhandler
{

    /**
     * Properties supported by com.ibm.optx.client.ui.scope.AbstractFilteredTableActionHandler and
     * sub classes
     */
    public final static String ARGUMENT_ID_COLUMN = "columnName";

    /**
     * Maximum number of rows in a scope that is not filtered
     */
    public final static String ARGUMENT_MAX_ROWS_IN_SCOPE_UNFILTERED = "maxRowsUnfiltered";

    /**
     * Maximum number of rows in a "filtered" scope.
     */
    public final static String ARGUMENT_MAX_ROWS_IN_SCOPE_FILTERED = "maxRowsFiltered";

    private static final Logger logger = Logger
            .getLogger(AbstractFilteredTableActionHandler.class.getName());

    private static final Level logLevel = Level.FINE;

    private int maxRowsUnfiltered;

    private int maxRowsFiltered;

    public AbstractFilteredTableActionHandler(String name, String groupName)
    {
        super(name, groupName);
    }

    @Override
    public void init() throws Exception
    {
        super.init();
        // A value that is not a number is logged at FINE and the default is used, so a bad setting
        // does not stop init.
        maxRowsUnfiltered = getInt(ARGUMENT_MAX_ROWS_IN_SCOPE_UNFILTERED, 10000);
        maxRowsFiltered = getInt(ARGUMENT_MAX_ROWS_IN_SCOPE_FILTERED, 10000);
    }

    protected String getColumnId()
    {
        // With no accessor or a blank value, the column name falls back to id; surrounding spaces
        // are trimmed.
        if (getPropertiesAccessor() != null)
        {
            String ret = getPropertiesAccessor().getProperty(ARGUMENT_ID_COLUMN);
            if (ret != null && ret.trim().length() > 0)
            {
                return ret.trim();
            }
        }
        return "id";
    }

    protected int getInt(String propertyName, int def)
    {
        if (getPropertiesAccessor() != null)
        {
            String s = getPropertiesAccessor().getProperty(propertyName);
            if (s != null && s.trim().length() > 0)
            {
                try
                {
                    return Integer.parseInt(s.trim());
                }
                catch (Exception ex)
                {
                    logger.log(logLevel, "Failed to convert '" + s + "' to an integer");
                }
            }
        }
        return def;
    }

    /**
     * 
     * 
     * @return The number of rows in the non filtered scope or -1 if not be determined
     */
    protected int getNumRowsNonFiltered()
    {
        // -1 means unknown. With this base version, enabled tests only the filtered count against
        // maxRowsFiltered.
        return -1;
    }

    /**
     * 
     * 
     * @return The number of rows in the filtered scope or -1 if not be determined
     */
    protected int getNumRowsFiltered()
    {
        TableModel model = getVisibleTableModel();
        if (model != null)
        {
            return model.getRowCount();
        }
        return -1;
    }

    protected TableModel getVisibleTableModel()
    {
        JTable table = getVisibleTable();
        if (table != null)
        {
            return table.getModel();
        }
        return null;
    }

    /**
     * 
     * @see com.ibm.optx.client.ui.actions.AbstractTableActionhandler#enabled(javax.swing.Action)
     */
    @Override
    public boolean enabled(Action action)
    {
        // Each branch sets the action state and returns true. Example with both limits at 10000:
        // unfiltered 50000 and filtered 300 gives 300 < 50000, so the filtered limit applies and
        // the action is enabled; with filtered equal to 50000, the unfiltered limit applies and
        // the action is disabled.
        int numRowsNonFiltered = getNumRowsNonFiltered();
        int numRowsFiltered = getNumRowsFiltered();
        // A count of zero in either scope disables the action, even when the other count is
        // unknown.
        if (numRowsFiltered == 0 || numRowsNonFiltered == 0)
        {
            action.setEnabled(false);
            return true;
        }
        if (numRowsNonFiltered > 0 && numRowsFiltered > 0)
        {
            // A filtered count below the unfiltered one marks the scope as really filtered; an
            // equal or larger count is checked against the unfiltered limit.
            if (numRowsFiltered < numRowsNonFiltered)
            {
                if (numRowsFiltered <= maxRowsFiltered)
                {
                    action.setEnabled(true);
                    return true;
                }
                action.setEnabled(false);
                return true;
            }
            if (numRowsNonFiltered <= maxRowsUnfiltered)
            {
                action.setEnabled(true);
                return true;
            }
            action.setEnabled(false);
            return true;
        }
        else
        {
            // Reached when at least one count is negative, that is, unknown; only a positive
            // filtered count within maxRowsFiltered enables the action.
            if (numRowsFiltered > 0)
            {
                if (numRowsFiltered <= maxRowsFiltered)
                {
                    action.setEnabled(true);
                    return true;
                }
                action.setEnabled(false);
                return true;
            }
            action.setEnabled(false);
            return true;
        }
    }

}
