/*
 * JAXB binding of a name and value pair attached to a mapping. Both are plain strings read through
 * field access.
 */
package com.ibm.optx.shared.datax.config.xsdgen;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Named property of a mapping, read by the worker.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MapProperty")
public class MapProperty {

    @XmlAttribute(required = true)
    protected String name;

    /**
     * The value is declared required like the name and is kept as unparsed text.
     */
    @XmlAttribute(required = true)
    protected String value;

    public String getName() {
	return name;
    }

    public void setName( String value ) {
	this.name = value;
    }

    public String getValue() {
	return value;
    }

    public void setValue( String value ) {
	this.value = value;
    }

}
