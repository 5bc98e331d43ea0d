package com.ibm.optx.pps.dmn;

/** KPI Goal Persistence in PPS domain.
 *
 */
public interface GoalPersistence extends CrossDomainsConcept, com.ibm.optx.kpi.dmn.GoalPersistence {

	
  /** Returns the task for which the goal applies to. 
   */	
  String getTask();
	
	
  /** Sets the task for which the goal applies to. 
   */		
  
  public void setTask(java.lang.String value) ;

	
  /** Returns the value of this object. 
   */	
  double getValue();
	
	
  /** Sets the value of this object. 
   */		
  
  public void setValue(double value) ;
	
  /** Un-Sets the value of this object. 
   */			
  
  public void unsetValue();
	
  /** Returns true if the value is set, false if not. 
   */					
  
  public boolean isSetValue();

	
  /** Returns true if the goal is active, false if not.   
   */	
  boolean isActive();
	
	
  /** Sets whether the goal is active. 
   */		
  
  public void setActive(boolean value) ;
	
  /** Un-Sets whether the goal is active. 
   */			
  
  public void unsetActive();
	
  /** Returns true if the active attribute is set, false if not. 
   */					
  
  public boolean isSetActive();

	
  /** Returns the goal to which this object applies. 
   */	
  String getGoal();
	
	
  /** Sets the goal to which this object applies. 
   */		
  
  public void setGoal(java.lang.String value) ;

	
  /** Returns the weight  of this object.   
   */	
  double getWeight();
	
	
  /** Sets the weight of this object. 
   */		
  
  public void setWeight(double value) ;
	
  /** Un-Sets the weight of this object. 
   */			
  
  public void unsetWeight();
	
  /** Returns true if the weight has been set. 
   */					
  
  public boolean isSetWeight();

	
  /**
   * Returns the PPS collector. Value, weight and active are primitives, each with isSet and unset,
   * so false or 0 alone does not show whether a field was supplied.
   */
  PpsCollector getCollector();
}
