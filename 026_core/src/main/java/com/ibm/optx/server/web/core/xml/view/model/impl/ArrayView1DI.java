/*
 * One-dimensional array view with no state of its own; editing is never disabled, and accept
 * routes to the ArrayView1D overload.
 */
package com.ibm.optx.server.web.core.xml.view.model.impl;

import com.ibm.optx.server.web.core.xml.view.model.ArrayView1D;
import com.ibm.optx.server.web.core.xml.view.model.ViewItemVisitor;

/**
 * ArrayView1DI implements array-view-1d model element.
 * 
 */
public class ArrayView1DI extends AbstractViewItem implements ArrayView1D {

    @Override
    public boolean isDiableEditing() {
        return false;
    }

    @Override
    public void accept(ViewItemVisitor visitor) {
        // A null visitor is skipped silently rather than raising an exception.
        if (visitor != null) {
            visitor.visit(this);
        }
    }

}
