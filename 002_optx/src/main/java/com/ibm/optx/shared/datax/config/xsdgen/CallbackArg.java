/*
 * Empty JAXB base type for callback arguments; @XmlSeeAlso makes any JAXBContext built from it
 * also bind the Table, JobParam and Constant subclasses of DataxCallbackArg.
 */
package com.ibm.optx.shared.datax.config.xsdgen;

import com.ibm.optx.shared.datax.config.DataxCallbackArg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CallbackArg")
@XmlSeeAlso({
    DataxCallbackArg.Table.class,
    DataxCallbackArg.JobParam.class,
    DataxCallbackArg.Constant.class
})
public class CallbackArg {

}
