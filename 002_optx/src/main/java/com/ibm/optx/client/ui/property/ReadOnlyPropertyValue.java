/*
 * Holds a fixed named value with no source and no change support. setValueImpl always throws, so
 * the base class logs the error and fires no event.
 */
package com.ibm.optx.client.ui.property;

public class ReadOnlyPropertyValue extends PropertyValue
{
    private final Object value;

    public ReadOnlyPropertyValue(String name, Object value)
    {
        super(null, name, null);
        this.value = value;
    }

    @Override
    protected Object getValueImpl() throws Exception
    {
        return value;
    }

    @Override
    protected void setValueImpl(Object value) throws Exception
    {
        throw new UnsupportedOperationException("Internal Error: can not modify a read-only value");

    }
}
