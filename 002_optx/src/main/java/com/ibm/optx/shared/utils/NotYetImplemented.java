/*
 * Unchecked exception whose four constructors hand the message and cause straight to
 * RuntimeException and add no state of their own.
 */
package com.ibm.optx.shared.utils;

/**
 * Not Yet Implemented
 *
 */
public class NotYetImplemented extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public NotYetImplemented() {
    super();
  }

  public NotYetImplemented(String message, Throwable cause) {
    super(message, cause);
  }

  public NotYetImplemented(String message) {
    super(message);
  }

  public NotYetImplemented(Throwable cause) {
    super(cause);
  }

}
