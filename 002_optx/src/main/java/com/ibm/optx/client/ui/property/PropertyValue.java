/*
 * Wraps one named property of a source object behind a get/set pair whose real work subclasses
 * supply in getValueImpl and setValueImpl. The final getValue and setValue log any exception at
 * SEVERE instead of throwing it, and getValue then returns null. A successful setValue reads the
 * old value, writes the new one and, when a PropertyChangeSupport was given, fires an event with
 * source, name, old and new value.
 */
package com.ibm.optx.client.ui.property;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class PropertyValue
{
    private static final Logger logger = Logger.getLogger(PropertyValue.class.getName());

    private final Object source;
    private final String name;
    private final PropertyChangeSupport propertyChangeSupport;

    protected PropertyValue(Object source, String name, PropertyChangeSupport propertyChangeSupport)
    {
        super();
        this.source = source;
        this.name = name;
        this.propertyChangeSupport = propertyChangeSupport;
    }

    public Object getSource()
    {
        return source;
    }

    public String getName()
    {
        return name;
    }

    public final Object getValue()
    {
        try
        {
          return getValueImpl();
        }
        catch (Exception ex)
        {
            logger.log(Level.SEVERE, ex.toString(), ex);
            return null;
        }
    }

    protected abstract Object getValueImpl() throws Exception;

    public final void setValue(Object value)
    {
        try
        {
          // The old value must be read before setValueImpl runs, or the event would carry the new
          // value as the old one.
          Object oldValue = getValueImpl();
          setValueImpl(value);

          if (propertyChangeSupport != null)
          {
              PropertyChangeEvent event = new PropertyChangeEvent(getSource(), getName(), oldValue, value);
              propertyChangeSupport.firePropertyChange(event);
          }
        }
        catch (Exception ex)
        {
            logger.log(Level.SEVERE, ex.toString(), ex);
        }
    }

    protected abstract void setValueImpl(Object value) throws Exception;
}
