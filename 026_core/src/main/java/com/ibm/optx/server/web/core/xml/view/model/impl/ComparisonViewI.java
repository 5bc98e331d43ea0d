/*
 * Comparison view with no state of its own; editing is never disabled, and accept sends a non-null
 * visitor to the ComparisonView overload.
 */
package com.ibm.optx.server.web.core.xml.view.model.impl;

import com.ibm.optx.server.web.core.xml.view.model.ComparisonView;
import com.ibm.optx.server.web.core.xml.view.model.ViewItemVisitor;

public class ComparisonViewI extends AbstractViewItem implements ComparisonView {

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
