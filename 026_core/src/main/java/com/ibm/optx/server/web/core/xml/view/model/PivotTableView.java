package com.ibm.optx.server.web.core.xml.view.model;

/**
 * PivotTableView models the pivot-table-view
 * 
 */
public interface PivotTableView extends TableView {

    /**
     * Returns the description elements for this table view
     * 
     * @return
     */
    public PivotDescription getPivotDescription();

    /**
     * Return the layout elements for this table view
     * 
     * @return
     */
    public PivotLayout getPivotLayout();

    /**
     * Return the display elements for this table view
     * 
     * @return
     */
    public PivotDisplay getPivotDisplay();

    /**
     * Set pivot layout
     * @param layout
     */
    public void setPivotLayout(PivotLayout layout);

    /**
     * Set pivot description
     * @param description
     */
    public void setPivotDescription(PivotDescription description);

    /**
     * Set pivot hooks
     * @param pivotHooks
     */
	public void setPivotHooks(PivotHooks pivotHooks);

	/**
	 * Return pivot hooks
	 * @return
	 */
	public PivotHooks getPivotHooks();
}
