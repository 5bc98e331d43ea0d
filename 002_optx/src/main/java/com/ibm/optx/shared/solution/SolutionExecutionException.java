/*
 * Unchecked exception holding a message and an optional cause; SolutionModel.getSelectedConcept
 * declares it.
 */
package com.ibm.optx.shared.solution;

public class SolutionExecutionException extends RuntimeException
{
   private static final long serialVersionUID = 1L;

   public SolutionExecutionException (String msg, Throwable cause) {
      super (msg, cause);
   }
   
   public SolutionExecutionException (String msg) {
      super (msg);
   }

}
