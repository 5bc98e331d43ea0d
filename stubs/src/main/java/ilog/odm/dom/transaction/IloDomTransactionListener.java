// Stand-in for the host platform's transaction listener (ilog.odm.dom.transaction).
package ilog.odm.dom.transaction;

public interface IloDomTransactionListener {
	void transactionCommitted(IloDomModelChangeEvent event);
}
