package com.ibm.optx.cps.utils;

import com.ibm.optx.client.ui.utils.ColorAllocator;
import com.ibm.optx.cps.dmn.PreassignedTime;
import com.ibm.optx.cps.dmn.Resource;
import com.ibm.optx.cps.dmn.ResourceCalendar;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.model.utils.Individual;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.property.ApplicationProperties;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.resource.IloOdmResourceProvider;
import ilog.views.util.IlvColorUtil;

import java.awt.Color;
import java.util.MissingResourceException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * a singleton class responsible for managing colors associated with various objects such as tasks,
 * resources;
 * 
 * <value>NO_ALPHA</value>
 */
public class PSchedColor {

  /**
   * Any alpha outside 0..255, including this value, leaves a color's own alpha unchanged.
   */
  public static final int NO_ALPHA = -1;

  /**
   * The shared instance is created lazily on first getInstance(). setInstance may replace it,
   * including with null, which makes the next getInstance() create a fresh default.
   */
  private static PSchedColor pschedColor;
  private static final Logger logger = Logger.getLogger(PSchedColor.class.getName());

  private static final String BUNDLE_NAME = "com.ibm.optx.cps.utils.messages";
  private final ColorAllocator colorAllocator;
  private final PSchedColorProperties colorProperties;

  /**
   * 
   * Creates the color manager backed by the given color allocator
   */
  protected PSchedColor(ColorAllocator colorAllocator) {
    // The message bundle is registered before any lookup, so lookupColor can resolve color names
    // through MessageHandler.
    MessageHandler.addMessageBundle(BUNDLE_NAME);
    this.colorAllocator = colorAllocator;
    colorProperties = new PSchedColorProperties();
  }

  private PSchedColorProperties getProperties() {
    return colorProperties;
  }

  /**
   * 
   * @return The Schedule color properties
   */
  public ApplicationProperties getApplicationProperties() {
    return getProperties();
  }

  /**
   * 
   * @return The color allocator backing this schedule color
   */
  public ColorAllocator getColorAllocator() {
    return colorAllocator;
  }

  /**
   * set the PSchedColor singleton instance
   * 
   * @param pschedColor the object to set as instance.
   */
  public static synchronized void setInstance(PSchedColor pschedColor) {
    PSchedColor.pschedColor = pschedColor;
  }

  /**
   * 
   * @return The pschedColor singleton instance
   */
  public static synchronized PSchedColor getInstance() {
    if (pschedColor == null) {
      pschedColor = new PSchedColor(new ColorAllocator());
    }
    return pschedColor;
  }

  /**
   * create a unique name using the provided string and group
   * 
   * @param name name
   * @param group identifies name to distinguish it from other objects within the same group.
   * @return string which provides a unique name within the group.
   */
  protected String getName(String name, String group) {
    // A group prefix keeps colors for the same name apart. For example, task "T1" in group
    // "forward" is stored as "forward:T1".
    return (group != null ? group + ":" + name : name);
  }

  /**
   * get the Color that is the same as the provided color but changes the alpha to the provided
   * value, unless the value is outside 0..255
   * 
   * @param color color to use as base
   * @param alpha transparency to set into the Color returned.
   * @return A color object with same RGB as the provided color but with the given alpha. If alpha
   *         is outside 0..255 return the provided color.
   */
  private static Color getColorWithAlpha(Color color, int alpha) {
    // A new color is built only when alpha is in 0..255 and differs from the current alpha. For
    // example, alpha 127 becomes 127/255f, about 0.498. A null color is returned as null.
    return ((color != null && alpha >= 0) && alpha <= 255 && color.getAlpha() != alpha ? IlvColorUtil
            .setAlpha(color, alpha / 255f) : color);
  }

  /**
   * attempt to find a color identified by the given string
   * 
   * @param colorName string naming a color to search for, optionally followed by ":alpha"
   * @param alpha alpha which is applied to the found color
   * @param defaultColor default color to be returned unchanged if the name is null or cannot be
   *        resolved
   * @return the found color, or defaultColor if the name is null or cannot be resolved
   */
  public static Color toColor(String colorName, int alpha, Color defaultColor) {

    Color color = defaultColor;
    if (colorName != null) {
      // parse alpha value if provided
      int index = colorName.lastIndexOf(':');
      // Only a colon after the first character counts as an alpha suffix. The text before the
      // colon is always used as the color name, even if the suffix is not a number in 0..255.
      if (index > 0) {
        // alpha is specified?
        String alphaName = colorName.substring(index + 1);
        try {
          int alphaValue = Integer.parseInt(alphaName);
          // A valid suffix overrides the alpha argument. For example, "red:64" gives red with
          // alpha 64. An invalid suffix keeps the argument.
          if (alphaValue >= 0 && alphaValue <= 255)
            alpha = new Integer(alphaValue);
        } catch (Exception ignore) {
        }

        colorName = colorName.substring(0, index);
      }

      // search for color
      try {
        // If the name cannot be resolved, the error is logged and defaultColor is returned
        // unchanged, without the alpha applied.
        color = getColorWithAlpha(IlvColorUtil.toColor(colorName), alpha);
      } catch (Exception e) {
        logger.log(Level.WARNING, e.toString(), e);
      }
    }

    return color;
  }

  /**
   * 
   * @param name name to create color name from
   * @param color color to associate with name.
   */
  public void setColor(String name, Color color) {
    setColor(name, null, color);
  }

  /**
   * associate the provided color with the name created from the provided name and group.
   * 
   * @param name name to create color name from
   * @param group identifies name to distinguish it from other objects within the same group
   * @param color color to associate with name.
   */
  public void setColor(String name, String group, Color color) {
    getColorAllocator().putColor(getName(name, group), color);
  }

  /**
   * get the color associated with the given name and the provided alpha
   * 
   * @param name name to create color name from
   * @param alpha transparency to apply to the returned color
   * @return color associated with name, with applied transparency.
   */
  public Color getColor(String name, int alpha) {
    return getColor(name, null, alpha);
  }

  /**
   * 
   * @param name name to find color for
   * @param group identifies name to distinguish it from other objects within the same group.
   * @param alpha transparency to apply.
   * @return color associated with name + group, with transparency applied.
   */
  public Color getColor(String name, String group, int alpha) {
    return getColorWithAlpha(getColorAllocator().getColor(getName(name, group)), alpha);
  }

  /**
   * 
   * @param individual individual to attempt to get color for.
   * @param alpha transparency to apply.
   * @return color associated with individual with transparency applied.
   */
  public Color getColor(Individual individual, int alpha) {
    return getColor(individual.getName(), null, alpha);

  }

  /**
   * 
   * @param resource resource to attempt to get color for.
   * @param alpha transparency to apply.
   * @return color associated with resource with transparency applied.
   */
  public Color getColor(Resource resource, int alpha) {
    return getColor(resource, null, alpha);
  }

  /**
   * 
   * @param resource resource to attempt to get color for
   * @param group distinguish type of resource
   * @param alpha transparency to apply.
   * @return color associated with resource with transparency applied. if color does not exist null
   *         is returned.
   */
  public Color getColor(Resource resource, String group, int alpha) {
    return getColor(resource.getLongName(), group, alpha);

  }

  /**
   * 
   * @param calendar The Resource calendar (using alpha 127)
   * @return The color associated with the calendar or null if it does not exist.
   */
  public Color getColor(ResourceCalendar calendar) {
    return getColor(calendar, 127);
  }

  /**
   * 
   * @param calendar The Resource calendar.
   * @param alpha transparency to apply.
   * @return The color associated with the calendar or null if it does not exist.
   */
  public Color getColor(ResourceCalendar calendar, int alpha) {
    // Method alpha = alpha param unless colorProperty is set which defines
    // alpha
    Color color = null;
    // The calendar's background text selects the source of the color. "none" gives null and
    // "default" gives the configured calendar color without the alpha. "auto" uses the allocator
    // keyed by calendar id, and anything else is parsed as a color name.
    if (calendar != null && calendar.getBackgroundColor() != null
            && calendar.getBackgroundColor().trim().length() > 0) {
      try {
        String name = calendar.getBackgroundColor().trim();
        if ("none".equalsIgnoreCase(name))
          color = null; // no color assigned to calendar
        else if ("default".equalsIgnoreCase(name)) {
          return getProperties().getDefaultCalendarColor();
        } else if ("auto".equalsIgnoreCase(name)) {
          // note: using calendar id (not name) as
          // search key
          color = getColorWithAlpha(getColorAllocator().getColor(calendar.getId()), alpha);
        } else
          color = toColor(name, alpha, null);
      } catch (Exception e) {
        // Any failure is logged and gives null, the same result as "none".
        logger.log(Level.SEVERE, e.toString(), e);
      }
    }

    return color;
  }

  /**
   * 
   * @param task The task to obtain the color for
   * @param forwardDirection If the task is scheduled in forward direction or not.
   * @param alpha transparency to apply.
   * @return color associated with the task and direction, with transparency applied.
   */
  public Color getColor(Task task, Boolean forwardDirection, int alpha) {
    // A null direction looks up the task id with no group. Otherwise the key carries the
    // "forward:" or "backward:" prefix.
    String group = null;
    if (forwardDirection != null)
      group = forwardDirection ? "forward" : "backward";
    return getColor(task.getId(), group, alpha);
  }

  /**
   * 
   * @param forwardDirection forward or backward
   * @param selected if selected or not
   * @return Color corresponding to parameters given
   */
  public Color getTaskDirectionColor(boolean forwardDirection, boolean selected) {
    if (forwardDirection) {
      return (selected ? getProperties().getTaskForwardSelectedColor() : getProperties()
              .getTaskForwardColor());
    }
    return (selected ? getProperties().getTaskBackwardSelectedColor() : getProperties()
            .getTaskBackwardColor());
  }

  /**
   * 
   * @param forwardDirection forward or backward
   * @param selected if selected or not
   * @return Color corresponding to parameters given
   */
  public Color getActualTaskColor(boolean forwardDirection, boolean selected) {
    // The same color is returned whether or not the task is selected.
    if (forwardDirection)
      return (selected ? getProperties().getActualTaskForwardColor() : getProperties()
              .getActualTaskForwardColor());
    else
      return (selected ? getProperties().getActualTaskBackwardColor() : getProperties()
              .getActualTaskBackwardColor());
  }

  /**
   * 
   * @param forwardDirection forward or backward
   * @param selected if selected or not
   * @return Color corresponding to parameters given
   */
  public Color getSyncDirectionColor(boolean forwardDirection, boolean selected) {
    if (forwardDirection)
      return (selected ? getProperties().getSyncSelectedForwardColor() : getProperties()
              .getSyncForwardColor());
    else
      return (selected ? getProperties().getSyncSelectedBackwardColor() : getProperties()
              .getSyncBackwardColor());
  }

  /**
   * 
   * @param preassignedTime preassignedTime to get color for
   * @return preassignedTime color
   */
  public Color getColor(PreassignedTime preassignedTime) {
    // Mandatory finish is checked before finish-on-or-after. Any other preassigned time falls back
    // to orange.
    if (ModelDataAccess.isMandatoryFinish(preassignedTime))
      return getProperties().getPreassignedTimeMandatoryFinishColor();
    else if (ModelDataAccess.isFinishOnOrAfter(preassignedTime))
      return getProperties().getPreassignedTimeFinishOnOrAfterColor();
    else
      return Color.orange;
  }

  // /////////////////////////////////////////////////
  // Glass Panel Colors
  // /////////////////////////////////////////////////

  public Color getGlassPaneBackgroundColor() {
    return Color.GRAY;
  }

  public Color getGlassPaneTextColor() {
    // Red at alpha 127, roughly half transparent.
    return getColorWithAlpha(Color.RED, 127);
  }

  /**
   * 
   * @param name
   * @param alpha
   * @param defaultColor
   * @return The color for the given name, or defaultColor if no color was found
   */
  public static Color lookupColor(String name, int alpha, Color defaultColor) {

    // check for user supplied color
    String sColor = SolutionContextProvider.getSolutionContext().getProperty(name, null);

    // Lookup order is solution property, then localized message, then the ODM resource provider.
    // The first value that is not null wins.
    if (sColor == null)
      sColor = MessageHandler.getLocalizedTextWithDefault(name, null);

    if (sColor == null) {
      try {
        // A missing resource is not an error here. It just moves on to the default color.
        sColor = IloOdmResourceProvider.getResourceProvider().getString(name);
      } catch (MissingResourceException ignore) {
      }
    }

    if (sColor != null)
      return PSchedColor.toColor(sColor, alpha, defaultColor);
    else {
      logger.log(Level.FINE, "No color found for name " + name);
      return defaultColor;
    }
  }
}
