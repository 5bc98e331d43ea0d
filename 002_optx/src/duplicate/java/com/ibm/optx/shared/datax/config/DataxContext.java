/*
 * Reads one config.properties file, found by trying three file locations in turn, and answers
 * PropertyBaseContext queries from it: single-key lookups with a default, keys by prefix, and all
 * keys. The constructor finds and loads the file. Each query method then walks the loaded
 * Properties array, skipping a null entry. A null entry is what loadProperties leaves when the
 * file is empty or could not be read.
 */
package com.ibm.optx.shared.datax.config;

import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;
import com.ibm.optx.shared.solution.tasks.PropertyBaseContext;

import java.io.InputStream;
import java.net.URL;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DataxContext  implements PropertyBaseContext {
    private static final String CONFIG_PROPERTIES_RESOURCE = "config.properties";
    private static final Logger logger = Logger.getLogger(DataxContext.class.getName());
    private static final Level logLevel = Level.FINE;
    /**
     * Lookup order of this array sets precedence: getProperty takes the value from the first
     * non-null entry that has the key. It has exactly one slot here.
     */
    private final Properties[] properties; 
    
    private static final Hashtable<String,DataxContext> apps = new Hashtable<String,DataxContext>();

    /**
     * Fails with a DataxException only when no candidate location can be opened. A file that is
     * found but empty or unreadable still yields a context whose lookups all return their
     * defaults.
     */
    private DataxContext(String appDir) throws DataxException
    {
    	URL config = getResource(CONFIG_PROPERTIES_RESOURCE,appDir);
    	if (config == null)
    		throw DataxMessage.CreateDataxException( "com.ibm.optx.shared.datax.exception.config.internal", 
            "Cannot execute Datax configurator as "+CONFIG_PROPERTIES_RESOURCE+" file cannot be found in Datax configuration directory  "   +    appDir);

    	properties = new Properties[1];
		properties[0] = loadProperties(config);
	}    
    
    
    /**
     * Returns null rather than an empty Properties both for a file with zero entries and after a
     * read failure, which is logged at WARNING. Callers treat both cases the same way as a missing
     * source.
     */
    private Properties loadProperties(final URL propsUrl) {
        final Properties props = new Properties();
        
        if (propsUrl != null) {
            InputStream is = null;        
            try {
                is = propsUrl.openStream();
                logger.log(logLevel, "Loading properties from " + propsUrl);
                props.load(is);
                return props.size() > 0 ? props: null;
            }
            catch (final Exception exception) {
                logger.log(Level.WARNING, 
                	"Error: failed to read properties " +
                	propsUrl.toExternalForm());
            } finally {
                // Closing is attempted whether or not loading succeeded; a failure while closing
                // is ignored so it cannot replace the method's result.
                try {
                    if (is != null) {
                        is.close();
                    }
                }
                catch (Exception e) {
                    // nothing to do
                }            
            }
        }
        return null;
    }
    
    /**
     * Example: if no non-null Properties holds "a", getProperty("a", "x") returns "x". An
     * empty-string value counts as found and is returned as is.
     */
    public String getProperty(final String key, final String defaultValue) {
        String value = null;
        for (Properties props : properties) {
            if (props != null) {
                value = props.getProperty( key );
                if (value != null)
                    break;
            }
        }        
        return value != null ? value : defaultValue;
    }
    
    /**
     * An empty prefix matches every key, since every string starts with "". Keys come back as
     * toString of the stored key objects.
     */
    public Set<String> getPrefixedProperties(final String prefix) {
        final Set<String> keys = new HashSet<String>();
        for (Properties props : properties) {
            if (props != null) {
                for (Object o : props.keySet()) {
                	String k = o.toString();
                    if ( k.startsWith( prefix ) )
                        keys.add( k );
                }
            }
        }
        return keys;
    }
    
    public Set<String> getAllProperties() {
        final Set<String> keys = new HashSet<String>();
        for (Properties props : properties) {
            if (props != null) {
                for (Object o : props.keySet()) {
                	String k = o.toString();
                    keys.add( k );
                }
            }
        }
        return keys;
    }
    
    /**
     * Attempt to locate and return a resource. The resource is looked up as a file:
     * 
     * <ul>
     *   <li>At the given path, relative or absolute.</li>
     *   <li>In the configuration directory, if not null.</li>
     *   <li>In the resources directory.</li>
     * </ul>
     * @param resource - name of resource.
     * @param configDirName - configuration directory, may be null.
     * @return URL for resource, null if not found.
     */
    private URL getResource( final String resource , String configDirName ) {
        URL config = null;
        
        try {               
            // Opening and immediately closing the stream is only an existence and readability
            // probe. Any exception, including a missing file, falls through to the next candidate.
            config = new URL( "file:" + resource );
            config.openStream().close();
            return config;
        }
        catch( final Exception exception )
        {
        }
        
        if ( configDirName != null )
        	try {
	            config = new URL( "file:" + configDirName+"/"+resource );
	            config.openStream().close();
	            return config;
	        }
	        catch( final Exception exception )
	        {
	        }
    
        try {
            // Last candidate: a "resources" subdirectory, given as a relative path.
            config = new URL( "file:resources/" + resource );
            config.openStream().close();
            return config;
        }
        catch( final Exception exception )
        {
        }        
        return null;
    }
   
}
