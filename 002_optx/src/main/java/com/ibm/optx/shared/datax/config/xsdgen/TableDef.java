/*
 * JAXB binding for a table definition: a required name and a list of column elements, each
 * unmarshalled as DataxColumnDef; extends DataxConfigElt.
 */
package com.ibm.optx.shared.datax.config.xsdgen;

import com.ibm.optx.shared.datax.config.DataxColumnDef;
import com.ibm.optx.shared.datax.config.DataxConfigElt;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableDef", propOrder = {
    "column"
})
public class TableDef
    extends DataxConfigElt
{

    // Marked required in the schema; in memory, a missing list is replaced by an empty one on the
    // first getColumn() call.
    @XmlElement(required = true, type = DataxColumnDef.class)
    protected List<ColumnDef> column;

    @XmlAttribute(required = true)
    protected String name;

    public List<ColumnDef> getColumn() {
	if (column == null) {
	    column = new ArrayList<ColumnDef>();
	}
	return this.column;
    }

    public String getName() {
	return name;
    }

    public void setName( String value ) {
	this.name = value;
    }

}
