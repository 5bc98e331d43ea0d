// Stand-in for the host platform studio's style context (ilog.odm.studio.views.style); only what this project calls.
package ilog.odm.studio.views.style;

/** The settings a style fills in for one drawn item. */
public class IloStyleContext {
	private final java.util.Map<String, Object> values = new java.util.HashMap<String, Object>();

	public void put(String name, Object value) { values.put(name, value); }
	public Object get(String name) { return values.get(name); }
}
