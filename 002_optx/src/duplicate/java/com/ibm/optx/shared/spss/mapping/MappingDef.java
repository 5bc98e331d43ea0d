/*
 * Collects every import and export mapping of one SPSS job. The constructor parses an XML file,
 * and MappingDefLoader registers each entry through the add methods. exportData prepares the
 * command before the run and loadResult reads results back after it. Each phase runs every mapping
 * even after one fails, and it returns false if any of them failed.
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

public class MappingDef {

	private List<OdmTableToCsv> tableExports = new LinkedList<OdmTableToCsv>();
	private List<FileExport> fileExports = new LinkedList<FileExport>();
	private List<CsvToOdmTable> tableImports = new LinkedList<CsvToOdmTable>();
	private List<OdmParamExport> paramExports = new LinkedList<OdmParamExport>();

	
	/**
	 * Any exception from reading or loading the XML is rethrown as an SpssModException that
	 * carries the file path and the cause's message.
	 */
	public MappingDef(File file, IloCustomTaskContext taskContext) throws SpssModException {
		super();
		// create xml loader
		try {
			XmlSource source = new XmlSource();
			source.addFileSource(file);
			MappingDefLoader defLoader = new MappingDefLoader(this);
			XmlParser parser = new XmlParser(defLoader);
			parser.parse(source);
			
		} catch(Exception e) {
			mappingException(file, e);
		}
		
	}

	/**
	 * Always throws; it never returns normally.
	 */
	void mappingException(File mappingFile, Exception e) throws SpssModException {
		String message = MessageHandler.getLocalizedText("optx.shared.spss.mod.MappingDefError", mappingFile.getAbsolutePath(), e.getMessage());
		throw new SpssModException(message);
	}
	
	public void addImport(CsvToOdmTable importCsv) {
		tableImports.add(importCsv);
	}

	public void addExport(OdmTableToCsv exportCsv) {
		tableExports.add(exportCsv);
	}
	
	public void addExport(OdmParamExport odmParam) {
		paramExports.add(odmParam);
	}
	
	public void addExport(FileExport fileExport) {
		fileExports.add(fileExport);
	}

	/**
	 * Order: parameter values, table exports, import file paths, then plain files. Imports only
	 * set their CSV path here so the job knows where to write it.
	 */
	public boolean exportData(SpssModJob spssModJob, SpssModProgress progress) {
		boolean ok = true;
		for (OdmParamExport odmParam : paramExports) {
			if (!odmParam.exportData(spssModJob)) {
				ok = false;
			}
		}
		for (OdmTableToCsv table : tableExports) {
			if (!table.exportData(spssModJob)) {
				ok = false;
			}
		}
		for (CsvToOdmTable table : tableImports) {
			if (!table.setStreamParam(spssModJob)) {
				ok = false;
			}
		}
		for (FileExport fileExport : fileExports) {
			if (!fileExport.exportData(spssModJob)) {
				ok = false;
			}
		}
		return ok;
	}

	/**
	 * Only table imports read results back. Exports take no part after the run.
	 */
	public boolean loadResult(SpssModJob spssModJob) {
		boolean ok = true;
		for (CsvToOdmTable table : tableImports) {
			if (!table.importResult(spssModJob)) {
				ok = false;
			}
		}
		return ok;
	}
	

}
