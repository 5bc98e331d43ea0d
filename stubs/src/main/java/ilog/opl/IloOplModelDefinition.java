// Stand-in for the model-language engine (ilog.opl); only what this project calls.
package ilog.opl;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The declarations of a model, read from its source text. Only declarations are read: tuple types
 * ("tuple T { key string id; int d; }") and data elements of type int, float, string, boolean, a
 * tuple type or a set of those ("{T}"), optionally indexed by declared sets ("float c[names]").
 * An element written "= ...;" is external data (filled by the data sources); any other element is
 * internal data; its initializer, if any, is kept (see IloOplModel.generate). Everything else in the
 * source (constraints, scripts) is not interpreted.
 */
public class IloOplModelDefinition {
	private static final Pattern TUPLE = Pattern.compile("tuple\\s+(\\w+)\\s*\\{([^}]*)\\}\\s*;?");
	private static final Pattern DECL = Pattern.compile(
			"\\s*(key\\s+)?(\\{\\s*\\w+\\s*\\}|\\w+)\\s+(\\w+)\\s*((?:\\[\\s*\\w+\\s*\\])*)\\s*(=\\s*(.*))?", Pattern.DOTALL);

	private final String sourceName;
	private final Map<String, IloOplTupleSchemaDefinition> tupleSchemas = new LinkedHashMap<String, IloOplTupleSchemaDefinition>();
	private final Map<String, IloOplElementDefinition> elements = new LinkedHashMap<String, IloOplElementDefinition>();

	public IloOplModelDefinition(String sourceName) throws IOException {
		this(sourceName, new String(Files.readAllBytes(Paths.get(sourceName)), StandardCharsets.UTF_8));
	}

	public IloOplModelDefinition(String sourceName, String source) {
		this.sourceName = sourceName;
		String text = source.replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\\n]*", "");
		Matcher tm = TUPLE.matcher(text);
		while (tm.find()) {
			IloOplTupleSchemaDefinition schema = new IloOplTupleSchemaDefinition(tm.group(1));
			tupleSchemas.put(schema.getName(), schema);
			for (String field : tm.group(2).split(";")) {
				Matcher fm = DECL.matcher(field);
				if (field.trim().length() > 0 && fm.matches()) {
					IloOplElementDefinition f = typeDefinition(fm.group(2), fm.group(3));
					f.key = fm.group(1) != null;
					schema.fields.add(f);
				}
			}
		}
		for (String statement : tm.replaceAll("").split(";")) {
			Matcher dm = DECL.matcher(statement);
			if (!dm.matches() || dm.group(1) != null)
				continue;
			IloOplElementDefinition item = typeDefinition(dm.group(2), dm.group(3));
			if (item == null)
				continue;
			IloOplElementDefinition def = item;
			String indexes = dm.group(4);
			if (indexes.length() > 0) {
				def = new IloOplElementDefinition(dm.group(3), IloOplElementDefinitionType.Type.ARRAY);
				def.item = item;
				for (String index : indexes.replace("]", "").split("\\[")) {
					if (index.trim().length() > 0)
						def.indexers.add(elements.get(index.trim()));
				}
			}
			def.external = dm.group(6) != null && dm.group(6).trim().equals("...");
			def.initializer = def.external || dm.group(6) == null ? null : dm.group(6).trim();
			elements.put(def.getName(), def);
		}
	}

	private IloOplElementDefinition typeDefinition(String type, String name) {
		type = type.replaceAll("\\s", "");
		IloOplElementDefinition def;
		if (type.startsWith("{")) {
			IloOplElementDefinition leaf = typeDefinition(type.substring(1, type.length() - 1), type.substring(1, type.length() - 1));
			if (leaf == null)
				return null;
			def = new IloOplElementDefinition(name, IloOplElementDefinitionType.Type.SET);
			def.item = leaf;
		} else if (type.equals("int")) {
			def = new IloOplElementDefinition(name, IloOplElementDefinitionType.Type.INTEGER);
		} else if (type.equals("float")) {
			def = new IloOplElementDefinition(name, IloOplElementDefinitionType.Type.FLOAT);
		} else if (type.equals("string")) {
			def = new IloOplElementDefinition(name, IloOplElementDefinitionType.Type.STRING);
		} else if (type.equals("boolean")) {
			def = new IloOplElementDefinition(name, IloOplElementDefinitionType.Type.BOOLEAN);
		} else if (tupleSchemas.containsKey(type)) {
			def = new IloOplElementDefinition(name, IloOplElementDefinitionType.Type.TUPLE);
			def.tupleSchema = tupleSchemas.get(type);
		} else {
			// A type outside this list, such as range, drops the whole declaration without any
			// report, so no RANGE definition is ever made; OPL accepts range declarations and
			// reports an unknown type as a compile error.
			return null;
		}
		return def;
	}

	public String getSourceName() {
		return sourceName;
	}

	public IloOplElementDefinition getElementDefinition(String name) {
		return elements.get(name);
	}

	public Iterator<IloOplElementDefinition> getElementDefinitionIterator() {
		return elements.values().iterator();
	}
}
