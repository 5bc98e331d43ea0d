// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.graphic.grid;

/** Draws the vertical time grid of a Gantt sheet. */
public interface IlvGanttGridRenderer {
	void draw(java.awt.Graphics g, java.awt.Rectangle bounds);
}
