// Stand-in for the model-language engine (ilog.opl); only what this project calls.
package ilog.opl;

import java.util.ArrayList;
import java.util.List;

public class IloOplTupleSchemaDefinition {
	private final String name;
	final List<IloOplElementDefinition> fields = new ArrayList<IloOplElementDefinition>();

	IloOplTupleSchemaDefinition(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return fields.size();
	}

	public IloOplElementDefinition getComponent(int index) {
		return fields.get(index);
	}

	/** A field is a key when declared "key"; a tuple without key fields is keyed by all of them. */
	public boolean isKey(IloOplElementDefinition field) {
		for (IloOplElementDefinition f : fields)
			if (f.key)
				return field.key;
		return fields.contains(field);
	}
}
