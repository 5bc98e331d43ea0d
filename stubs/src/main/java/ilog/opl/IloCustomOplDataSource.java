// Stand-in for the model-language engine (ilog.opl); only what this project calls.
package ilog.opl;

/** A data source written in Java: customRead passes the data to the model through getDataHandler(). */
public abstract class IloCustomOplDataSource extends IloOplDataSource {
	private final IloOplFactory factory;
	private IloOplDataHandler dataHandler;

	public IloCustomOplDataSource(IloOplFactory factory) {
		this.factory = factory;
	}

	public abstract void customRead();

	public IloOplDataHandler getDataHandler() {
		return dataHandler;
	}

	void read(IloOplModel model) {
		dataHandler = new IloOplDataHandler(model);
		try {
			customRead();
		} finally {
			dataHandler = null;
		}
	}
}
