/*
 * JAXB binding for one column mapping: an optional nested evaluator element, plus attributes
 * naming the datax and worker columns, a constant or job-parameter source, a skip flag, a data
 * type and a length. Access is by field, so the accessors below only read and write those fields
 * and add no checks of their own.
 */
package com.ibm.optx.shared.datax.config.xsdgen;

import com.ibm.optx.shared.datax.config.DataxEvaluatorDef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ColMapping", propOrder = {
    "eval"
})
public class ColMapping {

    // On unmarshal this element becomes a DataxEvaluatorDef rather than a plain Eval, so the field
    // can hold the subclass type while getEval() still returns an Eval.
    @XmlElement(type = DataxEvaluatorDef.class)
    protected DataxEvaluatorDef eval;

    @XmlAttribute
    protected String dataxName;
    @XmlAttribute
    protected String workerName;
    @XmlAttribute
    protected String constant;
    @XmlAttribute
    protected String jobParam;
    // skip and length are wrapper types, so null means the attribute was absent from the XML,
    // which is different from false or zero.
    @XmlAttribute
    protected Boolean skip;
    @XmlAttribute
    protected DataType type;
    @XmlAttribute
    protected Integer length;

    public Eval getEval() {
        return eval;
    }

    // The cast means an Eval that is not a DataxEvaluatorDef throws ClassCastException here; null
    // passes through unchanged.
    public void setEval(Eval value) {
        this.eval = (DataxEvaluatorDef) value;
    }

    public String getDataxName() {
        return dataxName;
    }

    public void setDataxName(String value) {
        this.dataxName = value;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String value) {
        this.workerName = value;
    }

    public String getConstant() {
        return constant;
    }

    public void setConstant(String value) {
        this.constant = value;
    }

    public String getJobParam() {
        return jobParam;
    }

    public void setJobParam(String value) {
        this.jobParam = value;
    }

    public Boolean getSkip() {
        return skip;
    }

    public void setSkip(Boolean value) {
        this.skip = value;
    }

    public DataType getType() {
        return type;
    }

    public void setType(DataType value) {
        this.type = value;
    }

    public Integer getLength() {
        return length;
    }

    public void setLength(Integer value) {
        this.length = value;
    }

}
