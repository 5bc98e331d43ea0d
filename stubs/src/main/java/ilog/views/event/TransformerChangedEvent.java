// Stand-in for the chart/Gantt library (ilog.views.event); only what this project calls.
package ilog.views.event;

public class TransformerChangedEvent extends java.util.EventObject {
}
