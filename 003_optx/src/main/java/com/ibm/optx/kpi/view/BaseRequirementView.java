/*
 * Shows a Swing panel for picking one of the solution model's selected optimization tasks in a
 * toolbar combo box, with a one-column table below listing that task's selected optimization
 * features. The panel is built lazily on the first getPanel call. fillPanel creates the combo box
 * and the table model before calling updateRequirementTableModel, because that method reads both.
 * Each combo box selection refreshes the table. Separately, activateModelManager registers a
 * transaction listener on each model manager the framework activates, and disposeModelManager
 * drops the stored manager.
 */
package com.ibm.optx.kpi.view;

import com.ibm.optx.kpi.dmn.KpiCollector;
import com.ibm.optx.shared.solution.config.Feature;
import com.ibm.optx.shared.solution.config.Task;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.solution.tasks.TaskContext;
import com.ibm.optx.shared.solution.tasks.TaskContextProvider;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.transaction.IloDomModelChangeEvent;
import ilog.odm.dom.transaction.IloDomTransactionListener;
import ilog.odm.dom.ui.IloDomScenarioView;
import ilog.odm.dom.ui.IloDomScenarioViewDescription;
import ilog.odm.dom.ui.edit.IloDomEditModelManager;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.viewconfig.IloCustomViewDescription;
import ilog.odm.viewconfig.IloViewDescription;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.ListCellRenderer;
import javax.swing.table.AbstractTableModel;

/**
 * The type parameter is the collector type of the scenario view, while the description built by
 * createDescription is typed to KpiCollector.
 */
public class BaseRequirementView<X extends IloDomCollector> extends IloDomScenarioView<X> {
	
    /**
     * Task context bound to this view instance; fillPanel reads the solution model from it to list
     * the optimization tasks.
     */
    TaskContext tctxt;
        
    private JPanel panel;
	private JToolBar toolBar;
	private JComboBox engineCombo;
	
	private JTable requirementTable;
	/**
	 * Backs requirementTable; created once in fillPanel and afterwards only refilled through
	 * setFeatures.
	 */
	private TaskFeaturesTableModel requirementTableModel;
    
	// Model manager of the model under edition.
    IloDomEditModelManager<X> modelManager = null;
    
    // Model manager of the reference model.
    IloDomEditModelManager<X> referenceModelManager = null;

	/**
	 * Listener most recently registered by activateModelManager; a new instance replaces it on
	 * every activation.
	 */
	MyTransactionListener listener; 
    
    public BaseRequirementView(IloViewDescription viewDesc, IloODMApplication application) {
        // The description is built by the static createDescription because no instance state can
        // be used before the super call.
        super((IloDomScenarioViewDescription) createDescription(viewDesc, application));
        tctxt = TaskContextProvider.createTaskContext(this);
    }
    
    /**
     * Builds a scenario view description bound to the solution model id and asking for all
     * entities, and creates a task context for the custom description; the incoming description
     * must be a custom view description or the casts throw ClassCastException.
     */
    public static IloDomScenarioViewDescription<KpiCollector> createDescription(IloViewDescription description, IloODMApplication application) {
        IloDomScenarioViewDescription<KpiCollector> desc  = new IloDomScenarioViewDescription<KpiCollector>((IloCustomViewDescription) description, application, SolutionContextProvider.getSolutionModelId());
    	TaskContextProvider.createTaskContext((IloCustomViewDescription) description);
    	desc.setEntities(IloDomScenarioViewDescription.ALL_ENTITIES);
        return desc;
    }
    
    /**
     * Receives commit events from the active model manager; its body only checks whether the panel
     * has been built yet.
     */
    class MyTransactionListener implements IloDomTransactionListener {

		@SuppressWarnings("unused")
		public void transactionCommitted(IloDomModelChangeEvent event) {
			if (panel != null) {
			}
		}
	
    }


    /**
     * Stores the manager and registers a fresh transaction listener on it; removal of the previous
     * listener is attempted first only when one exists, so the first activation just registers.
     */
    protected void activateModelManager(IloDomEditModelManager<X> modelManager) {

		if (this.listener != null) {
			modelManager.removeTransactionListener(this.listener);
		}

		this.modelManager = modelManager;
		this.listener = new MyTransactionListener();
    	modelManager.addTransactionListener(this.listener);
    	
		if (panel != null) {
		}
    }
    
    /**
     * Only clears the stored manager; the listener field keeps its last value.
     */
    protected void disposeModelManager(@SuppressWarnings("unused") IloDomEditModelManager<X> editModelManager) {
    	modelManager = null;
    }
    
    protected void passivateModelManager(@SuppressWarnings("unused") IloDomEditModelManager<X> editModelManager) {
    }
    
    /**
     * Builds the panel on first call and returns the same instance afterwards.
     */
    public JPanel getPanel() {
    	if (panel == null)
    		makePanel();

    	return panel;
    }
    
    private void makePanel() {
		panel = new JPanel();
		fillPanel();
	}
    
	/**
	 * One opaque label is reused for every cell; values that are not a Task leave the label text
	 * from the previous call unchanged.
	 */
	class TaskRenderer extends JLabel implements ListCellRenderer {

		private static final long serialVersionUID = 1L;

		public TaskRenderer() {
			setOpaque(true);
		}

		public Component getListCellRendererComponent(JList list,
				Object task,
				int index, boolean isSelected, boolean cellHasFocus)
		{
			if (task instanceof Task) {
				Task<?> t = (Task<?>)task;
				setText(t.getLocalName());
			}

			return this;
		}
	}

	class FeatureRenderer extends JLabel implements ListCellRenderer {

		private static final long serialVersionUID = 1L;

		public FeatureRenderer() {
			setOpaque(true);
		}

		public Component getListCellRendererComponent(JList list,
				Object feature,
				int index, boolean isSelected, boolean cellHasFocus)
		{
			if (feature instanceof Feature) {
				Feature f = (Feature)feature;
				setText(f.getLocalName());
			}

			return this;
		}
	}

	/**
	 * Rows are the given features and the single column shows each feature's local name; the
	 * features list must be non-null because getRowCount dereferences it.
	 */
	class TaskFeaturesTableModel extends AbstractTableModel {

		private static final long serialVersionUID = 1L;

		Task task;
		List<Feature> features;

		TaskFeaturesTableModel(Task task, List<Feature> features) {
			this.task = task;
			this.features = features;
		}

		/**
		 * Swaps the references without firing a table model event; updateRequirementTableModel
		 * repaints the panel after calling it.
		 */
		void setFeatures(Task task, List<Feature> features) {
			this.task = task;
			this.features = features;
		}

		@Override
		public int getColumnCount() {
			return 1;
		}

		@Override
		public String getColumnName(int col) {
			switch (col) {
			case 0:   return "Requirement";
			default:  return null;
			}
		}

		public int getRowCount() {
			return features.size();
		}

		public Object getValueAt(int rowIndex, int columnIndex) {
			switch (columnIndex) {
			case 0:   return features.get(rowIndex).getLocalName();
			default:  return null;
			}
		}

	}

	/**
	 * With no selected task (an empty combo box), the table gets an empty list and shows zero
	 * rows.
	 */
	private void updateRequirementTableModel() {
		Task<?> engine = (Task<?>)engineCombo.getSelectedItem();

		List<Feature> requirements = new ArrayList<Feature>();
		if (engine != null) {
			// Only features whose selection matches the OptimizationFeature class are listed as
			// requirements.
			requirements.addAll(engine.getSelectedFeatures(com.ibm.optx.base.dmn.config.Feature.OptimizationFeature.class));
		}

		requirementTableModel.setFeatures(engine, requirements);

		panel.repaint();
	}
	
	/**
	 * Order matters: the combo box and the table model must both exist before the final
	 * updateRequirementTableModel call, which reads them.
	 */
	private void fillPanel() {
		
		panel.setLayout(new BorderLayout());

		toolBar = new JToolBar();
		toolBar.add(new JLabel("Goal View - Select Optimization Task: "));
		
		// Setup the tool bar for the engine selector.
		Collection<Task> engines = ((com.ibm.optx.shared.solution.config.SolutionModel) tctxt.getSolutionModel()).getSelectedTasks(com.ibm.optx.base.dmn.config.Task.SolutionOptimization.class);
		// Building the combo box from an array selects its first task when the array is non-empty.
		engineCombo = new JComboBox(engines.toArray(new Task[0]));
		engineCombo.setRenderer(new TaskRenderer());
		engineCombo.addItemListener(new ItemListener() {
			// Index handled last, starting at -1 so the first SELECTED event always refreshes the
			// table.
			int selected = -1;

			public void itemStateChanged(ItemEvent event) {
				// The combo box sends a DESELECTED and a SELECTED event per change; only SELECTED
				// refreshes, and only when the index differs from the last one handled.
				if (event.getStateChange() == ItemEvent.SELECTED) {
					int newSelected = ((JComboBox)event.getSource()).getSelectedIndex();
					if (newSelected != selected) {
						selected = newSelected;
						updateRequirementTableModel();
					}
				}
			}
		});
		toolBar.add(engineCombo);

		panel.add(toolBar, BorderLayout.NORTH);
		
		// Setup the table that displays the engine features.
		JPanel requirementPanel = new JPanel();  
		requirementPanel.setLayout(new BorderLayout());

		// Starts with a null task and an empty list so the table can size itself before the first
		// update.
		requirementTableModel = new TaskFeaturesTableModel(null, new ArrayList<Feature>());
		requirementTable = new JTable(requirementTableModel);
		requirementPanel.add(requirementTable.getTableHeader(), BorderLayout.PAGE_START);
		requirementPanel.add(requirementTable, BorderLayout.CENTER);

		panel.add(requirementPanel, BorderLayout.CENTER);
		
		// Fills the table for the initially selected task, since building the combo box fires no
		// item event to the listener.
		updateRequirementTableModel();
	}    
}
