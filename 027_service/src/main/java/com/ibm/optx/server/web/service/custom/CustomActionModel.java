/*
 * Read-only contract for one custom action: its id, display text, invoke URL and insert position.
 */
package com.ibm.optx.server.web.service.custom;

public interface CustomActionModel {
	
    String getActionId();

    String getActionName();  
 
    String getActionDescription();

    String getInvokeUrl();

    int getInsertIndex();


}
