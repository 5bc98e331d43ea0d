// Stand-in for the model-data binding library (ilog.oplodm.mapping); only what this project calls.
package ilog.oplodm.mapping;

import ilog.concert.IloException;
import ilog.opl.IloOplElementDefinition;
import ilog.opl.IloOplElementDefinitionType.Type;
import ilog.opl.IloOplTupleSchemaDefinition;

public class IloOplUtils {
	/** Visited by the kind of a declaration. */
	public interface OplElementTypeVisitor {
		void visitInt(IloOplElementDefinition def, Object arg) throws IloException;
		void visitIntMap(IloOplElementDefinition def, Object arg) throws IloException;
		void visitIntSet(IloOplElementDefinition def, Object arg) throws IloException;
		void visitIntSetMap(IloOplElementDefinition def, Object arg) throws IloException;
		void visitNum(IloOplElementDefinition def, Object arg) throws IloException;
		void visitNumMap(IloOplElementDefinition def, Object arg) throws IloException;
		void visitNumSet(IloOplElementDefinition def, Object arg) throws IloException;
		void visitNumSetMap(IloOplElementDefinition def, Object arg) throws IloException;
		void visitString(IloOplElementDefinition def, Object arg) throws IloException;
		void visitStringMap(IloOplElementDefinition def, Object arg) throws IloException;
		void visitStringSet(IloOplElementDefinition def, Object arg) throws IloException;
		void visitStringSetMap(IloOplElementDefinition def, Object arg) throws IloException;
		void visitTuple(IloOplElementDefinition def, Object arg) throws IloException;
		void visitTupleMap(IloOplElementDefinition def, Object arg) throws IloException;
		void visitTupleSet(IloOplElementDefinition def, Object arg) throws IloException;
		void visitTupleSetMap(IloOplElementDefinition def, Object arg) throws IloException;
		void visitIntRange(IloOplElementDefinition def, Object arg) throws IloException;
	}

	public static void accept(IloOplElementDefinition def, Object arg, OplElementTypeVisitor v) throws IloException {
		Type type = def.getElementDefinitionType();
		if (type == Type.RANGE) {
			v.visitIntRange(def, arg);
			return;
		}
		boolean map = type == Type.ARRAY;
		IloOplElementDefinition item = map ? def.getItem() : def;
		boolean set = item.getElementDefinitionType() == Type.SET;
		Type leaf = set ? item.getLeaf().getElementDefinitionType() : item.getElementDefinitionType();
		switch (leaf) {
		case FLOAT:
			if (set) { if (map) v.visitNumSetMap(def, arg); else v.visitNumSet(def, arg); }
			else { if (map) v.visitNumMap(def, arg); else v.visitNum(def, arg); }
			break;
		case STRING:
			if (set) { if (map) v.visitStringSetMap(def, arg); else v.visitStringSet(def, arg); }
			else { if (map) v.visitStringMap(def, arg); else v.visitString(def, arg); }
			break;
		case TUPLE:
			if (set) { if (map) v.visitTupleSetMap(def, arg); else v.visitTupleSet(def, arg); }
			else { if (map) v.visitTupleMap(def, arg); else v.visitTuple(def, arg); }
			break;
		default:
			if (set) { if (map) v.visitIntSetMap(def, arg); else v.visitIntSet(def, arg); }
			else { if (map) v.visitIntMap(def, arg); else v.visitInt(def, arg); }
		}
	}

	public static int getTupleFieldIndex(IloOplTupleSchemaDefinition schema, String field) throws IloException {
		for (int i = 0; i < schema.getSize(); i++)
			if (schema.getComponent(i).getName().equals(field))
				return i;
		throw new IloException("no field " + field + " in tuple " + schema.getName());
	}

	public static IloOplElementDefinition getTupleFieldDefinition(IloOplTupleSchemaDefinition schema, String field) throws IloException {
		return schema.getComponent(getTupleFieldIndex(schema, field));
	}

	public static void assertTrue(boolean condition) {
		if (!condition)
			throw new IllegalStateException("assertion failed");
	}
}
