package com.ibm.optx.kpi.dmn;

/**
 * A goal entry with an active flag, a task, a value, a weight and a goal; active, value and weight
 * can be unset and then report their default, while task and goal offer no unset or isSet check.
 */
public interface GoalPersistence extends CrossDomainsConcept {
	
	/** Get the value of the active Boolean property. If the value is not set,returns the default value for the property.
	 * @return A primitive boolean.
	 */
	public boolean isActive();
	
	/** Sets the value of the active Boolean property. 
	 * @param pBoolean the new value of the active Boolean property.
	 */		    
	public void setActive(boolean pBoolean);
	
	/** Unsets the value of the active Boolean property. 
	 */		    
	public void unsetActive();
	
	/** Checks if the active Boolean property is set or not 
	 * @return true if the active Boolean property is set
	 */		    
	public boolean isSetActive();
		
	/** Gets the value of the task String property. If the value is not set,returns the default value for the property.
	 * @return A String object.
	 */
	public String getTask();
	
	/** Sets the value of the task String property. 
	 * @param pString the new value of the task String property.
	 */		    
	public void setTask(String pString);
		
	/** Get the value of the value double property. If the value is not set,returns the default value for the property.
	 * @return A primitive double.
	 */
	public double getValue();
	
	/** Sets the value of the value double property. 
	 * @param pDouble the new value of the value double property.
	 */		    
	public void setValue(double pDouble);
	
	/** Unsets the value of the value double property. 
	 */		    
	public void unsetValue();
	
	/** Checks if the value double property is set or not 
	 * @return true if the value double property is set
	 */		    
	public boolean isSetValue();
		
	/** Get the value of the weight double property. If the value is not set,returns the default value for the property.
	 * @return A primitive double.
	 */
	public double getWeight();
	
	/** Sets the value of the weight double property. 
	 * @param pDouble the new value of the weight double property.
	 */		    
	public void setWeight(double pDouble);
	
	/** Unsets the value of the weight double property. 
	 */		    
	public void unsetWeight();
	
	/** Checks if the weight double property is set or not 
	 * @return true if the weight double property is set
	 */		    
	public boolean isSetWeight();
		
	/** Get the value of the goal String property. If the value is not set,returns the default value for the property.
	 * @return A String object.
	 */
	public String getGoal();
	
	/** Sets the value of the goal String property. 
	 * @param pString the new value of the goal String property.
	 */		    
	public void setGoal(String pString);
	
	
	/** Returns the owner collector of this Concept.
	 * @return A KpiCollector.
	 */
	@Override
	public KpiCollector getCollector();

}
