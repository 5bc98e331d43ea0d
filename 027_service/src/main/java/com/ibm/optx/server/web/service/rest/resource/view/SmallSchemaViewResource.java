/*
 * Exposes a schema view's table through several REST calls: layout with foreign keys, all rows,
 * filtered rows, deletion by row id and batch update. Each handler resolves the user, the app's
 * OdmeService and the scenario store, looks up the SchemaView by viewId, and works on the table
 * that view names. Rows are read from the scenario's IloTable and changes go through service
 * calls. Row conversion rescales columns bound to the date hook from seconds to milliseconds. The
 * update handler turns every layout field of each edited row into a string before one batch call.
 * Exceptions from the service calls are caught and reported inside the returned JSON.
 */
package com.ibm.optx.server.web.service.rest.resource.view;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.model.User;
import com.ibm.optx.server.web.core.store.OdmeScenarioStore;
import com.ibm.optx.server.web.core.xml.view.model.Argument;
import com.ibm.optx.server.web.core.xml.view.model.SchemaView;
import com.ibm.optx.server.web.core.xml.view.model.TableHook;
import com.ibm.optx.server.web.core.xml.view.model.ViewNode;
import com.ibm.optx.server.web.service.json.JSONUtils;
import com.ibm.optx.server.web.service.mapping.TableFilterConverter;
import com.ibm.optx.server.web.service.mapping.TableFilterConverterI;
import com.ibm.optx.server.web.service.rest.ViewResource;
import com.ibm.optx.server.web.service.rest.resource.helper.FilterHelpler;
import com.ibm.optx.server.web.service.rest.resource.helper.SchemaViewLayoutHelper;
import com.ibm.optx.server.web.service.utils.WebMessages;

import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloForeignKey;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloTable;
import ilog.odm.scenario.data.IloForeignKeyDescriptor;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.DELETE;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;

/**
 * REST resource for schema views that serves the layout and the table data through separate calls.
 */
@Path("/apps/{appId}//workspaces/{workspaceId}//scenarios/{scenarioId}/smallSchemaView/{viewId}")
public class SmallSchemaViewResource extends ViewResource {

   /**
    * Appended after "/" in the annotation, so the filter path reads "//filter".
    */
   public static final String FILTER = "/filter";
   public static final String FILTERS = "filters";
   public static final String DELETE_IDS = "deletedIds";
   public static final String EDITED_ITEMS = "editedItems";

   @Context protected HttpServletRequest request;
   /**
    * Handlers declare a local JSONObject also named response, which hides this field inside those
    * methods.
    */
   @Context protected HttpServletResponse response;

   @PathParam ("appId") protected String appId;
   @PathParam ("scenarioId") protected String scenarioId;
   @PathParam ("viewId") protected String viewId;

   /**
    * Builds the layout of the schema view together with the foreign keys of its table.
    */
   @GET
   @Path("//layout")
   @Produces( MediaType.APPLICATION_JSON )
   public JSONObject getViewLayout() {
      JSONObject response = new JSONObject();
      try {
         User user = getUser(request);
         OdmeService appService = getService(user, appId);
         OdmeScenarioStore store = this.getAppScenarioStore(user, appId, scenarioId);
         ViewNode viewNode = store.getDataStore().getViewNode(viewId);

         // A missing view is reported with the requested view id appended to the message.
         if (viewNode == null) {
        	 JSONUtils.addErrorMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.IllegalTableId") + viewId);
        	 return response;
         }

         // A view that is not a schema view fails this cast and is reported by the catch block
         // below.
         SchemaView view = (SchemaView) viewNode;
         SchemaViewLayoutHelper helper = new SchemaViewLayoutHelper(appId, scenarioId, view.getTableId(), appService);

         response = helper.buildLayout(viewNode);
         // The foreign key list is added to the object the layout helper built.
         response.put("keys", getForeignKeys(view.getTableId()));
         JSONUtils.addSuccessMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));

      }
      catch (Exception ex) {
         JSONUtils.addException(response, WebMessages.getText("com.ibm.optx.server.web.service.IllegalAppId", String.valueOf(appId)), ex);
      }
      return response;
   }

   /**
    * Returns all rows of the view's table as items.
    */
   @GET
   @Produces( MediaType.APPLICATION_JSON )
   public JSONObject getViewData() {
      JSONObject response = new JSONObject();
      JSONArray records = new JSONArray();
      if (scenarioId == null) {
         JSONUtils.addErrorMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.MissingScenarioId"));
         return response;
      }

      // Removes the last character whenever "/" appears past the first position. For example,
      // "s1/" becomes "s1".
      if (scenarioId.indexOf("/") > 0) {
         scenarioId = scenarioId.substring(0, scenarioId.length() - 1);
      }

      try {
         User user = getUser(request);
         OdmeService appService = getService(appId);
         OdmeScenarioStore store = this.getAppScenarioStore(user, appId, scenarioId);
         SchemaView schemaView = (SchemaView) store.getDataStore().getViewNode(viewId);

         Collection<TableHook> hooks = schemaView.getTableHooks();
         IloTable table = appService.getScenarioById(scenarioId).getTable(schemaView.getTableId());
         Collection<IloRow> rows = table.getRows();
         List<IloColumn> columns = table.getTableSchema().getColumnsList();
         JSONObject rowObj;
         // One JSON object per row, in the order getRows returns them.
         for (IloRow row : rows) {
            rowObj = rowToJSONObject(columns, row, hooks);
            records.add(rowObj);
         }

      }
      catch (Exception e) {
         // Errors are printed and reported in the response.
         e.printStackTrace();
         JSONUtils.addException(response, e);
         return response;
      }
      response.put("items", records);
      JSONUtils.addSuccessMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));
      return response;
   }

   /**
    * Builds an object with "id" set to the row id and one entry for each column id. The nested
    * loops scan every argument of every hook for every column, and a column's value is overwritten
    * only when a date hook names that column.
    */
   public JSONObject rowToJSONObject(List<IloColumn> columns, IloRow row,
         Collection<TableHook> hooks) {
      JSONObject rowObj = new JSONObject();
      rowObj.put("id", row.getRowId());

      for (IloColumn column : columns) {
         // The raw value is stored first, including null, and the hook check below may replace it.
         Serializable value = row.getValue(column.getId());
         rowObj.put(column.getId(), value);
         for (TableHook hook : hooks) {

            Collection<Argument> arguments = hook.getArguments();
            for (Argument argument : arguments) {

               // date columns are converted from seconds to milliseconds
               if ("columnId".equals(argument.getName()) && column.getId().equals(argument.getValue())
                     && "cps.odm.ui.hook.TableDateHook".equals(hook.getClassName())
                     && value instanceof Number) {
                  // Numeric values are truncated to whole seconds before scaling,
                  // so 12.7 becomes 12000.0 milliseconds.
                  BigDecimal b = new BigDecimal(((Number) value).longValue());
                  BigDecimal seconds = b.multiply( new BigDecimal(1000) );
                  // The scaled value is always computed from the original row value. A column
                  // named by several matching arguments therefore gets the same result, not a
                  // compounded one.
                  rowObj.put(column.getId(), seconds.doubleValue());
               }

            }

         }

      }
      return rowObj;
   }

   /**
    * Loads the table data matching the given filters.
    * @param filters
    */
   @PUT
   @Path( "/" + FILTER )
   @Produces( MediaType.APPLICATION_JSON )
   public JSONObject filterData(@FormParam( FILTERS ) String filters) {
      JSONObject response = new JSONObject();
      User user = getUser(request);
      OdmeScenarioStore scenarioStore = this.getAppScenarioStore(user, appId, scenarioId);
      SchemaView schemaView = (SchemaView) scenarioStore.getDataStore().getViewNode(viewId);
      JSONArray filtersJSONArray = null;
      try {
         filtersJSONArray = JSONArray.parse(filters);
      }
      catch (IOException e) {
         e.printStackTrace();
      }
      TableFilterConverter filterConverter = new TableFilterConverterI();
      // Each filter object must supply field, dataType, type and arg. All four are turned into
      // strings and passed to FilterHelpler to build one table filter each.
      Iterator iter = filtersJSONArray.iterator();
      while (iter.hasNext()) {
         JSONObject obj = (JSONObject) iter.next();
         String field = obj.get("field").toString();
         String type = obj.get("type").toString();
         String arg = obj.get("arg").toString();
         filterConverter.addFilter(FilterHelpler.createTableDataFilter(
               field, obj.get("dataType").toString(), type, arg));
      }
      try {
         OdmeService appService = getService(user, appId);
         // The service's result replaces the response, so the success message is added to the
         // loaded data.
         response = appService.loadODMTableData(scenarioId, schemaView.getTableId(), filterConverter);
         JSONUtils.addSuccessMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));
      }
      catch (Exception e) {
         e.printStackTrace();
         JSONUtils.addErrorMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.FilterDataFail"));
      }
      return response;
   }

   /**
    * delete several rows
    * @param deletedItems
    */
   @DELETE
   @Path( "/{deletedIds}" )
   @Produces( MediaType.APPLICATION_JSON )
   public JSONObject deleteRow(@PathParam( DELETE_IDS ) String deletedItems) {

      JSONObject response = new JSONObject();
      // For example, "r1,r2" becomes ["r1","r2"]. split drops trailing empty strings, so "r1,r2,"
      // gives the same two ids. The split runs before the scenario check.
      List<String> deletedIds = Arrays.asList(deletedItems.split(","));
      if (scenarioId == null) {
         JSONUtils.addErrorMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.MissingScenarioId"));
         return response;
      }

      try {
         User user = getUser(request);
         OdmeService appService = getService(user, appId);
         OdmeScenarioStore scenarioStore = this.getAppScenarioStore(user, appId, scenarioId);
         SchemaView schemaView = (SchemaView) scenarioStore.getDataStore().getViewNode(viewId);
         // All ids are deleted in one service call, and its boolean result picks the message.
         boolean ret = appService.deleteTable(scenarioId, schemaView.getTableId(), deletedIds);
         if (ret) {
            JSONUtils.addSuccessMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.DeleteDataSuccess"));
         }
         else {
            JSONUtils.addErrorMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.DeleteDataFail"));
         }
      }
      catch (Exception e) {
         e.printStackTrace();
         JSONUtils.addException(response, e);
      }
      return response;
   }

   /**
    * update several rows, all rows resided in one action;
    * @param editedItems
    */
   @PUT
   @Produces( MediaType.APPLICATION_JSON )
   public JSONObject updateViewData(@FormParam ( EDITED_ITEMS ) String editedItems) {
      JSONObject response = new JSONObject();
      try {
         User user = getUser(request);
         OdmeService appService = getService(user, appId);
         OdmeScenarioStore scenarioStore = this.getAppScenarioStore(user, appId, scenarioId);
         SchemaView schemaView = (SchemaView) scenarioStore.getDataStore().getViewNode(viewId);
         SchemaViewLayoutHelper helper = new SchemaViewLayoutHelper(appId, scenarioId, schemaView.getTableId(), appService);
         JSONObject layout = helper.buildLayout(schemaView);
         // Parsing happens inside the try, so malformed input is reported as an error message.
         JSONArray editedItemsArray = JSONArray.parse(editedItems);
         JSONArray items = (JSONArray) layout.get("items");
         JSONArray rowsArray = new JSONArray();
         Iterator iterEdit = editedItemsArray.iterator();
         while (iterEdit.hasNext()) {
            JSONObject editedItem = (JSONObject) iterEdit.next();
            // Every field in the layout's items must be present in each edited item. A missing one
            // makes toString fail and sends the whole batch to the catch block.
            Iterator iterItems = items.iterator();
            while (iterItems.hasNext()) {
               JSONObject item = (JSONObject) iterItems.next();
               String key = item.get("field").toString();
               editedItem.put(key, editedItem.get(key).toString());
               // The id is converted as well, so numeric ids are sent to the service as strings.
               editedItem.put("id", editedItem.get("id").toString());
            }
            rowsArray.add(editedItem);
         }

         // Sends all edited rows in one service call. On success the response stays an empty
         // object, and only a failure adds a message.
         boolean ret = appService.batchUpdateTable(scenarioId, schemaView.getTableId(), rowsArray);
         if (!ret) {
            JSONUtils.addErrorMessage(response, WebMessages.getText("com.ibm.optx.server.web.service.UpateDataFail"));
         }
      } catch (Exception e) {
         e.printStackTrace();
         JSONUtils.addErrorMessage(response, e.getMessage());
      }
      return response;
   }

   /**
    * get foreign key for table model
    * @param tableId
    */
   public JSONArray getForeignKeys(String tableId) {
      // Produces one object per foreign key of the table's schema, with the key id, target table
      // id, source column index and id, and the target's primary key column.
      JSONArray keys = new JSONArray();
      IloSchema schema = null;
      try {
         // Looks up the service by app id only, not by user, and prints any failure.
         schema = this.getService(appId).getScenarioById(scenarioId).getTable(tableId).getTableSchema();
      }
      catch (Exception e) {
         e.printStackTrace();
      }
      Iterator iter = schema.getForeignKeys().iterator();
      while (iter.hasNext()) {
         IloForeignKey key = (IloForeignKey) iter.next();
         IloSchema targetSchema = key.getTargetTableSchema();
         String id = key.getId();
         // Only the first target primary-key column and the first source column index are
         // recorded, so a composite key is described by its first column. A key whose source
         // column is at index 2 gives "index": 2 and that column's id as "sourceFK".
         IloColumn targetColumn = (IloColumn) targetSchema.getPrimaryKeyColumns().get(0);
         String targetId = targetSchema.getId();
         // The source column indexes are read after casting the key to IloForeignKeyDescriptor.
         int[] sourceIndexes = ((IloForeignKeyDescriptor) key).getSourceColumnIndexes();
         String name = schema.getColumnAtIndex(sourceIndexes[0]).getId();
         JSONObject obj = new JSONObject();
         obj.put("foreignKeyId", id);
         obj.put("target", targetId);
         obj.put("index", sourceIndexes[0]);
         obj.put("targetPK", targetColumn.getId());
         obj.put("sourceFK", name);
         keys.add(obj);
      }

      return keys;
   }

}
