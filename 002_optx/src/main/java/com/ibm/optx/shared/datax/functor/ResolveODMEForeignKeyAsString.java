/*
 * Fixes the foreign-key lookup's result type to String, keeping every inherited eval and caching
 * rule.
 */
package com.ibm.optx.shared.datax.functor;

import com.ibm.optx.shared.datax.DataxTableAdapter;

public class ResolveODMEForeignKeyAsString extends ResolveODMEForeignKey<String>{

	public ResolveODMEForeignKeyAsString(DataxTableAdapter m) {
		super(m);
	}

}
