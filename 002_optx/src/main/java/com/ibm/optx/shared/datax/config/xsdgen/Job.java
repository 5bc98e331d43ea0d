/*
 * JAXB binding for a job: a required name, an optional dataset, a list of parameter elements, and
 * then an ordered mix of extract, load and execute request elements. Job extends DataxConfigElt,
 * and unmarshalling creates DataxJobDef instances for it.
 */
package com.ibm.optx.shared.datax.config.xsdgen;

import com.ibm.optx.shared.datax.config.DataxCallbackDef;
import com.ibm.optx.shared.datax.config.DataxConfigElt;
import com.ibm.optx.shared.datax.config.DataxExtractDef;
import com.ibm.optx.shared.datax.config.DataxJobParamDef;
import com.ibm.optx.shared.datax.config.DataxJobRequestDef;
import com.ibm.optx.shared.datax.config.DataxLoadDef;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Job", propOrder = {
    "parameter",
    "extractOrLoadOrExecute"
})
public class Job  extends DataxConfigElt {

    // Each parameter element is unmarshalled as a DataxJobParamDef.
    @XmlElement(type = DataxJobParamDef.class)
    protected List<JobParam> parameter;
    // A single list keeps the three element kinds interleaved in document order. The element name
    // picks the class, e.g. <load> becomes a DataxLoadDef and <execute> a DataxCallbackDef, and
    // marshalling writes each entry back under the name that matches its class.
    @XmlElements({
	@XmlElement(name = "execute", type = DataxCallbackDef.class),
	@XmlElement(name = "extract", type = DataxExtractDef.class),
	@XmlElement(name = "load", type = DataxLoadDef.class)
    })
    protected List<DataxJobRequestDef> extractOrLoadOrExecute;

    @XmlAttribute(required = true)
    protected String name;

    @XmlAttribute
    protected String dataset;


    // Lazy, live list with no setter; both list getters behave alike and never return null.
    public List<JobParam> getParameter() {
	if (parameter == null) {
	    parameter = new ArrayList<JobParam>();
	}
	return this.parameter;
    }

    public List<DataxJobRequestDef> getExtractOrLoadOrExecute() {
        if (extractOrLoadOrExecute == null) {
            extractOrLoadOrExecute = new ArrayList<DataxJobRequestDef>();
        }
        return this.extractOrLoadOrExecute;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getDataset() {
        return dataset;
    }

    public void setDataset(String value) {
        this.dataset = value;
    }
}
