/*
 * Parameter view that holds two ordered lists, its parameters and its table hooks. Both are
 * created empty in the constructor, so the getters never return null. Each add method appends to
 * the list its getter returns and keeps duplicates. Editing is never disabled.
 */
package com.ibm.optx.server.web.core.xml.view.model.impl;

import com.ibm.optx.server.web.core.xml.view.model.Parameter;
import com.ibm.optx.server.web.core.xml.view.model.ParameterView;
import com.ibm.optx.server.web.core.xml.view.model.TableHook;
import com.ibm.optx.server.web.core.xml.view.model.ViewItemVisitor;

import java.util.ArrayList;
import java.util.Collection;

public class ParameterViewI extends AbstractViewItem implements ParameterView {

    Collection<Parameter> parameters;
    /**
     * Read through getTableHooks and filled only by addHook.
     */
    Collection<TableHook> hooks;

    public ParameterViewI() {
        parameters = new ArrayList<Parameter>();
        hooks = new ArrayList<TableHook>();
    }

    @Override
    public Collection<Parameter> getParameters() {
        return parameters;
    }

    public void addParameter(Parameter parameter) {
        parameters.add(parameter);
    }

    @Override
    public void accept(ViewItemVisitor visitor) {
        if (visitor != null) {
            // A null visitor is skipped silently.
            visitor.visit(this);
        }
    }

    @Override
    public Collection<TableHook> getTableHooks() {
        return hooks;
    }

    public void addHook(TableHook hook) {
        hooks.add(hook);
    }

    @Override
    public boolean isDiableEditing() {
        return false;
    }

}
