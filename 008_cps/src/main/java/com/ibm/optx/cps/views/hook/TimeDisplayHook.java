package com.ibm.optx.cps.views.hook;

import ilog.odm.datasvc.IloDuplicateRowException;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloTable;
import ilog.odm.datasvc.IloTableContainer;
import ilog.odm.studio.views.hook.IloTableCellData;
import ilog.odm.studio.views.hook.IloTableViewHook;
import ilog.odm.viewconfig.IloPropertiesAccessor;

import java.awt.Color;
import java.awt.Component;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

// Hook For Time Display In a Table Cell. The hook does not modify the underlying data value but transforms it for display.
public class TimeDisplayHook extends IloTableViewHook {
    private static final String TABLE_ID = "tableId"; //$NON-NLS-1$
    private static final String COLUMN_ID = "columnId"; //$NON-NLS-1$

    private String tableId;
    private String columnId;
    private int columnIndex;
    private static Logger logger = Logger.getLogger(TimeDisplayHook.class.getName());
    private JLabel _renderingLabel;

    // default constructor
    public TimeDisplayHook() {
        super();
        _renderingLabel = new JLabel();

    }

    private void updateLabelStyle(IloTableCellData cellData, boolean isSelected) {
        _renderingLabel.setOpaque(true);
        _renderingLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        // only cell data has state to indicate selection
        _renderingLabel.setBackground(
                isSelected ? getTableInteractor().getSelectionBackground()
                        : !cellData.isIndexCell() ? getTableInteractor().getBackground()
                                : getODMApplication().getLegendManager().getKeyBackground());
        _renderingLabel
                .setForeground(isSelected ? getTableInteractor().getSelectionForeground() : getTableInteractor().getForeground());
        _renderingLabel.setFont(getTableInteractor().getFont());

    }

    /**
     *
     * @param rawValue
     * @return the raw value converted to minutes; the raw value itself by default
     */
    protected long convertToMinutes(long rawValue) {
        return rawValue;
    }

    String getDerivedValue(String baseValue) {
        // The cell text must parse as an int; a non-numeric or out-of-range value throws
        // NumberFormatException during rendering. The suffix always shows the original text, not
        // the converted minutes.
        long minutes = convertToMinutes(Integer.parseInt(baseValue));
        StringBuilder sb = new StringBuilder();
        sb.append(baseValue).append(" mn"); //$NON-NLS-1$
        // Below one hour only the plain minutes are shown; from 60 minutes the value is repeated
        // in a coarser form, e.g. 90 becomes "90 mn (1h30)".
        if (minutes >= 60) {
            sb.append(" ("); //$NON-NLS-1$
            // The formatter works in seconds, so the minute count is scaled by 60 here.
            sb.append(bestDurationFormat(minutes * 60, true));
            sb.append(")"); //$NON-NLS-1$
        }
        return sb.toString();
    }

    /**
     * provides a best readable, short format for the duration formatting
     *
     * @param seconds
     * @return
     */
    public static String bestDurationFormat(long seconds, boolean useFullWeeks) {
        // Exact whole weeks short-circuit to "Nw", e.g. 10080 minutes gives 604800 seconds and
        // "1w"; zero seconds also lands here and gives "0w".
        if (seconds % SECS_IN_WEEK == 0) {
            return "" + seconds / SECS_IN_WEEK + "w";
        }
        long totalMn = seconds / 60;
        long sd = seconds % 60;
        long hr = totalMn / 60;
        long mn = totalMn - 60 * hr;
        long dy = hr / 24;
        hr = hr - 24 * dy;

        // Assume for now that there is no "month", we build the simplist model

        StringBuilder sb = new StringBuilder();

        // Days and hours appear only from one hour up; an exact day count with no remainder, e.g.
        // 1440 minutes, gives "1d " with nothing after it.
        if (totalMn >= 60) {
            if (dy > 0) {
                sb.append(dy).append("d "); //$NON-NLS-1$
            }

            if (hr > 0 || mn > 0 || sd > 0) {
                sb.append(hr);
                sb.append("h"); //$NON-NLS-1$
            }
        }
        // Minutes are padded to two digits only when some minute or second remains, so 3900
        // seconds gives "1h05".
        if ((mn > 0 || sd > 0) && mn < 10) {
            sb.append("0");// pad minutes to two digits //$NON-NLS-1$
        }
        if (mn > 0 || sd > 0) {
            sb.append(mn);
        }
        if (sd > 0) {
            sb.append(" ").append(sd).append("s"); //$NON-NLS-1$
        }
        return sb.toString();
    }

    @Override
    public Component updateRendererComponent(Component component, IloTableCellData cellData, boolean isSelected, boolean hasFocus,
            MessageFormat msgFormat, Serializable difference) {

        // Cells outside the configured table and column keep the component passed in; if init
        // failed, tableId is null and no cell matches.
        if (cellData.getDataLocation() == null || !cellData.getDataLocation().getTable().equals(tableId)
                || cellData.getDataLocation().getColIndex() != columnIndex) {
            // --- Only modify the rendering of the defined cell
            return component;
        }

        // The shared label is restyled on every call because the same instance serves every
        // rendered cell.
        updateLabelStyle(cellData, isSelected);

        // ================================
        //
        // Case Comparison mode activated
        //
        // ================================

        if (getODMApplication().getComparisonManager().shouldShowDifferences()) {
            // --- 1) First set the value for current value
            String currentTextValue = null;

            if (cellData.getCellValue() != null) {
                final String baseContent = cellData.getCellValue().toString();
                currentTextValue = getDerivedValue(baseContent);
            }

            // --- 2)Get Reference value
            final Serializable refValue = getReferenceValue(cellData);

            String refTextValue = null;
            if (refValue != null) {
                refTextValue = getDerivedValue(refValue.toString());
            }

            // Missing current or reference values become empty strings, so a cell missing on both
            // sides counts as equal.
            updateLabel(_renderingLabel, currentTextValue == null ? "" : currentTextValue, refTextValue == null ? "" : refTextValue, //$NON-NLS-1$ //$NON-NLS-2$
                    isSelected, cellData);

            return _renderingLabel;
        }

        // ======================
        // General behavior
        // ======================
        if (cellData.getCellValue() != null) {
            String baseContent = cellData.getCellValue().toString();
            String derivedValue = getDerivedValue(baseContent);
            _renderingLabel.setText(derivedValue);
        } else {
            _renderingLabel.setText(null);
        }

        return _renderingLabel;
    }

    /**
     * Set the differences characteristics of the label if differences are detected between the 2 strings.
     *
     * @param value
     * @param refValue
     * @param isSelected
     * @param cellData
     *
     */
    private void updateLabel(JLabel label, String value, String refValue, boolean isSelected, IloTableCellData cellData) {

        // Equal strings keep the normal background; only the difference branch below marks the
        // cell.
        if ((value == null && refValue == null) || (value.equals(refValue))) {
            Color background = isSelected ? getTableInteractor().getSelectionBackground()
                    : !cellData.isIndexCell() ? getTableInteractor().getBackground()
                            : getODMApplication().getLegendManager().getKeyBackground();

            updateLabel(label, value, background, isSelected);
        } else {
            // New values to be set
            String result = ""; //$NON-NLS-1$
            if (value != null) {
                result += value;
            }
            if (refValue != null && !refValue.isEmpty()) {
                result += ("[ ")+ (refValue == null ? " " : refValue) + (" ]"); //$NON-NLS-1$ //$NON-NLS-2$
            }

            Color backcolor = getODMApplication().getLegendManager().getDifferentBackground();
            Color backG = getTableInteractor().getSelectionBackground();
            // When selected, the difference colour is combined channel by channel with the
            // selection colour by bitwise AND, with alpha 200, so the mark stays visible on a
            // selected row.
            Color newBackColor = new Color(backcolor.getRed() & backG.getRed(), backcolor.getGreen() & backG.getGreen(),
                    backcolor.getBlue() & backG.getBlue(), 200);
            Color background = isSelected ? newBackColor : backcolor;

            updateLabel(label, result, background, isSelected);

        }

    }

    private void updateLabel(JLabel label, String text, Color color, boolean isSelected) {
        label.setBackground(color);
        label.setText(text);
    }

    /**
     * @param cellData
     * @return the reference data for the column concerned by the check or null.
     */

    public Serializable getReferenceValue(IloTableCellData cellData) {
        // Get reference Scenario table to have the reference Row
        final IloTableContainer scenario = getODMApplication().getCurrentScenario();
        final IloRow row = cellData.getDataLocation().getRow(scenario);
        final IloTableContainer referenceScenario = getODMApplication().getComparisonManager().getReferenceScenario();
        // The reference table is found by the schema id of the current row, and its row by the
        // same row key.
        final IloTable referenceTable = referenceScenario.getTable(row.getTableSchema().getId());

        IloRow referRow = null;
        try {
            referRow = referenceTable.getRowAtKey(row.getRowKey());
        }
        catch (IloDuplicateRowException dre) {
            // When the key matches several reference rows, the first one returned by the
            // duplicates collection is used.
            referRow = (IloRow) dre.getDuplicates().iterator().next();
        }
        if (referRow == null) {
            return null;
        }

        final Serializable ref = referRow.getValue(cellData.getDataLocation().getColIndex());
        return ref;
    }

    @Override
    public void init() throws Exception {
        // Initialize TableId and ColumnPosition
        // On failure, log as severe and bypass
        try {
            // Failures are logged but not rethrown, so the view still opens and the hook leaves
            // every cell as it was.
            final IloPropertiesAccessor accessor = getPropertiesAccessor();
            tableId = accessor.getProperty(TABLE_ID);
            columnId = accessor.getProperty(COLUMN_ID);
            columnIndex = getODMApplication().getSchemaCatalog().getTableSchema(tableId).getColumnIndex(columnId);
        }
        catch (Exception ex) {
            logger.log(Level.SEVERE, "TimeDisplayHook issue : " + ex.toString(), ex); //$NON-NLS-1$
        }


    }
    /**
     * Number of seconds in a week, 7 * 24 * 3600.
     */
    static final long SECS_IN_WEEK = 604800;
    
}
