/*
 * Fills gaps in the individual resources of each pool when a change to the solution model is about
 * to commit. postInitialize registers a model initializer under the "CPS_SCOPE" scope, and that
 * initializer attaches domTriggerListener to transactional managers of the solution model. Before
 * a commit on a connected solution-model manager, the listener counts elementary updates. Unless
 * IndividualResource objects were changed, it returns a trigger that runs
 * createMissingIndividuals. That method creates an IndividualResource and its ResourceSkill
 * objects for indexes in 1..capacity that no existing individual holds.
 */
package com.ibm.optx.cps.model.trigger.individual;

import com.ibm.optx.cps.dmn.ActionLog;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.IndividualResource;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.ResourceSkill;
import com.ibm.optx.cps.dmn.Skill;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.config.Concept;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;

import ilog.odm.dom.IloDomModelManager;
import ilog.odm.dom.scenario.IloDomConnectedModelManager;
import ilog.odm.dom.service.IloDomService;
import ilog.odm.dom.service.IloDomServiceModelInitializer;
import ilog.odm.dom.transaction.IloDomModelChangeEvent;
import ilog.odm.dom.transaction.IloDomTransactionalModelManager;
import ilog.odm.dom.transaction.IloDomTrigger;
import ilog.odm.dom.transaction.IloDomTriggerListener;
import ilog.odm.service.IloService;
import ilog.odm.service.IloServiceInitHook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class IndividualResourceInitHook extends IloServiceInitHook {

	private static final Logger logger = Logger.getLogger(IndividualResourceInitHook.class.getName());
	private static final Level logLevel = Level.FINE;


	public String getScope() {
		return "CPS_SCOPE";
	}

	//********************************************************************************
	// transactional listener
	//********************************************************************************
	private final IloDomTriggerListener domTriggerListener = new IloDomTriggerListener() {

		@SuppressWarnings("unchecked")
		@Override
		public IloDomTrigger transactionAboutToCommit(final IloDomModelChangeEvent event, List<IloDomTrigger> triggers) {
			// Only connected managers of the solution model get a trigger; any other event returns
			// null, which schedules nothing.
			IloDomConnectedModelManager<?> modelManager = null;
			if ( event.getModelManager() instanceof IloDomConnectedModelManager
					&& event.getModelManager().getModelId().equals(SolutionContextProvider.getSolutionModelId())) {
				modelManager = (IloDomConnectedModelManager<?>) event.getModelManager();

				final IloDomConnectedModelManager<CpsCollector> modelMgr = (IloDomConnectedModelManager<CpsCollector>) modelManager;

				// nbLog and nbTasks are only logged; the decision rests solely on the
				// IndividualResource count.
				int nbLog = event.getElementaryUpdateCount(SolutionSelectionUtils.getConcreteEntity(modelMgr.getCollector(), ActionLog.class));
				int nbTasks = event.getElementaryUpdateCount(SolutionSelectionUtils.getConcreteEntity(modelMgr.getCollector(), Task.class));
				int nbIndividualResourceChanges = event.getElementaryUpdateCount(SolutionSelectionUtils.getConcreteEntity(modelMgr.getCollector(), IndividualResource.class));

				logger.fine("nbLog="+nbLog);
				logger.fine("nbTasks="+nbTasks);
				logger.fine("nbIndividualResourceChanges="+nbIndividualResourceChanges);

				// Any transaction touching IndividualResource, including one that only adds
				// individuals, is passed over with a warning.
				if ( nbIndividualResourceChanges>0 ) {
					logger.warning("IndividualResourceInitHook-Skipping event as including IndividualResource");
					return null;
				}

				return new IloDomTrigger() {

					@Override
					public void run() {
						createMissingIndividuals(modelMgr);

					}
				};
			} else {
				return null;
			}
		}
	};

	@Override
	public void postInitialize(IloService service) {
		if ( service instanceof IloDomService) {
			IloDomService domService = (IloDomService) service;

			// add new trigger at initialization of model Managers
			IloDomServiceModelInitializer initializer = new IloDomServiceModelInitializer() {

				@Override
				public void initialize(IloDomModelManager<?> modelMgr) {
					// Managers of other models, or managers that are not transactional, get no
					// listener; the single domTriggerListener instance is shared by all managers
					// that do.
					if ( modelMgr instanceof IloDomTransactionalModelManager
							&& modelMgr.getModelId().equals(SolutionContextProvider.getSolutionModelId())) {
						IloDomTransactionalModelManager<?> modelManager = (IloDomTransactionalModelManager<?>) modelMgr;
						// add a trigger listener to the transactional manager
						logger.log(logLevel,"Add issues DOM trigger for Individual on scope " + getScope());
						modelManager.addTriggerListener(domTriggerListener);
					}
				}

			};

			logger.log(logLevel,"Registered issues DOM trigger for Individual on scope " + getScope());
			domService.registerModelInitializer(getScope(), initializer);
		}
	}


	public static void createMissingIndividuals(IloDomConnectedModelManager<CpsCollector> modelManager) {
		if ( modelManager == null || modelManager.getScenario() == null ) {
			return;
		}

		logger.log(logLevel, "Creating Missing Individuals for scenario " + modelManager.getScenario().getName());
		CpsCollector pschedModel = modelManager.getCollector();
		for (PoolResource poolResource : pschedModel.getCpsPoolResourceCollection()) {
			// Capacity is truncated to int, so 3.7 expects 3 individuals. A pool whose count
			// already equals that is skipped even if its indexes are not 1..n.
			int expectedIndividuals =  (int) poolResource.getCapacity();
			if ( poolResource.getIndividuals().size() != expectedIndividuals ) {

				ArrayList<Integer> existingIndexes = new ArrayList<Integer>();
				for ( IndividualResource individual : poolResource.getIndividuals() ) {
					// An index above capacity, or an individual with no index, returns from the
					// whole method, so pools after this one are left unchanged as well.
					if ( individual.isSetIndividualIndex() ) {
						if ( individual.getIndividualIndex() <= expectedIndividuals ) {
							existingIndexes.add(individual.getIndividualIndex());
						} else {
							logger.severe("IndividualResource out of expected range for "+poolResource.getId()+"  [1,"+expectedIndividuals+"]");
							return;
						}
					} else {
						// there are currently Individual being created with no index. Don't do anything for them.
						return;
					}
				}
				Collections.sort(existingIndexes);
				// The sentinel capacity+1 makes the loop below also fill the gap after the highest
				// existing index.
				existingIndexes.add(expectedIndividuals+1); // add stop index at the end

				// now create the missing individual objects with Index
				Skill defaultSkill = null;
				double defaultAllocCost = 0.0;

				// Values not selected on the pool fall back: the skill to null, meaning every
				// skill, and the allocation and activation costs to the model custom properties,
				// defaulting to 1.0.
				if ( SolutionSelectionUtils.isPropertySelected(poolResource, Concept.PoolResource.defaultSkill) ) {
					defaultSkill = poolResource.getDefaultSkill();
				}
				if ( SolutionSelectionUtils.isPropertySelected(poolResource, Concept.PoolResource.defaultAllocationCostOfTheDefaultResourceSkill) ) {
					defaultAllocCost = poolResource.getDefaultAllocationCostOfTheDefaultResourceSkill();
				} else {
					defaultAllocCost = ModelDataAccess.getDoubleCustomProperty(pschedModel, "cps.ResourceSkill.defaultCostPerHour", 1.0);
				}
				double defaultActivationCost = 0.0;
				if ( SolutionSelectionUtils.isPropertySelected(poolResource, Concept.PoolResource.resourceActivationCost) ) {
					defaultActivationCost = poolResource.getResourceActivationCost();
				} else {
					defaultActivationCost = ModelDataAccess.getDoubleCustomProperty(pschedModel, "cps.ResourceSkill.defaultActivation", 1.0);
				}


				int expectedIndex = 1;
				int previousExistingIndex = -1;

				// Worked example with capacity 4 and existing index 2: the list is [2, 5]. Index 2
				// creates individual 1. Index 5 then steps past 2, which equals
				// previousExistingIndex so no individual is created, and creates 3 and 4, stopping
				// when expectedIndex reaches 5.
				for ( Integer index : existingIndexes) {
					while ( index > expectedIndex ) {
						// The skip covers only the existing index just before this gap. The skill
						// check below still runs for it, so an existing individual without skills
						// gets them.
						if (expectedIndex != previousExistingIndex) {
							IndividualResource newIndividual = pschedModel.createCpsIndividualResource();
							newIndividual.setIndividualIndex(expectedIndex);
							newIndividual.setPool(poolResource);
							newIndividual.setId(poolResource.getId()+"-"+expectedIndex);
							newIndividual.setActivationCost(defaultActivationCost);
							newIndividual.setLongName(poolResource.getLongName()+"-"+expectedIndex);
						}
						// create ResourceSkill
						if (! hasResourceSkill(poolResource, expectedIndex) ) {
							for ( Skill skill : pschedModel.getCpsSkillCollection()) {
								if ( defaultSkill == null || (skill == defaultSkill) ) {
									ResourceSkill resSkill = pschedModel.createCpsResourceSkill();
									resSkill.setCostPerHour(poolResource.getDefaultAllocationCostOfTheDefaultResourceSkill());
									resSkill.setIndividualIndex(expectedIndex);
									resSkill.setPool(poolResource);
									resSkill.setSkill(skill);
									// This second setCostPerHour replaces the first, so the stored
									// cost is defaultAllocCost.
									resSkill.setCostPerHour(defaultAllocCost);
								}
							}
						}

						expectedIndex++;
						// Stops at capacity, so the sentinel never becomes an individual.
						if ( expectedIndex > expectedIndividuals)
							break;
					}
					previousExistingIndex = index.intValue();
				}

			} else {
				// nothing to do...
			}
		}

	}

	/**
	 * Scans the pool's skills linearly: true as soon as one has this individual index set, false
	 * for a pool with no skills.
	 */
	private static boolean hasResourceSkill(PoolResource poolResource, int expectedIndex) {
		for ( ResourceSkill rs : poolResource.getSkills()) {
			if ( rs.isSetIndividualIndex() && (rs.getIndividualIndex() == expectedIndex) ) {
				return true;
			}
		}
		return false;
	}



}
