package com.ibm.optx.base.dmn.config;

import com.ibm.optx.shared.solution.SolutionExecutionException;
import com.ibm.optx.shared.solution.config.Concept;
import com.ibm.optx.shared.solution.config.DomainEntity;
import com.ibm.optx.shared.solution.config.DomainEntitySelector;
import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.PropertySelector;
import com.ibm.optx.shared.solution.config.Task;
import com.ibm.optx.shared.solution.odme.OdmAppSolutionContext;
import com.ibm.optx.shared.solution.tasks.PropertyBaseContext;

import ilog.odm.dom.IloDomEntityClass;
import ilog.odm.dom.IloDomModelManager;
import ilog.odm.dom.IloDomObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base of the domain solution models. The selected concepts, tasks and features are named in the
 * application's properties, as the solution context reads them:
 * <ul>
 * <li><code>solution.concepts</code>: concepts (nested classes of the domain config
 * <code>Concept</code>), each selected with all its properties;</li>
 * <li><code>solution.tasks</code>: tasks (nested interfaces of the domain config <code>Task</code>);</li>
 * <li><code>&lt;task&gt;.features</code>: the features of that task;</li>
 * <li><code>&lt;task&gt;.uri</code>: the URI of that task, when not the model's URI followed by
 * <code>#&lt;task&gt;</code>;</li>
 * <li><code>solution.features</code>: the solution features (nested interfaces of the domain config
 * <code>Feature</code>);</li>
 * <li><code>&lt;feature&gt;.&lt;property&gt;</code>: the value of a property of a feature, for example
 * <code>MinimizeTardiness.goalWeight</code>; for an entity selector of the feature, the concept it
 * selects (<code>IncludeKPIProductDimension.dimension=Product</code>), for a property selector, a
 * property of that concept (<code>IncludeKPIProductionMeasure.value=quantity</code>).</li>
 * </ul>
 * Names are separated by commas or spaces. The solution context creates the model before it loads
 * the properties, so the selection is read on first use.
 */
public class SolutionModelI<T extends com.ibm.optx.shared.solution.config.Task<?>, F extends SolutionModel.Feature>
	extends com.ibm.optx.shared.solution.config.impl.SolutionModelI<T, F> implements SolutionModel<T, F> {

	public static final String PROPERTY_CONCEPTS = "solution.concepts";
	public static final String PROPERTY_TASKS = "solution.tasks";
	public static final String PROPERTY_FEATURES = "solution.features";
	public static final String PROPERTY_TASK_FEATURES_SUFFIX = ".features";

	private boolean selectionLoaded = false;

	protected SolutionModelI(String id, String label) {
		super(id, label);
	}

	/**
	 * Registers the concepts, tasks and features named in the application's properties, once.
	 */
	@SuppressWarnings("unchecked")
	protected synchronized void loadSelection() {
		if (selectionLoaded) {
			return;
		}
		selectionLoaded = true;
		PropertyBaseContext context = OdmAppSolutionContext.getContext();
		for (String name : names(context.getProperty(PROPERTY_CONCEPTS, null))) {
			Concept concept = findConcept(name);
			if (concept == null) {
				throw new SolutionExecutionException("Unknown concept " + name + " in property " + PROPERTY_CONCEPTS);
			}
			try {
				for (Field field : concept.getClass().getFields()) {
					if (Modifier.isStatic(field.getModifiers()) && Property.class.isAssignableFrom(field.getType())) {
						concept.registerSelectedProperty((Property) field.get(null));
					}
				}
			} catch (IllegalAccessException ex) {
				throw new SolutionExecutionException(ex.toString());
			}
			registerSelectedConcept(concept);
		}
		for (String name : names(context.getProperty(PROPERTY_TASKS, null))) {
			Task<com.ibm.optx.shared.solution.config.Feature> task = (Task<com.ibm.optx.shared.solution.config.Feature>) create("TaskI", name, context);
			for (String featureName : names(context.getProperty(name + PROPERTY_TASK_FEATURES_SUFFIX, null))) {
				task.registerSelectedFeature((com.ibm.optx.shared.solution.config.Feature) create("FeatureI", featureName, context));
			}
			registerSelectedTask((T) task);
		}
		for (String name : names(context.getProperty(PROPERTY_FEATURES, null))) {
			registerSelectedSolutionFeature((F) create("FeatureI", name, context));
		}
	}

	private static String[] names(String list) {
		return list == null || list.trim().isEmpty() ? new String[0] : list.trim().split("[,\\s]+");
	}

	/**
	 * @return the concept singleton of the domain config <code>Concept</code> class with that name, or null
	 */
	private Concept findConcept(String name) {
		Class<?> conceptClass = domainClass("Concept", name);
		try {
			return conceptClass == null ? null : (Concept) conceptClass.getField("SINGLETON").get(null);
		} catch (ReflectiveOperationException ex) {
			throw new SolutionExecutionException(ex.toString());
		}
	}

	/**
	 * @return the class nested in the outer class of the domain config package of this model (or of
	 * the model it extends), or null
	 */
	private Class<?> domainClass(String outer, String nested) {
		for (Class<?> model = getClass(); model != SolutionModelI.class; model = model.getSuperclass()) {
			try {
				return Class.forName(model.getPackage().getName() + "." + outer + "$" + nested);
			} catch (ClassNotFoundException ex) {
				// look in the package of the model this one extends
			}
		}
		return null;
	}

	/**
	 * Creates the task or feature of that name from its implementation class nested in the domain
	 * config <code>TaskI</code> or <code>FeatureI</code>, and sets the feature property values found in
	 * the properties.
	 */
	private DomainEntity create(String implClass, String name, PropertyBaseContext context) {
		Class<?> entityClass = domainClass(implClass, name + "I");
		if (entityClass == null) {
			throw new SolutionExecutionException("Unknown task or feature " + name + " in the solution properties");
		}
		DomainEntity entity;
		try {
			Constructor<?> constructor = entityClass.getDeclaredConstructor(String.class, String.class, String.class);
			constructor.setAccessible(true);
			// <name>.uri names a task configured under a URI of its own (e.g. a solution's task instance)
			entity = (DomainEntity) constructor.newInstance(context.getProperty(name + ".uri", getURI() + "#" + name), name, name);
		} catch (ReflectiveOperationException ex) {
			throw new SolutionExecutionException(ex.toString());
		}
		List<PropertySelector> propertySelectors = new ArrayList<PropertySelector>();
		for (Class<?> type : entity.getClass().getInterfaces()) {
			for (Field field : type.getFields()) {
				if (Property.class.isAssignableFrom(field.getType())) {
					try {
						Property property = (Property) field.get(null);
						String value = context.getProperty(name + "." + property.getDomName(), null);
						if (value == null) {
							continue;
						}
						if (property instanceof DomainEntitySelector) {
							// <feature>.<selector>=<Concept>: the concept the feature works on
							Concept concept = findConcept(value.trim());
							if (concept == null) {
								throw new SolutionExecutionException("Unknown concept " + value + " in property " + name + "." + property.getDomName());
							}
							entity.selectEntity((DomainEntitySelector) property, concept);
						} else if (property instanceof PropertySelector) {
							// read once the selected concepts are known
							propertySelectors.add((PropertySelector) property);
						} else {
							entity.registerSelectedProperty(property);
							entity.setValue(property, value);
						}
					} catch (IllegalAccessException ex) {
						throw new SolutionExecutionException(ex.toString());
					}
				}
			}
		}
		// <feature>.<selector>=<property>: a property of the concept the feature's entity selector chose
		for (PropertySelector selector : propertySelectors) {
			String value = context.getProperty(name + "." + selector.getDomName(), null).trim();
			Property property = null;
			for (Class<?> type : entity.getClass().getInterfaces()) {
				for (Field field : type.getFields()) {
					if (property == null && DomainEntitySelector.class.isAssignableFrom(field.getType())) {
						try {
							DomainEntity selected = entity.getSelectedEntity((DomainEntitySelector) field.get(null));
							if (selected != null) {
								property = (Property) selected.getClass().getField(value).get(null);
							}
						} catch (NoSuchFieldException ex) {
							// not a property of this concept
						} catch (IllegalAccessException ex) {
							throw new SolutionExecutionException(ex.toString());
						}
					}
				}
			}
			if (property == null) {
				throw new SolutionExecutionException("Unknown property " + value + " in property " + name + "." + selector.getDomName());
			}
			entity.selectProperty(selector, property);
		}
		return entity;
	}

	/**
	 * The concrete entities of an entity class: the DOM entities of its concept when that concept is
	 * selected, else of its selected sub-concepts.
	 */
	public List<Class<? extends IloDomObject>> getConcreteEntities(IloDomModelManager<?> mgr, Class<? extends IloDomObject> cls) {
		List<Class<? extends IloDomObject>> entities = new ArrayList<Class<? extends IloDomObject>>();
		Concept concept = findConcept(cls.getSimpleName());
		if (concept != null) {
			for (Concept selected : getSelectedConcepts(concept)) {
				Class<? extends IloDomObject> entity = mgr.getEntity(selected.getDomName());
				if (entity != null) {
					entities.add(entity);
				}
			}
		}
		return entities;
	}

	/**
	 * An entity class is selected when it has concrete entities.
	 */
	public boolean isSelected(IloDomModelManager<?> mgr, Class<? extends IloDomObject> cls) {
		return !getConcreteEntities(mgr, cls).isEmpty();
	}

	// The queries below read the selection, so they load it first.

	@Override
	public boolean isSelectedConcept(Concept concept) {
		loadSelection();
		return super.isSelectedConcept(concept);
	}

	@Override
	public Concept getConcept(IloDomEntityClass domClass) {
		loadSelection();
		return super.getConcept(domClass);
	}

	@Override
	public Concept getConcept(URI uri) {
		loadSelection();
		return super.getConcept(uri);
	}

	@Override
	public List<Concept> getSelectedConcepts(Concept queriedConcept) {
		loadSelection();
		return super.getSelectedConcepts(queriedConcept);
	}

	@Override
	public Concept getSelectedConcept(Concept queriedConcept) throws SolutionExecutionException {
		loadSelection();
		return super.getSelectedConcept(queriedConcept);
	}

	@Override
	public boolean isSelectedTask(Class<? extends T> taskFilterClass) {
		loadSelection();
		return super.isSelectedTask(taskFilterClass);
	}

	@Override
	public <T1 extends T> Collection<T1> getSelectedTasks(Class<T1> taskFilterClass) {
		loadSelection();
		return super.getSelectedTasks(taskFilterClass);
	}

	@Override
	public boolean isSelectedSolutionFeature(Class<? extends com.ibm.optx.shared.solution.config.Feature> solutionFeatureFilterClass) {
		loadSelection();
		return super.isSelectedSolutionFeature(solutionFeatureFilterClass);
	}

	@Override
	public <F1 extends com.ibm.optx.shared.solution.config.Feature> Collection<F1> getSelectedSolutionFeatures(Class<F1> solutionFeatureFilterClass) {
		loadSelection();
		return super.getSelectedSolutionFeatures(solutionFeatureFilterClass);
	}

	@Override
	public DomainEntity getSelectedEntity(String uri) {
		loadSelection();
		return super.getSelectedEntity(uri);
	}

	@Override
	public Task<?> getTask(URI uri) {
		loadSelection();
		return super.getTask(uri);
	}

	@Override
	public com.ibm.optx.shared.solution.config.Feature getFeature(URI uri) {
		loadSelection();
		return super.getFeature(uri);
	}

}
