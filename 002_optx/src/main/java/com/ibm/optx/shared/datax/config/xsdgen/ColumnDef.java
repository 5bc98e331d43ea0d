/*
 * JAXB binding of one column element. Field access means unmarshalling fills the three fields
 * straight from attributes of the same name, and the setters only replace the values.
 */
package com.ibm.optx.shared.datax.config.xsdgen;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Column of a table definition: a required name and type, an optional length.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ColumnDef")
public class ColumnDef {

    /**
     * Name and type are declared required, but the setters themselves still accept null.
     */
    @XmlAttribute(required = true)
    protected String name;

    @XmlAttribute(required = true)
    protected DataType type;

    /**
     * A boxed Integer, so an absent length attribute reads as null rather than 0.
     */
    @XmlAttribute
    protected Integer length;

    public String getName() {
	return name;
    }

    public void setName( String value ) {
	this.name = value;
    }

    public DataType getType() {
	return type;
    }

    public void setType( DataType value ) {
	this.type = value;
    }

    public Integer getLength() {
	return length;
    }

    public void setLength( Integer value ) {
	this.length = value;
    }

}
