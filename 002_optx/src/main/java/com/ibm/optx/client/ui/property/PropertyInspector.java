package com.ibm.optx.client.ui.property;

import com.ibm.optx.client.ui.view.ActionUtils;
import com.ibm.optx.shared.utils.Duration;
import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.DateConverter;
import com.jidesoft.converter.EnumConverter;
import com.jidesoft.converter.ObjectConverter;
import com.jidesoft.converter.ObjectConverterManager;
import com.jidesoft.grid.CellEditorFactory;
import com.jidesoft.grid.CellEditorManager;
import com.jidesoft.grid.CellRendererManager;
import com.jidesoft.grid.ContextSensitiveCellRenderer;
import com.jidesoft.grid.DateCellEditor;
import com.jidesoft.grid.DefaultTableColumnWidthKeeper;
import com.jidesoft.grid.EditorContext;
import com.jidesoft.grid.EnumCellEditor;
import com.jidesoft.grid.JideCellEditorListener;
import com.jidesoft.grid.Property;
import com.jidesoft.grid.PropertyPane;
import com.jidesoft.grid.PropertyTable;
import com.jidesoft.grid.PropertyTableModel;
import com.jidesoft.grid.TableUtils;
import com.jidesoft.introspector.BeanIntrospector;
import com.jidesoft.spinner.DateSpinner;

import ilog.odm.dom.IloDomEntityFeature;
import ilog.odm.dom.IloDomObject;
import ilog.ui.IloComponentService;
import ilog.views.gantt.IlvDuration;
import ilog.views.gantt.text.IlvDurationFormat;
import ilog.views.util.swing.IlvSwingUtil;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.Format;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.AbstractCellEditor;
import javax.swing.Action;
import javax.swing.CellEditor;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;

public class PropertyInspector {
	public static final int OPTION_NONE = 0;

	public static final int OPTION_SAVE = 1;

	public static final int OPTION_CANCEL = 1 << 1;

	public static final int OPTION_HIDE = 1 << 2;

	public static final int OPTION_COMMIT_ON_CLOSE = 1 << 3;

	public static final int OPTION_NOTHING_ON_CLOSE = 1 << 4;

	public static final String DEFAULT_TIME_EDIT_FORMAT = "HH:mm:ss";

	/**
	 * Identifies a {@link java.util.Date} property format that represents a pure date.
	 * 
	 * @see #addProperty(String, String, Class, String, Object, String, String, com.ibm.optx.client.ui.property.PropertyFormatter, String)
	 */
	public static final String DATE_TYPE_DATE = "DATE";

	/**
	 * Identifies a {@link java.util.Date} property format that represents a pure time.
	 * 
	 * @see #addProperty(String, String, Class, String, Object, String, String, com.ibm.optx.client.ui.property.PropertyFormatter, String)
	 */
	public static final String DATE_TYPE_TIME = "TIME";

	/**
	 * Identifies a {@link java.util.Date} property format that represents a date+time.
	 * 
	 * @see #addProperty(String, String, Class, String, Object, String, String, com.ibm.optx.client.ui.property.PropertyFormatter, String)
	 */
	public static final String DATE_TYPE_DATETIME = "DATETIME";

	private static final Logger logger = Logger.getLogger(PropertyInspector.class.getName());

	private static final Level logLevel = Level.FINE;

	private static final Level debugLevel = Level.FINER;

	/** Indicates whether the UI has been initialized. */
	private static boolean inited = false;

	/** The property value type for time cell editors/renderers. */
	private static final String TIME_EDITOR_CONTEXT = "OPTX_TIME_EDITOR_CONTEXT";

	private final IloComponentService componentService;

	/** the list of all the properties in this property inspector. */
	private final List<Property> properties;

	private final PropertyPane propertyPane;

	private final PropertyTable propertyTable;

	/** The transaction handler. */
	private final DomTransactionHandler transactionHandler;

	private final int options;

	private SaveChangesAction saveChangesAction;

	private CancelChangesAction cancelChangesAction;

	private AbstractButton save;

	private AbstractButton cancel;

	private final List<Object> converters;

	private String timeFormat = DEFAULT_TIME_EDIT_FORMAT;

	private Format durationFormat;

	/**
	 * Constructs a new property inspector. {@link #endAddingProperties} must be called before the property inspector is
	 * effectively usable.
	 * 
	 * @param componentService
	 *            service used to create the toolbar, may be null.
	 * @param transactionHandler
	 *            the transaction handler.
	 * @param options
	 *            combination of the OPTION_ flags.
	 * @param showDescription
	 *            true if the description area is shown.
	 */
	public PropertyInspector(IloComponentService componentService, DomTransactionHandler transactionHandler,
			final int options, boolean showDescription) {
		this.componentService = componentService;
		// init registers JIDE defaults and the time editor once per JVM; it must run before any
		// property or editor is registered against those managers.
		this.init();
		this.options = options;
		propertyTable = new PropertyTable();
		propertyPane = new MyPropertyPane(propertyTable);
		propertyPane.setShowDescription(showDescription);
		properties = new ArrayList<Property>();
		this.transactionHandler = transactionHandler;
		converters = new ArrayList<Object>();

		initToolbar(options);
	}

	public PropertyInspector(IloComponentService componentService, DomTransactionHandler transactionHandler,
			final int options) {
		this(componentService, transactionHandler, options, false);
	}

	/**
	 * Updates the property inspector's UI depending on the state of the transaction handler that must have been set.
	 */
	public void updateUI() {
		IlvSwingUtil.invokeNowOrLater(new Runnable() {

			@Override
			public void run() {
				if (saveChangesAction != null) {
					// Re-applies each action's own enabled state so the buttons match the actions,
					// then repaints the table.
					saveChangesAction.setEnabled(saveChangesAction.isEnabled());
					if (save != null) {
						save.setEnabled(saveChangesAction.isEnabled());
					}
				}
				if (cancelChangesAction != null) {
					cancelChangesAction.setEnabled(cancelChangesAction.isEnabled());
					if (cancel != null) {
						cancel.setEnabled(cancelChangesAction.isEnabled());
					}
				}

				// tableChanged(null) forces a full refresh of the table.
				propertyTable.tableChanged(null);
			}

		});
	}

	/**
	 * Returns the format of time values in cell editors.
	 * 
	 * @return the format of time values in cell editors.
	 * 
	 * @see #setTimeFormat(String)
	 */
	public String getTimeFormat() {
		return timeFormat;
	}

	/**
	 * Sets the format of time values in cell editors.
	 * <p>
	 * Defines the format used by a {@link DateSpinner} that displays times in a {@link TimeCellEditor}.
	 * 
	 * @param timeFormat
	 *            the time format in case of editing Time.
	 * 
	 * @see #getTimeFormat()
	 */
	public void setTimeFormat(String timeFormat) {
		this.timeFormat = timeFormat;

		// A null format falls back to "HH:mm:ss".
		if (this.timeFormat == null) {
			this.timeFormat = DEFAULT_TIME_EDIT_FORMAT;
		}
	}

	/**
	 * Returns the format of duration values.
	 * 
	 * @return The format of duration values.
	 * 
	 * @see #setDurationFormat(Format)
	 */
	public Format getDurationFormat() {
		// Created lazily so a format set before the first use wins; setting null later makes the
		// next call create a fresh default again.
		if (durationFormat == null) {
			durationFormat = new IlvDurationFormat();
		}
		return durationFormat;
	}

	/**
	 * Sets the format of duration values.
	 * <p>
	 * Defines the format used by a {@link DurationPropertyFormatter} to parse durations.
	 * 
	 * @param durationFormat
	 *            The format of duration values.
	 * 
	 * @see #getDurationFormat()
	 */
	public void setDurationFormat(Format durationFormat) {
		this.durationFormat = durationFormat;
	}

	/**
	 * Override to create the toolbar component
	 * 
	 * @return the JComponent instance of the toolbar
	 */
	protected JComponent createToolBarComponent() {
		if (componentService != null) {
			return componentService.createToolBar(true, IloComponentService.IconSize.SIZE_16x16);
		} else {
			return new JToolBar();
		}
	}

	protected AbstractButton addAction(JComponent toolbar, Action action) {
		if (componentService != null) {
			JButton b = new JButton(action);
			toolbar.add(b);
			return b;
		} else {
			JButton b = new JButton(action);
			toolbar.add(b);
			return b;
		}
	}

	protected void initToolbar(int options) {
		// With no flags set no toolbar buttons are added; the save and cancel fields then stay
		// null and later updates skip them.
		if (options != 0) {
			JComponent toolbar = propertyPane.getToolBar();

			if (toolbar != null) {

				ActionUtils.addExpansionToToolbar(toolbar);

				if (OPTION_SAVE == (options & OPTION_SAVE)) {
					saveChangesAction = new SaveChangesAction(this, transactionHandler);
					save = addAction(toolbar, saveChangesAction);
					save.addActionListener(new ActionListener() {
						@Override
						public void actionPerformed(ActionEvent e) {
							// After a save or cancel click the buttons are disabled until a
							// property change re-enables them.
							updateActions(false);
						}
					});

				}

				if (OPTION_CANCEL == (options & OPTION_CANCEL)) {
					cancelChangesAction = new CancelChangesAction(this, transactionHandler);
					cancel = addAction(toolbar, cancelChangesAction);
					cancel.addActionListener(new ActionListener() {
						@Override
						public void actionPerformed(ActionEvent e) {
							updateActions(false);
						}
					});
				}

				if (OPTION_HIDE == (options & OPTION_HIDE)) {
					addAction(toolbar, new HideSheetAction(this));
				}
			}
		}
	}

	/**
	 * Initializes the UI.
	 */
	private synchronized void init() {
		// The flag is static and init is synchronized on the instance, so two inspectors built on
		// different threads can still both pass this check.
		if (!inited) {
			inited = true;

			// Initialize converters for the property inspector
			ObjectConverterManager.initDefaultConverter();
			CellEditorManager.initDefaultEditor();

			// Initialize editor for Time format
			CellEditorManager.registerEditor(Date.class, new CellEditorFactory() {
				@Override
				public CellEditor create() {
					return new TimeCellEditor();
				}
			}, new EditorContext(TIME_EDITOR_CONTEXT));
		}
	}

	protected void updateActions(final boolean enabled) {
		IlvSwingUtil.invokeNowOrLater(new Runnable() {

			@Override
			public void run() {
				if (save != null) {
					save.setEnabled(enabled);
				}
				if (saveChangesAction != null) {
					saveChangesAction.setEnabled(enabled);
				}
				if (cancel != null) {
					cancel.setEnabled(enabled);
				}
				if (cancelChangesAction != null) {
					cancelChangesAction.setEnabled(enabled);
				}
				propertyTable.tableChanged(null);
			}
		});
	}

	/**
	 * Returns the component of this inspector.
	 * 
	 * @return the component of this inspector.
	 */
	public JComponent getComponent() {
		return propertyPane;
	}

	/**
	 * Remove from the list of the properties to inspect each of the things that are homed in the <em>properties</em> list.
	 */
	public void clearAllProperties() {
		// Undoes every registration made by setFormatter and the enumerated addProperty, so
		// converters do not pile up in the global JIDE managers across reloads.
		properties.clear();
		for (final Object converter : converters) {
			if (converter instanceof JideCellEditorListener) {
				final JideCellEditorListener ed = (JideCellEditorListener) converter;
				propertyTable.removeCellEditorListener(ed);
			} else if (converter instanceof ConverterInfo) {
				final ConverterInfo ci = (ConverterInfo) converter;
				ci.unregister();
			}
		}
		converters.clear();
	}

	public void startAddingProperties() {
		clearAllProperties();
	}

	/**
	 * Set the formatter by default for a distinct set of value type.
	 * 
	 * @param displayName
	 * @param type
	 * @param formatter
	 * 
	 * @return the formatter by default.
	 */
	protected PropertyFormatter setDefaultPropertyFormatter(String displayName, Class<?> type,
			PropertyFormatter formatter) {
		// A caller-supplied formatter is always kept; a default is only chosen when none is given
		// and the type is a Duration or IlvDuration (or subclass).
		if (formatter == null && type != null) {
			if (Duration.class.isAssignableFrom(type)) {
				formatter = new DurationPropertyFormatter(getDurationFormat(), Duration.class);
				logger.log(logLevel, "Adding a default property formatter for Duration " + displayName);
			} else if (IlvDuration.class.isAssignableFrom(type)) {
				formatter = new DurationPropertyFormatter(getDurationFormat(), IlvDuration.class);
				logger.log(logLevel, "Adding a default property formatter for IlvDuration " + displayName);
			}
		}
		return formatter;
	}

	private void setFormatter(final String displayName, final Class<?> type, final PropertyFormatter formatter,
			final Property p) {
		// Each formatted property gets its own converter context named after its display name, so
		// two properties with the same display name and type share a context and the later
		// registration replaces the earlier converter.
		final ConverterContext cc = new ConverterContext("PropertyContext" + displayName);
		final ObjectFormatter objectFormatter = new ObjectFormatter(displayName, formatter);
		propertyTable.addCellEditorListener(objectFormatter);
		p.setConverterContext(cc);
		// Both the context record and the listener are kept so clearAllProperties can unregister
		// the converter and detach the listener from the table.
		converters.add(new ConverterInfo(type, cc, null));
		converters.add(objectFormatter);
		ObjectConverterManager.registerConverter(type, objectFormatter, cc);
	}

	private void addProperty(Property property) {
		PropertyFormatter formatter = setDefaultPropertyFormatter(property.getName(), property.getType(), null);

		if (formatter != null) {
			setFormatter(property.getName(), property.getType(), formatter, property);
		}

		properties.add(property);
	}

	private void addProperty(String name, String displayName, Class<?> valueType, String category,
			PropertyValue propertyValue, boolean editable, PropertyFormatter formatter, String dateType,
			final ConverterContext converterContext) {
		formatter = setDefaultPropertyFormatter(name, valueType, formatter);

		final ValueProperty vp = new ValueProperty(name, displayName, valueType, category, propertyValue);
		// An explicit context, as passed by the enumerated variant, is set first; a formatter or
		// the Date handling below overrides it.
		if (converterContext != null) {
			vp.setConverterContext(converterContext);
		}
		if (formatter != null) {
			setFormatter(name, valueType, formatter, vp);
		} else {
			// Without a formatter, Date values pick a JIDE context from dateType, compared
			// ignoring case; null or any other text falls back to date+time.
			if ((valueType != null) && Date.class.isAssignableFrom(valueType)) {
				if (DATE_TYPE_DATE.equalsIgnoreCase(dateType)) {
					vp.setConverterContext(DateConverter.DATE_CONTEXT);
				} else if (DATE_TYPE_TIME.equalsIgnoreCase(dateType)) {
					vp.setConverterContext(DateConverter.TIME_CONTEXT);
					// The time format in TimeCellEditor is only defined in this case.
					vp.setEditorContext(new EditorContext(TIME_EDITOR_CONTEXT));
				} else {
					vp.setConverterContext(DateConverter.DATETIME_CONTEXT);
					vp.setEditorContext(DateCellEditor.DATETIME_CONTEXT);
				}
			}
		}
		vp.setEditable(editable);
		addProperty(vp);
	}

	/**
	 * Adds a property to the property inspector with the given parameters.
	 * 
	 * @param name
	 *            the internal name of this property that must be unique.
	 * @param displayName
	 *            the string that is visible to the user in the Property column.
	 * @param valueType
	 *            the type of the property value.
	 * @param category
	 *            the category of the property.
	 * @param propertyValue
	 *            the class with two methods that permit to set/get the value of this property.
	 * @param editable
	 *            true if this property is editable.
	 * @param formatter
	 *            the formatter for this property.
	 * @param dateType
	 *            the kind of a property representing a Date value ({@link #DATE_TYPE_DATE},
	 *            {@link #DATE_TYPE_TIME} or {@link #DATE_TYPE_DATETIME}).
	 */
	public void addProperty(String name, String displayName, Class<?> valueType, String category,
			PropertyValue propertyValue, boolean editable, PropertyFormatter formatter, String dateType) {
		addProperty(name, displayName, valueType, category, propertyValue, editable, formatter, dateType, null);
	}

	/**
	 * Same method as {@link #addProperty(String, String, Class, String, PropertyValue, boolean, PropertyFormatter,String)} except that a
	 * {@link PropertyChangeSupport} is used to warn the views (i.e. the property inspector table) that a property has been updated.
	 */
	public void addProperty(String name, String displayName, Class<?> valueType, String category, Object parent,
			String getterName, String setterName, PropertyFormatter formatter, String dateType) throws Exception {
		final PropertyChangeSupport support = new PropertyChangeSupport(parent);
		support.addPropertyChangeListener(new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				// Buttons are enabled only while a transaction is open; with no handler they stay
				// disabled.
				if (transactionHandler != null) {
					boolean enabled = transactionHandler.isTransactionStarted();

					updateActions(enabled);
				} else {
					updateActions(false);
				}
			}

		});
		PropertyValue propertyValue = IntrospectPropertyValue.create(parent, name, getterName, setterName, valueType, support, formatter);
		// Editability follows the presence of a setter: a null setterName makes the property
		// read-only.
		addProperty(name, displayName, valueType, category, propertyValue, setterName != null, formatter, dateType);
	}

	/**
	 * Adds a property with an enumerated value.
	 * 
	 * @param name
	 *            the internal name of this property that must be unique.
	 * @param displayName
	 *            the string that is visible to the user in the Property column.
	 * @param valueType
	 *            the type of the property value.
	 * @param category
	 *            the category of the property.
	 * @param parent
	 *            the object on which the properties are added.
	 * @param getterName
	 *            the getter method name for the property value.
	 * @param setterName
	 *            the setter method name for the property value.
	 * @param values
	 *            the possible values returned by the property.
	 * @param displayNames
	 *            the name used as a display for the values. It can be null the toString method is used in that case to display the values.
	 * @param defaultValue
	 *            the default value used when no values are registered.
	 * @throws Exception
	 *             if the call to the method introspective has failed.
	 */
	public void addProperty(String name, String displayName, Class<?> valueType, String category, Object parent,
			String getterName, String setterName, Object[] values, String[] displayNames, Object defaultValue)
			throws Exception {
		// Missing display names default to each value's toString, and null values show as an empty
		// string; values must not be null here.
		if (displayNames == null) {
			displayNames = new String[values.length];
			for (int i = 0; i < values.length; i++) {
				if (values[i] != null) {
					displayNames[i] = values[i].toString();
				} else {
					displayNames[i] = "";
				}
			}

		}
		final EnumConverter converter = new EnumConverter(name, valueType, values, displayNames, defaultValue);

		ObjectConverterManager.registerConverter(converter.getType(), converter, converter.getContext());
		ContextSensitiveCellRenderer renderer = new ContextSensitiveCellRenderer(converter.getContext());
		CellEditorFactory editorFactory = new CellEditorFactory() {
			@Override
			public CellEditor create() {
				return new EnumCellEditor(converter);
			}
		};
		EditorContext editorContext = new EditorContext(converter.getName());
		// The editor factory is registered with editorContext, so it applies only to this property
		// and is removed by the matching unregister, which uses editorContext.
		CellEditorManager.registerEditor(converter.getType(), editorFactory, editorContext);
		CellRendererManager.registerRenderer(converter.getType(), renderer, editorContext);
		converters.add(new ConverterInfo(valueType, converter.getContext(), editorContext));
		converters.add(converter);

		final PropertyChangeSupport support = new PropertyChangeSupport(parent);
		support.addPropertyChangeListener(new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				if (transactionHandler != null) {
					boolean enabled = transactionHandler.isTransactionStarted();
					updateActions(enabled);
				} else {
					updateActions(false);
				}
			}

		});

		PropertyValue propertyValue = IntrospectPropertyValue.create(parent, name, getterName, setterName, valueType, support, null);
		// Always editable, and the enumeration converter's context is passed so the EnumConverter
		// handles this property.
		addProperty(name, displayName, valueType, category, propertyValue, true, null, null, converter.getContext());
		properties.get(properties.size() - 1).setEditorContext(editorContext);
	}

	/**
	 * Creates a property value that cannot be changed by the user.
	 * 
	 * @param name
	 *            the internal name of this property that must be unique.
	 * @param displayName
	 *            the string that is visible to the user in the Property column.
	 * @param valueType
	 *            the type of the property value.
	 * @param category
	 *            the category of the property.
	 * @param value
	 *            the value of the property.
	 * @param formatter
	 *            the formatter for this property.
	 * @param dateType
	 *            the kind of a property representing a Date value ({@link #DATE_TYPE_DATE},
	 *            {@link #DATE_TYPE_TIME} or {@link #DATE_TYPE_DATETIME}).
	 */
	public void addReadOnlyProperty(String name, String displayName, Class<?> valueType, String category, Object value,
			PropertyFormatter formatter, String dateType) {
		addProperty(name, displayName, valueType, category, new ReadOnlyPropertyValue(name, value), false, formatter, dateType);
	}

	/**
	 * Adds all the previously registered properties and trigger the creation of the properties UI.
	 */
	public void endAddingProperties() {
		endAddingProperties(false, false);
	}

	/**
	 * Adds all the previously registered properties and trigger the creation of the properties UI, optionally
	 * auto-resizing the columns and making the enclosing dialog resizable.
	 */
	public void endAddingProperties(boolean autoResizeColumns, final boolean resizableDialog) {
		// The model takes the property list gathered since startAddingProperties; properties added
		// afterwards do not appear until this is called again.
		PropertyTableModel model = new PropertyTableModel(properties);
		propertyTable.setModel(model);
		// Expands all categories after the model is set.
		propertyPane.getAction("EXPAND").actionPerformed(null);

		if (autoResizeColumns) {
			TableUtils.autoResizeAllColumns(propertyTable);
			if (propertyTable.getTableColumnWidthKeeper() == null) {
				propertyTable.setTableColumnWidthKeeper(new DefaultTableColumnWidthKeeper());
			}
			// Column widths are saved after auto-resizing and auto-resize is then turned off so
			// later layout does not undo them.
			propertyTable.getTableColumnWidthKeeper().saveTableColumnWidth(propertyTable);
			propertyTable.setColumnAutoResizable(false);
		}

		if (resizableDialog) {
			// The dialog is only known once the pane is placed in a window, hence the hierarchy
			// listener; it runs on every hierarchy change but only acts on a non-resizable dialog.
			getComponent().addHierarchyListener(new HierarchyListener() {
				@Override
				public void hierarchyChanged(HierarchyEvent e) {
					Window w = SwingUtilities.getWindowAncestor(getComponent());
					if (w instanceof Dialog) {
						Dialog d = (Dialog) w;
						if (!d.isResizable()) {
							d.setResizable(true);
						}
					}
				}
			});
		}

	}

	/**
	 * Adds all the properties of the given DOM object.
	 * 
	 * @param domObject
	 * @param category
	 *            the category of the added properties.
	 * @param sort
	 *            true if the added properties should be sorted.
	 * @param filter
	 *            the valid name for properties or <code>null</code> if all properties should be added
	 * @param detail
	 *            a list of properties for which some formatting information has been defined
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void addProperties(IloDomObject domObject, String category, boolean sort, String[] filter, String[] names,
			DomReferencePropertyDetail[] detail) {
		if (domObject != null) {
			PropertyChangeSupport support = new PropertyChangeSupport(domObject);
			support.addPropertyChangeListener(new PropertyChangeListener() {
				@Override
				public void propertyChange(PropertyChangeEvent evt) {
					if (transactionHandler != null) {
						boolean enabled = transactionHandler.isTransactionStarted();

						updateActions(enabled);
					} else {
						updateActions(false);
					}
				}

			});
			List<DomPropertyValue.DomProperty> domProperties = (List<DomPropertyValue.DomProperty>) (List) DomPropertyValue
					.createProperties(transactionHandler, domObject, category, filter, names, support, detail);
			if (sort) {
				// With sort, display-name order wins and the filter order is ignored.
				Collections.sort(domProperties, new Comparator<Property>() {

					@Override
					public int compare(Property p1, Property p2) {
						return p1.getDisplayName().compareTo(p2.getDisplayName());
					}

				});
			} else if (filter != null) {
				// Sort according to the filter
				List<DomPropertyValue.DomProperty> sorted = new ArrayList<DomPropertyValue.DomProperty>();

				// Without sort, properties are reordered to follow the filter; a name matching
				// several properties adds each, and a name matching none is only logged with the
				// entity's feature names.
				for (String filterName : filter) {
					boolean found = false;
					for (DomPropertyValue.DomProperty domProperty : domProperties) {
						logger.log(debugLevel, "Checking property " + domProperty.getName());
						if (domProperty.getName().equals(filterName)) {
							sorted.add(domProperty);
							found = true;
						}
					}
					if (!found) {
						StringBuilder msg = new StringBuilder();
						List<IloDomEntityFeature> features = (List<IloDomEntityFeature>) (List) domObject
								.getDomEntityClass().getFeatures();
						for (IloDomEntityFeature feature : features) {
							if (msg.length() > 0) {
								msg.append(',');
							}
							msg.append(feature.getName());
						}
						logger.log(logLevel, "Failed to find property " + filterName + " in " + msg);
					}
				}

				domProperties = sorted;
			}
			for (DomPropertyValue.DomProperty property : domProperties) {
				addProperty(property);
			}
		}
	}

	/**
	 * Adds all the properties of the given bean.
	 * 
	 * @param bean
	 * @param category
	 *            the category of the added properties.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void addAllBeanProperties(Object bean, String category) {
		if (bean != null) {
			try {
				BeanIntrospector introspector = new BeanIntrospector(bean.getClass());
				List<Property> properties = (List<Property>) (List) introspector.createPropertyList(bean);
				for (Property property : properties) {
					property.setCategory(category);
					addProperty(property);
				}
			} catch (Exception x) {
				logger.log(Level.SEVERE, x.toString(), x);
			}
		}
	}

	/**
	 * Adds all the properties of the given bean with the given name.
	 * 
	 * @param bean
	 * @param names
	 *            the list of the properties to inspect.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void addAllBeanProperties(Object bean, String[] names) {
		if (bean != null) {
			try {
				BeanIntrospector introspector = new BeanIntrospector(bean.getClass(), names);
				List<Property> properties = (List<Property>) (List) introspector.createPropertyList(bean);
				for (Property property : properties) {
					addProperty(property);
				}
			} catch (Exception x) {
				logger.log(Level.SEVERE, x.toString(), x);
			}
		}
	}

	/**
	 * Acts both as the table's converter and as a cell editor listener, so it must be registered
	 * with the table to see editing events; otherwise its status stays UNITIALIZED and only the
	 * display form is used.
	 */
	public static class ObjectFormatter implements JideCellEditorListener, ObjectConverter {
		private final String name;

		private final PropertyFormatter formatter;

		private enum Status {
			STOPPED, CANCELED, STARTED, STARTING, STOPPING, UNITIALIZED
		}

		private Status status = Status.UNITIALIZED;

		public ObjectFormatter(String name, PropertyFormatter formatter) {
			this.name = name;
			this.formatter = formatter;
		}

		@Override
		public Object fromString(String s, ConverterContext context) {
			// A null string parses to a null value without reaching the formatter.
			if (s == null) {
				return null;
			}

			// Only while a cell editor is active (status STARTED, set by editingStarted) are
			// values parsed from the raw string; before the first edit and after stop or cancel
			// the display form is used, so the same converter yields two text forms depending on
			// editing state.
			switch (status) {
			case STARTED: {
				logger.log(logLevel, "Formatting from raw string " + s + " for property " + name + " (status " + status + ")");

				return formatter.fromRawString(s);
			}
			default: {
				logger.log(logLevel, "Formatting from string " + s + " for property " + name + " (status " + status + ")");

				return formatter.fromString(s);
			}
			}
		}

		@Override
		public boolean supportFromString(String s, ConverterContext context) {
			return true;
		}

		@Override
		public boolean supportToString(Object object, ConverterContext context) {
			return true;
		}

		@Override
		public String toString(Object object, ConverterContext context) {
			// A null value renders as null without reaching the formatter.
			if (object == null) {
				return null;
			}
			// Mirrors fromString: the editor is filled with the raw form while editing, and the
			// table renders the display form otherwise.
			switch (status) {
			case STARTED: {
				String result = formatter.toRawString(object);

				logger.log(logLevel, "Formatting to raw string " + result + " for property " + name + " (status " + status + ")");

				return result;
			}
			default: {
				String result = formatter.toString(object);

				logger.log(logLevel, "Formatting to string " + result + " for property " + name + " (status " + status + ")");

				return result;
			}
			}
		}

		private void setStatus(Status status) {
			logger.log(logLevel, "Setting the formatter status to " + status);
			this.status = status;
		}

		@Override
		public void editingStopped(ChangeEvent e) {
			setStatus(Status.STOPPED);
		}

		@Override
		public void editingCanceled(ChangeEvent e) {
			setStatus(Status.CANCELED);
		}

		@Override
		public void editingStarted(ChangeEvent e) {
			setStatus(Status.STARTED);
		}

		@Override
		public boolean editingStarting(ChangeEvent e) {
			return true;
		}

		@Override
		public boolean editingStopping(ChangeEvent e) {
			return true;
		}
	}

	/**
	 * Item used to register converters
	 */
	public static class ConverterInfo {

		private final Class<?> clazz;

		private final ConverterContext converterContext;

		private final EditorContext editorContext;

		public ConverterInfo(Class<?> clazz, ConverterContext converterContext, EditorContext editorContext) {
			this.clazz = clazz;
			this.converterContext = converterContext;
			this.editorContext = editorContext;
		}

		/**
		 * Unregisters the converter.
		 */
		private void unregister() {
			ObjectConverterManager.unregisterConverter(clazz, converterContext);
			if (editorContext != null) {
				CellRendererManager.unregisterRenderer(clazz, editorContext);
				CellEditorManager.unregisterEditor(clazz, editorContext);
			}
		}

	}

	/**
	 * Implements a value property to be reused by the property inspector.
	 */
	private static final class ValueProperty extends Property {

		private static final long serialVersionUID = -471828790803213533L;

		/** The real property value generator. */
		private final PropertyValue value;

		private ValueProperty(String name, String displayName, Class<?> type, String category, PropertyValue value) {
			super(name, displayName, type, category);
			this.value = value;
		}

		@Override
		public Object getValue() {
			return value.getValue();
		}

		@Override
		public void setValue(Object value) {
			this.value.setValue(value);
		}

	}

	private final class TimeCellEditor extends AbstractCellEditor implements TableCellEditor {

		private static final long serialVersionUID = 765282334295220810L;

		private DateSpinner dateSpinner;

		private TimeCellEditor() {
			// The time format is read once here, so a later setTimeFormat only affects editors
			// created afterwards.
			dateSpinner = new DateSpinner(getTimeFormat());
		}

		@Override
		public Object getCellEditorValue() {
			return dateSpinner.getValue();
		}

		@Override
		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
			dateSpinner.setValue(value);
			return dateSpinner;
		}
	}

	private final class MyPropertyPane extends PropertyPane {
		private static final long serialVersionUID = 4847383740782408444L;

		private MyPropertyPane(PropertyTable propertyTable) {
			super(propertyTable);
		}

		@Override
		protected JComponent createToolBarComponent() {
			return PropertyInspector.this.createToolBarComponent();
		}

		@Override
		public void setVisible(boolean aFlag) {
			super.setVisible(aFlag);

			if (!aFlag) {
				if (transactionHandler != null && transactionHandler.isTransactionStarted()) {
					// On hide with a transaction still open, commit wins over the other close
					// flags; if neither commit nor nothing-on-close is set, the default is to roll
					// back, so hiding the pane discards uncommitted edits unless a flag says
					// otherwise.
					if (OPTION_COMMIT_ON_CLOSE == (options & OPTION_COMMIT_ON_CLOSE)) {
						transactionHandler.commitTransaction(null);
					} else if (OPTION_NOTHING_ON_CLOSE != (options & OPTION_NOTHING_ON_CLOSE)) {
						transactionHandler.rollbackTransaction(null);
					}
				}
			}
		}

	}

}
