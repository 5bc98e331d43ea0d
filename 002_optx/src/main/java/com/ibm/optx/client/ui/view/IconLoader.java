package com.ibm.optx.client.ui.view;

import ilog.views.util.IlvImageUtil;

import java.awt.Image;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

/**
 * IconLoader is a utility class for loading icons.
 */
public final class IconLoader {

	private static final Logger logger = Logger.getLogger(IconLoader.class.getName());

	private IconLoader() {
		// prevent instantiation
	}

	/**
	 * Creates an icon from a class resource using IlvImageUtil; returns null if
	 * the resource is missing or cannot be loaded.
	 */
	public static ImageIcon createIcon(Class<?> cls, String imageFilePath) {
		try {
			// Class.getResource resolves the path against the class's package unless it starts
			// with "/". A missing resource or any load failure yields null, not an exception.
			URL resource = cls.getResource(imageFilePath);
			if (resource == null) {
				return null;
			}
			Image image = IlvImageUtil.loadImage(resource);
			ImageIcon icon = new ImageIcon(image);
			return icon;
		} catch (Exception ex) {
			logger.log(Level.SEVERE, ex.toString(), ex);
			return null;
		}
	}

}
