/*
 * Base JAXB type for a request inside a job, holding only the required worker attribute;
 * @XmlSeeAlso brings the callback and table request subclasses into the same JAXB context.
 */
package com.ibm.optx.shared.datax.config.xsdgen;

import com.ibm.optx.shared.datax.config.DataxCallbackDef;
import com.ibm.optx.shared.datax.config.DataxTableRequestDef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JobRequest")
@XmlSeeAlso({
    DataxCallbackDef.class,
    DataxTableRequestDef.class,
})
public class JobRequest {

    // Required in the schema, but the setter accepts any value, null included.
    @XmlAttribute(required = true)
    protected String worker;

    public String getWorker() {
	return worker;
    }

    public void setWorker( String value ) {
	this.worker = value;
    }

}
