/*
 * Keeps only the latest lock on the current scenario. The action is enabled only while a current
 * scenario exists. cleanLocks finds the lock with the latest start date and removes every other
 * lock, logging each removal or failure.
 */
package com.ibm.optx.shared.datax.odm.task;

import ilog.odm.datasvc.IloLock;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.studio.actions.IloActionHandler;
import ilog.odm.studio.views.IloMessageMapper;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.viewconfig.IloActionDescription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.Action;

/**
 * Remove all locks except the most recent one 
 */
public class DataxJobLockCleanerActionHandler extends IloActionHandler {

	private final static Logger logger = Logger.getLogger(DataxJobLockCleanerActionHandler.class.getName());

	public DataxJobLockCleanerActionHandler(IloODMApplication application, IloActionDescription description) {
		super(application, description);
	}

	public String[] getSettingsFiles() {
		return new String[] {
				"dataxCleanLockAction.xml",
				"dataxCleanLockInsertion.xml"
		};
	}

	@Override
	public String[] getResourceFiles() {
		return new String[] { "dataxCleanLock" };
	}

	public void registerMappings(IloMessageMapper mapper) {
		mapper.registerActionStateMethod("dataxCleanLockAction", "enabled");
		mapper.registerActionMethod("dataxCleanLockAction", "cleanLocks");
	}

	public boolean enabled(Action action) {

		IloODMApplication app = getODMApplication();
		IloScenario scenario = app.getCurrentScenario();
		// Both branches return true, and the state reaches the UI only through setEnabled.
		if (scenario == null) {
			action.setEnabled(false);
			return true;
		} else {
			action.setEnabled(true);
		}
		return true;

	}

	public void cleanLocks() {

		IloODMApplication app = getODMApplication();
		IloScenario scenario = app.getCurrentScenario();
		if (scenario == null)
			return;

		logger.fine("get locks for currentScenario=" + scenario.getName());

		// The search starts from the epoch, and a lock replaces the kept one only with a strictly
		// later start. Among equal dates the first one seen is kept. If no lock starts after the
		// epoch, lastLock stays null and every lock is removed.
		Date lastDate = new Date(0);
		IloLock lastLock = null;

		// Locks are copied into a list first so that removal does not run over the scenario's own
		// collection.
		List<IloLock> locks = new ArrayList<IloLock>();
		for (IloLock lock : (Collection<IloLock>) (Collection<?>) scenario.getLocks()) {

			logger.fine("existing lock= " + lock.toString());
			if (lock.getLockStartDate().after(lastDate)) {
				lastDate = lock.getLockStartDate();
				lastLock = lock;
			}
			locks.add(lock);
		}

		for (IloLock lock : locks) {
			if (lock != lastLock) {
				try {

					scenario.removeLock(lock);
					logger.fine("remove Lock ok for =" + lock.toString());
				} catch (Exception e) {
					logger.warning("remove Lock ERROR for ==" + lock.toString());
				}
			}
		}
	}

}
