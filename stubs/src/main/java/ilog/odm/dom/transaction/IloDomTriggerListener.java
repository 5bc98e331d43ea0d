// Stand-in for the host platform's trigger listener (ilog.odm.dom.transaction): may add a trigger before a transaction commits.
package ilog.odm.dom.transaction;

import java.util.List;

public interface IloDomTriggerListener {
	IloDomTrigger transactionAboutToCommit(IloDomModelChangeEvent event, List<IloDomTrigger> triggers);
}
