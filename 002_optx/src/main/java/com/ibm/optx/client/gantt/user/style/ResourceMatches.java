package com.ibm.optx.client.gantt.user.style;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ResourceMatches complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ResourceMatches">
 *   &lt;complexContent>
 *     &lt;extension base="{}Matches">
 *       &lt;sequence>
 *         &lt;element name="default" type="{}ResourceMatch" minOccurs="0"/>
 *         &lt;element name="match" type="{}ResourceMatch" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResourceMatches", propOrder = {
    "_default",
    "match"
})
public class ResourceMatches
    extends Matches
{

    // The field has a leading underscore because "default" is a Java keyword. The annotation maps
    // it back to the XML element name "default".
    @XmlElement(name = "default")
    protected ResourceMatch _default;
    // Null until first needed. An absent or empty list marshals to no match elements, and the
    // order of the list is kept in the XML.
    protected List<ResourceMatch> match;

    /**
     * Gets the value of the default property.
     * 
     * @return
     *     possible object is
     *     {@link ResourceMatch }
     *     
     */
    public ResourceMatch getDefault() {
        // A null result means no default element is present.
        return _default;
    }

    /**
     * Sets the value of the default property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResourceMatch }
     *     
     */
    public void setDefault(ResourceMatch value) {
        this._default = value;
    }

    /**
     * Returns <code>true</code> if default is set.
     * Convenience method that tests if this element is equal to <code>null</code>
     * 
     * @return
     *      <code>true</code> if {@link #getDefault} is not <code>null</code>
     */
    public boolean isSetDefault() {
        return (this._default!= null);
    }

    /**
     * Gets the value of the match property.
     * The getter will create a new list if one does not already exist.
     * A live reference to the list is returned: any modifications made to this list will be reflected in this object.
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMatch().add(newItem);
     * </pre>
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ResourceMatch }
     * 
     * 
     * @return
     *     The value of the match property.
     */
    public List<ResourceMatch> getMatch() {
        // Lazy creation means this getter never returns null. Calling it has the side effect of
        // storing an empty list.
        if (match == null) {
            match = new ArrayList<ResourceMatch>();
        }
        // This returns the live list rather than a copy, so adding or removing through it changes
        // this object.
        return this.match;
    }

    /**
     * Returns <code>true</code> if match is set.
     * Convenience method that tests if this element is equal to <code>null</code> or empty. 
     * 
     * @return
     *      <code>true</code> if {@link #getMatch} is not <code>null</code> or not empty 
     */
    public boolean isSetMatch() {
        // Empty counts as unset, so calling getMatch alone does not make this return true.
        return ((this.match!= null)&&(!this.match.isEmpty()));
    }

    /**
     * Clear the match value.
     * Convenience method to unset the property of a Java Bean. 
     * 
     * 
     * @see #isSetMatch
     * @see #getMatch
     */
    public void unsetMatch() {
        // Lists already obtained from getMatch stay detached and no longer affect this object. The
        // next getMatch call creates a fresh list.
        this.match = null;
    }

}
