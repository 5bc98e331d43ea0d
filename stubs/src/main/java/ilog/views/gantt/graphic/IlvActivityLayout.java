// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.graphic;

/** How the bars of a row are laid out. */
public interface IlvActivityLayout {
}
