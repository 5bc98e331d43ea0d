/*
 * Completes a mapping between a Datax table and a worker table in two phases. Phase 1 registers
 * the mapping and defaults its use to extract plus load. It then looks up the table definition and
 * indexes the declared column mappings by Datax name and by worker name. Phase 2 retries the table
 * lookup and adds implicit same-name mappings when mapDefault is set. In strict mode it also
 * orders the active columns and builds the name and index arrays. createEvaluators, the
 * column-type and index getters, and evaluator arguments all depend on that ordering, and job
 * parameters are checked against the jobs registered with addUser.
 */
package com.ibm.optx.shared.datax.config;

import com.ibm.optx.shared.datax.DataxConstant;
import com.ibm.optx.shared.datax.DataxEvaluated;
import com.ibm.optx.shared.datax.DataxTableAdapter;
import com.ibm.optx.shared.datax.DataxWorker;
import com.ibm.optx.shared.datax.config.xsdgen.Mapping;
import com.ibm.optx.shared.datax.config.xsdgen.MappingContext;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;
import com.ibm.optx.shared.datax.util.DataxRuntimeException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlTransient;

public class DataxMappingDef extends Mapping {
  /**
   * Placeholder text written into keys when no target table is known.
   */
  private static String UNSPECIFIED_TABLE = "<unspecified name>";
  
  
  @XmlTransient DataxTableDef            tableDef;
  @XmlTransient // Map to column def indexed by column name
  Map<String, DataxColMappingDef> dataxColMaps;
  @XmlTransient // Map to column def indexed by worker col name
  Map<String, DataxColMappingDef> wkrColMaps;
  @XmlTransient // This is completed slight later, once table def is bound
  List<DataxColMappingDef>    activeCols;		
  
  // Names and index of active Datax columns
  @XmlTransient String[]  dataxColNames;
  @XmlTransient int[]     mapToDataxIndices; // maps index of active col to index of its Datax column, or -1
  
  // Names and index of active worker columns
  @XmlTransient String[]  wkrColNames;
  @XmlTransient int[]     mapToWkrIndices; // maps index of active col to index of col in wkrColNames, or -1
  
  /**
   * Jobs registered through addUser; job-parameter checks and type lookup consult them in
   * insertion order.
   */
  @XmlTransient 
  List<DataxJobDef> users = new LinkedList<DataxJobDef>();
  @XmlTransient boolean isDerived = false;  	
  
  /**
   * Unchecked casts that rely on every element of the property and column lists being the Datax
   * subclass.
   */
  public List<DataxMapPropertyDef> getProperties() { return (List<DataxMapPropertyDef>)(List)getProperty(); }
  public List<DataxColMappingDef>  getColumnMappings() { return (List<DataxColMappingDef>)(List)getColumn(); }
  public DataxTableDef getTableDef() { return tableDef; }
  
  public List<DataxColMappingDef> getActiveCols() { return activeCols; }
  
  public DataxColMappingDef getColumnMapping(String columnName, boolean datax) {
	return datax ? dataxColMaps.get(columnName) : wkrColMaps.get(columnName); 
  }
  public boolean isDerived() { return isDerived; }	
  public void setDerived() { isDerived = true; }
  
  /**
   * A null use counts as true, though phase 1 already replaces null with EXTRACT_LOAD; the final
   * throw covers a context value the switch does not handle.
   */
  public boolean usedOnLoad() {
     MappingContext use = getUse();
     if (use == null) {
    	 return true; // Default
     }
     switch (use) {
     case LOAD: 
     case EXTRACT_LOAD: 
    	 return true;
     case EXTRACT:	
    	 return false;
     }
     throw new DataxRuntimeException();
  }
  
  public boolean usedOnExtract() {
	     MappingContext use = getUse();
	     if (use == null) {
	    	 return true; // Default
	     }
	     switch (use) {	     
	     case LOAD:	
	    	 return false;
	     case EXTRACT_LOAD: 	     
	     case EXTRACT: 
	    	 return true;
	     }
	     throw new DataxRuntimeException();
	  } 
    
  // mappedOnly: only columns that have a name on the chosen (Datax or worker) side
  public DataxDataType[] getColumnTypes(boolean mappedOnly, boolean datax) {
	// mappedOnly sizes the array from the name arrays built in completeFields, so it needs a
	// strict phase 2. Example: active columns A (Datax a, no worker) and B (Datax b, worker w),
	// with mappedOnly on the worker side, give [type of B].
	DataxDataType[] columnTypes = new DataxDataType[mappedOnly ? (datax ? dataxColNames.length : wkrColNames.length) : activeCols.size()];
	int index = 0;
	for (DataxColMappingDef acxm : activeCols) {
      if (mappedOnly) {
        String name = datax ? acxm.getDataxName() : acxm.getWorkerName();
		 if (name == null)	
		   continue;
	  }
	  columnTypes[index++] = acxm.getColumnType();
	}
	return columnTypes;
  }
  
  
  public void addUser(DataxJobDef job) {
    users.add(job);	 
  }
  
  public void complete(DataxConfiguration config, int phase, boolean strict) throws DataxException {
    if (phase == 1) {
   	  // Registers the mapping first, even if a later check throws.
   	  config.registerMapping(this); 	        	
      // Expand default usage, and pick up implicit datax table def if any
      if (getUse() == null) {
        // Table use not declared: default is extract + load				  
        setUse(MappingContext.EXTRACT_LOAD);
      }					
      tableDef = config.getSchema().getTable(getDataxTable()); 
      if (tableDef == null) {
    	// The data model mapper is tried only in strict mode, for ODM workers; otherwise tableDef
    	// stays null and phase 2 looks again.
    	if (strict && config.getDataModelMapper() != null && config.isOdmWorker(getWorker())) {
    	  tableDef	= config.getDataModelMapper().mapOdmTableToDatax(getDataxTable(), this);
        }
      } else {
        // Check that there is no other mapping defining a virtual table with the same name
        if (!isDerived() && tableDef.isDerived() && usedOnExtract()) {
          throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", 
                                     "Cannot generate implicit definition of datax table " + getDataxTable() +
                                     " as multiple mappings are defined on this table. Hint : define the table explicitly ");									
        }
	  }
      dataxColMaps = new HashMap<String, DataxColMappingDef>();
      wkrColMaps = new HashMap<String, DataxColMappingDef>();
      // If two column mappings share a name on one side, the later one replaces the earlier in
      // that map.
      for (DataxColMappingDef cm : getColumnMappings()) {			
		if (cm.getDataxName()!= null) {
	      dataxColMaps.put(cm.getDataxName(), cm);		
		}
		if (cm.getWorkerName() != null) {
	      wkrColMaps.put(cm.getWorkerName(), cm);					
		}	
      }
    } else if (phase == 2) {
      // Phase 1 may have left tableDef null, so the schema is queried again here.
      if (tableDef == null) {
        tableDef = config.getSchema().getTable(getDataxTable());
      }
      if (tableDef == null && strict) {
        throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", 
                                   "Cannot find Datax table " + getDataxTable() + " referenced in mapping " + getId());
	  }
      activeCols = new ArrayList<DataxColMappingDef>();
      Boolean mapDefaultColumns = getMapDefault();
      if (mapDefaultColumns != null && mapDefaultColumns && tableDef != null) {
        // Implicit default mapping required
        // Map any column not explicitly mapped
        for (DataxColumnDef cdx : tableDef.getColumns()) {
          // Job-id columns and columns already mapped by Datax name are skipped; each implicit
          // mapping uses the column name on both sides.
          if (!cdx.isJobId() && getColumnMapping(cdx.getName(), true) == null) {
            // Implicit mapping
        	  DataxColMappingDef ixcm = new DataxColMappingDef();
        	  ixcm.setDataxName(cdx.getName());
        	  ixcm.setWorkerName(cdx.getName());
        	  dataxColMaps.put(ixcm.getDataxName(), ixcm);            							
        	  wkrColMaps.put(ixcm.getWorkerName(), ixcm);       							
        	  activeCols.add(ixcm);                 							
        	}
          }
        }
        if (strict) {
          // Snapshot of the implicit mappings only, taken before completeFields appends the
          // declared ones.
          ArrayList<DataxColMappingDef> ixcxin = new ArrayList<DataxColMappingDef>(activeCols);
          completeFields();
          if (mapDefaultColumns!= null && mapDefaultColumns) {
    	    // Implicit mappings are appended to the declared list and mapDefault is cleared,
    	    // turning them into explicit mappings.
    	    getColumnMappings().addAll(ixcxin);
        	setMapDefault(false);  						
          }
        }
      }		  	  		
  }
  
  /**
   * Appends the non-skipped declared mappings after any implicit ones. It indexes them in list
   * order for step 1, sorts them with compare, and renumbers them to their sorted position. Steps
   * 2 and 3 then run over all columns, and the name and index arrays are built last.
   */
  private void completeFields() throws DataxException {
	Comparator<DataxColMappingDef> comparator = new Comparator<DataxColMappingDef>() {
      public int compare(DataxColMappingDef e1, DataxColMappingDef e2) {
              return e1.compare(e2);
      }
    };
    for (DataxColMappingDef cm : getColumnMappings()) {
      if (!cm.skip()) {
        activeCols.add(cm);
      }
    }
    int index = 0;
    for (DataxColMappingDef cm : activeCols) {
  	  // This index is the pre-sort position and is only meaningful during step 1.
  	  cm.setIndex(index++);
  	  cm.complete(1, this, tableDef);
    }
    Collections.sort(activeCols, comparator);
    index = 0;
    for (DataxColMappingDef cm : activeCols) {
      // Renumbering makes each index equal its position in activeCols, which createEvaluators, the
      // index arrays and evaluator arguments rely on.
      cm.setIndex(index++);		  
    }
    // Complete mapping fields in order 
    for (DataxColMappingDef cm : activeCols) {
      cm.complete(2, this, tableDef);
    }
    for (DataxColMappingDef cm : activeCols) {
      cm.complete(3, this, tableDef);
    }
	  
    List<String> mappedDataxCols = new ArrayList<String>();
    List<String> mappedWkrCols = new ArrayList<String>();
    mapToDataxIndices = new int[activeCols.size()];
    mapToWkrIndices = new int[activeCols.size()];
    int wx = 0;
    index = 0;
    // Example: X (Datax x at table index 3, worker wx), Y (worker wy only) and Z (Datax z at table
    // index 0) give Datax names [x,z] with indices [3,-1,0] and worker names [wx,wy] with indices
    // [0,1,-1]. The Datax side stores table indices, while the worker side stores positions in the
    // worker name array.
    for (DataxColMappingDef cm : activeCols) {
      if (cm.getDataxName() != null) {
        mappedDataxCols.add(cm.getDataxName()); 
        mapToDataxIndices[index] = cm.getDataxColumn().getIndex();
      } else {
        mapToDataxIndices[index] = -1;
      }			
      if (cm.getWorkerName() != null) {
        mappedWkrCols.add(cm.getWorkerName());
        mapToWkrIndices[index] = wx++;  			  
      } else {
        mapToWkrIndices[index] = -1;
      }	
      index++;
    }
    dataxColNames = mappedDataxCols.toArray(new String[mappedDataxCols.size()]);
    wkrColNames = mappedWkrCols.toArray(new String [mappedWkrCols.size()]);		  
  }
  
  /**
   * Every non-job-id column of the table must have a mapping by Datax name, implicit ones
   * included; without a table definition nothing is checked.
   */
  void checkCompletion() throws DataxException {
  	if (tableDef != null) {
      for (DataxColumnDef cd : tableDef.getColumns()) {
    	if (cd.isJobId())
    	  continue;
        if (!dataxColMaps.containsKey(cd.getName())) {			
          throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", 
        		                  "Missing mapping of column " + cd.getName() + " in definition of mapping " + getId());
        }
      }
    }
  }
  /**
   * Checks the job parameter against the user jobs:
   * - wantMissing true -> returns the list of jobs that do not include the jobParam.
   * - wantTyped true, not wantMissing -> returns all the jobs if jobparam type does
   *   not match across jobs, or null otherwise
   */
  List<DataxJobDef> checkIntern(String jobParam, boolean wantMissing, boolean wantTyped) {
    // Returns null when no job is missing the parameter and the types agree; missing jobs are
    // listed in users order.
    DataxDataType type=null;
    List<DataxJobDef> missing = null;
    for (DataxJobDef job : users) {
      DataxJobParamDef ixpxdf = job.getParameter(jobParam);
      if (ixpxdf == null && wantMissing) {
	    if (missing == null) {
	      missing = new ArrayList<DataxJobDef>();
		}
        missing.add(job);
	  }
      if (ixpxdf != null && wantTyped) {
    	if (type == null) {
          type = ixpxdf.getDataType();
    	} else if (type != ixpxdf.getDataType()) {
    	  // On the first type mismatch the whole users list itself is returned.
    	  return users;
    	}
      }
    }
    return missing;
  }
	  	  
  /**
   * Runs two separate passes; the missing-parameter error names only the first job lacking it.
   */
  void checkJobParam(String jobParam) throws DataxException {   	
    List<DataxJobDef> jobs = checkIntern(jobParam, true, false);
    if (jobs != null) {
      throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", 
                                 "Job parameter " + jobParam + " used in mapping " + getId() + " is not defined by user job " +
		                         jobs.get(0).getName());       		
    }
    jobs = checkIntern(jobParam, false, true);
    if (jobs != null) {
      StringBuffer buf = new StringBuffer();
      buf.append("Job parameter ").append(jobParam).append(" used in mapping ").append(getId()).append(" has different types in jobs ");
      boolean first=true;
      for (DataxJobDef job : jobs) {
        if (first)
          first = false;
        else
          buf.append(", ");
        buf.append(job.getName());
      }        
      throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", buf.toString());
    }
  }
	
  /**
   * Takes the type from the first user job, so it is meaningful only after checkJobParam has
   * passed; returns null when no job uses the mapping.
   */
  DataxDataType getJobParamType(String jobParam) {
	if (users == null || users.size() == 0)
	  return null;
    return users.get(0).getParameter(jobParam).getDataType();			
  }
	  
  public DataxEvaluated[] createEvaluators(DataxTableAdapter adapter, DataxWorker worker) throws DataxException {    	  	  		    		
    // Indexed by position in activeCols; entries stay null for skipped columns and for columns
    // with no evaluator, constant or job parameter.
    DataxEvaluated[] fe = new DataxEvaluated[activeCols.size()];
    int index=0;
    for (DataxColMappingDef cm : activeCols) {
      if (!cm.skip()) { 
        DataxEvaluatorDef fdef = cm.getEvaluator();
        if (fdef != null)
          fe[index] = fdef.instantiate(adapter);
        else if (cm.getConstant() != null || cm.getJobParam() != null)
          fe[index] = new DataxConstant(cm.getConstantValue(adapter), cm.getDataxName() != null);
      }
      index++;
    }			    
    return fe; 
  }
	
  public String[] getDataxColumnNames() { return dataxColNames; }
  public int[] getMapToDataxIndices() { return mapToDataxIndices; }
  
  public String[] getWorkerColumnNames() { return wkrColNames; }
  public int[] getMapToWkrIndices() { return mapToWkrIndices; }
	
  /**
   * Returns the position in dataxColNames, not the table column index; -1 for null or unknown
   * names.
   */
  public int getDataxColumnIndex(String colName) {
    if (colName != null) {
      for (int i=0; i<dataxColNames.length; i++) {
    	if (colName.equals(dataxColNames[i]))
       	  return i;
      }
    }
    return -1;
  }
	
  public int getWorkerColumnIndex(String colName) {
    if (colName != null) {
      for (int i=0; i<wkrColNames.length; i++) {
    	if (colName.equals(wkrColNames[i]))
          return i;
      }
    }
    return -1;
  }			
   	
  /**
   * A missing worker table name defaults to the Datax table name.
   */
  public String getWorkerTable() {
    String ixwk = super.getWorkerTable();
    return ixwk != null ? ixwk : getDataxTable();
  }
  
  public String buildKey(boolean ignoreTargetWorkerTable) {
	return buildKey(getWorker(), getDataxTable(), ignoreTargetWorkerTable ? null : getWorkerTable());
  }
  
  /**
   * Example: worker "w", source "T" and target "U" give "[T, w:U]"; a null target gives "[T,
   * w:<unspecified name>]".
   */
  public static String buildKey(String worker, String srcTable, String tgtTable) {
	StringBuilder buf = new StringBuilder();
	buf.append('[').append(srcTable);	
    buf.append(", ").append(worker).append(':');
    if (tgtTable != null)
      buf.append(tgtTable);
    else
      buf.append(UNSPECIFIED_TABLE);
    buf.append(']');
    return buf.toString();
  }
  
  /**
   * Without an explicit id, the key includes the worker table, which falls back to the Datax
   * table.
   */
  public String getId() {
    String id = super.getId();
    if (id == null) {
      id = buildKey(false);	
    }    	
    return id;
  }
  
  /**
   * Prints the id and the active columns; before phase 2 the braces are empty.
   */
  public String toString() {
	StringBuilder buf = new StringBuilder();
	buf.append(getId()).append('{');
	boolean first = true;
	if (activeCols != null) {
      for (DataxColMappingDef cm : activeCols) {
        if (first)
          first = false;
        else
          buf.append(',');
        buf.append(cm.toString());
      }
	}
	buf.append('}');
	return buf.toString();
  }
}
