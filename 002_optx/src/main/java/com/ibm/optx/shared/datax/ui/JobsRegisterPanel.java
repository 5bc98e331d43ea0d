/*
 * Builds a form for registering a job: the user picks a job definition, reads its description,
 * picks a scenario and edits the job's parameters in a table. The panel lays out its components by
 * hand, loads the job list from DataxJobDAO once at construction, and refills the description,
 * scenario list and parameter table whenever the job selection changes. The scenario list is
 * rebuilt on the Swing event thread whenever the workspace reports a change or the dropdown is
 * about to open. Callers attach their own handlers to the two buttons and read the finished form
 * through getJobFormModel.
 */
package com.ibm.optx.shared.datax.ui;

import com.ibm.optx.shared.datax.config.xsdgen.JobParam;
import com.ibm.optx.shared.datax.odm.task.DataxOdmDataServiceUtil;
import com.ibm.optx.shared.datax.ui.model.JobDefModel;
import com.ibm.optx.shared.datax.ui.model.JobFormModel;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;

import ilog.odm.datasvc.IloLock;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.studio.workspacesvc.IloWorkspaceService;
import ilog.odm.studio.workspacesvc.IloWorkspaceServiceEvent;
import ilog.odm.studio.workspacesvc.IloWorkspaceServiceKeyEvent;
import ilog.odm.studio.workspacesvc.IloWorkspaceServiceListener;
import ilog.odm.studio.workspacesvc.IloWorkspaceServiceTagEvent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class JobsRegisterPanel extends JPanel {

	private static final Logger logger = Logger
			.getLogger(JobsRegisterPanel.class.getName());

	private static final long serialVersionUID = 1L;

	private JComboBox jobSelection;
	private JComboBox scenarioSelection;
	private JLabel jobLabel;
	private JLabel paramLabel;
	private JLabel descLabel;
	private JLabel scenarioLabel;
	private JScrollPane descScrollPane;
	private JTextArea descTextArea;
	private JScrollPane paramPanel;
	private JTable paramTable;
	private JButton registerBtn;
	private JButton cancelBtn;

	private SwingHelper helper = new SwingHelper();

	public JobsRegisterPanel(boolean serverMode) {
		initComponents();
	}

	/**
	 * Uses absolute positioning: every field starts at x=60 and is 550 pixels wide, and each label
	 * sits 20 pixels above its field (job label at y=12, job combo at y=30).
	 */
	private void initComponents() {
		int LABEL_WIDTH = 100;
		int FIELD_WIDTH = 550;
		int X_POS = 60;

		this.setLayout(null);

		jobLabel = helper.createJLabel(DataxMessage
				.getMessage("com.ibm.optx.shared.datax.ui.form.label.job"));
		jobLabel.setBounds(X_POS, 12, LABEL_WIDTH, 20);
		add(jobLabel);

		jobSelection = helper.createJComboBox();
		jobSelection.setBounds(X_POS, 30, FIELD_WIDTH, 20);
		add(jobSelection);

		descLabel = helper.createJLabel(DataxMessage
				.getMessage("com.ibm.optx.shared.datax.ui.form.label.jobDescription"));
		descLabel.setBounds(X_POS, 55, LABEL_WIDTH, 20);
		add(descLabel);

		descTextArea = helper.createJTextArea();
		descTextArea.setEditable(false);

		descScrollPane = helper.createJScrollPane();
		descScrollPane.setViewportView(descTextArea);
		descScrollPane.setBounds(X_POS, 75, FIELD_WIDTH, 20);
		add(descScrollPane);

		scenarioLabel = helper.createJLabel(DataxMessage
				.getMessage("com.ibm.optx.shared.datax.ui.form.label.scenario"));
		scenarioLabel.setBounds(X_POS, 100, LABEL_WIDTH, 20);
		add(scenarioLabel);

		scenarioSelection = helper.createJComboBox();
		scenarioSelection.setBounds(X_POS, 120, FIELD_WIDTH, 20);
		add(scenarioSelection);

		paramLabel = helper.createJLabel(DataxMessage
				.getMessage("com.ibm.optx.shared.datax.ui.form.label.jobParameters"));
		paramLabel.setBounds(X_POS, 145, LABEL_WIDTH, 20);
		add(paramLabel);

		paramTable = helper.createParamTable();
		paramPanel = helper.createJScrollPane();
		paramPanel.setBounds(X_POS, 165, FIELD_WIDTH, 200);
		add(paramPanel);

		paramPanel.setViewportView(paramTable);

		registerBtn = new JButton(new DataxAction(
				"com.ibm.optx.shared.datax.ui.action.register"));
		registerBtn.setBounds(220, 370, 100, 30);
		add(registerBtn);

		cancelBtn = new JButton(
				new DataxAction("com.ibm.optx.shared.datax.ui.action.cancel"));
		cancelBtn.setBounds(360, 370, 100, 30);
		add(cancelBtn);

		IloWorkspaceService wService = (IloWorkspaceService) DataxUIContext
				.getApp().getService(IloWorkspaceService.class);
		// Rebuilds the scenario list whenever the workspace or its content changes, so the combo
		// follows scenarios added or removed elsewhere.
		wService.addWorkspaceListener(new IloWorkspaceServiceListener() {

			public void keyScenarioChanged(IloWorkspaceServiceKeyEvent event) {
				
			}

			public void workspaceChanged(IloWorkspaceServiceEvent event) {
				refreshScenarioList();
			}

			public void workspaceContentChanged(IloWorkspaceServiceEvent event) {
				refreshScenarioList();
			}

			public void workspaceItemTagChanged(IloWorkspaceServiceTagEvent event) {
			}
		});
		
		// Rebuilds the list just before the dropdown opens, so the user always picks from the
		// current scenarios.
		scenarioSelection.addPopupMenuListener(new PopupMenuListener() {
			
			@Override
			public void popupMenuWillBecomeVisible(PopupMenuEvent event) {
				refreshScenarioList();
			}
			
			@Override
			public void popupMenuWillBecomeInvisible(PopupMenuEvent event) {
			}
			
			@Override
			public void popupMenuCanceled(PopupMenuEvent event) {
			}
		});
		
		// Loading the jobs selects the first one, which triggers updateForm and fills the rest of
		// the form.
		refreshJobSelections();

	}

	/**
	 * Appends every job definition from the DAO to the combo and registers listeners that run
	 * updateForm when the selection changes. If the DAO returns null, the combo is left as it is;
	 * a DataxException is logged and not passed on.
	 */
	public void refreshJobSelections() {
		// Populate Job select combo box
		List<JobDefModel> results;
		try {
			DataxJobDAO jobDao = DataxJobDAO.getInstance();
			results = jobDao.getAllJobDefs();
			if (results == null)
				return;
			for (final JobDefModel model : results) {
				jobSelection.addItem(model);
				jobSelection.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						updateForm();
					}
				});
			}
			if (jobSelection.getItemCount() > 0) {
				jobSelection.setSelectedIndex(0);
			}
		} catch (DataxException ex) {
			logger.log(Level.SEVERE, ex.getLocalizedMessage(), ex);
		}
	}

	/**
	 * Rebuilds the scenario combo from DataxUIContext.getScenarios() and keeps the earlier choice
	 * when a scenario with the same persistent ID is still present. For example, if the chosen
	 * scenario now sits third in the new list, sel becomes 2; if it is gone, the first entry is
	 * selected. A null or empty scenario list leaves the combo empty.
	 */
	private void refreshScenarioList() {
		Runnable r = new Runnable() {
			@Override
			public void run() {
				int sel = 0;
				int idx = 0;				
				ScenarioSelectItem selectedItem = (ScenarioSelectItem)scenarioSelection.getSelectedItem();									
				scenarioSelection.removeAllItems();
				if (DataxUIContext.getScenarios() != null&&DataxUIContext.getScenarios().size()>0) {
					for (IloScenario sce : DataxUIContext.getScenarios()) {
						ScenarioSelectItem item = new ScenarioSelectItem(sce);
						scenarioSelection.addItem(item);
						if(item.equals(selectedItem)){
							sel = idx;
						}
						idx++;
					}
					scenarioSelection.setSelectedIndex(sel);
				}
			}
		};
		// Swing components must be changed on the event dispatch thread, so the work runs directly
		// there and is queued from any other thread.
		if (SwingUtilities.isEventDispatchThread()) {
			r.run();
		} else {
			SwingUtilities.invokeLater(r);
		}

	}
	
	/**
	 * Wraps a scenario for display in the combo and compares wrappers by persistent ID, so that
	 * freshly built wrappers can match the one that was selected before.
	 */
	private static class ScenarioSelectItem {
		private IloScenario sce;

		public ScenarioSelectItem(IloScenario scenario){
			this.sce = scenario; 
		}

		@Override
		public boolean equals(Object obj) {
			if(obj instanceof ScenarioSelectItem){
				ScenarioSelectItem target = (ScenarioSelectItem)obj;
				// A null persistent ID never matches, so such a scenario is never reselected after
				// a rebuild.
				return getPersistantId()!=null&&getPersistantId().equals(target.getPersistantId());
			}
			return false;
		}

		public String getPersistantId(){
			return sce.getPersistentID();
		}

		@Override
		public String toString() {
			if(DataxUIContext.getDataService()!=null){
				try{
					String path = DataxOdmDataServiceUtil.getScenarioPath(
							DataxUIContext.getDataService(), sce);
					if (isExclusiveLocked(sce))
						return path + "[Locked]";
					return path;					
				}catch(DataxException e){
					e.printStackTrace();
					if(sce!=null){
						return sce.getName()+"[Deleted]";
					}
				}
			}
			return sce.getName();
		}
		
		/**
		 * Refreshes the lock information first so the check uses the current locks.
		 */
		private boolean isExclusiveLocked(IloScenario scenario){
		    scenario.refreshLocks();
		    Collection locks = scenario.getLocks();
		    if (locks == null || locks.isEmpty())
		      return false; 
		    for (Iterator<IloLock> i = locks.iterator(); i.hasNext(); ) {
		      IloLock lock = i.next();
		      // lock type 2 denotes an exclusive lock
		      if (2 == lock.getLockType())
		        return true; 
		    } 
		    return false;
		}
	}
	
	/**
	 * Fills the description and reloads the scenarios for the selected job. The parameter table is
	 * cleared and refilled only when the job has a parameter list; otherwise it keeps its previous
	 * rows.
	 */
	public void updateForm() {
		JobDefModel job = (JobDefModel) jobSelection.getSelectedItem();
		if (job == null)
			return;
		descTextArea.setText(job.getDescription());

		// Get Scenarios
		refreshScenarioList();

		// Get Parameters
		List<JobParam> params = job.getParameters();
		SwingHelper.ParamTableModel tableModel = (SwingHelper.ParamTableModel) paramTable.getModel();
		if (params != null) {
			helper.clearTable(paramTable);
			for (JobParam param : params) {
				tableModel.addRow(param);
			}
		}
	}

	/**
	 * Commits any value still being typed into a parameter cell to the table model, so it is
	 * included when the form is read.
	 */
	public void completeParamEditing() {
		if (paramTable.getCellEditor() != null) {
			paramTable.getCellEditor().stopCellEditing();
		}
	}

	/**
	 * Takes the scenario ID from the selected wrapper or from a plain string in the combo. It
	 * expects a job to be selected. Each table row becomes one parameter, named by the text of
	 * column 0 and valued by column 1.
	 */
	public JobFormModel getJobFormModel() {
		JobFormModel model = new JobFormModel();
		Object obj = scenarioSelection.getSelectedItem();
		if (obj instanceof ScenarioSelectItem) {
			ScenarioSelectItem sce = (ScenarioSelectItem) scenarioSelection
					.getSelectedItem();
			if (sce != null) {
				model.setScenarioId(sce.getPersistantId());
			}
		} else if (obj instanceof String) {
			model.setScenarioId((String) obj);
		}
		JobDefModel jobDef = (JobDefModel) jobSelection.getSelectedItem();
		model.setJobName(jobDef.getName());
		SwingHelper.ParamTableModel tableModel = (SwingHelper.ParamTableModel) paramTable.getModel();
		int rows = tableModel.getRowCount();
		for (int ix = 0; ix < rows; ix++) {
			Object obj1 = tableModel.getValueAt(ix, 0);
			Object obj2 = tableModel.getValueAt(ix, 1);
			model.setParameter(obj1.toString(), obj2);
		}
		return model;
	}

	public void addRegisterAction(ActionListener listener) {
		if (registerBtn != null) {
			registerBtn.addActionListener(listener);
		}
	}

	public void addCancelAction(ActionListener listener) {
		if (cancelBtn != null) {
			cancelBtn.addActionListener(listener);
		}
	}
}
