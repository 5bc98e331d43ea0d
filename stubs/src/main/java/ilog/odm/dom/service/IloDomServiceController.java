// Stand-in for the host platform's controller of a scope of the data object model service (ilog.odm.dom.service).
package ilog.odm.dom.service;

public interface IloDomServiceController {
	/** The id of the model the scope's managers serve. */
	String getModelId();
}
