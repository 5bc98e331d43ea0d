/*
 * JAXB binding for the schema: a required name, an optional autoComplete flag and a list of table
 * definitions, each unmarshalled as DataxTableDef.
 */
package com.ibm.optx.shared.datax.config.xsdgen;

import com.ibm.optx.shared.datax.config.DataxTableDef;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Schema", propOrder = {
    "table"
})
public class Schema {

    @XmlElement(type = DataxTableDef.class)
    protected List<TableDef> table;

    @XmlAttribute(required = true)
    protected String name;

    // Boolean wrapper: null when the attribute is absent.
    @XmlAttribute
    protected Boolean autoComplete;

    // Creates the list on first call and returns it live; there is no setter, so tables are added
    // to the returned list.
    public List<TableDef> getTable() {
	if (table == null) {
	    table = new ArrayList<TableDef>();
	}
	return this.table;
    }

    public String getName() {
	return name;
    }

    public void setName( String value ) {
	this.name = value;
    }

    public Boolean getAutoComplete() {
	return autoComplete;
    }

    public void setAutoComplete( Boolean value ) {
	this.autoComplete = value;
    }

}
