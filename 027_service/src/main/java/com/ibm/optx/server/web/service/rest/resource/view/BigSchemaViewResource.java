/*
 * Serves a plain table view of a scenario as JSON, for the layout, paged rows, deletes, batch
 * edits and filtered loads. The layout handler appends a description of the table's foreign keys
 * to the helper's layout. Row reads convert each row with rowToJSONObject, which scales date-hook
 * columns by 1000. The edit handler takes the three digits back off date fields before its batch
 * update. Each handler looks up the view's table through the scenario store named in the path.
 */
package com.ibm.optx.server.web.service.rest.resource.view;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.model.User;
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
 * Path ids are injected per request, and the view id must name a SchemaView, because every handler
 * casts the node to that type.
 */
@Path("/apps/{appId}//workspaces/{workspaceId}//scenarios/{scenarioId}/bigSchemaView/{viewId}")
public class BigSchemaViewResource extends ViewResource {

	public static final String FILTER = "/filter";
	/**
	 * Form parameter name under which filterData receives its JSON array of filter definitions.
	 */
	public static final String FILTERS = "filters";
	public static final String EDITED_ITEMS = "editedItems";
	public static final String DELETE_IDS = "deletedIds";

	@Context
	protected HttpServletRequest request;

	/**
	 * The response is injected so that getViewData can add its Content-Range header.
	 */
	@Context
	protected HttpServletResponse response;

	@PathParam("appId")
	protected String appId;

	@PathParam("scenarioId")
	protected String scenarioId;

	@PathParam("viewId")
	protected String viewId;

	@GET
	@Path("/layout")
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject getViewLayout() {
		JSONObject layout = new JSONObject();
		try {
			User currentUser = getUser(request);
			OdmeService service = getService(currentUser, appId);
			ViewNode viewNode = getAppScenarioStore(currentUser, appId, scenarioId).getDataStore().getViewNode(viewId);
			SchemaView view = (SchemaView) viewNode;
			String tableId = view.getTableId();
			SchemaViewLayoutHelper layoutHelper = new SchemaViewLayoutHelper(appId, scenarioId, tableId, service);
			layout = layoutHelper.buildLayout(viewNode);
			// A failure inside getForeignKeys is raised here, so the catch below reports it like
			// any other layout failure.
			JSONArray referKey = getForeignKeys(tableId);
			layout.put("keys", referKey);
			JSONUtils.addSuccessMessage(layout, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));
		} catch (Exception e) {
			JSONUtils.addException(layout,
					WebMessages.getText("com.ibm.optx.server.web.service.IllegalAppId", String.valueOf(appId)), e);
		}

		return layout;
	}

	/**
	 * Pages rows using a Range header such as "items=0-24". The offset 6 skips "items" plus one
	 * separator character. Start and end are both inclusive, so 0-24 returns 25 rows, and the
	 * header is echoed back as "items 0-24/<total>". A missing Range header returns all rows
	 * without a Content-Range header.
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public JSONArray getViewData() {
		JSONArray items = new JSONArray();

		// A scenario id containing a slash after its first character loses its last character, so
		// "abc/" becomes "abc".
		if (scenarioId.indexOf("/") > 0) {
			scenarioId = scenarioId.substring(0, (scenarioId.length() - 1));
		}
		String range = request.getHeader("Range");
		if (range != null && range.indexOf("items") == 0) {
			range = range.substring(6);
		}
		String[] ranges = range == null ? null : range.split("-");
		int sz = 0;
		try {
			User currentUser = getUser(request);
			OdmeService service = getService(appId);
			SchemaView viewNode = (SchemaView) getAppScenarioStore(currentUser, appId, scenarioId).getDataStore().getViewNode(viewId);

			Collection<TableHook> tableHooks = viewNode.getTableHooks();
			IloTable table = service.getScenarioById(scenarioId).getTable(viewNode.getTableId());
			Collection<IloRow> rows = table.getRows();
			List<IloColumn> columns = table.getTableSchema().getColumnsList();

			int i = 0;
			// The total row count is kept outside the try for the Content-Range header, whatever
			// slice is returned.
			sz = rows.size();
			int start = ranges == null ? 0 : Integer.parseInt(ranges[0]);
			int end = ranges == null ? Integer.MAX_VALUE : Integer.parseInt(ranges[1]);
			// The counter i walks every row. Rows before start are skipped, and the loop stops at
			// the first index past end. For example, 10-14 returns the rows at indexes 10 to 14.
			for (IloRow row : rows) {
				if (i >= start) {
					if (i > end) {
						break;
					}
					JSONObject jRow = rowToJSONObject(columns, row, tableHooks);
					items.add(jRow);
				}
				i++;
			}
		} catch (Exception e) {
			// An error returns the rows collected so far and adds no Content-Range header.
			e.printStackTrace();
			return items;
		}
		if (range != null) {
			response.addHeader("Content-Range", "items " + range + "/" + sz);
		}
		return items;
	}

	/**
	 * Each row is keyed by column id, plus "id" from the row id. A column named by a
	 * TableDateHook's "columnId" argument is multiplied by 1000, for example 1700000000.0 becomes
	 * 1700000000000.0. The fraction is dropped before the multiply; a null or non-numeric value is
	 * left as is.
	 */
	public JSONObject rowToJSONObject(List<IloColumn> columns, IloRow row, Collection<TableHook> tableHooks) {
		JSONObject jRow = new JSONObject();
		jRow.put("id", row.getRowId());
		for (IloColumn column : columns) {
			Serializable value = row.getValue(column.getId());
			jRow.put(column.getId(), value);
			// Every hook and argument is checked for each column, so a column named by several
			// date hooks is still multiplied only once, from the original value.
			for (TableHook tableHook : tableHooks) {
				Collection<Argument> arguments = (Collection<Argument>) (Collection) tableHook.getArguments();
				for (Argument argument : arguments) {
					if ("columnId".equals(argument.getName()) && column.getId().equals(argument.getValue())) {
						if ("cps.odm.ui.hook.TableDateHook".equals(tableHook.getClassName()) && value instanceof Number) {
							BigDecimal bigDecimal = new BigDecimal(((Number) value).longValue());
							bigDecimal = bigDecimal.multiply(new BigDecimal(1000));
							jRow.put(column.getId(), bigDecimal.doubleValue());
						}
					}
				}
			}
		}
		return jRow;
	}

	/**
	 * Describes each foreign key of the table by its id, its target table, and the first source
	 * column's index and id. It also gives the target's first primary key column, so the client
	 * can resolve references.
	 */
	public JSONArray getForeignKeys(String tableId) {
		JSONArray kArray = new JSONArray();
		IloSchema fs = null;
		try {
			// A failed lookup is only printed and leaves fs null. The next line then throws, and
			// the exception reaches the caller's catch.
			fs = getService(appId).getScenarioById(scenarioId).getTable(tableId).getTableSchema();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Collection<IloForeignKey> foreignKeys = (Collection<IloForeignKey>) (Collection) fs.getForeignKeys();
		for (IloForeignKey fk : foreignKeys) {
			IloSchema schema = fk.getTargetTableSchema();
			String fkId = fk.getId();
			String tId = schema.getId();
			String tkId = ((IloColumn) schema.getPrimaryKeyColumns().get(0)).getId();
			// Only the first source column index is used, so a key over several columns is
			// described by its first column alone.
			String skId = fs.getColumnAtIndex(((IloForeignKeyDescriptor) fk).getSourceColumnIndexes()[0]).getId();
			JSONObject key = new JSONObject();
			key.put("foreignKeyId", fkId);
			key.put("target", tId);
			key.put("index", ((IloForeignKeyDescriptor) fk).getSourceColumnIndexes()[0]);
			key.put("targetPK", tkId);
			key.put("sourceFK", skId);
			kArray.add(key);
		}
		return kArray;
	}

	@DELETE
	@Path("/{deletedIds}")
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject deleteRow(@PathParam("deletedIds") String deletedIds) {
		JSONObject value = new JSONObject();
		// The path segment is a comma list of row ids, so "4,9,12" deletes three rows.
		List<String> deletedRows = Arrays.asList(deletedIds.split(","));
		if (scenarioId == null) {
			JSONUtils.addErrorMessage(value, WebMessages.getText("com.ibm.optx.server.web.service.MissingScenarioId"));
			return value;
		}
		try {
			User user = getUser(request);
			OdmeService service = getService(user, appId);
			SchemaView viewNode = (SchemaView) getAppScenarioStore(user, appId, scenarioId).getDataStore().getViewNode(viewId);
			// The service's boolean result alone decides which message is returned.
			boolean deleteFlag = service.deleteTable(scenarioId, viewNode.getTableId(), deletedRows);
			if (!deleteFlag) {
				JSONUtils.addErrorMessage(value, WebMessages.getText("com.ibm.optx.server.web.service.DeleteDataFail"));
				return value;
			} else {
				JSONUtils.addSuccessMessage(value, WebMessages.getText("com.ibm.optx.server.web.service.DeleteDataSuccess"));
				return value;
			}

		} catch (Exception e) {
			e.printStackTrace();
			JSONUtils.addException(value, e);
		}
		return value;
	}

	@PUT
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject updateViewData(@FormParam("editedItems") String editedItems) {
		JSONObject value = new JSONObject();
		try {
			User currentUser = getUser(request);
			OdmeService service = getService(currentUser, appId);

			SchemaView viewNode = (SchemaView) getAppScenarioStore(currentUser, appId, scenarioId).getDataStore().getViewNode(viewId);
			SchemaViewLayoutHelper layoutHelper = new SchemaViewLayoutHelper(appId, scenarioId, viewNode.getTableId(), service);
			// The layout's "items" list supplies the field name and data type used to normalize
			// each edited row.
			JSONObject layout = layoutHelper.buildLayout(viewNode);

			JSONArray array = JSONArray.parse(editedItems);
			JSONArray tmpArray = new JSONArray();
			JSONArray fields = (JSONArray) layout.get("items");
			for (Iterator<JSONObject> iterator = array.iterator(); iterator.hasNext();) {
				JSONObject jsonData = iterator.next();
				// Every layout field must be present in each edited item; a missing one makes
				// toString throw before the batch update runs, so nothing is written.
				for (Iterator<JSONObject> iterator2 = fields.iterator(); iterator2.hasNext();) {
					JSONObject itemField = iterator2.next();
					String field = itemField.get("field").toString();
					String dataType = itemField.get("dataType").toString();
					String value2 = jsonData.get(field).toString();
					// Date values drop their last three digits
					if ("date".equals(dataType)) {
						// This reverses the ×1000 applied in rowToJSONObject, so "1700000000000"
						// becomes "1700000000".
						value2 = value2.substring(0, value2.length() - 3);
					}
					jsonData.put(field, value2);
					// The id is turned into a string for the batch update, and this repeats
					// harmlessly once per field.
					jsonData.put("id", jsonData.get("id").toString());
				}
				tmpArray.add(jsonData);
			}
			boolean updateFlag = service.batchUpdateTable(scenarioId, viewNode.getTableId(), tmpArray);

			if (!updateFlag) {
				JSONUtils.addErrorMessage(value, WebMessages.getText("com.ibm.optx.server.web.service.UpateDataFail"));
				return value;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Failures return the exception's message as the error text, and a successful update
			// adds no message.
			JSONUtils.addErrorMessage(value, e.getMessage());
		}
		return value;
	}

	@PUT
	@Path("//filter")
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject filterData(@FormParam(FILTERS) final String filters) {
		JSONObject value = new JSONObject();
		User currentUser = getUser(request);
		SchemaView viewNode = (SchemaView) getAppScenarioStore(currentUser, appId, scenarioId).getDataStore().getViewNode(viewId);
		JSONArray filterArray = null;
		try {
			filterArray = JSONArray.parse(filters);
		} catch (IOException e) {
			e.printStackTrace();
		}
		TableFilterConverter tableFilterConverter = new TableFilterConverterI();
		// Each filter entry needs "field", "type", "arg" and "dataType", and a missing one throws
		// here, outside the try below.
		for (Iterator<JSONObject> iterator = filterArray.iterator(); iterator.hasNext();) {
			JSONObject field = iterator.next();
			String fieldName = field.get("field").toString();
			String type = field.get("type").toString();
			String arg = field.get("arg").toString();
			String dataType = field.get("dataType").toString();
			tableFilterConverter.addFilter(FilterHelpler.createTableDataFilter(fieldName, dataType, type, arg));
		}

		try {
			OdmeService service = getService(currentUser, appId);
			// The filter converter shapes the loaded table, and whatever JSON object it returns
			// becomes this response.
			value = service.loadODMTableData(scenarioId, viewNode.getTableId(), tableFilterConverter);
			JSONUtils.addSuccessMessage(value, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));
		} catch (Exception e) {
			e.printStackTrace();
			JSONUtils.addErrorMessage(value, WebMessages.getText("com.ibm.optx.server.web.service.FilterDataFail"));
		}
		return value;
	}
}
