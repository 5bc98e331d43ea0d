// Stand-in for the host platform's undo/redo transaction (ilog.odm.dom.ui.edit); only what this project calls.
package ilog.odm.dom.ui.edit;

import ilog.odm.dom.transaction.IloDomTransaction;

/** Replays (undo) or replays again (redo) an earlier transaction. */
public abstract class IloDomEditUndoRedoTransaction implements IloDomTransaction {
	private final IloDomTransaction originalTransaction;
	private final boolean undo;

	protected IloDomEditUndoRedoTransaction(IloDomTransaction originalTransaction, boolean undo) {
		this.originalTransaction = originalTransaction;
		this.undo = undo;
	}

	public IloDomTransaction getOriginalTransaction() { return originalTransaction; }

	public boolean isUndo() { return undo; }
}
