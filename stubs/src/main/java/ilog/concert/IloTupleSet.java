// Stand-in for the modelling library's model-language data collections (ilog.concert); only what this project calls.
package ilog.concert;

public interface IloTupleSet extends IloDiscreteDataCollection {
	IloTuple makeTuple(int index);

	IloTupleBuffer makeTupleBuffer(int index);

	IloTuple find(IloTupleBuffer buffer);
}
