/*
 * Renders each pivot table cell that aggregates ProductionLineUsage plan or schedule usage as a
 * progress bar showing usage as a share of the time capacity of the covered periods. Colour
 * thresholds default to 0.9, 0.8 and 0.5 and are replaced from the first VisualizationParameters
 * row when that concept is selected. For each data location of the cell, the hook finds the usage
 * row and its time period, adds the period length in seconds to the capacity and adds the usage
 * value. The static overlaps and percents helpers are not used by the rendering path.
 */
package com.ibm.optx.pps.view.hook;

import com.ibm.optx.pps.dmn.VisualizationParameters;
import com.ibm.optx.pps.dmn.config.Concept;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.pps.utils.XomUtils;

import ilog.odm.datasvc.IloDataLocation;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloRowKey;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;
import ilog.odm.studio.views.hook.IloPivotTableCellData;
import ilog.odm.studio.views.hook.IloPivotTableViewHook;

import java.awt.Component;
import java.io.Serializable;
import com.ibm.icu.text.MessageFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.text.html.StyleSheet;

public class ProductionLineUsagePivotTableHook extends IloPivotTableViewHook {
	
	/**
	 * Resolved once per hook instance; the period value read through PERIOD_COLUMN is used as the
	 * key into the time period table.
	 */
	private final String TIME_PERIOD_TABLE = XomUtils.getTableName(Concept.TimePeriod.SINGLETON);
	private final String PLAN_USAGE_COLUMN = XomUtils.getPropertyColumnName(Concept.ProductionLineUsage.SINGLETON, Concept.ProductionLineUsage.planUsage);
	private final String REAL_USAGE_COLUMN = XomUtils.getPropertyColumnName(Concept.ProductionLineUsage.SINGLETON, Concept.ProductionLineUsage.scheduleUsage);
	private final String PRODUCTION_LINE_COLUMN = XomUtils.getPropertyIdOfColumnName(Concept.ProductionLineUsage.SINGLETON, Concept.ProductionLineUsage.line);
	private final String PERIOD_COLUMN = XomUtils.getPropertyIdOfColumnName(Concept.ProductionLineUsage.SINGLETON, Concept.ProductionLineUsage.period);
	private final String PERIOD_START_COLUMN = XomUtils.getPropertyIdOfColumnName(Concept.TimePeriod.SINGLETON, Concept.TimePeriod.start);
	private final String PERIOD_END_COLUMN = XomUtils.getPropertyIdOfColumnName(Concept.TimePeriod.SINGLETON, Concept.TimePeriod.end);
	

  /**
   * Creates a new instance of the pivot table hook.
   */
  public ProductionLineUsagePivotTableHook() {
    super();
  }


  /**
   * Called when the pivot table view is initialized.
   * @throws Exception to indicate that an error occurred when initializing the hook.
   */
  public void init() throws Exception {
  }


  /**
   * Called when a data renderer component is drawn on the pivot table view. 
   * A data renderer component is drawn on the pivot table view to display a cell data value.
   */
  @Override
  public Component updateDataRendererComponent(
                       Component comp, 
                       IloPivotTableCellData cellData,
                       JTable table, 
                       Object value, 
                       boolean isSelected, 
                       boolean hasFocus, 
                       int row, 
                       int column,
                       MessageFormat format, 
                       Serializable difference) {
	  
	  List<IloDataLocation> dataLocations = cellData.getDataLocations();
	  IloScenario scenario = getODMApplication().getCurrentScenario();

	  // Initialize with default values
	  double pct_red = 0.9;
	  double pct_orange = 0.8;
	  double pct_yellow = 0.5;
	  
	  // get Visualization Parameters
	  if (XomUtils.isSelectedConcept(VisualizationParameters.class)
	  		&& scenario.getTable(XomUtils.getTableName(Concept.VisualizationParameters.SINGLETON)).getRows().iterator().hasNext()) {
	  	IloTable table2 = scenario.getTable(XomUtils.getTableName(Concept.VisualizationParameters.SINGLETON));
	  	// Only the first row of the visualization parameters table is read; an empty table keeps
	  	// the default values.
	  	IloRow row2 = table2.getRows().iterator().next();
	  	// Each threshold is overwritten only when its property is selected; stored values are
	  	// percentages, so 75 becomes 0.75, matching the fractional defaults.
	  	if (XomUtils.isSelectedProperty(Concept.VisualizationParameters.SINGLETON, Concept.VisualizationParameters.highlightPercentageRed))
	  		pct_red = row2.getDoubleValue(XomUtils.getPropertyColumnName(Concept.VisualizationParameters.SINGLETON, Concept.VisualizationParameters.highlightPercentageRed))/100;
	  	if (XomUtils.isSelectedProperty(Concept.VisualizationParameters.SINGLETON, Concept.VisualizationParameters.highlightPercentageOrange))
	  		pct_orange = row2.getDoubleValue(XomUtils.getPropertyColumnName(Concept.VisualizationParameters.SINGLETON, Concept.VisualizationParameters.highlightPercentageOrange))/100;
	  	if (XomUtils.isSelectedProperty(Concept.VisualizationParameters.SINGLETON, Concept.VisualizationParameters.highlightPercentageYellow))
	  		pct_yellow = row2.getDoubleValue(XomUtils.getPropertyColumnName(Concept.VisualizationParameters.SINGLETON, Concept.VisualizationParameters.highlightPercentageYellow))/100;
	  }
	  
	  // maxUsage is the capacity in seconds summed over every matching location and usage is the
	  // summed usage values, so a cell covering two one-day periods has a capacity of 172800.
	  boolean doBar = false;
	  double maxUsage = 0;
	  
	  double usage = 0;
	  // Only locations on the plan or schedule usage column count; any other column adds neither
	  // capacity nor usage.
	  for(IloDataLocation loc : dataLocations) {
		  IloTable table2 = scenario.getTable(loc.getTable());
		  String col = loc.getColumnId(scenario.getSchemaCatalog());
		  if(col.equals(PLAN_USAGE_COLUMN) || col.equals(REAL_USAGE_COLUMN)) {
				 IloRowKey rowKey = loc.getRowKey(scenario);
				 IloRow row2 = table2.getRowAtKey(rowKey);
				 // If a location's row cannot be found, rendering stops and the incoming component
				 // is returned unchanged, with nothing hidden.
				 if (row2 == null) return comp;
				 String line = row2.getStringValue(PRODUCTION_LINE_COLUMN);
				 String period = row2.getStringValue(PERIOD_COLUMN);
				 IloTable periodTable = scenario.getTable(TIME_PERIOD_TABLE);
				 IloRowKey periodKey = periodTable.makeRowKey(new Serializable[]{ period });
				 IloRow periodRow = periodTable.getRowAtKey(periodKey);
				 Date startDate = null;
				 Date endDate = null;
				 if (periodRow == null)
					 maxUsage += 30 * 86400; // 30 days when the period is unknown
				 else {
					 startDate = periodRow.getDateValue(PERIOD_START_COLUMN);
					 endDate = periodRow.getDateValue(PERIOD_END_COLUMN);
					 // Otherwise the span is converted from milliseconds to seconds and one day is
					 // added, so a period starting at day 0 midnight and ending at day 6 midnight
					 // gives 518400 + 86400 = 604800 seconds, counting the end day.
					 if (startDate.equals(endDate))
						 maxUsage += 1 * 86400; // one day
					 else
						 maxUsage +=  86400 + (endDate.getTime() - startDate.getTime()) / 1000;
				 }
				 // The two reads are guarded separately and any exception is swallowed, so an
				 // unreadable value adds nothing to usage while its period still adds capacity.
				 try {
					 if(col.equals(PLAN_USAGE_COLUMN))
						 usage +=  row2.getDoubleValue(PLAN_USAGE_COLUMN);
				 } catch(Exception e) {
					 ; // do nothing
				 }
				 try {
					 if(col.equals(REAL_USAGE_COLUMN))
						 usage +=  row2.getDoubleValue(REAL_USAGE_COLUMN);
				 } catch(Exception e) {
					 ; // do nothing
				 }

				// Once any location makes the running usage positive, the flag stays true for the
				// rest of the loop.
				doBar = doBar || (usage > 0);
		  }
		}
	  if (doBar) {
			 // The percentage is floored, so 43200 out of 86400 gives 50; values above 100 are
			 // kept within the bar's 0 to 100 range by its model.
			 int percentage = (int)Math.floor(100 * usage / maxUsage);
			 JProgressBar progressBar = new JProgressBar(0,100);
		     StyleSheet ss = new StyleSheet();
		     progressBar.setForeground(ss.stringToColor("green"));
						
		     // Checks run from the lowest to the highest threshold and the last one passed sets
		     // the colour. With the defaults, a ratio of 0.85 passes yellow and orange and ends
		     // orange. Comparisons are strict, so exactly 0.9 stays orange. If the configured
		     // values are not ascending, the later check still wins.
		     if (usage / maxUsage > pct_yellow) 
		    	 progressBar.setForeground(ss.stringToColor("yellow"));
		     if (usage / maxUsage > pct_orange) 
		    	 progressBar.setForeground(ss.stringToColor("#FFA500"));
		     if (usage / maxUsage > pct_red) 
		    	 progressBar.setForeground(ss.stringToColor("red"));
		     // Black marks usage that exceeds capacity by at least one unit.
		     if (usage >= (maxUsage + 1)) 
		    	 progressBar.setForeground(ss.stringToColor("black"));
		                	
		     progressBar.setValue(percentage);
		     progressBar.setToolTipText(ModelUtils.durationToString(usage)+" / "+ModelUtils.durationToString(maxUsage));
		     progressBar.setStringPainted(true);
		     comp = progressBar;
		 }
		 else 
			 comp.setVisible(false);

    // Cells without positive usage get the incoming component back, hidden.
    return comp;
  }
  
  /**
   * Intervals are treated as closed, so touching end points such as end1 == start2 count as
   * overlapping.
   */
  public static boolean overlaps(long start1, long end1, long start2, long end2) {
	    return (start1 <= end2) && (start2 <= end1);
  }

  /**
   * Returns the share of the second interval covered by the first; for example [0,50] against
   * [20,120] gives (50-20)/100 = 0.3, and touching intervals give 0.
   */
  public static double percents(long start1, long end1, long start2, long end2) {
	 if (overlaps(start1, end1, start2, end2)) {
		 return (double)(Math.min(end1, end2) - Math.max(start1, start2)) / (end2 - start2);
	 }
	 else return 0.0;
  }
}
