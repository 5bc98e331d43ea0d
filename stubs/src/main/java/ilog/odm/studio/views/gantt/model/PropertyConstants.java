// Stand-in for the host platform studio (ilog.odm.studio.views.gantt.model); only what this project calls.
package ilog.odm.studio.views.gantt.model;

public interface PropertyConstants {
}
