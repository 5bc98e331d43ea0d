/*
 * Empty JAXB base type for top-level configuration elements; @XmlSeeAlso makes a JAXBContext built
 * on it also bind the job, table and mapping definition classes.
 */
package com.ibm.optx.shared.datax.config.xsdgen;

import com.ibm.optx.shared.datax.config.DataxJobDef;
import com.ibm.optx.shared.datax.config.DataxMappingDef;
import com.ibm.optx.shared.datax.config.DataxTableDef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConfigElt")
@XmlSeeAlso({
    DataxJobDef.class,
    DataxTableDef.class,
    DataxMappingDef.class,
})
public class ConfigElt {

}
