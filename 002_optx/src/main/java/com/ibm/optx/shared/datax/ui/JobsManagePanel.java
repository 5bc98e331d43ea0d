/*
 * Lists jobs from DataxJobDAO in a table under a toolbar whose buttons depend on the current
 * user's rights. The table model tracks row selection, and a model listener enables the cancel
 * button only when every selected row may be cancelled by the user. Pressing that button asks for
 * confirmation, cancels the qualifying selected jobs and reloads the table. The request and
 * dataset buttons are created here, but the owner supplies their listeners through
 * addNewRequestAction and addShowDatasetAction.
 */
package com.ibm.optx.shared.datax.ui;

import com.ibm.optx.shared.datax.ui.model.JobModel;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.ToolTipManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class JobsManagePanel extends JPanel {
	/**
	 * Logs each cancel attempt with its job id.
	 */
	public final static Logger logger = 
            Logger.getLogger(JobsManagePanel.class.getName());

	private static final long serialVersionUID = 1L;
    private SwingHelper helper = new SwingHelper();
	private JTable table;
	private JScrollPane tableScrollPane;
	private JToolBar buttonBar;
	private JButton refreshBtn;
	private JButton newRequestBtn;
	private JButton datasetBtn;
	private JButton  cancelJobBtn;
	
	
	public JobsManagePanel() {
		initComponents();
    	// Specify how long a tooltip is visible. In this case it is 10000 seconds.
		ToolTipManager.sharedInstance().setDismissDelay(10000000);
    }

	/**
	 * The order matters: the buttons must exist before the table listener checks cancelJobBtn, and
	 * the table must exist before refreshTableData reads its model. With a null layout every child
	 * is placed by explicit bounds: the toolbar at y 0 with height 33, the table at y 35 with
	 * height 360.
	 */
	private void initComponents() {
        final int buttonX = 30;
        final int tableWidth = 635;
        setLayout(null);
        
        addButtons(buttonX);
        addTable(buttonX, tableWidth);
        
		refreshTableData();
	}

	private void addTable(final int x, final int width) {
		// If the DAO cannot be obtained, the exception is dropped and null is passed to
		// createJobsTable.
		DataxJobDAO dao = null;
		try {
			dao = DataxJobDAO.getInstance();
		} catch (DataxException e) {
		}
        // Reads the current user without a null check and passes the user's canSelectJob right to
        // the table factory.
        table = helper.createJobsTable(dao, DataxUIContext.getCurrentUser().canSelectJob());
        
        // Add table to the scroller
        tableScrollPane = helper.createJScrollPane();
        tableScrollPane.setViewportView(table);
        addTableListener();
        tableScrollPane.setBounds(x, 35, width, 360);
        add(tableScrollPane);
	}

	
	private void addButtons(final int x)  {
		final int barX = x;
        final int barY = 0;
		buttonBar = new JToolBar();
        buttonBar.setFloatable(false);
        buttonBar.setBounds(barX, barY, 635, 33);
        add(buttonBar);
        addRequestButton();
        addRefreshButton();
        addCancelButton();
        buttonBar.addSeparator();
        addDatasetButton();
	}
	
	/**
	 * Each toolbar button exists only when the user holds its right; otherwise the field stays
	 * null and the matching add method ignores listeners.
	 */
	private void addRequestButton() {
		if (DataxUIContext.getCurrentUser().canRequestJob()) {
			newRequestBtn = helper.createImageButton(
					"com.ibm.optx.shared.datax.ui.action.requestJob", 
					"img/register.gif");
			buttonBar.add(newRequestBtn);
		}
	}
	
	private void addDatasetButton() {
		// The dataset button is gated by the same canRequestJob right as the request button.
		if (DataxUIContext.getCurrentUser().canRequestJob()) {
			datasetBtn = helper.createImageButton(
					"com.ibm.optx.shared.datax.ui.action.manageDatasets", 
					"img/dataset.gif");
			buttonBar.add(datasetBtn);
		}
	}
	
	private void addRefreshButton() {
        if (DataxUIContext.getCurrentUser().canRefreshJob()) {
            refreshBtn = helper.createImageButton(
                    "com.ibm.optx.shared.datax.ui.action.refreshJobs", // $NON-NLS-1$
                    "img/refresh.png"); // $NON-NLS-1$
            buttonBar.add(refreshBtn);
            refreshBtn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    refreshTableData();
                }
            });
        }		
	}
	
	private void addCancelButton() {
	    final DataxUIUser user= DataxUIContext.getCurrentUser(); 
	    if (user != null && user.canSeeCancelJob()) {
            cancelJobBtn = helper.createImageButton(
                    "com.ibm.optx.shared.datax.ui.action.cancelJobs", // $NON-NLS-1$
                    "img/cancel.gif"); // $NON-NLS-1$
            // The button starts disabled; the table listener enables it from the current
            // selection.
            cancelJobBtn.setEnabled(false);
            buttonBar.add(cancelJobBtn);
            cancelJobBtn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    try {
                        final int result = JOptionPane.showConfirmDialog(
                                JobsManagePanel.this,
                                DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.msgbox.content.job.cancel.confirm"), // $NON-NLS-1$
                                DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.msgbox.title.confirm"), // $NON-NLS-1$
                                JOptionPane.YES_NO_CANCEL_OPTION);
                        // Only YES cancels; NO, CANCEL or closing the dialog goes straight to the
                        // reload.
                        if (result == JOptionPane.YES_OPTION) {
                            final SwingHelper.JobTableModel model = (SwingHelper.JobTableModel) table.getModel();
                            final DataxJobDAO dao = DataxJobDAO.getInstance();
                            for (int i = 0; i < model.getRowCount(); i++) {
                                if (model.isRowSelected(i)) {
                                    // Selected rows the user may not cancel are skipped silently.
                                    // A DataxException from cancelJob ends the loop, so later rows
                                    // are not cancelled and the reload is skipped before the error
                                    // box appears.
                                    if (model.canCancel(i, user)) {
                                        Integer jobId = model.getJobId(i);
                                        logger.info("try to cancel job " + jobId);
                                        dao.cancelJob(jobId);
                                    }
                                }
                            }
                        }
                        refreshTableData();
					} catch (DataxException e) {
						e.printStackTrace();
			            JOptionPane.showMessageDialog(JobsManagePanel.this, 
			                    DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.msgbox.content.job.delete.fail", // $NON-NLS-2$
                                        e.getMessage()),
			                    DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.msgbox.title.error"), // $NON-NLS-2$
			                    JOptionPane.ERROR_MESSAGE);
					}
                }
            });
	    }		
	}
	
    private void addTableListener() {
        final DataxUIUser user= DataxUIContext.getCurrentUser(); 
        table.getModel().addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent event) {
                final SwingHelper.JobTableModel model = (SwingHelper.JobTableModel) table.getModel();
                if (cancelJobBtn != null) {
                	// The flag starts false, takes each selected row's value in turn, and stops at
                	// the first row that cannot be cancelled. So the button is enabled only when
                	// at least one row is selected and all selected rows qualify. For example,
                	// rows 1 and 3 selected with row 3 not cancellable gives disabled, and no
                	// selection also gives disabled.
                	boolean canCancelAll = false;
                    for (int i = 0; i < model.getRowCount(); i++) {
                        if (model.isRowSelected(i)) {
                           canCancelAll = model.canCancel(i, user);
                           if (!canCancelAll) {
                        	   break;
                           }
                    	}
                    }
                    cancelJobBtn.setEnabled(canCancelAll);
                }
            }
        });
    }
    
    public void refreshTableData() {
		// Clears the table, then refills it: all jobs for users who may view all, otherwise only
		// the user's own jobs, otherwise none, which leaves the table empty. A DataxException from
		// the DAO is printed and the table stays cleared.
		helper.clearTable(table);
		SwingHelper.JobTableModel model = (SwingHelper.JobTableModel)table.getModel();
		if (model != null) {
			try {
				DataxJobDAO dao = DataxJobDAO.getInstance();
				Collection<JobModel> jobs = null;
				DataxUIUser currentUser = DataxUIContext.getCurrentUser();
				if (currentUser.canViewAllJobs()) {
					jobs = dao.getAllJobs();
				} else if (currentUser.canViewMyJobs()){
					jobs = dao.getOwnerJobs(currentUser.getName());
				}
				if (jobs != null) {
					for (JobModel jobModel : jobs) {
						model.addRow(jobModel);
					}
				}
			} catch (DataxException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Does nothing when the user lacked the right to request jobs, since the button was never
	 * created.
	 */
	public void addNewRequestAction(ActionListener listener) {
		if (newRequestBtn != null) {
			newRequestBtn.addActionListener(listener);
		}
	}
	
	public void addShowDatasetAction(ActionListener listener) {
		if (datasetBtn != null) {
			datasetBtn.addActionListener(listener);
		}
	}
}
