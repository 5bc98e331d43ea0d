package com.ibm.optx.shared.datax.config.xsdgen;

import com.ibm.optx.shared.datax.config.DataxCallbackArg;
import com.ibm.optx.shared.datax.config.DataxJobRequestDef;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds fields directly, so renaming a field changes the XML mapping; propOrder lists the
 * child element sequence written out.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkerCallback", propOrder = {
    "constantArgOrJobParamArgOrTableArg"
})
public class WorkerCallback
    extends DataxJobRequestDef
{

    // Each child element name selects the subclass created on unmarshal, and on marshal the
    // runtime class of each item picks the element name, so the list may freely mix table,
    // constant and job-parameter arguments in document order.
    @XmlElements({
        @XmlElement(name = "tableArg", type = DataxCallbackArg.Table.class),
        @XmlElement(name = "constantArg", type = DataxCallbackArg.Constant.class),
        @XmlElement(name = "jobParamArg", type = DataxCallbackArg.JobParam.class)
    })
    protected List<DataxCallbackArg> constantArgOrJobParamArgOrTableArg;
    // Required in the schema; a null value is not rejected by the setter, only by schema
    // validation if it is enabled.
    @XmlAttribute(required = true)
    protected String callback;

    /**
     * Gets the value of the constantArgOrJobParamArgOrTableArg property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the constantArgOrJobParamArgOrTableArg property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getConstantArgOrJobParamArgOrTableArg().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DataxCallbackArg.Constant }
     * {@link DataxCallbackArg.JobParam }
     * {@link DataxCallbackArg.Table }
     *
     *
     */
    public List<DataxCallbackArg> getConstantArgOrJobParamArgOrTableArg() {
      // Created lazily so an unmarshalled object with no argument elements still returns an empty,
      // writable list rather than null.
      if (constantArgOrJobParamArgOrTableArg == null) {
          constantArgOrJobParamArgOrTableArg = new ArrayList<DataxCallbackArg>();
      }
      return this.constantArgOrJobParamArgOrTableArg;
    }

    /**
     * Gets the value of the callback property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCallback() {
        return callback;
    }

    /**
     * Sets the value of the callback property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCallback(String value) {
        // Stored as given; no check for null or empty.
        this.callback = value;
    }
}
