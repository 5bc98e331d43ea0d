/*
 * JAXB binding for one evaluator argument, read entirely from attributes: a datax column, a worker
 * column, a constant, a job parameter and a data type. Each attribute is optional and stored
 * independently, so any combination may be set, and an absent one stays null.
 */
package com.ibm.optx.shared.datax.config.xsdgen;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FunctorArg")
public class FunctorArg {

    @XmlAttribute
    protected String dataxColumn;

    @XmlAttribute
    protected String workerColumn;

    @XmlAttribute
    protected String constant;

    /**
     * type uses the DataType enum, whose XML values are its constant names, e.g. STRING or
     * TIMESTAMP.
     */
    @XmlAttribute
    protected DataType type;

    @XmlAttribute
    protected String jobParam;

    public String getDataxColumn() {
	return dataxColumn;
    }

    public void setDataxColumn( String value ) {
	this.dataxColumn = value;
    }

    public String getWorkerColumn() {
	return workerColumn;
    }

    public void setWorkerColumn( String value ) {
	this.workerColumn = value;
    }

    public String getConstant() {
	return constant;
    }

    public void setConstant( String value ) {
	this.constant = value;
    }

    public DataType getType() {
	return type;
    }

    public void setType( DataType value ) {
	this.type = value;
    }

    public String getJobParam() {
	return jobParam;
    }

    public void setJobParam( String value ) {
	this.jobParam = value;
    }

}
