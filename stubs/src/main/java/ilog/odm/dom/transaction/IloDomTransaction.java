// Stand-in for the host platform's data object model transaction (ilog.odm.dom.transaction): the work run by a model manager.
package ilog.odm.dom.transaction;

public interface IloDomTransaction {
	void run();
}
