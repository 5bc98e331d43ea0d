package com.ibm.optx.client.gantt.user.style;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for Color complex type: a colour spec (or "auto") as text, with an optional key.
 * 
 * <pre>
 * &lt;complexType name="Color">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *       &lt;attribute name="key" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Color", propOrder = { "value" })
public class Color {

    // The element text holds the colour spec itself, such as a colour or auto.
    @XmlValue
    protected String value;
    // Optional attribute; it stays null when the XML omits it.
    @XmlAttribute
    protected String key;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    // The parameter keeps the generated name value, but it sets key.
    public void setKey(String value) {
        this.key = value;
    }
}
