/*
 * Adds no fields to DataxTableRequestDef; it only gives extract requests their own ExtractTable
 * XML type, which ObjectFactory instantiates as DataxExtractDef.
 */
package com.ibm.optx.shared.datax.config.xsdgen;

import com.ibm.optx.shared.datax.config.DataxTableRequestDef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExtractTable")
public class ExtractTable
    extends DataxTableRequestDef
{

}
