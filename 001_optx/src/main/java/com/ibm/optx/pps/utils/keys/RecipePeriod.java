/*
 * Composite key of a recipe and a time period; it equals another RecipePeriod only when both
 * recipe and period match, and its hash is the sum of their hashes.
 */
package com.ibm.optx.pps.utils.keys;

import com.ibm.optx.pps.dmn.Recipe;
import com.ibm.optx.pps.dmn.TimePeriod;

public class RecipePeriod {

	Recipe recipe;
	TimePeriod period;
	public RecipePeriod(Recipe recipe, TimePeriod period) {
		super();
		this.period = period;
		this.recipe = recipe;
	}
	public Recipe getRecipe() {
		return recipe;
	}
	public TimePeriod getPeriod() {
		return period;
	}

	public boolean equals(Object o){
		if(o instanceof RecipePeriod){
			return recipe.equals(((RecipePeriod) o).recipe) &&
					period.equals(((RecipePeriod) o).period);
		}
		else {
			return false;
		}
	}

	public int hashCode(){
		return recipe.hashCode() + period.hashCode();
	}



}
