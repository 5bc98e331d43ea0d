/*
 * Shows, for one chosen optimization task, the task's business goals in a table (active flag,
 * weight, value plus a total row) and their values in a radar chart, optionally next to a
 * reference scenario when comparison is on. Goal state lives in two maps keyed by task local name.
 * The constructor seeds both maps from solution-model defaults. When goal persistence is selected,
 * activating a model manager, changing the reference and committing a transaction overwrite those
 * defaults from the stored persistence objects. Editing the Active or Weight cell writes back
 * through a model transaction, and its commit fires the listener that refreshes table and chart.
 * The panel is built lazily, and updateGoalTableModel needs the combo and table model, so every
 * caller first checks that panel exists.
 */
package com.ibm.optx.kpi.view;

import com.ibm.optx.base.dmn.config.Feature;
import com.ibm.optx.kpi.dmn.GoalPersistence;
import com.ibm.optx.kpi.dmn.KpiCollector;
import com.ibm.optx.kpi.dmn.config.Concept;
import com.ibm.optx.kpi.dmn.config.SolutionModel;
import com.ibm.optx.kpi.dmn.config.Task;
import com.ibm.optx.kpi.util.GoalUtils;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.solution.tasks.TaskContext;
import com.ibm.optx.shared.solution.tasks.TaskContextProvider;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.transaction.IloDomModelChangeEvent;
import ilog.odm.dom.transaction.IloDomTransaction;
import ilog.odm.dom.transaction.IloDomTransactionListener;
import ilog.odm.dom.ui.IloDomScenarioView;
import ilog.odm.dom.ui.IloDomScenarioViewDescription;
import ilog.odm.dom.ui.edit.IloDomEditModelManager;
import ilog.odm.studio.views.IloComparisonManager;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.viewconfig.IloCustomViewDescription;
import ilog.odm.viewconfig.IloViewDescription;
import ilog.views.chart.IlvChart;
import ilog.views.chart.IlvChartRenderer;
import ilog.views.chart.IlvColor;
import ilog.views.chart.IlvLegend;
import ilog.views.chart.IlvRendererLegendItem;
import ilog.views.chart.IlvStyle;
import ilog.views.chart.data.IlvDataSet;
import ilog.views.chart.data.IlvDataSource;
import ilog.views.chart.data.IlvDefaultDataSource;
import ilog.views.chart.event.LegendEvent;
import ilog.views.chart.event.LegendListener;
import ilog.views.chart.graphic.IlvMarkerFactory;
import ilog.views.chart.interactor.IlvChartInfoViewInteractor;
import ilog.views.chart.renderer.IlvAreaChartRenderer;
import ilog.views.chart.renderer.IlvSinglePolylineRenderer;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.GridLayout;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.ListCellRenderer;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * X is the collector type the model managers edit; it must expose the KPI goal persistence
 * collection that the listener, persistGoal and mergeGoals read and write.
 */
public class BaseGoalView<X extends KpiCollector> extends IloDomScenarioView<X> {
	
	TaskContext tctxt;
	/**
	 * Used by mergeGoals to look up the concrete entity class that implements GoalPersistence in a
	 * given model.
	 */
	SolutionModel<Task<SolutionModel.Feature>, SolutionModel.Feature> solutionModel;
	/**
	 * Set by mergeGoals from the first concrete entity found and shared by both model managers; it
	 * stays null until a merge finds one, and persistGoal and mergeGoals pass it to the collection
	 * lookup.
	 */
	Class<? extends GoalPersistence> goalPersistenceClass;
	
	private JPanel panel;
	private JToolBar toolBar;
	private JComboBox engineCombo;
	private JTable goalTable;
	private GoalTableModel goalTableModel;
	/**
	 * Current scenario's manager; both managers are set to null by disposeModelManager.
	 */
	IloDomEditModelManager<X> modelManager = null;
	IloDomEditModelManager<X> referenceModelManager = null;
	/**
	 * Replaced in the constructor by the look-and-feel list selection background.
	 */
	private Color selectionColor = Color.blue;
	private Color whileColor = Color.white;

	/**
	 * Lists hold mutable Goal objects that the listener, mergeGoals and table edits update in
	 * place; the table and chart get copied lists holding these same objects.
	 */
	private HashMap<String, List<Goal>> goals;
	/**
	 * Same layout as goals but filled from the reference scenario; it keeps its last values when
	 * the reference goes away.
	 */
	private HashMap<String, List<Goal>> refGoals;

	/**
	 * Fixed once in the constructor from whether the GoalPersistence concept is selected in the
	 * solution model.
	 */
	private boolean useGoalPersistence = false;
	
	private IlvChart radarChart;
	private JPanel legendPanel;
	private IlvDataSource dataSource;
	private IlvChartRenderer renderer;
	private Selector legendSelector;
	
	/**
	 * Message keys resolved through the bundle that the constructor registers.
	 */
	private static final String STR_BASE = "com.ibm.optx.kpi.goal.view.";
	private static final String STR_OPTIMIZATION_TASK = STR_BASE + "optimization.task";
	private static final String STR_TOTAL = STR_BASE + "total";

	/**
	 * tctxt must be assigned before the two initToDefaults calls, because they read the solution
	 * model through it.
	 */
	public BaseGoalView(IloViewDescription viewDesc, IloODMApplication application) {
		super((IloDomScenarioViewDescription) createDescription(viewDesc, application));
		tctxt = TaskContextProvider.createTaskContext(this);
		
		solutionModel = (SolutionModel<Task<SolutionModel.Feature>, SolutionModel.Feature>) tctxt.getSolutionModel();
		
		this.useGoalPersistence = 
			tctxt.getSolutionModel().isSelectedConcept(Concept.GoalPersistence.SINGLETON);

		goals = new HashMap<String, List<Goal>>();
		initToDefaults(goals);
		refGoals = new HashMap<String, List<Goal>>();
		initToDefaults(refGoals);
		
		UIDefaults defaults = UIManager.getDefaults();
		selectionColor = defaults.getColor("List.selectionBackground");
		
		MessageHandler.addMessageBundle("com.ibm.optx.kpi.view.messages");
	}

	/**
	 * Adds one Goal per selected BusinessGoal of each selected SolutionOptimization task, with
	 * active and weight from GoalUtils and value 0. Tasks without selected goals get no key,
	 * matching the tasks fillPanel offers in the combo. An existing key is appended to, so callers
	 * pass an empty map: new in the constructor, cleared in mergeGoals.
	 */
	private void initToDefaults(HashMap<String, List<Goal>> goals) {
		Collection<com.ibm.optx.shared.solution.config.Task<?>> engines = ((com.ibm.optx.shared.solution.config.SolutionModel) tctxt.getSolutionModel())
				.getSelectedTasks(com.ibm.optx.base.dmn.config.Task.SolutionOptimization.class);
		for (com.ibm.optx.shared.solution.config.Task<?> engine: engines) {
			Collection<Feature.BusinessGoal> selectedGoals = engine.getSelectedFeatures(Feature.BusinessGoal.class);
			if (selectedGoals.size() > 0) {
				if (goals.containsKey(engine.getLocalName()) == false) {
					goals.put(engine.getLocalName(), new ArrayList<Goal>());
				}
				for (Feature.BusinessGoal goal: selectedGoals) {
					boolean active = 
							GoalUtils.isSolutionModelActive(engine, goal.getClass());
					double weight = GoalUtils.getSolutionModelWeight(engine, goal.getClass());
					// Value has no default; it stays 0 until a persistence object supplies one.
					double value = 0.0;
					goals.get(engine.getLocalName()).add(new Goal(goal.getLocalName(), active, weight, value));
				}
			}
		}
	}
	
	/**
	 * Static because the constructor needs the description before calling super. Enabling
	 * comparison is what lets a reference model manager reach referenceModelManagerChanged.
	 */
	public static IloDomScenarioViewDescription<KpiCollector> createDescription(IloViewDescription description,
			IloODMApplication application) {
		IloDomScenarioViewDescription<KpiCollector> desc =
				new IloDomScenarioViewDescription<KpiCollector>((IloCustomViewDescription) description, application,
						SolutionContextProvider.getSolutionModelId());
		desc.enableComparison(true);
		TaskContextProvider.createTaskContext((IloCustomViewDescription) description);
		desc.setEntities(IloDomScenarioViewDescription.ALL_ENTITIES);
		return desc;
	}
	
	// ---------------------------------------------------
	// transactions on model kick-off updates of table
	// ---------------------------------------------------

	MyTransactionListener listener;
	
	/**
	 * On each commit, copies active, weight and value from every stored persistence object to the
	 * Goal with the same task and goal name. Only the first name match in a task is updated. It
	 * then refreshes the table and chart.
	 */
	class MyTransactionListener implements IloDomTransactionListener {
		
		public void transactionCommitted(IloDomModelChangeEvent event) {
			if (BaseGoalView.this.useGoalPersistence) {
				for (GoalPersistence goalP: modelManager.getCollector().getKpiGoalPersistenceCollection()) {
					// Tasks with no key have no selected goals and are skipped.
					if (goals.containsKey(goalP.getTask()) == false) continue;
					for (Goal goal: goals.get(goalP.getTask())) {
						if (goal.name.equals(goalP.getGoal())) {
							goal.active = goalP.isActive();
							goal.weight = goalP.getWeight();
							goal.value = goalP.getValue();
							break;
						}
					}
				}
			}
			
			// panel is null until getPanel runs, and before that the combo and table model that
			// updateGoalTableModel reads do not exist.
			if (BaseGoalView.this.panel != null) {
				updateGoalTableModel();
			}
		}
	}

	/**
	 * Looks up the stored object by persistence class, goal name and task, and creates one with
	 * task and goal set if none exists. All three fields are then copied. Running inside a
	 * transaction makes its commit reach MyTransactionListener, e.g. ticking Active leads to
	 * setValueAt, then persistGoal, commit, listener and updateGoalTableModel.
	 */
	private void persistGoal(final String engine, final Goal goal) {
		modelManager.execute(new IloDomTransaction() {
			@Override
			public void run() {
				GoalPersistence goalP = modelManager.getCollector().getFromKpiGoalPersistenceCollection(
						goalPersistenceClass, goal.name, engine);
				if (goalP == null) {
					goalP = modelManager.getCollector().createKpiGoalPersistence();
					goalP.setTask(engine);
					goalP.setGoal(goal.name);
				}
				goalP.setActive(goal.active);
				goalP.setWeight(goal.weight);
				goalP.setValue(goal.value);
			}
		});
	}
	
	/**
	 * First picks the concrete persistence class for this manager. Goals with no stored object
	 * keep their current values, so defaults survive for goals never edited.
	 */
	private void mergeGoals(IloDomEditModelManager<X> modelManager, HashMap<String, List<Goal>> goals) {
		List<Class<? extends IloDomObject>> classes = 
			solutionModel.getConcreteEntities(modelManager, GoalPersistence.class);
		if (!classes.isEmpty()) {
			this.goalPersistenceClass = (Class<? extends GoalPersistence>)classes.get(0);
		}
		
		// A scenario with nothing stored shows pure defaults and drops values merged earlier from
		// another scenario.
		if (modelManager.getCollector().getKpiGoalPersistenceCollection().isEmpty()) {
			// reset to defaults
			goals.clear();
			initToDefaults(goals);
			return;
		}
		
		for (String engine: goals.keySet()) {
			List<Goal> goalList = goals.get(engine);
			for (Goal goal: goalList) {
				GoalPersistence goalP = modelManager.getCollector().getFromKpiGoalPersistenceCollection(
						goalPersistenceClass, goal.name, engine);
				if (goalP == null) continue;
				goal.active = goalP.isActive();
				goal.weight = goalP.getWeight();
				goal.value = goalP.getValue();
			}
		}
	}
	
	/**
	 * Stores a new listener in the field, registers it on the given manager, and fetches the
	 * reference manager from the view client before merging and refreshing.
	 */
	protected void activateModelManager(IloDomEditModelManager<X> modelManager) {
		if (listener != null) {
			modelManager.removeTransactionListener(listener);
		}
		this.modelManager = modelManager;
		this.referenceModelManager = this.getDomScenarioViewClient().getReferenceModelManager();
		listener = new MyTransactionListener();
		modelManager.addTransactionListener(listener);
		
		if (this.useGoalPersistence) {
			mergeGoals(modelManager, goals);
		}

		if (panel != null) {
			updateGoalTableModel();
		}
	}
	
	@Override
	protected void referenceModelManagerChanged(IloDomEditModelManager<X> referenceModelManager) {
		super.referenceModelManagerChanged(referenceModelManager);
		this.referenceModelManager = referenceModelManager;

		// With a null reference, refGoals keep their previous values; shouldShowDifferences then
		// returns false, so they are not shown.
		if (referenceModelManager != null && this.useGoalPersistence) {
			mergeGoals(referenceModelManager, refGoals);
		}
		if (panel != null) {
			updateGoalTableModel();
		}
	}
		
	/**
	 * True only when a comparison manager exists, it asks for differences, and a reference manager
	 * is set. The table, renderer and chart call this on every cell or update rather than caching
	 * it.
	 */
	protected boolean shouldShowDifferences() {
		IloComparisonManager comparisonManager = getODMApplication().getComparisonManager();
		if (comparisonManager != null) {
			return comparisonManager.shouldShowDifferences() && referenceModelManager != null;
		} else {
			return false;
		}
	}
	
	/**
	 * After this, updateChart names the current data set with an empty string.
	 */
	protected void disposeModelManager(IloDomEditModelManager<X> manager) {
		modelManager = null;
		referenceModelManager = null;
	}
	
	protected void passivateModelManager(IloDomEditModelManager<X> oldEditManager) {
		// called to do something before switching model managers.
	}

	/**
	 * Mutable goal record; name is the key used to match persistence objects and to sort rows.
	 */
	class Goal {
		String name;
		boolean active;
		double weight;
		double value;

		Goal (String name, boolean active, double weight, double value) {
			this.name = name;
			this.active = active;
			this.weight = weight;
			this.value = value;
		}

		void setValue(double value) {
			this.value = value;
		}
	}
	
	/**
	 * String.compareTo is case sensitive, so "Cost" sorts before "delay" because uppercase letters
	 * come before lowercase.
	 */
	class GoalComparator implements Comparator<Goal> {
		@Override
		public int compare(Goal o1, Goal o2) {
			return o1.name.compareTo(o2.name);
		}
		
	}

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
	
	
	/**
	 * Shows a task by its local name; any other value keeps the default text.
	 */
	class TaskRenderer extends DefaultListCellRenderer {
		private static final long serialVersionUID = 1L;

		public TaskRenderer() {
			setOpaque(true);
		}

		@Override
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
				boolean cellHasFocus) {
			super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			if (value instanceof com.ibm.optx.shared.solution.config.Task) {
				com.ibm.optx.shared.solution.config.Task<?> task = (com.ibm.optx.shared.solution.config.Task<?>) value;
				setText(task.getLocalName());
			}
			return this;
		}
	}

	/**
	 * Does not call a superclass renderer, so no selection colours are applied, and a non-Feature
	 * value keeps the previous text.
	 */
	class FeatureRenderer extends JLabel implements ListCellRenderer {
		private static final long serialVersionUID = 1L;

		public FeatureRenderer() {
			setOpaque(true);
		}

		@Override
		public Component getListCellRendererComponent(JList list, Object feature, int index, boolean isSelected,
				boolean cellHasFocus) {
			if (feature instanceof com.ibm.optx.shared.solution.config.Feature) {
				com.ibm.optx.shared.solution.config.Feature f = (com.ibm.optx.shared.solution.config.Feature) feature;
				setText(f.getLocalName());
			}
			return this;
		}
	}

	/**
	 * Four columns and one row per goal plus a final total row. Current and reference goals are
	 * compared by row index, so both lists must be sorted the same way and hold the same goal
	 * names.
	 */
	class GoalTableModel extends AbstractTableModel {
		private static final long serialVersionUID = 1L;
		
		TableCellRenderer renderer = new Renderer();

		List<Goal> goals;
		List<Goal> refGoals;

		com.ibm.optx.shared.solution.config.Task task;

		/**
		 * Sorts the passed lists in place; updateGoalTableModel passes copies, so the map lists
		 * keep their order.
		 */
		GoalTableModel(com.ibm.optx.shared.solution.config.Task task, List<Goal> goals, List<Goal> refGoals) {
			this.task = task;
			this.goals = goals;
			this.refGoals = refGoals;
			Collections.sort(goals, new GoalComparator());
			Collections.sort(refGoals, new GoalComparator());
		}

		/**
		 * No table-model event is fired here; updateGoalTableModel repaints the panel after
		 * calling it.
		 */
		void setGoals(com.ibm.optx.shared.solution.config.Task task, List<Goal> goals, List<Goal> refGoals) {
			this.task = task;
			this.goals = goals;
			this.refGoals = refGoals;
			Collections.sort(goals, new GoalComparator());
			Collections.sort(refGoals, new GoalComparator());
		}

		@Override
		public int getColumnCount() {
			return 4;
		}

		/**
		 * Boolean gives the Active column JTable's checkbox editor; every other column reports the
		 * inherited Object class.
		 */
		@Override
		public Class<?> getColumnClass(int columnIndex) {
			if (columnIndex == 1) {
				return Boolean.class;
			} else {
			  return super.getColumnClass(columnIndex);
			}
		}
		
		@Override
		public String getColumnName(int col) {
			switch (col) {
			case 0: return "Goal";
			case 1: return "Active";
			case 2: return "Weight";
			case 3: return "Value";
			}
			return null;
		}
		
		@Override
		public int getRowCount() {
			// Example: three goals give four rows, with row 3 as the total.
			return goals.size() + 1 /* total summary row */;
		}

		@Override
		public boolean isCellEditable(int row, int col) {
			// Only Active and Weight can be edited; Value changes only through persistence, and
			// the total row is read-only.
			return (col == 1 || col == 2) && row < goals.size() /* summary row */;
		}

		/**
		 * Two decimals with grouping, e.g. 1234.5 gives "1,234.50" in an English locale.
		 */
		String format(double value) {
			return String.format("%,.2f", value);
		}
		
		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			// Total row: only the Value column sums the goal values. Example: values 1.5 and 2.25
			// give "3.75"; with differences shown and a reference total of 4, the cell reads "3.75
			// (4.00)".
			if (rowIndex == goals.size() /* summary row */) {
				switch (columnIndex) {
				case 0:
					return MessageHandler.getLocalizedText(STR_TOTAL);
				case 1: 
					return null;
				case 2: 
					return null;
				case 3: {
					double total = 0.0;
					for (int i = 0; i < goals.size(); i++) {
						total += goals.get(i).value;
					}
					if (shouldShowDifferences()) {
						double refTotal = 0.0;
						for (int i = 0; i < refGoals.size(); i++) {
							refTotal += refGoals.get(i).value;
						}
						if (total != refTotal) {
							return format(total) + " (" + format(refTotal) + ")";
						}
					}
					return format(total);
				}
				}
			} else {
				switch (columnIndex) {
					case 0:
						return goals.get(rowIndex).name;
					case 1:
						return new Boolean(goals.get(rowIndex).active);
					case 2: 
						// Returns a Double when equal, but a String such as "2.0 (1.0)" when the
						// reference differs; setValueAt strips that suffix when parsing.
						if (shouldShowDifferences() && goals.get(rowIndex).weight != refGoals.get(rowIndex).weight) {
							return goals.get(rowIndex).weight + " (" + refGoals.get(rowIndex).weight + ")";
						} else {
							return goals.get(rowIndex).weight;
						}
					case 3:
						if (shouldShowDifferences() && goals.get(rowIndex).value != refGoals.get(rowIndex).value) {
							return format(goals.get(rowIndex).value) + " (" + format(refGoals.get(rowIndex).value) +  ")";
						} else {
							return format(goals.get(rowIndex).value);
						}
				}
			}
			return null;
		}
		
		@Override
		public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
			// AbstractTableModel.setValueAt does nothing, so each edit is stored only by the
			// switch below.
			super.setValueAt(aValue, rowIndex, columnIndex);
			switch (columnIndex) {
			case 1: 
				goals.get(rowIndex).active = (Boolean) aValue; 
				persistGoal(task.getLocalName(), goals.get(rowIndex));
				break;
			case 2: 
				// Keeps the text before " (", e.g. "2.0 (1.0)" gives 2.0; text that is not a
				// number makes parseDouble throw NumberFormatException, and nothing is persisted.
				goals.get(rowIndex).weight = Double.parseDouble (((String) aValue).split(" \\(")[0].trim()); 
				persistGoal(task.getLocalName(), goals.get(rowIndex));
				break;
			}
		}

		/**
		 * Builds on the default label, then sets alignment, bold text on the total row, and a
		 * background of the legend's difference colour when the reference differs, otherwise the
		 * selection or white colour.
		 */
		class Renderer extends DefaultTableCellRenderer {
			public Renderer() {}
			
			@Override
			public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
					boolean hasFocus, int rowIndex, int columnIndex) {
				Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, rowIndex, columnIndex);

				if (rowIndex == goals.size() /* summary row */) {
					switch (columnIndex) {
						case 0: {
							if (component instanceof JLabel) {
								((JLabel) component).setHorizontalAlignment(LEFT);
								Font font = ((JLabel) component).getFont();
								Font boldFont = new Font(font.getFontName(), Font.BOLD, font.getSize());
								((JLabel) component).setFont(boldFont);
							}
							if (isSelected) 
								component.setBackground(selectionColor);
							else 
								component.setBackground(whileColor);
							break;
						}
						case 3: {
							if (component instanceof JLabel) {
								((JLabel) component).setHorizontalAlignment(RIGHT);
								Font font = ((JLabel) component).getFont();
								Font boldFont = new Font(font.getFontName(), Font.BOLD, font.getSize());
								((JLabel) component).setFont(boldFont);
							}
							
							// Repeats the totals from getValueAt so the colour matches the
							// "(reference)" suffix shown in the cell.
							if (shouldShowDifferences()) {
								double total = 0.0;
								for (int i = 0; i < goals.size(); i++) {
									total += goals.get(i).value;
								}
								double refTotal = 0.0;
								for (int i = 0; i < refGoals.size(); i++) {
									refTotal += refGoals.get(i).value;
								}
								if (total != refTotal) {
									component.setBackground(getODMApplication().getLegendManager().getDifferentBackground());
								}
							} else {
								if (isSelected) 
									component.setBackground(selectionColor);
								else 
									component.setBackground(whileColor);
							}
							break;
						}
					}
				} else {
					switch (columnIndex) {
						case 0: {
							if (component instanceof JLabel) {
								((JLabel) component).setHorizontalAlignment(LEFT);
							}
							
							if (isSelected) 
								component.setBackground(selectionColor);
							else 
								component.setBackground(whileColor);
							break;
						}
						case 1: {
							// Replaces the label with a new checkbox on every call, ticked from
							// the goal's active flag.
							component = new JCheckBox();
							((JCheckBox) component).setSelected(goals.get(rowIndex).active);
							((JCheckBox) component).setHorizontalAlignment(CENTER);

							if (shouldShowDifferences() && 
									goals.get(rowIndex).active != refGoals.get(rowIndex).active) {
								component.setBackground(getODMApplication().getLegendManager().getDifferentBackground());
							} else {
								if (isSelected) 
									component.setBackground(selectionColor);
								else 
									component.setBackground(whileColor);
							}
							break;
						}
						case 2: {
							if (shouldShowDifferences() && goals.get(rowIndex).weight != refGoals.get(rowIndex).weight) {
								component.setBackground(getODMApplication().getLegendManager().getDifferentBackground());
							} else {
								if (isSelected) 
									component.setBackground(selectionColor);
								else 
									component.setBackground(whileColor);
							}
							break;
						}
						case 3: {
							if (component instanceof JLabel) {
								((JLabel) component).setHorizontalAlignment(RIGHT);
							}
							if (shouldShowDifferences() && goals.get(rowIndex).value != refGoals.get(rowIndex).value) {
								component.setBackground(getODMApplication().getLegendManager().getDifferentBackground());
							} else {
								if (isSelected) 
									component.setBackground(selectionColor);
								else 
									component.setBackground(whileColor);
							}
							break;
						}
					}
				}
				               
				return component;
			}
		}
	}

	/**
	 * Needs a selected combo item whose name has entries in both maps; initToDefaults creates the
	 * same keys in both. Lists are copied so the model's sorting leaves the maps unchanged, but
	 * the Goal objects are shared, so table edits reach the maps.
	 */
	private void updateGoalTableModel() {
		com.ibm.optx.shared.solution.config.Task<?> engine =
				(com.ibm.optx.shared.solution.config.Task<?>) engineCombo.getSelectedItem();

		List<Goal> goalList = new ArrayList<Goal>();
		goalList.addAll(goals.get(engine.getLocalName()));
		List<Goal> refGoalList = new ArrayList<Goal>();
		refGoalList.addAll(refGoals.get(engine.getLocalName()));
		goalTableModel.setGoals(engine, goalList, refGoalList);
		
		updateChart();
		
		panel.repaint();
	}

	/**
	 * Number of styles built for the renderer; the chart uses at most two data sets.
	 */
	static final int DSCOUNT = 50;

	/**
	 * Every style uses a 3-pixel round stroke, and its fill is the same generated colour at 40%
	 * opacity.
	 */
	IlvStyle[] getRadarStyles() {
		IlvStyle[] styles = new IlvStyle[DSCOUNT];
		Color[] colors = IlvColor.generateColors(DSCOUNT);
		Stroke stroke = new BasicStroke(3f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
		for (int i = 0; i < DSCOUNT; i++) {
			Color strokeColor = (colors[i]);
			Color fillColor = IlvColor.setAlpha(strokeColor, 0.4f);
			styles[i] = new IlvStyle(stroke, strokeColor, fillColor);
		}
		return styles;
	}

	/**
	 * Builds the toolbar with the task combo, the goal table and the radar chart with its legend.
	 * The final updateGoalTableModel needs all of these, which is why it comes last.
	 */
	private void fillPanel() {
		panel.setLayout(new BorderLayout());

		toolBar = new JToolBar();
		toolBar.setLayout(new FlowLayout(FlowLayout.LEFT));
		toolBar.add(new JLabel(MessageHandler.getLocalizedText(STR_OPTIMIZATION_TASK)));
		
		Collection<com.ibm.optx.shared.solution.config.Task> engines = ((com.ibm.optx.shared.solution.config.SolutionModel) tctxt.getSolutionModel())
				.getSelectedTasks(com.ibm.optx.base.dmn.config.Task.SolutionOptimization.class);
		// Only tasks with at least one selected business goal are offered, the same rule
		// initToDefaults uses for map keys.
		Collection<com.ibm.optx.shared.solution.config.Task> selectableEngines =
				new ArrayList<com.ibm.optx.shared.solution.config.Task>();
		for (com.ibm.optx.shared.solution.config.Task t : engines) {
			Collection<Feature.BusinessGoal> selectedGoals = t.getSelectedFeatures(Feature.BusinessGoal.class);
			if (selectedGoals.size() > 0) {
				selectableEngines.add(t);
			}
		}
		if (selectableEngines.size() == 0) {
			throw new RuntimeException("BaseGoalView - no selectable engines with goals");
		}

		engineCombo = new JComboBox<com.ibm.optx.shared.solution.config.Task>(
				selectableEngines.toArray(new com.ibm.optx.shared.solution.config.Task[] {}));
		engineCombo.setRenderer(new TaskRenderer());
		engineCombo.addItemListener(new ItemListener() {
			// Remembers the last index so that a SELECTED event for the same index does not
			// rebuild; DESELECTED events are ignored.
			int selected = -1;
			@Override
			public void itemStateChanged(ItemEvent event) {
				if (event.getStateChange() == ItemEvent.SELECTED) {
					int newSelected = ((JComboBox) event.getSource()).getSelectedIndex();
					if (newSelected != selected) {
						selected = newSelected;
						updateGoalTableModel();
					}
				}
			}
		});
		toolBar.add(engineCombo);
		panel.add(toolBar, BorderLayout.NORTH);

		JPanel centerPanel = new JPanel();
		centerPanel.setLayout(new BorderLayout());
		
		JPanel goalPanel = new JPanel();
		goalPanel.setLayout(new BorderLayout());
		
		// Placeholder with no task and empty lists; the first updateGoalTableModel replaces them
		// through setGoals.
		goalTableModel = new GoalTableModel(null, new ArrayList<Goal>(), new ArrayList<Goal>());
		goalTable = new JTable(goalTableModel);
		// Registered for each column class that can appear (String, Double, Boolean, Object), so
		// the custom renderer handles every cell.
		goalTable.setDefaultRenderer(String.class, goalTableModel.renderer);
		goalTable.setDefaultRenderer(Double.class, goalTableModel.renderer);
		goalTable.setDefaultRenderer(Boolean.class, goalTableModel.renderer);
		goalTable.setDefaultRenderer(Object.class, goalTableModel.renderer);
		// The header is added by hand because the table is not placed in a scroll pane.
		goalPanel.add(goalTable.getTableHeader(), BorderLayout.PAGE_START);
		goalPanel.add(goalTable, BorderLayout.CENTER);
		
		centerPanel.add (goalPanel, BorderLayout.NORTH);
		
		JPanel radarPanel = new JPanel();
		// chart type 4: radar chart
		radarChart = new IlvChart(4);
		radarPanel.setLayout(new BorderLayout());
		radarChart.addInteractor(new IlvChartInfoViewInteractor());
		
		legendPanel = new JPanel();
		IlvLegend legend = new IlvLegend();
		// Zero rows and one column give a single column of legend items with as many rows as
		// needed.
		GridLayout legendLayout = new GridLayout(0, 1);
		legendLayout.setVgap(10);
		legend.setLayout(legendLayout);
		legend.setBorder(null);
		radarChart.setLegend(legend);
		
		legendPanel.add(legend);
		legendPanel.setBorder(BorderFactory.createTitledBorder("Legend"));
	    
	    radarPanel.add(legendPanel, BorderLayout.WEST);
		radarPanel.add(radarChart, BorderLayout.CENTER);
	
		centerPanel.add(radarPanel, BorderLayout.CENTER);
		
		panel.add(centerPanel, BorderLayout.CENTER);
		
		updateGoalTableModel();
	}
	
	/**
	 * Builds a new renderer and data source on each call and swaps them into the existing chart.
	 */
	void updateChart()
	{
		// only mode 0 (area) is used; the other modes stack the areas
		
		renderer = new IlvAreaChartRenderer();
		int mode = 0;
		if (mode == 0) {
			renderer = new IlvAreaChartRenderer (1);
		} else {
			renderer = new IlvAreaChartRenderer(2);
			if (mode == 2) {
				((IlvAreaChartRenderer)renderer).setStacked100Percent(true);
			}
		}

		// One data set for the current scenario, plus one for the reference when differences are
		// shown.
		int nSet = shouldShowDifferences() ? 2 : 1; // current scenario, plus the reference one when comparing
		
		com.ibm.optx.shared.solution.config.Task<?> engine =
				(com.ibm.optx.shared.solution.config.Task<?>) engineCombo.getSelectedItem();

		List<Goal> goalList = new ArrayList<Goal>();
		goalList.addAll(goals.get(engine.getLocalName()));
		Collections.sort(goalList, new GoalComparator());
		
		// Rows are data sets and columns are goals in name order. Example: goals A, B with values
		// 1, 2 and reference values 1, 3 give {{1,2},{1,3}}.
		double [][] data = new double[nSet][goalList.size()];
		String [] names = new String[nSet];
		String [] dataLabels = new String[goalList.size()];
			
		names[0] = (this.modelManager != null) ? this.modelManager.getScenario().getName() : "";
		int g = 0;
		for (Goal goal: goalList) {
            dataLabels[g] = goal.name;
            data[0][g] = goal.value;
            g++;
		}
			
		if (shouldShowDifferences()) {
			names[1] = this.referenceModelManager.getScenario().getName();
			List<Goal> refGoalList = new ArrayList<Goal>();
			refGoalList.addAll(refGoals.get(engine.getLocalName()));
			Collections.sort(refGoalList, new GoalComparator());
			g = 0;
			// Reference values line up with the current ones by sorted position, and their labels
			// overwrite the same slots.
			for (Goal goal: refGoalList) {
				dataLabels[g] = goal.name;
				data[1][g] = goal.value;
	            g++;
			}
		}
		dataSource = new IlvDefaultDataSource(data, -1, names, dataLabels);
		
        renderer.setDataSource(dataSource);

		IlvStyle[] styles = getRadarStyles();
		renderer.setStyles(styles);

		int nrenderer = radarChart.getRendererCount();
		// Removing from the last index down keeps the remaining indices valid while the list
		// shrinks.
		for (int i = nrenderer-1; i >=0; i--) 
			radarChart.removeRenderer(radarChart.getRenderer(i));
		
		radarChart.addRenderer(renderer);

		radarChart.getXGrid().setMajorStroke(new BasicStroke(2.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL));
		radarChart.getXGrid().setMajorPaint(Color.black);
		radarChart.getYGrid(0).setMajorPaint(Color.lightGray);
		radarChart.setAntiAliasing(true);
		
		// Category axis labels come from the first data set, i.e. the sorted goal names.
		radarChart.getXScale().setCategory(dataSource.getDataSet(0), false);
		// The radial axis starts at 0.
		radarChart.getYAxis(0).setDataMin(0);
		
		radarChart.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
		    BorderFactory.createEmptyBorder(3, 3, 3, 3)));
		radarChart.setForeground(Color.black);
		
		IlvLegend legend = (IlvLegend)radarChart.getLegend();
		if (legend != null)
		{
			// The previous Selector is replaced on every chart update, so only one listener stays
			// on the legend.
			if (legendSelector != null)
				legend.removeLegendListener(legendSelector);
			legendSelector = new Selector();
			legend.addLegendListener(legendSelector);
		}
		
	}

	/**
	 * Toggles a highlight on the renderer whose legend item is clicked. It saves the renderer's
	 * first style, draws a dark-grey-to-fill gradient with a black stroke and adds square markers.
	 * Clicking the same item again restores the saved style and leaves nothing selected.
	 */
	class Selector implements LegendListener 
	{
		IlvChartRenderer selected = null;
		IlvStyle savedStyle = null;
		
		@Override
		public void itemClicked(LegendEvent evt)
		{
			IlvRendererLegendItem item = (IlvRendererLegendItem)evt.getItem();
			select(item.getRenderer());
		}
		
		void select(IlvChartRenderer r)
		{
			unselect();
			// unselect restores the style but keeps selected, so a second click on the same
			// renderer lands here and clears the highlight.
			if (selected == r)
			{
				selected = null;
				return;
			}
			IlvStyle style = r.getStyle(0);
			selected = r;
			savedStyle = style;
			Color fillColor = style.getFillColor();
			Color strokeColor = style.getStrokeColor();
			// If either colour is missing, the renderer is recorded as selected but its style is
			// left unchanged.
			if (fillColor == null || strokeColor == null)
				return;
			Paint paint = new GradientPaint(0,0,Color.darkGray,10,10,fillColor) ;
			
			r.setStyle(0, style.setFillPaint(paint).setStrokePaint(Color.black));
			IlvDataSet dataSet = r.getDataSource().getDataSet(0);
			IlvSinglePolylineRenderer poly = ((IlvAreaChartRenderer)renderer).getPolyline(dataSet);
			if(poly != null) {
				poly.setMarker(IlvMarkerFactory.getSquareMarker());
				poly.setMarkerSize(3);
				poly.setMarkerStyle(new IlvStyle(Color.black, Color.white));
			}
			
		}
		
		void unselect()
		{
			if (selected == null)
				return;
			selected.setStyle(0,savedStyle);
			IlvDataSet dataSet = selected.getDataSource().getDataSet(0);
			IlvSinglePolylineRenderer poly = ((IlvAreaChartRenderer)renderer).getPolyline(dataSet);
			if(poly != null)
				poly.setMarker(null);
		}
	}
}
