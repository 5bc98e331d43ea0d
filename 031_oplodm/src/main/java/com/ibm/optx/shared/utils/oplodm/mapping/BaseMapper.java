/*
 * Abstract base for the mapping package's mappers: it holds the mapping definition, the OPL
 * element definition and the parent mapper, each set and read through plain setters and getters.
 * It also offers getNanos, which turns a Date into nanoseconds since the epoch and keeps a
 * Timestamp's sub-millisecond precision.
 */
package com.ibm.optx.shared.utils.oplodm.mapping;

import ilog.opl.IloOplElementDefinition;

import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.Date;

abstract class  BaseMapper implements Mapper{


    public static final String COPYRIGHT_NOTICE = "Copyright IBM Corporation 2005,2012";

    protected MappingDefinition         _mappingDef             = null;
    protected IloOplElementDefinition   _elementDef             = null;
    protected Mapper                    _parentMapper           = null;

    //-------------------------------------------------------------------------
    public String toString() {
        // Shows the element name, or "null" before setElementDef is called, plus Object's hash
        // code so two mappers for the same element can be told apart in logs.
        return getClass().getSimpleName()+"["+(_elementDef==null?"null":_elementDef.getName())+"]@"+super.hashCode();
    }

    //-------------------------------------------------------------------------
    public void setParentMapper(Mapper parentMapper) {
        this._parentMapper = parentMapper;
    }

    //-------------------------------------------------------------------------
    public void setMappingDef(MappingDefinition md) {
        this._mappingDef = md;
    }

    //-------------------------------------------------------------------------
    public void setElementDef(IloOplElementDefinition elementDef) {
        this._elementDef = elementDef;
    }

    //-------------------------------------------------------------------------
    public IloOplElementDefinition getElementDef() {
        return _elementDef;
    }

    //-------------------------------------------------------------------------
    public Mapper getParentMapper() {
        return _parentMapper;
    }

    //-------------------------------------------------------------------------
    public MappingDefinition getMappingDef() {
        return _mappingDef;
    }

    protected static final BigInteger MILLIS_IN_SECOND = BigInteger.valueOf(1000);
    protected static final BigInteger NANOS_IN_MICRO = BigInteger.valueOf(1000);
    protected static final BigInteger NANOS_IN_MILLI = BigInteger.valueOf(1000000);
    protected static final BigInteger NANOS_IN_SECOND = BigInteger.valueOf(1000000000);

    /**
     * Works in BigInteger, so nanosecond counts larger than a long can hold do not overflow.
     */
    protected static BigInteger getNanos(Date date){
        BigInteger utcMillis = BigInteger.valueOf(date.getTime());
        if (date instanceof Timestamp){
            Timestamp ts = (Timestamp)date;
            // A Timestamp's milliseconds already include the fraction that getNanos holds in full,
            // so the time is first cut to whole seconds to avoid counting it twice; e.g. 1500 ms
            // with nanos 500000123 gives 1 s, then 1,000,000,000 + 500,000,123 = 1,500,000,123.
            BigInteger utcSeconds = utcMillis.divide(MILLIS_IN_SECOND);
            BigInteger nanos = utcSeconds.multiply(MILLIS_IN_SECOND).multiply(NANOS_IN_MILLI).add(BigInteger.valueOf(ts.getNanos()));
            return nanos;
        }            
        // A plain Date has only milliseconds, so 1500 ms becomes 1,500,000,000 ns.
        return utcMillis.multiply(NANOS_IN_MILLI);            
    }
}
