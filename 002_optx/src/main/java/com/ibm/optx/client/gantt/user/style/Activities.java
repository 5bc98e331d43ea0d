package com.ibm.optx.client.gantt.user.style;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Activities complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * 
 * <pre>
 * &lt;complexType name="Activities">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="matches" type="{}ActivityMatches"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Activities", propOrder = { "matches" })
public class Activities //NO_UCD
{

    // Marked required, so the marshaller expects a matches element, but nothing here enforces it
    // and the field stays null until set or unmarshalled.
    @XmlElement(required = true)
    protected ActivityMatches matches;

    /**
     * Gets the value of the matches property.
     * 
     * @return possible object is {@link ActivityMatches }
     */
    public ActivityMatches getMatches() {
        return matches;
    }

    /**
     * Sets the value of the matches property.
     * 
     * @param value
     *            allowed object is {@link ActivityMatches }
     */
    public void setMatches(ActivityMatches value) {
        this.matches = value;
    }

    /**
     * Returns true if matches is not null
     */
    public boolean isSetMatches() {
        // A null check only; callers should test this before getMatches to avoid a null
        // dereference.
        return (this.matches != null);
    }

}
