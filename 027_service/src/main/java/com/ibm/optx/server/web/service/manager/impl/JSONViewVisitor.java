/*
 * Turns each node of a view model into one flat JSON item appended to an array owned by the
 * caller. Folders list their children only as id references, so the array forms a tree by
 * reference rather than by nesting. Each visit method picks a display type and an enabled flag for
 * its view kind, and any item without a display name uses its id as its name. Custom views are
 * looked up by app id and view id, and their data and layout URLs are rewritten to carry the app
 * and scenario ids.
 */
package com.ibm.optx.server.web.service.manager.impl;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.model.AppModel;
import com.ibm.optx.server.web.core.xml.view.model.ArrayView1D;
import com.ibm.optx.server.web.core.xml.view.model.ArrayView2D;
import com.ibm.optx.server.web.core.xml.view.model.ChartView;
import com.ibm.optx.server.web.core.xml.view.model.ComparisonView;
import com.ibm.optx.server.web.core.xml.view.model.ConflictView;
import com.ibm.optx.server.web.core.xml.view.model.CustomView;
import com.ibm.optx.server.web.core.xml.view.model.GoalView;
import com.ibm.optx.server.web.core.xml.view.model.ParameterView;
import com.ibm.optx.server.web.core.xml.view.model.PivotTableView;
import com.ibm.optx.server.web.core.xml.view.model.RequirementView;
import com.ibm.optx.server.web.core.xml.view.model.RuleView;
import com.ibm.optx.server.web.core.xml.view.model.SchemaView;
import com.ibm.optx.server.web.core.xml.view.model.ViewFolder;
import com.ibm.optx.server.web.core.xml.view.model.ViewItem;
import com.ibm.optx.server.web.core.xml.view.model.ViewItemVisitor;
import com.ibm.optx.server.web.core.xml.view.model.ViewNode;
import com.ibm.optx.server.web.service.custom.CustomViewModel;
import com.ibm.optx.server.web.service.custom.IloWebScenarioView;
import com.ibm.optx.server.web.service.manager.CustomizationManager;
import com.ibm.optx.server.web.service.view.ViewType;

import java.util.ArrayList;
import java.util.Collection;

public class JSONViewVisitor implements ViewItemVisitor {
	
	private AppModel appModel;
	/**
	 * Every visit method appends exactly one item here, so the order of items follows the order of
	 * visits.
	 */
	private JSONArray items;
	/**
	 * Used only when building custom view URLs.
	 */
	private String scenarioId;
	
	/*
	 * JSONObject properties
	 * */
	public static final String URL = "url";
	public static final String LAYOUTURL = "layoutUrl";
	public static final String DISPLAYTYPE = "displayType";
	public static final String ENABLED = "viewEnabled";
	public static final String DOJO_WIDGET_CLASS = "dojoWidgetClass";
	public static final String TOPLEVEL = "topLevel";
	/**
	 * Only root folders get TOPLEVEL; every leaf and every non-root folder gets NONTOPLEVEL.
	 */
	public static final String NONTOPLEVEL = "nonTopLevel";
	
	public JSONViewVisitor(JSONArray items,AppModel model,String scenarioId){
		this.appModel = model;
		this.items = items;
		this.scenarioId = scenarioId;
	}
	
	@Override
	public void visit(ViewItem viewItem) {
		
		createDefaultItem(viewItem);
		
	}

	@Override
	public void visit(ViewFolder folder) {
		
		@SuppressWarnings("unchecked")
		Collection<ViewItem> children = (Collection<ViewItem>) (Collection<?>) folder.getChildren();
		ArrayList<String> childrenrefs = new ArrayList<String>();
		for (ViewItem child : children) {
			childrenrefs.add(child.getId());
		}
		
		String treeName = folder.getDisplayName()!= null ? folder.getDisplayName() : folder.getId();
		String treeType = folder.isRoot() ? TOPLEVEL : NONTOPLEVEL;
		// Both the id and the value of a folder item are the folder id; children appear only by
		// their ids.
		createFolderItem(folder.getId(), treeName, treeType, folder.getId(), childrenrefs,folder.isRoot());
		
	}

	@Override
	public void visit(ViewNode node) {
		
		createDefaultItem(node);
		
	}

	@Override
	public void visit(ArrayView1D view) {
		
		String treeId = view.getId();
		String treeName = (view.getDisplayName()!= null ? view.getDisplayName() : view.getId());
		String tableId = view.getId();
		// The enabled flag is fixed per view kind: one-dimensional arrays are disabled while
		// two-dimensional arrays are enabled.
		createLeafItem(treeId, treeName, tableId, ViewType.ArrayView1D.getName(),false);
		
	}

	@Override
	public void visit(ArrayView2D view) {
		
		String treeId = view.getId();
		String treeName = view.getDisplayName()!= null ? view.getDisplayName() : view.getId();
		String tableId = view.getId();
		createLeafItem(treeId, treeName, tableId, ViewType.ArrayView2D.getName(),true);
		
	}

	@Override
	public void visit(ChartView view) {
		
		String treeId = view.getId();
		String treeName = view.getDisplayName()!= null ? view.getDisplayName() : view.getId();
		String tableId = view.getId();
		createLeafItem(treeId, treeName, tableId, ViewType.CHART_VIEW.getName(),false);
		
	}

	@Override
	public void visit(ComparisonView view) {
		
		String treeId = view.getId();
		String treeName = view.getDisplayName()!= null ? view.getDisplayName() : view.getId();
		String tableId = view.getId();
		createLeafItem(treeId, treeName, tableId, ViewType.COMPARISON_VIEW.getName(),true);
		
	}

	@Override
	public void visit(ConflictView view) {
		
		String treeId = view.getId();
		String treeName = view.getDisplayName()!= null ? view.getDisplayName() : view.getId();
		String tableId = view.getId();
		createLeafItem(treeId, treeName, tableId, ViewType.CONFLICT_VIEW.getName(),false);
		
	}

	@Override
	public void visit(CustomView view) {
		
		String treeId = view.getId();
		String treeName = view.getDisplayName()!= null ? view.getDisplayName() : view.getId();
		// The app id is passed as a string, so the lookup key is the decimal form of the model id.
		CustomViewModel customView = CustomizationManager.getCustomViewModel(String.valueOf(appModel.getId()), view.getId());
		
		if(customView != null){
			
			// A resolved custom view is always enabled and takes its display type from the custom
			// model rather than from ViewType.
			JSONObject item = createJSONObject(treeId, treeName, view.getId(), customView.getCustViewType(),true);
			
			if(customView instanceof IloWebScenarioView){
				item.put(DOJO_WIDGET_CLASS, ((IloWebScenarioView)customView).getDojoWidgetClassName());
			}
			
			String urlPrefix = customView.getDataUrl();
			// The data URL must be non-null, since the rewrite calls indexOf on it; the layout URL
			// below has the same requirement.
			item.put(URL, appendAppIdAndScenarioIdParameter(urlPrefix));
			
			urlPrefix = customView.getLayoutUrl();
			item.put(LAYOUTURL, appendAppIdAndScenarioIdParameter(urlPrefix));
			
			items.add(item);
		}else{
			//no custom view implementation found, create a disabled item
			createLeafItem(treeId, treeName, view.getId(), null,false);
		}
		
	}
	
	/**
	 * Used for IloWebScenarioView and CustomViewModel urls:
	 * adds scenario and app id parameters so the next page can find the scenario
	 * @param custUrl
	 * @return
	 */
	private String appendAppIdAndScenarioIdParameter(String custUrl){

		// Example with app id 5 and scenario s1: "/foo/data?x=1" has no "/player", becomes
		// "/player/foo/data?x=1", then "./player/foo/data?x=1", and, having a query, ends as
		// "./player/foo/data?x=1&appId=5&scenarioId=s1".
		String custUrlFormat = custUrl;
		// "/player" anywhere in the URL counts, so "/app/player/x" is not prefixed and only gains
		// the leading dot.
		if(custUrl.indexOf("/player") < 0){
			custUrlFormat = "/player" + custUrl;
		}
		// A leading slash is made relative with "." so the URL resolves against the current page
		// rather than the server root.
		if(custUrlFormat.indexOf('/') == 0){
			custUrlFormat = "." + custUrlFormat;
		}
		// if a query string already exists, append with &
		if(custUrlFormat.indexOf('?')>0){
			custUrlFormat = custUrlFormat + "&appId=" + appModel.getId() +"&scenarioId="+scenarioId;
		}else{
			custUrlFormat = custUrlFormat + "?appId=" + appModel.getId() +"&scenarioId="+scenarioId;
		}
		return custUrlFormat;
	}
	
	@Override
	public void visit(GoalView view) {
		
		String treeId = view.getId();
		String treeName = view.getDisplayName()!= null ? view.getDisplayName() : view.getId();
		// Goal and parameter views carry a null value but are enabled, unlike most kinds that
		// reuse their id as value.
		String tableId = null;
		createLeafItem(treeId, treeName, tableId, ViewType.GOALS_VIEW.getName(),true);
		
	}

	@Override
	public void visit(ParameterView view) {
		
		String treeId = view.getId();
		String treeName = view.getDisplayName()!= null ? view.getDisplayName() : view.getId();
		String tableId = null;
		createLeafItem(treeId, treeName, tableId, ViewType.PARAMETER_VIEW.getName(),true);
		
	}
	
	@Override
	public void visit(RequirementView view) {
		
		String treeId = view.getId();
		String treeName = view.getDisplayName()!= null ? view.getDisplayName() : view.getId();
		String tableId = view.getId();
		createLeafItem(treeId, treeName, tableId, ViewType.REQUIREMENTS_VIEW.getName(),false);
		
	}

	@Override
	public void visit(RuleView view) {
		
		String treeId = view.getId();
		String treeName = view.getDisplayName()!= null ? view.getDisplayName() : view.getId();
		String tableId = view.getId();
		createLeafItem(treeId, treeName, tableId, ViewType.RULE_VIEW.getName(),false);
		
	}

	@Override
	public void visit(PivotTableView view) {
		
		String treeId = view.getId();
		String treeName = view.getDisplayName()!= null ? view.getDisplayName() : view.getId();
		// Pivot and schema views point at their table id, which may differ from the view id used
		// for the tree node.
		String tableId = view.getTableId();
		createLeafItem(treeId, treeName, tableId, ViewType.PIVOT_TABLE.getName(),true);
		
	}

	@Override
	public void visit(SchemaView view) {
		
		String treeId = view.getId();
		String treeName = view.getDisplayName()!= null ? view.getDisplayName() : view.getId();
		String tableId = view.getTableId();
		createLeafItem(treeId, treeName, tableId, ViewType.SIMPLE_TABLE.getName(),true);
		
	}
	
	/**
	 * create a disabled leaf item with no display type
	 * @param item
	 */
	private void createDefaultItem(ViewItem item){
		// Used for plain ViewItem and ViewNode visits, which have no specific view kind and so get
		// a disabled item.
		String treeId = item.getId();
		String treeName = item.getDisplayName()!= null ? item.getDisplayName() : item.getId();
		String tableId = item.getId();
		createLeafItem(treeId, treeName, tableId, null,false);
	}
	
	@SuppressWarnings("unchecked")
	protected void createFolderItem(String id,String name,String type,String value,ArrayList<String> children,boolean isRoot){
		
		JSONObject item = new JSONObject();
		item.put("id", id);
		item.put("name", name);

		item.put("value", value);
		
		item.put("type", type);
		
		// An empty or null child list leaves out the "children" key entirely rather than storing
		// an empty array.
		if(children!=null&&children.size()>0){
			JSONArray childs = new JSONArray();
			for (int i = 0; i < children.size(); i++) {
				
				JSONObject child = new JSONObject();
				// Each reference must equal another item's "id" field, since ScenarioTreeBuilder
				// declares "id" as the identifier of the array.
				child.put("_reference", children.get(i));
				childs.add(child);
				
			}
			item.put("children",childs);
		}

		this.items.add(item);
		
	}

	protected void createLeafItem1(String id,String name,String value,String type){
		
		// Always produces a disabled leaf.
		createLeafItem(id, name, value, type,false);
	}
	
	@SuppressWarnings("unchecked")
	protected void createLeafItem(String id,String name,String value,String displayType,boolean enabled){
		
		JSONObject item = createJSONObject(id,name,value,displayType,enabled);
		
		this.items.add(item);
		
	}
	
	@SuppressWarnings("unchecked")
	private JSONObject createJSONObject(String id,String name,String value,String displayType,boolean enabled){
		
		JSONObject item = new JSONObject();
		item.put("id", id);
		item.put("name", name);
		item.put("value", value);
		// Type is forced to NONTOPLEVEL here, so any item built through this helper is never
		// treated as top level.
		item.put("type", NONTOPLEVEL);
		item.put(DISPLAYTYPE, displayType);
		item.put(ENABLED, enabled);
		
		return item;
	}
	
	
}
