// Stand-in for the host platform's scenario implementation (ilog.odm.datasvc): tables in memory, issue report, locks, CSV load and save.
package ilog.odm.datasvc.internal;

import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloDataType;
import ilog.odm.datasvc.IloIssuesReport;
import ilog.odm.datasvc.IloLock;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloSchemaCatalog;
import ilog.odm.datasvc.IloTable;
import ilog.odm.datasvc.IloWorkspace;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IloScenarioImpl implements IloScenario, ilog.odm.datasvc.internal.IloScenario {
	private static int nextId = 1;
	private final IloWorkspaceImpl workspace;
	private final String persistentID;
	private String name;
	private final Map<String, IloTableImpl> tables = new LinkedHashMap<String, IloTableImpl>();
	private final IloIssuesReport issuesReport = new IloIssuesReport();
	private final List<IloLock> locks = new ArrayList<IloLock>();
	private boolean modified;

	IloScenarioImpl(IloWorkspaceImpl workspace, String name) {
		this.workspace = workspace;
		this.name = name;
		synchronized (IloScenarioImpl.class) {
			persistentID = "scenario" + nextId++;
		}
	}

	public IloDataService getDataService() {
		return workspace.getDataService();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public IloWorkspace getWorkspace() {
		return workspace;
	}

	public String getPersistentID() {
		return persistentID;
	}

	public IloSchemaCatalog getSchemaCatalog() {
		return getDataService().getSchemaCatalog();
	}

	public synchronized IloTable getTable(String tableId) {
		return tables.get(tableId);
	}

	public synchronized Collection<IloTable> getTables() {
		return new ArrayList<IloTable>(tables.values());
	}

	/** Adds an empty table of the schema (the schema joins the service's catalog). */
	public synchronized IloTableImpl addTable(IloSchemaImpl schema) {
		getDataService().getSchemaCatalogImpl().addSchema(schema);
		IloTableImpl t = new IloTableImpl(this, schema);
		tables.put(schema.getId(), t);
		return t;
	}

	public ilog.odm.datasvc.IloScenarioDiff getScenarioDiff(IloScenario other) {
		return new ilog.odm.datasvc.IloScenarioDiff(this, other);
	}

	public IloIssuesReport getIssuesReport() {
		return issuesReport;
	}

	public synchronized IloLock addLock(int lockType) {
		IloLock l = new IloLock(lockType, getDataService().getCurrentUser());
		locks.add(l);
		return l;
	}

	/** The lock is replaced by one of the same type held by the user. */
	public synchronized void transferLockOwnership(ilog.odm.datasvc.internal.IloLock lock, ilog.odm.datasvc.internal.IloUser user) {
		int i = locks.indexOf(lock);
		if (i >= 0)
			locks.set(i, new ilog.odm.datasvc.internal.IloLock(lock.getLockType(), user));
	}

	public synchronized void removeLock(IloLock lock) {
		locks.remove(lock);
	}

	public synchronized Collection<IloLock> getLocks() {
		return new ArrayList<IloLock>(locks);
	}

	public void refreshLocks() {
	}

	public boolean isModified() {
		return modified;
	}

	void setModified(boolean modified) {
		this.modified = modified;
	}

	private File csvHome;

	/** The folder save() writes the tables back to (a scenario a repository serves from a folder); none by default. */
	public void setCsvHome(File dir) {
		csvHome = dir;
	}

	/** Scenarios live in memory: saving marks the scenario and its tables unmodified (and writes them to the CSV home). */
	public synchronized void save() {
		try {
			if (csvHome != null)
				saveCsv(csvHome);
		} catch (IOException e) {
			throw new ilog.odm.datasvc.IloRuntimeDataException("Cannot save scenario " + name + " to " + csvHome, e);
		}
		modified = false;
		for (IloTableImpl t : tables.values())
			t.setModified(false);
	}

	public void beginModifications() {
	}

	public void endModifications() {
	}

	@Override
	public String toString() {
		return name;
	}

	// ---- CSV: one file per table, <tableId>.csv; header cells "name", "name:type", "*" suffix for a key column,
	// then optionally ">targetTable" for a column referring to the key of that table (a foreign key named after the column)

	private static final String TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/** Loads every <tableId>.csv of the folder as a table of this scenario. */
	public void loadCsv(File dir) throws IOException {
		File[] files = dir.listFiles((d, n) -> n.endsWith(".csv"));
		if (files == null)
			throw new IOException("Not a folder: " + dir);
		Arrays.sort(files);
		for (File f : files)
			loadCsvTable(f);
		save();
	}

	/** Loads one CSV file as a table named after the file (replacing a table of that name). */
	public IloTableImpl loadCsvTable(File file) throws IOException {
		String tableId = file.getName().substring(0, file.getName().length() - 4);
		try (BufferedReader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			return loadCsvTable(tableId, in);
		} catch (IOException e) {
			throw new IOException(file + ": " + e.getMessage(), e);
		}
	}

	/** Reads a CSV table (header row, then rows) as the table of this id, replacing a table of that id. */
	public IloTableImpl loadCsvTable(String tableId, BufferedReader in) throws IOException {
		{
			List<String> header = readCsvLine(in);
			if (header == null)
				throw new IOException("Empty CSV table " + tableId);
			IloSchemaImpl schema = new IloSchemaImpl(tableId);
			for (String h : header) {
				h = h.trim();
				int gt = h.indexOf('>');
				String target = gt < 0 ? null : h.substring(gt + 1).trim();
				if (gt >= 0)
					h = h.substring(0, gt).trim();
				boolean key = h.endsWith("*");
				if (key)
					h = h.substring(0, h.length() - 1).trim();
				int colon = h.lastIndexOf(':');
				String type = colon < 0 ? "string" : h.substring(colon + 1).trim().toLowerCase();
				int col = schema.addColumn(colon < 0 ? h : h.substring(0, colon).trim(), typeOf(type), key);
				if (target != null)
					schema.addReference(schema.getColumnAtIndex(col).getId(), target);
			}
			IloTableImpl table = addTable(schema);
			List<String> cells;
			while ((cells = readCsvLine(in)) != null) {
				if (cells.size() == 1 && cells.get(0).trim().isEmpty())
					continue;
				Serializable[] values = new Serializable[header.size()];
				for (int i = 0; i < values.length && i < cells.size(); i++)
					values[i] = parse(schema.getColumnAtIndex(i).getDataType(), cells.get(i));
				table.addRow(table.makeNewRow(values));
			}
			return table;
		}
	}

	/** Writes every table of this scenario to <dir>/<tableId>.csv. */
	public void saveCsv(File dir) throws IOException {
		dir.mkdirs();
		for (IloTable t : getTables())
			saveCsvTable(t, new File(dir, t.getId() + ".csv"));
	}

	public static void saveCsvTable(IloTable table, File file) throws IOException {
		try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			saveCsvTable(table, out);
		}
	}

	/** Writes a table as CSV: the header row (name:type, * for key columns), then one row per table row. */
	public static void saveCsvTable(IloTable table, Writer out) throws IOException {
		{
			List<IloColumn> cols = table.getTableSchema().getColumnsList();
			List<String> cells = new ArrayList<String>();
			for (IloColumn c : cols) {
				ilog.odm.datasvc.IloForeignKey fk = table.getTableSchema().getForeignKey(c.getId());
				cells.add(c.getId() + ":" + typeName(c.getDataType())
						+ (table.getTableSchema().isPrimaryKeyColumn(c.getId()) ? "*" : "")
						+ (fk != null ? ">" + fk.getTargetTableSchema().getId() : ""));
			}
			writeCsvLine(out, cells);
			for (IloRow r : table.getRows()) {
				cells.clear();
				for (int i = 0; i < cols.size(); i++)
					cells.add(format(r.getValue(i)));
				writeCsvLine(out, cells);
			}
		}
	}

	private static IloDataType typeOf(String type) {
		switch (type) {
		case "int":
		case "integer":
			return IloDataType.INTEGER;
		case "long":
			return IloDataType.LONG;
		case "float":
		case "double":
			return IloDataType.DOUBLE;
		case "boolean":
			return IloDataType.BOOLEAN;
		case "date":
		case "timestamp":
			return IloDataType.TIMESTAMP;
		case "time":
			return IloDataType.TIME;
		default:
			return IloDataType.STRING;
		}
	}

	private static String typeName(IloDataType type) {
		switch (type) {
		case INTEGER:
			return "int";
		case LONG:
			return "long";
		case DOUBLE:
			return "float";
		case BOOLEAN:
			return "boolean";
		case DATE:
		case TIMESTAMP:
			return "date";
		case TIME:
			return "time";
		default:
			return "string";
		}
	}

	private static Serializable parse(IloDataType type, String s) throws IOException {
		// an empty cell is no value (null), text included
		if (s.isEmpty() || type != IloDataType.STRING && s.trim().isEmpty())
			return null;
		return IloRowImpl.convert(type, s);
	}

	private static String format(Serializable v) {
		if (v == null)
			return "";
		if (v instanceof java.sql.Date || v instanceof java.sql.Time)
			return v.toString();
		if (v instanceof Date) {
			String s = new SimpleDateFormat(TIMESTAMP_FORMAT).format((Date) v);
			return s.endsWith(" 00:00:00") ? s.substring(0, 10) : s;
		}
		if (v instanceof Double && ((Double) v) == Math.rint((Double) v) && !((Double) v).isInfinite())
			return Long.toString(((Double) v).longValue());
		return v.toString();
	}

	/** Reads one CSV record (quoted cells may hold commas, quotes and line breaks); null at the end. */
	static List<String> readCsvLine(BufferedReader in) throws IOException {
		String line = in.readLine();
		if (line == null)
			return null;
		List<String> cells = new ArrayList<String>();
		StringBuilder cell = new StringBuilder();
		boolean quoted = false;
		for (int i = 0;; i++) {
			if (i == line.length()) {
				if (!quoted)
					break;
				String next = in.readLine();
				if (next == null)
					break;
				cell.append('\n');
				line = next;
				i = -1;
				continue;
			}
			char c = line.charAt(i);
			if (quoted) {
				if (c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
					cell.append('"');
					i++;
				} else if (c == '"')
					quoted = false;
				else
					cell.append(c);
			} else if (c == '"')
				quoted = true;
			else if (c == ',') {
				cells.add(cell.toString());
				cell.setLength(0);
			} else
				cell.append(c);
		}
		cells.add(cell.toString());
		return cells;
	}

	static void writeCsvLine(Writer out, List<String> cells) throws IOException {
		for (int i = 0; i < cells.size(); i++) {
			String s = cells.get(i);
			if (i > 0)
				out.write(',');
			if (s.indexOf(',') >= 0 || s.indexOf('"') >= 0 || s.indexOf('\n') >= 0)
				s = '"' + s.replace("\"", "\"\"") + '"';
			out.write(s);
		}
		out.write('\n');
	}
}
