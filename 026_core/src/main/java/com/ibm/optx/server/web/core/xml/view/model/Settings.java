package com.ibm.optx.server.web.core.xml.view.model;

/**
 * Settings object models the settings element
 * 
 */
public interface Settings {

    /**
     * Placement of data labels relative to their chart element.
     */
    public enum LabelLayoutEnum {
        CENTERED_LABEL_LAYOUT, OUTSIDE_LABEL_LAYOUT
    };

    /*
     * Supported sub-type of chart
     */
    public enum ChartRenderingTypeEnum {
        BAR, STACKED_BAR, STACKED100_BAR, SUPERIMPOSED_BAR,
        /**
         * The order of the constants is part of the contract, since ordinal values change if
         * entries are inserted or reordered.
         */
        AREA, STACKED_AREA, STACKED100_AREA, POLYLINE, STACKED_POLYLINE, STACKED100_POLYLINE, SCATTER, STAIR, STACKED_STAIR, STACKED100_STAIR, SUMMED_STAIR, HILO,
        HILO_ARROW,
        HILO_STICK,
        CANDLE,
        HLOC,
        PIE, COMBO
    };

    /**
     * PIE appears both here and in the rendering types; the two enums are separate and their
     * values are not interchangeable.
     */
    public enum ChartProjectionTypeEnum {
        CARTESIAN, POLAR, RADAR, PIE
    };

    /**
     * returns true if the "shows selector" property is set to true, and false
     * otherwise
     * 
     * @return
     */
    boolean isShowSelector();

    /**
     * returns true if the "shows legend" property is set to true, and false
     * otherwise
     * 
     * @return
     */
    boolean isShowLegend();

    /**
     * returns true if the "one chart" property is set to true, and false
     * otherwise
     * 
     * @return
     */
    boolean isOneChart();

    /**
     * returns the chart-rendering-type associated with this chart setting
     * 
     * @return
     */
    ChartRenderingTypeEnum getRenderingType();

    /**
     * returns the chart-projection-type associated with this chart setting
     * 
     * @return
     */
    ChartProjectionTypeEnum getType();

    /**
     * returns true if the "is 3D" property is set to true, and false otherwise
     * 
     * @return
     */
    boolean isUse3d();

    /**
     * returns true if the "is transparent" property is set to true, and false
     * otherwise
     * 
     * @return
     */
    boolean isTransparent();

    /**
     * returns true if the "is data labeling for all series" property is set to
     * true, and false otherwise
     * 
     * @return
     */
    boolean isDataLabelling();

    /**
     * returns the data-label-layout associated with this chart setting
     * 
     * @return
     */
    LabelLayoutEnum getDataLabelLayout();

    /**
     * returns true if the "should show zero value" property is set to true,and
     * false otherwise
     * 
     * @return
     */
    boolean isShowZero();

    /**
     * returns true if the "is exploded" property is set to true,and false
     * otherwise
     * 
     * @return
     */
    boolean isExploded();

    /**
     * returns the explode ratio property value
     * 
     * @return
     */
    String getExplodeRatio();
}
