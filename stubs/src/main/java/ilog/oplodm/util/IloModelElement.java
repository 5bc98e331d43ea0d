// Stand-in for the model-data binding library (ilog.oplodm.util); only what this project calls.
package ilog.oplodm.util;

public interface IloModelElement {
	interface ChangeListener {
		boolean isProcessingEvent();

		void setProcessingEvent(boolean processing);

		void eventChanged(IloModelElement source, ModelModificationEvent event);
	}

	class ModelModificationEvent {
		private final int kind;

		public ModelModificationEvent(int kind) {
			this.kind = kind;
		}

		public int getKind() {
			return kind;
		}
	}

	void addChangeListener(ChangeListener listener);

	void removeChangeListener(ChangeListener listener);

	IloModelElement getParentElement();

	void fireChangedEvent(ModelModificationEvent event);
}
