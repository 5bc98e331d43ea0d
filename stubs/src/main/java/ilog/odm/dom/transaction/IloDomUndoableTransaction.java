// Stand-in for the host platform's undoable transaction (ilog.odm.dom.transaction); only the type is used.
package ilog.odm.dom.transaction;

public interface IloDomUndoableTransaction extends IloDomTransaction {
}
