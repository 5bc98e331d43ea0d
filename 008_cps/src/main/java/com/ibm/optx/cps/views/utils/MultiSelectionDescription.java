package com.ibm.optx.cps.views.utils;

import ilog.odm.studio.views.IloSelectionDescription;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Default implementation of IloSelectionDescription that allows navigation
 * between multiple objects that match a given string.</p> It can be used to
 * implement views that both highlight the object that is being navigated to and
 * scroll it into view.
 * 
 */
public class MultiSelectionDescription<T> extends IloSelectionDescription {
  private final static Logger logger = Logger
      .getLogger(MultiSelectionDescription.class.getName());
  private final static Level logLevel = Level.FINE;
  private static final long serialVersionUID = 5742452308217086246L;

  public interface Matcher<T> {
    /**
     * Return a list of matching objects.</p> A matching strategy (e.g. regular
     * expressions, leading string, case-dependent, etc.) is the responsibility
     * of the implementer.</p>
     * 
     * @param tofind The string to match.
     * @param ignoreCase Should capitalization be ignored when matching.
     * @return a list of objects. Can be empty, cannot be null.
     */
    public List<T> getMatchingObjects(String tofind, boolean ignoreCase);
  }

  final private Matcher<T> matcher;
  private String text;
  private boolean ignoreCase;
  private List<T> ganttObjects;
  private int ganttObject;

  /**
   * Construct a selection description, passing in a matcher that can be used to
   * get the objects matching the description.
   * 
   * @param viewId The view id.
   * @param matcher The matcher.
   */
  public MultiSelectionDescription(String viewId, Matcher<T> matcher) {
    super(viewId);
    this.matcher = matcher;
  }

  /**
   * Return the string that is being searched for.
   * 
   * @return the string.
   */
  public String getText() {
    return text;
  }

  private void setText(String text) {
    this.text = text;
  }

  /**
   * Indicate whether or not case is ignored when matching.
   * 
   * @return true if case is ignored.
   */
  public boolean isIgnoreCase() {
    return ignoreCase;
  }

  private void setIgnoreCase(boolean ignoreCase) {
    this.ignoreCase = ignoreCase;
  }

  /**
   * Return the list of matching objects, or null if none.
   * 
   * @return the matches or null.
   */
  public List<T> getMatches() {
    return ganttObjects;
  }

  private void setObjects(List<T> ganttObjects) {
    this.ganttObjects = ganttObjects;
  }

  /**
   * Index is kept only when there are matches. An out-of-range index resets to 0, which gives the
   * wrap-around: with 3 matches, next() from index 2 asks for 3 and lands on 0. With no matches
   * the stored index is left as it was.
   */
  private void initialize(int index) {
    if ((getMatches() != null) && (getMatches().size() > 0)) {
      setIndex(index);
      if ((getIndex() < 0) || (getIndex() >= getMatches().size()))
        setIndex(0);
    }
  }

  /**
   * Move to the next match. Wraps around at the end of the list.
   */
  protected void next() {
    // Stepping relies on initialize() to wrap. If the list is null, nothing moves.
    initialize(this.getIndex() + 1);
  }

  /**
   * Return the index of the current match in the matching list.
   * 
   * @return the index.
   */
  protected int getIndex() {
    return ganttObject;
  }

  private void setIndex(int ganttObject) {
    this.ganttObject = ganttObject;
  }

  /**
   * Attempt to find the next object that matches the given string.
   * 
   * @param text The string to match.
   * @param ignoreCase Should captitalization be ignored.
   */
  public void nextMatchForward(String text, boolean ignoreCase) {
    logger.log(logLevel, "nextMatchForward: " + text + " " + ignoreCase);
    // Repeating the same text with the same case flag steps through the cached matches without
    // asking the matcher again. Any change to either one starts a new search.
    if ((getText() != null) && getText().equals(text)
        && (isIgnoreCase() == ignoreCase)) {
      next();
    } else {
      setText(text);
      setIgnoreCase(ignoreCase);
      // The new text and flag are stored before the lookup, so an empty result is still
      // remembered. Asking for the same text again then calls next() on a null list and leaves it
      // empty, without searching again.
      List<T> objects = matcher.getMatchingObjects(getText(), isIgnoreCase());
      if ((objects != null) && (objects.size() > 0)) {
        setObjects(objects);
        // A fresh search always starts at the first match.
        initialize(0);
      } else {
        // Null, not an empty list, marks "no matches", and getMatches() documents that.
        // text.trim() here throws if text is null.
        setObjects(null);
        logger.log(logLevel, "Search: no objects found for '" + text.trim() + '\'');
      }
    }
  }

  /**
   * Move to the top of the list.
   */
  public void toTop() {
    logger.log(logLevel, "toTop");
    initialize(0);
  }

  /**
   * Return the currently matching object. This method is intended to be called
   * by the view of the object that is currently being moved over by this
   * selection description.
   * 
   * @return the object.
   */
  public T getObject() {
    // Bounds are checked because the index can go stale when the list is replaced or cleared.
    if ((getMatches() != null) && (getIndex() >= 0)
        && (getIndex() < getMatches().size()))
      return getMatches().get(getIndex());
    else
      return null;
  }

  @Override
  public String toString() {
    StringBuffer s = new StringBuffer();
    s.append(this.getClass().getSimpleName());
    s.append(':');
    s.append("[object:");
    if ((getMatches() != null) && (getMatches().size() > 0)) {
      // This assumes the index is in range whenever the list is non-empty. initialize() keeps that
      // true after each search or step.
      s.append(getMatches().get(getIndex()));
    } else {
      s.append(getIndex());
    }
    s.append(']');
    return s.toString();
  }
}
