// Stand-in for the host platform's description of a data object model view (ilog.odm.dom.ui); only what this project calls.
package ilog.odm.dom.ui;

import java.util.Collection;
import java.util.Collections;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomObject;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.viewconfig.IloCustomViewDescription;

/** A view of the data object model: the custom view description, the application, the model and the entities used. */
public class IloDomScenarioViewDescription<C extends IloDomCollector> {
	/** Stands for "every entity of the model". */
	public static final java.util.List<Class<? extends IloDomObject>> ALL_ENTITIES = Collections.unmodifiableList(new java.util.ArrayList<Class<? extends IloDomObject>>());

	private final IloCustomViewDescription viewDescription;
	private final IloODMApplication application;
	private final String modelId;
	private Collection<Class<? extends IloDomObject>> entities = ALL_ENTITIES;

	public IloDomScenarioViewDescription(IloCustomViewDescription viewDescription, IloODMApplication application, String modelId) {
		this.viewDescription = viewDescription;
		this.application = application;
		this.modelId = modelId;
	}

	public IloCustomViewDescription getViewDescription() { return viewDescription; }
	public IloODMApplication getODMApplication() { return application; }
	public String getModelId() { return modelId; }
	public Collection<Class<? extends IloDomObject>> getEntities() { return entities; }
	public void setEntities(Collection<Class<? extends IloDomObject>> entities) { this.entities = entities; }

	// added for the KPI views (003) and the calendar hook (004): a description made from a plain view description, comparison and scope
	public IloDomScenarioViewDescription(final ilog.odm.viewconfig.IloViewDescription viewDescription, IloODMApplication application, String modelId) {
		this(viewDescription instanceof IloCustomViewDescription ? (IloCustomViewDescription) viewDescription : new IloCustomViewDescription() {
			public String getId() { return viewDescription.getId(); }
			public String getDisplayName() { return viewDescription.getDisplayName(); }
			public String getProperty(String name) { return null; }
		}, application, modelId);
	}

	private boolean comparisonEnabled;
	private String scope;

	/** Whether the view compares its scenario with the reference scenario. */
	public void enableComparison(boolean enabled) { comparisonEnabled = enabled; }
	public boolean isComparisonEnabled() { return comparisonEnabled; }

	/** The scope of the data object model service that gives the view its model; null for the default. */
	public void setScope(String scope) { this.scope = scope; }
	public String getScope() { return scope; }
}
