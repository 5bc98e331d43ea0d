/*
 * Root content of a configuration document: one required schema followed by any number of jobs and
 * then mappings, in that element order. Unmarshalling fills each field with the Datax* subclass
 * named in its @XmlElement type.
 */
package com.ibm.optx.shared.datax.config.xsdgen;

import com.ibm.optx.shared.datax.config.DataxJobDef;
import com.ibm.optx.shared.datax.config.DataxMappingDef;
import com.ibm.optx.shared.datax.config.DataxSchema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataxConfig", propOrder = {
    "schema",
    "job",
    "mapping"
})
public class DataxConfig {

    @XmlElement(required = true, type = DataxSchema.class)
    protected DataxSchema schema;

    @XmlElement(type = DataxJobDef.class)
    protected List<Job> job;

    @XmlElement(type = DataxMappingDef.class)
    protected List<Mapping> mapping;

    public Schema getSchema() {
        return schema;
    }

    // Because of the cast, only a DataxSchema or null can be stored; any other Schema throws
    // ClassCastException.
    public void setSchema(Schema value) {
        this.schema = (DataxSchema) value;
    }

    // Creates the list lazily and returns it live; with no setter, callers add jobs to the
    // returned list, and getMapping works the same way.
    public List<Job> getJob() {
        if (job == null) {
            job = new ArrayList<Job>();
        }
        return this.job;
    }

    public List<Mapping> getMapping() {
        if (mapping == null) {
            mapping = new ArrayList<Mapping>();
        }
        return this.mapping;
    }

}
