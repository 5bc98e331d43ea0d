/*
 * Copies data from ODM relational tables into an OPL model. When OPL asks the custom data source
 * to read, performMapping picks a data handler and runs every registered mapper in order. Each
 * mapper writes its OPL element through that shared handler. Mappers form a tree built by
 * MapperBuilderVisitor: int, num and string value mappers (read directly or through a foreign-key
 * path), tuple mappers, and set and map mappers that group child rows by a foreign key to the
 * parent row. Errors are counted per top-level item; past the limit a StopMappingException
 * abandons that item, and any error makes the pass end with an exception. In debug mode every
 * handler call is also serialized so the data sent so far can be logged.
 */
package com.ibm.optx.shared.utils.oplodm.mapping;

import ilog.concert.IloException;
import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloDataLocation;
import ilog.odm.datasvc.IloDataType;
import ilog.odm.datasvc.IloForeignKey;
import ilog.odm.datasvc.IloIssue;
import ilog.odm.datasvc.IloIssuesReport;
import ilog.odm.datasvc.IloOrderedTable;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloRowKey;
import ilog.odm.datasvc.IloRuntimeDataException;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloTable;
import ilog.odm.datasvc.IloTableContainer;
import ilog.odm.scenario.data.IloForeignKeyDescriptorImpl;
import ilog.odm.scenario.data.IloSchemaImpl;
import ilog.odm.utils.IloLogger;
import ilog.opl.IloCustomOplDataSource;
import ilog.opl.IloOplDataHandler;
import ilog.opl.IloOplDataSource;
import ilog.opl.IloOplElement;
import ilog.opl.IloOplElementDefinition;
import ilog.opl.IloOplElementDefinitionType;
import ilog.opl.IloOplFactory;
import ilog.opl.IloOplModelDefinition;
import ilog.oplodm.mapping.IloDataMappingException;
import ilog.oplodm.mapping.IloOdmTimeUnit;
import ilog.oplodm.mapping.IloWorkarounds;
import ilog.oplodm.util.IloReportHandler;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.math.BigInteger;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Handles the mapping from the ODM relational model to an Opl model.
 */
public class CpsRMToOplMappingHandler extends MappingHandlerBase
{
/**
 * Limit checked by mustStopMapping after the counter is incremented. Issues 1 to 100 of one item
 * are reported one by one; the 101st makes reportMappingError report "too many" and throw
 * StopMappingException instead of reporting its own error.
 */
public static final int MAX_MAPPING_ISSUES_FOR_AN_ITEM = 100;
  
  private static Logger LOG = IloLogger.getLogger("ilog.odm.datasvc");
  
  /**
   * Source of tables for foreign-key hops in the indirect mappers, and passed to
   * InternalDateMapping.resolve by the date, time and timestamp conversions. Set it through
   * setTableProvider before OPL reads the data source.
   */
  private IloTableContainer _tableContainer;
  private final IloOplFactory _oplFactory;
  /**
   * Handler that every mapper writes to during a pass. performMapping chooses it: either the data
   * source's own handler or a DualDispatchDataHandler that also feeds the debug serializer. It
   * stays null until the first pass.
   */
  private IloOplDataHandler _dataHandler;
  private OplDatasource _oplDatasource;
  private boolean _isDebug;
  /**
   * Serializer that writes into _debugOplDataS. It exists only during a debug pass and is null
   * otherwise.
   */
  private IloOplDataHandler _debugHandler;
  private ByteArrayOutputStream _debugOplDataS;
  
 
  /**
   * Prepare script taken from the mappings. executePrepareScriptIfNeeded clears it after running
   * it, so it runs at most once per call to addMappings.
   */
  private String _oplPrepareScript;
  /**
   * Reset to zero before each top-level mapper in performMapping. Errors reported from nested
   * tuple rows of the same mapper add to the same count.
   */
  private int _nbMappingIssuesForThisItem;
  /**
   * Set by any reportMappingError call during the pass; performMapping reads it once every mapper
   * has run.
   */
  private boolean _hadMappingIssues;
  
  /**
   * The data source is created here, so getOplDatasource returns a usable object before any
   * mappings are added or any table provider is set.
   */
  public CpsRMToOplMappingHandler(IloOplFactory oplFactory, IloOplModelDefinition oplModelDef,
                               IloReportHandler oplReportHandler, IloIssuesReport odmIssueReport) {
    super(oplModelDef, oplReportHandler, odmIssueReport);
    _oplFactory = oplFactory;
    _isDebug = false;
    _oplDatasource = new OplDatasource(oplFactory);
  }
  
  @Override
  public void addMappings(MappingDefinitionsList mappings) throws IloException {
    // After the base class takes the definitions, every array or set in the model is checked for
    // data marked external. Such an element with no mapping at all gets a placeholder "_virtual_"
    // definition through addMapping, which gives it a mapper like any other.
    super.addMappings(mappings);
    for (Iterator it = _oplModelDef.getElementDefinitionIterator(); it.hasNext(); ) {
      IloOplElementDefinition elementDef = (IloOplElementDefinition) it.next();
      IloOplElementDefinitionType.Type elementDefType = elementDef.getElementDefinitionType();
      // Only arrays and sets are examined; other element kinds never receive placeholder mappings.
      if ((elementDefType == IloOplElementDefinitionType.Type.ARRAY || elementDefType == IloOplElementDefinitionType.Type.SET)) {
        MappingDefinition mappingDef = mappings.getAnyMappingFor(elementDef.getName());
        boolean isDataVirtual = (elementDefType == IloOplElementDefinitionType.Type.ARRAY) 
                                   ? elementDef.asArray().isExternalData()
                                   : elementDef.asSet().isExternalData();
        if (mappingDef == null && isDataVirtual) {
          // It is a virtual element, and it is not mapped : it needs a fake mapping object, because the
          // application has to have something for it to be filled.
          mappingDef = new MappingDefinition(elementDef.getName(), "_virtual_", 2, 0);
          addMapping(mappingDef);
        }
      }
    }
    // Kept rather than run now: it runs at the start of the next performMapping, once the data
    // handler exists.
    _oplPrepareScript = mappings.getPrepareOplScript();

  }
  
  /**
   * Execute the prepare script from imported mapping, if there is one to execute
   */
  private void executePrepareScriptIfNeeded() {
    if (_oplPrepareScript != null) {
      // Runs on the data source's own handler, not on _dataHandler, so the debug serializer does
      // not record the prepare step.
      _oplDatasource.getDataHandler().executePrepare(_oplPrepareScript);
      _oplPrepareScript = null;
    }
  }
  
  public final void setTableProvider(IloTableContainer tableContainer) {
    this._tableContainer = tableContainer;
  }
  
  public IloTableContainer getTableProvider() {
    return _tableContainer;
  }
  
  
  /**
   * Takes effect at the next performMapping, which decides whether the dual handler and a fresh
   * debug buffer are created.
   */
  public void setDebugMode(boolean isDebug) {
    this._isDebug  = isDebug;
  }

  
  /**
   * Called by the OPL engine when mapping must be performed.
   */
  private void performMapping() {
    // A new buffer is made on each debug pass, so getDebugOplData shows only the data of the
    // current pass.
    if (_isDebug) {
      _debugOplDataS = new ByteArrayOutputStream();
      _debugHandler = _oplFactory.createOplDataSerializer(_debugOplDataS);
      // The serializer is the primary target and the real OPL handler the secondary, so each write
      // reaches the debug buffer first and then OPL.
      _dataHandler = new DualDispatchDataHandler(_debugHandler, _oplDatasource.getDataHandler());
    } else {
      // Outside debug mode the debug fields are cleared, so getDebugOplData returns its
      // placeholder text and reportMappingError dumps nothing.
      _dataHandler = _oplDatasource.getDataHandler();
      _debugHandler = null;
      _debugOplDataS = null;
    }
    executePrepareScriptIfNeeded();
    // Reset per pass, so errors from an earlier read do not make this pass throw.
    _hadMappingIssues = false;
    
    // The base-class list is cast wholesale; every entry is taken to be a CpsRMToOplMapper, and
    // mappers run in the order they were registered.
    for (CpsRMToOplMapper mapper : (List<CpsRMToOplMapper>) (List) _mappings) {
      _nbMappingIssuesForThisItem = 0;
      try {  
        // Writes the whole OPL element for this mapping. A value mapper writes one row; a
        // collection mapper writes all rows of its table.
        mapper.write();
        // When the mapping names a script method, it is invoked on the element only after the
        // element has been written. It goes through the real handler directly, not through the
        // debug dispatcher.
        if (mapper.getMappingDef().getInvokeOplScriptMethodName() != null) {
          _oplDatasource.getDataHandler().invoke(
              mapper.getMappingDef().getOplElementName(),
              mapper.getMappingDef().getInvokeOplScriptMethodName());
        }
      } catch (StopMappingException ignored) {
        // message already reported, just stop trying to map data
        LOG.fine("stopped mapping for table " + mapper.getMappingDef().getTableID() + ", continuing to next one");
      } catch (Exception e) {
        // Failures outside a specific row are reported with no table and no row, so the issue gets
        // no data location. If this report crosses the error limit, its StopMappingException is
        // dropped here and the loop moves on to the next mapper.
        try {
          reportMappingError(mapper, null, null, -1, e);
        } catch (StopMappingException ignored) {
          // ignore "StopMappingException" on this last mapping ... that's it!
        }
      }
    }
    // Make the issue report API pick the errors : if a mapping error occured, throw an exception.
    if (this.hadMappingErrors()) {
      // Reached only after every mapper has run, so a single pass collects all reportable errors
      // before the exception is thrown.
      this._oplReportHandler.error("ilog.odm.datasvc.ide.opl.SomeMappingErrorsFromODMToOpl");
      if (_odmIssuesReport != null) {
        _odmIssuesReport.addIssue("check", IloIssue.IssueType.ERROR, 
            "ilog.odm.datasvc.ide.SomeMappingErrorsFromODMToOpl", new Object[0]);
      }
      // Thrown out of customRead, so OPL's data read fails as a whole once any mapping error
      // occurred, even if later mappers succeeded.
      throw new IloRuntimeDataException("ilog.odm.datasvc.MappingErrorsException");
    }
  }
  
  /**
   * Returns true if the current mapping must be stopped
   * because there were too much errors in it.
   */
  private boolean mustStopMapping() {
    // Strictly greater than, so an item may have exactly MAX_MAPPING_ISSUES_FOR_AN_ITEM reported
    // errors before it is stopped.
    return _nbMappingIssuesForThisItem > MAX_MAPPING_ISSUES_FOR_AN_ITEM;
  }
  
  /**
   * Return true if mapping had errors or not.
   */
  private boolean hadMappingErrors() {
    return _hadMappingIssues;
  }
  
  /**
   * @param mapper The mapper that failed to work
   * @param row    The row that, when mapped, caused an error. Can be null, if the failure does not come for a particular row.
   */
  private void reportMappingError(CpsRMToOplMapper mapper, IloTable mapperTable, IloRow row, int indexInTable, Exception error) throws StopMappingException {
    // The counter and the error flag are updated before the limit check. As a result, the call
    // that crosses the limit still marks the pass as failed, although it reports "too many errors"
    // in place of its own message.
    _nbMappingIssuesForThisItem++;
    _hadMappingIssues = true;
    // A table passed in by the caller (from the tuple mapper) wins over the table id in the
    // mapping definition.
    String tableID = mapperTable != null ? mapperTable.getId() : mapper.getMappingDef().getTableID();
    if (mustStopMapping()) {
      this._oplReportHandler.error("too_many_mapping_errors", new Object[] {tableID});
      if (_odmIssuesReport != null) {
        _odmIssuesReport.addIssue("check", IloIssue.IssueType.ERROR, 
            "ilog.odm.datasvc.TooManyMappingErrors", 
            new Object[] {tableID},
            new IloDataLocation(tableID, -1, (IloRowKey)null));
      }
      
      // Thrown through writeValue and write up to performMapping, which logs it and continues with
      // the next mapper.
      throw new StopMappingException(tableID);
    }
    
    
    if (row != null) {
      // The row key's items are joined with ";" for the message. For example, key items 3 and "A"
      // give "3;A".
      String key = "";
      IloRowKey rowKey = row.getRowKey();
      for (int i = 0; i < rowKey.getColumnCount(); i++) {
        key += ((i != 0 ) ? ";" : "") + rowKey.getItem(i);
      }
      this._oplReportHandler.error("mapping_error_fetching_with_row",
          new Object[] {
          mapper.getMappingDef().getOplElementName(), tableID, key, row.getRowId(), error.getMessage()
          });
    } else {
      // Without a row, the message names the element from the element definition instead of the
      // mapping's OPL element name.
      this._oplReportHandler.error("mapping_error_fetching" , 
          new Object[] {
          mapper.getElementDef().getName(), tableID, error.getMessage()
          });
    }
    // not for users to know exactly, put message in level fine
    LOG.log(Level.FINE, "Stack for previous mapping exception was:", error);

    
    
    // The ODM issue gets a row location only when a row is known. Every caller in this class
    // passes -1 as the index in the table.
    if (_odmIssuesReport != null) {
      IloDataLocation dataLocation = null;
      if (row != null) {
        dataLocation = new IloDataLocation(tableID, indexInTable, row.getRowKey());
      } else {
        dataLocation = IloDataLocation.NO_LOCATION;
      }
      _odmIssuesReport.addIssue("check", IloIssue.IssueType.ERROR,
          "ilog.odm.datasvc.MappingErrorODMRowToOpl", 
          new Object[] { error.getLocalizedMessage() },
          dataLocation);
    } else {
      LOG.warning("No issue reporter in data mapping, can't report error in ODM for error : " + error.getLocalizedMessage());
    }
    
    // getDebugOplData closes the current element on the serializer before reading the buffer, so
    // the logged text ends at the last write before the error.
    if (_isDebug) {
      // print what has been written to OPL so far
      LOG.log(Level.WARNING, "Data from ODM was: {0}", new Object[] { getDebugOplData()});
    }
    
  }
  
  /** 
   * If we are in debug mode, returns what has been handled by the data handler. This method 
   * can be called anytime to know the state of the Mapper output so far, even if mapping did not 
   * finish yet.
   * It is ONLY for debug purpose, to know exactly what has been return to Opl when errors occured.
   * @return The data that have been sent to Opl so far, or null if the mapper is not in debug mode.
   */
  public String getDebugOplData() {
    // Checks the flag first, so outside debug mode the result is null even if debug buffers remain
    // from an earlier pass.
    if (!_isDebug) {
      return null;
    }
    if (_debugHandler != null && _debugOplDataS != null) {
      // The serializer's current element is closed so the buffered text is complete enough to
      // print.
      _debugHandler.endElement();
      return _debugOplDataS.toString();
    } else {
      return "(Mapper OPL datasource never called)";
    }
  }
  
  
  /**
   * Custom data source for the mapper. Performs the mapping when it is asked to give back 
   * data to OPL.
   */
  class OplDatasource extends IloCustomOplDataSource
  {
    /**
     * Shares the factory given to the outer handler; the mapping itself runs only when OPL calls
     * customRead.
     */
    OplDatasource(IloOplFactory factory) {
      super(factory);
    }
    
    /**
     * Called by the Opl engine to fetch data from this datasource Do the mapping from ODM to OPL
     * structures
     */
    public void customRead() {
      // Mapping is done lazily here, so tables are read from ODM only when OPL actually asks for
      // the data, and again on each later read.
      performMapping();
    }
  }

  private IloOplDataHandler getDataHandler() {
    // Mappers fetch this on every write, so they always use the handler chosen by the current
    // performMapping pass.
    return _dataHandler;
  }
  
  public IloOplDataSource getOplDatasource()
  {
    return _oplDatasource;
  }
  
  @Override
  protected boolean isGoodMappingType(MappingDefinition mappingDef)
  {
    // Accepts a definition only when it describes the relational-model-to-OPL direction.
    return mappingDef.isRMToOpl();
  }

  /**
   * TODO It is possible to reorganize that method to factorize with super-class
   */
  @Override
  protected Mapper addMapping(MappingDefinition mappingDef) throws IloException {
    // Builds the mapper tree of a top-level element, which has no parent mapper, visitor or field
    // name, and registers its root so performMapping will run it.
    IloOplElementDefinition elementDef = _oplModelDef.getElementDefinition(mappingDef.getOplElementName());    
    MapperBuilderVisitor visitor = new MapperBuilderVisitor(mappingDef, null, elementDef, null, null);
    Mapper mapper = visitor.completeMapping();
    addMapper(mapper);
    return mapper;
  }

  @Override
  protected MapperBuilderVisitorBase createMapperBuilder(MappingDefinition mappingDef, Mapper parentMapper, 
      IloOplElementDefinition parentElementDef, String parentFieldname, MapperBuilderVisitorBase parentVisitor) {
    // Used for nested elements. The parent visitor is passed before the field name to match the
    // MapperBuilderVisitor constructor's parameter order.
    return new MapperBuilderVisitor(mappingDef, parentMapper, parentElementDef, parentVisitor, parentFieldname);
  }

  // =======================================================================
  // Some helpers
  // =======================================================================
  abstract class IloValueMapper extends CpsRMToOplMapper implements ValueMapper
  {
    public IloValueMapper(CpsRMToOplMappingHandler h) {
      super(h);
    }

    /**
     * A top-level scalar or tuple takes its value from the first ordered row only. An empty table
     * writes nothing for the element and only logs a warning, so no error is counted.
     */
    public void write() throws Exception {
      IloOrderedTable table = (IloOrderedTable) getTable();
      List rows = table.getOrderedRows();
      if (rows.size() > 0) {
        // Optim possible : use of Filter so that it read only one row.
        IloRow row = (IloRow) rows.get(0); 
        IloOplDataHandler dataHandler = CpsRMToOplMappingHandler.this.getDataHandler();
        dataHandler.startElement(_mappingDef.getOplElementName());
        writeValue(row, false);
        dataHandler.endElement();
      } else {
        LOG.warning("trying to map simple values from table " + _mappingDef.getTableID() 
            + ", but the table has no rows. Nothing mapped to OPL.");
      }
    }

    /**
     * With index true the value becomes the current index key of an enclosing indexed array
     * (setItem*Index); with false it is written as an item.
     */
    abstract void writeValue(IloRow row, boolean index) throws Exception;
 
  }
  
  abstract class IloSimpleValueMapper extends IloValueMapper implements SimpleValueMapper
  {
    public IloSimpleValueMapper(CpsRMToOplMappingHandler h) {
      super(h);
    }

    private String _columnID;

    public void setColumnID(String id) {
      _columnID = id;
    }

    public String getColumnID() {
      return _columnID;
    }
    /**
     * The index of the column to which this mapper is linked, resolved from the model.
     */
    private int _columnIndex = -1;
    
    /**
     * Resolved lazily from the mapped table's schema and cached once found. A lookup that returns
     * -1 is not cached, so each call searches again and throws MappingCannotFindColumn.
     */
    public int getColumnIndex() throws IloDataMappingException {
      if (_columnIndex == -1) {
        _columnIndex = getTable().getTableSchema().getColumnIndex(getColumnID());
      }
      if (_columnIndex == -1) {
        throw new IloDataMappingException("ilog.odm.datasvc.MappingCannotFindColumn", 
            new Object[] {getColumnID(), getMappingDef().getTableID()});
      }
      return _columnIndex;
    }
    
    /**
     * Text default used when the column id is null or the cell is null; each subclass parses it
     * into its own type.
     */
    public abstract void setDefaultOplValue(String defval);
  }

  /**
   * Holds the column of the special "_active_" field. IloTupleMapper keeps it apart from the other
   * fields and asks isActive before writing a row.
   */
  class IloActiveTestMapper extends IloSimpleValueMapper
  {
    public IloActiveTestMapper() {
      super(CpsRMToOplMappingHandler.this);
    }
    
    /**
     * Intentionally writes no OPL data, so an active flag never appears as a tuple field.
     */
    public void writeValue(IloRow row, boolean index) throws IloException {
      // if one of the mappers is a test on _active_, we write nothing here. But the enclosing tuple
      // will apply the mapping in  "isActive(row)" and if the result is false nothing will
      // be written and the other fields will be ignored
      return;
    }
    
    boolean isActive(IloRow row) throws IloDataMappingException {
      // A false value makes the enclosing tuple mapper skip the whole row.
      return row.getBooleanValue(getColumnIndex());
    }

    @Override
    public void setDefaultOplValue(String defval)
    {
      // do nothing here
    }
  }
  class IloIntMapper extends IloSimpleValueMapper
  {
    public IloIntMapper() {
      super(CpsRMToOplMappingHandler.this);
    }
    
    
    /**
     * true if the column to map is of the Boolean type.
     */
    private boolean _isMappingToBool = false;
    /**
     * Cache flags for the column type checks. For the date, time and timestamp checks, the
     * "checked" flag is set only when the type matches, so for other columns the schema is looked
     * up again on every call.
     */
    private boolean _isMappingToBoolChecked = false;
    private boolean _isMappingFromDate = false;
    private boolean _isMappingFromDateChecked = false;
    private boolean _isMappingFromTime = false;
    private boolean _isMappingFromTimeChecked = false;
    private boolean _isMappingFromTimestamp = false;
    private boolean _isMappingFromTimestampChecked = false;    
    
    private boolean isMappingToBool() throws IloDataMappingException {
      if (!_isMappingToBoolChecked) {
        IloSchema tableSchema = getTable().getTableSchema();
        IloColumn colonne = tableSchema.getColumnAtIndex(this.getColumnIndex());
        if (colonne != null && colonne.getDataType() != null) {
          // True when the column's Java class is Boolean or a supertype of it.
          _isMappingToBool = (colonne.getDataType().getJavaClass().isAssignableFrom(Boolean.class)); 
          _isMappingToBoolChecked = true; 
        }
      }
      return _isMappingToBool;
    }
    
    private boolean isMappingFromDouble() throws IloDataMappingException {
      // Not cached: each call reads the schema again and compares the data type with DOUBLE by
      // identity.
      IloSchema tableSchema = getTable().getTableSchema();
      IloColumn colonne = tableSchema.getColumnAtIndex(this.getColumnIndex());
      if (colonne.getDataType() == IloDataType.DOUBLE) {
        return true;
      } else {
        return false;
      }
    }
    
    private boolean isMappingFromDate() throws IloDataMappingException {
      if (!_isMappingFromDateChecked) {
        IloSchema tableSchema = getTable().getTableSchema();
        IloColumn colonne = tableSchema.getColumnAtIndex(this.getColumnIndex());
        if (colonne != null && ((Object) IloDataType.DATE).equals(colonne.getDataType())) {
          _isMappingFromDate = true;
          _isMappingFromDateChecked = true;
        }
      }
      return _isMappingFromDate;
   }
    
    private boolean isMappingFromTime() throws IloDataMappingException {
      if (!_isMappingFromTimeChecked) {
        IloSchema tableSchema = getTable().getTableSchema();
        IloColumn column = tableSchema.getColumnAtIndex(this.getColumnIndex());
        if (column != null && ((Object) IloDataType.TIME).equals(column.getDataType())) {
          _isMappingFromTime = true;
          _isMappingFromTimeChecked = true;
        }
      }
      return _isMappingFromTime;
   }
    
    private boolean isMappingFromTimestamp() throws IloDataMappingException {
      if (!_isMappingFromTimestampChecked) {
        IloSchema tableSchema = getTable().getTableSchema();
        IloColumn column = tableSchema.getColumnAtIndex(this.getColumnIndex());
        if (column != null && ((Object) IloDataType.TIMESTAMP).equals(column.getDataType())) {
          _isMappingFromTimestamp = true;
          _isMappingFromTimestampChecked = true;
        }
      }
      return _isMappingFromTimestamp;
   }

    /**
     * Replaced by setDefaultOplValue, which uses Integer.parseInt; a text such as "2.5" throws
     * NumberFormatException there.
     */
    private int _defaultOplValue = 0;
    
    @Override
    public void setDefaultOplValue(String defval) {
      if (defval != null) {
        _defaultOplValue = Integer.parseInt(defval);
      }
    }
    
    /**
     * Cases are tried in a fixed order: null column id, null cell, Boolean, double, date, time,
     * timestamp, and otherwise a plain int read. A Boolean writes 1 or 0. A double is narrowed by
     * a Java cast, which truncates toward zero (2.9 gives 2, -2.9 gives -2) and clamps values
     * beyond int range.
     */
    public void writeValue(IloRow row, boolean index) throws IloDataMappingException {
      int value = _defaultOplValue;
      if (getColumnID()==null) { 
        value = _defaultOplValue;
      } else {
        if (row.getValue(getColumnIndex()) == null) {
          value = _defaultOplValue;
        } else if (isMappingToBool()) {
          if (row.getValue(getColumnIndex()) == null) {
            value = 0;
          } else {
            value = row.getBooleanValue(getColumnIndex()) ? 1 : 0;
          }
        } else if (isMappingFromDouble()) {
          // Cast double to int
          value = (int)row.getDoubleValue(getColumnIndex());
        } else if (isMappingFromDate()) {
          // Dates become the number of whole increments since a reference time. The date mapping
          // is resolved once through the table provider, and a failed resolution reports
          // DateMappingInfoMissing.
          if (row.getValue(getColumnIndex()) == null) {
            value = 0;
          } else {
            Date odmDateValue = row.getDateValue(getColumnIndex());
            InternalDateMapping internalDateValue = getInternalDateMapping(IloDataType.DATE);
            if (internalDateValue==null) {
              throw new IloDataMappingException("ilog.odm.datasvc.DateMappingInfoMissing", 
                  new Object[] {getColumnID(),getTable().getId()});         
            } else {
              if (!internalDateValue.isResolved()) {
                try {
                  // If resolving fails, the row is reported as having no usable date mapping info.
                  internalDateValue.resolve(getTableProvider());
                } catch (IloException e) {
                  throw new IloDataMappingException("ilog.odm.datasvc.DateMappingInfoMissing", 
                      new Object[] {getColumnID(),getTable().getId()});
                }
              }
              if (internalDateValue.isResolved()) {
                long dateTime = odmDateValue.getTime();
                long refTime = internalDateValue.getReferenceTime().getTime();
                long incrementU = 0;
                // Only DAY and WEEK units give a nonzero step; any other unit leaves 0 and raises
                // MappingZeroIncrement. The (long) cast makes the multiplication use long
                // arithmetic.
                if (internalDateValue.getIncrementUnit().equals(IloOdmTimeUnit.DAY)||internalDateValue.getIncrementUnit().equals(IloOdmTimeUnit.WEEK)) {
                  incrementU = (long) internalDateValue.getIncrement()*internalDateValue.getIncrementUnit().getMilliseconds();
                }
                long millisecondsDiff = dateTime - refTime;
                long ret;
                if (incrementU == 0) {
                  throw new IloDataMappingException("ilog.odm.datasvc.MappingZeroIncrement", 
                      new Object[] {getColumnID(),getTable().getId()});
                } else
                {
                  // Integer division truncates toward zero. For example, with a reference 14 days
                  // before the date and an increment of 1 DAY, the result is 14; with 1 WEEK it is
                  // 2. A date 1.5 days before the reference gives -1.
                  ret = millisecondsDiff / incrementU;
                  value = (int)ret;                    
                  // If the long quotient does not survive narrowing to int (for example
                  // 3,000,000,000), MappingValueTooLarge is thrown instead of writing a wrapped
                  // value.
                  if (value!=ret) {
                    throw new IloDataMappingException("ilog.odm.datasvc.MappingValueTooLarge", 
                        new Object[] {getColumnID(),getTable().getId()}); 
                  }
                }
              }
            }
          }
          } else if (isMappingFromTime()) {
            // Times use the same increment scheme as dates, but only SECOND, MINUTE and HOUR units
            // are accepted; other units give a zero step and an error.
            if (row.getValue(getColumnIndex()) == null) {
              value = 0;
            } else {
              Time odmTimeValue = row.getTimeValue(getColumnIndex());
              InternalDateMapping internalDateValue = getInternalDateMapping(IloDataType.TIME);
              if (internalDateValue==null) {
                throw new IloDataMappingException("ilog.odm.datasvc.TimeMappingInfoMissing", 
                    new Object[] {getColumnID(),getTable().getId()});         
              } else {
                if (!internalDateValue.isResolved()) {
                  try {
                    internalDateValue.resolve(getTableProvider());
                  } catch (IloException ex) {
                    throw new IloDataMappingException("ilog.odm.datasvc.TimeMappingInfoMissing", 
                        new Object[] {getColumnID(),getTable().getId()});
                  }
                }
                if (internalDateValue.isResolved()) {
                  long timeTime = odmTimeValue.getTime();
                  long refTime = internalDateValue.getReferenceTime().getTime();
                  long incrementU = 0;
                  if (internalDateValue.getIncrementUnit().equals(IloOdmTimeUnit.SECOND)||internalDateValue.getIncrementUnit().equals(IloOdmTimeUnit.MINUTE)||internalDateValue.getIncrementUnit().equals(IloOdmTimeUnit.HOUR)) {
                    incrementU = (long) internalDateValue.getIncrement()*internalDateValue.getIncrementUnit().getMilliseconds();
                  }
                  long millisecondsDiff = timeTime - refTime;
                  long ret;
                  if (incrementU == 0) {
                    throw new IloDataMappingException("ilog.odm.datasvc.MappingZeroIncrement",
                        new Object[] {getColumnID(),getTable().getId()});
                  } else
                  {
                    ret= millisecondsDiff / incrementU;
                    value = (int)ret;                    
                    if (value!=ret) {
                      throw new IloDataMappingException("ilog.odm.datasvc.MappingValueTooLarge", 
                          new Object[] {getColumnID(),getTable().getId()}); 
                    }
                  }
                }
              }
            }
          } else if (isMappingFromTimestamp()) {
            if (row.getValue(getColumnIndex()) == null) {
              value = 0;
            } else {
              // Timestamps are read as java.util.Date, and the instanceof test below separates
              // values that carry nanoseconds from plain dates.
              java.util.Date odmTimestampValue = row.getTimestampValue(getColumnIndex());
              InternalDateMapping internalDateValue = getInternalDateMapping(IloDataType.TIMESTAMP);
              if (internalDateValue == null) {
                throw new IloDataMappingException("ilog.odm.datasvc.TimestampMappingInfoMissing", 
                    new Object[] {getColumnID(),getTable().getId()});         
              } else {
                if (!internalDateValue.isResolved()) {
                  try {
                    internalDateValue.resolve(getTableProvider());
                  } catch (IloException ex) {
                    throw new IloDataMappingException("ilog.odm.datasvc.TimestampMappingInfoMissing", 
                        new Object[] {getColumnID(),getTable().getId()});
                  }
                }
                if (internalDateValue.isResolved()) {
                  long ret;
                  // A Timestamp is measured in nanoseconds with BigInteger, so sub-millisecond
                  // differences count. NANOSECOND uses the increment as is, and MICROSECOND
                  // multiplies it by NANOS_IN_MICRO, so 5 MICROSECOND steps become a divisor of 5
                  // × NANOS_IN_MICRO nanoseconds. Any unit with a millisecond length is converted
                  // through NANOS_IN_MILLI.
                  if (odmTimestampValue instanceof Timestamp) {
                    BigInteger odmTimestampValueNanos = getNanos(odmTimestampValue);
                    BigInteger refTimeNanos = getNanos(internalDateValue.getReferenceTime());
                    BigInteger nanosDiff = odmTimestampValueNanos.subtract(refTimeNanos);
                    long incrementU = 0;
                    if (internalDateValue.getIncrementUnit().equals(IloOdmTimeUnit.NANOSECOND)) {
                      incrementU = internalDateValue.getIncrement();
                    } else if (internalDateValue.getIncrementUnit().equals(IloOdmTimeUnit.MICROSECOND)) {
                      incrementU = internalDateValue.getIncrement() * NANOS_IN_MICRO.longValue();
                    } else if (internalDateValue.getIncrementUnit().getMilliseconds() != -1){// dealing with something longer than milliseconds
                      incrementU = (long) internalDateValue.getIncrement() * internalDateValue.getIncrementUnit().getMilliseconds()*NANOS_IN_MILLI.longValue();
                    }
                    if (incrementU == 0) {
                      throw new IloDataMappingException("ilog.odm.datasvc.MappingZeroIncrement", 
                          new Object[]{getColumnID(),getTable().getId()});
                    } else
                    {
                      BigInteger BigRet = nanosDiff.divide(BigInteger.valueOf(incrementU));
                      ret = BigRet.longValue();
                    }         
                  } else {
                   //expressing as a Date or Time with nanosecond precision isn't possible 
                    if (internalDateValue.getIncrementUnit().equals(IloOdmTimeUnit.NANOSECOND)||internalDateValue.getIncrementUnit().equals(IloOdmTimeUnit.MICROSECOND)) {            
                      // For a plain Date, nanosecond and microsecond units still go through
                      // getNanos, so the division is done in nanoseconds as well.
                      BigInteger odmTimestampValueNanos = getNanos(odmTimestampValue);
                      BigInteger refTimeNanos = getNanos(internalDateValue.getReferenceTime());
                      BigInteger nanosDiff = odmTimestampValueNanos.subtract(refTimeNanos);
                      long incrementU = internalDateValue.getIncrement();
                      if (incrementU == 0) {
                        throw new IloDataMappingException("ilog.odm.datasvc.MappingZeroIncrement", 
                            new Object[] {getColumnID(),getTable().getId()});
                      } else
                      {
                        if (internalDateValue.getIncrementUnit().equals(IloOdmTimeUnit.MICROSECOND)) {
                          incrementU = incrementU*NANOS_IN_MICRO.longValue(); //convert to nanos
                        }
                        BigInteger BigRet = nanosDiff.divide(BigInteger.valueOf(incrementU));
                        ret = BigRet.longValue();
                      }         
                    } else { // Convert Milliseconds to integer
                      // All other units divide the millisecond difference by the unit length in
                      // milliseconds times the increment. For example, a 3-hour difference with 1
                      // HOUR gives 3.
                      long dateTime = odmTimestampValue.getTime();
                      long refTime = internalDateValue.getReferenceTime().getTime();
                      long incrementU = 0;
                      if (internalDateValue.getIncrementUnit().getMilliseconds() != -1) {// dealing with something longer than milliseconds
                        incrementU = (long) internalDateValue.getIncrement() * internalDateValue.getIncrementUnit().getMilliseconds();
                      }
                      long millisecondsDiff = dateTime - refTime;                      
                      if (incrementU == 0) {
                        throw new IloDataMappingException("ilog.odm.datasvc.MappingZeroIncrement", 
                            new Object[] {getColumnID(),getTable().getId()}); 
                      } else
                      {
                        ret = millisecondsDiff / incrementU;
                      }
                    }
                  }
               
                  // Shared range check for all three timestamp paths: a quotient outside int range
                  // is rejected rather than wrapped.
                  value = (int)ret;
                  if (value!=ret) {
                    throw new IloDataMappingException("ilog.odm.datasvc.MappingValueTooLarge", 
                        new Object[] {getColumnID(),getTable().getId()}); 
                  }
                }
              }
            }          
        }
        else {
          // Default case for int columns; it is also reached for any column type not matched by
          // the checks above.
          value = row.getIntValue(getColumnIndex());
        }
      }

      // The same converted value serves as either an index key or an item, depending on how the
      // enclosing mapper uses this one.
      if (index) {
        CpsRMToOplMappingHandler.this.getDataHandler().setItemIntIndex(value);
      } else {
        CpsRMToOplMappingHandler.this.getDataHandler().addIntItem(value);
      }
    }
  }

  /**
   * Writes a double. Double cells are read as is, Integer cells are widened (7 becomes 7.0), and
   * any other cell type silently falls back to the default with no error reported.
   */
  class IloNumMapper extends IloSimpleValueMapper
  {
    public IloNumMapper() {
      super(CpsRMToOplMappingHandler.this);
    }
    
    private double _defaultOplValue = 0.0;
    
    /**
     * The column index is resolved only when a column id is set, so an unmapped field writes the
     * default without touching the schema.
     */
    public void  writeValue(IloRow row, boolean index)  throws IloDataMappingException {
      double value=_defaultOplValue;
      if (getColumnID()==null) {
        value = _defaultOplValue;
      } else {
        Object arowValue = row.getValue(getColumnIndex());
        if (arowValue==null) {
          value = _defaultOplValue;
        } else {
          if (arowValue instanceof Double) {
            value = row.getDoubleValue(getColumnIndex());
          } else if (arowValue instanceof Integer){
            value = row.getIntValue(getColumnIndex());
          } else {
            value = _defaultOplValue;
          }
        }      
      }
      if (index) {
        CpsRMToOplMappingHandler.this.getDataHandler().setItemNumIndex(value);
      } else {
        CpsRMToOplMappingHandler.this.getDataHandler().addNumItem(value);
      }
    }

    @Override
    public void setDefaultOplValue(String defval) {
      if (defval != null) {
        _defaultOplValue = Double.parseDouble(defval);
      }      
    }
  }
  
  class IloStringMapper extends IloSimpleValueMapper
  {
    public IloStringMapper() {
      super(CpsRMToOplMappingHandler.this);
    }
    
    /**
     * Applies only when no column id is set or the cell is null; setDefaultOplValue ignores a null
     * text, so the default can never become null.
     */
    private String _defaultOplValue = "";


    public void  writeValue(IloRow row, boolean index)  throws IloDataMappingException {
      String value="";
      if (getColumnID()==null) {
        value = _defaultOplValue;
      } else {
        // The cell is tested for null before getStringValue, so a null cell gives the default
        // rather than reaching that call.
        if (row.getValue(getColumnIndex()) == null) {
          value = _defaultOplValue;
        } else {
          value = row.getStringValue(getColumnIndex());
        }
      }
      if (index) {
        CpsRMToOplMappingHandler.this.getDataHandler().setItemStringIndex(value);
      } else {
        CpsRMToOplMappingHandler.this.getDataHandler().addStringItem(value);
      }
    }

    @Override
    public void setDefaultOplValue(String defval) {
      if (defval != null) {
        _defaultOplValue = defval;
      }
    }
  }
  
  // IndirectMapping of an ODM attribute: uses a foreign key relationship to access the mapping row
  // in another table
  abstract class IloIndirectValueMapper extends IloSimpleValueMapper {
    /**
     * Foreign-key ids forming the path to the table holding the column. The last id is applied
     * first, to the mapped table's own schema.
     */
    protected String[] _fkIds;
    
    IloIndirectValueMapper(String[] fks) {
      super(CpsRMToOplMappingHandler.this);
      this._fkIds = fks;
    }
    
    // this method returns the value reached by following the foreign key path.
    // Note that this method can throw an exception in case this path does
    //  not exist every row in the mapped table: this is done on purpose so that
    // the user knows that the mapping path does not work
    protected Serializable getValueForQualifiedPath (IloRow mappingRow) throws IloDataMappingException {
      // For example, with ids {"B","A"}: "A" is looked up in the mapped table's schema and leads
      // to table T1; "B" is looked up in T1's schema and leads to T2. The column is then read in
      // the T2 row whose key matches.
      IloRow currentRow = mappingRow;
      IloSchema currentSchema = getTable().getTableSchema();
        // traverse the List in reverse order, as the first foreign key is in the expected parent table of getTable
        for (int i = (_fkIds.length - 1); i >= 0 ; i--) {
          String id = _fkIds[i];
          IloForeignKey fk = currentSchema.getForeignKey(id);
          // The row key is built from the current row's values in the foreign-key columns and is
          // then used to find the matching row in the target table.
          IloRowKey rk = currentRow.makeRowKey(fk);
          String tableId = fk.getTargetTableSchema().getId();
          // follow the foreign key to get at the parent row
          IloTable targetTable = _tableContainer.getTable(tableId);
          currentSchema = targetTable.getTableSchema(); // get next foreign keys from the fkTable                   
          currentRow = targetTable.getRowAtKey(rk);          
        }
        // now get the Column Index in the target table:
        int targetColumnIndex = currentSchema.getColumnIndex(getColumnID());
        // When the last hop finds no row, null is returned and the calling mapper writes its
        // default.
        if (currentRow == null)
          return null;
        Serializable value = currentRow.getValue(targetColumnIndex);
        return value;
    }
    
 
  }
  
  class IloIndirectIntMapper extends IloIndirectValueMapper {

    private int _defaultOplValue = 0;
    IloIndirectIntMapper(String[] fks) {
      super(fks);
    }
    
    public void setDefaultOplValue(String defval) {
      if (defval != null) {
        _defaultOplValue = Integer.parseInt(defval);
      }
    }
    
    public void writeValue(IloRow row, boolean index) throws IloDataMappingException {
      // The column reached by the path must hold Integer values; any other type throws
      // ClassCastException, which the enclosing tuple or performMapping reports as a mapping
      // error.
      Integer value = (Integer)getValueForQualifiedPath(row);
      if (value == null)
        value = _defaultOplValue;
      
      if (index) {
        CpsRMToOplMappingHandler.this.getDataHandler().setItemIntIndex(value);
      } else {
        CpsRMToOplMappingHandler.this.getDataHandler().addIntItem(value);
      }
    }
   
  }
  
  class IloIndirectNumMapper extends IloIndirectValueMapper {
    private double _defaultOplValue = 0.0;
    
    IloIndirectNumMapper(String[] fks) {
      super(fks);
    }

    
    public void writeValue(IloRow row, boolean index) throws IloDataMappingException {
      // Expects Double values at the end of the path; an Integer there fails the cast instead of
      // being widened as in IloNumMapper.
      Double value = (Double) getValueForQualifiedPath(row);
      if (value == null) 
        value = _defaultOplValue;
      if (index) {
        CpsRMToOplMappingHandler.this.getDataHandler().setItemNumIndex(value);
      } 
      else {
        CpsRMToOplMappingHandler.this.getDataHandler().addNumItem(value);
      }
    }


    @Override
    public void setDefaultOplValue(String defval) {
      if (defval != null) {
        _defaultOplValue = Double.parseDouble(defval);
      }          
    }
  }
  
  
  class IloIndirectStringMapper extends IloIndirectValueMapper {
    private String _defaultOplValue = "";
    IloIndirectStringMapper(String[] fks) {
      super(fks);
    }
 
   public void writeValue(IloRow row, boolean index) throws IloDataMappingException {
      String value = (String) getValueForQualifiedPath(row);
      if (value == null) 
        value = _defaultOplValue;    
      if (index) {
        CpsRMToOplMappingHandler.this.getDataHandler().setItemStringIndex(value);
      } else {
        CpsRMToOplMappingHandler.this.getDataHandler().addStringItem(value);
      }
    }
   
   @Override
   public void setDefaultOplValue(String defval) {
     if (defval != null) {
       _defaultOplValue = defval;
     }
   }

  }
  
  class IloTupleMapper extends IloValueMapper implements TupleMapper
  {
    /**
     * Fields are written in the order their mappers were added, and each is named with setItemName
     * before its value.
     */
    final List<ValueMapper> _valueFieldMappers = new ArrayList<ValueMapper>();
    private final List<CollectionMapper> _setFieldMappers = new ArrayList<CollectionMapper>();
    private IloActiveTestMapper _activeFieldMapper;
    
    public IloTupleMapper() {
      super(CpsRMToOplMappingHandler.this);
    }

    public void addValueFieldMapper(ValueMapper mapper) {
      // The _active_ mapper is kept apart and not written as a field. A second one replaces the
      // first.
      if (mapper instanceof IloActiveTestMapper) {
        _activeFieldMapper = (IloActiveTestMapper) mapper;
      } else {
        _valueFieldMappers.add(mapper);
      }
    }

    public void addSetFieldMapper(CollectionMapper mapper) {
      _setFieldMappers.add(mapper);
    }

    public void writeValue(IloRow row, boolean index) throws IloDataMappingException {
      try {
        // Inactive rows are skipped completely: no tuple start or end is written for them.
        if (_activeFieldMapper == null || _activeFieldMapper.isActive(row)) {         
          IloOplDataHandler dataHandler = CpsRMToOplMappingHandler.this.getDataHandler();
          IloTable table = getTable();
          // An index tuple serves as the key of an indexed array; otherwise a named tuple is
          // written as an item.
          if (index)
            dataHandler.startItemTupleIndex();
          else
            dataHandler.startNamedTuple();
          
          for (ValueMapper simplevaluemapper : _valueFieldMappers) {
            IloValueMapper vmapper = (IloValueMapper) simplevaluemapper;
            dataHandler.setItemName(vmapper.getElementDef().getName());
            // Field values are always written as items, even when the tuple itself is an index.
            vmapper.writeValue(row, false);
          }
          IloRowKey RK = row.getRowKey();
          // Set-valued fields receive the parent table and this row's key, so each writes only the
          // child rows linked to this row.
          for (CollectionMapper setmapper : _setFieldMappers) {
            IloCollectionMapper smapper = (IloCollectionMapper)setmapper;
            dataHandler.setItemName(smapper.getElementDef().getName());
            // EXPENSIVE
            smapper.writeValues(table, RK);
          }
          if (index)
            dataHandler.endItemTupleIndex();
          else
            dataHandler.endNamedTuple();
        }
        
      } catch (Exception e) {
          // Errors are reported against this row and counted, so the remaining rows are still
          // mapped until the item limit throws StopMappingException. That exception propagates as
          // an IloDataMappingException.
          reportMappingError(this, getTable(), row, -1, e);
      }
    }
  }
  
  /**
   * Writes an indexed array. Each row supplies one key per dimension through the indexer set
   * mappers and then its value through writeValuesForRow.
   */
  abstract class IloMapMapper extends IloCollectionMapper implements MapMapper
  {
    /**
     * One set mapper per array dimension, in dimension order; the element mapper of each produces
     * that dimension's key for a row.
     */
    protected Vector<SetMapper> _indexers = new Vector<SetMapper>();
    
    public IloMapMapper(CpsRMToOplMappingHandler h) {
      super(h);
    }

    public void addIndexerMapper(int ind, SetMapper setMapper) {
      // Grows the vector when needed and fills new slots with null. For example, adding dimension
      // 2 to an empty vector gives size 3, with slots 0 and 1 empty until they are set.
      _indexers.setSize(Math.max(ind + 1, _indexers.size()));
      _indexers.setElementAt(setMapper, ind);
    }

    
    abstract void writeValuesForRow(IloRow row) throws Exception;


    /**
     * For each row, dimensions after the first open nested indexed arrays, and each key is written
     * with index=true. After the value, the size - 1 inner arrays are closed. With two indexers a
     * row gives: key k1, start, key k2, value, end. The outer array is closed in finally even when
     * a row fails.
     */
    public void writeValues(IloTable parentTable, IloRowKey parentKey) throws Exception {
      IloOplDataHandler dataHandler = CpsRMToOplMappingHandler.this.getDataHandler();
      final IloOrderedTable ownTable = (IloOrderedTable) getTable();
      try {
        dataHandler.startIndexedArray();

        for (IloRow row : getRows(ownTable, parentTable, parentKey)) {
          for (int i = 0; i < _indexers.size(); i++) {
            if (i != 0) {
              dataHandler.startIndexedArray();
            }
            IloSetMapper setMapper = (IloSetMapper)_indexers.get(i);
            setMapper.getElementMapper().writeValue(row, true);
          }
          writeValuesForRow(row);
          for (int i = 0; i < _indexers.size() - 1; i++) {
            dataHandler.endIndexedArray();
          }
        }
      } finally {
        dataHandler.endIndexedArray();
      }
    }

  }
  
  class IloMapOfSetMapper extends IloMapMapper implements MapOfSetMapper
  {
    IloSetMapper _elementMapper;
    
    public IloMapOfSetMapper() {
      super(CpsRMToOplMappingHandler.this);
    }

    public void setElementMapper(SetMapper mapper) {
      _elementMapper = (IloSetMapper) mapper;
    }

    IloSetMapper getElementMapper() {
      return _elementMapper;
    }
    
    @Override
    void writeValuesForRow(IloRow row) throws Exception {
      IloOplDataHandler dataHandler = CpsRMToOplMappingHandler.this.getDataHandler();
      try {
        // Each row writes a one-element set holding the value from its own element mapper.
        dataHandler.startSet();
        getElementMapper().getElementMapper().writeValue(row,false);
      } finally {
        dataHandler.endSet();
      }
    }
    
  }
  
  class IloMapOfValueMapper extends IloMapMapper implements MapOfValueMapper
  {
    IloValueMapper _elementMapper;
    
    public IloMapOfValueMapper() {
      super(CpsRMToOplMappingHandler.this);
    }

    public void setElementMapper(ValueMapper mapper) {
      _elementMapper = (IloValueMapper) mapper;
    }

    IloValueMapper getElementMapper() {
      return _elementMapper;
    }
    
    @Override
    void writeValuesForRow(IloRow row) throws Exception {
      // Each row writes exactly one value in the position set by the keys just written.
      getElementMapper().writeValue(row,false);
    }
    
  }
  
  /**
   * Base for set and map mappers. When nested, it writes only the rows of its table that are
   * linked by a foreign key to the current parent row.
   */
  abstract class IloCollectionMapper extends CpsRMToOplMapper implements CollectionMapper
  {
    /**
     * Set when this collection is nested under an indexer; getForeignKey only checks it for null
     * before deducing a key.
     */
    CpsRMToOplMapper _parentIndexerMapper;
    /**
     * Cached after the first lookup, including a deduced key, so the link between the two tables
     * is worked out only once per mapper.
     */
    private IloForeignKey fkMS;
    /**
     * The row grouping is held softly: the garbage collector may drop it when memory is low, and
     * getRows then rebuilds it.
     */
    private SoftReference<Map<IloRowKey, List<IloRow>>> mapSoftRef;

    public IloCollectionMapper(CpsRMToOplMappingHandler h) {
      super(h);
    }

    abstract void writeValues(IloTable parentTable, IloRowKey parentKey) throws Exception;
    
    
    /**
     * A top-level collection has no parent, so writeValues gets null and every row of the table is
     * written. endElement runs in finally to keep the handler balanced when an error occurs.
     */
    public void write() throws Exception {
      IloOplDataHandler dataHandler = CpsRMToOplMappingHandler.this.getDataHandler();
      dataHandler.startElement(_mappingDef.getOplElementName());
      try {
        writeValues(null, null);
      } finally {
        dataHandler.endElement();
      }
    }

    public void setParentIndexerMapper(Mapper indexerMapper) {
      _parentIndexerMapper = (CpsRMToOplMapper) indexerMapper;
    }
    
    
    /**
     * Get the foreign key between the parent table and this table. Can be null if the parent table is
     * a single row table.
     */
    protected IloForeignKey getForeignKey(IloTable ownTable, IloTable parentTable) throws IloException {
      if (fkMS != null)
        return fkMS;
      IloSchema parentSchema = parentTable.getTableSchema();
      IloSchema ownSchema= ownTable.getTableSchema();
      // Try to get the most permissive key in other model, that is to say ... any key.
      fkMS = (IloForeignKey) IloWorkarounds.getForeignKeyToTable((IloSchemaImpl)ownSchema, (IloSchemaImpl)parentSchema);
      if (fkMS == null) {
        // we failed to find this foreign key. We have a fallback that is to deduce it
        // from the mapping elements corresponding to _parent_.
        // Just return null when the parent table is a single-row table.
        MappingDefinition ownMapping = getMappingDef();
        // A single-row parent gives null, meaning no filtering. This result is not cached, so it
        // is worked out again on each call.
        if (parentSchema.isSingleRow())
          return null;
        
        if (_parentIndexerMapper == null) {
          // Fail quickly if the parent element of this collection has no foreign key to link to,
          // and the mapping does not compensate either.
          throw new IloException("Error mapping element '" + getMappingDef().getOplElementName() + "': " +
              "the element is a subelement but there are no foreign key in its table " +
              "to link to the parent table, and its mapping does not contains any " +
              "reference to its parent's fields. Please correct the mapping.");
        }
        MappingDefinition parentMapping = _parentMapper.getMappingDef();

        // we will build a foreign key from my mapping fields to parent fields for _parent_
        int k = 0;
        // The key is deduced from fields mapped under "_parent_". Each is paired with the parent
        // field whose id equals its own field name, and the pair yields one own column and one
        // parent column. For example, own field "_parent_.id" on column PID paired with parent
        // field "id" on column ID gives the pair (PID, ID).
        Collection<MappingDefinition.FieldMapping> ownMappingsForParent = ownMapping.getFieldsMappingForPrefix("_parent_");
        int[] ownColumnIndexes = new int[ownMappingsForParent.size()];
        int[] parentColumnIndexes = new int[ownMappingsForParent.size()];
        for (MappingDefinition.FieldMapping ownMap : ownMapping.getFieldsMappingForPrefix("_parent_")) {
          // TODO optim that loop (ought to be extremely small though so not a problem)
          for (MappingDefinition.FieldMapping parentMap : parentMapping.getFieldsMapping()) {
            if (parentMap.fieldID != null && ownMap.fieldID != null && 
                parentMap.fieldID.equals(ownMapping.getFieldName(ownMap.fieldID))) {
              // we found the fields that map with _parent_ !
              ownColumnIndexes[k] = ownSchema.getColumnIndex(ownMap.columnOrTableID);
              if (ownColumnIndexes[k] == -1)
                throw new IloException("Error mapping element '" + getMappingDef().getOplElementName() + "': " +
                    "the element is a subelement but there are no foreign key in its table " +
                    "to link to the parent table, and we failed to find column '" + ownMap.columnOrTableID 
                    + "' in table '" + ownSchema.getId() + "' when trying to create such a key. Please correct the mapping.");
              parentColumnIndexes[k] = parentSchema.getColumnIndex(parentMap.columnOrTableID);
              if (parentColumnIndexes[k] == -1)
                throw new IloException("Error mapping element '" + getMappingDef().getOplElementName() + "': " +
                    "the element is a subelement but there are no foreign key in its table " +
                    "to link to the parent table, and we failed to find column '" + parentMap.columnOrTableID 
                    + "' in table '" + parentSchema.getId() + "' when trying to create such a key. Please correct the mapping.");
              k++;
            }
          }
        }
        // we now have all we need to create a "foreign key". 
        fkMS = new IloForeignKeyDescriptorImpl("deduced_key_" + ownSchema.getId() + "_to_" + parentSchema.getId(), 
            parentSchema.getId(), 0, ownColumnIndexes, parentColumnIndexes, null);
      }
      return fkMS;
    }
    
    /**
     * Retrieve the rows of the collection for the concerned parent tuple.
     */
    protected List<IloRow> getRows(IloTable ownTable, IloTable parentTable, IloRowKey parentKey) throws IloException {
      // A null parent key means top-level use: all rows are returned in table order.
      if (parentKey == null) { // entire table
        return ((IloOrderedTable)ownTable).getOrderedRows();
      } else {
        Map<IloRowKey, List<IloRow>> map = (mapSoftRef == null) ? 
          null : mapSoftRef.get();
        if (map == null) {
          map = new HashMap<IloRowKey, List<IloRow>>();
          // With no foreign key the parent is single-row, so every row belongs to it. This path
          // returns before any grouping is cached.
          IloForeignKey fk = getForeignKey(ownTable, parentTable);
          if (fk == null) {
            // The map will be empty (not set) and the parent table is a single row table : just 
            // return all rows !
            return ((IloOrderedTable)ownTable).getOrderedRows();
          }
          // Rows are grouped once by the key of their foreign-key columns. Later calls for other
          // parent rows reuse this map while the soft reference holds it.
          Collection ownTableRowsFiltered = ownTable.getRows();
          for (Object rowObject : ownTableRowsFiltered) {
        	IloRow r = (IloRow) rowObject;
            IloRowKey key = r.makeRowKey(fk);
            List rows = (List)map.get(key);
            if (rows == null) {
              map.put(key, rows = new ArrayList<IloRow>());
            }
            rows.add(r);
          }
          mapSoftRef = new SoftReference<Map<IloRowKey, List<IloRow>>>(map);
        }
        List<IloRow> rows = (List)map.get(parentKey);
        // A parent row with no children gives an empty list, so an empty set or array is written
        // rather than nothing.
        return (rows == null) ? Collections.<IloRow>emptyList() : rows;
      }
    }

    
  }
  
  /**
   * Writes one OPL set. Each row of its table, or each row linked to the current parent,
   * contributes one element through the element mapper.
   */
  class IloSetMapper extends IloCollectionMapper implements SetMapper
  {
    IloValueMapper _elementMapper;
    
    public IloSetMapper() {
      super(CpsRMToOplMappingHandler.this);
    }

    public void setElementMapper(ValueMapper mapper) {
      _elementMapper = (IloValueMapper) mapper;
    }

    IloValueMapper getElementMapper() {
      return _elementMapper;
    }
    
    
    @Override
    public void writeValues(IloTable parentTable, IloRowKey parentKey) throws Exception
    {
      IloOplDataHandler dataHandler = CpsRMToOplMappingHandler.this.getDataHandler();
      try {
        // endSet runs in finally so the set stays closed in the handler when an element fails.
        dataHandler.startSet();
        for (IloRow row : getRows((IloOrderedTable)getTable(), parentTable, parentKey)) {
          _elementMapper.writeValue(row, false);
        }
      } finally {
        dataHandler.endSet();
      }
    }

  }
  
  // =====================================================================
  // Qualifiying mappers
  // =====================================================================
  
  class MapperBuilderVisitor extends MapperBuilderVisitorBase {


  /**
   * Builds mappers for nested and top-level elements. Its visit methods choose between direct and
   * foreign-key-path mappers from the first field mapping under the current prefix.
   */
  MapperBuilderVisitor(MappingDefinition mappingDef, Mapper parentMapper, IloOplElementDefinition elementDef,
        MapperBuilderVisitorBase parentVisitor, String parentFieldName) {
      super(mappingDef, parentMapper, elementDef, parentVisitor, parentFieldName);
    }

    @Override
    public void visitInt(IloOplElementDefinition elementDef, Object aData) throws IloException {
      // Only the first field mapping for the prefix decides the mapper kind: a composite mapping
      // gives an indirect mapper over its fk path, and any other gives a direct one. With no field
      // mapping, the loop never runs and no mapper is made.
      boolean stored = false;
      for (Iterator<MappingDefinition.FieldMapping> it = _currentMapping.getFieldsMappingForPrefix(_currentPrefix).iterator(); 
                                                  it.hasNext() && !stored;) {
        MappingDefinition.FieldMapping fm = it.next();
        if (fm instanceof CustomMappingDefinition.CompositeFieldMapping) {
          CustomMappingDefinition.CompositeFieldMapping cfm = (CustomMappingDefinition.CompositeFieldMapping) fm;
          completeSimpleValueMapping(CpsRMToOplMappingHandler.this.createIndirectIntMapper(cfm.fkIds));
        } else {
          completeSimpleValueMapping(CpsRMToOplMappingHandler.this.createIntMapper());
        }
        stored = true;
      }
    }

    @Override
    public void visitNum(IloOplElementDefinition elementDef, Object aData) throws IloException {
      // Same selection as visitInt, but producing num mappers.
      boolean stored = false;
      for (Iterator<MappingDefinition.FieldMapping> it = _currentMapping.getFieldsMappingForPrefix(_currentPrefix).iterator(); 
                                                  it.hasNext() && !stored;) {
        MappingDefinition.FieldMapping fm = it.next();
        if (fm instanceof CustomMappingDefinition.CompositeFieldMapping) {
          CustomMappingDefinition.CompositeFieldMapping cfm = (CustomMappingDefinition.CompositeFieldMapping) fm;
          completeSimpleValueMapping(CpsRMToOplMappingHandler.this.createIndirectNumMapper(cfm.fkIds));
        } else {
          completeSimpleValueMapping(CpsRMToOplMappingHandler.this.createNumMapper());
        }
        stored = true;
      }
      
    }

    @Override
    public void visitString(IloOplElementDefinition elementDef, Object aData) throws IloException {
      // Same selection as visitInt, but producing string mappers.
      boolean stored = false;
      for (Iterator<MappingDefinition.FieldMapping> it = _currentMapping.getFieldsMappingForPrefix(_currentPrefix).iterator(); 
                                                  it.hasNext() && !stored;) {
        MappingDefinition.FieldMapping fm = it.next();
        if (fm instanceof CustomMappingDefinition.CompositeFieldMapping) {
          CustomMappingDefinition.CompositeFieldMapping cfm = (CustomMappingDefinition.CompositeFieldMapping) fm;
          completeSimpleValueMapping(CpsRMToOplMappingHandler.this.createIndirectStringMapper(cfm.fkIds));
        } else {
          completeSimpleValueMapping(CpsRMToOplMappingHandler.this.createStringMapper());
        }
        stored = true;
      }
    }

  
  /**
   * Every field mapping for the prefix is applied in turn, so when several match, the last one
   * sets the column and the default. A mapping with no name, or whose id equals the prefix, is
   * applied directly. "prefix.name" is the legacy form. Any other name is reported as a missing
   * field unless it is an index number or a parent reference.
   */
  @Override
  protected void completeSimpleValueMapping(SimpleValueMapper mapper)
  {
    // Mapping a single column of a table onto a simple value (number/int/string).
    for (MappingDefinition.FieldMapping fm : _currentMapping.getFieldsMappingForPrefix(_currentPrefix)) {
      String name = _currentMapping.getFieldName(fm.fieldID);
      if (name != null && !fm.fieldID.equals(_currentPrefix)) {
        if (fm.fieldID.equals(_currentPrefix + "." + name)) {
          // legacy FieldMapping: we can still read this kind of mapping
          mapper.setColumnID(fm.columnOrTableID);
          mapper.setDefaultOplValue(fm.defaultOplValue);
        } else {
          // TODO this test pertains to legacy mapping
          if(!(MappingDefinition.isIndexNumber(name)||MappingDefinition.isIndexParent(name))) {
            _oplReportHandler.error("mapping_error_nofield", new Object[] {
              _currentMapping.getOplElementName(), 
              fm.columnOrTableID,
              name // The not existing field
            });
          } 
        }
      } else {
        // new FieldMapping, everything is OK
        mapper.setColumnID(fm.columnOrTableID);
        mapper.setDefaultOplValue(fm.defaultOplValue);
      }
    }
    
    // The mapper becomes current even if no field mapping set a column id; in that case it writes
    // its default value.
    _currentMapper = mapper;
  }

  }

  // ======================================================
  // Mapper factories
  // ======================================================

  protected SimpleValueMapper createIndirectIntMapper(String[] fks) {
    return new IloIndirectIntMapper(fks);
  }
  
  protected SimpleValueMapper createIndirectNumMapper(String[] fks) {
    return new IloIndirectNumMapper(fks);
  }
  
  protected SimpleValueMapper createIndirectStringMapper(String[] fks) {
    return new IloIndirectStringMapper(fks);
  }

  protected SimpleValueMapper createIntMapper() {
    return new IloIntMapper();
  }

  /**
   * Set, range and set-of-tuple variants all use the same class; the element type comes only from
   * the element mapper attached later.
   */
  protected SetMapper createIntSetMapper() {
    return new IloSetMapper();
  }


  protected SetMapper createIntRangeMapper() {
    return new IloSetMapper();
  }

  /**
   * Map variants also share classes; the value type depends on the element mapper set on them.
   */
  protected MapOfValueMapper createIntMapMapper() {
    return new IloMapOfValueMapper();
  }

  protected MapOfSetMapper createIntSetMapMapper() {
    return new IloMapOfSetMapper();
  }

  protected SimpleValueMapper createNumMapper() {
    return new IloNumMapper();
  }

  protected SetMapper createNumSetMapper() {
    return new IloSetMapper();
  }

  protected MapOfValueMapper createNumMapMapper() {
    return new IloMapOfValueMapper();
  }

  protected MapOfSetMapper createNumSetMapMapper() {
    return new IloMapOfSetMapper();
  }

  protected SimpleValueMapper createStringMapper() {
    return new IloStringMapper();
  }

  protected SetMapper createStringSetMapper() {
    return new IloSetMapper();
  }

  protected MapOfValueMapper createStringMapMapper() {
    return new IloMapOfValueMapper();
  }

  protected MapOfSetMapper createStringSetMapMapper() {
    return new IloMapOfSetMapper();
  }

  protected TupleMapper createTupleMapper() {
    return new IloTupleMapper();
  }

  protected SetMapper createTupleSetMapper() {
    return new IloSetMapper();
  }

  protected MapOfValueMapper createTupleMapMapper() {
    return new IloMapOfValueMapper();
  }

  protected MapOfSetMapper createTupleSetMapMapper() {
    return new IloMapOfSetMapper();
  }

  // ======================================================
  // Mappers for some special "fields"
  // ======================================================

  @Override
  protected SimpleValueMapper createSpecialMapper(String fieldName, String columnID) throws IloException {
    // "_active_" is the only special field supported in this direction; any other special field
    // fails while mappers are being built.
    if (fieldName.equals("_active_")) {
      IloActiveTestMapper mapper = new IloActiveTestMapper();
      mapper.setColumnID(columnID);
      return mapper;
    } else {
      throw new IloException("Error mapping column '" + columnID + "': " +
        "the special field " + fieldName + " is not supported in mapping from relational model to OPL");
    }
  }

  /**
   * Forwards each write call to both handlers, primary first. getElement queries only the primary.
   */
  private static class DualDispatchDataHandler extends IloOplDataHandler
  {
    private final IloOplDataHandler _primary;
    private final IloOplDataHandler _secondary;

    public DualDispatchDataHandler(IloOplDataHandler primary, IloOplDataHandler secondary) {
      super(0L, false);
      
      _primary = primary;
      _secondary = secondary;
    }

    @Override
    public void addIntItem(int item) {
      _primary.addIntItem(item);
      _secondary.addIntItem(item);
    }

    @Override
    public void addNumItem(double item) {
      _primary.addNumItem(item);
      _secondary.addNumItem(item);
    }

    @Override
    public void addStringItem(String item) {
      _primary.addStringItem(item);
      _secondary.addStringItem(item);
    }

    @Override
    public void endArray() {
      _primary.endArray();
      _secondary.endArray();
    }

    @Override
    public void endElement() {
      _primary.endElement();
      _secondary.endElement();
    }

    @Override
    public void endIndexedArray() {
      _primary.endIndexedArray();
      _secondary.endIndexedArray();
    }

    @Override
    public void endItemTupleIndex() {
      _primary.endItemTupleIndex();
      _secondary.endItemTupleIndex();
    }

    @Override
    public void endNamedTuple() {
      _primary.endNamedTuple();
      _secondary.endNamedTuple();
    }

    @Override
    public void endSet() {
      _primary.endSet();
      _secondary.endSet();
    }

    @Override
    public void endTuple() {
      _primary.endTuple();
      _secondary.endTuple();
    }

    @Override
    public IloOplElement getElement(String name) {
      return _primary.getElement(name);
    }

    @Override
    public void setElement(IloOplElement e) {
      _primary.setElement(e);
      _secondary.setElement(e);
    }

    @Override
    public void setItemIntIndex(int index) {
      _primary.setItemIntIndex(index);
      _secondary.setItemIntIndex(index);
    }

    @Override
    public void setItemName(String name) {
      _primary.setItemName(name);
      _secondary.setItemName(name);
    }

    @Override
    public void setItemNumIndex(double index) {
      _primary.setItemNumIndex(index);
      _secondary.setItemNumIndex(index);
    }

    @Override
    public void setItemStringIndex(String index) {
      _primary.setItemStringIndex(index);
      _secondary.setItemStringIndex(index);
    }

    @Override
    public void startArray() {
      _primary.startArray();
      _secondary.startArray();
    }

    @Override
    public void startElement(String elementName) {
      _primary.startElement(elementName);
      _secondary.startElement(elementName);
    }

    @Override
    public void startIndexedArray() {
      _primary.startIndexedArray();
      _secondary.startIndexedArray();
    }

    @Override
    public void startItemTupleIndex() {
      _primary.startItemTupleIndex();
      _secondary.startItemTupleIndex();
    }

    @Override
    public void startNamedTuple() {
      _primary.startNamedTuple();
      _secondary.startNamedTuple();
    }

    @Override
    public void startSet() {
      _primary.startSet();
      _secondary.startSet();
    }

    @Override
    public void startTuple() {
      _primary.startTuple();
      _secondary.startTuple();
    }

  }
  
  public void end() {
    // The data source is ended once and cleared, so a second end call skips it; getOplDatasource
    // returns null afterwards.
    if (_oplDatasource != null) {
      _oplDatasource.end();
      _oplDatasource = null;
    }
    super.end();
  }
  
  /**
   * Subclass of IloDataMappingException, so catch (Exception) blocks, such as the tuple mapper's,
   * also intercept it before it reaches performMapping.
   */
  private static class StopMappingException extends IloDataMappingException
  {
    private static final long serialVersionUID = 3215717986598819243L;

    StopMappingException(String tabID) {
      super("ilog.odm.datasvc.TooManyMappingErrors", new Object[] {tabID});
    }
  }
  
}
