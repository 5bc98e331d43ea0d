// Stand-in for the model-language engine (ilog.opl); only what this project calls.
package ilog.opl;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A model instance: its declarations, its data sources and the values of its elements. generate()
 * reads every data source and computes the internal sets of tuples written as comprehensions; the values
 * of other internal elements are given through a data handler as well (this engine evaluates no other
 * expression of the model).
 */
public class IloOplModel {
	private final IloOplFactory factory;
	private final IloOplModelDefinition definition;
	private final List<IloOplDataSource> dataSources = new ArrayList<IloOplDataSource>();
	final Map<String, Object> values = new LinkedHashMap<String, Object>();
	/** Script texts and script calls received (not interpreted). */
	final List<String> scripts = new ArrayList<String>();

	IloOplModel(IloOplFactory factory, IloOplModelDefinition definition) {
		this.factory = factory;
		this.definition = definition;
	}

	IloOplFactory getFactory() {
		return factory;
	}

	public String getName() {
		String n = new File(getSourceName()).getName();
		return n.indexOf('.') > 0 ? n.substring(0, n.indexOf('.')) : n;
	}

	public String getSourceName() {
		return definition.getSourceName();
	}

	public IloOplModelDefinition getModelDefinition() {
		return definition;
	}

	public void addDataSource(IloOplDataSource dataSource) {
		dataSources.add(dataSource);
	}

	/**
	 * Reads every data source into the model's elements, then computes the internal elements written as a
	 * set of tuples over a set, "{ <e1, e2, ...> | t in set }", each e a string or number, an element, a field
	 * t.f, or numbers joined by + - * / (other initializers are not evaluated).
	 */
	public void generate() {
		for (IloOplDataSource source : dataSources)
			source.read(this);
		for (Iterator<IloOplElementDefinition> it = definition.getElementDefinitionIterator(); it.hasNext();) {
			IloOplElementDefinition def = it.next();
			Matcher m = def.initializer == null ? null : COMPREHENSION.matcher(def.initializer);
			if (m == null || !m.matches())
				continue;
			IloOplDataHandler h = makeDataHandler();
			h.startElement(def.getName());
			h.startSet();
			for (Iterator<?> items = ((ilog.concert.cppimpl.IloDataCollection) values.get(m.group(3))).iterator(); items.hasNext();) {
				Object t = items.next();
				h.startTuple();
				for (String e : m.group(1).split(",")) {
					Object v = eval(e, m.group(2), (ilog.opl_core.cppimpl.IloTuple) t);
					if (v instanceof Number)
						h.addNumItem(((Number) v).doubleValue());
					else
						h.addStringItem((String) v);
				}
				h.endTuple();
			}
			h.endSet();
			h.endElement();
		}
	}

	private static final Pattern COMPREHENSION = Pattern.compile("\\{\\s*<(.*)>\\s*\\|\\s*(\\w+)\\s+in\\s+(\\w+)\\s*\\}", Pattern.DOTALL);
	private static final Pattern TOKEN = Pattern.compile("\"[^\"]*\"|[\\w.]+|[-+*/]");

	/** An expression over the tuple t named var: a sum of products, or a single string. */
	private Object eval(String expr, String var, ilog.opl_core.cppimpl.IloTuple t) {
		List<String> tokens = new ArrayList<String>();
		for (Matcher m = TOKEN.matcher(expr); m.find();)
			tokens.add(m.group());
		double sum = 0, term = 1;
		char add = '+', mul = '*';
		for (String tok : tokens) {
			if (tok.equals("*") || tok.equals("/")) {
				mul = tok.charAt(0);
			} else if (tok.equals("+") || tok.equals("-")) {
				sum += add == '+' ? term : -term;
				term = 1;
				mul = '*';
				add = tok.charAt(0);
			} else {
				Object v = tok.startsWith("\"") ? tok.substring(1, tok.length() - 1)
						: tok.matches("[0-9.]+") ? Double.valueOf(tok)
						: tok.startsWith(var + ".") ? t.getValue(java.util.Arrays.asList(t.getFieldNames()).indexOf(tok.substring(var.length() + 1)))
						: values.get(tok);
				if (tokens.size() == 1)
					return v;
				term = mul == '*' ? term * ((Number) v).doubleValue() : term / ((Number) v).doubleValue();
			}
		}
		return sum + (add == '+' ? term : -term);
	}

	/** A data handler that stores what it is given into this model's elements. */
	public IloOplDataHandler makeDataHandler() {
		return new IloOplDataHandler(this);
	}

	// added for the interval-scheduling sub-solvers (cps): the scheduling engine that holds the model's interval variables
	private ilog.cp.IloCP cp;

	public ilog.cp.IloCP getCP() {
		if (cp == null)
			cp = new ilog.cp.IloCP();
		return cp;
	}

	public IloOplElement getElement(String name) {
		if (definition.getElementDefinition(name) == null)
			throw new IllegalArgumentException("no element " + name + " in model " + getName());
		return new IloOplElement(this, name);
	}

	public List<String> getScripts() {
		return scripts;
	}

	/** This engine has no publishing data sources. */
	public boolean hasPublishers() {
		return false;
	}

	public void printExternalData(OutputStream out) {
		print(out, true);
	}

	public void printSolution(OutputStream out) {
		print(out, false);
	}

	private void print(OutputStream out, boolean external) {
		PrintStream p = new PrintStream(out, true);
		for (Iterator<IloOplElementDefinition> it = definition.getElementDefinitionIterator(); it.hasNext();) {
			IloOplElementDefinition def = it.next();
			if (def.isExternalData() == external && values.containsKey(def.getName()))
				p.println(def.getName() + " = " + values.get(def.getName()) + ";");
		}
		p.flush();
	}
}
