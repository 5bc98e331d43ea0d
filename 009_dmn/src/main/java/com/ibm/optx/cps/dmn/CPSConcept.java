/*
 * Root cps concept. Its @Override getCollector only compiles if a super-interface declares
 * getCollector with a return type that CpsCollector is compatible with.
 */
package com.ibm.optx.cps.dmn;

public interface CPSConcept extends DomainSpecificConcept {
	
	@Override
	CpsCollector getCollector();

}
