// Stand-in for the host platform studio (ilog.odm.studio.filter.dialog); only what this project calls.
package ilog.odm.studio.filter.dialog;

public class IloColumnFilterPanel extends javax.swing.JPanel {
}
