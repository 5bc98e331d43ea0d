/*
 * Converts a table column whose cells hold durations in seconds into a chosen display unit, and
 * back, so the column can be viewed, compared and edited in a table view. init reads the table,
 * the column, the unit, the rounding mode, the fraction digits and the custom format, each first
 * from the hook's own properties and then from the solution context. init must run before any
 * other method, since each of them compares the cell's location with the stored table id and
 * column index and passes other cells through. Rendering divides the seconds into the display unit
 * and formats the result, optionally next to a reference scenario's value. Editing offers a text
 * field and a spinner dialog, and both multiply the entered unit value back into seconds.
 */
package com.ibm.optx.client.ui.tablehook;

import com.ibm.icu.text.DecimalFormat;
import com.ibm.icu.text.MessageFormat;
import com.ibm.icu.text.NumberFormat;
import com.ibm.icu.util.VersionInfo;
import com.ibm.optx.shared.solution.global.SolutionContext;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.utils.Duration;

import ilog.odm.datasvc.IloDataType;
import ilog.odm.datasvc.IloDuplicateRowException;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;
import ilog.odm.datasvc.IloTableContainer;
import ilog.odm.studio.views.hook.IloTableCellData;
import ilog.odm.studio.views.hook.IloTableEditor;
import ilog.odm.studio.views.hook.IloTableEditorHolder;
import ilog.odm.studio.views.hook.IloTableViewHook;
import ilog.odm.utils.IloResourceProvider;
import ilog.views.gantt.text.IlvDurationFormat;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.Serializable;
import java.text.Format;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Table view hook that displays and edits a duration column, stored in
 * seconds, in the configured time unit (seconds, minutes, hours, days or weeks).
 */
public class TableDurationHook extends IloTableViewHook {
    
    /**
     * Property names for the hook configuration. tableId and columnId are read only from the
     * hook's own properties, while the other four go through getHookProperty and may also come
     * from the solution context.
     */
    private static final String CONFIG_TABLE_ID = "tableId";
    private static final String CONFIG_COLUMN_ID = "columnId";
    private static final String CONFIG_VALUE_TYPE = "valueType";
    private static final String CONFIG_ROUND_VALUE = "roundValue";
    private static final String CONFIG_MAX_FRACTION_DIGITS = "maxFractionDigits";
    private static final String CONFIG_USE_FORMAT = "useFormat";

    /**
     * Resource keys for log messages; their texts are resolved through getResourceBundleProxy and
     * their placeholders are filled with ICU MessageFormat arguments by getFormattedString.
     */
    private static final String MSG_UNRECOGNIZED_FORMAT = "duration.hook.unrecognized.format";
    private static final String MSG_NO_FORMAT = "duration.hook.failed.to.load.format";
    private static final String MSG_PARSE_FAILED = "duration.hook.parse.failed";
    private static final String MSG_BAD_TYPE = "duration.hook.bad.type";
    private static final String MSG_UNRECOGNIZED_FRACTION_DIGITS = "duration.hook.unrecognized.fraction.digits";

    /**
     * FORMAT_NAME_VALUE is the argument name that the rounding patterns must use, because
     * getFormatted passes the value in a map under this name. The other keys select one rounding
     * pattern per unit, and getIcuVersionString may prefix them.
     */
    private static final String FORMAT_NAME_VALUE = "value";
    private static final String FORMAT_ROUND_SECS = "duration.hook.format.round.secs";
    private static final String FORMAT_ROUND_MINS = "duration.hook.format.round.mins";
    private static final String FORMAT_ROUND_HOURS = "duration.hook.format.round.hours";
    private static final String FORMAT_ROUND_DAYS = "duration.hook.format.round.days";
    private static final String FORMAT_ROUND_WEEKS = "duration.hook.format.round.weeks";

    /**
     * Resource keys for the editor button, the spinner dialog's title and buttons, and the titled
     * border shown around each unit's spinner.
     */
    private static final String EDITOR_BUTTON_TITLE = "duration.hook.editor.button.title";
    private static final String EDITOR_DIALOG_TITLE = "duration.hook.editor.dialog.title";
    private static final String EDITOR_DIALOG_BUTTON_OK = "duration.hook.editor.dialog.button.ok";
    private static final String EDITOR_DIALOG_BUTTON_CANCEL = "duration.hook.editor.dialog.button.cancel";
    private static final String EDITOR_DIALOG_EDIT_LABEL_SECS = "duration.hook.editor.dialog.edit.label.secs";
    private static final String EDITOR_DIALOG_EDIT_LABEL_MINS = "duration.hook.editor.dialog.edit.label.mins";
    private static final String EDITOR_DIALOG_EDIT_LABEL_HOURS = "duration.hook.editor.dialog.edit.label.hours";
    private static final String EDITOR_DIALOG_EDIT_LABEL_DAYS = "duration.hook.editor.dialog.edit.label.days";
    private static final String EDITOR_DIALOG_EDIT_LABEL_WEEKS = "duration.hook.editor.dialog.edit.label.weeks";

    /**
     * Traces use FINE, so they appear only when the logger is set to that level or lower; failures
     * are logged at SEVERE.
     */
    private static final Logger logger = Logger.getLogger(TableDurationHook.class.getName());
    private static final Level logLevel = Level.FINE;

    /**
     * Set by init: the table and the column index the hook reacts to. Cells at any other location
     * are returned unchanged or as null.
     */
    private String tableId;
    private int columnIndex;
    /**
     * roundValue is set to true by init and becomes false only for the text false. It selects the
     * rounding pattern, whole-number text in the editor and a single spinner in the dialog.
     * valueFormat is filled lazily by setValueFormats and stays null when rounding is off or no
     * pattern was found.
     */
    private boolean roundValue;
    private String valueFormat;
    // 0 keeps the locale's default number of fraction digits
    private int maxFractionDigits = 0;

    /**
     * parseFormat is created by setValueFormats for the default locale and is read only by
     * getParsed. timeFormat is the display unit, which is SECOND when the setting is unset or not
     * recognized.
     */
    private NumberFormat parseFormat;
    private Duration.Unit timeFormat;
    /**
     * resourcesProxy is built on first use by getResourceBundleProxy. isSingleRow comes from the
     * table schema in init and stops index cells of single-row tables from being rendered.
     */
    private ResourceBundle resourcesProxy;
    private boolean isSingleRow;

    /**
     * One label and one text field serve every rendered and edited cell, so each call resets their
     * text, colors and listeners before returning them.
     */
    private final JLabel renderingLabel = new JLabel();
    private final JTextField valueTextField = new JTextField();
    /**
     * Kept so that the next updateEditorComponent call can remove this listener before it adds a
     * new one.
     */
    private KeyListener valueKeyListener;

    /**
     * Preferred size of a bounded seconds spinner holding 0. It is computed once for each hook and
     * given to every dialog spinner, so all spinners share one width.
     */
    private final Dimension SPINNER_WIDTH =
        createSpinner(Duration.Unit.SECOND, Duration.Unit.HOUR, 0L, false).getPreferredSize();

    /**
     * formatsInitialized makes setValueFormats do its work once. odmAppPropertiesLoaded makes init
     * fetch the solution context once, even when that fetch returned null.
     */
    private boolean formatsInitialized = false;
    private SolutionContext odmAppProperties;
    private boolean odmAppPropertiesLoaded = false;

    /**
     * True for ICU 4.8 and later; it chooses between the plain format keys and the keys with the
     * icu4. prefix.
     */
    private final boolean icu48;

    /**
     * Set by init only when useFormat starts with IlvDurationFormat, ignoring case. Otherwise it
     * is null and number formatting is used.
     */
    private Format customFormat;

    /**
     * Checks the ICU runtime version: 5.0 passes because the major number is above 4, 4.8 passes
     * because the major is 4 and the minor 8 is above 7, and 4.6 fails.
     */
    public TableDurationHook() {
        VersionInfo version = VersionInfo.ICU_VERSION;
        icu48 = (version.getMajor() > 4) || ((version.getMajor() == 4) && (version.getMinor() > 7));
    }

    /**
     * Formatting and parsing follow the JVM default locale, not a setting of the view.
     */
    private Locale getLocale() {
        return Locale.getDefault();
    }

    /**
     * Resolves a resource key. Any failure is logged and the key itself is returned, so missing
     * text shows up as its key instead of raising an exception.
     */
    private String getString(String key) {		
        try {
            return getResourceBundleProxy().getString(key);
        } catch (Exception e) {
            logger.log(Level.SEVERE, toString(), e);
            return key;
        }
    }

    /**
     * Fills the resource text's numbered placeholders with args through ICU MessageFormat; for
     * example, a text containing {0} with the argument MINUTE shows MINUTE in place of {0}.
     */
    private String getFormattedString(String key, Object... args) {
        String s = getString(key);
        MessageFormat f = new MessageFormat(s);
        return f.format(args);
    }

    /**
     * For example, on ICU 4.6 the key duration.hook.format.round.mins is looked up as
     * icu4.duration.hook.format.round.mins.
     */
    private String getIcuVersionString(String key) {
        if (icu48) {
            return getString(key);
        }	
        // ICU versions before 4.8 use the keys prefixed with "icu4."
        return getString("icu4." + key);
    }

    /**
     * Picks the rounding pattern for the current unit and creates the locale number parser. It
     * runs lazily from getValueFormat and getParsed, and therefore after init has set roundValue
     * and timeFormat.
     */
    private void setValueFormats() {
    
        if (formatsInitialized) {
            // already been called
            return;
        }
    
        // Set before any lookup, so the lookup happens once even when it yields no pattern.
        formatsInitialized = true;

        // With rounding off, no pattern is looked up, so valueFormat stays null and the check
        // below logs that no format was loaded.
        if (roundValue) {		
            switch (timeFormat) {
                case SECOND:
                    valueFormat = getIcuVersionString(FORMAT_ROUND_SECS);
                    break;
                case MINUTE:
                    valueFormat = getIcuVersionString(FORMAT_ROUND_MINS);
                    break;
                case HOUR:
                    valueFormat = getIcuVersionString(FORMAT_ROUND_HOURS);
                    break;
                case DAY:
                    valueFormat = getIcuVersionString(FORMAT_ROUND_DAYS);
                    break;
                case WEEK:
                    valueFormat = getIcuVersionString(FORMAT_ROUND_WEEKS);
                    break;
                default:
                    // handled below
            }	
        }
    
        // A blank pattern counts as missing. Null makes getFormatted fall back to plain number
        // formatting.
        if ((valueFormat == null) || (valueFormat.trim().length() < 1)) {
            logger.log(Level.SEVERE, toString(), getFormattedString(MSG_NO_FORMAT, timeFormat));		
            valueFormat = null;
        }
        else {
            valueFormat = valueFormat.trim();
        }
    
        // The parser used by getParsed when no custom format applies. In a locale that uses a
        // decimal comma, it parses 1,5 as 1.5.
        parseFormat = NumberFormat.getInstance(getLocale());
    }

    /**
     * Callers read the pattern through this accessor rather than the field, because the accessor
     * triggers the one-time setup.
     */
    private String getValueFormat() {

        setValueFormats();
    
        return valueFormat;
    }

    /**
     * Maps the valueType text to a unit. Null, or text that Duration.Unit.toUnit rejects, gives
     * SECOND, the unit the cells are stored in, so the values show unconverted.
     */
    private Duration.Unit getTimeFormat(String s) {
    
        if (s == null) {
            return Duration.Unit.SECOND;
        }
    
        try {
            return Duration.Unit.toUnit(s);
        } catch (Exception e) {			
            logger.log(Level.SEVERE, getFormattedString(MSG_UNRECOGNIZED_FORMAT, s));	
            logger.log(Level.SEVERE, e.toString());	
            return Duration.Unit.SECOND;
        }
    }

    /**
     * Looks up a per-column setting in the solution context, first as tableId.columnId.name and
     * then as columnId.name, so an entry for one table wins over an entry shared by every table
     * with that column id. For table Orders, column wait and name valueType, it tries
     * Orders.wait.valueType and then wait.valueType. Returns null when no context was loaded or
     * when neither key is set.
     */
    private String getCustomProperty(String tableId, String columnId, String propertyName) {
    
        if (odmAppProperties != null) {
        
            // lookup by "tableId.columnId.propertyName" expression (preferred)
            String fqProperty = tableId + "." + columnId + "." + propertyName;
            String property = odmAppProperties.getProperty(fqProperty, null);
        
            if (property != null) {
                logger.log(logLevel, "Custom hook property: " + fqProperty + " = " + property);
                return property;
            }
        
            // lookup by "columnId.propertyName" expression (secondary)
            fqProperty = columnId + "." + propertyName;
            property = odmAppProperties.getProperty(fqProperty, null);
        
            if (property != null) {
                logger.log(logLevel, "Custom hook property: " + fqProperty + " = " + property);
                return property;
            }
        }
    
        return null;		
    }

    /**
     * The hook's own configured property wins; the solution context entries are consulted only
     * when that property is absent.
     */
    private String getHookProperty(String tableId, String columnId, String propertyName) {
    
        String property = getPropertiesAccessor().getProperty(propertyName);
    
        if (property != null) {
            return property;
        }
    
        // fall back to the solution context properties
        return getCustomProperty(tableId, columnId, propertyName);
    }

    /**
     * Reads the configuration into the fields that every other method relies on, so it must run
     * before any rendering or editing.
     */
    @Override
    public void init() throws Exception {

        // The solution context is fetched once for the life of the hook; a later init reuses it,
        // even when the result was null.
        if (!odmAppPropertiesLoaded) {

            odmAppPropertiesLoaded = true;
            odmAppProperties = SolutionContextProvider.getSolutionContext();
    
            if (odmAppProperties == null) {
                logger.log(logLevel, "No custom properties found");
            }		
        }
    
        tableId = getPropertiesAccessor().getProperty(CONFIG_TABLE_ID);
    
        String columnIdInTable = getPropertiesAccessor().getProperty(CONFIG_COLUMN_ID);
    
        // Both schema lookups use the same tableId. Later cell locations are compared against the
        // column index found here.
        columnIndex = getODMApplication().getSchemaCatalog().getTableSchema(tableId).getColumnIndex(columnIdInTable);
        isSingleRow = getODMApplication().getSchemaCatalog().getTableSchema(tableId).isSingleRow();
        // Each setting goes through getHookProperty, so the hook's own property overrides the
        // solution context.
        timeFormat = getTimeFormat(getHookProperty(tableId, columnIdInTable, CONFIG_VALUE_TYPE));

        String s = getHookProperty(tableId, columnIdInTable, CONFIG_ROUND_VALUE);		
        // Rounding stays on unless the trimmed setting equals false in any letter case; for
        // example, FALSE turns it off, while no or yes both keep it on.
        roundValue = true;
    
        if (s != null) {
            roundValue = !"false".equalsIgnoreCase(s.trim());
        }
    
        // A value that is not a number is logged and leaves maxFractionDigits as it was, which is
        // 0 at first. Zero or a negative number leaves the locale's digit count in place.
        s = getHookProperty(tableId, columnIdInTable, CONFIG_MAX_FRACTION_DIGITS);
    
        if ((s != null) && (s.trim().length() > 0)) {              
            try {
                maxFractionDigits = Integer.parseInt(s.trim());
            } catch (Exception e) {          
                logger.log(Level.SEVERE, getFormattedString(MSG_UNRECOGNIZED_FRACTION_DIGITS, s));
            }
        }

        s = getHookProperty(tableId, columnIdInTable, CONFIG_USE_FORMAT);
    
        // The match is on the prefix, so IlvDurationFormat, or ilvdurationformat followed by more
        // text, selects the format. Any other value leaves customFormat as it was.
        if ((s != null) && s.trim().toLowerCase().startsWith(IlvDurationFormat.class.getSimpleName().toLowerCase())) {
            customFormat = new IlvDurationFormat();
        }		

        // A single FINE trace of the resolved settings, which shows the effective value of each
        // setting whichever source supplied it.
        logger.log(logLevel,
            new StringBuilder()
           .append("Duration hook init: ")
           .append('[').append(CONFIG_TABLE_ID).append('=').append(tableId).append(']')
           .append('[').append(CONFIG_COLUMN_ID).append('=').append(columnIdInTable).append(']')
           .append('[').append(CONFIG_VALUE_TYPE).append('=').append(timeFormat).append(']')
           .append('[').append(CONFIG_ROUND_VALUE).append('=').append(roundValue).append(']')
           .append('[').append(CONFIG_MAX_FRACTION_DIGITS).append('=').append(maxFractionDigits).append(']')
           .append('[').append(CONFIG_USE_FORMAT).append('=').append(customFormat).append(']')
           .toString());
    }

    /**
     * Turns a value already in the display unit into text. It tries, in order, the custom duration
     * format, the rounding pattern and a locale number format. Any exception in these steps is
     * logged, and the value's Double.toString text is returned instead.
     */
    private String getFormatted(double value) {
    
        try {
            // The custom format receives the value after it has been divided into the display
            // unit; nothing here converts it back to seconds.
            if (customFormat instanceof IlvDurationFormat) {
                return ((IlvDurationFormat)customFormat).format(value);
            }
        
            if (roundValue) {
                // The pattern refers to its argument by name, so the value goes into a map under
                // FORMAT_NAME_VALUE and is passed to ICU's MessageFormat, which takes named
                // arguments from a map.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put(FORMAT_NAME_VALUE, Double.valueOf(value));
            
                String valueFormat = getValueFormat();
            
                if (valueFormat != null) {
                    try {
                        return MessageFormat.format(valueFormat, map);
                    }
                    catch (Exception e) {					
                        // A pattern that cannot be applied is logged together with the value and
                        // the pattern, and the plain number formatting below is used instead.
                        Object[] args = { value, valueFormat };
                        logger.log(Level.SEVERE, getFormattedString(MSG_PARSE_FAILED, args), e);
                    }
                }
            }
        
            // Fallback used when rounding is off, when no pattern exists or when applying the
            // pattern failed.
            NumberFormat numberFormat = NumberFormat.getInstance(getLocale());
        
            // limit the number of fraction (decimal) digits to display
            if (numberFormat instanceof DecimalFormat) {
                DecimalFormat df = (DecimalFormat)numberFormat;
            
                // For example, with maxFractionDigits 2 the value 1.23456 shows as 1.23 in an
                // English locale; with 0, the default of three digits gives 1.235.
                if (maxFractionDigits > 0) {
                    df.setMaximumFractionDigits(maxFractionDigits);
                }
            }		
            return numberFormat.format(value);
        }
        catch (Exception e) {
            logger.log(Level.SEVERE, toString(), e);	
            return Double.toString(value);
        }
    }

    /**
     * Parses cell text into a value in the display unit; the caller converts that value to
     * seconds.
     */
    private double getParsed(String text) throws ParseException {

        // Makes sure parseFormat exists before it is used below.
        setValueFormats();
    
        if (customFormat instanceof IlvDurationFormat) {
            try {
                // The duration is converted from milliseconds to seconds, then to the configured
                // unit. If parsing fails, it falls back to plain number parsing of the same text.
                return getValueFromOplTime(((IlvDurationFormat)customFormat).parse(text).getMillis() / ((double)1000));
            } catch (Exception e) {
                logger.log(Level.SEVERE, toString(), e);
            }		
        }
    
        try {
            // NumberFormat.parse stops at the first character it cannot use, so 12abc gives 12,
            // while text that does not start with a number throws ParseException.
            return parseFormat.parse(text).doubleValue();
        } catch (Exception e) {
            logger.log(Level.SEVERE, toString(), e);	
            // Text that is no number is refused, so the cell keeps its value.
            throw e;
        }
    }
	
    /**
     * Converts seconds into the display unit by division; for example, 5400 seconds gives 1.5 in
     * HOUR and 90 in MINUTE. SECOND, and any other unit, returns the input.
     */
    private double getValueFromOplTime(double oplTime) {
        double result;
        switch (timeFormat) {
            case MINUTE:
                result = oplTime/60;
                break;
            case HOUR:
                result = oplTime/3600;
                break;
            case DAY:
                result = oplTime/86400; // 1 day = 86400 OPL seconds
                break;
            case WEEK:
                result = oplTime/604800;
                break;
            default:
                result = oplTime;
        }
        return result;
    }

    /**
     * Inverse of getValueFromOplTime: multiplies a display value back into seconds, so 1.5 in HOUR
     * gives 5400.0.
     */
    private double getOplTimeFromValue(Number value) {
        double result;
        switch (timeFormat) {
            case MINUTE:
                result = value.doubleValue()*60;
                break;
            case HOUR:
                result = value.doubleValue()*3600;
                break;
            case DAY:
                result = value.doubleValue()*86400; // 1 day = 86400 OPL seconds
                break;
            case WEEK:
                result = value.doubleValue()*604800;
                break;
            default:
                result = value.doubleValue();
        }
        return result;
    }

    /**
     * Text for a cell of the configured column, in the display unit, or null for any other cell. A
     * cell value that is not an Integer is cast to Double.
     */
    public String getDataAsString(IloTableCellData cellData) throws Exception {
    
        if (cellData.getDataLocation() == null) {
            return null;
        }
    
        if (  (!cellData.getDataLocation().getTable().equals(tableId)) 
                || (cellData.getDataLocation().getColIndex() != columnIndex)) {
            return null;
        }
    
        double doubleValue;
    
        // Integer columns hold whole seconds and other columns hold a double; both become a double
        // before the division into the unit.
        if (cellData.getCellValue() instanceof Integer) {
            doubleValue = ((Integer)cellData.getCellValue()).intValue();
        }
        else {
            doubleValue = ((Double)cellData.getCellValue()).doubleValue();
        }
    
        String value = getFormatted(getValueFromOplTime(doubleValue));
        logger.log(logLevel, "Formatted " + doubleValue + " as "  + value);	
        return value;	
    }

    /**
     * Parses edited text given in the display unit and returns seconds, boxed as the column's
     * declared type; null for any other cell. A ParseException from getParsed reaches the caller.
     */
    public Serializable getStringAsData(IloTableCellData cellData, String text) throws Exception {
    
        if (cellData.getDataLocation() == null) {			
            return null;
        }
    
        if ((!cellData.getDataLocation().getTable().equals(tableId)) 
                || (cellData.getDataLocation().getColIndex() != columnIndex)) {
            return null;
        }
    
        Number value;
        IloDataType typeClass = getODMApplication().getSchemaCatalog().getTableSchema(cellData.getDataLocation().getTable()).
                                                    getColumnAtIndex(cellData.getDataLocation().getColIndex()).getDataType();	
        // The int cast truncates toward zero; for example, 2.5 in MINUTE gives 150, while 0.01 in
        // MINUTE gives 0.6 seconds and stores 0.
        if (typeClass == IloDataType.INTEGER) {
            value = new Integer((int)getOplTimeFromValue(Double.valueOf(getParsed(text))));
        } else {
            value = new Double(getOplTimeFromValue(Double.valueOf(getParsed(text))));
        }
    
        logger.log(logLevel, "Converted " + text + " to "  + value);
        return value;
    }
	
    /**
     * Finds the value in the same column of the comparison manager's reference scenario. A
     * single-row table uses the reference table's first row; any other table uses the row with the
     * current row's key. Returns null when no row matches.
     */
    private Serializable getReferenceValue(IloTableCellData cellData) {

        IloScenario currentScen = getODMApplication().getCurrentScenario();
        IloTable refTable;
    
        IloRow curRow = cellData.getDataLocation().getRow(currentScen);
    
        // The reference scenario is cast to a table container, and the table is looked up by the
        // current row's schema id.
        refTable =  ((IloTableContainer)getODMApplication().getComparisonManager().getReferenceScenario())
                .getTable(curRow.getTableSchema().getId());
    
        IloRow refRow = null;
    
        try {
            if (curRow.getTableSchema().isSingleRow()) {
                if (refTable.getRows().iterator().hasNext()) {
                    refRow =  (IloRow)refTable.getRows().iterator().next();
                }
            } else {
                refRow = refTable.getRowAtKey(curRow.getRowKey());
            }

        } catch (IloDuplicateRowException e) {
            // When the key matches several rows, the first of the duplicates is used.
            refRow = (IloRow)e.getDuplicates().iterator().next();
        }
    
        if (refRow == null) {
            return null;
        }
    
        return refRow.getValue(cellData.getDataLocation().getColIndex());
    }

    /**
     * Shows the current text and the reference text in one label. When they are equal, the label
     * shows the current text on the usual background. When they differ, it shows the current text
     * followed by the reference in brackets on the legend's difference color; for example, 1.5 and
     * 2 give 1.5 (2 ).
     */
    private void updateLabel(JLabel valueLabel, String value1, String value2, boolean isSelected, IloTableCellData cellData) {
    
        if ((value1 == null) && (value2 == null) || (value1.equals(value2))) {
            updateLabel(valueLabel, value1,
                isSelected ? getTableInteractor().getSelectionBackground() :
                  !cellData.isIndexCell() ? getTableInteractor().getBackground() :
                    getODMApplication().getLegendManager().getKeyBackground(), isSelected);
            return;
        }
    
        String val = "";		
        if (value1 != null) {
            val += value1;
        }
        val += " (" + (value2 == null ? " " : value2) + " )";    
        Color baseColor = getODMApplication().getLegendManager().getDifferentBackground();
        Color selectColor = getTableInteractor().getSelectionBackground();
        // The selected difference color keeps only the bits that both colors share in each
        // channel, with an alpha of 200; for example, red channels of 255 and 51 give 51.
        Color selectSomeColor = new Color(baseColor.getRed()&selectColor.getRed(), baseColor.getGreen()&selectColor.getGreen(), baseColor.getBlue()&selectColor.getBlue(), 200);
        updateLabel(valueLabel, val, isSelected ? selectSomeColor : baseColor, isSelected);
    }

    /**
     * Applies only the chosen background and the text; updateRendererComponent has already set the
     * foreground, font and alignment.
     */
    private void updateLabel(JLabel valueLabel, String value, Color baseColor, boolean isSelected) {
        valueLabel.setBackground(baseColor);
        valueLabel.setText(value);
    }

    /**
     * Returns the shared label filled with the formatted cell value, or the given component
     * untouched for cells the hook skips. When the comparison manager shows differences, the
     * reference value is formatted next to the current one through updateLabel.
     */
    public Component updateRendererComponent(Component comp, IloTableCellData cellData,
          boolean isSelected, boolean hasFocus, java.text.MessageFormat formatter, Serializable referenceValue) {
        if (cellData.getDataLocation() == null) {
            return comp;
        }
    
        // do not process data outside of the designated table and column
        if ((!cellData.getDataLocation().getTable().equals(tableId)) 
                || (cellData.getDataLocation().getColIndex() != columnIndex)) {
            return comp;
        }

        // do not process index for a single-row table		
        if ((cellData.isIndexCell())&&(isSingleRow)) {
            return comp;
        }
    
        // The label must be opaque for its background color to be painted.
        renderingLabel.setOpaque(true);
        renderingLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        // The background is the selection color when the cell is selected, the table background
        // for value cells and the legend's key background for index cells.
        renderingLabel.setBackground(isSelected ? getTableInteractor().getSelectionBackground() :
                   !cellData.isIndexCell() ? getTableInteractor().getBackground() : 
                     getODMApplication().getLegendManager().getKeyBackground());
        renderingLabel.setForeground(isSelected ? getTableInteractor().getSelectionForeground() : 
                     getTableInteractor().getForeground());		
        renderingLabel.setFont(getTableInteractor().getFont());
    
        if (cellData.getCellValue() != null) {
            // refDoubleValue starts at 0 only to satisfy definite assignment; it is set before it
            // is used.
            double doubleValue, refDoubleValue = 0;

            if (cellData.getCellValue() instanceof Integer){
                doubleValue= ((Integer)cellData.getCellValue()).intValue();		
            } else  {
                doubleValue= ((Double)cellData.getCellValue()).doubleValue();
            }

            doubleValue = getValueFromOplTime(doubleValue);

            if (getODMApplication().getComparisonManager().shouldShowDifferences()) {
                Serializable refValue = getReferenceValue(cellData);
                if (refValue != null) {					
                    // A reference value held as text cannot be converted, so the literal ERROR is
                    // shown as the reference.
                    if (refValue instanceof String) {
                        updateLabel(renderingLabel, getFormatted(doubleValue), "ERROR", isSelected, cellData);
                    } else {
                        if (refValue instanceof Integer){
                            refDoubleValue= ((Integer)refValue).intValue();		
                        } else  {
                            refDoubleValue= ((Double)refValue).doubleValue();
                        }
                        refDoubleValue = getValueFromOplTime(refDoubleValue);
                        updateLabel(renderingLabel, getFormatted(doubleValue), getFormatted(refDoubleValue), isSelected, cellData);
                    }
                } else {
                    // With no reference row, the empty reference text differs from any non-empty
                    // current text, so 1.5 shows as 1.5 ( ) on the difference color.
                    updateLabel(renderingLabel, getFormatted(doubleValue), "", isSelected, cellData);
                }
            } else {
                renderingLabel.setText(getFormatted(doubleValue));
            }
        
        } else {
            // An empty current cell still shows the reference value when differences are on; a
            // reference of 2 shows as (2 ) on the difference color.
            if (getODMApplication().getComparisonManager().shouldShowDifferences()) {
                Serializable refValue = getReferenceValue(cellData);
                if (refValue != null) {
                    double doubleValue = 0;

                    if (refValue instanceof Integer){
                        doubleValue= ((Integer)refValue).intValue();		
                    } else {
                        doubleValue= ((Double)refValue).doubleValue();
                    }

                    doubleValue = getValueFromOplTime(doubleValue);

                    updateLabel(renderingLabel, "", getFormatted(doubleValue), isSelected, cellData);
                } else {
                    // Both texts are empty and compare equal, so the cell shows empty on the
                    // normal background.
                    updateLabel(renderingLabel, "", "", isSelected, cellData);
                }
            } else {
                renderingLabel.setText("");
            }
        }
    
        return renderingLabel;		
    }

    /**
     * Builds the editor for the configured column: the shared text field and a button that opens
     * the spinner dialog, both in a new panel. It also installs the table editor that turns the
     * field text into the stored value.
     */
    @Override
    public Component updateEditorComponent(Component comp, IloTableCellData cellData, boolean isSelected, IloTableEditorHolder editorHolder) 
    {
        if (cellData.getDataLocation() == null) {			
            return comp;
        }
    
        if ((!cellData.getDataLocation().getTable().equals(tableId)) 
                || (cellData.getDataLocation().getColIndex() != columnIndex)) {
            return comp;
        }

        final IloDataType typeClass = getODMApplication().getSchemaCatalog().getTableSchema(cellData.getDataLocation().getTable()).
                                                    getColumnAtIndex(cellData.getDataLocation().getColIndex()).getDataType();	
    
        valueTextField.setFont(getTableInteractor().getFont());
        valueTextField.setHorizontalAlignment(SwingConstants.RIGHT);
    
        // The editor reads the raw field text, not the locale parser. It accepts only plain Java
        // number syntax in the configured unit and returns null on empty text; invalid text is
        // refused. In INTEGER columns, the converted seconds are truncated to a whole number.
        editorHolder.setEditor(new IloTableEditor() {
        
            public Object getCellEditorValue() {
                try {					
                    // Blank text clears the cell by returning null.
                    if (valueTextField.getText().trim().equals("")) {
                        return null;					
                    }
                
                    if (typeClass== IloDataType.INTEGER){
                        return new Integer((int)getOplTimeFromValue(Double.valueOf(Double.parseDouble(valueTextField.getText()))));
                    } else {
                        return new Double(getOplTimeFromValue(Double.valueOf(Double.parseDouble(valueTextField.getText()))));
                    }

                } catch (Exception e) {
                    logger.log(Level.SEVERE, toString(), e);
                    return null;
                }
            }
        
            public boolean stopCellEditing() {
                // Editing may stop on blank text or on text that converts; for other text
                // getCellEditorValue returns null and editing goes on.
                return valueTextField.getText().trim().equals("") || getCellEditorValue() != null;
            }
        
            // Cancelling keeps no state of its own; the next updateEditorComponent call refills
            // the shared field.
            public void cancelCellEditing() {
            }
        
            public boolean shouldSelectCell(EventObject e) {
                return true;
            }
        });
    
        // Every call adds another document and mouse listener to the shared text field; the key
        // listener replaces the previous one.
        if (valueKeyListener != null) {
            valueTextField.removeKeyListener(valueKeyListener);
        }
        valueKeyListener = new KeyListener() {
		
            public void keyPressed(KeyEvent keyEvent) {
                // Enter stops editing only for blank text or for text that isValidValue accepts,
                // so invalid input leaves the editor open.
                if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
                    try {
                        // With rounding on, only whole numbers pass, so 12.5 keeps the editor
                        // open.
                        if ((valueTextField.getText().trim().equals("")) || (isValidValue(valueTextField.getText()))) {
                            getTableInteractor().stopCellEditing();
                        }
                    }
                    catch (Exception e) {
                        logger.log(Level.SEVERE, toString(), keyEvent);
                    }
                    return;
                }			
			
                // Escape cancels through the table interactor, which leaves the stored value
                // unchanged.
                if (keyEvent.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    try {
                        getTableInteractor().cancelCellEditing();
                    }
                    catch (Exception e) {
                        logger.log(Level.SEVERE, toString(), keyEvent);
                    }
                    return;
                }
            }
		
            public void keyReleased(KeyEvent keyEvent) {
            }	
		
            public void keyTyped(KeyEvent keyEvent) {
            }		
        };
        valueTextField.addKeyListener(valueKeyListener);
    
        valueTextField.getDocument().addDocumentListener(new DocumentListener() {
		
            // A red line border marks invalid text, and a valid value removes the border.
            Border _redBorder = BorderFactory.createLineBorder(Color.RED);
		
            private void updateBorder() {
                // Blank text also fails isValidValue, so an empty field gets the red border even
                // though Enter accepts it.
                if (isValidValue(valueTextField.getText())) {
                    valueTextField.setBorder(null);
                }
                else {
                    valueTextField.setBorder(_redBorder);
                }
            }
		
            public void changedUpdate(DocumentEvent e) {
                updateBorder();
            }

            public void insertUpdate(DocumentEvent e) {
                updateBorder();
            }

            public void removeUpdate(DocumentEvent e) {
                updateBorder();
            }
        });

        valueTextField.addMouseListener(new MouseListener() {
            
            public void mouseClicked(MouseEvent e) {
            }

            public void mouseEntered(MouseEvent e) {
            }

            public void mouseExited(MouseEvent e) {
            }

            // A double click selects all the text; a single press clears any selection.
            public void mousePressed(MouseEvent e) {
                if (e.getClickCount() >= 2) {
                    valueTextField.selectAll();
                }
                else {
                    valueTextField.select(0,0);
                }
            }

            public void mouseReleased(MouseEvent e) {
            }
        });
    
        // Fills the field in the display unit. With rounding, the text is a whole number: 5400
        // seconds in HOUR gives 2, because Math.round(1.5) rounds up. Without rounding it gives
        // 1.5.
        if (cellData.getCellValue() != null) {			
            double doubleValue;
            if (cellData.getCellValue() instanceof Integer){
                doubleValue= ((Integer)cellData.getCellValue()).intValue();		
            } else  {
                doubleValue= ((Double)cellData.getCellValue()).doubleValue();
            }

            doubleValue = getValueFromOplTime(doubleValue);
            if (roundValue) {
                valueTextField.setText(Long.toString(Math.round(doubleValue)));
            }
            else {
                valueTextField.setText(Double.toString(doubleValue));
            }
        }
        else {
            valueTextField.setText("");
        }
    
        // A new button and a new panel are built on every call, while the text field is shared.
        JButton editorButton = new JButton(getString(EDITOR_BUTTON_TITLE));
        editorButton.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4));
    
        editorButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                (new EditorDialog(getTableInteractor().getFrame(), getResourceBundleProxy()) {		
					
                    // Gives the dialog its starting value from the field text, in the display
                    // unit; blank or unparsable text gives 0.
                    public double getValue() {
                    
                        String s = valueTextField.getText();
					
                        if ((s == null) || (s.trim().length() < 1)) {
                            return 0.0;
                        }					
                    
                        try {
                            if (roundValue) {
                                // With rounding on, 2.6 becomes 3.
                                return Math.round(Double.parseDouble(s.trim()));
                            }
                            else {
                                return Double.parseDouble(s.trim());
                            }
                        }
                        catch (Exception e) {
                            logger.log(Level.SEVERE, toString(), e);
                            return 0.0;
                        }
                    }				
				
                    // Called by the dialog's OK button with a value in the display unit. It writes
                    // the value to the field and, if the text is valid, commits the edit and
                    // selects the cell again.
                    public void setValue(double value) {
                    
                        String s = null;
                    
                        // Rounding to a long before writing keeps the text acceptable to the
                        // Long.parseLong check in isValidValue.
                        if (roundValue) {
                            s = Long.toString(Math.round(value));
                        }
                        else {
                            s = Double.toString(value);
                        }
					
                        valueTextField.setText(s);
					
                        try {
						
                            if ((valueTextField.getText().trim().equals("")) || (isValidValue(valueTextField.getText()))) 
                            {
                                getTableInteractor().stopCellEditing();			
                                // reselect the edited cell
                                getTableInteractor().selectCell(cellData);
                            }
                        }
                        catch (Exception e) {
                            logger.log(Level.SEVERE, toString(), e);
                        }
                    }
                }).show(null);
            }  
        });
    
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.add(valueTextField, BorderLayout.CENTER);
        panel.add(editorButton, BorderLayout.WEST);
    
        return panel;
    }

    /**
     * Checks text against the current rounding mode: with rounding on, it must be a whole number
     * that Long.parseLong accepts; with rounding off, any text that Double.parseDouble accepts.
     */
    private boolean isValidValue(String valueString) {
        try {
            if (roundValue) {
                Long.parseLong(valueString);
            } else {
                Double.parseDouble(valueString);
            }
            return true;
        }
        catch (Exception e) {
            return false;
        }
    }

    /**
     * Adapts the application's resource provider to a ResourceBundle. The bundle is created once
     * and shared by this hook and every editor dialog. Each lookup asks the provider at call time,
     * so a provider that appears later is still used.
     */
    private ResourceBundle getResourceBundleProxy() {

        if (resourcesProxy == null) {		
            resourcesProxy = new ResourceBundle() {	
			
                public Object handleGetObject(String key) {

                    IloResourceProvider resourceProvider = TableDurationHook.this.getODMApplication().getResourceProvider();
				
                    // Without a provider, the key itself serves as the text.
                    if ((key == null) || (resourceProvider == null)) {
                        return key;
                    }
				
                    return resourceProvider.getFormattedString(key, null);
                }
			
                public Enumeration<String> getKeys() {
                    // not implemented
                    return null;
                }
            };		
        }
	
        return resourcesProxy;
    }

    /**
     * Declares durationhook as the resource file that holds this hook's keys.
     */
    public String[] getResourceFiles() {
        return new String[] { "durationhook" };
    }

    /**
     * Creates one dialog spinner. With useDefaults it is unbounded; otherwise it runs from 0 up to
     * the unit's carry limit, such as 59 minutes or 23 hours. The spinner of the largest shown
     * unit, and WEEK, have no upper bound; for example, with HOUR as max, hours go up to
     * Integer.MAX_VALUE while minutes stop at 59.
     */
    private static JSpinner createSpinner(Duration.Unit unit, Duration.Unit max, long value, boolean useDefaults) {

        SpinnerNumberModel numberModel = null;
    
        if (useDefaults) {
            // unbounded default model
            numberModel = new SpinnerNumberModel();		
        }
        else {		
            switch (unit) {
                case SECOND:
                    // A seconds spinner is unbounded only when seconds are also the display unit.
                    numberModel = new SpinnerNumberModel((int)value, 0, (unit == max) ? Integer.MAX_VALUE:59, 1); 
                    break;
                case MINUTE:
                    numberModel = new SpinnerNumberModel((int)value, 0, (unit == max) ? Integer.MAX_VALUE:59, 1); 
                    break;		
                case HOUR:
                    numberModel = new SpinnerNumberModel((int)value, 0, (unit == max) ? Integer.MAX_VALUE:23, 1); 
                    break;		
                case DAY:
                    numberModel = new SpinnerNumberModel((int)value, 0, (unit == max) ? Integer.MAX_VALUE:6, 1); 
                    break;		
                case WEEK:
                    numberModel = new SpinnerNumberModel((int)value, 0, Integer.MAX_VALUE, 1); 
                    break;			
                default:
                    // handled below
            }
        }

        JSpinner result = new JSpinner(numberModel);
    
        // setValue is given a boxed Long for the unbounded model and an Integer for the bounded
        // models. getSpinnerValue and handleStateChanged therefore read the value only through Number.
        result.setValue(useDefaults ? (Number)Long.valueOf(value) : (Number)Integer.valueOf((int)value));
    
        return result;	
    }

    /**
     * Dialog that edits the cell's duration with spinners. The subclass supplies the starting
     * value through getValue and receives the result through setValue. With rounding, a single
     * spinner in the display unit drives value. Without rounding, the duration is split into the
     * display unit and each smaller unit and then recombined by getFinalValue.
     */
    private abstract class EditorDialog {
	
        /**
         * Padding in pixels around each spinner and around the whole editor.
         */
        private static final int BORDER = 2;
        private static final int MARGIN = 2;
	
        private final JFrame owner;
        private final ResourceBundle resources;
	
        /**
         * value holds the single-spinner result in rounding mode; show sets it from getValue, and
         * handleStateChanged updates it.
         */
        private double value;
        /**
         * createEditor creates all five spinners each time, including those that are not shown,
         * and those hold 0, so getSpinner and getFinalValue never see null after that call.
         */
        private JSpinner secsSpinner, minsSpinner, hoursSpinner, daysSpinner, weeksSpinner;
	
        public EditorDialog(JFrame owner, ResourceBundle resources) {
            this.owner = owner;
            this.resources = resources;
            // define the value as an invalid duration value
            value = -1.0;
        }

        // must be implemented by subclass
        public abstract double getValue();		
	
        // must be implemented by subclass
        public abstract void setValue(double value);
	
        /**
         * Same fallback as the hook's getString, but it reads the bundle passed to this dialog.
         */
        private String getString(String key) {
        
            try {
                return resources.getString(key);
            }
            catch (Exception e) {
                logger.log(Level.SEVERE, toString(), e);
                return key;
            }
        }
	
        /**
         * Title for a unit's spinner border; any unit other than the four listed uses the seconds
         * label.
         */
        private String getEditLabel(Duration.Unit unit) {
        
            switch (unit) {
			
                case MINUTE:
                    return getString(EDITOR_DIALOG_EDIT_LABEL_MINS);
			
                case HOUR:		
                    return getString(EDITOR_DIALOG_EDIT_LABEL_HOURS);
			
                case DAY:		
                    return getString(EDITOR_DIALOG_EDIT_LABEL_DAYS);
			
                case WEEK:		
                    return getString(EDITOR_DIALOG_EDIT_LABEL_WEEKS);
			
                default:
                    return getString(EDITOR_DIALOG_EDIT_LABEL_SECS);
            }
        }	

        /**
         * Applies the shared width and adds a listener that passes this spinner's unit to
         * handleStateChanged on every change.
         */
        private JSpinner newSpinner(final Duration.Unit unit, Duration.Unit max, long value, boolean useDefaults) {
        
            JSpinner s = createSpinner(unit, max, value, useDefaults);
        
            s.setPreferredSize(SPINNER_WIDTH);
            s.setMinimumSize(SPINNER_WIDTH);		
        
            s.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    handleStateChanged(unit);
                }
            });
        
            return s;
        }	

        private JSpinner getSpinner(Duration.Unit unit) {
		
            switch (unit) {
                case MINUTE:
                    return minsSpinner;		
                case HOUR:
                    return hoursSpinner;		
                case DAY:
                    return daysSpinner;		
                case WEEK:
                    return weeksSpinner;
                default:
                    return secsSpinner;
            }	
        }
	
        /**
         * Reads a spinner as an int through Number, since bounded models hold an Integer and
         * unbounded ones a Long; any other type counts as 0.
         */
        private int getSpinnerValue(Duration.Unit unit) {
		
            Object value = getSpinner(unit).getValue();
		
            if (value instanceof Number) {
                return ((Number)value).intValue();
            }
		
            return 0;
        }	
	
        private JPanel wrapSpinner(Duration.Unit unit) {
	
            JSpinner spinner = getSpinner(unit);
		
            JPanel result = new JPanel();
            result.setBorder(
                BorderFactory.createCompoundBorder(
                    BorderFactory.createTitledBorder(getEditLabel(unit)),
                    BorderFactory.createEmptyBorder(BORDER, BORDER, BORDER, BORDER)));
		
            result.setLayout(new BorderLayout());		
            result.add(BorderLayout.CENTER, spinner);
		
            return result;
        }
	
        /**
         * Builds the row of spinners. The starting value from getValue is either placed whole in
         * the display unit's spinner, or converted to seconds and split across the units first.
         */
        private JPanel createEditor() {
        
            JPanel result = new JPanel();		
            result.setBorder(BorderFactory.createEmptyBorder(MARGIN, MARGIN, MARGIN, MARGIN));
        
            result.setLayout(new GridBagLayout());
		
            GridBagConstraints c = new GridBagConstraints();
            // Spinners are laid out left to right in a single row, and each one grows
            // horizontally.
            c.ipadx = 4;		
            c.anchor = GridBagConstraints.PAGE_START;
            c.insets = new Insets(BORDER, BORDER, BORDER, BORDER);
            c.fill = GridBagConstraints.HORIZONTAL;
            c.gridx = 0;
            c.gridy = 0;		
            c.weightx = 1.0;
        
            long durationSecs = 0;
            long secs = 0;
            long mins = 0;
            long hours = 0;
            long days = 0;
            long weeks = 0;
		
            double value = getValue();
		
            // With rounding, only the display unit's variable gets the rounded value, and the
            // others stay 0.
            if (roundValue) {			
                switch (timeFormat) {
                    case SECOND:
                        secs = Math.round(value);
                        break;
                    case MINUTE:
                        mins = Math.round(value);
                        break;
                    case HOUR:
                        hours = Math.round(value);
                        break;
                    case DAY:
                        days = Math.round(value);
                        break;
                    case WEEK:
                        weeks = Math.round(value);
                        break;
                    default:
                        break;
                }			
            }
            else {
                // Example of a split for DAY: 1.5 days is 129600 seconds, which gives 1 day with
                // 43200 seconds left, then 12 hours, 0 minutes and 0 seconds. Units above the
                // display unit are not used, so in HOUR 90000 seconds become 25 hours.
                durationSecs = Math.round(getOplTimeFromValue(Double.valueOf(value)));			
			
                if (timeFormat.equals(Duration.Unit.WEEK)) {
                    weeks = durationSecs / 604800;
                    // compute the remaining seconds
                    durationSecs -= (weeks*7*24*60*60);
                }
			
                if ((timeFormat.equals(Duration.Unit.WEEK) ) || (timeFormat.equals(Duration.Unit.DAY))) {
                    days = durationSecs / 86400;
                    // compute the remaining seconds
                    durationSecs -= (days*24*60*60);
                }
			
                if ((timeFormat.equals(Duration.Unit.WEEK) ) || (timeFormat.equals(Duration.Unit.DAY)) || (timeFormat.equals(Duration.Unit.HOUR))) {
                    hours = durationSecs / 3600;
                    // compute the remaining seconds
                    durationSecs -= (hours*60*60); 
                }			
		
                if ((timeFormat.equals(Duration.Unit.WEEK) ) || (timeFormat.equals(Duration.Unit.DAY)) || (timeFormat.equals(Duration.Unit.HOUR))|| 
                    (timeFormat.equals(Duration.Unit.MINUTE))) {
                    mins = durationSecs / 60;
                    // compute the remaining seconds
                    durationSecs -= (mins*60); 
                }
                secs = durationSecs;		
            }
		
            // timeFormat is passed as max, so the display unit's own spinner accepts any count
            // while smaller units are capped at their carry limit. With rounding, every spinner is
            // unbounded.
            secsSpinner = newSpinner(Duration.Unit.SECOND , timeFormat, secs, roundValue);
            minsSpinner = newSpinner(Duration.Unit.MINUTE , timeFormat, mins, roundValue);
            hoursSpinner = newSpinner(Duration.Unit.HOUR , timeFormat, hours, roundValue);
            daysSpinner = newSpinner(Duration.Unit.DAY , timeFormat, days, roundValue);
            weeksSpinner = newSpinner(Duration.Unit.WEEK , timeFormat, weeks, roundValue);		
		
            // With rounding, only the display unit's spinner is shown; otherwise that spinner and
            // every smaller unit are shown, largest first.
            if (roundValue) {
                result.add(wrapSpinner(timeFormat), c);
            } else {
                switch (timeFormat) {
                    case SECOND:		
                        result.add(wrapSpinner(Duration.Unit.SECOND), c);			
                        break;			
                    case MINUTE:		
                        result.add(wrapSpinner(Duration.Unit.MINUTE), c);
                        c.gridx++;
                        result.add(wrapSpinner(Duration.Unit.SECOND), c);		
                        break;
                    case HOUR:
                        result.add(wrapSpinner(Duration.Unit.HOUR), c);
                        c.gridx++;
                        result.add(wrapSpinner(Duration.Unit.MINUTE), c);		
                        c.gridx++;
                        result.add(wrapSpinner(Duration.Unit.SECOND), c);					
                        break;			
                    case DAY:
                        result.add(wrapSpinner(Duration.Unit.DAY), c);
                        c.gridx++;
                        result.add(wrapSpinner(Duration.Unit.HOUR), c);
                        c.gridx++;
                        result.add(wrapSpinner(Duration.Unit.MINUTE), c);		
                        c.gridx++;
                        result.add(wrapSpinner(Duration.Unit.SECOND), c);		
                        break;			
                    case WEEK:
                        result.add(wrapSpinner(Duration.Unit.WEEK), c);		
                        c.gridx++;
                        result.add(wrapSpinner(Duration.Unit.DAY), c);
                        c.gridx++;
                        result.add(wrapSpinner(Duration.Unit.HOUR), c);
                        c.gridx++;
                        result.add(wrapSpinner(Duration.Unit.MINUTE), c);		
                        c.gridx++;
                        result.add(wrapSpinner(Duration.Unit.SECOND), c);		
                        break;			
                    default:
                        // do not alter editor content if the format was not recognized
                }
            }		
		
            return result;
        }	

        /**
         * Keeps value in step with a spinner change by reading the changed unit's spinner. In
         * rounding mode only the display unit's spinner is shown, so value follows that single
         * spinner.
         */
        private void handleStateChanged(Duration.Unit unit) {
        
            try {
		
                Object value = getSpinner(unit).getValue();
			
                if (value instanceof Number) {			
                    Number n = (Number)value;

                    if (roundValue) {
                        TableDurationHook.EditorDialog.this.value = java.lang.Math.round(n.doubleValue());
                    }
                    else {
                        TableDurationHook.EditorDialog.this.value = n.doubleValue();
                    }
                }
                else {
                    // A spinner value that is not a number is logged through the catch below and
                    // leaves value unchanged.
                    throw new IllegalArgumentException(getFormattedString(MSG_BAD_TYPE, value.getClass().getName()));
                }
			
            } catch (Exception e) {
                logger.log(Level.SEVERE, toString(), e);
            }
        }	
    
        /**
         * Result in the display unit. With rounding, it is the tracked value. Without rounding,
         * the five spinners are summed into seconds and divided back, so 1 hour and 30 minutes in
         * HOUR gives 5400/3600 = 1.5.
         */
        private double getFinalValue() {
        
            if (roundValue) {
                return value;
            }
        
            double result = getSpinnerValue(Duration.Unit.SECOND) +
                 getSpinnerValue(Duration.Unit.MINUTE) * 60 + 
                 getSpinnerValue(Duration.Unit.HOUR) * 60*60 +
                 getSpinnerValue(Duration.Unit.DAY) * 24*60*60 + 
                 getSpinnerValue(Duration.Unit.WEEK) * 7*24*60*60;	
		
            switch (timeFormat) {
                case MINUTE:
                    return result/60;
                case HOUR:
                    return result/3600;
                case DAY:
                    return result/86400;
                case WEEK:
                    return result/604800;
                default:
                    return result;		
            }
        }
	
        /**
         * Builds a document-modal dialog with the editor in the center and OK and Cancel below it.
         * Closing through the window frame disposes the dialog without calling setValue or
         * cancelling the cell edit.
         */
        private JDialog createDialog() {
        
            // This static switch applies to every JDialog created afterwards in the JVM, not only
            // to this one.
            JDialog.setDefaultLookAndFeelDecorated(true);	
            final JDialog dialog = new JDialog(owner, getString(EDITOR_DIALOG_TITLE), Dialog.ModalityType.DOCUMENT_MODAL);
        
            Container contentPane = dialog.getContentPane();
        
            contentPane.setLayout(new BorderLayout());
            contentPane.add(BorderLayout.CENTER, createEditor());
		
            JPanel panel = new JPanel();
            panel.setLayout(new FlowLayout());

            JButton ok = new JButton(getString(EDITOR_DIALOG_BUTTON_OK));
            ok.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // set the editor value as the final value 
                    setValue(getFinalValue());			
                    dialog.dispose();
                }
            });
		
            panel.add(ok);		

            JButton cancel = new JButton(getString(EDITOR_DIALOG_BUTTON_CANCEL));		
            cancel.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {				
                    // Cancel also ends the table's cell edit, which discards the field text.
                    getTableInteractor().cancelCellEditing();
                    dialog.dispose();
                }
            });		

            panel.add(cancel);		
            contentPane.add(BorderLayout.SOUTH, panel);		
		
            dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);		
            dialog.validate();
            dialog.pack();
		
            return dialog;		
        }	

        /**
         * Sets value, builds the dialog and places its corner at pos, or at the mouse pointer when
         * pos is null. Because the dialog is modal, setVisible does not return until the dialog
         * closes.
         */
        public void show(Point pos) {			
            value = getValue();			
            JDialog dialog = createDialog();
            if (pos == null) {
                pos = MouseInfo.getPointerInfo().getLocation();
            }
            if (pos != null) {
                dialog.setLocation(pos);			
            }
            dialog.setVisible(true);
        }	
    }

}
