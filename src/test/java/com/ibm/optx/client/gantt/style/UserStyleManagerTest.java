/*
 * Loads user style files from the class path and checks how a style matches objects. The property
 * resolver reads a map entry by name, and the target resolver returns the object unchanged, so
 * each test object is just a map holding a name. A valid file yields exactly one style, and the
 * invalid file yields none.
 */
package com.ibm.optx.client.gantt.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

import com.ibm.optx.client.gantt.user.style.UserStyle;

/** The matching rules of a user style file: conditions, default match, resource colours, validation. */
public class UserStyleManagerTest {

	/**
	 * Builds the minimal object the resolvers below understand: a map whose name entry is the
	 * given text.
	 */
	private static Map<String, Object> object(String name) {
		Map<String, Object> o = new HashMap<String, Object>();
		o.put("name", name);
		return o;
	}

	private static final UserStyleManager.ResolveProperty PROPERTY = new UserStyleManager.ResolveProperty() {
		@SuppressWarnings("unchecked")
		public Object getPropertyValue(Object target, String property) {
			// The unchecked cast holds because every target passed in these tests is such a map.
			return ((Map<String, Object>) target).get(property);
		}
	};

	private static final UserStyleManager.ResolveTarget TARGET = new UserStyleManager.ResolveTarget() {
		public Object getTarget(String name, Object target) {
			// Ignores the name and returns the object itself, so conditions are evaluated on the
			// object passed in.
			return target;
		}
	};

	private static UserStyle style() {
		Iterator<UserStyle> it = UserStyleManager.buildUserStyles("client/styles/userStyle.xml", null).iterator();
		UserStyle s = it.next();
		// The file must define exactly one style.
		assertFalse(it.hasNext());
		return s;
	}

	@Test
	public void activityMatchesByConditionElseDefault() {
		UserStyle s = style();
		// The file defines a context named test and none named other.
		assertNotNull(UserStyleManager.getContext(s, "test"));
		assertNull(UserStyleManager.getContext(s, "other"));
		// case-insensitive starts-with on the name
		assertEquals(Color.red, UserStyleManager.getBackground(UserStyleManager.getActivityMatch(s, object("Packing"), PROPERTY, TARGET)));
		// no condition holds: the default match gives the colour
		assertEquals(new Color(128, 128, 128), UserStyleManager.getBackground(UserStyleManager.getActivityMatch(s, object("Drill"), PROPERTY, TARGET)));
	}

	@Test
	public void resourceMatchGivesItsColour() {
		UserStyle s = style();
		assertEquals(Color.blue, UserStyleManager.getBackground(UserStyleManager.getResourceMatch(s, object("Line 2"), PROPERTY, TARGET)));
	}

	@Test
	public void invalidFileGivesNoStyles() {
		assertFalse(UserStyleManager.buildUserStyles("client/styles/invalidStyle.xml", null).iterator().hasNext());
	}
}
