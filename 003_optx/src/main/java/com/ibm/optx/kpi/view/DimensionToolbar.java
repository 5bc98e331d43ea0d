/*
 * Toolbar placed in a KPI view that shows, and in edit mode lets the user change, the two
 * dimension names, their filter values and the view type. Clicking the preferences icon toggles
 * between display mode (labels only) and edit mode (combo boxes), and each toggle rebuilds all
 * children. Dimension names, view type and the edit flag are persisted in per-view settings and
 * restored into the view in the constructor. Filter values are pushed to the view only. The update
 * methods refill the combo boxes from the view's KPI model while editing, and otherwise rebuild
 * the whole toolbar so labels show current values.
 */
package com.ibm.optx.kpi.view;

import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.studio.settings.IloSettings;
import ilog.odm.studio.settings.IloSettingsManager;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.Collection;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DimensionToolbar<X extends IloDomCollector > extends JPanel {
	/**
	 * View whose dimension, filter and view-type values this toolbar reads and sets.
	 */
	private AbstractKpiView<X> kpiView;
	/** 
	 * used to persist settings 
	 */
	protected IloSettings settings;

	private JLabel prefLabel;

	/**
	 * Prefix of the message keys resolved through MessageHandler; the setting keys further down
	 * are separate plain names.
	 */
	private static final String STR_BASE = "com.ibm.optx.kpi.view.";
	
	private static final String STR_VIEW_TYPE = STR_BASE + "view.type";
	private static final String STR_CHART = STR_BASE + "chart";
	private static final String STR_TABLE = STR_BASE + "table";
	private static final String STR_TREEMAP = STR_BASE + "treemap";
	private static final String STR_ALL = STR_BASE + "all";
	
	private static final String STR_DIMENSION_1 = STR_BASE + "dimension1";
	private static final String STR_FILTER_1 = STR_BASE + "filter1";
	private static final String STR_DIMENSION_2 = STR_BASE + "dimension2";
	private static final String STR_FILTER_2 = STR_BASE + "filter2";

	/**
	 * Filter text used to display all dimension values.
	 */
	private String all = null;
	
	private static String IS_EDITING_SETTING = "DIMENSION_EDITING";
	/**
	 * Chooses which set of children is built: combo boxes when true, labels when false.
	 */
	boolean isEditing = false;

	private static String DIMENSION1_SETTING = "DIMENSION1";
	private JComboBox dimension1Box;
	private JComboBox dimension1FilterBox;

	private static String DIMENSION2_SETTING = "DIMENSION2";
	private JComboBox dimension2Box;
	private JComboBox dimension2FilterBox;

	private static String VIEW_TYPE_SETTING = "VIEW_TYPE";
	private JComboBox viewTypeBox;

	/**
	 * Restores saved settings into the view before building children, so the first build already
	 * shows the saved choices.
	 */
	DimensionToolbar(AbstractKpiView<X> kpiView) {
		this.kpiView = kpiView;
		all = MessageHandler.getLocalizedText(STR_ALL);
		IloSettingsManager settingsMgr = kpiView.getODMApplication().getSettingsManager();
		// Settings are only read when a settings manager is available.
		if (settingsMgr != null) {
			String id = kpiView.getViewDescription().getId();
			// Settings are created on first use for this view id so the following lookup returns
			// an object to read and write.
			if (settingsMgr.getSettings("scenarioView", id) == null) { //$NON-NLS-1$
				settingsMgr.createSettings("scenarioView", id); //$NON-NLS-1$
			}
			settings = settingsMgr.getSettings("scenarioView", id); //$NON-NLS-1$
			// Saved values win, and the view's current values serve as defaults when nothing is
			// saved yet.
			kpiView.setDimension1Name(settings.getString(DIMENSION1_SETTING, kpiView.getDimension1Name()));
			kpiView.setDimension2Name(settings.getString(DIMENSION2_SETTING, kpiView.getDimension2Name()));
			kpiView.setViewType(settings.getInt(VIEW_TYPE_SETTING, kpiView.getViewType()));

			isEditing = settings.getBoolean(IS_EDITING_SETTING, false); 
		}

		setLayout(new FlowLayout());
		setAlignmentX(0.0f);
		setAlignmentY(1.0f);
		prefLabel = null;
		// The icon is loaded from the classpath; any exception while reading it is swallowed and
		// prefLabel stays null.
		InputStream stream = getClass().getResourceAsStream("/com/ibm/optx/kpi/view/pref16x16.png");
		try {
			BufferedImage image = ImageIO.read(stream);
			prefLabel = new JLabel(new ImageIcon(image));
			prefLabel.setPreferredSize(new Dimension(20, 20));
			// Only a click acts: it toggles between display and edit mode.
			prefLabel.addMouseListener(new MouseListener() {

				public void mouseClicked(MouseEvent e) {
					switchEditing();
				}

				public void mousePressed(@SuppressWarnings("unused") MouseEvent e) {
				}

				public void mouseReleased(@SuppressWarnings("unused") MouseEvent e) {
				}

				public void mouseEntered(@SuppressWarnings("unused") MouseEvent e) {
				}

				public void mouseExited(@SuppressWarnings("unused") MouseEvent e) {
				}

			});
		} catch (Exception e) {
		}

		// Initial mode comes from the persisted edit flag, or display mode when no settings exist.
		if (isEditing) {
			addEditionItems();
		} else {
			addDisplayItems();
		}
	}
	
	/**
	 * Flips the mode, saves it and rebuilds the children for the new mode.
	 */
	private void switchEditing() {
		isEditing = !isEditing;
		settings.setBoolean(DimensionToolbar.IS_EDITING_SETTING, isEditing);
		updated();	
	}

	/**
	 * Removes every child and rebuilds; revalidate lays out the new children and repaint redraws
	 * the area.
	 */
	private void updated() {
		removeAll();
		if (isEditing) {
			addEditionItems();
		} else {
			addDisplayItems();
		}
		repaint();
		revalidate();
	}

	/**
	 * Filter value getters must return non-null because equals is called on them; each filter pair
	 * appears only when its value is not the all text.
	 */
	private void addDisplayItems() {
		add(prefLabel);

		JLabel dimensionLabel = new JLabel(MessageHandler.getLocalizedText(STR_DIMENSION_1));
		this.add(dimensionLabel);

		dimensionLabel = new JLabel(kpiView.getDimension1Name());
		this.add(dimensionLabel);

		if (!kpiView.getDimension1FilterValue().equals(all)) {
			JLabel dimensionLabel1 = new JLabel(MessageHandler.getLocalizedText(STR_FILTER_1));
			this.add(dimensionLabel1);
	
			dimensionLabel1 = new JLabel(kpiView.getDimension1FilterValue());
			this.add(dimensionLabel1);
		}
		
		JLabel dimensionLabel1 = new JLabel(MessageHandler.getLocalizedText(STR_DIMENSION_2));
		this.add(dimensionLabel1);

		dimensionLabel1 = new JLabel(kpiView.getDimension2Name());
		this.add(dimensionLabel1);
		
		if (!kpiView.getDimension2FilterValue().equals(all)) {
			JLabel dimensionLabel2 = new JLabel(MessageHandler.getLocalizedText(STR_FILTER_2));
			this.add(dimensionLabel2);
	
			dimensionLabel2 = new JLabel(kpiView.getDimension2FilterValue());
			this.add(dimensionLabel2);
		}

		JLabel dimensionLabel2 = new JLabel(MessageHandler.getLocalizedText(STR_VIEW_TYPE));
		this.add(dimensionLabel2);

		// View types: 0 = chart, 1 = table, 2 = treemap
		if (kpiView.getViewType() == 0) {
			dimensionLabel2 = new JLabel(MessageHandler.getLocalizedText(STR_CHART));
		} else if (kpiView.getViewType() == 1) {
			dimensionLabel2 = new JLabel(MessageHandler.getLocalizedText(STR_TABLE));
		} else if (kpiView.getViewType() == 2) {
			dimensionLabel2 = new JLabel(MessageHandler.getLocalizedText(STR_TREEMAP));
		}
		this.add(dimensionLabel2);
	}

	private void addEditionItems() {
		add(prefLabel);

		JLabel dimensionLabel = new JLabel(MessageHandler.getLocalizedText(STR_DIMENSION_1));
		this.add(dimensionLabel);

		// Each combo box starts empty and is filled by its update method before its listener is
		// attached, so selections made while filling are not written back to the view or the
		// settings.
		String[] dimensions = {};
		dimension1Box = new JComboBox(dimensions);
		updateDimension1ComboBox();
		dimension1Box.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				JComboBox cb = (JComboBox) e.getSource();
				kpiView.setDimension1Name((String) cb.getSelectedItem());
				// The dimension name is persisted, whereas the filter listeners below only update
				// the view.
				settings.setString(DIMENSION1_SETTING, kpiView.getDimension1Name());
			}

		});
		this.add(dimension1Box);

		JLabel dimensionLabel1 = new JLabel(MessageHandler.getLocalizedText(STR_FILTER_1));
		this.add(dimensionLabel1);

		String[] dimensions1 = {};
		dimension1FilterBox = new JComboBox(dimensions1);
		updateDimension1FilterComboBox();
		dimension1FilterBox.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				JComboBox cb = (JComboBox) e.getSource();
				kpiView.setDimension1FilterValue((String) cb.getSelectedItem());
			}

		});
		this.add(dimension1FilterBox);
		
		JLabel dimensionLabel2 = new JLabel(MessageHandler.getLocalizedText(STR_DIMENSION_2));
		this.add(dimensionLabel2);

		String[] dimensions2 = {};
		dimension2Box = new JComboBox(dimensions2);
		updateDimension2ComboBox();
		dimension2Box.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				JComboBox cb = (JComboBox) e.getSource();
				kpiView.setDimension2Name((String) cb.getSelectedItem());
				settings.setString(DIMENSION2_SETTING, kpiView.getDimension2Name());
			}

		});
		this.add(dimension2Box);

		JLabel dimensionLabel3 = new JLabel(MessageHandler.getLocalizedText(STR_FILTER_2));
		this.add(dimensionLabel3);

		String[] dimensions3 = {};
		dimension2FilterBox = new JComboBox(dimensions3);
		updateDimension2FilterComboBox();
		dimension2FilterBox.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				JComboBox cb = (JComboBox) e.getSource();
				kpiView.setDimension2FilterValue((String) cb.getSelectedItem());
			}

		});
		this.add(dimension2FilterBox);

		JLabel label = new JLabel(MessageHandler.getLocalizedText(STR_VIEW_TYPE));
		this.add(label);

		// Array positions match the view type codes, so the view type is used directly as the
		// selected index and the selected index is stored as the view type.
		String [] viewNames = { MessageHandler.getLocalizedText(STR_CHART), MessageHandler.getLocalizedText(STR_TABLE), MessageHandler.getLocalizedText(STR_TREEMAP) };
		viewTypeBox = new JComboBox(viewNames);
		viewTypeBox.setSelectedIndex(kpiView.getViewType());
		viewTypeBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JComboBox cb = (JComboBox) e.getSource();
				kpiView.setViewType(cb.getSelectedIndex());
				// Same settings key that the constructor reads at startup.
				settings.setInt(VIEW_TYPE_SETTING, kpiView.getViewType());
			}		
		});
		this.add(viewTypeBox);
	}

	/**
	 * With a view and dimension values A and B and a current filter of B, the list becomes all, A,
	 * B with index 2 selected; without a KPI model, or when the dimension name is unknown, only
	 * the all entry is listed and selected.
	 */
	void updateDimension1FilterComboBox() {
		if (!isEditing) {
			updated();
			return;
		}

		int selected = 0;
		String[] svalues = { all };

		if (kpiView.getKpiModel() != null) {
			com.ibm.optx.kpi.dimension.Dimension dim = kpiView.getKpiModel().getDimension(kpiView.getDimension1Name());

			if (dim != null) {
				Collection<?> values = dim.getValues();
				svalues = new String[1 + values.size()];
				svalues[0] = all;
				int i = 0;
				for (Object object : values) {
					svalues[i + 1] = kpiView.getKpiModel().getDisplayValue(dim, object);
					if (kpiView.getDimension1FilterValue() != null && kpiView.getDimension1FilterValue().equals(svalues[i + 1])) {
						// When several display values equal the filter, the last match wins.
						selected = i + 1;
					}
					i++;
				}
			}
		}
		// A throwaway JComboBox is used only to turn the string array into a combo box model.
		dimension1FilterBox.setModel(new JComboBox(svalues).getModel());
		dimension1FilterBox.setSelectedIndex(selected);
		
		// Reselects the current dimension name in the dimension combo box, since this method can
		// run after that box was refilled.
		for (int i = 0; i < dimension1Box.getItemCount(); i++) {
			if (dimension1Box.getItemAt(i).equals(kpiView.getDimension1Name()))
				dimension1Box.setSelectedIndex(i);
		}
	}

	/**
	 * Lists the kpi entry followed by model dimensions from index 2 up; for example, a dimension
	 * count of 5 gives four entries: kpi and dimensions 2, 3 and 4. Model dimensions 0 and 1 are
	 * never offered here.
	 */
	void updateDimension1ComboBox() {
		if (!isEditing) {
			updated();
			return;
		}

		String[] dimensions = { MessageHandler.getLocalizedText(STR_BASE + "kpi") }; 
		if (kpiView.getKpiModel() != null) {
			dimensions = new String[kpiView.getKpiModel().getDimensionCount() - 1];
			dimensions[0] = MessageHandler.getLocalizedText(STR_BASE + "kpi"); 
			for (int i = 2; i < kpiView.getKpiModel().getDimensionCount(); i++) {
				dimensions[i - 1] = kpiView.getKpiModel().getDimension(i).getName();
			}
		}
		dimension1Box.setModel(new JComboBox(dimensions).getModel());
		
		// Selects the entry equal to the view's current first dimension name; when none matches,
		// the model's default selection remains.
		for (int i = 0; i < dimension1Box.getItemCount(); i++) {
			if (dimension1Box.getItemAt(i).equals(kpiView.getDimension1Name()))
				dimension1Box.setSelectedIndex(i);
		}
	}

	void updateDimension2FilterComboBox() {
		if (!isEditing) {
			updated();
			return;
		}

		int selected = 0;
		String[] svalues = { all };

		if (kpiView.getKpiModel() != null) {
			com.ibm.optx.kpi.dimension.Dimension dim = kpiView.getKpiModel().getDimension(kpiView.getDimension2Name());

			if (dim != null) {
				Collection<?> values = dim.getValues();
				svalues = new String[1 + values.size()];
				svalues[0] = all;
				int i = 0;
				for (Object object : values) {
					svalues[i + 1] = kpiView.getKpiModel().getDisplayValue(dim, object);
					if (kpiView.getDimension2FilterValue() != null && kpiView.getDimension2FilterValue().equals(svalues[i + 1])) {
						selected = i + 1;
					}
					i++;
				}
			}
		}
		dimension2FilterBox.setModel(new JComboBox(svalues).getModel());
		dimension2FilterBox.setSelectedIndex(selected);
		
		for (int i = 0; i < dimension2Box.getItemCount(); i++) {
			if (dimension2Box.getItemAt(i).equals(kpiView.getDimension2Name()))
				dimension2Box.setSelectedIndex(i);
		}
	}

	/**
	 * Unlike the first dimension list, this one starts with a none entry before kpi, so a
	 * dimension count of 5 gives five entries: none, kpi and dimensions 2, 3 and 4.
	 */
	void updateDimension2ComboBox() {
		if (!isEditing) {
			updated();
			return;
		}

		String[] dimensions = { MessageHandler.getLocalizedText(STR_BASE + "none"),  MessageHandler.getLocalizedText(STR_BASE + "kpi") };

		if (kpiView.getKpiModel() != null) {
			dimensions = new String[kpiView.getKpiModel().getDimensionCount()];
			dimensions[0] = MessageHandler.getLocalizedText(STR_BASE + "none"); 
			dimensions[1] = MessageHandler.getLocalizedText(STR_BASE + "kpi"); 
			for (int i = 2; i < kpiView.getKpiModel().getDimensionCount(); i++) {
				dimensions[i] = kpiView.getKpiModel().getDimension(i).getName();
			}
		}
		dimension2Box.setModel(new JComboBox(dimensions).getModel());
		
		for (int i = 0; i < dimension2Box.getItemCount(); i++) {
			if (dimension2Box.getItemAt(i).equals(kpiView.getDimension2Name()))
				dimension2Box.setSelectedIndex(i);
		}
	}
}
