// Stand-in for the grid library part that jide-oss lacks (com.jidesoft.grid); only what this project calls.
package com.jidesoft.grid;

/** Names a choice of cell editor/renderer for a type. */
public class EditorContext {
	private final String name;

	public EditorContext(String name) {
		this.name = name;
	}

	public String getName() { return name; }

	@Override
	public boolean equals(Object o) {
		return o instanceof EditorContext && java.util.Objects.equals(name, ((EditorContext) o).name);
	}

	@Override
	public int hashCode() { return name == null ? 0 : name.hashCode(); }
}
