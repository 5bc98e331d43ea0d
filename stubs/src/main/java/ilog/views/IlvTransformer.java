// Stand-in for the chart/Gantt library (ilog.views); only what this project calls.
package ilog.views;

public class IlvTransformer {
}
