/*
 * Base class for Swing actions whose label, accelerator, descriptions and mnemonic are read as
 * properties named by a resource key plus a fixed suffix such as ".name" or ".accelerator". The
 * constructor resolves each property through the public static lookups, which all go through
 * getString, and stores only the ones found in the action's value map. Because those lookups are
 * public, other code can resolve a key without building an action. Accelerator text is parsed with
 * Swing's KeyStroke syntax, while mnemonic text must be a KeyEvent constant name, which lookupKey
 * maps to its code. The action id and the disabled icon are kept in the same value map under
 * custom keys.
 */
package com.ibm.optx.client.ui.view;

import com.ibm.optx.client.ui.utils.DynamicPropertyProvider;

import ilog.odm.resource.IloOdmResourceProvider;
import ilog.views.util.IlvImageUtil;

import java.awt.Image;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/**
 * Subclasses still implement actionPerformed; this class only fills in the presentation values of
 * the action.
 */
public abstract class AbstractAction extends javax.swing.AbstractAction {

  /**
   * Value-map key under which setActionId stores the id. getActionId casts whatever is stored
   * there to String, so only Strings may be put under this key.
   */
  public static final String ID_VALUE = "__action_id__";

  /**
   * Suffixes appended to the resource key to form property keys, despite the _PREFIX names. For
   * example, resourceKey "file.open" gives "file.open.name" and "file.open.accelerator".
   */
  public static final String NAME_PREFIX = ".name";
  public static final String SHORT_DESCRIPTION_PREFIX = ".shortDescription";
  public static final String TOOLTIP_PREFIX = ".tooltip";
  public static final String LONG_DESCRIPTION_PREFIX = ".longDescription";
  public static final String DESCRIPTION_PREFIX = ".description";
  public static final String ACCELERATOR_PREFIX = ".accelerator";
  public static final String MNEMONIC_PREFIX = ".mnemonic";

  /**
   * Value-map key set only when a non-null disabled icon is passed to the constructor;
   * getDisabledIcon reads it back.
   */
  public static final String BUTTON_DISABLED_ICON = "disabledIcon";

  private static final long serialVersionUID = 5651032782333819094L;

  /**
   * Fixed at construction and returned unchanged by getResourceKey.
   */
  private final String resourceKey;
  /**
   * Shared by all instances and the static helpers; it logs icon-load failures and unknown
   * mnemonic names.
   */
  private static Logger logger = Logger.getLogger(AbstractAction.class.getName());

  /**
   * Same as the five-argument constructor, with no extra resource bundle to register.
   */
  protected AbstractAction(String actionId, String resourceKey, Icon icon, Icon disabledIcon) {
    this(actionId, resourceKey, icon, disabledIcon, null);
  }

  /**
   * Builds the action in a fixed order: name and icon via the superclass, optional bundle
   * registration, action id, then accelerator, short and long descriptions, mnemonic and disabled
   * icon. Each value is stored only when its lookup yields one, so an absent property leaves its
   * key unset rather than holding null.
   */
  protected AbstractAction(String actionId, String resourceKey, Icon icon, Icon disabledIcon, String resourceBundleName) {
    super(getName(resourceKey), icon);
    this.resourceKey = resourceKey;

    // A null bundle name skips registration. Otherwise the named property file is added to the
    // shared resource provider with an empty class-loader array.
    if (resourceBundleName != null) {
      // Add the resource bundle
      IloOdmResourceProvider provider = IloOdmResourceProvider.getResourceProvider();
      provider.addResourcePropertyFile(resourceBundleName, new ClassLoader[0]);
    }

    // Stores the id in this action's own value map under ID_VALUE.
    setActionId(this, actionId);

    // KeyStroke parsing yields null for a missing or malformed string, so an unparsable
    // accelerator leaves ACCELERATOR_KEY unset.
    KeyStroke keyStroke = getKeyStroke(resourceKey);
    if (keyStroke != null) {
      putValue(ACCELERATOR_KEY, keyStroke);
    }

    String shortDescription = getShortDescription(resourceKey);
    if (shortDescription != null) {
      putValue(SHORT_DESCRIPTION, shortDescription);
    }

    String longDescription = getLongDescription(resourceKey);
    if (longDescription != null) {
      putValue(LONG_DESCRIPTION, longDescription);
    }

    // getMnemonic returns KeyEvent.CHAR_UNDEFINED (a char constant widened to int) when the
    // property is absent, blank or not a known key name. That is the sentinel tested here;
    // putValue autoboxes the int to an Integer.
    int key = getMnemonic(resourceKey);
    if (key != KeyEvent.CHAR_UNDEFINED) {
      putValue(MNEMONIC_KEY, key);
    }

    if (disabledIcon != null) {
      putValue(BUTTON_DISABLED_ICON, disabledIcon);
    }

    // Every newly built action ends up enabled.
    setEnabled(true);
  }

  public String getResourceKey() {
    return resourceKey;
  }

  /**
   * Reads MNEMONIC_KEY back. If the constructor stored none, or the value is not a Number, it
   * returns the same CHAR_UNDEFINED sentinel used at construction.
   */
  public int getMnemonic() {
    Object result = getValue(Action.MNEMONIC_KEY);
    if (result instanceof Number) {
      return ((Number) result).intValue();
    }
    else {
      return KeyEvent.CHAR_UNDEFINED;
    }
  }

  /**
   * Returns null when no disabled icon was given to the constructor or the stored value is not an
   * Icon.
   */
  public Icon getDisabledIcon() {
    Object result = getValue(BUTTON_DISABLED_ICON);
    if (result instanceof Icon) {
      return (Icon) result;
    }
    else {
      return null;
    }
  }

  /**
   * Resolves iconFilePath with Class.getResource, so a relative path is looked up in the package
   * of resourcesFolderClazz and a leading slash starts from the classpath root. A missing resource
   * returns null without logging. Any exception while loading is logged at WARNING and also yields
   * null, so callers must handle a null icon.
   */
  public static Icon createIcon(Class<?> resourcesFolderClazz, String iconFilePath) {
    try {
      URL resourceURL = resourcesFolderClazz.getResource(iconFilePath);
      if (resourceURL == null) {
        return null;
      }
      Image image = IlvImageUtil.loadImage(resourceURL);
      Icon result = new ImageIcon(image);
      return result;
    }
    catch (Exception ex) {
      logger.log(Level.WARNING, ex.toString(), ex);
      return null;
    }
  }

  /**
   * Single funnel for every property lookup. The trailing true or false each caller passes is
   * handed on as the vals array unchanged.
   */
  private static String getString(String key, Object... vals) {
    return DynamicPropertyProvider.getProperty(key, vals);
  }

  /**
   * Casts the stored value, so a non-String under ID_VALUE throws ClassCastException. Returns null
   * when no id was set.
   */
  public static String getActionId(Action a) {
    return (String) a.getValue(ID_VALUE);
  }

  public static void setActionId(Action a, String actionId) {
    a.putValue(ID_VALUE, actionId);
  }

  /**
   * For resourceKey "file.open" this reads "file.open.name"; the superclass constructor uses the
   * result as the action's display name.
   */
  public static String getName(String resourceKey) {
    return getString(resourceKey + NAME_PREFIX, false);
  }

  /**
   * The property holds Swing KeyStroke text such as "control O"; a null or malformed value gives a
   * null KeyStroke.
   */
  public static KeyStroke getKeyStroke(String resourceKey) {
    String keyStrokeName = getString(resourceKey + ACCELERATOR_PREFIX, false);
    return getKeyStrokeFromName(keyStrokeName);
  }

  /**
   * Tries the .shortDescription key first and falls back to .tooltip only when that yields null.
   * For example, "file.open.shortDescription" is read, then "file.open.tooltip".
   */
  public static String getShortDescription(String resourceKey) {
    String result = getString(resourceKey + SHORT_DESCRIPTION_PREFIX, true);
    if (result == null) {
      result = getString(resourceKey + TOOLTIP_PREFIX, false);
    }
    return result;
  }

  /**
   * Same fallback as getShortDescription: the .longDescription key first, then .description when
   * it yields null.
   */
  public static String getLongDescription(String resourceKey) {
    String result = getString(resourceKey + LONG_DESCRIPTION_PREFIX, true);
    if (result == null) {
      result = getString(resourceKey + DESCRIPTION_PREFIX, false);
    }
    return result;
  }

  /**
   * Reads the mnemonic name and maps it to a key code; for example, "file.open.mnemonic" set to
   * "VK_O" gives KeyEvent.VK_O.
   */
  public static int getMnemonic(String resourceKey) {
    String mnemonicName = getString(resourceKey + MNEMONIC_PREFIX, false);
    return getMnemonicFromName(mnemonicName);
  }

  /**
   * Null or whitespace-only names return CHAR_UNDEFINED without a warning. Otherwise the trimmed
   * name is looked up, so " VK_S " resolves to KeyEvent.VK_S.
   */
  public static int getMnemonicFromName(String key) {
    if ((key != null) && ((key = key.trim()).length() > 0))
      return lookupKey(key);
    else
      return KeyEvent.CHAR_UNDEFINED;
  }

  /**
   * Delegates to KeyStroke.getKeyStroke(String), which returns null for a null or badly formatted
   * string instead of throwing.
   */
  public static KeyStroke getKeyStrokeFromName(String key) {
    return KeyStroke.getKeyStroke(key);
  }

  /**
   * Maps an exact, case-sensitive KeyEvent constant name to its key code by testing each name in
   * turn, so "vk_s" or "S" do not match. A non-blank name that matches nothing is logged as a
   * warning and gives CHAR_UNDEFINED.
   */
  private static int lookupKey(String name) {
    // A blank name becomes null, so it skips both the table and the warning below.
    if ((name != null) && ((name = name.trim()).length() < 1))
      name = null;
    if (name != null) {
      if ("VK_0".equals(name))
        return KeyEvent.VK_0;
      if ("VK_1".equals(name))
        return KeyEvent.VK_1;
      if ("VK_2".equals(name))
        return KeyEvent.VK_2;
      if ("VK_3".equals(name))
        return KeyEvent.VK_3;
      if ("VK_4".equals(name))
        return KeyEvent.VK_4;
      if ("VK_5".equals(name))
        return KeyEvent.VK_5;
      if ("VK_6".equals(name))
        return KeyEvent.VK_6;
      if ("VK_7".equals(name))
        return KeyEvent.VK_7;
      if ("VK_8".equals(name))
        return KeyEvent.VK_8;
      if ("VK_9".equals(name))
        return KeyEvent.VK_9;
      if ("VK_A".equals(name))
        return KeyEvent.VK_A;
      if ("VK_ACCEPT".equals(name))
        return KeyEvent.VK_ACCEPT;
      if ("VK_ADD".equals(name))
        return KeyEvent.VK_ADD;
      if ("VK_AGAIN".equals(name))
        return KeyEvent.VK_AGAIN;
      if ("VK_ALL_CANDIDATES".equals(name))
        return KeyEvent.VK_ALL_CANDIDATES;
      if ("VK_ALPHANUMERIC".equals(name))
        return KeyEvent.VK_ALPHANUMERIC;
      if ("VK_ALT".equals(name))
        return KeyEvent.VK_ALT;
      if ("VK_ALT_GRAPH".equals(name))
        return KeyEvent.VK_ALT_GRAPH;
      if ("VK_AMPERSAND".equals(name))
        return KeyEvent.VK_AMPERSAND;
      if ("VK_ASTERISK".equals(name))
        return KeyEvent.VK_ASTERISK;
      if ("VK_AT".equals(name))
        return KeyEvent.VK_AT;
      if ("VK_B".equals(name))
        return KeyEvent.VK_B;
      if ("VK_BACK_QUOTE".equals(name))
        return KeyEvent.VK_BACK_QUOTE;
      if ("VK_BACK_SLASH".equals(name))
        return KeyEvent.VK_BACK_SLASH;
      if ("VK_BACK_SPACE".equals(name))
        return KeyEvent.VK_BACK_SPACE;
      if ("VK_BEGIN".equals(name))
        return KeyEvent.VK_BEGIN;
      if ("VK_BRACELEFT".equals(name))
        return KeyEvent.VK_BRACELEFT;
      if ("VK_BRACERIGHT".equals(name))
        return KeyEvent.VK_BRACERIGHT;
      if ("VK_C".equals(name))
        return KeyEvent.VK_C;
      if ("VK_CANCEL".equals(name))
        return KeyEvent.VK_CANCEL;
      if ("VK_CAPS_LOCK".equals(name))
        return KeyEvent.VK_CAPS_LOCK;
      if ("VK_CIRCUMFLEX".equals(name))
        return KeyEvent.VK_CIRCUMFLEX;
      if ("VK_CLEAR".equals(name))
        return KeyEvent.VK_CLEAR;
      if ("VK_CLOSE_BRACKET".equals(name))
        return KeyEvent.VK_CLOSE_BRACKET;
      if ("VK_CODE_INPUT".equals(name))
        return KeyEvent.VK_CODE_INPUT;
      if ("VK_COLON".equals(name))
        return KeyEvent.VK_COLON;
      if ("VK_COMMA".equals(name))
        return KeyEvent.VK_COMMA;
      if ("VK_COMPOSE".equals(name))
        return KeyEvent.VK_COMPOSE;
      if ("VK_CONTEXT_MENU".equals(name))
        return KeyEvent.VK_CONTEXT_MENU;
      if ("VK_CONTROL".equals(name))
        return KeyEvent.VK_CONTROL;
      if ("VK_CONVERT".equals(name))
        return KeyEvent.VK_CONVERT;
      if ("VK_COPY".equals(name))
        return KeyEvent.VK_COPY;
      if ("VK_CUT".equals(name))
        return KeyEvent.VK_CUT;
      if ("VK_D".equals(name))
        return KeyEvent.VK_D;
      if ("VK_DEAD_ABOVEDOT".equals(name))
        return KeyEvent.VK_DEAD_ABOVEDOT;
      if ("VK_DEAD_ABOVERING".equals(name))
        return KeyEvent.VK_DEAD_ABOVERING;
      if ("VK_DEAD_ACUTE".equals(name))
        return KeyEvent.VK_DEAD_ACUTE;
      if ("VK_DEAD_BREVE".equals(name))
        return KeyEvent.VK_DEAD_BREVE;
      if ("VK_DEAD_CARON".equals(name))
        return KeyEvent.VK_DEAD_CARON;
      if ("VK_DEAD_CEDILLA".equals(name))
        return KeyEvent.VK_DEAD_CEDILLA;
      if ("VK_DEAD_CIRCUMFLEX".equals(name))
        return KeyEvent.VK_DEAD_CIRCUMFLEX;
      if ("VK_DEAD_DIAERESIS".equals(name))
        return KeyEvent.VK_DEAD_DIAERESIS;
      if ("VK_DEAD_DOUBLEACUTE".equals(name))
        return KeyEvent.VK_DEAD_DOUBLEACUTE;
      if ("VK_DEAD_GRAVE".equals(name))
        return KeyEvent.VK_DEAD_GRAVE;
      if ("VK_DEAD_IOTA".equals(name))
        return KeyEvent.VK_DEAD_IOTA;
      if ("VK_DEAD_MACRON".equals(name))
        return KeyEvent.VK_DEAD_MACRON;
      if ("VK_DEAD_OGONEK".equals(name))
        return KeyEvent.VK_DEAD_OGONEK;
      if ("VK_DEAD_SEMIVOICED_SOUND".equals(name))
        return KeyEvent.VK_DEAD_SEMIVOICED_SOUND;
      if ("VK_DEAD_TILDE".equals(name))
        return KeyEvent.VK_DEAD_TILDE;
      if ("VK_DEAD_VOICED_SOUND".equals(name))
        return KeyEvent.VK_DEAD_VOICED_SOUND;
      if ("VK_DECIMAL".equals(name))
        return KeyEvent.VK_DECIMAL;
      if ("VK_DELETE".equals(name))
        return KeyEvent.VK_DELETE;
      if ("VK_DIVIDE".equals(name))
        return KeyEvent.VK_DIVIDE;
      if ("VK_DOLLAR".equals(name))
        return KeyEvent.VK_DOLLAR;
      if ("VK_DOWN".equals(name))
        return KeyEvent.VK_DOWN;
      if ("VK_E".equals(name))
        return KeyEvent.VK_E;
      if ("VK_END".equals(name))
        return KeyEvent.VK_END;
      if ("VK_ENTER".equals(name))
        return KeyEvent.VK_ENTER;
      if ("VK_EQUALS".equals(name))
        return KeyEvent.VK_EQUALS;
      if ("VK_ESCAPE".equals(name))
        return KeyEvent.VK_ESCAPE;
      if ("VK_EURO_SIGN".equals(name))
        return KeyEvent.VK_EURO_SIGN;
      if ("VK_EXCLAMATION_MARK".equals(name))
        return KeyEvent.VK_EXCLAMATION_MARK;
      if ("VK_F".equals(name))
        return KeyEvent.VK_F;
      if ("VK_F1".equals(name))
        return KeyEvent.VK_F1;
      if ("VK_F10".equals(name))
        return KeyEvent.VK_F10;
      if ("VK_F11".equals(name))
        return KeyEvent.VK_F11;
      if ("VK_F12".equals(name))
        return KeyEvent.VK_F12;
      if ("VK_F13".equals(name))
        return KeyEvent.VK_F13;
      if ("VK_F14".equals(name))
        return KeyEvent.VK_F14;
      if ("VK_F15".equals(name))
        return KeyEvent.VK_F15;
      if ("VK_F16".equals(name))
        return KeyEvent.VK_F16;
      if ("VK_F17".equals(name))
        return KeyEvent.VK_F17;
      if ("VK_F18".equals(name))
        return KeyEvent.VK_F18;
      if ("VK_F19".equals(name))
        return KeyEvent.VK_F19;
      if ("VK_F2".equals(name))
        return KeyEvent.VK_F2;
      if ("VK_F20".equals(name))
        return KeyEvent.VK_F20;
      if ("VK_F21".equals(name))
        return KeyEvent.VK_F21;
      if ("VK_F22".equals(name))
        return KeyEvent.VK_F22;
      if ("VK_F23".equals(name))
        return KeyEvent.VK_F23;
      if ("VK_F24".equals(name))
        return KeyEvent.VK_F24;
      if ("VK_F3".equals(name))
        return KeyEvent.VK_F3;
      if ("VK_F4".equals(name))
        return KeyEvent.VK_F4;
      if ("VK_F5".equals(name))
        return KeyEvent.VK_F5;
      if ("VK_F6".equals(name))
        return KeyEvent.VK_F6;
      if ("VK_F7".equals(name))
        return KeyEvent.VK_F7;
      if ("VK_F8".equals(name))
        return KeyEvent.VK_F8;
      if ("VK_F9".equals(name))
        return KeyEvent.VK_F9;
      if ("VK_FINAL".equals(name))
        return KeyEvent.VK_FINAL;
      if ("VK_FIND".equals(name))
        return KeyEvent.VK_FIND;
      if ("VK_FULL_WIDTH".equals(name))
        return KeyEvent.VK_FULL_WIDTH;
      if ("VK_G".equals(name))
        return KeyEvent.VK_G;
      if ("VK_GREATER".equals(name))
        return KeyEvent.VK_GREATER;
      if ("VK_H".equals(name))
        return KeyEvent.VK_H;
      if ("VK_HALF_WIDTH".equals(name))
        return KeyEvent.VK_HALF_WIDTH;
      if ("VK_HELP".equals(name))
        return KeyEvent.VK_HELP;
      if ("VK_HIRAGANA".equals(name))
        return KeyEvent.VK_HIRAGANA;
      if ("VK_HOME".equals(name))
        return KeyEvent.VK_HOME;
      if ("VK_I".equals(name))
        return KeyEvent.VK_I;
      if ("VK_INPUT_METHOD_ON_OFF".equals(name))
        return KeyEvent.VK_INPUT_METHOD_ON_OFF;
      if ("VK_INSERT".equals(name))
        return KeyEvent.VK_INSERT;
      if ("VK_INVERTED_EXCLAMATION_MARK".equals(name))
        return KeyEvent.VK_INVERTED_EXCLAMATION_MARK;
      if ("VK_J".equals(name))
        return KeyEvent.VK_J;
      if ("VK_JAPANESE_HIRAGANA".equals(name))
        return KeyEvent.VK_JAPANESE_HIRAGANA;
      if ("VK_JAPANESE_KATAKANA".equals(name))
        return KeyEvent.VK_JAPANESE_KATAKANA;
      if ("VK_JAPANESE_ROMAN".equals(name))
        return KeyEvent.VK_JAPANESE_ROMAN;
      if ("VK_K".equals(name))
        return KeyEvent.VK_K;
      if ("VK_KANA".equals(name))
        return KeyEvent.VK_KANA;
      if ("VK_KANA_LOCK".equals(name))
        return KeyEvent.VK_KANA_LOCK;
      if ("VK_KANJI".equals(name))
        return KeyEvent.VK_KANJI;
      if ("VK_KATAKANA".equals(name))
        return KeyEvent.VK_KATAKANA;
      if ("VK_KP_DOWN".equals(name))
        return KeyEvent.VK_KP_DOWN;
      if ("VK_KP_LEFT".equals(name))
        return KeyEvent.VK_KP_LEFT;
      if ("VK_KP_RIGHT".equals(name))
        return KeyEvent.VK_KP_RIGHT;
      if ("VK_KP_UP".equals(name))
        return KeyEvent.VK_KP_UP;
      if ("VK_L".equals(name))
        return KeyEvent.VK_L;
      if ("VK_LEFT".equals(name))
        return KeyEvent.VK_LEFT;
      if ("VK_LEFT_PARENTHESIS".equals(name))
        return KeyEvent.VK_LEFT_PARENTHESIS;
      if ("VK_LESS".equals(name))
        return KeyEvent.VK_LESS;
      if ("VK_M".equals(name))
        return KeyEvent.VK_M;
      if ("VK_META".equals(name))
        return KeyEvent.VK_META;
      if ("VK_MINUS".equals(name))
        return KeyEvent.VK_MINUS;
      if ("VK_MODECHANGE".equals(name))
        return KeyEvent.VK_MODECHANGE;
      if ("VK_MULTIPLY".equals(name))
        return KeyEvent.VK_MULTIPLY;
      if ("VK_N".equals(name))
        return KeyEvent.VK_N;
      if ("VK_NONCONVERT".equals(name))
        return KeyEvent.VK_NONCONVERT;
      if ("VK_NUM_LOCK".equals(name))
        return KeyEvent.VK_NUM_LOCK;
      if ("VK_NUMBER_SIGN".equals(name))
        return KeyEvent.VK_NUMBER_SIGN;
      if ("VK_NUMPAD0".equals(name))
        return KeyEvent.VK_NUMPAD0;
      if ("VK_NUMPAD1".equals(name))
        return KeyEvent.VK_NUMPAD1;
      if ("VK_NUMPAD2".equals(name))
        return KeyEvent.VK_NUMPAD2;
      if ("VK_NUMPAD3".equals(name))
        return KeyEvent.VK_NUMPAD3;
      if ("VK_NUMPAD4".equals(name))
        return KeyEvent.VK_NUMPAD4;
      if ("VK_NUMPAD5".equals(name))
        return KeyEvent.VK_NUMPAD5;
      if ("VK_NUMPAD6".equals(name))
        return KeyEvent.VK_NUMPAD6;
      if ("VK_NUMPAD7".equals(name))
        return KeyEvent.VK_NUMPAD7;
      if ("VK_NUMPAD8".equals(name))
        return KeyEvent.VK_NUMPAD8;
      if ("VK_NUMPAD9".equals(name))
        return KeyEvent.VK_NUMPAD9;
      if ("VK_O".equals(name))
        return KeyEvent.VK_O;
      if ("VK_OPEN_BRACKET".equals(name))
        return KeyEvent.VK_OPEN_BRACKET;
      if ("VK_P".equals(name))
        return KeyEvent.VK_P;
      if ("VK_PAGE_DOWN".equals(name))
        return KeyEvent.VK_PAGE_DOWN;
      if ("VK_PAGE_UP".equals(name))
        return KeyEvent.VK_PAGE_UP;
      if ("VK_PASTE".equals(name))
        return KeyEvent.VK_PASTE;
      if ("VK_PAUSE".equals(name))
        return KeyEvent.VK_PAUSE;
      if ("VK_PERIOD".equals(name))
        return KeyEvent.VK_PERIOD;
      if ("VK_PLUS".equals(name))
        return KeyEvent.VK_PLUS;
      if ("VK_PREVIOUS_CANDIDATE".equals(name))
        return KeyEvent.VK_PREVIOUS_CANDIDATE;
      if ("VK_PRINTSCREEN".equals(name))
        return KeyEvent.VK_PRINTSCREEN;
      if ("VK_PROPS".equals(name))
        return KeyEvent.VK_PROPS;
      if ("VK_Q".equals(name))
        return KeyEvent.VK_Q;
      if ("VK_QUOTE".equals(name))
        return KeyEvent.VK_QUOTE;
      if ("VK_QUOTEDBL".equals(name))
        return KeyEvent.VK_QUOTEDBL;
      if ("VK_R".equals(name))
        return KeyEvent.VK_R;
      if ("VK_RIGHT".equals(name))
        return KeyEvent.VK_RIGHT;
      if ("VK_RIGHT_PARENTHESIS".equals(name))
        return KeyEvent.VK_RIGHT_PARENTHESIS;
      if ("VK_ROMAN_CHARACTERS".equals(name))
        return KeyEvent.VK_ROMAN_CHARACTERS;
      if ("VK_S".equals(name))
        return KeyEvent.VK_S;
      if ("VK_SCROLL_LOCK".equals(name))
        return KeyEvent.VK_SCROLL_LOCK;
      if ("VK_SEMICOLON".equals(name))
        return KeyEvent.VK_SEMICOLON;
      if ("VK_SEPARATER".equals(name))
        return KeyEvent.VK_SEPARATER;
      if ("VK_SEPARATOR".equals(name))
        return KeyEvent.VK_SEPARATOR;
      if ("VK_SHIFT".equals(name))
        return KeyEvent.VK_SHIFT;
      if ("VK_SLASH".equals(name))
        return KeyEvent.VK_SLASH;
      if ("VK_SPACE".equals(name))
        return KeyEvent.VK_SPACE;
      if ("VK_STOP".equals(name))
        return KeyEvent.VK_STOP;
      if ("VK_SUBTRACT".equals(name))
        return KeyEvent.VK_SUBTRACT;
      if ("VK_T".equals(name))
        return KeyEvent.VK_T;
      if ("VK_TAB".equals(name))
        return KeyEvent.VK_TAB;
      if ("VK_U".equals(name))
        return KeyEvent.VK_U;
      if ("VK_UNDEFINED".equals(name))
        return KeyEvent.VK_UNDEFINED;
      if ("VK_UNDERSCORE".equals(name))
        return KeyEvent.VK_UNDERSCORE;
      if ("VK_UNDO".equals(name))
        return KeyEvent.VK_UNDO;
      if ("VK_UP".equals(name))
        return KeyEvent.VK_UP;
      if ("VK_V".equals(name))
        return KeyEvent.VK_V;
      if ("VK_W".equals(name))
        return KeyEvent.VK_W;
      if ("VK_WINDOWS".equals(name))
        return KeyEvent.VK_WINDOWS;
      if ("VK_X".equals(name))
        return KeyEvent.VK_X;
      if ("VK_Y".equals(name))
        return KeyEvent.VK_Y;
      if ("VK_Z".equals(name))
        return KeyEvent.VK_Z;
    }
    // Reached only when nothing matched. A blank name arrives here as null and is not reported.
    if (name != null) {
      logger.warning("Warning: Bad key name '" + name + "' for key event");
    }
    return KeyEvent.CHAR_UNDEFINED;
  }

}
