/*
 * JAXB binding of a callback argument that carries a literal, with a type attribute and a value
 * attribute and no further logic.
 */
package com.ibm.optx.shared.datax.config.xsdgen;

import com.ibm.optx.shared.datax.config.DataxCallbackArg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Callback argument holding a constant of the given type, written as text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConstantArg")
public class ConstantArg
    extends DataxCallbackArg
{

    @XmlAttribute(required = true)
    protected DataType type;

    /**
     * The value is kept as text whatever the type says. Nothing in this class converts it or
     * checks it against the type.
     */
    @XmlAttribute(required = true)
    protected String value;

    public DataType getType() {
	return type;
    }

    public void setType( DataType value ) {
	this.type = value;
    }

    public String getValue() {
	return value;
    }

    public void setValue( String value ) {
	this.value = value;
    }

}
