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

/**
 * Visitor that turns each view item into one flat JSON entry appended to the shared items array;
 * folders point to their children by id through "_reference" objects rather than nesting them, so
 * ids must be unique across the tree.
 */
public class JSONViewVisitor implements ViewItemVisitor {

    public final static String URL = "url";
    public final static String LAYOUTURL = "layoutUrl";
    public final static String DISPLAYTYPE = "displayType";
    public final static String ENABLED = "viewEnabled";
    public final static String DOJO_WIDGET_CLASS = "dojoWidgetClass";

    /**
     * Values written to an item's "type" field: TOPLEVEL only for a root folder, NONTOPLEVEL for
     * every other folder and for all leaves.
     */
    public final static String TOPLEVEL = "topLevel";
    public final static String NONTOPLEVEL = "nonTopLevel";

    private AppModel appModel;
    private JSONArray items;
    private String scenarioId;

    /**
     * The items array is owned by the caller and filled in place; scenarioId is copied into every
     * custom view url.
     */
    public JSONViewVisitor(JSONArray items, AppModel appModel, String scenarioId) {
        super();
        this.appModel = appModel;
        this.items = items;
        this.scenarioId = scenarioId;
    }

    @Override
    public void visit(ViewItem viewItem) {
        createDefaultItem(viewItem);
    }

    @Override
    public void visit(ViewFolder viewFolder) {
        // Only the direct children's ids are recorded here; the children themselves are turned
        // into entries when the traversal visits them.
        Collection<ViewItem> children = viewFolder.getChildren();
        ArrayList<String> childList = new ArrayList<String>();
        for (ViewItem viewItem : children) {
            childList.add(viewItem.getId());
        }
        String name = viewFolder.getDisplayName() == null ? viewFolder.getId() : viewFolder
                .getDisplayName();
        // The root folder is marked top level so the tree can find its starting entry among the
        // flat items.
        String topLevel = viewFolder.isRoot() ? TOPLEVEL : NONTOPLEVEL;
        createFolderItem(viewFolder.getId(), name, topLevel, viewFolder.getId(), childList,
                viewFolder.isRoot());
    }

    @Override
    public void visit(ViewNode viewNode) {
        createDefaultItem(viewNode);
    }

    @Override
    public void visit(ArrayView1D view) {
        // Bring in the view's displayName if it has one, otherwise use its id as the name.
        String name = view.getDisplayName() == null ? view.getId() : view.getDisplayName();
        // One-dimensional arrays are added disabled, unlike two-dimensional arrays, which are
        // enabled.
        createLeafItem(view.getId(), name, view.getId(), ViewType.ArrayView1D.getName(), false);
    }

    @Override
    public void visit(ArrayView2D view) {
        // Bring in the view's displayName if it has one, otherwise use its id as the name.
        String name = view.getDisplayName() == null ? view.getId() : view.getDisplayName();
        createLeafItem(view.getId(), name, view.getId(), ViewType.ArrayView2D.getName(), true);
    }

    /**
     * Chart Views
     */
    @Override
    public void visit(ChartView view) {
        // Bring in the view's displayName if it has one, otherwise use its id as the name.
        String name = view.getDisplayName() == null ? view.getId() : view.getDisplayName();
        createLeafItem(view.getId(), name, view.getId(), ViewType.CHART_VIEW.getName(), false);
    }

    /**
     * Comparison views
     */
    @Override
    public void visit(ComparisonView view) {
        // Bring in the view's displayName if it has one, otherwise use its id as the name.
        String name = view.getDisplayName() == null ? view.getId() : view.getDisplayName();
        createLeafItem(view.getId(), name, view.getId(), ViewType.COMPARISON_VIEW.getName(), true);
    }

    /**
     * Conflict views are added as disabled leaf items.
     */
    @Override
    public void visit(ConflictView view) {
        // Bring in the view's displayName if it has one, otherwise use its id as the name.
        String name = view.getDisplayName() == null ? view.getId() : view.getDisplayName();
        createLeafItem(view.getId(), name, view.getId(), ViewType.CONFLICT_VIEW.getName(), false);
    }

    /**
     * Custom views with a registered model get their widget class, data url and layout url;
     * the others become plain disabled leaf items.
     * 
     * @param view
     */
    @Override
    public void visit(CustomView view) {
        String name = view.getDisplayName() == null ? view.getId() : view.getDisplayName();
        // The lookup key is the application id as a string plus the view id; a null result means
        // no model is registered for this view.
        CustomViewModel viewModel = CustomizationManager.getCustomViewModel(
                String.valueOf(appModel.getId()), view.getId());
        if (viewModel != null) {
            // Registered custom views are always enabled and carry the model's own display type
            // instead of a ViewType name.
            JSONObject item = createJSONObject(view.getId(), name, view.getId(),
                    viewModel.getCustViewType(), true);
            // Only IloWebScenarioView models supply a widget class; other models leave
            // dojoWidgetClass absent.
            if (viewModel instanceof IloWebScenarioView) {
                item.put(DOJO_WIDGET_CLASS,
                        ((IloWebScenarioView) viewModel).getDojoWidgetClassName());
            }
            item.put(URL, appendAppIdAndScenarioIdParameter(viewModel.getDataUrl()));
            item.put(LAYOUTURL, appendAppIdAndScenarioIdParameter(viewModel.getLayoutUrl()));

            items.add(item);
        } else {
            // With no registered model, the entry has no display type and no urls and is disabled.
            createLeafItem(view.getId(), name, view.getId(), null, false);
        }
    }

    /**
     * Append appId and scenarioId to URL
     * 
     * @param url
     * @return
     */
    private String appendAppIdAndScenarioIdParameter(String url) {
        // A url that already contains "/player" anywhere is left as is; otherwise the prefix is
        // added, so "/data" becomes "/player/data". A null url fails here.
        if (url.indexOf("/player") < 0) {
            url = "/player" + url;
        }

        // Leading-slash urls are made relative, e.g. "/player/data" becomes "./player/data".
        if (url.indexOf('/') == 0) {
            url = "." + url;
        }

        String newURL;
        // A '?' only at position 0 is not taken as an existing query, so a fresh '?' is appended
        // in that case.
        if (url.indexOf('?') > 0) {
            // For "./player/data?x=1", appId 5 and scenario s1 this gives
            // "./player/data?x=1&appId=5&scenarioId=s1".
            newURL = url + "&appId=" + appModel.getId() + "&scenarioId=" + scenarioId;
        } else {
            newURL = url + "?appId=" + appModel.getId() + "&scenarioId=" + scenarioId;
        }
        return newURL;
    }

    /**
     * Goals view; it has no value field.
     */
    @Override
    public void visit(GoalView view) {
        // Bring in the view's displayName if it has one, otherwise use its id as the name.
        String name = view.getDisplayName() == null ? view.getId() : view.getDisplayName();
        // The value is null because goals views are not bound to an id.
        createLeafItem(view.getId(), name, null, ViewType.GOALS_VIEW.getName(), true);
    }

    /**
     * Parameters view; it has no value field.
     */
    @Override
    public void visit(ParameterView view) {
        // Bring in the view's displayName if it has one, otherwise use its id as the name.
        String name = view.getDisplayName() == null ? view.getId() : view.getDisplayName();
        createLeafItem(view.getId(), name, null, ViewType.PARAMETER_VIEW.getName(), true);
    }

    /**
     * Requirements views
     */
    @Override
    public void visit(RequirementView view) {
        // Bring in the view's displayName if it has one, otherwise use its id as the name.
        String name = view.getDisplayName() == null ? view.getId() : view.getDisplayName();
        createLeafItem(view.getId(), name, view.getId(), ViewType.REQUIREMENTS_VIEW.getName(), false);
    }

    /**
     * Rules views
     */
    @Override
    public void visit(RuleView view) {
        // Bring in the view's displayName if it has one, otherwise use its id as the name.
        String name = view.getDisplayName() == null ? view.getId() : view.getDisplayName();
        createLeafItem(view.getId(), name, view.getId(), ViewType.RULE_VIEW.getName(), false);
    }

    /**
     * tables
     */
    @Override
    public void visit(PivotTableView view) {
        // Bring in the view's displayName if it has one, otherwise use its id as the name.
        String name = view.getDisplayName() == null ? view.getId() : view.getDisplayName();
        // The value is the table id rather than the view id, so the client loads table data.
        createLeafItem(view.getId(), name, view.getTableId(), ViewType.PIVOT_TABLE.getName(), true);
    }

    /**
     * Tables
     */
    @Override
    public void visit(SchemaView view) {
        // Bring in the view's displayName if it has one, otherwise use its id as the name.
        String name = view.getDisplayName() == null ? view.getId() : view.getDisplayName();
        createLeafItem(view.getId(), name, view.getTableId(), ViewType.SIMPLE_TABLE.getName(), true);
    }

    /**
     * Places a disabled leaf item without display type into the items array.
     * 
     * @param viewItem
     *            The view object that the visitor is visiting
     */
    private void createDefaultItem(ViewItem viewItem) {
        // Bring in the view's displayName if it has one, otherwise use its id as the name.
        String name = viewItem.getDisplayName() == null ? viewItem.getId() : viewItem
                .getDisplayName();
        createLeafItem(viewItem.getId(), name, viewItem.getId(), null, false);

    }

    /**
     * Adds a folder entry, with references to its children, to the items array.
     * 
     * @param id
     * @param name
     * @param topLevel
     * @param value
     * @param childList
     * @param isRoot
     */
    protected void createFolderItem(String id, String name, String topLevel, String value,
            ArrayList<String> childList, boolean isRoot) {
        JSONObject item = new JSONObject();
        item.put("id", id);
        item.put("name", name);
        item.put("value", value);
        item.put("type", topLevel);

        // A null or empty child list leaves out the "children" key entirely rather than writing an
        // empty array.
        if (childList != null && childList.size() > 0) {
            JSONArray children = new JSONArray();
            for (int i = 0; i < childList.size(); i++) {
                JSONObject child = new JSONObject();
                child.put("_reference", childList.get(i));
                children.add(child);
            }
            item.put("children", children);
        }
        items.add(item);
    }

    /**
     * Adds a disabled leaf item to the items array.
     * 
     * @param id
     * @param label
     * @param value
     * @param typeString
     */
    protected void createLeafItem1(String id, String label, String value, String typeString) {
        createLeafItem(id, label, value, typeString, false);
    }

    /**
     * Adds a leaf item to the items array.
     * 
     * @param id
     * @param label
     * @param value
     * @param typeString
     * @param isEditable
     */
    protected void createLeafItem(String id, String label, String value, String typeString,
            boolean isEditable) {
        JSONObject item = createJSONObject(id, label, value, typeString, isEditable);
        items.add(item);
    }

    /**
     * @param id
     * @param label
     * @param value
     * @param typeString
     * @param isEditable
     * @return
     */
    private JSONObject createJSONObject(String id, String label, String value, String typeString,
            boolean isEditable) {
        JSONObject item = new JSONObject();
        item.put("id", id);
        item.put("name", label);
        item.put("value", value);
        item.put("type", NONTOPLEVEL);
        item.put(DISPLAYTYPE, typeString);
        item.put(ENABLED, isEditable);
        return item;
    }

}
