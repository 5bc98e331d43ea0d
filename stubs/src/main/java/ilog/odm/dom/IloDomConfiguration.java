// Stand-in for the host platform's data object model configuration (ilog.odm.dom); only the type is used.
package ilog.odm.dom;

public interface IloDomConfiguration {
}
