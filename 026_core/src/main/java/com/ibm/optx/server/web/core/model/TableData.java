package com.ibm.optx.server.web.core.model;

/**
 * this interface is to maker the table data, wrapper other table data
 * 
 */
public interface TableData {

}
