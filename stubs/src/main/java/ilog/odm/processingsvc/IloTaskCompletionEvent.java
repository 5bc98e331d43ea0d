// Stand-in for the host platform's task progress event (ilog.odm.processingsvc).
package ilog.odm.processingsvc;

public class IloTaskCompletionEvent extends IloTaskEvent {
	private final String phase;
	private final int completion;

	public IloTaskCompletionEvent(IloTaskController taskController, String phase, int completion) {
		super(taskController);
		this.phase = phase;
		this.completion = completion;
	}

	public String getPhase() {
		return phase;
	}

	public int getCompletion() {
		return completion;
	}
}
