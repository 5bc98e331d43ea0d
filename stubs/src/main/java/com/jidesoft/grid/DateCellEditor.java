// Stand-in for the grid library part that jide-oss lacks (com.jidesoft.grid); only what this project calls.
package com.jidesoft.grid;

/** Editor contexts of date cells. */
public class DateCellEditor {
	public static final EditorContext DATETIME_CONTEXT = new EditorContext("DateTimeCellEditor");
}
