/*
 * Hosts one Swing window that shows one panel at a time in the centre of its content pane. While
 * no non-guest user is known it shows a login panel; after that it shows the jobs list, the job
 * registration form or the dataset list. Startup checks the current user in DataxUIContext. A
 * successful login stores the authenticated user there, builds the three user panels, wires their
 * buttons and the menu bar to the show methods, and opens the jobs list. The independent flag
 * decides where authentication settings are read from, and whether closing disconnects the job DAO
 * and ends the process or only hides the window for reuse.
 */
package com.ibm.optx.shared.datax.ui;

import com.ibm.optx.shared.datax.config.DataxConfiguration;
import com.ibm.optx.shared.datax.ui.model.JobFormModel;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;
import com.ibm.optx.shared.utils.Properties;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Collection;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * The panel fields stay null until built. loginPanel is built only when no non-guest user exists
 * at construction, and the other three only by initUserPanel, so each show method checks for null
 * before removing a panel.
 */
public class JobsControllerFrame extends JFrame {

	private static final long serialVersionUID = 1L;
	/**
	 * Holds the shared instance once getIntegratableInstance has created it; hiding the frame
	 * keeps it here for the next call.
	 */
	private static JobsControllerFrame odmFrame = null;
	
    // Declare constants
    private final int DEFAULT_WIDTH = 700;
    private final int DEFAULT_HEIGHT = 500;

    private SwingHelper helper = new SwingHelper();
    
    // Top-level panels and menus
    private boolean independent = false;
    
    private JobsUserLoginPanel loginPanel; // Login panel
    
    private JobsRegisterPanel registerPanel; // Job Register panel
    private JobsManagePanel managePanel; // ODM Jobs view panel
    private DatasetManagePanel datasetPanel; // Dataset panel

    /**
     * Always returns a non-independent frame and, once its user panels exist, reloads their data
     * on every call, so a reopened frame shows current jobs and datasets.
     */
    public static JobsControllerFrame getIntegratableInstance() {
    	// The shared instance is built with independent false, so exiting only hides it and login
    	// settings come from the UI context's configuration directory.
    	if (odmFrame == null) {
    		odmFrame = new JobsControllerFrame(false);
    	}
    	// managePanel is set only after the user panels are built, so a frame still showing the
    	// login panel is returned without a refresh.
    	if (odmFrame.managePanel != null) {
    		odmFrame.refreshData();
    	}
    	return odmFrame;
    }
    
    protected JobsControllerFrame(boolean independent) {
    	// initFrame runs before the flag is assigned, so anything it builds, including a
    	// JobsRegisterPanel for an already-authenticated user, sees independent as false; panels
    	// built by a later login see the assigned value.
    	initFrame();
    	this.independent = independent;
    }

    private void initTitle() {
    	// Called at construction and again after login, so the title switches to the form with the
    	// user's name once a user is stored in the context.
    	DataxUIUser currentUser = DataxUIContext.getCurrentUser();
    	if (currentUser != null) {
			// show user name
    		setTitle(DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.title.withname", currentUser.getName()));
    	} else {
    		setTitle(DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.title"));
    	}
    }
    
	public void refreshData() {
        // Relies on all three user panels existing; they are always built together in
        // initUserPanel, and getIntegratableInstance calls this only after managePanel is set.
        registerPanel.updateForm();
        datasetPanel.refreshTableData();
        managePanel.refreshTableData();
	}
	
    public void initFrame() {
    	// Set the title of Jobs Controller frame
    	initTitle();
        // Set default size and position on screen.
        setSize(DEFAULT_WIDTH, DEFAULT_HEIGHT);
        setLocation(175, 125);
        setResizable(false);
        
        Container contentPane = getContentPane();
        DataxUIUser currentUser = DataxUIContext.getCurrentUser();

        // A guest counts as not logged in: a missing user or a guest gets the login panel, and any
        // other right goes straight to the jobs list.
        if (currentUser!= null && !DataxUIUser.UserRight.GUEST.equals(currentUser.getUserRight())) {
			// If already authenticated, initialize and show user's panel
			initUserPanel();
			contentPane.add(managePanel, BorderLayout.CENTER);
        } else {
            // Not an authenticated user, so show the login panel
            initLoginPanel();
            contentPane.add(loginPanel, BorderLayout.CENTER);
        }
        // Closing the window is handled by onExit
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent event) {
                // For this listener the event's component is the frame itself, so closing the
                // window behaves like the Exit action.
                onExit(event.getComponent());
            }
        });
    }

    private void initLoginPanel() {
        loginPanel = new JobsUserLoginPanel();
        loginPanel.setSize(DEFAULT_WIDTH, DEFAULT_HEIGHT);

        registerLoginPanelAction();
    }

    /**
     * Each call builds new register, manage and dataset panels, replacing the fields, and
     * registerUserActions installs a fresh menu bar wired to them.
     */
    private void initUserPanel() {
        // Content pane's default layout is BorderLayout
    	
        registerPanel = new JobsRegisterPanel(independent);
        registerPanel.setSize(DEFAULT_WIDTH, DEFAULT_HEIGHT);

        managePanel = new JobsManagePanel();
        managePanel.setSize(DEFAULT_WIDTH, DEFAULT_HEIGHT);

        datasetPanel = new DatasetManagePanel();
        datasetPanel.setSize(DEFAULT_WIDTH,DEFAULT_HEIGHT);
        
        registerUserActions();
    }

    /**
     * One listener per target panel is shared between the menu items and the panel buttons, so
     * both Cancel buttons, on the register and dataset panels, return to the jobs list.
     */
    private void registerUserActions(){
    	ActionListener exitActionListener = getExitActionListener(this);
    	ActionListener showRegisterListener = new ActionListener() {
    		public void actionPerformed(ActionEvent event) {
    			showRegisterPanel();
    		}
    	};
    	
    	ActionListener showManageListener = new ActionListener() {
    		public void actionPerformed(ActionEvent event) {
    			showManagePanel();
    		}
    	};
    	
    	ActionListener showDatasetListener = new ActionListener() {
    		public void actionPerformed(ActionEvent event) {
    			showDatasetPanel();
    		}
    	};

    	setJMenuBar(helper.createJMenuBar(showRegisterListener,
	    		showManageListener,
	    		showDatasetListener,
	    		exitActionListener));
    	
    	registerPanel.addRegisterAction(getRegisterActionListener(registerPanel));
    	registerPanel.addCancelAction(showManageListener);
    	
        managePanel.addNewRequestAction(showRegisterListener);
    	managePanel.addShowDatasetAction(showDatasetListener);
    	
    	datasetPanel.addCancelAction(showManageListener);
    	}

    //JobsUserLoginPanel
    
    private void registerLoginPanelAction() {
    	ActionListener exitActionListener = getExitActionListener(this);
    	ActionListener loginListener = new ActionListener(){
    		public void actionPerformed(ActionEvent event){
    			doLogin();
    			}
    		};
       
       // initLoginPanel always sets loginPanel before calling this, so the check only matters for
       // a direct call.
       if (loginPanel!= null) {
    	   loginPanel.addLoginAction(loginListener);
    	   loginPanel.addExitAction(exitActionListener);
       }
    }
    
    /**
     * On success the frame switches in place from login to the jobs list. On failure, including
     * when no authenticator could be loaded, it stays on the login panel and shows an error box.
     */
    private void doLogin() {
    	String userId = loginPanel.getUserId();
		char[] password = loginPanel.getPassword();

		AbstractUserAuth userAuth = getUserAuth();
		DataxUIUser user = (userAuth != null) ? userAuth.authenticate(userId, password) : null;
		if (user != null) {
	    	DataxUIContext.setCurrentUser(user);
	    	initTitle();
	    	initUserPanel();
	    	showManagePanel();
		} else {
			// invalid user
			JOptionPane.showMessageDialog(this, 
					DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.msgbox.content.login.fail"), // $NON-NLS-2$
					DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.msgbox.title.error"), // $NON-NLS-2$
					JOptionPane.ERROR_MESSAGE);
		}
    }

    private AbstractUserAuth getUserAuth() {
    	try {
    	    String className = null;		
    	    // Embedded frames read settings from the UI context's config directory; independent
    	    // frames read them from DataxConfiguration's own directory.
    	    Properties configProps = (!independent) ? 
    	    		DataxConfiguration.getProperties(DataxUIContext.getDataxConfigDir()) :
    	    		DataxConfiguration.getProperties(DataxConfiguration.getConfigDir());
    	    String userAuthClass = configProps.getProperty("datax.user.auth.class");
    	    // The configured class needs a public no-argument constructor. If the property is
    	    // missing or blank, the DummyUserAuth fallback below is used; if loading fails, none is.
    	    if (userAuthClass != null && userAuthClass.trim().length() > 0) {
    	    	Class<?> clazz = Class.forName(userAuthClass);
    	    	return (AbstractUserAuth) clazz.getConstructor().newInstance();
    	    }
		} catch (Exception e) {
			// The failure is printed and no authenticator is returned, so login fails.
			e.printStackTrace();
			return null;
		}
    	return new DummyUserAuth();
    }

    //DatasetManagePanel
    private void showDatasetPanel() {
    	// Each show method removes every other panel before adding its own to CENTER, so only one
    	// panel remains a child of the content pane. BorderLayout lays out only the latest CENTER
    	// component, and an earlier one would otherwise stay attached.
    	Container contentPane = getContentPane();
        
        // Remove other panels
    	if (managePanel != null) {
    		contentPane.remove(managePanel);
    	}
        if (registerPanel != null) {
    		contentPane.remove(registerPanel);
    	}
        if (loginPanel != null) {
        	contentPane.remove(loginPanel);
	    }
        // Show datasets Panel
        datasetPanel.refreshTableData();
        // The dataset list is reloaded just before it is attached, on every visit.
        contentPane.add(datasetPanel, BorderLayout.CENTER);
        contentPane.repaint();
        setVisible(true);
    }
    
    //JobsRegisterPanel
    private void showRegisterPanel() {
    	Container contentPane = getContentPane();
        
        // Remove other panels
    	if (managePanel != null) {
    		contentPane.remove(managePanel);
    	}
        if (datasetPanel != null) {
    		contentPane.remove(datasetPanel);
    	}
        if (loginPanel != null) {
        	contentPane.remove(loginPanel);
	    }

        // Show register Panel
        registerPanel.updateForm();
        contentPane.add(registerPanel, BorderLayout.CENTER);
        contentPane.repaint();
        setVisible(true);
    }
    
	//JobsManagePanel
    private void showManagePanel(){
    	Container contentPane = getContentPane();
        
        // Remove other panels
        if (registerPanel != null) {
    		contentPane.remove(registerPanel);
    	}
        if (datasetPanel != null) {
    		contentPane.remove(datasetPanel);
    	}
        if (loginPanel != null) {
        	contentPane.remove(loginPanel);
	    }
        // Show manage Panel
        managePanel.refreshTableData();
        contentPane.add(managePanel, BorderLayout.CENTER);
        contentPane.repaint();
        setVisible(true);
    }
    
    //Actions at JobsRegisterPanel
    
	private ActionListener getRegisterActionListener(final Component comp) {
        return new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // Called before getJobFormModel, so the model is read only after the panel
                // finishes its parameter editing.
                registerPanel.completeParamEditing();
                JobFormModel jobModel = registerPanel.getJobFormModel();
                // A null model does nothing: no dialog and no navigation.
                if (jobModel != null) {
					Collection<String> errors = jobModel.validateModel();
	                if (errors != null && !errors.isEmpty()) {
						// validation errors
	                    StringBuilder sb = new StringBuilder();
	                    // Messages are joined with no separator; for example, errors "A" and "B"
	                    // appear as "AB".
	                    for (String error : errors) {
	                        sb.append(error);
	                    }
	                    JOptionPane.showMessageDialog(comp, 
	                            DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.msgbox.content.job.register.fail", // $NON-NLS-2$
                                    sb.toString()),
	                            DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.msgbox.title.error"), // $NON-NLS-2$
	                            JOptionPane.ERROR_MESSAGE);
	                    return;
	                }
					try {
		                // The job is registered under the current user's name. On success the jobs
		                // list is reloaded and shown; on a DataxException the form stays open and
		                // the message appears in the error box.
		                DataxJobDAO.getInstance().registerJob(jobModel.getJobName(),
		                		DataxUIContext.getCurrentUser().getName(), jobModel.getScenarioId(), jobModel.getParameters());
		                managePanel.refreshTableData();
		                showManagePanel();
					} catch (DataxException e) {
						e.printStackTrace();
						JOptionPane.showMessageDialog(comp, 
			                    DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.msgbox.content.job.register.fail", // $NON-NLS-2$
                                        e.getMessage()),
			                    DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.msgbox.title.error"), // $NON-NLS-2$
			                    JOptionPane.ERROR_MESSAGE);
					}
                }
            }
        };
    }
    
    //CommonActions
    
	private ActionListener getExitActionListener(final Component comp) {
        return new ActionListener() {
            public void actionPerformed(ActionEvent event) {
            	onExit(comp);
            }
        };
    }

	/**
	 * The DAO is disconnected only for an independent frame, and a failure there is printed but
	 * does not stop the exit.
	 */
	private void onExit(Component comp) {
		try {
			if (independent) {
				DataxJobDAO.getInstance().disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// An independent frame is disposed and the JVM ends with status 0. An embedded frame is
		// only hidden, keeping the shared instance and its panels for the next
		// getIntegratableInstance call.
		if (independent) {
			dispose();
			System.exit(0);
		} else {
			setVisible(false);
		}
	}
}
