// Stand-in for the model-language engine (ilog.opl); only what this project calls.
package ilog.opl;

import ilog.concert.cppimpl.IloDataCollection;
import ilog.opl_core.cppimpl.IloTuple;
import ilog.opl_core.cppimpl.SWIGTYPE_p_IloAbstractMapI;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives the data of one element after the other (startElement ... endElement) and stores each,
 * typed by its declaration, into the model: items are added to the innermost open set, tuple or
 * indexed array, or become the element's value.
 */
public class IloOplDataHandler {
	private final IloOplModel model;
	private String elementName;
	private final List<Frame> frames = new ArrayList<Frame>();

	/** An open value: a set or array (list), a tuple (named fields) or an indexed array (map). */
	private static class Frame {
		final List<Object> list = new ArrayList<Object>();
		final Map<Object, Object> map = new LinkedHashMap<Object, Object>();
		final LinkedHashMap<String, Object> fields = new LinkedHashMap<String, Object>();
		final char kind; // 'e' element, 's' set or array, 't' tuple, 'k' tuple index, 'm' indexed array
		String itemName;
		Object pendingIndex;
		Object value;

		Frame(char kind) {
			this.kind = kind;
		}

		Object result() {
			return kind == 'e' ? value : kind == 's' ? list : kind == 'm' ? map : fields;
		}
	}

	/**
	 * Both arguments are ignored here, unlike the engine's own class, whose constructor of this
	 * form wraps the native handler at cPtr; in this stub the model stays null, so endElement,
	 * getElement, executePrepare and invoke throw a NullPointerException unless a subclass
	 * overrides them.
	 */
	public IloOplDataHandler(long cPtr, boolean ownMemory) {
		this.model = null;
	}

	IloOplDataHandler(IloOplModel model) {
		this.model = model;
	}

	private Frame top() {
		return frames.get(frames.size() - 1);
	}

	private Frame pop() {
		return frames.remove(frames.size() - 1);
	}

	private void add(Object item) {
		Frame f = top();
		switch (f.kind) {
		case 'e':
			f.value = item;
			break;
		case 's':
			f.list.add(item);
			break;
		case 'm':
			Object old = f.map.get(f.pendingIndex);
			if (old instanceof Map && item instanceof Map)
				((Map) old).putAll((Map) item);
			else
				f.map.put(f.pendingIndex, item);
			break;
		default:
			f.fields.put(f.itemName != null ? f.itemName : String.valueOf(f.fields.size()), item);
			f.itemName = null;
		}
	}

	public void startElement(String name) {
		elementName = name;
		frames.clear();
		frames.add(new Frame('e'));
	}

	public void setElement(IloOplElement element) {
		startElement(element.getName());
	}

	public void endElement() {
		if (elementName == null || frames.isEmpty())
			return;
		IloOplElementDefinition def = model.getModelDefinition().getElementDefinition(elementName);
		if (def == null)
			throw new IllegalStateException("no element " + elementName + " in model " + model.getName());
		model.values.put(elementName, convert(def, frames.get(0).value));
		elementName = null;
		frames.clear();
	}

	public IloOplElement getElement(String name) {
		return model.getElement(name);
	}

	public void startSet() {
		frames.add(new Frame('s'));
	}

	public void endSet() {
		add(pop().result());
	}

	public void startArray() {
		frames.add(new Frame('s'));
	}

	public void endArray() {
		add(pop().result());
	}

	public void startIndexedArray() {
		frames.add(new Frame('m'));
	}

	public void endIndexedArray() {
		add(pop().result());
	}

	public void startTuple() {
		frames.add(new Frame('t'));
	}

	public void endTuple() {
		add(pop().result());
	}

	public void startNamedTuple() {
		frames.add(new Frame('t'));
	}

	public void endNamedTuple() {
		add(pop().result());
	}

	public void startItemTupleIndex() {
		frames.add(new Frame('k'));
	}

	public void endItemTupleIndex() {
		Object key = pop().result();
		top().pendingIndex = key;
	}

	public void setItemName(String name) {
		top().itemName = name;
	}

	public void addIntItem(int item) {
		add(item);
	}

	public void addNumItem(double item) {
		add(item);
	}

	public void addStringItem(String item) {
		add(item);
	}

	public void setItemIntIndex(int index) {
		top().pendingIndex = index;
	}

	public void setItemNumIndex(double index) {
		top().pendingIndex = index;
	}

	public void setItemStringIndex(String index) {
		top().pendingIndex = index;
	}

	/** Script text is not interpreted by this engine: it is kept by the model. */
	public void executePrepare(String script) {
		model.scripts.add(script);
	}

	/** Script methods are not interpreted by this engine: the call is kept by the model. */
	public void invoke(String elementName, String methodName) {
		model.scripts.add(elementName + "." + methodName + "()");
	}

	/** Types a received value by its declaration. */
	Object convert(IloOplElementDefinition def, Object value) {
		if (value == null)
			return null;
		switch (def.getElementDefinitionType()) {
		case INTEGER:
		case BOOLEAN:
			return ((Number) value).intValue();
		case FLOAT:
			return ((Number) value).doubleValue();
		case STRING:
			return value;
		case TUPLE:
			return tuple(def.getTupleSchema(), value);
		case SET:
		case RANGE:
			List<Object> items = new ArrayList<Object>();
			for (Object o : (List<?>) value)
				items.add(convert(def.getLeaf(), o));
			return new IloDataCollection(items);
		default:
			List<Object> indexers = new ArrayList<Object>();
			for (IloOplElementDefinition indexer : def.indexers)
				indexers.add(indexer == null ? null : model.values.get(indexer.getName()));
			SWIGTYPE_p_IloAbstractMapI map = newMap(def.getItem(), indexers);
			flatten(def, map, new ArrayList<Object>(), value);
			return map;
		}
	}

	private IloTuple tuple(IloOplTupleSchemaDefinition schema, Object value) {
		Map<String, Object> fields = (Map<String, Object>) value;
		String[] names = new String[schema.getSize()];
		Object[] values = new Object[names.length];
		for (int i = 0; i < names.length; i++) {
			IloOplElementDefinition field = schema.getComponent(i);
			names[i] = field.getName();
			Object v = fields.containsKey(names[i]) ? fields.get(names[i]) : fields.get(String.valueOf(i));
			values[i] = convert(field, v);
		}
		return new IloTuple(names, values);
	}

	private void flatten(IloOplElementDefinition def, SWIGTYPE_p_IloAbstractMapI map, List<Object> key, Object value) {
		if (key.size() == def.indexers.size()) {
			map.put(key.toArray(), convert(def.getItem(), value));
			return;
		}
		IloOplElementDefinition indexer = def.indexers.get(key.size());
		for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
			List<Object> k = new ArrayList<Object>(key);
			Object index = e.getKey();
			if (index instanceof Map && indexer != null)
				index = convert(indexer.getLeaf(), index);
			k.add(index);
			flatten(def, map, k, e.getValue());
		}
	}

	private static SWIGTYPE_p_IloAbstractMapI newMap(IloOplElementDefinition item, List<?> indexers) {
		IloOplElementDefinitionType.Type type = item.getElementDefinitionType();
		IloOplElementDefinitionType.Type leaf = type == IloOplElementDefinitionType.Type.SET ? item.getLeaf().getElementDefinitionType() : null;
		switch (type) {
		case INTEGER:
		case BOOLEAN:
			return new ilog.opl_core.cppimpl.IloIntMap(indexers);
		case FLOAT:
			return new ilog.opl_core.cppimpl.IloNumMap(indexers);
		case STRING:
			return new ilog.opl_core.cppimpl.IloSymbolMap(indexers);
		case TUPLE:
			return new ilog.opl_core.cppimpl.IloTupleMap(indexers);
		default:
			switch (leaf) {
			case FLOAT:
				return new ilog.opl_core.cppimpl.IloNumSetMap(indexers);
			case STRING:
				return new ilog.opl_core.cppimpl.IloSymbolSetMap(indexers);
			case TUPLE:
				return new ilog.opl_core.cppimpl.IloTupleSetMap(indexers);
			default:
				return new ilog.opl_core.cppimpl.IloIntSetMap(indexers);
			}
		}
	}
}
