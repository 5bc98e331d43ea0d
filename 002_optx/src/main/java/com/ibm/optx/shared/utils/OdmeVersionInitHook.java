/*
 * Service init hook that reads two dotted version strings from the solution context and passes
 * their numeric parts to VersionNumberChecker. It does this once the first view-state or studio
 * service has finished initializing. Each string is split into major, minor, fix and build
 * numbers, with -1 for any part that is absent or not numeric. A string whose major part is not
 * positive is logged as a warning instead of being checked.
 */
package com.ibm.optx.shared.utils;

import com.ibm.optx.shared.solution.global.SolutionContext;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;

import ilog.odm.service.IloService;
import ilog.odm.service.IloServiceInitHook;
import ilog.odm.studio.viewstatesvc.IloViewStateService;
import ilog.odm.studiosvc.IloStudioService;

import java.util.logging.Level;
import java.util.logging.Logger;

  /**
   * Simple init hook to check the ODME version
   */
  public class OdmeVersionInitHook extends IloServiceInitHook {
    
    public static final String ODME_VERSION_CHECK_VERSION = "com.ibm.optx.shared.utils.check.odme.version";
    public static final String SA_VERSION_CHECK_VERSION = "com.ibm.optx.shared.utils.check.solutionaccelerator.version";
    private static final Logger logger = Logger.getLogger(OdmeVersionInitHook.class.getName());
    private boolean versionChecked = false;
    
    /**
     * Returns defaultValue for a bad or missing part: a null or short array, a null entry, or text
     * that Integer.parseInt rejects. For "8.0", pos 2 gives the default.
     */
    protected int getInteger(String[] array, int pos, int defaultValue) {
      if ((array == null)||(array.length<=0)||pos>=array.length) {
        return defaultValue;
      }
      String s = array[pos];
      if (s == null) {
        return defaultValue;
      }
      try {
        return Integer.parseInt(s);
      } catch (Exception e) {
        return defaultValue;
      }
    }

    @Override
    public void postInitialize(IloService service) {
      super.postInitialize(service);
      if ((service instanceof IloViewStateService) ||
          (service instanceof IloStudioService)) {
        // The flag is set before the checks run, so each hook instance checks at most once, even
        // if a check throws.
        if (!versionChecked) {
          versionChecked = true;
          SolutionContext sc = SolutionContextProvider.getSolutionContext();
          {
            String version = sc.getProperty(ODME_VERSION_CHECK_VERSION, null);
            if (version != null) {
              // The pattern treats a run of dots as one separator, so "8..0.1" splits into 8, 0
              // and 1.
              String[] array = version.split("[.]+");
              int odmeMajor = getInteger(array, 0, -1);
              int odmeMinor = getInteger(array, 1, -1);
              int odmeFix = getInteger(array, 2, -1);
              int odmeBuild = getInteger(array, 3, -1);
              if (odmeMajor > 0) {
                VersionNumberChecker.checkODMEVersion(odmeMajor,odmeMinor,odmeFix,odmeBuild);
              } 
              else {
                logger.log(Level.WARNING, "No version information found for ODME version check: "+version);
              }
            }
          }
          {
            String version = sc.getProperty(SA_VERSION_CHECK_VERSION, null);
            if (version != null) {
              String[] array = version.split("[.]+");
              int saMajor = getInteger(array, 0, -1);
              int saMinor = getInteger(array, 1, -1);
              int saFix = getInteger(array, 2, -1);
              int saBuild = getInteger(array, 3, -1);
              if (saMajor > 0) {
                VersionNumberChecker.checkSolutionAcceleratorVersion(saMajor,saMinor,saFix,saBuild);
              } 
              else {
                logger.log(Level.WARNING, "No version information found for Solution Accelerator version check: "+version);
              }
            }
          }
        }
      }
    }  

  }
