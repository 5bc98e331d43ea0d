/*
 * JAXB binding for an evaluator: a required functor attribute naming what to apply, and an ordered
 * list of arg elements, each unmarshalled as a DataxFunctorArg.
 */
package com.ibm.optx.shared.datax.config.xsdgen;

import com.ibm.optx.shared.datax.config.DataxFunctorArg;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Eval", propOrder = {
    "arg"
})

public class Eval {

    @XmlElement(type = DataxFunctorArg.class)
    protected List<FunctorArg> arg;

    @XmlAttribute(required = true)
    protected String functor;

    // Creates the list on first access and returns the live list, so a document with no arg
    // elements yields an empty list, never null.
    public List<FunctorArg> getArg() {
	    if (arg == null) {
	        arg = new ArrayList<FunctorArg>();
	    }
	    return this.arg;
    }

    public String getFunctor() {
        return functor;
    }

    public void setFunctor(String value) {
        this.functor = value;
    }

}
