/*
 * Looks up a string in a foreign table by a single key column with exact-key matching. It then
 * splits that string on a regular-expression delimiter and returns the 1-based token.
 */
package com.ibm.optx.shared.datax.functor;

import com.ibm.optx.shared.datax.DataxTableAdapter;
import com.ibm.optx.shared.datax.util.DataxException;

public class ExtractTokenFromForeignTable extends ResolveODMEForeignKey<String>{

	public ExtractTokenFromForeignTable(DataxTableAdapter m) {
		super(m);
	}
	
	public String eval(String foreignTableName, String columnKey, String columnKeyValue, String valueColumn, String delim, Integer tokenNo) throws DataxException{
		String input = resolve(foreignTableName, new String[] {columnKey}, new String[] {columnKeyValue}, valueColumn, false);
		String[] tokens = input.split(delim);
		// Example: input "a;b", delim ";" and tokenNo 3 give index 2, which is at least 2 tokens,
		// so "" is returned.
		if (tokenNo.intValue() - 1 >= tokens.length) return "";
		else return tokens[tokenNo.intValue() - 1];
}


}
