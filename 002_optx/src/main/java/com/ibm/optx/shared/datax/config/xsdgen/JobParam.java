/*
 * JAXB binding of one job parameter declaration, mapped through field access. The getters and
 * setters read and replace the three fields directly.
 */
package com.ibm.optx.shared.datax.config.xsdgen;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Job parameter: a required name and type, an optional default value given as text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JobParam")
public class JobParam {

    @XmlAttribute(required = true)
    protected String name;

    @XmlAttribute(required = true)
    protected DataType type;

    /**
     * Named _default because default is a Java keyword. The annotation maps it back to the XML
     * attribute default, and it is null when the attribute is absent.
     */
    @XmlAttribute(name = "default")
    protected String _default;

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

    public String getDefault() {
	return _default;
    }

    public void setDefault( String value ) {
	this._default = value;
    }

}
