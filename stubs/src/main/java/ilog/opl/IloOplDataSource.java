// Stand-in for the model-language engine (ilog.opl); only what this project calls.
package ilog.opl;

/** A source of external data for a model, read when the model is generated. */
public abstract class IloOplDataSource {
	abstract void read(IloOplModel model);

	public void end() {
	}
}
