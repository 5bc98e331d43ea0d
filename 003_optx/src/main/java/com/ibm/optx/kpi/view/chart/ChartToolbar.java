/*
 * Shows a KpiChartItem's chart type, mode, cumulative mode and aggregation type, either as
 * read-only labels or as editable combo boxes. The constructor first loads any saved values from
 * the scenario view's settings into the chart item. It then builds one of the two layouts, based
 * on the saved editing flag. Clicking the preference icon flips the flag, stores it and rebuilds
 * the panel through updated(). In edit mode, each combo box writes its selected index back to the
 * chart item and, when settings exist, to the settings under its own key.
 */
package com.ibm.optx.kpi.view.chart;

import com.ibm.optx.kpi.model.KpiAggregationType;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.dom.ui.IloDomScenarioView;
import ilog.odm.studio.settings.IloSettings;
import ilog.odm.studio.settings.IloSettingsManager;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * <p>
 * Tool bar for the chart view or edit.<br>
 * In view mode, parameters are displayed.<br>
 * In edit mode, parameters are editable.
 * </p>
 * 
 * <p>
 * A preference button allows to switch between view and edit mode.
 * </p>
 */
public class ChartToolbar extends JPanel {

	/**
	 * Chart item shared by both layouts: its int values pick which localized name is shown or
	 * selected, and edit-mode listeners write into it directly.
	 */
	private KpiChartItem chartItem;

	/**
	 * Settings for this scenario view, or null when the application has no settings manager; in
	 * that case choices live only in chartItem and are not persisted.
	 */
	protected IloSettings settings;

	/**
	 * Icon label that toggles between view and edit mode; it stays null if the image cannot be
	 * loaded, and both builders then leave it out.
	 */
	private JLabel prefLabel;

	// STRINGS

	private static final String STR_BASE = "com.ibm.optx.kpi.view.";

	/**
	 * Message keys resolved through MessageHandler; within each group, the order in which the
	 * builders list them must match the chart item's int codes, because arrays built from them are
	 * indexed by those codes.
	 */
	private static final String STR_CHART_TYPE = STR_BASE + "chart.type";
	private static final String STR_CHART_TYPE_BAR = STR_BASE + "chart.type.bar";
	private static final String STR_CHART_TYPE_RADAR = STR_BASE + "chart.type.radar";
	private static final String STR_CHART_TYPE_PIE = STR_BASE + "chart.type.pie";
	private static final String STR_CHART_TYPE_LINE = STR_BASE + "chart.type.line";
	private static final String STR_CHART_MODE = STR_BASE + "chart.mode";
	private static final String STR_CHART_MODE_NORMAL = STR_BASE + "chart.mode.normal";
	private static final String STR_CHART_MODE_STACKED = STR_BASE + "chart.mode.stacked";
	private static final String STR_CHART_MODE_STACKED100 = STR_BASE + "chart.mode.stacked100";
	private static final String STR_CHART_CUMUL = STR_BASE + "chart.cumul";
	private static final String STR_CHART_CUMUL_NO = STR_BASE + "chart.cumul.no";
	private static final String STR_CHART_CUMUL_DIM1 = STR_BASE + "chart.cumul.dim1";
	private static final String STR_CHART_CUMUL_DIM2 = STR_BASE + "chart.cumul.dim2";

	private static final String STR_CHART_AGGREGATE = STR_BASE + "chart.aggregate";
	private static final String STR_CHART_AGGREGATE_SUM     = STR_BASE + "chart.aggregate.sum";
	private static final String STR_CHART_AGGREGATE_MIN     = STR_BASE + "chart.aggregate.min";
	private static final String STR_CHART_AGGREGATE_MAX     = STR_BASE + "chart.aggregate.max";
	private static final String STR_CHART_AGGREGATE_AVEERAGE     = STR_BASE + "chart.aggregate.average";
	private static final String STR_CHART_AGGREGATE_COUNT   = STR_BASE + "chart.aggregate.count";
	// END STRINGS

	// EDITING MODE

	private static String IS_EDITING_SETTING = "CHART_EDITING";

	/**
	 * true if editing, false if viewing
	 */
	private boolean isEditing;

	// CHART TYPE SWITCH

	private static String CHART_TYPE_SETTING = "CHART_TYPE";
	
	/**
	 * Chart Type Selection
	 */
	private JComboBox chartTypeBox;

	/**
	 * Settings key for the chart mode index; like the other keys, it is scoped to the view id used
	 * in the constructor.
	 */
	private static String MODE_SETTING = "MODE";
	
	/**
	 * Combo box to define the chart mode <BR> (see
	 * {@link ChartToolbar#STR_CHART_MODE})
	 */
	private JComboBox modeBox;
	
	private static String CUMUL_SETTING = "CUMUL";
	
	/**
	 * Combo box used to define the cumulative mode <BR>
	 * (see {@link ChartToolbar#STR_CHART_CUMUL})
	 */
	private JComboBox cumulBox;
	
	/**
	 * Combo box used to define the aggregation mode
	 */
	private JComboBox aggregationTypeBox;
	
	/**
	 * Settings key for the aggregation type, stored as the int from KpiAggregationType.toInt().
	 */
	private static String AGGREGATION_TYPE_SETTING = "AGGREGATION_TYPE";

	/**
	 * Constructor of the tool bar.
	 * 
	 * @param parentView the target scenario view
	 * @param chartItem the chart item to configure
	 */
	public ChartToolbar(IloDomScenarioView<?> parentView, KpiChartItem chartItem) {

		// The chart item is kept before the settings block below, which both reads and overwrites
		// its values.
		this.chartItem = chartItem;
		// Default is view mode; overridden below only when a settings manager exists.
		isEditing = false;

		// initializations using settings
		IloSettingsManager settingsMgr = parentView.getODMApplication().getSettingsManager();
		if (settingsMgr != null) {
			String id = parentView.getViewDescription().getId();
			// Creates the settings entry for this view id on first use, so the getSettings call
			// that follows returns a usable object.
			if (settingsMgr.getSettings("scenarioView", id) == null) {
				settingsMgr.createSettings("scenarioView", id);
			}
			settings = settingsMgr.getSettings("scenarioView", id);
			// Each read falls back to the item's current value, so a missing key leaves the item
			// unchanged; e.g. with no stored CHART_TYPE and getChartType() returning 2, getInt
			// returns 2 and 2 is set back.
			chartItem.setChartType(settings.getInt(CHART_TYPE_SETTING, chartItem.getChartType()));
			chartItem.setMode(settings.getInt(MODE_SETTING, chartItem.getMode()));
			chartItem.setCumul(settings.getInt(CUMUL_SETTING, chartItem.getCumul()));
			// Aggregation is persisted as an int and turned back into the enum-like type through
			// parseInt.
			chartItem.setAggregationType(
					KpiAggregationType.parseInt(settings.getInt(AGGREGATION_TYPE_SETTING, chartItem.getAggregationType().toInt())));

			isEditing = settings.getBoolean(IS_EDITING_SETTING, false);
		}

		setLayout(new FlowLayout());
		setAlignmentX(Component.LEFT_ALIGNMENT);

		prefLabel = null;

		// If the resource is missing, the stream is null and ImageIO.read throws
		// IllegalArgumentException, which the catch below absorbs, leaving prefLabel null.
		InputStream stream = getClass().getResourceAsStream("/com/ibm/optx/kpi/view/pref16x16.png");
		try {
			BufferedImage image = ImageIO.read(stream);
			prefLabel = new JLabel(new ImageIcon(image));
			prefLabel.setPreferredSize(new Dimension(20, 20));
			// Only clicks matter; the other MouseListener methods must exist but do nothing.
			prefLabel.addMouseListener(new MouseListener() {
				@Override
				public void mouseClicked(MouseEvent e) {
					switchEditing();
				}

				@Override
				public void mousePressed(MouseEvent e) {
				}

				@Override
				public void mouseReleased(MouseEvent e) {

				}

				@Override
				public void mouseEntered(MouseEvent e) {

				}

				@Override
				public void mouseExited(MouseEvent e) {

				}
			});
		} catch (Exception e) {
			// Impossible to have preference item, not a problem at all
		}

		// filling according to the current mode
		if (isEditing) {
			addEditionItems();
		} else {
			addDisplayItems();
		}
	}

	/**
	 * Toggles the mode, persists the new flag when settings exist, then rebuilds the components
	 * for that mode.
	 */
	private void switchEditing() {

		isEditing = !isEditing;

		// With no settings manager, settings is null and the mode is only kept in memory.
		if (settings != null) {
			settings.setBoolean(IS_EDITING_SETTING, isEditing);
		}

		updated();
	}

	/**
	 * Rebuilds the whole panel from chartItem's current values. It is package-private, so other
	 * code can call it after changing the item. removeAll is needed because both builders only
	 * append; revalidate then lays out the new components.
	 */
	void updated() {
		removeAll();
		if (isEditing) {
			addEditionItems();
		} else {
			addDisplayItems();
		}

		this.repaint();
		this.revalidate();

	}

	/**
	 * Adds a title label and a value label for each of the four parameters, looking up each
	 * value's localized name by the item's int code; a code outside an array's range throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private void addDisplayItems() {

		// preference item
		if (prefLabel != null) {
			this.add(prefLabel);
		}

		// chart type
		JLabel label = new JLabel(MessageHandler.getLocalizedText(STR_CHART_TYPE));

		this.add(label);
		String[] types = { 
				MessageHandler.getLocalizedText(STR_CHART_TYPE_BAR), 
				MessageHandler.getLocalizedText(STR_CHART_TYPE_RADAR), 
				MessageHandler.getLocalizedText(STR_CHART_TYPE_PIE), 
				MessageHandler.getLocalizedText(STR_CHART_TYPE_LINE) };

		// Index follows the key order: with getChartType() returning 3, the line chart name is
		// shown.
		label = new JLabel(types[chartItem.getChartType()]);
		this.add(label);
		
		// chart mode
		JLabel modeLabel = new JLabel(MessageHandler.getLocalizedText(STR_CHART_MODE));

		this.add(modeLabel);
		String[] modeNames = {
				MessageHandler.getLocalizedText(STR_CHART_MODE_NORMAL),
				MessageHandler.getLocalizedText(STR_CHART_MODE_STACKED),
				MessageHandler.getLocalizedText(STR_CHART_MODE_STACKED100),
		};

		// Modes 0, 1 and 2 map to normal, stacked and stacked 100.
		modeLabel = new JLabel(modeNames[chartItem.getMode()]);
		this.add(modeLabel);

		// chart cumulative mode
		JLabel cumulLabel = new JLabel(MessageHandler.getLocalizedText(STR_CHART_CUMUL));
		this.add(cumulLabel);
		
		String[] cumulNames = {
				MessageHandler.getLocalizedText(STR_CHART_CUMUL_NO),
				MessageHandler.getLocalizedText(STR_CHART_CUMUL_DIM1),
				MessageHandler.getLocalizedText(STR_CHART_CUMUL_DIM2)
				};

		// Cumul 0 means none; 1 and 2 select the first or the second dimension names.
		cumulLabel = new JLabel(cumulNames[chartItem.getCumul()]);
		this.add(cumulLabel);

		// chart aggregation
		JLabel aggregationLabel = new JLabel(MessageHandler.getLocalizedText(STR_CHART_AGGREGATE));
		this.add(aggregationLabel);

		String[] aggregationNames = {
				MessageHandler.getLocalizedText(STR_CHART_AGGREGATE_SUM),
				MessageHandler.getLocalizedText(STR_CHART_AGGREGATE_MIN),
				MessageHandler.getLocalizedText(STR_CHART_AGGREGATE_MAX),
				MessageHandler.getLocalizedText(STR_CHART_AGGREGATE_AVEERAGE)
				,MessageHandler.getLocalizedText(STR_CHART_AGGREGATE_COUNT)
		};
		// Sum, min, max, average and count sit at indexes 0 to 4, so toInt() must return codes in
		// that order.
		int sel = chartItem.getAggregationType().toInt();
		aggregationLabel = new JLabel(aggregationNames[sel]);
		this.add(aggregationLabel);

	}

	/**
	 * Creates new combo boxes on every call and replaces the fields; the old boxes, with their
	 * listeners, were removed by removeAll in updated().
	 */
	private void addEditionItems() {

		// preference item
		if (prefLabel != null) {
			this.add(prefLabel);
		}

		// chart type
		JLabel label = new JLabel(MessageHandler.getLocalizedText(STR_CHART_TYPE));

		this.add(label);
		String[] types = { 
				MessageHandler.getLocalizedText(STR_CHART_TYPE_BAR), 
				MessageHandler.getLocalizedText(STR_CHART_TYPE_RADAR), 
				MessageHandler.getLocalizedText(STR_CHART_TYPE_PIE), 
				MessageHandler.getLocalizedText(STR_CHART_TYPE_LINE) 
				};
		chartTypeBox = new JComboBox(types);
		// The initial selection is set before the listener is attached, so building the box does
		// not fire an event that would write back to the item and settings.
		chartTypeBox.setSelectedIndex(chartItem.getChartType());
		chartTypeBox.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				JComboBox cb = (JComboBox) e.getSource();
				// Selected index is stored as the chart type code, then read back from the item to
				// persist it.
				chartItem.setChartType(cb.getSelectedIndex());
				if (settings != null)
					settings.setInt(CHART_TYPE_SETTING, chartItem.getChartType());
			}
		});
		this.add(chartTypeBox);

		// chart mode
		JLabel modeLabel = new JLabel(MessageHandler.getLocalizedText(STR_CHART_MODE));

		this.add(modeLabel);
		String[] modeNames = {
				MessageHandler.getLocalizedText(STR_CHART_MODE_NORMAL),
				MessageHandler.getLocalizedText(STR_CHART_MODE_STACKED),
				MessageHandler.getLocalizedText(STR_CHART_MODE_STACKED100),
		};
		modeBox = new JComboBox(modeNames);
		// Same ordering rule as the chart type: select first, listen after.
		modeBox.setSelectedIndex(chartItem.getMode());
		modeBox.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				JComboBox cb = (JComboBox) e.getSource();
				// Mode index goes to the item and, if settings exist, under MODE_SETTING.
				chartItem.setMode(cb.getSelectedIndex());
				if (settings != null)
					settings.setInt(MODE_SETTING, chartItem.getMode());
			}
		});
		this.add(modeBox);

		// chart cumulative mode
		JLabel cumulLabel = new JLabel(MessageHandler.getLocalizedText(STR_CHART_CUMUL));
		this.add(cumulLabel);
		String[] cumulNames = {
				MessageHandler.getLocalizedText(STR_CHART_CUMUL_NO),
				MessageHandler.getLocalizedText(STR_CHART_CUMUL_DIM1),
				MessageHandler.getLocalizedText(STR_CHART_CUMUL_DIM2),
		};
		cumulBox = new JComboBox(cumulNames);
		// The initial cumul selection comes from the item, before the listener exists.
		cumulBox.setSelectedIndex(chartItem.getCumul());
		cumulBox.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				JComboBox cb = (JComboBox) e.getSource();
				// Cumul index goes to the item and, if settings exist, under CUMUL_SETTING.
				chartItem.setCumul(cb.getSelectedIndex());
				if (settings != null)
					settings.setInt(CUMUL_SETTING, chartItem.getCumul());
				
			}
		});
		this.add(cumulBox);

		// chart aggregation
		JLabel aggregationLabel = new JLabel(MessageHandler.getLocalizedText(STR_CHART_AGGREGATE));
		this.add(aggregationLabel);
		String[] aggregationNames = {
				MessageHandler.getLocalizedText(STR_CHART_AGGREGATE_SUM),
				MessageHandler.getLocalizedText(STR_CHART_AGGREGATE_MIN),
				MessageHandler.getLocalizedText(STR_CHART_AGGREGATE_MAX),
				MessageHandler.getLocalizedText(STR_CHART_AGGREGATE_AVEERAGE)
				,MessageHandler.getLocalizedText(STR_CHART_AGGREGATE_COUNT)
		};
		aggregationTypeBox = new JComboBox(aggregationNames);
		// Selects the entry whose index equals the item's aggregation code.
		aggregationTypeBox.setSelectedIndex(chartItem.getAggregationType().toInt());
		aggregationTypeBox.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				JComboBox cb = (JComboBox) e.getSource();
				// Converts the index back with parseInt, then saves the item's toInt() value, so
				// the stored int round-trips through the same conversion the constructor uses.
				chartItem.setAggregationType(KpiAggregationType.parseInt(cb.getSelectedIndex()));
				if (settings != null)
					settings.setInt(AGGREGATION_TYPE_SETTING, chartItem.getAggregationType().toInt());
			}
		});
		this.add(aggregationTypeBox);

	}

}
