// Stand-in for the chart/Gantt library (a drawn item); only what this project calls.
package ilog.views;

/** Something drawn in a view, with a bounding rectangle and a selection flag. */
public abstract class IlvGraphic {
	private final IlvRect bounds = new IlvRect();
	private boolean selected;

	public IlvRect boundingBox() { return new IlvRect(bounds.x, bounds.y, bounds.width, bounds.height); }

	public void setBounds(float x, float y, float w, float h) { bounds.setRect(x, y, w, h); }

	public boolean contains(IlvPoint p) { return bounds.contains(p); }

	public boolean isSelected() { return selected; }

	public void setSelected(boolean b) { selected = b; }
}
