/*
 * Adds no members to MapProperty; it is the element type returned by the mapping's getProperties.
 */
package com.ibm.optx.shared.datax.config;

import com.ibm.optx.shared.datax.config.xsdgen.MapProperty;

public class DataxMapPropertyDef extends MapProperty {    
}
