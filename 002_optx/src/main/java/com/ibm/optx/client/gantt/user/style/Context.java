package com.ibm.optx.client.gantt.user.style;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Context complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * 
 * <pre>
 * &lt;complexType name="Context">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="type" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="default" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="combobox" type="{http://www.w3.org/2001/XMLSchema}string" default="default" />
 *       &lt;attribute name="active" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Context") //NO_UCD
public class Context {

    /**
     * Required by the schema, but the field is null on a new instance until set.
     */
    @XmlAttribute(required = true)
    protected String type;
    /**
     * Boxed so an absent attribute stays distinct from an explicit false; getDefault hides this
     * difference.
     */
    @XmlAttribute(name = "default")
    protected Boolean _default;
    @XmlAttribute
    protected String combobox;
    @XmlAttribute
    protected Boolean active;

    /**
     * Gets the value of the type property.
     * 
     * @return possible object is {@link String }
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * Returns true if type is not null
     */
    public boolean isSetType() {
        return (this.type != null);
    }

    /**
     * Gets the value of the default property, false if unset.
     * 
     * @return the default flag
     */
    public boolean getDefault() {
        // An absent attribute reads as false; use isSetDefault to tell it apart from an explicit
        // false.
        return (_default == null) ? false : _default;
    }

    /**
     * Sets the value of the default property.
     * 
     * @param value
     *            the default flag
     */
    public void setDefault(boolean value) {
        // Takes a primitive, so this setter can never store null; only unsetDefault clears it.
        this._default = value;
    }

    /**
     * Returns true if default is not null
     */
    public boolean isSetDefault() {
        return (this._default != null);
    }

    /**
     * Unsets the default property.
     */
    public void unsetDefault() {
        this._default = null;
    }

    /**
     * Gets the value of the combobox property.
     * 
     * @return possible object is {@link String }
     */
    public String getCombobox() {
        // Mirrors the schema default: an absent attribute reads as the string "default", while the
        // field itself stays null.
        return (combobox == null) ? "default" : combobox;
    }

    /**
     * Sets the value of the combobox property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setCombobox(String value) {
        this.combobox = value;
    }

    /**
     * Returns true if combobox is not null
     */
    public boolean isSetCombobox() {
        // False when the attribute was absent, even though getCombobox still returns the default
        // value.
        return (this.combobox != null);
    }

    /**
     * Gets the value of the active property, true if unset.
     * 
     * @return the active flag
     */
    public boolean getActive() {
        // An absent attribute reads as true, following the schema default, so an inactive context
        // needs an explicit false.
        return (active == null) ? true : active;
    }

    /**
     * Sets the value of the active property.
     * 
     * @param value
     *            the active flag
     */
    public void setActive(boolean value) {
        // The primitive parameter rules out null; use unsetActive to fall back to the default.
        this.active = value;
    }

    /**
     * Returns true if active is not null
     */
    public boolean isSetActive() {
        return (this.active != null);
    }

    /**
     * Unsets the active property.
     */
    public void unsetActive() {
        this.active = null;
    }

}
