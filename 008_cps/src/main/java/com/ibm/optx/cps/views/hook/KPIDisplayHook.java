/*
 * Adds no members; all rendering behaviour comes from TableDeltaDiffNumericHook.
 */
package com.ibm.optx.cps.views.hook;

import com.ibm.optx.client.ui.tablehook.TableDeltaDiffNumericHook;

public class KPIDisplayHook  extends TableDeltaDiffNumericHook {
    
}
