package com.ibm.optx.shared.utils;

import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * File helpers shared by the client views.
 */
public final class FileUtil {

	/** A file chooser filter that shows folders and files ending in ".csv". */
	public static final FileFilter csvFileFilter = new FileNameExtensionFilter("CSV files (*.csv)", "csv");

	/**
	 * Not instantiable: the class only holds static members.
	 */
	private FileUtil() {
	}
}
