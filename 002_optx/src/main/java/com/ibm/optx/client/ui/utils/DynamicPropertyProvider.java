/*
 * Resolves display text for a key, first from a solution property and then from the ODM resource
 * provider. The solution property comes from a static method named getSolutionProperty(String,
 * String), found by reflection on a class looked up by name. getPropertyMethod does that lookup
 * once under the class lock and caches the result. getPropertyFromProvider invokes the method and
 * cleans up its result. getProperty applies MessageFormat to a solution value, and falls back to
 * the resource provider when there is no value or formatting fails.
 */
package com.ibm.optx.client.ui.utils;

import ilog.odm.resource.IloOdmResourceProvider;

import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DynamicPropertyProvider {
	private static final Logger logger = Logger.getLogger( DynamicPropertyProvider.class.getName() );
	private static final Level logLevel = Level.FINE;

	private static boolean propertyMethodChecked = false;
	private static Method propertyMethod;

	private DynamicPropertyProvider() {
	}

	private static Method getPropertyMethod() {
		synchronized( DynamicPropertyProvider.class ) {
			// The flag is set before the lookup, so a failed lookup is not retried on later calls.
			if ( ! propertyMethodChecked ) {
				propertyMethodChecked = true;
				try {
					Class<?> solutionContextProviderClass = Class.forName( "com.ibm.optx.shared.solution.global.SolutionContextProvider" );
			        propertyMethod = solutionContextProviderClass.getMethod( "getSolutionProperty", new Class[] { String.class, String.class } );
			        if ( propertyMethod == null ) {
			        	logger.log( logLevel, "Failed to find method \"getSolutionProperty\"" );
			        }
				}
				catch ( Exception ex ) {
					logger.log( logLevel, "Failed to find property resolution class: " + ex );
				}
				if ( propertyMethod == null ) {
					logger.log( logLevel, "No solution properties available" );
				} else {
					logger.log( logLevel, "Enabled solution properties" );
				}
			}

			return propertyMethod;
		}
	}

    private static String getPropertyFromProvider( String name ) {
    	
        Method propertyMethod = getPropertyMethod();

        if ( propertyMethod != null ) {
        	try {
        		// The null receiver means a static method is called; the second String argument is
        		// always passed as null.
        		Object result = propertyMethod.invoke( null, new Object[] { name, null } );
        		if ( ! ( result instanceof String ) ) {
        			return null;
        		}

        		final String str = (String) result;
        		// A missing, non-String or whitespace-only result counts as no property, so the
        		// caller falls back to the resource provider.
        		if ( str.trim().length() <= 0 ) {
        			return null;
        		}

    			logger.log( logLevel, "property " + name + " = " + str.trim() );

        		return str.trim();
        	}
        	catch ( Exception ex ) {
        		// Hopefully this won't happen, just disable it
        		synchronized( DynamicPropertyProvider.class ) {
        			// propertyMethodChecked stays true, so after this one failure every later call
        			// returns null and solution properties stay off.
        			DynamicPropertyProvider.propertyMethod = null;
        		}
				logger.log( Level.SEVERE, "Disabled solution properties: " + ex, ex );
        	}
        }

        return null;
    }

	public static boolean hasProperties() {
		return( getPropertyMethod() != null );
	}

    public static String getProperty( String key, Object... args ) {
    	final String solutionProperty = getPropertyFromProvider( key );
    	if ( solutionProperty != null ) {
    		logger.log( logLevel, "Found solution property: " + key + " = " + solutionProperty );
    		// Only an explicit null array skips formatting. A plain getProperty(key) passes an
    		// empty array, so quotes are still processed; for example "it''s" becomes "it's".
    		if ( args == null ) {
    			return solutionProperty;
    		}
    		// Process the message formatting
    		try {
    			return MessageFormat.format( solutionProperty, args );
    		}
    		catch( Exception e ) {
    			// On a formatting failure the method falls through to the resource provider
    			// instead of returning the raw property.
    			logger.log( Level.FINER, "Failed to format property: " + solutionProperty + " : " + e.getLocalizedMessage() );
    		}
    	}

    	try {
    		// An empty argument array uses the unformatted getString lookup.
    		if ( args != null && args.length > 0 ) {
    			return( IloOdmResourceProvider.getResourceProvider().getFormattedString( key, args ) );
    		}
    		return IloOdmResourceProvider.getResourceProvider().getString( key );
    	}
    	catch ( Exception ex ) {
    		logger.log( Level.FINER, "Not able to find ODME resource key: " + key + " : " + ex.getLocalizedMessage() );
    	}

    	return null;
    }
}
