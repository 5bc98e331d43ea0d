/*
 * Chart view that stores its x-table, y-table and settings as plain fields assigned after
 * construction. All three stay null until their setters run, and nothing checks that they were set
 * before the getters are used. Editing is never disabled, and accept routes to the ChartView
 * visitor overload.
 */
package com.ibm.optx.server.web.core.xml.view.model.impl;

import com.ibm.optx.server.web.core.xml.view.model.ChartView;
import com.ibm.optx.server.web.core.xml.view.model.Settings;
import com.ibm.optx.server.web.core.xml.view.model.ViewItemVisitor;
import com.ibm.optx.server.web.core.xml.view.model.XTable;
import com.ibm.optx.server.web.core.xml.view.model.YTable;

public class ChartViewI extends AbstractViewItem implements ChartView {
    private XTable xTable;
    private YTable yTable;
    private Settings settings;

    @Override
    public boolean isDiableEditing() {
        return false;
    }

    @Override
    public void accept(ViewItemVisitor visitor) {
        if (visitor != null) {
            // Only a non-null visitor is called.
            visitor.visit(this);
        }
    }

    @Override
    public Settings getSettings() {
        return settings;
    }

    @Override
    public XTable getXTable() {
        return xTable;
    }

    @Override
    public YTable getYTable() {
        return yTable;
    }

    /**
     * Replaces any earlier x-table; a null argument is stored as is.
     */
    public void setXTable(XTable xTable) {
        this.xTable = xTable;
    }

    public void setYTable(YTable yTable) {
        this.yTable = yTable;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }
}
