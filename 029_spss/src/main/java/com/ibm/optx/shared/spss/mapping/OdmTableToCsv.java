package com.ibm.optx.shared.spss.mapping;

import com.ibm.optx.shared.spss.mod.SpssModCommand;
import com.ibm.optx.shared.spss.mod.SpssModJob;
import com.ibm.optx.shared.spss.util.SpssModException;
import com.ibm.optx.shared.utils.format.Format;

import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloTable;

import java.io.File;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Collection;
import java.util.logging.Logger;

/** Handle export from an ODM table to a stream parameter (corresponding to a CSV file) */
public class OdmTableToCsv extends OdmTableMapping {
	
	/**
	 * Prefix for generated header names of unnamed columns, numbered from 1, e.g. the second
	 * column becomes "_field2".
	 */
	static final String DEFAULT_FIELD_PREF = "_field";
	
	/**
	 * Only stored here; exportData does not read it.
	 */
	boolean resetContent;
	
	
	public boolean isResetContent() {
		return resetContent;
	}

	public void setResetContent(boolean resetContent) {
		this.resetContent = resetContent;
	}


	/** Export the content of the table into a CSV file and store the path to it in the parameter */
	public boolean exportData(SpssModJob job) {
		IloScenario odmScenario = job.getScenario();
		SpssModCommand cmd = job.getCommand();
		Logger logger = job.getLogger();
		
		// locate the table in the scenario and get its schema
		IloTable odmTable = getOdmTable(odmScenario, logger);
		// Each later step logs its own failure and returns false, so the method never throws for
		// an expected mapping error.
		if (odmTable==null) {
			// problem already logged
			return false;
		}
		IloSchema odmSchema = odmTable.getTableSchema(); 
		
		// check first that the ODM table columns are mapped
		int[] defToOdmIndices = getColumnDefToOdmIndices(odmSchema, logger);
		if (defToOdmIndices==null) {
			// problem already logged
			return false;
		}
		
		Format[] converters = null;
		try {
			converters = getOdmConverters(odmSchema, logger);
			if (converters==null) {
				return false;
			}
			
		} catch (SpssModException e) {
			logger.severe(e.getMessage());
			return false;
		}
		
		// get path to a unique working file and register it
		File csvFile = job.getCsvFile(getStreamParamName(), true);
		if (csvFile==null) {
			// Problem already logged
			return false;
		}

		
		// Open a stream on the CVS file
		PrintWriter writer = job.getWriter(csvFile);
		if (writer==null) {
			// problem already logged
			return false;
		}
		
		
		StringBuilder buffer = new StringBuilder();
		String separator = getSeparator();
		
		boolean hasColum = false;
		// The header uses the definition order, the same order as the cell loop below, so names
		// line up with values.
		if (hasHeader()) {
			// generate the header
			int nb = 0;
			for (OdmCsvColumn col: getColumns()) {
				// Write each columns name
				String name = col.getCsvColumn();
				// Counted before the unnamed check so numbering is 1-based and follows the column
				// position.
				++nb;
				if (isUnamedCsv(name)) {
					// in this case write the n° of the column
					name = DEFAULT_FIELD_PREF+Integer.toString(nb);
				}
				if (hasColum) {
					buffer.append(separator); 
				} else {
					hasColum = true;
				}
				buffer.append(name);
			}
			// write the CSV header
			writer.println(buffer.toString());
		}
		
		// now export rows one by one
		for (IloRow row: (Collection<IloRow>) (Collection) odmTable.getRows()) {
			// Build the csv line
			hasColum = false;
			buffer.setLength(0);
			// Cells follow definition order; the ODM index selects both the value and its
			// converter.
			for (int odmIndex: defToOdmIndices) {
				Serializable data = row.getValue(odmIndex);
				String cell;
				if (data == null) {
					// Null values are written as "-" rather than an empty cell.
					cell = "-";
				} else {
					Format converter = converters[odmIndex];
					cell = converter.format(data, logger);
				}
				if (hasColum) {
					buffer.append(separator); 
				} else {
					hasColum = true;
				}
				buffer.append(cell.toString());
			}
			// write the CSV line
			writer.println(buffer.toString());
		}
		// The file path is registered as a parameter only after the writer is closed, so the data
		// is complete when the command runs.
		writer.flush();			// Not really necessary: should be done by the close()
		writer.close();
		// register the file name as parameter
		cmd.setParameter(getStreamParamName(), SpssModCommand.wrapArg(csvFile.getAbsolutePath()));
		return true;
	}
}
