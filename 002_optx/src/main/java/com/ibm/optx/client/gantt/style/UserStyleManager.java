package com.ibm.optx.client.gantt.style;

import com.ibm.icu.text.SimpleDateFormat;
import com.ibm.optx.client.gantt.user.style.ActivityMatch;
import com.ibm.optx.client.gantt.user.style.Color;
import com.ibm.optx.client.gantt.user.style.ConstraintMatch;
import com.ibm.optx.client.gantt.user.style.Contains;
import com.ibm.optx.client.gantt.user.style.Context;
import com.ibm.optx.client.gantt.user.style.EndsWith;
import com.ibm.optx.client.gantt.user.style.GreaterThan;
import com.ibm.optx.client.gantt.user.style.LessThan;
import com.ibm.optx.client.gantt.user.style.Match;
import com.ibm.optx.client.gantt.user.style.MatchType;
import com.ibm.optx.client.gantt.user.style.RegExp;
import com.ibm.optx.client.gantt.user.style.ResourceMatch;
import com.ibm.optx.client.gantt.user.style.StartsWith;
import com.ibm.optx.client.gantt.user.style.TargetType;
import com.ibm.optx.client.gantt.user.style.UserStyle;
import com.ibm.optx.client.gantt.user.style.UserStyles;
import com.ibm.optx.client.gantt.view.GanttView;
import com.ibm.optx.client.ui.utils.ColorAllocator;
import com.ibm.optx.shared.solution.global.SolutionContext;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;

import ilog.odm.resource.IloOdmResourceProvider;
import ilog.views.util.java2d.IlvPattern;

import java.awt.BasicStroke;
import java.awt.Paint;
import java.awt.Stroke;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Manager class used by the Gantt displays to load, save and apply user styles (parsed to {@link UserStyle} instances).
 */
public abstract class UserStyleManager {
	/** Name of predefined combo box entry reserved for a default entry during autocompletion in the row labels combo editor. */
	public final static String DEFAULT_COMBO_BOX = "default"; //$NON-NLS-1$
	/** Id of predefined 'automatic' color that delegates color setting back to the application. */
	public static final String COLOR_AUTO_NAME = "auto"; //$NON-NLS-1$
	/** Special property name within a color key to lookup property value. If found it will be used as next lookup key instead of the value. */
	public static final String COLOR_KEY_MATCHED_PROPERTY_NAME = "matched-property-value"; //$NON-NLS-1$

	/**
	 * Private enum used internally to retrieve colors.
	 * */
	private enum WhichColor {
		FOREGROUND,
		BACKGROUND,
		FRAME
	};

	/**
	 * Helper structure to store match details.
	 */
	static final class MatchInfo {
		/** Reference to active match. */
		private final Match match;
		/** Reference to active default match. */
		private final Match defaultMatch;
		/** Value of the matched property that was compared. */
		private final Object propertyValue;
		
		MatchInfo(Match match, Match defaultMatch, Object propertyValue) {
			this.match = match;
			this.defaultMatch = defaultMatch;
			this.propertyValue = propertyValue;
		}
		
		/**
		 * Helper method to print out details on a match instance.
		 * @param buf the output buffer
		 * @param match the match (can be null)
		 */
		private static void toString(final StringBuilder buf, final Match match) {
			if (match instanceof ActivityMatch) {
				final ActivityMatch am = (ActivityMatch) match;
				if (am.getProperty() != null) {
					buf.append("[property:").append(am.getProperty()).append(']'); //$NON-NLS-1$
				}
			} else if (match instanceof ConstraintMatch) {
				final ConstraintMatch cm = (ConstraintMatch) match;
				if (cm.getProperty() != null) {
					buf.append("[property:").append(cm.getProperty()).append(']'); //$NON-NLS-1$
				}
			} else if (match instanceof ResourceMatch) {
				final ResourceMatch rm = (ResourceMatch) match;
				if (rm.getProperty() != null) {
					buf.append("[property:").append(rm.getProperty()).append(']'); //$NON-NLS-1$
				}
			} 
		}
		
		@Override
		public String toString() {
			StringBuilder buf = new StringBuilder();
			buf.append("MatchInfo:"); //$NON-NLS-1$
			if (match != null) { buf.append("[match:"); toString(buf, match); buf.append(']'); } //$NON-NLS-1$
			if (defaultMatch != null) { buf.append("[defaultMatch:"); toString(buf, defaultMatch); buf.append(']'); } //$NON-NLS-1$
			if (propertyValue != null) buf.append("[propertyValue:").append(propertyValue).append(']'); //$NON-NLS-1$
			return buf.toString();
		}
	};

	/**
	 * Interface to be implemented by callers to fetch the value of a target property.
	 */
	public static interface ResolveProperty {
		/**
		 * Helper method to fetch the value of a target property. For example "priority".
		 * @param target current target shape object
		 * @param property target property name
		 * @return a property value (note: the type depends on the calling application)
		 */
		public Object getPropertyValue(Object target, String property);
	}
	
	/**
	 * Interface to be implemented by callers to fetch the value of a target.
	 */
	public static interface ResolveTarget {
		/**
		 * Helper method to fetch the value of a target. For example "percent complete".
		 * @param which target name
		 * @param target current target shape object
		 * @return a target value (note: the type depends on the calling application)
		 */
		public Object getTarget(String which, Object target);
	}
	
	/** User styles consolidated into a map of resource name against user styles. */
	private static Map<String, UserStyles> userStyles = new HashMap<String, UserStyles>();

	/** Color allocator if set from the calling application. */
	private static ColorAllocator colorAllocator;

	/**
	 * Helper method to return the current color allocator. If none set it will be lazily initialized.
	 * @return ColorAllocator instance
	 */
	public static synchronized ColorAllocator getColorAllocator() {
		// The allocator is created lazily and shared process-wide. Replacing it through the setter
		// changes the colors handed out for later "auto" lookups.
		if (colorAllocator == null) {
			colorAllocator = new ColorAllocator();
		}
		return colorAllocator;
	}
	
	/**
	 * Setter to set a specific color allocator if available in the calling application.
	 * @param colorAllocator
	 */
	public static synchronized void setColorAllocator(ColorAllocator colorAllocator) {
		UserStyleManager.colorAllocator = colorAllocator;
	}
	
	/** Logger used to report messages. */
	private static final Logger logger = Logger.getLogger(UserStyleManager.class.getName());

	/** Level to use for informal logging of a non-serious nature. */
	private static final Level logLevel = Level.FINE;

	/** Level to use for detailed informal logging. */
	private static final Level debugLevel = Level.FINER;

	/** Private constructor. */
	private UserStyleManager() {}

	/**
	 * Helper method to clear any registered user styles parsed from their input sources
	 * (see {@link #buildUserStyles(String, String)}).
	 */
	public static void clearUserStyles() {
		synchronized (userStyles){
			userStyles.clear();
		}
	}
	
	/**
	 * Parse user style instances from an XML input.
	 * @param input resource name of the XML input
	 * @param encoding to read the XML stream in (can be null, in which case an XML encoding directive within the stream will control the encoding).
	 * @return an iterable over all loaded user styles within the document (empty if no user styles are within the input document)
	 */
	public static Iterable<UserStyle> buildUserStyles(String input, String encoding) {
		if (input != null){
			UserStyles styles = null;
			synchronized (userStyles){
				// The cache is read and filled under one lock, so concurrent callers for the same
				// input load it at most once. A failed or missing load is cached too: a null
				// result is stored under the input name and containsKey stays true, so the
				// resource is not retried until clearUserStyles is called. When load throws, the
				// put is skipped and a later call retries.
				styles = userStyles.get(input); 

				if (!userStyles.containsKey(input)){
					try {
						logger.log(logLevel, "Loading user styles from "+input); //$NON-NLS-1$

						// The load validates against the schema but with failOnError false, so an
						// invalid document produces null (cached) instead of an exception.
						styles = UserStyleManager.load(input, encoding, true, false);
						userStyles.put(input, styles);

						if (styles != null){
							for(Iterator<UserStyle> iter = styles.getUserStyle().iterator(); iter.hasNext();) {
								UserStyle style = iter.next();
								logger.log(logLevel, "Loaded user style '"+style.getId()+"'"); //$NON-NLS-1$ //$NON-NLS-2$
							}
						}
					} catch (Exception ex){
						logger.log(Level.WARNING, "Failed to load user style from "+input+" : "+ex.getLocalizedMessage()); //$NON-NLS-1$ //$NON-NLS-2$
						logger.log(Level.FINER, "Failed to load user style from "+input+" : "+ex, ex); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
			}
			if (styles != null){
				return styles.getUserStyle();
			}
		}
		// A fresh empty list is returned for a null input or a failed load, so callers can always
		// iterate the result.
		return new ArrayList<UserStyle>(0);
	}

	/**
	 * @param context context
	 * @param type style type under which the context applies (can be null, in which case
	 * no context matches)
	 * @return true if the context applies, false otherwise
	 */
	private static boolean matches(Context context, String type) {
		// A context with a null or blank type never matches, even when the requested type is also
		// null or blank. Both sides are trimmed before comparing, and the comparison is
		// case-sensitive.
		if (context.getType() != null && context.getType().trim().length() != 0) {
			if (context.getType().trim().equals(type != null ? type.trim() : "")) { //$NON-NLS-1$
				return true;
			}
		}

		return false;
	}

	/**
	 * Retrieve context in a user style instance for the given type.
	 * @param userStyle user style
	 * @param type style type to apply under (e.g.: {@link #isConstraintType(String)})
	 * @return a context instance
	 */
	public static Context getContext(UserStyle userStyle, String type) {
		for (Context context: userStyle.getContext()) {
			if (matches(context, type)) {
				return context;
			}
		}
		return null;
	}

	/**
	 * Helper method to fetch the name of a user style. The name is looked up through the resource key
	 * of the user style.
	 * <ul>
	 *   <li>If no resource key is specified the user style id will be returned.</li>
	 *   <li>The key is first checked in the current solution context (see {@link SolutionContextProvider#getSolutionContext()}).</li>
	 *   <li>If no solution context is available or no matching property is found the resource provider
	 *       ({@link IloOdmResourceProvider}) is consulted.</li>
	 *   <li>Finally the key will be returned if no matching resource is found.</li>
	 * </ul>
	 * @param userStyle user style. 
	 * @return string name or given key if nothing is set
	 */
	public static String getName(UserStyle userStyle) {
		String key = userStyle.getResourceKey();
		if (key != null) {
			SolutionContext ctxt = SolutionContextProvider.getSolutionContext();
			if (ctxt != null) {
				// Lookup order is solution context, then the resource provider, then the raw key.
				// Any exception from the resource provider falls back to the key, so this never
				// fails once a key is set.
				String name = ctxt.getProperty(key, null);
				if (name != null) return name;
			}
			try {
				final String name = IloOdmResourceProvider.getResourceProvider().getString(key);
				return (name != null ? name : key);
			} catch (Exception ex) {
				return key;
			}
		} else {
			return userStyle.getId();
		}
	}

	/**
	 * Check if we need to be strictly case-sensitive during matching
	 * @param match current match instance (can be null, in which case default will be used)
	 * @param defaultMatch default match instance
	 * @return true if case sensitive, false otherwise (which is the default behavior)
	 */
	private static boolean isCaseSensitive(Match match, Match defaultMatch) {
		// The match's own setting wins even when it is false. The default match is consulted only
		// when the match leaves the flag unset, and without either the comparison ignores case.
		if (match != null) {
			if (match instanceof ActivityMatch) {
				final ActivityMatch am = (ActivityMatch) match;
				if (am.isSetCasesensitive()) {
					return am.getCasesensitive();
				}
			} else if (match instanceof ConstraintMatch) {
				final ConstraintMatch cm = (ConstraintMatch) match;
				if (cm.isSetCasesensitive()) {
					return cm.getCasesensitive();
				}
			} else if (match instanceof ResourceMatch) {
				final ResourceMatch rm = (ResourceMatch) match;
				if (rm.isSetCasesensitive()) {
					return rm.getCasesensitive();
				}
			} 
		}
		if (defaultMatch != null) {
			if (defaultMatch instanceof ActivityMatch) {
				final ActivityMatch am = (ActivityMatch) defaultMatch;
				if (am.isSetCasesensitive()) {
					return am.getCasesensitive();
				}
			} else if (defaultMatch instanceof ConstraintMatch) {
				final ConstraintMatch cm = (ConstraintMatch) defaultMatch;
				if (cm.isSetCasesensitive()) {
					return cm.getCasesensitive();
				}
			} else if (defaultMatch instanceof ResourceMatch) {
				final ResourceMatch rm = (ResourceMatch) defaultMatch;
				if (rm.isSetCasesensitive()) {
					return rm.getCasesensitive();
				}
			} 
		}
		// By default we operate in non case sensitive mode
		return false;
	}
	
	/**
	 * Helper method to check which property was configured for matching.
	 * @param match current match instance (can be null, in which case default will be used)
	 * @param defaultMatch default match instance
	 * @return property name or null if none is configured
	 */
	private static String getProperty(Match match, Match defaultMatch) {
		String property = null;
		if (match != null) {
			if (match instanceof ActivityMatch) {
				final ActivityMatch am = (ActivityMatch) match;
				if (am.isSetProperty()) {
					property = checkNull(am.getProperty());
				}
			} else if (match instanceof ConstraintMatch) {
				final ConstraintMatch cm = (ConstraintMatch) match;
				if (cm.isSetProperty()) {
					property = checkNull(cm.getProperty());
				}
			} else if (match instanceof ResourceMatch) {
				final ResourceMatch rm = (ResourceMatch) match;
				if (rm.isSetProperty()) {
					property = checkNull(rm.getProperty());
				}
			} 
		}
		// The default match's property is used only when the match has none, or has one that is
		// blank after trimming.
		if (property == null && defaultMatch != null) {
			if (defaultMatch instanceof ActivityMatch) {
				final ActivityMatch am = (ActivityMatch) defaultMatch;
				if (am.isSetProperty()) {
					property = checkNull(am.getProperty());
				}
			} else if (defaultMatch instanceof ConstraintMatch) {
				final ConstraintMatch cm = (ConstraintMatch) defaultMatch;
				if (cm.isSetProperty()) {
					property = checkNull(cm.getProperty());
				}
			} else if (defaultMatch instanceof ResourceMatch) {
				final ResourceMatch rm = (ResourceMatch) defaultMatch;
				if (rm.isSetProperty()) {
					property = checkNull(rm.getProperty());
				}
			} 
		}
		return property;
	}

	/**
	 * Helper method to check if we need to match against a property (configured in a <code>property</code>
	 * attribute over on the match).
	 * @param match match instance
	 * @param defaultMatch default match instance
	 * @param target target Object instance
	 * @param resolve implementation
	 * @return property value if any or null
	 */
	private static Object getMatchedPropertyValue(Match match, Match defaultMatch, Object target, ResolveProperty resolve) {
		final String property = getProperty(match, defaultMatch);
		if (property != null) {
			final Object res = resolve.getPropertyValue(target, property);
			logger.log(debugLevel, "Resolved property "+property+" to "+res); //$NON-NLS-1$ //$NON-NLS-2$
			return res;
		}
		logger.log(debugLevel, "Failed to find property for "+match+" and "+defaultMatch); //$NON-NLS-1$ //$NON-NLS-2$
		return null;
	}

	/**
	 * Check if first argument matches the second.
	 * @param match match specification.
	 * @param target string to check
	 * @return match value
	 */
	private static boolean regexpMatches(RegExp match, String target) {
		// Pattern.matches requires the whole value to match the expression, not just a substring.
		// It is used only when matching is case-sensitive; otherwise the caller compiles the
		// expression ignoring case. An
		// invalid expression throws PatternSyntaxException up through the match loop.
		return java.util.regex.Pattern.matches(match.getValue(), target);
	}

	/**
	 * Check if given target instance matches the given target type.
	 * @param type class name to check for
	 * @param target target Object
	 * @return true on match, false otherwise
	 */
	private static boolean targetTypeMatches(TargetType type, Object target) {
		final String typeName = type.getValue();
		if (checkNull(typeName) != null) {
			try {
				// Check for value match
				final String className = typeName.trim();
				// The configured name is loaded with Class.forName, so it must be a fully
				// qualified class name visible to this class's loader. Subclasses of the named
				// class and implementors of a named interface also match. An unknown class or a
				// null target is caught, logged and treated as no match.
				final Class<?> clazz = Class.forName(className);
				if (clazz.isAssignableFrom(target.getClass()) == false) {
					// No -> failed
					return false;
				}
				// Yes -> match
				return true;
			} catch (Exception ex) {
				logger.log(logLevel, "Failed to check target type: "+ex.getLocalizedMessage()); //$NON-NLS-1$
			}
		}
		// No match
		return false;
	}

	/**
	 * Helper method that evaluates whether the specified strings refers to a property
	 * in which case it will be resolved and the value returned.
	 * @param value target value as string (can be a literal or string)
	 * @param target target object instance passed over to retrieve the property
	 * @param resolve a property resolver instance
	 * @return the original value if no property reference (<code>${...}</code>) can be found,
	 *         otherwise the property value
	 */
	private static Object resolveIfProperty(String value, Object target, ResolveProperty resolve) {
		// Only a value that both starts with "${" and ends with "}" is treated as a reference. For
		// example, "${priority}" resolves the property "priority" on the target. Anything else, or
		// any value when no resolver is given, comes back unchanged as the literal string.
		if (value.startsWith("${")) { //$NON-NLS-1$
			String substr = value.substring("${".length()); //$NON-NLS-1$
			if (substr.endsWith("}")) { //$NON-NLS-1$
				final String property = substr.substring(0, substr.length() - "}".length()); //$NON-NLS-1$
				if (resolve != null) {
					return resolve.getPropertyValue(target, property);
				}
			}
		}
		return value;
	}
	
	/**
	 * Helper method to check if the condition (greater than or less than) is satisfied.
	 * @param greaterThan true if we check for 'greater than' (used internally for both types of conditions)
	 * @param match active property value
	 * @param value target value
	 * @return true if 'greater than' or 'lower than' is satisfied between both values
	 */
	private static boolean conditionMatches(boolean greaterThan, Object match, Object value) {
		// The match value is the left operand. For a GreaterThan setting of 5 with a property
		// value of 7, 7 > 5 is true. A non-numeric string compared against a numeric property, or
		// an unparsable date, yields false rather than an error.
		if (value == null) return false;
		
		if (match instanceof Number) {
			Number n1 = (Number) match;
			Number n2 = null;
			if (value instanceof Number) {
				n2 = (Number) value;
			} else if (value != null) {
				try {
					n2 = Double.parseDouble(value.toString());
				} catch (Exception ex) {
					// Ignore
				}
			}
			if (n2 != null) {
				if (greaterThan) {
					return (n1.doubleValue() > n2.doubleValue());
				} else {
					return (n1.doubleValue() < n2.doubleValue());
				}
			}
		} else if (match instanceof Date) {
			Date d1 = (Date) match;
			Date d2 = null;
			if (value instanceof Date) {
				d2 = (Date) value;
			} else if (value != null) {
				try {
					// Dates given as text are parsed with the default pattern of ICU's
					// SimpleDateFormat for the current locale, so textual date limits depend on
					// the locale.
					d2 = new SimpleDateFormat().parse(value.toString());
				} catch (Exception ex) {
					// Ignore
				}
			}
			if (d2 != null) {
				if (greaterThan) {
					return (d1.after(d2));
				} else {
					return (d1.before(d2));
				}
			}
		}
		
		return false;
	}

	/**
	 * Helper method retrieve the target to apply the style on.
	 * @param match high level constraint type match
	 * @param type style type to apply under (e.g.: {@link #isConstraintType(String)})
	 * @return any value set by user
	 */
	private static String getWhich(Match match, String type) {
		String which = null;
		if (match instanceof ActivityMatch) {
			final ActivityMatch m = (ActivityMatch) match;
			if (m.isSetTarget()) {
				which = checkNull(m.getTarget());
			}
		} else if (match instanceof ConstraintMatch) {
			final ConstraintMatch m = (ConstraintMatch) match;
			if (m.isSetTarget()) {
				which = checkNull(m.getTarget());
			}
		} else if (match instanceof ResourceMatch) {
			final ResourceMatch m = (ResourceMatch) match;
			if (m.isSetTarget()) {
				which = checkNull(m.getTarget());
			}
		} 
		return which;		
	}
	
	/**
	 * Helper method retrieve the target to apply the style on. If none is set it will be taken from the default
	 * match.
	 * @param userStyle user style that provides access to user styles for all entity types. 
	 * @param match high level constraint type match
	 * @param type style type to apply under (e.g.: {@link #isConstraintType(String)})
	 * @return any value set by user or null
	 */
	private static String getWhich(UserStyle userStyle, Match match, String type) {
		// When the match names no target, the default match of the same entity kind supplies it. A
		// null result is passed on to the target resolver as it is.
		String which = getWhich(match, type);
		if (which == null) {
			if (isActivityType(type) && userStyle.getActivities().getMatches().getDefault() != null) {
				which = getWhich(userStyle.getActivities().getMatches().getDefault(), type);
			} else if (isConstraintType(type) && userStyle.getConstraints().getMatches().getDefault() != null) {
				which = getWhich(userStyle.getConstraints().getMatches().getDefault(), type);
			} else if (isTableType(type)) {
				which = getWhich(userStyle.getResources().getMatches().getDefault(), type);
			}
		}
		return which;
	}
	
	/**
	 * Helper method to retrieve all match configurations for the given match and put them into the buffer list.
	 * @param buf buffer list.
	 * @param match match
	 */
	private static void getMatchTypes(List<MatchType> buf, Match match) {
		// Conditions are collected in a fixed order: starts-with, ends-with, contains, regular
		// expression, target type, then greater-than and less-than. The first condition that
		// succeeds decides the match. Resource matches never contribute greater-than or less-than
		// conditions.
		if (match instanceof ActivityMatch) {
			// Activity match
			final ActivityMatch m = (ActivityMatch) match;
			if (m.isSetStartsWith()) {
				buf.add(m.getStartsWith());
			}
			if (m.isSetEndsWith()) {
				buf.add(m.getEndsWith());
			}
			if (m.isSetContains()) {
				buf.add(m.getContains());
			}
			if (m.isSetRegExp()) {
				buf.add(m.getRegExp());
			}
			if (m.isSetTargetType()) {
				buf.add(m.getTargetType());
			}
			if (m.isSetGreaterThan()) {
				buf.add(m.getGreaterThan());
			}
			if (m.isSetLessThan()) {
				buf.add(m.getLessThan());
			}
		} else if (match instanceof ConstraintMatch) {
			// Constraint match
			final ConstraintMatch m = (ConstraintMatch) match;
			if (m.isSetStartsWith()) {
				buf.add(m.getStartsWith());
			}
			if (m.isSetEndsWith()) {
				buf.add(m.getEndsWith());
			}
			if (m.isSetContains()) {
				buf.add(m.getContains());
			}
			if (m.isSetRegExp()) {
				buf.add(m.getRegExp());
			}
			if (m.isSetTargetType()) {
				buf.add(m.getTargetType());
			}
			if (m.isSetGreaterThan()) {
				buf.add(m.getGreaterThan());
			}
			if (m.isSetLessThan()) {
				buf.add(m.getLessThan());
			}
		} else if (match instanceof ResourceMatch) {
			// Resource match
			final ResourceMatch m = (ResourceMatch) match;
			if (m.isSetStartsWith()) {
				buf.add(m.getStartsWith());
			}
			if (m.isSetEndsWith()) {
				buf.add(m.getEndsWith());
			}
			if (m.isSetContains()) {
				buf.add(m.getContains());
			}
			if (m.isSetRegExp()) {
				buf.add(m.getRegExp());
			}
			if (m.isSetTargetType()) {
				buf.add(m.getTargetType());
			}
		}
	}

	/**
	 * Helper method retrieve all match setup for the given match.
	 * @param match match
	 * @return list of all match configurations
	 */
	private static List<MatchType> getMatchTypes(Match match) {
		final List<MatchType> buf = new ArrayList<MatchType>();
		getMatchTypes(buf, match);
		return buf;
	}

	/**
	 * The two placeholders are different strings of different characters. A missing property value
	 * is replaced by BAD_MATCH_NAME and missing condition text by BAD_MATCH_TEXT, so neither can
	 * start with, end with or contain the other. This keeps the string tests below from succeeding
	 * on empty data.
	 */
	private static final String BAD_MATCH_NAME = "++++++++++++++++++++++"; //$NON-NLS-1$
	private static final String BAD_MATCH_TEXT = "----------------------"; //$NON-NLS-1$
	
	/**
	 * Helper method retrieve the string value of a configured match.
	 * @param match match
	 * @return value of match
	 */
	private static String getMatchText(MatchType match) {
		String text = match.getValue();
		if (text == null) {
			text = BAD_MATCH_TEXT;
		}
		return text;
	}

	/**
	 * Helper method to check if a match (type) applies.
	 * @param match current match 
	 * @param value target value
	 * @param text match setting
	 * @param caseSensitive check for case sensitive mode
	 * @return true on match, false otherwise
	 */
	private static boolean matches(MatchType match, String value, String text, boolean caseSensitive) {
		// The value and text must not be null here once lower-casing is done. Callers always pass
		// placeholders instead of null for the string conditions.
		if (!caseSensitive) {
			if (value != null) value = value.toLowerCase();
			if (text != null) text = text.toLowerCase();
		}

		if (match instanceof StartsWith) {
			// StartsWith
			if (value.startsWith(text)) {
				// Match
				return true;
			}
		} else if (match instanceof EndsWith) {
			// EndsWith
			if (value.endsWith(text)) {
				// Match
				return true;
			}
		} else if (match instanceof Contains) {
			// Contains
			if (value.contains(text)) {
				// Match
				return true;
			}
		} else if (match instanceof RegExp) {
			// RegEx
			if (caseSensitive ? regexpMatches((RegExp) match, value)
					: java.util.regex.Pattern.compile(match.getValue(), java.util.regex.Pattern.CASE_INSENSITIVE | java.util.regex.Pattern.UNICODE_CASE).matcher(value).matches()) {
				// Match
				return true;
			}
		}
		
		// No match
		return false;
	}
	
	private static MatchInfo getMatches(UserStyle userStyle, Object target, ResolveTarget resolveTarget,
								  ResolveProperty resolveProperty, String type, List<ActivityMatch> matches, ActivityMatch defaultMatch) {
		// Check if we have a match
		if (matches != null) {
			for (ActivityMatch match: matches) {
				// Retrieve the value to apply the match on
				Object which = resolveTarget.getTarget(getWhich(userStyle, match, type), target);
				// Find property value if needed
				Object propertyValue = getMatchedPropertyValue(match, defaultMatch, which, resolveProperty);
				// Apply all potential match setups
				for (MatchType mt : getMatchTypes(match)) {
					// Check for target type match first
					if (mt instanceof TargetType && targetTypeMatches((TargetType) mt, which)) {
						// Match -> stop
						return new MatchInfo(match, defaultMatch, propertyValue);
					}
					// Retrieve match text
					String matchText = getMatchText(mt);
					// Check for value match
					final String value = (propertyValue != null) ? propertyValue.toString() : BAD_MATCH_NAME;
					// Handle property name match in the current match text
					Object matchTextObj = resolveIfProperty(matchText, target, resolveProperty);
					// First check for 'equality' conditions
					if (matches(mt, value, matchText, isCaseSensitive(match, defaultMatch))) {
						// Match -> stop
						return new MatchInfo(match, defaultMatch, propertyValue);
					}

					// Check all others maybe
					if (mt instanceof TargetType) {
						// Not suitable -> ignore
						continue;
					} else if (mt instanceof GreaterThan) {
						// Check for 'greater than'
						if (conditionMatches(true, propertyValue, matchTextObj)) {
							// Match -> stop
							return new MatchInfo(match, defaultMatch, propertyValue);
						}
					} else if (mt instanceof LessThan) {
						// Check for 'lower than'
						if (conditionMatches(false, propertyValue, matchTextObj)) {
							// Match -> stop
							return new MatchInfo(match, defaultMatch, propertyValue);
						}
					}
				}
			}
		}

		// No match at all -> default one
		Object propertyValue = getMatchedPropertyValue(defaultMatch, defaultMatch, resolveTarget.getTarget(getWhich(userStyle, defaultMatch, type), target), resolveProperty);
		return new MatchInfo(null, defaultMatch, propertyValue);
	}

	private static MatchInfo getMatches(UserStyle userStyle, Object target, ResolveTarget resolveTarget,
								  ResolveProperty resolveProperty, String type, List<ConstraintMatch> matches, ConstraintMatch defaultMatch) {
		// Check if we have a match
		if (matches != null) {
			for (ConstraintMatch match: matches) {
				// Retrieve the value to apply the match on
				Object which = resolveTarget.getTarget(getWhich(userStyle, match, type), target);
				// Find property value if needed
				Object propertyValue = getMatchedPropertyValue(match, defaultMatch, which, resolveProperty);
				// Apply all potential match setups
				for (MatchType mt : getMatchTypes(match)) {
					// Check for target type match first
					if (mt instanceof TargetType && targetTypeMatches((TargetType) mt, which)) {
						// Match -> stop
						return new MatchInfo(match, defaultMatch, propertyValue);
					}
					// Retrieve match text
					String matchText = getMatchText(mt);
					// Check for value match
					final String value = (propertyValue != null) ? propertyValue.toString() : BAD_MATCH_NAME;
					// Handle property name match in the current match text
					Object matchTextObj = resolveIfProperty(matchText, target, resolveProperty);
					// First check for 'equality' conditions
					if (matches(mt, value, matchText, isCaseSensitive(match, defaultMatch))) {
						// Match -> stop
						return new MatchInfo(match, defaultMatch, propertyValue);
					}

					// Check all others maybe
					if (mt instanceof TargetType) {
						// Not suitable -> ignore
						continue;
					} else if (mt instanceof GreaterThan) {
						// Check for 'greater than'
						if (conditionMatches(true, propertyValue, matchTextObj)) {
							// Match -> stop
							return new MatchInfo(match, defaultMatch, propertyValue);
						}
					} else if (mt instanceof LessThan) {
						// Check for 'lower than'
						if (conditionMatches(false, propertyValue, matchTextObj)) {
							// Match -> stop
							return new MatchInfo(match, defaultMatch, propertyValue);
						}
					}
				}
			}
		}

		// No match at all -> default one
		Object propertyValue = getMatchedPropertyValue(defaultMatch, defaultMatch, resolveTarget.getTarget(getWhich(userStyle, defaultMatch, type), target), resolveProperty);
		return new MatchInfo(null, defaultMatch, propertyValue);
	}	
	
	private static MatchInfo getMatches(UserStyle userStyle, Object target, ResolveTarget resolveTarget,
								  ResolveProperty resolveProperty, String type, List<ResourceMatch> matches, ResourceMatch defaultMatch) {
		// Check if we have a match
		if (matches != null) {
			for (ResourceMatch match: matches) {
				// Retrieve the value to apply the match on
				Object which = resolveTarget.getTarget(getWhich(userStyle, match, type), target);
				// Find property value if needed
				Object propertyValue = getMatchedPropertyValue(match, defaultMatch, which, resolveProperty);
				// Apply all potential match setups
				for (MatchType mt : getMatchTypes(match)) {
					// Check for target type match first
					if (mt instanceof TargetType) {
						// TargetType
						if (targetTypeMatches((TargetType) mt, which)) {
							// Match -> stop
							return new MatchInfo(match, defaultMatch, propertyValue);
						}
					}
					// Retrieve match text
					String matchText = getMatchText(mt);
					// Check for value match
					final String value = (propertyValue != null) ? propertyValue.toString() : BAD_MATCH_NAME;
					// Handle property name match in the current match text
					Object matchTextObj = resolveIfProperty(matchText, target, resolveProperty);
					// First check for 'equality' conditions
					if (matches(mt, value, matchText, isCaseSensitive(match, defaultMatch))) {
						// Match -> stop
						return new MatchInfo(match, defaultMatch, propertyValue);
					}

					// Check all others maybe
					if (mt instanceof TargetType) {
						// Not suitable -> ignore
						continue;
					} else if (mt instanceof GreaterThan) {
						// Check for 'greater than'
						if (conditionMatches(true, propertyValue, matchTextObj)) {
							// Match -> stop
							return new MatchInfo(match, defaultMatch, propertyValue);
						}
					} else if (mt instanceof LessThan) {
						// Check for 'lower than'
						if (conditionMatches(false, propertyValue, matchTextObj)) {
							// Match -> stop
							return new MatchInfo(match, defaultMatch, propertyValue);
						}
					}
				}
			}
		}

		// No match at all -> default one
		Object propertyValue = getMatchedPropertyValue(defaultMatch, defaultMatch, resolveTarget.getTarget(getWhich(userStyle, defaultMatch, type), target), resolveProperty);
		return new MatchInfo(null, defaultMatch, propertyValue);
	}
	
	/**
	 * Helper method to retrieve the active match (& default) for the given target and type
	 * @param userStyle user style to check (must not be null)
	 * @param target target object (must not be null)
	 * @param resolveTarget target resolver implementation (must not be null)
	 * @param resolveProperty property resolver implementation (must not be null)
	 * @param type type to retrieve match for
	 * @return matching information (can be null if non-existent or ill-formed user style)
	 */
	private static MatchInfo getMatch(UserStyle userStyle, Object target,
			ResolveTarget resolveTarget, ResolveProperty resolveProperty, String type) {

		// Retrieve 'type' details
		if (isActivityType(type)) {
			if (userStyle.getActivities() != null && userStyle.getActivities().getMatches() != null) {
				final ActivityMatch defaultMatch = userStyle.getActivities().getMatches().getDefault();
				final MatchInfo matchInfo = getMatches(userStyle, target, resolveTarget, resolveProperty, type, userStyle.getActivities().getMatches().getMatch(), defaultMatch);
				logger.log(debugLevel, "Found activity match: "+matchInfo); //$NON-NLS-1$
				return matchInfo;
			}
			logger.log(debugLevel, "Failed to find activity match"); //$NON-NLS-1$
		} else if (isConstraintType(type)) {
			if (userStyle.getConstraints() != null && userStyle.getConstraints().getMatches() != null) {
				final ConstraintMatch defaultMatch = userStyle.getConstraints().getMatches().getDefault();
				final MatchInfo matchInfo = getMatches(userStyle, target, resolveTarget, resolveProperty, type, userStyle.getConstraints().getMatches().getMatch(), defaultMatch);
				logger.log(debugLevel, "Found constraint match: "+matchInfo); //$NON-NLS-1$
				return matchInfo;
			}
			logger.log(debugLevel, "Failed to find constraint match"); //$NON-NLS-1$
		} else if (isTableType(type)) {
			if (userStyle.getResources() != null && userStyle.getResources().getMatches() != null) {
				final ResourceMatch defaultMatch = userStyle.getResources().getMatches().getDefault();
				final MatchInfo matchInfo = getMatches(userStyle, target, resolveTarget, resolveProperty, type, userStyle.getResources().getMatches().getMatch(), defaultMatch);
				logger.log(debugLevel, "Found resource match: "+matchInfo); //$NON-NLS-1$
				return matchInfo;
			}
			logger.log(debugLevel, "Failed to find resource match"); //$NON-NLS-1$
		} else {
			// Only "Activities", "Constraints" and "Resources" are accepted; any other type fails
			// fast. A style that lacks the section for a known type yields null instead.
			throw new IllegalArgumentException("Error: unrecognized style type: "+type); //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * Predicate to verify the given style type may be applied to an activity instance.
	 * @param type target type within style
	 * @return true if indeed a target type, false otherwise. 
	 */
	public static boolean isActivityType(String type){
		return "Activities".equals(type); //$NON-NLS-1$
	}

	/**
	 * Predicate to verify the given style type may be applied to a constraint instance.
	 * @param type target type within style
	 * @return true if indeed a target type, false otherwise. 
	 */
	public static boolean isConstraintType(String type){
		return "Constraints".equals(type); //$NON-NLS-1$
	}

	/**
	 * Predicate to verify the given style type may be applied to an table row instance.
	 * @param type target type within style
	 * @return true if indeed a target type, false otherwise. 
	 */
	public static boolean isTableType(String type){
		return "Resources".equals(type); //$NON-NLS-1$
	}

	
	/**
	 * Helper method to retrieve the active match (& default) for the given activity object.
	 * @param userStyle user style to check (must not be null)
	 * @param target activity object (must not be null)
 	 * @param resolveProperty property resolver implementation (must not be null)
	 * @param resolveTarget target resolver implementation (must not be null)
	 * @return matching information (can be null if non-existent or ill-formed user style)
	 */
	public static MatchInfo getActivityMatch(UserStyle userStyle, Object target, ResolveProperty resolveProperty, ResolveTarget resolveTarget) {
		return getMatch(userStyle, target, resolveTarget, resolveProperty, "Activities"); //$NON-NLS-1$
	}

	/**
	 * Helper method to retrieve the active match (& default) for the given constraint object.
	 * @param userStyle user style to check (must not be null)
	 * @param target constraint object (must not be null)
	 * @param resolveProperty property resolver implementation (must not be null)
	 * @param resolveTarget target resolver implementation (must not be null)
	 * @return matching information (can be null if non-existent or ill-formed user style)
	 */
	public static MatchInfo getConstraintMatch(UserStyle userStyle, Object target, ResolveProperty resolveProperty, ResolveTarget resolveTarget) {
		return getMatch(userStyle, target, resolveTarget, resolveProperty, "Constraints"); //$NON-NLS-1$
	}

	/**
	 * Helper method to retrieve the active match (& default) for the given table row object.
	 * @param userStyle user style to check (must not be null)
	 * @param target table row object (must not be null)
 	 * @param resolveProperty property resolver implementation (must not be null)
	 * @param resolveTarget target resolver implementation (must not be null)
	 * @return matching information (can be null if non-existent or ill-formed user style)
	 */
	public static MatchInfo getResourceMatch(UserStyle userStyle, Object target, ResolveProperty resolveProperty, ResolveTarget resolveTarget) {
		return getMatch(userStyle, target, resolveTarget, resolveProperty, "Resources"); //$NON-NLS-1$
	}

	/**
	 * Helper method to retrieve the color to use as foreground, background or frame inside an activity, constraint or resource match
	 *  or default within a user style against a given target object instance.
	 * @param matchInfo match instance
	 * @param which indicates which color (foreground, background or frame)
	 * @return color to use or null if none is set by user
	 */
	private static Color getUserColor(Match matchInfo, WhichColor which) {
		Color color = null;
		if (matchInfo instanceof ActivityMatch) {
			// Activity origin color
			final ActivityMatch m = (ActivityMatch) matchInfo;
			switch (which) {
			case BACKGROUND:
				color = m.getBackground();
				break;
			case FOREGROUND:
				color = m.getForeground();
				break;
			case FRAME:
				color = m.getFramecolor();
				break;
			}
		} else if (matchInfo instanceof ConstraintMatch) {
			// Constraint origin color
			final ConstraintMatch m = (ConstraintMatch) matchInfo;
			switch (which) {
			case BACKGROUND:
				color = m.getBackground();
				break;
			case FOREGROUND:
				color = m.getForeground();
				break;
			case FRAME:
				color = m.getFramecolor();
				break;
			}
		} else if (matchInfo instanceof ResourceMatch) {
			// Resource origin color
			final ResourceMatch m = (ResourceMatch) matchInfo;
			switch (which) {
			case BACKGROUND:
				color = m.getBackground();
				break;
			case FOREGROUND:
				color = m.getForeground();
				break;
			case FRAME:
				color = m.getFramecolor();
				break;
			}
		}
		return color;
	}

	/**
	 * Helper method to retrieve the user color from the given match information object
	 *  or default within a user style against a given target object instance.
	 * @param matchInfo match information with match & default match reference (must not be null)
	 * @param which indicates which color (foreground, background or frame)
	 * @return color to use or null if none is set by user
	 */
	private static Color getMatchedColor(MatchInfo matchInfo, WhichColor which) {
		// The active match's color wins per role, and the default match fills only the roles the
		// match leaves unset.
		Color color = getUserColor(matchInfo.match, which);
		if (color == null) {
			// No match -> check default
			color = getUserColor(matchInfo.defaultMatch, which);
		}
		
		return color;
	}

	/**
	 * Helper method to retrieve the color key by the given style type against a given target object instance.
	 * @param matchInfo match information (must not be null)
	 * @param which indicates which color (foreground, background or frame)
	 * @return color key, either configured or derived from the match setup
	 */
	private static String getColorKey(MatchInfo matchInfo, WhichColor which) {
		// Retrieve active color
		final Color color = getMatchedColor(matchInfo, which);
		if (color != null && color.getKey() != null) {
			logger.log(debugLevel, "Found color "+color.getValue()+" key="+color.getKey()+" for match "+matchInfo); //$NON-NLS-1$ //$NON-NLS-2$
			if (matchInfo.propertyValue != null) {
				// Evaluate out the key from a property value if requested
				logger.log(debugLevel, "Found property value "+matchInfo.propertyValue); //$NON-NLS-1$
				// The key "matched-property-value" is replaced by the matched property value,
				// compared ignoring case and surrounding spaces. This lets each distinct property
				// value be given its own automatic color. Without a property value, the literal
				// key is used.
				if (COLOR_KEY_MATCHED_PROPERTY_NAME.equalsIgnoreCase(color.getKey().trim())) {
					return matchInfo.propertyValue.toString();
				}
			}
			return color.getKey();
		}
		// No key -> build one from the setup of the given match
		final StringBuilder buf = new StringBuilder();
		for (MatchType mt : getMatchTypes(matchInfo.match)) {
			buf.append(mt.toString()).append(mt.getValue());
		}
		buf.append(which);
		return buf.toString();
	}

	/**
	 * Helper method to retrieve the color by the given style (foreground, background or frame) against
	 * a given target object instance (resolvable as a tree or table row e.g.).
	 * @param matchInfo match information (must not be null)
	 * @param which indicates which color (foreground, background or frame)
	 * @return color string or null if none is set
	 */
	private static String getColorName(MatchInfo matchInfo, WhichColor which) {
		// Retrieve active value
		final Color color = getMatchedColor(matchInfo, which);
		if (color != null) {
			return checkNull(color.getValue());
		}
		
		// A color entry whose value is blank after trimming counts as no color. This lets the
		// default match's color apply only when the match has no color element; a blank value on
		// the match itself still hides the default.
		return null;
	}

	/**
	 * Helper method to retrieve the style (foreground, background or frame) color by the given type against
	 * a given target object instance as a java.awt.Color instance.
	 * @param matchInfo match information (can be null, in which case null is returned)
	 * @param which indicates which color (foreground, background or frame)
	 * @return java.awt.Color instance or null if none is set
	 */
	private static java.awt.Color getColor(MatchInfo matchInfo, WhichColor which) {
		if (matchInfo != null) {
			String colorName = getColorName(matchInfo, which);
			// The name "auto" hands color choice to the allocator using the derived key, and equal
			// keys give equal colors. Any other non-blank name is parsed directly, and a name that
			// cannot be parsed is logged and yields null.
			if (COLOR_AUTO_NAME.equals(colorName)) {
				return getColorAllocator().getColor(getColorKey(matchInfo, which));
			} else if (colorName != null) {
				return parseColor(colorName);
			}
		}
		
		return null;
	}

	/**
	 * Helper method to retrieve the background style color by the given type against
	 * a given target object instance as a java.awt.Color instance.
	 * @param matchInfo match information (can be null, in which case null is returned)
	 * @return java.awt.Color instance or null if none is set
	 */
	public static java.awt.Color getBackground(MatchInfo matchInfo) {
		return getColor(matchInfo, WhichColor.BACKGROUND);
	}
	
	/**
	 * Helper method to retrieve the foreground style color by the given type against
	 * a given target object instance as a java.awt.Color instance.
	 * @param matchInfo match information (can be null, in which case null is returned)
	 * @return java.awt.Color instance or null if none is set
	 */
	public static java.awt.Color getForeground(MatchInfo matchInfo) {
		return getColor(matchInfo, WhichColor.FOREGROUND);
	}
	
	/**
	 * Helper method to retrieve the frame color by the given type against
	 * a given target object instance as a java.awt.Color instance.
	 * @param matchInfo match information (can be null, in which case null is returned)
	 * @return java.awt.Color instance or null if none is set
	 */
	public static java.awt.Color getFrameColor(MatchInfo matchInfo) {
		return getColor(matchInfo, WhichColor.FRAME);
	}
	
	/**
	 * 
	 * Helper method that returns null if the specified value is null or an empty string,
	 *  
	 * otherwise returns the trimmed String. e.g. " " is the same as an empty string.
	 * @param value value to check for null. 
	 * @return null or non-empty String
	 */
	private static String checkNull(String value) {
		if (value != null) {
			value = value.trim();
			if (value.length() < 1) {
				value = null;
			}
		}
		return value;
	}

	/** Types of patterns as string names mapped. */
	private static final Map<String, Paint> patternTypes = new HashMap<String, Paint>();
	
	/**
	 * Helper method that computes a background paint from the given Object and the background
	 * color. The Object can be of different types:
	 * <ul>
	 *   <li>A {@link Paint} instance.</li>
	 *   <li>A number describing one of the patterns in {@link IlvPattern}.</li>
	 *   <li>A string describing one of the patterns in {@link IlvPattern}</li>
	 *   <li>null if no valid background has been provided.</li>
	 * </ul>
	 * @param bgObj background Object (can be null in which case null is returned)
	 * @param fg foreground color 
	 * @param bg background color
	 * @return paint instance
	 */
	public static Paint getPaint(Object bgObj, java.awt.Color fg, java.awt.Color bg) {
		if (bgObj instanceof Paint) {
			return (Paint) bgObj;
		}
		if (bgObj instanceof Number) {
			Number nb = (Number) bgObj;
			try {
				return new IlvPattern(nb.intValue(), fg, bg);
			} catch (Exception e) {
				logger.log(Level.WARNING, "Problem with pattern "+nb.intValue()+": "+e.getLocalizedMessage()); //$NON-NLS-1$ //$NON-NLS-2$
				return null;
			}
		}
		if (bgObj instanceof String) {
			String name = (String) bgObj;
			try {
				// Check for numeric values first
				int type = Integer.parseInt(name);
				return new IlvPattern(type, fg, bg);
			} catch (Exception exc) {
				// Ignore
			}
			synchronized (patternTypes) {
				final String key = name + "|" + (fg != null ? Integer.toHexString(fg.getRGB()) : "-") //$NON-NLS-1$ //$NON-NLS-2$
						+ "|" + (bg != null ? Integer.toHexString(bg.getRGB()) : "-"); //$NON-NLS-1$ //$NON-NLS-2$
				// Check if we have already parsed the value in the past
				if (patternTypes.containsKey(key)) {
					// The cache is keyed by name and colors, so each combination of foreground
					// and background gets its own instance. Names that fail to resolve are not
					// cached and are retried, with a warning, every time.
					return patternTypes.get(key);
				}
				// Check if the value is a static field of IlvPattern
				try {
					Object obj = IlvPattern.class.getField(name).get(null);
					if (obj instanceof Number == false) return null;
					final Number nb = (Number) obj;
					final IlvPattern pattern = new IlvPattern(nb.intValue(), fg, bg);
					patternTypes.put(key, pattern);
					return pattern;
				} catch (Exception ex) {
					logger.log(Level.WARNING, "Failed to convert '"+name+"' to a valid pattern");
					return null;
				}
			}
		}
		if (bgObj != null) {
			logger.log(Level.WARNING, "Ignoring user-defined background paint: "+bgObj); //$NON-NLS-1$
		}
		return null;
	}
	
	/**
	 * Helper method to retrieve the pattern name from the given Match instance.
	 * @param match Match instance (can be null in which case null is returned)
	 * @return pattern name or null if none is set by user or match is not of type
	 *         {@link ActivityMatch} or {@link ConstraintMatch})
	 */
	private static String getPattern(Match match) {
		if (match instanceof ActivityMatch) {
			final ActivityMatch m = (ActivityMatch) match;
			if (m.isSetPattern()) {
				return checkNull(m.getPattern());
			}
		} else if (match instanceof ConstraintMatch) {
			final ConstraintMatch m = (ConstraintMatch) match;
			if (m.isSetPattern()) {
				return checkNull(m.getPattern());
			}
		} else if (match instanceof ResourceMatch) {
			// No pattern -> deliberately left blank
		}
		return null;
	}
	
	/**
	 * Helper method to retrieve the pattern name from a Match or default instance within a given match info
	 * instance.
	 * @param match matchInfo matchInfo instance (can be null in which case null is returned)
	 * @return pattern name or null if none is set by user or match is not of type
	 *         {@link ActivityMatch} or {@link ConstraintMatch})
	 */
	public static String getPattern(MatchInfo match) {
		String name = null;
		if (match != null) {
			name = getPattern(match.match);
			if (name == null) {
				name = getPattern(match.defaultMatch);
			}
		}
		return name;
	}

	/**
	 * Helper method to retrieve an entry of a split setting.
	 * @param values split setting
	 * @param index index of the entry
	 * @return trimmed entry or null if the index is out of range or the entry is empty
	 */
	private static String getValue(String[] values, int index) {
		if (values.length > index) {
			String value = values[index];
			if (value != null && value.trim().length() > 0) {
				return value.trim();
			}
		}
		return null;
	}

	/**
	 * Helper method to convert a value into an int.
	 * @param value value (can be null)
	 * @param defValue value returned if the value is null or cannot be parsed
	 * @return an int
	 */
	private static int getAsInt(Object value, int defValue) {
		if (value == null) {
			return defValue;
		}
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		String text = value.toString();
		try {
			return Integer.parseInt(text);
		} catch (Exception ex) {
			return defValue;
		}
	}

	/**
	 * Helper method to convert a value into a float.
	 * @param value value (can be null)
	 * @param defValue value returned if the value is null or cannot be parsed
	 * @return a float
	 */
	private static float getAsFloat(Object value, float defValue) {
		if (value == null) {
			return defValue;
		}
		if (value instanceof Number) {
			return ((Number) value).floatValue();
		}
		String text = value.toString();
		try {
			return Float.parseFloat(text);
		} catch (Exception ex) {
			return defValue;
		}
	}

	/**
	 * Helper method to convert a comma separated value into a float array. Entries that cannot be
	 * parsed are set to 0.
	 * @param value value (can be null)
	 * @param defValue value returned if the value is null
	 * @return a float array
	 */
	private static float[] getAsFloatArray(Object value, float[] defValue) {
		if (value == null) {
			return defValue;
		}
		// Separators are collapsed, so "4,,2" gives two entries. Entries that cannot be parsed
		// become 0, for example "4,x" gives {4, 0}. An all-zero dash array is rejected by
		// BasicStroke with an IllegalArgumentException.
		String[] values = value.toString().split("[,]+"); //$NON-NLS-1$
		float[] res = new float[values.length];
		for (int i = 0; i < values.length; i++) {
			try {
				res[i] = Float.parseFloat(values[i]);
			} catch (Exception ex) {
				res[i] = 0.0F;
			}
		}
		return res;
	}

	/**
	 * Helper method to convert a stroke setting into a stroke. A string setting is read as
	 * <code>width;cap;join;miterlimit;dash,...;dashphase</code>, where missing entries take
	 * the values of a default {@link BasicStroke}.
	 * @param value stroke setting (can be null, in which case null is returned)
	 * @return a stroke instance or null
	 */
	private static Stroke getStroke(Object value) {
		if (value == null) {
			return null;
		}
		if (value instanceof Stroke) {
			return (Stroke) value;
		}
		if (value instanceof String) {
			final BasicStroke def = new BasicStroke();
			final float defWidth = def.getLineWidth();
			final int defCap = def.getEndCap();
			final int defJoin = def.getLineJoin();
			final float defMiterLimit = def.getMiterLimit();
			final float[] defDash = def.getDashArray();
			final float defDashPhase = def.getDashPhase();
			// Fields are positional and separated by semicolons, with blank or missing fields
			// taking BasicStroke defaults. For example, "2;;;;5,3" gives width 2, the default cap,
			// join and miter limit, and a dash of {5, 3} with phase 0. Runs of semicolons
			// collapse, so an empty field in the middle shifts the later fields left rather than
			// being skipped. Invalid cap or join codes make the BasicStroke constructor throw.
			final String[] values = value.toString().trim().split("[;]+"); //$NON-NLS-1$
			int index = 0;
			final float width = getAsFloat(getValue(values, index++), defWidth);
			final int cap = getAsInt(getValue(values, index++), defCap);
			final int join = getAsInt(getValue(values, index++), defJoin);
			final float miterLimit = getAsFloat(getValue(values, index++), defMiterLimit);
			final float[] dash = getAsFloatArray(getValue(values, index++), defDash);
			final float dashPhase = getAsFloat(getValue(values, index++), defDashPhase);
			return new BasicStroke(width, cap, join, miterLimit, dash, dashPhase);
		}
		logger.log(logLevel, "Ignoring stroke (incorrect type) "+value); //$NON-NLS-1$
		return null;
	}
	
	/**
	 * Helper method to retrieve a stroke setting out a given match info instance.
	 * @param match match within a match info instance (can be null, in which case null is returned)
	 * @return a specific element of a stroke configuration (can be null)
	 */
	private static Stroke getFrameStroke(Match match) {
		if (match instanceof ActivityMatch) {
			final ActivityMatch m = (ActivityMatch) match;
			if (m.isSetFramestroke()) {
				return getStroke(m.getFramestroke());
			}
		} else if (match instanceof ConstraintMatch) {
			final ConstraintMatch m = (ConstraintMatch) match;
			if (m.isSetFramestroke()) {
				return getStroke(m.getFramestroke());
			}
		} else if (match instanceof ResourceMatch) {
			final ResourceMatch m = (ResourceMatch) match;
			if (m.isSetFramestroke()) {
				return getStroke(m.getFramestroke());
			}
		}
		return null;
	}
		
	/**
	 * Helper method to retrieve the stroke setting out a given match info instance. If
	 * the active match does not specify one, the default match will be consulted.
	 * @param match matchInfo matchInfo instance (can null, in which case null is returned)
	 * @return a configured stroke instance or null if none is set by user
	 */
	public static Stroke getFrameStroke(MatchInfo match) {
		Stroke stroke = null;
		if (match != null) {
			stroke = getFrameStroke(match.match);
			if (stroke == null) {
				stroke = getFrameStroke(match.defaultMatch);
			}
		}
		return stroke;
	}
	
	/**
	 * Helper method to retrieve the radius from within a match info instance.
	 * @param match matchInfo matchInfo instance (can null, in which case null is returned)
	 * @return corner radius or null if none is set by user
	 */
	public static Float getRadius(MatchInfo match) {
		if (match != null) {
			// Radius, show-always, icons and completion exist only on activity matches. For
			// constraints and resources these getters always return null.
			if (match.match != null && match.match instanceof ActivityMatch) {
				final ActivityMatch m = (ActivityMatch) match.match;
				if (m.isSetRadius()) {
					return m.getRadius();
				}
			}
			if (match.defaultMatch != null && match.defaultMatch instanceof ActivityMatch) {
				final ActivityMatch m = (ActivityMatch) match.defaultMatch;
				if (m.isSetRadius()) {
					return m.getRadius();
				}
			}
		}
		return null;
	}

	/**
	 * Helper method to retrieve the shall we show always from within a match info instance.
	 * @param match matchInfo instance (can null, in which case null is returned)
	 * @return show always, or null.
	 */
	public static String getShowAlways(MatchInfo match) {
		if (match != null) {
			if (match.match != null && match.match instanceof ActivityMatch) {
				final ActivityMatch m = (ActivityMatch) match.match;
				if (m.isSetShowAlways()) {
					return m.getShowAlways();
				}
			}
			if (match.defaultMatch != null && match.defaultMatch instanceof ActivityMatch) {
				final ActivityMatch m = (ActivityMatch) match.defaultMatch;
				if (m.isSetShowAlways()) {
					return m.getShowAlways();
				}
			}
		}
		return null;
	}

	/**
	 * Helper method to retrieve the leading/trailing icon from within a
	 * match info instance, only from an {@link ActivityMatch} instance.
	 * @param match match info instance
	 * @param which if true, retrieve the leading icon, otherwise the trailing icon.
	 * @return icon name or null if none set
	 */
	private static String getIcon(MatchInfo match, boolean which) {
		if (match != null) {
			if (match.match != null && match.match instanceof ActivityMatch) {
				final ActivityMatch m = (ActivityMatch) match.match;
				if (which) {
					if (m.isSetLeadingIcon()) return m.getLeadingIcon();
				} else {
					if (m.isSetTrailingIcon()) return m.getTrailingIcon();
				}
			}
			if (match.defaultMatch != null && match.defaultMatch instanceof ActivityMatch) {
				final ActivityMatch m = (ActivityMatch) match.defaultMatch;
				if (which) {
					if (m.isSetLeadingIcon()) return m.getLeadingIcon();
				} else {
					if (m.isSetTrailingIcon()) return m.getTrailingIcon();
				}
			}
		}
		return null;
	}
	
	/**
	 * Helper method to retrieve the leading icon from within a
	 * match info instance, only from an {@link ActivityMatch} instance.
	 * @param match match info instance
	 * @return icon name or null if none set
	 */
	public static String getLeadingIcon(MatchInfo match) {
		return getIcon(match, true);
	}

	/**
	 * Helper method to retrieve the trailing icon from within a
	 * match info instance, only from an {@link ActivityMatch} instance.
	 * @param match match info instance
	 * @return icon name or null if none set
	 */
	public static String getTrailingIcon(MatchInfo match) {
		return getIcon(match, false);
	}
	
	/**
	 * Helper method to get the thickness of the bar representing the activity.
	 * @param match active match instance
	 * @return thickness or null if none is set by user
	 */
	private static Float getThickness(Match match) {
		if (match instanceof ActivityMatch) {
			final ActivityMatch m = (ActivityMatch) match;
			if (m.isSetThickness()) {
				return m.getThickness();
			}
		} else if (match instanceof ConstraintMatch) {
			final ConstraintMatch m = (ConstraintMatch) match;
			if (m.isSetThickness()) {
				return m.getThickness();
			}
		}
		return null;
	}
	
	/**
	 * Helper method to get the thickness of the bar representing the activity.
	 * @param match active match instance
	 * @return thickness or null if none is set by user
	 */
	public static Float getThickness(MatchInfo match) {
		Float width = null;
		if (match != null) {
			width = getThickness(match.match);
			if (width == null) {
				width = getThickness(match.defaultMatch);
			}
		}
		return width;
	}

	/**
	 * Helper method to get the transparency of the bar representing the activity.
	 * @param match active match instance
	 * @return transparency or null if none is set by user
	 */
	private static Integer getTransparency(Match match) {
		if (match instanceof ActivityMatch) {
			final ActivityMatch m = (ActivityMatch) match;
			if (m.isSetTransparency()) {
				return m.getTransparency();
			}
		} else if (match instanceof ConstraintMatch) {
			final ConstraintMatch m = (ConstraintMatch) match;
			if (m.isSetTransparency()) {
				return m.getTransparency();
			}
		}
		return null;
	}
	
	/**
	 * Helper method to get the transparency of the bar representing the activity.
	 * @param match active match instance
	 * @return transparency or null if none is set by user
	 */
	public static Integer getTransparency(MatchInfo match) {
		Integer ratio = null;
		if (match != null) {
			ratio = getTransparency(match.match);
			if (ratio == null) {
				ratio = getTransparency(match.defaultMatch);
			}
		}
		return ratio;
	}
	
	/**
	 * Helper method to get the completion ratio for a user style if configured.
	 * @param match active match instance if any
	 * @return the completion or null if not set
	 */
	public static Integer getCompletion(MatchInfo match) {
		if (match != null) {
			if (match.match instanceof ActivityMatch) {
				final ActivityMatch m = (ActivityMatch) match.match;
				if (m.isSetCompletion()) {
					return m.getCompletion();
				}
			}
			if (match.defaultMatch  instanceof ActivityMatch) {
				final ActivityMatch m = (ActivityMatch) match.defaultMatch;
				if (m.isSetCompletion()) {
					return m.getCompletion();
				}
			}
		}
		return null;
	}

	/**
	 * Helper method to decode a string as HTML. Note: we only decode escaped angle brackets
	 * and literal "\n" sequences into new lines.
	 * @param text string to decode as an XML string
	 * @return decoded string
	 */
	private static String decodeXmlAsHtml(String text) {
		if (text != null) {
			// Only the two angle-bracket entities and the two-character sequence backslash-n are
			// decoded. Other entities such as &amp; are left as they are.
			text = text.replace("&lt;", "<").replace("&gt;", ">").replace("\\n", "\n");
		}
		return text;
	}

	/**
	 * Helper method to retrieve a match tooltip setting.
	 * @param match active match instance
	 * @return tooltip string or null if none is set by user
	 */
	private static String getTooltip(Match match) {
		if (match instanceof ActivityMatch) {
			final ActivityMatch m = (ActivityMatch) match;
			if (m.isSetTooltip()) {
				return checkNull(m.getTooltip());
			}
		} else if (match instanceof ConstraintMatch) {
			final ConstraintMatch m = (ConstraintMatch) match;
			if (m.isSetTooltip()) {
				return checkNull(m.getTooltip());
			}
		} else if (match instanceof ResourceMatch) {
			final ResourceMatch m = (ResourceMatch) match;
			if (m.isSetTooltip()) {
				return checkNull(m.getTooltip());
			}
		}
		return null;
	}
	
	/**
	 * Helper method to retrieve a match tooltip setting from either the active or default match.
	 * @param matchInfo matchInfo instance (can be null in which case null is returned)
	 * @return tooltip string or null if none is set by user
	 */
	public static String getTooltip(MatchInfo matchInfo) {
		String value = null;
		if (matchInfo != null) {
			value = getTooltip(matchInfo.match);
			if (value == null) {
				value = getTooltip(matchInfo.defaultMatch);
			}
		}
		return decodeXmlAsHtml(value);
	}

	/**
	 * Helper method to convert a color value expressed as a string into a Color object.
	 * @param color color to translate
	 * @return Color instance (can be null)
	 */
	private static java.awt.Color parseColor(String color) {
		try {
			java.awt.Color jcol = GanttView.toColor(color);
			if (jcol == null) return null;
			return jcol;
		} catch (Exception ex) {
			String text = ex.getLocalizedMessage();
			if (text == null || text.trim().length() < 1) {
				text = ex.toString();
			}
			logger.log(Level.WARNING, text);
		}
		return null;
	}

	/**
	 * Retrieve the input URL to load the user-defined styles from.
	 * @param name name of resource containing user style descriptions
	 * @return URL of resource or null if not found
	 * @throws IOException
	 */
	private static URL getInput(String name) throws IOException {
		URL input = null;
		
		if (input == null) {
			// The lookup goes through this class's own class loader, so names are class path
			// resource paths without a leading slash.
			input = UserStyleManager.class.getClassLoader().getResource(name);
		}
		if (input == null) {
			logger.log(logLevel, "Failed to find user styles input '"+name); //$NON-NLS-1$
		} else {
			final String loc = input.toExternalForm();
			logger.log(logLevel, "Found user styles input '"+name+"' at "+loc); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		return input;
	}
	
	/** The class path resource name of the user style XSD. */
	private static final String CONFIG_XSD = "com/ibm/optx/client/gantt/user/style/userStyle.xsd"; //$NON-NLS-1$
	/** W3C XML Schema namespace URI. */
	private static final String W3C_XML_SCHEMA_NS_URI = "http://www.w3.org/2001/XMLSchema"; //$NON-NLS-1$

	/**
	 * Parses out user styles description from a given resource.
	 * @param name resource name
	 * @param encoding to read the XML stream in (can be null, in which case an XML encoding directive within the stream will control the encoding).
	 * @param validate if true the stream is validated against the userStyle.xsd file.
	 * @param failOnError if true validation errors cause an exception to be thrown, otherwise errors are reported but no exception is thrown.
	 * @return an Object tree of user styles loaded from the stream
	 * @throws JAXBException
	 * @throws SAXException
	 * @throws IOException
	 * @throws ParserConfigurationException
	 */
	static UserStyles load(String name, String encoding, boolean validate, boolean failOnError) 
						throws JAXBException, SAXException, ParserConfigurationException, IOException {
		URL input = getInput(name);
		if (input == null) {
			logger.log(Level.WARNING, "Not able to find user style file "+name); //$NON-NLS-1$
			return null;
		}
		// The resource is handed to the parser by its external URL form, so the same InputSource
		// is read twice when validating: once by the validator and once by the unmarshaller below.
		// Each read reopens the URL rather than consuming a shared stream.
		InputSource inputStream = new InputSource(input.toExternalForm());
		if (encoding != null) {
			inputStream.setEncoding(encoding);
		}
		return load(inputStream, validate, failOnError);
	}
	
	/**
	 * Parses out user styles description from a given input source.
	 * @param inputStream source for reading in the user styles description.
	 * @param validate if true the stream is validated against the userStyle.xsd file.
	 * @param failOnError if true validation errors cause an exception to be thrown, otherwise errors are reported but no exception is thrown.
	 * @return an Object tree of user styles loaded from the stream
	 * @throws JAXBException
	 * @throws SAXException
	 * @throws IOException
	 * @throws ParserConfigurationException
	 */
	static UserStyles load(InputSource inputStream, boolean validate, boolean failOnError) 
						throws JAXBException, SAXException, ParserConfigurationException, IOException {
		Unmarshaller u = JAXBContext.newInstance(UserStyles.class.getPackage().getName(), UserStyles.class.getClassLoader()).createUnmarshaller();
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setNamespaceAware(true);
		// Parser-level DTD validation stays off; schema validation, when requested, is done
		// separately through the W3C schema factory.
		spf.setValidating(false);
		// Do not resolve external entities or DTDs
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
		spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$

		SchemaFactory sf = SchemaFactory.newInstance(W3C_XML_SCHEMA_NS_URI);
		XMLReader xmlReader = spf.newSAXParser().getXMLReader();

		if (validate) {
			// Retrieve XSD
			URL xsd = null;
			try {
				xsd = getInput(CONFIG_XSD);
				if (xsd == null) {
					logger.log(Level.WARNING, "No validation performed - user style schema resource not found: "+CONFIG_XSD); //$NON-NLS-1$
				} else {
					final Schema schema = sf.newSchema(new StreamSource(xsd.toExternalForm()));
					javax.xml.validation.Validator v = schema.newValidator();
					// Validation runs as a separate full parse before unmarshalling, so a document
					// that fails the schema is never turned into objects unless it is rejected
					// here. With failOnError false the method still returns null on a validation
					// failure, so the caller sees no styles rather than a partial tree.
					v.validate(new SAXSource(xmlReader, inputStream));
				}
			} catch (SAXException ex) {
				logger.log(Level.WARNING, "Failed to validate user style description: "+ex.getLocalizedMessage()); //$NON-NLS-1$
				// Only schema violations (SAXException) can be rethrown. Any other validation
				// problem is logged and yields null whatever failOnError says.
				if (failOnError) throw ex;
				// Informal logging
				logger.log(Level.FINER, "Failed to validate user style description: "+ex, ex); //$NON-NLS-1$
				return null;
			} catch (Exception ex) {
				logger.log(Level.WARNING, "Failed to validate user style description: "+ex.getLocalizedMessage()); //$NON-NLS-1$
				// Informal logging
				logger.log(Level.FINER, "Failed to validate user style description: "+ex, ex);
				return null;
			}
		}

		// Return UserStyles
		return (UserStyles) ((JAXBElement<?>) u.unmarshal(new SAXSource(xmlReader, inputStream))).getValue();
	}
}
