package com.ibm.optx.client.ui.property;

import java.beans.PropertyChangeSupport;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class provides a definition of a value that is being defined by 
 * introspection methods.
 * @see PropertyInspector
 */
public class IntrospectPropertyValue extends PropertyValue 
{

	// Logger.
	private static final Logger logger = Logger
			.getLogger(IntrospectPropertyValue.class.getName());

	private static final Level logLevel = Level.FINE;

	// The set and get methods associated with this property.
	private final Method getter;
	private final Method setter;
	
	// The class associated with this property.
	private final Class<?> valueClass;
	
	/**
	 * Create an entry for the given method
	 * @param source of value being defined
	 * @param name to give to the value
	 * @param getter <i>get</i> method for property
	 * @param setter <i>set</i> method for property
	 * @param valueClass the class of the property value
	 * @param support property change support to allow a response when the property changes
	 * @throws Exception
	 */
	public IntrospectPropertyValue(
			Object source, 
			String name, 
			Method getter,
			Method setter,
			Class<?> valueClass,
			PropertyChangeSupport support) 
		throws Exception
	{
		super(source, name, support);
		this.getter = getter;
		this.setter = setter;
		this.valueClass = valueClass;
	}
	
	public Class<?> getType() 
	{
		return this.valueClass;
	}

	/**
	 * A getter that throws is reported wrapped in an InvocationTargetException.
	 */
	@Override
	public Object getValueImpl() 
		throws Exception
	{
		Object value = this.getter.invoke(getSource());
		logger.log(logLevel, "Returning " + value + " of type " + (value != null ? value.getClass().getName() : "null") + " for property "
				+ getName());
		return value;
	}

	@Override
	protected void setValueImpl(Object value)
		throws Exception
	{
		// A null setter makes the property read-only, and the set is ignored without any message.
		if (this.setter != null) {
			Object internalValue = value;
			logger.log(logLevel, "Setting " + internalValue + " for property " + getName() + " with type " + getType());
			this.setter.invoke(getSource(), internalValue);
		}
	}
	
	/**
	 * A null name gives a null method. A null argument type looks up a no-argument method. Only
	 * public methods, including inherited ones, are found.
	 */
	private final static Method getMethod(Class<?> clazz, String methodName, Class<?> argumentType) 
		throws Exception
	{
		if( methodName == null ) {
			return null;
		}
		else if( argumentType == null ) {
			return clazz.getMethod(methodName);
		}
		else {
			return clazz.getMethod(methodName, argumentType);
		}
	}
	
	/**
 	 * Create a property value for the given parameters.
 	 * @param source of value to edit
 	 * @param label of property to display
 	 * @param getMethodName - the name of the get method to access the property value
	 * @param setMethodName - the name of the set method to update the property value
	 * @param valueClass the class that defines the type of the value to edit
 	 * @param support - the property change support to respond to changes
 	 * @param format - a format to convert values to strings 
 	 * @return an introspect property value
 	 * @throws Exception
 	 */
	public static IntrospectPropertyValue create(
		Object source, 
		String label, 
		String getMethodName, 
		String setMethodName,
		final Class<?> valueClass,
		PropertyChangeSupport support, 
		PropertyFormatter format)
		throws Exception
	{
		Method getter = getMethod(source.getClass(), getMethodName, null);
		// The setter must take exactly valueClass as its parameter. A supertype or a primitive
		// mismatch is not matched, and getMethod throws NoSuchMethodException.
		Method setter = getMethod(source.getClass(), setMethodName, valueClass);
		IntrospectPropertyValue property = 
			new IntrospectPropertyValue(
					source, 
					label, 
					getter,
					setter,
					valueClass,
					support);
		// The format argument is not used here.
		return property;
	}
}
