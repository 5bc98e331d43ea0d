package com.ibm.optx.cps.dmn;

/**
 * An incompatibility that targets one individual of a pool. The individual index is meaningful
 * only while isSetIndividualIndex is true; otherwise the incompatibility refers to the pool as a
 * whole.
 */
public interface PoolResourceIncompatibility extends AbstractPoolResourceTaskIncompatibility {
	/**
	 * Checks if the "individualIndex" attribute is set
	 * 
	 * @return {@code true} if the "individualIndex" attribute is set,
	 *         {@code false} otherwise
	 */
	public boolean isSetIndividualIndex();

	/**
	 * Unsets the value of the "individualIndex" attribute
	 */
	public void unsetIndividualIndex();

	/**
	 * Returns the value of the '<em><b>Individual Index</b></em>' attribute.
	 */
	public int getIndividualIndex();

	/**
	 * @param value the new value of the '<em>Individual Index</em>' attribute.
	 */
	public void setIndividualIndex(int value);

	/**
	 * @return the value of the '<em>Pool</em>' reference.
	 */
	public PoolResource getPool();

	/**
	 * @param value the new value of the '<em>Pool</em>' reference.
	 */
	public void setPool(PoolResource value);

	/**
	 * @return the collector
	 */
	@Override
	CpsCollector getCollector();
}
