/*
 * Holds one replaceable shared instance, created eagerly at class load and swapped only through
 * setInstance.
 */
package com.ibm.optx.cps.utils;

public class PSchedNames
{
	private static PSchedNames _pschedNames = new  PSchedNames();
	private PSchedNames()
	{
	}
	public static void setInstance(PSchedNames instance)
	{
		_pschedNames = instance ;
	}
	public static PSchedNames getInstance()
	{
		return _pschedNames ;
	}

}
