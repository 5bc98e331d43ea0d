package com.ibm.optx.shared.utils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>This class is used to generate localized messages using the MessageFormat notation. <br><br>
 * The bundles of messages are located using the available ResourceBundle functionality.<br><br>
 * Messages are first searched in an internal list. This search uses synchronization.<br>
 * By default, if the key is not found, the message is set using the Default Message pattern 
 * followed by the key and the parameters if any.<br><br>
 * The internal list of messages can be initialized from an external list of MessageHandler,<br>
 * e.g. the one from a workspace. Having this list set resolves time-consuming issues like:<br>
 * <li>ResourceBundle loading, having it done using other threads may lead to time consuming initializations</li>
 * <li>ResourceBundle synchronization, avoiding running during more than one getText(key) operation of the same object at the same time</li>
 */
public class MessageHandler {

  public final static String DEFAULT_MSG_PREFIX = "[Default message] ";

  private final static String OPTX_BUNDLE_CONTAINS = "optx";
  private final static String DEFAULT_MSG_CONTEXT = " with parameters ";
  private static Logger logger = Logger.getLogger(MessageHandler.class.getName());
  private static MessageHandler singleton = null;
  
  // message bundles
  List<ResourceBundle> messageBundles = Collections.synchronizedList(new ArrayList<ResourceBundle>());
  /**
   * Kept parallel to messageBundles, so every change to either list must be made under the
   * messageBundles lock at the same index.
   */
  List<String> messageBundlesNames = new ArrayList<String>(); // synchronization already done on ArrayList of bundles

  /**
   * Empty constructor, used only for the singleton
   */
  private MessageHandler() {
  
  }

  /**
   * Adds a message bundle (located by the given name) in the internal list of Optx bundles.
   * Does nothing if bundle does not exist or couldn't be found
   * @param messageBundleName
   */
  public static void addMessageBundle(String messageBundleName) {
    if (singleton == null) {
      initialize();
    }

    singleton.addBundle(messageBundleName);
  }

  /**
   * Adds a message bundle (located by the given name) in the internal list of Optx messages bundles.
   * If it couldn't be found, then nothing is added. Also the same bundle, not already added, is added only once.
   * @param messageBundleName
   */
  protected void addBundle(String messageBundleName) {
    // A name such as "/a/b/msgs" becomes "a.b.msgs" before the duplicate check, so both spellings
    // count as one bundle.
    if (messageBundleName.startsWith("/")) {
      // Convert a path-like name with leading '/' to a dotted bundle name.
      messageBundleName = messageBundleName.substring(1).replace('/', '.');
    }

    // The check and the later insert are in separate locked blocks, so two threads adding the same
    // name at once can both load it.
    synchronized(messageBundles) {
      if (messageBundlesNames.contains(messageBundleName)) {
        return;
      }
    }
    ResourceBundle bundle = null;
    try {
      bundle = ResourceBundle.getBundle(messageBundleName);
    } catch (MissingResourceException e) {
      // ignore missing bundle
      logger.log(Level.WARNING, "Missing resource bundle: " + messageBundleName);
      return;
    }
    
    synchronized(messageBundles) {
      int bundlesInsertIndex = 0;

      // A bundle whose name contains "optx" goes in front of the first existing one of that kind;
      // other bundles go to index 0, ahead of everything.
      if (messageBundleName.contains(OPTX_BUNDLE_CONTAINS)) {
        // bundle added is an 'Optx' bundle, so insert before the existing 'Optx' bundles to assure priority
        for (int i = 0; i < messageBundlesNames.size(); i++) {
          if (messageBundlesNames.get(i).contains(OPTX_BUNDLE_CONTAINS)) {
            bundlesInsertIndex = i;
            break;
          }
        }
      }
      
      messageBundlesNames.add(bundlesInsertIndex, messageBundleName);
      messageBundles.add(bundlesInsertIndex, bundle);
    }
  }

  /**
   * Searches the inner bundles lists for a message defined by the given key
   * @param key - the key to the message
   */
  private String getText(String key) {
      // The whole scan holds the lock so that a concurrent add cannot change the list while it is
      // iterated.
      synchronized(messageBundles) {
        for (ResourceBundle bundle : messageBundles) {
          String value = null;
          try {
            value = bundle.getString(key);
            if (value == null) {
              continue;
            }       
            return value;
          } catch (MissingResourceException e) {
            // ignore
            logger.log(Level.FINER, "MissingResourceException: key=" + key);
          }
        } // for
        // if message not found, return null message value
        return null;
      }
   
  }

  /**
   * Formats an externalized string from a key and arguments.
   * Key aren't checked during run time but displayed if not found
   * @param key - the key to the message
   * @param messageArguments - arguments to the message
   * @return formatted message
   */
  public static String getLocalizedText(String key, Object... messageArguments) {
    if (singleton == null) {
      initialize();
    }

    return singleton.getLocalizedMessage(key, messageArguments);
  }
  
  /**
   * Formats an externalized string from a key, or a default text if key doesn't exist, and arguments.
   * @param key - the key to the message
   * @param defaultMessage - the message to use by default
   * @param messageArguments - arguments to the message
   * @return formatted message
   */
  public static String getLocalizedTextWithDefault(String key, String defaultMessage, Object... messageArguments) {
    if (singleton == null) {
      initialize();
    }

    return singleton.getLocalizedMessageWithDefault(key, defaultMessage, messageArguments);
  }

  /**
   * Formats an externalized string from a key and arguments.
   * Keys aren't checked during run time
   * @param key - the key to the message
   * @param messageArguments - arguments to the message
   * @return formatted message
   */
  private String getLocalizedMessage(String key, Object... messageArguments) {
    String messagePattern = getText(key);

    // default pattern message
    if (messagePattern == null) { // key not found in any bundle
      // An unknown key does not fail; it becomes a pattern naming the key with one placeholder per
      // argument.
      messagePattern = getDefaultPattern(key, messageArguments == null ? 0 : messageArguments.length);
    }

    String formatedMsg = messagePattern;
    // With no arguments the pattern is returned unformatted, so quotes and braces in it are not
    // processed by MessageFormat.
    if (messageArguments != null && messageArguments.length > 0) {

      formatedMsg = MessageFormat.format(messagePattern, messageArguments);
    }

    return formatedMsg;
  }
  
  private String getLocalizedMessageWithDefault(String key, String defaultPattern, Object... messageArguments) {
    String messagePattern = getText(key);

    // get default
    if (messagePattern == null) {
      messagePattern = defaultPattern;
    }
    
    String formatedMsg = messagePattern;
    // With no bundle entry and a null default, the result is null.
    if (messagePattern != null) {
      if (messageArguments != null && messageArguments.length > 0) {
  
        formatedMsg = MessageFormat.format(messagePattern, messageArguments);
      }
    }

    return formatedMsg;
  }

  /**
   * For key "k" and two parameters this builds: [Default message] k with parameters "{0}", "{1}".
   */
  private String getDefaultPattern(String key, int nbParameters) {
    StringBuilder sb = new StringBuilder(DEFAULT_MSG_PREFIX).append(key);

    if (nbParameters > 0) {
      sb.append(DEFAULT_MSG_CONTEXT);
      for (int i = 0; i < nbParameters; i++) {
        if (i != 0) {
          sb.append(", ");
        }
        sb.append('"').append('{').append(i).append('}').append('"'); // {index}
      }
    }

    return sb.toString();
  }
  
  /**
   * Unsynchronized null checks in callers are rechecked here under the class lock so only one
   * instance is created.
   */
  private static void initialize() {
    synchronized(MessageHandler.class) {
      if (singleton == null) {
        singleton = new MessageHandler();
      }
    }
  }

  /**
   * Specify a preloaded MessageHandler to initialize internal singleton of the class.
   * It avoids unnecessary delayed bundles loading.
   * @param messageHandler
   */
  public static void initializeSingleton(MessageHandler messageHandler) {
    // A null argument is ignored and the current singleton kept.
    if (messageHandler != null) {
      synchronized(MessageHandler.class) {
        if (MessageHandler.singleton == null) {
          MessageHandler.singleton = messageHandler;
        } else {
          // merge messages from external singleton
          for (String messageBundleName : MessageHandler.singleton.messageBundlesNames) {
            messageHandler.addBundle(messageBundleName);
          }
          MessageHandler.singleton = messageHandler;
        }
      }
    }
  }

}
