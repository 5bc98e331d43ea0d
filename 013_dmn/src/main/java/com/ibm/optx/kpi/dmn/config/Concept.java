/*
 * Describes the KPI domain concepts as configuration metadata. Each nested class names one concept
 * by URI, DOM name and display name, and exposes one shared instance in SINGLETON. Parent links
 * form the hierarchy, and GoalPersistence also declares its five properties as constants.
 */
package com.ibm.optx.kpi.dmn.config;

import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.impl.ConceptI;
import com.ibm.optx.shared.solution.config.impl.PropertyI;

import java.net.URI;

/**
 * The constructor is protected, so instances come from the nested subclasses or from code in this
 * package; the parents varargs lists the concepts this one derives from.
 */
public class Concept extends ConceptI {

	protected Concept(URI uri, String domName, String shortName, Concept ... parents) {
		super(uri, domName, shortName, parents);
	}
	
	public static class CrossDomainsConcept extends Concept {

		public static final CrossDomainsConcept SINGLETON = new CrossDomainsConcept();
		
		protected CrossDomainsConcept() {
			// Casting null to Concept[] passes a null array rather than a one-element array
			// holding null; this is how the three root concepts declare that they have no parent.
			super(URI.create("http://www.ibm.com/asf/base/asf_domain_1.0#CrossDomainsConcept"), "CrossDomainsConcept", "CrossDomainsConcept", (Concept[])null);
		}
	}
	public static class DomainSpecificConcept extends Concept {

		public static final DomainSpecificConcept SINGLETON = new DomainSpecificConcept();
		
		protected DomainSpecificConcept() {
			super(URI.create("http://www.ibm.com/asf/base/asf_domain_1.0#DomainSpecificConcept"), "DomainSpecificConcept", "DomainSpecificConcept", (Concept[])null);
		}
	}
	public static class Parameters extends Concept {

		public static final Parameters SINGLETON = new Parameters();
		
		protected Parameters() {
			super(URI.create("http://www.ibm.com/asf/base/asf_domain_1.0#Parameters"), "Parameters", "Parameters", (Concept[])null);
		}
	}
	public static class GoalPersistence extends Concept {

		public static final Property active = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#active", "active", "active");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#task", "task", "task");
		public static final Property value = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#value1", "value", "value");
		public static final Property weight = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#weight", "weight", "weight");
		public static final Property goal = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#goal", "goal", "goal");

		/**
		 * Declared after the property fields, so by textual initialization order those fields are
		 * already set when this constructor runs.
		 */
		public static final GoalPersistence SINGLETON = new GoalPersistence();
		
		protected GoalPersistence() {
			// Referencing CrossDomainsConcept.SINGLETON initializes that class first, so the
			// parent passed here is never null. The display name "Goal Persistence" differs from
			// the DOM name.
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#GoalPersistence"), "GoalPersistence", "Goal Persistence", CrossDomainsConcept.SINGLETON);
		}
	}

}
