/*
 * Builds Swing actions whose label, tooltip, long description, accelerator and mnemonic come from
 * resource strings found under one resource key plus a fixed suffix. The constructor passes the
 * resolved name to the Swing base class, optionally registers an extra property file, then stores
 * the action ID and copies each other value into the action's value map, skipping any that
 * resolves to nothing. All text lookups go through one helper that asks the ODM resource provider
 * first and falls back to MessageHandler when the provider throws. Static helpers turn resolved
 * text into a KeyStroke or a key code and load icons from the class path, so they can also be used
 * without an instance.
 */
package com.ibm.optx.shared.utils.action;

import com.ibm.optx.shared.utils.MessageHandler;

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
 * Base class for actions whose name, descriptions, accelerator and mnemonic
 * are read from resources using a resource key.
 */
public abstract class AbstractAction extends javax.swing.AbstractAction
{

    /**
     * Not a resource suffix but the key in the action's own value map under which setActionId
     * stores the ID and getActionId reads it back.
     */
    public static final String ID_VALUE =                "__action_id__";
    /**
     * The constants ending in _PREFIX are appended after the resource key, so they end up at the
     * end of the lookup key: for the key "file.open" the name is read from "file.open.name" and
     * the accelerator from "file.open.accelerator".
     */
    public static final String NAME_PREFIX =             ".name";
    /**
     * Tried first for the short description; the tooltip suffix below is looked up only when this
     * one yields null.
     */
    public static final String SHORT_DESCRIPTION_PREFIX =".shortDescription";
    public static final String TOOLTIP_PREFIX =          ".tooltip";
    /**
     * Tried first for the long description; the plain description suffix below is looked up only
     * when this one yields null.
     */
    public static final String LONG_DESCRIPTION_PREFIX = ".longDescription";
    public static final String DESCRIPTION_PREFIX =      ".description";
    public static final String ACCELERATOR_PREFIX =      ".accelerator";
    public static final String MNEMONIC_PREFIX =         ".mnemonic";
    /**
     * Used as a value-map key as it stands, not appended to the resource key; getDisabledIcon
     * reads the icon back from this entry.
     */
    public static final String BUTTON_DISABLED_ICON =    "disabledIcon";
    
	private static final long serialVersionUID = 5651032782333819094L;
	/**
	 * Shared by all instances; createIcon and lookupKey log at WARNING, while resource misses in
	 * getString log only at FINER.
	 */
	private static Logger logger = Logger.getLogger(AbstractAction.class.getName());

    /**
     * Kept unsuffixed and never changed after construction, so callers can rebuild any of the
     * lookups through the static getters.
     */
    private final String resourceKey;

    /**
     * Constructor
     *
     * @param actionId the unique ID of action
     * @param resourceKey the key of the Action that is used to obtain the
     * Action meta-data
     * @param icon the Icon
     * @param disabledIcon the disabled icon
     */
    protected AbstractAction(String actionId, String resourceKey, Icon icon, Icon disabledIcon) {
    	// Passing null as the property file means no extra resource file is registered before the
    	// lookups.
    	this(actionId, resourceKey, icon, disabledIcon, null);
    }
    
  /**
     * Constructor
     *
     * @param actionId the unique ID of action
     * @param resourceKey the key of the Action that is used to obtain the
     * Action meta-data
     * @param icon the Icon
     * @param disabledIcon the disabled icon
     * @param propertyFile the name of resource property file
     */
    protected AbstractAction(String actionId, String resourceKey, Icon icon, Icon disabledIcon, String propertyFile)
    {
        // super() must run first, so the name is resolved before the property file below is
        // registered; the name must therefore come from resources that are already registered,
        // while the later lookups can also see the new file.
        super(AbstractAction.getName(resourceKey), icon);
        this.resourceKey = resourceKey;
        
        if (propertyFile != null) {
        	// Registers the file on the provider returned by the static getResourceProvider(), the
        	// same call getString uses, so the accelerator, description and mnemonic lookups that
        	// follow can read keys from it.
        	IloOdmResourceProvider.getResourceProvider().addResourcePropertyFile(propertyFile);
        }
        
        // The ID lives in the value map rather than a field, so getActionId can read it from any
        // Action, including ones that do not extend this class.
        AbstractAction.setActionId(this, actionId);
        
        // getKeyStroke yields null when the accelerator text is missing or cannot be parsed, in
        // which case no ACCELERATOR_KEY entry is added.
        KeyStroke keyStroke = AbstractAction.getKeyStroke(resourceKey);
        if (keyStroke != null) {
            putValue(Action.ACCELERATOR_KEY, keyStroke);
        }
        
        // Resolves "<key>.shortDescription", or "<key>.tooltip" when that is null; a null result
        // leaves SHORT_DESCRIPTION unset.
        String shortDescription = AbstractAction.getShortDescription(resourceKey);
        if (shortDescription != null)
        {
            putValue(Action.SHORT_DESCRIPTION, shortDescription);
        }
        
        // Resolves "<key>.longDescription", or "<key>.description" when that is null; a null
        // result leaves LONG_DESCRIPTION unset.
        String longDescription = AbstractAction.getLongDescription(resourceKey);
        if (longDescription != null)
        {
            putValue(Action.LONG_DESCRIPTION, longDescription);
        }
        
        // KeyEvent.CHAR_UNDEFINED (0xFFFF) is the "no mnemonic" sentinel; a value such as "VK_O"
        // gives 79, which is autoboxed to an Integer here and read back through Number in
        // getMnemonic().
        int mnemonic = AbstractAction.getMnemonic(resourceKey);
        if (mnemonic != KeyEvent.CHAR_UNDEFINED)
        {
            putValue(Action.MNEMONIC_KEY, mnemonic);
        }
        
        // Stored under a key that Swing's Action interface does not define; only getDisabledIcon
        // in this class reads it back.
        if (disabledIcon != null) {
            putValue(BUTTON_DISABLED_ICON, disabledIcon); 
        }
        
		// Called last, after all values are in place, so the action starts out enabled.
		setEnabled(true);
    }
    
    /**
     * Return resource key associated with action
     */
    public String getResourceKey() {
    	// Returns the key as passed to the constructor, without any suffix.
    	return resourceKey;
    }
    
    /**
     * Get mnemonic for current action
     * 
     * @return the mnemonic for action. If action doesn't have mnemonic then KeyEvent.CHAR_UNDEFINED is returned
     */
    public int getMnemonic() {
		// A missing entry or any non-Number value falls through to the same CHAR_UNDEFINED
		// sentinel the constructor uses to mean "no mnemonic".
		Object value = getValue(Action.MNEMONIC_KEY);
		int mnemonic = KeyEvent.CHAR_UNDEFINED;
		if (value instanceof Number)
			mnemonic = ((Number)value).intValue();
		return mnemonic;
    }
    
    /**
     * Get disable state Icon
     * 
     * @return the disabled state icon
     */
    public Icon getDisabledIcon() {
		// Returns null when nothing was stored, which happens when the constructor received a null
		// disabled icon, or when the stored value is not an Icon.
		Object value = getValue(BUTTON_DISABLED_ICON);
		if (value instanceof Icon)
			return (Icon) value;
		return null;
    }

    /**
     * Create an Icon for the specified class
     * 
     * @param clazz the source to which the resource path is relative.
     * @param resourcePath the path of the icon
     * @return a new Icon
     */
    public static Icon createIcon(Class<?> clazz, String resourcePath)
    {
        try
        {
            // Class.getResource resolves a relative path against the package of clazz and a path
            // starting with '/' from the class-path root, returning null when nothing is found.
            URL resourceURL = clazz.getResource(resourcePath);
            
            if (resourceURL == null) {
            	// A missing resource returns null without logging, unlike the failures caught
            	// below.
            	return null;
            }
            
            // The image is loaded through IlvImageUtil and wrapped in a new ImageIcon on every
            // call; no icon is cached.
            Image image =  IlvImageUtil.loadImage(resourceURL);
            
            return new ImageIcon(image);

        }
        catch (Exception ex)
        {
            // Any exception, including the NullPointerException from a null clazz, is logged at
            // WARNING and turned into a null result, so callers must accept a null icon.
            logger.log(Level.WARNING, ex.toString(), ex);
            return null;
        }
    }
    
    // Helper method to get resource either from resource bundle or ODME resource provider    
    private static String getString(String key, boolean useDefault, Object... params) {
    	// The whole provider call sits in the try, so a missing key or any other provider failure
    	// switches to MessageHandler instead of propagating.
    	try {
    		// Every caller in this class passes no extra arguments, so params is an empty array
    		// and the plain getString branch is taken; the formatted branch runs only for
    		// non-empty params.
    		if (params != null && params.length > 0) {
    			return IloOdmResourceProvider.getResourceProvider().getFormattedString(key, params);
    		} else {
    			return IloOdmResourceProvider.getResourceProvider().getString(key);
    		}
    	} catch (Exception ex) {
    		// FINER is below the default INFO level, so misses normally leave no trace; turn this
    		// logger up to see which keys the provider could not resolve.
    		logger.log(Level.FINER, "Not able to find ODME resource key: "+key+" : "+ex.getLocalizedMessage());
    		// If not able to get resource from ODME resource bundle then try from MessageHandler
    		if (useDefault) {
    			// Only the two description getters pass useDefault as true, and they rely on a
    			// null result to try their second key; the name, accelerator and mnemonic lookups
    			// use getLocalizedText. What either MessageHandler method returns for a missing
    			// key is decided there.
    			return MessageHandler.getLocalizedTextWithDefault(key, null, params);
    		} else 
    			return MessageHandler.getLocalizedText(key, params);
    	}
    }

    /**
     * Return ID of action
     * 
     * @return the action ID
     */
    public static String getActionId(Action action)
    {
        // Returns null when no ID was set, and throws ClassCastException if something other than a
        // String was stored under ID_VALUE.
        return (String) action.getValue(ID_VALUE);
    }

    public static void setActionId(Action action, String actionId)
    {
        // Public and static so IDs can also be attached to Actions that were not built by this
        // class.
        action.putValue(ID_VALUE, actionId);
    }

    /**
     * Return a name of action
     * 
     * @param resourceKey the resource key
     * @return a name
     */
    public static String getName(String resourceKey)
    {
        // Reads "<key>.name" with no default variant and no second key, unlike the description
        // getters.
        return getString(resourceKey + NAME_PREFIX, false);
    }

    /**
     * Return KeyStroke for the resource key
     * 
     * @param resourceKey the resource key
     * @return the KeyStroke of the action
     */
    public static KeyStroke getKeyStroke(String resourceKey)
    {
    	// The accelerator text uses KeyStroke syntax, e.g. "control S" for Ctrl+S, whereas the
    	// mnemonic text uses KeyEvent constant names such as "VK_S".
    	return getKeyStrokeFromName(getString(resourceKey + ACCELERATOR_PREFIX, false));
    }

    /**
     * Return the short description of the action
     * 
     * @param resourceKey the resourceKey
     * @return a short description
     */
    public static String getShortDescription(String resourceKey)
    {
        // For "file.open" this reads "file.open.shortDescription" first with the default-enabled
        // fallback.
        String result =  getString(resourceKey + SHORT_DESCRIPTION_PREFIX, true);
        // Only a null result triggers the tooltip key; an empty string is returned as it is.
        if (result == null)
        {
            result = getString(resourceKey + TOOLTIP_PREFIX, false);
        }
        return result;
    }

    /**
     * Return long description of the action
     * 
     * @param resourceKey the resourceKey
     * @return a long description
     */
    public static String getLongDescription(String resourceKey)
    {
        // For "file.open" this reads "file.open.longDescription" first with the default-enabled
        // fallback.
        String result =  getString(resourceKey + LONG_DESCRIPTION_PREFIX, true);
        if (result == null)
        {
            // The second key uses the non-default fallback, as do the name, accelerator and
            // mnemonic lookups.
            result = getString(resourceKey + DESCRIPTION_PREFIX, false);
        }
        return result;
    }

    /**
     * Return the mnemonic for action
     * 
     * @param resourceKey the resource key
     * @return the mnemonic
     */
    public static int getMnemonic(String resourceKey)
    {
        // A null result from the lookup is passed on and turned into CHAR_UNDEFINED by
        // getMnemonicFromName.
        String name = getString(resourceKey + MNEMONIC_PREFIX, false);
        return getMnemonicFromName(name);
    }

    /**
     * Return the mnemonic for the given key name
     * 
     * @param name the key name, such as VK_A
     * @return the mnemonic
     */
    public static int getMnemonicFromName(String name)
    {
        if (name != null)
        {
            // Surrounding blanks are removed first, so " VK_S " still resolves to VK_S (83); text
            // that is empty after trimming returns the sentinel without the warning lookupKey
            // would log.
            name = name.trim();
            if (name.length() > 0)
            {
                return lookupKey(name);
            }
        }
        return KeyEvent.CHAR_UNDEFINED;
    }

    /**
     * Create a KeyStroke from the given name
     * 
     * @param name the name
     * @return the KeyStroke
     */
    public static KeyStroke getKeyStrokeFromName(String name) {
        // Uses KeyStroke's string syntax and returns null for a null or malformed string, which
        // the constructor treats as "no accelerator".
        return KeyStroke.getKeyStroke(name);
    }

    private static int lookupKey(String name)
    {
        // Matching is exact and case-sensitive against KeyEvent constant names, tried one after
        // another; "VK_S" returns 83, while "vk_s" or plain "S" reach the warning at the end.
        if ("VK_0".equals(name)) return java.awt.event.KeyEvent.VK_0;
        if ("VK_1".equals(name)) return java.awt.event.KeyEvent.VK_1;
        if ("VK_2".equals(name)) return java.awt.event.KeyEvent.VK_2;
        if ("VK_3".equals(name)) return java.awt.event.KeyEvent.VK_3;
        if ("VK_4".equals(name)) return java.awt.event.KeyEvent.VK_4;
        if ("VK_5".equals(name)) return java.awt.event.KeyEvent.VK_5;
        if ("VK_6".equals(name)) return java.awt.event.KeyEvent.VK_6;
        if ("VK_7".equals(name)) return java.awt.event.KeyEvent.VK_7;
        if ("VK_8".equals(name)) return java.awt.event.KeyEvent.VK_8;
        if ("VK_9".equals(name)) return java.awt.event.KeyEvent.VK_9;
        if ("VK_A".equals(name)) return java.awt.event.KeyEvent.VK_A;
        if ("VK_ACCEPT".equals(name)) return java.awt.event.KeyEvent.VK_ACCEPT;
        if ("VK_ADD".equals(name)) return java.awt.event.KeyEvent.VK_ADD;
        if ("VK_AGAIN".equals(name)) return java.awt.event.KeyEvent.VK_AGAIN;
        if ("VK_ALL_CANDIDATES".equals(name)) return java.awt.event.KeyEvent.VK_ALL_CANDIDATES;
        if ("VK_ALPHANUMERIC".equals(name)) return java.awt.event.KeyEvent.VK_ALPHANUMERIC;
        if ("VK_ALT".equals(name)) return java.awt.event.KeyEvent.VK_ALT;
        if ("VK_ALT_GRAPH".equals(name)) return java.awt.event.KeyEvent.VK_ALT_GRAPH;
        if ("VK_AMPERSAND".equals(name)) return java.awt.event.KeyEvent.VK_AMPERSAND;
        if ("VK_ASTERISK".equals(name)) return java.awt.event.KeyEvent.VK_ASTERISK;
        if ("VK_AT".equals(name)) return java.awt.event.KeyEvent.VK_AT;
        if ("VK_B".equals(name)) return java.awt.event.KeyEvent.VK_B;
        if ("VK_BACK_QUOTE".equals(name)) return java.awt.event.KeyEvent.VK_BACK_QUOTE;
        if ("VK_BACK_SLASH".equals(name)) return java.awt.event.KeyEvent.VK_BACK_SLASH;
        if ("VK_BACK_SPACE".equals(name)) return java.awt.event.KeyEvent.VK_BACK_SPACE;
        if ("VK_BEGIN".equals(name)) return java.awt.event.KeyEvent.VK_BEGIN;
        if ("VK_BRACELEFT".equals(name)) return java.awt.event.KeyEvent.VK_BRACELEFT;
        if ("VK_BRACERIGHT".equals(name)) return java.awt.event.KeyEvent.VK_BRACERIGHT;
        if ("VK_C".equals(name)) return java.awt.event.KeyEvent.VK_C;
        if ("VK_CANCEL".equals(name)) return java.awt.event.KeyEvent.VK_CANCEL;
        if ("VK_CAPS_LOCK".equals(name)) return java.awt.event.KeyEvent.VK_CAPS_LOCK;
        if ("VK_CIRCUMFLEX".equals(name)) return java.awt.event.KeyEvent.VK_CIRCUMFLEX;
        if ("VK_CLEAR".equals(name)) return java.awt.event.KeyEvent.VK_CLEAR;
        if ("VK_CLOSE_BRACKET".equals(name)) return java.awt.event.KeyEvent.VK_CLOSE_BRACKET;
        if ("VK_CODE_INPUT".equals(name)) return java.awt.event.KeyEvent.VK_CODE_INPUT;
        if ("VK_COLON".equals(name)) return java.awt.event.KeyEvent.VK_COLON;
        if ("VK_COMMA".equals(name)) return java.awt.event.KeyEvent.VK_COMMA;
        if ("VK_COMPOSE".equals(name)) return java.awt.event.KeyEvent.VK_COMPOSE;
        if ("VK_CONTEXT_MENU".equals(name)) return java.awt.event.KeyEvent.VK_CONTEXT_MENU;
        if ("VK_CONTROL".equals(name)) return java.awt.event.KeyEvent.VK_CONTROL;
        if ("VK_CONVERT".equals(name)) return java.awt.event.KeyEvent.VK_CONVERT;
        if ("VK_COPY".equals(name)) return java.awt.event.KeyEvent.VK_COPY;
        if ("VK_CUT".equals(name)) return java.awt.event.KeyEvent.VK_CUT;
        if ("VK_D".equals(name)) return java.awt.event.KeyEvent.VK_D;
        if ("VK_DEAD_ABOVEDOT".equals(name)) return java.awt.event.KeyEvent.VK_DEAD_ABOVEDOT;
        if ("VK_DEAD_ABOVERING".equals(name)) return java.awt.event.KeyEvent.VK_DEAD_ABOVERING;
        if ("VK_DEAD_ACUTE".equals(name)) return java.awt.event.KeyEvent.VK_DEAD_ACUTE;
        if ("VK_DEAD_BREVE".equals(name)) return java.awt.event.KeyEvent.VK_DEAD_BREVE;
        if ("VK_DEAD_CARON".equals(name)) return java.awt.event.KeyEvent.VK_DEAD_CARON;
        if ("VK_DEAD_CEDILLA".equals(name)) return java.awt.event.KeyEvent.VK_DEAD_CEDILLA;
        if ("VK_DEAD_CIRCUMFLEX".equals(name)) return java.awt.event.KeyEvent.VK_DEAD_CIRCUMFLEX;
        if ("VK_DEAD_DIAERESIS".equals(name)) return java.awt.event.KeyEvent.VK_DEAD_DIAERESIS;
        if ("VK_DEAD_DOUBLEACUTE".equals(name)) return java.awt.event.KeyEvent.VK_DEAD_DOUBLEACUTE;
        if ("VK_DEAD_GRAVE".equals(name)) return java.awt.event.KeyEvent.VK_DEAD_GRAVE;
        if ("VK_DEAD_IOTA".equals(name)) return java.awt.event.KeyEvent.VK_DEAD_IOTA;
        if ("VK_DEAD_MACRON".equals(name)) return java.awt.event.KeyEvent.VK_DEAD_MACRON;
        if ("VK_DEAD_OGONEK".equals(name)) return java.awt.event.KeyEvent.VK_DEAD_OGONEK;
        if ("VK_DEAD_SEMIVOICED_SOUND".equals(name)) return java.awt.event.KeyEvent.VK_DEAD_SEMIVOICED_SOUND;
        if ("VK_DEAD_TILDE".equals(name)) return java.awt.event.KeyEvent.VK_DEAD_TILDE;
        if ("VK_DEAD_VOICED_SOUND".equals(name)) return java.awt.event.KeyEvent.VK_DEAD_VOICED_SOUND;
        if ("VK_DECIMAL".equals(name)) return java.awt.event.KeyEvent.VK_DECIMAL;
        if ("VK_DELETE".equals(name)) return java.awt.event.KeyEvent.VK_DELETE;
        if ("VK_DIVIDE".equals(name)) return java.awt.event.KeyEvent.VK_DIVIDE;
        if ("VK_DOLLAR".equals(name)) return java.awt.event.KeyEvent.VK_DOLLAR;
        if ("VK_DOWN".equals(name)) return java.awt.event.KeyEvent.VK_DOWN;
        if ("VK_E".equals(name)) return java.awt.event.KeyEvent.VK_E;
        if ("VK_END".equals(name)) return java.awt.event.KeyEvent.VK_END;
        if ("VK_ENTER".equals(name)) return java.awt.event.KeyEvent.VK_ENTER;
        if ("VK_EQUALS".equals(name)) return java.awt.event.KeyEvent.VK_EQUALS;
        if ("VK_ESCAPE".equals(name)) return java.awt.event.KeyEvent.VK_ESCAPE;
        if ("VK_EURO_SIGN".equals(name)) return java.awt.event.KeyEvent.VK_EURO_SIGN;
        if ("VK_EXCLAMATION_MARK".equals(name)) return java.awt.event.KeyEvent.VK_EXCLAMATION_MARK;
        if ("VK_F".equals(name)) return java.awt.event.KeyEvent.VK_F;
        if ("VK_F1".equals(name)) return java.awt.event.KeyEvent.VK_F1;
        if ("VK_F10".equals(name)) return java.awt.event.KeyEvent.VK_F10;
        if ("VK_F11".equals(name)) return java.awt.event.KeyEvent.VK_F11;
        if ("VK_F12".equals(name)) return java.awt.event.KeyEvent.VK_F12;
        if ("VK_F13".equals(name)) return java.awt.event.KeyEvent.VK_F13;
        if ("VK_F14".equals(name)) return java.awt.event.KeyEvent.VK_F14;
        if ("VK_F15".equals(name)) return java.awt.event.KeyEvent.VK_F15;
        if ("VK_F16".equals(name)) return java.awt.event.KeyEvent.VK_F16;
        if ("VK_F17".equals(name)) return java.awt.event.KeyEvent.VK_F17;
        if ("VK_F18".equals(name)) return java.awt.event.KeyEvent.VK_F18;
        if ("VK_F19".equals(name)) return java.awt.event.KeyEvent.VK_F19;
        if ("VK_F2".equals(name)) return java.awt.event.KeyEvent.VK_F2;
        if ("VK_F20".equals(name)) return java.awt.event.KeyEvent.VK_F20;
        if ("VK_F21".equals(name)) return java.awt.event.KeyEvent.VK_F21;
        if ("VK_F22".equals(name)) return java.awt.event.KeyEvent.VK_F22;
        if ("VK_F23".equals(name)) return java.awt.event.KeyEvent.VK_F23;
        if ("VK_F24".equals(name)) return java.awt.event.KeyEvent.VK_F24;
        if ("VK_F3".equals(name)) return java.awt.event.KeyEvent.VK_F3;
        if ("VK_F4".equals(name)) return java.awt.event.KeyEvent.VK_F4;
        if ("VK_F5".equals(name)) return java.awt.event.KeyEvent.VK_F5;
        if ("VK_F6".equals(name)) return java.awt.event.KeyEvent.VK_F6;
        if ("VK_F7".equals(name)) return java.awt.event.KeyEvent.VK_F7;
        if ("VK_F8".equals(name)) return java.awt.event.KeyEvent.VK_F8;
        if ("VK_F9".equals(name)) return java.awt.event.KeyEvent.VK_F9;
        if ("VK_FINAL".equals(name)) return java.awt.event.KeyEvent.VK_FINAL;
        if ("VK_FIND".equals(name)) return java.awt.event.KeyEvent.VK_FIND;
        if ("VK_FULL_WIDTH".equals(name)) return java.awt.event.KeyEvent.VK_FULL_WIDTH;
        if ("VK_G".equals(name)) return java.awt.event.KeyEvent.VK_G;
        if ("VK_GREATER".equals(name)) return java.awt.event.KeyEvent.VK_GREATER;
        if ("VK_H".equals(name)) return java.awt.event.KeyEvent.VK_H;
        if ("VK_HALF_WIDTH".equals(name)) return java.awt.event.KeyEvent.VK_HALF_WIDTH;
        if ("VK_HELP".equals(name)) return java.awt.event.KeyEvent.VK_HELP;
        if ("VK_HIRAGANA".equals(name)) return java.awt.event.KeyEvent.VK_HIRAGANA;
        if ("VK_HOME".equals(name)) return java.awt.event.KeyEvent.VK_HOME;
        if ("VK_I".equals(name)) return java.awt.event.KeyEvent.VK_I;
        if ("VK_INPUT_METHOD_ON_OFF".equals(name)) return java.awt.event.KeyEvent.VK_INPUT_METHOD_ON_OFF;
        if ("VK_INSERT".equals(name)) return java.awt.event.KeyEvent.VK_INSERT;
        if ("VK_INVERTED_EXCLAMATION_MARK".equals(name)) return java.awt.event.KeyEvent.VK_INVERTED_EXCLAMATION_MARK;
        if ("VK_J".equals(name)) return java.awt.event.KeyEvent.VK_J;
        if ("VK_JAPANESE_HIRAGANA".equals(name)) return java.awt.event.KeyEvent.VK_JAPANESE_HIRAGANA;
        if ("VK_JAPANESE_KATAKANA".equals(name)) return java.awt.event.KeyEvent.VK_JAPANESE_KATAKANA;
        if ("VK_JAPANESE_ROMAN".equals(name)) return java.awt.event.KeyEvent.VK_JAPANESE_ROMAN;
        if ("VK_K".equals(name)) return java.awt.event.KeyEvent.VK_K;
        if ("VK_KANA".equals(name)) return java.awt.event.KeyEvent.VK_KANA;
        if ("VK_KANA_LOCK".equals(name)) return java.awt.event.KeyEvent.VK_KANA_LOCK;
        if ("VK_KANJI".equals(name)) return java.awt.event.KeyEvent.VK_KANJI;
        if ("VK_KATAKANA".equals(name)) return java.awt.event.KeyEvent.VK_KATAKANA;
        if ("VK_KP_DOWN".equals(name)) return java.awt.event.KeyEvent.VK_KP_DOWN;
        if ("VK_KP_LEFT".equals(name)) return java.awt.event.KeyEvent.VK_KP_LEFT;
        if ("VK_KP_RIGHT".equals(name)) return java.awt.event.KeyEvent.VK_KP_RIGHT;
        if ("VK_KP_UP".equals(name)) return java.awt.event.KeyEvent.VK_KP_UP;
        if ("VK_L".equals(name)) return java.awt.event.KeyEvent.VK_L;
        if ("VK_LEFT".equals(name)) return java.awt.event.KeyEvent.VK_LEFT;
        if ("VK_LEFT_PARENTHESIS".equals(name)) return java.awt.event.KeyEvent.VK_LEFT_PARENTHESIS;
        if ("VK_LESS".equals(name)) return java.awt.event.KeyEvent.VK_LESS;
        if ("VK_M".equals(name)) return java.awt.event.KeyEvent.VK_M;
        if ("VK_META".equals(name)) return java.awt.event.KeyEvent.VK_META;
        if ("VK_MINUS".equals(name)) return java.awt.event.KeyEvent.VK_MINUS;
        if ("VK_MODECHANGE".equals(name)) return java.awt.event.KeyEvent.VK_MODECHANGE;
        if ("VK_MULTIPLY".equals(name)) return java.awt.event.KeyEvent.VK_MULTIPLY;
        if ("VK_N".equals(name)) return java.awt.event.KeyEvent.VK_N;
        if ("VK_NONCONVERT".equals(name)) return java.awt.event.KeyEvent.VK_NONCONVERT;
        if ("VK_NUM_LOCK".equals(name)) return java.awt.event.KeyEvent.VK_NUM_LOCK;
        if ("VK_NUMBER_SIGN".equals(name)) return java.awt.event.KeyEvent.VK_NUMBER_SIGN;
        if ("VK_NUMPAD0".equals(name)) return java.awt.event.KeyEvent.VK_NUMPAD0;
        if ("VK_NUMPAD1".equals(name)) return java.awt.event.KeyEvent.VK_NUMPAD1;
        if ("VK_NUMPAD2".equals(name)) return java.awt.event.KeyEvent.VK_NUMPAD2;
        if ("VK_NUMPAD3".equals(name)) return java.awt.event.KeyEvent.VK_NUMPAD3;
        if ("VK_NUMPAD4".equals(name)) return java.awt.event.KeyEvent.VK_NUMPAD4;
        if ("VK_NUMPAD5".equals(name)) return java.awt.event.KeyEvent.VK_NUMPAD5;
        if ("VK_NUMPAD6".equals(name)) return java.awt.event.KeyEvent.VK_NUMPAD6;
        if ("VK_NUMPAD7".equals(name)) return java.awt.event.KeyEvent.VK_NUMPAD7;
        if ("VK_NUMPAD8".equals(name)) return java.awt.event.KeyEvent.VK_NUMPAD8;
        if ("VK_NUMPAD9".equals(name)) return java.awt.event.KeyEvent.VK_NUMPAD9;
        if ("VK_O".equals(name)) return java.awt.event.KeyEvent.VK_O;
        if ("VK_OPEN_BRACKET".equals(name)) return java.awt.event.KeyEvent.VK_OPEN_BRACKET;
        if ("VK_P".equals(name)) return java.awt.event.KeyEvent.VK_P;
        if ("VK_PAGE_DOWN".equals(name)) return java.awt.event.KeyEvent.VK_PAGE_DOWN;
        if ("VK_PAGE_UP".equals(name)) return java.awt.event.KeyEvent.VK_PAGE_UP;
        if ("VK_PASTE".equals(name)) return java.awt.event.KeyEvent.VK_PASTE;
        if ("VK_PAUSE".equals(name)) return java.awt.event.KeyEvent.VK_PAUSE;
        if ("VK_PERIOD".equals(name)) return java.awt.event.KeyEvent.VK_PERIOD;
        if ("VK_PLUS".equals(name)) return java.awt.event.KeyEvent.VK_PLUS;
        if ("VK_PREVIOUS_CANDIDATE".equals(name)) return java.awt.event.KeyEvent.VK_PREVIOUS_CANDIDATE;
        if ("VK_PRINTSCREEN".equals(name)) return java.awt.event.KeyEvent.VK_PRINTSCREEN;
        if ("VK_PROPS".equals(name)) return java.awt.event.KeyEvent.VK_PROPS;
        if ("VK_Q".equals(name)) return java.awt.event.KeyEvent.VK_Q;
        if ("VK_QUOTE".equals(name)) return java.awt.event.KeyEvent.VK_QUOTE;
        if ("VK_QUOTEDBL".equals(name)) return java.awt.event.KeyEvent.VK_QUOTEDBL;
        if ("VK_R".equals(name)) return java.awt.event.KeyEvent.VK_R;
        if ("VK_RIGHT".equals(name)) return java.awt.event.KeyEvent.VK_RIGHT;
        if ("VK_RIGHT_PARENTHESIS".equals(name)) return java.awt.event.KeyEvent.VK_RIGHT_PARENTHESIS;
        if ("VK_ROMAN_CHARACTERS".equals(name)) return java.awt.event.KeyEvent.VK_ROMAN_CHARACTERS;
        if ("VK_S".equals(name)) return java.awt.event.KeyEvent.VK_S;
        if ("VK_SCROLL_LOCK".equals(name)) return java.awt.event.KeyEvent.VK_SCROLL_LOCK;
        if ("VK_SEMICOLON".equals(name)) return java.awt.event.KeyEvent.VK_SEMICOLON;
        // Both spellings are accepted and map to the same KeyEvent value, since KeyEvent defines
        // VK_SEPARATER as an alias of VK_SEPARATOR.
        if ("VK_SEPARATER".equals(name)) return java.awt.event.KeyEvent.VK_SEPARATER;
        if ("VK_SEPARATOR".equals(name)) return java.awt.event.KeyEvent.VK_SEPARATOR;
        if ("VK_SHIFT".equals(name)) return java.awt.event.KeyEvent.VK_SHIFT;
        if ("VK_SLASH".equals(name)) return java.awt.event.KeyEvent.VK_SLASH;
        if ("VK_SPACE".equals(name)) return java.awt.event.KeyEvent.VK_SPACE;
        if ("VK_STOP".equals(name)) return java.awt.event.KeyEvent.VK_STOP;
        if ("VK_SUBTRACT".equals(name)) return java.awt.event.KeyEvent.VK_SUBTRACT;
        if ("VK_T".equals(name)) return java.awt.event.KeyEvent.VK_T;
        if ("VK_TAB".equals(name)) return java.awt.event.KeyEvent.VK_TAB;
        if ("VK_U".equals(name)) return java.awt.event.KeyEvent.VK_U;
        // VK_UNDEFINED maps to 0, which is not the CHAR_UNDEFINED sentinel, so the constructor
        // does store it as a mnemonic.
        if ("VK_UNDEFINED".equals(name)) return java.awt.event.KeyEvent.VK_UNDEFINED;
        if ("VK_UNDERSCORE".equals(name)) return java.awt.event.KeyEvent.VK_UNDERSCORE;
        if ("VK_UNDO".equals(name)) return java.awt.event.KeyEvent.VK_UNDO;
        if ("VK_UP".equals(name)) return java.awt.event.KeyEvent.VK_UP;
        if ("VK_V".equals(name)) return java.awt.event.KeyEvent.VK_V;
        if ("VK_W".equals(name)) return java.awt.event.KeyEvent.VK_W;
        if ("VK_WINDOWS".equals(name)) return java.awt.event.KeyEvent.VK_WINDOWS;
        if ("VK_X".equals(name)) return java.awt.event.KeyEvent.VK_X;
        if ("VK_Y".equals(name)) return java.awt.event.KeyEvent.VK_Y;
        if ("VK_Z".equals(name)) return java.awt.event.KeyEvent.VK_Z;
        // Any name without a match is logged at WARNING, and the sentinel returned makes the
        // constructor skip the mnemonic.
        logger.warning("Warning: Bad key name '" + name + "' for key event");
        return java.awt.event.KeyEvent.CHAR_UNDEFINED;
    }
}
