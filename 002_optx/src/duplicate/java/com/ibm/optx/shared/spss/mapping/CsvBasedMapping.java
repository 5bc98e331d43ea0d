/*
 * Adds CSV layout settings (column separator and header flag) to a stream parameter mapping, and
 * provides default Format converters chosen by ODM data type. Each factory call returns a new
 * anonymous Format.Base that overrides only parseObject. The NULL_VALUE marker is what
 * CsvToOdmTable reads as an empty cell.
 */
package com.ibm.optx.shared.spss.mapping;

import com.ibm.optx.shared.spss.util.SpssModException;
import com.ibm.optx.shared.utils.MessageHandler;
import com.ibm.optx.shared.utils.format.Format;

import ilog.odm.datasvc.IloDataType;

import java.io.Serializable;
import java.util.logging.Logger;

public class CsvBasedMapping extends StreamParamMapping {

	/**
	 * A cell whose whole text is "-" is stored as null in CsvToOdmTable instead of being parsed;
	 * "--" or " -" are passed to the converter as they are.
	 */
	public static final String NULL_VALUE = "-";

	/**
	 * Used as StringTokenizer delimiters, so each character is a separator on its own and empty
	 * fields between adjacent separators are skipped, e.g. "a,,b" with "," gives two tokens.
	 */
	private String separator;
	private boolean hasHeader;

	/**
	 * The default number and boolean converters pass null through and otherwise rely on valueOf;
	 * text that is no number is logged and yields null, as the Format contract asks.
	 */
	private static Format getIntConverter() {
		return new Format.Base() {

			public Serializable parseObject(String value, Logger logger) {
				try {
					return value == null ? null : Integer.valueOf(value);
				} catch (NumberFormatException e) {
					logger.severe(MessageHandler.getLocalizedText("optx.shared.spss.mod.UnexpectedValue", value, Integer.TYPE.getName()));
					return null;
				}
			}
		};
	}

	private static Format getLongConverter() {
		return new Format.Base() {

			public Serializable parseObject(String value, Logger logger) {
				try {
					return value == null ? null : Long.valueOf(value);
				} catch (NumberFormatException e) {
					logger.severe(MessageHandler.getLocalizedText("optx.shared.spss.mod.UnexpectedValue", value, Long.TYPE.getName()));
					return null;
				}
			}
		};
	}

	private static Format getDoubleConverter() {
		return new Format.Base() {

			public Serializable parseObject(String value, Logger logger) {
				try {
					// Double.valueOf also accepts forms such as "1e3", "NaN" and "Infinity", so
					// these pass without a log entry.
					return value == null ? null : Double.valueOf(value);
				} catch (NumberFormatException e) {
					logger.severe(MessageHandler.getLocalizedText("optx.shared.spss.mod.UnexpectedValue", value, Double.TYPE.getName()));
					return null;
				}
			}
		};
	}

	private static Format getStringConverter() {
		return new Format.Base() {

			public Serializable parseObject(String value, Logger logger) {
				// The text is kept exactly as read, with no trimming.
				return value;
			}
		};
	}

	private static Format getBooleanConverter() {
		return new Format.Base() {

			public Serializable parseObject(String value, Logger logger) {
				// Boolean.valueOf never fails: only "true" in any case gives true, so "1", "yes"
				// or "TRUE " all become false without a log entry.
				return value == null ? null : Boolean.valueOf(value);
			}
		};
	}

	public String getSeparator() {
		return separator;
	}

	public void setSeparator(String separator) {
		// A null or empty argument is ignored and the previous separator stays.
		if (separator != null && separator.length() != 0) {
			this.separator = separator;
		}
	}

	public boolean hasHeader() {
		return hasHeader;
	}

	public void setHeader(boolean header) {
		this.hasHeader = header;
	}

	public static Format getBaseConverter(IloDataType dataType)
			throws SpssModException {
		// Only these five ODM types have a default converter; they are matched by identity against
		// the IloDataType constants.
		if (dataType == IloDataType.BOOLEAN) {
			return getBooleanConverter();
		} else if (dataType == IloDataType.INTEGER) {
			return getIntConverter();
		} else if (dataType == IloDataType.LONG) {
			return getLongConverter();
		} else if (dataType == IloDataType.DOUBLE) {
			return getDoubleConverter();
		} else if (dataType == IloDataType.STRING) {
			return getStringConverter();
		} else {
			// Any other type fails the mapping, and the message names the type's Java class.
			String message = MessageHandler
					.getLocalizedText(
							"optx.shared.spss.mod.UnsupportedOdmType",
							dataType.getJavaClass().getName());
			throw new SpssModException(message);
		}
	}

}
