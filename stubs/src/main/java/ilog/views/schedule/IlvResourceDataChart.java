// Stand-in for the chart/Gantt library (ilog.views.schedule); only what this project calls.
package ilog.views.schedule;

public class IlvResourceDataChart extends javax.swing.JComponent {
}
