/*
 * Forwards each service lifecycle callback (pre/post initialize, pre/post dispose) and resource
 * registration to a list of hooks whose class names come from prefixed properties of the current
 * solution context. The list is built once, on the first forwarded call, and reused; before every
 * forwarded call each hook receives this multiplexer's application context. Callbacks for services
 * that are not accepted fall back to the base class behaviour. After post-initialization, any
 * custom check-data hook found on the data service is collected into a shared
 * DataCheckerMultiplexer, which is then registered in its place so that several checkers can
 * coexist.
 */
package com.ibm.optx.shared.utils.odm;

import com.ibm.optx.shared.solution.global.SolutionContext;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.solution.tasks.PropertyContext;
import com.ibm.optx.shared.utils.InternalProperties;
import com.ibm.optx.shared.utils.OptxRuntimeException;

import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloDataServiceContext;
import ilog.odm.datasvc.action.IloCheckData;
import ilog.odm.service.IloHookService;
import ilog.odm.service.IloService;
import ilog.odm.service.IloServiceInitHook;

import java.util.Collection;
import java.util.LinkedList;
import java.util.ResourceBundle;
import java.util.ServiceLoader;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ServiceInitHooksMultiplexer extends IloServiceInitHook
{
    /**
     * Property read with a default of true, so a hook that cannot be loaded aborts by default
     * instead of only being logged.
     */
    private static final String HOOK_FAIL_ON_ERROR = "com.ibm.optx.shared.utils.odm.ServiceInitHooksMultiplexer.failOnError";
    /**
     * Property prefix whose matching properties each hold a hook class name.
     */
    private static final String INIT_HOOK_PREFIX = InternalProperties.getProperty("odmapp.init.hook.prefix", true);

    private static final Logger logger = Logger.getLogger(ServiceInitHooksMultiplexer.class.getName());
    /**
     * Shared by all instances; iterating it instantiates registered providers lazily, and it
     * caches them so later lookups return the same objects.
     */
    private static final ServiceLoader<IloServiceInitHook> serviceInitHookLoader = ServiceLoader.load(IloServiceInitHook.class);

    /**
     * Set by the first data service seen; once set, canInitHook accepts every later service.
     */
    private IloDataService dataService = null;
    /**
     * Null until createInitHooks first runs; afterwards it may be empty but is never rebuilt.
     */
    private Collection<IloServiceInitHook> hooks = null;
    /**
     * Created at the first custom checker found and reused, so checkers from several hooks
     * accumulate in the one multiplexer.
     */
    private DataCheckerMultiplexer multiplexCheckerHook = null;
    
    @Override
    public void preInitialize(IloService service)
    {
        if (canInitHook(service) == false)
        {
            logger.finer("No custom hook preinitialization for service " + service.getClass().getCanonicalName());

            super.preInitialize(service);
            return;
        }
        createInitHooks();
        // Hooks run in the order in which the prefixed property names were returned.
        for (IloServiceInitHook hook : hooks)
        {
            prepareHook(hook);
            hook.preInitialize(service);
        }
    }
    
    @Override
    public void postInitialize(IloService service) {
        if (canInitHook(service) == false) {
            logger.finer("No custom hook postinitialization for service " + service.getClass().getCanonicalName());
            
            super.postInitialize(service);
            return;
        }
        createInitHooks();
        for (IloServiceInitHook hook : hooks) {
            prepareHook(hook);
            hook.postInitialize(service);
            // Runs after each hook, so a checker registered by one hook is captured before the
            // next hook can replace it; once the multiplexer itself is registered, it is
            // recognised and not added to itself.
            manageCheckDataMultiplexing(service);
        }
    }

    @Override
    public void preDispose(IloService service) {
        if (canInitHook(service) == false) {
            logger.finer("No custom hook pre-dispose for service " + service.getClass().getCanonicalName());
            
            super.preDispose(service);
            return;
        }
        createInitHooks();
        for (IloServiceInitHook hook : hooks) {
            prepareHook(hook);
            hook.preDispose(service);
        }
    }
    
    @Override
    public void postDispose(IloService service) {
        if (canInitHook(service) == false) {
            logger.finer("No custom hook post-dispose for service " + service.getClass().getCanonicalName());
            
            super.postDispose(service);
            return;
        }
        createInitHooks();
        for (IloServiceInitHook hook : hooks) {
            prepareHook(hook);
            hook.postDispose(service);
        }
    }

    @Override
    public void addResources(ResourceBundle bundle) {
        // Unlike the lifecycle callbacks, resources are forwarded without checking the service
        // type.
        createInitHooks();
        for (IloServiceInitHook hook : hooks) {
            prepareHook(hook);
            hook.addResources(bundle);
        }
    }
    
    private void prepareHook(IloServiceInitHook hook) {
        hook.setApplicationContext(getApplicationContext());
    }

    /**
     * Accepts a service only if it is a data service or a data service has already been seen; the
     * first one is remembered for all later calls.
     */
    private boolean canInitHook(IloService service)
    {
        if (dataService != null)
            return true;

        if (service instanceof IloDataService)
        {
            dataService = (IloDataService)service;
            return true;
        }

        return false;
    }

    private void createInitHooks()
    {
        if (hooks != null)
            return;

        // A null context leaves the hook list empty, because updateInitHookClassNames returns at
        // once.
        SolutionContext solutionContext = SolutionContextProvider.getSolutionContext();
        hooks = new LinkedList<IloServiceInitHook>();
        
        updateInitHookClassNames(solutionContext);
    }
    
    /**
     * Matches a ServiceLoader provider by exact binary class name; otherwise instantiates the
     * class through its public no-argument constructor. A class that is missing, of the wrong type
     * or not constructible yields null, which the caller records as failed.
     */
    private IloServiceInitHook getServiceInitHook(String className) {
        
        // Look for a hook registered with the ServiceLoader first
        for (IloServiceInitHook hook: serviceInitHookLoader) {
            if (hook.getClass().getName().equals(className)) {
                return hook;
            }
        }
        
        // As last resort, use reflection
        try {
            Class<?> hookClass = Class.forName(className);
            if (!IloServiceInitHook.class.isAssignableFrom(hookClass)) {
                throw new Exception();
            }
            IloServiceInitHook hook =  (IloServiceInitHook) hookClass.getConstructor().newInstance();
            logger.log(Level.WARNING, "Deprecated: using introspection to load service initialization hook " + className + ", please register this service with the java.util.ServiceLoader");
            return hook;
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    private void updateInitHookClassNames(PropertyContext context)
    {
        if (context == null)
            return;
        
        boolean failOnError = context.getProperty(HOOK_FAIL_ON_ERROR, true);

        Collection<String> pnames = context.getPrefixedProperties(INIT_HOOK_PREFIX);
        if (pnames == null)
            return;
        
        // Failed class names joined with commas, e.g. "a.B,c.D".
        StringBuffer failedHooks = new StringBuffer();
        
        for (String pname : pnames)
        {
            String className = context.getProperty(pname, null);
            if (className == null)
                continue;
            
            IloServiceInitHook serviceInitHook = getServiceInitHook(className);
            if (serviceInitHook != null) {
                hooks.add(serviceInitHook);
            }
            else { 
                if (failedHooks.length() > 0) {
                    failedHooks.append(',');
                }
                failedHooks.append(className);
            }
        }
        
        // Hooks that loaded are already in the list, and the list field is already set, so after a
        // logged failure (or a thrown one) later calls do not try loading again.
        if (failedHooks.length() > 0) {
            if (failOnError) {
                throw new OptxRuntimeException("Failed to initialize hook(s) " + failedHooks);
            } else {
                logger.log(Level.SEVERE, "Failed to initialize hook(s) " + failedHooks);
            }
        }

    }
    
    /**
     * Reads the check-data hook currently registered on the data service's hook service.
     */
    private void manageCheckDataMultiplexing(IloService service) {
        if (service instanceof IloDataService) {
            IloDataServiceContext dataSvcCtx = ((IloDataService) service).getApplicationContext();
            IloHookService dataSvcHookSvc = (IloHookService) dataSvcCtx.getService(IloHookService.class);
            IloCheckData checker = (IloCheckData) dataSvcHookSvc.getHook(IloCheckData.class);
            // The exact base check-data class is left alone; only a subclass, one that is not
            // already a multiplexer, gets wrapped.
            if (checker.getClass() != IloCheckData.class && !(checker instanceof DataCheckerMultiplexer)) {
                if (multiplexCheckerHook == null) {
                    multiplexCheckerHook = new DataCheckerMultiplexer();
                }
                
                multiplexCheckerHook.addDataCheckHook(checker);
                ((IloDataService)service).registerServiceHook(IloCheckData.class, multiplexCheckerHook);
            }
        }
    }
}
