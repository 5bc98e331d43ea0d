package com.ibm.optx.shared.utils.oplodm.mapping;

import ilog.concert.IloException;
import ilog.odm.datasvc.IloDataType;
import ilog.odm.datasvc.IloIssuesReport;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloTable;
import ilog.odm.datasvc.IloTableContainer;
import ilog.odm.utils.IloAbortedException;
import ilog.odm.utils.IloLogger;
import ilog.opl.IloOplElement;
import ilog.opl.IloOplElementDefinition;
import ilog.opl.IloOplElementDefinitionType;
import ilog.opl.IloOplModel;
import ilog.opl.IloOplModelDefinition;
import ilog.oplodm.mapping.IloOdmTimeUnit;
import ilog.oplodm.mapping.IloOplUtils;
import ilog.oplodm.util.IloReportHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/** Root class for all the classes handling ODM <-> OPL element mapping
 */
public abstract class MappingHandlerBase {
	
	static final public String COPYRIGHT_NOTICE = "Copyright IBM Corporation 2005,2012";
	
	//trace additional informations by activating fine level for "ilog.odm.datasvc" LOG category 
	private static Logger LOG = IloLogger.getLogger("ilog.odm.datasvc");

	/** OPL model defintion object */
	protected IloOplModelDefinition _oplModelDef;
	/** Handler to report OPL erros and warnings */
	protected IloReportHandler _oplReportHandler;
	/** Issues report for handling database errors and warnings */
	protected IloIssuesReport _odmIssuesReport;
	/** The list of mappings definition */
	protected MappingDefinitionsList _mappingDefs;
	/** List of all the mappings between OPL elements and relationnal tables */
	protected List <Mapper> _mappings = new ArrayList<Mapper>();
	/** List of internal mapping definitions */
	protected List <MappingDefinition> _internalMappingDefinitions = new ArrayList<MappingDefinition>();
	/** Internal date mapping definition objects */
	protected Map <IloDataType, InternalDateMapping> _internalMappingDefinitionEntries = new HashMap<IloDataType, InternalDateMapping>();
	
	/** A flag used to notify the handler that it has probably been asked to abort its mapping dialog */
	protected boolean _isAborting = false;
	
	protected IloOplModel _oplModel;
	
	/**
	 * Creates a handler for the given OPL model definition.
	 */
	public MappingHandlerBase(IloOplModelDefinition oplModelDef, IloReportHandler oplReportHandler, IloIssuesReport odmIssuesReport) {
		_oplModelDef     = oplModelDef;
		_oplReportHandler= oplReportHandler;
		_odmIssuesReport = odmIssuesReport;
	}
	
	/** Sets the issues report to be used for database handling errors and warnings.
	 * 
	 * @param report An issues report instance
	 * @deprecated
	 */
	@Deprecated
	public void setOdmIssuesReport(IloIssuesReport report) { _odmIssuesReport = report; }
	
	
	/** Aborts the mapping phase.
	 * 
	 */
	public void abort() { _isAborting = true; }
	
	/** Sets an OPL model.
	 * 
	 * @param model OPL model instance to set
	 */
	public void setOplModel( IloOplModel model ) { _oplModel = model; }
	/** Returns the OPL model.
	 * @return The OPL model set with {@link #setOplModel(IloOplModel)}
	 */
	public IloOplModel getOplModel() { return _oplModel; }
	/** Returns the model definition of OPL model.
	 * @return The OPL model definition
	 */
	public IloOplModelDefinition getOplModelDefinition() { return _oplModelDef; }
	
	/** Returns the list of mapping definitions.
	 * @return The mapping definitions set with {@link #addMappings(MappingDefinitionsList)}
	 */
	public MappingDefinitionsList getMappingDefinitionsList(){
		return _mappingDefs;
	}
	
	/** Returns the list of internal mapping definitions
	 * @return The list of internal (non OPL) mapping definitions
	 */
	protected List<MappingDefinition> getInternalMappingDefinitions(){
		return _internalMappingDefinitions;
	}
	
	/** Returns an instance of {@link InternalDateMapping} (if any) 
	 * matching the given date type
	 */
	protected InternalDateMapping getInternalDateMapping(IloDataType type){ 
		if (_internalMappingDefinitionEntries.containsKey(type)){
			return _internalMappingDefinitionEntries.get(type);
		}
		return null;
	}
	
	protected abstract boolean isGoodMappingType(MappingDefinition mapDef);
	protected abstract Mapper addMapping(MappingDefinition mapDef) throws IloException;
	
	/** Sets the definitions mapping to use
	 * @param mappingDefs
	 * @throws IloException 
	 */
	public void addMappings(MappingDefinitionsList mappingDefs) throws IloException {
		_mappingDefs = mappingDefs;
		
		//reset internal mapping list 
		_internalMappingDefinitions.clear();
		
		 for(MappingDefinition map: _mappingDefs.getMappings()) {
			 // Type 1 definitions are never turned into mappers. Type 3 definitions hold the
			 // internal date settings and are kept apart. Sub-mappings are skipped here because
			 // they are built by their parent mapping.
			 if(isGoodMappingType(map) && !map.isSubMapping() && map.getMappingType() != 1 && map.getMappingType() != 3) {
				 addMapping(map);
			 }
			 // mapping type 3 holds internal mapping definitions
			 else if ( map.getMappingType() == 3 ){
				_internalMappingDefinitions.add(map);
				
				// then create a internal date mapping object to hold the related references
				InternalDateMapping idm = new InternalDateMapping(map); 
				// There is one entry per date type. A second definition that resolves to the same
				// type replaces the first one in the map, but both stay in the list.
				_internalMappingDefinitionEntries.put(idm.getType(), idm );
			}
		 }
	}
	
	/**
	 * Fails when the element has no mapper, because required is true. Any failure while writing is
	 * wrapped in an IloException that names the element.
	 */
	public void write(IloOplElement elt) throws IloException  {
		Mapper mapper = getMapper(elt, true);
		try {
			// The cached state is invalidated before the write so it starts fresh, and again after
			// it so no stale data is kept for later.
			mapper.invalidate();
			mapper.write();
			mapper.invalidate();
		} catch (Exception e) {
			e.printStackTrace();
			throw new IloException("Error mapping element '"+elt.getName()+"': "+e);
		}
	}
	
	public void writeAll() throws IloException  {
		// Clears any earlier abort request, so that abort() only affects calls made after this run
		// has started.
		_isAborting = false;
		for (Mapper mapper : _mappings) {
			try {
				mapper.invalidate();
				mapper.write();
				mapper.invalidate();
			} catch (Exception e) {
				// A native abort is turned into an IloAbortedException so callers can tell a
				// cancellation apart from a mapping error.
				if (IloAbortedException.isNativeAbortedException(e)) {
					throw new IloAbortedException();
				} else {
					throw new IloException("Error mapping element '" + mapper.getMappingDef().getOplElementName() + "': " + e);
				}
			}
			// The abort flag is checked only between mappers, so a mapper that has already started
			// always finishes its write.
			if (_isAborting)
				throw new IloAbortedException();
		}
	}
	
	public Mapper getMapper(IloOplElement elt, boolean required) throws IloException {
		String eltName = elt.getName();
		Mapper mapper   = null;
		
		for (Mapper curMapper : _mappings) {
			if(curMapper.getElementDef().getName().equals(eltName)) {
				mapper = curMapper;
				break;
			}
		}
		// With required set to false, a missing mapping returns null instead of throwing an
		// exception.
		if (mapper == null && required) throw new IloException("There is no defined mapping from OPL element '"+eltName+"' to the relational model. Please add the required ODMRead/Write statement to the mapping data file.");
		// Checks that the mapper found by element definition name also names the same element in
		// its mapping definition.
		IloOplUtils.assertTrue((mapper == null) || mapper.getMappingDef().getOplElementName().equals(eltName));
		return mapper;
	}
	
	protected void addMapper(Mapper mapper) {
		_mappings.add(mapper);
	}
	
	protected void removeMapper(Mapper mapper) {
		_mappings.remove(mapper);
	}
	
	
	/** Internal class used to represent mappings for values (aka ":PERSON.AGE" to "age") */
	interface ValueMapper extends Mapper {}
	/** Internal class used to represent mappings for collections (sets, arrays, etc.) */
	interface CollectionMapper extends Mapper {
		void setParentIndexerMapper(Mapper mapper);
	}
	/** Internal class used to represent mappings for sets */
	interface SetMapper extends CollectionMapper {
		void setElementMapper(ValueMapper mapper);
	}
	/** Internal class used to represent mappings for 1-dimension maps */
	interface MapMapper  extends CollectionMapper {
		void addIndexerMapper(int indexNum, SetMapper mapper);
	}
	/** Internal class used to represent mappings for map of values */
	interface MapOfValueMapper extends MapMapper {
		void setElementMapper(ValueMapper mapper);
	}
	/** Internal class used to represent mappings for map of sets */
	interface MapOfSetMapper extends MapMapper {
		void setElementMapper(SetMapper mapper);
	}
	/** Internal class used to represent mappings for simple values, like int, num, strings, etc. */
	interface SimpleValueMapper extends ValueMapper {
		void setColumnID(String columnID);
		void setDefaultOplValue(String defaultValue);
	}
	/** Internal class used to represent mappings for tuples */
	interface TupleMapper extends ValueMapper {
		void addValueFieldMapper(ValueMapper fieldMapper);
		void addSetFieldMapper(CollectionMapper setMapper);
	}

	abstract class MapperBuilderVisitorBase implements IloOplUtils.OplElementTypeVisitor {
		protected IloOplElementDefinition _currentEltDef;
		protected MapperBuilderVisitorBase _parentMapperVisitor;
		protected String _currentPrefix;
		
		protected MappingDefinition _currentMapping;
		protected Mapper _currentMapper;
		
		@Override
		public String toString() {
			return "[" + _currentEltDef.getName() + ":" + _currentEltDef.getElementDefinitionType() +
			(_currentPrefix == null ? "" : ",currentPrefix=" +  _currentPrefix ) +
			(_currentMapper == null ? "" : ",currentMapper=" + _currentMapper) +
			(_parentMapperVisitor == null ? "" : ",parent=" + _parentMapperVisitor.toString() ) +
			"]";
		}
		
		MapperBuilderVisitorBase(MappingDefinition mapping, Mapper currentMapper, IloOplElementDefinition currentEltDef, MapperBuilderVisitorBase parentVisitor, String prefix) {
			_currentMapping = mapping;
			_currentMapper = currentMapper;
			_currentEltDef = currentEltDef;
			_parentMapperVisitor = parentVisitor;
			_currentPrefix = prefix;
			LOG.fine(getLogIndent() + "Creating new mapper:" +toString());
		}
		
		private String getLogIndent() {
			String indent = "";
			// Adds "--" for each ancestor visitor, so a visitor two levels deep logs with the
			// indent "----".
			for(MapperBuilderVisitorBase v = _parentMapperVisitor; v != null; v = v._parentMapperVisitor) indent += "--";
			return indent;
		}
		
		/**
		 * The element definition is visited first. Each visit method ends by setting
		 * _currentMapper, so the mapping and element definitions must be attached only after the
		 * visit has run.
		 */
		protected Mapper completeMapping() throws IloException {
			IloOplUtils.accept(_currentEltDef, null, this );
			_currentMapper.setMappingDef(_currentMapping);
			_currentMapper.setElementDef(_currentEltDef);
			// The parent mapper is taken from the parent visitor's current mapper, which has
			// already been built by then, because the parent completes its own mapper before
			// descending.
			_currentMapper.setParentMapper( _parentMapperVisitor != null ? _parentMapperVisitor._currentMapper : null );
			return _currentMapper;
		}
		
		
		private boolean isMappingAnIndex() {
			return _parentMapperVisitor != null
			&& _parentMapperVisitor._currentEltDef.getElementDefinitionType() == IloOplElementDefinitionType.Type.ARRAY;
		}
		
		// Maps the elements of the set with a sub mapper built on the set's leaf type
		protected void completeSetMapping(SetMapper mapper) throws IloException {
			IloOplElementDefinition elementType = _currentEltDef.getLeaf();
			MapperBuilderVisitorBase subMapperVisitor = createMapperBuilder(_currentMapping, mapper, elementType, _currentPrefix, this);
			mapper.setElementMapper((ValueMapper) subMapperVisitor.completeMapping());
			_currentMapper = mapper;
		}
		
		protected void addMapIndexerMapping(MapMapper mapper, String indexPrefix) throws IloException {
			int index = MappingDefinition.getIndexNumber(indexPrefix);
			IloOplElementDefinition indexerType = _currentEltDef.asArray().getIndexer(index);
			String idxPrefix = _currentPrefix == null ? indexPrefix : _currentPrefix + "." + indexPrefix;
			MapperBuilderVisitorBase subMapperVisitor = createMapperBuilder(_currentMapping, mapper, indexerType, idxPrefix, this);
			mapper.addIndexerMapper(index, (SetMapper) subMapperVisitor.completeMapping());
		}
		
		protected void setParentIndexerMapping(CollectionMapper mapper, String prefix) throws IloException {
			IloOplElementDefinition currentEltDef;
			// the grand parent is not a set or an array: use the parent element
			if(_parentMapperVisitor._parentMapperVisitor==null
			|| (IloOplElementDefinitionType.Type.SET!=_parentMapperVisitor._parentMapperVisitor._currentEltDef.getElementDefinitionType()
			    &&
			    IloOplElementDefinitionType.Type.ARRAY!=_parentMapperVisitor._parentMapperVisitor._currentEltDef.getElementDefinitionType())
			   ) {
				currentEltDef = _parentMapperVisitor._currentEltDef;
			}
			// the grand parent is a set or an array: use it
			else { 
				currentEltDef = _parentMapperVisitor._parentMapperVisitor._currentEltDef;
			}
			String currentPrefix = prefix;
			
			// The null parent visitor makes this builder a root, so its own completeMapping sets
			// no parent mapper, and it adds no indentation to its log lines.
			Mapper indexerMapper = createMapperBuilder(_currentMapping, mapper, currentEltDef, currentPrefix, null).completeMapping();
			mapper.setParentIndexerMapper(indexerMapper);
			
			// The parent chain is rebuilt only for an index-parent prefix whose direct parent
			// visitor built a TupleMapper; every other collection keeps just the single parent
			// indexer mapper set above.
			if (MappingDefinition.isIndexParent(currentPrefix) && _parentMapperVisitor._currentMapper instanceof TupleMapper) {
				// Chain parent mappers up the visitor hierarchy
				MapperBuilderVisitorBase parentParentMapperVisitor = _parentMapperVisitor._parentMapperVisitor;
				Mapper child = indexerMapper;
				// Walks up from the grandparent visitor to the root. Each level gets a fresh
				// mapper that becomes the parent of the one built just before it, so the resulting
				// chain mirrors the nesting of the visitors.
				while (parentParentMapperVisitor != null) {
					// The "_parent_" step is added to the prefix only when passing through a
					// non-map level; map levels reuse the current prefix. After two tuple levels,
					// for example, the prefix "p" becomes "_parent_._parent_.p".
					if (!(parentParentMapperVisitor._currentMapper instanceof MapMapper)) {
						currentPrefix = oplNameToOplNameWithPrefix("_parent_", currentPrefix);
					}
					MapperBuilderVisitorBase builder;
					// For a map level, the mapper is built on the map visitor's own parent element
					// definition rather than on the map itself. A map visitor at the root would
					// have no parent here, and the dereference would fail.
					if (parentParentMapperVisitor._currentMapper instanceof MapMapper) {
						builder = createMapperBuilder(_currentMapping,
						                              parentParentMapperVisitor._currentMapper,
						                              parentParentMapperVisitor._parentMapperVisitor._currentEltDef,
						                              currentPrefix, null);
					} else {
						builder = createMapperBuilder(_currentMapping,
						                              parentParentMapperVisitor._currentMapper,
						                              parentParentMapperVisitor._currentEltDef,
						                              currentPrefix, null);
					}
					child.setParentMapper(builder.completeMapping());
					child = child.getParentMapper();
					parentParentMapperVisitor = parentParentMapperVisitor._parentMapperVisitor;
				}
			}
		}
		
		protected void completeCollectionIndexersMapping(CollectionMapper mapper) throws IloException {
			// An element directly inside an array has its indexers registered by the enclosing map
			// visitor through addMapIndexerMapping. Registering them here as well would add them
			// twice.
			if (isMappingAnIndex())
				return; // indexers mapping are managed at the parent level, which should be a MapMapper, if any
			// Explicit field mappings are handled first, then the nested prefixes. An index number
			// or an index parent that appears in both lists is processed once for each list.
			for (MappingDefinition.FieldMapping fm : _currentMapping.getFieldsMappingForPrefix(_currentPrefix)) {
				String prefix = _currentMapping.getFieldName(fm.fieldID);
				if (prefix == null)
					continue;
				if (MappingDefinition.isIndexNumber(prefix)) {
					// Index-number field mappings on a collection that is not a map are skipped
					// without a report. The prefix loop below reports the same case as
					// mapping_error_notanarray.
					if (mapper instanceof MapMapper)
						addMapIndexerMapping((MapMapper) mapper, prefix);
				} else if (MappingDefinition.isIndexParent(prefix)) {
					setParentIndexerMapping(mapper, prefix);
				}
			}
			
			for (String p : _currentMapping.getPrefixes(_currentPrefix)) {
				if (MappingDefinition.isIndexNumber(p)) {
					if (mapper instanceof MapMapper) {
						addMapIndexerMapping((MapMapper) mapper, p);
					} else {
						_oplReportHandler.error("mapping_error_notanarray", new Object[] { _currentMapping.getOplElementName(), p });
					}
				} else if (MappingDefinition.isIndexParent(p)) {
					setParentIndexerMapping(mapper, p);
				}
			}
		}
		
		protected void completeMapValueMapping(MapOfValueMapper mapper) throws IloException {
			IloOplElementDefinition elementType = _currentEltDef.asArray().getItem();
			MapperBuilderVisitorBase subMapperVisitor = createMapperBuilder(_currentMapping, mapper, elementType, _currentPrefix, this);
			mapper.setElementMapper((ValueMapper) subMapperVisitor.completeMapping());
			_currentMapper = mapper;
		}
		
		protected void completeMapSetMapping(MapOfSetMapper mapper) throws IloException {
			IloOplElementDefinition elementType = _currentEltDef.asArray().getItem();
			MapperBuilderVisitorBase subMapperVisitor = createMapperBuilder(_currentMapping, mapper, elementType, _currentPrefix, this);
			mapper.setElementMapper((SetMapper) subMapperVisitor.completeMapping());
			_currentMapper = mapper;
		}
		
		protected void completeSimpleValueMapping(SimpleValueMapper mapper) {
			for (MappingDefinition.FieldMapping fm : _currentMapping.getFieldsMappingForPrefix(_currentPrefix)) {
				String prefix = _currentMapping.getFieldName(fm.fieldID);
				// The column is set from a field mapping that has no field name or whose field ID
				// equals the current prefix. If several field mappings match, the last one wins.
				if(prefix == null || fm.fieldID.equals(_currentPrefix)) {
					mapper.setColumnID(fm.columnOrTableID);
					mapper.setDefaultOplValue(fm.defaultOplValue);
				}
				else if (!MappingDefinition.isIndexNumber(prefix) && !MappingDefinition.isIndexParent(prefix)) {
					_oplReportHandler.error("mapping_error_nofield", new Object[] { _currentMapping.getOplElementName(), fm.columnOrTableID, prefix });
				}
			}
			_currentMapper = mapper;
		}
		
		protected void addTupleFieldMapper(TupleMapper mapper, String fieldName, String prefix) throws IloException {
			IloOplElementDefinition fieldDef = IloOplUtils.getTupleFieldDefinition(_currentEltDef.asTuple().getTupleSchema(), fieldName);
			IloOplElementDefinitionType.Type eltType = fieldDef.getElementDefinitionType();
			if(
					(eltType == IloOplElementDefinitionType.Type.ARRAY) ||
					(eltType == IloOplElementDefinitionType.Type.SET) ) {
				String odmMappingName = _currentMapping.getOplElementName() + ((_currentPrefix != null) ? "." + _currentPrefix : "") + "." + fieldDef.getName();
				MappingDefinition subMapping = _mappingDefs.getAnyMappingFor(odmMappingName);
				CollectionMapper setMapper = (CollectionMapper) createMapperBuilder(subMapping, null, fieldDef, null, this).completeMapping();
				// The set mapper is linked back to the tuple only when the current element
				// definition has a name.
				if(_currentEltDef.getName() != null) setMapper.setParentMapper(mapper);
				mapper.addSetFieldMapper(setMapper);
			} else {
				MapperBuilderVisitorBase subMapperVisitor = createMapperBuilder(_currentMapping, mapper, fieldDef, prefix, this);
				ValueMapper valueMapper = (ValueMapper) subMapperVisitor.completeMapping();
				valueMapper.setParentMapper(mapper);
				mapper.addValueFieldMapper(valueMapper);
			}
		}
		
		protected void completeTupleMapping(TupleMapper mapper) throws IloException {
			for (MappingDefinition.FieldMapping fm : _currentMapping.getFieldsMappingForPrefix(_currentPrefix)) {
				String fieldName = _currentMapping.getFieldName(fm.fieldID);
				if(fieldName == null) {
					_oplReportHandler.error("mapping_error_nofieldintuple", new Object[] { _currentMapping.getOplElementName(), fm.columnOrTableID });
				}
				else if (!MappingDefinition.isIndexNumber(fieldName) && !MappingDefinition.isIndexParent(fieldName)) {
					// A special field gets a mapper built directly from its column name, with no
					// sub-visitor. The field's definition is never read from the tuple schema.
					if(MappingDefinition.isSpecialField(fieldName)) {
						SimpleValueMapper specialMapper = createSpecialMapper(fieldName, fm.columnOrTableID);
						specialMapper.setMappingDef(_currentMapping);
						mapper.addValueFieldMapper(specialMapper);
					}
					else {
						addTupleFieldMapper(mapper, fieldName, fm.fieldID);
					}
				}
			}
			for(String p : _currentMapping.getPrefixes(_currentPrefix)) {
				if (!MappingDefinition.isIndexNumber(p) && !MappingDefinition.isIndexParent(p)) {
					// A nested prefix names a tuple field whose own fields are mapped deeper down.
					// The prefix is joined to the current prefix so the sub-visitor can find those
					// deeper mappings.
					addTupleFieldMapper(mapper, p, oplNameToOplNameWithPrefix(_currentPrefix, p));
				}
			}
			_currentMapper = mapper;
		}
		
		public void visitInt(IloOplElementDefinition eltDef, Object arg) throws IloException {
			completeSimpleValueMapping(createIntMapper());
		}
		public void visitIntMap(IloOplElementDefinition eltDef, Object arg) throws IloException {
			MapOfValueMapper mapper = createIntMapMapper();
			completeCollectionIndexersMapping(mapper);
			completeMapValueMapping(mapper);
		}
		public void visitIntSet(IloOplElementDefinition eltDef, Object arg) throws IloException {
			SetMapper mapper = createIntSetMapper();
			completeCollectionIndexersMapping(mapper);
			completeSetMapping(mapper);
		}
		public void visitIntSetMap(IloOplElementDefinition eltDef, Object arg) throws IloException {
			MapOfSetMapper mapper = createIntSetMapMapper();
			completeCollectionIndexersMapping(mapper);
			completeMapSetMapping(mapper);
		}
		
		public void visitNum(IloOplElementDefinition eltDef, Object arg) throws IloException {
			completeSimpleValueMapping(createNumMapper());
		}
		public void visitNumMap(IloOplElementDefinition eltDef, Object arg) throws IloException {
			MapOfValueMapper mapper = createNumMapMapper();
			completeCollectionIndexersMapping(mapper);
			completeMapValueMapping(mapper);
		}
		public void visitNumSet(IloOplElementDefinition eltDef, Object arg) throws IloException {
			SetMapper mapper = createNumSetMapper();
			completeCollectionIndexersMapping(mapper);
			completeSetMapping(mapper);
		}
		public void visitNumSetMap(IloOplElementDefinition eltDef, Object arg) throws IloException {
			MapOfSetMapper mapper = createNumSetMapMapper();
			completeCollectionIndexersMapping(mapper);
			completeMapSetMapping(mapper);
		}
		
		public void visitString(IloOplElementDefinition eltDef, Object arg) throws IloException {
			completeSimpleValueMapping(createStringMapper());
		}
		public void visitStringMap(IloOplElementDefinition eltDef, Object arg) throws IloException {
			MapOfValueMapper mapper = createStringMapMapper();
			completeCollectionIndexersMapping(mapper);
			completeMapValueMapping(mapper);
		}
		public void visitStringSet(IloOplElementDefinition eltDef, Object arg) throws IloException {
			SetMapper mapper = createStringSetMapper();
			completeCollectionIndexersMapping(mapper);
			completeSetMapping(mapper);
		}
		public void visitStringSetMap(IloOplElementDefinition eltDef, Object arg) throws IloException {
			MapOfSetMapper mapper = createStringSetMapMapper();
			completeCollectionIndexersMapping(mapper);
			completeMapSetMapping(mapper);
		}
		
		public void visitTuple(IloOplElementDefinition eltDef, Object arg) throws IloException {
			completeTupleMapping(createTupleMapper());
		}
		public void visitTupleMap(IloOplElementDefinition eltDef, Object arg) throws IloException {
			MapOfValueMapper mapper = createTupleMapMapper();
			completeCollectionIndexersMapping(mapper);
			completeMapValueMapping(mapper);
		}
		public void visitTupleSet(IloOplElementDefinition eltDef, Object arg) throws IloException {
			SetMapper mapper = createTupleSetMapper();
			completeCollectionIndexersMapping(mapper);
			completeSetMapping(mapper);
		}
		public void visitTupleSetMap(IloOplElementDefinition eltDef, Object arg) throws IloException {
			MapOfSetMapper mapper = createTupleSetMapMapper();
			completeCollectionIndexersMapping(mapper);
			completeMapSetMapping(mapper);
		}
		public void visitIntRange(IloOplElementDefinition eltDef, Object arg) throws IloException {
			SetMapper mapper = createIntRangeMapper();
			completeCollectionIndexersMapping(mapper);
			completeSetMapping(mapper);
		}
		
	}
	
	protected abstract MapperBuilderVisitorBase createMapperBuilder(MappingDefinition mapping, Mapper currentMapper, IloOplElementDefinition currentEltDef, String prefix, MapperBuilderVisitorBase parentMapperBuilder);
	protected abstract SimpleValueMapper createIntMapper();
	protected abstract SetMapper createIntSetMapper();
	protected abstract SetMapper createIntRangeMapper();
	protected abstract MapOfValueMapper createIntMapMapper();
	protected abstract MapOfSetMapper createIntSetMapMapper();
	
	protected abstract SimpleValueMapper createNumMapper();
	protected abstract SetMapper createNumSetMapper();
	protected abstract MapOfValueMapper createNumMapMapper();
	protected abstract MapOfSetMapper createNumSetMapMapper();
	
	protected abstract SimpleValueMapper createStringMapper();
	protected abstract SetMapper createStringSetMapper();
	protected abstract MapOfValueMapper createStringMapMapper();
	protected abstract MapOfSetMapper createStringSetMapMapper();
	
	protected abstract TupleMapper createTupleMapper();
	protected abstract SetMapper createTupleSetMapper();
	protected abstract MapOfValueMapper createTupleMapMapper();
	protected abstract MapOfSetMapper createTupleSetMapMapper();
	
	protected abstract SimpleValueMapper createSpecialMapper(String fieldName, String columnName) throws IloException;
	
	
	/**
	 * Internal class that facilitates the calculation 
	 * of date conversion to and from storage mapping
	 * for internal mappings.
	 */
	class InternalDateMapping {
		
		public static final String DATE_MAPPING_NAME = "DATE_MAPPING_INTERNAL";
		public static final String TIME_MAPPING_NAME = "TIME_MAPPING_INTERNAL";
		public static final String TIMESTAMP_MAPPING_NAME = "TIMESTAMP_MAPPING_INTERNAL";
		
		public static final String REFERENCE_TIME_TABLE   = "REFERENCE_TIME_TABLE";
		public static final String REFERENCE_TIME_COLUMN  = "REFERENCE_TIME_COLUMN";
		public static final String INCREMENT_TABLE        = "INCREMENT_TABLE";
		public static final String INCREMENT_COLUMN       = "INCREMENT_COLUMN";
		public static final String INCREMENT_UNITS        = "INCREMENT_UNITS";
		
		// Special token for INCREMENT_COLUMN value
		public static final String INCREMENT_LITERAL        = "LITERAL";
		
		// The type of the internal mapping
		public IloDataType _type;
		
		// ODM reference time table
		public String _referenceTimeTableName;
		// ODM reference time column within the reference time table
		public String _referenceTimeColumnName;
		
		// ODM increment table
		public String _incrementTableName;
		// ODM increment column within the increment table
		public String _incrementColumnName;
		
		// ODM increment literal value
		public int _incrementLiteralValue = -1;
		
		// ODM increment unit name
		public String _incrementUnitName;
		
		// Calculated reference time date
		public Date _referenceTime = null;
		
		// Calculated current increment
		public int _increment = -1;
		
		// Calculated current increment unit
		public IloOdmTimeUnit _incrementUnit = IloOdmTimeUnit.UNDEFINED;
		
		/**
		 * Constructor
		 * 
		 * @param mappingDef The mapping definition related to this mapping
		 */
		public InternalDateMapping(MappingDefinition mappingDef) {
			
			// First, determine the type of the mapping
			if(mappingDef.getOplElementName().equals(DATE_MAPPING_NAME)) {
				this._type = IloDataType.DATE;
			} else if(mappingDef.getOplElementName().equals(TIME_MAPPING_NAME)) {
				this._type = IloDataType.TIME;
			} else if(mappingDef.getOplElementName().equals(TIMESTAMP_MAPPING_NAME)) {
			    this._type = IloDataType.TIMESTAMP;
			}
			
			// Then, extract the related references (reference time, increment, ...)
			Collection<MappingDefinition.FieldMapping> fieldMapping = mappingDef.getFieldsMapping();
			for(MappingDefinition.FieldMapping fm: fieldMapping) {
				if(fm.columnOrTableID.equals(REFERENCE_TIME_TABLE)) {
					this._referenceTimeTableName = fm.fieldID;
				} else if(fm.columnOrTableID.equals(REFERENCE_TIME_COLUMN)) {
					this._referenceTimeColumnName = fm.fieldID;
				} else if(fm.columnOrTableID.equals(INCREMENT_TABLE)) {
					this._incrementTableName = fm.fieldID;
				} else if(fm.columnOrTableID.equals(INCREMENT_COLUMN)) {
					this._incrementColumnName = fm.fieldID;
					// A literal increment value is given as the
					// default field value
					if(fm.defaultOplValue != null) {
						// A literal value that is not a number throws a NumberFormatException from
						// this constructor.
						_incrementLiteralValue = Integer.parseInt(fm.defaultOplValue);
					}
				} else if(fm.columnOrTableID.equals(INCREMENT_UNITS)) {
					this._incrementUnitName = fm.fieldID;
					
					// Set the increment unit, so we don't have to
					// re-calculate it every time we need it
					this._incrementUnit = IloOdmTimeUnit.get(this._incrementUnitName);
				}
			}
		}
		
		/**
		 * @return the type of this mapping (DATE, TIME or TIMESTAMP)
		 */
		public IloDataType getType() {
			return this._type;
		}
		
		/**
		 * Tests whether this instance is totally resolved, e.g.
		 * all the resolved values are not null (or have adequate value).
		 * 
		 * @return true if everything is resolved, else false
		 */
		public boolean isResolved() {
			// The value -1 is the sentinel for an unresolved increment, so a literal or column
			// increment of -1 can never count as resolved.
			if(this._referenceTime == null || 
				this._increment == -1 || 
				this._incrementUnit == IloOdmTimeUnit.UNDEFINED) {
				return false;
			}
			
			return true;
		}
		
		/**
		 * Resolves the object in using a given table
		 * If the table is a reference time/increment table, 
		 * then resolve the corresponding values.
		 * 
		 * @param table The table used to resolve the current object.
		 * @throws IloException Thrown if the table is not a single row table
		 */
		public void resolve(IloTable table) throws IloException {
			// Verify that the table is a single row table.
			if( table.getRows().size() != 1 ) {
				throw new IloException("Unable to resolve table " + table.getId() + " for date mapping information. The table is not a single row table.");
			}
			
			// Then, retrieve the only row in the table
			IloRow row = (IloRow) table.getRows().iterator().next();
			
			// If the table is relative to the reference DATE time,
			// the get the reference time
			if(table.getTableSchema().getId().equals(this._referenceTimeTableName)) {
				if(this._type.equals(IloDataType.DATE)) {
					this._referenceTime = row.getDateValue(this._referenceTimeColumnName);
				} else if(this._type.equals(IloDataType.TIME)) {
					this._referenceTime = row.getTimeValue(this._referenceTimeColumnName);
				} else if(this._type.equals(IloDataType.TIMESTAMP)) {
					this._referenceTime = row.getTimestampValue(this._referenceTimeColumnName);
				}
			}
			
			// If the table is the increment table and the increment
			// is not a literal, then get the current increment
			// from the table; otherwise use the literal increment
			if(table.getTableSchema().getId().equals(this._incrementTableName)) {
				// The literal token is compared with the constant's value, written out inline.
				if("LITERAL".equals(this._incrementColumnName)) {
					// This is a literal value increment
					this._increment = this._incrementLiteralValue;
				} else {
					// This is not a literal value increment, get the value
					// from the table, as instructed by the table columns mapping
					this._increment = row.getIntValue(this._incrementColumnName);
				}
			} else {
				// The table is not the table for the increment:
				// use the literal increment value
				this._increment = this._incrementLiteralValue;
			}
		}
		
		/*
		 * Resolves the reference time and increment by searching
		 * in the given database table container. The first row of
		 * each referenced table is used.
		 * 
		 * @param tableContainer The table container to use to resolve objects.
		 * @throws IloException Thrown if it is not possible to resolve the reference time and/or the cursor (the error message will tell the problem).
		 */
		public void resolve(IloTableContainer tableContainer) throws IloException {
			// Get the reference time table by its name
			IloTable referenceTable = tableContainer.getTable(this._referenceTimeTableName);
			if(referenceTable == null) {
				throw new IloException("Unable to find the date mapping reference table " + this._referenceTimeTableName + ".");
			}
			
			// Get the row from the reference table
			IloRow referenceRow = referenceTable.getRows().size() > 0 ? (IloRow) referenceTable.getRows().iterator().next() : null;
			if(referenceRow == null) {
				throw new IloException("Unable to find a row in the date mapping reference table " + this._referenceTimeTableName + ".");
			}
			
			// Get the reference time column value for this table
			if(this._type.equals(IloDataType.DATE)) {
				this._referenceTime = referenceRow.getDateValue(this._referenceTimeColumnName);
			} else if(this._type.equals(IloDataType.TIME)) {
				this._referenceTime = referenceRow.getTimeValue(this._referenceTimeColumnName);
			} else if(this._type.equals(IloDataType.TIMESTAMP)) {
				this._referenceTime = referenceRow.getTimestampValue(this._referenceTimeColumnName);
			}
			
			// Then, get the relative increment table
			// NOTE: If the reference time table and the increment table
			//       are the same, then we only treat the referenceRow
			IloTable incrementTable = referenceTable;
			// When both names are equal, the reference row found above is reused instead of being
			// looked up again.
			if(!this._referenceTimeTableName.equals(this._incrementTableName)) {
				incrementTable = tableContainer.getTable(this._incrementTableName);
			}
			if(incrementTable == null) {
				throw new IloException("Unable to find the date mapping increment table " + this._incrementTableName + ".");
			}
			
			// Get the row from the increment table
			// NOTE: If the reference time table and the increment table
			//       are the same, then we only treat the referenceRow
			IloRow incrementRow    = referenceRow;
			if(!this._referenceTimeTableName.equals(this._incrementTableName)) {
				// Only the first row is read; any further rows in the table are ignored.
				incrementRow = incrementTable.getRows().size() > 0 ? (IloRow) incrementTable.getRows().iterator().next() : null;
				if(incrementRow == null) {
					throw new IloException("Unable to find a row in the date mapping increment table " + this._incrementTableName + ".");
				}
			}
			
			// Get the value of the increment
			if("LITERAL".equals(this._incrementColumnName)) {
				// This is a literal value increment
				this._increment = this._incrementLiteralValue;
			} else {
				// This is not literal value
				this._increment = incrementRow.getIntValue(this._incrementColumnName);
			}
		}
		
		/**
		 * @return the reference time of this mapping (null if not resolved)
		 */
		public Date getReferenceTime() {
			return this._referenceTime;
		}
		
		/**
		 * @return the increment for this mapping (-1 if not resolved)
		 */
		public int getIncrement() {
			return this._increment;
		}
		
		/**
		 * @return the increment unit in an IloOdmTimeUnit format (UNDEFINED if not resolved)
		 */
		public IloOdmTimeUnit getIncrementUnit() {
			return this._incrementUnit;
		}
		
		/**
		 * Avoids reusing cached value of reference time, of increment and of increment unit
		 */
		public void reset(){
			this._referenceTime = null;
			this._increment     = -1;
			this._incrementUnit = IloOdmTimeUnit.UNDEFINED;
		}
	}
	
	/**
	 * Joins a prefix and a name with a dot; a null part is left out.
	 */
	private String oplNameToOplNameWithPrefix( String oplName, String newPrefix) {
		// Puts oplName in front of newPrefix, joined by a dot; if either part is null, the other
		// is returned unchanged. For example ("a", "b") gives "a.b" and (null, "b") gives "b".
		// Argument order matters: callers pass the outer prefix first.
		return oplName== null ? newPrefix : newPrefix==null ? oplName : oplName + "." + newPrefix;
	}
	public void end() {
		// Only the definition list is released here. The mappers and the date entries remain held
		// by this handler.
		_mappingDefs = null;
	}
}
