/*
 * Holds a converter class name and a pattern, and on the first check turns them into a Format
 * instance by reflection. The check loads the class, requires that it implements Format, builds it
 * through its public no-argument constructor and then applies the pattern. The first result is
 * memoized, so later checks neither retry nor log again. getConverter returns null until a check
 * has built an instance.
 */
package com.ibm.optx.shared.spss.mapping;

import com.ibm.optx.shared.utils.MessageHandler;
import com.ibm.optx.shared.utils.format.Format;

import java.lang.reflect.Constructor;
import java.util.logging.Logger;

public class ConverterDef {

	private String convertClass;
	private String pattern;
	private Format converter;

	/**
	 * Boxed so that null means "not checked yet"; after the first check it holds that check's
	 * outcome.
	 */
	private Boolean check;

	public ConverterDef(String converterClassName,
			String pattern) {
		super();
		this.convertClass = converterClassName;
		this.pattern = pattern;
	}
	
	public String getconvertClass() {
		return convertClass;
	}
	
	public String getPattern() {
		return pattern;
	}
	
	public boolean checkConverter(Logger logger) {
		// Only the first call's logger is used; later calls return the stored result without
		// touching it.
		if (check == null) {
			check = checkConverterIntern(logger);
		}
		return check;
	}
	
	private boolean checkConverterIntern(Logger logger) {
		Class<?> converterClass;
		Format newConverter;
		try {
			// check the specified class
			converterClass = Class.forName(convertClass);
			
			// check it is a sub class of Format interface
			if (!Format.class.isAssignableFrom(converterClass)) {
				logger
						.severe(MessageHandler
								.getLocalizedText(
										"optx.shared.spss.mod.BadConverter",
										convertClass, Format.class
												.getCanonicalName()));
				return false;
			}

			// The unchecked cast holds because isAssignableFrom was verified just above.
			@SuppressWarnings("unchecked")
			Class<? extends Format> instanceClass = (Class<? extends Format>)converterClass;
			// check its constructor
			Constructor<? extends Format> constructor = instanceClass
					.getConstructor();
			// try to instantiate and set pattern
			newConverter = (Format) constructor.newInstance();
			converter = newConverter;
			newConverter.setPattern(pattern);
			return true;
		} catch (ClassNotFoundException e) {
			logger.severe(MessageHandler.getLocalizedText(
					"optx.shared.spss.mod.NotFoundConverter", convertClass));
			return false;
		} catch (NoSuchMethodException e) {
			logger.severe(MessageHandler.getLocalizedText(
					"optx.shared.spss.mod.ConverterNoCons", convertClass));
			return false;
		} catch (Exception e) {
			logger
					.severe(MessageHandler.getLocalizedText(
							"optx.shared.spss.mod.ConverterNewFailed",
							convertClass));
			return false;
		}
	}
	
	public Format getConverter() {
		return converter;
	}
	
}
