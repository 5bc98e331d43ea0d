/*
 * Shared attributes of table-level job requests: a required dataxTable, plus optional workerTable
 * and dataset. It extends DataxJobRequestDef, so it also carries the required worker from
 * JobRequest, and @XmlSeeAlso registers the load and extract subclasses.
 */
package com.ibm.optx.shared.datax.config.xsdgen;

import com.ibm.optx.shared.datax.config.DataxExtractDef;
import com.ibm.optx.shared.datax.config.DataxJobRequestDef;
import com.ibm.optx.shared.datax.config.DataxLoadDef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableRequest")
@XmlSeeAlso({
    DataxLoadDef.class,
    DataxExtractDef.class,
})
public class TableRequest
    extends DataxJobRequestDef
{

    // Required in the schema; the setter itself accepts any value, null included.
    @XmlAttribute(required = true)
    protected String dataxTable;

    @XmlAttribute
    protected String workerTable;

    // Optional; TableArg and Job each carry a dataset attribute of the same name.
    @XmlAttribute
    protected String dataset;

    public String getDataxTable() {
	return dataxTable;
    }

    public void setDataxTable( String value ) {
	this.dataxTable = value;
    }

    public String getWorkerTable() {
	return workerTable;
    }

    public void setWorkerTable( String value ) {
	this.workerTable = value;
    }

    public String getDataset() {
	return dataset;
    }

    public void setDataset( String value ) {
	this.dataset = value;
    }

}
