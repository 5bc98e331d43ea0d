// Stand-in for the model-language engine (ilog.opl); only what this project calls.
package ilog.opl;

/**
 * A declared element (or tuple field, set item, array item) of a model. asArray/asSet/asTuple give
 * this same definition, which answers the array, set and tuple questions.
 */
public class IloOplElementDefinition {
	private final String name;
	private final IloOplElementDefinitionType.Type type;
	/** item of a set or an array */
	IloOplElementDefinition item;
	/** indexer sets of an array */
	final java.util.List<IloOplElementDefinition> indexers = new java.util.ArrayList<IloOplElementDefinition>();
	/** schema of a tuple */
	IloOplTupleSchemaDefinition tupleSchema;
	boolean external;
	/** The text after "=" of an internal element, null for none. */
	String initializer;
	boolean key;

	IloOplElementDefinition(String name, IloOplElementDefinitionType.Type type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public IloOplElementDefinitionType.Type getElementDefinitionType() {
		return type;
	}

	public IloOplElementDefinition asArray() {
		return this;
	}

	public IloOplElementDefinition asSet() {
		return this;
	}

	public IloOplElementDefinition asTuple() {
		return this;
	}

	/** The item type of a set. */
	public IloOplElementDefinition getLeaf() {
		return item;
	}

	/** The item type of an array. */
	public IloOplElementDefinition getItem() {
		return item;
	}

	public IloOplElementDefinition getIndexer(int index) {
		return indexers.get(index);
	}

	public IloOplTupleSchemaDefinition getTupleSchema() {
		return tupleSchema;
	}

	/** Declared with "= ...": the data comes from a data source. */
	public boolean isExternalData() {
		return external;
	}

	/** Declared without "= ...": the model computes it. */
	public boolean isInternalData() {
		return !external;
	}

	public String toString() {
		return name + ":" + type;
	}
}
