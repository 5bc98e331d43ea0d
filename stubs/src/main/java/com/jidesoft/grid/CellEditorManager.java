// Stand-in for the grid library part that jide-oss lacks (com.jidesoft.grid); only what this project calls.
package com.jidesoft.grid;

import java.util.HashMap;
import java.util.Map;

import javax.swing.CellEditor;

/** Cell editor factories by value type and editor context. */
public class CellEditorManager {
	private static final Map<String, CellEditorFactory> factories = new HashMap<String, CellEditorFactory>();

	private static String key(Class<?> type, EditorContext ctx) {
		return type.getName() + "|" + (ctx == null ? "" : ctx.getName());
	}

	/**
	 * Empty here. The JIDE one registers the default editors.
	 */
	public static void initDefaultEditor() {
	}

	public static synchronized void registerEditor(Class<?> type, CellEditorFactory f) {
		factories.put(key(type, null), f);
	}

	public static synchronized void registerEditor(Class<?> type, CellEditorFactory f, EditorContext ctx) {
		factories.put(key(type, ctx), f);
	}

	public static synchronized void unregisterEditor(Class<?> type, EditorContext ctx) {
		factories.remove(key(type, ctx));
	}

	/** A new editor for the type and context, or null when none is registered. */
	public static synchronized CellEditor getEditor(Class<?> type, EditorContext ctx) {
		if (type == null) return null;
		CellEditorFactory f = factories.get(key(type, ctx));
		return f == null ? null : f.create();
	}
}
