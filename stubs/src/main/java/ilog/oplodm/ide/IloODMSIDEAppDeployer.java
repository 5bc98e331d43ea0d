// Stand-in for the platform's command-line application deployer (ilog.oplodm.ide); only what this project calls.
package ilog.oplodm.ide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Deploys an application project folder: packs the project's files (those that are not hidden and
 * not in a "deploy" folder) into deploy/&lt;project folder name&gt;.odmapp inside the project.
 * Arguments: options (such as -v, verbose), then the project folder.
 */
public class IloODMSIDEAppDeployer {

	public static void execute(String[] args) throws IOException {
		boolean verbose = false;
		File project = null;
		for (String a : args) {
			if ("-v".equals(a)) {
				verbose = true;
			} else {
				project = new File(a);
			}
		}
		if (project == null || !project.isDirectory()) {
			throw new IOException("No project folder: " + project);
		}
		File deploy = new File(project, "deploy");
		deploy.mkdirs();
		File app = new File(deploy, project.getName() + ".odmapp");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(app))) {
			add(zip, project, "", deploy);
		}
		if (verbose) {
			System.out.println("Deployed " + project + " to " + app);
		}
	}

	private static void add(ZipOutputStream zip, File dir, String prefix, File skip) throws IOException {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.equals(skip) || f.getName().startsWith(".")) {
				continue;
			}
			if (f.isDirectory()) {
				add(zip, f, prefix + f.getName() + "/", skip);
			} else {
				zip.putNextEntry(new ZipEntry(prefix + f.getName()));
				try (InputStream in = new FileInputStream(f)) {
					in.transferTo(zip);
				}
				zip.closeEntry();
			}
		}
	}
}
