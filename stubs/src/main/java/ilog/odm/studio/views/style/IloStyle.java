// Stand-in for the host platform studio's view style (ilog.odm.studio.views.style); only what this project calls.
package ilog.odm.studio.views.style;

/** A named look that a view applies to its items (T) through a context (C). */
public abstract class IloStyle<T, C> {
	/** The name of the background colour property of a style. */
	public static final String STYLING_PROPERTY_COLOR_BACKGROUND = "background";

	private String id;
	private String displayName;
	private boolean active = true;
	private IloStyleModel styleModel;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getDisplayName() { return displayName != null ? displayName : id; }
	public void setDisplayName(String name) { displayName = name; }
	public boolean isActive() { return active; }
	public void setActive(boolean active) { this.active = active; }
	public IloStyleModel getStyleModel() { return styleModel; }
	public void setStyleModel(IloStyleModel model) { styleModel = model; }

	@Override
	public String toString() { return getDisplayName(); }
}
