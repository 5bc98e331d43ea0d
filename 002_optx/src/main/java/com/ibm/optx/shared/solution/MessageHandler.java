/*
 * Looks up localized message text through the ODM resource provider. The first call loads the
 * "optx_solution_msg" bundle into the shared provider. getString then asks that provider for the
 * key, formatting it with any given parameters. If the lookup throws, the failure is logged and
 * the key text is returned in place of the message.
 */
package com.ibm.optx.shared.solution;

import ilog.odm.resource.IloOdmResourceProvider;

import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class MessageHandler
{
   private final static String BUNDLE_NAME = "optx_solution_msg"; //$NON-NLS-1$
   
   private final static Logger logger          = Logger.getLogger(MessageHandler.class.getName());
   private final static Level  logLevel        = Level.FINE;
   /**
    * Set before the bundle load is tried, so a failed load is logged once at SEVERE and not
    * attempted again on later calls.
    */
   private static boolean      resourcesInitialized = false;
   
   private MessageHandler() {
   }
   
   private static void initializeResources() {
      if (!resourcesInitialized) {
         resourcesInitialized = true;
         try {
            ResourceBundle bundle = ResourceBundle.getBundle (BUNDLE_NAME);
            IloOdmResourceProvider provider = IloOdmResourceProvider.getResourceProvider();
            provider.addResourceBundle(bundle);
         }
         catch (Exception ex) {
            logger.log(Level.SEVERE, ex.getLocalizedMessage(), ex);
         }
      }
   }
   
   public static String getString (String key, Object ... parameters) {
      initializeResources();
      String result;
      try {
         // Formatting is used only when at least one parameter is passed; a null or empty varargs
         // array takes the plain lookup.
         if (parameters != null && parameters.length > 0) {
            result = IloOdmResourceProvider.getResourceProvider().getFormattedString (key, parameters);
         }
         else {
            result = IloOdmResourceProvider.getResourceProvider().getString (key);
         }
      }
      catch (Exception ex) {
         // Logged at FINE only, so a missing key is quiet by default; the fallback text starts
         // with the key itself.
         logger.log (logLevel, ex.getLocalizedMessage());
         if (parameters != null && parameters.length > 0) {
            StringBuilder bldr = new StringBuilder();
            bldr.append (key);
            for (int ix=0; ix < parameters.length + 1; ix++) {
               
            }
            result = bldr.toString();
         }
         else {
            result = key;
         }
      }
      return result;
   }
   
}
