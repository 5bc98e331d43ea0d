// Stand-in for the host platform's generated data object model (ilog.odm.dom): what a collector interface tells of its entities, their tables and properties.
package ilog.odm.dom.impl;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomObject;

import java.beans.Introspector;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

/**
 * The model of one collector interface: every entity interface reached from it (collections, create methods,
 * singletons, references), grouped by simple name into one table each, {@code app.<Entity>}.
 */
public class IloDomProxyModel {
	public static final String TABLE_PREFIX = "app.";

	public enum Kind {
		VALUE, REF, LIST
	}

	/** A property of an entity: a column (VALUE), a reference stored by key (REF) or an inverse list (LIST). */
	public static class Prop {
		public final String name;
		public final Class<?> type;
		public final Kind kind;
		public final Class<?> elementType;

		Prop(String name, Class<?> type, Kind kind, Class<?> elementType) {
			this.name = name;
			this.type = type;
			this.kind = kind;
			this.elementType = elementType;
		}
	}

	/** The entity interfaces of one table (same simple name), most derived first. */
	public static class Entity {
		public final String name;
		public final String tableId;
		public final List<Class<?>> interfaces = new ArrayList<Class<?>>();
		public final Map<String, Prop> props = new TreeMap<String, Prop>();
		IloDomEntityClassImpl domClass;
		Class<?>[] proxyInterfaces;

		Entity(String name) {
			this.name = name;
			this.tableId = TABLE_PREFIX + name;
		}

		public Class<?> getMainInterface() {
			return interfaces.get(0);
		}

		public Class<?>[] getProxyInterfaces() {
			return proxyInterfaces.clone();
		}

		public IloDomEntityClassImpl getDomClass() {
			return domClass;
		}

		@Override
		public String toString() {
			return tableId;
		}
	}

	private static final Map<String, Class<?>> collectorsByModelId = new HashMap<String, Class<?>>();
	private static final Map<Class<?>, IloDomProxyModel> models = new HashMap<Class<?>, IloDomProxyModel>();

	/** Tells which collector interface a model id stands for (the host knows it from the application). */
	public static synchronized void registerCollector(String modelId, Class<? extends IloDomCollector> collector) {
		collectorsByModelId.put(modelId, collector);
	}

	/**
	 * The model of a model id: the registered collector, else the one the application's solution.properties
	 * names through solution.model.class (package x.y.dmn.config gives the collector x.y.dmn.YCollector).
	 */
	public static synchronized IloDomProxyModel forModelId(String modelId) {
		Class<?> collector = collectorsByModelId.get(modelId);
		if (collector == null)
			collector = collectorFromSolutionProperties();
		if (collector == null)
			throw new IllegalStateException("No data object model known for model id " + modelId);
		return forCollector(collector);
	}

	public static synchronized IloDomProxyModel forCollector(Class<?> collector) {
		IloDomProxyModel m = models.get(collector);
		if (m == null) {
			m = new IloDomProxyModel(collector);
			models.put(collector, m);
		}
		return m;
	}

	private static Class<?> collectorFromSolutionProperties() {
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		if (cl == null)
			cl = IloDomProxyModel.class.getClassLoader();
		try (InputStream in = cl.getResourceAsStream("solution.properties")) {
			if (in == null)
				return null;
			Properties p = new Properties();
			p.load(in);
			String cls = p.getProperty("solution.model.class");
			if (cls == null)
				return null;
			String pkg = cls.trim().substring(0, cls.trim().lastIndexOf('.'));
			if (pkg.endsWith(".config"))
				pkg = pkg.substring(0, pkg.length() - ".config".length());
			String domain = pkg.endsWith(".dmn") ? pkg.substring(0, pkg.length() - 4) : pkg;
			domain = domain.substring(domain.lastIndexOf('.') + 1);
			return Class.forName(pkg + "." + Character.toUpperCase(domain.charAt(0)) + domain.substring(1) + "Collector", true, cl);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The tables of the singletons of the application's model (collector getters of one entity, getX()), which hold
	 * one row; none without a model.
	 */
	public static Set<String> singletonTableIds() {
		Class<?> c = collectorFromSolutionProperties();
		return c == null ? Collections.<String>emptySet() : forCollector(c).singletonTables;
	}

	private final Set<String> singletonTables = new HashSet<String>();
	private final Class<?> collector;
	private final Map<String, Entity> entities = new LinkedHashMap<String, Entity>();
	private final Map<Class<?>, List<Entity>> tablesOf = new HashMap<Class<?>, List<Entity>>();

	private IloDomProxyModel(Class<?> collector) {
		this.collector = collector;
		List<Class<?>> found = new ArrayList<Class<?>>();
		for (Method m : collector.getMethods()) {
			if (m.isDefault() || Modifier.isStatic(m.getModifiers()))
				continue;
			addEntityType(found, m.getReturnType());
			addEntityType(found, elementType(m.getGenericReturnType()));
		}
		for (int i = 0; i < found.size(); i++) {
			for (Method m : found.get(i).getMethods()) {
				if (m.getParameterCount() == 0 && !m.isDefault()) {
					addEntityType(found, m.getReturnType());
					addEntityType(found, elementType(m.getGenericReturnType()));
				}
			}
		}
		for (Class<?> c : found) {
			Entity e = entities.get(c.getSimpleName());
			if (e == null) {
				e = new Entity(c.getSimpleName());
				entities.put(e.name, e);
			}
			e.interfaces.add(c);
		}
		for (Entity e : entities.values()) {
			Collections.sort(e.interfaces, new Comparator<Class<?>>() {
				public int compare(Class<?> a, Class<?> b) {
					return depth(b) - depth(a);
				}
			});
			List<Class<?>> proxyIfs = new ArrayList<Class<?>>();
			for (Class<?> c : e.interfaces) {
				boolean covered = false;
				for (Class<?> p : proxyIfs)
					covered |= c.isAssignableFrom(p);
				if (!covered)
					proxyIfs.add(c);
			}
			e.proxyInterfaces = proxyIfs.toArray(new Class<?>[proxyIfs.size()]);
			for (int i = e.interfaces.size() - 1; i >= 0; i--)
				collectProps(e, e.interfaces.get(i));
			e.domClass = new IloDomEntityClassImpl(asEntity(e.getMainInterface()), this);
		}
		for (Entity e : entities.values()) {
			for (Prop p : e.props.values())
				e.domClass.addFeature(new IloDomEntityClassImpl.Feature(p.name, p.type, isDefaultKey(e, p.name), this,
						p.kind == Kind.REF ? p.type : p.kind == Kind.LIST && isEntityType(p.elementType) ? p.elementType : null, p.kind == Kind.LIST));
		}
		for (Method m : collector.getMethods()) {
			Entity e = m.getParameterCount() == 0 && m.getName().startsWith("get") ? entityOfType(m.getReturnType()) : null;
			if (e != null)
				singletonTables.add(e.tableId);
		}
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends IloDomObject> asEntity(Class<?> c) {
		return (Class<? extends IloDomObject>) c;
	}

	private static int depth(Class<?> c) {
		int d = 0;
		for (Class<?> s : c.getInterfaces())
			d = Math.max(d, 1 + depth(s));
		return d;
	}

	public static boolean isEntityType(Class<?> c) {
		return c != null && c.isInterface() && IloDomObject.class.isAssignableFrom(c) && c != IloDomObject.class
				&& !IloDomCollector.class.isAssignableFrom(c);
	}

	private static void addEntityType(List<Class<?>> found, Class<?> c) {
		if (isEntityType(c) && !found.contains(c))
			found.add(c);
	}

	/** The element class of a List/Collection type (List<E>, List<? extends E>), or null. */
	public static Class<?> elementType(Type t) {
		if (t instanceof ParameterizedType && Collection.class.isAssignableFrom((Class<?>) ((ParameterizedType) t).getRawType())) {
			Type a = ((ParameterizedType) t).getActualTypeArguments()[0];
			if (a instanceof WildcardType)
				a = ((WildcardType) a).getUpperBounds()[0];
			if (a instanceof Class)
				return (Class<?>) a;
		}
		return null;
	}

	private static void collectProps(Entity e, Class<?> iface) {
		for (Method m : iface.getMethods()) {
			if (m.getParameterCount() != 0 || m.isDefault() || m.getDeclaringClass() == IloDomObject.class
					|| IloDomCollector.class.isAssignableFrom(m.getReturnType()))
				continue;
			String n = m.getName();
			String prop;
			if (n.startsWith("get") && n.length() > 3 && m.getReturnType() != void.class)
				prop = n.substring(3);
			else if (n.startsWith("is") && n.length() > 2 && !n.startsWith("isSet") && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class))
				prop = n.substring(2);
			else
				continue;
			String name = columnName(prop);
			Class<?> el = elementType(m.getGenericReturnType());
			Kind kind = el != null ? Kind.LIST : isEntityType(m.getReturnType()) ? Kind.REF : Kind.VALUE;
			e.props.put(name, new Prop(name, m.getReturnType(), kind, el));
		}
	}

	/** The column of a property: getStartDate -> startDate. */
	public static String columnName(String property) {
		return Introspector.decapitalize(property);
	}

	/** The column the host's generated tables store a reference in: line -> idOfLine. */
	public static String refColumnName(String property) {
		return "idOf" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
	}

	/**
	 * The column of the property in the schema: a reference in idOf&lt;Ref&gt; when the table has that column (as the
	 * host's generated tables name it), else under its own name (the tables the model creates).
	 */
	public static String columnOf(ilog.odm.datasvc.IloSchema schema, Prop p) {
		if (p == null || p.kind != Kind.REF)
			return p == null ? null : p.name;
		return schema.getColumnIndex(refColumnName(p.name)) >= 0 ? refColumnName(p.name) : p.name;
	}

	/** The key column of a table the model creates (the application folder's CSV files give the others): id, else name. */
	public List<String> defaultKey(Entity e) {
		for (String k : new String[] { "id", "name" }) {
			Prop p = e.props.get(k);
			if (p != null && p.kind == Kind.VALUE)
				return Collections.singletonList(k);
		}
		return Collections.emptyList();
	}

	private boolean isDefaultKey(Entity e, String name) {
		return defaultKey(e).contains(name);
	}

	public Class<?> getCollectorInterface() {
		return collector;
	}

	public Collection<Entity> getEntities() {
		return entities.values();
	}

	/** The entity (table) of an entity interface or of one of its subtypes named alike, or null. */
	public Entity entityOfType(Class<?> c) {
		if (c == null)
			return null;
		Entity e = entities.get(c.getSimpleName());
		if (e != null) {
			for (Class<?> i : e.interfaces) {
				if (c.isAssignableFrom(i))
					return e;
			}
		}
		return null;
	}

	public Entity entityByName(String name) {
		if (name.startsWith(TABLE_PREFIX))
			name = name.substring(TABLE_PREFIX.length());
		if (name.indexOf('.') >= 0)
			name = name.substring(name.lastIndexOf('.') + 1);
		return entities.get(name);
	}

	/** The tables whose objects are instances of the type (its own and those of its sub-entities). */
	public synchronized List<Entity> tablesOf(Class<?> type) {
		List<Entity> r = tablesOf.get(type);
		if (r == null) {
			r = new ArrayList<Entity>();
			Entity own = entityOfType(type);
			if (own != null)
				r.add(own);
			for (Entity e : entities.values()) {
				if (e != own) {
					for (Class<?> i : e.interfaces) {
						if (type.isAssignableFrom(i)) {
							r.add(e);
							break;
						}
					}
				}
			}
			tablesOf.put(type, r);
		}
		return r;
	}
}
