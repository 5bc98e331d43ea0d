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

		public Feature(String name, Class<?> type, boolean key) {
			this.name = name;
			this.type = type;
			this.key = key;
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
	private final EClass eClass;
	private final Map<String, IloDomEntityFeature> features = new LinkedHashMap<String, IloDomEntityFeature>();

	public IloDomEntityClassImpl(Class<? extends IloDomObject> entity) {
		this.entity = entity;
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

	@Override
	public String toString() {
		return getName();
	}
}
