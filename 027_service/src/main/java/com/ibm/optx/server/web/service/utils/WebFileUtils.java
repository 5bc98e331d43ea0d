/*
 * Static helpers for files on disk that share no state: they walk directory trees recursively to
 * list or delete, extract a zip stream into a folder, copy file contents through a fixed buffer,
 * and turn sizes and names into display strings.
 */
package com.ibm.optx.server.web.service.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * common utility class for resources in web module
 */
public class WebFileUtils {
	static final int BUFFER = 4096;

	/**
	 * Results come in depth-first order; when contain is true every subdirectory is searched
	 * whether or not the filter accepted it, and an unreadable or non-directory home gives an
	 * empty list because listFiles returns null.
	 */
	public static Collection<File> listChildren(File projectHome, FileFilter filter, boolean contain) {
		List<File> list = new ArrayList<File>();
		File[] files = projectHome.listFiles();
		if (files == null) {
			return list;
		}
		for (File file : files) {
			if (filter.accept(file)) {
				list.add(file);
			}
			if (contain && file.isDirectory()) {
				list.addAll(listChildren(file, filter, contain));
			}
		}
		return list;
	}

    /*
	 * Unzip files
	 */
	@SuppressWarnings("resource")
	public static void unZip(InputStream in, String targetFolder) throws IOException {
		BufferedOutputStream destination = null;
		ZipInputStream zipStream = new ZipInputStream(new BufferedInputStream(in));
		ZipEntry entry = null;
		// ZipEntry needs no resource cleaning.
		while ((entry = zipStream.getNextEntry()) != null) {
			byte data[] = new byte[4096];
			int count = 0;
			String fullfileName = targetFolder + File.separator + entry.getName();
			File targetFile = new File(fullfileName);
			// reject entries that would be written outside the target folder
			String targetRoot = new File(targetFolder).getCanonicalPath();
			String targetPath = targetFile.getCanonicalPath();
			// Canonical paths resolve ".." and symbolic links, so an entry like "../x" aborts the
			// whole extraction, leaving earlier entries already written; the separator suffix
			// keeps a sibling "/out2" from matching the root "/out".
			if (!targetPath.equals(targetRoot) && !targetPath.startsWith(targetRoot + File.separator)) {
				throw new IOException("Zip entry is outside of the target folder: " + entry.getName());
			}
			if (entry.isDirectory()) {
				targetFile.mkdirs();
				continue;
			}
			// Parent folders are created here because an archive may list a file before its
			// directory entry, or omit that entry.
			targetFile.getParentFile().mkdirs();
			targetFile.createNewFile();
			FileOutputStream fos = new FileOutputStream(fullfileName);
			destination = new BufferedOutputStream(fos, data.length);
			while ((count = zipStream.read(data, 0, data.length)) != -1) {
				destination.write(data, 0, count);
			}
			destination.flush();
			destination.close();
			zipStream.closeEntry();
		}
		zipStream.close();
	}

	/*
	 * get length for a file
	 */
	public static String getLength(File file) {
		if (file == null) {
			return "Not exists";
		}
		long length = file.length();
		// Units are binary and truncated, with no unit above mb: 1536 bytes gives "1 kb", and
		// 3,000,000 bytes gives 2929, then 2, so "2 mb".
		if (length < 1024) {
			return String.valueOf(length) + " bytes";
		} else {
			length = length / 1024;
			if (length < 1024) {
				return String.valueOf(length) + " kb";
			} else {
				length = length / 1024;
				return String.valueOf(length) + " mb";
			}
		}
	}

	/**
	 * Delete a directory
	 * 
	 * @param file
	 * @return
	 */
	public static boolean deleteFile(File file) {
		// Children are removed first because File.delete fails on a non-empty directory; the first
		// failure returns false and leaves the tree partly deleted.
		if (file.isDirectory()) {
			String[] filenames = file.list();
			for (int i = 0; i < filenames.length; i++) {
				boolean success = deleteFile(new File(file, filenames[i]));
				if (!success)
					return false;
			}
		}
		return file.delete();
	}

	/**
	 * get file extension from a name
	 * 
	 * @param filename
	 * @return
	 */
	public static String getFileExtensionFromName(String filename) {
		String suffix = "";
		int dot = filename.lastIndexOf(".");
		// The result keeps the dot: "a.tar.gz" gives ".gz", while a name with no dot or only a
		// leading one, such as ".project", gives "".
		if (dot > 0) {
			suffix = filename.substring(dot);
		}
		return suffix;
	}

	/**
	 * move file; currently does nothing
	 * 
	 * @param sourceFile
	 * @param targetFile
	 */
	public static void moveFile(File sourceFile, File targetFile) {
	}

	/**
	 * copy file
	 */
	public static void copyFile(File sourceFile, File targetFile) throws IOException {
		if(!sourceFile.exists()) {
			return;
		}
		if (!targetFile.exists()) {
			File parent = targetFile.getParentFile();
			if(!parent.exists()) {
				parent.mkdirs();
			}
			targetFile.createNewFile();
		}
		// A missing source leaves the target untouched, while an empty source still leaves an
		// empty target behind.
		if (sourceFile.length() == 0) {
			return;
		}

		FileInputStream in = null;
		FileOutputStream out = null;
		try {
			in = new FileInputStream(sourceFile);
			out = new FileOutputStream(targetFile);
			byte[] buffer = new byte[BUFFER];
			int length = -1;
			while (-1 != (length = in.read(buffer))) {
				out.write(buffer, 0, length);
			}
		} finally {
			// Close errors are ignored so that the output stream is still closed after an input
			// close fails.
			if (null != in) {
				try {
					in.close();
				} catch (IOException e1) {
				}
			}
			if (null != out) {
				try {
					out.close();
				} catch (IOException e1) {
				}
			}
		}
	}
}
