package com.ibm.optx.client.gantt.user.style;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for UserStyle complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="UserStyle">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="context" type="{}Context" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="activities" type="{}Activities" minOccurs="0"/>
 *         &lt;element name="constraints" type="{}Constraints" minOccurs="0"/>
 *         &lt;element name="resources" type="{}Resources" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="resourceKey" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserStyle", propOrder = {
    "context",
    "activities",
    "constraints",
    "resources"
})
public class UserStyle {

    // Field access keeps the elements in propOrder: every context entry first, then activities,
    // constraints and resources. The list stays null until getContext is called.
    protected List<Context> context;
    protected Activities activities;
    protected Constraints constraints;
    protected Resources resources;
    // This is a required XML attribute, but the setter allows null, and that is caught only when
    // marshalling with validation.
    @XmlAttribute(required = true)
    protected String id;
    // This attribute is optional, and null means it is left out.
    @XmlAttribute
    protected String resourceKey;

    /**
     * Gets the value of the context property.
     * The getter will create a new list if one does not already exist.
     * A live reference to the list is returned: any modifications made to this list will be reflected in this object.
     * For example, to add a new item, do as follows:
     * <pre>
     *    getContext().add(newItem);
     * </pre>
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Context }
     * 
     * 
     * @return
     *     The value of the context property.
     */
    public List<Context> getContext() {
        // Creating the list on demand means callers never get null. An absent context in the XML
        // and an empty list look the same.
        if (context == null) {
            context = new ArrayList<Context>();
        }
        // This is the live list, so changes made through it are stored and marshalled directly.
        return this.context;
    }

    /**
     * Returns <code>true</code> if context is set.
     * Convenience method that tests if this element is equal to <code>null</code> or empty. 
     * 
     * @return
     *      <code>true</code> if {@link #getContext} is not <code>null</code> or not empty 
     */
    public boolean isSetContext() {
        // An empty list reads as unset, matching the schema's minOccurs of zero.
        return ((this.context!= null)&&(!this.context.isEmpty()));
    }

    /**
     * Clear the context value.
     * Convenience method to unset the property of a Java Bean. 
     * 
     * 
     * @see #isSetContext
     * @see #getContext
     */
    public void unsetContext() {
        // References to the old list that are already held become detached from this object.
        this.context = null;
    }

    /**
     * Gets the value of the activities property.
     * 
     * @return
     *     possible object is
     *     {@link Activities }
     *     
     */
    public Activities getActivities() {
        return activities;
    }

    /**
     * Sets the value of the activities property.
     * 
     * @param value
     *     allowed object is
     *     {@link Activities }
     *     
     */
    public void setActivities(Activities value) {
        this.activities = value;
    }

    /**
     * Returns <code>true</code> if activities is set.
     * Convenience method that tests if this element is equal to <code>null</code>
     * 
     * @return
     *      <code>true</code> if {@link #getActivities} is not <code>null</code>
     */
    public boolean isSetActivities() {
        return (this.activities!= null);
    }

    /**
     * Gets the value of the constraints property.
     * 
     * @return
     *     possible object is
     *     {@link Constraints }
     *     
     */
    public Constraints getConstraints() {
        return constraints;
    }

    /**
     * Sets the value of the constraints property.
     * 
     * @param value
     *     allowed object is
     *     {@link Constraints }
     *     
     */
    public void setConstraints(Constraints value) {
        this.constraints = value;
    }

    /**
     * Returns <code>true</code> if constraints is set.
     * Convenience method that tests if this element is equal to <code>null</code>
     * 
     * @return
     *      <code>true</code> if {@link #getConstraints} is not <code>null</code>
     */
    public boolean isSetConstraints() {
        return (this.constraints!= null);
    }

    /**
     * Gets the value of the resources property.
     * 
     * @return
     *     possible object is
     *     {@link Resources }
     *     
     */
    public Resources getResources() {
        return resources;
    }

    /**
     * Sets the value of the resources property.
     * 
     * @param value
     *     allowed object is
     *     {@link Resources }
     *     
     */
    public void setResources(Resources value) {
        this.resources = value;
    }

    /**
     * Returns <code>true</code> if resources is set.
     * Convenience method that tests if this element is equal to <code>null</code>
     * 
     * @return
     *      <code>true</code> if {@link #getResources} is not <code>null</code>
     */
    public boolean isSetResources() {
        return (this.resources!= null);
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        // This can be null if the object was built by hand or read without validation.
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Returns <code>true</code> if id is set.
     * Convenience method that tests if this element is equal to <code>null</code>
     * 
     * @return
     *      <code>true</code> if {@link #getId} is not <code>null</code>
     */
    public boolean isSetId() {
        // An empty id still counts as set, because only null is tested.
        return (this.id!= null);
    }

    /**
     * Gets the value of the resourceKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResourceKey() {
        return resourceKey;
    }

    /**
     * Sets the value of the resourceKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResourceKey(String value) {
        this.resourceKey = value;
    }

    /**
     * Returns <code>true</code> if resourceKey is set.
     * Convenience method that tests if this element is equal to <code>null</code>
     * 
     * @return
     *      <code>true</code> if {@link #getResourceKey} is not <code>null</code>
     */
    public boolean isSetResourceKey() {
        return (this.resourceKey!= null);
    }

}
