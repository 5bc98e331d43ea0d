package com.ibm.optx.kpi.view.treemap;

import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.dom.ui.IloDomScenarioView;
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
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The Class TreeMapToolBarPanel. Manages the tool bar.
 * 
 */
public class TreeMapToolBarPanel extends JPanel {

  /** The tree map view item. */
  private KpiTreeMapItem treeMapItem;

  /** The settings. */
  protected IloSettings settings;

  /** The pref label. */
  private JLabel prefLabel;

  private static final String STR_BASE = "com.ibm.optx.kpi.view."; //$NON-NLS-1$

  private static final String STR_TREEMAP_DIM3 = STR_BASE + "treemap.dim3"; //$NON-NLS-1$

  private static final String STR_TREEMAP_COLOR_DIM = STR_BASE + "treemap.color.dim"; //$NON-NLS-1$

  private static String IS_EDITING_SETTING = "TREEMAP_EDITING"; //$NON-NLS-1$

  /** The editing mode. */
  private boolean isEditing;

  /** The color combo box. */
  private JComboBox colorBox;

  private static String COLOR_SETTING = "COLOR"; //$NON-NLS-1$

  /** The color dimension name. */
  private String colorDimensionName = null;

  String dimension3Name = null;

  private static String DIMENSION3_SETTING = "DIMENSION3"; //$NON-NLS-1$

  private JComboBox dimension3Box;

  /**
   * Instantiates a new tree map tool bar panel.
   * 
   * @param parentView
   *          the parent view
   * @param treeMapItem
   *          the tree map item
   */
  public TreeMapToolBarPanel(IloDomScenarioView<?> parentView, KpiTreeMapItem treeMapItem) {
    this.treeMapItem = treeMapItem;
    // Defaults used when no settings manager exists or nothing was saved: color by KPI, no third
    // dimension.
    colorDimensionName = MessageHandler.getLocalizedText("com.ibm.optx.kpi.view.kpi", new Object[] {}); //$NON-NLS-1$
    dimension3Name = MessageHandler.getLocalizedText("com.ibm.optx.kpi.view.none", new Object[] {}); //$NON-NLS-1$
    isEditing = false;
    // get the settings
    IloSettingsManager settingsMgr = parentView.getODMApplication().getSettingsManager();
    if (settingsMgr != null) {
      String id = parentView.getViewDescription().getId();
      // Settings are keyed per view id, so each scenario view keeps its own choices across
      // sessions.
      if (settingsMgr.getSettings("scenarioView", id) == null) { //$NON-NLS-1$
        settingsMgr.createSettings("scenarioView", id); //$NON-NLS-1$
      }
      settings =
          settingsMgr.getSettings("scenarioView", id); //$NON-NLS-1$
      colorDimensionName =
          settings.getString(COLOR_SETTING, colorDimensionName);
      dimension3Name = settings.getString(DIMENSION3_SETTING, dimension3Name);
      isEditing = settings.getBoolean(IS_EDITING_SETTING, false);
    }

    setLayout(new FlowLayout());
    setAlignmentX(LEFT_ALIGNMENT);

    // Preferences icon toggling the editing mode
    prefLabel = null;
    // If the icon is missing or cannot be read, the exception is swallowed and prefLabel stays
    // null, which is then added as a null component.
    InputStream stream = getClass().getResourceAsStream("/com/ibm/optx/kpi/view/pref16x16.png"); //$NON-NLS-1$
    try {
      BufferedImage image = ImageIO.read(stream);
      prefLabel = new JLabel(new ImageIcon(image));
      prefLabel.setPreferredSize(new Dimension(20, 20));
      prefLabel.addMouseListener(new MouseListener() {
        public void mouseClicked(MouseEvent e) {
          switchEditing();
        }

        public void mousePressed(MouseEvent e) {
        }

        public void mouseReleased(MouseEvent e) {
        }

        public void mouseEntered(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }
      });

    } catch (Exception e) {
    }

    // The panel opens in whichever mode was last saved for this view.
    if (isEditing)
      addEditionItems();
    else {
      addDisplayItems();
    }
  }

  /**
   * Switches the view from an editing state to a view only state.
   */
  private void switchEditing() {
    // All children are removed and rebuilt, so the combo boxes are new objects after each switch.
    removeAll();
    isEditing = !isEditing;
    if (settings != null) {
      settings.setBoolean(IS_EDITING_SETTING, isEditing);
    }
    if (isEditing)
      addEditionItems();
    else
      addDisplayItems();
    // revalidate is needed for the rebuilt children to be laid out; repaint alone does not
    // relayout.
    repaint();
    revalidate();
  }

  /**
   * Generates the items to display when not in edition mode.
   */
  private void addDisplayItems() {
    add(prefLabel);
    // Third dimension
    JLabel label =
        new JLabel(MessageHandler.getLocalizedText(STR_TREEMAP_DIM3, new Object[] {}));
    add(label);
    label = new JLabel(dimension3Name);
    add(label);
    // Color dimension
    JLabel label1 =
        new JLabel(MessageHandler.getLocalizedText(STR_TREEMAP_COLOR_DIM, new Object[] {}));
    add(label1);
    label1 = new JLabel(colorDimensionName);
    add(label1);

  }

  /**
   * Generates the items to display in edition mode.
   */
  private void addEditionItems() {

    add(prefLabel);

    JLabel quantityLabel =
        new JLabel(MessageHandler.getLocalizedText(STR_TREEMAP_DIM3, new Object[] {}));
    add(quantityLabel);
    dimension3Box = new JComboBox();
    // The third dimension list offers "none" and the color list does not, so a color dimension is
    // always chosen.
    updateDimensionComboBox(dimension3Box, dimension3Name, true);
    dimension3Box.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JComboBox cb = (JComboBox) e.getSource();
        String prev = dimension3Name;
        setDimension3Name((String) cb.getSelectedItem());
        // The chart is rebuilt only when the choice really changed, which skips events fired while
        // the box is filled.
        if (!dimension3Name.equals(prev))
          treeMapItem.updateDataSource();
      }
    });
    add(dimension3Box);

    // Color Dimension
    JLabel colorLabel =
        new JLabel(MessageHandler.getLocalizedText(STR_TREEMAP_COLOR_DIM, new Object[] {}));
    add(colorLabel);
    colorBox = new JComboBox();
    updateDimensionComboBox(colorBox, colorDimensionName, false);
    colorBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JComboBox cb = (JComboBox) e.getSource();
        String prev = colorDimensionName;
        setColorDimensionName((String) cb.getSelectedItem());
        if (!colorDimensionName.equals(prev))
          treeMapItem.updateDataSource();
      }
    });
    add(colorBox);
  }

  /**
   * Update.
   */
  protected void update() {
    // A box is null until edition mode has been entered once; in display mode only the labels show
    // the names.
    if (colorBox != null)
      updateDimensionComboBox(colorBox, colorDimensionName, false);
    if (dimension3Box != null)
      updateDimensionComboBox(dimension3Box, dimension3Name, true);
    
  }

  /**
   * Generate the combobox items depending on the current associated tree map item.
   * 
   * @param comboBox
   *          the combo box
   * @param selected
   *          the selected item
   * @param allowNone
   *          Does the box propose a 'none' option in the combo box
   */
  private void updateDimensionComboBox(JComboBox comboBox, String selected, boolean allowNone) {
    List<String> dimensions = new ArrayList<String>();
    if (allowNone)
      dimensions.add(MessageHandler.getLocalizedText("com.ibm.optx.kpi.view.none", new Object[] {})); //$NON-NLS-1$
    // KPI and quantity always follow the optional "none" entry, whatever the model holds.
    dimensions.add(MessageHandler.getLocalizedText("com.ibm.optx.kpi.view.kpi", new Object[] {})); //$NON-NLS-1$
    dimensions.add(MessageHandler.getLocalizedText("com.ibm.optx.kpi.view.quantity", new Object[] {})); //$NON-NLS-1$
    if (treeMapItem.getKpiModel() != null) {
      // Add the model dimensions following the first two
      for (int i = 2; i < treeMapItem.getKpiModel().getDimensionCount(); i++)
        dimensions.add(treeMapItem.getKpiModel().getDimension(i).getName());
    }

    // Replacing the model can fire an action event; the listener ignores it when the selection
    // equals the stored name.
    comboBox.setModel(new JComboBox(dimensions.toArray(new String[0])).getModel());

    // Select the appropriate item
    for (int i = 0; i < comboBox.getItemCount(); i++) {
      // If the saved name is no longer present, nothing is selected here and the stored name is
      // kept.
      if (comboBox.getItemAt(i).equals(selected)) {
        comboBox.setSelectedIndex(i);
      }
    }
  }

  /**
   * Gets the color dimension name.
   * 
   * @return the color dimension name
   */
  String getColorDimensionName() {
    return colorDimensionName;
  }

  /**
   * Sets the color dimension name.
   * 
   * @param colorDimensionName
   *          the new color dimension name
   */
  void setColorDimensionName(String colorDimensionName) {
    this.colorDimensionName = colorDimensionName;
    if (settings != null) {
      // Every change is written to the view settings at once, so it holds for the next session.
      settings.setString(COLOR_SETTING, colorDimensionName);
    }
  }

  /**
   * Gets the dimension3 name.
   * 
   * @return the dimension3 name
   */
  String getDimension3Name() {
    return dimension3Name;
  }

  /**
   * Sets the dimension3 name.
   * 
   * @param dimension3Name
   *          the new dimension3 name
   */
  void setDimension3Name(String dimension3Name) {
    this.dimension3Name = dimension3Name;
    if (settings != null) {
      settings.setString(DIMENSION3_SETTING, dimension3Name);
    }
  }

}
