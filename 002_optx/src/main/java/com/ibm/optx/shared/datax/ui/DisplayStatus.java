package com.ibm.optx.shared.datax.ui;

/**
 * Represents all possible Datax statuses that the user can see in the table.
 */
public enum DisplayStatus {
    /**
     * Declaration order fixes ordinal() and the order of values().
     */
    NEW,  IN_PROCESS, DONE, FAILED, CANCELED, UNDEFINED, CANCEL_REQUESTED;
}
