/*
 * Holds the import and export rules for one SPSS stream run, filled in while the constructor
 * parses the XML mapping file through a loader that calls the add methods. exportData runs every
 * parameter, table and file export and passes the expected output CSV paths to the stream.
 * loadResult then reads those CSV files back into ODM tables.
 */
package com.ibm.optx.shared.spss.mapping;

import com.ibm.optx.shared.spss.mod.SpssModJob;
import com.ibm.optx.shared.spss.mod.SpssModProgress;
import com.ibm.optx.shared.spss.util.SpssModException;
import com.ibm.optx.shared.spss.xml.MappingDefLoader;
import com.ibm.optx.shared.spss.xml.XmlParser;
import com.ibm.optx.shared.spss.xml.XmlSource;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.processingsvc.IloCustomTaskContext;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * Rules to map ODM entities to SPSS streams input names and rules to map
 * SPSS streams outputs to ODM entities 
 */
public class MappingDef
{
	private List<OdmTableToCsv> tableExports = new LinkedList<OdmTableToCsv>();
	private List<FileExport> fileExports = new LinkedList<FileExport>();
	private List<CsvToOdmTable> tableImports = new LinkedList<CsvToOdmTable>();
	private List<OdmParamExport> paramExports = new LinkedList<OdmParamExport>();
	

	public MappingDef(File mapFile, IloCustomTaskContext ctx)
	throws SpssModException
	{
		try {
			XmlSource xmlSrc = new XmlSource();
			xmlSrc.addFileSource(mapFile);
			MappingDefLoader loader = new MappingDefLoader(this);
			XmlParser parser = new XmlParser(loader);
			parser.parse(xmlSrc);
		}
		catch(Exception ex)
		{
			// mappingException always throws, so construction either completes with the parsed
			// rules or fails with the file path and cause in the message.
			mappingException(mapFile, ex);
		}
	}
	
	void mappingException(File f, Exception e)
	throws SpssModException
	{
		String msg = MessageHandler.getLocalizedText("optx.shared.spss.mod.MappingDefError", 
				new Object[]{f.getAbsolutePath(), e.getMessage()});
		throw new SpssModException(msg);
	}

	public void addImport(CsvToOdmTable tableImport)
	{
		tableImports.add(tableImport);
	}
	
	public void addExport(OdmTableToCsv tableExport)
	{
		tableExports.add(tableExport);
	}

	public void addExport(OdmParamExport paramEx)
	{
		paramExports.add(paramEx);
	}

	public void addExport(FileExport fileExport)
	{
		fileExports.add(fileExport);
	}

	public boolean exportData(SpssModJob job, SpssModProgress progress)
	{
		// Every mapping runs even after an earlier one fails, so all problems get logged, and the
		// result is false if any failed.
		boolean success = true;
		for (OdmParamExport out : paramExports)
		{
			if (!out.exportData(job))
				success = false;
		}
		for (OdmTableToCsv out : tableExports)
		{
			if (!out.exportData(job))
				success = false;
		}

		// Pass the expected output csv file names to the stream
		for (CsvToOdmTable out : tableImports)
		{
			if (!out.setStreamParam(job))
				success = false;
		}
		
		for (FileExport out : fileExports)
		{
			if (!out.exportData(job))
				success = false;
		}
		return success;
	}
	
	public boolean loadResult(SpssModJob job)
	{
		// Imports run in the order they were added, and a failure does not stop the rest.
		boolean success = true;
		for (CsvToOdmTable in : tableImports)
		{
			if (!in.importResult(job))
				success = false;
		}
		return success;
	}

}
