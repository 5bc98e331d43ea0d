package com.ibm.optx.cps.views.gantt;

import ilog.odm.studio.views.IloGanttView;
import ilog.odm.studio.views.gantt.model.IloGanttMappingModel;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvReservation;
import ilog.views.schedule.data.IlvDataValue;
import ilog.views.schedule.data.IlvReservationDataPolicy;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Custom reservation data policy to compute specific values for the quantities
 * of the reservation to be displayed in the resourceloadchart
 */
public class ReservationDataPolicy implements IlvReservationDataPolicy
{
    // Logger
    private final static Logger logger = Logger.getLogger(ReservationDataPolicy.class.getName());

    // Log level
    private final static Level logLevel = Level.FINE;

    // The Gantt view - need this to access the mapping model
    private final IloGanttView<?> ganttView;

    /**
     * Constructor
     * 
     * @param ganttView
     *            The gantt view with the mapping model containing the
     *            reservation
     */
    public ReservationDataPolicy(IloGanttView<?> ganttView)
    {
        // The view is kept so that the mapping model can be looked up per Gantt model in
        // computeValues.
        this.ganttView = ganttView;
    }

    @Override
	public List<IlvDataValue> computeValues(IlvGanttModel model, IlvReservation ilvReservation)
    {
		// The activity's span, not the reservation's, bounds the load; an activity with equal
		// start and end yields null, meaning no load.
		Date start = ilvReservation.getActivity().getStartTime();
		Date end = ilvReservation.getActivity().getEndTime();
		
		// Nothing to do if activity doesn't last at least one period
        if (start.equals(end)) return null;

        // See if there is a property in the reservation that specifies quantity to be
        // the Gantt resource load chart
        Float quantity = null;
    	
		// Falls back to the view's default mapping model when none is registered for this model.
		IloGanttMappingModel<?> mappingModel = ganttView.getGanttMappingModel( model );
		if (mappingModel == null) mappingModel = ganttView.getGanttMappingModel();
	
		Object reservation = mappingModel.getReservation(ilvReservation);
		if (reservation != null)
		{
			// The quantity may be stored as a number or as numeric text; anything else, or
			// unparsable text, falls back to the resource quantity.
			Object value = ((IloGanttMappingModel) mappingModel).getReservationCustomProperty(reservation, "optx:quantity");
			if (value instanceof Number)
			{
				Number number = (Number)value;
				quantity = number.floatValue();
			}
			else if (value instanceof String)
			{
				try
				{
					quantity = Float.parseFloat(value.toString());
				}
				catch(Exception e)
				{
					logger.log(logLevel, "Failed to convert Gantt resource load chart quantity to a number: " + e.getLocalizedMessage());
				}
			}
			else
			{
				if (value != null) logger.log(logLevel, "Unhandled quantity for Gantt resource load chart: " + value);
			}
		}

		// If no custom property, default the quantity for this reservation is the quantity from the resource
        if (quantity == null)
        {
        	// The resource quantity is narrowed to float, matching the custom property path.
        	quantity = (float) ilvReservation.getResource().getQuantity();
        }
		
		// Two points give a step: the quantity from start, dropping to zero at end; for example,
		// quantity 2 over 9:00 to 11:00 gives (9:00, 2) and (11:00, 0).
		List<IlvDataValue> dateValues = new ArrayList<IlvDataValue>(2);
		dateValues.add(new IlvDataValue(start, quantity));
		dateValues.add(new IlvDataValue(end, 0));
		
		return dateValues;
	}
}
