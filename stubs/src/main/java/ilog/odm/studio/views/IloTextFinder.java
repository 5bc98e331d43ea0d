// Stand-in for the host platform studio (ilog.odm.studio.views); only what this project calls.
package ilog.odm.studio.views;

public class IloTextFinder {
}
