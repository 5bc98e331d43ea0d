/*
 * Load request type that adds one optional resetTable flag to the table request attributes
 * inherited from DataxTableRequestDef; ObjectFactory builds it as DataxLoadDef.
 */
package com.ibm.optx.shared.datax.config.xsdgen;

import com.ibm.optx.shared.datax.config.DataxTableRequestDef;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LoadTable")
public class LoadTable
    extends DataxTableRequestDef
{

    /**
     * Boolean wrapper, so null means the attribute was not given.
     */
    @XmlAttribute
    protected Boolean resetTable;

    public Boolean getResetTable() {
        return resetTable;
    }

    public void setResetTable(Boolean value) {
	this.resetTable = value;
    }

}
