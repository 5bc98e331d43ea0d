/*
 * Serves a two-dimensional array view of a scenario table as JSON, where each cell comes from one
 * view table row that refers to a row target and a column target through two foreign keys. A GET
 * on the layout path delegates to the layout helper. A GET on the view builds one JSON object per
 * row target, carrying its display values and one property per column key. A PUT takes objects of
 * that same shape and maps each sent cell back to its view table row by the row display values and
 * column key, then writes all matches in one batch update. Every request first resolves the user,
 * the service and the scenario store from the injected request and path fields.
 */
package com.ibm.optx.server.web.service.rest.resource.view;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.TableConverter;
import com.ibm.optx.server.web.core.model.User;
import com.ibm.optx.server.web.core.store.OdmeDataStore;
import com.ibm.optx.server.web.core.store.OdmeScenarioStore;
import com.ibm.optx.server.web.core.xml.view.model.ArrayView2D;
import com.ibm.optx.server.web.core.xml.view.model.ForeignKeyRange;
import com.ibm.optx.server.web.core.xml.view.model.ViewNode;
import com.ibm.optx.server.web.core.xml.view.model.impl.ColumnDisplayI;
import com.ibm.optx.server.web.service.json.JSONUtils;
import com.ibm.optx.server.web.service.rest.ViewResource;
import com.ibm.optx.server.web.service.rest.resource.helper.ArrayView2DLayoutHelper;
import com.ibm.optx.server.web.service.utils.WebMessages;

import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloForeignKey;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloTable;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;

/**
 * Both view paths take the application, scenario and view ids from the URL, and all handlers
 * report their outcome as messages inside the returned JSON object.
 */
@Path("/apps/{appId}//workspaces/{workspaceId}//scenarios/{scenarioId}/array2DView/{viewId}")
public class ArrayView2DResource extends ViewResource {

	/**
	 * Name of the form parameter that carries the edited rows as a JSON array string.
	 */
	private static final String DATA = "data";

	/**
	 * The injected request supplies the current user for every service and store lookup.
	 */
	@Context
	protected HttpServletRequest request;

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
		// The object stays empty, apart from any added message, if the helper throws before
		// returning a layout.
		JSONObject value = new JSONObject();
		try {
			User currentUser = getUser(request);
			OdmeService service = getService(currentUser, appId);
			OdmeScenarioStore redisStore = getAppScenarioStore(currentUser, appId, scenarioId);

			ArrayView2DLayoutHelper layoutHelper = new ArrayView2DLayoutHelper(appId, service);
			ViewNode viewNode = redisStore.getDataStore().getViewNode(viewId);
			value = layoutHelper.buildLayout(redisStore.getScenarioId(), viewNode);
			JSONUtils.addSuccessMessage(value, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));
		} catch (Exception e) {
			// Any failure is reported with the illegal application id text, whatever its cause.
			JSONUtils.addException(value,
					WebMessages.getText("com.ibm.optx.server.web.service.IllegalAppId", String.valueOf(appId)), e);
		}

		return value;
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject getViewData() {
		JSONObject value = new JSONObject();

		// Each missing id returns at once with its own error message, before any store is touched.
		if (appId == null) {
			JSONUtils.addErrorMessage(value, WebMessages.getText("com.ibm.optx.server.web.service.MissingAppId"));
			return value;
		}
		if (viewId == null) {
			JSONUtils.addErrorMessage(value, WebMessages.getText("com.ibm.optx.server.web.service.MissingTableId"));
			return value;
		}
		if (scenarioId == null) {
			JSONUtils.addErrorMessage(value, WebMessages.getText("com.ibm.optx.server.web.service.MissingScenarioId"));
			return value;
		}

		// These lookups sit outside the try, so a failure here leaves the method as an exception
		// instead of becoming a message in the result.
		User currentUser = getUser(request);
		OdmeScenarioStore redisStore = getAppScenarioStore(currentUser, appId, scenarioId);
		ViewNode viewNode = redisStore.getDataStore().getViewNode(viewId);
		try {
			OdmeService service = getService(currentUser, appId);
			constructArray2DItems(value, viewNode, scenarioId, service);
			JSONUtils.addSuccessMessage(value, WebMessages.getText("com.ibm.optx.server.web.service.CommonSuccess"));
		} catch (Exception e) {
			JSONUtils.addException(value, e);
		}

		return value;

	}

	@PUT
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject updateViewData(@FormParam(DATA) String data) {
		JSONObject value = new JSONObject();

		if (appId == null) {
			JSONUtils.addErrorMessage(value, WebMessages.getText("com.ibm.optx.server.web.service.MissingAppId"));
			return value;
		}
		if (scenarioId == null) {
			JSONUtils.addErrorMessage(value, WebMessages.getText("com.ibm.optx.server.web.service.MissingScenarioId"));
			return value;
		}

		User currentUser = getUser(request);
		OdmeScenarioStore redisStore = getAppScenarioStore(currentUser, appId, scenarioId);
		OdmeDataStore dataStore = redisStore.getDataStore();
		JSONArray array = null;
		// A parse failure is only printed and leaves the array null, so the loop in
		// updateArray2DItems throws and the catch below records that exception.
		try {
			array = JSONArray.parse(data);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		ViewNode viewNode = dataStore.getViewNode(viewId);
		try {
			OdmeService service = getService(currentUser, appId);
			updateArray2DItems(value, viewNode, scenarioId, service, array);
		} catch (Exception e) {
			JSONUtils.addException(value, e);
		}
		return value;
	}

	/**
	 * Writes back the rows the client sends, of the shape constructArray2DItems gives (the row
	 * display values and one value per column key): each view table row whose row and column keys
	 * match a sent cell takes that cell's value, in one batch update as the schema views do.
	 */
	private void updateArray2DItems(final JSONObject object, final ViewNode viewNode, final String scenarioId, final OdmeService service, final JSONArray array) throws Exception {
		final ArrayView2D view = (ArrayView2D) viewNode;
		final Collection<ColumnDisplayI> rowColumnDisplays = (Collection<ColumnDisplayI>) (Collection) view.getRowRange().getRangeDisplay().getColumnDislays();
		// The sent rows by their row display values, as constructArray2DItems gives them.
		final HashMap<String, JSONObject> rowKeys = new HashMap<String, JSONObject>();
		// The row display values are joined with no separator, so the values "A" and "BC" give the
		// key "ABC". A later sent row with the same key replaces an earlier one.
		for (Object item : array) {
			StringBuilder key = new StringBuilder();
			for (ColumnDisplayI rowCol : rowColumnDisplays) {
				Object sVal = ((JSONObject) item).get(rowCol.getColumnId());
				if (sVal != null) {
					key.append(sVal);
				}
			}
			rowKeys.put(key.toString(), (JSONObject) item);
		}
		IloSchema sch = service.getSchemaOfTable(view.getTableId());
		final IloForeignKey rowFk = sch.getForeignKey(view.getRowRange().getForeignKeyId());
		// The view table rows refer to the key of the row target table: each key is mapped to the
		// display values of its target row, the key of the sent rows.
		final HashMap<String, String> displayKeys = new HashMap<String, String>();
		// The converter is used only for its side effect of filling displayKeys, and the load's
		// return value is not read.
		service.loadODMTableData(scenarioId, rowFk.getTargetTableSchema().getId(), new TableConverter() {
			@Override
			public JSONObject convert(final IloTable table) {
				for (IloRow row : table.getRows()) {
					StringBuilder key = new StringBuilder();
					for (ColumnDisplayI rowCol : rowColumnDisplays) {
						Serializable sVal = row.getValue(rowCol.getColumnId());
						if (sVal != null) {
							key.append(sVal);
						}
					}
					// Only the first target column is used, and its value's string form becomes
					// the map key. For example, target row key 7 with display value "North" maps
					// "7" to "North".
					displayKeys.put(String.valueOf(row.getValue(rowFk.getTargetColumns().get(0).getId())), key.toString());
				}
				return null;
			}
		});
		final List<IloColumn> rowSrcCols = rowFk.getSourceColumns();
		final List<IloColumn> colSrcCols = sch.getForeignKey(view.getColumnRange().getForeignKeyId()).getSourceColumns();
		final JSONArray updates = new JSONArray();
		service.loadODMTableData(scenarioId, view.getTableId(), new TableConverter() {
			@Override
			public JSONObject convert(final IloTable table) {
				for (IloRow row : table.getRows()) {
					// Two lookups chain together: the first row-source value finds the display
					// key, and the display key finds the sent row. If the view row holds row key 7
					// and column key 3, and the sent row is {"name":"North","3":"12"}, the value
					// is "12".
					JSONObject sent = rowKeys.get(displayKeys.get(String.valueOf(row.getValue(rowSrcCols.get(0).getId()))));
					Object value = sent == null ? null : sent.get(String.valueOf(row.getValue(colSrcCols.get(0).getId())));
					// Cells that were not sent, or rows with no matching sent row, add no update,
					// so their stored values stay as they are.
					if (value != null) {
						JSONObject update = new JSONObject();
						// Each update carries the row id and the new value, both as strings. This
						// is the same form the schema view's PUT passes to batchUpdateTable.
						update.put("id", String.valueOf(row.getRowId()));
						update.put(view.getValueColumnId(), value.toString());
						updates.add(update);
					}
				}
				return null;
			}
		});
		// The boolean from the batch update alone decides whether a success or a failure message
		// is added.
		if (service.batchUpdateTable(scenarioId, view.getTableId(), updates)) {
			JSONUtils.addSuccessMessage(object, WebMessages.getText("com.ibm.optx.server.web.service.UpateDataSuccess"));
		} else {
			JSONUtils.addErrorMessage(object, WebMessages.getText("com.ibm.optx.server.web.service.UpateDataFail"));
		}
	}

	/**
	 * Builds the result in two passes. The first loads the row-range target table, creates one
	 * JSON object per target row with its display values and indexes it by the row's key (the
	 * column the row foreign key refers to). The second loads the view table and puts each value
	 * into the row object its row foreign key refers to, under its column key.
	 */
	private void constructArray2DItems(final JSONObject object, final ViewNode viewNode, final String scenarioId, final OdmeService service) throws Exception {

		ArrayView2D view = (ArrayView2D) viewNode;
		final JSONArray data = new JSONArray();
		// Keyed by the target row's value of the first column the row foreign key refers to.
		final HashMap<String, JSONObject> rowKeys = new HashMap<String, JSONObject>();

		ForeignKeyRange colRange = view.getColumnRange();
		ForeignKeyRange rowRange = view.getRowRange();
		String col_fkId = colRange.getForeignKeyId();
		String row_fkId = rowRange.getForeignKeyId();
		final Collection<ColumnDisplayI> rowColumnDisplays = (Collection<ColumnDisplayI>) (Collection) rowRange.getRangeDisplay().getColumnDislays();

		// With no schema, or no row foreign key target, the first pass adds nothing, so the second
		// pass is skipped and the result has no items.
		IloSchema sch = service.getSchemaOfTable(view.getTableId());
		if (sch != null) {
			IloForeignKey row_fk = sch.getForeignKey(row_fkId);
			if (row_fk != null && row_fk.getTargetTableSchema() != null) {
				final IloColumn rowTargetCol = row_fk.getTargetColumns().get(0);
				TableConverter converter = new TableConverter() {
					@Override
					public JSONObject convert(final IloTable table) {
						Collection<IloRow> rows = table.getRows();
						if (rows != null) {
							Iterator<IloRow> i_rows = rows.iterator();
							while (i_rows != null && i_rows.hasNext()) {
								IloRow row_r = i_rows.next();
								JSONObject row_json = new JSONObject();
								// The key must be built the same way as in the second pass, from
								// the string form of the referenced column value, or the lookups
								// below find no row.
								StringBuilder key = new StringBuilder(String.valueOf(row_r.getValue(rowTargetCol.getId())));
								for (ColumnDisplayI rowCol : rowColumnDisplays) {
									Serializable sVal = row_r.getValue(rowCol.getColumnId());
									if (sVal != null) {
										// Null values are skipped, so they add no field to the row
										// object.
										row_json.put(rowCol.getColumnId(), sVal);
									}
								}

								// If two target rows share a key, the later one replaces the
								// earlier in the map, and only the map's rows reach the result.
								rowKeys.put(key.toString(), row_json);
								data.add(row_json);
							}
						}
						return null;
					}

				};
				service.loadODMTableData(scenarioId, row_fk.getTargetTableSchema().getId(), converter);
			}

		}
		if (data != null && !data.isEmpty()) {
			final List<IloColumn> rowSrcCols = sch.getForeignKey(row_fkId).getSourceColumns();
			final List<IloColumn> colSrcCols = sch.getForeignKey(col_fkId).getSourceColumns();
			TableConverter converter = new TableConverter() {
				@Override
				public JSONObject convert(final IloTable table) {
					Collection<IloRow> rows = table.getRows();
					// Without source columns on both foreign keys, no cell values are placed, and
					// rows keep only their display values.
					if (rows != null && rowSrcCols != null && rowSrcCols.size() > 0 && colSrcCols != null && colSrcCols.size() > 0) {
						Iterator<IloRow> i_rows = rows.iterator();
						while (i_rows != null && i_rows.hasNext()) {
							IloRow row = i_rows.next();
							StringBuilder key = new StringBuilder();
							// Only the first source column of each foreign key is used; its value's
							// string form is the key of the target row it refers to.
							if (rowSrcCols.iterator().hasNext()) {
								key.append(row.getValue(rowSrcCols.iterator().next().getId()).toString());
							}
							// The column key becomes the property name in the row object. For
							// example, column key 3 with value 12 adds "3": 12.
							Serializable colKey = row.getValue(colSrcCols.iterator().next().getId());
							Serializable value = row.getValue(view.getValueColumnId());
							JSONObject existingRow = rowKeys.get(key.toString());
							if (existingRow != null) {
								existingRow.put(colKey, value);
							}
							// A view row whose key matches no target row stores null under that
							// key, and the final loop skips null entries.
							rowKeys.put(key.toString(), existingRow);
						}
					}
					return null;
				}
			};
			service.loadODMTableData(scenarioId, view.getTableId(), converter);
		}

		// Ids are numbered from 1 in the map's iteration order, which HashMap does not tie to the
		// target table's row order.
		JSONArray items = new JSONArray();
		Collection<JSONObject> rowValues = rowKeys.values();
		int i = 0;
		for (JSONObject row : rowValues) {
			if (row != null) {
				i++;
				row.put("id", i);
				items.add(row);
			}
		}

		// The "identifier" entry tells the client which property of each item holds its unique id.
		object.put("identifier", "id");
		object.put("items", items);
	}
}
