/*
 * Shows a list of domain objects, each identified by a string key, and keeps it in step with the
 * shared GlobalScope. Objects enter through clipboard paste, drag-and-drop or the popup menu.
 * Subclasses turn dropped or pasted strings into objects and supply each object's key and display
 * name. When auto-export is on, every add or remove is also sent to GlobalScope, with batch
 * changes wrapped in beginUpdate/endUpdate and a wait cursor. When auto-import is on, the view
 * listens to GlobalScope while its model manager is active. The global scope can also be saved to
 * or loaded from a properties file.
 */
package com.ibm.optx.client.ui.scope;

import com.ibm.optx.client.ui.actions.ActionCommands;
import com.ibm.optx.client.ui.utils.DynamicPropertyProvider;
import com.ibm.optx.client.ui.utils.WaitContext;
import com.ibm.optx.client.ui.view.AbstractAction;
import com.ibm.optx.client.ui.view.ClipboardUtils;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.ui.IloDomScenarioView;
import ilog.odm.dom.ui.IloDomScenarioViewDescription;
import ilog.odm.dom.ui.edit.IloDomEditModelManager;
import ilog.odm.studio.docview.IloFileChooserHelper;
import ilog.odm.studio.views.IloMessageMapper;
import ilog.ui.IloComponentService;
import ilog.views.util.swing.IlvSwingUtil;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.DefaultListModel;
import javax.swing.DropMode;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.TransferHandler;

/**
 * The base class for model list views.
 */
public abstract class AbstractScopeListView<Collector extends IloDomCollector> extends IloDomScenarioView<Collector>
		implements GlobalScopeHandler {

	/**
	 * Message keys are the package name plus ".view.", so the error title key becomes
	 * "com.ibm.optx.client.ui.scope.view.error.title"; DynamicPropertyProvider resolves them
	 * through getString.
	 */
	private final static String STR_PREFIX = AbstractScopeListView.class.getPackage().getName() + ".view.";
	public final static String STR_ACTIVITY_ERROR_TITLE = STR_PREFIX + "error.title";
	public final static String STR_ACTIVITY_NO_TASK_INFO = STR_PREFIX + "no.task.info";
	public final static String STR_ACTIVITY_NO_TASK_TO_ADD_CLIPBOARD = STR_PREFIX + "no.task.to.add.clipboard";
	private final static String STR_POPUP_MENU_HEADER = STR_PREFIX + "popup.menu.header";
	private final static String STR_POPUP_MENU_ADD = STR_PREFIX + "popup.menu.add";
	private final static String STR_POPUP_MENU_REMOVE = STR_PREFIX + "popup.menu.remove";
	private final static String STR_POPUP_MENU_REMOVE_ALL = STR_PREFIX + "popup.menu.remove.all";
	private final static String SCOPE_SUFFIX = "scope";
	private final static String STR_SCOPE_FILE_EXTS = STR_PREFIX + "scope.file.extensions";
	private final static String STR_SCOPE_LOAD = STR_PREFIX + "scope.load";
	private final static String STR_SCOPE_SAVE = STR_PREFIX + "scope.save";
	private static final String BUNDLE_NAME = "messages"; //$NON-NLS-1$

	/**
	 * Both property names are written by saveScopeToFile(File) and read back by
	 * loadScopeFromFile(File), so the two must stay identical.
	 */
	private static final String SCOPE_PROPERTY_OBJECTS = "objects";
	private static final String SCOPE_PROPERTY_FILTER = "filter";

	private final static Logger logger = Logger.getLogger(AbstractScopeListView.class.getName());
	/**
	 * Routine tracing is logged at FINE, while load and save failures use SEVERE.
	 */
	private final static Level logLevel = Level.FINE;

	private WaitContext waitContext = null;
	private JPanel viewPanel;
	private JList listView;
	private DefaultListModel listModel;
	private final boolean listIsDraggable;
	private final boolean listIsDroppable;
	/**
	 * These initializers run after the superclass constructor has received the description, so
	 * getViewDescription() can be read here; both modes are fixed for the life of the view.
	 */
	private final boolean isAutoImport = GlobalScopeUtils.isAutoImport(getViewDescription(), true);
	private final boolean isAutoExport = GlobalScopeUtils.isAutoExport(getViewDescription(), true);

	/**
	 * Both flags are always true here; a subclass changes drag or drop behaviour by overriding
	 * isDraggable or isDroppable.
	 */
	public AbstractScopeListView(IloDomScenarioViewDescription<Collector> description) {
		super(description);
		this.listIsDraggable = true;
		this.listIsDroppable = true;
	}

	public String toString() {
		return getViewDescription().getDisplayName();
	}

	public String[] getResourceFiles() {

		return new String[] { BUNDLE_NAME };
	}

	@Override
	public void registerMappings(final IloMessageMapper mapper) {
		super.registerMappings(mapper);

		// The handler and state methods are named by string, so these names must match the public
		// methods below exactly.
		mapper.registerActionMethod("Copy", "copySelection");
		mapper.registerActionStateMethod("Copy", "copySelectionEnabled");
		mapper.registerActionStateMethod("Paste", "pasteToSelectionEnabled");
		mapper.registerActionMethod("Paste", "pasteToSelection");
		mapper.registerActionMethod("Delete", "deleteSelection");
		mapper.registerActionStateMethod("Delete", "deleteSelectionEnabled");
	}

	/**
	 * Copy is enabled when at least one row is selected; the action's state is set directly on the
	 * action passed in.
	 */
	public boolean copySelectionEnabled(Action action) {
		action.setEnabled(listView.getSelectedValues() != null && listView.getSelectedValues().length > 0);
		return true;
	}

	/**
	 * Joins the selected keys one per line, so selected keys "A" and "B" become "A\nB"; if no
	 * selected entry is an Item, the clipboard is left untouched.
	 */
	public void copySelection() {
		Object[] selection = listView.getSelectedValues();
		String str = null;
		for (Object obj : selection) {
			if (obj instanceof AbstractScopeListView.Item) {
				Item it = (Item) obj;
				str = (str == null ? "" : str + "\n") + it.id;
			}
		}
		if (str != null) {
			ClipboardUtils.setClipboardContents(str);
		}
	}

	public abstract boolean pasteToSelectionEnabled(Action action);

	/**
	 * Paste reuses the popup's Add path, which reads and decodes the clipboard itself.
	 */
	public void pasteToSelection() {
		handleAdd();
	}

	public boolean deleteSelectionEnabled(Action action) {
		action.setEnabled(listView.getSelectedValue() != null);
		return true;
	}

	/**
	 * Any non-Item entry becomes a null slot, which handleRemove skips.
	 */
	public void deleteSelection() {
		Object[] selection = listView.getSelectedValues();
		Item[] items = null;
		if (selection != null) {
			items = new AbstractScopeListView.Item[selection.length];
			for (int i = 0; i < selection.length; i++) {
				items[i] = (selection[i] instanceof AbstractScopeListView.Item ? (Item) selection[i] : null);
			}
			handleRemove(items);
		}
	}

	public String getString(String key, Object... args) {
		return DynamicPropertyProvider.getProperty(key, args);
	}

	/**
	 * A temporary Item is built so that the lookup goes through Item.equals, which compares keys
	 * rather than objects.
	 */
	protected boolean scopeContains(Object obj) {
		Item item = new Item(obj);
		return getListModel().contains(item);
	}

	/**
	 * Get the view wait context
	 * 
	 * @return Returns the wait context
	 */
	public synchronized WaitContext getWaitContext() {
		// The context is created lazily on first use, and the method is synchronized so that
		// concurrent first calls share one context.
		if (waitContext == null) {
			waitContext = WaitContext.create(getODMApplication());
		}
		return waitContext;
	}

	/**
	 * Each push must be matched by a pop; every caller here pops in a finally block.
	 */
	public void pushWaitCursor() {
		getWaitContext().push();
	}

	public void popWaitCursor() {
		getWaitContext().pop();
	}

	/**
	 * Returns false without touching GlobalScope when an item with the same key is already listed.
	 * Unlike the batch version, this is not wrapped in beginUpdate/endUpdate.
	 */
	protected boolean addObjectToScope(Object obj) {
		pushWaitCursor();
		try {
			Item item = new Item(obj);
			if (getListModel().contains(item))
				return false;
			getListModel().addElement(item);
			if (isAutoExportScope()) {
				// the auto-export mode is ON: also update the global scope
				GlobalScope.add(getObjectKey(obj), this);
			}
			return true;
		} finally {
			popWaitCursor();
		}
	}

	/**
	 * Skips null entries and keys already listed, including repeats inside the array. With an
	 * empty list and {a, null, a, b}, it adds a, skips null, skips the second a, adds b and
	 * returns true. endUpdate runs even if an add throws.
	 */
	protected boolean addObjectsToScope(Object[] objs) {
		boolean ret = false;
		if (objs != null) {
			pushWaitCursor();
			GlobalScope.beginUpdate();
			try {
				for (Object obj : objs) {
					if (obj != null) {
						Item item = new Item(obj);
						if (getListModel().contains(item))
							continue;
						getListModel().addElement(item);
						if (isAutoExportScope()) {
							// the auto-export mode is ON: also update the global scope
							GlobalScope.add(getObjectKey(obj), this);
						}
						ret = true;
					}
				}
			} finally {
				GlobalScope.endUpdate(this);
				popWaitCursor();
			}
		}
		return ret;
	}

	/**
	 * Once the panel exists, every call re-imports the global scope, replacing the list contents
	 * whatever the auto-import setting.
	 */
	public JPanel getPanel() {
		if (viewPanel != null) {
			// make sure the view is up-to-date with the global scope
			importScope(GlobalScope.getScope());
			return viewPanel;
		}
		logger.log(logLevel, "Creating view " + this + ": auto-import=" + isAutoImportScope() + " auto-export="
				+ isAutoExportScope());
		final JPanel panel = new JPanel();
		// viewPanel is assigned only inside the runnable, after the panel has been populated, so
		// later calls treat the view as built only from then on.
		IlvSwingUtil.invokeNowOrLater(new Runnable() {
			public void run() {
				populatePanel(panel);
				viewPanel = panel;
				viewPanel.validate();
				viewPanel.repaint();
			}
		});
		return panel;
	}

	/**
	 * The list fills the centre, and the toolbar goes north only when createToolbar returns one.
	 */
	protected void populatePanel(JPanel panel) {
		panel.setLayout(new BorderLayout());
		panel.add(BorderLayout.CENTER, createListView());
		JComponent toolbar = createToolbar();
		if (toolbar != null) {
			panel.add(BorderLayout.NORTH, toolbar);
		}
	}

	/**
	 * Created lazily so that adds and imports work before the Swing list exists; the JList later
	 * shares this same model.
	 */
	private DefaultListModel getListModel() {
		if (listModel == null) {
			listModel = new DefaultListModel<>();
		}
		return listModel;
	}

	/**
	 * The list is filled from the global scope as it is created, so any earlier entries in the
	 * model are cleared.
	 */
	protected JComponent createListView() {
		listView = new JList<>(getListModel());
		customizeListView(listView);
		// make sure the view is up-to-date with the global scope
		importScope(GlobalScope.getScope());
		return new JScrollPane(listView);
	}

	/**
	 * Works on GlobalScope directly with null as the source, not on the list. A blank or missing
	 * objects property leaves the current scope alone, but a non-empty one replaces it completely.
	 * Any read error is logged and swallowed, and endUpdate and the cursor pop still run.
	 */
	protected void loadScopeFromFile(File f) {

		logger.log(logLevel, "Loading scope from file " + f.getAbsolutePath());
		pushWaitCursor();
		GlobalScope.beginUpdate();
		try {
			Properties scope = new Properties();
			Reader r = null;
			try {
				r = new FileReader(f);
				scope.load(r);
				String obj = scope.getProperty(SCOPE_PROPERTY_OBJECTS);
				if (obj != null && obj.trim().length() > 0) {

					logger.log(logLevel, "Adding objects: " + obj.trim());
					// For "A, B,,C", the split gives "A", " B", "" and "C"; trimming and the blank
					// check then add A, B and C.
					String[] objects = obj.trim().split("[,]");
					// clear all!
					GlobalScope.removeAll(null);
					// add the objects specified in the scope file:
					for (String o : objects) {
						if (o != null && o.trim().length() > 0) {
							logger.log(logLevel, "Adding to scope: " + o.trim());
							GlobalScope.add(o.trim(), null);
						}
					}
				}
				obj = scope.getProperty(SCOPE_PROPERTY_FILTER);
				if (obj != null && obj.trim().length() > 0) {
					GlobalScope.setFilter(obj.trim());
				}
			} catch (Exception ex) {
				logger.log(Level.SEVERE, "Failed to load scope from file: " + ex);
			} finally {
				if (r != null) {
					try {
						r.close();
					} catch (Exception ex2) {
					}
				}
			}

		} finally {
			GlobalScope.endUpdate(null);
			popWaitCursor();
		}
	}

	/**
	 * A cancelled chooser returns null and nothing is loaded. Note that getPanel, used as the
	 * dialog parent, also re-imports the global scope.
	 */
	protected void loadScopeFromFile() {
		logger.log(logLevel, "Loading scope from file...");
		File f = IloFileChooserHelper.selectFileToRead(
				getPanel(),
				getString(STR_SCOPE_FILE_EXTS, SCOPE_SUFFIX),
				SCOPE_SUFFIX,
				getString(STR_SCOPE_LOAD),
				new IloFileChooserHelper.FCConfiguratorPreference(getODMApplication().getSettingsManager(),
						"GlobalScopeFileChooser"));
		if (f != null)
			loadScopeFromFile(f);
	}

	/**
	 * Writes a date comment, then all keys as one property split across lines. For the scope {A,
	 * B, C} this gives "objects = A,\", "B,\" and "C"; Properties.load joins these continuation
	 * lines back into "A,B,C". The filter line follows without a trailing newline. Errors are
	 * logged and can leave a partial file.
	 */
	protected void saveScopeToFile(File f) {
		logger.log(logLevel, "Saving scope to file " + f.getAbsolutePath());
		PrintWriter pw = null;
		try {
			pw = new PrintWriter(f);
			String timestamp = DateFormat.getDateTimeInstance().format(new Date());
			pw.println("# Date: " + timestamp);
			if (GlobalScope.isScopeKeys()) {
				// the global scope has keys: export them
				Collection<String> allObjs = GlobalScope.getScope();
				logger.log(logLevel, "Saving " + allObjs.size() + " scope objects");
				pw.print(SCOPE_PROPERTY_OBJECTS + " = ");
				int sz = allObjs.size(), i = 0;
				for (String obj : allObjs) {
					pw.print(obj);
					i++;
					if (i < sz)
						pw.println(",\\");
					else
						pw.println();
				}
			}
			if (GlobalScope.isScopeFilter()) {
				pw.print(SCOPE_PROPERTY_FILTER + " = " + GlobalScope.getFilter());
			}
		} catch (Exception ex) {
			logger.log(Level.SEVERE, "Failed to save scope to file: " + ex);
		} finally {
			if (pw != null) {
				try {
					pw.close();
				} catch (Exception ex2) {
				}
			}
		}
	}

	/**
	 * Adds ".scope" when the name does not end in "scope", ignoring case, so "my" becomes
	 * "my.scope" while "myscope" is kept as it is.
	 */
	protected void saveScopeToFile() {
		logger.log(logLevel, "Saving scope to file...");
		File f = IloFileChooserHelper.selectFileToWrite(getPanel(), null,
				getString(STR_SCOPE_FILE_EXTS, SCOPE_SUFFIX), SCOPE_SUFFIX,
				getString(STR_SCOPE_SAVE),
				new IloFileChooserHelper.FCConfiguratorPreference(getODMApplication().getSettingsManager(), "GlobalScopeFileChooser"));
		if (f != null) {
			if (!f.getName().toLowerCase().endsWith(SCOPE_SUFFIX))
				f = new File(f.getParentFile(), f.getName() + '.' + SCOPE_SUFFIX);
			saveScopeToFile(f);
		}
	}

	/**
	 * The handler dispatches on action id to the load and save dialogs; an unknown id is only
	 * logged.
	 */
	protected Action[] getToolbarActions() {
		return ScopeViewActions.getToolbarActions(new ActionCommands() {
			@Override
			public boolean enabled(Action action) {
				return false;
			}

			@Override
			public void executeAction(String actionId) {
				if ("loadScopeFromFile".equals(actionId))
					loadScopeFromFile();
				else if ("saveScopeToFile".equals(actionId))
					saveScopeToFile();
				else {
					logger.log(logLevel, "Failed to handle action: " + actionId);
				}
			}
		});
	}

	/**
	 * Create the view toolbar from the toolbar actions.
	 * 
	 * @return The view toolbar component (or <EM>null</EM> if there is no
	 *         action to show).
	 */
	protected JComponent createToolbar() {
		// Returns null when there are no actions or every action is null, so populatePanel then
		// adds no toolbar.
		IloComponentService compService;
		JComponent ret = null;
		boolean atLeastOne = false;
		Action[] actions = getToolbarActions();
		if (actions != null && actions.length > 0) {
			compService = (IloComponentService) getODMApplication().getService(IloComponentService.class);
			ret = compService.createToolBar(false, IloComponentService.IconSize.SIZE_16x16);
			AbstractButton button = null;
			int scopeSize = GlobalScope.scopeSize();
			for (Action action : actions) {
				if (action != null) {
					button = compService.addAction(ret, action, -1);
					atLeastOne = true;
					// now deal with enabling/disabling the action if needed...
					String actionId = AbstractAction.getActionId(action);
					// The Save button starts enabled only when the global scope is non-empty, and
					// a listener keeps it in step as the scope size changes.
					if ("saveScopeToFile".equals(actionId)) {
						button.setEnabled(scopeSize > 0);
						final AbstractButton button2 = button;
						GlobalScope.addListener(new GlobalScopeListener() {
							@Override
							public void scopeChanged(int scopeSize) {
								button2.setEnabled(scopeSize > 0);
							}
						});
					}
				}
			}
		}
		return atLeastOne ? ret : null;
	}

	/**
	 * Determine whether items in the list are draggable or not
	 * 
	 * @return true if the list items can be dragged
	 */
	protected boolean isDraggable() {
		return this.listIsDraggable;
	}

	/**
	 * Determine whether or not the list accepts drop
	 * 
	 * @return true if the list accepts drops
	 */
	protected boolean isDroppable() {
		return this.listIsDroppable;
	}

	/**
	 * Matches by key through Item.equals, the same as scopeContains.
	 */
	protected boolean viewContains(Object element) {
		Item item = new Item(element);
		return getListModel().contains(item);
	}

	/**
	 * Drag support is enabled and drops land on rows; the handler below decodes strings and adds
	 * objects through addObjectsToScope.
	 */
	protected void customizeListView(final JList listView) {
		if (isDraggable()) {
			listView.setDragEnabled(true);
		}
		if (isDroppable()) {
			listView.setDropMode(DropMode.ON);
			listView.setTransferHandler(new TransferHandler("selectedValue") {
				private static final long serialVersionUID = -7796036445278696808L;

				@Override
				public boolean canImport(TransferSupport support) {
					Object[] objects;

					objects = getObjects(support);
					if (objects == null || objects.length < 1) {
						return false;
					}
					for (Object object : objects) {
						if (!viewContains(object)) {
							return true; // Accept the transfer
						}
					}

					return false;
				}

				@Override
				protected Transferable createTransferable(JComponent c) {
					Object[] values = listView.getSelectedValues();
					if (values == null || values.length < 1) {
						return null;
					} else {
						StringBuilder builder = new StringBuilder();
						for (Object obj : values) {
							if (obj instanceof AbstractScopeListView.Item) {
								Item it = (Item) obj;
								if (builder.length() > 0) {
									builder.append('\n');
								}
								// commas should be escaped (standard encoding)
								builder.append(it.id.replace(",", "\\,"));
							}
						}
						return new StringSelection(builder.toString());
					}
				}

				// Only plain-string transfers are decoded; any other flavour is logged and yields
				// null, which makes canImport refuse the drop.
				private Object[] getObjects(final TransferSupport support) {
					final Transferable xferable;

					try {
						xferable = support.getTransferable();
						if (xferable.isDataFlavorSupported(DataFlavor.stringFlavor)) {
							String t = (String) xferable.getTransferData(DataFlavor.stringFlavor);
							// The outer class name is needed because this inner getObjects hides
							// the outer method of the same name.
							return AbstractScopeListView.this.getObjects(ClipboardUtils.decodeDropString(t));
						}
						for (DataFlavor fl : xferable.getTransferDataFlavors()) {
							logger.log(Level.WARNING, "Unsupported transfer flavor: " + fl);
						}
					} catch (final Exception e) {
						logger.log(logLevel, "Error during drop: " + e);
					}
					return null;
				}

				@Override
				public boolean importData(TransferSupport support) {
					if (!canImport(support)) {
						return false;
					}
					addObjectsToScope(getObjects(support));
					return true;
				}
			});
		}

		// Both press and release are checked because platforms differ on which mouse event is the
		// popup trigger. locationToIndex returns the nearest row, so a click below the last row
		// still targets that row; it returns -1 only on an empty list.
		final PopupMenu popupMenu = createPopupMenu(listView);
		if (popupMenu != null) {
			listView.addMouseListener(new MouseAdapter() {
				public void mousePressed(final MouseEvent evt) {
					if (evt.isPopupTrigger()) {
						Item item = null;
						final int index = listView.locationToIndex(evt.getPoint());
						if (index >= 0) {
							item = (Item) listView.getModel().getElementAt(index);
						}
						if (beforeDisplay(listView, item, popupMenu, evt)) {
							popupMenu.show(listView, evt.getX(), evt.getY());
							afterDisplay(listView, item, popupMenu, evt);
						}
					}
				}

				public void mouseReleased(final MouseEvent evt) {
					if (evt.isPopupTrigger()) {
						Item item = null;
						final int index = listView.locationToIndex(evt.getPoint());
						if (index >= 0) {
							item = (Item) listView.getModel().getElementAt(index);
						}
						if (beforeDisplay(listView, item, popupMenu, evt)) {
							popupMenu.show(listView, evt.getX(), evt.getY());
							afterDisplay(listView, item, popupMenu, evt);
						}
					}
				}
			});
		}
	}

	/**
	 * Check if there is something to be added in the clipboard. Returns null if
	 * nothing can be found, or a name if available.
	 * 
	 * @return the name of what can be added, or null
	 */
	protected abstract String canAddFromClipboard();

	/**
	 * Invoked after the popup menu components are prepared and before it is
	 * displayed. May be used to enable/disable menu items.
	 * 
	 * @param view
	 *            The list view.
	 * @param item
	 *            The list item on which the popup menu is invoked. This may be
	 *            <EM>null</EM> - for a invocation over a location not
	 *            containing any item.
	 * @param popup
	 *            The popup menu itself.
	 * @param evt
	 *            The popup menu invocation event.
	 * @return A value indicating whether the popup menu should be displayed or
	 *         not.
	 */
	protected boolean beforeDisplay(final JList view, final Item item, final PopupMenu popup, final MouseEvent evt) {
		// Add is labelled with the name from canAddFromClipboard, or with an empty name, and is
		// enabled only when that name is non-null. Remove needs a selection, and Remove All stays
		// enabled. Always returns true, so a subclass must override this to suppress the menu.
		String toAdd = canAddFromClipboard();
		popup.add.setText(getString(STR_POPUP_MENU_ADD, (toAdd != null ? toAdd : "")).trim()); //$NON-NLS-1$
		popup.add.setEnabled(toAdd != null);
		popup.remove.setEnabled(!view.isSelectionEmpty());
		return true;
	}

	/**
	 * Invoked after the popup menu is displayed.
	 * 
	 * @param _view
	 *            The list view.
	 * @param _item
	 *            The list item on which the popup menu was invoked. This may be
	 *            <EM>null</EM> - for a invocation over a location not
	 *            containing any item.
	 * @param _popup
	 *            The popup menu.
	 * @param _evt
	 *            The popup menu invocation event.
	 */
	protected void afterDisplay(final JList _view, final Item _item, final PopupMenu _popup, final MouseEvent _evt) {
		// nothing here at this level
	}

	/**
	 * A single decoded object goes through addObjectToScope, and a null single object is ignored.
	 * Anything else, including an empty array, goes through the batch path.
	 */
	protected void handleAdd() {
		final String clipboardText = ClipboardUtils.getClipboardContents();
		if (clipboardText != null) {
			Object[] objs = getObjects(ClipboardUtils.decodeDropString(clipboardText));
			if (objs != null) {
				if (objs.length == 1) {
					if (objs[0] != null)
						addObjectToScope(objs[0]);
				} else {
					addObjectsToScope(objs);
				}
			}
		}
	}

	/**
	 * Put here code to extract objects from the dropped (or pasted) string.
	 * 
	 * @param objects
	 *            the dropped objects (as strings)
	 * 
	 * @return the decoded objects (or null if nothing could be decoded)
	 */
	protected abstract Object[] getObjects(String[] objects);

	/**
	 * Removal matches by key through Item.equals, and all removals share one update bracket.
	 */
	protected void handleRemove(final Item[] items) {
		if (items != null) {
			pushWaitCursor();
			GlobalScope.beginUpdate();
			try {
				for (Item item : items) {
					if (item != null) {
						getListModel().removeElement(item);
						if (isAutoExportScope()) {
							// the auto-export mode is ON: also update the global scope
							GlobalScope.remove(item.id, this);
						}
					}
				}
			} finally {
				GlobalScope.endUpdate(this);
				popWaitCursor();
			}
		}
	}

	/**
	 * Unlike handleRemove, there is no wait cursor and no update bracket; GlobalScope.removeAll
	 * receives this view as the source.
	 */
	protected void handleRemoveAll() {
		getListModel().removeAllElements();
		if (isAutoExportScope()) {
			// the auto-export mode is ON: also update the global scope
			GlobalScope.removeAll(this);
		}
	}

	/**
	 * beforeDisplay reads the add and remove fields, so an override must set both.
	 */
	protected PopupMenu createPopupMenu(final JList _view) {
		PopupMenu ret;

		ret = new PopupMenu();
		ret.menuHeader = new JLabel(getString(STR_POPUP_MENU_HEADER, "")); //$NON-NLS-1$
		try {
			// The header is made bold and one point larger; any font error is ignored so that the
			// menu is still built.
			Font f = ret.menuHeader.getFont();
			Font bf = new Font(f.getName(), Font.BOLD, f.getSize() + 1);
			ret.menuHeader.setFont(bf);
		} catch (Exception ex) {
		}
		ret.add(ret.menuHeader);

		ret.add = new JMenuItem(getString(STR_POPUP_MENU_ADD));
		ret.add.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent _evt) {
				handleAdd();
			}
		});
		ret.add(ret.add);

		ret.remove = new JMenuItem(getString(STR_POPUP_MENU_REMOVE));
		ret.remove.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent _evt) {
				deleteSelection();
			}
		});
		ret.add(ret.remove);

		ret.removeAll = new JMenuItem(getString(STR_POPUP_MENU_REMOVE_ALL));
		ret.removeAll.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent _evt) {
				handleRemoveAll();
			}
		});
		ret.add(ret.removeAll);

		return ret;
	}

	/**
	 * Registering here and unregistering in disposeModelManager must stay paired under the same
	 * auto-import check, or the view would keep receiving scope events.
	 */
	protected void activateModelManager(IloDomEditModelManager<Collector> modelManager) {
		if (isAutoImport) {
			GlobalScope.addListener(this);
		}
	}

	protected void passivateModelManager(IloDomEditModelManager<Collector> modelManager) {
		// nothing here at this level
	}

	protected void disposeModelManager(IloDomEditModelManager<Collector> modelManager) {
		if (isAutoImport) {
			GlobalScope.removeListener(this);
		}
	}

	@Override
	public boolean canImportScope() {
		return true;
	}

	@Override
	public boolean isAutoImportScope() {
		return isAutoImport;
	}

	@Override
	public boolean isGlobalScopeMode() {
		return true;
	}

	@Override
	public void scopeChanged(int scopeSize) {
		// nothing here at this level
	}

	@Override
	public void importScope(Collection<String> elements) {
		logger.log(logLevel, "Importing scope with " + elements.size() + " objects");
		DefaultListModel model = getListModel();
		model.clear();
		for (String e : elements) {
			model.addElement(new Item(e));
		}
	}

	@Override
	public boolean canExportScope() {
		return true;
	}

	@Override
	public boolean isAutoExportScope() {
		return isAutoExport;
	}

	/**
	 * An empty list yields null, not an empty collection. Values are the Item keys, as in the
	 * global scope.
	 */
	@Override
	public Collection<String> exportScope() {
		DefaultListModel model = getListModel();
		if (model == null || model.getSize() <= 0)
			return null;
		logger.log(logLevel, "Exporting scope with " + model.getSize() + " objects");
		List<String> scope = new ArrayList<>();
		// Keys are returned in list order.
		for (int i = 0; i < model.getSize(); i++) {
			scope.add(((Item) model.get(i)).id);
		}
		return scope;
	}

	/**
	 * id is the interned key. equals compares it with another Item's id, or with the key of any
	 * other object, which lets the list model's contains and removeElement match by key.
	 */
	protected final class Item {
		private final String id;
		private final String name;
		private final Object object;

		private Item(Object object) {
			this.id = getObjectKey(object).intern();
			this.name = getObjectName(object);
			this.object = object;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj instanceof AbstractScopeListView.Item) {
				Item item = (Item) obj;
				return this.id.equals(item.id);
			}
			return this.id.equals(getObjectKey(obj));
		}

		public String getName() {
			return this.name;
		}

		public Object getObject() {
			return this.object;
		}

		/**
		 * JList renders rows with toString, so each row shows the object's name.
		 */
		@Override
		public String toString() {
			return getName();
		}
	}

	/**
	 * The key identifies an object both in the list and in GlobalScope, and it must not be null.
	 */
	protected abstract String getObjectKey(Object object);

	protected abstract String getObjectName(Object object);

	/**
	 * Holds the menu parts so that beforeDisplay can relabel and enable them for each display.
	 */
	protected final static class PopupMenu extends JPopupMenu {
		private static final long serialVersionUID = -899465835954448623L;
		JLabel menuHeader;
		JMenuItem add;
		JMenuItem remove;
		JMenuItem removeAll;
	}
}
