/*
 * Builds the navigation tree for one scenario. It loads the app model by id, takes the first
 * scenario item of its view model as root, and walks the tree depth-first with a JSONViewVisitor
 * that appends one flat item per node. The array is wrapped with identifier "id" and label "name".
 * The same walk registers every non-folder node in the scenario store under its id, so building
 * the tree also fills that store.
 */
package com.ibm.optx.server.web.service.manager.impl;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.model.AppModel;
import com.ibm.optx.server.web.core.store.OdmeScenarioStore;
import com.ibm.optx.server.web.core.xml.ConfigurationManager;
import com.ibm.optx.server.web.core.xml.view.model.ViewFolder;
import com.ibm.optx.server.web.core.xml.view.model.ViewItem;
import com.ibm.optx.server.web.core.xml.view.model.ViewItemVisitor;
import com.ibm.optx.server.web.core.xml.view.model.ViewNode;
import com.ibm.optx.server.web.service.persist.DaoManager;
import com.ibm.optx.server.web.service.persist.dao.AppModelDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Build view tree result for current scenario
 *
 */
public class ScenarioTreeBuilder {
	
	private String appId;
	private String scenarioId;
	
	private AppModelDao appModelDao;
	private OdmeScenarioStore scenarioStore;
	
	public ScenarioTreeBuilder(String appId, String scenarioId, OdmeService service, OdmeScenarioStore scenarioStore){
		this.appId = appId;
		this.scenarioId = scenarioId;
		this.scenarioStore = scenarioStore;
		this.appModelDao = DaoManager.DEFAULT_MANAGER.getAppModelDao();
	}
	
    
    public JSONObject buildJSONTree() throws Exception{

		// A null model for an unknown id fails on the next statement with NullPointerException.
		AppModel appModel = this.appModelDao.getAppModelById(this.appId);
		
		// Only the first scenario item is used as root; an empty collection makes next() throw
		// NoSuchElementException.
		ViewItem root = ConfigurationManager.INSTANCE.loadViewModel(appModel
				.getOdmAppFile()).getScenarioItems().iterator().next();
		
		JSONArray items = new JSONArray();
		JSONViewVisitor visitor = new JSONViewVisitor(items, appModel, scenarioId);
		Collection<ViewItemVisitor> visitorList = new ArrayList<ViewItemVisitor>(2);
		visitorList.add(visitor);
		deepFirstTravel(root, items, visitorList);

		JSONObject result = new JSONObject();
		// Tells the client which fields of each item hold its unique key and its label, matching
		// the keys JSONViewVisitor writes.
		result.put("identifier", "id");
		result.put("label", "name");
		result.put("items", items);
		
		return result;
		
    }
    
    /**
     * recursively traverse the solution view model, apply the visitors and store a
     * relationship between view id and actual viewNode
     * 
     * @param item
     * @param items
     * @param visitors
     */
    private void deepFirstTravel(ViewItem item, JSONArray items, Collection<ViewItemVisitor> visitors){
    	
    	if(visitors!=null&&!visitors.isEmpty()){
			Iterator<ViewItemVisitor> iter = visitors.iterator();
			while(iter.hasNext()){
				// Visitors run on an item before its children, so a folder's item precedes its
				// children's items in the array.
				item.accept(iter.next());
			}
		}
		
		if(item.isViewFolder()){
			ViewFolder folder = (ViewFolder)item;
			@SuppressWarnings("unchecked")
			Collection<ViewItem> children = (Collection<ViewItem>)(Collection<?>)folder.getChildren();
			
			for (ViewItem child : children) {
				deepFirstTravel(child, items, visitors);
			}
			
		}else{
			
			// Any item that is not a folder is assumed to be a ViewNode; another subtype would
			// raise ClassCastException.
			ViewNode node = (ViewNode)item;
			//store view node per logical model node in the scenario store
			this.scenarioStore.getDataStore().addViewNode(item.getId(), node);
			
		}
    	
    }
}
