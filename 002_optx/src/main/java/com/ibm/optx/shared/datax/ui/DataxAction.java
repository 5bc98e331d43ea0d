/*
 * Base Swing action for DataX that registers the DataX message bundle the first time any instance
 * is built; firing it does nothing.
 */
package com.ibm.optx.shared.datax.ui;

import com.ibm.optx.shared.utils.MessageHandler;
import com.ibm.optx.shared.utils.action.AbstractAction;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class DataxAction  extends AbstractAction {
    
	// avoid duplicate initialization of message catalog
	private static boolean msgsInited = false;

    private static final long serialVersionUID = 1L;
    
    protected DataxAction( String aMsg) {
        // initMsgs runs as an argument to super, so the bundle is added before the superclass
        // constructor runs.
        super( initMsgs( aMsg), aMsg, null, null);
    }

    protected DataxAction( String aMsg, String aName, Icon icon16, Icon icon24) {
        super( initMsgs( aMsg), aName, icon16, icon24);
    }

    // static helper to allow first parameter to call superclass
    private static String initMsgs( String aMsg) {
		if (!msgsInited) {
			msgsInited = true;
			MessageHandler.addMessageBundle("optx_shared_datax_msg");
		}
		return aMsg;
    }
    
    @Override
    public void actionPerformed(ActionEvent arg0) {
        // do nothing
    }
}
