package com.ibm.optx.client.gantt.user.style;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ResourceMatch complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ResourceMatch">
 *   &lt;complexContent>
 *     &lt;extension base="{}Match">
 *       &lt;sequence>
 *         &lt;element name="target" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="property" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="background" type="{}Color" minOccurs="0"/>
 *         &lt;element name="foreground" type="{}Color" minOccurs="0"/>
 *         &lt;element name="framecolor" type="{}Color" minOccurs="0"/>
 *         &lt;element name="framestroke" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="tooltip" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="casesensitive" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="startsWith" type="{}StartsWith" minOccurs="0"/>
 *         &lt;element name="contains" type="{}Contains" minOccurs="0"/>
 *         &lt;element name="endsWith" type="{}EndsWith" minOccurs="0"/>
 *         &lt;element name="regExp" type="{}RegExp" minOccurs="0"/>
 *         &lt;element name="targetType" type="{}TargetType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResourceMatch", propOrder = {
    "target",
    "property",
    "background",
    "foreground",
    "framecolor",
    "framestroke",
    "tooltip",
    "casesensitive",
    "startsWith",
    "contains",
    "endsWith",
    "regExp",
    "targetType"
})
public class ResourceMatch
    extends Match
{

    // With field access, JAXB binds these fields directly and writes them in the propOrder
    // sequence, so renaming or reordering a field changes the XML element names or order. Every
    // element is optional, and null means absent from the document.
    protected String target;
    // Like target, this is a plain string, and nothing here checks it against anything.
    protected String property;
    // The three Color fields are independent, so a match may set any subset of background,
    // foreground and frame colour. A null field writes no element.
    protected Color background;
    protected Color foreground;
    protected Color framecolor;
    // The frame stroke is kept as an unparsed string. Any format rules are enforced wherever it is
    // read, not here.
    protected String framestroke;
    protected String tooltip;
    // This is a Boolean object rather than a primitive, so "not given" (null) stays distinct from
    // false. Callers must handle null before unboxing.
    protected Boolean casesensitive;
    // The four text-test fields can each be set or null on their own. This class does not make
    // them exclusive or rank them.
    protected StartsWith startsWith;
    protected Contains contains;
    protected EndsWith endsWith;
    protected RegExp regExp;
    // This is marshalled last, after regExp, because propOrder ends with targetType.
    protected TargetType targetType;

    /**
     * Gets the value of the target property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTarget() {
        // This returns the stored reference. It is null when the element was absent or was never
        // set.
        return target;
    }

    /**
     * Sets the value of the target property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTarget(String value) {
        // Passing null clears the value, so the element is left out on the next marshal.
        this.target = value;
    }

    /**
     * Returns <code>true</code> if target is set.
     * Convenience method that tests if this element is equal to <code>null</code>
     * 
     * @return
     *      <code>true</code> if {@link #getTarget} is not <code>null</code>
     */
    public boolean isSetTarget() {
        // An empty string counts as set, because only null is tested.
        return (this.target!= null);
    }

    /**
     * Gets the value of the property property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProperty() {
        return property;
    }

    /**
     * Sets the value of the property property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProperty(String value) {
        this.property = value;
    }

    /**
     * Returns <code>true</code> if property is set.
     * Convenience method that tests if this element is equal to <code>null</code>
     * 
     * @return
     *      <code>true</code> if {@link #getProperty} is not <code>null</code>
     */
    public boolean isSetProperty() {
        return (this.property!= null);
    }

    /**
     * Gets the value of the background property.
     * 
     * @return
     *     possible object is
     *     {@link Color }
     *     
     */
    public Color getBackground() {
        return background;
    }

    /**
     * Sets the value of the background property.
     * 
     * @param value
     *     allowed object is
     *     {@link Color }
     *     
     */
    public void setBackground(Color value) {
        this.background = value;
    }

    /**
     * Returns <code>true</code> if background is set.
     * Convenience method that tests if this element is equal to <code>null</code>
     * 
     * @return
     *      <code>true</code> if {@link #getBackground} is not <code>null</code>
     */
    public boolean isSetBackground() {
        return (this.background!= null);
    }

    /**
     * Gets the value of the foreground property.
     * 
     * @return
     *     possible object is
     *     {@link Color }
     *     
     */
    public Color getForeground() {
        return foreground;
    }

    /**
     * Sets the value of the foreground property.
     * 
     * @param value
     *     allowed object is
     *     {@link Color }
     *     
     */
    public void setForeground(Color value) {
        this.foreground = value;
    }

    /**
     * Returns <code>true</code> if foreground is set.
     * Convenience method that tests if this element is equal to <code>null</code>
     * 
     * @return
     *      <code>true</code> if {@link #getForeground} is not <code>null</code>
     */
    public boolean isSetForeground() {
        return (this.foreground!= null);
    }

    /**
     * Gets the value of the framecolor property.
     * 
     * @return
     *     possible object is
     *     {@link Color }
     *     
     */
    public Color getFramecolor() {
        return framecolor;
    }

    /**
     * Sets the value of the framecolor property.
     * 
     * @param value
     *     allowed object is
     *     {@link Color }
     *     
     */
    public void setFramecolor(Color value) {
        this.framecolor = value;
    }

    /**
     * Returns <code>true</code> if framecolor is set.
     * Convenience method that tests if this element is equal to <code>null</code>
     * 
     * @return
     *      <code>true</code> if {@link #getFramecolor} is not <code>null</code>
     */
    public boolean isSetFramecolor() {
        return (this.framecolor!= null);
    }

    /**
     * Gets the value of the framestroke property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFramestroke() {
        return framestroke;
    }

    /**
     * Sets the value of the framestroke property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFramestroke(String value) {
        this.framestroke = value;
    }

    /**
     * Returns <code>true</code> if framestroke is set.
     * Convenience method that tests if this element is equal to <code>null</code>
     * 
     * @return
     *      <code>true</code> if {@link #getFramestroke} is not <code>null</code>
     */
    public boolean isSetFramestroke() {
        return (this.framestroke!= null);
    }

    /**
     * Gets the value of the tooltip property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTooltip() {
        return tooltip;
    }

    /**
     * Sets the value of the tooltip property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTooltip(String value) {
        this.tooltip = value;
    }

    /**
     * Returns <code>true</code> if tooltip is set.
     * Convenience method that tests if this element is equal to <code>null</code>
     * 
     * @return
     *      <code>true</code> if {@link #getTooltip} is not <code>null</code>
     */
    public boolean isSetTooltip() {
        return (this.tooltip!= null);
    }

    /**
     * Gets the value of the casesensitive property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getCasesensitive() {
        // This may return null. Unboxing the result directly throws NullPointerException when the
        // element was absent.
        return casesensitive;
    }

    /**
     * Sets the value of the casesensitive property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setCasesensitive(Boolean value) {
        this.casesensitive = value;
    }

    /**
     * Returns <code>true</code> if casesensitive is set.
     * Convenience method that tests if this element is equal to <code>null</code>
     * 
     * @return
     *      <code>true</code> if {@link #getCasesensitive} is not <code>null</code>
     */
    public boolean isSetCasesensitive() {
        // Returns true for both TRUE and FALSE, so this tells whether the flag was given, not what
        // its value is.
        return (this.casesensitive!= null);
    }

    /**
     * Gets the value of the startsWith property.
     * 
     * @return
     *     possible object is
     *     {@link StartsWith }
     *     
     */
    public StartsWith getStartsWith() {
        return startsWith;
    }

    /**
     * Sets the value of the startsWith property.
     * 
     * @param value
     *     allowed object is
     *     {@link StartsWith }
     *     
     */
    public void setStartsWith(StartsWith value) {
        this.startsWith = value;
    }

    /**
     * Returns <code>true</code> if startsWith is set.
     * Convenience method that tests if this element is equal to <code>null</code>
     * 
     * @return
     *      <code>true</code> if {@link #getStartsWith} is not <code>null</code>
     */
    public boolean isSetStartsWith() {
        return (this.startsWith!= null);
    }

    /**
     * Gets the value of the contains property.
     * 
     * @return
     *     possible object is
     *     {@link Contains }
     *     
     */
    public Contains getContains() {
        return contains;
    }

    /**
     * Sets the value of the contains property.
     * 
     * @param value
     *     allowed object is
     *     {@link Contains }
     *     
     */
    public void setContains(Contains value) {
        this.contains = value;
    }

    /**
     * Returns <code>true</code> if contains is set.
     * Convenience method that tests if this element is equal to <code>null</code>
     * 
     * @return
     *      <code>true</code> if {@link #getContains} is not <code>null</code>
     */
    public boolean isSetContains() {
        return (this.contains!= null);
    }

    /**
     * Gets the value of the endsWith property.
     * 
     * @return
     *     possible object is
     *     {@link EndsWith }
     *     
     */
    public EndsWith getEndsWith() {
        return endsWith;
    }

    /**
     * Sets the value of the endsWith property.
     * 
     * @param value
     *     allowed object is
     *     {@link EndsWith }
     *     
     */
    public void setEndsWith(EndsWith value) {
        this.endsWith = value;
    }

    /**
     * Returns <code>true</code> if endsWith is set.
     * Convenience method that tests if this element is equal to <code>null</code>
     * 
     * @return
     *      <code>true</code> if {@link #getEndsWith} is not <code>null</code>
     */
    public boolean isSetEndsWith() {
        return (this.endsWith!= null);
    }

    /**
     * Gets the value of the regExp property.
     * 
     * @return
     *     possible object is
     *     {@link RegExp }
     *     
     */
    public RegExp getRegExp() {
        return regExp;
    }

    /**
     * Sets the value of the regExp property.
     * 
     * @param value
     *     allowed object is
     *     {@link RegExp }
     *     
     */
    public void setRegExp(RegExp value) {
        this.regExp = value;
    }

    /**
     * Returns <code>true</code> if regExp is set.
     * Convenience method that tests if this element is equal to <code>null</code>
     * 
     * @return
     *      <code>true</code> if {@link #getRegExp} is not <code>null</code>
     */
    public boolean isSetRegExp() {
        return (this.regExp!= null);
    }

    /**
     * Gets the value of the targetType property.
     * 
     * @return
     *     possible object is
     *     {@link TargetType }
     *     
     */
    public TargetType getTargetType() {
        return targetType;
    }

    /**
     * Sets the value of the targetType property.
     * 
     * @param value
     *     allowed object is
     *     {@link TargetType }
     *     
     */
    public void setTargetType(TargetType value) {
        this.targetType = value;
    }

    /**
     * Returns <code>true</code> if targetType is set.
     * Convenience method that tests if this element is equal to <code>null</code>
     * 
     * @return
     *      <code>true</code> if {@link #getTargetType} is not <code>null</code>
     */
    public boolean isSetTargetType() {
        return (this.targetType!= null);
    }

}
