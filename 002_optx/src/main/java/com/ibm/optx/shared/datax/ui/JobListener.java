/*
 * Declares a public class with no fields or methods.
 */
package com.ibm.optx.shared.datax.ui;

public class JobListener  {
}
