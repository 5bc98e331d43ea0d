package com.ibm.optx.server.web.service.utils;

import com.ibm.optx.shared.utils.MessageHandler;

import java.util.PropertyResourceBundle;

/**
 * Messages utility class to extend optimization message handler.
 */
public class WebMessages {
	public static final String WEB_MSG_BUNDLE = "resources/optx_server_ws_msg";
	static PropertyResourceBundle[] messageBundles;
	static final String messageBundleBase = WEB_MSG_BUNDLE;

	/**
	 * register the message bundle with the message handler
	 */
	static {
		// The bundle is registered once, when the class is first loaded, so the lookups below can
		// resolve its keys.
		MessageHandler.addMessageBundle(messageBundleBase);
	}

	/**
	 * @param key the message id in the properties file
	 * @return the message corresponding to the key
	 */
	public static String getText(String key) {
		return MessageHandler.getLocalizedText(key);
	}

	/**
	 * @param key the message id in the properties file
	 * @param params the values to fill into the message
	 * @return the message corresponding to the key
	 */
	public static String getText(String key, String... params) {
		// The cast passes the array as the varargs list itself rather than as one single argument.
		return MessageHandler.getLocalizedText(key, (Object[]) params);
	}

}
