// Stand-in for the host platform's elementary model update (ilog.odm.dom.transaction): an object created, changed or deleted.
package ilog.odm.dom.transaction;

import ilog.odm.dom.IloDomObject;

public class IloDomModelUpdate {
	public enum Type {
		CREATE, UPDATE, DELETE
	}

	private final Type type;
	private final IloDomObject source;
	private final Class<? extends IloDomObject> entity;
	private final String feature;

	public IloDomModelUpdate(Type type, IloDomObject source, Class<? extends IloDomObject> entity, String feature) {
		this.type = type;
		this.source = source;
		this.entity = entity;
		this.feature = feature;
	}

	public Type getType() {
		return type;
	}

	public IloDomObject getSource() {
		return source;
	}

	public Class<? extends IloDomObject> getEntity() {
		return entity;
	}

	public String getFeature() {
		return feature;
	}

	@Override
	public String toString() {
		return type + " " + entity.getSimpleName() + (feature != null ? "." + feature : "");
	}
}
