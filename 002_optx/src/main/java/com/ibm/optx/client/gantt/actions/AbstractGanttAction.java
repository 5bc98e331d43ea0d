/*
 * Builds Swing actions for a gantt viewer whose name, accelerator, short and long descriptions and
 * mnemonic come from the shared resource provider, under keys made by appending fixed suffixes to
 * one resource key. The lookups run in static helpers because their results must be passed to the
 * superclass constructor before any field is set. Mnemonic text must name a KeyEvent constant such
 * as "VK_S", which lookupKey maps by exact string comparison. The id and disabled icon are kept in
 * the action's value map. Subclasses put their work in perform and get their target view through
 * initialize.
 */
package com.ibm.optx.client.gantt.actions;

import com.ibm.optx.client.gantt.view.GanttView;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.resource.IloOdmResourceProvider;
import ilog.views.gantt.action.IlvAction;
import ilog.views.util.IlvImageUtil;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/**
 * This class is a base class for all actions in the ODM Gantt Viewer. It is based on the ilog IlvAction class.
 * It supports creating localizable actions, whose properties are read from the resource provider.
 * <p>
 * Each action has a resource key that is used to construct the keys of its localizable properties.
 * 
 */
public abstract class AbstractGanttAction extends IlvAction {
	private static final long serialVersionUID = 5651032782333819094L;

	/**
	 * Shared by createIcon and lookupKey to report load failures and unknown mnemonic names as
	 * warnings.
	 */
	private static Logger logger = Logger.getLogger(AbstractGanttAction.class.getName());
	
	// property constants
	public static final String NAME_PREFIX = ".name";
	/**
	 * These constants and NAME_PREFIX are appended to the resource key, not placed before it: for
	 * resource key "zoomIn" the name is read from "zoomIn.name" and the accelerator from
	 * "zoomIn.accelerator".
	 */
	public static final String SHORT_DESCRIPTION_PREFIX = ".shortDescription";
	public static final String LONG_DESCRIPTION_PREFIX = ".longDescription";
	public static final String ACCELERATOR_PREFIX = ".accelerator";
	public static final String MNEMONIC_PREFIX = ".mnemonic";
	/**
	 * Value-map key under which the constructor stores the disabled icon; getDisabledIcon reads it
	 * back and addedToButton uses it as the button's normal icon.
	 */
	public static final String BUTTON_DISABLED_ICON = "disabledIcon";
	/**
	 * Value-map key for the action id, read and written only through getActionId and setActionId,
	 * so that actions which do not extend this class can carry an id too.
	 */
	public static final String ID_VALUE = "__action_id__";

	/**
	 * The resource key is the prefix for the localized properties defined in the resource bundle.
	 */
	private final String resourceKey;

	/**
	 * The gantt view this action is targeting.
	 */
	private GanttView<? extends IloDomCollector> view;

	/**
	 * Ctor.
	 * 
	 * @param actionId
	 *            The action id
	 * @param resourceKey
	 *            The root name of the resource keys that define the properties of this action.
	 * @param icon
	 *            This action's icon
	 * @param disabledIcon
	 *            This action's disabled icon.
	 */
	protected AbstractGanttAction(String actionId, String resourceKey, Icon icon, Icon disabledIcon) {
		// All five superclass arguments come from static lookups because nothing from this
		// instance can be used before super returns. A missing accelerator resource or an
		// accelerator string that Swing cannot parse leaves the accelerator null.
		super(getName(resourceKey), icon, getKeyStroke(resourceKey), getShortDescription(resourceKey), getLongDescription(resourceKey));
		this.resourceKey = resourceKey;
		// The id goes into this action's own value map through the same static helper used for
		// foreign actions, so getActionId works the same way for both.
		setActionId(this, actionId);
		int mnemonic = getMnemonic(resourceKey);
		// CHAR_UNDEFINED is the "no mnemonic" sentinel returned by getMnemonicFromName. When it is
		// returned, no mnemonic entry is added, and getMnemonic later reports the sentinel again
		// because it finds no Number.
		if (mnemonic != KeyEvent.CHAR_UNDEFINED) {
			putValue(MNEMONIC_KEY, mnemonic);
		}
		// A null disabled icon is never stored, so getDisabledIcon returns null for it through its
		// instanceof check.
		if (disabledIcon != null) {
			putValue(BUTTON_DISABLED_ICON, disabledIcon);
		}
	}

	/**
	 * There are 2 types of GanttAction:
	 * <ul>
	 * <li>Normal action: this is the default. It uses the <i>icon</i> of the action.</li>
	 * <li>Boolean action: it is activable, i.e. it uses <i>disabledIcon</i> and <i>icon</i>.</li>
	 * </ul>
	 * When an action has a non-null <i>icon</i>, it is created as an selection (toggle) button. The disabledIcon and
	 * icon are the deselected/selected icons respectively.
	 */
	public void addedToButton(AbstractButton button) {
		// With no icon the button shows the localized name as text. Otherwise the disabled icon
		// becomes the plain icon and the main icon the selected one, so a toggle button switches
		// between the two. A missing disabled icon leaves the unselected button without an icon.
		if (getIcon() == null) {
			button.setText(getName());
		} else {
			button.setIcon(getDisabledIcon());
			button.setSelectedIcon(getIcon());
		}
	}

	/**
	 * Called whenever an action is executed.
	 * 
	 * @param e
	 *            the event associated with the action
	 * 
	 * @see IlvAction#actionPerformed
	 */
	public final void actionPerformed(ActionEvent e) {
		// Final, so every subclass reacts to events only through perform, and the ActionEvent
		// itself is never passed on.
		perform();
	}

	/**
	 * When an action is performed without any argument.
	 * 
	 * 
	 */
	public void perform() {
	}

	/**
	 * An action is enabled by default. To disable it, one must redefine the isEnabled method of {@link
	 * AbstractGanttAction} and return <code>false</code> if needed.
	 * 
	 * 
	 */
	public boolean isEnabled() {
		// This does not read the enabled flag kept by the Swing superclass, so calls to setEnabled
		// do not change what this method reports. Only an override can return false.
		return true;
	}

	/**
	 * Returns the resource key.
	 * 
	 * @return the resource key.
	 */
	public String getResourceKey() {
		return resourceKey;
	}

	/**
	 * Returns the mnemonic.
	 * 
	 * @return the mnemonic.
	 */
	public int getMnemonic() {
		// The constructor stores the mnemonic as an autoboxed Integer, which passes the Number
		// check. A value stored later under MNEMONIC_KEY that is not a Number is treated as no
		// mnemonic.
		Object value = getValue(MNEMONIC_KEY);
		if (value instanceof Number) {
			return ((Number) value).intValue();
		} else {
			return KeyEvent.CHAR_UNDEFINED;
		}
	}

	/**
	 * Returns the disabled icon for this action.
	 * 
	 * @return the disabled icon for this action.
	 */
	public Icon getDisabledIcon() {
		// The instanceof check covers both an absent entry and a value of another type, and
		// returns null for both.
		Object value = getValue(BUTTON_DISABLED_ICON);
		if (value instanceof Icon) {
			return (Icon) value;
		} else {
			return null;
		}
	}

	/**
	 * Initialize the action with the currently existing gantt view.
	 * 
	 * 
	 * @param view
	 *            the gantt view this action is targeting
	 */
	public void initialize(GanttView<? extends IloDomCollector> view) {
		// Stores the view without checking it. getGanttView returns null until this method has
		// been called, so subclasses that use the view in perform depend on initialize having run
		// first.
		this.view = view;
	}
	
	/**
	 * Return the gantt view used by this action.
	 * 
	 * @return the gantt view used by this action.
	 */
	public GanttView<? extends IloDomCollector> getGanttView() {
		return view;
	}

	/**
	 * Creates a new icon.
	 * 
	 * @param paramClass
	 *            The class used to locate the image resource
	 * @param actionName
	 *            The name of the image resource
	 * @return A new icon, or null if the resource cannot be found or loaded
	 */
	public static Icon createIcon(Class<?> paramClass, String actionName) {
		try {
			// Class.getResource resolves a relative name against the package of paramClass and a
			// name with a leading slash against the classpath root. An unresolved name returns
			// null here without logging.
			URL url = paramClass.getResource(actionName);
			if (url == null) {
				return null;
			}
			// Failures while decoding the image are caught below, logged at WARNING with the stack
			// trace, and turned into a null icon, so callers must accept a null icon.
			Image localImage = IlvImageUtil.loadImage(url);
			return new ImageIcon(localImage);
		} catch (Exception localException) {
			logger.log(Level.WARNING, localException.toString(), localException);
		}
		return null;
	}
	
	/**
	 * Casts whatever is stored under ID_VALUE. It returns null for actions that never had an id
	 * set, such as library actions not passed through setActionId.
	 */
	public static String getActionId(Action action) {
		return (String) action.getValue(AbstractGanttAction.ID_VALUE);
	}

	/**
	 * Works on any Action, not only subclasses of this class; DefaultGanttActionProvider uses it
	 * to tag the library's fit and zoom actions.
	 */
	public static void setActionId(Action action, String id) {
		action.putValue(AbstractGanttAction.ID_VALUE, id);
	}

	// support functions
	private static String getName(String resourceKey) {
		return getLocalizedText(resourceKey + NAME_PREFIX);
	}

	private static KeyStroke getKeyStroke(String resourceKey) {
		// The localized text is parsed with KeyStroke.getKeyStroke(String), so it must follow that
		// syntax, for example "ctrl PLUS". Text that does not parse gives a null keystroke rather
		// than an exception.
		return getKeyStrokeFromName(getLocalizedText(resourceKey + ACCELERATOR_PREFIX));
	}

	private static String getShortDescription(String resourceKey) {
		return getLocalizedText(resourceKey + SHORT_DESCRIPTION_PREFIX);
	}

	private static String getLongDescription(String resourceKey) {
		return getLocalizedText(resourceKey + LONG_DESCRIPTION_PREFIX);
	}

	private static int getMnemonic(String resourceKey) {
		// Unlike the accelerator, the mnemonic text is a KeyEvent constant name such as "VK_Z",
		// resolved by lookupKey below, not the key-stroke syntax.
		return getMnemonicFromName(getLocalizedText(resourceKey + MNEMONIC_PREFIX));
	}

	private static int getMnemonicFromName(String mnemonic) {
		// Null text, or text that is empty after trimming, gives the sentinel without a warning.
		// Non-empty text is trimmed first, so " VK_S " resolves to KeyEvent.VK_S, while lowercase
		// "vk_s" falls through to the warning in lookupKey.
		if (mnemonic != null) {
			mnemonic = mnemonic.trim();
			if (mnemonic.length() > 0) {
				return lookupKey(mnemonic);
			}
		}
		return KeyEvent.CHAR_UNDEFINED;
	}

	private static KeyStroke getKeyStrokeFromName(String keyStroke) {
		// Kept as a separate step so that all parsing of accelerator text happens in one place; it
		// passes null and malformed text straight to Swing.
		return KeyStroke.getKeyStroke(keyStroke);
	}

	private static String getLocalizedText(String key) {
		// Each localized property goes through the global resource provider on every construction,
		// so all actions share that provider's current locale and bundles.
		return IloOdmResourceProvider.getResourceProvider().getString(key);
	}
	
	private static int lookupKey(String key) {
		// Exact, case-sensitive comparison of the whole name against each listed KeyEvent field
		// name, checked in order; the first match returns that constant. Names not in this list,
		// even valid KeyEvent fields, reach the warning at the end.
		if ("VK_0".equals(key)) {
			return KeyEvent.VK_0;
		}
		if ("VK_1".equals(key)) {
			return KeyEvent.VK_1;
		}
		if ("VK_2".equals(key)) {
			return KeyEvent.VK_2;
		}
		if ("VK_3".equals(key)) {
			return KeyEvent.VK_3;
		}
		if ("VK_4".equals(key)) {
			return KeyEvent.VK_4;
		}
		if ("VK_5".equals(key)) {
			return KeyEvent.VK_5;
		}
		if ("VK_6".equals(key)) {
			return KeyEvent.VK_6;
		}
		if ("VK_7".equals(key)) {
			return KeyEvent.VK_7;
		}
		if ("VK_8".equals(key)) {
			return KeyEvent.VK_8;
		}
		if ("VK_9".equals(key)) {
			return KeyEvent.VK_9;
		}
		if ("VK_A".equals(key)) {
			return KeyEvent.VK_A;
		}
		if ("VK_ACCEPT".equals(key)) {
			return KeyEvent.VK_ACCEPT;
		}
		if ("VK_ADD".equals(key)) {
			return KeyEvent.VK_ADD;
		}
		if ("VK_AGAIN".equals(key)) {
			return KeyEvent.VK_AGAIN;
		}
		if ("VK_ALL_CANDIDATES".equals(key)) {
			return KeyEvent.VK_ALL_CANDIDATES;
		}
		if ("VK_ALPHANUMERIC".equals(key)) {
			return KeyEvent.VK_ALPHANUMERIC;
		}
		if ("VK_ALT".equals(key)) {
			return KeyEvent.VK_ALT;
		}
		if ("VK_ALT_GRAPH".equals(key)) {
			return KeyEvent.VK_ALT_GRAPH;
		}
		if ("VK_AMPERSAND".equals(key)) {
			return KeyEvent.VK_AMPERSAND;
		}
		if ("VK_ASTERISK".equals(key)) {
			return KeyEvent.VK_ASTERISK;
		}
		if ("VK_AT".equals(key)) {
			return KeyEvent.VK_AT;
		}
		if ("VK_B".equals(key)) {
			return KeyEvent.VK_B;
		}
		if ("VK_BACK_QUOTE".equals(key)) {
			return KeyEvent.VK_BACK_QUOTE;
		}
		if ("VK_BACK_SLASH".equals(key)) {
			return KeyEvent.VK_BACK_SLASH;
		}
		if ("VK_BACK_SPACE".equals(key)) {
			return KeyEvent.VK_BACK_SPACE;
		}
		if ("VK_BEGIN".equals(key)) {
			return KeyEvent.VK_BEGIN;
		}
		if ("VK_BRACELEFT".equals(key)) {
			return KeyEvent.VK_BRACELEFT;
		}
		if ("VK_BRACERIGHT".equals(key)) {
			return KeyEvent.VK_BRACERIGHT;
		}
		if ("VK_C".equals(key)) {
			return KeyEvent.VK_C;
		}
		if ("VK_CANCEL".equals(key)) {
			return KeyEvent.VK_CANCEL;
		}
		if ("VK_CAPS_LOCK".equals(key)) {
			return KeyEvent.VK_CAPS_LOCK;
		}
		if ("VK_CIRCUMFLEX".equals(key)) {
			return KeyEvent.VK_CIRCUMFLEX;
		}
		if ("VK_CLEAR".equals(key)) {
			return KeyEvent.VK_CLEAR;
		}
		if ("VK_CLOSE_BRACKET".equals(key)) {
			return KeyEvent.VK_CLOSE_BRACKET;
		}
		if ("VK_CODE_INPUT".equals(key)) {
			return KeyEvent.VK_CODE_INPUT;
		}
		if ("VK_COLON".equals(key)) {
			return KeyEvent.VK_COLON;
		}
		if ("VK_COMMA".equals(key)) {
			return KeyEvent.VK_COMMA;
		}
		if ("VK_COMPOSE".equals(key)) {
			return KeyEvent.VK_COMPOSE;
		}
		if ("VK_CONTEXT_MENU".equals(key)) {
			return KeyEvent.VK_CONTEXT_MENU;
		}
		if ("VK_CONTROL".equals(key)) {
			return KeyEvent.VK_CONTROL;
		}
		if ("VK_CONVERT".equals(key)) {
			return KeyEvent.VK_CONVERT;
		}
		if ("VK_COPY".equals(key)) {
			return KeyEvent.VK_COPY;
		}
		if ("VK_CUT".equals(key)) {
			return KeyEvent.VK_CUT;
		}
		if ("VK_D".equals(key)) {
			return KeyEvent.VK_D;
		}
		if ("VK_DEAD_ABOVEDOT".equals(key)) {
			return KeyEvent.VK_DEAD_ABOVEDOT;
		}
		if ("VK_DEAD_ABOVERING".equals(key)) {
			return KeyEvent.VK_DEAD_ABOVERING;
		}
		if ("VK_DEAD_ACUTE".equals(key)) {
			return KeyEvent.VK_DEAD_ACUTE;
		}
		if ("VK_DEAD_BREVE".equals(key)) {
			return KeyEvent.VK_DEAD_BREVE;
		}
		if ("VK_DEAD_CARON".equals(key)) {
			return KeyEvent.VK_DEAD_CARON;
		}
		if ("VK_DEAD_CEDILLA".equals(key)) {
			return KeyEvent.VK_DEAD_CEDILLA;
		}
		if ("VK_DEAD_CIRCUMFLEX".equals(key)) {
			return KeyEvent.VK_DEAD_CIRCUMFLEX;
		}
		if ("VK_DEAD_DIAERESIS".equals(key)) {
			return KeyEvent.VK_DEAD_DIAERESIS;
		}
		if ("VK_DEAD_DOUBLEACUTE".equals(key)) {
			return KeyEvent.VK_DEAD_DOUBLEACUTE;
		}
		if ("VK_DEAD_GRAVE".equals(key)) {
			return KeyEvent.VK_DEAD_GRAVE;
		}
		if ("VK_DEAD_IOTA".equals(key)) {
			return KeyEvent.VK_DEAD_IOTA;
		}
		if ("VK_DEAD_MACRON".equals(key)) {
			return KeyEvent.VK_DEAD_MACRON;
		}
		if ("VK_DEAD_OGONEK".equals(key)) {
			return KeyEvent.VK_DEAD_OGONEK;
		}
		if ("VK_DEAD_SEMIVOICED_SOUND".equals(key)) {
			return KeyEvent.VK_DEAD_SEMIVOICED_SOUND;
		}
		if ("VK_DEAD_TILDE".equals(key)) {
			return KeyEvent.VK_DEAD_TILDE;
		}
		if ("VK_DEAD_VOICED_SOUND".equals(key)) {
			return KeyEvent.VK_DEAD_VOICED_SOUND;
		}
		if ("VK_DECIMAL".equals(key)) {
			return KeyEvent.VK_DECIMAL;
		}
		if ("VK_DELETE".equals(key)) {
			return KeyEvent.VK_DELETE;
		}
		if ("VK_DIVIDE".equals(key)) {
			return KeyEvent.VK_DIVIDE;
		}
		if ("VK_DOLLAR".equals(key)) {
			return KeyEvent.VK_DOLLAR;
		}
		if ("VK_DOWN".equals(key)) {
			return KeyEvent.VK_DOWN;
		}
		if ("VK_E".equals(key)) {
			return KeyEvent.VK_E;
		}
		if ("VK_END".equals(key)) {
			return KeyEvent.VK_END;
		}
		if ("VK_ENTER".equals(key)) {
			return KeyEvent.VK_ENTER;
		}
		if ("VK_EQUALS".equals(key)) {
			return KeyEvent.VK_EQUALS;
		}
		if ("VK_ESCAPE".equals(key)) {
			return KeyEvent.VK_ESCAPE;
		}
		if ("VK_EURO_SIGN".equals(key)) {
			return KeyEvent.VK_EURO_SIGN;
		}
		if ("VK_EXCLAMATION_MARK".equals(key)) {
			return KeyEvent.VK_EXCLAMATION_MARK;
		}
		if ("VK_F".equals(key)) {
			return KeyEvent.VK_F;
		}
		if ("VK_F1".equals(key)) {
			return KeyEvent.VK_F1;
		}
		if ("VK_F10".equals(key)) {
			return KeyEvent.VK_F10;
		}
		if ("VK_F11".equals(key)) {
			return KeyEvent.VK_F11;
		}
		if ("VK_F12".equals(key)) {
			return KeyEvent.VK_F12;
		}
		if ("VK_F13".equals(key)) {
			return KeyEvent.VK_F13;
		}
		if ("VK_F14".equals(key)) {
			return KeyEvent.VK_F14;
		}
		if ("VK_F15".equals(key)) {
			return KeyEvent.VK_F15;
		}
		if ("VK_F16".equals(key)) {
			return KeyEvent.VK_F16;
		}
		if ("VK_F17".equals(key)) {
			return KeyEvent.VK_F17;
		}
		if ("VK_F18".equals(key)) {
			return KeyEvent.VK_F18;
		}
		if ("VK_F19".equals(key)) {
			return KeyEvent.VK_F19;
		}
		if ("VK_F2".equals(key)) {
			return KeyEvent.VK_F2;
		}
		if ("VK_F20".equals(key)) {
			return KeyEvent.VK_F20;
		}
		if ("VK_F21".equals(key)) {
			return KeyEvent.VK_F21;
		}
		if ("VK_F22".equals(key)) {
			return KeyEvent.VK_F22;
		}
		if ("VK_F23".equals(key)) {
			return KeyEvent.VK_F23;
		}
		if ("VK_F24".equals(key)) {
			return KeyEvent.VK_F24;
		}
		if ("VK_F3".equals(key)) {
			return KeyEvent.VK_F3;
		}
		if ("VK_F4".equals(key)) {
			return KeyEvent.VK_F4;
		}
		if ("VK_F5".equals(key)) {
			return KeyEvent.VK_F5;
		}
		if ("VK_F6".equals(key)) {
			return KeyEvent.VK_F6;
		}
		if ("VK_F7".equals(key)) {
			return KeyEvent.VK_F7;
		}
		if ("VK_F8".equals(key)) {
			return KeyEvent.VK_F8;
		}
		if ("VK_F9".equals(key)) {
			return KeyEvent.VK_F9;
		}
		if ("VK_FINAL".equals(key)) {
			return KeyEvent.VK_FINAL;
		}
		if ("VK_FIND".equals(key)) {
			return KeyEvent.VK_FIND;
		}
		if ("VK_FULL_WIDTH".equals(key)) {
			return KeyEvent.VK_FULL_WIDTH;
		}
		if ("VK_G".equals(key)) {
			return KeyEvent.VK_G;
		}
		if ("VK_GREATER".equals(key)) {
			return KeyEvent.VK_GREATER;
		}
		if ("VK_H".equals(key)) {
			return KeyEvent.VK_H;
		}
		if ("VK_HALF_WIDTH".equals(key)) {
			return KeyEvent.VK_HALF_WIDTH;
		}
		if ("VK_HELP".equals(key)) {
			return KeyEvent.VK_HELP;
		}
		if ("VK_HIRAGANA".equals(key)) {
			return KeyEvent.VK_HIRAGANA;
		}
		if ("VK_HOME".equals(key)) {
			return KeyEvent.VK_HOME;
		}
		if ("VK_I".equals(key)) {
			return KeyEvent.VK_I;
		}
		if ("VK_INPUT_METHOD_ON_OFF".equals(key)) {
			return KeyEvent.VK_INPUT_METHOD_ON_OFF;
		}
		if ("VK_INSERT".equals(key)) {
			return KeyEvent.VK_INSERT;
		}
		if ("VK_INVERTED_EXCLAMATION_MARK".equals(key)) {
			return KeyEvent.VK_INVERTED_EXCLAMATION_MARK;
		}
		if ("VK_J".equals(key)) {
			return KeyEvent.VK_J;
		}
		if ("VK_JAPANESE_HIRAGANA".equals(key)) {
			return KeyEvent.VK_JAPANESE_HIRAGANA;
		}
		if ("VK_JAPANESE_KATAKANA".equals(key)) {
			return KeyEvent.VK_JAPANESE_KATAKANA;
		}
		if ("VK_JAPANESE_ROMAN".equals(key)) {
			return KeyEvent.VK_JAPANESE_ROMAN;
		}
		if ("VK_K".equals(key)) {
			return KeyEvent.VK_K;
		}
		if ("VK_KANA".equals(key)) {
			return KeyEvent.VK_KANA;
		}
		if ("VK_KANA_LOCK".equals(key)) {
			return KeyEvent.VK_KANA_LOCK;
		}
		if ("VK_KANJI".equals(key)) {
			return KeyEvent.VK_KANJI;
		}
		if ("VK_KATAKANA".equals(key)) {
			return KeyEvent.VK_KATAKANA;
		}
		if ("VK_KP_DOWN".equals(key)) {
			return KeyEvent.VK_KP_DOWN;
		}
		if ("VK_KP_LEFT".equals(key)) {
			return KeyEvent.VK_KP_LEFT;
		}
		if ("VK_KP_RIGHT".equals(key)) {
			return KeyEvent.VK_KP_RIGHT;
		}
		if ("VK_KP_UP".equals(key)) {
			return KeyEvent.VK_KP_UP;
		}
		if ("VK_L".equals(key)) {
			return KeyEvent.VK_L;
		}
		if ("VK_LEFT".equals(key)) {
			return KeyEvent.VK_LEFT;
		}
		if ("VK_LEFT_PARENTHESIS".equals(key)) {
			return KeyEvent.VK_LEFT_PARENTHESIS;
		}
		if ("VK_LESS".equals(key)) {
			return KeyEvent.VK_LESS;
		}
		if ("VK_M".equals(key)) {
			return KeyEvent.VK_M;
		}
		if ("VK_META".equals(key)) {
			return KeyEvent.VK_META;
		}
		if ("VK_MINUS".equals(key)) {
			return KeyEvent.VK_MINUS;
		}
		if ("VK_MODECHANGE".equals(key)) {
			return KeyEvent.VK_MODECHANGE;
		}
		if ("VK_MULTIPLY".equals(key)) {
			return KeyEvent.VK_MULTIPLY;
		}
		if ("VK_N".equals(key)) {
			return KeyEvent.VK_N;
		}
		if ("VK_NONCONVERT".equals(key)) {
			return KeyEvent.VK_NONCONVERT;
		}
		if ("VK_NUM_LOCK".equals(key)) {
			return KeyEvent.VK_NUM_LOCK;
		}
		if ("VK_NUMBER_SIGN".equals(key)) {
			return KeyEvent.VK_NUMBER_SIGN;
		}
		if ("VK_NUMPAD0".equals(key)) {
			return KeyEvent.VK_NUMPAD0;
		}
		if ("VK_NUMPAD1".equals(key)) {
			return KeyEvent.VK_NUMPAD1;
		}
		if ("VK_NUMPAD2".equals(key)) {
			return KeyEvent.VK_NUMPAD2;
		}
		if ("VK_NUMPAD3".equals(key)) {
			return KeyEvent.VK_NUMPAD3;
		}
		if ("VK_NUMPAD4".equals(key)) {
			return KeyEvent.VK_NUMPAD4;
		}
		if ("VK_NUMPAD5".equals(key)) {
			return KeyEvent.VK_NUMPAD5;
		}
		if ("VK_NUMPAD6".equals(key)) {
			return KeyEvent.VK_NUMPAD6;
		}
		if ("VK_NUMPAD7".equals(key)) {
			return KeyEvent.VK_NUMPAD7;
		}
		if ("VK_NUMPAD8".equals(key)) {
			return KeyEvent.VK_NUMPAD8;
		}
		if ("VK_NUMPAD9".equals(key)) {
			return KeyEvent.VK_NUMPAD9;
		}
		if ("VK_O".equals(key)) {
			return KeyEvent.VK_O;
		}
		if ("VK_OPEN_BRACKET".equals(key)) {
			return KeyEvent.VK_OPEN_BRACKET;
		}
		if ("VK_P".equals(key)) {
			return KeyEvent.VK_P;
		}
		if ("VK_PAGE_DOWN".equals(key)) {
			return KeyEvent.VK_PAGE_DOWN;
		}
		if ("VK_PAGE_UP".equals(key)) {
			return KeyEvent.VK_PAGE_UP;
		}
		if ("VK_PASTE".equals(key)) {
			return KeyEvent.VK_PASTE;
		}
		if ("VK_PAUSE".equals(key)) {
			return KeyEvent.VK_PAUSE;
		}
		if ("VK_PERIOD".equals(key)) {
			return KeyEvent.VK_PERIOD;
		}
		if ("VK_PLUS".equals(key)) {
			return KeyEvent.VK_PLUS;
		}
		if ("VK_PREVIOUS_CANDIDATE".equals(key)) {
			return KeyEvent.VK_PREVIOUS_CANDIDATE;
		}
		if ("VK_PRINTSCREEN".equals(key)) {
			return KeyEvent.VK_PRINTSCREEN;
		}
		if ("VK_PROPS".equals(key)) {
			return KeyEvent.VK_PROPS;
		}
		if ("VK_Q".equals(key)) {
			return KeyEvent.VK_Q;
		}
		if ("VK_QUOTE".equals(key)) {
			return KeyEvent.VK_QUOTE;
		}
		if ("VK_QUOTEDBL".equals(key)) {
			return KeyEvent.VK_QUOTEDBL;
		}
		if ("VK_R".equals(key)) {
			return KeyEvent.VK_R;
		}
		if ("VK_RIGHT".equals(key)) {
			return KeyEvent.VK_RIGHT;
		}
		if ("VK_RIGHT_PARENTHESIS".equals(key)) {
			return KeyEvent.VK_RIGHT_PARENTHESIS;
		}
		if ("VK_ROMAN_CHARACTERS".equals(key)) {
			return KeyEvent.VK_ROMAN_CHARACTERS;
		}
		if ("VK_S".equals(key)) {
			return KeyEvent.VK_S;
		}
		if ("VK_SCROLL_LOCK".equals(key)) {
			return KeyEvent.VK_SCROLL_LOCK;
		}
		if ("VK_SEMICOLON".equals(key)) {
			return KeyEvent.VK_SEMICOLON;
		}
		// Both the "SEPARATER" and "SEPARATOR" spellings are accepted, each mapped to its own
		// KeyEvent field.
		if ("VK_SEPARATER".equals(key)) {
			return KeyEvent.VK_SEPARATER;
		}
		if ("VK_SEPARATOR".equals(key)) {
			return KeyEvent.VK_SEPARATOR;
		}
		if ("VK_SHIFT".equals(key)) {
			return KeyEvent.VK_SHIFT;
		}
		if ("VK_SLASH".equals(key)) {
			return KeyEvent.VK_SLASH;
		}
		if ("VK_SPACE".equals(key)) {
			return KeyEvent.VK_SPACE;
		}
		if ("VK_STOP".equals(key)) {
			return KeyEvent.VK_STOP;
		}
		if ("VK_SUBTRACT".equals(key)) {
			return KeyEvent.VK_SUBTRACT;
		}
		if ("VK_T".equals(key)) {
			return KeyEvent.VK_T;
		}
		if ("VK_TAB".equals(key)) {
			return KeyEvent.VK_TAB;
		}
		if ("VK_U".equals(key)) {
			return KeyEvent.VK_U;
		}
		// "VK_UNDEFINED" matches here and returns KeyEvent.VK_UNDEFINED, which is a different
		// constant from the CHAR_UNDEFINED sentinel. The constructor therefore still stores it as
		// a mnemonic.
		if ("VK_UNDEFINED".equals(key)) {
			return KeyEvent.VK_UNDEFINED;
		}
		if ("VK_UNDERSCORE".equals(key)) {
			return KeyEvent.VK_UNDERSCORE;
		}
		if ("VK_UNDO".equals(key)) {
			return KeyEvent.VK_UNDO;
		}
		if ("VK_UP".equals(key)) {
			return KeyEvent.VK_UP;
		}
		if ("VK_V".equals(key)) {
			return KeyEvent.VK_V;
		}
		if ("VK_W".equals(key)) {
			return KeyEvent.VK_W;
		}
		if ("VK_WINDOWS".equals(key)) {
			return KeyEvent.VK_WINDOWS;
		}
		if ("VK_X".equals(key)) {
			return KeyEvent.VK_X;
		}
		if ("VK_Y".equals(key)) {
			return KeyEvent.VK_Y;
		}
		if ("VK_Z".equals(key)) {
			return KeyEvent.VK_Z;
		}
		
		// Any unmatched name is logged and turned into the sentinel, so a misspelt mnemonic only
		// costs the action its mnemonic and never stops it from being built.
		logger.warning("Warning: Bad key name '" + key + "' for key event");
		return KeyEvent.CHAR_UNDEFINED;
	}
}
