/*
 * Renders one configured column of one table as text produced by a Format object that the
 * configuration chooses. init reads the table, column, class name and pattern from the hook
 * properties. It resolves the column index and the single-row flag from the schema, then builds
 * the formatter through the class's no-argument constructor and hands it the pattern.
 * updateRendererComponent uses those fields to pick its cells and returns one shared,
 * right-aligned label styled like the table. Because the filter fields and the formatter are set
 * only in init, init must run before any rendering.
 */
package com.ibm.optx.client.ui.tablehook;

import com.ibm.optx.shared.utils.format.Format;

import ilog.odm.datasvc.IloSchema;
import ilog.odm.studio.views.hook.IloTableCellData;
import ilog.odm.studio.views.hook.IloTableViewHook;

import java.awt.Component;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class  TableDisplayFormatHook extends IloTableViewHook {
	private Logger log=Logger.getLogger(this.getClass().getName());

	public static final String TABLE_ID = "tableId";
	public static final String COLUMN_ID = "columnId";
	public static final String CLASS_NAME_ID = "classNameId";
	public static final String DISPLAY_PATTERN_ID = "displayPatternId";

	private String tableId;
	private String columnId;
	private int columnIndex;
	private boolean isSingleRow;
	private String javaClassName;
	private String displayPattern;
	/**
	 * One label is reused for every matching cell, so each call restyles it before returning it.
	 */
	private final JLabel renderingLabel = new JLabel();
	private Class<?> javaClass = null;
	private Format formatter = null;

	public Component updateRendererComponent(Component comp, IloTableCellData cellData, boolean isSelected, boolean hasFocus, MessageFormat format, Serializable value) {
		// Cells with no location, cells of other tables or columns, and index cells of single-row
		// tables get the incoming component back unchanged.
		if (cellData.getDataLocation() == null || !cellData.getDataLocation().getTable().equals(tableId) || cellData.getDataLocation().getColIndex() != columnIndex || (cellData.isIndexCell() && isSingleRow)) {
			return comp;
		}

		renderingLabel.setOpaque(true);
		renderingLabel.setHorizontalAlignment(SwingConstants.RIGHT);

		// A selected cell takes the selection color; otherwise data cells take the table
		// background and index cells take the legend's key color.
		renderingLabel.setBackground(isSelected ? getTableInteractor().getSelectionBackground() : (!cellData.isIndexCell() ? getTableInteractor().getBackground() : getODMApplication().getLegendManager().getKeyBackground()));
		renderingLabel.setForeground(isSelected ? getTableInteractor().getSelectionForeground() : getTableInteractor().getForeground());
		renderingLabel.setFont(getTableInteractor().getFont());

		if (cellData.getCellValue() != null) {
			Serializable val = cellData.getCellValue();
			if (formatter != null) {
				// The logger is passed in so the formatter can report its own failures.
				String str = formatter.format(val, log);
				renderingLabel.setText(str);
			}
		}
		else {
			// A null cell value shows as empty text.
			renderingLabel.setText("");
		}

		return renderingLabel;
	}

	@Override
	public void init() {
		tableId = this.getPropertiesAccessor().getProperty(TABLE_ID);
		columnId = this.getPropertiesAccessor().getProperty(COLUMN_ID);
		IloSchema schema = this.getODMApplication().getSchemaCatalog().getTableSchema(tableId);
		isSingleRow = this.getODMApplication().getSchemaCatalog().getTableSchema(tableId).isSingleRow();

		columnIndex = schema.getColumnIndex(columnId);

		javaClassName = this.getPropertiesAccessor().getProperty(CLASS_NAME_ID);
		displayPattern = this.getPropertiesAccessor().getProperty(DISPLAY_PATTERN_ID);
		// A failed class lookup is logged at SEVERE and leaves javaClass null, which skips the
		// formatter setup below.
		try {
			javaClass = Class.forName(javaClassName);
		}
		catch (Exception e) {
			log.log(Level.SEVERE, this.toString(), e);
		}

		// check the display class
		if (javaClass != null) {
			Constructor<?> constructor = null;
			try {
				constructor = javaClass.getConstructor();
			}
			catch (Exception e) {
				log.log(Level.SEVERE, this.toString(), e);
			}
			if (constructor != null) {
				try {
					// A null argument array means no constructor arguments. A class that does not
					// implement Format fails the cast, and that failure is logged like the others,
					// so init never throws.
					formatter = (Format) constructor.newInstance((Object[]) null);
					formatter.setPattern(displayPattern);
				}
				catch (Exception e) {
					log.log(Level.SEVERE, this.toString(), e);
				}
			}
		}
	}
}
