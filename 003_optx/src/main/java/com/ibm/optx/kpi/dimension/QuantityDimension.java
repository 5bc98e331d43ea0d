/*
 * Continuous quantity axis: it reports itself as not discrete, so getValues throws and the
 * splitting in DomMeasure and ConceptMeasure rejects it with UnsupportedOperationException.
 */
package com.ibm.optx.kpi.dimension;

import java.util.Collection;

public class QuantityDimension implements Dimension {

	@Override
	public String getName() {
		return "Quantity";
	}

	@Override
	public Collection<?> getValues() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Class<?> getDimensionClass() {
		return Double.class;
	}

	@Override
	public boolean isDiscrete() {
		return false;
	}

}
