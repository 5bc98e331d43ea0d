// Stand-in for the model-data binding library (ilog.oplodm.util); only what this project calls.
package ilog.oplodm.util;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Texts from the bundle ilog/oplodm/util/messages, the key itself when missing. */
public class IloResourceProviderImpl {
	private static final IloResourceProviderImpl INSTANCE = new IloResourceProviderImpl();

	public static IloResourceProviderImpl getResourceProvider() {
		return INSTANCE;
	}

	public String getFormattedString(String key, Object[] args) {
		String text = key;
		try {
			text = ResourceBundle.getBundle("ilog.oplodm.util.messages").getString(key);
		} catch (MissingResourceException e) {
			// the key stands for the text
		}
		return args == null ? text : MessageFormat.format(text, args);
	}
}
