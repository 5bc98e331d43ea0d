/*
 * JAXB binding of a callback argument that only names a job parameter. The value itself is not
 * held here.
 */
package com.ibm.optx.shared.datax.config.xsdgen;

import com.ibm.optx.shared.datax.config.DataxCallbackArg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Callback argument taking the value of the named job parameter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JobParamArg")
public class JobParamArg
    extends DataxCallbackArg
{

    /**
     * The name is the only attribute of this argument, and it is declared required.
     */
    @XmlAttribute(required = true)
    protected String name;

    public String getName() {
	return name;
    }

    public void setName( String value ) {
	this.name = value;
    }

}
