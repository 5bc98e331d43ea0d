/*
 * Reacts to the user moving bars on the production order Gantt chart and writes the result back
 * into the domain model. canChangeReservation checks a move of an order to another row: it accepts
 * a production line only if one of the line's recipes covers the order's current bill of
 * materials, and otherwise shows the reason in the view's status bar. handleChanges copies the
 * bar's times, line and matching recipe into the order in one transaction, then runs schedule
 * repair if the auto-repair action is on. The status message is cleared when a move finishes or is
 * aborted.
 */
package com.ibm.optx.pps.view.gantt;

import com.ibm.optx.client.gantt.interactors.AbstractGanttMoveListener;
import com.ibm.optx.client.gantt.interactors.GanttSelectionListener;
import com.ibm.optx.client.gantt.view.GanttView;
import com.ibm.optx.pps.dmn.BillOfMaterialsItem;
import com.ibm.optx.pps.dmn.ProductionLine;
import com.ibm.optx.pps.dmn.ProductionOrder;
import com.ibm.optx.pps.dmn.Recipe;
import com.ibm.optx.pps.view.gantt.actions.AutoRepairScheduleMode;

import ilog.odm.dom.transaction.IloDomTransaction;
import ilog.odm.studio.views.gantt.model.PropertyConstants;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvHierarchyChart;
import ilog.views.gantt.IlvReservation;
import ilog.views.gantt.event.ActivityEvent;
import ilog.views.gantt.event.ActivityTimeIntervalEvent;
import ilog.views.gantt.event.ReservationEvent;
import ilog.views.gantt.event.ReservedResourceEvent;
import ilog.views.gantt.event.SelectionEvent;

import java.util.Date;

public class ProductionOrderGanttModelListener extends
AbstractGanttMoveListener implements PropertyConstants, GanttSelectionListener {
	
	/**
	 * showStatus gates both status helpers. lastStatusMessage is non-null only while this
	 * listener's message is shown, so clearing skips the view call when nothing is displayed.
	 */
	private boolean showStatus = true;
	private String lastStatusMessage;
	
	public ProductionOrderGanttModelListener(GanttView< ?> ganttView, IlvHierarchyChart chart) {
		super(ganttView, chart);
		// Several selected bars can be dragged together.
		setCanMoveMultipleActivities(true);		
	}
	
	public void selectionChanged(SelectionEvent arg0) { }
	
	@Override
	public void dispose() { }
	
	@Override
	protected boolean canChangeActivity(ActivityTimeIntervalEvent event) {
		// Time changes are never refused; only row changes are checked.
		return true;
	}
	
	
	@Override
	protected boolean canChangeReservation( ReservedResourceEvent reservationEvent  ) {
		// Maps the chart reservation back to its domain object. Only production orders are
		// checked; any other reservation kind may move freely.
		Object reservation = getGanttView().getGanttMappingModel().getReservation(reservationEvent.getReservation());
		if( reservation instanceof ProductionOrder ) {
			ProductionOrder order = (ProductionOrder) reservation;
		
			Object newRes = getGanttView().getGanttMappingModel().getResource( reservationEvent.getNewResource() );
			if( newRes instanceof ProductionLine ) {
				ProductionLine line = (ProductionLine) newRes;
				Recipe oldRecipe = order.getRecipe();
				// A line is accepted if any of its recipes has, for every old bill of materials
				// item with non-negative quantity, an item with the same product. For example, old
				// items P1 (2) and P2 (-1) match a recipe holding only P1, because the
				// negative-quantity P2 is skipped. The order's current recipe must be set, since
				// it is used without a null check.
				for( Recipe newRecipe : line.getRecipes() ) {
					boolean validRecipe = true;
					for( BillOfMaterialsItem oldItem : oldRecipe.getBillOfMaterials().getItems() ) {
						if( oldItem.getQuantity() < 0 ) {
							continue;
						}
						boolean found = false;
						for( BillOfMaterialsItem newItem : newRecipe.getBillOfMaterials().getItems() ) {
							if ( newItem.getProduct().equals( oldItem.getProduct() ) ) {
								found = true;
							}
						}
						if ( ! found ) {
							validRecipe = false;
							break;
						}
					}
					if ( validRecipe ) {
						clearStatusMessage();
						return true;
					}
				}
				showStatusMessage("No Applicable Recipe");
				return false;
			}
			// Targets that are not production lines, such as location, line type or resource type
			// rows, are refused.
			showStatusMessage("Wrong Resource Type");
			return false;
		}
		return true;
	}
	
	@Override
	public void activityChanged(ActivityEvent evt) {
		super.activityChanged(evt);
	}
	
		@Override
	public void abortedActivityMove() {
		// The status is cleared before the superclass handling, whether the move was aborted or
		// completed.
		clearStatusMessage();
		super.abortedActivityMove();
	}
	
	@Override
	public void finishedActivityMove() {
		clearStatusMessage();
		super.finishedActivityMove();
	}
	
	@Override
	public void reservationChanged(ReservationEvent event) {
		super.reservationChanged(event);
	}


	@Override
	protected void handleChanges(final IlvReservation ilvReservation,
			final IlvActivity ilvActivity) {
		// Only production order bars are written back; for other activities this method changes
		// nothing.
		Object activity = getGanttView().getGanttMappingModel().getActivity(ilvActivity);
		if ( activity instanceof ProductionOrder ) {
			final ProductionOrder order = (ProductionOrder) activity;
			IloDomTransaction transaction = new IloDomTransaction() {
				public void run() {
					// Times are copied first, so the duration rescaling below starts from the
					// dragged bar's times. The line is set even when none of its recipes match,
					// and in that case the old recipe stays.
					order.setStart( ilvActivity.getStartTime() );
					order.setEnd( ilvActivity.getEndTime() );
					if( ilvReservation != null ) {
						Object resource = getGanttView().getGanttMappingModel().getResource( ilvReservation.getResource() );
						if( resource instanceof ProductionLine ) {
							ProductionLine line = (ProductionLine) resource;
							order.setLine(  line );
							Recipe oldRecipe = order.getRecipe();
							// This is the same recipe test used in canChangeReservation. The first
							// matching recipe is applied.
							for( Recipe newRecipe : line.getRecipes() ) {
								boolean validRecipe = true;
								for( BillOfMaterialsItem oldItem : oldRecipe.getBillOfMaterials().getItems() ) {
									if( oldItem.getQuantity() < 0 ) {
										continue;
									}
									boolean found = false;
									for( BillOfMaterialsItem newItem : newRecipe.getBillOfMaterials().getItems() ) {
										if ( newItem.getProduct().equals( oldItem.getProduct() ) ) {
											found = true;
										}
									}
									if ( ! found ) {
										validRecipe = false;
										break;
									}
								}
								if ( validRecipe ) {
									order.setRecipe(newRecipe);
									// The duration scales by the ratio of old to new units per
									// second. For example, 3 h at a new speed 1.5 times the old
									// one becomes 2 h. The end moves and the start stays fixed. A
									// new rate of zero makes the ratio infinite or NaN.
									long oldDuration = order.getEnd().getTime() - order.getStart().getTime();
									double percentage = oldRecipe.getUnitsPerSecond() / newRecipe.getUnitsPerSecond();
									long newDuration = (long) ( oldDuration * percentage );
									if( oldDuration != newDuration ) {
										order.setEnd( new Date( order.getStart().getTime() + newDuration ) );
									}
									break;
								}
							}
						}
					}
				}
			};
			// Repair runs only after the transaction has executed, so it works on the order's new
			// times, line and recipe.
			getGanttView().getCurrentModelManager().execute( transaction );
			if( getGanttView().getAction(AutoRepairScheduleMode.class).getBooleanState() ) {
				((ProductionOrderGanttView) getGanttView()).performRepairSchedule();
			}
		}
	}
	
	private ProductionOrderGanttView getView() {
		return (ProductionOrderGanttView) getGanttView();
	}
	
	private void showStatusMessage( String message ) {
		if( showStatus ) {
			getView().showStatusMessage( message );
			lastStatusMessage = message;
		}
	}
	
	private void clearStatusMessage() {
		if( showStatus && lastStatusMessage != null ) {
			lastStatusMessage = null;
			getView().clearStatusMessage();
		}
	}

	
}
