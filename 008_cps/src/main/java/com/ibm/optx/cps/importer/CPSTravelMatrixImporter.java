/*
 * Builds site-to-site transition data from a tab-separated matrix file. The header row lists the
 * site names. Each later row starts with a site name that must equal the header entry at that
 * row's position, followed by one numeric cell per destination column. Each cell becomes one
 * TransitionData whose time and cost are the cell value scaled by two multipliers, which the
 * constructor can override from its properties. clearDOM empties only the transition collection.
 */
package com.ibm.optx.cps.importer;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Project;
import com.ibm.optx.cps.dmn.TransitionData;
import com.ibm.optx.shared.utils.Duration;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Properties;

public class CPSTravelMatrixImporter  extends CPSFileImporter {
	private static final String COST_MULTIPLIER = "costMultiplier";
	private static final String DURATION_SECOND_MULTIPLIER = "durationSecondMultiplier";
	
	public CPSTravelMatrixImporter(Properties initArgs) {
		super(initArgs);
		// Each property value is parsed from its string form, so a non-numeric value makes the
		// constructor throw NumberFormatException.
		if (initArgs.containsKey(COST_MULTIPLIER))
			costMutilipler = Double.parseDouble(initArgs.get(COST_MULTIPLIER).toString());
		if (initArgs.containsKey(DURATION_SECOND_MULTIPLIER))
			durationSecondMultiplier = Double.parseDouble(initArgs.get(DURATION_SECOND_MULTIPLIER).toString());
	}

	/**
	 * Field initializers run after super(initArgs) but before the rest of the constructor body, so
	 * property overrides replace these defaults.
	 */
	double costMutilipler = 1;
	double durationSecondMultiplier  = 360;
	
	@Override
	protected void clearDOM(CpsCollector pschedModel) {
		pschedModel.getCpsTransitionDataCollection().clear();
	}
	
	@Override
	protected void loadData(CpsCollector pschedModel, Project project,File file) {
		LineNumberReader reader = null;
		try {
			InputStream istream = new FileInputStream(file);
			InputStreamReader xreader = new InputStreamReader(istream);
			reader = new LineNumberReader(xreader);
			String line = reader.readLine();
			String allSites[] = line.split("\t");
			line = reader.readLine();
			int lineNo = 1;
			while (line !=  null) {
				String lineVals[] = line.split("\t");
				int colNo = 0;
				for (String valStr:lineVals) {
					// 1st coll for site
					if (colNo++ == 0) {
						// lineNo starts at 1, so data row k must be named allSites[k] and header
						// cell 0 is never matched; with header "x A B", row 1 must start with "A".
						if (! valStr.trim().equals(allSites[lineNo].trim()) ) 
							throw new RuntimeException("Matrix is not sorted correctly, line " + valStr + " expects "+allSites[lineNo]);
					} else {
						double val = Double.parseDouble(valStr.trim());
						TransitionData data = pschedModel.createCpsTransitionData();
						data.setTransitionStartType(allSites[lineNo]);
						// colNo was already incremented by the check above, so colNo-1 is this
						// cell's own column index.
						data.setTransitionEndType(allSites[colNo-1]);
						// With the defaults, a cell of 2.5 passes 900 (2.5 × 360) to Duration and
						// sets the cost to 2.5.
						data.setTransitionTime(new Duration(val * durationSecondMultiplier));
						data.setTransitionCost(val * costMutilipler);
					}
				}				
				lineNo++;
				line = reader.readLine();
			}
		} catch (IOException e) {			
			e.printStackTrace();
		} finally {
			if (reader != null)
				try {
					reader.close();
				} catch (Exception e) {					
				}
		}
	}

}
