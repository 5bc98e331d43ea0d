/*
 * Declares the calendar solution model contract: a generic model over a task type and a feature
 * type bounded by the nested Feature, plus Class constants naming the four Manage* features.
 */
package com.ibm.optx.calendar.dmn.config;

import ilog.odm.dom.IloDomModelManager;
import ilog.odm.dom.IloDomObject;

import java.util.List;

public interface SolutionModel<T extends com.ibm.optx.shared.solution.config.Task<?>, F extends SolutionModel.Feature> extends com.ibm.optx.base.dmn.config.SolutionModel<T, F> {

	/**
	 * These are implicitly final, like all interface fields, and give callers ready Class handles
	 * for the Manage* feature interfaces.
	 */
	public static Class<com.ibm.optx.calendar.dmn.config.Feature.ManageBreaks> ManageBreaks = com.ibm.optx.calendar.dmn.config.Feature.ManageBreaks.class;
	public static Class<com.ibm.optx.calendar.dmn.config.Feature.ManageResourceCapacityProfile> ManageResourceCapacityProfile = com.ibm.optx.calendar.dmn.config.Feature.ManageResourceCapacityProfile.class;
	public static Class<com.ibm.optx.calendar.dmn.config.Feature.ManageWeeklyCalendar> ManageWeeklyCalendar = com.ibm.optx.calendar.dmn.config.Feature.ManageWeeklyCalendar.class;
	public static Class<com.ibm.optx.calendar.dmn.config.Feature.ManagePeriodOfPresence> ManagePeriodOfPresence = com.ibm.optx.calendar.dmn.config.Feature.ManagePeriodOfPresence.class;

	List<Class<? extends IloDomObject>> getConcreteEntities(IloDomModelManager<?> modelManager, Class<? extends IloDomObject> entity);
	boolean isSelected(IloDomModelManager<?> modelManager, Class<? extends IloDomObject> entity);
	
	/**
	 * Joins the calendar Feature with the base model feature, so subtypes such as ManageBreaks
	 * satisfy F both here and in the base interface.
	 */
	interface Feature extends com.ibm.optx.calendar.dmn.config.Feature, com.ibm.optx.base.dmn.config.SolutionModel.Feature {}
}
