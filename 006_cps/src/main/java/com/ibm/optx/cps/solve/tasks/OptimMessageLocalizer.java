package com.ibm.optx.cps.solve.tasks;

import com.ibm.optx.shared.utils.MessageHandler;

/**
 * CPS Custom task utility, includes methods to retrieve localized messages.
 */
public class OptimMessageLocalizer {

	/**
	 * Keys passed in are relative. This prefix is prepended, for example "noSolution" becomes
	 * "com.ibm.optx.cps.solve.noSolution".
	 */
	public final static String MESSAGE_PREFIX 		= "com.ibm.optx.cps.solve.";

	/**
	 * Gets the localized message for the specified key
	 * @param key Message key
	 * @param args Arguments
	 * @return Localized message, or the key on error
	 */
	public static String getLocalizedText(String key, Object... args)
	{
		try
		{
			// A call with no arguments uses the plain lookup, so message text is not run through
			// argument formatting.
			if (args != null && args.length > 0){
				return MessageHandler.getLocalizedText(MESSAGE_PREFIX+key, args);
			}
			else{
				return MessageHandler.getLocalizedText(MESSAGE_PREFIX+key);
			}
		}
		catch (Exception e){
			return key;
		}
	}

	/**
	 * Gets the localized message for the specified key
	 * or the key if the message could not be found
	 * @param key Message key
	 * @param args Arguments
	 * @return Localized message
	 */
	public static String getLocalizedTextOrKey(String key, Object... args)
	{
		try
		{
			String msg;

			if (args != null && args.length > 0){
				msg = MessageHandler.getLocalizedText(MESSAGE_PREFIX+key, args);
			}
			else{
				msg = MessageHandler.getLocalizedText(MESSAGE_PREFIX+key);
			}

			// A text starting with "[Default message]" is treated as not found, and the key is
			// returned instead.
			return (msg == null || msg.startsWith("[Default message]"))? key : msg; 
		}
		catch (Exception e){
			return key;
		}
	}
}
