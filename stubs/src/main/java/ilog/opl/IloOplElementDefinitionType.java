// Stand-in for the model-language engine (ilog.opl); only what this project calls.
package ilog.opl;

public class IloOplElementDefinitionType {
	public enum Type {
		INTEGER, FLOAT, STRING, BOOLEAN, TUPLE, SET, ARRAY, RANGE
	}
}
