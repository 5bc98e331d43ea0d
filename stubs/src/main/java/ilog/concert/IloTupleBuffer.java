// Stand-in for the modelling library's OPL data collections (ilog.concert); only what this project calls.
package ilog.concert;

public interface IloTupleBuffer {
	void setSymbolValue(int index, String value);

	void setSymbolValue(String field, String value);

	void setIntValue(int index, int value);

	void setIntValue(String field, int value);

	void setNumValue(int index, double value);

	void setNumValue(String field, double value);
}
