/*
 * Chart view contract that exposes its x-table, y-table and chart settings.
 */
package com.ibm.optx.server.web.core.xml.view.model;

/**
 * ChartView models chart-view
 * 
 */
public interface ChartView extends ViewNode {
    XTable getXTable();

    YTable getYTable();

    Settings getSettings();
}
