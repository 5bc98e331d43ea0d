// Stand-in for the host platform studio's action-to-method map (ilog.odm.studio.views); only what this project calls.
package ilog.odm.studio.views;

import java.awt.event.ActionEvent;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Action;

/**
 * Maps each action command to the method of a handler that tells whether it is enabled
 * ({@code boolean m(Action)}) and the one that runs it ({@code m()} or {@code m(ActionEvent)}).
 */
public class IloMessageMapper {
	private final Map<String, String> stateMethods = new LinkedHashMap<String, String>();
	private final Map<String, String> actionMethods = new LinkedHashMap<String, String>();

	public void registerActionStateMethod(String action, String method) { stateMethods.put(action, method); }
	public void registerActionMethod(String action, String method) { actionMethods.put(action, method); }

	public Map<String, String> getActionMethods() { return actionMethods; }
	public Map<String, String> getActionStateMethods() { return stateMethods; }

	/** Asks the handler whether the action is enabled (true when no state method is mapped). */
	public boolean isEnabled(Object handler, Action action) throws Exception {
		String name = stateMethods.get((String) action.getValue(Action.ACTION_COMMAND_KEY));
		if (name == null) return true;
		Method m = handler.getClass().getMethod(name, Action.class);
		m.invoke(handler, action);
		return action.isEnabled();
	}

	/** Runs the mapped method of the handler for the command. */
	public void perform(Object handler, String command) throws Exception {
		String name = actionMethods.get(command);
		if (name == null) throw new IllegalArgumentException("No method mapped for action " + command);
		try {
			handler.getClass().getMethod(name, ActionEvent.class).invoke(handler, new ActionEvent(this, ActionEvent.ACTION_PERFORMED, command));
		} catch (NoSuchMethodException e) {
			handler.getClass().getMethod(name).invoke(handler);
		}
	}
}
