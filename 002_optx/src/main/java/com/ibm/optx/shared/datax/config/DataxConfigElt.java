/*
 * Configuration element type that adds nothing to its generated base class.
 */
package com.ibm.optx.shared.datax.config;

import com.ibm.optx.shared.datax.config.xsdgen.ConfigElt;

public class DataxConfigElt extends ConfigElt {
}
