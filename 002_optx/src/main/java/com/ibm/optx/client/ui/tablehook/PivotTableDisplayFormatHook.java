/*
 * Applies a formatter chosen by class name in the view configuration to the header values of one
 * pivot-table field. init reads the field id, a class name and a pattern. It loads the class by
 * reflection, builds it through its public no-argument constructor, casts it to the shared Format
 * type and gives it the pattern. The row and column header callbacks route matching headers
 * through convertComponentContentToString, which writes the formatter's output into the renderer;
 * data cells go straight to the base hook. A failure in loading the class, finding the constructor
 * or creating the instance is logged and leaves the formatter null, which turns conversion off.
 */
package com.ibm.optx.client.ui.tablehook;

import com.ibm.icu.text.MessageFormat;
import com.ibm.optx.shared.utils.format.Format;

import ilog.odm.studio.views.hook.IloPivotTableCellData;
import ilog.odm.studio.views.hook.IloPivotTableViewHook;
import ilog.odm.viewconfig.IloPropertiesAccessor;

import java.awt.Component;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class PivotTableDisplayFormatHook extends IloPivotTableViewHook
{

    /**
     * Logger named after the runtime class; init logs setup failures to it, and it is also handed
     * to the formatter on every format call.
     */
    private Logger log = Logger.getLogger(getClass().getName());

    /**
     * Public property keys naming the field to convert, the formatter class and the pattern given
     * to it.
     */
    public static final String FIELD_DISPLAY_ID = "fieldDisplayId";
    public static final String CLASS_NAME_ID = "classNameId";
    public static final String DISPLAY_PATTERN_ID = "displayPatternId";

    // The configuration parameters of the hook.
    private String fieldDisplay = null;
    private String javaClassName = null;
    private String displayPattern = null;

    /**
     * Set only when Class.forName succeeds; while null, the constructor lookup is skipped.
     */
    private Class<?> javaClass = null;
    /**
     * Assigned as soon as the instance is created, so it stays non-null even if setPattern then
     * throws; null means every header keeps its existing text.
     */
    private Format formatter = null;

    public void init() throws Exception
    {
        IloPropertiesAccessor pa = this.getPropertiesAccessor();
        this.fieldDisplay = pa.getProperty(FIELD_DISPLAY_ID);

        this.javaClassName = pa.getProperty(CLASS_NAME_ID);
        this.displayPattern = pa.getProperty(DISPLAY_PATTERN_ID);

        try
        {
            // A missing class name or an unknown class makes forName throw; the exception is
            // logged at SEVERE and javaClass stays null.
            this.javaClass = Class.forName(this.javaClassName);
        }
        catch (Exception ouch)
        {
            log.log(Level.SEVERE, this.toString(), ouch);
        }

        if (this.javaClass != null)
        {
            Constructor classConstructor = null;
            try
            {
                // getConstructor finds only a public no-argument constructor; a class without one
                // is logged and no formatter is built.
                classConstructor = this.javaClass.getConstructor();
            }
            catch (Exception ouch)
            {
                log.log(Level.SEVERE, this.toString(), ouch);
            }
            if (classConstructor != null)
            {
                try
                {
                    // Create an instance of the class itself with a dummy constructor.
                    formatter = (Format) classConstructor.newInstance(new Object[] {});

                    formatter.setPattern(this.displayPattern);
                }
                catch (Exception ouchInstance)
                {
                    log.log(Level.SEVERE, this.toString(), ouchInstance);
                }
            }
        }

    }

    @Override
    public Component updateColumnHeaderRendererComponent(Component comp, String fieldId, int fieldFlags, JTable packageOfConfiguredTableTree, Object hierarchicalIndex, boolean isSelected, boolean hasFocus, int row, int column, MessageFormat format)
    {

        // The field test runs before delegating, so the base hook receives the component with the
        // rewritten text.
        if (fieldId != null && fieldDisplay != null)
        {
            if (fieldId.equals(fieldDisplay))
            {

                convertComponentContentToString(comp, hierarchicalIndex);
            }
        }

        return super.updateColumnHeaderRendererComponent(comp, fieldId, fieldFlags, packageOfConfiguredTableTree, hierarchicalIndex, isSelected, hasFocus, row, column, format);
    }

    @Override
    public Component updateDataRendererComponent(Component comp, IloPivotTableCellData targetingValueCell, JTable packageOfConfiguredTableTree, Object dataAnchorValue, boolean isSelected, boolean hasFocus, int row, int column, MessageFormat format, Serializable cellUserObject)
    {
        // Data cells are not formatted by this hook.
        return super.updateDataRendererComponent(comp, targetingValueCell, packageOfConfiguredTableTree, dataAnchorValue, isSelected, hasFocus, row, column, format, cellUserObject);
    }

    @Override
    public Component updateRowHeaderRendererComponent(Component comp, String fieldId, int fieldFlags, JTable packageOfConfiguredTableTree, Object hierarchicalIndex, boolean isSelected, boolean hasFocus, int row, int column, MessageFormat format)
    {
        if (fieldId != null && fieldDisplay != null)
        {
            if (fieldId.equals(fieldDisplay))
            {
                convertComponentContentToString(comp, hierarchicalIndex);
            }
        }

        return super.updateRowHeaderRendererComponent(comp, fieldId, fieldFlags, packageOfConfiguredTableTree, hierarchicalIndex, isSelected, hasFocus, row, column, format);
    }

    private void convertComponentContentToString(Component comp, Object hierarchicalIndex)
    {

        // The raw header value is passed as is, of whatever type, so the configured Format class
        // must accept the value types this field produces.
        if (this.formatter != null)
        {

            // Format the value with the configured formatter.
            String dateStrings = this.formatter.format(hierarchicalIndex, log);

            // Store the formatted text.
            ((DefaultTableCellRenderer) comp).setText(dateStrings);
        }
    }

}
