// Stand-in for the host platform's model manager (ilog.odm.dom): one java.lang.reflect.Proxy implementation of the collector and entity interfaces over a scenario's tables.
package ilog.odm.dom.transaction.impl;

import ilog.odm.datasvc.IloDataLocation;
import ilog.odm.datasvc.IloDataType;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloRowKey;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloTable;
import ilog.odm.datasvc.internal.IloScenarioImpl;
import ilog.odm.datasvc.internal.IloSchemaImpl;
import ilog.odm.datasvc.internal.IloTableImpl;
import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomEntityClass;
import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.IloDomObjectKey;
import ilog.odm.dom.impl.IloDomAbstractObjectKey;
import ilog.odm.dom.impl.IloDomEntityClassImpl;
import ilog.odm.dom.impl.IloDomProxyModel;
import ilog.odm.dom.impl.IloDomProxyModel.Entity;
import ilog.odm.dom.impl.IloDomProxyModel.Kind;
import ilog.odm.dom.impl.IloDomProxyModel.Prop;
import ilog.odm.dom.scenario.IloDomScenarioModelManager;
import ilog.odm.dom.transaction.IloDomModelChangeEvent;
import ilog.odm.dom.transaction.IloDomModelUpdate;
import ilog.odm.dom.transaction.IloDomTransaction;
import ilog.odm.dom.transaction.IloDomTransactionListener;
import ilog.odm.dom.transaction.IloDomTrigger;
import ilog.odm.dom.transaction.IloDomTriggerListener;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Timestamp;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IloDomTransactionalModelManagerImpl<C extends IloDomCollector> implements IloDomScenarioModelManager<C> {
	private final String modelId;
	private IloDomProxyModel model;
	private IloScenario scenario;
	private C collector;
	private final Map<IloRow, IloDomObject> objects = new IdentityHashMap<IloRow, IloDomObject>();
	private Set<Class<? extends IloDomObject>> entities;
	private final Set<Class<? extends IloDomObject>> inputEntities = new LinkedHashSet<Class<? extends IloDomObject>>();
	private final Set<Class<? extends IloDomObject>> outputEntities = new LinkedHashSet<Class<? extends IloDomObject>>();
	private final List<IloDomTransactionListener> transactionListeners = new ArrayList<IloDomTransactionListener>();
	private final List<IloDomTriggerListener> triggerListeners = new ArrayList<IloDomTriggerListener>();
	private boolean transactionStarted;
	private IloDomTransaction transaction;
	private String transactionLabel;
	private List<IloDomModelUpdate> updates = new ArrayList<IloDomModelUpdate>();
	private final List<Runnable> undo = new ArrayList<Runnable>();
	private long modificationStamp;
	private final Map<Object, Object> collectorProperties = new HashMap<Object, Object>();

	public IloDomTransactionalModelManagerImpl(String modelId) {
		this.modelId = modelId;
	}

	public String getModelId() {
		return modelId;
	}

	public synchronized IloDomProxyModel getModel() {
		if (model == null)
			model = IloDomProxyModel.forModelId(modelId);
		return model;
	}

	// ---------------------------------------------------------------- connection

	public synchronized void connect(IloScenario scenario) {
		this.scenario = scenario;
		objects.clear();
	}

	public void disconnect() {
		disconnect(false);
	}

	public synchronized void disconnect(boolean abort) {
		scenario = null;
		objects.clear();
	}

	public boolean isConnected() {
		return scenario != null;
	}

	public void synchronize() {
	}

	public void synchronize(Collection<Class<? extends IloDomObject>> entityClasses) {
		getEntities().addAll(entityClasses);
	}

	public boolean isSynchronized(Class<? extends IloDomObject> entity) {
		return getEntities().contains(entity);
	}

	public void setStoreScenarioEvents(boolean store) {
	}

	public IloScenario getScenario() {
		return scenario;
	}

	private IloScenario scenario() {
		if (scenario == null)
			throw new IllegalStateException("Model manager " + modelId + " is not connected to a scenario");
		return scenario;
	}

	@SuppressWarnings("unchecked")
	public synchronized C getCollector() {
		if (collector == null) {
			Class<?> c = getModel().getCollectorInterface();
			collector = (C) Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] { c }, new CollectorHandler());
		}
		return collector;
	}

	// ---------------------------------------------------------------- entities

	@SuppressWarnings("unchecked")
	public synchronized Set<Class<? extends IloDomObject>> getEntities() {
		if (entities == null) {
			entities = new LinkedHashSet<Class<? extends IloDomObject>>();
			for (Entity e : getModel().getEntities())
				entities.add((Class<? extends IloDomObject>) e.getMainInterface());
		}
		return entities;
	}

	public Set<Class<? extends IloDomObject>> getInputEntities() {
		return inputEntities;
	}

	public Set<Class<? extends IloDomObject>> getOutputEntities() {
		return outputEntities;
	}

	@SuppressWarnings("unchecked")
	public Class<? extends IloDomObject> getEntity(String name) {
		Entity e = getModel().entityByName(name);
		return e == null ? null : (Class<? extends IloDomObject>) e.getMainInterface();
	}

	public IloDomEntityClass getDomEntityClass(Class<?> entity) {
		Entity e = getModel().entityOfType(entity);
		return e == null ? null : e.getDomClass();
	}

	@SuppressWarnings("unchecked")
	public Collection<Class<? extends IloDomObject>> getMappedEntities(Collection<String> tableNames) {
		List<Class<? extends IloDomObject>> r = new ArrayList<Class<? extends IloDomObject>>();
		for (String n : tableNames) {
			Entity e = getModel().entityByName(n);
			if (e != null)
				r.add((Class<? extends IloDomObject>) e.getMainInterface());
		}
		return r;
	}

	@SuppressWarnings("unchecked")
	public <T extends IloDomObject> List<T> getEntityObjects(Class<T> entity) {
		return (List<T>) (List<?>) new ArrayList<Object>(objectsOf(entity));
	}

	public void bulkDeleteEntityObjects(Class<? extends IloDomObject> entity) {
		for (Entity e : getModel().tablesOf(entity)) {
			IloTable t = scenario().getTable(e.tableId);
			if (t != null) {
				for (IloRow r : t.getRows())
					remove(objectOf(e, r));
			}
		}
	}

	/** Removes the object's row and clears every reference to it. */
	public void deleteObjectAndReferences(IloDomObject object) {
		Handler h = handler(object);
		if (h == null)
			return;
		rewriteReferences(object, encodeKey(h.row), null);
		remove(object);
	}

	/** Sets every reference cell to the object that holds its old key to the new key (null clears it). */
	private void rewriteReferences(Object object, Object key, Serializable newKey) {
		for (Entity e : getModel().getEntities()) {
			IloTable t = scenario().getTable(e.tableId);
			if (t == null)
				continue;
			for (Prop p : e.props.values()) {
				if (p.kind != Kind.REF || !p.type.isInstance(object))
					continue;
				int col = t.getTableSchema().getColumnIndex(IloDomProxyModel.columnOf(t.getTableSchema(), p));
				if (col < 0)
					continue;
				for (IloRow r : t.getRows()) {
					if (r.getValue(col) != null && String.valueOf(r.getValue(col)).equals(String.valueOf(key))) {
						final Serializable old = r.getValue(col);
						final int c = col;
						r.setValue(col, newKey);
						undoable(() -> r.setValue(c, old));
						record(IloDomModelUpdate.Type.UPDATE, objectOf(e, r), e, p.name);
					}
				}
			}
		}
	}

	public IloDataLocation getDataLocation(IloDomObject object) {
		Handler h = handler(object);
		return h == null ? IloDataLocation.NO_LOCATION : new IloDataLocation(h.entity.tableId, -1, h.row.getRowId());
	}

	// ---------------------------------------------------------------- transactions

	public void execute(IloDomTransaction transaction) {
		execute(null, transaction);
	}

	/**
	 * Runs the transaction and commits it (a failure rolls it back). Changes go to the tables as they are made; inside a
	 * started transaction the work joins it.
	 */
	public void execute(String label, IloDomTransaction transaction) {
		if (isTransactionStarted()) {
			transaction.run();
			return;
		}
		boolean done = false;
		startTransaction(label, transaction);
		try {
			commitTransaction();
			done = true;
		} finally {
			if (!done && isTransactionStarted())
				rollbackTransaction();
		}
	}

	/** Starts a transaction that stays open (for more work) until commitTransaction or rollbackTransaction. */
	public void startTransaction(String label, IloDomTransaction transaction) {
		synchronized (this) {
			if (transactionStarted)
				throw new IllegalStateException("A transaction is already started: " + transactionLabel);
			transactionStarted = true;
			this.transaction = transaction;
			transactionLabel = label;
		}
		boolean ok = false;
		try {
			transaction.run();
			ok = true;
		} finally {
			if (!ok)
				rollbackTransaction();
		}
	}

	public void appendToTransaction(IloDomTransaction transaction) {
		if (!isTransactionStarted())
			throw new IllegalStateException("No transaction started");
		transaction.run();
	}

	public synchronized boolean isTransactionStarted() {
		return transactionStarted;
	}

	/** Runs the triggers the listeners add, ends the transaction and tells the transaction listeners. */
	public void commitTransaction() {
		if (!isTransactionStarted())
			throw new IllegalStateException("No transaction started");
		List<IloDomTrigger> triggers = new ArrayList<IloDomTrigger>();
		for (IloDomTriggerListener l : new ArrayList<IloDomTriggerListener>(triggerListeners)) {
			IloDomTrigger t = l.transactionAboutToCommit(new IloDomModelChangeEvent(this, transaction, transactionLabel, updates), triggers);
			if (t != null)
				triggers.add(t);
		}
		for (IloDomTrigger t : triggers)
			t.run();
		IloDomModelChangeEvent event;
		synchronized (this) {
			event = new IloDomModelChangeEvent(this, transaction, transactionLabel, updates);
			endTransaction();
		}
		for (IloDomTransactionListener l : new ArrayList<IloDomTransactionListener>(transactionListeners))
			l.transactionCommitted(event);
	}

	/** Undoes the transaction's changes to the tables, newest first, and ends it. */
	public void rollbackTransaction() {
		List<Runnable> steps;
		synchronized (this) {
			steps = new ArrayList<Runnable>(undo);
			endTransaction();
		}
		for (int i = steps.size() - 1; i >= 0; i--)
			steps.get(i).run();
	}

	private void endTransaction() {
		transactionStarted = false;
		transaction = null;
		transactionLabel = null;
		updates = new ArrayList<IloDomModelUpdate>();
		undo.clear();
	}

	public synchronized long getLastModificationTimestamp() {
		return modificationStamp;
	}

	private synchronized void undoable(Runnable step) {
		if (transactionStarted)
			undo.add(step);
	}

	public synchronized void addTransactionListener(IloDomTransactionListener listener) {
		transactionListeners.add(listener);
	}

	public synchronized void removeTransactionListener(IloDomTransactionListener listener) {
		transactionListeners.remove(listener);
	}

	public synchronized void addTriggerListener(IloDomTriggerListener listener) {
		triggerListeners.add(listener);
	}

	public synchronized void removeTriggerListener(IloDomTriggerListener listener) {
		triggerListeners.remove(listener);
	}

	private synchronized void record(IloDomModelUpdate.Type type, IloDomObject source, Entity e, String feature) {
		modificationStamp++;
		if (transactionStarted)
			updates.add(new IloDomModelUpdate(type, source, e.getDomClass().getEntity(), feature));
	}

	// ---------------------------------------------------------------- snapshots and other settings

	public void setUpdateScenarioBlockSize(int size) {
	}

	public void setEditFactoryThreshold(int threshold) {
	}

	public IloDomObject getObject(IloDataLocation location) {
		Entity e = location.getTable() == null ? null : getModel().entityByName(location.getTable());
		IloRow row = e == null ? null : location.getRow(scenario());
		return row == null ? null : objectOf(e, row);
	}

	/** Writes the tables of the entities into a zip file, one CSV entry per table. */
	public void saveSnapshot(java.net.URL url, List<Class<? extends IloDomObject>> entityClasses) throws java.io.IOException {
		Set<IloTable> tables = new LinkedHashSet<IloTable>();
		for (Class<? extends IloDomObject> c : entityClasses) {
			for (Entity e : getModel().tablesOf(c)) {
				IloTable t = scenario().getTable(e.tableId);
				if (t != null)
					tables.add(t);
			}
		}
		java.io.File file;
		try {
			file = new java.io.File(url.toURI());
		} catch (java.net.URISyntaxException ex) {
			throw new java.io.IOException(ex);
		}
		try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(file))) {
			java.io.Writer w = new java.io.OutputStreamWriter(zip, java.nio.charset.StandardCharsets.UTF_8);
			for (IloTable t : tables) {
				zip.putNextEntry(new java.util.zip.ZipEntry(t.getId() + ".csv"));
				IloScenarioImpl.saveCsvTable(t, w);
				w.flush();
				zip.closeEntry();
			}
		}
	}

	/** Replaces the scenario's tables by those of a snapshot zip file. */
	public void loadSnapshot(java.io.File file) throws java.io.IOException {
		try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new java.io.FileInputStream(file))) {
			for (java.util.zip.ZipEntry en; (en = zip.getNextEntry()) != null;) {
				java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(zip, java.nio.charset.StandardCharsets.UTF_8));
				if (en.getName().endsWith(".csv"))
					((IloScenarioImpl) scenario()).loadCsvTable(en.getName().substring(0, en.getName().length() - 4), in);
			}
		}
		synchronized (this) {
			objects.clear();
		}
	}

	// ---------------------------------------------------------------- tables and rows

	/** The entity's table in the scenario, created (schema from the entity's properties) when missing and create is set. */
	IloTable table(Entity e, boolean create) {
		IloTable t = scenario().getTable(e.tableId);
		if (t == null && create) {
			IloSchemaImpl schema = new IloSchemaImpl(e.tableId);
			List<String> key = defaultKey(e);
			for (Prop p : e.props.values()) {
				if (p.kind == Kind.VALUE)
					schema.addColumn(p.name, columnType(p.type), key.contains(p.name));
				else if (p.kind == Kind.REF)
					schema.addColumn(p.name, refColumnType(p.type), key.contains(p.name));
			}
			t = ((IloScenarioImpl) scenario()).addTable(schema);
		}
		return t;
	}

	private List<String> defaultKey(Entity e) {
		return getModel().defaultKey(e);
	}

	private IloDataType refColumnType(Class<?> type) {
		Entity target = getModel().entityOfType(type);
		IloTable t = target == null ? null : scenario().getTable(target.tableId);
		if (t != null && t.getTableSchema().getPrimaryKeyColumns().size() == 1)
			return t.getTableSchema().getPrimaryKeyColumns().get(0).getDataType();
		return IloDataType.STRING;
	}

	static IloDataType columnType(Class<?> t) {
		if (t == String.class || t.isEnum())
			return IloDataType.STRING;
		if (t == int.class || t == Integer.class || t == short.class || t == Short.class)
			return IloDataType.INTEGER;
		if (t == long.class || t == Long.class)
			return IloDataType.LONG;
		if (t == boolean.class || t == Boolean.class)
			return IloDataType.BOOLEAN;
		if (t == java.sql.Date.class)
			return IloDataType.DATE;
		if (t == java.sql.Time.class)
			return IloDataType.TIME;
		if (Date.class.isAssignableFrom(t))
			return IloDataType.TIMESTAMP;
		if (Number.class.isAssignableFrom(t) || t.isPrimitive() || toDoubleMethod(t) != null)
			return IloDataType.DOUBLE;
		return IloDataType.STRING;
	}

	private static Method toDoubleMethod(Class<?> t) {
		try {
			Method m = t.getMethod("toDouble");
			t.getConstructor(double.class);
			return m;
		} catch (NoSuchMethodException e) {
			return null;
		}
	}

	/** The objects of the type in the scenario (its table and those of its sub-entities). */
	List<IloDomObject> objectsOf(Class<?> type) {
		List<IloDomObject> r = new ArrayList<IloDomObject>();
		if (scenario == null)
			return r;
		for (Entity e : getModel().tablesOf(type)) {
			IloTable t = scenario.getTable(e.tableId);
			if (t != null) {
				for (IloRow row : t.getRows())
					r.add(objectOf(e, row));
			}
		}
		return r;
	}

	/** The one proxy of a row. */
	synchronized IloDomObject objectOf(Entity e, IloRow row) {
		IloDomObject o = objects.get(row);
		if (o == null) {
			Class<?>[] ifs = proxyInterfaces(e);
			o = (IloDomObject) Proxy.newProxyInstance(ifs[0].getClassLoader(), ifs, new Handler(e, row));
			objects.put(row, o);
		}
		return o;
	}

	private static final Map<Entity, Class<?>[]> proxyInterfaces = new HashMap<Entity, Class<?>[]>();

	private static synchronized Class<?>[] proxyInterfaces(Entity e) {
		Class<?>[] r = proxyInterfaces.get(e);
		if (r == null) {
			try {
				r = e.getProxyInterfaces();
				Proxy.getProxyClass(r[0].getClassLoader(), r);
			} catch (IllegalArgumentException ex) {
				// interfaces of one table that clash: the most derived alone
				r = new Class<?>[] { e.getMainInterface() };
			}
			proxyInterfaces.put(e, r);
		}
		return r;
	}

	Handler handler(Object o) {
		if (o != null && Proxy.isProxyClass(o.getClass())) {
			Object h = Proxy.getInvocationHandler(o);
			if (h instanceof IloDomTransactionalModelManagerImpl.Handler)
				return (Handler) h;
		}
		return null;
	}

	IloDomObject create(Class<?> type) {
		Entity e = getModel().entityOfType(type);
		if (e == null)
			throw new IllegalArgumentException("No entity " + type.getName() + " in model " + modelId);
		IloTable t = table(e, true);
		final IloRow row = t.makeNewRow();
		t.addRow(row);
		undoable(() -> t.removeRow(row));
		IloDomObject o = objectOf(e, row);
		record(IloDomModelUpdate.Type.CREATE, o, e, null);
		return o;
	}

	/** Adds an object's row back to its table if it is not there. */
	boolean add(Object o) {
		Handler h = handler(o);
		if (h == null || h.inTable())
			return false;
		h.table().addRow(h.row);
		undoable(() -> h.table().removeRow(h.row));
		record(IloDomModelUpdate.Type.CREATE, (IloDomObject) o, h.entity, null);
		return true;
	}

	boolean remove(Object o) {
		Handler h = handler(o);
		if (h == null || !h.inTable())
			return false;
		h.table().removeRow(h.row);
		undoable(() -> h.table().addRow(h.row));
		record(IloDomModelUpdate.Type.DELETE, (IloDomObject) o, h.entity, null);
		return true;
	}

	/** A row's key as a reference column stores it: one value, values joined by '|', or '#'+row id without key. */
	static Serializable encodeKey(IloRow row) {
		IloRowKey k = row.getRowKey();
		if (k.size() == 0)
			return "#" + row.getRowId();
		if (k.size() == 1)
			return k.getValue(0);
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < k.size(); i++) {
			if (i > 0)
				b.append('|');
			Serializable v = k.getValue(i);
			b.append(v instanceof Date && !(v instanceof java.sql.Date) && !(v instanceof java.sql.Time)
					? new Timestamp(((Date) v).getTime()).toString() : String.valueOf(v));
		}
		return b.toString();
	}

	private Serializable keyValue(Object v) {
		Handler h = handler(v);
		return h != null ? encodeKey(h.row) : (Serializable) toColumnValue(v);
	}

	/** The object of one of the tables of the type with the key values (a reference column value is one encoded key). */
	IloDomObject find(Class<?> type, Object[] key) {
		if (scenario == null || key == null)
			return null;
		for (Entity e : getModel().tablesOf(type)) {
			IloTable t = scenario.getTable(e.tableId);
			if (t == null)
				continue;
			IloRow row = findRow(t, key);
			if (row != null)
				return objectOf(e, row);
		}
		return null;
	}

	private IloRow findRow(IloTable t, Object[] key) {
		IloSchema s = t.getTableSchema();
		int nkeys = s.getPrimaryKeyColumns().size();
		if (key.length == 1 && key[0] instanceof String && ((String) key[0]).startsWith("#") && nkeys == 0) {
			try {
				return t.getRowAtId(Long.valueOf(((String) key[0]).substring(1)));
			} catch (NumberFormatException ex) {
				return null;
			}
		}
		Serializable[] kv = new Serializable[key.length];
		for (int i = 0; i < key.length; i++)
			kv[i] = keyValue(key[i]);
		if (kv.length == 1 && nkeys > 1 && kv[0] instanceof String)
			kv = ((String) kv[0]).split("\\|", -1);
		if (nkeys == kv.length && nkeys > 0)
			return t.getRowAtKey(t.makeRowKey(kv));
		if (nkeys == 0 && kv.length == 1) {
			for (String c : new String[] { "id", "name" }) {
				int col = s.getColumnIndex(c);
				if (col >= 0) {
					for (IloRow r : t.getRows()) {
						if (r.getValue(col) != null && String.valueOf(r.getValue(col)).equals(String.valueOf(kv[0])))
							return r;
					}
					return null;
				}
			}
		}
		return null;
	}

	static Object toColumnValue(Object v) {
		if (v == null)
			return null;
		if (v instanceof Enum)
			return ((Enum<?>) v).name();
		Method m = !(v instanceof Number) && !(v instanceof Date) && !(v instanceof String)
				&& !(v instanceof Boolean) ? toDoubleMethod(v.getClass()) : null;
		if (m != null) {
			try {
				return m.invoke(v);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		return v;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	static Object fromColumnValue(Object v, Class<?> t) {
		if (v == null) {
			if (t == boolean.class)
				return Boolean.FALSE;
			if (t == int.class)
				return 0;
			if (t == long.class)
				return 0L;
			if (t == double.class)
				return 0.0;
			if (t == float.class)
				return 0.0f;
			if (t == short.class)
				return (short) 0;
			return null;
		}
		if (t.isInstance(v) && !(t == Date.class && (v instanceof java.sql.Date || v instanceof java.sql.Time)))
			return v;
		if (t == String.class)
			return v.toString();
		if (v instanceof String && columnType(t) != IloDataType.STRING)
			return fromColumnValue(ilog.odm.datasvc.internal.IloRowImpl.convert(columnType(t), v), t);
		if (t == int.class || t == Integer.class)
			return v instanceof Boolean ? ((Boolean) v ? 1 : 0) : ((Number) v).intValue();
		if (t == long.class || t == Long.class)
			return ((Number) v).longValue();
		if (t == double.class || t == Double.class)
			return ((Number) v).doubleValue();
		if (t == float.class || t == Float.class)
			return ((Number) v).floatValue();
		if (t == short.class || t == Short.class)
			return ((Number) v).shortValue();
		if (t == boolean.class || t == Boolean.class)
			return v instanceof Number ? ((Number) v).intValue() != 0 : Boolean.valueOf(v.toString());
		if (t == java.sql.Date.class)
			return new java.sql.Date(((Date) v).getTime());
		if (t == java.sql.Time.class)
			return new java.sql.Time(((Date) v).getTime());
		if (t == Timestamp.class)
			return new Timestamp(((Date) v).getTime());
		if (t == Date.class)
			return new Date(((Date) v).getTime());
		if (t.isEnum())
			return Enum.valueOf((Class<? extends Enum>) t, v.toString());
		if (v instanceof Number && toDoubleMethod(t) != null) {
			try {
				return t.getConstructor(double.class).newInstance(((Number) v).doubleValue());
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		return v;
	}

	// ---------------------------------------------------------------- proxies

	/** IloDomObject methods common to entities and collectors; null when the method is none of them. */
	private Object domObjectMethod(Object proxy, Method m, Object[] args) throws Throwable {
		switch (m.getName()) {
		case "getCollector":
			return m.getParameterCount() == 0 ? getCollector() : null;
		case "getModelManager":
			return m.getParameterCount() == 0 ? this : null;
		case "eIsProxy":
		case "isProxy":
			return m.getParameterCount() == 0 ? Boolean.FALSE : null;
		case "isNullOrProxy":
			return m.getParameterCount() == 1 ? Boolean.valueOf(args[0] == null) : null;
		case "getCollectorIndex":
			return m.getParameterCount() == 0 ? 0 : null;
		default:
			return null;
		}
	}

	private static Object objectMethod(Object proxy, Method m, Object[] args, String text) {
		switch (m.getName()) {
		case "equals":
			return m.getParameterCount() == 1 ? Boolean.valueOf(proxy == args[0]) : null;
		case "hashCode":
			return m.getParameterCount() == 0 ? Integer.valueOf(System.identityHashCode(proxy)) : null;
		case "toString":
			return m.getParameterCount() == 0 ? text : null;
		default:
			return null;
		}
	}

	/** An entity object: a row of its table. */
	class Handler implements InvocationHandler {
		final Entity entity;
		final IloRow row;
		private Map<Object, Object> properties;

		Handler(Entity entity, IloRow row) {
			this.entity = entity;
			this.row = row;
		}

		IloTable table() {
			return tableOfRow();
		}

		private IloTableImpl tableOfRow() {
			return ((ilog.odm.datasvc.internal.IloRowImpl) row).getTable();
		}

		boolean inTable() {
			return row.getRowId() != null && table().getRowAtId(row.getRowId()) == row;
		}

		public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
			Object r = objectMethod(proxy, m, args, entity.name + row.getRowKey());
			if (r != null)
				return r;
			if (m.isDefault())
				return InvocationHandler.invokeDefault(proxy, m, args);
			// an entity's index in its collection: its row id (cps keys its solver variables by it)
			if ("getCollectorIndex".equals(m.getName()) && m.getParameterCount() == 0 && row.getRowId() != null)
				return Integer.valueOf(row.getRowId().intValue());
			r = domObjectMethod(proxy, m, args);
			if (r != null)
				return r;
			String n = m.getName();
			int argc = m.getParameterCount();
			if (argc == 0) {
				switch (n) {
				case "getObjectKey":
					return objectKey();
				case "getDomEntityClass":
					return entity.getDomClass();
				case "getEntity":
					return entity.getMainInterface();
				case "getMappedTableName":
					return entity.tableId;
				case "getProperties":
					if (properties == null)
						properties = new HashMap<Object, Object>();
					return properties;
				default:
				}
				if (n.startsWith("isSet") && n.length() > 5)
					return Boolean.valueOf(get(IloDomProxyModel.columnName(n.substring(5)), Object.class) != null);
				if (n.startsWith("unset") && n.length() > 5) {
					set(IloDomProxyModel.columnName(n.substring(5)), null, Object.class);
					return null;
				}
				String prop = n.startsWith("get") ? n.substring(3) : n.startsWith("is") ? n.substring(2) : null;
				if (prop != null && prop.length() > 0) {
					Class<?> el = IloDomProxyModel.elementType(m.getGenericReturnType());
					if (el != null)
						return inverse(proxy, el, prop);
					return get(IloDomProxyModel.columnName(prop), m.getReturnType());
				}
			} else if (argc == 1 && n.startsWith("set") && n.length() > 3) {
				set(IloDomProxyModel.columnName(n.substring(3)), args[0], m.getParameterTypes()[0]);
				return null;
			}
			throw new UnsupportedOperationException(m.toString());
		}

		private IloDomObjectKey objectKey() {
			IloRowKey k = row.getRowKey();
			IloDomAbstractObjectKey key = IloDomAbstractObjectKey.NewObjectKey(1 + Math.max(1, k.size()));
			key.set(0, entity.tableId);
			if (k.size() == 0)
				key.set(1, row.getRowId());
			for (int i = 0; i < k.size(); i++)
				key.set(i + 1, k.getValue(i));
			return key;
		}

		private Object get(String column, Class<?> type) {
			String name = IloDomProxyModel.columnOf(row.getTableSchema(), entity.props.get(column));
			int col = row.getTableSchema().getColumnIndex(name != null ? name : column);
			Object v = col < 0 ? null : row.getValue(col);
			if (IloDomProxyModel.isEntityType(type) && col < 0) {
				// no column: the other side holds the reference (cps: Task.getScheduledTime is the ScheduledTask whose task is this one)
				List<Object> back = inverse(objectOf(entity, row), type, column);
				return back.isEmpty() ? null : back.get(0);
			}
			if (IloDomProxyModel.isEntityType(type))
				return v == null ? null : find(type, new Object[] { v });
			return type == Object.class ? v : fromColumnValue(v, type);
		}

		private void set(String column, Object value, Class<?> type) {
			String name = IloDomProxyModel.columnOf(row.getTableSchema(), entity.props.get(column));
			int col = row.getTableSchema().getColumnIndex(name != null ? name : column);
			if (col < 0) {
				if (value == null)
					return;
				IloDataType t = IloDomProxyModel.isEntityType(type) ? refColumnType(type) : columnType(type);
				col = tableOfRow().addColumn(column, t);
			}
			Handler target = handler(value);
			final int c = col;
			final Serializable old = row.getValue(col);
			Serializable oldKey = encodeKey(row);
			row.setValue(col, target != null ? encodeKey(target.row) : (Serializable) toColumnValue(value));
			undoable(() -> row.setValue(c, old));
			record(IloDomModelUpdate.Type.UPDATE, objectOf(entity, row), entity, column);
			// a key change: the references to this object follow it, as the host's references are to the object
			if (inTable() && !String.valueOf(oldKey).equals(String.valueOf(encodeKey(row))))
				rewriteReferences(objectOf(entity, row), oldKey, encodeKey(row));
		}

		/**
		 * The objects of the element type whose reference to an object of this type points to this one (among several such
		 * references, the one whose name ends the list's name: getSetupsTo follows the reference "to").
		 */
		private List<Object> inverse(Object proxy, Class<?> elementType, String listName) {
			List<Object> r = new ArrayList<Object>();
			String key = String.valueOf(encodeKey(row));
			for (Entity e : getModel().tablesOf(elementType)) {
				IloTable t = scenario == null ? null : scenario.getTable(e.tableId);
				if (t == null)
					continue;
				Prop ref = null;
				int refScore = -1;
				for (Prop p : e.props.values()) {
					// the reference whose name ends or begins the list's name (cps: Task.getOriginTasksSynchronizations follows "originTask"), else the one named after this entity (Task.getPoolResourceRequests follows "task", not "sameResourceTask"), else the first
					int score = listName.toLowerCase().endsWith(p.name.toLowerCase()) || listName.toLowerCase().startsWith(p.name.toLowerCase()) ? 2 : p.name.equalsIgnoreCase(entity.name) ? 1 : 0;
					if (p.kind == Kind.REF && p.type.isInstance(proxy) && score > refScore) {
						ref = p;
						refScore = score;
					}
				}
				int col = ref == null ? -1 : t.getTableSchema().getColumnIndex(IloDomProxyModel.columnOf(t.getTableSchema(), ref));
				if (col >= 0) {
					for (IloRow other : t.getRows()) {
						if (other.getValue(col) != null && String.valueOf(other.getValue(col)).equals(key))
							r.add(objectOf(e, other));
					}
				}
			}
			return r;
		}
	}

	/** The collector: collections, create, lookups by key and singletons, by method name. */
	class CollectorHandler implements InvocationHandler {
		public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
			Object r = objectMethod(proxy, m, args, "Collector " + modelId);
			if (r != null)
				return r;
			if (m.isDefault())
				return InvocationHandler.invokeDefault(proxy, m, args);
			r = domObjectMethod(proxy, m, args);
			if (r != null)
				return r;
			String n = m.getName();
			Class<?>[] pt = m.getParameterTypes();
			Class<?> ret = m.getReturnType();
			if (pt.length == 0 && m.getDeclaringClass() == IloDomObject.class) {
				switch (n) {
				case "getObjectKey":
					IloDomAbstractObjectKey key = IloDomAbstractObjectKey.NewObjectKey(1);
					key.set(0, modelId);
					return key;
				case "getEntity":
					return getModel().getCollectorInterface();
				case "getProperties":
					return collectorProperties;
				default:
					return null;
				}
			}
			if (n.startsWith("getFrom") && n.endsWith("Collection")) {
				if (pt.length == 2 && pt[0] == Class.class && pt[1] == Object[].class)
					return find((Class<?>) args[0], (Object[]) args[1]);
				return find(ret, args);
			}
			if (n.startsWith("get") && n.endsWith("Collection")) {
				Class<?> el = IloDomProxyModel.elementType(m.getGenericReturnType());
				if (pt.length == 0)
					return new LiveList(el);
				if (pt.length == 1 && pt[0] == Class.class)
					return objectsOf((Class<?>) args[0]);
			}
			if (n.startsWith("create") && IloDomProxyModel.isEntityType(ret)) {
				if (pt.length == 0)
					return create(ret);
				if (pt.length == 1 && pt[0] == Class.class)
					return create(args[0] != null ? (Class<?>) args[0] : ret);
			}
			if (n.startsWith("get") && pt.length == 0 && IloDomProxyModel.isEntityType(ret)) {
				List<IloDomObject> all = objectsOf(ret);
				return all.isEmpty() ? null : all.get(0);
			}
			if (n.startsWith("set") && pt.length == 1 && IloDomProxyModel.isEntityType(pt[0])) {
				for (IloDomObject o : objectsOf(pt[0])) {
					if (o != args[0])
						remove(o);
				}
				if (args[0] != null)
					add(args[0]);
				return null;
			}
			throw new UnsupportedOperationException(m.toString());
		}
	}

	/** The objects of a type as a list that follows the tables: add, remove and clear write through. */
	class LiveList extends AbstractList<Object> {
		private final Class<?> type;
		private List<IloDomObject> snapshot;
		private int[] versions;

		LiveList(Class<?> type) {
			this.type = type;
		}

		private List<IloDomObject> current() {
			List<Entity> tables = getModel().tablesOf(type);
			int[] v = new int[tables.size()];
			for (int i = 0; i < v.length; i++) {
				IloTable t = scenario == null ? null : scenario.getTable(tables.get(i).tableId);
				v[i] = t instanceof IloTableImpl ? ((IloTableImpl) t).getVersion() : t == null ? -1 : -2;
			}
			if (snapshot == null || !java.util.Arrays.equals(v, versions) || java.util.Arrays.stream(v).anyMatch(x -> x == -2)) {
				snapshot = objectsOf(type);
				versions = v;
			}
			return snapshot;
		}

		@Override
		public Object get(int index) {
			return current().get(index);
		}

		@Override
		public int size() {
			return current().size();
		}

		@Override
		public boolean add(Object o) {
			if (!type.isInstance(o))
				throw new ClassCastException(o + " is no " + type.getName());
			IloDomTransactionalModelManagerImpl.this.add(o);
			return true;
		}

		@Override
		public void add(int index, Object o) {
			add(o);
		}

		@Override
		public Object remove(int index) {
			Object o = get(index);
			IloDomTransactionalModelManagerImpl.this.remove(o);
			return o;
		}

		@Override
		public boolean remove(Object o) {
			return contains(o) && IloDomTransactionalModelManagerImpl.this.remove(o);
		}

		@Override
		public void clear() {
			for (Object o : new ArrayList<Object>(current()))
				IloDomTransactionalModelManagerImpl.this.remove(o);
		}
	}
}
