package com.ibm.optx.client.ui.utils;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * A fixed color palette of series fill and line colors.
 */
public class FixedColorAllocator {

	/**
	 * Both palettes hold 32 entries, so fill and line colors pair up by index.
	 */
	public static final int SERIES_FILL_SIZE;
	public static final int SERIES_LINE_SIZE;	
	private static final String [] SERIES_FILL = new String[] {	"#497c91", "#ada9d6", "#768b4e", "#eeea99",
		"#b39c53", "#c28b69", "#815454", "#bebebe",
		"#59a0bd", "#c9c6e4", "#677e13", "#f0eebb",
		"#e9c756", "#cfb09b", "#a05a5a", "#d8d8d8",
		"#9dc7d9", "#7b78a4", "#a8c179", "#b7b35c",
		"#ebcf81", "#956649", "#c99999", "#868686",
		"#c7e0e9", "#8d88c7", "#c0d0a0", "#e8e667",
		"#efdeb0", "#b17044", "#ddc0c0", "#a5a5a5"	};
	private static final String [] SERIES_LINE = new String[] {
		"#22627d", "#8a84c5", "#5b6b1f", "#d4cf76", 
		"#947b30", "#a96e47", "#572828", "#a2a2a2", 
		"#1a80a8", "#b1add8", "#85a54a", "#dddb9d",
		"#cfab39", "#b7927a", "#7f3333", "#c7c7c7",
		"#71b2cb", "#5e5996", "#88aa47", "#918e38",
		"#cdb360", "#74482e", "#ab6d6d", "#535353",
		"#a6cedd", "#6d66b9", "#a2bb6b", "#c8c548",
		"#d2c086", "#8c4f29", "#cca0a0", "#7f7f7f" };
	private static final Color[] SERIES_FILL_COLORS;
	private static final Color[] SERIES_LINE_COLORS;
	/**
	 * One shared key list backs both fill and line lookups, so a key gets the same index in both
	 * palettes.
	 */
	private final List<Object> colorIndexes = new ArrayList<Object>();
	
	static {
		SERIES_FILL_SIZE = SERIES_FILL.length;
		SERIES_FILL_COLORS = new Color[SERIES_FILL_SIZE];
		for ( int i = 0; i < SERIES_FILL_SIZE; i++ ) {
			// An entry that fails to parse is stored as null, so the getters may return null even
			// for an index in range.
			SERIES_FILL_COLORS[i] = safeParse( SERIES_FILL[i] );
		}
		SERIES_LINE_SIZE = SERIES_LINE.length;
		SERIES_LINE_COLORS = new Color[SERIES_LINE_SIZE];
		for ( int i = 0; i < SERIES_LINE_SIZE; i++ ) {
			SERIES_LINE_COLORS[i] = safeParse( SERIES_LINE[i] );
		}
	}

	private static Color safeParse( String nm ) {
		try {
			return parse( nm );
		}
		catch ( Exception ex) {
			// ignore, but return null;
		}
		return null;
	}

	/**
	 * Parses a color encoded using CSS RGB encoding. These are strings of the form
	 * #234ABC or 234ABC, but without the short form #ABC.
	 * @param nm ('#')hex-red hex-green hex-blue
	 * @return a color
	 * @throws NumberFormatException,NullPointerException if the nm is not a 24 bit representation of the color
	 */
	private static Color parse(String nm) throws NumberFormatException {
		if (nm.startsWith("#")) {
			nm = nm.substring(1);
		}
		nm = nm.toLowerCase();
		// Only lengths over six are rejected; shorter strings parse with the missing digits read
		// as leading zeros, e.g. "ff" gives blue 255.
		if ( nm.length() > 6 ) {
			throw new NumberFormatException("nm is not a 24 bit representation of the color, string too long");
		}
		final int rgb = Integer.parseInt(nm, 16);
		// The one-argument constructor ignores any bits above 24 and makes an opaque color.
		return new Color(rgb);
	}

	/**
	 * Returns the {code index}'th element of SERIES_FILL_COLORS array, or null if the index
	 * is out of range.
	 * @param index
	 * @return Color encoded from SERIES_FILL_COLORS[index] or null
	 */
	public Color getFillColor(int index) {
		if ( (index < 0) || (index >= SERIES_FILL_SIZE) ) {
			return null;
		}
		return SERIES_FILL_COLORS[index];
	}
	
	/**
	 * Returns the {code index}'th element of SERIES_LINE_COLORS array, or null if the index
	 * is out of range.
	 * @param index
	 * @return Color encoded from SERIES_LINE_COLORS[index] or null
	 */
	public Color getLineColor(int index) {
		if ( (index < 0) || (index >= SERIES_LINE_SIZE) ) {
			return null;
		}
		return SERIES_LINE_COLORS[index];
	}
	
	/**
	 * Retrieves a color from the SERIES_FILL_COLORS array based on an index number that
	 * is cached with a "Key" object. This ensures a repeat call with the same "key" returns
	 * the same color.
	 * <p> 
	 * Returns null if key is null. Returns null if the key is new we have already "used"
	 * the length of the SERIES_FILL_COLORS array. Returns null if remembered index is
	 * out of range of SERIES_FILL_COLORS.
	 * 
	 * @param key: cached object that represents some application object which should get a fill color
	 * @return Element of SERIES_FILL_COLOR array from some recursive index search, or null.
	 */
	public Color getFillColor(Object key) {
		if(key == null ){
			return null;
		}
		// contains and indexOf match keys with equals, and each call scans the list, so lookup
		// time grows with the number of keys.
		if(colorIndexes.contains(key)){
			return getFillColor(colorIndexes.indexOf(key));
		} else if(colorIndexes.size() < SERIES_FILL_SIZE) {
			// try to remember a new index
			colorIndexes.add(key);
			// recurse to look up the newly remembered index
			return getFillColor(key);
		}
		// Once every palette slot is taken, new keys get null rather than a repeated color.
		return null;
	}
	
	/**
	 * Retrieves a color from the SERIES_LINE_COLORS array based on an index number that
	 * is cached with a "Key" object. This ensures a repeat call with the same "key" returns
	 * the same color.
	 * <p> 
	 * Returns null if key is null. Returns null if the key is new we have already "used"
	 * the length of the SERIES_LINE_COLORS array. Returns null if remembered index is
	 * out of range of SERIES_LINE_COLORS. 
	 * 
	 * @param key: cached object that represents some application object which should get a line color
	 * @return Element of SERIES_LINE_COLORS array from some recursive index search, or null.
	 */
	public Color getLineColor(Object key) {
		if(key == null ){
			return null;
		}
		if(colorIndexes.contains(key)){
			return getLineColor(colorIndexes.indexOf(key));

		} else if(colorIndexes.size() < SERIES_LINE_SIZE) {
			// try to remember a new index
			colorIndexes.add(key);
			// recurse to look up the newly remembered index
			return getLineColor(key);
		}
		
		return null;
	}
	
	/**
	 * Deletes the association between cached colors and the objects for which they are cached.
	 * System is cleaned up and ready to cache again.
	 */
	public void reset() {
		// Clears indexes for both fill and line lookups at once.
		colorIndexes.clear();
	}
}
