/*
 * Shows KPI data from a scenario collector as a chart, table or tree map, with a dimension toolbar
 * above it. Subclasses supply makeKpiModel. The view builds models from the active model manager's
 * collector and, when comparing, from the reference manager's collector. A single KpiViewItem is
 * created lazily for the current view type and receives the two dimension names and their filter
 * values. Setters push changes to that item and ask it to refresh. A transaction listener on the
 * active manager rebuilds the models after each committed edit, and the panel is rebuilt whenever
 * the view type changes.
 */
package com.ibm.optx.kpi.view;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.model.KpiModel;
import com.ibm.optx.kpi.view.chart.KpiChartItem;
import com.ibm.optx.kpi.view.table.KpiTableItem;
import com.ibm.optx.kpi.view.treemap.KpiTreeMapItem;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.transaction.IloDomModelChangeEvent;
import ilog.odm.dom.transaction.IloDomTransactionListener;
import ilog.odm.dom.ui.IloDomScenarioView;
import ilog.odm.dom.ui.IloDomScenarioViewDescription;
import ilog.odm.dom.ui.edit.IloDomEditModelManager;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public abstract class AbstractKpiView<X extends IloDomCollector> extends IloDomScenarioView<X> {
    /**
     * This model is used to look up dimensions and display values when filter selections are
     * turned into raw values. The view item receives its own, separately built model.
     */
    KpiModel kpiModel;

    private JPanel panel;
    private DimensionToolbar<X> dimensionToolbar;
    private KpiViewItem viewItem;

    /**
     * These are keys into the message bundle. The localized texts, not the keys, are what get
     * stored as dimension names and filter values.
     */
    private static final String STR_BASE = "com.ibm.optx.kpi.view."; //$NON-NLS-1$
    public static final String STR_ALL = STR_BASE + "all"; //$NON-NLS-1$
    public static final String STR_NONE = STR_BASE + "none"; //$NON-NLS-1$
    public static final String STR_KPI = STR_BASE + "kpi"; //$NON-NLS-1$
    public static final String STR_QUANTITY = STR_BASE + "quantity"; //$NON-NLS-1$

    /**
     * Holds the localized "all" text; a filter value equal to it means no filtering.
     */
    private String all = null;

    private String dimension1Name = null;
    private String dimension1FilterValue = null;

    private String dimension2Name = null;
    private String dimension2FilterValue = null;

    public static final int CHART_TYPE = 0;
    public static final int TABLE_TYPE = 1;
    public static final int TREEMAP_TYPE = 2;

    /**
     * Selects which KpiViewItem makeViewItem builds. Changing it after the panel exists rebuilds
     * the panel.
     */
    private int viewType = CHART_TYPE;

    IloDomEditModelManager<X> modelManager = null;
    IloDomEditModelManager<X> referenceModelManager = null;
    MyTransactionListener listener;


    public AbstractKpiView(IloDomScenarioViewDescription<X> viewDesc) {
        super(viewDesc);
        MessageHandler.addMessageBundle("com.ibm.optx.kpi.view.kpiviewmessages");
        all = MessageHandler.getLocalizedText(STR_ALL);
        // Both filters start as the very string object held in all, which the reference comparison
        // in makeViewItem treats as no filter.
        dimension1FilterValue = all;
        dimension2FilterValue = all;

        // set dimensions to KPIs and NONE by default
        dimension1Name = MessageHandler.getLocalizedText(STR_KPI);
        dimension2Name = MessageHandler.getLocalizedText(STR_NONE);
    }

    /**
     * Creates the view item on first use and keeps it until resetViewType clears it. The item gets
     * a freshly built model from the active collector only if kpiModel has been set, which happens
     * in activateModelManager. The reference model is added only when a reference manager is
     * known.
     */
    protected KpiViewItem getViewItem() {
        if (viewItem == null) {
            viewItem = makeViewItem();
            if (kpiModel != null)
                viewItem.setKpiModel(makeKpiModel(modelManager.getCollector()));
            if (referenceModelManager != null)
                viewItem.setReferenceKpiModel(makeKpiModel(referenceModelManager.getCollector()));
            viewItem.updateDataSource();
        }

        return viewItem;
    }

    KpiModel getKpiModel() {
        return kpiModel;
    }

    protected String getDimension1Name() {
        return dimension1Name;
    }

    /**
     * The name is always forwarded to the view item. The filter combo box update and data refresh
     * happen only when the name actually changes. A null name throws on the equals call.
     */
    protected void setDimension1Name(String dimension1Name) {
        String prev = this.dimension1Name;
        this.dimension1Name = dimension1Name;
        if (viewItem != null)
            viewItem.setDimension1(dimension1Name);
        if (!dimension1Name.equals(prev)) {
            if (dimensionToolbar != null)
                dimensionToolbar.updateDimension1FilterComboBox();
            if (viewItem != null)
                viewItem.updateDataSource();
        }
    }

    protected String getDimension2Name() {
        return dimension2Name;
    }

    /**
     * Follows the same rules as setDimension1Name, for the second dimension.
     */
    protected void setDimension2Name(String dimension2Name) {
        String prev = this.dimension2Name;
        this.dimension2Name = dimension2Name;
        if (viewItem != null)
            viewItem.setDimension2(dimension2Name);
        if (!dimension2Name.equals(prev)) {
            if (dimensionToolbar != null)
                dimensionToolbar.updateDimension2FilterComboBox();
            if (viewItem != null)
                viewItem.updateDataSource();
        }
    }

    protected int getViewType() {
        return viewType;
    }

    /**
     * Before the panel exists, only the field changes; the new type takes effect when getPanel
     * first builds the panel.
     */
    protected void setViewType(int viewType) {
        int prev = this.viewType;
        this.viewType = viewType;
        if (panel != null && prev != this.viewType)
            resetViewType();
    }

    protected String getDimension1FilterValue() {
        return dimension1FilterValue;
    }

    /**
     * Selecting the all text clears the filter by passing null. Any other text is compared with
     * the display value of each value of the current first dimension, and every raw value with
     * that display text is kept, so two objects both shown as "East" both pass. Nothing is sent
     * before the view item exists; makeViewItem applies the stored value when the item is created.
     */
    protected void setDimension1FilterValue(String value) {
        String prev = dimension1FilterValue;
        dimension1FilterValue = value;
        if (!dimension1FilterValue.equals(prev)) {
            if (viewItem != null) {
                if (value.equals(all)) {
                    viewItem.setFilterDimension1(null, true);
                } else {
                    Dimension dim = kpiModel.getDimension(dimension1Name);
                    List<Object> values = new ArrayList<>();
                    for (Object object : dim.getValues()) {
                        if (dimension1FilterValue.equals(kpiModel.getDisplayValue(dim, object)))
                            values.add(object);
                    }
                    viewItem.setFilterDimension1(values, true);
                }
                viewItem.updateDataSource();
            }
        }
    }

    protected String getDimension2FilterValue() {
        return dimension2FilterValue;
    }

    /**
     * Mirrors setDimension1FilterValue for the second dimension.
     */
    protected void setDimension2FilterValue(String value) {
        String prev = dimension2FilterValue;
        dimension2FilterValue = value;
        if (!dimension2FilterValue.equals(prev)) {
            if (viewItem != null) {
                if (value.equals(all)) {
                    viewItem.setFilterDimension2(null, true);
                } else {
                    Dimension dim = kpiModel.getDimension(dimension2Name);
                    List<Object> values = new ArrayList<>();
                    for (Object object : dim.getValues()) {
                        if (dimension2FilterValue.equals(kpiModel.getDisplayValue(dim, object)))
                            values.add(object);
                    }
                    viewItem.setFilterDimension2(values, true);
                }
                viewItem.updateDataSource();
            }
        }
    }

    public JPanel getPanel() {
        if (panel == null)
            makePanel();
        return panel;
    }

    protected abstract KpiModel makeKpiModel(X collector);

    private void makePanel() {
        panel = new JPanel();
        fillPanel();
    }

    /**
     * The top area is a grid with one row for the dimension toolbar. A second row is added only
     * when the view item supplies its own toolbar, so with such a toolbar the grid has 2 rows. The
     * dimension toolbar survives rebuilds, while getViewItem creates a new item after
     * resetViewType.
     */
    private void fillPanel() {
        panel.setLayout(new BorderLayout());

        JPanel topPanel = new JPanel();
        if (dimensionToolbar == null)
            dimensionToolbar = new DimensionToolbar<>(this);
        JPanel toolbar = getViewItem().getToolbar();
        topPanel.setLayout(new GridLayout(1 + (toolbar != null ? 1 : 0), 1));
        JPanel int1Panel = new JPanel();
        int1Panel.setLayout(new BorderLayout());
        int1Panel.add(dimensionToolbar, BorderLayout.WEST);
        topPanel.add(int1Panel);
        if (toolbar != null) {
            JPanel int2Panel = new JPanel();
            int2Panel.setLayout(new BorderLayout());
            int2Panel.add(toolbar, BorderLayout.WEST);
            topPanel.add(int2Panel);
        }
        panel.add(topPanel, BorderLayout.NORTH);

        panel.add(getViewItem(), BorderLayout.CENTER);
    }

    /**
     * viewType must be one of the three constants; any other value leaves item null, and the
     * following setDimension1 call fails. A filter counts as set only when its value is not the
     * same object as all. A set filter is resolved through kpiModel, which must already exist.
     */
    protected KpiViewItem makeViewItem() {
        KpiViewItem item = null;
        if (viewType == CHART_TYPE)
            item = new KpiChartItem(this, true);
        else if (viewType == TABLE_TYPE)
            item = new KpiTableItem(this);
        else if (viewType == TREEMAP_TYPE)
            item = new KpiTreeMapItem(this, true);

        item.setDimension1(dimension1Name);
        if (dimension1FilterValue != all) {
            Dimension dim = kpiModel.getDimension(dimension1Name);
            List<Object> values = new ArrayList<>();
            for (Object object : dim.getValues()) {
                if (dimension1FilterValue.equals(kpiModel.getDisplayValue(dim, object)))
                    values.add(object);
            }
            item.setFilterDimension1(values, true);
        }
        item.setDimension2(dimension2Name);
        if (dimension2FilterValue != all) {
            Dimension dim = kpiModel.getDimension(dimension2Name);
            List<Object> values = new ArrayList<>();
            for (Object object : dim.getValues()) {
                if (dimension2FilterValue.equals(kpiModel.getDisplayValue(dim, object)))
                    values.add(object);
            }
            item.setFilterDimension2(values, true);
        }

        return item;
    }

    /**
     * Rebuilds the models after every committed edit, then refreshes every combo box, because
     * dimensions and their values may have changed. The view item and toolbar are skipped while
     * they do not exist yet.
     */
    class MyTransactionListener implements IloDomTransactionListener {
        @SuppressWarnings("unchecked")
        public void transactionCommitted(IloDomModelChangeEvent event) {
            kpiModel = makeKpiModel(((IloDomEditModelManager<X>) event.getModelManager()).getCollector());
            if (viewItem != null)
                viewItem.setKpiModel(makeKpiModel(((IloDomEditModelManager<X>) event.getModelManager()).getCollector()));
            if (dimensionToolbar != null) {
                dimensionToolbar.updateDimension1ComboBox();
                dimensionToolbar.updateDimension1FilterComboBox();
                dimensionToolbar.updateDimension2ComboBox();
                dimensionToolbar.updateDimension2FilterComboBox();
            }
            // The data source is refreshed only once the panel is built; until then the new model
            // waits for the first display.
            if (panel != null && viewItem != null)
                viewItem.updateDataSource();
        }
    }

    @Override
    protected void referenceModelManagerChanged(IloDomEditModelManager<X> referenceModelManager) {
        // Expects the view item to exist, since it is used without a null check. A null reference
        // manager removes the comparison model.
        super.referenceModelManagerChanged(referenceModelManager);
        this.referenceModelManager = referenceModelManager;
        if (referenceModelManager == null) {
            viewItem.setReferenceKpiModel(null);
        } else
            viewItem.setReferenceKpiModel(makeKpiModel(referenceModelManager.getCollector()));
        if (panel != null)
            viewItem.updateDataSource();
    }

    /**
     * Moves the transaction listener from the previous manager to the new one and rebuilds the
     * models.
     */
    protected void activateModelManager(IloDomEditModelManager<X> modelManager) {
        // Unhooking from the previous manager stops its commits from rebuilding this view's
        // models.
        if (listener != null && this.modelManager != null)
            this.modelManager.removeTransactionListener(listener);
        this.modelManager = modelManager;
        // The reference manager is read from the view client rather than passed in.
        this.referenceModelManager = getDomScenarioViewClient().getReferenceModelManager();
        listener = new MyTransactionListener();
        modelManager.addTransactionListener(listener);
        // kpiModel is set whether or not a view item exists, so an item created later by
        // getViewItem also receives a model.
        kpiModel = makeKpiModel(this.modelManager.getCollector());
        if (viewItem != null) {
            viewItem.setKpiModel(makeKpiModel(this.modelManager.getCollector()));
            if (referenceModelManager == null)
                viewItem.setReferenceKpiModel(null);
            else
                viewItem.setReferenceKpiModel(makeKpiModel(referenceModelManager.getCollector()));
        }
        if (dimensionToolbar != null) {
            dimensionToolbar.updateDimension1ComboBox();
            dimensionToolbar.updateDimension1FilterComboBox();
            dimensionToolbar.updateDimension2ComboBox();
            dimensionToolbar.updateDimension2FilterComboBox();
        }
        if (panel != null && viewItem != null)
            viewItem.updateDataSource();
    }

    /**
     * Drops the references to both managers and to the model; the panel and view item are left in
     * place.
     */
    protected void disposeModelManager(IloDomEditModelManager<X> modelManager) {
        this.modelManager = null;
        this.referenceModelManager = null;
        kpiModel = null;
    }

    /**
     * Passivation needs no action in this view.
     */
    protected void passivateModelManager(IloDomEditModelManager<X> modelManager) {
    }

    /**
     * Requires the panel to exist. Clearing viewItem makes fillPanel build a new item of the
     * current view type, which picks up the stored dimension names and filters. validate then lays
     * out the new components.
     */
    public void resetViewType() {
        panel.removeAll();
        viewItem = null;
        fillPanel();
        panel.repaint();
        panel.validate();
    }
}
