/*
 * Declares a resource concept with effective and expiration dates, a description and an active
 * flag. The isSetActive and unsetActive pair tells an absent flag apart from a stored false.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface AbstractPoolResourceTaskIncompatibility extends ResourceConcept {

	Date getExpirationDate();
	
	void setExpirationDate(Date date);
	
	Date getEffectiveDate();
	
	void setEffectiveDate(Date date);
	
	String getDescription();
	
	void setDescription(String string);
	
	boolean isSetActive();
	
	void unsetActive();
	
	boolean	isActive();
	
	void setActive(boolean b);
	
	CpsCollector getCollector();

}
