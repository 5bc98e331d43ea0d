package com.ibm.optx.client.ui.property;

import com.ibm.optx.shared.utils.Duration;
import com.jidesoft.converter.EnumConverter;
import com.jidesoft.converter.ObjectConverter;
import com.jidesoft.converter.ObjectConverterManager;
import com.jidesoft.grid.CellEditorFactory;
import com.jidesoft.grid.CellEditorManager;
import com.jidesoft.grid.CellRendererManager;
import com.jidesoft.grid.ContextSensitiveCellRenderer;
import com.jidesoft.grid.EditorContext;
import com.jidesoft.grid.EnumCellEditor;
import com.jidesoft.grid.Property;

import ilog.odm.dom.IloDomEntityClass;
import ilog.odm.dom.IloDomEntityFeature;
import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.transaction.IloDomTransaction;
import ilog.views.gantt.IlvDuration;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.CellEditor;

/**
 * This class provides a definition for translation of value objects for 
 * display within the properties inspector.
 */
public class DomPropertyValue 
{

	// Logger.
	private static final Logger logger = Logger
			.getLogger(DomPropertyValue.class.getName());

	private static final Level logLevel = Level.FINE;

	private final DomProperty property;
	
	/**
	 * Create a DOM Property for the property sheet
	 * @param feature The feature we are representing.
	 */
	private DomPropertyValue(
			DomTransactionHandler transactionHandler,
			IloDomEntityFeature feature, 
			String category,
			IloDomObject domObject, 
			PropertyChangeSupport propertyChangeSupport)
	{
		this.property = new DomProperty(feature, category, transactionHandler, propertyChangeSupport, domObject);
	}

	/**
	 * Returns the DOM property associated with this value.
	 * @return a property
	 */
	private DomProperty getProperty() {
		return this.property;
	}
	
	/**
	 * Is the given name selected by the inclusion and exclusion lists.
	 * @param name
	 * @param include
	 * @param exclude
	 * @return false if the name is excluded or a non-empty inclusion list lacks it, true otherwise
	 */
	private static boolean matches(String name, String [] include, String [] exclude)
	{
		boolean matches = true;
		if( (include != null && include.length >= 1) ||
		    (exclude != null && exclude.length >= 1)) {
			// Check we are not on the exclusion list.
			if (exclude != null) {
				for ( String item : exclude ) {
					if (item != null && item.trim().length() > 0) {
						if (item.trim().equals(name)) {
							return false;
						}
					}
				}
			}
			// Check if we are on the inclusion list.
			// If no list then we will be included
			if(include != null) {
				for ( String item : include ) {
					if (item != null && item.trim().length() > 0) {
						// A non-blank inclusion entry makes the list restrictive, so any name that
						// is not listed is rejected.
						matches = false;
						if (item.trim().equals(name)) {
							return true;
						}
					}
				}
			}
		}
		return matches;
	}
	
	/**
	 * Create a DOM Property value for the property sheet
	 * @param feature The feature we are representing.
	 */
	private static DomPropertyValue create(
			DomTransactionHandler transactionHandler,
			IloDomObject domObject, 
			IloDomEntityFeature feature, 
			String category,
			PropertyChangeSupport propertyChangeSupport, 
			DomPropertyDetail detail)
	{
		EnumConverter converter = null;
		// A combo-box converter is built only when both values and names are non-null. An empty
		// list still registers a converter.
		if( detail instanceof DomReferencePropertyDetail ) {
			DomReferencePropertyDetail referenceDetail = (DomReferencePropertyDetail) detail;
			Object[] values = referenceDetail.getReferenceValues(domObject);
			String[] names = referenceDetail.getReferenceNames(domObject);
			if( values != null && names != null ) {
				converter = 
					new EnumConverter(
							referenceDetail.getReferenceName(domObject), 
							referenceDetail.getReferenceClass(domObject),
							values, 
							names,
							referenceDetail.getCurrentReferenceValue(domObject));
				// Registers the converter, editor and renderer in the global JIDE managers under
				// the reference type and context, so the registration applies to the whole
				// application.
				ObjectConverterManager.registerConverter(
						converter.getType(), 
						converter, 
						converter.getContext());
				// A cell renderer for the table cell display
				ContextSensitiveCellRenderer cellRenderer =
					new ContextSensitiveCellRenderer(converter.getContext());
				// An editor for the table cell
				final EnumConverter ec = converter;
				CellEditorFactory factory =  new CellEditorFactory() {
					public CellEditor create() {
						return new EnumCellEditor(ec);
					}
				};
				// Setup the editor and renderer
			    EditorContext editorContext = new EditorContext(converter.getName());
				CellEditorManager.registerEditor(
						converter.getType(), 
						factory,
						editorContext); 
				CellRendererManager.registerRenderer(
						converter.getType(), 
						cellRenderer, 
						editorContext); 
			}
		}
		DomPropertyValue value = new DomPropertyValue(transactionHandler, feature, category, domObject, propertyChangeSupport);
		if (converter != null) {
			value.getProperty().setConverterContext(converter.getContext());
			value.getProperty().setEditorContext(new EditorContext(converter.getName()));
		}
		// A reference collection is editable only when a detail is supplied for it.
		if( feature.isReference() && feature.isCollection()) {
			value.getProperty().setEditable(detail != null);
		}
		return value;
	}
	
	/**
	 * Returns the definition of the DomDetails
	 * @param details
	 * @param feature
	 * @return the detail for the given feature or null
	 */
	private static DomPropertyDetail getDomDetails(DomPropertyDetail[] details, IloDomEntityFeature feature)
	{
		if( details != null ) {
			for ( DomPropertyDetail detail : details ) {
				if (feature.equals(detail.getFeature())) {
					return detail;
				}
			}
		}
		return null;		
	}
	/**
	 * Create list of property values for the given types.
	 * @param objectToEdit - the DOM object description to be displayed
	 * @param include - a list of properties to include. If this list if null or empty and all are included.
	 * @param exclude - a list of properties to exclude. If this list if null or empty then non are explicitly excluded;
	 * Note: the property to exclude overrides the property to include. 
	 * @param propertyChangeSupport - the property change support to enable dynamic editing.
	 * @return a list of properties to display
	 */
	@SuppressWarnings("unchecked")
	static List<DomProperty> createProperties(
			DomTransactionHandler transactionHandler,
			IloDomObject objectToEdit, 
			String category,
	        String [] include,
	        String [] exclude,
			PropertyChangeSupport propertyChangeSupport, 
			DomPropertyDetail[] domDetails)
	{
		List<DomProperty> list = new ArrayList<DomProperty>();
		// The unchecked cast assumes getFeatures() returns only IloDomEntityFeature elements.
		IloDomEntityClass entityClass = objectToEdit.getDomEntityClass();
		List<IloDomEntityFeature> features = (List<IloDomEntityFeature>) (List) entityClass.getFeatures();
		for (IloDomEntityFeature feature : features) {
			if (matches(feature.getName(), include, exclude)) {
				if( feature.isReference() ) {
					DomPropertyDetail details = getDomDetails(domDetails, feature);
					list.add(create(transactionHandler, objectToEdit, feature, category, propertyChangeSupport, details).getProperty());
				}
				else {
					list.add(create(transactionHandler, objectToEdit, feature, category, propertyChangeSupport, null).getProperty());
				}
			}
		}
		return list;
	}
	
	/**
	 * Create a DOM Property adapter for the property sheet 
	 * @param feature The feature we are representing.
	 */
	final static class DomProperty extends Property 
	{
	
		// Add a unique serialVersionUID to keep the serialization system happy.
		private static final long serialVersionUID = -573797783532812521L;
	
		private final DomTransactionHandler transactionHandler;
		
		private final PropertyChangeSupport propertyChangeSupport;
		
		private final IloDomObject object;
		
		private final IloDomEntityFeature feature;
		
		/**
		 * Create a DOM Property for the property sheet
		 * @param feature The feature we are representing.
		 */
		private DomProperty(
				IloDomEntityFeature feature, 
				String category,
				DomTransactionHandler transactionHandler,
				PropertyChangeSupport propertyChangeSupport, 
				IloDomObject domObject)
		{
			super(feature.getName(), feature.getDescription(), getType(feature), category);
			this.setDisplayName(feature.getDisplayName());
			this.transactionHandler = transactionHandler;
			this.propertyChangeSupport = propertyChangeSupport;
			this.object = domObject;
			this.feature = feature;
			logger.log(logLevel, "Creating DomProperty " + feature.getName() + " of type " + feature.getType());
		}
		
		/*
		 * Returns the type of the feature. 
		 */
		private final static Class<?> getType(IloDomEntityFeature feature)
		{
			Object type = feature.getType();
			if( type instanceof IloDomEntityClass ) {
				return ((IloDomEntityClass)type).getEntity();
			}
			if( type instanceof Class<?> ) {
				return (Class<?>) type;
			}
			// Fails fast when the feature type is neither an entity class nor a Class, because
			// Property requires a concrete type.
			throw new RuntimeException("Error: failed to get the type of the feature from " + type);
		}
		
		public final IloDomEntityFeature getFeature()
		{
			return this.feature;
		}
		
		public Object getValue()
		{
			if( this.feature.isReference() ) {
			   return this.feature.getValue(object);
			} 
			else {
			   return this.feature.getValue(object);
			}
		}
		
		public void setValue(Object value)
		{
			// Strings from the editor are converted with the registered converter first. The
			// Duration types fall back to the first run of digits, so "12 min" becomes 12. Any
			// other unconverted string is passed through as it is.
			if(value instanceof String &&
			   !getType().isAssignableFrom(value.getClass()) ) {
				boolean done = false;
				ObjectConverter converter = ObjectConverterManager.getConverter(getType(), getConverterContext());
				if( converter != null && converter.supportFromString((String) value, getConverterContext())) {
					logger.log(logLevel, "Converting " + value + " using the registered converter");
					value = converter.fromString((String) value, getConverterContext());
					done = true;
				}
				if( !done) {
					if( Duration.class.isAssignableFrom(getType()) ) {
						long millis = getNumberFromString((String) value);
						value = new Duration(millis);
					}
					else if( IlvDuration.class.isAssignableFrom(getType()) ) {
						long millis = getNumberFromString((String) value);
						value = new IlvDuration(millis);
					}
				}
			}
			final Object oldValue = getValue();
			// Setting an equal value does nothing. A null old value always triggers a set, even
			// when the new value is also null.
			if(oldValue == null || !oldValue.equals(value)) {
				final Object newValue = value;
				// With a handler, both the write and the change event are deferred into the
				// transaction job. Without one, the feature is written at once and no event is
				// fired.
				if( this.transactionHandler != null ) {
					IloDomTransaction transaction = new IloDomTransaction() {
						public void run() {
							feature.setValue(object, newValue);
							if( propertyChangeSupport != null ) {
								PropertyChangeEvent event =
									new PropertyChangeEvent(
											object,
											getName(), 
											oldValue, 
											newValue);
								propertyChangeSupport.firePropertyChange(event);
							}
						}
					};
					this.transactionHandler.addJobToTransaction(object, transaction);
				}
				else {
					this.feature.setValue(object, value);
				}
			}
		}
	}
	
	/**
	 * Returns the numeric value from the string. The string passed is typically one returned
	 * from a Duration format string.
	 * @param value - a string containing a numeric value
	 * @return the numeric value as a whole number.
	 */
	private static long getNumberFromString(String value) 
	{
		if( value == null ) {
			return 0;
		}
		try {
			try {
				return Long.parseLong(value);
			}
			catch (Exception exception) {
				// Keep only the digits and take the first group of them.
				StringBuffer buffer = new StringBuffer();
				for ( int position = 0; position < value.length(); position++ ) {
					char c = value.charAt(position);
					switch (c) {
						case '0':
						case '1':
						case '2':
						case '3':
						case '4':
						case '5':
						case '6':
						case '7':
						case '8':
						case '9':
							buffer.append(c);
							break;
						default:
							buffer.append(' ');
							break;
					}
				}
				String values[] = buffer.toString().trim().split("[ ]+");
				// split on an all-space-trimmed empty string yields {""}, so parseLong throws and
				// the outer catch returns 0.
				if( values.length > 0 ) {
					return Long.parseLong(values[0]);
				}
				return 0;
			}
		}
		catch (Exception exception) {
            logger.log(logLevel, "Warning: failed to convert '" + value + "' to a number");
			return 0;
		}
	}
}
