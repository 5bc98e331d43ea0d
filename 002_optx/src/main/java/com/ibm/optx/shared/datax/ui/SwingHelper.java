/*
 * Builds the Swing pieces of the data-exchange UI: icon-only buttons and menu items loaded from
 * the classpath, the main menu bar, and the dataset, job and parameter tables with their models,
 * renderers and date editor. The table models share one selection rule through
 * SelectableTableModel: column 0 holds a Boolean checkbox that is editable and shown only when the
 * model was built with canSelect. The job model further limits that checkbox to rows whose status
 * is NEW. Each table picks a cell's renderer by asking its model whether the cell is editable.
 * Labels and combo boxes come from the component service of the application held by
 * DataxUIContext, so that context must be set up before those factories run.
 */
package com.ibm.optx.shared.datax.ui;

import com.ibm.optx.shared.datax.config.xsdgen.DataType;
import com.ibm.optx.shared.datax.config.xsdgen.JobParam;
import com.ibm.optx.shared.datax.ui.model.DatasetModel;
import com.ibm.optx.shared.datax.ui.model.JobModel;
import com.ibm.optx.shared.datax.util.DataxMessage;

import ilog.ui.IloComponentService;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JSpinner.DateEditor;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Swing Helper provides generic components for Swing components
 *
 */
@SuppressWarnings("rawtypes")
class SwingHelper {

	/**
	 * The constructor
	 */
	public SwingHelper() {
	}

	/**
	 * get the implementation of component Factory
	 */
	@SuppressWarnings("deprecation")
	private IloComponentService getComponentService() {
		// Looked up afresh on each call; the cast assumes the application registers its component
		// service under IloComponentService.class.
		IloComponentService componentService = (IloComponentService) DataxUIContext.getApp().getService(IloComponentService.class);
		return componentService;
	}

	/**
	 * Create command for menu
	 */
	public JMenuItem createImageMenuItem(String name, String img) {
		Icon image = new ImageIcon(getImageResource(img));
		// The menu item takes its text and icon from the action's properties, as Swing does for
		// any Action-backed item.
		JMenuItem refreshItem = new JMenuItem(new DataxAction(name, name, image, image));
		return refreshItem;
	}

	/**
	 * Create command for button
	 */
	public JButton createImageButton(String name, String img) {
		Icon image = new ImageIcon(getImageResource(img));
		JButton button = new JButton(new DataxAction(name, name, image, image));
		// Clearing the text after the action has supplied it leaves an icon-only button.
		button.setText("");
		return button;
	}

	/**
	 * get image resource
	 */
	private URL getImageResource(String img) {
		// Resolved against the classpath root through the class loader; a missing resource yields
		// null here rather than an exception.
		return SwingHelper.class.getClassLoader().getResource(img);
	}

	/**
	 * Generate a jmenu bar to control the data and job
	 */
	public JMenuBar createJMenuBar(ActionListener requestJobListener,
			ActionListener jobsListener, ActionListener datasetListener, ActionListener exitListener) {
		JMenu menu = new JMenu(new DataxAction("com.ibm.optx.shared.datax.ui.action.main"));
		
		// The request-job entry is added only for users allowed to request jobs; the other three
		// entries are always added, in the order manage jobs, manage datasets, exit.
		if (DataxUIContext.getCurrentUser().canRequestJob()) {
			JMenuItem requestJobItem = new JMenuItem(new DataxAction("com.ibm.optx.shared.datax.ui.action.requestJob"));
			requestJobItem.addActionListener(requestJobListener);
			menu.add(requestJobItem);
		}		

		JMenuItem manageJobItem = new JMenuItem(new DataxAction("com.ibm.optx.shared.datax.ui.action.manageJobs"));
		manageJobItem.addActionListener(jobsListener);
		menu.add(manageJobItem);

		JMenuItem datasetItem = new JMenuItem(new DataxAction("com.ibm.optx.shared.datax.ui.action.manageDatasets"));
		datasetItem.addActionListener(datasetListener);
		menu.add(datasetItem);

		JMenuItem exitItem = new JMenuItem(new DataxAction("com.ibm.optx.shared.datax.ui.action.exit"));
		exitItem.addActionListener(exitListener);
		menu.add(exitItem);
		
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(menu);

		return menuBar;
	}

	/**
	 * factory for creating components
	 */
	public JScrollPane createJScrollPane() {
		JScrollPane scrollPane = new JScrollPane();
		return scrollPane;
	}

	/**
	 * factory for creating components
	 */
	public JTextField createJTextField() {
		JTextField textField = new JTextField();
		return textField;
	}

	/**
	 * factory for creating components
	 */
	public JPasswordField createJPasswordField() {
		JPasswordField pswField = new JPasswordField();
		return pswField;
	}
	
	/**
	 * factory for creating components
	 */
	public JTextArea createJTextArea() {
		JTextArea fileTextArea = new JTextArea();
		// setSize gives only an initial size; the layout manager of the containing panel can
		// override it.
		fileTextArea.setSize(500, 200);
		return fileTextArea;
	}

	/**
	 * factory for creating components
	 */
	public JPanel createJPanel() {
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED, null, null));
		panel.setSize(500, 200);
		return panel;
	}

	/**
	 * factory for creating components
	 */
	public JLabel createJLabel(String label) {
		// Labels are created by the component service, not with new JLabel, like the combo box
		// below.
		return getComponentService().createLabel(label);
	}

	/**
	 * factory for creating components
	 */
	public JComboBox createJComboBox() {
		JComboBox combo = getComponentService().createComboBox();
		combo.setSize(500, 20);
		return combo;
	}

	/**
	 * factory for creating table, specific for customized dataset table
	 */
	public JTable createDatasetTable(final DataxJobDAO jobDAO, final boolean enableSelection) {

		// The blank first header sits over the checkbox column that SelectableTableModel controls;
		// this column order must match the value order in DatasetTableModel.addRow.
		String[] columnNames = {
			"", // selection checkbox
			DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.table.datasets.header.name"),  
			DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.table.datasets.header.cancelled"),  
			DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.table.datasets.header.indb"),
			DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.table.datasets.header.updateTime")
			};

		final DatasetTableModel tableModel = new DatasetTableModel(enableSelection);

		for (String columnName : columnNames) {
			tableModel.addColumn(columnName);
		}

		JTable datasetListTable = new JTable(tableModel) {
			private static final long serialVersionUID = 1L;

			// Read-only cells, including column 0 when selection is off, get a plain text
			// renderer, so a hidden checkbox shows as an empty cell; editable cells use the
			// class-based renderer, which draws a checkbox for Boolean.class.
			@Override
			public TableCellRenderer getCellRenderer(int row, int column) {
				// not-editable column is not interactive
				if (!tableModel.isCellEditable(row, column)) {
					return new DefaultTableCellRenderer();
				}
				return super.getCellRenderer(row, column);
			}
		};

		setCommonTableAttribute(datasetListTable);
		
		datasetListTable.getColumnModel().getColumn(0).setPreferredWidth(10);
		datasetListTable.getColumnModel().getColumn(1).setPreferredWidth(260);
		datasetListTable.getColumnModel().getColumn(2).setPreferredWidth(70);
		datasetListTable.getColumnModel().getColumn(3).setPreferredWidth(70);
		datasetListTable.getColumnModel().getColumn(4).setPreferredWidth(120);

		return datasetListTable;

	}
	
	/**
	 * factory for creating table, specific for customized job table
	 */
	public JTable createJobsTable(final DataxJobDAO jobDAO, final boolean enableSelection) {

		// The nine headers line up with the nine values stored by JobTableModel.addRow; the
		// accessors read fixed indices from that order (1 id, 3 scenario, 4 status, 7 owner, 8
		// comment).
		String[] columnNames = {
				"", // checkbox for cancel
				DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.table.jobs.header.id"),
				DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.table.jobs.header.type"),
				DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.table.jobs.header.scenario"),
				DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.table.jobs.header.status"),
				DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.table.jobs.header.startTime"),
				DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.table.jobs.header.updateTime"),
				DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.table.jobs.header.requester"),
				DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.table.jobs.header.comment")};

		final JobTableModel tableModel = new JobTableModel(enableSelection);

		for (String columnName : columnNames) {
			tableModel.addColumn(columnName);
		}

		JTable jobListTable = new JTable(tableModel) {

			private static final long serialVersionUID = 1L;

			// Read-only column 0 gets a plain renderer so the hidden checkbox shows empty; every
			// other read-only cell gets a fresh StatusRenderer, which colours only column 4; an
			// editable checkbox keeps the Boolean renderer.
			@Override
			public TableCellRenderer getCellRenderer(int row, int column) {
				// not-editable column is not interactive
				if (!tableModel.isCellEditable(row, column)) {
					if (column == 0) {
						return new DefaultTableCellRenderer();
					}
					return new StatusRenderer();
				}
				return super.getCellRenderer(row, column);
			}

			@Override
			public String getToolTipText(MouseEvent event) {
				StringBuilder toolTip = new StringBuilder();
				int row = rowAtPoint(event.getPoint());
				
				JobTableModel model = (JobTableModel)getModel();
				
				Integer jobId = model.getJobId(row); 
				toolTip.append("<html>");
				if (jobId != null) {
					toolTip.append("<b>"+DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.table.jobs.header.id")+":</b> " + jobId + "<br>");
					
					if (jobDAO != null) {
						// The job is fetched through the DAO on every tooltip request rather than
						// read from the table row.
						JobModel job = jobDAO.getJob(jobId);
						List<JobParam> jobParams = job.getParameterDefs();
						if (jobParams != null) {
							for (JobParam jobParam : jobParams) {
								Object value = job.getParameterValue(jobParam.getName());
								toolTip.append("<b>"+ jobParam.getName() + ":</b>"+ (value !=null? value:""));
								toolTip.append("<br>");
							}
						}
					}
				}
				
				
				String jobOwner = model.getJobOwner(row);
				if (jobOwner != null) {
					toolTip.append("<b>"+DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.table.jobs.header.requester")+":</b> " +  jobOwner + "<br>");
				}
				String scenario = model.getScenario(row);
				if (scenario != null) {
					toolTip.append("<b>"+DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.table.jobs.header.scenario")+":</b> " + scenario + "<br>");
				}
				
				String comment = model.getComment(row);
				if (comment != null) {
					toolTip.append("<b>"+DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.table.jobs.header.comment")+":</b> <br>" + formatComment(comment) + "<br>");
				}
				
				
				toolTip.append("</html>");
				return toolTip.toString();
			}
			
			// Comments under 50 characters come back unchanged; longer ones are rebuilt word by
			// word with an html break once the running length passes 50. Example: nine-letter
			// words count 10 each with their trailing space, so after five words the total is 50
			// (no break) and after the sixth it is 60, so a break follows the sixth word and the
			// count restarts at 0. A trailing space, and sometimes a trailing break, remain.
			private String formatComment(String comment) {
				int unitLength = 50;
				if ((comment == null) || (comment.length() < unitLength)) { return comment; }
				// Splitting on single whitespace characters means consecutive whitespace yields
				// empty words, each still adding a space and one to the count.
				String[] words = comment.split("\\s");
				StringBuilder msg = new StringBuilder();
				
				if (words != null) {
					int roughLen = 0;
					for (String word : words) {
						msg.append(word);
						msg.append(' ');		
						roughLen += word.length() + 1;
						if (roughLen > unitLength) {
							msg.append("<br>");
							roughLen = 0;
						}
					}
				}
				
				return msg.toString();
			}
		};

		setCommonTableAttribute(jobListTable);
	
		jobListTable.getColumnModel().getColumn(0).setPreferredWidth(20);
		jobListTable.getColumnModel().getColumn(1).setPreferredWidth(30);

		return jobListTable;
	}

	/**
	 * set attribute for table
	 */
	private void setCommonTableAttribute(JTable table) {
		// Turns off dragging, focus and row selection, so the only interaction left is ticking the
		// checkbox column.
		table.setDragEnabled(false);
		table.setFocusable(false);
		table.setRowSelectionAllowed(false);
		if (table.getTableHeader() != null) {
			// The renderer overrides and StatusRenderer treat the view column index as the model
			// index (0 for the checkbox, 4 for status), so a fixed column order keeps those checks
			// on the intended columns.
			table.getTableHeader().setReorderingAllowed(false);
		}
	}
	
	
	/**
	 * customized cell renderer for status
	 */
	public class StatusRenderer extends DefaultTableCellRenderer {
		private static final long serialVersionUID = 1L;

		@Override
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	
			// Column 4 holds the status stored by JobTableModel.addRow; FAILED turns red and NEW
			// green, and other values keep the foreground the superclass just set.
			if (column == 4) {
				if (DisplayStatus.FAILED.equals(value)) {
					c.setForeground(Color.RED);
				}
		
				if (DisplayStatus.NEW.equals(value)) {
					c.setForeground(Color.GREEN);
				}
			}
			
			return c;
		}
	}

	/**
	 * A table model is extended from DefaultTableModel, which enables customized rendering and editable of table cell. By setting canSelect field,
	 * column 0 can be edited to change the checkbox status.
	 */
	public abstract class SelectableTableModel extends DefaultTableModel {

		/**
		 * Fixed at construction; when false, column 0 is never editable and its Boolean values
		 * read back as null.
		 */
		protected boolean canSelect = true;

		private static final long serialVersionUID = 1L;

		public SelectableTableModel(boolean canSelect) {
			this.canSelect = canSelect;
		}
		
		@Override
		public boolean isCellEditable(int row, int column) {
			if (column == 0) {
				return canSelect;
			} else {
				return false;
			}
		}
		
		@Override
		public Object getValueAt(int row, int column) {
			Object value = super.getValueAt(row, column);
			// Only Boolean values in column 0 are masked, and a non-editable checkbox reads as
			// null so the renderer shows an empty cell. isCellEditable dispatches to the subclass
			// override, so in JobTableModel a row that cannot be cancelled also hides its
			// checkbox.
			if ((column == 0) && (value instanceof Boolean)) {
				// not editable, display empty value
				if (isCellEditable(row, column)) {
					return value;
				} else {
					return null;
				}
			} else {
				return value;
			}
		}

		/**
		 * Null from the masked read counts as unselected, so a row whose checkbox is not editable
		 * is never reported as selected, even if its stored value is TRUE.
		 */
		public boolean isRowSelected(int row) {
			Object value = getValueAt(row, 0);
			return (value != null) && ((Boolean) value);
		}
	}

	/**
	 * dataset table model
	 */
	public class DatasetTableModel extends SelectableTableModel {

		private static final long serialVersionUID = 1L;

		public DatasetTableModel(boolean canSelect) {
			super(canSelect);
		}

		public void addRow(DatasetModel model) {
			// Each new row starts unchecked; the cancelled and in-database flags are stored as
			// localized yes/no text, not as Booleans.
			addRow(new Object[] {
				Boolean.FALSE,
				model.getName(),
				model.isCancelled() ? DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.table.value.yes") : 
					DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.table.value.no"),
				model.isInDb() ? DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.table.value.yes") : 
					DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.table.value.no"),
				model.getLastUpdate()
			});
		}

		public String getDatasetName(int row) {
			return (String) getValueAt(row, 1);
		}
		
		/**
		 * Column classes by model index; the Boolean entry makes JTable use its checkbox renderer
		 * and editor for column 0, and any index past the array falls back to Object.
		 */
		Class[] types = new Class[] {
			Boolean.class, String.class, String.class, String.class, String.class
			};

		
		public Class getColumnClass(int columnIndex) {
				return columnIndex < types.length ?
						types[columnIndex] : Object.class;
		}

	}
	

	/**
	 * job table model
	 */
	public class JobTableModel extends SelectableTableModel {

		private static final long serialVersionUID = 1L;

		public JobTableModel(boolean canSelect) {
			super(canSelect);
		}
		
		public Integer getJobId(int row) {
			return (Integer) getValueAt(row, 1);
		}
		
		private String getScenario(int row) {
			return (String) getValueAt(row, 3);
		}
		
		
		private String getComment(int row) {
			return (String) getValueAt(row, 8);
		}
		
		/**
		 * One formatter per model instance, used by addRow for the start and status times; a null
		 * time is stored as an empty string.
		 */
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		public void addRow(JobModel model) {
			// The value order here fixes the column indices the private accessors read.
			addRow(new Object[] {
					Boolean.FALSE,  // cancel
					model.getId(),
					model.getName(),
					model.getScenarioFullPath(),
					model.getPrimaryStatus(),
					(model.getStartTime() == null) ? "" : fmt.format(model.getStartTime()),
					(model.getStatusTime() == null) ? "" : fmt.format(model.getStatusTime()),
					model.getOwner(),
					model.getComment()});
		}
		
		@Override
		public boolean isCellEditable(int row, int column) {
			// A checkbox is editable only when selection is enabled for the model and the row's
			// job can still be cancelled.
			if (!super.isCellEditable(row, column)) { return false; }
			
			return canCancel(row);				
		}
		
		/**
		 * A row is cancellable only when no cancel request is recorded for it and its primary
		 * status equals DisplayStatus.NEW.
		 */
		private boolean canCancel(int row) {
			if (isJobCancelRequested(row)) { return false; }
			DisplayStatus status = getJobPrimaryStatus(row);
			return DisplayStatus.NEW.equals(status);
		}
		
		/**
		 * Adds a user check on top of the row check: a null user gets false, a user with
		 * cancel-all rights needs only the row check, and any other user must own the job, names
		 * compared ignoring case; a null owner never matches.
		 */
		public boolean canCancel(int row, DataxUIUser user) {
			if (user == null) { return false; }
			
			if (user.canCancelAllJob()) { 
				return canCancel(row);				
			}
			
			if (user.getName().equalsIgnoreCase(getJobOwner(row))) {
				return canCancel(row);
			}
						
			return false;					
	 	}

		private String getJobOwner(int row) {
			return (String) getValueAt(row, 7);
		}
		
		private boolean isJobCancelRequested(int row) {
			// Reads column 5 through its string form; only text equal to "true", ignoring case,
			// gives true, and a null cell becomes the text "null" and so false.
			Boolean flag = Boolean.valueOf(String.valueOf(getValueAt(row, 5)));
			if (flag == null) { return false; }
			return flag;
		}
		
		private DisplayStatus getJobPrimaryStatus(int row) {
			return (DisplayStatus) getValueAt(row, 4);
		}

		/**
		 * Eight classes for nine columns, so column 8 (comment) resolves to Object through the
		 * bounds check below.
		 */
		Class[] types = new Class[] {
				Boolean.class, Integer.class, String.class, String.class, String.class, String.class, String.class, String.class
				};

			
		public Class getColumnClass(int columnIndex) {
			return columnIndex < types.length ? types[columnIndex] : Object.class;
		}
		
	}
	
	/**
	 * parameter table model
	 */
	public class ParamTableModel extends DefaultTableModel {
		
		private static final long serialVersionUID = 1L;

		@Override
		
		public boolean isCellEditable(int row, int column) {
			if (column == 0) {
				return false;
			}
			
			return true;
		}
		
		
		public void addRow(JobParam param) {
			
			// A parameter named SCENARIO, in any letter case, gets no row.
			if ("SCENARIO".equalsIgnoreCase(param.getName())) {
				return;
			}
			
			// Date parameters start at the current time, and that Date value is what makes
			// createParamTable choose the spinner editor; other parameters start at their default.
			if (DataType.DATE.equals(param.getType()))  {
				addRow(new Object[]{param.getName(), new Date()});
			} else {
				addRow(new Object[]{param.getName(), param.getDefault()});
			}
			
		}
		
	};
	
	/***
	 * date editor
	 */
	public class ParamCellEditor extends AbstractCellEditor implements TableCellEditor{
		
		private static final long serialVersionUID = 1L;

		/**
		 * Created lazily by the first getTableCellEditorComponent call; getCellEditorValue needs
		 * that call to have run first.
		 */
		SpinnerDateModel dateModel;
		JSpinner spinner;
		
		private void initComponent(final JTable table, Object value, boolean isSelected, final int row, final int column) {
			// The cell value must be a Date; no lower or upper bound is set, and the spinner
			// arrows step by hour of day.
			dateModel = new SpinnerDateModel((Date)value, null, null, Calendar.HOUR_OF_DAY);
			spinner = new JSpinner(dateModel);
			DateEditor editor = new JSpinner.DateEditor(spinner, "yyyy/MM/dd HH:mm");
			spinner.setEditor(editor);
			ChangeListener fireEditing = new ChangeListener() {
				
				@Override
				public void stateChanged(ChangeEvent e) {
					JSpinner js = (JSpinner)e.getSource();	
					// Each spinner change is written straight into the table at the row and column
					// captured when the editor was first shown.
					table.setValueAt(js.getValue(), row, column);
				}
				
			};
			
			spinner.addChangeListener(fireEditing);
		}
		
		/**
		 * return the current value of this cell editor
		 */
		@Override
		public Object getCellEditorValue() {
			return dateModel.getDate();
		}
		
		/**
		 * return the component of this cell as editor
		 */
		@Override
		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
			// The spinner is built once per editor instance, keeping its first row, column and
			// value; createParamTable builds a new editor on each getCellEditor lookup, so each
			// lookup gets fresh state.
			if (spinner == null) {
				initComponent(table, value, isSelected, row, column);
			}
			return spinner;
		}
		
	}
	
	public JTable createParamTable() {
		final ParamTableModel model = new ParamTableModel();
		model.addColumn(DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.table.param.header.name"));
		model.addColumn(DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.table.param.header.value"));
				
		JTable table = new JTable(model){
			
			private static final long serialVersionUID = 1L;

			@Override
			public TableCellEditor getCellEditor(int row, int column) {
					// The view column is converted to a model column before the type check; a Date
					// value selects the spinner editor, anything else the default editor for that
					// column.
					int modelColumn = this.convertColumnIndexToModel(column);
					if (getModel().getValueAt(row, modelColumn) instanceof Date) {
						return new ParamCellEditor();
					} else {
						return super.getCellEditor(row, column);
					}
			}
			
		};

	    return table;
	}
	
	public void clearTable(JTable table) {
		TableModel tmodel = table.getModel();
		if (tmodel instanceof DefaultTableModel) {
			DefaultTableModel model = (DefaultTableModel) tmodel;
			// Rows are removed from the last index down so each index stays valid; an empty model
			// gives -1 and the loop never runs, and a model that is not a DefaultTableModel is
			// left as it is.
			int rowcount = model.getRowCount() - 1;
			for (int i = rowcount; i >= 0; i--) {
				model.removeRow(i);
			}
		}
	}

}
