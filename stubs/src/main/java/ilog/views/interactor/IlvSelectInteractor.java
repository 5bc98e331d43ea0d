// Stand-in for the chart/Gantt library (select interactor); only what this project calls.
package ilog.views.interactor;

import ilog.views.IlvGraphic;
import ilog.views.IlvManagerViewInteractor;

/** Selects the items of a view. */
public class IlvSelectInteractor extends IlvManagerViewInteractor {
	/**
	 * These flags, like opaqueMove, are only stored and read back, and nothing in this stub moves,
	 * edits, duplicates or drags items, unlike the library's select interactor, which acts on
	 * them.
	 */
	private boolean moveAllowed = true;
	private boolean editionAllowed = true;
	private boolean duplicationAllowed = true;
	private boolean dragAllowed = true;
	private boolean multipleSelectionMode;

	public void deSelectAll() {
		if (getManagerView() != null) getManagerView().getManager().deSelectAll(true);
	}

	public void selectObject(IlvGraphic g) {
		if (getManagerView() != null) getManagerView().getManager().setSelected(g, true, true);
		else g.setSelected(true);
	}

	private boolean opaqueMove;

	/** Whether a moved item is drawn while it moves. */
	public void setOpaqueMove(boolean b) { opaqueMove = b; }
	public boolean isOpaqueMove() { return opaqueMove; }

	public void setMoveAllowed(boolean b) { moveAllowed = b; }
	public boolean isMoveAllowed() { return moveAllowed; }
	public void setEditionAllowed(boolean b) { editionAllowed = b; }
	public boolean isEditionAllowed() { return editionAllowed; }
	public void setDuplicationAllowed(boolean b) { duplicationAllowed = b; }
	public boolean isDuplicationAllowed() { return duplicationAllowed; }
	public void setDragAllowed(boolean b) { dragAllowed = b; }
	public boolean isDragAllowed() { return dragAllowed; }
	public void setMultipleSelectionMode(boolean b) { multipleSelectionMode = b; }
	public boolean isMultipleSelectionMode() { return multipleSelectionMode; }
}
