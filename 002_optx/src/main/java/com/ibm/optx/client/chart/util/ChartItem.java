package com.ibm.optx.client.chart.util;

import java.awt.Color;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Matches raw values to a display value and colour, and sorts by display text with embedded
 * numbers taken in numeric order.
 */
public class ChartItem implements Comparable<ChartItem> {
    
    private static final Pattern numberPattern = Pattern.compile("[0-9]+");

	private static final Logger logger = Logger.getLogger(ChartItem.class.getName());
	private static final Level logLevel = Level.FINER;

	private final Object match;
	private final Object display;
	private Color color;
	/**
	 * Matching is case sensitive unless this is turned off.
	 */
	private boolean matchCaseSensitive = true;

	public ChartItem(Object match, Object display) {
		super();
		this.match = match;
		this.display = display;
	}

	public Object getMatch() {
		return match;
	}

	public Object getDisplay() {
		return display;
	}

	/**
	 * Indicates if matching must be case sensitive.
	 */
	public boolean isMatchCaseSensitive() {
		return matchCaseSensitive;
	}

	public void setMatchCaseSensitive(boolean matchCaseSensitive) {
		this.matchCaseSensitive = matchCaseSensitive;
	}

	/**
	 * Determines if the string forms of the two supplied objects match, honouring
	 * the case sensitivity setting. A null key never matches.
	 * 
	 * @param key   The value to match against
	 * @param other The value to test
	 * @return Indicates if a match was found (true) or not (false).
	 */
	private boolean matchesAsString(Object key, Object other) {
		if (key == null) {
			return false;
		} else if (matchCaseSensitive) {
			// A null value never equals the key, because equals(null) is false.
			return key.toString().equals(other != null ? other.toString() : null);
		} else {
			return key.toString().equalsIgnoreCase(other != null ? other.toString() : null);
		}
	}

	public boolean matches(Object other) {
		return matchesAsString(match, other);
	}

	/**
	 * Determines if the supplied value matches this object, determining a match
	 * based on the match or display property or this object.
	 * 
	 * @param other The value to find a match for
	 * @return Indicates if a match was found (true) or not (false).
	 */
	public boolean matchesLoosely(Object other) {
		if (matches(other)) {
			return true;
		}
		// The display value is tried only after the match value fails, so an item matches a value
		// given either as its key or as its label.
		if ((getDisplay() != null) && matchesAsString(getDisplay(), other)) {
			return true;
		}
		logger.log(logLevel, "Failed to match '" + other + "' with '" + match + "' or '" + display + "'");
		return false;
	}

	public Color getColor() {
		return color;
	}

	/**
	 * Defines the color for this data value.
	 * 
	 * @param color The color to use, may be null.
	 */
	public void setColor(Color color) {
		this.color = color;
	}

	@Override
	public String toString() {
		// Ordering and display use the display value first, then the match value, then an empty
		// string.
		return (display != null ? display.toString() : match != null ? match.toString() : "");
	}

	/**
	 * Compares two objects for equality, also checking for <tt>null</tt> values.
	 * 
	 * @param a The first object to compare
	 * @param b The second object to compare
	 * @return Indicates that the objects match (true) or are different (false).
	 */
	private static boolean equals(Object a, Object b) {
		// This covers identity and the case where both are null, so the later equals call never
		// gets a null receiver.
		if (a == b) {
			return true;
		} else if ((a == null) && (b == null)) {
			return true;
		} else if ((a != null) && (b != null)) {
			return a.equals(b);
		} else {
			return false;
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (obj instanceof ChartItem) {
			ChartItem item = (ChartItem) obj;
			return equals(item.getMatch(), this.getMatch())
					   && equals(item.getDisplay(), this.getDisplay());
		}
		// Objects that are not ChartItems fall back to identity, so they never equal an item.
		return super.equals(obj);
	}

	/**
	 * Implements a smart comparison of this chart item that allows integers in the
	 * string representation of this item to be sorted numerically when they follow
	 * the same prefix. This avoids the common problem of two numbers not being
	 * handled in the correct numerical order, e.g. 10 being sorted before 9.
	 */
    @Override
    public int compareTo(ChartItem o) {
        
        String str1 = this.toString();
        // A null argument is compared as an empty string, so it sorts before any non-empty item.
        String str2 = "";
        
        if (o != null) {
            str2 = o.toString();
        }
        
        // Look for digits in both strings
        Matcher m1 = numberPattern.matcher(str1);
        
        if (m1.find()) {
            Matcher m2 = numberPattern.matcher(str2);
            if (m2.find()) {
                // If there are digits in both strings then make sure that their position matches and the 
                // prefix is the same
                int pos1 = m1.start();
                int pos2 = m2.start();
                
                // Numbers are compared only when they begin at the same index after the same
                // prefix. For example, "Run 9" and "Run 10" compare 9 with 10, but "A9" and
                // "Run10" are compared as plain text.
                if (pos1 == pos2 && str1.substring(0, pos1).equals(str2.substring(0, pos2))) {
                    
                    // Numeric values have been found in the same position in both strings
                    int i1, i2 = 0;
                    
                    try {
                        // A run of digits too large for an int makes the whole comparison fall
                        // back to plain string order.
                        i1 = Integer.parseInt(m1.group());
                        i2 = Integer.parseInt(m2.group());
                    }
                    catch (NumberFormatException ex) {
                        return str1.compareTo(str2);
                    }
                    
                    // When the numbers are equal only the text after them is compared, so "x5a"
                    // and "x05a" compare as equal.
                    if (i1 == i2) {
                        try {
                            int end1 = m1.end();
                            int end2 = m2.end();
                            String s1 = "";
                            String s2 = "";
                            
                            if (end1 < str1.length()) {
                                s1 = str1.substring(m1.end());
                            }
                            
                            if (end2 < str2.length()) {
                                s2 = str2.substring(m2.end());
                            }
                            return s1.compareTo(s2);
                        }
                        catch (IndexOutOfBoundsException ex) {
                            return 0;
                        }
                    }
                    else {
                        return new Integer(i1).compareTo(i2);
                    }
                }
            }
        }

        return str1.compareTo(str2);
    }
}
