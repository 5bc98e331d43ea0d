package com.ibm.optx.client.gantt.view;

import com.ibm.icu.text.MessageFormat;
import com.ibm.optx.client.gantt.actions.AbstractGanttAction;
import com.ibm.optx.client.gantt.actions.GanttActionLoader;
import com.ibm.optx.client.gantt.actions.GanttChoiceAction;
import com.ibm.optx.client.gantt.actions.MagnetMode;
import com.ibm.optx.client.gantt.style.GanttStyle;
import com.ibm.optx.client.gantt.style.GanttStyleLoader;
import com.ibm.optx.client.gantt.style.UserGanttStyle;
import com.ibm.optx.client.gantt.style.UserStyleManager;
import com.ibm.optx.client.gantt.user.style.Context;
import com.ibm.optx.client.gantt.user.style.UserStyle;
import com.ibm.optx.shared.solution.config.Feature;
import com.ibm.optx.shared.solution.config.SolutionModel;
import com.ibm.optx.shared.solution.config.Task;
import com.ibm.optx.shared.solution.tasks.TaskContext;
import com.ibm.optx.shared.solution.tasks.TaskContextProvider;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.ui.IloDomScenarioViewDescription;
import ilog.odm.resource.IloOdmResourceProvider;
import ilog.odm.studio.views.IloGanttView;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.studio.views.gantt.renderers.CurrentTimeVerticalGrid;
import ilog.odm.studio.views.gantt.style.IloGanttStyle;
import ilog.odm.studio.views.style.IloStyle;
import ilog.odm.studio.views.style.IloStyleComboBox;
import ilog.odm.studio.views.style.IloStyleModel;
import ilog.odm.viewconfig.IloViewDescription;
import ilog.ui.IloComponentService;
import ilog.views.IlvGraphic;
import ilog.views.gantt.IlvHierarchyChart;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvGanttSheet;
import ilog.views.gantt.graphic.grid.IlvGanttGridRenderer;
import ilog.views.gantt.graphic.interactor.IlvGanttSelectInteractor;
import ilog.views.gantt.swing.IlvPopupMenuActivityContext;
import ilog.views.swing.IlvPopupMenuContext;
import ilog.views.swing.IlvPopupMenuManager;
import ilog.views.util.IlvColorUtil;
import ilog.views.util.IlvImageUtil;
import ilog.views.util.swing.IlvSwingUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.MenuElement;

public abstract class GanttView<Collector extends IloDomCollector> extends IloGanttView<Collector> {
	
	/** 
	 * Name of the toolbar separator token
	 */
	public static final String TOOLBAR_SEPARATOR_NAME = "separator";
	/** 
	 * Delimiter between condition and name of an action: <i>condition</i>:::<i>name</i>
	 */
	public static final String TOOLBAR_ACTION_CONDITION_DELIMITER = ":::";
	
	
	/** 
	 * Name of the GANTT_VIEW_STYLE_COMBO_BOX 
	 */
	public static final String GANTT_VIEW_STYLE_COMBO_BOX = "GANTT_VIEW_STYLE_COMBO_BOX";
	
	private static final String CUSTOM_PROPERTY_STYLE_VISIBLE = ".visible";
	private static final String CUSTOM_PROPERTY_STYLE_SELECTED = ".selected";
	private static final String CUSTOM_PROPERTY_STYLE_POSITION = ".position";
	private static final String CUSTOM_PROPERTY_COMBO_BOX_WIDTH_INC = "com.ibm.optx.client.gantt.view.combo.box.width.inc";
	private static final String CUSTOM_PROPERTY_SELECT_MULTIPLE = "ganttOptions.ganttChart.selectInteractor.multipleSelectionAllowed";
	private static final Logger logger = Logger.getLogger(GanttView.class.getName()); 
	private static final Level logLevel = Level.FINE;
	
	private TaskContext taskContext;
	private final Map<String, Action> actions = new HashMap<>();
	private GanttStyleLoader ganttStyleLoader;
	private IloGanttStyle<?, ?, ?> initialStyle;
	private int comboBoxWidthInc;
	private boolean ganttViewInitialized = false;
	
	protected GanttView(IloDomScenarioViewDescription<Collector> viewDescription) {
		super(viewDescription);
	}

	protected GanttView(IloViewDescription viewDescription, IloODMApplication application) {
		super(viewDescription, application);
	}
	
	@Override
	public JPanel getPanel() {
		// Lazy one-time setup: the task context must exist before the superclass builds the panel,
		// since building it can call back into getTaskContext() (e.g.
		// createGanttSelectInteractor).
		if (!ganttViewInitialized) {
			ganttViewInitialized = true;
			initializeGanttView();
		}
		return super.getPanel();
	}
	
	public void initializeGanttView() {
		// Wrap the TaskContext so prefixed properties take precedence, then non-prefixed properties
		taskContext = new PrefixedPropertyContext(TaskContextProvider.createTaskContext(this));
		// The long property is narrowed to int, so values outside the int range wrap.
		comboBoxWidthInc = (int)getTaskContext().getProperty(CUSTOM_PROPERTY_COMBO_BOX_WIDTH_INC, 10L);
	}
	
	/**
	 * @return The TaskContext associated to the Gantt view
	 */
	public TaskContext getTaskContext() {
		return taskContext;
	}
	
	/**
	 * Helper method to create an icon for a GUI object such as JButton
	 * @param clazz Class that can determine the path to resource
	 * @param name Name of the resource in the same path as clazz
	 * @return ImageIcon corresponding to the specified resource path
	 */
	public static ImageIcon createIcon(Class<?> clazz, String name) {
		try {
			URL url = clazz.getResource(name);
			if (url == null) return null;
			Image im = IlvImageUtil.loadImage(url);
			return new ImageIcon(im);
		} catch (Exception e) {
			logger.log(Level.SEVERE, e.toString(), e);
		}
		return null;
	}
	
	@Override
	public String toString() {
		return getViewDescription().getDisplayName();
	}
	/**
	 * @return The resource files of the Gantt view, including the registered message bundles
	 */
	@Override 
	public String[] getResourceFiles() {
		List<String> files= new ArrayList<String>();
		String[] fileStrings = super.getResourceFiles();
		if (fileStrings != null) {
			for (String file : fileStrings) {
				if (file != null) files.add(file);
			}
		}
		String [] bundles = new String [] {
				"optx_client_gantt_msg" //$NON-NLS-1$
		};
		for (String bundle : bundles) {
			// Registers the bundle on every call, so each call repeats the registration.
			MessageHandler.addMessageBundle(bundle);
			logger.log(logLevel, "Registered MessageHandler bundle " + bundle);
			// The leading slash is added only to the ODME resource entry; the MessageHandler
			// registration uses the bare bundle name.
			files.add("/" + bundle);
		}
		String[] all = files.toArray(new String[files.size()]);
		for (String file : all) {
			logger.log(logLevel, "Registered ODME resource file " + file);
		}
		return all;
	}
	
	/**
	 * @param msgKey The key of the message to look up
	 * @param args Variable arguments corresponding to the pattern
	 * @return Message associated to the specified msgKey formatted with args
	 */
	public String getString(String msgKey, Object... args) {
		// Lookup order: task context properties, then the ODME resource provider, then
		// MessageHandler; the first source that yields a value wins.
		TaskContext taskContext = getTaskContext();
		if (taskContext != null) {
			String message = taskContext.getProperty(msgKey, null);
			if (message != null) {
				if (args == null || args.length <= 0) {
					return message;
				}
				// locale specific translation of message
				try {
	                // If the pattern fails to format, falls through to the resource lookups rather
	                // than returning the raw property.
	                return MessageFormat.format(message, args);
	            } catch (Exception m) {
	                logger.log(logLevel, m.getLocalizedMessage()); 
	            }
			}
		}
		// now look in ODME resource files
		try {
			if (args != null && args.length > 0) {
				return IloOdmResourceProvider.getResourceProvider().getFormattedString(msgKey, args);
			}
			return IloOdmResourceProvider.getResourceProvider().getString(msgKey);
		} catch (Exception e) {
			// continue and look in MessageHandler
			logger.log(Level.FINER, "Not able to find ODME resource key: " + msgKey + " : " + e.getLocalizedMessage());
		}
		
		// Finally look in MessageHandler, since we registered it above in getResourceFiles()
		return MessageHandler.getLocalizedText(msgKey, args);
	}
	/* (non-Javadoc)
	 * @see ilog.odm.studio.views.IloGanttView#createGanttSelectInteractor()
	 * Allow overriding of interactor creation to allow multiple selection
	 */
	@Override
	protected IlvGanttSelectInteractor createGanttSelectInteractor() {
		IlvGanttSelectInteractor interactor = super.createGanttSelectInteractor();
		if (interactor != null) {
			interactor.setMultipleSelectionMode(
				getTaskContext().getProperty(CUSTOM_PROPERTY_SELECT_MULTIPLE, false));
		}
		return interactor;
	}
	
	/**
	 * Helper method to resize a combo box.
	 * The Gantt is using the getMinimumSize, getPreferredSize or getMaximumSize method 
	 * of a combo box to get its size. Thus, we have to adjust these sizes in order to make 
	 * the combo box size work with an active Gantt.
	 * @param box The JComboBox to resize
	 * @param prototypeValue The prototype display value, or null to compute the size from the items
	 */
	protected void resizeComboBox(JComboBox box, Object prototypeValue) {
		if (prototypeValue != null) {
			box.setPrototypeDisplayValue(prototypeValue);
		} else {
			// If no prototype provided
    		Dimension size = box.getMinimumSize();
    		// Zeroing the minimum width before reading the preferred size lets the preferred size
    		// be computed from the items alone.
    		size.width = 0;
    		box.setMinimumSize(size);
    		size = box.getPreferredSize();
			// An empty combo keeps its default sizes; only a populated one gets min, preferred and
			// max pinned to the same widened size.
			if (box.getItemCount() > 0) {
	    		size.width += comboBoxWidthInc;
	    		box.setMinimumSize(size);
				box.setPreferredSize(size);
				box.setMaximumSize(size);
			}
		}
	}

	//
	// These methods are related to adding buttons or combo boxes to the toolbar.
	//

	/**
	 * This class is used to populate a combo box in the addChoiceActionToToolbar method.
	 */
	private static final class ChoiceItem {
		public final Object   item;
		public final String displayName;
		private ChoiceItem(Object item, String displayName) {
			this.item = item;
			this.displayName = displayName;
		}
		@Override
		public String toString() { return this.displayName; }
	}
	/**
	 * This method adds a combox to the toolbar panel and attaches a listener to it. The listener
	 * forwards the selected choice to the action.
	 * @param service The service to create combo boxes and buttons
	 * @param buttonsPanel The container into which we will add our combo box
	 * @param action A Choice action is a special action which allows creating a combo box.
	 */
	protected void addChoiceActionToToolbar(IloComponentService service, JComponent buttonsPanel, final GanttChoiceAction<Object> action) {
		// Add the name of the combo box
		String buttonName = action.getLabel();
		if (buttonName!=null && buttonName.length() > 0) {
			buttonsPanel.add(service.createLabel(buttonName));
		}
		
		// Create the combo box that will contain all choices
		action.initialize(this);
		final JComboBox combobox = service.createComboBox();
		if (action.getChoices() != null) {
			for(Object key: action.getChoices()) {
				if (key != null) {
					combobox.addItem(new ChoiceItem(key, action.getDisplayName(key)));;
				}
			}
		}
		// A negative current index means no initial selection.
		if (action.getCurrent() >= 0) {
			combobox.setSelectedIndex(action.getCurrent());
		}
		
		// Add a listener on the Choice action to be told whenever the choices are changed
		// to hold them in our local combo.
		action.addListener(new GanttChoiceAction.GanttChoiceListener() {
			public void choicesChanged(final Object[] choices) {
				// Choice updates may come from any thread; the combo is refilled on the Swing
				// event thread.
				IlvSwingUtil.invokeNowOrLater(new Runnable() {
					public void run() {
						// Fill the combo box with the choices contained in the action
						combobox.removeAllItems();
						// Unlike the initial fill, null keys are not skipped here.
						for(Object key: choices) {
							combobox.addItem(new ChoiceItem(key, action.getDisplayName(key)));;
						}
						resizeComboBox(combobox, null);
					}
				});
			}
		});


		// Add a listener to the combo, to catch when a new element for the combo is clicked
		combobox.addItemListener( new ItemListener() {
			public void itemStateChanged(ItemEvent event) {
				// Fires for both deselection and selection, so the action is called twice per
				// change, once with the old item and once with the new.
				ChoiceItem item = (ChoiceItem) event.getItem();
				action.actionPerformed(event, item.item);
			}
		});
		
		// Resize the combo box
		resizeComboBox(combobox, null);
		
		// Finally add the combo to the Panel
		buttonsPanel.add(combobox);
	}
	
	/**
	 * Adds an action to the toolbar, either as a combo box (choice actions) or as a button.
	 * @param service The service to create combo boxes and buttons
	 * @param buttonsPanel The container into which the action is added
	 * @param action The action to add
	 */
	protected void addActionToToolbar(IloComponentService service, JComponent buttonsPanel, Action action) {
		// If it is a combo box, we have to treat it differently
		if (action instanceof GanttChoiceAction) {
			@SuppressWarnings("unchecked")
			GanttChoiceAction<Object> cAction= (GanttChoiceAction<Object>) action;
			addChoiceActionToToolbar(service, buttonsPanel, cAction);
		} else {
			// A position of -1 appends the button at the end of the panel.
			AbstractButton button = service.addAction(buttonsPanel, action, -1);
			// Calls addedToButton to be able to use the buttons label as the action's name
			if (action instanceof AbstractGanttAction) {
				AbstractGanttAction action2 = (AbstractGanttAction) action;
				action2.addedToButton(button);
			}
		}
	}
	
	/**
	 * @return true if names contains name, compared ignoring case if isConditional is set
	 */
	private boolean contains(String [] names, String name,boolean isConditional) {
		if (names != null) {
			for (String n : names){
				if (isConditional) {
					// Conditional names are compared ignoring case, matching how "applyStyle" is
					// recognised in fillToolbar.
					if(n.equalsIgnoreCase(name)){
						return true; 
					}
				} else {
					if(n.equals(name)){
						return true;
					}
				}
			}
		}
		return false;
	}
	/**
	 * @return true if the action is listed in nameList and can be resolved
	 */
	protected boolean actionExists(String [] nameList, String action) {
		if (GanttCommands.isGanttAction(action)) {
			return (contains(nameList, action, false));
		} else {
			// "applyStyle" has no bound action; it counts as existing when it is listed in the
			// toolbar.
			if ("applyStyle".equalsIgnoreCase(action)) { //$NON-NLS-1$
				return (contains(nameList, action, true));
			} else {
				if (contains(nameList, action, false)) {
					return (getAction(action) != null);
				}
			}
		}
		return false;
	}
	/**
	 * @return The part after the condition delimiter if its condition action exists, null if it does not,
	 * or the given string if it has no condition
	 */
	protected String getConditionalAction(String [] nameList, String condition) {
		if (condition != null) {
			// \Q...\E quotes the delimiter so it is matched literally, not as a regex.
			String[] actions= condition.split("\\Q" + TOOLBAR_ACTION_CONDITION_DELIMITER + "\\E");
			// Only an exact "condition:::name" split counts; a string with the delimiter twice is
			// returned unchanged, as if unconditional.
			if (actions.length==2) {
				// The condition holds when the named action is itself listed in the same toolbar
				// and can be resolved.
				if (actionExists(nameList, actions[0].trim())) {
					return (actions[1]);
				} 
				return  (null);	
			} else {
				return (condition);
			}
		}
		return (null);
	}
	
	/**
	 * Fills the toolbar identified by the given tag with the actions defined in the view configuration.
	 * @param tag The toolbar tag
	 * @param buttonsPanel The toolbar panel to fill
	 */
	protected void fillToolbar(String tag, JComponent buttonsPanel) {
		IloODMApplication application = getODMApplication();
		IloComponentService service = (IloComponentService) application.getService(IloComponentService.class);
		String actionsInToolbar = getViewConfiguration().getGanttProperties().actionsInToolbar(tag);
		if (actionsInToolbar==null || actionsInToolbar.trim().length() == 0) return;
		logger.log(logLevel, "Filling " + tag + " toolbar for view '" + this + "' with actions: " + actionsInToolbar.trim());
		// Splits the actions found in the toolbar and add them to the toolbar panel
		String[] actionsNameList = actionsInToolbar.trim().split("[\n\r\t,]+"); //$NON-NLS-1$
		// Resolve, loop and add all actions to toolbar
		
		for (String name : actionsNameList) {
			name = name.trim();
			// ignore empty tokens
			if (name.length() == 0) continue;
			// A quoted token is a text label, optionally "condition:::key"; the key is looked up
			// as a message and used verbatim if no message is found.
			if (name.startsWith("\"") && name.endsWith("\"")) { //$NON-NLS-1$ //$NON-NLS-2$
				String s = name.substring(1, name.length()-1);
				String label;
				if ((label=getConditionalAction(actionsNameList,s))!= null) {
					if (label.length() > 0) {
						try {
							if (label.trim().length() > 0) {
								String msg = getString(label.trim());
								if (msg != null) {
									label = msg;
								} 
							}
						} catch (Exception ex) {
							// keep the label as written
						}
						buttonsPanel.add(service.createLabel(label));
					}
				}
			} else if (name.contains(TOOLBAR_SEPARATOR_NAME)) {
				// Separator
				if (getConditionalAction(actionsNameList,name)!= null) {
					service.addSeparator(buttonsPanel, -1);
				}
			} else if ("fitToContents".equals(name)) { //$NON-NLS-1$
				addActionToToolbar(service, buttonsPanel, getPrimaryGanttContext().getFitToContentAction());
			} else if ("zoomIn".equals(name)) { //$NON-NLS-1$
				addActionToToolbar(service, buttonsPanel, getPrimaryGanttContext().getZoomInAction());
			} else if ("zoomOut".equals(name)) { //$NON-NLS-1$
				addActionToToolbar(service, buttonsPanel, getPrimaryGanttContext().getZoomOutAction());
			} else {
				// Try to get an action bound to this name
				Action action = getAction(name);
				if (action != null) {
					addActionToToolbar(service, buttonsPanel, action);
				} else if ("applyStyle".equalsIgnoreCase(name)) { //$NON-NLS-1$
					buttonsPanel.add(getStyleComboBox(getStyleModel()));
				} else {
					logger.log(Level.WARNING, "Not able to find action: " + name);
				}
			}
		}
	}
	

	/**
	 * @param styleModel The style model of the combo box
	 * @return The style combo box of the Gantt view, created and registered if needed
	 */
	public IloStyleComboBox getStyleComboBox(IloStyleModel styleModel) {
		// One combo box is shared per view under a fixed name, so later calls reuse it even with a
		// different style model; a mismatch is only logged.
		IloStyleComboBox cb = getStyleComboBox(GANTT_VIEW_STYLE_COMBO_BOX);
		if (cb == null) {
			cb = new IloStyleComboBox(styleModel);
			registerStyleComboBox(GANTT_VIEW_STYLE_COMBO_BOX, cb);
		}
		if (!cb.getStyleModel().equals(styleModel)) {
			logger.log(logLevel, "Warning: style model mis-match for combo box " + GANTT_VIEW_STYLE_COMBO_BOX); //$NON-NLS-1$
		}
		return cb;
	}
	

	/**
	 * Add an action as a valid action available in this Gantt view.
	 * We maintain a map, to store associations between action name
	 * and action itself.
	 * @param action An action bound to a certain task (or feature)
	 */
	protected void addAction(Action action) {
		// First get the name
		// Try to get the Id (that is the name).
		String name = AbstractGanttAction.getActionId(action);
		// Id first, then the NAME value, then toString(); a later action with the same name
		// replaces the earlier one in the map.
		if (name == null) {
			// if no Id , try to get the name.
			Object o = action.getValue(Action.NAME);
			if (o instanceof String) {
				name = (String) o;
			}
			if (name == null) {
				name = action.toString();
			}
		}
		// Store the action on the map
		actions.put(name, action);
		// initialize GanttAction with this view
		if (action instanceof AbstractGanttAction) {
			AbstractGanttAction aGanttAction = (AbstractGanttAction) action;
			aGanttAction.initialize(this);
		}
		if (logger.isLoggable(logLevel)) {
			logger.log(logLevel, "Adding action " + name);
		}
	}
	
	/**
	 * @return The actions stored in this class
	 */
	protected Iterable<Action> getActions() {
		return actions.values();
	}
	
	/**
	 * Get the defined Action in this Gantt view.
	 * If the name is not corresponding to a defined action, it returns null.
	 * @param name The desired Action name.
	 * @return The defined Action in this Gantt view. Or null if not found.
	 */
	protected Action getAction(String name) {
		return actions.get(name);
	}
	
	@SuppressWarnings({
			"unchecked", "unused"
	})
	public <T extends Action> T getAction(Class<T> type) {
		// Returns the first match in HashMap order, which is unspecified when several actions
		// share the type.
		for (Action action : getActions()) {
			if (type.isInstance(action)) {
				return (T) action;
			}
		}
		return null;
	}
	
	/**
	 * Add all Gantt actions provided by the action loader
	 */
	protected void createActions() {
		Iterable<Action> ganttActions = GanttActionLoader.loadGanttActions(getTaskContext(), this);
		for (Action ganttAction : ganttActions) {
			addAction(ganttAction);
		}
	}
	
	@Override
	public boolean isMagnetMode() {
		// A loaded MagnetMode action overrides the inherited magnet state.
		MagnetMode mma = getAction(MagnetMode.class);
		if (mma != null) {
			return mma.getBooleanState();
		} else {
			return super.isMagnetMode();
		}
	}
	

	private static String getContextTypes(UserStyle style) {
		StringBuffer sb = new StringBuffer();
		for (Context context : style.getContext()) {
			if (sb.length() > 0) sb.append(',');
			sb.append('\''); sb.append(context.getType()); sb.append('\'');
		}
		return sb.toString();
	}
	

	/**
	 * Creates the loader used to load the Gantt styles.
	 */
	protected GanttStyleLoader createGanttStyleLoader() {
		return new GanttStyleLoader();
	}
	
	/**
	 * Styles are sorted according to the user position value given in preferences
	 * (see per style CUSTOM_PROPERTY_STYLE_POSITION property)  
	 */
	protected IloGanttStyle<?,?,?>[] chooseAndOrderStyles(Collection<IloGanttStyle<?, ?, ?>> ganttStyles) {
		// Values are either a single style or a List of styles sharing one position, so styles
		// that claim the same position keep their load order within that position.
		Map<Integer, Object > styleByPos = new HashMap<Integer, Object >();
		for (IloGanttStyle<?, ?, ?> style : ganttStyles) {
			// Reads the "<styleId>.position" property; styles without it (default -1) or with a
			// negative value are left out of the returned array entirely, not appended at the end.
			int pos = (int) getTaskContext().getProperty(style.getId() + CUSTOM_PROPERTY_STYLE_POSITION, -1L);
			// Only consider styles with a user position (non-negative value)
			if (pos >= 0) {
				// Check if we have a style already at that position
				Object styleInPos = styleByPos.get(pos);
				if (styleInPos == null) {
					styleByPos.put(pos, style);
					continue;
				} else if (styleInPos instanceof IloGanttStyle) {
					// We have (at least) 2 styles registered with the same position, 
					// so promote a list with all of them
					List<Object > list = new ArrayList<Object >();
					list.add(styleInPos);
					list.add(style);
					styleByPos.put(pos, list);
					continue;
				} else if (styleInPos instanceof List) {
					// We already have a list, just add our element to it
					@SuppressWarnings("unchecked")
					List<Object> list = (List<Object>) styleInPos;
					list.add(style);
				}
			}
		}

		// Now put back the styles ordered 
		List<IloGanttStyle<?, ?, ?>> list = new ArrayList<IloGanttStyle<?, ?, ?>>();
		int found = 0;
		// Scans positions upward from 0 until every distinct position key has been emitted; the
		// 10000 cap stops the loop when a position is 10000 or more, so such styles are silently
		// dropped.
		for (int i=0; found < styleByPos.keySet().size() && i < 10000; i++) {
			Object o = styleByPos.get(i);
			if (o instanceof IloGanttStyle) {
				list.add((IloGanttStyle<?, ?, ?>) o);
				found++;
			} else if (o instanceof List) {
				@SuppressWarnings("unchecked")
				List<IloGanttStyle<?, ?, ?>> l = (List<IloGanttStyle<?, ?, ?>>) o;
				for (IloGanttStyle<?, ?, ?> s : l) {
					list.add(s);
				}
				found++;
			}
		}
		// Example: positions {A:2, B:0, C:2} give [B, A, C]; an empty input or no positioned
		// styles gives an empty array.
		return list.toArray(new IloGanttStyle[list.size()]);
	}
	protected void customizeStyles(IloStyleModel styleModel) {
		if (ganttStyleLoader == null) {
			ganttStyleLoader = createGanttStyleLoader();
		}
		IloGanttStyle<?, ?, ?>[] ganttStyles = chooseAndOrderStyles(ganttStyleLoader.loadGanttStyles(getTaskContext(), this));
		
		styleModel.setStyles(ganttStyles);
		
		IloStyleComboBox cb = getStyleComboBox(styleModel);
		for (IloGanttStyle<?, ?, ?> style : ganttStyles) {
			boolean visible = false;
			boolean selected = false;
			
			// TODO If the style is not a GanttStyle but a simple IloStyle we cannot set active or visible, so in such a case
			// we could always try to add it to the style combo box! 
			
			if (style instanceof GanttStyle) {
				GanttStyle gs = (GanttStyle) style;
				gs.initialize(this);
			}
			
			if (style instanceof UserGanttStyle) {
				UserGanttStyle us = (UserGanttStyle) style;
				
				UserStyle userStyle = us.getUserStyle();
				String applicationPrefix = getApplicationPrefix();
				// A trailing dot is stripped so the prefix matches the context type of the user
				// style.
				if (applicationPrefix.endsWith(".")) {
					applicationPrefix = applicationPrefix.substring(0, applicationPrefix.length()-1);
				}
				
				Context matchingContext = UserStyleManager.getContext(userStyle, applicationPrefix);
				if (matchingContext != null) {
					if (matchingContext.getCombobox() != null) {
						final String comboBoxFilter = matchingContext.getCombobox().trim();
						
						// TODO: Add support list of custom named combo box
						
						visible = "default".equalsIgnoreCase(comboBoxFilter) || GANTT_VIEW_STYLE_COMBO_BOX.equalsIgnoreCase(comboBoxFilter); 
						// Apply default only if the style could be visible 
						if (visible) {
							selected = matchingContext.getDefault();
						}
					}
					style.setActive(matchingContext.getActive());
				} else {
					logger.log(Level.INFO, "Ignoring user style " + userStyle.getId() + " as type(s) " + getContextTypes(userStyle) + " does not match '" + applicationPrefix +"'");
				}
			} else {
				visible = true;
				if (style instanceof GanttStyle) {
					GanttStyle gs = (GanttStyle) style;
					visible = gs.isVisible();
				}
				
				// Now compute visibility and selection state
				visible = getTaskContext().getProperty(style.getId() + CUSTOM_PROPERTY_STYLE_VISIBLE, visible);
				selected = getTaskContext().getProperty(style.getId() + CUSTOM_PROPERTY_STYLE_SELECTED, false);
			}
			
			if (cb != null && visible) {
				cb.addStyle(-1, style);
				logger.log(logLevel, "Adding style to combo box '" + style.getId() +"'");
				if (selected) {
					// When several visible styles are marked selected, the last one wins.
					initialStyle = style;
				}					
			}
		}

		// Log all styles added
		IloStyle[] styles= styleModel.getStyles();
		if (styles != null && styles.length > 0) {
	        int i = 0;
			for (IloStyle style : styles)
			{
				logger.log(logLevel, "Added style '" + style.getId() + "' at position " + i);
				i++;
			}
		} else {
			logger.log(logLevel, "No Gantt styles loaded in Gantt style model");
		}
		if (cb != null && initialStyle != null) {
			cb.setSelectedStyle(initialStyle);
			logger.log(logLevel, "Set selected style '" + initialStyle.getId() + "'");
		}
	}

	
	protected IlvGanttGridRenderer createVerticalGrid(IlvHierarchyChart chart, IlvGanttGridRenderer ganttGridRenderer) {
		return new CurrentTimeVerticalGrid(ganttGridRenderer);
	}
	/**
	 * Convert a string in a supported java.awt.Color
	 * This method supports the same formats as {@link ilog.views.util.IlvColorUtil#toColor(String)}
	 * plus a ':' followed by an integer in the range [0..255] to specify and
	 * optional transpartent color in the format:
	 * 	<tt>color_spec ::= {&lt;color class&gt;} | {import_spec [&nbsp;&#124;&nbsp;<i>import_spec</i>]*}
     * <br>	<i>color class</i> ::= black | blue | cyan | darkGray | gray | green | lightGray |
     * <br>						magenta | orange | pink | red | white | yellow
     * <br> <i>import_spec</i> ::= import:
     * <br>						red = <i>integer_value</i><br>
     * <br>						green = <i>integer_value</i><br>
     * <br>						blue = <i>integer_value</i><br>
     * <br>						alpha = <i>integer_value</i><br>
     * <br> <i>integer_value</i> ::= is an integer with value [0-255]
     * <br> Each red, green, blue and alpha components must be specified in one parameter, 
     * <br> but any number of white space characters are allowed in the String. The parameters 
     * <br> must be separated by new lines or tabulations. The order of these parameters has no importance, 
     * <br> and any component can be omitted (if unspecified, alpha is 255 and other color components are 0).
	 * @param colorSpec
	 * @return 
	 * @throws IllegalArgumentException
	 */
	public  static Color toColor(String colorSpec) throws IllegalArgumentException {
		if (colorSpec == null) return null;

		Integer alpha = null;
		
		int pos;
		// Check if we have an optional text transparency appended
		if ((pos = colorSpec.lastIndexOf(':')) > 0) {
			String alphaStr = colorSpec.substring(pos+1);
			try {
		        int a = Integer.parseInt(alphaStr);
		        if (a >= 0 && a <= 255) {
		        	// Example: "red:128" gives red with alpha 128.
		        	alpha = new Integer(a);
		        }
		        // Only a numeric suffix is cut off; the colon of "import:" stays in the spec.
		        colorSpec = colorSpec.substring(0, pos);
			} catch (Exception e) {}
		}
		
		Color color = IlvColorUtil.toColor(colorSpec); // Exception in case of invalid color spec
		
		if (alpha != null) {
			color = new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha.intValue());
		}
		
		return color;
	}
	
	/**
	 * Lookup a custom color using its name
	 * @param name The name of the color property
	 * @param defaultColor The color returned if the lookup gives no valid color
	 * @return the specified color otherwise
	 */
	public Color lookupColor(String name, Color defaultColor) {
		String colorStr = getTaskContext().getProperty(name, null);
		if (colorStr != null) {
			try {
				Color color = toColor(colorStr);
				// A parse failure is logged as a warning and the default is returned.
				return color==null ? defaultColor : color;
				
			} catch (Exception e) {
				String message = e.getLocalizedMessage();
				if (message == null || message.trim().length() < 1) {
					message = e.toString();
				}
				logger.log(Level.WARNING, message);
			}
		}
		return defaultColor;
	}

	/**
	 * Helper to change the movement axis of the interactor consider the direction which the
	 * user is restricted to
	 * 
	 * @param gs GanttSheet (primary or secondary)
	 * @param horizontal true if this movement is horizontally restricted
	 * @param restricted true if the user is restricted in his drag and drop direction
	 */
	private void updateMoveInteractor(IlvGanttSheet gs, boolean horizontal, boolean restricted) {
		if (gs != null && gs.getInteractor() instanceof IlvGanttSelectInteractor) {
			IlvGanttSelectInteractor interactor = (IlvGanttSelectInteractor) gs.getInteractor();
			int axis = interactor.getMovementAxis();

			// Movement is always re-enabled when restricted; the unrestricted branches turn it off
			// only on a switch to axis 3.
			boolean moveAllowed = true;
			if (restricted) {
				interactor.setMoveAllowed(moveAllowed);
			}

			// Restricting maps axis 2 to 0 and 3 to 1 for horizontal, and 1 to 0 and 3 to 2 for
			// vertical; lifting the restriction maps them back.
			if (horizontal) {
				switch (axis) {
					case 0 :
						if (!restricted) {
							axis = 2;
						}
						break;
					case 1 :
						if (!restricted) {
							interactor.setMoveAllowed(false);
							axis = 3;
						}
						break;
					case 2 :
						if (restricted) {
							axis = 0;
						}
						break;
					case 3 :
						if (restricted) {
							axis = 1;
						}
						break;
				}
			} else {
				switch (axis) {
					case 0 :
						if (!restricted) {
							axis = 1;
						}
						break;
					case 1 :
						if (restricted) {
							axis = 0;
						}
						break;
					case 2 :
						if (!restricted) {
							interactor.setMoveAllowed(false);
							axis = 3;
						}
						break;
					case 3 :
						if (restricted) {
							axis = 2;
						}
						break;
				}
			}
			interactor.setMovementAxis(axis);
		}
	}
	
	public void setMoveHorizontalMode(boolean restricted) {
		if (getGanttChart() != null) {
			updateMoveInteractor(getGanttChart().getGanttSheet(), true, restricted);
		}
		if (getSecondaryGanttChart() != null) {
			updateMoveInteractor(getSecondaryGanttChart().getGanttSheet(), true, restricted);
		}
	}
	
	public void setMoveVerticalMode(boolean restricted) {
		if (getGanttChart() != null) {
			updateMoveInteractor(getGanttChart().getGanttSheet(), false, restricted);
		}
		if (getSecondaryGanttChart() != null) {
			updateMoveInteractor(getSecondaryGanttChart().getGanttSheet(), false, restricted);
		}
	}
	
	protected boolean setInitialStyle() {
		if (initialStyle != null) {
			IloStyleComboBox styleComboBox = getStyleComboBox(getStyleModel());
			styleComboBox.setSelectedStyle(initialStyle);
			return true;
		}
		return false;
	}
	
	private final class PrefixedPropertyContext implements TaskContext {
		private final TaskContext taskContext;

		private PrefixedPropertyContext(TaskContext taskContext) {
			this.taskContext = taskContext;
		}
		public String getProperty(String name, String defaultValue) {
			// The application-prefixed key is tried first and the plain key only when the prefixed
			// one is absent, so a prefixed setting overrides the shared one.
			String result = taskContext.getProperty(getApplicationPrefix() + name, null);
			if (result != null) {
				return result;
			} else {
				return taskContext.getProperty(name, defaultValue);
			}
		}
		public boolean getProperty(String name, boolean defaultValue) {
			// Probes with the String overload to test presence, because the typed overload cannot
			// tell an absent key from a value equal to the default.
			if (taskContext.getProperty(getApplicationPrefix() + name, null) != null) {
				return taskContext.getProperty(getApplicationPrefix() + name, defaultValue);
			} else {
				return taskContext.getProperty(name, defaultValue);
			}
		}
		public long getProperty(String name, long defaultValue) {
			if (taskContext.getProperty(getApplicationPrefix() + name, null) != null) {
				return taskContext.getProperty(getApplicationPrefix() + name, defaultValue);
			} else {
				return taskContext.getProperty(name, defaultValue);
			}
		}
		public double getProperty(String name, double defaultValue) {
			if (taskContext.getProperty(getApplicationPrefix() + name, null) != null) {
				return taskContext.getProperty(getApplicationPrefix() + name, defaultValue);
			} else {
				return taskContext.getProperty(name, defaultValue);
			}
		}
		public Set<String> getPrefixedProperties(String prefix) {
			return taskContext.getPrefixedProperties(prefix);
		}
		public Set<String> getAllProperties() {
			return taskContext.getAllProperties();
		}
		public <F extends Feature, T extends Task<F>> T getTask(Class<T> taskClass, Class<F> feature) {
			return taskContext.getTask(taskClass, feature);
		}
		public Task<? extends Feature> getTask() {
			return taskContext.getTask();
		}
		public SolutionModel<?, ?> getSolutionModel() {
			return taskContext.getSolutionModel();
		}
		public String getModelId() {
			return taskContext.getModelId();
		}
		public <T extends IloDomObject> Class<? extends T> getConcreteClass(Class<T> interfaceClass) {
			return taskContext.getConcreteClass(interfaceClass);
		}
	}
	
	/**
	 * Get the IlvPopupMenuContext from an action event of a JMenuItem 
	 * @param e The action event
	 * @return The PopupMenuContext associated to the event.
	 */
	public static IlvPopupMenuContext getPopupMenuContext(ActionEvent e) {
		// The event source must be a JMenuItem, or the cast throws ClassCastException.
		JMenuItem menuItem = (JMenuItem) e.getSource();
		// Get the IlvPopupMenuContext from the manager
		IlvPopupMenuContext context = IlvPopupMenuManager.getPopupMenuContext(menuItem);
		
		// Try some other possible way to get the context
		if (context == null && (menuItem.getParent() instanceof MenuElement)) {
			context = IlvPopupMenuManager.getPopupMenuContext((MenuElement) menuItem.getParent());
		}
		if (context == null && (menuItem.getComponent() instanceof MenuElement)) {
			context = IlvPopupMenuManager.getPopupMenuContext((MenuElement) menuItem.getComponent());
		}
		return context;
	}
	
	/**
	 * Get the IlvActivityGraphic inside the IlvPopupMenuContext
	 * @param context The PopupContext to get the graphic from
	 * @param exclusive if only one graphic must be selected (unselect all other graphics)
	 * @param extend if the graphic must be added to the selection
	 * @return The IlvActivityGraphic contained in the IlvPopupMenuContext
	 */
	public static IlvActivityGraphic getActivityGraphic(IlvPopupMenuContext context, boolean exclusive, boolean extend) {
		IlvGraphic graphic = null;
		
		// The Object cast allows the instanceof test between these types.
		if ((Object) context instanceof IlvPopupMenuActivityContext) {
			// The object at the mouse location is the IlvGraphic
			IlvPopupMenuActivityContext wcontext = (IlvPopupMenuActivityContext) (Object) context;
			graphic = wcontext.getGraphic();
		} else if (context != null) {
			// The object at the mouse location is the IlvGraphic
			graphic = context.getManagerView().getManager().getObject(context.getPoint(), context.getManagerView());
		}
		
		if (graphic instanceof IlvActivityGraphic) {
			// Deselect others
			if (exclusive) {
			context.getManagerView().getManager().deSelectAll(true);
			}
			// select this one (if requested)
			if (extend) {
				context.getManagerView().getManager().setSelected(graphic, true, true);
			}
			
			return (IlvActivityGraphic) graphic;
		} else if (graphic != null) {
			logger.log(Level.SEVERE, "Error: unrecognized graphic: " + graphic + " of class " + graphic.getClass().getName());
		}
		return null;
	}
}
