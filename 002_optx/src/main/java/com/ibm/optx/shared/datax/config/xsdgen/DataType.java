/*
 * XML enumeration of column data types whose XML value is the constant name itself; fromValue uses
 * valueOf, so an unknown or differently cased string throws IllegalArgumentException.
 */
package com.ibm.optx.shared.datax.config.xsdgen;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DataType")
@XmlEnum
public enum DataType {

    BOOLEAN,
    INTEGER,
    LONG,
    FLOAT,
    DOUBLE,
    CHAR,
    STRING,
    DATE,
    TIME,
    TIMESTAMP,
    AUTOINCRKEY;

    public String value() {
        return name();
    }

    public static DataType fromValue(String v) {
        return valueOf(v);
    }

}
