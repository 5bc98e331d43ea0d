// Stand-in for the grid library part that jide-oss lacks (com.jidesoft.grid); only what this project calls.
package com.jidesoft.grid;

import com.jidesoft.converter.ConverterContext;

/** One row of a property table: a named, typed value in a category. */
public abstract class Property implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private String displayName;
	private String description;
	private Class<?> type;
	private String category;
	private boolean editable = true;
	private ConverterContext converterContext;
	private EditorContext editorContext;

	protected Property() {
	}

	protected Property(String name, String description, Class<?> type, String category) {
		this.name = name;
		this.description = description;
		this.type = type;
		this.category = category;
	}

	public abstract Object getValue();

	public abstract void setValue(Object value);

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getDisplayName() { return displayName != null ? displayName : name; }
	public void setDisplayName(String s) { displayName = s; }
	public String getDescription() { return description; }
	public void setDescription(String s) { description = s; }
	public Class<?> getType() { return type; }
	public void setType(Class<?> t) { type = t; }
	public String getCategory() { return category; }
	public void setCategory(String c) { category = c; }
	public boolean isEditable() { return editable; }
	public void setEditable(boolean b) { editable = b; }
	public ConverterContext getConverterContext() { return converterContext; }
	public void setConverterContext(ConverterContext c) { converterContext = c; }
	public EditorContext getEditorContext() { return editorContext; }
	public void setEditorContext(EditorContext c) { editorContext = c; }
}
