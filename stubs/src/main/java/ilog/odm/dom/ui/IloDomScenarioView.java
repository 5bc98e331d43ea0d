// Stand-in for the host platform's data object model view base (ilog.odm.dom.ui): a plain Swing panel; only what this project calls.
package ilog.odm.dom.ui;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.studio.views.IloMessageMapper;
import ilog.odm.studio.views.IloScenarioView;
import ilog.odm.viewconfig.IloViewDescription;

/** A scenario view over the data object model, made from its description. */
public abstract class IloDomScenarioView<C extends IloDomCollector> extends IloScenarioView {
	private static final long serialVersionUID = 1L;
	private final IloDomScenarioViewDescription<C> domDescription;

	protected IloDomScenarioView(IloDomScenarioViewDescription<C> description) {
		super(viewDescriptionOf(description), description.getODMApplication());
		this.domDescription = description;
	}

	private static IloViewDescription viewDescriptionOf(IloDomScenarioViewDescription<?> d) {
		final ilog.odm.viewconfig.IloCustomViewDescription c = d.getViewDescription();
		if (c instanceof IloViewDescription) return (IloViewDescription) c;
		return new IloViewDescription() {
			public String getId() { return c == null ? null : c.getId(); }
			public String getDisplayName() { return c == null ? null : c.getDisplayName(); }
		};
	}

	public IloDomScenarioViewDescription<C> getDomViewDescription() { return domDescription; }

	public javax.swing.JPanel getPanel() { return this; }

	public String[] getResourceFiles() { return null; }

	public void registerMappings(IloMessageMapper mapper) {
	}

	// added for the scheduling views (cps ShowDataLocationService): the same description as getDomViewDescription
	public IloDomScenarioViewDescription<C> getScenarioViewDescription() { return domDescription; }

	// added for the data object model views (003 KPI views, 004 calendar view): the model manager lifecycle.
	// When the view is shown, it gets the model of the current scenario (from the data object model service
	// in the description's scope, else a model of the description's model id connected to the scenario),
	// and, when comparison is enabled, the model of the reference scenario; then it is activated.
	private ilog.odm.dom.ui.edit.IloDomEditModelManager<C> currentModelManager;
	private final DomScenarioViewClient domScenarioViewClient = new DomScenarioViewClient();

	/** The view as a client of the data object model service: it knows the reference model. */
	public class DomScenarioViewClient {
		private ilog.odm.dom.ui.edit.IloDomEditModelManager<C> referenceModelManager;

		public ilog.odm.dom.ui.edit.IloDomEditModelManager<C> getReferenceModelManager() { return referenceModelManager; }
	}

	public DomScenarioViewClient getDomScenarioViewClient() { return domScenarioViewClient; }

	public ilog.odm.dom.ui.edit.IloDomEditModelManager<C> getCurrentModelManager() { return currentModelManager; }

	/** Called when the view gets the model of its scenario. */
	protected void activateModelManager(ilog.odm.dom.ui.edit.IloDomEditModelManager<C> modelManager) {
	}

	protected void passivateModelManager(ilog.odm.dom.ui.edit.IloDomEditModelManager<C> modelManager) {
	}

	protected void disposeModelManager(ilog.odm.dom.ui.edit.IloDomEditModelManager<C> modelManager) {
	}

	/** Called when the reference model changes (null: no reference). */
	protected void referenceModelManagerChanged(ilog.odm.dom.ui.edit.IloDomEditModelManager<C> referenceModelManager) {
	}

	@Override
	public void setDisplayed(boolean yes) {
		super.setDisplayed(yes);
		if (yes && currentModelManager == null && getODMApplication() != null && getODMApplication().getCurrentScenario() != null) {
			ilog.odm.datasvc.IloScenario reference = domDescription.isComparisonEnabled() ? getODMApplication().getComparisonManager().getReferenceScenario() : null;
			domScenarioViewClient.referenceModelManager = reference == null ? null : openModelManager(reference);
			currentModelManager = openModelManager(getODMApplication().getCurrentScenario());
			activateModelManager(currentModelManager);
		}
		// the content of a view that builds its own panel is shown inside the view
		if (yes && getComponentCount() == 0) {
			javax.swing.JPanel panel = getPanel();
			if (panel != null && panel != this) {
				setLayout(new java.awt.BorderLayout());
				add(panel, java.awt.BorderLayout.CENTER);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private ilog.odm.dom.ui.edit.IloDomEditModelManager<C> openModelManager(ilog.odm.datasvc.IloScenario scenario) {
		Object service = getODMApplication().getService(ilog.odm.dom.service.IloDomService.class);
		if (domDescription.getScope() != null && service != null) {
			return (ilog.odm.dom.ui.edit.IloDomEditModelManager<C>) ((ilog.odm.dom.service.IloDomService) service).activate(domDescription.getScope(), scenario, null);
		}
		ilog.odm.dom.ui.edit.IloDomEditModelManager<C> m = ilog.odm.dom.ui.edit.IloDomEditModelManagerFactory.createModelManager(domDescription.getModelId());
		try {
			m.connect(scenario);
		} catch (java.io.IOException e) {
			throw new IllegalStateException("Cannot connect the model of view " + getId() + " to scenario " + scenario, e);
		}
		return m;
	}
}
