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

/**
 * A model instance: its declarations, its data sources and the values of its elements. generate()
 * reads every data source; the values of internal elements are given through a data handler as well
 * (this engine does not evaluate the model's expressions).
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

	/** Reads every data source into the model's elements. */
	public void generate() {
		for (IloOplDataSource source : dataSources)
			source.read(this);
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
