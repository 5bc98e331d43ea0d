// Stand-in for the chart/Gantt library (image loading); only what this project calls.
package ilog.views.util;

import java.awt.Image;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

/** Loads an image from a URL. */
public class IlvImageUtil {
	public static Image loadImage(URL url) throws IOException {
		Image img = ImageIO.read(url);
		if (img == null) throw new IOException("Not an image: " + url);
		return img;
	}
}
