// Stand-in for the host platform's entity class description (ilog.odm.dom.impl): an entity interface, its table and its features.
package ilog.odm.dom.impl;

import ilog.odm.dom.IloDomEntityClass;
import ilog.odm.dom.IloDomEntityFeature;
import ilog.odm.dom.IloDomObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcoreFactory;

public class IloDomEntityClassImpl implements IloDomEntityClass {
	/** A feature: a column (or a reference stored by key) of the entity's table. */
	public static class Feature implements IloDomEntityFeature {
		private final String name;
		private final Class<?> type;
		private final boolean key;
		private final IloDomProxyModel model;
		private final Class<?> referenced;
		private final boolean collection;

		public Feature(String name, Class<?> type, boolean key, IloDomProxyModel model, Class<?> referenced, boolean collection) {
			this.name = name;
			this.type = type;
			this.key = key;
			this.model = model;
			this.referenced = referenced;
			this.collection = collection;
		}

		public String getDescription() {
			return name;
		}

		public boolean isReference() {
			return referenced != null;
		}

		public boolean isCollection() {
			return collection;
		}

		public IloDomEntityClass getReferenceType() {
			IloDomProxyModel.Entity e = referenced == null ? null : model.entityOfType(referenced);
			return e == null ? null : e.getDomClass();
		}

		private String suffix() {
			return Character.toUpperCase(name.charAt(0)) + name.substring(1);
		}

		/** Calls the object's getter of this feature. */
		public Object getValue(IloDomObject object) {
			for (String prefix : new String[] { "get", "is" }) {
				try {
					return object.getClass().getMethod(prefix + suffix()).invoke(object);
				} catch (NoSuchMethodException e) {
					// try the next prefix
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
			throw new IllegalArgumentException("No getter of " + name + " on " + object);
		}

		/** Calls the object's setter of this feature that takes the value. */
		public void setValue(IloDomObject object, Object value) {
			for (java.lang.reflect.Method m : object.getClass().getMethods()) {
				if (m.getName().equals("set" + suffix()) && m.getParameterCount() == 1
						&& (value == null ? !m.getParameterTypes()[0].isPrimitive() : wrap(m.getParameterTypes()[0]).isInstance(value))) {
					try {
						m.invoke(object, value);
						return;
					} catch (Exception e) {
						throw new IllegalStateException(e);
					}
				}
			}
			throw new IllegalArgumentException("No setter of " + name + " for " + value + " on " + object);
		}

		private static Class<?> wrap(Class<?> c) {
			return c == int.class ? Integer.class : c == double.class ? Double.class : c == boolean.class ? Boolean.class
					: c == long.class ? Long.class : c == float.class ? Float.class : c == short.class ? Short.class : c;
		}

		public String getName() {
			return name;
		}

		public String getDisplayName() {
			return name;
		}

		public Class<?> getType() {
			return type;
		}

		public boolean isKey() {
			return key;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	private final Class<? extends IloDomObject> entity;
	private final IloDomProxyModel model;
	private final EClass eClass;
	private final Map<String, IloDomEntityFeature> features = new LinkedHashMap<String, IloDomEntityFeature>();

	public IloDomEntityClassImpl(Class<? extends IloDomObject> entity, IloDomProxyModel model) {
		this.entity = entity;
		this.model = model;
		this.eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(entity.getSimpleName());
	}

	public void addFeature(IloDomEntityFeature feature) {
		features.put(feature.getName(), feature);
	}

	public EClass getEClass() {
		return eClass;
	}

	public String getName() {
		return entity.getSimpleName();
	}

	public String getDisplayName() {
		return entity.getSimpleName();
	}

	public Class<? extends IloDomObject> getEntity() {
		return entity;
	}

	public IloDomEntityFeature getFeature(String name) {
		return features.get(name);
	}

	public List<IloDomEntityFeature> getFeatures() {
		return new ArrayList<IloDomEntityFeature>(features.values());
	}

	@SuppressWarnings("unchecked")
	public List<Class<? extends IloDomObject>> getConcreteEntities() {
		List<Class<? extends IloDomObject>> r = new ArrayList<Class<? extends IloDomObject>>();
		for (IloDomProxyModel.Entity e : model.tablesOf(entity))
			r.add((Class<? extends IloDomObject>) e.getMainInterface());
		return r;
	}

	@Override
	public String toString() {
		return getName();
	}
}
