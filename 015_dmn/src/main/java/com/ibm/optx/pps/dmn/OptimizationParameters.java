package com.ibm.optx.pps.dmn;

/** Optimization Parameter object for DM configuration. 
 *
 */
public interface OptimizationParameters extends Parameters {

  
  /** Returns the Plan Horizon End Date.
   */	
  java.sql.Date getPlanEnd();
	
	
  /** Sets the Plan horizon end date.
   */		
  
  public void setPlanEnd(java.sql.Date value) ;

	
  /** Returns the time limit that the plan has baed upon this paramset. 
   */	
  int getPlanTimeLimit();
	
	
  /** Sets the time limit for the plan. 
   */		
  
  public void setPlanTimeLimit(int value) ;
	
  /** Un-Sets the time limit for the plan. 
   */			
  
  public void unsetPlanTimeLimit();
	
  /** Is the time limit for the plan set? 
   */					
  
  public boolean isSetPlanTimeLimit();

	
  /** Returns the Scheduling Horizon Start Date. 
   */	
  java.sql.Date getSchedulingStart();
	
	
  /** Sets the scheduling time horizon start date. 
   */		
  
  public void setSchedulingStart(java.sql.Date value) ;

	
  /** Returns the Scheduling Horizon End Date. 
   */	
  java.sql.Date getSchedulingEnd();
	
	
  /** Sets the scheduling time horizon end date. 
   */		
  
  public void setSchedulingEnd(java.sql.Date value) ;

	
  /** Returns the Frozen Horizon End Date. 
   */	
  java.sql.Date getFrozenHorizonEnd();
	
	
  /** The frozen horizon end date. 
   */		
  
  public void setFrozenHorizonEnd(java.sql.Date value) ;

	
  /** Returns the time limit that the scheduling has baed upon this paramset. 
   */	
  int getSchedulingTimeLimit();
	
	
  /** Sets the time limit for the scheduling. 
   */		
  
  public void setSchedulingTimeLimit(int value) ;
	
  /** Un-Sets the time limit for the scheduling. 
   */			
  
  public void unsetSchedulingTimeLimit();
	
  /** Is the time limit for the scheduling set? 
   */					
  
  public boolean isSetSchedulingTimeLimit();

	
  /** Returns the Plan Horizon Start Date.   
   */	
  java.sql.Date getPlanStart();
	
	
  /** Sets the Plan horizon start date.
   */		
  
  public void setPlanStart(java.sql.Date value) ;

	
  /**
   * Returns the PPS collector. Both time limits are primitive ints with isSet flags, so 0 does not
   * mean "no limit" unless the code that reads them treats it so. The plan, scheduling and frozen
   * horizon dates have independent setters with no ordering check.
   */
  PpsCollector getCollector();
}
