package com.ibm.optx.client.gantt.user.style;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for MatchType complex type: the text a condition matches against.
 * 
 * <pre>
 * &lt;complexType name="MatchType">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MatchType", propOrder = { "value" })
@XmlSeeAlso({ StartsWith.class, EndsWith.class, Contains.class, RegExp.class, TargetType.class, GreaterThan.class, LessThan.class })
public class MatchType {

    // With field access, JAXB binds this field to the element text. The subclasses listed in
    // XmlSeeAlso carry their match text here too.
    @XmlValue
    protected String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
