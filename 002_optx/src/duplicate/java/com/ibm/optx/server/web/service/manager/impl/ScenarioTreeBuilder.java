/*
 * Builds the JSON tree of a scenario's views. buildJSONTree loads the application model by id,
 * takes the first scenario item of its view model and walks it depth first. A JSONViewVisitor
 * appends one entry per item to a shared array, and each leaf is also registered in the scenario
 * store's data store. The array is wrapped in an object whose "identifier" and "label" keys name
 * the "id" and "name" fields every entry carries.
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

public class ScenarioTreeBuilder {

    private String appId;
    private String scenarioId;
    private OdmeScenarioStore scenarioStore;
    private AppModelDao appModelDao;

    public ScenarioTreeBuilder(String appId, String scenarioId, OdmeService odmeService,
            OdmeScenarioStore scenarioStore) {
        this.appId = appId;
        this.scenarioId = scenarioId;
        this.scenarioStore = scenarioStore;
        appModelDao = DaoManager.DEFAULT_MANAGER.getAppModelDao();
    }

    public JSONObject buildJSONTree() throws Exception {

        AppModel appModel = appModelDao.getAppModelById(appId);

        // Only the first scenario item is walked; if getScenarioItems returns an empty collection,
        // next() throws NoSuchElementException.
        ViewItem firstItem = (ViewItem) ConfigurationManager.INSTANCE.loadViewModel(appModel
                .getOdmAppFile()).getScenarioItems().iterator().next();

        JSONArray items = new JSONArray();

        JSONViewVisitor jsonVisitor = new JSONViewVisitor(items, appModel, scenarioId);

        Collection<ViewItemVisitor> visitors = new ArrayList<ViewItemVisitor>(2);
        visitors.add(jsonVisitor);
        // The visitor and this traversal share the same items array, so whatever the visitor
        // appends is what ends up under "items".
        deepFirstTravel(firstItem, items, visitors);

        JSONObject obj = new JSONObject();
        obj.put("identifier", "id");
        obj.put("label", "name");
        obj.put("items", items);
        return obj;
    }

    /**
     * Deep first traverse all view items and apply the specify visitors
     * 
     * @param item
     * @param items
     * @param visitors
     */
    private void deepFirstTravel(ViewItem item, JSONArray items,
            Collection<ViewItemVisitor> visitors) {
        // apply all visitors in sequential order
        if (visitors != null && !visitors.isEmpty()) {
            // Visitors run on an item before its children, so for a root folder F holding leaves A
            // and B the array becomes F, A, B.
            for (ViewItemVisitor visitor : visitors) {
                item.accept(visitor);
            }
        }

        if (item.isViewFolder()) {
            ViewFolder viewfolder = (ViewFolder) item;

            for (ViewItem child : viewfolder.getChildren()) {
                deepFirstTravel(child, items, visitors);
            }
        } else {
            // we reach leaf, cache the view node
            ViewNode ve = (ViewNode) item;
            // Every non-folder item is cast to ViewNode, so the tree's leaves must be ViewNode
            // instances; each is stored in the data store under its view id.
            scenarioStore.getDataStore().addViewNode(item.getId(), ve);
        }
    }

}
