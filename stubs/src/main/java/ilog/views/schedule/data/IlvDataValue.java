// Stand-in for the chart/Gantt library (ilog.views.schedule.data); only what this project calls.
package ilog.views.schedule.data;

public class IlvDataValue {
}
