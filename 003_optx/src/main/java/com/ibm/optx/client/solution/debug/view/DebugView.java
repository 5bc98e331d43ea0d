/*
 * Builds a debug panel for a scenario view that lets a user pick one of the solution model's
 * selected tasks and inspect its properties, then pick one of that task's selected features and
 * inspect the feature's properties. The Swing panel is built lazily by getPanel, which calls
 * makePanel and then fillPanel. Choosing a task in the task combo refreshes the task property
 * table and rebuilds the feature combo, which in turn loads the first feature into the feature
 * table. Both tables list properties sorted by local name, and selector properties are shown by
 * the local name of what they select. Model-manager activation stores the manager and registers a
 * transaction listener on it.
 */
package com.ibm.optx.client.solution.debug.view;

import com.ibm.optx.shared.solution.config.DomainEntitySelector;
import com.ibm.optx.shared.solution.config.Feature;
import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.PropertySelector;
import com.ibm.optx.shared.solution.config.Task;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;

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
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.table.AbstractTableModel;

public class DebugView<X extends IloDomCollector> extends IloDomScenarioView<X> {
	private JPanel panel;

	/**
	 * These Swing fields stay null until fillPanel runs on the first getPanel call, and the update
	 * methods below depend on them.
	 */
	private JComboBox taskCombo;
	private JTable taskPropertiesTable;
	private DebugView<X>.TaskPropertiesTableModel taskPropertiesTableModel;
	private JComboBox featureCombo;
	private JTable featurePropertiesTable;
	private DebugView<X>.FeaturePropertiesTableModel featurePropertiesTableModel;

	/**
	 * Set by activateModelManager and cleared by disposeModelManager.
	 */
	IloDomEditModelManager<X> modelManager = null;
	IloDomEditModelManager<X> referenceModelManager = null;

	public DebugView(IloViewDescription viewDesc, IloODMApplication application) {
		// The view description is rebuilt by createDescription before it reaches the superclass
		// constructor.
		super((IloDomScenarioViewDescription) createDescription(viewDesc, application));
	}

	/**
	 * Wraps the given description as a custom view description bound to the solution model id from
	 * SolutionContextProvider, and starts it with an empty entity list.
	 */
	public static IloDomScenarioViewDescription<IloDomCollector> createDescription(IloViewDescription description,
			IloODMApplication application) {
		IloDomScenarioViewDescription<IloDomCollector> desc = new IloDomScenarioViewDescription<IloDomCollector>(
				(IloCustomViewDescription) (Object) description, application,
				SolutionContextProvider.getSolutionModelId());
		desc.setEntities(new ArrayList<>());
		return desc;
	}

	class MyTransactionListener implements IloDomTransactionListener {
		@Override
		public void transactionCommitted(IloDomModelChangeEvent event) {
			if (DebugView.this.panel != null) {
			}
		}
	};

	/**
	 * Holds the listener most recently registered in activateModelManager.
	 */
	MyTransactionListener listener;

	/**
	 * Stores the manager and registers a newly created MyTransactionListener on it, keeping that
	 * listener in the listener field.
	 */
	protected void activateModelManager(IloDomEditModelManager<X> modelManager) {
		if (listener != null) {
			modelManager.removeTransactionListener(listener);
		}
		this.modelManager = modelManager;
		listener = new MyTransactionListener();
		modelManager.addTransactionListener(listener);
		if (panel != null) {
			// XXX invokeLater?
		}
	}

	protected void disposeModelManager(IloDomEditModelManager<X> modelManager) {
		this.modelManager = null;
	}

	protected void passivateModelManager(IloDomEditModelManager<X> modelManager) {

	}

	/**
	 * Building is lazy, so the solution context must be available by the first call, because
	 * fillPanel reads the task list from it.
	 */
	public JPanel getPanel() {
		if (panel == null) {
			makePanel();
		}
		return panel;
	}

	private void makePanel() {
		panel = new JPanel();
		fillPanel();
	}

	class TaskRenderer extends DefaultListCellRenderer {

		private static final long serialVersionUID = 1L;

		public TaskRenderer() {
			setOpaque(true);
		}

		@Override
		public Component getListCellRendererComponent(@SuppressWarnings("rawtypes") JList list, Object value, int index,
				boolean isSelected, boolean cellHasFocus) {
			// The superclass call sets colours, border and default text, and only the text is then
			// replaced for Task values; any other value keeps the default text.
			super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			if (value instanceof Task) {
				Task<?> task = (Task<?>) value;
				setText(task.getLocalName());
			}
			return this;
		}
	};

	/**
	 * Shows one row per property in the order of the list it holds, with the name in column 0 and
	 * the value in column 1. The list must never be null, since getRowCount calls size on it.
	 */
	class TaskPropertiesTableModel extends AbstractTableModel {

		private static final long serialVersionUID = 1L;

		Task<?> task;
		List<Property> properties;

		TaskPropertiesTableModel(Task<?> task, List<Property> properties) {
			this.task = task;
			this.properties = properties;
		}

		/**
		 * Swaps the task and rows without firing a table model event, so the callers repaint the
		 * panel afterwards.
		 */
		void setProperties(Task<?> task, List<Property> properties) {
			this.task = task;
			this.properties = properties;
		}

		@Override
		public int getColumnCount() {
			return 2;
		}

		@Override
		public int getRowCount() {
			return properties.size();
		}

		/**
		 * Column 1 resolves selectors through the task: a PropertySelector row shows the local
		 * name of the property the task selected for it, and a DomainEntitySelector row shows the
		 * selected entity's local name. Any other property shows the task's raw value. Any column
		 * other than 0 or 1 yields null.
		 */
		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			switch (columnIndex) {
			case 0:
				return properties.get(rowIndex).getLocalName();
			case 1:
				Property property = properties.get(rowIndex);
				if (property instanceof PropertySelector) {
					return ((Task) task).getSelectedProperty((PropertySelector) property).getLocalName();
				}
				if (property instanceof DomainEntitySelector) {
					return ((Task) task).getSelectedEntity((DomainEntitySelector) property).getLocalName();
				}
				return task.getValue(property);
			}
			return null;
		}

		@Override
		public String getColumnName(int col) {
			switch (col) {
			case 0:
				return "Property";
			case 1:
				return "Value";
			}
			return null;
		}
	}

	/**
	 * Same as TaskRenderer, but shows a Feature's local name.
	 */
	class FeatureRenderer extends DefaultListCellRenderer {

		private static final long serialVersionUID = 1L;

		public FeatureRenderer() {
			setOpaque(true);
		}

		@Override
		public Component getListCellRendererComponent(@SuppressWarnings("rawtypes") JList list, Object value, int index,
				boolean isSelected, boolean cellHasFocus) {
			super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			if (value instanceof Feature) {
				Feature feature = (Feature) value;
				setText(feature.getLocalName());
			}
			return this;
		}
	};

	/**
	 * Mirrors TaskPropertiesTableModel but reads values from a feature. Its feature field is also
	 * read by the feature combo's listener to tell whether a selection is already loaded.
	 */
	class FeaturePropertiesTableModel extends AbstractTableModel {

		private static final long serialVersionUID = 1L;

		Feature feature;
		List<Property> properties;

		FeaturePropertiesTableModel(Feature feature, List<Property> properties) {
			this.feature = feature;
			this.properties = properties;
		}

		void setProperties(Feature feature, List<Property> properties) {
			this.feature = feature;
			this.properties = properties;
		}

		@Override
		public int getColumnCount() {
			return 2;
		}

		@Override
		public int getRowCount() {
			return properties.size();
		}

		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			switch (columnIndex) {
			case 0:
				return properties.get(rowIndex).getLocalName();
			case 1:
				Property property = properties.get(rowIndex);
				if (property instanceof PropertySelector) {
					return feature.getSelectedProperty((PropertySelector) property).getLocalName();
				}
				if (property instanceof DomainEntitySelector) {
					return feature.getSelectedEntity((DomainEntitySelector) property).getLocalName();
				}
				return feature.getValue(property);
			}
			return null;
		}

		@Override
		public String getColumnName(int col) {
			switch (col) {
			case 0:
				return "Property";
			case 1:
				return "Value";
			}
			return null;
		}
	}

	/**
	 * Orders features by local name with String.compareTo, which is case-sensitive, so "Zeta"
	 * sorts before "alpha".
	 */
	class FeatureComparator implements Comparator<Feature> {
		@Override
		public int compare(Feature o1, Feature o2) {
			return o1.getLocalName().compareTo(o2.getLocalName());
		}
	}

	/**
	 * A null task yields an empty combo. The features are copied into a new list before sorting,
	 * so the collection returned by the task is not reordered.
	 */
	private void updateFeatureCombo(Task task) {
		List<Feature> features = new ArrayList<Feature>();
		if (task != null) {
			features.addAll(task.getSelectedFeatures(Feature.class));
		}
		Collections.sort(features, new FeatureComparator());
		// A DefaultComboBoxModel built from a non-empty array starts with its first item selected,
		// and the next step loads that same feature into the table, so the combo and the table
		// agree.
		featureCombo.setModel(new DefaultComboBoxModel<Feature>(features.toArray(new Feature[0])));
		if (!features.isEmpty()) {
			updateFeaturePropertiesTableModel(features.iterator().next());
		}
	}

	class PropertyComparator implements Comparator<Property> {
		@Override
		public int compare(Property o1, Property o2) {
			return o1.getLocalName().compareTo(o2.getLocalName());
		}
	}

	/**
	 * A null task leaves the table empty. Sorting works on a copy, as in updateFeatureCombo.
	 */
	private void updateTaskPropertiesTableModel(Task task) {
		List<Property> properties = new ArrayList<Property>();
		if (task != null) {
			properties.addAll(task.getSelectedProperties());
		}
		Collections.sort(properties, new PropertyComparator());
		taskPropertiesTableModel.setProperties(task, properties);
		panel.repaint();
	}

	private void updateFeaturePropertiesTableModel(Feature feature) {
		List<Property> properties = new ArrayList<Property>();
		if (feature != null) {
			properties.addAll(feature.getSelectedProperties());
		}
		Collections.sort(properties, new PropertyComparator());
		featurePropertiesTableModel.setProperties(feature, properties);
		panel.repaint();
	}

	/**
	 * Lays out a titled toolbar above a two-row grid, with the task section on top and the feature
	 * section below. Each section has a combo box in a toolbar above its property table.
	 */
	private void fillPanel() {
		panel.setLayout(new BorderLayout());
		JToolBar toolBar = new JToolBar();
		toolBar.add(new JLabel("Debug View"));
		panel.add(toolBar, BorderLayout.NORTH);

		JPanel centerPanel = new JPanel();
		centerPanel.setLayout(new GridLayout(2, 1));

		JPanel taskPanel = new JPanel();
		taskPanel.setLayout(new BorderLayout());
		JToolBar taskToolBar = new JToolBar();
		taskToolBar.add(new JLabel("Task: "));

		// The task list is read once, when the panel is built, and keeps the collection's
		// iteration order; tasks are not sorted.
		Collection<Task<?>> tasks = ((com.ibm.optx.shared.solution.config.SolutionModel) SolutionContextProvider.getSolutionContext().getSolutionModel())
				.getSelectedTasks(Task.class);
		taskCombo = new JComboBox(tasks.toArray(new Task[0]));
		taskCombo.setRenderer(new TaskRenderer());
		// JComboBox reports a change as a DESELECTED and a SELECTED event, and only SELECTED is
		// handled. The task table is refreshed before the feature combo is rebuilt.
		taskCombo.addItemListener(new ItemListener() {
			// Remembers the last task this listener handled, starting at null, so re-selecting the
			// same task does not reload anything.
			Task selected = null;

			@Override
			public void itemStateChanged(ItemEvent event) {
				if (event.getStateChange() == ItemEvent.SELECTED) {
					Task newSelected = (Task) ((JComboBox) event.getSource()).getSelectedItem();
					if (newSelected != selected) {
						selected = newSelected;
						updateTaskPropertiesTableModel(newSelected);
						updateFeatureCombo(newSelected);
					}
				}
			}
		});
		taskToolBar.add(taskCombo);
		taskPanel.add(taskToolBar, BorderLayout.NORTH);

		JPanel taskPropertiesPanel = new JPanel();
		taskPropertiesPanel.setLayout(new BorderLayout());
		// The model starts with an empty list, so getRowCount works before any task is loaded.
		taskPropertiesTableModel = new TaskPropertiesTableModel(null, new ArrayList<Property>());
		taskPropertiesTable = new JTable(taskPropertiesTableModel);
		// A JTable shows its header automatically only inside a JScrollPane, so the header is
		// placed above the table by hand.
		taskPropertiesPanel.add(taskPropertiesTable.getTableHeader(), BorderLayout.PAGE_START);
		taskPropertiesPanel.add(taskPropertiesTable, BorderLayout.CENTER);
		taskPanel.add(taskPropertiesPanel, BorderLayout.CENTER);

		centerPanel.add(taskPanel);

		JPanel featurePanel = new JPanel();
		featurePanel.setLayout(new BorderLayout());
		JToolBar featureToolBar = new JToolBar();
		featureToolBar.add(new JLabel("Feature: "));

		featureCombo = new JComboBox(new Feature[0]);
		featureCombo.setRenderer(new FeatureRenderer());
		featureCombo.addItemListener(new ItemListener() {
			Feature selected = null;

			@Override
			public void itemStateChanged(ItemEvent event) {
				if (event.getStateChange() == ItemEvent.SELECTED) {
					Feature newSelected = (Feature) ((JComboBox) event.getSource()).getSelectedItem();
					// The check compares against the feature already loaded in the table model
					// rather than the listener's own field, so a feature that updateFeatureCombo
					// has just loaded is not loaded again.
					if (newSelected != featurePropertiesTableModel.feature) {
						selected = newSelected;
						updateFeaturePropertiesTableModel(newSelected);
					}
				}
			}
		});
		featureToolBar.add(featureCombo);
		featurePanel.add(featureToolBar, BorderLayout.NORTH);

		JPanel featurePropertiesPanel = new JPanel();
		featurePropertiesPanel.setLayout(new BorderLayout());
		featurePropertiesTableModel = new FeaturePropertiesTableModel(null, new ArrayList<Property>());
		featurePropertiesTable = new JTable(featurePropertiesTableModel);
		featurePropertiesPanel.add(featurePropertiesTable.getTableHeader(), BorderLayout.PAGE_START);
		featurePropertiesPanel.add(featurePropertiesTable, BorderLayout.CENTER);
		featurePanel.add(featurePropertiesPanel, BorderLayout.CENTER);

		centerPanel.add(featurePanel);

		panel.add(centerPanel, BorderLayout.CENTER);

		// This step must run last, because updateFeatureCombo needs featureCombo and
		// featurePropertiesTableModel, which are created above. With no tasks, both combos and
		// both tables stay empty.
		if (!tasks.isEmpty()) {
			updateTaskPropertiesTableModel(tasks.iterator().next());
			updateFeatureCombo(tasks.iterator().next());
		}
	}
}
