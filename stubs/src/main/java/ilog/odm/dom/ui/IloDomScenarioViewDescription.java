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
	public static final Collection<Class<? extends IloDomObject>> ALL_ENTITIES = Collections.unmodifiableList(new java.util.ArrayList<Class<? extends IloDomObject>>());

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
}
