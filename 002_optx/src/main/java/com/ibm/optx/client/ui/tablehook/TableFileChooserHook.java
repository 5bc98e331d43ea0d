/*
 * Edits one configured file-path column through a text field, with a folder button that opens a
 * file chooser filtered by FileUtil.csvFileFilter. init resolves the table id, column index and
 * single-row flag. updateEditorComponent uses them to pick its cells, installs an editor that
 * returns the trimmed field text, wires key, document and mouse listeners onto the shared field,
 * loads the cell value, and returns a new panel. While the text does not name an existing file,
 * the field has a red border. Enter commits only when the text is blank or names an existing path,
 * and Escape cancels the edit.
 */
package com.ibm.optx.client.ui.tablehook;

import com.ibm.optx.shared.utils.FileUtil;

import ilog.odm.datasvc.IloSchema;
import ilog.odm.studio.views.hook.IloTableCellData;
import ilog.odm.studio.views.hook.IloTableEditor;
import ilog.odm.studio.views.hook.IloTableEditorHolder;
import ilog.odm.studio.views.hook.IloTableViewHook;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.EventObject;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * FileChooser Hook for DB Designer table cell editor, guides user to select a
 * valid file.
 * 
 */
public class TableFileChooserHook extends IloTableViewHook {

	private Logger log = Logger.getLogger(this.getClass().getName());

	/** Table ID property */
	private static final String TABLE_ID = "tableId";
	/** Column ID property */
	private static final String COLUMN_ID = "columnId";

	/** Table ID associated to this hook */
	private String tableId;
	/** Column ID associated to this hook */
	private String columnId;
	/** Column index of the associated column */
	private int columnIndex;

	/** Flag indicates if the current table is a single row schema */
	private boolean _isSingleRow;
	
	/**
	 * This field is shared by every editing session. Each call resets its text, font and
	 * alignment, but wraps it in a new button and panel.
	 */
	private final JTextField filePathTextField = new JTextField();

	/** Key listener currently installed on the shared text field */
	private KeyListener filePathKeyListener;


	@Override
	public Component updateEditorComponent(Component comp, final IloTableCellData cellData, boolean isSelected, IloTableEditorHolder holder) {
		if (cellData.getDataLocation() == null || !cellData.getDataLocation().getTable().equals(tableId) || cellData.getDataLocation().getColIndex() != columnIndex || (cellData.isIndexCell() && _isSingleRow)) {
			return comp;
		}

		filePathTextField.setFont(getTableInteractor().getFont());
		filePathTextField.setHorizontalAlignment(SwingConstants.RIGHT);
		// stopCellEditing always returns true, so the table itself never rejects a value; the only
		// path check is the one in the Enter key handler.
		holder.setEditor(new IloTableEditor() {

				public Object getCellEditorValue() {
					// Blank or whitespace-only text is stored as null rather than as an empty
					// string.
					if (filePathTextField.getText().trim().equals("")) {
						return null;
					} //END OF if (filePathTextField.getText().trim...
					return filePathTextField.getText().trim();
				}

				public boolean stopCellEditing() {
					return true;
				}

				public void cancelCellEditing() {
				}

				public boolean shouldSelectCell(EventObject arg0) {
					return true;
				}
			});

		// The document and mouse listeners are added on every call to this method and never removed,
		// so each edit adds one more of each to the shared field; the key listener replaces the previous one.
		if (filePathKeyListener != null) {
			// Removing the previous key listener keeps one Enter press from committing once for
			// each earlier edit.
			filePathTextField.removeKeyListener(filePathKeyListener);
		}
		filePathKeyListener = new KeyListener() {

			public void keyTyped(KeyEvent arg0) {
			}

			public void keyReleased(KeyEvent arg0) {
			}

			public void keyPressed(KeyEvent arg0) {
				if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
					try {
						// When the text is non-blank and names no existing file, Enter does
						// nothing and editing continues.
						if (filePathTextField.getText().trim().equals("") || isValidFilePath(filePathTextField.getText())) {
							getTableInteractor().stopCellEditing();
						}
					}
					catch (Exception e) {
						log.log(Level.SEVERE, this.toString(), e);
					}
				}
				else if (arg0.getKeyCode() == KeyEvent.VK_ESCAPE) {
					try {
						// Exceptions thrown by the table interactor are logged and not rethrown,
						// so a failed commit or cancel leaves the editor open.
						getTableInteractor().cancelCellEditing();
					}
					catch (Exception e) {
						log.log(Level.SEVERE, this.toString(), e);
					}
				}
			}
		};
		filePathTextField.addKeyListener(filePathKeyListener);

		filePathTextField.getDocument().addDocumentListener(new DocumentListener() {
				Border redBorder = BorderFactory.createLineBorder(Color.RED);

				public void changedUpdate(DocumentEvent arg0) {
					updateBorder();
				}

				public void insertUpdate(DocumentEvent arg0) {
					updateBorder();
				}

				public void removeUpdate(DocumentEvent arg0) {
					updateBorder();
				}

				private void updateBorder() {
					// An existing file or directory clears the border. Any other text, including
					// empty text, gets the red line border.
					if (isValidFilePath(filePathTextField.getText())) {
						filePathTextField.setBorder(null);
					}
					else {
						filePathTextField.setBorder(redBorder);
					}
				}
			});

		filePathTextField.addMouseListener(new MouseListener() {
				public void mouseReleased(MouseEvent event) {
				}

				public void mouseClicked(MouseEvent event) {
				}

				public void mouseEntered(MouseEvent event) {
				}

				public void mouseExited(MouseEvent event) {
				}

				public void mousePressed(MouseEvent event) {
					// A double or triple press selects all the text; a single press collapses the
					// selection to the start.
					if (event.getClickCount() >= 2) {
						filePathTextField.selectAll();
					}
					else
						filePathTextField.select(0, 0);
				}
			});

		if (cellData.getCellValue() != null) {
			String filePath = "";
			// A non-String cell value shows as an empty field.
			if (cellData.getCellValue() instanceof String) {
				filePath = (String) cellData.getCellValue();
			}

			filePathTextField.setText(filePath);
		}
		else {
			filePathTextField.setText("");
		}
		
		// The icon is looked up as a resource relative to this class's package.
		JButton button = new JButton(new ImageIcon(getClass().getResource("folder.gif")));
		button.setBorder(null);
		button.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent arg0) {
					JFileChooser fileChooser = new JFileChooser();
					fileChooser.setFileFilter(FileUtil.csvFileFilter);

					String currentPath = filePathTextField.getText();
					// When the field already names an existing file, the chooser opens in that
					// file's parent directory with the file preselected; otherwise it opens in its
					// default directory.
					if(isValidFilePath(currentPath)) {
						File currentFile = new File(currentPath);
						String newDir = currentFile.getAbsoluteFile().getParent();
						fileChooser.setCurrentDirectory(new File(newDir));
						fileChooser.setSelectedFile(currentFile);
					}

					// Cancelling leaves the text as it was. Setting a chosen path fires the
					// document listener, so the border updates.
					int returnValue = fileChooser.showOpenDialog(null);
					File selectedFile = null;
					if (returnValue == JFileChooser.APPROVE_OPTION) {
						selectedFile = fileChooser.getSelectedFile();
						filePathTextField.setText(selectedFile.getAbsolutePath());
					}
				}
			});
		
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(filePathTextField, BorderLayout.CENTER);
		// The button sits on the left and the field takes the remaining width.
		panel.add(button, BorderLayout.WEST);

		return panel;
	}

	// validate
	boolean isValidFilePath(String path) {
		// The result is true for any existing file or directory. A null path makes the File
		// constructor throw, and that exception is caught, so null yields false.
		try {
			return new File(path).exists();
		} catch (Exception e) {
			return false;
		}

	}


	@Override
	public void init() {
		tableId = this.getPropertiesAccessor().getProperty(TABLE_ID);
		columnId = this.getPropertiesAccessor().getProperty(COLUMN_ID);

		IloSchema schema = this.getODMApplication().getSchemaCatalog().getTableSchema(tableId);
		_isSingleRow = this.getODMApplication().getSchemaCatalog().getTableSchema(tableId).isSingleRow();

		columnIndex = schema.getColumnIndex(columnId);
	}
}
