// Stand-in for the bean introspection part that jide-oss lacks (com.jidesoft.introspector); only what this project calls.
package com.jidesoft.introspector;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.jidesoft.grid.Property;

/** Makes a property per bean property (all, or the named ones). */
public class BeanIntrospector {
	private final List<PropertyDescriptor> descriptors = new ArrayList<PropertyDescriptor>();

	public BeanIntrospector(Class<?> beanClass) throws IntrospectionException {
		this(beanClass, null);
	}

	public BeanIntrospector(Class<?> beanClass, String[] names) throws IntrospectionException {
		for (PropertyDescriptor d : Introspector.getBeanInfo(beanClass, Object.class).getPropertyDescriptors()) {
			if (d.getReadMethod() != null && (names == null || Arrays.asList(names).contains(d.getName()))) {
				descriptors.add(d);
			}
		}
	}

	public List<Property> createPropertyList(final Object bean) {
		List<Property> list = new ArrayList<Property>();
		for (final PropertyDescriptor d : descriptors) {
			Property p = new Property(d.getName(), d.getShortDescription(), d.getPropertyType(), null) {
				private static final long serialVersionUID = 1L;

				@Override
				public Object getValue() {
					try {
						return d.getReadMethod().invoke(bean);
					} catch (Exception e) {
						return null;
					}
				}

				@Override
				public void setValue(Object value) {
					try {
						d.getWriteMethod().invoke(bean, value);
					} catch (Exception e) {
						throw new IllegalArgumentException(e);
					}
				}
			};
			p.setDisplayName(d.getDisplayName());
			p.setEditable(d.getWriteMethod() != null);
			list.add(p);
		}
		return list;
	}
}
