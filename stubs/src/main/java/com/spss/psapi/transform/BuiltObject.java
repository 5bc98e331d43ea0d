// Stand-in for the modeler engine API (com.spss.psapi); only what this project calls.
package com.spss.psapi.transform;

/** An object (a model) a stream run built. */
public interface BuiltObject {
	String getLabel();
}
