package com.ibm.optx.server.web.core.xml;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AppSettingLoader {

	private static final int BUFFER_SIZE = 4096;

	private static final String FOLDER_NAME = "appFolder";

	private static final String ODMVW_EXT = ".odmvw";

	private static final String ODMDS_EXT = ".odmds";
	
	private static final String CONFIG_SET_XML = "configset.xml";

	
	/**
	 * The archive may hold several configset.xml entries; the extraction rules are those of
	 * loadFromAppByExt.
	 */
	public static File loadConfigSetFile(File odmAppFile) throws IOException {
		return loadFromAppByExt(odmAppFile, CONFIG_SET_XML);
	}
	
	public static File loadViewFile(File odmAppFile) throws IOException {
		return loadFromAppByExt(odmAppFile, ODMVW_EXT);
	}

	public static File loadDeploySettingFile(File odmAppFile) throws IOException {
		return loadFromAppByExt(odmAppFile, ODMDS_EXT);
	}

	/**
	 * Extracts the entry whose lowercased name ends with ext into a folder of this archive's own
	 * ("<archive name>.appFolder") next to it, afresh on each call.
	 */
	private static File loadFromAppByExt(File odmAppFile, String ext) throws IOException, FileNotFoundException {
		
		File extractedFile = null;
		ZipInputStream zis = null;
		try {
			if (odmAppFile == null || !odmAppFile.canRead()) {
				throw new IOException("Can not read odmapp file");
			}

			// One folder per archive, written from the archive's current content on every call.
			File folderFile = new File(odmAppFile.getParentFile(), odmAppFile.getName() + "." + FOLDER_NAME);
			if (!folderFile.exists()) {
				folderFile.mkdirs();
			}
			// extract the file from odmapp
			zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(odmAppFile)));
			ZipEntry ze = null;
			while ((ze = zis.getNextEntry()) != null) {
				String fileName = ze.getName();
				// Entries whose canonical path falls outside folderFile are skipped, so names like
				// "../x.odmvw" cannot write elsewhere.
				if (checkExtension(fileName, ext) && isInsideFolder(folderFile, new File(folderFile, fileName))) {
					extractedFile = new File(folderFile, fileName);
					if (!extractedFile.getParentFile().exists()) {
						extractedFile.getParentFile().mkdirs();
					}
					if (!extractedFile.exists()) {
						extractedFile.createNewFile();
					}
					// An existing file is overwritten; if several entries match, each is written
					// and the last one is returned.
					FileOutputStream fos = new FileOutputStream(extractedFile);
					byte[] buffer = new byte[BUFFER_SIZE];
					BufferedOutputStream bos = new BufferedOutputStream(fos, buffer.length);
					int size = 0;
					while ((size = zis.read(buffer, 0, buffer.length)) != -1) {
						bos.write(buffer, 0, size);
					}
					bos.flush();
					bos.close();
					// close current ZipEntry
					zis.closeEntry();
				}
			}
		} finally {
			if (zis != null) {
				zis.close();
			}
		}
		// Returns null when no entry matches, so callers hand null to the parser.
		return extractedFile;
	}

	/**
	 * whether the target file resolves to a location inside the folder
	 */
	private static boolean isInsideFolder(File folder, File target) throws IOException {
		// The trailing separator stops a sibling such as "appFolder2" from counting as inside
		// "appFolder".
		return target.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator);
	}

	/**
	 * if the lowercased filename ends with the extension
	 */
	private static boolean checkExtension(String filename, String extension) {
		// Only the filename is lowercased, so extensions must be passed in lower case, as the
		// constants are.
		return filename != null && filename.toLowerCase().endsWith(extension);
	
	}
}
