package com.ibm.optx.client.gantt.user.style;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ActivityMatches complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * 
 * <pre>
 * &lt;complexType name="ActivityMatches">
 *   &lt;complexContent>
 *     &lt;extension base="{}Matches">
 *       &lt;sequence>
 *         &lt;element name="default" type="{}ActivityMatch" minOccurs="0"/>
 *         &lt;element name="match" type="{}ActivityMatch" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActivityMatches", propOrder = { "_default", "match" })
public class ActivityMatches extends Matches //NO_UCD
{

    // Named _default because default is a Java keyword; the annotation restores the XML element
    // name.
    @XmlElement(name = "default")
    protected ActivityMatch _default;
    // Stays null until getMatch is first called, so a list that was never touched costs nothing.
    protected List<ActivityMatch> match;

    /**
     * Gets the value of the default property.
     * 
     * @return possible object is {@link ActivityMatch }
     */
    public ActivityMatch getDefault() {
        return _default;
    }

    /**
     * Sets the value of the default property.
     * 
     * @param value
     *            allowed object is {@link ActivityMatch }
     */
    public void setDefault(ActivityMatch value) {
        this._default = value;
    }

    /**
     * Returns true if default is not null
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
     * Objects of the following type(s) are allowed in the list {@link ActivityMatch }
     * 
     * 
     */
    public List<ActivityMatch> getMatch() {
        // Lazy creation means getMatch never returns null, though calling it on an empty object
        // allocates an empty list.
        if (this.match == null) {
            this.match = new ArrayList<ActivityMatch>();
        }
        return this.match;
    }

    /**
     * returns true if match is not null and not empty
     */
    public boolean isSetMatch() {
        // An allocated but empty list counts as unset, so calling getMatch alone does not make
        // this return true.
        return ((this.match != null) && (!this.match.isEmpty()));
    }

    /**
     * unsets the match field
     */
    public void unsetMatch() {
        // After this, getMatch builds a fresh list; references to the old list are detached.
        this.match = null;
    }

}
