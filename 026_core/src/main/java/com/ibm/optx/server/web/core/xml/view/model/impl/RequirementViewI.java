/*
 * Requirement view item that never reports editing as disabled and passes itself to a non-null
 * visitor's visit overload.
 */
package com.ibm.optx.server.web.core.xml.view.model.impl;

import com.ibm.optx.server.web.core.xml.view.model.RequirementView;
import com.ibm.optx.server.web.core.xml.view.model.ViewItemVisitor;

public class RequirementViewI extends AbstractViewItem implements
		RequirementView {

	@Override
	public boolean isDiableEditing() {
		return false;
	}

	@Override
	public void accept(ViewItemVisitor visitor) {
		if (visitor != null) {
			visitor.visit(this);
		}
	}
}
