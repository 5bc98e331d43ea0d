package com.ibm.optx.cps.views.utils;

import com.ibm.optx.client.ui.scope.GlobalScope;
import com.ibm.optx.client.ui.view.ClipboardUtils;
import com.ibm.optx.cps.dmn.BaseActivity;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.utils.ModelSearch;
import com.ibm.optx.cps.utils.SearchProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Utilities for handling clipboard contents, both for cut/copy and
 * drag-and-drop operations.
 * 
 */
final public class TaskClipboardUtils {

  private TaskClipboardUtils() {
    // private constructor to prevent instantiation
  }

  /**
   * This is created lazily and cached for the life of the class. Access goes through the
   * synchronized getter.
   */
  private static ModelSearch modelSearch;

  private static synchronized ModelSearch getModelSearch() {
    if (modelSearch == null) {
      modelSearch = SearchProvider.getSearch();
    }
    return modelSearch;
  }

  /**
   * A null argument, a non-match, or any exception thrown by the search all count as no match. The
   * third argument passed to matches is false.
   */
  private static boolean searchMatches(String searchText, String value) {
    if ((searchText == null) || (value == null))
      return false;

    try {
      final ModelSearch search = getModelSearch();
      if (!search.matches(value, searchText, false))
        return false;
    } catch (Exception ignore) {
      return false;
    }
    
    return true;
  }
  
  private static final String TASK_ID_FIELD = "id"; //$NON-NLS-1$
  /**
   * Finds the task with given string. If the clipboard contents are a list of task/module Ids then those tasks will be returned.
   * Otherwise, if the first task with a long name or id that starts with the pasted text will be returned.
   * @param model The Model.
   * @param text The String to use to find the task.
   * @param searchProperties An array listing the attributes to search on.
   * @return the task to paste into, or null.
   */
  private static Task findTask(CpsCollector model, String text, String[] searchProperties) {
    if (searchProperties != null) {
      for (String propName : searchProperties) {
        if (propName != null) {
          // For the "id" property, the text is looked up directly as a task id. On a miss, the
          // loop goes on to the next property rather than returning.
          if (TASK_ID_FIELD.equals(propName)) {
            final Task taskFromId = ModelDataAccess.getTask(model, text);
            if (taskFromId != null) {
              return taskFromId;
            }
          } else {
            // Every non-id property name triggers the same long-name scan, so the property's
            // actual name is not used. The first task in collection order whose long name matches
            // wins.
            for (Task task : model.getCpsTaskCollection()) {
              final String value = ModelDataAccess.getLongName(task);
              if (searchMatches(text, value)){
                return task;
              }
            }
          }
        }
      }
    }
    return null;
  }
  
  
  /**
   * This has the same value as TASK_ID_FIELD, so a single "id" entry in searchProperties enables
   * id lookup for both tasks and modules.
   */
  private static final String MODULE_ID_FIELD = "id"; //$NON-NLS-1$
  /**
   * Finds the module with given string. If the clipboard contents are a list of task/module Ids then those modules will be returned.
   * Otherwise, if the first module with a long name or id that starts with the pasted text will be returned.
   * @param model The Model.
   * @param text The String to use to find the module.
   * @param searchProperties An array listing the attributes to search on.
   * @return the module to paste into, or null.
   */
  private static Module findModule(CpsCollector model, String text, String[] searchProperties) {
    if (searchProperties != null) {
      for (String propName : searchProperties) {
        if (propName != null) {
          // The module id lookup falls through to later properties on a miss, the same way
          // findTask does.
          if (MODULE_ID_FIELD.equals(propName)) {
            final Module moduleFromId  = ModelDataAccess.getModule(model, text);
            if (moduleFromId != null) {
              return moduleFromId;
            }
          } else {
            for (Module module : model.getCpsModuleCollection()) {
              final String value = module.getLongName();
              if (searchMatches(text, value)) {
                return module;
              }
            }
          }
        }
      }
    }
    return null;
  }
  
  /**
   * Return a Task or Module to be added by Drag and Drop or Copy/Paste. A matching task is preferred over a matching module.
   * @param model The model.
   * @param taskInfo The String to use to find the task.
   * @param searchProperties An array of listing the attributes to search on.
   * @return the Task or Module to add, or null.
   */
  public static BaseActivity getActivityToAdd(CpsCollector model, String taskInfo, String[] searchProperties) {
   
    // Tasks are tried first. A module is returned only when no task matches the whole text through
    // any property.
    if (taskInfo != null) {
      final Task task = findTask(model, taskInfo, searchProperties);
      if (task != null) {
        return task;
      }

      final Module module = findModule(model, taskInfo, searchProperties);
      if (module != null) {
        return module;
      }
    }
    return null;
  }

  /**
   * Return a Task or Module to be added by Drag and Drop or Copy/Paste. Returns null if there is no model or text.
   * @param model The model.
   * @param taskInfo The String to use to find the task.
   * @param searchProperties An array listing the attributes to search on.
   * @return the Task or Module to add, or null.
   */
  public static BaseActivity getActivity(CpsCollector model, String taskInfo, String[] searchProperties) {
    
    // Unlike getActivityToAdd, this guards against a null model. The instanceof chain returns null
    // for an activity that is neither a Task nor a Module.
    if (model != null && taskInfo != null) {
      final BaseActivity activity = getActivityToAdd(model,  taskInfo, searchProperties);
      if (activity instanceof Task) {
        return (Task) activity;
      } else  if (activity instanceof Module) {
        return (Module) activity;
      }
    }
    return null;
  }
  
  
  /**
   * Uses the current clipboard text as the search string.
   */
  public static BaseActivity getActivity(CpsCollector model, String[] searchProperties) {
    final String clipboardContents = ClipboardUtils.getClipboardContents();

    return getActivity(model, clipboardContents, searchProperties);
  }


  /**
   * Return a list of decoded Tasks or Modules to be added by drag and drop.
   * The dropped text is decoded into a list of entries, each of which is looked up as a task and as a module.
   * @param model The model containing the tasks.
   * @param tasksInfo The dropped text.
   * @param searchProperties An array of listing the attributes to search on.
   * @return a list of BaseActivity to add, or null.
   */

  public static  List<BaseActivity> getActivitiesToAdd(CpsCollector model, String tasksInfo, String[] searchProperties) {
    if (tasksInfo != null) {
      // Each decoded entry is trimmed and searched separately.
      final String[] taskInfoList = ClipboardUtils.decodeDropString(tasksInfo);

      final List<BaseActivity> result = new ArrayList<BaseActivity>();
      for (String taskInfo : taskInfoList) {

        if (taskInfo != null) {
          final String tInfo = taskInfo.trim();
          // An entry can add both a task and a module, and the same activity can appear more than
          // once if it matches several entries. No deduplication is done.
          final Task task = findTask(model, tInfo, searchProperties);
          if (task != null) {
            result.add(task);
          }

          final Module module = findModule(model, tInfo, searchProperties);
          if (module != null) {
            result.add(module);
          }
        }
      }
      // Returns an empty list, not null, when text was given but nothing matched.
      return result;
    } else {
      return null;
    }
  }

  
  /**
   * Return an array of Tasks or Modules for a drag and drop or copy/paste.
   * @param model The model.
   * @param tasksInfo The String used to find the BaseActivity.
   * @param searchProperties An array of listing the attributes to search on.
   * @return the array of BaseActivity to add, or null.
   */
  public static BaseActivity[] getActivities(CpsCollector model, String tasksInfo, String[] searchProperties) {
    BaseActivity[] result = null;

    // Returns null, never an empty array, when the model or text is null or nothing matched.
    if (model != null && tasksInfo != null) {
      final List<BaseActivity> activities = getActivitiesToAdd(model, tasksInfo,searchProperties);
      final List<BaseActivity> toReturn = new ArrayList<BaseActivity>();
      for (BaseActivity activity : activities) {
        if (activity instanceof Task) {
          toReturn.add((Task) activity);
        } else if (activity instanceof Module) {
          toReturn.add((Module) activity);
        }
      }
      if (toReturn.size() > 0) {
        result = toReturn.toArray(new BaseActivity[]{});
      }
    }
    return result;
  }
  
  public static BaseActivity[] getActivities(CpsCollector model, String[] searchProperties) {
    final String clipboardContents = ClipboardUtils.getClipboardContents();

    return getActivities(model, clipboardContents, searchProperties);
  }

  /**
   * Scope is decided by the activity id alone, as looked up through ModelDataAccess.
   */
  public static boolean isInScope(BaseActivity activity) {
    final String id = ModelDataAccess.getId(activity);
    return GlobalScope.isInScope(id);
  }
}
