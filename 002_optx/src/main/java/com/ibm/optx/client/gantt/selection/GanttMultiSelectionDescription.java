package com.ibm.optx.client.gantt.selection;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A Selection Description marking many selected object.
 * It is suitable for 'Next/Previous' actions.
 */
public class GanttMultiSelectionDescription<T> extends GanttSelectionDescription<T> {

  private static final Logger logger = Logger.getLogger(GanttMultiSelectionDescription.class.getName());
  private static final Level logLevel = Level.FINE;

  private static final long serialVersionUID = 5742452308217086246L;

  /**
   * A simple interface to express the matching objects.
   */
  public interface Matcher<T> {
    /**
     * Returns a list of TGantt objects matching the searched term.
     * <p>
     * IMPORTANT: the search is done on all the objects, and
     * not based on the last match.
     * <p>
     * @param ignoreCase if true, the text should be ignoring the case.
     * @return a list of object.
     */
    public List<T> getMatchingObjects(String text, boolean ignoreCase);

    /**
     * Returns true if the object matches.
     * <p>
     * IMPORTANT: the object is already known at this stage, so the
     * search should check only the object itself, not others.
     *
     * @param object
     * @return true if the object matches.
     */
    public boolean accept(T object);
  }

  private final Matcher<T> matcher;

  private String text;
  private boolean ignoreCase;
  private List<T> matches;
  private int index;

  /**
   * Creates a new instance.
   */
  public GanttMultiSelectionDescription(String label, Matcher<T> matcher) {
    // The single object stays null, so getObject falls back to null whenever the index is outside
    // the current matches.
    super(label, null);
    this.matcher = matcher;
  }

  public String getText() {
    return text;
  }

  private void setText(String text) {
    this.text = text;
  }

  public boolean isIgnoreCase() {
    return ignoreCase;
  }

  private void setIgnoreCase(boolean ignoreCase) {
    this.ignoreCase = ignoreCase;
  }

  public List<T> getMatches() {
    return matches;
  }

  private void setObjects(List<T> objects) {
    this.matches = objects;
  }

  /**
   * Applies newIndex only when there are matches, wrapping any out-of-range value to 0; with no
   * matches the index is left unchanged.
   */
  private void initialize(int newIndex) {
    if(getMatches() != null && getMatches().size() > 0) {
      // initialization needed
      setIndex(newIndex);
      if(getIndex() < 0 || getIndex() >= getMatches().size()) {
        setIndex(0);
      }
    }
  }

  /**
   * Go to next object.
   */
  protected void next() {
    // go to next object until one is found acceptable.
    initialize(getIndex() + 1);
    // Bounds the loop to size + 2 rejections, so a list where no object is accepted any longer
    // cannot loop forever; with no matches the loop runs once at most.
    int maxAttempt = -1;
    if(getMatches() != null)
      maxAttempt = getMatches().size() + 1;

    // Search: go to next object as one is no longer acceptable.
    T object = getObject();
    // Skips matches the matcher no longer accepts, wrapping past the end; for 3 matches at index
    // 2, the next candidate is index 0.
    while((object != null) && !getMatcher().accept(object) && maxAttempt >= 0) {
      maxAttempt--;
      initialize(getIndex() + 1);

      object = getObject();
    }
  }

  protected int getIndex() {
    return index;
  }

  private void setIndex(int index) {
    this.index = index;
  }

  public Matcher<T> getMatcher() {
    return matcher;
  }

  public void nextMatchForward(String newText, boolean newIgnoreCase) {
    logger.log(logLevel, "nextMatchForward: " +newText +" " +newIgnoreCase);
    // A changed text always reruns the full search and restarts at the first match, even if the
    // ignore-case flag is unchanged.
    if((getText() == null) || !getText().equals(newText)) {
      // New terms: search all objects.
      setText(newText);
      setIgnoreCase(newIgnoreCase);

      // search all objects
      List<T> objects = getMatcher().getMatchingObjects(getText(), isIgnoreCase());
      if(objects != null && objects.size() > 0) {
        // new objects found.
        setObjects(objects);
        initialize(0);
      } else {
        // Give up: no objects found.
        setObjects(null);
        // newText is non-null here only because getText() was null or different; a null newText
        // would fail on trim.
        logger.log(logLevel, "Search: no objects found for '" + newText.trim() +'\'');
      }
    } else if (isIgnoreCase() != newIgnoreCase) {
      // Smae terms, but ignore case flag changed: search all objects again.
      setText(newText);
      setIgnoreCase(newIgnoreCase);

      // search all objects
      List<T> objects = getMatcher().getMatchingObjects(getText(), isIgnoreCase());
      if(objects != null && objects.size() > 0) {
        // new objects found.
        setObjects(objects);
        initialize(0);
      } else {
        // Give up: no objects found.
        setObjects(null);
        logger.log(logLevel, "Search: no objects found for '" + newText.trim() +'\'');
      }
    } else {
      // Same terms, show next object.
      next();
    }
  }

  public void toTop() {
    logger.log(logLevel, "toTop");
    initialize(0);
  }

  @Override
  public T getObject() {
    // Guards against a stale index, so callers never see an out-of-range access from this method.
    if((getMatches() != null) && getIndex() >= 0 && getIndex() < getMatches().size()) {
      return getMatches().get(getIndex());
    } else {
      return super.getObject();
    }
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append(getClass().getSimpleName());
    buffer.append(':');
    buffer.append("[object:");
    if(getMatches() != null && getMatches().size() > 0) {
      // Assumes the index is in range whenever matches exist, which initialize keeps true.
      buffer.append(getMatches().get(getIndex()));
    } else {
      buffer.append(getIndex());
    }
    buffer.append(']');
    return buffer.toString();
  }
}
