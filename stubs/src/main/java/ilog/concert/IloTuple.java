// Stand-in for the modelling library's model-language data collections (ilog.concert); only what this project calls.
package ilog.concert;

public interface IloTuple {
	int getIntValue(int index);

	int getIntValue(String field);

	double getNumValue(int index);

	double getNumValue(String field);

	String getStringValue(int index);

	String getStringValue(String field);

	IloIntMap getIntMapValue(int index);

	IloNumMap getNumMapValue(int index);

	IloTuple makeTupleValue(int index);
}
