package com.ibm.optx.client.gantt.user.style;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Resources complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Resources">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="matches" type="{}ResourceMatches"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Resources", propOrder = {
    "matches"
})
public class Resources {

    // The schema requires this element, but the setter still accepts null. JAXB checks the
    // requirement only when validation is on.
    @XmlElement(required = true)
    protected ResourceMatches matches;

    /**
     * Gets the value of the matches property.
     * 
     * @return
     *     possible object is
     *     {@link ResourceMatches }
     *     
     */
    public ResourceMatches getMatches() {
        // This may be null on an unvalidated or hand-built instance, even though the schema marks
        // it required.
        return matches;
    }

    /**
     * Sets the value of the matches property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResourceMatches }
     *     
     */
    public void setMatches(ResourceMatches value) {
        this.matches = value;
    }

    /**
     * Returns <code>true</code> if matches is set.
     * Convenience method that tests if this element is equal to <code>null</code>
     * 
     * @return
     *      <code>true</code> if {@link #getMatches} is not <code>null</code>
     */
    public boolean isSetMatches() {
        // Only tests for null. It does not check whether the ResourceMatches holds any entries.
        return (this.matches!= null);
    }

}
