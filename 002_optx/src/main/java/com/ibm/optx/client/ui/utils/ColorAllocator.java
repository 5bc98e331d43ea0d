package com.ibm.optx.client.ui.utils;

import java.awt.Color;
import java.util.HashMap;

/**
 * Hands out colors with spread-out hues around a base hue, and remembers which color each key was
 * given.
 */
public class ColorAllocator {
	private float _hue = 0.0f;
	private float _saturation = 0.4f;
	private float _brightness = 1.0f;
	private float _alpha = 1.0f; 
	private float _nexthue = 0.0f;
	private float _fraction = 1.0f;

	private HashMap<Object, Color> _colors = new HashMap<Object, Color>();

	public void setHue( float hue ) {
		_hue = hue;
	}

	public float getHue() {
		return( _hue );
	}

	public void setSaturation( float saturation ) {
		_saturation = saturation;
	}

	public float getSaturation() {
		return( _saturation );
	}

	public void setBrightness( float brightness ) {
		_brightness = brightness;
	}

	public float getBrightness() {
		return( _brightness );
	}

	public void setAlpha( float alpha ) {
		_alpha = alpha;
	}

	public float getAlpha() {
		return( _alpha );
	}

	/**
	 * Allocates a new Color from the color allocator.  The Color will 
	 * have a distinct hue from colors allocated before this call.  Note
	 * that this method does not remember the Color, it is entirely up
	 * to the caller to do so if desired.
	 * 
	 * @return a Color
	 */
	public Color allocColor() {

		// Hue offsets step by twice the current fraction; once they reach 1 the fraction halves
		// and restarts at it, e.g. 0.5, then 0.25, 0.75, then 0.125, 0.375, 0.625, 0.875, so each
		// round splits the gaps left before.
		_nexthue += 2 * _fraction;
		if ( _nexthue >= 1.0f ) {
			_fraction = _fraction / 2.0f;
			_nexthue = _fraction;
		}
		float adjustedhue = _hue + _nexthue;

		// Wraps the hue into range; a value of exactly 1.0 is left as is, and Color.getHSBColor
		// treats hue 1.0 the same as 0.0.
		for ( ; adjustedhue > 1.0f; adjustedhue -= 1.0 )
			;

		Color clr = Color.getHSBColor( adjustedhue, _saturation, _brightness );

		// Alpha is scaled to 0..255 and truncated, e.g. 0.5 gives 127.
		if ( _alpha != 1.0f )
			clr = new Color( clr.getRed(), clr.getGreen(), clr.getBlue(),
					(int) ( _alpha * 255 ) );

		return( clr );
	}

	/**
	 * Retrieve the Color associated with the given Object.  If no such 
	 * Color exists, a Color is allocated, then associated with the given 
	 * Object.
	 * 
	 * @param obj	the Object
	 * @return		the associated Color
	 */
	public Color getColor( Object obj ) {
		Color originalPaint = null;

		// A null key is handled as an ordinary key, since HashMap accepts null.
		originalPaint = _colors.get( obj );
		if ( originalPaint == null ) {
			originalPaint = allocColor();
			_colors.put( obj, originalPaint );
		}

		return ( originalPaint );
	}

	/**
	 * Associate the given Color with the given Object.
	 * 
	 * @param obj	an Object
	 * @param clr	the Color to associate with the Object
	 */
	public void putColor( Object obj, Color clr ) {
		_colors.put( obj, clr );
	}

	/**
	 * Returns the Object associated with the given Color, or null if there is none.
	 */
	public Object getValue( Color back ) {

		// Reverse lookup scans every entry; when several keys share the color, whichever the key
		// set yields first is returned.
		if ( _colors.containsValue( back ) ) {
			for ( Object key : _colors.keySet( ) ) {
				Color c = _colors.get( key );
				if ( c.equals( back ) )
					return key;
			}
		}
		return null;
	}

	/**
	 * Reset this Color Allocator by wiping out any references to Objects
	 * to which a Color has been associated.
	 */
	public void reset() {
		// Restarts the hue sequence as well as clearing keys, so colors after a reset repeat the
		// earlier ones.
		_nexthue = 0.0f;
		_fraction = 1.0f;

		_colors.clear( );
	}

}
