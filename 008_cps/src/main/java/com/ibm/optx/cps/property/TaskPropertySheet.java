/*
 * Builds and shows a property inspector for the current selection in a scheduling model: tasks
 * with their scheduled and actual times, individual resource assignments, individuals and finite
 * capacity resources. createContainer must run first, because it creates the PropertyInspector
 * either inside a separate frame kept in propertyInspectorDialog or as an embedded component
 * returned to the caller. load then stores the model and picks at most one object of each
 * supported kind from the selection. It adds all rows between startAddingProperties and
 * endAddingProperties and then refreshes the UI. show and isVisible act on whichever container was
 * created, and two inner helpers supply pool choices and task type name conversion.
 */
package com.ibm.optx.cps.property;

import com.ibm.optx.client.ui.property.DomReferencePropertyDetail;
import com.ibm.optx.client.ui.property.DomTransactionHandler;
import com.ibm.optx.client.ui.property.PropertyFormatter;
import com.ibm.optx.client.ui.property.PropertyInspector;
import com.ibm.optx.client.ui.view.ActionUtils;
import com.ibm.optx.client.ui.view.BaseView;
import com.ibm.optx.cps.dmn.ActualTaskTime;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.FCResourceRequest;
import com.ibm.optx.cps.dmn.FiniteCapacityResource;
import com.ibm.optx.cps.dmn.IndividualResource;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.ModulesSynchronization;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.PoolResourceRequest;
import com.ibm.optx.cps.dmn.PreassignedTime;
import com.ibm.optx.cps.dmn.Project;
import com.ibm.optx.cps.dmn.Resource;
import com.ibm.optx.cps.dmn.ResourceSkill;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.Skill;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.TaskModuleSynchronization;
import com.ibm.optx.cps.dmn.TaskType;
import com.ibm.optx.cps.dmn.TasksSynchronization;
import com.ibm.optx.cps.dmn.config.Concept;
import com.ibm.optx.cps.model.utils.Individual;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.shared.utils.Duration;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.dom.IloDomEntityClass;
import ilog.odm.dom.IloDomEntityFeature;
import ilog.odm.dom.IloDomObject;
import ilog.ui.IloComponentService;
import ilog.views.gantt.action.IlvAction;
import ilog.views.util.swing.IlvSwingUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Implementation of a property sheet for Tasks.
 */
public class TaskPropertySheet implements PropertySheet {
    
    private static final String STR_PROPERTY_SHEET_ACTIVITY_DIALOG_TITLE  = "com.ibm.optx.cps.property.sheet.dialog.title";
    private static final String STR_PROPERTY_SHEET_ACTIVITY_CLOSE_LABEL = "com.ibm.optx.cps.property.sheet.close.label";

    /**
     * Every informational trace in this class goes through this logger at logLevel (FINE), while
     * caught exceptions are logged at SEVERE.
     */
    private static final Logger logger = Logger.getLogger(TaskPropertySheet.class.getName());
    private static final Level logLevel = Level.FINE;
    
    /**
     * Used both to build the inspector and to create the close button, so it must be usable before
     * createContainer runs.
     */
    private final IloComponentService componentService;
    /**
     * Fixed at construction; it decides which branch createContainer takes and so whether
     * propertyInspectorDialog is ever set.
     */
    private final boolean floatingPropertyInspector;
    
    /**
     * Non-null only in floating mode. show and isVisible check it first, so once it is set the
     * embedded component is never toggled directly.
     */
    private Window propertyInspectorDialog;
    /**
     * Assigned only by createContainer. load and show(true) dereference it without a check, so
     * createContainer must have been called first.
     */
    private PropertyInspector propertyInspector;
    /**
     * Replaced on every load call. TaskTypePropertyFormatter reads it through getModel, so task
     * type conversion uses the model of the most recent load.
     */
    private CpsCollector pschedModel;

    
    /**
     * Constructor for the property sheet.
     * @param componentService the component service.
     * @param floatingPropertyInspector whether the inspector is shown in a separate window.
     */
    public TaskPropertySheet(final IloComponentService componentService, boolean floatingPropertyInspector) {
        super();
        this.componentService = componentService;
        this.floatingPropertyInspector = floatingPropertyInspector;
        
        // Registers the bundle that holds the dialog title and close label keys, so the localized
        // text is available before createContainer looks those keys up.
        MessageHandler.addMessageBundle("com.ibm.optx.cps.property.messages");
    }
    
    @Override
    public JComponent createContainer(final DomTransactionHandler transactionHandler) {
        // In floating mode the method returns null, so the caller has nothing to embed and the
        // inspector appears only through show(true).
        if (floatingPropertyInspector) {
            // The property inspector can be displayed as an dialog
            int options = 3;
            
            // Create a property inspector
            propertyInspector = new PropertyInspector(componentService, transactionHandler, options) {
                @Override
                protected PropertyFormatter setDefaultPropertyFormatter(String propertyName,
                        Class<?> type, PropertyFormatter formatter) {
                    // Only fills a gap: a formatter the caller already supplied, or a type that is
                    // not a TaskType, falls through to the inherited behaviour. Task type
                    // properties are then edited by long name through TaskTypePropertyFormatter.
                    if (formatter == null && type != null && TaskType.class.isAssignableFrom(type)) {
                        formatter = new TaskTypePropertyFormatter();
                        logger.log(logLevel, "Adding a default property formatter for TaskType " +  propertyName);
                        return formatter;
                    }
                    return super.setDefaultPropertyFormatter(propertyName, type, formatter);
                }
            };
            propertyInspector.getComponent().setVisible(true);
            
            JFrame dialog = ActionUtils.createFrame(MessageHandler.getLocalizedText(STR_PROPERTY_SHEET_ACTIVITY_DIALOG_TITLE));
            // HIDE_ON_CLOSE keeps the frame alive, so the same window and inspector are reused on
            // the next show(true) instead of being rebuilt.
            dialog.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
            dialog.getContentPane().add(propertyInspector.getComponent(), BorderLayout.CENTER);
            
            // Add a close button
            AbstractButton close = componentService.createBarButton(false);
            // The close action only hides the frame, matching the window close behaviour, so the
            // inspector state survives until the next load.
            close.setAction(new IlvAction(MessageHandler.getLocalizedText(STR_PROPERTY_SHEET_ACTIVITY_CLOSE_LABEL)){
                private static final long serialVersionUID = -1955795630651701236L;
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Hide the floating window
                    if (propertyInspectorDialog != null) {
                        propertyInspectorDialog.setVisible(false);
                    }
                }
            });
            JPanel buttonPanel = ActionUtils.createButtonPanel(0);
            buttonPanel.add(close);
            dialog.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
            // Packing here sizes the frame before its first display. Its location stays at the
            // origin until it is shown, which show uses to decide whether to centre it.
            dialog.pack();
            
            // Keep the floating window for later display
            propertyInspectorDialog = dialog;
            
            return null;
        } else {
            // Create the property inspector
            int options = 7;
            
            // Create a property inspector
            propertyInspector = new PropertyInspector(componentService, transactionHandler, options);
            // The embedded component starts hidden and becomes visible only when show(true) is
            // called.
            propertyInspector.getComponent().setVisible(false);
            
            return propertyInspector.getComponent();        	
        }
    }

    @Override
    public boolean isVisible() {
        // A floating dialog takes precedence. Otherwise the embedded component's visibility is
        // reported, and false is returned when nothing has been created yet.
        if (propertyInspectorDialog != null) {
            return propertyInspectorDialog.isVisible();
        }
        if (propertyInspector != null) {
            JComponent component = propertyInspector.getComponent();
            if (component != null) {
                return propertyInspector.getComponent().isVisible();
            }
        }
        return false;
    }
    
    /**
     * Gets the first object of the given class from the collection of objects
     * @param clazz the class to look for
     * @param objects the objects to search
     * @return the first matching object, or null
     */
    private static <T> T getObject(Class<?> clazz, Collection<Object> objects) {
        // Returns the first element whose runtime class is clazz or a subclass, skipping null
        // elements. A null or empty collection yields null. The unchecked cast relies on the
        // caller assigning the result to a type that matches clazz.
        if (objects != null) {
            for (Object object : objects) {
                if (object != null && clazz.isAssignableFrom(object.getClass())) {
                    @SuppressWarnings("unchecked")
					T t = (T) object;
                    return t;
                }
            }
        }
        return null;
    }
    
    /**
     * gets model
     * 
     */
    public CpsCollector getModel(){
    	// Returns the collector from the most recent load, or null before any load.
    	return pschedModel;
    }
    
    /**
     * sets model
     * 
     */
    private void setModel(CpsCollector pschedModel){
    	this.pschedModel=pschedModel;
    }
    
    @Override
    public void load(final String title, final CpsCollector model, final Collection<Object> objects) {
        // Both branches carry on with the same work, so an empty or null selection still clears
        // the sheet through the start and end calls below.
        if ((objects == null) || (objects.size() < 1)) {
            logger.log(logLevel, "Clearing the property sheet");
        } else {
            logger.log(logLevel, "Reloading the property sheet");
        }
         
        setModel(model);
        // Every add call in this method and its helpers must happen between this call and
        // endAddingProperties.
        propertyInspector.startAddingProperties();
		
		// Add specific properties for Task if necessary
        Task task = getObject(Task.class, objects);
        if (task != null) {
            ScheduledTask st = ModelDataAccess.getScheduledTask(task);
            // Scheduled times are added before the task's own properties, so they are added first
            // in the sheet.
            showScheduledTaskProperties(model, st);
        }
		
		// Add specific properties for IndividualResourceAssignment if necessary
        IndividualResourceAssignment assignment = getObject(IndividualResourceAssignment.class, objects);
        if (assignment != null) {
        	// The Individual row shows the assignment's pool as "id / longName", for example pool
        	// id P1 with long name Welders gives "P1 / Welders".
        	propertyInspector.addReadOnlyProperty("Individual", "Individual", String.class, "Assignment", getFullId(assignment.getPool()), null, null);
        	propertyInspector.addReadOnlyProperty("Sequence Index", "Sequence Index", Integer.class, "Assignment", assignment.getIndividualIndex(), null, null);
            propertyInspector.addReadOnlyProperty("Skill", "Skill", String.class, "Assignment", getFullId(assignment.getSkill()), null, null);
        }
		
        // Add specific properties for Task if necessary
        if (task != null) {
        	// The column order lists the basic task fields first and blanks the transition type
        	// slots that should not be shown.
        	String[] order = getTaskColumns(task);
        	// The category is the display name of the concrete Task entity class chosen for this
        	// model rather than a fixed label.
        	propertyInspector.addProperties(
        		task,
        		model.getModelManager().getDomEntityClass(SolutionSelectionUtils.getConcreteEntity(model, Task.class)).getDisplayName(),
        		false, order,
        		null,
        		null);
        	showTaskDetailProperties(task);
		}
        
        // Add properties for Individual if necessary
        Individual individual = getObject(Individual.class, objects);
        if (individual != null) {
        	// internalData is excluded from the individual resource's properties.
        	String[] excludes=new String[]{"internalData"};
        	String category="Individual";
			if(individual.getIndividualResource()!=null){
	        	IloDomEntityClass entityClass=model.getModelManager().getDomEntityClass(IndividualResource.class);
	        	// The pool feature of the individual resource entity class gets a RefWorkforce
	        	// detail, so its value is offered as a choice among the model's pool resources.
	        	DomReferencePropertyDetail[] details = new DomReferencePropertyDetail[]{new RefWorkforce(model,entityClass.getFeature("pool"))};
	        	propertyInspector.addProperties(individual.getIndividualResource(), category, true, null, excludes,details);
			}

        	// Name and Index are read through the named getters on the individual. A failure is
        	// logged and skipped so the Pool and skills rows below are still added.
        	try {
	            propertyInspector.addProperty("Name","The name of the individual",String.class, category, individual, "getName", null, null, null);
	            propertyInspector.addProperty("Index","The index of the individual",Integer.class, category, individual, "getIndividualIndex", null, null, null);
        	}catch(Exception e){
        		logger.log(Level.SEVERE, e.toString(), e);
        	}
        	
       		propertyInspector.addReadOnlyProperty("Pool", "Pool of individual", String.class, category, getFullId(individual.getPool()), null, null);
            // Lists only the pool's skills whose individual index matches this individual, with
            // their cost per hour.
            showSkillsProperties(individual.getPool(), individual.getIndividualIndex()); 
        }
        
        // Add specific properties for FiniteCapacityResource if necessary
        FiniteCapacityResource res = getObject(FiniteCapacityResource.class, objects); 
        if (res != null) {
        	String[] excludes=new String[]{"internalData"};
        	// Add resource properties
        	propertyInspector.addProperties(
        		res,
        		"Resource",
        		true, null,
        		excludes,
        		null);
        	
        	// Add consumed quantity
            showQuantityOfResourceConsumedProperty(task,res);
        }
		
		// Closes the batch opened by startAddingProperties; updateUI then refreshes the visible
		// content.
		propertyInspector.endAddingProperties();

	    // Ensure the property sheet content is updated
	    propertyInspector.updateUI();
	}
	
    
    /**
     * Builds the ordered array of task columns; the transition type columns are
     * left blank when they are not selected or not set on the task.
     * @param task the task.
     * @return the array.
     */
    private String[] getTaskColumns(Task task){
        // Each transition column id is kept only when the property is selected for the Task
        // concept and the task holds a non-null, non-empty value.
        String transitionStartTypeId = "transitionStartType";
        String transitionEndTypeId = "transitionEndType";
        if (!SolutionSelectionUtils.isPropertySelected(Concept.Task.SINGLETON, Concept.Task.transitionStartType)
                || task.getTransitionStartType()==null || task.getTransitionStartType().isEmpty()){
            transitionStartTypeId = "";
        }
        if (!SolutionSelectionUtils.isPropertySelected(Concept.Task.SINGLETON, Concept.Task.transitionEndType)
                || task.getTransitionEndType()==null || task.getTransitionEndType().isEmpty()){
            transitionEndTypeId = "";
        }

        // The array always has seven entries. A dropped transition column keeps its slot as an
        // empty string instead of its id.
        String[] order = {"id","longName","description","fixedDuration","taskType",transitionStartTypeId,transitionEndTypeId};

        return order;
    }

	
    /**
     * Show Quantity Consumed Property
     * 
     */
    private void showQuantityOfResourceConsumedProperty(Task task, Object res) {
        // Sums the quantities of every request of the task that points at this very resource
        // object (compared by identity). For example, requests of 2 and 3 on res and 4 on another
        // resource give 5.
        int quantityRequested = 0;
        if (task != null) {
        	for (FCResourceRequest req : task.getFiniteCapacityResourceRequests() ){
        		if(req.getFiniteCapacityResource() == res) {
        			quantityRequested += req.getQuantity();
        		}
        	}
        }
        propertyInspector.addReadOnlyProperty("Consumed","Consumed by task", Integer.class, "Resource", quantityRequested, null, null);
	}
    
    /**
     * Show scheduledTask Propertie
     * 
     */
    private void showScheduledTaskProperties(CpsCollector model, ScheduledTask st) {
        // Fallback label used when resolving the concrete ScheduledTask entity's display name
        // throws.
        String category="Scheduled Task";
        try {
        	category = model.getModelManager().getDomEntityClass(SolutionSelectionUtils.getConcreteEntity(getModel(), ScheduledTask.class)).getDisplayName();
        } catch (Exception ignore) {
        }
        
        if (st.getStartDate() != null) {
            propertyInspector.addReadOnlyProperty("Start Date", "Start Date", Date.class, category, st.getStartDate(), null, null);
        }
        if (st.getEndDate() != null) {
            propertyInspector.addReadOnlyProperty("End Date", "End Date", Date.class, category, st.getEndDate(), null, null);
        }
        // Backward dates are shown only when the property is selected for the ScheduledTask
        // concept and the value is present.
        if (SolutionSelectionUtils.isPropertySelected(Concept.ScheduledTask.SINGLETON,Concept.ScheduledTask.backwardStart)
            && st.getBackwardStart() != null) {
            propertyInspector.addReadOnlyProperty("Backward Start Date", "Backward Start Date", Date.class, category, st.getBackwardStart(), null, null);
        }
        if (SolutionSelectionUtils.isPropertySelected(Concept.ScheduledTask.SINGLETON,Concept.ScheduledTask.backwardEnd)
            && st.getBackwardEnd() != null) {
            propertyInspector.addReadOnlyProperty("Backward End Date", "Backward End Date", Date.class, category, st.getBackwardEnd(), null, null);
        }
        // Float values come from ModelDataAccess and are omitted when it returns null.
        Duration totalFloat = ModelDataAccess.getTotalFloat(st);
        if (totalFloat != null) {
            propertyInspector.addReadOnlyProperty("Total Float", "Total Float", Duration.class, category, totalFloat, null, null);
        }
        Duration freeFloat = ModelDataAccess.getFreeFloat(st);
        if (freeFloat != null) {
            propertyInspector.addReadOnlyProperty("Free Float", "Free Float", Duration.class, category, freeFloat, null, null);
        }
        // The millisecond difference of the two dates is divided by 1000 with integer division.
        // For example, a start of 0 and an end of 90,500 ms give Duration(90).
        if (st.getStartDate() != null && st.getEndDate() != null) {
            propertyInspector.addReadOnlyProperty(
            	"Elapsed Time", "Elapsed Time", Duration.class, category,
                new Duration((st.getEndDate().getTime() - st.getStartDate().getTime()) / 1000),
                null,
                null);
        }
        // Needs both backward properties selected and both dates present. The value is computed
        // the same way as Elapsed Time, from backward end minus backward start.
        if (SolutionSelectionUtils.isPropertySelected(Concept.ScheduledTask.SINGLETON,Concept.ScheduledTask.backwardStart) &&
        	SolutionSelectionUtils.isPropertySelected(Concept.ScheduledTask.SINGLETON,Concept.ScheduledTask.backwardEnd)&&
            st.getBackwardEnd() != null && st.getBackwardStart() != null) {
            propertyInspector.addReadOnlyProperty(
            	"Elapsed Time Backward", "Elapsed Time backward", Duration.class, category,
                new Duration((st.getBackwardEnd().getTime() - st.getBackwardStart().getTime()) / 1000),
                null,
                null);
        }
        
    }
	
    /**
     * Returns a full ID for a resource
     * @param resource
     * @return a full ID for a resource, always valid
     */
    private String getFullId(Resource resource) {
    	// Formats a resource as "id / longName". Both getFullId overloads share this format, so
    	// resource and skill labels read alike in the sheet.
    	return resource.getId() + " / " + resource.getLongName();
    }
	
    
    /**
     * Returns a full ID for a skill
     * @param skill
     * @return a full ID for a skill, always valid
     */
    private String getFullId(Skill skill) {
    	// Same "id / longName" format as the resource overload, used for the assignment's Skill
    	// row.
    	return skill.getId() + " / " + skill.getLongName();
    }
	
    /**
     * Show Task Detail Propertie
     * 
     */
    private void showTaskDetailProperties(Task task) {
		 // Add properties of the task type if necessary
    	String[] excludesOnTaskType = new String[]{"earlinessCost", "tardinessCost"};
        // Task type properties are shown without the earliness and tardiness costs.
        propertyInspector.addProperties(task.getTaskType(), "TaskType", true, null, excludesOnTaskType,
        		null);
		
		// Add properties of the module
    	String[] excludesOnModule = new String[]{"inactive", "earlinessCost","tardinessCost","earlinessCost","internalData","level","setupCost","setupTime","tasksAllDoneOrNone"};
		// Module rows leave out cost, setup, level, inactive and internal fields.
		propertyInspector.addProperties(
			task.getModule(),
			"Module",
			true, null,
			excludesOnModule,
			null);
		
		// Project rows come right after the module's own rows.
		showProjectProperties(task.getModule().getProject());
		
		// Add properties of the intermediate parent modules
		Module parentModule = task.getModule().getParentModule();
		// The nearest parent gets the plain "Parent module" label and each further ancestor gets a
		// numeric suffix, so every ancestor up to the root has its own row name.
		int moduleParentIndex = 0;
		while (parentModule != null) {
			propertyInspector.addReadOnlyProperty(
				"Parent module" + (moduleParentIndex == 0 ? "" : " +" +  moduleParentIndex++),
    			"Parent module",
    			String.class,
    			"Module",
    			parentModule.getId() + " / " + parentModule.getLongName(),
    			null, null);
			parentModule = parentModule.getParentModule();
			moduleParentIndex++;
		}
        
		// Actual rows appear only when actual time data exists. Start and end rows are skipped
		// when null, but Completion Ratio is always added.
		ActualTaskTime actualTime = ModelDataAccess.getActualTime(task);
		if (actualTime != null) {
		    String category="Actual";
			if (actualTime.getActualStart() != null) {
			    propertyInspector.addReadOnlyProperty(
			        "Actual Start", "Actual Start", Date.class, category,
			        actualTime.getActualStart(), null, null);
			}
			if (actualTime.getActualOrEstimatedEnd() != null) {
			    propertyInspector.addReadOnlyProperty(
			        "Actual Or Estimated End", "Actual Or Estimated End", Date.class, category,
			        actualTime.getActualOrEstimatedEnd(), null, null);
			}
			propertyInspector.addReadOnlyProperty(
				"Completion Ratio", "Completion Ratio", Double.class, category,
				actualTime.getCompletionRatio(), null, null);
		}
		
		PreassignedTime preassignedTime = ModelDataAccess.getPreassignedTime(task);
		if (preassignedTime != null) {
			// Preassigned time is added as a whole editable object under its own category.
			propertyInspector.addProperties(preassignedTime, "Preassigned", true, null, null, null);
		}
		
		// Synchronization errors are caught inside this call, so the resource request rows below
		// are still added.
		showSynchronizationsProperties(task);
		
        // One row per pool request, named "poolId / poolName - skillId" and valued with the
        // requested quantity.
        for (PoolResourceRequest poolRequest : task.getPoolResourceRequests() ) {
  				propertyInspector.addReadOnlyProperty(getFullId(poolRequest.getPool()) + " - " + poolRequest.getSkill().getId(), "Individual resource request", Integer.class, "Task Individual Resource requests",
  						poolRequest.getQuantity(), null, null);
        }
		    
        // One row per finite capacity request, named with the resource's full id and valued with
        // the requested quantity. Two requests on the same resource give two rows here, while the
        // Consumed row sums them.
        for (FCResourceRequest fcRequest : task.getFiniteCapacityResourceRequests() ) {
			propertyInspector.addReadOnlyProperty(getFullId(fcRequest.getFiniteCapacityResource()), "Finite capacity resource request", Integer.class, "Task Finite Capacity Resource requests",
					fcRequest.getQuantity(), null, null);
        }
	}
    
    /**
     * Show Project Properties for a given project
     * @param project
     */
    private void showProjectProperties(Project project) {
		propertyInspector.addReadOnlyProperty(
				"Project ID", "Project ID", String.class, "Project",
				project.getId(), null, null);
		propertyInspector.addReadOnlyProperty(
				"Project Name", "Project Name", String.class, "Project",
				project.getLongName(), null, null);
		// Earliest start and latest end rows are added only when ModelDataAccess returns a date,
		// and each lookup is repeated for the value.
		if (ModelDataAccess.getEarliestStartDate(project)!=null)
		    propertyInspector.addReadOnlyProperty("Project Earliest Start Date", "Project Earliest Start Date", Date.class, "Project", ModelDataAccess.getEarliestStartDate(project), null, null);
		if (ModelDataAccess.getLatestEndDate(project)!=null)
		    propertyInspector.addReadOnlyProperty("Project Latest End Date", "Project Latest End Date", Date.class, "Project", ModelDataAccess.getLatestEndDate(project), null, null);
	}

    /**
     * Show Synchronization Properties for a given Task
     * @param task
     */
    private void showSynchronizationsProperties(Task task){
    	// Any exception while walking synchronizations is logged at SEVERE and ends this method
    	// only, so load can finish the sheet.
    	try{
    	boolean showSynchronizationDetail=true;
    	if(!showSynchronizationDetail){
    		int tasksSynchronizations=task.getOriginTasksSynchronizations().size()+task.getTargetTasksSynchronizations().size();
    		propertyInspector.addReadOnlyProperty("With Tasks", "How many synchronizations with other tasks", Integer.class, "Synchronizations",
                    tasksSynchronizations, null, null);
    		int modulesSynchronizations=task.getOriginTaskModuleSynchronisations().size();
    		propertyInspector.addReadOnlyProperty("With Modules", "How many synchronizations with other modules", Integer.class, "Synchronizations",
                    modulesSynchronizations, null, null);
    	}else{
    		// The selected task's id in parentheses marks which side of each relation it is on.
    		// For example, an origin synchronization to T2 of type FS on task T1 is labelled "T2
    		// FS (T1)".
    		String selectedTaskText="("+task.getId()+")";
    		for(TasksSynchronization ts:task.getOriginTasksSynchronizations()){
    			propertyInspector.addReadOnlyProperty(ts.getTargetTask().getId()+" "+ts.getSynchronizationType().getId()+" "+selectedTaskText,"synchronized with ", String.class, "Synchronizations with tasks detail",
                        ts.getTargetTask().getId(), null, null);
    		}
    		for(TasksSynchronization ts:task.getTargetTasksSynchronizations()){
    			propertyInspector.addReadOnlyProperty(selectedTaskText +" "+ts.getSynchronizationType().getId()+" "+ts.getOriginTask().getId(),"synchronized with ", String.class, "Synchronizations with tasks detail",
                        ts.getOriginTask().getId(), null, null);
    		}
    		for(TaskModuleSynchronization ms:task.getOriginTaskModuleSynchronisations()){
    			propertyInspector.addReadOnlyProperty(ms.getTargetModule().getId()+" "+ms.getSynchronizationType().getId()+selectedTaskText,"synchronized with ", String.class, "Synchronizations with modules detail",
                        ms.getTargetModule().getId(), null, null);
    		}

    		// Walks from the task's module up through every ancestor, listing synchronizations
    		// that involve each module so constraints inherited from enclosing modules also
    		// appear.
    		Module parentModule=task.getModule();
    		while (parentModule!=null){
    			for(TaskModuleSynchronization ms:parentModule.getTargetTaskModuleSynchronizations()){
        			propertyInspector.addReadOnlyProperty("("+ms.getTargetModule().getId()+""+") "+ms.getSynchronizationType().getId()+" "+ms.getOriginTask().getId(),
        					"synchronized with ", String.class, "Synchronizations with tasks detail",
                            ms.getOriginTask().getId(), null, null);
        		}
    			for(ModulesSynchronization ms:parentModule.getOriginModulesSynchronizations()){
    				propertyInspector.addReadOnlyProperty(ms.getTargetModule().getId()+" "+ms.getSynchronizationType().getId()+" ("+ms.getOriginModule().getId()+")",
        					"synchronized with ", String.class, "Synchronizations with modules detail",
                            ms.getTargetModule().getId(), null, null);
        		}
    			for(ModulesSynchronization ms:parentModule.getTargetModulesSynchronizations()){
        			propertyInspector.addReadOnlyProperty("("+ms.getTargetModule().getId()+""+") "+ms.getSynchronizationType().getId()+" "+ms.getOriginModule().getId(),
        					"synchronized with ", String.class, "Synchronizations with modules detail",
                            ms.getOriginModule().getId(), null, null);
        		}

    			parentModule=parentModule.getParentModule();
    		}

    	}

    	}catch(Exception e){
    		logger.log(Level.SEVERE, e.toString(), e);

    	}
    }


    /**
     * Show skills of the pool resource. Filters by individual index
     * @param pool
     * @param index
     */
    private void showSkillsProperties(PoolResource pool, int index) {
        try {
            // Each skill of the pool whose individual index matches the given index adds one row,
            // named by skill id and valued with its cost per hour. Errors are logged and do not
            // stop load.
            for (ResourceSkill resSkill : pool.getSkills()) {
                if (resSkill.getIndividualIndex() == index) {
                    propertyInspector.addReadOnlyProperty(
                            resSkill.getSkill().getId(),"skill of Individual ",
                            Double.class,
                            "Individual - skills and cost per hour",
                            resSkill.getCostPerHour(), null, null);
                }
            }
        } catch (Exception e) {
            logger.log(Level.SEVERE, e.toString(), e);

        }
    }

    @Override
	public void show(final boolean show, final Component centerOn) {
    	if (show) {
    		// Show the property inspector
    		if (propertyInspectorDialog != null){
    			// Dialog work is dispatched through invokeNowOrLater so it runs on the Swing event
    			// thread even when show is called from another thread.
    			IlvSwingUtil.invokeNowOrLater(new Runnable() {
    				@Override
    				public void run() {
    					Point pos = propertyInspectorDialog.getLocation();
    					// A location of exactly (0,0) is taken to mean the dialog was never
    					// placed, so it is centred on centerOn; anywhere else it reappears where
    					// it was and is brought to front.
    					if (pos != null && (pos.x != 0 || pos.y != 0)) {
    						// Just show the dialog if it's in position
    						propertyInspectorDialog.setVisible(true);
    						propertyInspectorDialog.toFront();
    					} else {
    						// Pop the dialog centered on the component
    						BaseView.popDialog(propertyInspectorDialog, BaseView.PopupLocation.CENTER_ON_COMPONENT, centerOn);
    					}
    				}
    			});
    		} else {
    			propertyInspector.getComponent().setVisible(true);
    		}
    	} else {
    		// Hide the property inspector
    		if (propertyInspectorDialog != null) {
    			propertyInspectorDialog.setVisible(false);
    		} else if (propertyInspector != null){
    			propertyInspector.getComponent().setVisible(false);
    		}
    	}
    }
    
    /**
     * Reference Workforce Internal class
     */
    private final class RefWorkforce implements DomReferencePropertyDetail {
    	/**
    	 * Kept so the choice lists are read from this model at call time instead of from whatever
    	 * load stored later.
    	 */
    	private final CpsCollector model;
    	private final IloDomEntityFeature feature;
    	
    	private RefWorkforce(CpsCollector model, IloDomEntityFeature feature){
    		this.model=model;
    		this.feature=feature;
    	}
    	
		@Override
        public IloDomEntityFeature getFeature() {
	        return feature;
        }
		
		@Override
        public String getReferenceName(IloDomObject domObject) {
			// The display name is fixed regardless of the object passed in.
			return "Workforce";
        }

		@Override
        public Class<?> getReferenceClass(IloDomObject domObject) {
	        return PoolResource.class;
        }

		@Override
        public String[] getReferenceNames(IloDomObject domObject) {
				// Names and values are built from the same list in the same order, so index i in
				// each array refers to the same pool resource.
				List<PoolResource> poolResources=model.getCpsPoolResourceCollection();
				int size=poolResources.size();
				String[] names=new String[size];
				for(int i=0;i<size;i++){
					names[i]=poolResources.get(i).getLongName();
				}
	        return names;
        }

		@Override
        public Object[] getReferenceValues(IloDomObject domObject) {
			List<PoolResource> poolResources=model.getCpsPoolResourceCollection();
			int size=poolResources.size();
			Object[] values=new Object[size];
			for(int i=0;i<size;i++){
				values[i]=poolResources.get(i);
			}
	        return values;
        }

		@Override
        public IloDomObject getCurrentReferenceValue(IloDomObject domObject) {
			// Only an Individual yields its pool as the current value; any other object gives
			// null.
			if (domObject instanceof Individual) {
				Individual individual=(Individual) domObject;
		        return individual.getPool();
	        }
	        return null;
        }
    };
    
    /**
     * TaskType Property formatter internal class
     */
    private final class TaskTypePropertyFormatter implements PropertyFormatter{

		@Override
        public Object fromString(String text) {
            // Display text and raw text are treated the same, so both directions go through the
            // long name.
            return fromRawString(text);
        }

		@Override
        public Object fromRawString(String rawText) {
        	// Returns the first task type in the current model whose long name equals the text
        	// exactly. Null text or no match gives null.
        	if (rawText != null) {
                for (TaskType tt : getModel().getCpsTaskTypeCollection()) {
        			if (tt.getLongName().equals(rawText))
        				return tt;
        		}
        	}
	        return null;
        }

		@Override
        public String toString(Object obj) {
            return toRawString(obj);
        }

		@Override
        public String toRawString(Object obj) {
			// The cast means only TaskType values can be formatted, and a null value cannot be
			// formatted.
			TaskType tt = (TaskType) obj;
	        return tt.getLongName();
        }
    	
    };
        
}
