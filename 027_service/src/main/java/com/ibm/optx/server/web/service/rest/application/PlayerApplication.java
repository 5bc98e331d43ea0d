/*
 * Defines the JAX-RS application by returning every class the runtime should register. These are
 * the authentication, application, scenario, workspace and data-source resources, the view
 * resources, custom actions, visits, tables and scenario locks. The JSON message body writer is in
 * the same set. Nothing else is configured here, so this set alone decides which endpoints and
 * writers the container exposes.
 */
package com.ibm.optx.server.web.service.rest.application;

import com.ibm.optx.server.web.service.json.JSONMessageBodyWriter;
import com.ibm.optx.server.web.service.rest.resource.AppResource;
import com.ibm.optx.server.web.service.rest.resource.AuthResource;
import com.ibm.optx.server.web.service.rest.resource.CustomActionResource;
import com.ibm.optx.server.web.service.rest.resource.DataSourceResource;
import com.ibm.optx.server.web.service.rest.resource.ScenarioLockResource;
import com.ibm.optx.server.web.service.rest.resource.ScenarioResource;
import com.ibm.optx.server.web.service.rest.resource.TableResource;
import com.ibm.optx.server.web.service.rest.resource.VisitResource;
import com.ibm.optx.server.web.service.rest.resource.WorkspaceResource;
import com.ibm.optx.server.web.service.rest.resource.view.ArrayView2DResource;
import com.ibm.optx.server.web.service.rest.resource.view.BigSchemaViewResource;
import com.ibm.optx.server.web.service.rest.resource.view.ComparisonViewResource;
import com.ibm.optx.server.web.service.rest.resource.view.CustomViewResource;
import com.ibm.optx.server.web.service.rest.resource.view.GoalViewResource;
import com.ibm.optx.server.web.service.rest.resource.view.ParameterViewResource;
import com.ibm.optx.server.web.service.rest.resource.view.PivotViewResource;
import com.ibm.optx.server.web.service.rest.resource.view.SchemaViewResource;
import com.ibm.optx.server.web.service.rest.resource.view.SmallSchemaViewResource;

import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.core.Application;

/**
 * The container calls getClasses on this subclass of Application to discover its components.
 */
public class PlayerApplication extends Application {

	/**
	 * Register resources
	 */
	public Set<Class<?>> getClasses() {
		// A new set is built on every call. Because it is a HashSet, listing a class twice has no
		// effect and the order of additions carries no meaning.
		Set<Class<?>> playerResources = new HashSet<Class<?>>();

		playerResources.add(AuthResource.class);
		playerResources.add(AppResource.class);
		playerResources.add(ScenarioResource.class);
		playerResources.add(WorkspaceResource.class);
		playerResources.add(DataSourceResource.class);

		// View resources are registered as a separate group from the core resources above.
		playerResources.add(ArrayView2DResource.class);
		playerResources.add(ComparisonViewResource.class);
		playerResources.add(SchemaViewResource.class);
		playerResources.add(SmallSchemaViewResource.class);
		playerResources.add(BigSchemaViewResource.class);
		playerResources.add(PivotViewResource.class);
		playerResources.add(ParameterViewResource.class);
		playerResources.add(GoalViewResource.class);
		playerResources.add(CustomViewResource.class);

		playerResources.add(CustomActionResource.class);

		playerResources.add(VisitResource.class);
		playerResources.add(TableResource.class);
		playerResources.add(ScenarioLockResource.class);
		// Listed beside the resources so that the runtime registers it too. Any new resource or
		// writer class must be added to this set to be served.
		playerResources.add(JSONMessageBodyWriter.class);

		return playerResources;
	}

}
