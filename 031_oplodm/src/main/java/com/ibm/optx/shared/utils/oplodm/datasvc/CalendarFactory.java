package com.ibm.optx.shared.utils.oplodm.datasvc;

public class CalendarFactory {
    
    // The single instance of this factory class; the factory class is a
    // Singleton.
    private static CalendarFactory factory = null;
    
    //-------------------------------------------------------------------------
    /**
     * Creates a CalendarFactory class to handle the integer to date mapping
     **/
    public static CalendarFactory instantiate() {
        // The instance is created lazily on first call; the check is not synchronized, so
        // concurrent first calls may each build a factory.
        if (factory == null) {
            factory = new CalendarFactory();
        }

        return factory;
    }

    public OdmDateToIntMapper createOdmDateToIntMapperStr(String DateTimeOrigin, 
            Integer GranularityTimeInterval) {
        // The granularity is taken in minutes; a null value fails here when unboxed.
        return new OdmDateToIntMapper(DateTimeOrigin, GranularityTimeInterval.intValue());
    }

    public OdmDateToIntMapper createOdmDateToIntMapper(Double DateTimeOrigin,
            Double GranularityTimeInterval)    {
        // The fractional part of the granularity is dropped, so 1.5 becomes 1 minute.
        return new OdmDateToIntMapper(DateTimeOrigin, GranularityTimeInterval.intValue());
    }

}
