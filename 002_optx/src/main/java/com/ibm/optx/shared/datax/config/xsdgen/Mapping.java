/*
 * JAXB binding for a mapping between a datax table and a worker. It has required worker and
 * dataxTable attributes, optional id, workerTable, mapDefault and use attributes, and lists of
 * property elements and column elements, with properties first. Mapping extends DataxConfigElt,
 * and its lists are unmarshalled as DataxMapPropertyDef and DataxColMappingDef.
 */
package com.ibm.optx.shared.datax.config.xsdgen;

import com.ibm.optx.shared.datax.config.DataxColMappingDef;
import com.ibm.optx.shared.datax.config.DataxConfigElt;
import com.ibm.optx.shared.datax.config.DataxMapPropertyDef;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Mapping", propOrder = {
    "property",
    "column"
})
public class Mapping
    extends DataxConfigElt
{

    @XmlElement(type = DataxMapPropertyDef.class)
    protected List<MapProperty> property;
    // Each column entry is a ColMapping, bound as DataxColMappingDef, that carries its own
    // evaluator, constant or job-parameter source.
    @XmlElement(type = DataxColMappingDef.class)
    protected List<ColMapping> column;

    @XmlAttribute
    protected String id;

    @XmlAttribute(required = true)
    protected String worker;

    @XmlAttribute(required = true)
    protected String dataxTable;

    @XmlAttribute
    protected String workerTable;

    // Boolean wrapper: null when the attribute is absent, so callers must pick the default
    // themselves.
    @XmlAttribute
    protected Boolean mapDefault;

    // Read from XML as LOAD, EXTRACT or EXTRACT_LOAD; null when absent.
    @XmlAttribute
    protected MappingContext use;

    // Both list getters create an empty list on first call and return it live; neither list has a
    // setter.
    public List<MapProperty> getProperty() {
	if (property == null) {
	    property = new ArrayList<MapProperty>();
	}
	return this.property;
    }

    public List<ColMapping> getColumn() {
	if (column == null) {
	    column = new ArrayList<ColMapping>();
	}
	return this.column;
    }

    public String getId() {
	return id;
    }

    public void setId( String value ) {
	this.id = value;
    }

    public String getWorker() {
	return worker;
    }

    public void setWorker( String value ) {
	this.worker = value;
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

    public Boolean getMapDefault() {
	return mapDefault;
    }

    public void setMapDefault( Boolean value ) {
	this.mapDefault = value;
    }

    public MappingContext getUse() {
	return use;
    }

    public void setUse( MappingContext value ) {
	this.use = value;
    }

}
