/*
 * Copies the values of OPL model elements into rows of relational tables. For each mapping
 * definition that runs from OPL to the relational model, addMapping has a MapperBuilderVisitor
 * build a tree of mappers. Each mapper is given an ElementGetter that supplies its OPL value: read
 * from the model by name, cast from an already fetched value, taken from a tuple field, or taken
 * from a map indexer. Collection mappers create one row per member and add it to the table. Value
 * mappers fill columns of a row they are handed, and map mappers write the indexer keys before the
 * value. Nested collections then copy their parents' key columns into every row they create.
 */
package com.ibm.optx.shared.utils.oplodm.mapping;

import ilog.concert.IloDiscreteDataCollection;
import ilog.concert.IloException;
import ilog.concert.IloIntMap;
import ilog.concert.IloIntRange;
import ilog.concert.IloIntSet;
import ilog.concert.IloIntSetMap;
import ilog.concert.IloMap;
import ilog.concert.IloNumMap;
import ilog.concert.IloNumSet;
import ilog.concert.IloNumSetMap;
import ilog.concert.IloSymbolMap;
import ilog.concert.IloSymbolSet;
import ilog.concert.IloSymbolSetMap;
import ilog.concert.IloTuple;
import ilog.concert.IloTupleMap;
import ilog.concert.IloTupleSet;
import ilog.concert.IloTupleSetMap;
import ilog.concert.cppimpl.IloDataCollection;
import ilog.concert.cppimpl.concert_wrapJNI;
import ilog.odm.dataproc.xml.datasources.IloHelper;
import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloDataType;
import ilog.odm.datasvc.IloIssuesReport;
import ilog.odm.datasvc.IloOrderedTable;
import ilog.odm.datasvc.IloPrecisionSpecifiedColumn;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloSchemaCatalog;
import ilog.odm.datasvc.IloTable;
import ilog.odm.datasvc.IloTableContainer;
import ilog.odm.scenario.data.IloLinkedData;
import ilog.opl.IloOplElement;
import ilog.opl.IloOplElementDefinition;
import ilog.opl.IloOplModelDefinition;
import ilog.opl.IloOplTupleSchemaDefinition;
import ilog.opl_core.cppimpl.IloOplObject;
import ilog.opl_core.cppimpl.MapValuesAndIndexersIterator;
import ilog.opl_core.cppimpl.SWIGTYPE_p_IloAbstractMapI;
import ilog.oplodm.mapping.IloOdmTimeUnit;
import ilog.oplodm.mapping.IloOplUtils;
import ilog.oplodm.mapping.IloWorkarounds;
import ilog.oplodm.util.IloReportHandler;

import java.math.BigInteger;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Handler for the OPL-to-relational direction. The base class drives mapping and writing, and this
 * class supplies the concrete mappers through the create* factory methods, plus the getters that
 * feed them values.
 */
public class OplToRMMappingHandler extends MappingHandlerBase {
	public static final String COPYRIGHT_NOTICE = "Copyright Example Vendor 2005,2012";
	/**
	 * Container whose tables receive rows. It is null after setSchemaProvider, because the two
	 * setters replace each other.
	 */
	private IloTableContainer _tableContainer;
	/**
	 * Schema catalog used for lookups. setTableContainer takes it from the container, so the two
	 * stay consistent.
	 */
	private IloSchemaCatalog _schemaProvider;

	public OplToRMMappingHandler(IloOplModelDefinition oplModelDef, IloReportHandler reporter, IloIssuesReport issuesReport) {
		super(oplModelDef, reporter, issuesReport);
	}
	
	/**
	 * Turns on the native wrapper's string cache for the whole base-class write. The finally block
	 * turns it off again even when a mapper throws midway.
	 */
	public void writeAll() throws IloException {
		concert_wrapJNI.enableStringCache();
		try {
			super.writeAll();
		} finally {
			concert_wrapJNI.disableStringCache();
		}
	}

	/**
	 * Also replaces the schema catalog with the container's own. A null container fails at the
	 * getSchemaCatalog call before either field is usable.
	 */
	public void setTableContainer(IloTableContainer tableContainer) {
		_tableContainer = tableContainer;
		_schemaProvider = _tableContainer.getSchemaCatalog();
	}

	public IloTableContainer getTableContainer() {
		return _tableContainer;
	}

	/**
	 * Clears the table container, so getTableContainer returns null afterwards. Whichever setter
	 * ran last decides the state.
	 */
	public void setSchemaProvider(IloSchemaCatalog schemaProvider) {
		_tableContainer = null;
		_schemaProvider = schemaProvider;
	}

	public IloSchemaCatalog getSchemaProvider() {
		return _schemaProvider;
	}

	/**
	 * Finds the row in tableContainer that corresponds to a tuple of a tuple-set element. It
	 * writes the tuple's key fields into a scratch row and matches that row against the table. If
	 * no mapper is registered for the element, a temporary one is built from the relational-to-OPL
	 * mapping and unregistered in the finally block.
	 */
	public IloLinkedData getRMReference(IloOplElement element, IloTuple tuple, IloTableContainer tableContainer) throws IloException {
		IloTupleSetMapper mapper = (IloTupleSetMapper) getMapper(element, false);
		Mapper temporaryMapper = null;
		if(mapper == null) {
			// No OPL-to-relational mapper exists, so one is derived from the mapping definition of
			// the opposite direction.
			MappingDefinition mappingDef = _mappingDefs.getRMToOplMappingFor(element.getName());
            try {
                // temporary mapping without the "_active_" field
                mappingDef = (MappingDefinition) mappingDef.clone();
                // Iterator.remove is used so that dropping entries during the loop does not raise
                // a ConcurrentModificationException.
                for(Iterator it = mappingDef._fieldsMapping.iterator(); it.hasNext();) {
                    MappingDefinition.FieldMapping fmapping = (MappingDefinition.FieldMapping) it.next();
                    if(fmapping.fieldID.equals("_active_")) {
                        it.remove();
                    }
                }
                // addMapping registers the mapper through addMapper, which is why it must be
                // removed again once the lookup is done.
                mapper = (IloTupleSetMapper) addMapping(mappingDef);
                temporaryMapper = mapper;
            } catch (CloneNotSupportedException cne) {
                // ignored
            }
		}
		try {
			IloTupleMapper tupleMapper = (IloTupleMapper) mapper.getElementMapper();
			// The table id is qualified against the catalog of the container passed in, not
			// against the handler's own _schemaProvider.
			String tableId = IloHelper.makeFullAppId(tableContainer.getSchemaCatalog(), mapper.getMappingDef().getTableID());
			IloTable table = tableContainer.getTable(tableId);
			// The row is never added to the table; it only serves as a search key.
			IloRow row = table.makeNewRow();
			tupleMapper.setGetter(new CastGetter(tuple));
			// With keyOnly true, only key fields of the tuple schema are written, and set-valued
			// fields are skipped, so the row holds exactly the key used for matching.
			tupleMapper.writeValue(row, true);
			IloRow matchingRow = IloWorkarounds.getMatchingRowFromTable(table, row, null);
			return new IloLinkedData(tableId.toString(), table, matchingRow);
		} finally {
			// Unregisters the temporary mapper even when the lookup throws, so it is not kept
			// among the handler's mappers.
			if(temporaryMapper != null)
				removeMapper(temporaryMapper);
		}
	}

	/**
	 * Filters out mapping definitions of the other direction, so this handler only builds mappers
	 * for OPL-to-relational mappings.
	 */
	protected boolean isGoodMappingType(MappingDefinition mapping) {
		return mapping.isOplToRM();
	}

	/**
	 * Looks up the element definition by the mapping's element name. The root getter reads that
	 * element from the model by name on each call. completeMapping builds the mapper tree and
	 * attaches the getter to the root mapper.
	 */
	protected Mapper addMapping(MappingDefinition mapping) throws IloException {
		IloOplElementDefinition eltDef = _oplModelDef.getElementDefinition(mapping.getOplElementName());
		IloOplElementGetter getter = new IloOplElementGetter(mapping.getOplElementName());
		Mapper mapper = new MapperBuilderVisitor(mapping, null, eltDef, null, getter, null).completeMapping();
		addMapper(mapper);
		return mapper;
	}

	/**
	 * Mappers that fill columns of a row supplied by their caller rather than creating rows of
	 * their own, except write(), which handles a top-level scalar element.
	 */
	abstract class IloValueMapper extends OplToRMMapper implements MappingHandlerBase.ValueMapper {
		public IloValueMapper(OplToRMMappingHandler handler) {
			super(handler);
		}

		/**
		 * Treats the table of a top-level scalar as a single-row table. It reuses the first
		 * ordered row if one exists, or creates and adds one otherwise. Several scalar elements
		 * mapped to the same table therefore fill different columns of that one row.
		 */
		public void write() throws IloException {
			// Only a root mapper, whose getter reads straight from the model, may be written on
			// its own.
			IloOplUtils.assertTrue(getGetter() instanceof IloOplElementGetter);
			IloOrderedTable table = (IloOrderedTable) getTable();
			IloRow row = null;
			if(table.getOrderedRows().size() > 0) {
				row = (IloRow) table.getOrderedRows().get(0);
			} else {			
				row = table.makeNewRow();
				table.addRow(row);
			}
			writeValue(row, false);
		}

		/**
		 * Fills this mapper's columns in row, restricted to key fields when keyOnly is true. It
		 * returns the extra rows that nested collections created in other tables.
		 */
		abstract Collection writeValue(IloRow row, boolean keyOnly) throws IloException;
	}

	/**
	 * Maps one value to one column. The column is named by ID and resolved to an index on first
	 * use.
	 */
	abstract class IloSimpleValueMapper extends IloValueMapper implements MappingHandlerBase.SimpleValueMapper {
		public IloSimpleValueMapper(OplToRMMappingHandler handler) {
			super(handler);
		}
		private String _columnID;
		/**
		 * -1 means the index has not been resolved yet.
		 */
		private int _columnIndex = -1;

		public void setColumnID(String colID) {
			_columnID = colID;
		}

		public abstract void setDefaultOplValue(String defaultVal);

		public String getColumnID() {
			return _columnID;
		}

		/**
		 * Resolves and caches the column index. While the schema lookup keeps returning -1, each
		 * call repeats it and throws an exception naming the column, table and element.
		 */
		public int getColumnIndex() throws IloException {
			if (_columnIndex == -1)
				_columnIndex = getSchema().getColumnIndex(getColumnID());
			if (_columnIndex == -1)
				throw new IloException("Can't find column '" + getColumnID() + "' in table '" + getMappingDef().getTableID() + "' while mapping element '"
						+ getElementDef().getName() + "'");
			return _columnIndex;
		}
	}

	/**
	 * Writes an OPL int. The column's type decides whether it becomes a boolean, a date, a time, a
	 * timestamp, or a plain int. The flag pairs cache the type checks.
	 */
	final class IloIntMapper extends IloSimpleValueMapper {
		public IloIntMapper(){
			super(OplToRMMappingHandler.this);
		}
		private boolean _isMappingToBool = false;
		private boolean _isMappingToBoolChecked = false;
		private boolean _isMappingToDate = false;
		private boolean _isMappingToDateChecked = false;
		private boolean _isMappingToTime = false;
		private boolean _isMappingToTimeChecked = false;
		private boolean _isMappingToTimestamp = false;
		private boolean _isMappingToTimestampChecked = false;
		private boolean _hasExplicitDefaultOplValue = false;
		private int _defaultOplValue;

		/** 
		 * Looks if the mapped field is BIT or BOOL.
		 *  
		 * @return <code>true</code> if the mapped field is BIT or BOOL, and <code>false</code> otherwise
		 * 
		 * @throws IloException because getting properties from a column is an Ilo method
		 * */
		boolean isMappingToBool() throws IloException {
			// isAssignableFrom is true when the column's Java class is Boolean or a supertype of
			// it. The result is cached whether it is true or false.
			if (!_isMappingToBoolChecked) {
				_isMappingToBool = (getSchema().getColumnAtIndex(getColumnIndex()).getDataType().getJavaClass()).isAssignableFrom(Boolean.class);
				_isMappingToBoolChecked = true;
			}
			return _isMappingToBool;
		}

		/** 
		 * Looks if the mapped field is DATE.
		 * 
		 * @return <code>true</code> if the mapped field is DATE, and <code>false</code> otherwise
		 * 
		 * @throws IloException because getting properties from a column is an Ilo method
		 * */
		boolean isMappingToDate() throws IloException {
			// Only a positive result is cached. A column that is not DATE is looked up again on
			// every call, and the same holds for the time and timestamp checks below.
			if (!_isMappingToDateChecked) {
				IloColumn column = getSchema().getColumnAtIndex(getColumnIndex());
				if (column != null && IloDataType.DATE.equals(column.getDataType())) {
					_isMappingToDate = true;
					_isMappingToDateChecked = true;
				}
			}
			return _isMappingToDate;
		}

		/** 
		 * Looks if the mapped field is TIME.
		 * 
		 * @return <code>true</code> if the mapped field is TIME, and <code>false</code> otherwise
		 * 
		 * @throws IloException because getting properties from a column is an Ilo method
		 * */
		boolean isMappingToTime() throws IloException {
			if (!_isMappingToTimeChecked) {
				IloColumn column = getSchema().getColumnAtIndex(getColumnIndex());
				if (column != null && IloDataType.TIME.equals(column.getDataType())) {
					_isMappingToTime = true;
					_isMappingToTimeChecked = true;
				}
			}
			return _isMappingToTime;
		}

		/** 
		 * Looks if the mapped field is TIMESTAMP.
		 * 
		 * @return <code>true</code> if the mapped field is TIMESTAMP, and <code>false</code> otherwise
		 * 
		 * @throws IloException because getting properties from a column is an Ilo method
		 * */
		boolean isMappingToTimestamp() throws IloException {
			if (!_isMappingToTimestampChecked) {
				IloColumn column = getSchema().getColumnAtIndex(getColumnIndex());
				if (column != null && IloDataType.TIMESTAMP.equals(column.getDataType())) {
					_isMappingToTimestamp = true;
					_isMappingToTimestampChecked = true;
				}
			}
			return _isMappingToTimestamp;
		}
		/**
		 * A null string leaves no default. Any other string is parsed as an int, and non-numeric
		 * text raises NumberFormatException.
		 */
		public void setDefaultOplValue(String str) {
			if(str != null) {
				_hasExplicitDefaultOplValue = true;
				_defaultOplValue = Integer.parseInt(str);
			}
		}

		/**
		 * The default test comes first, so the sentinel turns into a null column even for boolean
		 * or date columns. After that the branches are tried in order: bool, date, time,
		 * timestamp, then plain int. Example: with default "-1", an OPL value of -1 writes null
		 * and 5 writes 5.
		 */
		public Collection /*<IloRow>*/ writeValue(IloRow row, boolean keyOnly) throws IloException {
		    int oplInt = getGetter().getInt();
		    if (_hasExplicitDefaultOplValue && (oplInt == _defaultOplValue))
		        row.setValue(getColumnIndex(), null);
		    else if (isMappingToBool())
		        row.setBooleanValue(getColumnIndex(), oplInt != 0);
		    else if (isMappingToDate()) {
		        // The date is computed as reference time in ms plus oplInt times increment times
		        // the unit's ms. Example: reference 0, increment 1 DAY at 86,400,000 ms, oplInt 3
		        // gives 259,200,000 ms, three days after the reference.
		        long refTime, incUnitValue;
		        InternalDateMapping dateMapping = getInternalDateMapping(IloDataType.DATE);
                long delta = 0;
		        // Date columns cannot be filled without a reference point and increment, so a
		        // missing date mapping is an error.
		        if (dateMapping == null)
		            throw new IloException("The date type value in column " + getColumnID() + " in table " + getMappingDef().getTableID() 
		                    + " cannot be mapped due to missing date mapping information. Please define reference point and increment values for this value type.");
		        // Resolution happens lazily against the table container on first use. If it still
		        // fails, delta stays 0 and the written date is the instant 0.
		        if (!dateMapping.isResolved())
		        		dateMapping.resolve(getTableContainer());	
		        if (dateMapping.isResolved()) {
		           refTime = dateMapping.getReferenceTime().getTime();
		           incUnitValue = 0;
		           // Only DAY and WEEK contribute here. Any other unit leaves the increment at 0,
		           // so every oplInt maps to the reference time itself.
		           if (dateMapping.getIncrementUnit().equals(IloOdmTimeUnit.DAY) || dateMapping.getIncrementUnit().equals(IloOdmTimeUnit.WEEK))
		        	   	incUnitValue = (long) dateMapping.getIncrement() * dateMapping.getIncrementUnit().getMilliseconds();
		           // oplInt is widened to long before multiplying, so results past the int range
		           // do not wrap. For example, 30 days is 2,592,000,000 ms.
		           delta = ((long)oplInt) * incUnitValue + refTime; // milliseconds relative to 1970
		        }
		        Date date = new Date(delta);
		        row.setDateValue(getColumnIndex(), date);
		    } else if (isMappingToTime()) {
                // Works like the date branch, but only SECOND, MINUTE and HOUR units contribute.
                // Example: reference 0, increment 15 MINUTE at 900,000 ms, oplInt 4 gives
                // 3,600,000 ms, one hour.
                long refTime, incUnitValue;
                InternalDateMapping dateMapping = getInternalDateMapping(IloDataType.TIME);
                long delta = 0;
                if (dateMapping == null)
                    throw new IloException("The time type value in column " + getColumnID() + " in table " + getMappingDef().getTableID() 
                            + " cannot be mapped due to missing date mapping information. Please define reference point and increment values for this value type.");
                if (!dateMapping.isResolved())
                	dateMapping.resolve(getTableContainer());	
                if (dateMapping.isResolved()) {
                	 refTime = dateMapping.getReferenceTime().getTime();
                	 incUnitValue = 0;
                	 if (dateMapping.getIncrementUnit().equals(IloOdmTimeUnit.SECOND) || dateMapping.getIncrementUnit().equals(IloOdmTimeUnit.MINUTE) || dateMapping.getIncrementUnit().equals(IloOdmTimeUnit.HOUR))
                		 incUnitValue = (long) dateMapping.getIncrement() * dateMapping.getIncrementUnit().getMilliseconds();
		           delta = ((long)oplInt) * incUnitValue + refTime; // milliseconds relative to 1970
                 }
		    	 // If the mapping could not be resolved, delta is still 0 here and Time(0) is
		    	 // written.
		    	 Time time = new Time(delta);
		    	 row.setTimeValue(getColumnIndex(), time);
		    } else if (isMappingToTimestamp()) {
                long refTime, incUnitValue;
                InternalDateMapping dateMapping = getInternalDateMapping(IloDataType.TIMESTAMP);
                long delta = 0;
                IloColumn col = null;
                if (dateMapping == null)
                    throw new IloException("The timestamp type value in column " + getColumnID() + " in table " + getMappingDef().getTableID() 
                            + " cannot be mapped due to missing date mapping information. Please define reference point and increment values for this value type.");
                if (!dateMapping.isResolved())
                		dateMapping.resolve(getTableContainer());	
                if (dateMapping.isResolved()) {
                	// The column is fetched from the row's own schema so that createTimestamp can
                	// check its precision.
                	col = row.getTableSchema().getColumnAtIndex(getColumnIndex());
	           	    // Sub-millisecond units are computed in BigInteger nanoseconds, so no fraction
	           	    // is lost and large products cannot overflow. Example: increment 250
	           	    // NANOSECOND and oplInt 4 add 1,000 ns to the reference.
	           	    if (dateMapping.getIncrementUnit().equals(IloOdmTimeUnit.NANOSECOND)
	           	           || dateMapping.getIncrementUnit().equals(IloOdmTimeUnit.MICROSECOND)) {
	           	    	   //handle sub-millisecond precision
	           	    	   //compute the reference point in nanos
	           	    	   BigInteger refTimeInNanos = getNanos(dateMapping.getReferenceTime());
	           	    	   //compute the increment in nanos
	           	    	   BigInteger incrementInNanos = BigInteger.valueOf(dateMapping.getIncrement());
	                	   if (dateMapping.getIncrementUnit().equals(IloOdmTimeUnit.MICROSECOND))
	                		   incrementInNanos = incrementInNanos.multiply(BaseMapper.NANOS_IN_MICRO);
	                	   BigInteger oplIntBigInt = BigInteger.valueOf(oplInt);
	                	   BigInteger deltaInNanos = incrementInNanos.multiply(oplIntBigInt).add(refTimeInNanos);
	                	   row.setTimestampValue(getColumnIndex(), createTimestamp(col, deltaInNanos));
	           	    } else {
		           	    	// A unit whose getMilliseconds is -1 has no millisecond size, so the
		           	    	// increment stays 0. Example: increment 2 of a 1,000 ms unit and
		           	    	// oplInt 10 give reference plus 20,000 ms.
		           	    	refTime = dateMapping.getReferenceTime().getTime(); // in milliseconds relative to 1970
		           	    	incUnitValue = 0;
		           	    	if (dateMapping.getIncrementUnit().getMilliseconds() != -1)
		           	    		incUnitValue = (long) dateMapping.getIncrement() * dateMapping.getIncrementUnit().getMilliseconds(); // in millis
		           	    	delta = ((long)oplInt) * incUnitValue + refTime; // milliseconds relative to 1970
	                	   row.setTimestampValue(getColumnIndex(), createTimestamp(col, delta));
	           	    }
                }
		    } else {
		        row.setIntValue(getColumnIndex(), oplInt);
		    }
		    // Scalar writes never create rows of their own. Callers only read this empty list
		    // through addAll.
		    return Collections.emptyList();
		}
		/**
		 * Splits the nanoseconds into whole seconds and a remainder. The seconds become the
		 * millisecond base, and setNanos replaces the fractional part. Example, if NANOS_IN_SECOND
		 * is 10^9: 1,500,000,250 ns gives time 1,000 ms with nanos 500,000,250.
		 */
		private Timestamp getTimestampFromNanos(BigInteger totalNanos) {
			BigInteger[] vals = totalNanos.divideAndRemainder(NANOS_IN_SECOND);
			Timestamp ts = new Timestamp(vals[0].longValue() * 1000L);
			ts.setNanos(vals[1].intValue()); // set the remaining nanos
			return ts;
		}
		/**
		 * A precision above 3 fractional digits keeps full nanoseconds in a Timestamp. Otherwise
		 * the value is cut down to milliseconds in a plain Date. The cast expects the column to
		 * implement IloPrecisionSpecifiedColumn.
		 */
		private java.util.Date createTimestamp(IloColumn col, BigInteger timeInNanos) {
            if(((IloPrecisionSpecifiedColumn)col).getColumnPrecision() > 3) // sub-millisecond precision
                return getTimestampFromNanos(timeInNanos);
            else {
                // BigInteger.divide truncates toward zero, so instants before 1970 are rounded up
                // to the next millisecond rather than down.
                BigInteger res = timeInNanos.divide(NANOS_IN_MILLI); // remove excess nanos
        		return new java.util.Date(res.longValue());
            }
		}
		/**
		 * Millisecond variant. It returns a Timestamp only when the column has sub-millisecond
		 * precision; its nanos then come only from the milliseconds.
		 */
		private java.util.Date createTimestamp(IloColumn col, long timeInMillis) {
			if(((IloPrecisionSpecifiedColumn)col).getColumnPrecision() > 3) // sub-millisecond precision
				return new Timestamp(timeInMillis);
			else
				return new java.util.Date(timeInMillis);
		}

	}

	/**
	 * Writes an OPL num as a double. The default sentinel is matched with exact ==, so a NaN
	 * sentinel never matches, and 0.0 and -0.0 count as equal.
	 */
	final class IloNumMapper extends IloSimpleValueMapper {
		public IloNumMapper(){
			super(OplToRMMappingHandler.this);
		}
		private boolean _hasExplicitDefaultOplValue = false;
		private double _defaultOplValue;
		public Collection /*<IloRow>*/ writeValue(IloRow row, boolean keyOnly) throws IloException {
			double oplNum = getGetter().getNum();
			if (_hasExplicitDefaultOplValue && (oplNum == _defaultOplValue))
				row.setValue(getColumnIndex(), null);
			else
				row.setDoubleValue(getColumnIndex(), oplNum);
			return Collections.emptyList();
		}
		public void setDefaultOplValue(String str) {
			if(str != null){
				_hasExplicitDefaultOplValue = true;
				_defaultOplValue = Double.parseDouble(str);
			}
		}

	}

	/**
	 * Writes an OPL string. The sentinel is compared with equals on the default, so a null OPL
	 * string is still passed to setStringValue when a default is set.
	 */
	final class IloStringMapper extends IloSimpleValueMapper {
		public IloStringMapper(){
			super(OplToRMMappingHandler.this);
		}
		private boolean _hasExplicitDefaultOplValue = false;
		private String _defaultOplValue;

		public Collection /*<IloRow>*/ writeValue(IloRow row, boolean keyOnly) throws IloException {
			String oplString = getGetter().getString();
			if (_hasExplicitDefaultOplValue && _defaultOplValue.equals(oplString))
				row.setValue(getColumnIndex(), null);
			else
				row.setStringValue(getColumnIndex(), oplString);
			return Collections.emptyList();
		}

		public void setDefaultOplValue(String str) {
			if(str != null) {
				 _hasExplicitDefaultOplValue = true;
				_defaultOplValue = str;
			}
		}

	}

	/**
	 * Counter shared by every auto-fill mapper of this handler and never reset. Ids stay distinct
	 * across tables for the handler's lifetime.
	 */
	private int _idGen = 0;

	/**
	 * Ignores the OPL value and stamps each row with the next generated id. Example: the first
	 * three rows get "id0", "id1" and "id2". Key-only writes also consume ids.
	 */
	final class IloStringAutoFillMapper extends IloSimpleValueMapper {
		public IloStringAutoFillMapper(){
			super(OplToRMMappingHandler.this);
		}
		public Collection /*<IloRow>*/ writeValue(IloRow row, boolean keyOnly) throws IloException {
			String id = "id" + _idGen++;
			row.setStringValue(getColumnIndex(), id);
			return Collections.emptyList();
		}

		/**
		 * Nothing is read from the model, so a default value has no meaning here.
		 */
		public void setDefaultOplValue(String str) {
		}

	}

	/**
	 * Writes a fixed boolean into its column for the _true_ and _false_ special fields, whatever
	 * the OPL data holds.
	 */
	final class IloConstantBoolMapper extends IloSimpleValueMapper {
		IloConstantBoolMapper(boolean val){
			super(OplToRMMappingHandler.this);
			_value = val;
		}
		private final boolean _value;

		public Collection /*<IloRow>*/ writeValue(IloRow row, boolean keyOnly) throws IloException {
			row.setBooleanValue(getColumnIndex(), _value);
			return Collections.emptyList();
		}

		public void setDefaultOplValue(String str) {
		}

	}

	/**
	 * Mappers that create rows. _parentIndexerMapper is set when the collection sits inside an
	 * enclosing tuple, map or tuple set; that parent's keys must then be copied into every row
	 * this collection creates.
	 */
	abstract class IloCollectionMapper extends OplToRMMapper implements MappingHandlerBase.CollectionMapper {
		public IloCollectionMapper(OplToRMMappingHandler handler) {
			super(handler);
		}
		OplToRMMapper _parentIndexerMapper;

		abstract Collection<IloRow> writeCurrentValues() throws IloException ;

		/**
		 * Writes this collection's rows first. When nested, it then points the parent-indexer
		 * mappers' getters at the values the enclosing mappers currently hold, and writes those
		 * keys into each row with keyOnly true. Rows created by those key writes are gathered in
		 * rows2 and appended last.
		 */
		Collection writeValues() throws IloException {
            Collection /*<IloRow>*/rows = new ArrayList();
            Collection /*<IloRow>*/rows2 = new ArrayList();
            Vector indexers;
            if (_parentIndexerMapper != null){ // array case
            	rows = writeCurrentValues();
            	// Enclosing map of tuples: its getters are copied position by position from
            	// _parentMapper to the indexer-side mapper. This relies on the source map having
            	// at least as many indexers as the target.
            	if(_parentIndexerMapper instanceof IloTupleMapMapper){ // parent indexer is a map of tuples
            		IloTupleMapMapper indexParentMapper = (IloTupleMapMapper)_parentMapper;
            		IloTupleMapMapper parentIndexerMapper = (IloTupleMapMapper)_parentIndexerMapper;
        			parentIndexerMapper.getElementMapper().setGetter(indexParentMapper.getElementMapper().getGetter());
        			Vector indexParentIndexers = indexParentMapper.getIndexerMappers();
        			indexers = parentIndexerMapper.getIndexerMappers();
            		for (int i = 0 ; i < indexers.size(); i++) {
            			IloSetMapper srcIndMapper = (IloSetMapper) indexParentIndexers.get(i);
            			IloSetMapper indMapper = (IloSetMapper) indexers.get(i);
            			indMapper.getElementMapper().setGetter(srcIndMapper.getElementMapper().getGetter());
            		}
            		// Every created row receives the key fields of the current map value plus each
            		// indexer key.
            		for (Iterator i = rows.iterator(); i.hasNext();){
            			IloRow row = (IloRow)i.next();
            			rows2.addAll(parentIndexerMapper.getElementMapper().writeValue(row, true));
            			for (int k = 0; k < indexers.size(); k++) {
            				IloSetMapper mapper = (IloSetMapper) indexers.get(k);
            				rows2.addAll(mapper.getElementMapper().writeValue(row, true));
            			}
            		}
            	} else if(_parentIndexerMapper instanceof IloTupleSetMapMapper){ // parent indexer is a map of tuple sets
            		IloTupleSetMapMapper indexParentMapper = (IloTupleSetMapMapper)_parentMapper;
            		IloTupleSetMapMapper parentIndexerMapper = (IloTupleSetMapMapper)_parentIndexerMapper;
        			parentIndexerMapper.getElementMapper().getElementMapper().setGetter(indexParentMapper.getElementMapper().getElementMapper().getGetter());
        			Vector indexParentIndexers = indexParentMapper.getIndexerMappers();
        			indexers = parentIndexerMapper.getIndexerMappers();
            		for (int i = 0 ; i < indexers.size(); i++) {
            			IloSetMapper srcIndMapper = (IloSetMapper) indexParentIndexers.get(i);
            			IloSetMapper indMapper = (IloSetMapper) indexers.get(i);
            			indMapper.getElementMapper().setGetter(srcIndMapper.getElementMapper().getGetter());
            		}
            		for (Iterator i = rows.iterator(); i.hasNext();){
            			IloRow row = (IloRow)i.next();
            			rows2.addAll(parentIndexerMapper.getElementMapper().getElementMapper().writeValue(row, true));
            			for (int k = 0; k < indexers.size(); k++) {
            				IloSetMapper mapper = (IloSetMapper) indexers.get(k);
            				rows2.addAll(mapper.getElementMapper().writeValue(row, true));

            			}

            		}
        		} else if(_parentIndexerMapper instanceof IloTupleSetMapper) {
        			// parent indexer is a tuple set
					IloTupleSetMapper parentIndexerMapper = (IloTupleSetMapper)_parentIndexerMapper;
					// The current tuple comes either from an enclosing tuple mapper or from the
					// element mapper of an enclosing tuple set.
					if (_parentMapper instanceof IloTupleMapper)
						parentIndexerMapper.getElementMapper().setGetter(((IloTupleMapper)_parentMapper).getGetter());
					else
						parentIndexerMapper.getElementMapper().setGetter(((IloTupleSetMapper)_parentMapper).getElementMapper().getGetter());
        			for (Iterator i = rows.iterator(); i.hasNext();){
        				IloRow row = (IloRow)i.next();
        				rows2.addAll(parentIndexerMapper.getElementMapper().writeValue(row, true));
        			}
            	} else if (_parentIndexerMapper instanceof IloTupleMapper) {
            		// parent indexer is a tuple: walk up the chain of parent mappers
            		for(Iterator i = rows.iterator(); i.hasNext(); ) {
            			IloRow row = (IloRow) i.next();
            			OplToRMMapper tmapper = (OplToRMMapper)_parentMapper;
            			OplToRMMapper imapper = _parentIndexerMapper;
            			imapper.setGetter(tmapper.getGetter());
            			while(imapper != null) {
            				if (imapper instanceof IloTupleMapper) {
            		            rows2.addAll(((IloTupleMapper)imapper).writeValue(row, true));
            		        } else if(imapper instanceof IloTupleSetMapMapper) {
            		        	IloTupleSetMapMapper indexParentMapper = (IloTupleSetMapMapper)tmapper;
                     		IloTupleSetMapMapper parentIndexerMapper = (IloTupleSetMapMapper)imapper;
                     		indexers = indexParentMapper.getIndexerMappers();
                     		Vector parentIndexers = parentIndexerMapper.getIndexerMappers();
                     		for (int i1 = 0 ; i1 < parentIndexers.size(); i1++) {
                     			IloSetMapper srcIndMapper = (IloSetMapper) indexers.get(i1);
                     			IloSetMapper indMapper = (IloSetMapper) parentIndexers.get(i1);
                     			indMapper.getElementMapper().setGetter(srcIndMapper.getElementMapper().getGetter());
                     			rows2.addAll(indMapper.getElementMapper().writeValue(row, true));
                     		}
            		        }
                 		// The climb continues only while the next enclosing mapper is a tuple or a
                 		// tuple-set map. Setting imapper to null ends it.
                 		if((tmapper.getParentMapper() instanceof IloTupleMapper) || (tmapper.getParentMapper() instanceof IloTupleSetMapMapper)) {
                 			tmapper = (OplToRMMapper) tmapper.getParentMapper();
                 			imapper = (OplToRMMapper) imapper.getParentMapper();
                 			imapper.setGetter(tmapper.getGetter());
                 		} else {
                 			imapper = null;
                 		}
            			}
        		    }
            	} else
            		throw new IloException("mapping of collections in this kind of elements not supported in this version");
            } else {
	    	        // simple case, not inside arrays
                rows = writeCurrentValues();
                }
                // Key-write rows follow this collection's own rows in the returned list.
                rows.addAll(rows2);

		return rows;
	}

	/**
	 * Top-level collection. Only the root mapper, whose getter reads from the model, may start a
	 * write.
	 */
	public void write() throws IloException {
		IloOplUtils.assertTrue(getGetter() instanceof IloOplElementGetter);
		writeValues();
	}

	/**
	 * The cast expects the indexer mapper to be one of this handler's OPL-to-relational mappers.
	 */
	public void setParentIndexerMapper(Mapper indexerMapper) {
		_parentIndexerMapper	 = (OplToRMMapper) indexerMapper;
	}

	}

	/**
	 * Writes one tuple into one row. Value fields go into columns of that row, and set-valued
	 * fields go into their own tables.
	 */
	final class IloTupleMapper extends IloValueMapper implements MappingHandlerBase.TupleMapper{
		public IloTupleMapper(){
			super(OplToRMMappingHandler.this);
		}

		private final List _valueFieldMappers = new ArrayList();
		private final List _setFieldMappers = new ArrayList();

		/**
		 * Invalidation reaches every field mapper, both value and set.
		 */
		public void invalidate() {
			super.invalidate();
			for(Iterator it = _valueFieldMappers.iterator(); it.hasNext(); )
				((Mapper)it.next()).invalidate();
			for(Iterator it = _setFieldMappers.iterator(); it.hasNext(); )
				((Mapper)it.next()).invalidate();
		}

		public void addValueFieldMapper(MappingHandlerBase.ValueMapper valueMapper) {
			_valueFieldMappers.add(valueMapper);
		}

		public void addSetFieldMapper(MappingHandlerBase.CollectionMapper setMapper) {
			_setFieldMappers.add(setMapper);
		}

		/**
		 * With keyOnly, only fields the tuple schema marks as keys are written and set fields are
		 * skipped. A full write also writes each set field and collects the rows it created.
		 */
		public Collection /*<IloRow>*/ writeValue(IloRow row, boolean keyOnly) throws IloException {
		    Collection /*<IloRow>*/ rows = new ArrayList();
		    IloOplTupleSchemaDefinition tupleSchema = getElementDef().asTuple().getTupleSchema();
		    for (Iterator it = _valueFieldMappers.iterator(); it.hasNext();) {
		        IloValueMapper vm = (IloValueMapper)it.next();
		        if (keyOnly && !tupleSchema.isKey(vm.getElementDef()))
		            continue;
		        rows.addAll(vm.writeValue(row, keyOnly));
		    }
		    if(!keyOnly)
		    	for(Iterator it = _setFieldMappers.iterator() ; it.hasNext(); ) {
		    		IloCollectionMapper sm = (IloCollectionMapper)it.next();
		    		rows.addAll(sm.writeValues());
		    	}
		    return rows;
		}
	}

	/**
	 * Map mappers keep their indexer mappers in a Vector, indexed by indexer position.
	 */
	abstract class IloMapMapper extends IloCollectionMapper implements MappingHandlerBase.MapMapper {
		public IloMapMapper(OplToRMMappingHandler handler) {
			super(handler);
		}
		protected Vector<Mapper> _indexers = new Vector<Mapper>();

		public void invalidate() {
			super.invalidate();
			for(Mapper i: _indexers)
				i.invalidate();
		}

		/**
		 * Grows the vector to n + 1, padding with null, then fills slot n, so indexers may be
		 * added in any order. Example: adding n = 2 first gives size 3 with slots 0 and 1 still
		 * null.
		 */
		public void addIndexerMapper(int n, MappingHandlerBase.SetMapper indexMapper) {
			_indexers.setSize(Math.max(n + 1, _indexers.size()));
			_indexers.setElementAt(indexMapper, n);
		}

		abstract IloMap getMap() throws IloException;
		abstract Object getMapValue(IloOplObject oplVal) throws IloException;
		abstract boolean isMapDefaultValue(Object val) throws IloException;
		Vector<Mapper> getIndexerMappers(){ return _indexers;}

		/**
		 * Native map handle that MapValuesAndIndexersIterator walks.
		 */
		abstract SWIGTYPE_p_IloAbstractMapI getMapImpl() throws IloException;
	}

	/**
	 * Maps whose values are scalars or tuples: each map entry yields one row holding the indexer
	 * keys and the value.
	 */
	abstract class IloMapOfValueMapper extends IloMapMapper implements MappingHandlerBase.MapOfValueMapper {
		public IloMapOfValueMapper(OplToRMMappingHandler handler) {
			super(handler);
		}
		IloValueMapper _elementMapper;

		public void invalidate() {
			super.invalidate();
			_elementMapper.invalidate();
		}

		public void setElementMapper(MappingHandlerBase.ValueMapper elementMapper) {
			_elementMapper = (IloValueMapper) elementMapper;
		}

		IloValueMapper getElementMapper() {
			return _elementMapper;
		}

		/**
		 * For each entry, it creates a row and writes each indexer key, using index value i for
		 * indexer i. It then writes the value, and adds the row only once it is complete. Rows
		 * from nested set fields of a tuple value come before the entry's row.
		 */
		public Collection<IloRow> writeCurrentValues() throws IloException {
		    Collection /*<IloRow>*/ rows = new ArrayList();
		    IloTable table = getTable();
		    // default values are skipped only for maps of tuples, maps with more than
		    // one indexer, or mappings of type 2; otherwise every value is written
		    boolean isTableValueMapped = true;
		    // Example: a single-indexer int map of mapping type 1 writes entries equal to 0 as
		    // well, while a two-indexer int map leaves them out.
		    if (getElementMapper() instanceof IloTupleMapper || _indexers.size() > 1 ||
		            getMappingDef().getMappingType() == 2)
		        isTableValueMapped = false;
		    MapValuesAndIndexersIterator  it;
        	it = new MapValuesAndIndexersIterator(getMapImpl());
        	while(it.ok()) {
		        Object mapVal = getMapValue(it.getMapValue());
		        if (!isTableValueMapped && isMapDefaultValue(mapVal))
		            // do nothing
		            ;
		        else{
		            IloRow row = table.makeNewRow();
		            Iterator indIt = _indexers.iterator();
                    for( int i = 0; indIt.hasNext(); i++) {
                        IloSetMapper srcIndMapper = (IloSetMapper) indIt.next();
                         srcIndMapper.getElementMapper().setGetter(new MapIndexerValueGetter(it.getIndexValue(i)));
                         srcIndMapper.getElementMapper().writeValue(row, true); // write indexer keys
                    }
		            getElementMapper().setGetter(new CastGetter(mapVal));
		            rows.addAll(getElementMapper().writeValue(row,false)); // write value
		            table.addRow(row);
		            rows.add(row);
		        }
		        // The iterator advances in both branches. Skipped default entries must still step
		        // forward, or the loop would never end.
		        it.next();
		    }
		    return rows;
		}
	}

	/**
	 * Maps whose values are sets: each member of each non-empty set gets a row, and every such row
	 * then also gets the entry's indexer keys.
	 */
	abstract class IloMapOfSetMapper extends IloMapMapper implements MappingHandlerBase.MapOfSetMapper {
		public IloMapOfSetMapper(OplToRMMappingHandler handler) {
			super(handler);
		}
		IloSetMapper _elementMapper;

		public void invalidate() {
			super.invalidate();
			_elementMapper.invalidate();
		}

		public void setElementMapper(MappingHandlerBase.SetMapper elementMapper) {
			_elementMapper = (IloSetMapper) elementMapper;
		}

	    IloSetMapper getElementMapper() {
			return _elementMapper;
		}

		/**
		 * Indexer getters are set before the element mapper writes, so nested mappers that read
		 * them see the current entry. The keys are written into rows that writeCurrentValues of
		 * the set mapper has already added to the table.
		 */
		public Collection writeCurrentValues() throws IloException {
		    Collection /*<IloRow>*/ rows = new ArrayList();
		    	MapValuesAndIndexersIterator  it;
        	it = new MapValuesAndIndexersIterator(getMapImpl());
        	while(it.ok()) {
		        Object mapValue = getMapValue(it.getMapValue());
		        // Entries whose set is null are always skipped, regardless of indexer count or
		        // mapping type.
		        if(!isMapDefaultValue(mapValue) ) {// not empty
		            getElementMapper().setGetter(new CastGetter(mapValue));
                    for(int i = 0; i < _indexers.size(); i++)
                        ((IloSetMapper) _indexers.get(i)).getElementMapper().setGetter(new MapIndexerValueGetter(it.getIndexValue(i)));
                    Collection irows = getElementMapper().writeValues();
                    for (Iterator itx = irows.iterator(); itx.hasNext();) {
                        IloRow r = (IloRow)itx.next();
                        for(int i = 0; i < _indexers.size(); i++)
                            ((IloSetMapper) _indexers.get(i)).getElementMapper().writeValue(r, true); // write indexer keys
                    }
                    rows.addAll(irows);
		        } // else map had "empty" value, skip
		        it.next();
		    }
		    return rows;
		}
	}

	/**
	 * Int-valued maps. Entries equal to 0 count as the default value.
	 */
	final class IloIntMapMapper extends IloMapOfValueMapper{
		public IloIntMapMapper(){
			super(OplToRMMappingHandler.this);
		}

		IloMap getMap() throws IloException {
			return getGetter().getIntMap();
		}

		SWIGTYPE_p_IloAbstractMapI getMapImpl() throws IloException {
			return ((ilog.opl_core.cppimpl.IloIntMap)getMap()).getMapImpl();
		}

		/**
		 * The int is boxed as an Integer, which is what isMapDefaultValue and CastGetter.getInt
		 * cast back from.
		 */
		Object getMapValue(IloOplObject val) throws IloException {
			return val.asInt();
		}

		boolean isMapDefaultValue(Object val) throws IloException {
			return ((Integer)val).intValue() == 0;
		}
	}


	final class IloIntSetMapMapper extends IloMapOfSetMapper{
		public IloIntSetMapMapper(){
			super(OplToRMMappingHandler.this);
		}

		IloMap getMap() throws IloException {
			return getGetter().getIntSetMap();
		}
		
		SWIGTYPE_p_IloAbstractMapI getMapImpl() throws IloException {
			return ((ilog.opl_core.cppimpl.IloIntSetMap)getMap()).getMapImpl();
		}
		
		/**
		 * A null native collection counts as the default, or empty, set.
		 */
		boolean isMapDefaultValue(Object val) {
			return ((IloDataCollection)val).isNull();
		}

		Object getMapValue(IloOplObject val) throws IloException {
			return val.asIntSet();
		}
	}

	final class IloNumMapMapper extends IloMapOfValueMapper{ 
	    public IloNumMapMapper(){
			super(OplToRMMappingHandler.this);
		}
		IloMap getMap() throws IloException {
			return getGetter().getNumMap();
		}

		SWIGTYPE_p_IloAbstractMapI getMapImpl() throws IloException {
			return ((ilog.opl_core.cppimpl.IloNumMap)getMap()).getMapImpl();
		}

		Object getMapValue(IloOplObject val) throws IloException {
			return val.asNum();
		}
		/**
		 * Any value equal to 0, including -0.0, counts as the default.
		 */
		boolean isMapDefaultValue(Object val) throws IloException {
			return ((Double)val).doubleValue() == 0;
		}
	}

	final class IloNumSetMapMapper extends IloMapOfSetMapper{
		public IloNumSetMapMapper(){
			super(OplToRMMappingHandler.this);
		}
		IloMap getMap() throws IloException {
			return getGetter().getNumSetMap();
		}
		
		SWIGTYPE_p_IloAbstractMapI getMapImpl() throws IloException {
			return ((ilog.opl_core.cppimpl.IloNumSetMap)getMap()).getMapImpl();
		}

		Object getMapValue(IloOplObject val) throws IloException {
			return val.asNumSet();
		}
		boolean isMapDefaultValue(Object val) {
			return ((IloDataCollection)val).isNull();
		}
	}

	final class IloStringMapMapper extends IloMapOfValueMapper{
		public IloStringMapMapper(){
			super(OplToRMMappingHandler.this);
		}
		IloMap getMap() throws IloException {
			return getGetter().getSymbolMap();
		}
		
		SWIGTYPE_p_IloAbstractMapI getMapImpl() throws IloException {
			return ((ilog.opl_core.cppimpl.IloSymbolMap)getMap()).getMapImpl();
		}

		Object getMapValue(IloOplObject val) throws IloException {
			return val.asString();
		}
		/**
		 * The empty string counts as the default.
		 */
		boolean isMapDefaultValue(Object val) throws IloException {
			return val.toString().length() == 0;
		}
	}

	final class IloStringSetMapMapper extends IloMapOfSetMapper{
		public IloStringSetMapMapper(){
			super(OplToRMMappingHandler.this);
		}
		IloMap getMap() throws IloException {
			return getGetter().getSymbolSetMap();
		}
		
		SWIGTYPE_p_IloAbstractMapI getMapImpl() throws IloException {
			return ((ilog.opl_core.cppimpl.IloSymbolSetMap)getMap()).getMapImpl();
		}
		
		boolean isMapDefaultValue(Object val) {
			return ((IloDataCollection)val).isNull();
		}
		
		Object getMapValue(IloOplObject val) throws IloException {
			return val.asSymbolSet();
		}
	}

	final class IloTupleMapMapper extends IloMapOfValueMapper {
		public IloTupleMapMapper(){
			super(OplToRMMappingHandler.this);
		}

		IloMap getMap() throws IloException {
			return getGetter().getTupleMap();
		}

		SWIGTYPE_p_IloAbstractMapI getMapImpl() throws IloException {
			return ((ilog.opl_core.cppimpl.IloTupleMap)getMap()).getMapImpl();
		}

		Object getMapValue(IloOplObject val) throws IloException {
			return val.asTuple();
		}
		/**
		 * Defers to the native tuple map's own default test, fetching the map again through the
		 * getter.
		 */
		boolean isMapDefaultValue(Object val) throws IloException {
			ilog.opl_core.cppimpl.IloTuple t = (ilog.opl_core.cppimpl.IloTuple) val;
			return ((ilog.opl_core.cppimpl.IloTupleMap)getGetter().getTupleMap()).isDefaultValue(t);
		}
	}

	final class IloTupleSetMapMapper extends IloMapOfSetMapper{
		public IloTupleSetMapMapper(){
			super(OplToRMMappingHandler.this);
		}
		IloMap getMap() throws IloException {
			return getGetter().getTupleSetMap();
		}
		
		SWIGTYPE_p_IloAbstractMapI getMapImpl() throws IloException {
			return ((ilog.opl_core.cppimpl.IloTupleSetMap)getMap()).getMapImpl();
		}
		boolean isMapDefaultValue(Object val) {
			return ((IloDataCollection)val).isNull();
		}

		Object getMapValue(IloOplObject val) throws IloException {
			return val.asTupleSet();
		}
	}

	/**
	 * Writes one row per member of an OPL collection, delegating the columns to the element
	 * mapper.
	 */
	abstract class IloSetMapper extends IloCollectionMapper implements MappingHandlerBase.SetMapper {
		
		public IloSetMapper(OplToRMMappingHandler handler) {
			super(handler);
		}
		IloValueMapper _elementMapper;
		public void invalidate() {
			super.invalidate();
			_elementMapper.invalidate();
		}

		public void setElementMapper(MappingHandlerBase.ValueMapper elementMapper) {
			_elementMapper = (IloValueMapper) elementMapper;
		}
		
		IloValueMapper getElementMapper() {
			return _elementMapper;
		}

		abstract IloDiscreteDataCollection getCollection() throws IloException;

		/**
		 * An empty collection creates no rows. Each row follows the rows its member's nested
		 * collections created.
		 */
		public Collection writeCurrentValues() throws IloException {
		    Collection /*<IloRow>*/ rows = new ArrayList();
		    for(Iterator it = getCollection().iterator(); it.hasNext(); ) {
		        IloRow row = getTable().makeNewRow();
		        Object oplVal = it.next();
		        getElementMapper().setGetter(new CastGetter(oplVal));		    
		        rows.addAll(getElementMapper().writeValue(row, false));
				getTable().addRow(row);
				rows.add(row);
			}
		    return rows;
		}
	}

	final class IloIntSetMapper extends IloSetMapper {
		public IloIntSetMapper() {
			super(OplToRMMappingHandler.this);
		}
		IloDiscreteDataCollection getCollection() throws IloException {
			return getGetter().getIntSet();
		}
	}

	/**
	 * Ranges are written like sets: one row for each integer the range's iterator yields.
	 */
	final class IloIntRangeMapper extends IloSetMapper {
		public IloIntRangeMapper() {
			super(OplToRMMappingHandler.this);
		}
		IloDiscreteDataCollection getCollection() throws IloException {
			return getGetter().getIntRange();
		}
	}

	final class IloNumSetMapper extends IloSetMapper {
		public IloNumSetMapper() {
			super(OplToRMMappingHandler.this);
		}
		IloDiscreteDataCollection getCollection() throws IloException {
			return getGetter().getNumSet();
		}
	}

	final class IloStringSetMapper extends IloSetMapper {
		public IloStringSetMapper() {
			super(OplToRMMappingHandler.this);
		}
		IloDiscreteDataCollection getCollection() throws IloException {
			return getGetter().getSymbolSet();
		}
	}

	final class IloTupleSetMapper extends IloSetMapper {
		public IloTupleSetMapper() {
			super(OplToRMMappingHandler.this);
		}
		IloDiscreteDataCollection getCollection() throws IloException {
			return getGetter().getTupleSet();
		}
	}

	///////////////////////////////////////////////////////////////////////////////
	//
	// Getters abstraction for the mapper, which does polymorphism on the same
	// OPL model or on the Java/CPP getters created by the client.
	//
	///////////////////////////////////////////////////////////////////////////////

	static interface ElementGetter {
		/**
		 * One accessor per OPL value kind. A mapper calls only the accessor that matches the type
		 * it was created for.
		 */
		public int getInt() throws IloException;
		public IloIntSet getIntSet() throws IloException;
		public IloIntRange getIntRange() throws IloException;
		public IloIntMap getIntMap() throws IloException;
		public IloIntSetMap getIntSetMap() throws IloException;
		public double getNum() throws IloException;
		public IloNumSet getNumSet() throws IloException;
		public IloNumMap getNumMap() throws IloException;
		public IloNumSetMap getNumSetMap() throws IloException;
		public String getString() throws IloException;
		public IloSymbolSet getSymbolSet() throws IloException;
		public IloSymbolMap getSymbolMap() throws IloException;
		public IloSymbolSetMap getSymbolSetMap() throws IloException;
		public IloTuple getTuple() throws IloException;
		public IloTupleSet getTupleSet() throws IloException;
		public IloTupleMap getTupleMap() throws IloException;
		public IloTupleSetMap getTupleSetMap() throws IloException;
	}

	/**
	 * Every accessor throws. Subclasses override only the kinds they can supply, so a type
	 * mismatch surfaces as an IloException naming the missing kind.
	 */
	class ElementGetterBase implements ElementGetter {
		public int getInt() throws IloException {
			throw new IloException("mapping error: the element does not contain a int value");
		}
		public IloIntMap getIntMap() throws IloException {
			throw new IloException("mapping error: the element does not contain an int map value");
		}
		public IloIntSet getIntSet() throws IloException {
			throw new IloException("mapping error: the element does not contain an int set value");
		}
		public IloIntRange getIntRange() throws IloException {
			throw new IloException("mapping error: the element does not contain an int range value");
		}

		public IloIntSetMap getIntSetMap() throws IloException {
			throw new IloException("mapping error: the element does not contain an int set map value");
		}
		public double getNum() throws IloException {
			throw new IloException("mapping error: the element does not contain a num value");
		}

		public IloNumMap getNumMap() throws IloException {
			throw new IloException("mapping error: the element does not contain a num map value");
		}
		public IloNumSet getNumSet() throws IloException {
			throw new IloException("mapping error: the element does not contain a num set value");
		}

		public IloNumSetMap getNumSetMap() throws IloException {
			throw new IloException("mapping error: the element does not contain a num set map value");
		}
		public String getString() throws IloException {
			throw new IloException("mapping error: the element does not contain a string value");
		}

		public IloSymbolMap getSymbolMap() throws IloException {
			throw new IloException("mapping error: the element does not contain a string map value");
		}
		public IloSymbolSet getSymbolSet() throws IloException {
			throw new IloException("mapping error: the element does not contain a string set value");
		}

		public IloSymbolSetMap getSymbolSetMap() throws IloException {
			throw new IloException("mapping error: the element does not contain a string set map value");
		}
		public IloTuple getTuple() throws IloException {
			throw new IloException("mapping error: the element does not contain a tuple value");
		}

		public IloTupleMap getTupleMap() throws IloException {
			throw new IloException("mapping error: the element does not contain a tuple map value");
		}
		public IloTupleSet getTupleSet() throws IloException {
			throw new IloException("mapping error: the element does not contain a tuple set value");
		}

		public IloTupleSetMap getTupleSetMap() throws IloException {
			throw new IloException("mapping error: the element does not contain a tuple set map value");
		}

	}

	/**
	 * Fetches the element from the current model by name on every call, without caching, so it
	 * reads whatever the model holds at write time.
	 */
	class IloOplElementGetter implements ElementGetter {
		private final String _oplEltName;
		IloOplElementGetter(String oplEltName) { _oplEltName = oplEltName; }
		public IloOplElement getOplElement() { return getOplModel().getElement(_oplEltName); }

		public int getInt() {
			return getOplElement().asInt();
		}
		public IloIntSet getIntSet() {
			return getOplElement().asIntSet();
		}
		public IloIntRange getIntRange() {
			return getOplElement().asIntRange();
		}
		public IloIntMap getIntMap() {
			return getOplElement().asIntMap();
		}
		public IloIntSetMap getIntSetMap() {
			return getOplElement().asIntSetMap();
		}
		public double getNum() {
			return getOplElement().asNum();
		}
		public IloNumSet getNumSet() {
			return getOplElement().asNumSet();
		}
		public IloNumMap getNumMap() {
			return getOplElement().asNumMap();
		}
		public IloNumSetMap getNumSetMap() {
			return getOplElement().asNumSetMap();
		}
		public String getString() {
			return getOplElement().asString();
		}
		public IloSymbolSet getSymbolSet() {
			return getOplElement().asSymbolSet();
		}
		public IloSymbolMap getSymbolMap() {
			return getOplElement().asSymbolMap();
		}
		public IloSymbolSetMap getSymbolSetMap() {
			return getOplElement().asSymbolSetMap();
		}
		public IloTuple getTuple() {
			return getOplElement().asTuple();
		}
		public IloTupleSet getTupleSet() {
			return getOplElement().asTupleSet();
		}
		public IloTupleMap getTupleMap() {
			return getOplElement().asTupleMap();
		}
		public IloTupleSetMap getTupleSetMap() {
			return getOplElement().asTupleSetMap();
		}
	}

	/**
	 * Wraps a value that has already been fetched. Each accessor only casts it, so the wrong kind
	 * raises ClassCastException. getInt expects an Integer and getNum a Double.
	 */
	class CastGetter implements ElementGetter {
		private final Object _value;
		CastGetter(Object value) { _value = value; }

		public int getInt() throws IloException {
			return ((Integer) _value).intValue();
		}
		public IloIntSet getIntSet() throws IloException {
			return (IloIntSet) _value;
		}
		public IloIntRange getIntRange() throws IloException {
			return (IloIntRange) _value;
		}
		public IloIntMap getIntMap() throws IloException {
			return (IloIntMap) _value;
		}
		public IloIntSetMap getIntSetMap() throws IloException {
			return (IloIntSetMap) _value;
		}
		public double getNum() throws IloException {
			return ((Double) _value).doubleValue();
		}
		public IloNumSet getNumSet() throws IloException {
			return (IloNumSet) _value;
		}
		public IloNumMap getNumMap() throws IloException {
			return (IloNumMap) _value;
		}
		public IloNumSetMap getNumSetMap() throws IloException {
			return (IloNumSetMap) _value;
		}
		public String getString() throws IloException {
			return (String) _value;
		}
		public IloSymbolSet getSymbolSet() throws IloException {
			return (IloSymbolSet) _value;
		}
		public IloSymbolMap getSymbolMap() throws IloException {
			return (IloSymbolMap) _value;
		}
		public IloSymbolSetMap getSymbolSetMap() throws IloException {
			return (IloSymbolSetMap) _value;
		}
		public IloTuple getTuple() throws IloException {
			return (IloTuple) _value;
		}
		public IloTupleSet getTupleSet() throws IloException {
			return (IloTupleSet) _value;
		}
		public IloTupleMap getTupleMap() throws IloException {
			return (IloTupleMap) _value;
		}
		public IloTupleSetMap getTupleSetMap() throws IloException {
			return (IloTupleSetMap) _value;
		}
	}

	/**
	 * Supplies one index value of the current map entry, for scalar and tuple indexers only. The
	 * tuple conversion is cached, since a key write may request it once per key field.
	 */
	class MapIndexerValueGetter extends ElementGetterBase {
		private final IloOplObject _value;
		MapIndexerValueGetter(IloOplObject value) { _value = value; }
		private IloTuple _valueAsTuple;

		public int getInt() throws IloException {
			return _value.asInt();
		}
		public double getNum() throws IloException {
			return _value.asNum();
		}
		public String getString() throws IloException {
			return _value.asString();
		}
		public IloTuple getTuple() throws IloException {
			if (_valueAsTuple == null)
				_valueAsTuple = _value.asTuple();
			return _valueAsTuple;
		}
	}

	/**
	 * Reads field _fieldIndex of the tuple currently returned by the parent mapper's getter. This
	 * is evaluated on each call, so re-pointing the parent's getter changes what this getter
	 * returns. Set-valued fields require the native tuple class.
	 */
	class TupleFieldGetter extends ElementGetterBase {
		private final int _fieldIndex;
		private final OplToRMMapper _parent;
		TupleFieldGetter(OplToRMMapper parent, int fieldIndex) { _parent = parent; _fieldIndex = fieldIndex; }
		private IloTuple getElt() throws IloException {
			return _parent.getGetter().getTuple();
		}

		public int getInt() throws IloException {
			return getElt().getIntValue(_fieldIndex);
		}
		public IloIntSet getIntSet() throws IloException{
			return ((ilog.opl_core.cppimpl.IloTuple) getElt()).getIntSetValue(_fieldIndex);
		}
		public IloIntMap getIntMap() throws IloException{
			return getElt().getIntMapValue(_fieldIndex);
		}
		public double getNum() throws IloException {
			return getElt().getNumValue(_fieldIndex);
		}
		public IloNumSet getNumSet() throws IloException{
			return ((ilog.opl_core.cppimpl.IloTuple) getElt()).getNumSetValue(_fieldIndex);
		}
		public IloNumMap getNumMap() throws IloException{
			return getElt().getNumMapValue(_fieldIndex);
		}

		public String getString() throws IloException {
			return getElt().getStringValue(_fieldIndex);
		}
		public IloSymbolSet getSymbolSet() throws IloException {
			return ((ilog.opl_core.cppimpl.IloTuple) getElt()).getSymbolSetValue(_fieldIndex);
		}
		public IloSymbolMap getSymbolMap() throws IloException {
			throw new IloException("symbol maps not supported in tuples in this version");
		}
		public IloTuple getTuple() throws IloException {
			return getElt().makeTupleValue(_fieldIndex);
		}
	}

	/**
	 * Supplies indexer set number _nIndex of the map held by the parent mapper. The indexer list
	 * is rebuilt through makeMapIndexer on each call.
	 */
	class MapIndexerGetter extends ElementGetterBase {
		private final IloMapMapper _parent;
		MapIndexerGetter(IloMapMapper parent, int nIndex) { _parent = parent; _nIndex = nIndex; }
		private final int _nIndex;

		IloMap getElt() throws IloException {
			return _parent.getMap();
		}

		IloDiscreteDataCollection getIndexer() throws IloException {
			return (IloDiscreteDataCollection) getElt().makeMapIndexer().get(_nIndex);
		}

		public IloIntSet getIntSet() throws IloException {
			return (IloIntSet) getIndexer();
		}
		public IloNumSet getNumSet() throws IloException {
			return (IloNumSet) getIndexer();
		}
		public IloSymbolSet getSymbolSet() throws IloException {
			return (IloSymbolSet) getIndexer();
		}
		public IloTupleSet getTupleSet() throws IloException {
			return (IloTupleSet) getIndexer();
		}
	}

	/**
	 * Builds the mapper tree for one element. _nextEltGetter carries the getter meant for the next
	 * child builder, which createMapperBuilder hands over.
	 */
	class MapperBuilderVisitor extends MappingHandlerBase.MapperBuilderVisitorBase {
		private final ElementGetter _currentEltGetter;
		private ElementGetter _nextEltGetter;

		MapperBuilderVisitor(
				MappingDefinition mainMappingDef,
				Mapper parentMapper,
				IloOplElementDefinition currentElt,
				MapperBuilderVisitor parentCache,
				ElementGetter currentEltGetter,
				String prefix)
		{
			super(mainMappingDef, parentMapper, currentElt, parentCache, prefix);
			_currentEltGetter = currentEltGetter;
		}

	    /**
	     * The base class builds the mapper; this step then attaches the getter received from the
	     * parent builder.
	     */
	    protected Mapper completeMapping() throws IloException  {
	    	Mapper mapper = super.completeMapping();
        ((OplToRMMapper)_currentMapper).setGetter(_currentEltGetter);
	    	return mapper;
	    }

		/**
		 * _nextEltGetter is set before calling super, because the child builder created there
		 * picks it up through createMapperBuilder.
		 */
		protected void addMapIndexerMapping(MappingHandlerBase.MapMapper mapper, String fcall) throws IloException {
	    	_nextEltGetter = new MapIndexerGetter((IloMapMapper) mapper, MappingDefinition.getIndexNumber(fcall));
	    	super.addMapIndexerMapping(mapper, fcall);
		}

	    protected void setParentIndexerMapping(MappingHandlerBase.CollectionMapper mapper, String fcall) throws IloException {
	    	_nextEltGetter = null; // because the next mapping now is not in this element, but in the parent
	    	super.setParentIndexerMapping(mapper, fcall);
	    }

	    protected void completeMapValueMapping(MappingHandlerBase.MapOfValueMapper mapper) throws IloException {
	    	_nextEltGetter = null; // end of this element, now we are going to the parent indexer side
	    	super.completeMapValueMapping(mapper);
	    }

	    protected void completeMapSetMapping(MappingHandlerBase.MapOfSetMapper mapper) throws IloException {
	    	_nextEltGetter = null; // end of this element, now we are going to the parent indexer side
	    	super.completeMapSetMapping(mapper);
	    }

	    /**
	     * Field IDs are turned into positions in the tuple schema, so the child getter reads the
	     * field by index.
	     */
	    protected void addTupleFieldMapper(MappingHandlerBase.TupleMapper tupleMapper, String fieldID, String tableID) throws IloException {
	    	_nextEltGetter = new TupleFieldGetter((IloTupleMapper) tupleMapper, IloOplUtils.getTupleFieldIndex(_currentEltDef.asTuple().getTupleSchema(), fieldID));
	    	super.addTupleFieldMapper(tupleMapper, fieldID, tableID);
	    }
	}

	/**
	 * Child builders inherit the parent builder's pending getter. A root builder, with no parent,
	 * starts with null, and addMapping supplies its getter instead.
	 */
	protected MappingHandlerBase.MapperBuilderVisitorBase createMapperBuilder(
			MappingDefinition mainMappingDef,
			Mapper parentMapper,
			IloOplElementDefinition elementDef,
			String table_hint,
			MappingHandlerBase.MapperBuilderVisitorBase parentBuilder){
		MapperBuilderVisitor pb = (MapperBuilderVisitor) parentBuilder;
		ElementGetter parentEltGetter = pb != null ? pb._nextEltGetter : null;
	    return new MapperBuilderVisitor(mainMappingDef, parentMapper, elementDef, (MapperBuilderVisitor) parentBuilder, parentEltGetter, table_hint);
	}
	
	/**
	 * The factory methods below are called by the base builder to get one concrete mapper per OPL
	 * type.
	 */
	protected MappingHandlerBase.SimpleValueMapper createIntMapper(){
		return new IloIntMapper();
	}
	
	protected MappingHandlerBase.SetMapper createIntSetMapper(){
		return new IloIntSetMapper();
	}
	
	protected MappingHandlerBase.SetMapper createIntRangeMapper(){
		return new IloIntRangeMapper();
	}
	
	protected MappingHandlerBase.MapOfValueMapper createIntMapMapper(){
		return new IloIntMapMapper();
	}
	
	protected MappingHandlerBase.MapOfSetMapper createIntSetMapMapper(){
		return new IloIntSetMapMapper();
	}
	
	protected MappingHandlerBase.SimpleValueMapper createNumMapper() {
		return new IloNumMapper();
	}
	
	protected MappingHandlerBase.SetMapper createNumSetMapper(){
		return new IloNumSetMapper();
	}
	
	protected MappingHandlerBase.MapOfValueMapper createNumMapMapper(){
		return new IloNumMapMapper();
	}
	
	protected MappingHandlerBase.MapOfSetMapper createNumSetMapMapper(){
		return new IloNumSetMapMapper();
	}
	
	protected MappingHandlerBase.SimpleValueMapper createStringMapper(){
		return new IloStringMapper();
	}
	
	protected MappingHandlerBase.SetMapper createStringSetMapper(){
		return new IloStringSetMapper();
	}
	
	protected MappingHandlerBase.MapOfValueMapper createStringMapMapper(){
		return new IloStringMapMapper();
	}
	
	protected MappingHandlerBase.MapOfSetMapper createStringSetMapMapper(){
		return new IloStringSetMapMapper();
	}
	
	protected MappingHandlerBase.TupleMapper createTupleMapper(){
		return new IloTupleMapper();
	}
	
	protected MappingHandlerBase.SetMapper createTupleSetMapper(){
		return new IloTupleSetMapper();
	}
	
	protected MappingHandlerBase.MapOfValueMapper createTupleMapMapper(){
		return new IloTupleMapMapper();
	}
	
	protected MappingHandlerBase.MapOfSetMapper createTupleSetMapMapper(){
		return new IloTupleSetMapMapper();
	}

	/**
	 * Handles pseudo-fields that have no OPL source. "_auto_" generates ids, while "_true_" and
	 * "_false_" write constant booleans. For these, tableID names the target column. Any other
	 * special field is rejected.
	 */
	protected MappingHandlerBase.SimpleValueMapper createSpecialMapper(String fieldID, String tableID) throws IloException{
		MappingHandlerBase.SimpleValueMapper fillMapper;
		if (fieldID.equals("_auto_")) {
			fillMapper = new IloStringAutoFillMapper();
			fillMapper.setColumnID(tableID);
		} else if (fieldID.equals("_true_")) {
			fillMapper = new IloConstantBoolMapper(true);
			fillMapper.setColumnID(tableID);
		} else if (fieldID.equals("_false_")) {
			fillMapper = new IloConstantBoolMapper(false);
			fillMapper.setColumnID(tableID);
		} else 
			throw new IloException("Error mapping column '" + tableID + "': the special field " + fieldID + " is not supported in mapping from OPL to relational model");
		return fillMapper;
	}
}
