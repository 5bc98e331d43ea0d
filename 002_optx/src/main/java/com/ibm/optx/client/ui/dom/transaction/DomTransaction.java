package com.ibm.optx.client.ui.dom.transaction;

/**
 * Description of the parameters of a transaction on the DOM.
 * 
 */
public abstract class DomTransaction extends MessageHolder {
}
