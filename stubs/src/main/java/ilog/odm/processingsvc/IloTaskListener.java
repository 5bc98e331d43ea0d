// Stand-in for the host platform's task listener (ilog.odm.processingsvc).
package ilog.odm.processingsvc;

public interface IloTaskListener {
	void taskSubmitted(IloTaskEvent e);

	void taskStarted(IloTaskEvent e);

	void taskCompleted(IloTaskEvent e);

	void taskCancelled(IloTaskEvent e);

	void taskCancelledbyOtherUser(IloTaskEvent e);

	void completionChanged(IloTaskCompletionEvent e);
}
