/*
 * Colors pivot table cells using percentages that a subclass's aggregators compute over the rows
 * behind each cell. For every rendered cell, each aggregator is reset with init against the
 * current scenario. Each aggregator is then fed every backing row found in getTableName()'s table,
 * and afterwards asked whether to highlight and what percentage to report. The largest percentage
 * among the highlighting aggregators picks yellow, orange or red. The thresholds can be read from
 * the first visualization parameters row. Cells that already show a legend background get a
 * translucent overlay panel instead of a replaced background.
 */
package com.ibm.optx.pps.view.hook;

import com.ibm.optx.pps.dmn.VisualizationParameters;
import com.ibm.optx.pps.dmn.config.Concept;
import com.ibm.optx.pps.utils.XomUtils;

import ilog.odm.datasvc.IloDataLocation;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloRowKey;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;
import ilog.odm.studio.views.IloLegendManager;
import ilog.odm.studio.views.hook.IloPivotTableCellData;
import ilog.odm.studio.views.hook.IloPivotTableViewHook;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.io.Serializable;
import com.ibm.icu.text.MessageFormat;
import java.util.Collection;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.text.html.StyleSheet;

/**
 * Pivot table hook that colors cells whose aggregated percentage
 * exceeds the configured thresholds.
 */
public abstract class HighlightPivotTableViewHook extends IloPivotTableViewHook {

  HighlightPivotTableViewHook() {
    super();
  }

  /**
   * Only data locations whose table id equals this name are aggregated; locations from other
   * tables behind the same cell are skipped.
   */
  abstract String getTableName();

  /**
   * Called for every rendered cell; each returned aggregator gets init before it is fed any rows.
   */
  abstract Collection<Aggregator> getAggregators();

  /**
   * Alpha of the overlay color out of 255, so 100 lets roughly 60 percent of the underlying legend
   * background show through.
   */
  private int alpha = 100; // default transparency

  /**
   * Per-cell protocol: init is called first, then apply once per matching row and column, and only
   * then are highlight and percentage read.
   */
  abstract class Aggregator {

    abstract void init(IloScenario scenario);

    abstract void apply(String col, IloRow row);

    abstract boolean highlight();

    /**
     * Read as a fraction, since the renderer multiplies the largest value by 100 before comparing
     * it with thresholds such as 90.
     */
    abstract double percentage();

  }

  /**
   * Runs the same table matching and row lookup as the renderer, but for one aggregator; locations
   * whose key finds no row are skipped.
   */
  protected void apply(Collection<IloDataLocation> dataLocations, Aggregator aggregator) {
    IloScenario scenario = getODMApplication().getCurrentScenario();
    aggregator.init(scenario);
    for (IloDataLocation dataLocation : dataLocations) {
      if (!dataLocation.getTable().equals(getTableName())) {
        continue;
      }
      String col = dataLocation.getColumnId(scenario.getSchemaCatalog());
      IloTable table = scenario.getTable(dataLocation.getTable());
      IloRowKey rowKey = dataLocation.getRowKey(scenario);
      IloRow row = table.getRowAtKey(rowKey);
      if (row != null) {
        aggregator.apply(col, row);
      }
    }
  }

  /**
   * Returns the given component unchanged unless at least one aggregator reports highlight for
   * this cell.
   */
  @Override
  public Component updateDataRendererComponent(Component component, IloPivotTableCellData cellData,
      JTable jtable,
      Object value, boolean isSelected, boolean hasFocus, int irow, int column,
      MessageFormat msgFormat, Serializable difference) {
    List<IloDataLocation> dataLocations = cellData.getDataLocations(); // take the data
    Collection<Aggregator> aggregators = getAggregators();
    IloScenario scenario = getODMApplication().getCurrentScenario();
    for (Aggregator agg : aggregators) {
      agg.init(scenario);
    }
    // accumulate for each of the data locations
    for (IloDataLocation dataLocation : dataLocations) {
      if (!dataLocation.getTable().equals(getTableName())) {
        continue;
      }
      String col = dataLocation.getColumnId(scenario.getSchemaCatalog());
      IloTable table = scenario.getTable(dataLocation.getTable());
      IloRowKey rowKey = dataLocation.getRowKey(scenario);
      IloRow row = table.getRowAtKey(rowKey);
      if (row != null) {
        for (Aggregator agg : aggregators) {
          agg.apply(col, row);
        }
      }
    }

    boolean highlight = false;
    double percentage = 0;
    // Only highlighting aggregators count; e.g. fractions 0.85 and 0.60 from two highlighting
    // aggregators give 0.85, which is scaled to 85 below.
    for (Aggregator agg : aggregators) {
      if (agg.highlight()) {
        highlight = true;
        percentage = Math.max(percentage, agg.percentage());
      }
    }
    percentage *= 100.0;
    // Decide in the renderer to display the proper data.
    if (highlight) {
      // The defaults are on the same 0..100 scale as the compared percentage.
      double pct_red = 90.0; // default value
      double pct_orange = 80.0; // default value
      double pct_yellow = 50.0; // default value
      // Defaults are overridden only when the concept is selected and its table has a row. Only
      // the first row is read, and each property replaces its default only if that property is
      // selected.
      if (XomUtils.isSelectedConcept(VisualizationParameters.class)
          && scenario.getTable(XomUtils.getTableName(Concept.VisualizationParameters.SINGLETON))
              .getRows().iterator().hasNext()) {
        IloTable table =
            scenario.getTable(XomUtils.getTableName(Concept.VisualizationParameters.SINGLETON));
        IloRow row = (IloRow) table.getRows().iterator().next();
        if (XomUtils.isSelectedProperty(Concept.VisualizationParameters.SINGLETON,
            Concept.VisualizationParameters.highlightPercentageRed)) {
          pct_red = row.getDoubleValue(XomUtils.getPropertyColumnName(
              Concept.VisualizationParameters.SINGLETON, Concept.VisualizationParameters.highlightPercentageRed));
        }
        if (XomUtils.isSelectedProperty(Concept.VisualizationParameters.SINGLETON,
            Concept.VisualizationParameters.highlightPercentageOrange)) {
          pct_orange = row.getDoubleValue(XomUtils.getPropertyColumnName(
              Concept.VisualizationParameters.SINGLETON,
              Concept.VisualizationParameters.highlightPercentageOrange));
        }
        if (XomUtils.isSelectedProperty(Concept.VisualizationParameters.SINGLETON,
            Concept.VisualizationParameters.highlightPercentageYellow)) {
          pct_yellow = row.getDoubleValue(XomUtils.getPropertyColumnName(
              Concept.VisualizationParameters.SINGLETON,
              Concept.VisualizationParameters.highlightPercentageYellow));
        }
      }

      // Checks run from lowest to highest threshold, so the last one passed wins: 85 with the
      // defaults passes yellow and orange but not red, giving orange. A highlighted cell at or
      // below the yellow threshold still gets yellow.
      StyleSheet ss = new StyleSheet();
      Color color = ss.stringToColor("yellow"); // default color
      if (percentage > pct_yellow) {
        color = ss.stringToColor("yellow");
      }
      if (percentage > pct_orange) {
        color = ss.stringToColor("#FFA500");
      }
      if ((percentage > pct_red)) {
        color = ss.stringToColor("red");
      }

      Color background = component.getBackground(); // take the default background

      ((JComponent) component).setOpaque(true);
      // Legend backgrounds mark different, frozen or key cells; blending keeps that marking
      // visible instead of painting over it.
      if (isColorToMix(background)) {
        return new TransparentComponent(component, color, alpha);
      }
      component.setBackground(color);

      return component;
    }
    // Return the cell  normally.
    return component;
  }

  /**
   * True only when the background equals the legend manager's different, frozen or key background;
   * a null background is never mixed.
   */
  private boolean isColorToMix(Color background) {
    if (background == null)
      return false;
    IloLegendManager legendManager = getODMApplication().getLegendManager();
    if (background.equals(legendManager.getDifferentBackground())) {
      return true;
    } else if (background.equals(legendManager.getFrozenBackground())) {
      return true;
    } else if (background.equals(legendManager.getKeyBackground())) {
      return true;
    } else {
      return false;
    }
  }

  // This panel is displayed transparently
  // over the provided component
  static class TransparentComponent extends JPanel {

    private static final long serialVersionUID = 7359906062748803880L;
    private final Component _base;
    private final Color _newBackground;

    /**
     * The tooltip is copied so the cell keeps the label's tooltip when this panel is returned as
     * the renderer in its place. The given alpha replaces whatever alpha the color had.
     */
    public TransparentComponent(Component base, Color newBackground, int alpha) {
      if (base instanceof JLabel)
        setToolTipText(((JLabel) base).getToolTipText());
      _base = base;
      _newBackground =
          new Color(newBackground.getRed(), newBackground.getGreen(), newBackground.getBlue(),
              alpha);
      setLayout(new BorderLayout());
      add(_base, BorderLayout.CENTER);
    }

    @Override
    public void paint(Graphics g) {
      // Paints the base first and the translucent fill over it, so the base's text and background
      // stay visible beneath the tint.
      _base.paint(g);
      g.setColor(_newBackground);
      g.fillRect(_base.getX(), _base.getY(), _base.getWidth(), _base.getHeight());
    }

    @Override
    public void setBounds(int x, int y, int width, int height) {
      // Keeps the base the same size as the panel, so the fill rectangle taken from the base's
      // bounds covers the whole cell.
      _base.setBounds(x, y, width, height);
      super.setBounds(x, y, width, height);
    }
  }

}
