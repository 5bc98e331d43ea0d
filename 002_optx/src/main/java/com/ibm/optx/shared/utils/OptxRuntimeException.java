/*
 * Unchecked exception whose four constructors pass the message and cause to RuntimeException.
 * Duration throws it for an unknown unit, and Properties throws it for missing or unreadable
 * properties.
 */
package com.ibm.optx.shared.utils;

/**
 * OPTX Exception.
 *
 */
public class OptxRuntimeException extends RuntimeException {

  private static final long serialVersionUID = -1962727259646752531L;

  public OptxRuntimeException() {
    super();
  }

  public OptxRuntimeException(String message, Throwable cause) {
    super(message, cause);
  }

  public OptxRuntimeException(String message) {
    super(message);
  }

  public OptxRuntimeException(Throwable cause) {
    super(cause);
  }

}
