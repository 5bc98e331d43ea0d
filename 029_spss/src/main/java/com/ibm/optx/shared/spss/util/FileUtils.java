package com.ibm.optx.shared.spss.util;

import com.ibm.optx.shared.utils.MessageHandler;
import com.ibm.optx.shared.utils.odm.OdmAppUtil;

import ilog.odm.service.IloApplicationContext;

import java.io.File;
import java.util.logging.Logger;
import java.util.regex.Matcher;

/**
 * Path helpers for the "odmAppDir:" prefix, recursive deletion and turning arbitrary strings into
 * file names.
 */
public class FileUtils {

	private static final String RELATIVE_PREFIX = "odmAppDir:"; //$NON-NLS-1$
	private static final String DIR_SEP = "/"; //$NON-NLS-1$
	private static final String MS_DIR_SEP_REG = "\\\\"; //$NON-NLS-1$
	private static final String CSV_SUFFIX = ".csv"; //$NON-NLS-1$
	private static final char SPACE = ' ';
	private static final char DQUOTE = '"';

	/**
	 * Returns null when the expanded path is missing, is a directory or is not a regular file.
	 */
	public static File lookForFile(String os, IloApplicationContext context) {
		File file = lookFor(os, context);
		if (file != null && !file.isFile()) {
			file = null;
		}
		return file;
	}

	/**
	 * Returns null unless the expanded path is an existing directory; a null os throws on trim.
	 */
	public static File lookForDir(String os, IloApplicationContext context) {
		File file = expandODMAppFilePath(os, context);
		if (file.isDirectory()) {
			return file;
		}
		return null;
	}

	private static File lookFor(String os, IloApplicationContext context) {
		File file = expandODMAppFilePath(os, context);
		if (file.exists() && !file.isDirectory()) {
			return file;
		}
		return null;
	}

	/**
	 * Expand a path name: if the trimmed os starts with "odmAppDir:", the rest
	 * is resolved relatively to the ODM application directory, otherwise the
	 * trimmed os is used unchanged.
	 * 
	 * @param os
	 * @param context
	 * @return a File for the resolved path, otherwise for trim(os)
	 */
	public static File expandODMAppFilePath(String os, IloApplicationContext context) {
		// Only the trimmed text is tested for the prefix, so "  odmAppDir:x" still resolves
		// against the application directory.
		String f = os.trim();
		if (f.startsWith(RELATIVE_PREFIX)) {
			String odmAppDir = OdmAppUtil.getOdmAppDir(context);
			assert (odmAppDir != null);
			String filePostfix = f.substring(RELATIVE_PREFIX.length());
			return new File(odmAppDir, filePostfix);
		}
		return new File(f);
	}

	/**
	 * Expand name prefix substring "odmAppDir:" by the given ApplicationDir
	 * (with forward slash ensured). When the prefix is present, also normalizes
	 * '\\' path separators to '/'.
	 * 
	 * @param inFileName string to expand (pattern "odmAppDir:")
	 * @param appDir     path to put instead of 'odmAppDir:'
	 * @return resulting normalized path
	 */
	public static String expandODMAppDir(String inFileName, String appDir) {
		if (inFileName == null) {
			return inFileName;
		}
		int idx;
		// The prefix may appear anywhere in the string, not only at the start, and every
		// occurrence is replaced.
		if ((idx = inFileName.indexOf(RELATIVE_PREFIX)) >= 0) {
			inFileName = normalizePath(inFileName);
			appDir = normalizePath(appDir);
			// quoteReplacement keeps '$' and '\\' in appDir literal for replaceAll; e.g.
			// "odmAppDir:/a.csv" with appDir "C:\\x" gives "C:/x/a.csv".
			String replacement = Matcher.quoteReplacement(appDir + DIR_SEP);
			// The "prefix/" form is replaced first so a prefix already followed by a slash does
			// not produce a doubled separator.
			inFileName = inFileName.replaceAll(RELATIVE_PREFIX + "/", replacement).replaceAll(RELATIVE_PREFIX,
					replacement);
		}
		return inFileName;
	}

	/**
	 * Deletes a path recursively.
	 * 
	 * @param path
	 * @return
	 */
	public static boolean delete(File path) {
		// A missing path counts as already deleted.
		if (!path.exists()) {
			return true;
		}
		if (path.isFile()) {
			return path.delete();
		}
		if (path.isDirectory()) {
			File[] subpaths = path.listFiles();
			// listFiles returns null on an I/O error; the directory delete below then fails if it
			// is not empty.
			if (subpaths != null) {
				for (File subpath : subpaths) {
					// Stops at the first failure, leaving the remaining entries in place.
					if (!delete(subpath)) {
						return false;
					}
				}
			}
		}
		return path.delete();
	}

	public static boolean createWorkingDir(File path, Logger logger) {
		if (path == null) {
			return false;
		}
		if (path.exists()) {
			// An existing path is usable only if it is a directory that can be entered; nothing is
			// created or logged in that case.
			return (path.isDirectory() && path.canExecute());
		}
		if (!path.mkdirs()) {
			String message = MessageHandler.getLocalizedText("optx.shared.spss.mod.WorkDirCannotCreate", //$NON-NLS-1$
					path.getAbsolutePath());
			logger.severe(message);
			return false;
		}
		return true;
	}

	/**
	 * Normalization of file name path to be independent of platform.
	 * 
	 * @param name
	 * @return path with '\\' separators replaced by '/'
	 */
	static String normalizePath(String name) {
		return name.replace('\\', '/');
	}

	static String toFileName(String str, String extension) {
		char[] tmp = str.toCharArray();
		boolean replaced = false;
		for (int i = 0; i < tmp.length; ++i) {
			// Every character not valid in a Java identifier becomes '_', e.g. "my table-1" gives
			// "my_table_1"; the length never changes.
			if (!Character.isJavaIdentifierPart(tmp[i])) {
				tmp[i] = '_';
				replaced = true;
			}
		}
		// The original string is reused when nothing was replaced.
		String result = replaced ? new String(tmp) : str;
		if (extension != null)
			result += extension;
		return result;
	}

	public static String toFileName(String str) {
		return FileUtils.toFileName(str, null);
	}

	public static String toCsvFileName(String str) {
		return FileUtils.toFileName(str, FileUtils.CSV_SUFFIX);
	}

}
