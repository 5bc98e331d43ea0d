/*
 * Warns about customers that have demand but no outgoing lane. check connects a model manager to
 * the scenario using the entity classes from getEntities and stores the resulting collector in a
 * field. It then gathers every customer named on a customer order or on a forecast with non-zero
 * quantity, and adds a warning at each such customer whose getOutLanesTo collection is empty. The
 * check runs only inside an ILOG data service and only when the LaneOut concept is selected, and
 * any exception is logged as a warning instead of escaping check.
 */
package com.ibm.optx.pps.check;

import com.ibm.optx.pps.dmn.Customer;
import com.ibm.optx.pps.dmn.CustomerOrder;
import com.ibm.optx.pps.dmn.Forecast;
import com.ibm.optx.pps.dmn.LaneOut;
import com.ibm.optx.pps.dmn.Location;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.Product;
import com.ibm.optx.pps.utils.XomUtils;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloDataServiceContext;
import ilog.odm.datasvc.IloIssue;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloScenarioDataChecker;
import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.scenario.IloDomConnectedModelManager;
import ilog.odm.dom.scenario.IloDomScenarioModelManager;
import ilog.odm.dom.scenario.IloDomScenarioModelManagerFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

public class CustomerChecker implements IloScenarioDataChecker {

	/**
	 * Collector of the last scenario connected by check; it is assigned and read only inside
	 * check.
	 */
	PpsCollector collector;
	
	/**
	 * Message key looked up in the bundle registered by the constructor; the customer id fills its
	 * argument.
	 */
	private static final String CUSTOMER_NO_LANE_OUT			= "com.ibm.optx.pps.check.CustomerNoLaneOut";

	
	public CustomerChecker(Properties props) {
		// Registers the bundle so that getLocalizedText can resolve the message key later; props
		// is not read.
		MessageHandler.addMessageBundle("com.ibm.optx.pps.check.messages");
	}

	/**
	 * Each class is mapped to its concrete class by XomUtils, and the collections that check reads
	 * come from the entities registered here.
	 */
	static List<Class<? extends IloDomObject>> getEntities() {
    	List<Class<? extends IloDomObject>> list = new ArrayList<Class<? extends IloDomObject>>();
    	
    	list.add(XomUtils.getConcreteClass(Product.class));
    	list.add(XomUtils.getConcreteClass(Location.class));
    	list.add(XomUtils.getConcreteClass(Customer.class));
    	list.add(XomUtils.getConcreteClass(CustomerOrder.class));
    	list.add(XomUtils.getConcreteClass(Forecast.class));
    	list.add(XomUtils.getConcreteClass(LaneOut.class));

    	return list;
    }
	
	public void check(IloScenario scenario, IloDataServiceContext ds) throws Exception {
		// Are we running in a ILOG DataService?
    	IloDataService ids = (IloDataService) ds.getService(IloDataService.class);
    	// Without a data service there is nothing to connect to, so the check reports no issue at
    	// all.
    	if (ids==null) return ;
    	
    	IloDomScenarioModelManager<IloDomCollector> mm = null;

        try {
        	mm = IloDomScenarioModelManagerFactory.createModelManager(
					SolutionContextProvider.getSolutionModelId());
        	// Entities are registered before connect so that the collector is built with them.
        	mm.getInputEntities().addAll(getEntities());
        	mm.connect(scenario);
        	collector = (PpsCollector) mm.getCollector();

        	// Check Customer-LaneOut consistency
        	if (XomUtils.isSelectedConcept(LaneOut.class)) {
        		// Check that each Customer for which there are orders or forecasts, 
        		// has at least one LaneOut 
        		HashSet<Customer> customerWithOrdersOrForecast = new HashSet<Customer>();

        		// Any order marks its customer, whatever its quantity; the set makes repeated
        		// customers harmless.
        		for (CustomerOrder co : collector.getPpsCustomerOrderCollection()) {
            		if (customerWithOrdersOrForecast.contains(co.getCustomer()))
            			continue;
            		customerWithOrdersOrForecast.add(co.getCustomer());
        		}

        		for (Forecast co : collector.getPpsForecastCollection()) {
            		if (customerWithOrdersOrForecast.contains(co.getCustomer()))
            			continue;
            		// A zero forecast is not treated as demand, so a customer with no orders and
            		// only 0.0 forecasts is never checked.
            		if (co.getQuantity()==0.0)
            			continue;
            		customerWithOrdersOrForecast.add(co.getCustomer());
        		}

        		for (Customer c : customerWithOrdersOrForecast) {
        			// The warning uses the customer's data location, so it points at that
        			// customer.
        			if (c.getOutLanesTo().isEmpty())
                        addWarningMessage(mm, c, 
               					MessageHandler.getLocalizedText(CUSTOMER_NO_LANE_OUT, c.getId())
               						);        				
        		}
        	}

        }
        catch (Exception e) {
        	// Failures are only logged, so check returns normally and any issues already added
        	// stay in the report.
        	Logger.getLogger(getClass().getName()).warning(e.toString());
        }  	
	}
	
	private void addErrorMessage(IloDomConnectedModelManager<? extends IloDomCollector> mm, IloDomObject o, String msg) {
		mm.getScenario().getIssuesReport().addIssue("check", IloIssue.IssueType.ERROR, msg, null, mm.getDataLocation(o));
	}

	private void addWarningMessage(IloDomConnectedModelManager<? extends IloDomCollector> mm, IloDomObject o, String msg) {
		mm.getScenario().getIssuesReport().addIssue("check", IloIssue.IssueType.WARNING, msg, null, mm.getDataLocation(o));
	}

}
