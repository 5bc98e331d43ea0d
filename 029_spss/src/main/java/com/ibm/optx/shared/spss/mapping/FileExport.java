/*
 * Passes a file named in the mapping to the SPSS stream as a parameter. getFile resolves the name
 * against the ODM application context and rejects a missing or unreadable file with a severe log.
 * exportData then sets the file's absolute path, wrapped by SpssModCommand, on the job's command.
 */
package com.ibm.optx.shared.spss.mapping;

import com.ibm.optx.shared.spss.mod.SpssModCommand;
import com.ibm.optx.shared.spss.mod.SpssModJob;
import com.ibm.optx.shared.spss.util.FileUtils;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.service.IloApplicationContext;

import java.io.File;

public class FileExport extends StreamParamMapping
{
	String fileName;

	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	File getFile(SpssModJob job)
	{
		IloApplicationContext appCtx = job.getCustomTaskContext().getProcessingService()
				.getApplicationContext();
		
		File f = FileUtils.expandODMAppFilePath(fileName, appCtx);
		if ( ! f.exists() ||  ! f.canRead())
		{
			String msg = MessageHandler.getLocalizedText("optx.shared.spss.mod.ReadFileError", 
					new Object[]{f.getAbsoluteFile()});
			job.getLogger().severe(msg);
			// Null makes exportData return false without setting the parameter.
			return null;
		}

		return f;
	}

	public boolean exportData(SpssModJob job)
	{
		File f = getFile(job);

		if (f != null)
		{
			SpssModCommand cmd = job.getCommand();
			cmd.setParameter(getStreamParamName(),
					SpssModCommand.wrapArg(f.getAbsolutePath()));
			return true;
		}
		return false;
	}

}
