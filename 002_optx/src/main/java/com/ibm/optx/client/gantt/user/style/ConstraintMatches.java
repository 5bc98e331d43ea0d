package com.ibm.optx.client.gantt.user.style;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ConstraintMatches complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * 
 * <pre>
 * &lt;complexType name="ConstraintMatches">
 *   &lt;complexContent>
 *     &lt;extension base="{}Matches">
 *       &lt;sequence>
 *         &lt;element name="default" type="{}ConstraintMatch" minOccurs="0"/>
 *         &lt;element name="match" type="{}ConstraintMatch" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConstraintMatches", propOrder = { "_default", "match" })
public class ConstraintMatches extends Matches //NO_UCD
{

    // The leading underscore avoids the Java keyword; the XML name stays default.
    @XmlElement(name = "default")
    protected ConstraintMatch _default;
    // Created lazily by getMatch; null until then or after unsetMatch.
    protected List<ConstraintMatch> match;

    /**
     * Gets the value of the default property.
     * 
     * @return possible object is {@link ConstraintMatch }
     */
    public ConstraintMatch getDefault() {
        return _default;
    }

    /**
     * Sets the value of the default property.
     * 
     * @param value
     *            allowed object is {@link ConstraintMatch }
     */
    public void setDefault(ConstraintMatch value) {
        this._default = value;
    }

    /**
     * returns true if default is not null
     */
    public boolean isSetDefault() {
        return (this._default != null);
    }

    /**
     * Gets the value of the match property. This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the match property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getMatch().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ConstraintMatch }
     * 
     * 
     */
    public List<ConstraintMatch> getMatch() {
        // getMatch never returns null, but calling it allocates an empty list on an untouched
        // object.
        if (this.match == null) {
            this.match = new ArrayList<ConstraintMatch>();
        }
        return this.match;
    }

    /**
     * returns true if match is not null and not empty
     */
    public boolean isSetMatch() {
        // An empty allocated list still reads as unset.
        return ((this.match != null) && (!this.match.isEmpty()));
    }

    /**
     * unsets the match field
     */
    public void unsetMatch() {
        // Drops the list; later getMatch calls return a new one, and earlier references no longer
        // affect this object.
        this.match = null;
    }

}
