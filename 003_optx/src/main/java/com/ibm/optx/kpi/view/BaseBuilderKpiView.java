/*
 * Shows KPI data using a model built by the KpiModelBuilder passed to the constructor, so any
 * collector type can be shown without a new subclass.
 */
package com.ibm.optx.kpi.view;

import com.ibm.optx.kpi.model.KpiModel;
import com.ibm.optx.kpi.model.KpiModelBuilder;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.ui.IloDomScenarioViewDescription;

public class BaseBuilderKpiView<X extends IloDomCollector> extends AbstractKpiView<X> {

    KpiModelBuilder<X> builder;

    public BaseBuilderKpiView(IloDomScenarioViewDescription<X> viewDesc, KpiModelBuilder<X> builder) {
        super(viewDesc);
        this.builder = builder;
    }

    /**
     * The method is final, so subclasses cannot bypass the builder.
     */
    @Override
    protected final KpiModel makeKpiModel(X collector) {
        return builder.buildKpiModel(collector);
    }
}
