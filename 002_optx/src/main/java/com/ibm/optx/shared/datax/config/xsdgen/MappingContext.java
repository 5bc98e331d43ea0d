/*
 * XML enumeration of when a mapping applies: load, extract or both. fromValue uses valueOf and
 * throws IllegalArgumentException on an unknown name.
 */
package com.ibm.optx.shared.datax.config.xsdgen;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "MappingContext")
@XmlEnum
public enum MappingContext {

    LOAD,
    EXTRACT,
    EXTRACT_LOAD;

    public String value() {
        return name();
    }

    public static MappingContext fromValue(String v) {
        return valueOf(v);
    }

}
