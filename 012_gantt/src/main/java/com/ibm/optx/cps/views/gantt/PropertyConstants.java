package com.ibm.optx.cps.views.gantt;

/**
 * Extends the property definitions for cps
 */
public interface PropertyConstants extends
		ilog.odm.studio.views.gantt.model.PropertyConstants
{
	/** Namespace for properties specific to cps */
    public final static String PSCHED_NAMESPACE = "com.ibm.optx.cps";
    
    /** Property for collecting all cps properties together */
    public final static String PSCHED_PROPERTY_SCOPE = PSCHED_NAMESPACE + ":scope";
    
    /** Property for object identifier */
    public final static String PROPERTY_ID = PSCHED_NAMESPACE + ":id";
    
    /** Property to identify required resources */
    public final static String PROPERTY_RESOURCES = PSCHED_NAMESPACE + ":resources";
    
    /** Property to contain the completion percentage */
    public final static String PROPERTY_COMPLETION = PSCHED_NAMESPACE + ":completion";
    
    /** Property to contain the description of the object */
    public final static String PROPERTY_DESCRIPTION = PSCHED_NAMESPACE + ":description";
    
    /** Property to contain the duration of an activity */
    public final static String PROPERTY_DURATION = PSCHED_NAMESPACE + ":duration";
    
    /** Property containing the constraint type of a constraint */
    public final static String PROPERTY_CONSTRAINT_TYPE = PSCHED_NAMESPACE + ":constrainttype";
    
    /** Property containing the relative delay of a constraint */
    public final static String PROPERTY_CONSTRAINT_RELATIVE_DELAY = PSCHED_NAMESPACE + ":relativedelay";
    
    /** Property containing the absolute delay of a constraint */
    public final static String PROPERTY_CONSTRAINT_ABSOLUTE_DELAY = PSCHED_NAMESPACE + ":absolutedelay";
    
    /** Property containing the status of the object */
    public final static String PROPERTY_STATUS = PSCHED_NAMESPACE + ":status";
    
    /** Property used to identify differences */
    public final static String PROPERTY_DIFFERENCE = PSCHED_NAMESPACE + ":difference";
    

	/** Values that can be used with the PROPERTY_DIFFERENCE property */
	public final static String PROPERTY_DIFFERENCE_VALUE_NEW = "NEW";
    /**
     * The difference value marks an object as changed compared with another state; NEW and DELETED
     * mark objects present in only one of them.
     */
    public final static String PROPERTY_DIFFERENCE_VALUE_MODIFIED = "MODIFIED";
    public final static String PROPERTY_DIFFERENCE_VALUE_DELETED = "DELETED";
    
	/** Property containing the failed task type */
    public final static String PROPERTY_TASK_TYPE = "tasktype"; 
}
