// Stand-in for the grid library part that jide-oss lacks (com.jidesoft.grid); only what this project calls.
package com.jidesoft.grid;

import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableCellRenderer;

/** Cell renderers by value type and editor context. */
public class CellRendererManager {
	private static final Map<String, TableCellRenderer> renderers = new HashMap<String, TableCellRenderer>();

	private static String key(Class<?> type, EditorContext ctx) {
		return type.getName() + "|" + (ctx == null ? "" : ctx.getName());
	}

	public static synchronized void registerRenderer(Class<?> type, TableCellRenderer r, EditorContext ctx) {
		renderers.put(key(type, ctx), r);
	}

	public static synchronized void unregisterRenderer(Class<?> type, EditorContext ctx) {
		renderers.remove(key(type, ctx));
	}

	public static synchronized TableCellRenderer getRenderer(Class<?> type, EditorContext ctx) {
		return type == null ? null : renderers.get(key(type, ctx));
	}
}
