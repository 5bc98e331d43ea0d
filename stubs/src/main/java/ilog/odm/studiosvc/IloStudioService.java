// Stand-in for the host platform's studio service (ilog.odm.studiosvc); only the type is used.
package ilog.odm.studiosvc;

import ilog.odm.service.IloService;

public interface IloStudioService extends IloService {
	/** The main window of the studio. */
	javax.swing.JFrame getFrame();
}
