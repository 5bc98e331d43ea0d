/*
 * Builds a sample schedule in a CpsCollector. For each id in a fixed list it adds two modules, a
 * reservation task on the Parking pool and a chain of span tasks, and links them with precedences
 * and synchronizations. It then lengthens task durations by extra minutes read from custom
 * properties. Tasks that start before a fixed reference instant are created as actual tasks with
 * that start. Later tasks are created without a start, or as preassigned for the reservation. Task
 * types, pools and skills are looked up by name.
 */
package com.ibm.optx.cps.model.utils;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.Skill;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.TaskType;
import com.ibm.optx.shared.utils.Duration;

import java.util.Calendar;
import java.util.Date;

public class SamplePopulate {

	/**
	 * The first seven entries also pass a team index; the rest go through the overload that passes
	 * -1. An id that already has a module is skipped, so a second run adds no entries.
	 */
	public static void updateDataset(CpsCollector model) {

		updateDataset(model, "EC-HDI", 1, 8, 50, 1);
		updateDataset(model, "EC-FCH", 2, 9, 0, 2);
		updateDataset(model, "EC-FRG", 4, 9, 10, 3);
		updateDataset(model, "EC-FGR", 6, 9, 5, 4);
		updateDataset(model, "EC-HFG", 7, 9, 0, 5);
		updateDataset(model, "EC-FGG", 8, 8, 55, 6);
		updateDataset(model, "EC-INO", 9, 9, 0, 7);
		updateDataset(model, "EC-GGI", 7, 10, 0);
		updateDataset(model, "EC-XAA", 7, 10, 55);
		updateDataset(model, "EC-FGX", 8, 9, 45);
		updateDataset(model, "EC-YAB", 8, 10, 45);
		updateDataset(model, "EC-ZAC", 9, 10, 10);
		updateDataset(model, "EC-ZBD", 9, 11, 20);
		updateDataset(model, "EC-HMN", 1, 9, 55);
		updateDataset(model, "EC-YAE", 1, 10, 55);
		updateDataset(model, "EC-XAD", 1, 11, 45);
		updateDataset(model, "EC-ZAF", 2, 11, 5);
		updateDataset(model, "EC-ZTW", 2, 11, 50);
		updateDataset(model, "EC-XAG", 4, 10, 30);
		updateDataset(model, "EC-XBK", 4, 11, 30);
		updateDataset(model, "EC-HML", 5, 9, 30);
		updateDataset(model, "EC-YAH", 5, 10, 25);
		updateDataset(model, "EC-YFU", 5, 11, 20);
		updateDataset(model, "EC-HDL", 6, 9, 50);
		updateDataset(model, "EC-ZUL", 6, 10, 45);

		// This runs after all entries are added, so it covers every task in the collection,
		// including tasks not built here. The extra minutes come from the property
		// model.task.extend.minutes.<task id>, default 0; a value of 15 raises the fixed
		// duration's double value by 15 * 60 = 900.
		for (Task t : model.getCpsTaskCollection()) {

			int durationExtensionMinutes = ModelDataAccess.getIntCustomProperty(model,
					"model.task.extend.minutes." + t.getId(), 0);
			if (durationExtensionMinutes != 0) {
				ModelDataAccessSingleton dataAccess = ModelDataAccess.singleton();
				dataAccess.updateTaskDuration(t,
						new Duration(t.getFixedDuration().toDouble() + durationExtensionMinutes * 60), true, true,
						true);
			}

		}
	}

	/**
	 * Used for entries with no team: passes -1 as the team index.
	 */
	private static void updateDataset(CpsCollector model, String planeId, int parkingIndex, int hour, int minute) {
		updateDataset(model, planeId, parkingIndex, hour, minute, -1);
	}

	private static void updateDataset(CpsCollector model, String planeId, int parkingIndex, int hour, int minute,
			int teamIndex) {
		ModelDataAccessSingleton dataAccess = ModelDataAccess.singleton();
		// Reference instant at 9:12; any start before it is treated as already happened.
		Date current = dataAccess.getDate(Calendar.JUNE, 6, 2012, 9, 12);

		// Returns before creating anything if a module with this id already exists.
		if (ModelDataAccess.singleton().getModule(model, planeId) != null) {
			return;
		}

		Module planeModule = dataAccess.createModule(model, planeId, "PARKING");
		Module planeSpanModule = dataAccess.createModule(model, "SPAN-" + planeId, planeId);

		TaskType resaType = dataAccess.getTaskType(model, "RESERVATION");
		TaskType enterType = dataAccess.getTaskType(model, "Enter");
		TaskType inspectType = dataAccess.getTaskType(model, "Inspection");
		TaskType maintType = dataAccess.getTaskType(model, "Maintenance");
		TaskType freightType = dataAccess.getTaskType(model, "Freight");
		TaskType passengerType = dataAccess.getTaskType(model, "Passengers");
		TaskType leaveType = dataAccess.getTaskType(model, "Leave");

		PoolResource parkings = dataAccess.getPoolResource(model, "Parking");
		PoolResource team = dataAccess.getPoolResource(model, "Team");
		Skill skillParking = dataAccess.getSkill(model, "Any Parking");
		Skill skillTeam = dataAccess.getSkill(model, "Default");

		// Each time for this entry falls on the same day as the reference instant.
		Date startDate = dataAccess.getDate(Calendar.JUNE, 6, 2012, hour, minute);

		Task newTaskResa = null;

		// A start equal to the reference instant takes the actual branch here.
		// createTaskPossiblyWithActual treats an equal start as future.
		if (startDate.after(current)) {
			newTaskResa = dataAccess.createPreassignedTaskRequestingPool(model, "RESERVATION-" + planeId, null,
					startDate, dataAccess.getDuration(0, 45, 0), planeModule, resaType, null, null, parkings,
					parkingIndex, skillParking, null, 100);
		} else {

			newTaskResa = dataAccess.createActualTaskRequestingPool(model, "RESERVATION-" + planeId, null, startDate,
					dataAccess.getDuration(0, 45, 0), planeModule, resaType, null, null, parkings, parkingIndex,
					skillParking);
		}
		int enterDurationMn = 5;

		Task newTaskE = createTaskPossiblyWithActual(dataAccess, model, "Enter parking-" + planeId, startDate,
				dataAccess.getDuration(0, enterDurationMn, 0), planeSpanModule, enterType, null, -1, null, current);

		// Inspection, freight and passengers start 5 minutes after entry; maintenance starts after
		// the 10-minute inspection. Example for 9:00: entry at 9:00 and inspection at 9:05 are
		// both before 9:12, so they are actual. Maintenance at 9:15 is created without a start.
		startDate = new Date(startDate.getTime() + enterDurationMn * 60 * 1000);
		int inspectDurationMn = 10;
		Task newTaskI = createTaskPossiblyWithActual(dataAccess, model, "Inspect-" + planeId, startDate,
				dataAccess.getDuration(0, inspectDurationMn, 0), planeSpanModule, inspectType, team, teamIndex,
				skillTeam, current);

		Task newTaskF = createTaskPossiblyWithActual(dataAccess, model, "Freight-" + planeId, startDate,
				dataAccess.getDuration(0, 20, 0), planeSpanModule, freightType, null, -1, null, current);

		Task newTaskP = createTaskPossiblyWithActual(dataAccess, model, "Passengers-" + planeId, startDate,
				dataAccess.getDuration(0, 25, 0), planeSpanModule, passengerType, null, -1, null, current);

		startDate = new Date(startDate.getTime() + inspectDurationMn * 60 * 1000);
		Task newTaskM = createTaskPossiblyWithActual(dataAccess, model, "Maintenance-" + planeId, startDate,
				dataAccess.getDuration(0, 10, 0), planeSpanModule, maintType, team, teamIndex, skillTeam, current);
		// Leave is always created without a start date and with no pool, team or skill.
		Task newTaskL = dataAccess.createTaskRequestingPool(model, "Leave parking-" + planeId, null,
				dataAccess.getDuration(0, 5, 0), planeSpanModule, leaveType, null, null, null, null);

		// Entry precedes inspection, which precedes maintenance. Freight and passengers follow
		// entry. Leave waits for freight, passengers and maintenance.
		dataAccess.addPrecedence(newTaskE, newTaskI);
		dataAccess.addPrecedence(newTaskI, newTaskM);

		dataAccess.addPrecedence(newTaskE, newTaskF);
		dataAccess.addPrecedence(newTaskE, newTaskP);
		dataAccess.addPrecedence(newTaskF, newTaskL);
		dataAccess.addPrecedence(newTaskP, newTaskL);
		dataAccess.addPrecedence(newTaskM, newTaskL);

		// The reservation is linked to entry with StartsAfterStart and to leave with
		// EndsBeforeEnd.
		dataAccess.addSynchronization(newTaskResa, newTaskE, "StartsAfterStart");
		dataAccess.addSynchronization(newTaskResa, newTaskL, "EndsBeforeEnd");
	}

	/**
	 * A start strictly earlier than current gives an actual task fixed at startDate with the given
	 * team index. Otherwise the task requests the same pool and skill, but gets no start and no
	 * team index.
	 */
	static Task createTaskPossiblyWithActual(ModelDataAccessSingleton dataAccess, CpsCollector model, String id,
			Date startDate, Duration duration, Module planeSpanModule, TaskType taskType, PoolResource team,
			int teamIndex, Skill skillTeam, Date current) {
		Task newTask = null;
		if (startDate.getTime() < current.getTime()) {
			newTask = dataAccess.createActualTaskRequestingPool(model, id, null, startDate, duration, planeSpanModule,
					taskType, null, null, team, teamIndex, skillTeam);
		} else {
			newTask = dataAccess.createTaskRequestingPool(model, id, null, duration, planeSpanModule, taskType, null,
					null, team, skillTeam);
		}
		return newTask;
	}

}
