/*
 * Anything cached in OdmAppResources under the key it returns.
 */
package com.ibm.optx.shared.utils.odm;

public interface OdmAppResource
{
	String getResourceKey();
}
