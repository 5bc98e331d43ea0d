/*
 * Holds an array of choices and an index into it, for a Gantt action that picks one value from a
 * list. An item event that selects an entry makes it current and then runs perform, which does
 * nothing here. getGanttView returns null until initialize is called. Listeners are told only when
 * the choice array itself is replaced.
 */
package com.ibm.optx.client.gantt.actions;

import com.ibm.optx.client.gantt.view.GanttView;

import ilog.odm.dom.IloDomCollector;
import ilog.views.gantt.action.IlvAction;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.List;

public abstract class GanttChoiceAction<E> extends IlvAction {

	private static final long serialVersionUID = -7675315324820622200L;

	private GanttView<? extends IloDomCollector> view;

	private E[] choices;
	private int current;

	protected GanttChoiceAction(String name, E[] choices, E choice) {
		// A choice that matches no entry, or a null array, falls back to index 0, the first
		// choice.
		this(name, choices, getIndex(choices, choice));
	}
	
	protected GanttChoiceAction(String name, E[] choices, int current) {
		super(name);
		this.choices = choices;
		this.current = current;
	}

	private static int  getIndex(Object[] choices, Object choice) {
		if (choices != null) {
			for (int i = 0 ; i < choices.length ; i++) {
				if (choices[i].equals(choice)) return i;
			}
		}
		return 0;
	}

	public void initialize(GanttView<? extends IloDomCollector> view) {
		this.view = view;
	}
	
	public GanttView<? extends IloDomCollector> getGanttView() {
		return view;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		perform();
	}

	public void actionPerformed(ItemEvent e, Object item) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			// Only the newly selected item is acted on; the matching deselect event is ignored.
			setCurrent(item);
			perform();
		}
	}

	public void perform() {
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	public String getLabel() {
		return null;
	}

	public String getDisplayName(E item) {
		return item.toString();
	}

	// Choices
	public E[] getChoices() {
		return choices;
	}

	public void setChoices(E[] choices) {
		// The arrays are compared by reference, so refilling the same array in place notifies no
		// listener.
		if (this.choices != choices) {
			this.choices = choices;
			fireChoicesChanged();
		}
	}

	// Current choice
	public E getCurrentItem() {
		if (getCurrent() < 0 || getChoices() == null) return null;
		return getChoices()[getCurrent()];
	}
	
	/**
	 * Yields -1 for a negative index, a null array or an index past the end, for example 3 with
	 * two choices.
	 */
	public int getCurrent() {
		if (current >= 0 && getChoices()!= null && current < getChoices().length) {
			return current;
		}
		return -1;
	}

	public void setCurrent(int current) {
		this.current = current;
	}

	public void setCurrent(Object item) {
		Object[] choices = getChoices();
		if (choices != null) {
			for (int i = 0 ; i < choices.length ; i++) {
				if (choices[i].equals(item)) {
					current = i;
					return;
				}
			}
		}
		// An item not found in the list leaves no current choice, so getCurrentItem then returns
		// null.
		current  = -1;
	}

	//
	// Listeners
	//

	private final List<GanttChoiceListener<E>> listeners = new ArrayList<GanttChoiceListener<E>>();

	protected synchronized void fireChoicesChanged() {
		for (GanttChoiceListener listener : listeners) {
			listener.choicesChanged(getChoices());
		}
	}

	public synchronized void addListener(GanttChoiceListener<E> listener) {
		listeners.add(listener);
	}

	public synchronized void removeListener(GanttChoiceListener<E> listener) {
		listeners.remove(listener);
	}

	public interface GanttChoiceListener<E> {
		void choicesChanged(E[] choices);
	}
}
