// Stand-in for the host platform studio (ilog.odm.dom.ui.edit); only what this project calls.
package ilog.odm.dom.ui.edit;

public class IloDomEditUndoRedoTransaction {
}
