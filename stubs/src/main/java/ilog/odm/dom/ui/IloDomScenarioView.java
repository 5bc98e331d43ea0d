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
}
