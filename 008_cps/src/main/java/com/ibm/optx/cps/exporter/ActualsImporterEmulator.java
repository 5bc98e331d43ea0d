/*
 * Simulates the arrival of progress data for a scenario. The user picks a new current time and a
 * maximum random delay, and the actual task times and resource allocations are then rebuilt from
 * the schedule. updateScenario connects a DOM edit model manager to the scenario with the entity
 * classes it needs and reads the actuals parameters. It then shows the dialog built by askDate and
 * runs one transaction that replaces all actuals with values derived from the scheduled tasks that
 * started before the chosen time. The Values holder carries the two dialog inputs from the
 * property editors to the transaction. The manager is disconnected in a finally block whether the
 * update completes or not.
 */
package com.ibm.optx.cps.exporter;

import com.ibm.optx.client.ui.property.PropertyInspector;
import com.ibm.optx.client.ui.property.PropertyValue;
import com.ibm.optx.cps.dmn.ActionLog;
import com.ibm.optx.cps.dmn.ActualTaskPoolResource;
import com.ibm.optx.cps.dmn.ActualTaskTime;
import com.ibm.optx.cps.dmn.ActualsParameters;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.Skill;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.UnperformedTask;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.utils.PSchedFormat;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloDataServiceContext;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloScenarioUpdater;
import ilog.odm.datasvc.IloTemplateInstance;
import ilog.odm.dom.transaction.IloDomTransaction;
import ilog.odm.dom.ui.edit.IloDomEditModelManager;
import ilog.odm.dom.ui.edit.IloDomEditModelManagerFactory;
import ilog.ui.IloComponentService;

import java.awt.Component;
import java.awt.Window;
import java.util.Date;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

public class ActualsImporterEmulator implements IloScenarioUpdater {
	private static final Logger logger = Logger.getLogger(ActualsImporterEmulator.class.getName());
	private static final Level logLevel = Level.INFO;

	private Properties initArgs = null;

	public ActualsImporterEmulator(Properties initArgs) {
		this.initArgs = initArgs;
		// Registers the bundle so that the localized labels looked up in askDate can be resolved.
		MessageHandler.addMessageBundle("com.ibm.optx.cps.exporter.messages");
	}

	@Override
	public void updateScenario(final IloScenario scenario, IloTemplateInstance template, IloDataServiceContext ctxt) throws Exception {
		IloDataService svc = (IloDataService) ctxt.getService(IloDataService.class);
		// Without a data service in the context, the method returns before connecting to the
		// scenario, so nothing is changed.
		if (svc == null) {
			return;
		}

		IloDomEditModelManager<CpsCollector> modelManager = null;

		try {

			// The order is register the entity classes, synchronize them, then connect. The
			// collector is only taken after the connection is made.
			modelManager = IloDomEditModelManagerFactory.createModelManager(SolutionContextProvider.getSolutionModelId());
			modelManager.getEntities().add(UnperformedTask.class);
			modelManager.getEntities().add(ScheduledTask.class);
			modelManager.getEntities().add(IndividualResourceAssignment.class);
			modelManager.getEntities().add(Task.class);
			modelManager.getEntities().add(PoolResource.class);
			modelManager.getEntities().add(Skill.class);
			modelManager.getEntities().add(ActualTaskTime.class);
			modelManager.getEntities().add(ActualTaskPoolResource.class);
			modelManager.getEntities().add(ActualsParameters.class);
			modelManager.getEntities().add(ActionLog.class);

			modelManager.synchronize(modelManager.getEntities());

			modelManager.connect(scenario);
			final CpsCollector pschedModel = modelManager.getCollector();

			if (initArgs.containsKey("??")) {
			}

			// With no actuals parameters there is no stored current date to start the dialog from,
			// so the scenario is left untouched.
			if (pschedModel.getCpsActualsParameters() == null) {
				logger.log(logLevel, "No actuals parameters");
				return;
			}

			// --------------------------------------------------------
			// present dialog
			IloComponentService componentService = (IloComponentService) ctxt.getService(IloComponentService.class);

			// The dialog starts at the stored current date with a delay of 0. A null result means
			// the user did not confirm, and the method returns before any transaction runs.
			Values userInputs = askDate(componentService, pschedModel.getCpsActualsParameters().getCurrentDate(), true);
			if (userInputs == null) {
				return;
			}

			final Date newCurrentDate = userInputs.getCurrentDate();
			final int maxDelayPercentage = userInputs.getMaxRandomDelayPercent();

			IloDomTransaction transaction = new IloDomTransaction() {
				@Override
				public void run() {
					// Stores a copy of the chosen Date, so the model does not share the instance
					// held by the dialog's Values.
					pschedModel.getCpsActualsParameters().setCurrentDate((Date) newCurrentDate.clone());
					// Both actuals collections are emptied first, so each run replaces the
					// previous actuals instead of adding to them.
					pschedModel.getCpsActualTaskPoolResourceCollection().clear();
					pschedModel.getCpsActualTaskTimeCollection().clear();

					int nbActualized = 0;
					for (ScheduledTask st : pschedModel.getCpsScheduledTaskCollection()) {
						
						// Only tasks whose scheduled start is strictly before the new current time
						// are actualized. A task starting exactly at that time is skipped.
						if (st.getStartDate().before(newCurrentDate)) {

							ActualTaskTime actualTime = pschedModel.createCpsActualTaskTime();
							actualTime.setActualStart(st.getStartDate());

							// The ratio stays 1 when the scheduled end is at or before the current
							// time, meaning the task is treated as complete with its scheduled
							// end.
							double ratio = 1;
							if (st.getEndDate().after(newCurrentDate))
							{
								// extrapolate an end date stretched by a random delay
								long baseDurationMs = st.getEndDate().getTime()-st.getStartDate().getTime();
								// Math.random() is in [0,1), so the duration is stretched by 0 up
								// to just under maxDelayPercentage percent. Example: a task from
								// 10:00 to 12:00 lasts 7,200,000 ms. With a delay of 50 and a draw
								// of 0.4, the factor is (100+20)/100 = 1.2, which gives 8,640,000
								// ms.
								long actualDurationMs = (long)(baseDurationMs * (100.0+maxDelayPercentage * Math.random())/100.0);
								
								// Continuing the example with a current time of 11:00: 3,600,000 /
								// 8,640,000 gives about 0.417, and the estimated end becomes
								// 12:24. Because the current time lies after the start and before
								// the stretched end, the ratio stays between 0 and 1.
								ratio = ((double)(newCurrentDate.getTime()-st.getStartDate().getTime()))/((double)actualDurationMs);
								
								Date actualEnd = new Date(st.getStartDate().getTime() + actualDurationMs);
								actualTime.setActualOrEstimatedEnd(actualEnd);
								
							}
							else
							{
								actualTime.setActualOrEstimatedEnd(st.getEndDate());
							}
							actualTime.setCompletionRatio(ratio);
							actualTime.setTask(st.getTask());
							
							pschedModel.getCpsActualTaskTimeCollection().add(actualTime);

							// set actual resources
							nbActualized++;
							// Copies each individual assignment of the task's assigned pool into a
							// new actual allocation, keeping the same individual index, pool,
							// skill and task.
							for (IndividualResourceAssignment assign : st.getTask().getAssignedPool())
							{
								ActualTaskPoolResource actualAllocation = pschedModel.createCpsActualTaskPoolResource();
								
								actualAllocation.setIndividualIndex(assign.getIndividualIndex());
								actualAllocation.setPool(assign.getPool());
								actualAllocation.setSkill(assign.getSkill());
								actualAllocation.setTask(assign.getTask());
								pschedModel.getCpsActualTaskPoolResourceCollection().add(actualAllocation);

							}
						}
					}
					// The log entry is written inside the same transaction as the actuals it
					// reports.
					ModelDataAccess.logAction(pschedModel, "ActualsImporterEmulator", "Actualized  " + nbActualized + " tasks. Current time : "
						+ PSchedFormat.getInstance().formatTimeStamp(newCurrentDate), null, "OK");
				}
			};

			// All model changes above take place only when the manager executes this transaction.
			modelManager.execute(transaction);
		} finally {
			try {
				// Disconnects only when a connection was made. A failure here is logged at SEVERE
				// and swallowed, so it does not hide an exception thrown from the try block.
				if (modelManager != null && modelManager.isConnected())
					modelManager.disconnect();
			} catch (Exception e) {
				logger.log(java.util.logging.Level.SEVERE, e.toString(), e);
			}
		}

	}

	private Window odmeWindow = null;

	/**
	 * Always resets odmeWindow and returns null, so the dialog has no owner and JOptionPane falls
	 * back to its default frame.
	 */
	private Component getParentComponent() {
		odmeWindow = null;
		return odmeWindow;
	}

	/**
	 * Builds a property inspector with a date-time editor for the current time and, when
	 * askMaxDelay is set, an integer editor for the delay. Each editor reads and writes the shared
	 * Values through an anonymous PropertyValue. The filled Values is returned only when the
	 * dialog is confirmed, and null otherwise.
	 */
	private Values askDate(IloComponentService componentService, Date baseDate, boolean askMaxDelay) {
		final Values values = new Values();
		values.setCurrentDate(baseDate);
		values.setMaxRandomDelayPercent(0);
		final PropertyInspector inspector = new PropertyInspector(componentService, null, 0);
		inspector.startAddingProperties();
		{
			PropertyValue propertyValue = new PropertyValue(values, "currentTime", null) {

				@Override
				protected Object getValueImpl() throws Exception {
					Values values = (Values) getSource();
					return values.getCurrentDate();
				}

				@Override
				protected void setValueImpl(Object o) throws Exception {
					Values values = (Values) getSource();
					values.setCurrentDate((Date) o);
				}

			};

			String newCurrentTimeLabel = MessageHandler.getLocalizedText("com.ibm.optx.cps.views.actualsImport.newCurrentTime");
			String chooseCurrentTimeLabel = MessageHandler.getLocalizedText("com.ibm.optx.cps.views.actualsImport.chooseCurrentTime");

			inspector.addProperty(newCurrentTimeLabel, chooseCurrentTimeLabel, Date.class, chooseCurrentTimeLabel, propertyValue, true, null, "DATETIME");
		}

		if (askMaxDelay) {
			PropertyValue propertyValue = new PropertyValue(values, "maxRandomDelayPercent", null) {

				@Override
				protected Object getValueImpl() throws Exception {
					Values values = (Values) getSource();
					return values.getMaxRandomDelayPercent();
				}

				@Override
				protected void setValueImpl(Object o) throws Exception {
					Values values = (Values) getSource();
					values.setMaxRandomDelayPercent((Integer) o);
				}
			};

			String maxDelayLabel = MessageHandler.getLocalizedText("com.ibm.optx.cps.views.actualsImport.maxDelayPercentage");
			String chooseMaxDelayLabel = MessageHandler.getLocalizedText("com.ibm.optx.cps.views.actualsImport.chooseMaxDelay");

			inspector.addProperty(maxDelayLabel, chooseMaxDelayLabel, Integer.class, chooseMaxDelayLabel,
					propertyValue, true, null, null);
		}

		inspector.endAddingProperties();
		String confirmAssignment = MessageHandler.getLocalizedText("com.ibm.optx.cps.views.actualsImport.confirmAssignment");
		int result = JOptionPane.showOptionDialog(getParentComponent(), inspector.getComponent(), confirmAssignment, JOptionPane.YES_NO_OPTION, JOptionPane.PLAIN_MESSAGE, null, null,
			null);

		// JOptionPane.OK_OPTION and YES_OPTION share the value 0, so the YES button of this YES_NO
		// dialog counts as confirmation.
		if (result == JOptionPane.OK_OPTION) {
			return values;
		} else {
			return null;
		}
	}

	/**
	 * A mutable holder that the dialog's property editors write into and that updateScenario reads
	 * after confirmation.
	 */
	public final static class Values {
		private Date currentDate;
		private Integer maxRandomDelayPercent;

		public Date getCurrentDate() {
			return currentDate;
		}

		public void setCurrentDate(Date currentDate) {
			this.currentDate = currentDate;
		}

		public Integer getMaxRandomDelayPercent() {
			return maxRandomDelayPercent;
		}

		public void setMaxRandomDelayPercent(Integer currentMax) {
			maxRandomDelayPercent = currentMax;
		}
	}
}
