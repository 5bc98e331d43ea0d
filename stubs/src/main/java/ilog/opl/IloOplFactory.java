// Stand-in for the model-language engine (ilog.opl); only what this project calls.
package ilog.opl;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

public class IloOplFactory {
	public static IloOplFactory getOplFactoryFrom(IloOplModel model) {
		return model.getFactory();
	}

	/** Reads the declarations of the model source file. */
	public IloOplModelDefinition createOplModelDefinition(String sourceFile) throws IOException {
		return new IloOplModelDefinition(sourceFile);
	}

	public IloOplModel createOplModel(IloOplModelDefinition definition) {
		return new IloOplModel(this, definition);
	}

	/** A data handler that writes what it is given as text. */
	public IloOplDataHandler createOplDataSerializer(OutputStream out) {
		final PrintStream p = new PrintStream(out, true);
		return new IloOplDataHandler(0L, false) {
			public void startElement(String name) { p.print(name + " = "); }
			public void setElement(IloOplElement e) { startElement(e.getName()); }
			public void endElement() { p.println(";"); }
			public void startSet() { p.print("{ "); }
			public void endSet() { p.print("} "); }
			public void startArray() { p.print("[ "); }
			public void endArray() { p.print("] "); }
			public void startIndexedArray() { p.print("#[ "); }
			public void endIndexedArray() { p.print("]# "); }
			public void startTuple() { p.print("< "); }
			public void endTuple() { p.print("> "); }
			public void startNamedTuple() { p.print("#< "); }
			public void endNamedTuple() { p.print(">#  "); }
			public void startItemTupleIndex() { p.print("< "); }
			public void endItemTupleIndex() { p.print(">: "); }
			public void setItemName(String name) { p.print(name + ": "); }
			public void addIntItem(int item) { p.print(item + " "); }
			public void addNumItem(double item) { p.print(item + " "); }
			public void addStringItem(String item) { p.print("\"" + item + "\" "); }
			public void setItemIntIndex(int index) { p.print(index + ": "); }
			public void setItemNumIndex(double index) { p.print(index + ": "); }
			public void setItemStringIndex(String index) { p.print("\"" + index + "\": "); }
		};
	}
}
