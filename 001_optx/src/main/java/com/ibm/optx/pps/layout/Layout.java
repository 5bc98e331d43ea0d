package com.ibm.optx.pps.layout;

/**
 * A named view layout and the resource file (next to the layout controller) it is loaded from.
 */
public class Layout {

	private final String name;
	private final String filename;

	/**
	 * Neither argument is checked, so a null name or filename is kept as is.
	 */
	public Layout(String name, String filename) {
		this.name = name;
		this.filename = filename;
	}

	public String getName() {
		return name;
	}

	public String getFilename() {
		return filename;
	}
}
