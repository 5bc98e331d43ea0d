package com.ibm.optx.client.gantt.user.style;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the com.ibm.optx.client.gantt.user.style package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry //NO_UCD
public class ObjectFactory {

    /**
     * Empty namespace URI, matching the empty namespace in the element declaration below; the two
     * must stay in step for the root element to bind.
     */
    private static final QName _UserStyles_QNAME = new QName("", "userStyles");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.ibm.optx.client.gantt.user.style
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link UserStyles }
     * 
     */
    public UserStyles createUserStyles() {
        // Plain constructor call; the instance has every field unset.
        return new UserStyles();
    }

    /**
     * Create an instance of {@link UserStyle }
     * 
     */
    public UserStyle createUserStyle() {
        // Plain constructor call; the instance has every field unset.
        return new UserStyle();
    }

    /**
     * Create an instance of {@link ResourceMatches }
     * 
     */
    public ResourceMatches createResourceMatches() {
        return new ResourceMatches();
    }

    /**
     * Create an instance of {@link Resources }
     * 
     */
    public Resources createResources() {
        return new Resources();
    }

    /**
     * Create an instance of {@link Context }
     * 
     */
    public Context createContext() {
        return new Context();
    }

    /**
     * Create an instance of {@link ActivityMatches }
     * 
     */
    public ActivityMatches createActivityMatches() {
        return new ActivityMatches();
    }

    /**
     * Create an instance of {@link Constraints }
     * 
     */
    public Constraints createConstraints() {
        return new Constraints();
    }

    /**
     * Create an instance of {@link RegExp }
     * 
     */
    public RegExp createRegExp() {
        return new RegExp();
    }

    /**
     * Create an instance of {@link EndsWith }
     * 
     */
    public EndsWith createEndsWith() {
        return new EndsWith();
    }

    /**
     * Create an instance of {@link ResourceMatch }
     * 
     */
    public ResourceMatch createResourceMatch() {
        return new ResourceMatch();
    }

    /**
     * Create an instance of {@link Activities }
     * 
     */
    public Activities createActivities() {
        return new Activities();
    }

    /**
     * Create an instance of {@link Contains }
     * 
     */
    public Contains createContains() {
        return new Contains();
    }

    /**
     * Create an instance of {@link ConstraintMatch }
     * 
     */
    public ConstraintMatch createConstraintMatch() {
        return new ConstraintMatch();
    }

    /**
     * Create an instance of {@link StartsWith }
     * 
     */
    public StartsWith createStartsWith() {
        return new StartsWith();
    }

    /**
     * Create an instance of {@link Matches }
     * 
     */
    public Matches createMatches() {
        // Matches has no fields, so the instance carries no data of its own.
        return new Matches();
    }

    /**
     * Create an instance of {@link ActivityMatch }
     * 
     */
    public ActivityMatch createActivityMatch() {
        return new ActivityMatch();
    }

    /**
     * Create an instance of {@link Match }
     * 
     */
    public Match createMatch() {
        // Match has no fields; the concrete data lives in its subclasses.
        return new Match();
    }

    /**
     * Create an instance of {@link LessThan }
     * 
     */
    public LessThan createLessThan() {
        return new LessThan();
    }

    /**
     * Create an instance of {@link Color }
     * 
     */
    public Color createColor() {
        return new Color();
    }

    /**
     * Create an instance of {@link GreaterThan }
     * 
     */
    public GreaterThan createGreaterThan() {
        return new GreaterThan();
    }

    /**
     * Create an instance of {@link MatchType }
     * 
     */
    public MatchType createMatchType() {
        // Creates the shared base type rather than one of the specific condition subclasses.
        return new MatchType();
    }

    /**
     * Create an instance of {@link ConstraintMatches }
     * 
     */
    public ConstraintMatches createConstraintMatches() {
        return new ConstraintMatches();
    }

    /**
     * Create an instance of {@link TargetType }
     * 
     */
    public TargetType createTargetType() {
        return new TargetType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UserStyles }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "userStyles")
    public JAXBElement<UserStyles> createUserStyles(UserStyles value) {
        // Wraps the value as the userStyles root element; a null scope makes it global, so a
        // UserStyles instance can be marshalled as a document root.
        return new JAXBElement<UserStyles>(_UserStyles_QNAME, UserStyles.class, null, value);
    }

}
