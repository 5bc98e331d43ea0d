/*
 * Callback argument that names a table through datax table, worker table and dataset attributes.
 * It extends DataxCallbackArg and is itself extended by DataxCallbackArg.Table, which is the class
 * ObjectFactory creates for it.
 */
package com.ibm.optx.shared.datax.config.xsdgen;

import com.ibm.optx.shared.datax.config.DataxCallbackArg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableArg")
public class TableArg
    extends DataxCallbackArg
{

    /**
     * All three attributes are optional and stay null when absent; nothing here requires any one
     * of them to be set.
     */
    @XmlAttribute
    protected String dataset;

    @XmlAttribute
    protected String dataxTable;

    @XmlAttribute
    protected String workerTable;

    public String getDataset() {
	return dataset;
    }

    public void setDataset( String value ) {
	this.dataset = value;
    }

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

}
