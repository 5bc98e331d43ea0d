package com.ibm.optx.client.ui.property;

import com.ibm.optx.shared.utils.Duration;

import ilog.views.gantt.IlvDuration;
import ilog.views.gantt.text.IlvDurationFormat;

import java.text.Format;
import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class provides definition for formatting a Duration or a IlvDuration for the
 * property inspector display and for editing values.
 */
public class DurationPropertyFormatter 
	implements PropertyFormatter {

	// When true, conversion errors throw instead of being logged.
	public static boolean failOnError = true; 

	// Logger.
	private static final Logger logger = Logger
			.getLogger(DurationPropertyFormatter.class.getName());

	private final Format format;
	
	private final Class<?> type;
	
	/**
	 * Create a formatter that has the specified format.
	 * @param format - a format specification
	 * @param type - the type of the values to create
	 */
	public DurationPropertyFormatter(
			Format format,
			Class<?> type) 
	{
		this.format = format;
		this.type = type;
	}

	/**
	 * Create a value from the given string.
	 * @param value to convert to a Duration
	 * @return a duration object or null
	 */
	public Object fromString(
			String value) 
	{
		logger.entering(DurationPropertyFormatter.class.getName(), "fromString", value); //$NON-NLS-1$
		if( value != null ) {
			try {
				if( this.format instanceof IlvDurationFormat ) {
					IlvDuration result = ((IlvDurationFormat)this.format).parse(value);
					if( this.type != null &&
							IlvDuration.class.isAssignableFrom(this.type)) {
						logger.exiting(DurationPropertyFormatter.class.getName(), "fromString", result); //$NON-NLS-1$
						return result;
					}
					long duration = result.getMillis()/1000;
					logger.exiting(DurationPropertyFormatter.class.getName(), "fromString", duration); //$NON-NLS-1$
					return new Duration(duration);
				}
				Object duration = this.format.parseObject(value);
				if( duration instanceof Number ) {
					long millis = ((Number)duration).longValue();
					logger.exiting(DurationPropertyFormatter.class.getName(), "fromString", millis); //$NON-NLS-1$
					return new Duration(millis / 1000.0);
				}
				else {
					String message = "Error: failed to convert '" + value + "' to a duration: " + duration.toString()
							+ " of type " + duration.getClass().getName();
					// When failOnError is true, the error is thrown as a RuntimeException. When it
					// is false, the error is logged and null is returned. The flag is a public
					// static, so it affects every instance.
					if( failOnError ) {
						throw new RuntimeException(message);
					}
					logger.log(Level.WARNING, message);
				}
			}
			catch (ParseException exception) {
				String message = "Error: failed to convert '" + value + "' to a duration: " + exception.toString();
				if( failOnError ) {
					throw new RuntimeException(message);
				}
								logger.log(Level.WARNING, message);
			}
			
		}
		logger.exiting(DurationPropertyFormatter.class.getName(), "fromString", null); //$NON-NLS-1$
		return null;
	}

	/**
	 * Create a string from the given value.
	 * @param value to convert to a string
	 * @return a String representation of the given value or null
	 */
	public String toString(
			Object value) 
	{
		logger.entering(DurationPropertyFormatter.class.getName(), "toString", value); //$NON-NLS-1$
		if( value instanceof Duration ) {
			double millis = ((Duration) value).toDouble() * 1000;
			IlvDuration duration = new IlvDuration(Math.round(millis));
			String result = this.format.format(duration);
			logger.exiting(DurationPropertyFormatter.class.getName(), "toString", result); //$NON-NLS-1$
			return result;
		}
		if( value instanceof IlvDuration ) {
			String result = this.format.format((IlvDuration) value);
			logger.exiting(DurationPropertyFormatter.class.getName(), "toString", result); //$NON-NLS-1$
			return result;
		}
		if( value != null ) {
			logger.exiting(DurationPropertyFormatter.class.getName(), "toString", value); //$NON-NLS-1$
			return value.toString();
		}
		logger.exiting(DurationPropertyFormatter.class.getName(), "toString", null); //$NON-NLS-1$
		return null;
	}

	/**
	 * Create a duration value from the given value.
	 * @param value to convert to a duration
	 * @return a duration object or null
	 */
	public Object fromRawString(
			String value) 
	{
		logger.entering(DurationPropertyFormatter.class.getName(), "fromRawString", value); //$NON-NLS-1$
		if( value != null ) {
			try {
				double duration = Double.parseDouble(value);
				if( this.type != null &&
						IlvDuration.class.isAssignableFrom(this.type)) {
					logger.exiting(DurationPropertyFormatter.class.getName(), "fromRawString", duration); //$NON-NLS-1$
					return new IlvDuration(Math.round(duration*1000));
				}
				logger.exiting(DurationPropertyFormatter.class.getName(), "fromRawString", duration); //$NON-NLS-1$
				return new Duration(duration);
			}
			catch (Exception exception) {
				String message = "Error: failed to convert '" + value + "' to a duration: " + exception.toString();
				if( failOnError ) {
					throw new RuntimeException(message);
				}
								logger.log(Level.WARNING, message);
			}
			
		}
		logger.exiting(DurationPropertyFormatter.class.getName(), "fromRawString", null); //$NON-NLS-1$
		return null;
	}

	/**
	 * Create a string from the given value.
	 * @param value to convert to a string
	 * @return a String representation of the given value or null
	 */
	public String toRawString(
			Object value) 
	{
		logger.entering(DurationPropertyFormatter.class.getName(), "toRawString", value); //$NON-NLS-1$
		if( value instanceof Duration ) {
			double millis = ((Duration) value).toDouble();
			logger.exiting(DurationPropertyFormatter.class.getName(), "toRawString", Math.round(millis)); //$NON-NLS-1$
			return Long.toString(Math.round(millis));
		}
		if( value instanceof IlvDuration ) {
			long millis = ((IlvDuration) value).getMillis()/1000;
			logger.exiting(DurationPropertyFormatter.class.getName(), "toRawString", millis); //$NON-NLS-1$
			return Long.toString(millis);
		}
		if( value != null ) {
			logger.exiting(DurationPropertyFormatter.class.getName(), "toRawString", value); //$NON-NLS-1$
			return value.toString();
		}
		logger.exiting(DurationPropertyFormatter.class.getName(), "toRawString", null); //$NON-NLS-1$
		return null;
	}
}
