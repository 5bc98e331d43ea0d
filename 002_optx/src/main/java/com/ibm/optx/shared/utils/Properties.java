/*
 * Looks up string properties in this order: JVM system properties, then this object's own bundle,
 * then the parent chain. It throws when a required key is found nowhere. The bundle is either read
 * from a file URL at construction or loaded lazily by base name on the first lookup.
 */
package com.ibm.optx.shared.utils;

import java.io.FileInputStream;
import java.net.URL;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.Set;

public class Properties
{
  private PropertyResourceBundle bundle;
  private Properties parent;
  private String base_name;

  public Properties(String name)
  {
    base_name = name;
  }
  
  public Properties(Properties parent)
  {
    // The parent's bundle, name and parent link are copied, and the
    // assert runs only with assertions enabled.
    assert(parent != null);
    this.bundle = parent.bundle;
    this.base_name = parent.base_name;
    this.parent = parent.parent;
  }
  
  public Properties(URL propertiesFileURL)
  {
    // Opens the URL's file path as a local file. Any failure to open or parse it becomes an
    // OptxRuntimeException naming that path, and base_name stays null.
    try (FileInputStream fileInputStream = new FileInputStream(propertiesFileURL.getFile()))
    {
      this.bundle = new PropertyResourceBundle(fileInputStream);
    }
    catch (Exception e)
    {
      throw new OptxRuntimeException("Cannot open solution properties file at " + propertiesFileURL.getFile());
    }
  }
  
  public void setParent (Properties parent)
  {
    this.parent = parent; 
  }
  
  public String getProperty(String key)
  {
    return getProperty(key, false);
  }
  
  public String getProperty(String key, boolean required)
  {
    String result = null;
    
    try {
      // A system property with the same key overrides the bundle, and errors while reading it are
      // ignored.
      result = System.getProperty(key);
    } catch (Exception e) {}
    
    if (result == null) {
      // A bundle that cannot be found by name also raises MissingResourceException, which is
      // caught here. The lookup then moves on to the parent, and the load is tried again on the
      // next call.
      try
      {
        if (bundle == null)
          initProperties();
        
        result = bundle.getString(key);
      }
      catch (MissingResourceException mre)
      {
        result = null;
      }
    }
    
    // The required flag is passed up, so a missing key throws from the topmost ancestor, with that
    // ancestor's base name in the message.
    if (result == null && parent != null)
      result = parent.getProperty(key, required);
    
    if (result == null && required) {
      throw new OptxRuntimeException("Required property "+key+" neither declared as System property nor  declared in "+base_name+".properties");
    }

    return result;
  }
  
  private void initProperties()
  {
    // Lazily load the bundle named by base_name.
    if (bundle == null)
    {
      if (base_name == null)
        throw new  RuntimeException("empty name");
      
      bundle = (PropertyResourceBundle) PropertyResourceBundle.getBundle(base_name);
    }
  }

  /**
   * Retrieves resources whose keys begin with prefix.
   */
  public Collection<String> getPropertyKeysWithPrefix(String prefix)
  {
    // Keys come only from this bundle and its immediate parent, and the set drops duplicates.
    Set<String> resources = new HashSet<String>();
    fillPropertyKeysWithPrefix(prefix, resources);
    if (parent != null)
      parent.fillPropertyKeysWithPrefix(prefix, resources);
    return resources;
  }
  
  private void fillPropertyKeysWithPrefix(String prefix, Set<String> resources)
  {
    if (prefix != null)
    {
      if (bundle == null)
        initProperties();
      Enumeration<String> k = bundle.getKeys();
      while (k.hasMoreElements())
      {
        String key = k.nextElement();
        if (key.startsWith(prefix))
          resources.add(key);
      }
    }
  }

}
