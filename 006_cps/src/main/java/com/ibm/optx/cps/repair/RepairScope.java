package com.ibm.optx.cps.repair;

/**
 * Interface to identify repair scope
 *
 */
public interface RepairScope  {

}
