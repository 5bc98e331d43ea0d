/*
 * Describes the Time Period concepts as configuration metadata. Each nested class has one
 * SINGLETON instance, which hands ConceptI a concept URI, a DOM name, a short name and its parent
 * concepts; most classes also expose Property constants that name their attributes by URI. The
 * parent links form a tree: Day, Month, Quarter, TimePeriod, TimePeriodSizeType and Year point to
 * TimePeriods, TimePeriods points to CrossDomainsConcept, and CrossDomainsConcept,
 * DomainSpecificConcept and Parameters have no parents. Each child reads its parent's SINGLETON
 * while its own is being built, so Java initializes the parent class first.
 */
package com.ibm.optx.tperiod.dmn.config;

import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.impl.ConceptI;
import com.ibm.optx.shared.solution.config.impl.PropertyI;

import java.net.URI;

/**
 * This concept represents the topmost concept (i.e. which generalizes all the concepts of the domain) 
 * for Time Period 1.0
 *
 */


public class Concept extends ConceptI {

	/**
	 * Protected so that concepts are built only by the nested subclasses, each through its own
	 * SINGLETON; parents is passed straight on to ConceptI.
	 */
	protected Concept(URI conceptId, String domName, String shortName, Concept... parents) {
		super(conceptId, domName, shortName, parents);
	}

	/**
	 * Base concept whose URI lies in the base domain namespace rather than the time period one,
	 * like DomainSpecificConcept and Parameters below.
	 */
	public static class CrossDomainsConcept extends Concept {
		/** Singleton */
		public final static CrossDomainsConcept SINGLETON = new CrossDomainsConcept();
		
		protected CrossDomainsConcept() {
			// The cast passes null as the parents array itself, not as a single null parent, so
			// this concept is built with no parents.
			super(URI.create("http://www.ibm.com/asf/base/asf_domain_1.0#CrossDomainsConcept"), "CrossDomainsConcept", "CrossDomainsConcept", (Concept[])null);
		}
	}

	public static class DomainSpecificConcept extends Concept {
		/** Singleton */
		public final static DomainSpecificConcept SINGLETON = new DomainSpecificConcept();
		
		protected DomainSpecificConcept() {
			super(URI.create("http://www.ibm.com/asf/base/asf_domain_1.0#DomainSpecificConcept"), "DomainSpecificConcept", "DomainSpecificConcept", (Concept[])null);
		}
	}

	public static class Parameters extends Concept {
		/** Singleton */
		public final static Parameters SINGLETON = new Parameters();
		
		protected Parameters() {
			super(URI.create("http://www.ibm.com/asf/base/asf_domain_1.0#Parameters"), "Parameters", "Parameters", (Concept[])null);
		}
	}

	/**
	 * The id fragment ID matches the property that the TperiodCollector lookup of a Day by
	 * java.sql.Date compares against, and month links a day to its Month.
	 */
	public static class Day extends Concept {
		/** - BO attributes */
	  public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#ID", "id", "id");
	  public static final Property month = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#Month2", "month", "month");
		/** Singleton */
		public final static Day SINGLETON = new Day();
		
		protected Day() {
			// Loading Day first initializes TimePeriods and, through it, CrossDomainsConcept, so
			// the parent is never null here.
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#Day"), "Day", "Day", TimePeriods.SINGLETON);
		}
	}

	/**
	 * Month, Quarter, TimePeriod, TimePeriodSizeType and Year use the id fragments ID4, ID5, ID2,
	 * ID3 and ID6, the same names the collector's single-id getters document, so these must stay
	 * in step with them.
	 */
	public static class Month extends Concept {
		/** - BO attributes */
	  public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#ID4", "id", "id");
	  public static final Property quarter = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#Quarter2", "quarter", "quarter");
		/** Singleton */
		public final static Month SINGLETON = new Month();
		
		protected Month() {
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#Month"), "Month", "Month", TimePeriods.SINGLETON);
		}
	}

	public static class Quarter extends Concept {
		/** - BO attributes */
	  public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#ID5", "id", "id");
	  public static final Property year = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#Year2", "year", "year");
		/** Singleton */
		public final static Quarter SINGLETON = new Quarter();
		
		protected Quarter() {
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#Quarter"), "Quarter", "Quarter", TimePeriods.SINGLETON);
		}
	}

	/**
	 * TimePeriod is the only concept here with three links to other concepts: start and end point
	 * at days, and sizeType points at a TimePeriodSizeType.
	 */
	public static class TimePeriod extends Concept {
		/** - BO attributes */
	  public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#ID2", "id", "id");
	  public static final Property start = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#Start", "start", "start");
	  public static final Property sizeType = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#SizeType", "sizeType", "size  type");
	  public static final Property end = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#End", "end", "end");
		/** Singleton */
		public final static TimePeriod SINGLETON = new TimePeriod();
		
		protected TimePeriod() {
			// The short name carries a space while the DOM name does not; TimePeriodSizeType and
			// TimePeriods follow the same pattern.
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#TimePeriod"), "TimePeriod", "Time Period", TimePeriods.SINGLETON);
		}
	}

	public static class TimePeriodSizeType extends Concept {
		/** - BO attributes */
	  public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#ID3", "id", "id");
		/** Singleton */
		public final static TimePeriodSizeType SINGLETON = new TimePeriodSizeType();
		
		protected TimePeriodSizeType() {
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#TimePeriodSizeType"), "TimePeriodSizeType", "Time Period Size Type", TimePeriods.SINGLETON);
		}
	}

	/**
	 * Has no attributes of its own; it is the parent that places the six time concepts under
	 * CrossDomainsConcept.
	 */
	public static class TimePeriods extends Concept {
		/** Singleton */
		public final static TimePeriods SINGLETON = new TimePeriods();
		
		protected TimePeriods() {
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#TimePeriods"), "TimePeriods", "Time Periods", CrossDomainsConcept.SINGLETON);
		}
	}

	/**
	 * Ends the Day, Month, Quarter, Year link chain, so Year declares only its id.
	 */
	public static class Year extends Concept {
		/** - BO attributes */
	  public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#ID6", "id", "id");
		/** Singleton */
		public final static Year SINGLETON = new Year();
		
		protected Year() {
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#Year"), "Year", "Year", TimePeriods.SINGLETON);
		}
	}

}
