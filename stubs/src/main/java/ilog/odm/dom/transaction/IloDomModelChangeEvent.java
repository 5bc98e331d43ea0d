// Stand-in for the host platform's model change event (ilog.odm.dom.transaction): the updates one transaction made.
package ilog.odm.dom.transaction;

import ilog.odm.dom.IloDomModelManager;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

public class IloDomModelChangeEvent extends EventObject {
	private static final long serialVersionUID = 1L;
	private final transient IloDomTransaction transaction;
	private final String label;
	private final List<IloDomModelUpdate> updates;

	public IloDomModelChangeEvent(IloDomModelManager<?> source, IloDomTransaction transaction, String label,
			List<IloDomModelUpdate> updates) {
		super(source);
		this.transaction = transaction;
		this.label = label;
		this.updates = new ArrayList<IloDomModelUpdate>(updates);
	}

	public IloDomModelManager<?> getModelManager() {
		return (IloDomModelManager<?>) getSource();
	}

	public IloDomTransaction getTransaction() {
		return transaction;
	}

	public String getLabel() {
		return label;
	}

	public List<IloDomModelUpdate> getUpdates() {
		return updates;
	}

	public int getElementaryUpdateCount() {
		return updates.size();
	}

	/** The number of updates of objects of the entity type. */
	public int getElementaryUpdateCount(Class<?> entity) {
		int n = 0;
		for (IloDomModelUpdate u : updates) {
			if (entity != null && entity.isInstance(u.getSource()))
				n++;
		}
		return n;
	}
}
