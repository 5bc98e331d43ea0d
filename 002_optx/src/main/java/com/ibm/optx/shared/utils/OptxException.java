/*
 * Checked exception whose four constructors pass the message and cause straight to Exception and
 * add no state of their own.
 */
package com.ibm.optx.shared.utils;

/**
 * OPTX Exception.
 *
 */
public class OptxException extends Exception {

  private static final long serialVersionUID = 1L;

  public OptxException() {
    super();
  }

  public OptxException(String message, Throwable cause) {
    super(message, cause);
  }

  public OptxException(String message) {
    super(message);
  }

  public OptxException(Throwable cause) {
    super(cause);
  }

}
