package com.ibm.optx.server.web.core.xml.view.model;

/**
 * ArrayView1D models 1d-array-view
 * 
 */
public interface ArrayView1D extends ViewNode {

}
