/*
 * Gives lightweight objects the IloDomObject interface so they can stand where a domain object is
 * expected, with an identity key but no collector, entity class or mapping. Every method except
 * getObjectKey throws an UnsupportedOperationException or a RuntimeException. getObjectKey builds
 * its key from the subclass's getCustomObjectKey.
 */
package com.ibm.optx.calendar.utils;

import com.ibm.optx.calendar.dmn.CalendarCollector;

import ilog.odm.dom.IloDomEntityClass;
import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.IloDomObjectKey;
import ilog.odm.dom.impl.IloDomAbstractObjectKey;

import java.util.Map;

public abstract class DummyIloDomImpl implements IloDomObject {
	protected final static String NOT_IMPLEMENTED_MESSSAGE = "DummyIloDomImpl do not  implement this method";

	@Override
	public CalendarCollector getCollector() {
		throw new UnsupportedOperationException(NOT_IMPLEMENTED_MESSSAGE);
	}

	@Override
	public boolean eIsProxy() {
		throw new UnsupportedOperationException(NOT_IMPLEMENTED_MESSSAGE);
	}

	@Override
	public int getCollectorIndex() {
		throw new UnsupportedOperationException(NOT_IMPLEMENTED_MESSSAGE);
	}

	@Override
	public IloDomEntityClass getDomEntityClass() {
		throw new UnsupportedOperationException(NOT_IMPLEMENTED_MESSSAGE);
	}

	@Override
	public Class<? extends IloDomObject> getEntity() {
		throw new UnsupportedOperationException(NOT_IMPLEMENTED_MESSSAGE);
	}

	@Override
	public String getMappedTableName() {
		throw new UnsupportedOperationException(NOT_IMPLEMENTED_MESSSAGE);
	}

	/**
	 * Built on the first getObjectKey call and reused afterwards, so later changes to the custom
	 * key are not reflected.
	 */
	IloDomAbstractObjectKey key = null;

	@Override
	public IloDomObjectKey getObjectKey() {
		if (key == null) {
			// Creates a one-slot key that holds the custom key object at position 0.
			key = IloDomAbstractObjectKey.NewObjectKey(1);
			key.set(0, getCustomObjectKey());
		}
		return key;
	}

	/**
	 * 
	 * @return something that implements equals and hashcode, to identify the
	 *         instance
	 */
	abstract public Object getCustomObjectKey();

	@Override
	public Map<Object, Object> getProperties() {
		throw new UnsupportedOperationException(NOT_IMPLEMENTED_MESSSAGE);
	}

	@Override
	public boolean isNullOrProxy(IloDomObject domObject) {
		throw new RuntimeException(NOT_IMPLEMENTED_MESSSAGE);
	}

	@Override
	public boolean isProxy() {
		throw new RuntimeException(NOT_IMPLEMENTED_MESSSAGE);
	}

}
