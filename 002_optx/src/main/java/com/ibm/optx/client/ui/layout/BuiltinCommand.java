/*
 * Represents the two built-in layout navigation commands, next and previous layout, by exact match
 * on their symbolic names. The constructor accepts only those names. The static predicates are
 * shared with the layout action handler, which tests raw action names without creating an
 * instance.
 */
package com.ibm.optx.client.ui.layout;

/**
 * Utility class that contains a builtin layout command.
 * <p>
 * <b>NB</b>: E.g. symbolic command next layout is represented by the String
 * {@link #PROPERTY_NEXT_LAYOUT_NAME}.
 * 
 * 
 */
public class BuiltinCommand implements Request {

	public static final String PROPERTY_NEXT_LAYOUT_NAME = "nextLayout";
	public static final String PROPERTY_PREVIOUS_LAYOUT_NAME = "previousLayout";

	private final String name;

	public BuiltinCommand(String commandName) throws Exception {
		if (isBuiltinCommand(commandName)) {
			name = commandName;
		} else {
			throw new Exception("Unrecognized built-in command: " + commandName);
		}
	}

	public String getName() {
		// Returns the package-qualified name, for example
		// "com.ibm.optx.client.ui.layout.nextLayout", rather than the bare symbol held in name.
		return BuiltinCommand.class.getPackage().getName() + '.' + name;
	}

	public boolean isNextLayout() {
		return isNextLayout(name);
	}

	public boolean isPreviousLayout() {
		return isPreviousLayout(name);
	}

	private static boolean matches(String layoutAction, String actionTargetID) {
		// equals is called on the constant, so a null action name gives false instead of a
		// NullPointerException.
		return layoutAction.equals(actionTargetID);
	}

	public static boolean isNextLayout(String layoutAction) {
		return matches(PROPERTY_NEXT_LAYOUT_NAME, layoutAction);
	}

	public static boolean isPreviousLayout(String layoutAction) {
		return matches(PROPERTY_PREVIOUS_LAYOUT_NAME, layoutAction);
	}

	public static boolean isBuiltinCommand(String layoutAction) {
		return isNextLayout(layoutAction) || isPreviousLayout(layoutAction);
	}

}
