/*
 * Swing panel that lists datasets in a table and lets the user refresh the list or delete the rows
 * selected in it; a third toolbar button gets its action from outside. Construction lays out a
 * toolbar and a scrolled table at fixed pixel positions, then loads rows from the DataxJobDAO
 * singleton, which must already have been created through getOrCreateInstance. The current user in
 * DataxUIContext must be set first; it decides whether the refresh and delete buttons exist and
 * whether rows can be selected. A model listener keeps the delete button enabled only while at
 * least one row is selected.
 */
package com.ibm.optx.shared.datax.ui;

import com.ibm.optx.shared.datax.ui.model.DatasetModel;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.ToolTipManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Provides a panel for dataset management, supporting viewing the list of datasets,
 * allowing users to refresh the list and delete selected datasets.
 */
public class DatasetManagePanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private JToolBar buttonBar;
	private JButton refreshBtn;
	private JButton deleteJobBtn;
	private JButton cancelBtn;
	private JTable table;
	private JScrollPane tableScrollPane;
	private SwingHelper helper = new SwingHelper();

	/**
	 * Constructs an <code>DatasetManagePanel</code> and fills the dataset table.
	 */
	public DatasetManagePanel() {
		initComponents();
		//Make the tool tip popup stay up longer
		ToolTipManager.sharedInstance().setDismissDelay(10000000);
	}

	/**
	 * Inits the components.
	 */
	private void initComponents() {
		int padding = 30;
		int panelWidth = 635;

		// With no layout manager, every child is placed only by the setBounds calls below.
		setLayout(null);

		// Buttons must exist before addTable, because the table listener added there reads
		// deleteJobBtn, and the table must exist before refreshTableData fills it.
		addButtons(padding);
		addTable(padding, panelWidth);
		refreshTableData();
	}

	private void addButtons(int padding) {
		buttonBar = new JToolBar();
		buttonBar.setFloatable(false);
		buttonBar.setBounds(padding, 0, 635, 33);
		add(buttonBar);

		addRefreshButton();
		addDeleteButton();
		buttonBar.addSeparator();
		addCancelButton();
	}

	private void addTable(int padding, int panelWidth) {
	    DataxJobDAO jobDAO = null;
        try {
            jobDAO = DataxJobDAO.getInstance();
        } catch (DataxException e) {
        }
        
	    table = helper.createDatasetTable(jobDAO, DataxUIContext.getCurrentUser().canSelectDataset());
	    
	    tableScrollPane = helper.createJScrollPane();
	    tableScrollPane.setViewportView(table);
	    tableScrollPane.setBounds(padding, 35, panelWidth, 360);
	    add(tableScrollPane);

		addTableListener();
	}

	private void addRefreshButton() {
        if (DataxUIContext.getCurrentUser().canRefreshJob()) {
            refreshBtn = helper.createImageButton("com.ibm.optx.shared.datax.ui.action.refreshDatasets", "img/refresh.png");
    		buttonBar.add(refreshBtn);
    
    		refreshBtn.addActionListener(new ActionListener() {
    			@Override
    			public void actionPerformed(ActionEvent e) {
    				refreshTableData();
    			}
    		});
        }
	}
	
	private void addDeleteButton() {
        if (DataxUIContext.getCurrentUser().canSeeDeleteDataset()) {
            deleteJobBtn = helper.createImageButton("com.ibm.optx.shared.datax.ui.action.deleteDatasets", "img/delete.png");
            // Starts disabled; the table listener enables it once a row is selected.
            deleteJobBtn.setEnabled(false);
            buttonBar.add(deleteJobBtn);

            deleteJobBtn.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) { 
                    String curJobId = null;
                    try {
                        if (JOptionPane.showConfirmDialog(DatasetManagePanel.this,
                                DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.msgbox.content.dataset.delete.confirm"),
                                DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.msgbox.title.confirm"),
                                JOptionPane.YES_NO_CANCEL_OPTION) == JOptionPane.YES_OPTION) {
                            SwingHelper.DatasetTableModel tableModel = (SwingHelper.DatasetTableModel) table.getModel();
                            DataxJobDAO out = DataxJobDAO.getInstance();
                            // Deletes each selected row in order; if one deletion throws, the loop
                            // stops, datasets deleted before it stay deleted and the table is not
                            // refreshed.
                            for (int i = 0; i < tableModel.getRowCount(); i++) {
                                if (tableModel.isRowSelected(i)) {
                                    curJobId = tableModel.getDatasetName(i);
                                    out.deleteDataset(curJobId);
                                }
                            }
                            refreshTableData();
                        }
                    } catch (DataxException ee) {
                        // curJobId is still null when the failure happens before any row is
                        // reached, for example in getInstance.
                        ee.printStackTrace();
                        // give dataset name if known
                        String msg = DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.msgbox.content.dataset.delete.fail",
                                curJobId, ee.getMessage());
                        JOptionPane.showMessageDialog(DatasetManagePanel.this, msg, DataxMessage
                                .getMessage("com.ibm.optx.shared.datax.ui.msgbox.title.error"), JOptionPane.ERROR_MESSAGE);
                    }
                }
            });
        }
	}

	private void addCancelButton() {
		cancelBtn = helper.createImageButton("com.ibm.optx.shared.datax.ui.action.manageJobs", "img/jobs.png");
		buttonBar.add(cancelBtn);
	}

	private void addTableListener() {
		table.getModel().addTableModelListener(new TableModelListener() {
			@Override
			public void tableChanged(TableModelEvent e) {
			    SwingHelper.DatasetTableModel model = (SwingHelper.DatasetTableModel) table.getModel();
			    if (deleteJobBtn != null) { // check for permission
                    // Any one selected row is enough to enable the button, and an empty table
                    // disables it.
                    boolean isEnabled = false;
                    for (int i = 0; i < model.getRowCount(); i++) {
                        if (model.isRowSelected(i)) {
                            isEnabled = true;
                            break;
                        }
                    }
                    deleteJobBtn.setEnabled(isEnabled);
			    }
			}
		});
	}

	/**
	 * Pulls down the dataset list from the job manager, and refreshes the panel.
	 */
	public void refreshTableData() {
		// Rows are cleared first, so after a DataxException the table is left empty and only the
		// stack trace is printed.
		helper.clearTable(table);
		SwingHelper.DatasetTableModel model = (SwingHelper.DatasetTableModel) table.getModel();
		
		if(model!=null) {
			try {
				DataxJobDAO jobDAO = DataxJobDAO.getInstance();

				Collection<DatasetModel> datasets = null;
				// datasets stays null without view permission, which leaves the table empty.
				if (DataxUIContext.getCurrentUser().canViewDataset()) {
				    datasets = jobDAO.getDatasets();
				}
				if (datasets != null) {
				    for (DatasetModel datasetModel : datasets) {
				        model.addRow(datasetModel);
                    }
				}
			} catch (DataxException e) {
				e.printStackTrace();
			}
		}
	}

    /**
     * The panel attaches no action of its own to this button; whatever listener is registered here
     * decides what it does.
     */
    public void addCancelAction(ActionListener listener) {
        if (cancelBtn != null) {
            cancelBtn.addActionListener(listener);
        }
    }

}
