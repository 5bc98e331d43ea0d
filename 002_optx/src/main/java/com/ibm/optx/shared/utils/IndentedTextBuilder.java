package com.ibm.optx.shared.utils;

/**
 * Builds text line by line with an indentation level: incrln and decrln end the current line and
 * move the level of the following lines one tab in or out.
 */
public class IndentedTextBuilder {

	private final StringBuilder sb = new StringBuilder();
	private int indent = 0;
	private boolean lineStart = true;

	public IndentedTextBuilder() {
	}

	private void indent() {
		// Tabs are written lazily, at the first text of a line. A level change by incrln or decrln
		// therefore applies from the next line, and blank lines get no tabs.
		if (lineStart) {
			for (int i = 0; i < indent; i++) {
				sb.append('\t');
			}
			lineStart = false;
		}
	}

	public IndentedTextBuilder append(Object o) {
		// A null object is written as the text "null".
		return append(String.valueOf(o));
	}

	public IndentedTextBuilder append(String s) {
		indent();
		sb.append(s);
		return this;
	}

	public IndentedTextBuilder append(char c) {
		indent();
		sb.append(c);
		return this;
	}

	public IndentedTextBuilder append(int i) {
		indent();
		sb.append(i);
		return this;
	}

	public IndentedTextBuilder appendln() {
		// Never indents, so a blank line holds just the separator.
		sb.append(System.getProperty("line.separator"));
		lineStart = true;
		return this;
	}

	public IndentedTextBuilder appendln(String s) {
		return append(s).appendln();
	}

	public IndentedTextBuilder appendln(char c) {
		return append(c).appendln();
	}

	public IndentedTextBuilder incrln() {
		// The current line keeps the old level because its tabs are already written; only the
		// following lines move in.
		indent++;
		return appendln();
	}

	public IndentedTextBuilder decrln() {
		// The level never goes below zero; extra decrln calls only end lines.
		if (indent > 0) {
			indent--;
		}
		return appendln();
	}

	@Override
	public String toString() {
		return sb.toString();
	}
}
