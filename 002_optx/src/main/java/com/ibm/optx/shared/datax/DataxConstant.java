/*
 * Holds a fixed value that getValue returns unchanged, along with a flag set at construction that
 * isDataxValue reports.
 */
package com.ibm.optx.shared.datax;

import com.ibm.optx.shared.datax.util.DataxException;

/**
 * Represents a constant expression.
 * 
 */
public class DataxConstant implements DataxEvaluated {
  Object value;
  boolean isDatax;


  public DataxConstant(Object value, boolean isDatax) {
    this.value = value;
    this.isDatax = isDatax;
  }

  @Override
  public Object getValue() throws DataxException {
    return value;
  }

  @Override
  public boolean isDataxValue() {
    return isDatax;
  }
}
