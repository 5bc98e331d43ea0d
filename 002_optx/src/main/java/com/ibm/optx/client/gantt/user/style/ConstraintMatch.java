package com.ibm.optx.client.gantt.user.style;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ConstraintMatch complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * 
 * <pre>
 * &lt;complexType name="ConstraintMatch">
 *   &lt;complexContent>
 *     &lt;extension base="{}Match">
 *       &lt;sequence>
 *         &lt;element name="target" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="property" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="background" type="{}Color" minOccurs="0"/>
 *         &lt;element name="foreground" type="{}Color" minOccurs="0"/>
 *         &lt;element name="framecolor" type="{}Color" minOccurs="0"/>
 *         &lt;element name="framestroke" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="tooltip" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="transparency" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="thickness" type="{http://www.w3.org/2001/XMLSchema}float" minOccurs="0"/>
 *         &lt;element name="pattern" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="casesensitive" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;choice>
 *           &lt;element name="startsWith" type="{}StartsWith" minOccurs="0"/>
 *           &lt;element name="contains" type="{}Contains" minOccurs="0"/>
 *           &lt;element name="endsWith" type="{}EndsWith" minOccurs="0"/>
 *           &lt;element name="regExp" type="{}RegExp" minOccurs="0"/>
 *           &lt;element name="targetType" type="{}TargetType" minOccurs="0"/>
 *           &lt;element name="greaterThan" type="{}GreaterThan" minOccurs="0"/>
 *           &lt;element name="lessThan" type="{}LessThan" minOccurs="0"/>
 *         &lt;/choice>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConstraintMatch", propOrder = { "target", "property", "background", "foreground", "framecolor", "framestroke", "tooltip", "transparency", "thickness", "pattern", "casesensitive",
        "startsWith", "contains", "endsWith", "regExp", "targetType", "greaterThan", "lessThan" })
public class ConstraintMatch extends Match //NO_UCD
{

    // Boxed fields let null mark an absent element; the set mirrors ActivityMatch without the
    // completion, radius, showAlways and icon fields.
    protected String target;
    protected String property;
    protected Color background;
    protected Color foreground;
    protected Color framecolor;
    protected String framestroke;
    protected String tooltip;
    // Mandatory in the schema but boxed, so a null from incomplete input throws if unboxed.
    protected Integer transparency;
    protected Float thickness;
    protected String pattern;
    // May be null; unboxing without checking isSetCasesensitive throws.
    protected Boolean casesensitive;
    // The fields from startsWith to lessThan form one schema choice, so only one should be set;
    // the setters never clear the others.
    protected StartsWith startsWith;
    protected Contains contains;
    protected EndsWith endsWith;
    protected RegExp regExp;
    protected TargetType targetType;
    protected GreaterThan greaterThan;
    protected LessThan lessThan;

    /**
     * Gets the value of the target property.
     * 
     * @return possible object is {@link String }
     */
    public String getTarget() {
        return target;
    }

    /**
     * Sets the value of the target property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setTarget(String value) {
        this.target = value;
    }

    /**
     * Returns true if target is not null
     */
    public boolean isSetTarget() {
        return (this.target != null);
    }

    /**
     * Gets the value of the property property.
     * 
     * @return possible object is {@link String }
     */
    public String getProperty() {
        return property;
    }

    /**
     * Sets the value of the property property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setProperty(String value) {
        this.property = value;
    }

    /**
     * Returns true if property is not null
     */
    public boolean isSetProperty() {
        return (this.property != null);
    }

    /**
     * Gets the value of the background property.
     * 
     * @return possible object is {@link Color }
     */
    public Color getBackground() {
        return background;
    }

    /**
     * Sets the value of the background property.
     * 
     * @param value
     *            allowed object is {@link Color }
     */
    public void setBackground(Color value) {
        this.background = value;
    }

    /**
     * Returns true if background is not null
     */
    public boolean isSetBackground() {
        return (this.background != null);
    }

    /**
     * Gets the value of the foreground property.
     * 
     * @return possible object is {@link Color }
     */
    public Color getForeground() {
        return foreground;
    }

    /**
     * Sets the value of the foreground property.
     * 
     * @param value
     *            allowed object is {@link Color }
     */
    public void setForeground(Color value) {
        this.foreground = value;
    }

    /**
     * Returns true if foreground is not null
     */
    public boolean isSetForeground() {
        return (this.foreground != null);
    }

    /**
     * Gets the value of the framecolor property.
     * 
     * @return possible object is {@link Color }
     */
    public Color getFramecolor() {
        return framecolor;
    }

    /**
     * Sets the value of the framecolor property.
     * 
     * @param value
     *            allowed object is {@link Color }
     */
    public void setFramecolor(Color value) {
        this.framecolor = value;
    }

    /**
     * Returns true if framecolor is not null
     */
    public boolean isSetFramecolor() {
        return (this.framecolor != null);
    }

    /**
     * Gets the value of the framestroke property.
     * 
     * @return possible object is {@link String }
     */
    public String getFramestroke() {
        return framestroke;
    }

    /**
     * Sets the value of the framestroke property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setFramestroke(String value) {
        this.framestroke = value;
    }

    /**
     * Returns true if framestroke is not null
     */
    public boolean isSetFramestroke() {
        return (this.framestroke != null);
    }

    /**
     * Gets the value of the tooltip property.
     * 
     * @return possible object is {@link String }
     */
    public String getTooltip() {
        return tooltip;
    }

    /**
     * Sets the value of the tooltip property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setTooltip(String value) {
        this.tooltip = value;
    }

    /**
     * Returns true if tooltip is not null
     */
    public boolean isSetTooltip() {
        return (this.tooltip != null);
    }

    /**
     * Gets the value of the transparency property.
     * 
     * @return possible object is {@link Integer }
     */
    public Integer getTransparency() {
        return transparency;
    }

    /**
     * Sets the value of the transparency property.
     * 
     * @param value
     *            allowed object is {@link Integer }
     */
    public void setTransparency(Integer value) {
        this.transparency = value;
    }

    /**
     * Returns true if transparency is not null
     */
    public boolean isSetTransparency() {
        return (this.transparency != null);
    }

    /**
     * Gets the value of the thickness property.
     * 
     * @return possible object is {@link Float }
     */
    public Float getThickness() {
        return thickness;
    }

    /**
     * Sets the value of the thickness property.
     * 
     * @param value
     *            allowed object is {@link Float }
     */
    public void setThickness(Float value) {
        this.thickness = value;
    }

    /**
     * Returns true if thickness is not null
     */
    public boolean isSetThickness() {
        return (this.thickness != null);
    }

    /**
     * Gets the value of the pattern property.
     * 
     * @return possible object is {@link String }
     */
    public String getPattern() {
        return pattern;
    }

    /**
     * Sets the value of the pattern property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setPattern(String value) {
        this.pattern = value;
    }

    /**
     * Returns true if pattern is not null
     */
    public boolean isSetPattern() {
        return (this.pattern != null);
    }

    /**
     * Gets the value of the casesensitive property.
     * 
     * @return possible object is {@link Boolean }
     */
    public Boolean getCasesensitive() {
        // Returns null, not false, when the element was missing.
        return casesensitive;
    }

    /**
     * Sets the value of the casesensitive property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     */
    public void setCasesensitive(Boolean value) {
        this.casesensitive = value;
    }

    /**
     * Returns true if casesensitive is not null
     */
    public boolean isSetCasesensitive() {
        return (this.casesensitive != null);
    }

    /**
     * Gets the value of the startsWith property.
     * 
     * @return possible object is {@link StartsWith }
     */
    public StartsWith getStartsWith() {
        return startsWith;
    }

    /**
     * Sets the value of the startsWith property.
     * 
     * @param value
     *            allowed object is {@link StartsWith }
     */
    public void setStartsWith(StartsWith value) {
        // Does not clear other condition fields, so several may be set at once and break the
        // one-of rule when marshalled.
        this.startsWith = value;
    }

    /**
     * Returns true if startsWith is not null
     */
    public boolean isSetStartsWith() {
        return (this.startsWith != null);
    }

    /**
     * Gets the value of the contains property.
     * 
     * @return possible object is {@link Contains }
     */
    public Contains getContains() {
        return contains;
    }

    /**
     * Sets the value of the contains property.
     * 
     * @param value
     *            allowed object is {@link Contains }
     */
    public void setContains(Contains value) {
        this.contains = value;
    }

    /**
     * Returns true if contains is not null
     */
    public boolean isSetContains() {
        return (this.contains != null);
    }

    /**
     * Gets the value of the endsWith property.
     * 
     * @return possible object is {@link EndsWith }
     */
    public EndsWith getEndsWith() {
        return endsWith;
    }

    /**
     * Sets the value of the endsWith property.
     * 
     * @param value
     *            allowed object is {@link EndsWith }
     */
    public void setEndsWith(EndsWith value) {
        this.endsWith = value;
    }

    /**
     * Returns true if endsWith is not null
     */
    public boolean isSetEndsWith() {
        return (this.endsWith != null);
    }

    /**
     * Gets the value of the regExp property.
     * 
     * @return possible object is {@link RegExp }
     */
    public RegExp getRegExp() {
        return regExp;
    }

    /**
     * Sets the value of the regExp property.
     * 
     * @param value
     *            allowed object is {@link RegExp }
     */
    public void setRegExp(RegExp value) {
        this.regExp = value;
    }

    /**
     * Returns true if regExp is not null
     */
    public boolean isSetRegExp() {
        return (this.regExp != null);
    }

    /**
     * Gets the value of the targetType property.
     * 
     * @return possible object is {@link TargetType }
     */
    public TargetType getTargetType() {
        return targetType;
    }

    /**
     * Sets the value of the targetType property.
     * 
     * @param value
     *            allowed object is {@link TargetType }
     */
    public void setTargetType(TargetType value) {
        this.targetType = value;
    }

    /**
     * Returns true if targetType is not null
     */
    public boolean isSetTargetType() {
        return (this.targetType != null);
    }

    /**
     * Gets the value of the greaterThan property.
     * 
     * @return possible object is {@link GreaterThan }
     */
    public GreaterThan getGreaterThan() {
        return greaterThan;
    }

    /**
     * Sets the value of the greaterThan property.
     * 
     * @param value
     *            allowed object is {@link GreaterThan }
     */
    public void setGreaterThan(GreaterThan value) {
        this.greaterThan = value;
    }

    /**
     * Returns true if greaterThan is not null
     */
    public boolean isSetGreaterThan() {
        return (this.greaterThan != null);
    }

    /**
     * Gets the value of the lessThan property.
     * 
     * @return possible object is {@link LessThan }
     */
    public LessThan getLessThan() {
        return lessThan;
    }

    /**
     * Sets the value of the lessThan property.
     * 
     * @param value
     *            allowed object is {@link LessThan }
     */
    public void setLessThan(LessThan value) {
        this.lessThan = value;
    }

    /**
     * Returns true if lessThan is not null
     */
    public boolean isSetLessThan() {
        return (this.lessThan != null);
    }

}
