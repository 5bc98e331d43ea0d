package com.ibm.optx.client.gantt.user.style;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Constraints complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * 
 * <pre>
 * &lt;complexType name="Constraints">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="matches" type="{}ConstraintMatches"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Constraints", propOrder = { "matches" })
public class Constraints //NO_UCD
{

    // Required for marshalling but not enforced here; null until set or unmarshalled.
    @XmlElement(required = true)
    protected ConstraintMatches matches;

    /**
     * Gets the value of the matches property.
     * 
     * @return possible object is {@link ConstraintMatches }
     */
    public ConstraintMatches getMatches() {
        return matches;
    }

    /**
     * Sets the value of the matches property.
     * 
     * @param value
     *            allowed object is {@link ConstraintMatches }
     */
    public void setMatches(ConstraintMatches value) {
        this.matches = value;
    }

    /**
     * Returns true if matches is not null
     */
    public boolean isSetMatches() {
        // Test this before dereferencing getMatches, which can return null.
        return (this.matches != null);
    }

}
