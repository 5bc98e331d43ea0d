/*
 * Reads keys from the optx_internal resource bundle, which is loaded on first use and cached in a
 * static field, and can insist that a key be present.
 */
package com.ibm.optx.shared.utils;

import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

  /**
   * 
   * Utility class facilitating access to "optx_internal.properties"        
   * for package-private storage of common internal properties.
   */
  
  public class InternalProperties
  {
    private static final Logger logger = Logger.getLogger(InternalProperties.class.getName());
    private static PropertyResourceBundle properties;
    private static String base_name =  "optx_internal"; 

    
    public static String getProperty(String key, boolean required)
    {
      String result = null;
      
      try
      {
        // A missing bundle and a missing key both throw MissingResourceException here, so either
        // one ends as a null result.
        result = getProperties().getString(key);
      }
      catch (MissingResourceException mre)
      {
        result = null;
      }
      
      // Only a required key turns the null into a SEVERE log entry and a RuntimeException;
      // otherwise the caller gets null.
      if (result == null && required)
      {
        String err_msg = "Required Java property " + key + " neither declared in " + base_name + ".properties";
        logger.log(Level.SEVERE, err_msg);
        throw new  RuntimeException(err_msg);
      }
      
      return result;
    }
    
    private static  PropertyResourceBundle getProperties()
    {
      if (properties == null)
      {
        if (base_name == null)
          throw new  RuntimeException("empty name");
        
        properties = (PropertyResourceBundle) PropertyResourceBundle.getBundle(base_name);
      }
      
      return properties;
    }
    
}
