/*
 * Builds the mapping between the production planning data and the Gantt chart: which domain
 * objects become bars, which become rows, how bars are tied to rows, and which dependency links
 * are drawn. configureMapping registers all collectors once, and the resource collectors form a
 * tree whose root rows are locations, with line types, lines or resource types nested under them.
 * Production orders and plan productions each get an activity collector and a matching reservation
 * collector, so each bar is placed on a row. Planned product availabilities get the same pair when
 * that concept is selected. Later data changes pass through impactsGanttModel and processUpdate,
 * which either refresh one order's bar or ask for a full rebuild.
 */
package com.ibm.optx.pps.view.gantt;

import com.ibm.optx.pps.dmn.Location;
import com.ibm.optx.pps.dmn.PlanProduction;
import com.ibm.optx.pps.dmn.PlannedProductAvailability;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.ProductionLine;
import com.ibm.optx.pps.dmn.ProductionOrder;
import com.ibm.optx.pps.dmn.ProductionOrderDependency;
import com.ibm.optx.pps.dmn.ProductionResourceConstraint;
import com.ibm.optx.pps.dmn.ProductionResourceType;
import com.ibm.optx.pps.dmn.config.Concept;
import com.ibm.optx.pps.dmn.config.Feature;
import com.ibm.optx.pps.dmn.config.Task;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.pps.utils.XomUtils;

import ilog.odm.dom.IloDomModelManager;
import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.transaction.IloDomModelUpdate;
import ilog.odm.studio.views.gantt.model.GanttModelUtils;
import ilog.odm.studio.views.gantt.model.IloActivityCollector;
import ilog.odm.studio.views.gantt.model.IloConstraintCollector;
import ilog.odm.studio.views.gantt.model.IloGanttMappingModel;
import ilog.odm.studio.views.gantt.model.IloGanttMappingNode;
import ilog.odm.studio.views.gantt.model.IloReservationCollector;
import ilog.odm.studio.views.gantt.model.IloResourceCollector;
import ilog.views.gantt.IlvActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

public class ProductionOrderGanttModel extends IloGanttMappingModel< PpsCollector >  {
	
	private static final Logger logger = Logger.getLogger( ProductionOrderGanttModel.class.getName() );
	
	final boolean showPlan = true;
	final String modelId = "_Pv3UZTizEeKPTcfifSeA4g";

	/**
	 * Milliseconds in 24 hours (24 × 60 × 60 × 1000). It is added to plan production end dates so
	 * that a period's last day is drawn in full.
	 */
	private static final long DAY = 86400000L;

	/**
	 * View that owns this model; configureMapping reads its task context to decide how production
	 * lines are grouped.
	 */
	private ProductionOrderGanttView ganttView;
	
	public ProductionOrderGanttModel( ProductionOrderGanttView ganttView ) {
		this.ganttView = ganttView;
	}

	@Override
	protected IlvActivity createIlvActivity(Object activity, String id, String name, Date start, Date end) {
		// Each bar created through the framework is tagged with the popup menu name property
		// "Popup". This applies to every activity kind, not only production orders.
		IlvActivity ilvactivity = super.createIlvActivity(activity, id, name, start, end);
		GanttModelUtils.setProperty(ilvactivity, "optx:popupmenuname", "Popup");
		return ilvactivity;
	}

	@Override
	public void configureMapping(IloDomModelManager<PpsCollector> modelMgr) throws Exception {
		// The superclass setup runs before any collector is added here.
		super.configureMapping(modelMgr);
		
		
		// Draws one link per ProductionOrderDependency, from its from-order to its to-order. The
		// endpoints are the domain orders, so a link connects the bars those orders map to.
		addConstraintCollector( new IloConstraintCollector<PpsCollector, ProductionOrderDependency>() {
			protected Object getFromActivity(ProductionOrderDependency dependency) {
				return dependency.getFrom();
			}

			protected Object getToActivity(ProductionOrderDependency dependency) {
				return dependency.getTo();
			}

			public List<ProductionOrderDependency> getObjects(IloDomModelManager<PpsCollector> mgr, Object parent) {
				return mgr.getCollector().getPpsProductionOrderDependencyCollection();
			}
		} );
		
		
		// Only orders that have a line, a start and an end, and whose end is not before the start,
		// become bars; an end equal to the start is kept as a zero-length bar. The same test
		// appears in the order reservation collector and in the resource reservation collector, so
		// the three sets stay in step and must be changed together.
		addActivityCollector( null, new IloActivityCollector<PpsCollector, ProductionOrder>() {
			public List<ProductionOrder> getObjects(IloDomModelManager<PpsCollector> mgr, Object parent) {
				ArrayList<ProductionOrder> list = new ArrayList<ProductionOrder>();
				for( ProductionOrder o : mgr.getCollector().getPpsProductionOrderCollection() ) {
					if (  o.getLine() != null && o.getStart() != null && o.getEnd() != null && ! o.getEnd().before( o.getStart() ) ) {
						list.add( o );
					}
				}
				return list;
			}

			protected String getActivityName(ProductionOrder order) {
				// The name falls back in order: the displayed product, else the order type, else
				// the literal "NO PRODUCT".
				if ( order.getProduct() == null ) {
					if( order.getType() != null ) {
						return order.getType();
					}
					return "NO PRODUCT";
				}
				ModelUtils modelUtils = ModelUtils.getInstance();
				return modelUtils.displayProduct(order.getProduct());
			}

			protected Date getActivityStartDate(ProductionOrder order) {
				return order.getStart();
			}

			protected Date getActivityEndDate(ProductionOrder order) {
				// A null end falls back to the start, giving a zero-length bar instead of a null
				// date.
				if ( order.getEnd() == null ) {
					return order.getStart();
				}
				return order.getEnd();
			}
		} );

		// Availabilities are shown only when this concept is selected. Their reservation collector
		// further down checks the same condition, so bars and reservations are added together.
		if ( XomUtils.isSelectedConcept(Concept.PlannedProductAvailability.SINGLETON) ) {
			addActivityCollector(null, new IloActivityCollector<PpsCollector, PlannedProductAvailability>() {
				public List<PlannedProductAvailability> getObjects(IloDomModelManager<PpsCollector> mgr, Object parent) {
					return mgr.getCollector().getPpsPlannedProductAvailabilityCollection(); 
				}
				
				protected String getActivityName(PlannedProductAvailability order) {
					ModelUtils modelUtils = ModelUtils.getInstance();
					return modelUtils.displayProduct(order.getProduct());
				}
			
				protected Date getActivityStartDate(PlannedProductAvailability order) {
					// The start and end come from the period's boundary objects, whose id is the
					// Date. The period, start and end must all be set, since none of them is
					// checked for null.
					return order.getPeriod().getStart().getId(); 
				}
			
				protected Date getActivityEndDate(PlannedProductAvailability order) {
					return order.getPeriod().getEnd().getId();
				}
			} );
		}
		// Final because both anonymous plan production collectors below capture it.
		final ModelUtils utils = ModelUtils.getInstance();
		
		addActivityCollector( null, new IloActivityCollector<PpsCollector, PlanProduction>() {
			public List<PlanProduction> getObjects(IloDomModelManager<PpsCollector> mgr, Object parent) {
				ArrayList<PlanProduction> list = new ArrayList<PlanProduction>();
				for( PlanProduction o : mgr.getCollector().getPpsPlanProductionCollection() ) {
					// When the status filter is on, only plan productions with status "OPTIM" are
					// kept. getStatus() must be non-null then, because equals is called on it.
					if ( utils.usePlanProductionStatus() && ! o.getStatus().equals("OPTIM") ) {
						continue;
					}					
					list.add( o );
				}
				return list; 
			}
			
			protected String getActivityName(PlanProduction order) {
				// Unlike production orders, plan productions are labelled with the raw product id,
				// not the displayed product text.
				if ( order.getProduct() == null ) return "NO PRODUCT";
				return order.getProduct().getId();
			}
		
			protected Date getActivityStartDate(PlanProduction order) {
				return order.getPeriod().getStart().getId(); 
			}
		
			protected Date getActivityEndDate(PlanProduction order) {
				// The period end id is moved forward by one DAY so the last day is included. For
				// example, a period whose start and end ids are the same instant gives a bar 24
				// hours long instead of zero length.
				return new Date( order.getPeriod().getEnd().getId().getTime() + DAY ); 
			}
			
			@Override
			public void objectAdded(Object object, Object parent) {
				super.objectAdded(object, parent);
			}
			
			@Override
			public void objectRemoved(Object object, Object parent) {
				super.objectRemoved(object, parent);
			}
			
			
		} );
		
		// Places each visible order bar on its production line's row. The filter matches the order
		// activity collector, so every reservation refers to an order that has a bar.
		addReservationCollector( new IloReservationCollector<PpsCollector, ProductionOrder>() {
			protected Object getActivity(ProductionOrder order) {
				return order;
			}

			protected Object getResource(ProductionOrder order) {
				return order.getLine();
			}

			public List<ProductionOrder> getObjects(IloDomModelManager<PpsCollector> mgr, Object parent) {
				ArrayList<ProductionOrder> list = new ArrayList<ProductionOrder>();
				for( ProductionOrder o : mgr.getCollector().getPpsProductionOrderCollection() ) {
					if (  o.getLine() != null && o.getStart() != null && o.getEnd() != null && ! o.getEnd().before( o.getStart() ) ) {
						list.add( o );
					}
				}
				return list;
			}
		} );
		
		// Same concept test as the availability activity collector above. Availabilities are
		// placed on their location's row, not on a line's row.
		final boolean usePlannedProductAvailability = XomUtils.isSelectedConcept(Concept.PlannedProductAvailability.SINGLETON);
		if ( usePlannedProductAvailability ) {
			addReservationCollector(new IloReservationCollector<PpsCollector, PlannedProductAvailability>() {
					protected Object getActivity(PlannedProductAvailability order) {
						return order;
					}
				
					protected Object getResource(PlannedProductAvailability order) {
						return order.getLocation();
					}
				
					public List<PlannedProductAvailability> getObjects(IloDomModelManager<PpsCollector> mgr, Object parent) {
						return mgr.getCollector().getPpsPlannedProductAvailabilityCollection();
					}
				} );
		}
		// Plan productions are placed on their production line's row.
		addReservationCollector(new IloReservationCollector<PpsCollector, PlanProduction>() {
				protected Object getActivity(PlanProduction order) {
					return order;
				}
			
				protected Object getResource(PlanProduction order) {
					return order.getLine();
				}
			
				// Like the activity collector, this one applies the "OPTIM" status filter when
				// plan production status is in use.
				public List<PlanProduction> getObjects(IloDomModelManager<PpsCollector> mgr, Object parent) {
					ArrayList<PlanProduction> list = new ArrayList<PlanProduction>();
					for( PlanProduction o : mgr.getCollector().getPpsPlanProductionCollection() ) {
						if ( utils.usePlanProductionStatus() && ! o.getStatus().equals("OPTIM") ) {
							continue;
						}
						list.add( o );
					}
					return list;
				}
			} );

		// Locations form the root level of the resource tree. The returned node is the parent for
		// the nested collectors below, which then receive each Location as their parent argument.
		IloGanttMappingNode locNode = addResourceCollector(null, new LocationCollector());
		
		
		// Reads the Gantt chart task configuration from the view to choose the row layout. The
		// cast relies on getTask returning that task type.
		Task.ProductionGanttChart < Task.ProductionGanttChart.Feature > task = 
			( Task.ProductionGanttChart <Task.ProductionGanttChart.Feature > )  ganttView.getTaskContext().getTask( 
					Task.ProductionGanttChart.class, Task.ProductionGanttChart.Feature.class );
		
		// With grouping on, the tree is location, then line type, then line; otherwise it is
		// location, then line. ProductionLineCollector serves both layouts because it accepts
		// either a Location or a TypeLocation parent.
		if ( task.isSelected( Feature.GroupProductionLinesByType.class ) ) {
			IloGanttMappingNode typeNode = addResourceCollector(locNode, new TypeCollector());
			addResourceCollector(typeNode, new ProductionLineCollector() );
		}
		else {
			addResourceCollector(locNode, new ProductionLineCollector() );
		}
		
		// When production resources are in use, each location also gets resource type rows, and
		// each visible order is reserved on every resource type its recipe constrains.
		boolean useProductionResources = XomUtils.isSelectedConcept(Concept.ProductionResource.SINGLETON);
		if ( useProductionResources ) {
			addResourceCollector(locNode, new ProductionResourceTypeCollector());
			addReservationCollector( new IloReservationCollector<PpsCollector, ResourceTypeProductionOrderReservation>() {
					protected Object getActivity(ResourceTypeProductionOrderReservation res) {
						return res.getOrder();
					}

					protected Object getResource(ResourceTypeProductionOrderReservation res) {
						return res.getType();
					}

					public List<ResourceTypeProductionOrderReservation> getObjects(IloDomModelManager<PpsCollector> mgr,
							Object parent) {
						ArrayList<ResourceTypeProductionOrderReservation> list = new ArrayList<ResourceTypeProductionOrderReservation>();
						for( ProductionOrder order : mgr.getCollector().getPpsProductionOrderCollection() ) {
							// Only orders that have a bar (same filter as the activity collector)
							// get resource reservations.
							if ( order.getLine() == null || order.getStart() == null || order.getEnd() == null || order.getEnd().before( order.getStart() ) ) {
								continue;
							}
							// getRecipe() is dereferenced without a null check, so every order
							// with a bar must have a recipe when resources are in use.
							if( order.getRecipe().getResourceConstraintSet() != null ) {
								for( ProductionResourceConstraint ct : order.getRecipe().getResourceConstraintSet().getConstraints() ) {
									// One reservation is made per constraint, so an order whose
									// recipe has three resource constraints appears on three
									// resource type rows.
									ResourceTypeProductionOrderReservation res = new ResourceTypeProductionOrderReservation(
										ct.getType(), order, ct.getMinQuantity() );
									list.add( res );
								}
							}
						}
						return list;
					}
				} );
		};
	}
	
	
	/**
	 * Key for one line type within one location. Equality and hash use both the type string and
	 * the location, so the same type at two locations gives two separate nodes. Both fields must
	 * be non-null, since equals and hashCode call methods on them.
	 */
	class TypeLocation {
		String type;
		Location location;
		
		TypeLocation( String type, Location location ) {
			this.type = type;
			this.location = location;
		}
		
		@Override
		public boolean equals(Object o) {
			if ( o instanceof TypeLocation ) {
				return type.equals( ((TypeLocation)o).type ) && location.equals( ((TypeLocation)o).location );
			}
			return false;
		}
		
		@Override
		public int hashCode() {
			// Summing the two hashes is consistent with equals, because keys that are equal have
			// equal fields.
			return type.hashCode() + location.hashCode();
		}
		
	}
	
	/**
	 * Root rows: every location, with its id used as both row id and label.
	 */
	class LocationCollector extends IloResourceCollector <PpsCollector, Location> {

		@Override
		protected String getResourceId(Location location) {
			return location.getId();
		}

		@Override
		protected String getResourceName(Location location) {
			return location.getId();
		}

		@Override
		public List<Location> getObjects(IloDomModelManager<PpsCollector> mgr, Object parent) {
			return mgr.getCollector().getPpsLocationCollection();
		}
		
	}

	
	/**
	 * Middle level, used only when grouping by line type: one row per distinct type among a
	 * location's lines, labelled with the type string.
	 */
	class TypeCollector extends IloResourceCollector<PpsCollector, TypeLocation> {

		@Override
		protected String getResourceId(TypeLocation type) {
			return type.type;
		}

		@Override
		protected String getResourceName(TypeLocation type) {
			return type.type;
		}

		@Override
		public List<TypeLocation> getObjects(IloDomModelManager<PpsCollector> mgr, Object parent) {
			// Only a Location parent yields rows; any other parent gives null. Distinct types keep
			// their first-seen order through a linear contains check: lines typed A, B, A give
			// rows A then B.
			if( parent instanceof Location ) {
				Location location = (Location) parent;
				List<TypeLocation> types = new ArrayList<TypeLocation> ();
				for( ProductionLine line : location.getLines() ) {
					TypeLocation typeLocation = new TypeLocation( line.getType(), location );
					if ( ! types.contains( typeLocation ) ) {
						types.add( typeLocation );
					}
				}
				return types;
			}
			return null;
		}
		
	}
	
	/**
	 * Leaf rows for production lines, labelled with the line id.
	 */
	class ProductionLineCollector extends IloResourceCollector <PpsCollector, ProductionLine> {

		@Override
		protected String getResourceId(ProductionLine line) {
			return line. getId();
		}

		@Override
		protected String getResourceName(ProductionLine line) {
			return line.getId();
		}

		@Override
		public List<ProductionLine> getObjects(IloDomModelManager<PpsCollector> mgr, Object parent) {
			// The parent decides the line set. No parent means every line, a Location means its
			// lines, and a TypeLocation means that location's lines whose type equals the key's
			// type. Any other parent gives null.
			if ( parent == null ) {
				return mgr.getCollector().getPpsProductionLineCollection();
			}
			else if( parent instanceof Location ) {
				Location location = (Location) parent;
				return location.getLines();
			} 
			else if( parent instanceof TypeLocation ) {
				TypeLocation typeLocation = (TypeLocation) parent;
				List<ProductionLine> lines = new ArrayList<ProductionLine> ();
				for( ProductionLine line : typeLocation.location.getLines() ) {
					if ( typeLocation.type.equals( line.getType() ) ) {
						lines.add( line );
					}
				}
				return lines;
			}
			return null;

		}
		
	}
	
	
	/**
	 * Line collector fixed at construction to one location and an optional type. It ignores the
	 * parent argument, and a null type selects all of the location's lines.
	 */
	class ProductionLineCollectorOld extends IloResourceCollector <PpsCollector, ProductionLine> {

		Location location;
		String type;
		
		ProductionLineCollectorOld( Location location, String type ) {
			this.location = location;
			this.type = type;
		}
		
		@Override
		protected String getResourceId(ProductionLine line) {
			return line.getId();
		}

		@Override
		protected String getResourceName(ProductionLine line) {
			return line.getId();
		}

		@Override
		public List<ProductionLine> getObjects(IloDomModelManager<PpsCollector> mgr, Object parent) {
			List<ProductionLine> lines = new ArrayList<ProductionLine> ();
			for( ProductionLine line : location.getLines() ) {
				if ( type == null ) {
					lines.add( line );
					continue;
				}
				if ( type.equals( line.getType() ) ) {
					lines.add( line );
				}
			}
			return lines;
		}
		
	}

	/**
	 * Reservation entry linking one production order to one resource type. It is built from a
	 * single recipe resource constraint and keeps that constraint's minimum quantity.
	 */
	class ResourceTypeProductionOrderReservation {
		ProductionResourceType type;
		ProductionOrder order;
		int minQuantity;
		
		ResourceTypeProductionOrderReservation( ProductionResourceType type, ProductionOrder order, int minQuantity) {
			this.type = type;
			this.order = order;
			this.minQuantity = minQuantity;
		}
		
		public ProductionResourceType getType() {
			return type;
		}
		
		public ProductionOrder getOrder() {
			return order;
		}
		
		public int getMinQuantity() {
			return minQuantity;
		}
	}
	
	class ProductionResourceTypeCollector extends IloResourceCollector <PpsCollector, ProductionResourceType> {

		@Override
		protected String getResourceId(ProductionResourceType type) {
			return type.getId();
		}

		@Override
		protected String getResourceName(ProductionResourceType type) {
			return type.getId();
		}

		@Override
		protected float getResourceCapacity(ProductionResourceType resource) {
			return super.getResourceCapacity(resource);
		}

		@Override
		public List<ProductionResourceType> getObjects(IloDomModelManager<PpsCollector> mgr, Object parent) {
			// A null parent and a Location parent both return the full resource type collection,
			// so every location lists every resource type. Other parents give null.
			if ( parent == null ) {
				return mgr.getCollector().getPpsProductionResourceTypeCollection();
			}
			if( parent instanceof Location ) {
				Location location = (Location) parent;
				return mgr.getCollector().getPpsProductionResourceTypeCollection();
			}
			return null;
		}
		
	}
	
	@Override
	protected boolean impactsGanttModel(IloDomModelUpdate update) {
		if (super.impactsGanttModel(update)) {
			logger.fine( "impactsGanttModel: impacts from ODME " + update.getEntity().getName() );
			return true;
		}
		Class<? extends IloDomObject> entity = update.getEntity();
		logger.fine( "impactsGanttModel: accepting " + entity.getName() );
		return true;
	}
	
	@Override
	protected boolean processUpdate(IloDomModelUpdate update) throws Exception {
		if (super.processUpdate(update)) {
			return true;
		}
		if (update.getSource() instanceof ProductionOrder) {
			ProductionOrder order = (ProductionOrder) update.getSource();
			updateActivity(order);
			return true;
		}
		setNeedReinitialize();
		return true;
	}
	
	

}
