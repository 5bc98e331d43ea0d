/*
 * Passes a fixed file to the SPSS command as a stream parameter after resolving its name against
 * the ODM application context.
 */
package com.ibm.optx.shared.spss.mapping;

import com.ibm.optx.shared.spss.mod.SpssModCommand;
import com.ibm.optx.shared.spss.mod.SpssModJob;
import com.ibm.optx.shared.spss.util.FileUtils;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.service.IloApplicationContext;

import java.io.File;

public class FileExport extends StreamParamMapping {

	String fileName;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	File getFile(SpssModJob job) {
		IloApplicationContext applicationContext = job.getCustomTaskContext()
				.getProcessingService().getApplicationContext();
		// FileUtils resolves the configured name against the application context.
		File file = FileUtils.expandODMAppFilePath(fileName,
				applicationContext);
		// The file must exist and be readable; otherwise the path is logged and null makes
		// exportData return false.
		if (!file.exists() || !file.canRead()) {
			String message = MessageHandler.getLocalizedText(
					"optx.shared.spss.mod.ReadFileError", file
							.getAbsoluteFile());
			job.getLogger().severe(message);
			return null;
		}
		return file;
	}

	public boolean exportData(SpssModJob job) {
		File file = getFile(job);
		if (file != null) {
			// Unlike OdmParamExport, the value here is a path, so it goes through wrapArg before
			// it is set.
			job.getCommand().setParameter(getStreamParamName(),
					SpssModCommand.wrapArg(file.getAbsolutePath()));
			return true;
		}
		return false;
	}

}
