/*
 * Conflict view with no state of its own; editing is never disabled, and accept sends a non-null
 * visitor to the ConflictView overload.
 */
package com.ibm.optx.server.web.core.xml.view.model.impl;

import com.ibm.optx.server.web.core.xml.view.model.ConflictView;
import com.ibm.optx.server.web.core.xml.view.model.ViewItemVisitor;

public class ConflictViewI extends AbstractViewItem implements ConflictView {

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
