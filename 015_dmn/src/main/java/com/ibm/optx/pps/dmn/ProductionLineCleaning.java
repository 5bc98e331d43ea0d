/*
 * Cleaning rule for a line: an id plus integer duration and cycle, each with unset and isSet to
 * tell an absent value from zero.
 */
package com.ibm.optx.pps.dmn;

public interface ProductionLineCleaning
        extends Production
{

    String getId();

    void setId(String value);

    int getDuration();

    void setDuration(int value);

    void unsetDuration();

    boolean isSetDuration();

    int getCycle();

    void setCycle(int value);

    void unsetCycle();

    boolean isSetCycle();

    @Override
    PpsCollector getCollector();

}
