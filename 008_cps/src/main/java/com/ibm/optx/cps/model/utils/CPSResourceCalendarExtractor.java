/*
 * Extracts resource calendars from a CPS collector or a data scenario and keeps up to two shared
 * instances behind soft references. One instance covers the plan horizon and is keyed by the
 * collector's identity hash. The other covers a caller-given range and is keyed by identity hash
 * and the transactional manager's last modification stamp. Before extracting, a custom range is
 * widened to the cached range, to the extended plan horizon and by a fixed fraction of its length.
 * For resources whose imported calendar also serves as a task type's breaks calendar, an extra
 * calendar with the NOBREAKS_ prefix is built, and the no-breaks lookups use it when present.
 */
package com.ibm.optx.cps.model.utils;

import com.ibm.optx.calendar.ExtractedCalendar;
import com.ibm.optx.calendar.ResourceCalendarExtractor;
import com.ibm.optx.calendar.dmn.CalendarCollector;
import com.ibm.optx.calendar.dmn.DateResourceAvailability;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.DiscreteResource;
import com.ibm.optx.cps.dmn.FiniteCapacityResource;
import com.ibm.optx.cps.dmn.IndividualResource;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.ResourceCalendar;
import com.ibm.optx.cps.dmn.TaskType;

import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;
import ilog.odm.dom.transaction.IloDomTransactionalModelManager;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CPSResourceCalendarExtractor extends ResourceCalendarExtractor {

	/**
	 * Prepended to a resource calendar id to name the copy built in
	 * extractResourceSpecificCalendars.
	 */
	private static final String NOBREAKS_PREFIX = "NOBREAKS_";
	
	protected CPSResourceCalendarExtractor() {
	}
	
	/**
	 * The garbage collector may clear these references under memory pressure, so every get() can
	 * return null, and each check tests for that.
	 */
	private static SoftReference<CPSResourceCalendarExtractor>  sharedInstanceOnPlanHorizon = null;
	private static SoftReference<CPSResourceCalendarExtractor>  sharedInstanceOnCustomHorizon = null;
	private static Logger logger = Logger.getLogger(CPSResourceCalendarExtractor.class.getName());
	static Level defaultTraceLevel = Level.FINE;
	/**
	 * Holds the collector's identity hash and manager stamp. Both stay -1 unless getNewExtraction
	 * caches the instance.
	 */
	int associatedModelIdentifier = -1;
	long associatedModifStamp = -1;
	/**
	 * The first flag lets a new custom extraction keep covering the cached range. The second makes
	 * every custom extraction include the extended plan horizon.
	 */
	static boolean alwaysIncreseaseExtraction = true;
	static boolean alwaysExtractAtLeastPlanHorizon = true;
	
	/**
	 * A fraction of the range length added on each side of a custom extraction.
	 */
	static double rangeIncreaseFactor = 0.030;
	

	
	/**
	 * Returns the softly held plan-horizon instance only when its associatedModelIdentifier equals
	 * this collector's identity hash. Otherwise it builds a new one and stores it in place of the
	 * old one.
	 */
	public static synchronized CPSResourceCalendarExtractor getInstance(CpsCollector pschedModel) {
		int collectorIdentifier = System.identityHashCode(pschedModel);
		if (sharedInstanceOnPlanHorizon!= null && 
				sharedInstanceOnPlanHorizon.get() != null && 
				sharedInstanceOnPlanHorizon.get().associatedModelIdentifier==collectorIdentifier) {
			return sharedInstanceOnPlanHorizon.get();
		}

		CPSResourceCalendarExtractor extract = getNewExtractionOnPlanHorizon(pschedModel);
		sharedInstanceOnPlanHorizon= new SoftReference<CPSResourceCalendarExtractor>(extract);
		return extract;
	}
	
	/**
	 * A new instance has no horizon, so extractHorizon fills both bounds from the extended plan
	 * dates before the calendars are extracted.
	 */
	public static CPSResourceCalendarExtractor getNewExtractionOnPlanHorizon(CpsCollector pschedModelc) {
		CPSResourceCalendarExtractor instance = new CPSResourceCalendarExtractor();
		instance.extractHorizon(pschedModelc);
		instance.extract(pschedModelc);
		return instance;
	}
	
	
	final private static String CALENDAR_HORIZON_EXTENSION_YEARS = "calendar.horizon.extension.years";
	final private static  String CALENDAR_HORIZON_EXTENSION_DAYS = "calendar.horizon.extension.days";
	final private static  String CALENDAR_HORIZON_EXTENSION_HOURS = "calendar.horizon.extension.hours";
	
	/**
	 * A year counts as 365 days. For example, 1 year, 2 days and 3 hours give 31536000 + 172800 +
	 * 10800 = 31719600 seconds. Missing properties default to 0.
	 */
	static double getHorizonExtensionSeconds(CpsCollector pschedModel) {
		double years = ModelDataAccess.getDoubleCustomProperty(pschedModel, CPSResourceCalendarExtractor.CALENDAR_HORIZON_EXTENSION_YEARS, 0.0);
		double days = ModelDataAccess.getDoubleCustomProperty(pschedModel, CPSResourceCalendarExtractor.CALENDAR_HORIZON_EXTENSION_DAYS, 0.0);
		double hours = ModelDataAccess.getDoubleCustomProperty(pschedModel, CPSResourceCalendarExtractor.CALENDAR_HORIZON_EXTENSION_HOURS, 0.0);
		return hours * 3600 + days * 24 * 3600 + years * 24 * 3600 * 365;
	}
	
	static double getHorizonExtensionSeconds(IloScenario scenario) {
		double years = ModelDataAccess.getDoubleCustomProperty(scenario , CPSResourceCalendarExtractor.CALENDAR_HORIZON_EXTENSION_YEARS, 0L);
		double days = ModelDataAccess.getDoubleCustomProperty(scenario, CPSResourceCalendarExtractor.CALENDAR_HORIZON_EXTENSION_DAYS, 0L);
		double hours = ModelDataAccess.getDoubleCustomProperty(scenario, CPSResourceCalendarExtractor.CALENDAR_HORIZON_EXTENSION_HOURS, 0L);
		return hours * 3600 + days * 24 * 3600 + years * 24 * 3600 * 365;
	}
	
	
	/**
	 * Returns null when the plan has no end date. A zero or negative extension leaves the date
	 * unchanged, so the horizon never shrinks.
	 */
	static Date getExtendedHorizonEnd(CpsCollector pschedModel) {
		Date baseEnd = pschedModel.getCpsProjectPlanningParameters().getEndDate();
		if ( baseEnd == null ) return null;
		double extraSeconds = getHorizonExtensionSeconds( pschedModel);
		if ( extraSeconds <= 0.0 ) return baseEnd;
		return new Date(baseEnd.getTime() + (long)(1000.0 * extraSeconds));
	}
	
	
	/**
	 * Mirrors getExtendedHorizonEnd but moves the start earlier by the same number of seconds.
	 */
	static Date getExtendedHorizonStart(CpsCollector pschedModel) {
		Date baseStart = pschedModel.getCpsProjectPlanningParameters().getStartDate();
		if ( baseStart == null ) return null;
		double extraSeconds = getHorizonExtensionSeconds( pschedModel);
		if ( extraSeconds <= 0.0 ) return baseStart;
		return new Date(baseStart.getTime() - (long)(1000.0 * extraSeconds));
	}
	
	
	/**
	 * The result covers at least the requested range. A cached instance is reused only when the
	 * model identity, the modification stamp and range containment all match.
	 */
	public static synchronized CPSResourceCalendarExtractor getNewExtraction(CpsCollector pschedModel, Date startExtraction, Date endExtraction) {
		// Caching depends on the transactional manager's modification stamp, so with any other
		// manager each call extracts anew and nothing is stored.
		boolean useCache = pschedModel.getModelManager() instanceof IloDomTransactionalModelManager<?>; 
		long lastModifStamp = -1L;
		if(useCache){
			IloDomTransactionalModelManager<CpsCollector> mgr = (IloDomTransactionalModelManager<CpsCollector>) pschedModel.getModelManager();
			lastModifStamp = mgr.getLastModificationTimestamp();
			if (sharedInstanceOnCustomHorizon!= null && 
					sharedInstanceOnCustomHorizon.get() != null && 
					lastModifStamp == sharedInstanceOnCustomHorizon.get().associatedModifStamp &&
					System.identityHashCode(pschedModel)==sharedInstanceOnCustomHorizon.get().associatedModelIdentifier) {
				// The requested range lies inside the cached horizon, so the cached calendars
				// already cover it.
				if ( startExtraction.getTime() >= sharedInstanceOnCustomHorizon.get().getStartHorizon().getTime() &&
						endExtraction.getTime() <= sharedInstanceOnCustomHorizon.get().getEndHorizon().getTime()) {
					return sharedInstanceOnCustomHorizon.get();
				} else {
		 
					// Widens the request to the union with the cached horizon, so the replacement
					// instance still covers every range the old one did.
					if (alwaysIncreseaseExtraction ) { 
						if ( sharedInstanceOnCustomHorizon.get().getStartHorizon().before(startExtraction)) {
							startExtraction =  sharedInstanceOnCustomHorizon.get().getStartHorizon();
						}
						if ( sharedInstanceOnCustomHorizon.get().getEndHorizon().after(endExtraction)) {
							endExtraction =  sharedInstanceOnCustomHorizon.get().getEndHorizon();
						}
					}
				}
			}
		} 
		// Each bound is replaced only when the extended plan bound is non-null and lies further
		// out.
		if ( alwaysExtractAtLeastPlanHorizon ) {
			Date startHorizonPlan = getExtendedHorizonStart(pschedModel);
			Date endHorizonPlan = getExtendedHorizonEnd(pschedModel);
			if ( startHorizonPlan != null && startHorizonPlan.before(startExtraction)) {
				startExtraction =  startHorizonPlan;
			}
			if ( endHorizonPlan != null && endHorizonPlan.after(endExtraction)) {
				endExtraction =  endHorizonPlan;
			}
		}
		
		// widen the extraction range on both sides by a fraction of its length
		if ( rangeIncreaseFactor > 0.0) {
			// For example, a 100-day range with a factor of 0.030 gives a 3-day tolerance, so 106
			// days are extracted. Because a cached horizon already includes this margin, a union
			// with it grows again on the next miss.
			long tolerance = (long) ((endExtraction.getTime() - startExtraction.getTime()) * rangeIncreaseFactor);
			startExtraction= new Date ( startExtraction.getTime() - tolerance);
			endExtraction = new Date ( endExtraction.getTime()+ tolerance);
		}
		
		CPSResourceCalendarExtractor  instance= new CPSResourceCalendarExtractor();
		instance.setCalendarHorizon(startExtraction, endExtraction);
		instance.extract(pschedModel);
		// Only cached instances get the stamp and identity. Uncached ones keep -1 and so never
		// match a later lookup.
		if(useCache){
			logger.info("re-extract calendars on " + startExtraction + " " + endExtraction);
			sharedInstanceOnCustomHorizon=new SoftReference<CPSResourceCalendarExtractor>(instance);	
			instance.associatedModifStamp = lastModifStamp;
			instance.associatedModelIdentifier = System.identityHashCode(pschedModel);
		} 
		return instance;
	}
	
	/**
	 * Only the plan-horizon reference is released. The custom-horizon cache is checked against the
	 * modification stamp on each lookup instead.
	 */
	public static synchronized void notifyChanges( CpsCollector pschedModel) {
		if ( sharedInstanceOnPlanHorizon != null ) {
			sharedInstanceOnPlanHorizon.clear();
		}
		sharedInstanceOnPlanHorizon= null;
	}

	public void setAsExtracted() {
		isExtracted = true;
	}
	
	private static final String HORIZ_START_DATE = "startDate";
	private static final String HORIZ_END_DATE = "endDate";
	
	
	
	@Override
	public List<? extends DateResourceAvailability> getComputedCalendarAvailabilities(String calId) {
		return super.getComputedCalendarAvailabilities(calId);
	}


	
	/**
	 * A pool without a calendar gives the shared empty list noAvailsList.
	 */
	public List<? extends DateResourceAvailability> getComputedCalendarAvailabilities(PoolResource pool) {
		ResourceCalendar poolCalendar = pool.getCalendar();
		if ( poolCalendar == null) return noAvailsList;		
		return getComputedCalendarAvailabilities(poolCalendar.getId());
	}
	
	

	
	/**
	 * Collects the calendar of every individual with this index and then the pool's calendar. Zero
	 * calendars give noAvailsList, one gives its own availabilities, and more are combined through
	 * getOrCreateMergedCalendar.
	 */
	public List<? extends DateResourceAvailability> getComputedCalendarAvailabilities(PoolResource pool, int individualIndex) {
		ArrayList<ExtractedCalendar> cals = new ArrayList<ExtractedCalendar>(); 
		if ( pool.getIndividuals() != null ) {
			for ( IndividualResource indiv : pool.getIndividuals()) {
				if ( indiv.getIndividualIndex() == individualIndex && indiv.getCalendar() != null ) {
					cals.add( getComputedCalendar(indiv.getCalendar().getId()) );
				}
			}
		}
		if ( pool.getCalendar() != null ) {
			cals.add( getComputedCalendar(pool.getCalendar().getId()));
		}
		if ( cals.size() ==0  ) return noAvailsList;
		if ( cals.size() ==1  ) return cals.get(0).getAvailabilities();
		ExtractedCalendar concatenatedCal = getOrCreateMergedCalendar(cals.toArray(new ExtractedCalendar[0]));
		return concatenatedCal.getAvailabilities();

	}
	

	/**
	 * The resource must have a calendar. The NOBREAKS_ copy is used only if
	 * extractResourceSpecificCalendars created one, and otherwise the base calendar id is used.
	 */
	public List<? extends DateResourceAvailability> getComputedCalendarAvailabilitiesResourceNoBreaks(FiniteCapacityResource resource, Date stStart, Date stEnd, boolean enforceWithinHorizon) {
		String calId = resource.getCalendar().getId();
		if ( getComputedCalendar(NOBREAKS_PREFIX+calId) != null ) {
			calId = NOBREAKS_PREFIX+calId;
		}
		return getComputedCalendarAvailabilities(calId, stStart, stEnd, enforceWithinHorizon);
	}
	
	public List<? extends DateResourceAvailability> getComputedCalendarAvailabilitiesResourceNoBreaks(DiscreteResource resource) {
		String calId = resource.getCalendar().getId();
		if ( getComputedCalendar(NOBREAKS_PREFIX+calId) != null ) {
			calId = NOBREAKS_PREFIX+calId;
		}
		return getComputedCalendarAvailabilities(calId);
		
	}
	
	
	/**
	 * The cast needs the collector to be a CpsCollector, otherwise a ClassCastException is thrown.
	 */
	protected void extractOtherCalendars(CalendarCollector calModel) {
		extractResourceSpecificCalendars((CpsCollector)calModel);
	}
	
	/**
	 * The custom property defaults to true, and setting it to false skips building all NOBREAKS_
	 * calendars.
	 */
	protected void extractResourceSpecificCalendars(CpsCollector pschedModel) {
		if ( ! ModelDataAccess.getBooleanCustomProperty(pschedModel, "calendar.resource.ignoreBreaksPart", true) ) return;
		
		for (FiniteCapacityResource res : pschedModel.getCpsFiniteCapacityResourceCollection()) {
			// Only resources with a calendar that has an imported calendar can have a no-breaks
			// copy.
			if ( res.getCalendar() == null ||  res.getCalendar().getImportedCalendar() == null ) continue;

			boolean importedIsUsedAsBreakCalendar = false;			
			// Compares each task type's breaks calendar by reference and stops at the first match.
			for ( TaskType tt : pschedModel.getCpsTaskTypeCollection()) {
				if ( tt.getBreaksCalendar() == res.getCalendar().getImportedCalendar() ) {
					importedIsUsedAsBreakCalendar = true;
					break;
				}
			}

			if ( importedIsUsedAsBreakCalendar  ) {
				// The copy is named after the resource calendar id and takes its availability from
				// the base calendar already computed under that id.
				ExtractedCalendar noBreakCalendar = getOrCreateCalendar( NOBREAKS_PREFIX + res.getCalendar().getId(), res.getCalendar(), true);
				ExtractedCalendar originCalendar = getComputedCalendar( res.getCalendar().getId());
				noBreakCalendar.importAvailability(originCalendar);
			}
		}	
	}
	
	
	
	/**
	 * Same steps as the collector version, but the horizon bounds come from the scenario's
	 * planning parameters table.
	 */
	public static CPSResourceCalendarExtractor getNewExtractionOnPlanHorizon(IloScenario scenario) {
		CPSResourceCalendarExtractor  instance= new CPSResourceCalendarExtractor();
		instance.extractHorizon(scenario);
		instance.extract(scenario);

		return instance;
	}

	
	
	/**
	 * Fills only the missing bounds from the first row of the planning parameters table; with no
	 * rows, both stay unset. Like the end date, the start date is null-checked before the
	 * extension is applied.
	 */
	protected void extractHorizon(IloScenario scenario )  {
		
		if ( startHorizon == null || endHorizon == null ) {
			// The bound values come from the startDate and endDate timestamp columns of this
			// table.
			IloTable param = (IloTable)scenario.getTable("app.ProjectPlanningParameters");
			Iterator rowIterator = param.getRows().iterator(); 
			if ( rowIterator.hasNext()) {
				IloRow row = (IloRow)rowIterator.next();
				if ( startHorizon == null ) {
					double extraSeconds = getHorizonExtensionSeconds( scenario);
					startHorizon = (Date)row.getTimestampValue(HORIZ_START_DATE);
					if ( startHorizon != null && extraSeconds >0.0 ) {
						startHorizon = new Date(startHorizon.getTime() - (long)(1000.0 * extraSeconds));
					}
				}
				if ( endHorizon == null ) {
					double extraSeconds = getHorizonExtensionSeconds( scenario);
					endHorizon = (Date)row.getTimestampValue(HORIZ_END_DATE);
					if ( endHorizon != null && extraSeconds > 0.0 ) {					
						endHorizon = new Date(endHorizon.getTime() + (long)(1000.0 * extraSeconds));
					}
				}
			}
		}
		

	}
	
	/**
	 * Fills only the bounds that are still null, so a horizon set beforehand, such as through
	 * setCalendarHorizon, is kept.
	 */
	private void extractHorizon(CpsCollector pschedModel)  {
		if ( startHorizon == null || endHorizon == null ) {
			if ( startHorizon == null ) {
				startHorizon = getExtendedHorizonStart(pschedModel);				
			}
			if (endHorizon == null) {
				endHorizon = getExtendedHorizonEnd(pschedModel);
			}
		}
	}
	
}
