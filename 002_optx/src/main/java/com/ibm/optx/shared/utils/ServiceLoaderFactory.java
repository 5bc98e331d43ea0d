package com.ibm.optx.shared.utils;

import com.ibm.optx.shared.solution.global.SolutionContextProvider;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ServiceLoaderFactory {

  private static final Logger logger = Logger.getLogger(ServiceLoaderFactory.class.getName());

  /**
   * Returns the loadable implementations of the given service selected by the solution properties
   * 
   * @param serviceClass
   * @return selected instances of the given class
   */
  public static synchronized <A> List<A> loadSelectedImplementations(Class<A> serviceClass) {
    // loadAllImplementations returns null when nothing is found, so an empty list is substituted
    // here.
    List<A> loadAll = loadAllImplementations(serviceClass);
    if (loadAll == null) {
      loadAll = new ArrayList<A>();
    }
    String propertyName = getPropertyName(serviceClass);
    String propertyValue = SolutionContextProvider.getSolutionContext().getProperty(propertyName, null);

    if (loadAll.size() == 0)
      logger.fine("Service Loader - No service found for : " + serviceClass.getCanonicalName());
    // "all" or an empty or missing property selects every implementation.
    if ((propertyValue != null) && (propertyValue.trim().equals("all"))) {
      return loadAll;
    } else if ((propertyValue == null) || (propertyValue.trim().isEmpty())) {
      // no selection, all implementations are returned
      logger.fine("Missing/Assumed property for Service Loader : " + propertyName + " = all");
      logger.fine("classes :" + loadAll.toString());
      return loadAll;
    }
    List<A> selectedInstances = new ArrayList<A>();
    for (A inst : loadAll) {
      logger.fine("Found " + inst.getClass().toString() + " vs " +inst.getClass().getCanonicalName());
      // Matching is by substring, so the property can list several class names, but a name that is
      // part of a longer listed name also matches.
      if (propertyValue.indexOf(inst.getClass().getCanonicalName())>=0)
          selectedInstances.add(inst);
    }
    return selectedInstances;
  }
  
  /**
   * Returns all the loadable implementations of the given service
   * 
   * @param serviceClass
   * @return instances of the given class, or null if none
   */
  public static synchronized <A> List<A> loadAllImplementations(Class<A> serviceClass) {
    List<A> service = new ArrayList<A>();
    try {
      // Uses the service class's own class loader, not the thread context loader.
      Iterator<A> services = ServiceLoader.load(serviceClass, serviceClass.getClassLoader()).iterator();
      for (; services.hasNext();) {
        A implementation = services.next();
        service.add(implementation);
      }
    } catch (Exception e) {
      logger.log(Level.SEVERE, e.toString(), e);
    }
    if (service.size() == 0) {
      return null;
    }

    return service;
  }


  /**
   * Returns the loadable implementation of the given service. Will try to find proper implementation from solution
   * properties
   * 
   * @param serviceClass
   * @return instance of the given class
   */
  public static synchronized <A> A loadSelectedImplementation(Class<A> serviceClass) {
    return loadSelectedImplementation(serviceClass, null);
  }

  public static String getPropertyName(Class<?> serviceClass) {
    // For a service class a.b.Svc the selecting property key is "a.b.Svc.class".
    return serviceClass.getCanonicalName() + ".class";
  }
  /**
   * Returns the loadable implementation of the given service. Will try to find proper implementation from solution
   * properties. If nothing can be loaded, instantiates the default class. Without a selection and with exactly two
   * implementations, returns the one that is not the default class.
   * 
   * @param serviceClass
   * @return instance of the given class
   */
  public static synchronized <A> A loadSelectedImplementation(Class<A> serviceClass, Class<? extends A> defaultClass) {
    // The default class is instantiated only when no implementation is found at all.
    List<A> service = new ArrayList<A>();
    service = loadAllImplementations(serviceClass);
    if ((service == null)||(service.size()==0)) {
      if (defaultClass!=null) {
        try {
          return defaultClass.newInstance();
        } catch (Exception e) {
          throw new RuntimeException("Service Loader not able to instantiate default class "+defaultClass.toString());
        }
      }
      throw new RuntimeException("Service Loader not able to load class " + serviceClass.toString());
    }
    String propertyName = getPropertyName(serviceClass);
    String propertyValue = SolutionContextProvider.getSolutionContext().getProperty(propertyName, null);
    if (propertyValue!=null) {
      // "first" and "last" follow the service loader's discovery order; any other value must equal
      // a canonical class name exactly.
      if (propertyValue.equals("first")) {
        return service.get(0);
      } else if (propertyValue.equals("last")) {
        return service.get(service.size() - 1);
      } else {
        for (A inst : service) {
          logger.fine("Found " + inst.getClass().toString() + " vs " +inst.getClass().getCanonicalName());
          if (inst.getClass().getCanonicalName().equals(propertyValue)) {
            return inst;
          }
        }
      }
    }
    // With exactly two implementations, one being the default, the other is chosen without needing
    // a property.
    if ((defaultClass!=null)&&(service.size()==2)) {
      if (service.get(0).getClass().getCanonicalName().equals(defaultClass.getCanonicalName())) {
        return service.get(1);
      }
      if (service.get(1).getClass().getCanonicalName().equals(defaultClass.getCanonicalName())) {
        return service.get(0);
      }
    }
    // Several implementations with no usable selection is an error; a single one is returned even
    // when the property named another class.
    if (service.size()>1) {
      throw new RuntimeException("Need to select one class from Service Loader class of "+serviceClass.toString()+"\n Add property like : "+propertyName + " = " + service.get(0).getClass().toString() );
    }
    logger.fine("Missing/Assumed property for Service Loader : "+propertyName + " = " + service.get(0).getClass().toString() );
    return service.get(0);
  }

  /**
   * Get the type parameter of a generic interface at a particular index.
   * 
   * For generic interface such as: public interface MyInterface<T1, T2> {...} public class MyClass implements
   * MyInterface<String, Integer> {...}
   * 
   * getGenericInterfaceParameterClass(MyClass.class, MyInterface.class, 0) will return String getGenericInterfaceParameterClass(MyClass.class,
   * MyInterface.class, 1) will return Integer
   * 
   * @param clazz - The class implementing the interface.
   * @param interfaceClass - The interface to search for in the clazz.
   * @param index - The index of the parameter type (as ordered inside the interface declaration).
   * @return The class found at the index of the parameterized type. If not found (e.g. not parameterized type) returns null.
   */
  public static Class<?> getGenericInterfaceParameterClass(Class<?> clazz, Class<?> interfaceClass,
                                                                    int index) {
    Type type = null;
    // Check all interfaces implemented directly by clazz
    // (not through inheritance since no information is available in
    // the byte code to get parameters type)
    for (Type iType : clazz.getGenericInterfaces()) {
      Class<?> genClazz = clazz;
      if (interfaceClass.equals(getClass(iType))) {
        // If class, take interface directly
        if ((Object) genClazz instanceof ParameterizedType) {
          type = genClazz;
        } else {
          type = iType;
        }
        break;
      }
    }
    if (!(type instanceof ParameterizedType)) {
      return null;
    }
    // An index outside the type argument count throws ArrayIndexOutOfBoundsException.
    return getClass(((ParameterizedType) type).getActualTypeArguments()[index]);
  }

  /**
   * Type variables and wildcards give null; a generic array gives the array class of its
   * component, e.g. List<String>[] gives List[].
   */
  public static Class<?> getClass(Type type) {
    if (type instanceof Class) {
      return (Class<?>) type;
    } else if (type instanceof ParameterizedType) {
      return getClass(((ParameterizedType) type).getRawType());
    } else if (type instanceof GenericArrayType) {
      Type componentType = ((GenericArrayType) type).getGenericComponentType();
      Class<?> componentClass = getClass(componentType);
      if (componentClass != null) {
        return Array.newInstance(componentClass, 0).getClass();
      } else {
        return null;
      }
    } 
    return null;
  }

}
