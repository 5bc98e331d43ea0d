// Stand-in for the modelling library's variable type (ilog.concert); only what this project calls.
package ilog.concert;

public final class IloNumVarType {
	public static final IloNumVarType Float = new IloNumVarType("Float");
	public static final IloNumVarType Int = new IloNumVarType("Int");
	public static final IloNumVarType Bool = new IloNumVarType("Bool");

	private final String name;

	private IloNumVarType(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
