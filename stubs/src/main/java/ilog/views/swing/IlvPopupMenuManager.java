// Stand-in for the chart/Gantt library (popup registry); only what this project calls.
package ilog.views.swing;

import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.MenuElement;

/** Remembers the context a popup menu was opened in, for the menu and its items. */
public class IlvPopupMenuManager {
	private static final Map<MenuElement, IlvPopupMenuContext> contexts = new WeakHashMap<MenuElement, IlvPopupMenuContext>();

	public static synchronized IlvPopupMenuContext getPopupMenuContext(MenuElement e) {
		return contexts.get(e);
	}

	static synchronized void setPopupMenuContext(MenuElement e, IlvPopupMenuContext ctx) {
		contexts.put(e, ctx);
		for (MenuElement sub : e.getSubElements()) setPopupMenuContext(sub, ctx);
	}

	private static final Map<String, javax.swing.JPopupMenu> menus = new java.util.HashMap<String, javax.swing.JPopupMenu>();

	/** Registers a popup menu under a name. */
	public static synchronized void registerMenu(String name, javax.swing.JPopupMenu menu) { menus.put(name, menu); }

	public static synchronized javax.swing.JPopupMenu getRegisteredMenu(String name) { return menus.get(name); }
}
