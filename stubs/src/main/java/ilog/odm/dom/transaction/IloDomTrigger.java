// Stand-in for the host platform's transaction trigger (ilog.odm.dom.transaction): work run before a transaction commits.
package ilog.odm.dom.transaction;

public interface IloDomTrigger {
	void run();
}
