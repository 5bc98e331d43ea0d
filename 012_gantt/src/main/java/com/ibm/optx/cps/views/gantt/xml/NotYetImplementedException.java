/*
 * Unchecked exception carrying, as its message, the method name its thrower passes in.
 */
package com.ibm.optx.cps.views.gantt.xml;

public class NotYetImplementedException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public NotYetImplementedException(String methodName) {
        super(methodName);
    }
}
