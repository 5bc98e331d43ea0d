// Stand-in for the host platform studio's file dialogs (ilog.odm.studio.docview); only what this project calls.
package ilog.odm.studio.docview;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import ilog.odm.studio.settings.IloSettingsManager;

/** Asks for a file to read or write with a Swing file chooser that remembers its folder. */
public class IloFileChooserHelper {
	/** Keeps the last folder of a chooser under a name in the settings. */
	public static class FCConfiguratorPreference {
		private final IloSettingsManager settings;
		private final String name;

		public FCConfiguratorPreference(IloSettingsManager settings, String name) {
			this.settings = settings;
			this.name = name;
		}

		void configure(JFileChooser fc) {
			Object dir = settings == null ? null : settings.getValue(name);
			if (dir instanceof File) fc.setCurrentDirectory((File) dir);
		}

		void remember(File f) {
			if (settings != null && f != null) settings.setValue(name, f.getParentFile());
		}
	}

	private static JFileChooser chooser(String description, String extension, String title, FCConfiguratorPreference pref) {
		JFileChooser fc = new JFileChooser();
		fc.setDialogTitle(title);
		if (extension != null) fc.setFileFilter(new FileNameExtensionFilter(description, extension));
		if (pref != null) pref.configure(fc);
		return fc;
	}

	public static File selectFileToRead(Component parent, String description, String extension, String title, FCConfiguratorPreference pref) {
		JFileChooser fc = chooser(description, extension, title, pref);
		if (fc.showOpenDialog(parent) != JFileChooser.APPROVE_OPTION) return null;
		if (pref != null) pref.remember(fc.getSelectedFile());
		return fc.getSelectedFile();
	}

	public static File selectFileToWrite(Component parent, File initial, String description, String extension, String title, FCConfiguratorPreference pref) {
		JFileChooser fc = chooser(description, extension, title, pref);
		if (initial != null) fc.setSelectedFile(initial);
		if (fc.showSaveDialog(parent) != JFileChooser.APPROVE_OPTION) return null;
		if (pref != null) pref.remember(fc.getSelectedFile());
		return fc.getSelectedFile();
	}
}
