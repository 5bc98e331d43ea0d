// Stand-in for the host platform's column with a precision (ilog.odm.datasvc); only what this project calls.
package ilog.odm.datasvc;

public interface IloPrecisionSpecifiedColumn extends IloColumn {
	/** Digits kept after the second (3: milliseconds). */
	int getColumnPrecision();
}
