/*
 * Fills two columns of a derived table from master scenario tables. For each derived row it finds
 * the task named in the "task" column in app.Task and writes that task's module value into
 * PNId_Derived. When descriptions are enabled, it takes that module's parentModule and the first
 * app.InputProjeto row, and from them looks up NOM_TAREF in app.InputAtividades for
 * PNDescription_Derived. Only the whole-table change path recomputes rows. It first stores table
 * handles and column indexes in fields, which updateDerivedRow then reads, so masterTablesChanged
 * must run before any row update.
 */
package com.ibm.optx.cps.hook;

import com.ibm.optx.cps.model.utils.ModelDataAccess;

import ilog.odm.datasvc.IloDerivedTableContentManager;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloRowAddedEvent;
import ilog.odm.datasvc.IloRowChangedEvent;
import ilog.odm.datasvc.IloRowDeletedEvent;
import ilog.odm.datasvc.IloRowKey;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;
import ilog.odm.datasvc.IloTableEvent;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ScheduledTaskDerivedColumnHook extends IloDerivedTableContentManager {		    
	/**
	 * Static switch shared by every instance; while false, masterTablesChanged returns before
	 * touching any table.
	 */
	private static boolean active =true;
	public static void setActiveStatus(boolean setActive)
	{
		active = setActive;
	}
	protected static Logger logger = Logger.getLogger( ScheduledTaskDerivedColumnHook.class.getName() );
	/**
	 * Level for the per-row trace; the message string is only built when this level is loggable.
	 */
	Level defaultLogLevel = Level.FINE;	
	/**
	 * Table handles and the column indexes below are reset at the start of each
	 * masterTablesChanged pass, and updateDerivedRow depends on them.
	 */
	IloTable taskTable;
	IloTable tableProjeto;
	IloTable tableModule;
	IloTable tableAtividades;
	int projetoIndex;
	int numeroDeSerieIndex;
	int modeloIndex;
	int moduleIndex;
	int parentModuleIndex;
	int nomTarefIndex;	  	  		
	int taskIndex;	
	int pnIndex;
	int pnDescIndex;
	
	
	/**
	 * Any whole-table change in a master table triggers a full recompute of every derived row.
	 */
	@Override
	protected void masterTableContentChanged(IloTableEvent evt) {
		masterTablesChanged();
	}
	
	/**
	 * Added and changed rows go to masterTableRowUpdated, which has an empty body, so only full
	 * passes write values.
	 */
	@Override
	protected void masterTableRowAdded(IloRowAddedEvent evt) {
		masterTableRowUpdated(evt.getRow());	  
	}
	
	@Override
	protected void masterTableRowChanged(final IloRowChangedEvent evt) {
		masterTableRowUpdated(evt.getRow());		  
	}
	
	@Override
	protected void masterTableRowDeleted(IloRowDeletedEvent evt) {
		// Deletions are ignored
	}
	
	
	@Override
	protected void masterTablesChanged() {	      
		if(!active) return;

		IloScenario scenario=this.getScenario();
		// Both flags are read from scenario custom properties, with true passed as the default.
		setPnId= ModelDataAccess.getBooleanCustomProperty(scenario, "show.derived.PN.id", true);	      
		setPnDescription=ModelDataAccess.getBooleanCustomProperty(scenario, "show.derived.PN.description", true);
		// The pass is skipped only when both flags are false.
		if(setPnId == false && setPnDescription == false) return;

		IloTable derivedTable = this.getTable();
		logger.info("derivedTable.masterTablesChanged");

		try {
			// Batches all row writes; the finally block ends the batch even if a lookup below
			// throws.
			derivedTable.beginModifications(false);
			   
			    taskTable= scenario.getTable("app.Task");
			    tableProjeto= scenario.getTable("app.InputProjeto");
			    tableModule= scenario.getTable("app.Module");
			    tableAtividades= scenario.getTable("app.InputAtividades");
			  			    
			    
			    // Column indexes are looked up by name on every pass, so a schema change is picked
			    // up next time.
			    projetoIndex=tableProjeto.getTableSchema().getColumnIndex("Projeto");
			    numeroDeSerieIndex=tableProjeto.getTableSchema().getColumnIndex("NumeroDeSerie");
			    modeloIndex=tableProjeto.getTableSchema().getColumnIndex("Modelo");
			    moduleIndex=taskTable.getTableSchema().getColumnIndex("module");
			    parentModuleIndex=tableModule.getTableSchema().getColumnIndex("parentModule");
			    nomTarefIndex=tableAtividades.getTableSchema().getColumnIndex("NOM_TAREF");
				 
			    taskIndex=derivedTable.getTableSchema().getColumnIndex("task");							
			    pnIndex=derivedTable.getTableSchema().getColumnIndex("PNId_Derived");
			    pnDescIndex=derivedTable.getTableSchema().getColumnIndex("PNDescription_Derived");
			    
			    logger.info("derivedTable.updateDerivedRow");	        	        
		         
	  		    for( IloRow derivedRow : derivedTable.getRows() )	  		   
	  		    	updateDerivedRow( derivedRow );	  		    
	  		}
	      
	        finally {
	        	logger.info("derivedTable.endModifications()");
	            derivedTable.endModifications();  
	            logger.info("derivedTable.endModifications() done");
	        }	            
	    }

		
	  protected void masterTableRowUpdated(IloRow masterRow) {	
		  
	    
	  }

	boolean setPnDescription=true;
	 boolean setPnId=true;
	 /**
	  * Static counter shared across instances and passes; with the modulo check below an info line
	  * appears for counts 2, 50002, 100002 and so on.
	  */
	 static long cpt=0;
	 protected void updateDerivedRow(IloRow derivedRow )	  
	  {	
		    
		if(derivedRow==null)
			return;
			    
		// Rows with no task are left as they are; nothing is cleared.
		if(derivedRow.getValue( taskIndex )==null)
			return;
		
		 String taskId=derivedRow.getStringValue(taskIndex);
		 // app.Task is keyed by the task id alone.
		 IloRowKey taskKey=taskTable.makeRowKey(taskId);
		 
		 IloRow taskRow=taskTable.getRowAtKey(taskKey);
		 if(taskRow== null)
			 return;
		 
		 // The task's module value is what gets written as the PN id.
		 String pn = taskRow.getStringValue(moduleIndex);
		 
		 if ( logger.isLoggable( defaultLogLevel ) )
    			logger.log( defaultLogLevel, cpt+"PN_Derived="+pn+" for "+taskId);
		 
		 if (cpt % 50000 == 2) logger.info("Derived col"+cpt+"PN_Derived="+pn+" for "+taskId);
		 cpt++;
		 derivedRow.setStringValue(pnIndex,pn);
		
		 
		 // Only the first row returned by getRows of app.InputProjeto supplies project, serial
		 // number and model.
		 if(setPnDescription && tableProjeto.getRows().size()>0)
		 {
			 IloRow projectRow = tableProjeto.getRows().iterator().next();
			 String COD_PROJ_AENV=projectRow.getStringValue(projetoIndex);
			 int NUM_SRIE_AENV = projectRow.getIntValue(numeroDeSerieIndex);
			 String COD_MODL_ENG=projectRow.getStringValue(modeloIndex);
			 
			 if (taskRow != null) {                                
				 IloRowKey rowKey = tableModule.makeRowKey(pn);
				 IloRow rowModule = tableModule.getRowAtKey(rowKey);
				 if (rowModule != null) {
					 String COD_PAC_MONT = rowModule.getStringValue(parentModuleIndex);            
					 // The key parts are model, parent module, project, task id and serial number,
					 // in that order, and must match the key columns of app.InputAtividades.
					 rowKey = tableAtividades.makeRowKey(COD_MODL_ENG,COD_PAC_MONT,COD_PROJ_AENV,taskId,NUM_SRIE_AENV );                             
					 IloRow atividadesRow = tableAtividades.getRowAtKey(rowKey);                
					 if (atividadesRow != null) {
							Serializable foreignValue = atividadesRow.getValue(nomTarefIndex);						
							// A missing or null NOM_TAREF leaves any earlier description in the
							// row unchanged.
							if (foreignValue != null)
								derivedRow.setStringValue(pnDescIndex,foreignValue.toString());
					 } 
				 }
			 } 
                      
		 }
	  }

	
}
