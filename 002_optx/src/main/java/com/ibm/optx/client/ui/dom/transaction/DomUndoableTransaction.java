package com.ibm.optx.client.ui.dom.transaction;

import ilog.odm.dom.transaction.IloDomUndoableTransaction;

/**
 * Description of the parameters of an undoable transaction on the DOM.
 * 
 */
public abstract class DomUndoableTransaction extends MessageHolder implements IloDomUndoableTransaction {

}
