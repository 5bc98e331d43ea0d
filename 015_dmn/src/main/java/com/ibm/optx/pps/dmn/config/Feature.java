package com.ibm.optx.pps.dmn.config;

import com.ibm.optx.shared.solution.config.DomainEntitySelector;
import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.PropertySelector;
import com.ibm.optx.shared.solution.config.impl.DomainEntitySelectorI;
import com.ibm.optx.shared.solution.config.impl.PropertyI;
import com.ibm.optx.shared.solution.config.impl.PropertySelectorI;

/**
 * Each nested interface below reuses the simple name of a member type inherited from these six
 * supertypes. Java hides an inherited member type when one of the same name is declared here. So a
 * name like Feature.OptimizationFeature in this file resolves to the local declaration. If a local
 * declaration is removed while two or more supertypes still declare that name, every use of it
 * stops compiling as ambiguous.
 */
public interface Feature extends com.ibm.optx.base.dmn.config.Feature, com.ibm.optx.calendar.dmn.config.Feature,
		com.ibm.optx.eie.dmn.config.Feature, com.ibm.optx.kpi.dmn.config.Feature, com.ibm.optx.map.dmn.config.Feature,
		com.ibm.optx.tperiod.dmn.config.Feature {

	/**
	 * Root of the goal features. It merges the BusinessGoal type of each of the six supertypes
	 * with this file's OptimizationFeature. Every Minimize and Maximize interface extends it, so a
	 * change here reaches all of them.
	 */
	public interface BusinessGoal
			extends com.ibm.optx.base.dmn.config.Feature.BusinessGoal,
					com.ibm.optx.calendar.dmn.config.Feature.BusinessGoal,
					com.ibm.optx.eie.dmn.config.Feature.BusinessGoal,
					com.ibm.optx.kpi.dmn.config.Feature.BusinessGoal,
					com.ibm.optx.map.dmn.config.Feature.BusinessGoal,
					com.ibm.optx.tperiod.dmn.config.Feature.BusinessGoal,
					Feature.OptimizationFeature,
					Task.SolutionOptimization.FeatureScope {

		/**
		 * Interface fields are implicitly public static final, so the modifiers only restate the
		 * rule. The value is not a compile-time constant. It is built when this interface is first
		 * initialized, and each declaration below makes its own instance with new.
		 */
		public static final Property activeGoal = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal",
				"activeGoal", "activeGoal");

		/**
		 * Same URI and names as in every goal interface in this file. Keep the three strings
		 * aligned across all copies when editing any one of them.
		 */
		public static final Property goalWeight = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight",
				"goalWeight", "goalWeight");

	}

	/**
	 * A map node feature that adds only task scope to IncludeMapNode. Its fields repeat the
	 * parent's values so that a reference through this interface resolves here rather than through
	 * inherited declarations.
	 */
	public interface IncludeCustomerNodes
			extends Feature.IncludeMapNode,
					Task.VisualizeMap.FeatureScope {

		/**
		 * The second and third arguments are equal for most selectors here. Where they differ, as
		 * with nodeType below, the differing value follows the URI fragment spelling.
		 */
		public static final PropertySelector latitude = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#latitude", "latitude", "latitude");

		public static final PropertySelector size = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#size", "size", "size");

		/**
		 * Only this selector and the other nodeType copies use a Java-style second argument
		 * ("nodeType") next to the underscore form ("node_type") used in the URI and third
		 * argument.
		 */
		public static final PropertySelector nodeType = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#node_type", "nodeType",
				"node_type");

		/**
		 * The URI fragment is id2 while both names are "id". The link selector with the same field
		 * name uses id3, so node and link ids are separate URIs even though code refers to both as
		 * id.
		 */
		public static final PropertySelector id = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#id2", "id", "id");

		public static final PropertySelector longitude = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#longitude", "longitude",
				"longitude");

		/**
		 * The spelling "adress" is the same in the field name, both name strings and the URI
		 * fragment. Changing only one of them makes it differ from the others.
		 */
		public static final PropertySelector adress = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#adress", "adress", "adress");

		/**
		 * This is a DomainEntitySelector, unlike the PropertySelector fields beside it. It is the
		 * only field here that is not a property.
		 */
		public static final DomainEntitySelector node = new DomainEntitySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#node", "node", "node");

	}

	/**
	 * Has the same fields and values as its parent IncludeKPIDimension. The redeclaration makes
	 * the constant resolve at this level.
	 */
	public interface IncludeKPICustomerDimension
			extends Feature.IncludeKPIDimension,
					Task.VisualizeKPIs.FeatureScope {

		/**
		 * The URI fragment is dimension2. All dimension selectors in this file share this exact
		 * URI.
		 */
		public static final DomainEntitySelector dimension = new DomainEntitySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#dimension2", "dimension",
				"dimension");

	}

	/**
	 * This is the local dimension base. It joins the kpi package's IncludeKPIDimension with this
	 * file's VisualizationBusinessFeature. Customer, Other, Product and TimePeriod dimensions
	 * extend this type.
	 */
	public interface IncludeKPIDimension
			extends com.ibm.optx.kpi.dmn.config.Feature.IncludeKPIDimension,
					Feature.VisualizationBusinessFeature,
					Task.VisualizeKPIs.FeatureScope {

		/**
		 * Declared here as well as in every subtype, so each level has its own instance with
		 * identical strings.
		 */
		public static final DomainEntitySelector dimension = new DomainEntitySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#dimension2", "dimension",
				"dimension");

	}

	/**
	 * The float measure family uses value2 and measure3. The integer measure family uses value and
	 * measure2. Code that picks a selector by field name alone would mix the two families.
	 */
	public interface IncludeKPIFloatMeasure
			extends com.ibm.optx.kpi.dmn.config.Feature.IncludeKPIFloatMeasure,
					Feature.VisualizationBusinessFeature,
					Task.VisualizeKPIs.FeatureScope {

		/**
		 * value2 is shared by all float-derived measures (Forecast, Inventory, OtherFloat,
		 * Production).
		 */
		public static final PropertySelector value = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#value2", "value", "value");

		/**
		 * measure3 is shared by the same float-derived measures.
		 */
		public static final DomainEntitySelector measure = new DomainEntitySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#measure3", "measure", "measure");

	}

	/**
	 * Extends the float measure, so it inherits value2 and measure3. The identical redeclaration
	 * hides them.
	 */
	public interface IncludeKPIForecastMeasure
			extends Feature.IncludeKPIFloatMeasure,
					Task.VisualizeKPIs.FeatureScope {

		/**
		 * Must stay equal to IncludeKPIFloatMeasure.value, or this feature would point at a
		 * different URI than its parent.
		 */
		public static final PropertySelector value = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#value2", "value", "value");

		/**
		 * Must stay equal to IncludeKPIFloatMeasure.measure for the same reason.
		 */
		public static final DomainEntitySelector measure = new DomainEntitySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#measure3", "measure", "measure");

	}

	/**
	 * Integer measure base. It extends the kpi package's integer measure directly rather than the
	 * local float measure, so it is not a subtype of IncludeKPIFloatMeasure.
	 */
	public interface IncludeKPIIntegerMeasure
			extends com.ibm.optx.kpi.dmn.config.Feature.IncludeKPIIntegerMeasure,
					Feature.VisualizationBusinessFeature,
					Task.VisualizeKPIs.FeatureScope {

		/**
		 * The fragment is plain "value" with no suffix. This differs from the float family's
		 * value2.
		 */
		public static final PropertySelector value = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#value", "value", "value");

		/**
		 * measure2 here, against measure3 for the float family.
		 */
		public static final DomainEntitySelector measure = new DomainEntitySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#measure2", "measure",
				"measure");

	}

	/**
	 * A float-measure specialization that adds only task scope. Its fields copy the parent's.
	 */
	public interface IncludeKPIInventoryMeasure
			extends Feature.IncludeKPIFloatMeasure,
					Task.VisualizeKPIs.FeatureScope {

		/**
		 * Copy of the float value2 selector.
		 */
		public static final PropertySelector value = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#value2", "value", "value");

		/**
		 * Copy of the float measure3 selector.
		 */
		public static final DomainEntitySelector measure = new DomainEntitySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#measure3", "measure", "measure");

	}

	/**
	 * A dimension specialization that adds only task scope.
	 */
	public interface IncludeKPIOtherDimension
			extends Feature.IncludeKPIDimension,
					Task.VisualizeKPIs.FeatureScope {

		/**
		 * Same dimension2 URI as its parent.
		 */
		public static final DomainEntitySelector dimension = new DomainEntitySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#dimension2", "dimension",
				"dimension");

	}

	/**
	 * The name is spelled "Mesure". Other code refers to this type by that exact name, so changing
	 * the spelling renames the type.
	 */
	public interface IncludeKPIOtherFloatMesure
			extends Feature.IncludeKPIFloatMeasure,
					Task.VisualizeKPIs.FeatureScope {

		/**
		 * Copy of the float value2 selector.
		 */
		public static final PropertySelector value = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#value2", "value", "value");

		/**
		 * Copy of the float measure3 selector.
		 */
		public static final DomainEntitySelector measure = new DomainEntitySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#measure3", "measure", "measure");

	}

	/**
	 * A dimension specialization that adds only task scope.
	 */
	public interface IncludeKPIProductDimension
			extends Feature.IncludeKPIDimension,
					Task.VisualizeKPIs.FeatureScope {

		/**
		 * Same dimension2 URI as its parent.
		 */
		public static final DomainEntitySelector dimension = new DomainEntitySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#dimension2", "dimension",
				"dimension");

	}

	/**
	 * A float-measure specialization that adds only task scope.
	 */
	public interface IncludeKPIProductionMeasure
			extends Feature.IncludeKPIFloatMeasure,
					Task.VisualizeKPIs.FeatureScope {

		/**
		 * Copy of the float value2 selector.
		 */
		public static final PropertySelector value = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#value2", "value", "value");

		/**
		 * Copy of the float measure3 selector.
		 */
		public static final DomainEntitySelector measure = new DomainEntitySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#measure3", "measure", "measure");

	}

	/**
	 * A dimension specialization that adds only task scope.
	 */
	public interface IncludeKPITimePeriodDimension
			extends Feature.IncludeKPIDimension,
					Task.VisualizeKPIs.FeatureScope {

		/**
		 * Same dimension2 URI as its parent.
		 */
		public static final DomainEntitySelector dimension = new DomainEntitySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#dimension2", "dimension",
				"dimension");

	}

	/**
	 * A map node specialization. Its fields duplicate IncludeMapNode one for one.
	 */
	public interface IncludeLocationNode
			extends Feature.IncludeMapNode,
					Task.VisualizeMap.FeatureScope {

		/**
		 * The following seven fields must stay identical to those of IncludeMapNode,
		 * IncludeCustomerNodes and IncludeOtherNode.
		 */
		public static final PropertySelector latitude = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#latitude", "latitude", "latitude");

		/**
		 * Copy of the node size selector.
		 */
		public static final PropertySelector size = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#size", "size", "size");

		/**
		 * Copy of the node type selector, with "nodeType" and "node_type" as in the parent.
		 */
		public static final PropertySelector nodeType = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#node_type", "nodeType",
				"node_type");

		/**
		 * Copy of the node id selector, which uses the id2 fragment.
		 */
		public static final PropertySelector id = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#id2", "id", "id");

		/**
		 * Copy of the node longitude selector.
		 */
		public static final PropertySelector longitude = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#longitude", "longitude",
				"longitude");

		/**
		 * Copy of the node selector spelled "adress", as in the parent.
		 */
		public static final PropertySelector adress = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#adress", "adress", "adress");

		/**
		 * Copy of the node entity selector.
		 */
		public static final DomainEntitySelector node = new DomainEntitySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#node", "node", "node");

	}

	/**
	 * Link feature for the map. It has its own id selector (id3) and no node fields.
	 */
	public interface IncludeMapLink
			extends com.ibm.optx.map.dmn.config.Feature.IncludeMapLink,
					Feature.VisualizationBusinessFeature,
					Task.VisualizeMap.FeatureScope {

		/**
		 * linkType1 and linkType2 are two separate URIs. Each keeps a camel-case second argument
		 * and an underscore third argument.
		 */
		public static final PropertySelector linkType1 = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#link_type1", "linkType1", "link_type1");

		/**
		 * to and from are two separate selectors. Swapping their strings reverses the meaning of
		 * every link.
		 */
		public static final PropertySelector to = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#to", "to", "to");

		/**
		 * id3 keeps link ids apart from node ids (id2), even though both fields are named id.
		 */
		public static final PropertySelector id = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#id3", "id", "id");

		/**
		 * The "from" selector, paired with "to" above.
		 */
		public static final PropertySelector from = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#from", "from", "from");

		/**
		 * Link width selector.
		 */
		public static final PropertySelector width = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#width", "width", "width");

		/**
		 * Second link type selector, paired with linkType1 above.
		 */
		public static final PropertySelector linkType2 = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#link_type2", "linkType2", "link_type2");

		/**
		 * This entity selector uses the fragment "link"; node features use "node".
		 */
		public static final DomainEntitySelector link = new DomainEntitySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#link", "link", "link");

	}

	/**
	 * Map node base. The customer, location and other node features extend it and repeat its
	 * fields.
	 */
	public interface IncludeMapNode
			extends com.ibm.optx.map.dmn.config.Feature.IncludeMapNode,
					Feature.VisualizationBusinessFeature,
					Task.VisualizeMap.FeatureScope {

		/**
		 * The fields below are the source values that the three node subtypes copy.
		 */
		public static final PropertySelector latitude = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#latitude", "latitude", "latitude");

		/**
		 * Node size selector.
		 */
		public static final PropertySelector size = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#size", "size", "size");

		/**
		 * Node type selector, with the camel-case and underscore names noted above.
		 */
		public static final PropertySelector nodeType = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#node_type", "nodeType",
				"node_type");

		/**
		 * Node id selector, using the id2 fragment.
		 */
		public static final PropertySelector id = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#id2", "id", "id");

		/**
		 * Node longitude selector.
		 */
		public static final PropertySelector longitude = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#longitude", "longitude",
				"longitude");

		/**
		 * Node selector spelled "adress", matching its URI fragment.
		 */
		public static final PropertySelector adress = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#adress", "adress", "adress");

		/**
		 * Node entity selector.
		 */
		public static final DomainEntitySelector node = new DomainEntitySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#node", "node", "node");

	}

	/**
	 * A map node specialization that adds only task scope.
	 */
	public interface IncludeOtherNode
			extends Feature.IncludeMapNode,
					Task.VisualizeMap.FeatureScope {

		/**
		 * Copy of the IncludeMapNode selectors follows.
		 */
		public static final PropertySelector latitude = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#latitude", "latitude", "latitude");

		/**
		 * Copy of the node size selector.
		 */
		public static final PropertySelector size = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#size", "size", "size");

		/**
		 * Copy of the node type selector.
		 */
		public static final PropertySelector nodeType = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#node_type", "nodeType",
				"node_type");

		/**
		 * Copy of the node id selector (id2).
		 */
		public static final PropertySelector id = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#id2", "id", "id");

		/**
		 * Copy of the node longitude selector.
		 */
		public static final PropertySelector longitude = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#longitude", "longitude",
				"longitude");

		/**
		 * Copy of the "adress" selector.
		 */
		public static final PropertySelector adress = new PropertySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#adress", "adress", "adress");

		/**
		 * Copy of the node entity selector.
		 */
		public static final DomainEntitySelector node = new DomainEntitySelectorI(
				"http://www.ibm.com/asf/domains/cross_industry/map/map_1.0#node", "node", "node");

	}

	/**
	 * A goal listed in three task scopes: PlanProduction, ScheduleOrders and ScheduleSteps.
	 * Removing one of those supertypes removes the goal from that task's scope.
	 */
	public interface MaximizeDeliveredQuantity
			extends Feature.BusinessGoal,
					Task.PlanProduction.FeatureScope,
					Task.ScheduleOrders.FeatureScope,
					Task.ScheduleSteps.FeatureScope {

		/**
		 * Same activeGoal and goalWeight strings as BusinessGoal. All goal interfaces below repeat
		 * this pair unchanged.
		 */
		public static final Property activeGoal = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal",
				"activeGoal", "activeGoal");

		/**
		 * Copy of the goalWeight property.
		 */
		public static final Property goalWeight = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight",
				"goalWeight", "goalWeight");

	}

	/**
	 * Scoped to PlanProduction and ScheduleOrders only, not ScheduleSteps.
	 */
	public interface MaximizeProduction
			extends Feature.BusinessGoal,
					Task.PlanProduction.FeatureScope,
					Task.ScheduleOrders.FeatureScope {

		/**
		 * Copy of the activeGoal property.
		 */
		public static final Property activeGoal = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal",
				"activeGoal", "activeGoal");

		/**
		 * Copy of the goalWeight property.
		 */
		public static final Property goalWeight = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight",
				"goalWeight", "goalWeight");

	}

	/**
	 * Scoped to the two scheduling tasks only, not PlanProduction.
	 */
	public interface MinimizeDistanceToDueDate
			extends Feature.BusinessGoal,
					Task.ScheduleOrders.FeatureScope,
					Task.ScheduleSteps.FeatureScope {

		/**
		 * Copy of the activeGoal property.
		 */
		public static final Property activeGoal = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal",
				"activeGoal", "activeGoal");

		/**
		 * Copy of the goalWeight property.
		 */
		public static final Property goalWeight = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight",
				"goalWeight", "goalWeight");

	}

	/**
	 * Scoped to the two scheduling tasks only.
	 */
	public interface MinimizeHorizon
			extends Feature.BusinessGoal,
					Task.ScheduleOrders.FeatureScope,
					Task.ScheduleSteps.FeatureScope {

		/**
		 * Copy of the activeGoal property.
		 */
		public static final Property activeGoal = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal",
				"activeGoal", "activeGoal");

		/**
		 * Copy of the goalWeight property.
		 */
		public static final Property goalWeight = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight",
				"goalWeight", "goalWeight");

	}

	/**
	 * Scoped to PlanProduction only.
	 */
	public interface MinimizeInventoryCost
			extends Feature.BusinessGoal,
					Task.PlanProduction.FeatureScope {

		/**
		 * Copy of the activeGoal property.
		 */
		public static final Property activeGoal = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal",
				"activeGoal", "activeGoal");

		/**
		 * Copy of the goalWeight property.
		 */
		public static final Property goalWeight = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight",
				"goalWeight", "goalWeight");

	}

	/**
	 * Scoped to PlanProduction only. The In, Inner and Out lane cost goals are three separate
	 * types.
	 */
	public interface MinimizeLaneInTransportationCost
			extends Feature.BusinessGoal,
					Task.PlanProduction.FeatureScope {

		/**
		 * Copy of the activeGoal property.
		 */
		public static final Property activeGoal = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal",
				"activeGoal", "activeGoal");

		/**
		 * Copy of the goalWeight property.
		 */
		public static final Property goalWeight = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight",
				"goalWeight", "goalWeight");

	}

	/**
	 * Scoped to PlanProduction only.
	 */
	public interface MinimizeLaneInnerTransportationCost
			extends Feature.BusinessGoal,
					Task.PlanProduction.FeatureScope {

		/**
		 * Copy of the activeGoal property.
		 */
		public static final Property activeGoal = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal",
				"activeGoal", "activeGoal");

		/**
		 * Copy of the goalWeight property.
		 */
		public static final Property goalWeight = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight",
				"goalWeight", "goalWeight");

	}

	/**
	 * Scoped to PlanProduction only.
	 */
	public interface MinimizeLaneOutTransportationCost
			extends Feature.BusinessGoal,
					Task.PlanProduction.FeatureScope {

		/**
		 * Copy of the activeGoal property.
		 */
		public static final Property activeGoal = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal",
				"activeGoal", "activeGoal");

		/**
		 * Copy of the goalWeight property.
		 */
		public static final Property goalWeight = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight",
				"goalWeight", "goalWeight");

	}

	/**
	 * Scoped to PlanProduction only.
	 */
	public interface MinimizeMissedCustomerOrdersPenalties
			extends Feature.BusinessGoal,
					Task.PlanProduction.FeatureScope {

		/**
		 * Copy of the activeGoal property.
		 */
		public static final Property activeGoal = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal",
				"activeGoal", "activeGoal");

		/**
		 * Copy of the goalWeight property.
		 */
		public static final Property goalWeight = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight",
				"goalWeight", "goalWeight");

	}

	/**
	 * Scoped to PlanProduction only.
	 */
	public interface MinimizeMissedForecastPenalties
			extends Feature.BusinessGoal,
					Task.PlanProduction.FeatureScope {

		/**
		 * Copy of the activeGoal property.
		 */
		public static final Property activeGoal = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal",
				"activeGoal", "activeGoal");

		/**
		 * Copy of the goalWeight property.
		 */
		public static final Property goalWeight = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight",
				"goalWeight", "goalWeight");

	}

	/**
	 * Scoped to all three production tasks, like MaximizeDeliveredQuantity.
	 */
	public interface MinimizeMissedProductionOrdersPenalties
			extends Feature.BusinessGoal,
					Task.PlanProduction.FeatureScope,
					Task.ScheduleOrders.FeatureScope,
					Task.ScheduleSteps.FeatureScope {

		/**
		 * Copy of the activeGoal property.
		 */
		public static final Property activeGoal = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal",
				"activeGoal", "activeGoal");

		/**
		 * Copy of the goalWeight property.
		 */
		public static final Property goalWeight = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight",
				"goalWeight", "goalWeight");

	}

	/**
	 * Scoped to PlanProduction only.
	 */
	public interface MinimizeMissedTargetInventoryPenalties
			extends Feature.BusinessGoal,
					Task.PlanProduction.FeatureScope {

		/**
		 * Copy of the activeGoal property.
		 */
		public static final Property activeGoal = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal",
				"activeGoal", "activeGoal");

		/**
		 * Copy of the goalWeight property.
		 */
		public static final Property goalWeight = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight",
				"goalWeight", "goalWeight");

	}

	/**
	 * Scoped to PlanProduction and ScheduleOrders.
	 */
	public interface MinimizeNegativeInventory
			extends Feature.BusinessGoal,
					Task.PlanProduction.FeatureScope,
					Task.ScheduleOrders.FeatureScope {

		/**
		 * Copy of the activeGoal property.
		 */
		public static final Property activeGoal = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal",
				"activeGoal", "activeGoal");

		/**
		 * Copy of the goalWeight property.
		 */
		public static final Property goalWeight = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight",
				"goalWeight", "goalWeight");

	}

	/**
	 * Scoped to ScheduleOrders only.
	 */
	public interface MinimizeNumberOfProductionOrders
			extends Feature.BusinessGoal,
					Task.ScheduleOrders.FeatureScope {

		/**
		 * Copy of the activeGoal property.
		 */
		public static final Property activeGoal = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal",
				"activeGoal", "activeGoal");

		/**
		 * Copy of the goalWeight property.
		 */
		public static final Property goalWeight = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight",
				"goalWeight", "goalWeight");

	}

	/**
	 * Scoped to PlanProduction and ScheduleOrders.
	 */
	public interface MinimizeOverCapacityPenalty
			extends Feature.BusinessGoal,
					Task.PlanProduction.FeatureScope,
					Task.ScheduleOrders.FeatureScope {

		/**
		 * Copy of the activeGoal property.
		 */
		public static final Property activeGoal = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal",
				"activeGoal", "activeGoal");

		/**
		 * Copy of the goalWeight property.
		 */
		public static final Property goalWeight = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight",
				"goalWeight", "goalWeight");

	}

	/**
	 * Scoped to PlanProduction only.
	 */
	public interface MinimizeProductionCost
			extends Feature.BusinessGoal,
					Task.PlanProduction.FeatureScope {

		/**
		 * Copy of the activeGoal property.
		 */
		public static final Property activeGoal = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal",
				"activeGoal", "activeGoal");

		/**
		 * Copy of the goalWeight property.
		 */
		public static final Property goalWeight = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight",
				"goalWeight", "goalWeight");

	}

	/**
	 * The three setup cost goals are scoped to ScheduleOrders only.
	 */
	public interface MinimizeSetupCostBetweenDifferentProductFeatures
			extends Feature.BusinessGoal,
					Task.ScheduleOrders.FeatureScope {

		/**
		 * Copy of the activeGoal property.
		 */
		public static final Property activeGoal = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal",
				"activeGoal", "activeGoal");

		/**
		 * Copy of the goalWeight property.
		 */
		public static final Property goalWeight = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight",
				"goalWeight", "goalWeight");

	}

	/**
	 * Scoped to ScheduleOrders only.
	 */
	public interface MinimizeSetupCostBetweenDifferentProductTypes
			extends Feature.BusinessGoal,
					Task.ScheduleOrders.FeatureScope {

		/**
		 * Copy of the activeGoal property.
		 */
		public static final Property activeGoal = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal",
				"activeGoal", "activeGoal");

		/**
		 * Copy of the goalWeight property.
		 */
		public static final Property goalWeight = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight",
				"goalWeight", "goalWeight");

	}

	/**
	 * Scoped to ScheduleOrders only.
	 */
	public interface MinimizeSetupCostBetweenDifferentRecipes
			extends Feature.BusinessGoal,
					Task.ScheduleOrders.FeatureScope {

		/**
		 * Copy of the activeGoal property.
		 */
		public static final Property activeGoal = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal",
				"activeGoal", "activeGoal");

		/**
		 * Copy of the goalWeight property.
		 */
		public static final Property goalWeight = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight",
				"goalWeight", "goalWeight");

	}

	/**
	 * Parallel to BusinessGoal, but built on ProactiveAnalyticTechnicalFeature instead of
	 * OptimizationFeature. No interface in this file extends it.
	 */
	public interface TechnicalGoal
			extends com.ibm.optx.base.dmn.config.Feature.TechnicalGoal,
					com.ibm.optx.calendar.dmn.config.Feature.TechnicalGoal,
					com.ibm.optx.eie.dmn.config.Feature.TechnicalGoal,
					com.ibm.optx.kpi.dmn.config.Feature.TechnicalGoal,
					com.ibm.optx.map.dmn.config.Feature.TechnicalGoal,
					com.ibm.optx.tperiod.dmn.config.Feature.TechnicalGoal,
					Feature.ProactiveAnalyticTechnicalFeature,
					Task.SolutionOptimization.FeatureScope {

		/**
		 * The same activeGoal URI as the business goals, so business and technical goals share the
		 * property key.
		 */
		public static final Property activeGoal = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#activeGoal",
				"activeGoal", "activeGoal");

		/**
		 * Same goalWeight URI as the business goals.
		 */
		public static final Property goalWeight = new PropertyI("http://www.ibm.com/asf/base/asf_domain_1.0#goalWeight",
				"goalWeight", "goalWeight");

	}

	/**
	 * Helper interface for feature scopes. This feature is used in the scopes of all tasks that
	 * are allowed to use visualization UI technologies into the implementation of the task.
	 */
	public interface VisualizationTechnicalFeature
			extends com.ibm.optx.base.dmn.config.Feature.VisualizationTechnicalFeature,
					com.ibm.optx.calendar.dmn.config.Feature.VisualizationTechnicalFeature,
					com.ibm.optx.eie.dmn.config.Feature.VisualizationTechnicalFeature,
					com.ibm.optx.kpi.dmn.config.Feature.VisualizationTechnicalFeature,
					com.ibm.optx.map.dmn.config.Feature.VisualizationTechnicalFeature,
					com.ibm.optx.tperiod.dmn.config.Feature.VisualizationTechnicalFeature,
					Feature.TechnicalFeature,
					Task.InteractiveTask.FeatureScope {

	}

	/**
	 * Helper interface for feature scopes (visualisation business features).
	 * This feature is used in the scopes of all tasks that allow features that offers business
	 * entities of the scenario to present in visualization.
	 * <p>
	 * This feature is used in the scopes of all interactive tasks.
	 */
	public interface VisualizationBusinessFeature
			extends com.ibm.optx.base.dmn.config.Feature.VisualizationBusinessFeature,
					com.ibm.optx.calendar.dmn.config.Feature.VisualizationBusinessFeature,
					com.ibm.optx.eie.dmn.config.Feature.VisualizationBusinessFeature,
					com.ibm.optx.kpi.dmn.config.Feature.VisualizationBusinessFeature,
					com.ibm.optx.map.dmn.config.Feature.VisualizationBusinessFeature,
					com.ibm.optx.tperiod.dmn.config.Feature.VisualizationBusinessFeature,
					Feature.BusinessFeature,
					Task.InteractiveTask.FeatureScope {

	}

	/**
	 * Adds only local import/export typing and ImportExcelData scope to the eie feature of the
	 * same name.
	 */
	public interface UseShortNamesForCrossReferenceColumns
			extends com.ibm.optx.eie.dmn.config.Feature.UseShortNamesForCrossReferenceColumns,
					Feature.ImportExportBusinessFeature,
					Task.ImportExcelData.FeatureScope {

	}

	/**
	 * Global PPS features join SolutionModel.Feature rather than a task's FeatureScope.
	 */
	public interface UseProductionSteps
			extends Feature.PPSGlobalFeatures,
					SolutionModel.Feature {

	}

	/**
	 * Same pattern as UseProductionSteps.
	 */
	public interface UseProductionOrderDependencies
			extends Feature.PPSGlobalFeatures,
					SolutionModel.Feature {

	}

	/**
	 * Same pattern as UseProductionSteps.
	 */
	public interface UseLeadTimeForTargetInventory
			extends Feature.PPSGlobalFeatures,
					SolutionModel.Feature {

	}

	/**
	 * The only feature here scoped to both calendar Gantt display and calendar extraction.
	 */
	public interface UseDedicatedParameterTableForExtractionHorizon
			extends com.ibm.optx.calendar.dmn.config.Feature.UseDedicatedParameterTableForExtractionHorizon,
					Feature.TechnicalFeature,
					Task.DisplayCalendarInCalendarGantt.FeatureScope,
					Task.ExtractAndMergeCalendars.FeatureScope {

	}

	/**
	 * Helper interface for feature scopes (technical features).
	 */
	public interface TechnicalFeature
			extends com.ibm.optx.base.dmn.config.Feature.TechnicalFeature,
					com.ibm.optx.calendar.dmn.config.Feature.TechnicalFeature,
					com.ibm.optx.eie.dmn.config.Feature.TechnicalFeature,
					com.ibm.optx.kpi.dmn.config.Feature.TechnicalFeature,
					com.ibm.optx.map.dmn.config.Feature.TechnicalFeature,
					com.ibm.optx.tperiod.dmn.config.Feature.TechnicalFeature,
					Feature {

	}

	/**
	 * Gantt editing feature. All ProductionGanttFeatures subtypes also name ProductionGanttChart
	 * scope explicitly.
	 */
	public interface SplitOfProductionOrder
			extends Feature.ProductionGanttFeatures,
					Task.ProductionGanttChart.FeatureScope {

	}

	/**
	 * Helper interface for feature scopes (solution generation features).
	 */
	public interface SolutionGeneration
			extends Feature.OptimizationFeature,
					Task.Optimization.FeatureScope {

	}

	/**
	 * Scoped to DefaultPPSViews and PlanInventoryChart.
	 */
	public interface ShowTargetInventory
			extends Feature.VisualizationBusinessFeature,
					Task.DefaultPPSViews.FeatureScope,
					Task.PlanInventoryChart.FeatureScope {

	}

	/**
	 * A production Gantt feature, like SplitOfProductionOrder.
	 */
	public interface ShowProductionOrderDependencies
			extends Feature.ProductionGanttFeatures,
					Task.ProductionGanttChart.FeatureScope {

	}

	/**
	 * Scoped to DefaultPPSViews only. The FromScheduling and FromPlanning variants are separate
	 * types.
	 */
	public interface ShowProductionLineUsageFromScheduling
			extends Feature.VisualizationBusinessFeature,
					Task.DefaultPPSViews.FeatureScope {

	}

	/**
	 * Scoped to DefaultPPSViews only.
	 */
	public interface ShowProductionLineUsageFromPlanning
			extends Feature.VisualizationBusinessFeature,
					Task.DefaultPPSViews.FeatureScope {

	}

	/**
	 * Shares its two chart scopes with ShowConsumptionInChart.
	 */
	public interface ShowProductionInChart
			extends Feature.VisualizationBusinessFeature,
					Task.PlanInventoryChart.FeatureScope,
					Task.ProductionSchedulingInventoryChart.FeatureScope {

	}

	/**
	 * Scoped to PlanningGanttChart only.
	 */
	public interface ShowMissedOrders
			extends Feature.VisualizationBusinessFeature,
					Task.PlanningGanttChart.FeatureScope {

	}

	/**
	 * Scoped to PlanningGanttChart only.
	 */
	public interface ShowLateOrders
			extends Feature.VisualizationBusinessFeature,
					Task.PlanningGanttChart.FeatureScope {

	}

	/**
	 * Scoped to PlanInventoryChart only, unlike the production and consumption chart features.
	 */
	public interface ShowFlowsInChart
			extends Feature.VisualizationBusinessFeature,
					Task.PlanInventoryChart.FeatureScope {

	}

	/**
	 * Shares its two chart scopes with ShowProductionInChart.
	 */
	public interface ShowConsumptionInChart
			extends Feature.VisualizationBusinessFeature,
					Task.PlanInventoryChart.FeatureScope,
					Task.ProductionSchedulingInventoryChart.FeatureScope {

	}

	/**
	 * Enables the solution optimization tasks to compute setup time between production orders that
	 * handle different recipes. If setup time is active (value larger than zero), there is a minimum
	 * pause time between those production orders.
	 */
	public interface SetupTimeBetweenDifferentRecipes
			extends Feature.ProductionLineFeatures,
					Task.ScheduleOrders.FeatureScope {

	}

	/**
	 * Enables the solution optimization tasks to compute setup time between production orders that
	 * handle different product types. If setup time is active (value larger than zero), there is a minimum
	 * pause time between those production orders.
	 */
	public interface SetupTimeBetweenDifferentProductTypes
			extends Feature.ProductionLineFeatures,
					Task.ScheduleOrders.FeatureScope {

	}

	/**
	 * Enables the solution optimization tasks to compute setup time between production orders that
	 * handle different product groups. If setup time is active (value larger than zero), there is a minimum
	 * pause time between those production orders.
	 */
	public interface SetupTimeBetweenDifferentProductGroups
			extends Feature.ProductionLineFeatures,
					Task.ScheduleOrders.FeatureScope {

	}

	/**
	 * Enables the solution optimization tasks to compute setup time between production orders that
	 * handle different product features.
	 */
	public interface SetupTimeBetweenDifferentProductFeatures
			extends Feature.ProductionLineFeatures,
					Task.ScheduleOrders.FeatureScope {

	}

	/**
	 * Enables the production session optimization task to take into account the current order of production steps
	 * (usefull when a production step can have only one before and one after) .
	 */
	public interface ProductionStepsOrder
			extends Feature.ProductionStepsFeatures,
					Task.ScheduleSteps.FeatureScope {

	}

	/**
	 * Helper interface for feature scopes (optimization features). This feature
	 * is used in the scopes of all tasks that allow features that also uses the
	 * internal optimization engine to select a feature implementation.
	 *
	 * This feature is used in the scopes of all features that are 'business
	 * features' and also uses the internal optimization.
	 */
	public interface ProductionStepsFeatures
			extends Feature.OptimizationBusinessRequirement,
					Task.ScheduleSteps.FeatureScope {

	}

	/**
	 * Helper interface for feature scopes (optimization features). This feature
	 * is used in the scopes of all tasks that allow features that also uses the
	 * internal optimization engine to select a feature implementation.
	 *
	 * This feature is used in the scopes of all features that are 'business
	 * features' and also uses the internal optimization.
	 */
	public interface ProductionOrderQuantityFeatures
			extends Feature.OptimizationBusinessRequirement,
					Task.ScheduleOrders.FeatureScope {

	}

	/**
	 * Enables the production session optimization task to take into account the minimum and maximum
	 * quantity declared in the recipe.
	 */
	public interface ProductionOrderQuantityAccordingToRecipeMinMaxAndIncrement
			extends Feature.ProductionOrderQuantityFeatures,
					Task.ScheduleSteps.FeatureScope {

	}

	/**
	 * Defines the minimum quantity of production orders.
	 */
	public interface ProductionOrderMinimumQuantity
			extends Feature.ProductionOrderQuantityFeatures,
					Task.ScheduleOrders.FeatureScope {

	}

	/**
	 * Enables the solution optimization tasks to define how minimum duration of production order is
	 * computed :<br/>
	 * * Depending on recipe and production quantity.
	 */
	public interface ProductionOrderMinimumDuration
			extends Feature.ProductionOrderDurationAndIntervalsFeatures,
					Task.ScheduleOrders.FeatureScope {

	}

	/**
	 * Defines the maximum quantity of production orders.
	 */
	public interface ProductionOrderMaximumQuantity
			extends Feature.ProductionOrderQuantityFeatures,
					Task.ScheduleOrders.FeatureScope {

	}

	/**
	 * Helper interface for feature scopes (optimization features). This feature
	 * is used in the scopes of all tasks that allow features that also uses the
	 * internal optimization engine to select a feature implementation.
	 *
	 * This feature is used in the scopes of all features that are 'business
	 * features' and also uses the internal optimization.
	 */
	public interface  ProductionOrderDurationAndIntervalsFeatures
			extends Feature.OptimizationBusinessRequirement,
					Task.ScheduleOrders.FeatureScope {

	}

	/**
	 * Enables the production session optimization task to take into account the processing time
	 * declared in the recipe.
	 */
	public interface ProductionOrderDurationAccordingToRecipeProcessingTime
			extends Feature.ProductionOrderDurationAndIntervalsFeatures,
					Task.ScheduleSteps.FeatureScope {

	}

	/**
	 * Enables the solution optimization tasks to enable line cleaning for a specific duration.
	 * Production orders are forced to not overlap this period (line is in a cleaning state for end user).
	 * Size of the cleaning period can be parametrized
	 */
	public interface ProductionLineRegularCleaning
			extends Feature.ProductionLineFeatures,
					Task.ScheduleOrders.FeatureScope,
					Task.ScheduleSteps.FeatureScope {

	}

	/**
	 * Helper interface for feature scopes (optimization features). This feature
	 * is used in the scopes of all tasks that allow features that also uses the
	 * internal optimization engine to select a feature implementation.
	 *
	 * This feature is used in the scopes of all features that are 'business
	 * features' and also uses the internal optimization.
	 */
	public interface ProductionLineFeatures
			extends Feature.OptimizationBusinessRequirement,
					Task.Optimization.FeatureScope {

	}

	/**
	 * Base for the Gantt editing features. It is itself scoped to InteractiveTask, and each
	 * subtype narrows that to ProductionGanttChart.
	 */
	public interface ProductionGanttFeatures
			extends Feature.VisualizationBusinessFeature,
					Task.InteractiveTask.FeatureScope {

	}

	/**
	 * Enables the solution optimization tasks to take into account the capacity limit of production lines.
	 * This capacity limit is expressed as a maximum number of product of each lines from the production plan
	 * for each time period (time period can be a day, week, month, etc.)
	 */
	public interface ProductionCapacityLimit
			extends Feature.ProductionLineFeatures,
					Task.PlanProduction.FeatureScope,
					Task.ScheduleOrders.FeatureScope {

	}

	/**
	 * Helper interface for feature scopes (proactive analytic technical features). This
	 * feature is used in the scopes of all tasks that allows features that also understands
	 * entities of the scenario.
	 */
	public interface ProactiveAnalyticTechnicalFeature
			extends com.ibm.optx.base.dmn.config.Feature.ProactiveAnalyticTechnicalFeature,
					com.ibm.optx.calendar.dmn.config.Feature.ProactiveAnalyticTechnicalFeature,
					com.ibm.optx.eie.dmn.config.Feature.ProactiveAnalyticTechnicalFeature,
					com.ibm.optx.kpi.dmn.config.Feature.ProactiveAnalyticTechnicalFeature,
					com.ibm.optx.map.dmn.config.Feature.ProactiveAnalyticTechnicalFeature,
					com.ibm.optx.tperiod.dmn.config.Feature.ProactiveAnalyticTechnicalFeature,
					Feature.AnalyticsTechnicalFeature,
					Task.Optimization.FeatureScope {

	}

	/**
	 * Helper interface for feature scopes (global PPS features).
	 */
	public interface PPSGlobalFeatures
			extends Feature.BusinessFeature {

	}

	/**
	 * Helper interface for feature scopes. This feature is used in the
	 * scopes of all features that are 'business features' and also uses the internal
	 * optimization.
	 */
	public interface OptimizationFeature
			extends com.ibm.optx.base.dmn.config.Feature.OptimizationFeature,
					com.ibm.optx.calendar.dmn.config.Feature.OptimizationFeature,
					com.ibm.optx.eie.dmn.config.Feature.OptimizationFeature,
					com.ibm.optx.kpi.dmn.config.Feature.OptimizationFeature,
					com.ibm.optx.map.dmn.config.Feature.OptimizationFeature,
					com.ibm.optx.tperiod.dmn.config.Feature.OptimizationFeature,
					Feature.AnalyticsBusinessFeature,
					Task.Optimization.FeatureScope {

	}

	/**
	 * Helper interface for feature scopes. This feature is used in the
	 * scopes of all features that uses the internal optimization.
	 * <p>
	 * This feature is used in the scopes of all features that are 'business features' and also uses the internal
	 * optimization.
	 */
	public interface OptimizationBusinessRequirement
			extends Feature.OptimizationFeature,
					Task.Optimization.FeatureScope {

	}

	/**
	 * Enables the production planning optimization task to take into account active flag on recipe resources roles.
	 */
	public interface OnlyActiveRecipes
			extends Feature.OptimizationBusinessRequirement,
					Task.PlanProduction.FeatureScope,
					Task.ScheduleOrders.FeatureScope,
					Task.ScheduleSteps.FeatureScope {

	}

	/**
	 * Line features scoped to both scheduling tasks. NoIdleTime below is scoped to ScheduleOrders
	 * only.
	 */
	public interface NoOverlapOnTheSameProductionLine
			extends Feature.ProductionLineFeatures,
					Task.ScheduleOrders.FeatureScope,
					Task.ScheduleSteps.FeatureScope {

	}

	/**
	 * ScheduleOrders only.
	 */
	public interface NoIdleTime
			extends Feature.ProductionLineFeatures,
					Task.ScheduleOrders.FeatureScope {

	}

	/**
	 * A production Gantt feature.
	 */
	public interface MoveProductionOrderToADifferentProductionLine
			extends Feature.ProductionGanttFeatures,
					Task.ProductionGanttChart.FeatureScope {

	}

	/**
	 * A production Gantt feature.
	 */
	public interface MoveProductionOrderInsideItsProductionLine
			extends Feature.ProductionGanttFeatures,
					Task.ProductionGanttChart.FeatureScope {

	}

	/**
	 * A production Gantt feature.
	 */
	public interface MergeOfProductionOrders
			extends Feature.ProductionGanttFeatures,
					Task.ProductionGanttChart.FeatureScope {

	}

	/**
	 * When a production line may produce a product the line numbers of resource in the production phase prevail.
	 */
	public interface MaximumParallelOrdersOnProductionLineDependingOnProductionResources
			extends Feature.ProductionLineFeatures,
					Task.ScheduleOrders.FeatureScope,
					Task.ScheduleSteps.FeatureScope {

	}

	/**
	 * Forces to accept only calendars which can be managed by a weekly pattern.
	 */
	public interface ManageWeeklyCalendar
			extends com.ibm.optx.calendar.dmn.config.Feature.ManageWeeklyCalendar,
					Feature.CalendarGlobalFeature,
					SolutionModel.Feature {

	}

	/**
	 * A global PPS model feature.
	 */
	public interface ManageSupply
			extends Feature.PPSGlobalFeatures,
					SolutionModel.Feature {

	}

	/**
	 * A global PPS model feature.
	 */
	public interface ManageShelfTime
			extends Feature.PPSGlobalFeatures,
					SolutionModel.Feature {

	}

	/**
	 * A global PPS model feature.
	 */
	public interface ManageResourceConstraintSetsForRecipes
			extends Feature.PPSGlobalFeatures,
					SolutionModel.Feature {

	}

	/**
	 * Forces to accept only resource capacity calendars which can be managed by a weekly pattern.
	 */
	public interface ManageResourceCapacityProfile
			extends com.ibm.optx.calendar.dmn.config.Feature.ManageResourceCapacityProfile,
					Feature.CalendarGlobalFeature,
					SolutionModel.Feature {

	}

	/**
	 * Forces to accept only calendars with a presence duration greater than one day.
	 */
	public interface ManagePeriodOfPresence
			extends com.ibm.optx.calendar.dmn.config.Feature.ManagePeriodOfPresence,
					Feature.CalendarGlobalFeature,
					SolutionModel.Feature {

	}

	/**
	 * A global PPS model feature.
	 */
	public interface ManageFrozenHorizon
			extends Feature.PPSGlobalFeatures,
					SolutionModel.Feature {

	}

	/**
	 * Forces to accept only calendars where lengths of work breaks are always a multiple of one day.
	 */
	public interface ManageBreaks
			extends com.ibm.optx.calendar.dmn.config.Feature.ManageBreaks,
					Feature.CalendarGlobalFeature,
					SolutionModel.Feature {

	}

	/**
	 * Helper interface for feature scopes (technical features). This
	 * feature is used in the scopes of all tasks that allow features that
	 * understands entities of the scenario and change their content.
	 * <p>
	 * This feature is used in the scopes of all import / export task for technical features.
	 */
	public interface ImportExportTechnicalFeature
			extends com.ibm.optx.base.dmn.config.Feature.ImportExportTechnicalFeature,
					com.ibm.optx.calendar.dmn.config.Feature.ImportExportTechnicalFeature,
					com.ibm.optx.eie.dmn.config.Feature.ImportExportTechnicalFeature,
					com.ibm.optx.kpi.dmn.config.Feature.ImportExportTechnicalFeature,
					com.ibm.optx.map.dmn.config.Feature.ImportExportTechnicalFeature,
					com.ibm.optx.tperiod.dmn.config.Feature.ImportExportTechnicalFeature,
					Feature.TechnicalFeature,
					Task.ImportExport.FeatureScope {

	}

	/**
	 * Helper interface for feature scopes (import / export business features).
	 */
	public interface ImportExportBusinessFeature
			extends com.ibm.optx.base.dmn.config.Feature.ImportExportBusinessFeature,
					com.ibm.optx.calendar.dmn.config.Feature.ImportExportBusinessFeature,
					com.ibm.optx.eie.dmn.config.Feature.ImportExportBusinessFeature,
					com.ibm.optx.kpi.dmn.config.Feature.ImportExportBusinessFeature,
					com.ibm.optx.map.dmn.config.Feature.ImportExportBusinessFeature,
					com.ibm.optx.tperiod.dmn.config.Feature.ImportExportBusinessFeature,
					Feature.OptimizationFeature,
					Task.Optimization.FeatureScope {

	}

	/**
	 * ScheduleOrders only.
	 */
	public interface IdleTimeOnlyAtTheEndOfTheWeek
			extends Feature.ProductionLineFeatures,
					Task.ScheduleOrders.FeatureScope {

	}

	/**
	 * The highlight features reach InteractiveTask scope through both ColoringAndHighlighting and
	 * their own listing.
	 */
	public interface HighlightMissedTargetInventory
			extends Feature.ColoringAndHighlighting,
					Task.InteractiveTask.FeatureScope {

	}

	/**
	 * A highlight feature, scoped like the others.
	 */
	public interface HighlightMissedForecastDelivery
			extends Feature.ColoringAndHighlighting,
					Task.InteractiveTask.FeatureScope {

	}

	/**
	 * A highlight feature, scoped like the others.
	 */
	public interface HighlightMissedCustomerOrderDelivery
			extends Feature.ColoringAndHighlighting,
					Task.InteractiveTask.FeatureScope {

	}

	/**
	 * A highlight feature, scoped like the others.
	 */
	public interface HighlightHighPriorityCustomerOrders
			extends Feature.ColoringAndHighlighting,
					Task.InteractiveTask.FeatureScope {

	}

	/**
	 * A highlight feature, scoped like the others.
	 */
	public interface HighlightHighPriorityCustomer
			extends Feature.ColoringAndHighlighting,
					Task.InteractiveTask.FeatureScope {

	}

	/**
	 * Groups the production lines by production line type in the production Gantt chart.
	 */
	public interface GroupProductionLinesByType
			extends Feature.AggregationAndDrillDown,
					Task.ProductionGanttChart.FeatureScope {

	}

	/**
	 * Groups the production lines by location in the production Gantt chart.
	 */
	public interface GroupProductionLinesByLocation
			extends Feature.AggregationAndDrillDown,
					Task.ProductionGanttChart.FeatureScope {

	}

	/**
	 * Computes the schedule of the production steps.
	 */
	public interface GenerateProductionStepsSchedule
			extends Feature.SolutionGeneration,
					Task.ScheduleSteps.FeatureScope {

	}

	/**
	 * Computes the production plan.
	 */
	public interface GenerateProductionPlan
			extends Feature.SolutionGeneration,
					Task.PlanProduction.FeatureScope {

	}

	/**
	 * Computes the schedule of the production orders.
	 */
	public interface GenerateProductionOrdersSchedule
			extends Feature.SolutionGeneration,
					Task.ScheduleOrders.FeatureScope {

	}

	/**
	 * Computes the dependencies between the production orders.
	 */
	public interface GenerateProductionOrdersDependencies
			extends Feature.SolutionGeneration,
					Task.ScheduleOrders.FeatureScope,
					Task.ScheduleSteps.FeatureScope {

	}

	/**
	 * Computes the usage of production lines obtained from production scheduling.
	 */
	public interface GenerateProductionLineUsageForScheduling
			extends Feature.SolutionGeneration,
					Task.ScheduleOrders.FeatureScope {

	}

	/**
	 * Computes the usage of production lines from the planning.
	 */
	public interface GenerateProductionLineUsageForPlanning
			extends Feature.SolutionGeneration,
					Task.PlanProduction.FeatureScope {

	}

	/**
	 * A solution generation feature scoped to PlanProduction.
	 */
	public interface GenerateInventoryPlan
			extends Feature.SolutionGeneration,
					Task.PlanProduction.FeatureScope {

	}

	/**
	 * Same scope as GenerateInventoryPlan.
	 */
	public interface GenerateFlowOutPlan
			extends Feature.SolutionGeneration,
					Task.PlanProduction.FeatureScope {

	}

	/**
	 * Same scope as GenerateInventoryPlan.
	 */
	public interface GenerateFlowInnerPlan
			extends Feature.SolutionGeneration,
					Task.PlanProduction.FeatureScope {

	}

	/**
	 * Computes the flow of products coming to the production plan.
	 */
	public interface GenerateFlowInPlan
			extends Feature.SolutionGeneration,
					Task.PlanProduction.FeatureScope {

	}

	/**
	 * Computes the demand of products from customers coming to the production plan.
	 */
	public interface GenerateCustomerPlan
			extends Feature.SolutionGeneration,
					Task.PlanProduction.FeatureScope {

	}

	/**
	 * Helper interface for feature scopes (technical features).
	 * <p>
	 * This feature is used in the scopes of all features dedicated to export extracted calendars in a tabular format in the extraction script part.
	 */
	public interface ExportExtractedCalendarsInTable
			extends com.ibm.optx.calendar.dmn.config.Feature.ExportExtractedCalendarsInTable,
					Feature.TechnicalFeature,
					Task.ExtractAndMergeCalendars.FeatureScope {

	}

	/**
	 * Enables the production session optimization task to take into account minimum and maximum durations
	 * declared on preceding and following production steps.
	 */
	public interface DurationBetweenProductionSteps
			extends Feature.ProductionStepsFeatures,
					Task.ScheduleSteps.FeatureScope {

	}

	/**
	 * Allows the deletion of a production order in the production Gantt chart.
	 */
	public interface DeletionOfProductionOrder
			extends Feature.ProductionGanttFeatures,
					Task.ProductionGanttChart.FeatureScope {

	}

	/**
	 * Allows the creation of a production order in the production Gantt chart.
	 */
	public interface CreationOfProductionOrder
			extends Feature.ProductionGanttFeatures,
					Task.ProductionGanttChart.FeatureScope {

	}

	/**
	 * A global PPS model feature.
	 */
	public interface ContinuousProduction
			extends Feature.PPSGlobalFeatures,
					SolutionModel.Feature {

	}

	/**
	 * Show the gantt chart with colors based on product types.
	 */
	public interface ColoringBasedOnProductTypes
			extends Feature.ColoringAndHighlighting,
					Task.PlanningGanttChart.FeatureScope,
					Task.ProductionGanttChart.FeatureScope {

	}

	/**
	 * Show the gantt chart with colors based on product groups.
	 */
	public interface ColoringBasedOnProductGroups
			extends Feature.ColoringAndHighlighting,
					Task.PlanningGanttChart.FeatureScope,
					Task.ProductionGanttChart.FeatureScope {

	}

	/**
	 * Base for the coloring and highlight features.
	 */
	public interface ColoringAndHighlighting
			extends Feature.VisualizationBusinessFeature,
					Task.InteractiveTask.FeatureScope {

	}

	/**
	 * Deletes all the data computed during the production planning and the
	 * production scheduling, including the items of the Gantt chart.
	 */
	public interface CleanProductionOrderAndDependencies
			extends Feature.SolutionGeneration,
					Task.PlanProduction.FeatureScope {

	}

	/**
	 * Container interface common to all calendar business features.
	 */
	public interface CalendarGlobalFeature
			extends com.ibm.optx.calendar.dmn.config.Feature.CalendarGlobalFeature,
					Feature {

	}

	/**
	 * Container interface common to all business features.
	 */
	public interface BusinessFeature
			extends com.ibm.optx.base.dmn.config.Feature.BusinessFeature,
					com.ibm.optx.calendar.dmn.config.Feature.BusinessFeature,
					com.ibm.optx.eie.dmn.config.Feature.BusinessFeature,
					com.ibm.optx.kpi.dmn.config.Feature.BusinessFeature,
					com.ibm.optx.map.dmn.config.Feature.BusinessFeature,
					com.ibm.optx.tperiod.dmn.config.Feature.BusinessFeature,
					Feature {

	}

	/**
	 * Helper interface for feature scopes (analytic technical features). This
	 * feature is used in the scopes of all tasks that allow features that also uses the
	 * internal analytics engine to select a feature implementation.
	 */
	public interface AnalyticsTechnicalFeature
			extends com.ibm.optx.base.dmn.config.Feature.AnalyticsTechnicalFeature,
					com.ibm.optx.calendar.dmn.config.Feature.AnalyticsTechnicalFeature,
					com.ibm.optx.eie.dmn.config.Feature.AnalyticsTechnicalFeature,
					com.ibm.optx.kpi.dmn.config.Feature.AnalyticsTechnicalFeature,
					com.ibm.optx.map.dmn.config.Feature.AnalyticsTechnicalFeature,
					com.ibm.optx.tperiod.dmn.config.Feature.AnalyticsTechnicalFeature,
					Feature.TechnicalFeature,
					Task.Analytics.FeatureScope {

	}

	/**
	 * Helper interface for feature scopes (analytic features). This
	 * feature is used in the scopes of all features that are 'business
	 * features' and also uses the internal analytics engine.
	 */
	public interface AnalyticsBusinessFeature
			extends com.ibm.optx.base.dmn.config.Feature.AnalyticsBusinessFeature,
					com.ibm.optx.calendar.dmn.config.Feature.AnalyticsBusinessFeature,
					com.ibm.optx.eie.dmn.config.Feature.AnalyticsBusinessFeature,
					com.ibm.optx.kpi.dmn.config.Feature.AnalyticsBusinessFeature,
					com.ibm.optx.map.dmn.config.Feature.AnalyticsBusinessFeature,
					com.ibm.optx.tperiod.dmn.config.Feature.AnalyticsBusinessFeature,
					Feature.BusinessFeature,
					Task.Analytics.FeatureScope {

	}

	/**
	 * A global PPS model feature.
	 */
	public interface AllowNegativeInventory
			extends Feature.PPSGlobalFeatures,
					SolutionModel.Feature {

	}

	/**
	 * Scoped to PlanningGanttChart only.
	 */
	public interface AllowFilterOnlyCustomersWithOrders
			extends Feature.VisualizationBusinessFeature,
					Task.PlanningGanttChart.FeatureScope {

	}

	/**
	 * The per-year, per-quarter and per-month aggregation features share the same three chart
	 * scopes.
	 */
	public interface AllowAggregationPerYear
			extends Feature.AggregationAndDrillDown,
					Task.DefaultPPSViews.FeatureScope,
					Task.PlanInventoryChart.FeatureScope,
					Task.ProductionSchedulingInventoryChart.FeatureScope {

	}

	/**
	 * Same scopes as AllowAggregationPerYear.
	 */
	public interface AllowAggregationPerQuarter
			extends Feature.AggregationAndDrillDown,
					Task.DefaultPPSViews.FeatureScope,
					Task.PlanInventoryChart.FeatureScope,
					Task.ProductionSchedulingInventoryChart.FeatureScope {

	}

	/**
	 * Same scopes as AllowAggregationPerYear.
	 */
	public interface AllowAggregationPerMonth
			extends Feature.AggregationAndDrillDown,
					Task.DefaultPPSViews.FeatureScope,
					Task.PlanInventoryChart.FeatureScope,
					Task.ProductionSchedulingInventoryChart.FeatureScope {

	}

	/**
	 * Helper interface for feature scopes (visualisation features).
	 * This feature is used in the scopes of all tasks that allow features to implement
	 * aggregation and drill-down features.
	 * <p>
	 * This feature is used in the scopes of all interactive tasks implementing aggregation and
	 * drill-down.
	 */
	public interface AggregationAndDrillDown
			extends Feature.VisualizationBusinessFeature,
					Task.InteractiveTask.FeatureScope {

	}

	/**
	 * Mirrors UseShortNamesForCrossReferenceColumns: an eie feature typed locally and scoped to
	 * ImportExcelData.
	 */
	public interface AcceptSpacesInColumnNames
			extends com.ibm.optx.eie.dmn.config.Feature.AcceptSpacesInColumnNames,
					Feature.ImportExportBusinessFeature,
					Task.ImportExcelData.FeatureScope {

	}

	/**
	 * Calendar feature typed locally as a visualization feature and scoped to calendar Gantt
	 * display.
	 */
	public interface AcceptCreationOfNewDailyBreakAndDeletion
			extends com.ibm.optx.calendar.dmn.config.Feature.AcceptCreationOfNewDailyBreakAndDeletion,
					Feature.VisualizationBusinessFeature,
					Task.DisplayCalendarInCalendarGantt.FeatureScope {

	}

	/**
	 * Forces to accept creation of weekly calendars based on a default calendar and a default pattern.
	 */
	public interface AcceptCreationOfANewCalendar
			extends com.ibm.optx.calendar.dmn.config.Feature.AcceptCreationOfANewCalendar,
					Feature.VisualizationBusinessFeature,
					Task.DisplayCalendarInCalendarGantt.FeatureScope {

	}

}
