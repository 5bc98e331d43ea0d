package com.ibm.optx.client.gantt.user.style;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for UserStyles complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="UserStyles">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="userStyle" type="{}UserStyle" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserStyles", propOrder = {
    "userStyle"
})
public class UserStyles {

    // The schema wants at least one userStyle, but an empty list can still be marshalled unless
    // validation is enabled.
    @XmlElement(required = true)
    protected List<UserStyle> userStyle;

    /**
     * Gets the value of the userStyle property.
     * The getter will create a new list if one does not already exist.
     * A live reference to the list is returned: any modifications made to this list will be reflected in this object.
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUserStyle().add(newItem);
     * </pre>
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link UserStyle }
     * 
     * 
     * @return
     *     The value of the userStyle property.
     */
    public List<UserStyle> getUserStyle() {
        // The list is created on first access, so this getter never returns null.
        if (userStyle == null) {
            userStyle = new ArrayList<UserStyle>();
        }
        // This is the live list, so callers add and remove styles through it.
        return this.userStyle;
    }

    /**
     * Returns <code>true</code> if userStyle is set.
     * Convenience method that tests if this element is equal to <code>null</code> or empty. 
     * 
     * @return
     *      <code>true</code> if {@link #getUserStyle} is not <code>null</code> or not empty 
     */
    public boolean isSetUserStyle() {
        // Returns false for an empty list, which does not satisfy the schema's required minimum of
        // one entry.
        return ((this.userStyle!= null)&&(!this.userStyle.isEmpty()));
    }

    /**
     * Clear the userStyle value.
     * Convenience method to unset the property of a Java Bean. 
     * 
     * 
     * @see #isSetUserStyle
     * @see #getUserStyle
     */
    public void unsetUserStyle() {
        // After this, getUserStyle hands back a new empty list, and old references are no longer
        // linked to this object.
        this.userStyle = null;
    }

}
