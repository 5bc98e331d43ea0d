/*
 * Builds the mappers that carry OPL element values into relational rows, on top of the base
 * OPL-to-RM handler. addMapping starts a root MapperBuilderVisitor with a getter for the named
 * element. Each time the visitor steps into a map index or a tuple field, it stores a getter for
 * that part in _nextEltGetter; createMapperBuilder hands that getter to the child visitor, and
 * each visitor's completeMapping attaches its getter to the mapper it built. Fields covered by a
 * CompositeFieldMapping get indirect mappers whose writeValue returns no rows and only puts the
 * value into a per-definition, per-row Object[] in oplFKFieldValuesByMappingDefByRow, at the slot
 * given by the mapping's fieldMapperIndex.
 */
package com.ibm.optx.shared.utils.oplodm.mapping;

import ilog.concert.IloException;
import ilog.odm.datasvc.IloIssuesReport;
import ilog.odm.datasvc.IloRow;
import ilog.opl.IloOplElementDefinition;
import ilog.opl.IloOplModelDefinition;
import ilog.oplodm.mapping.IloOplUtils;
import ilog.oplodm.util.IloReportHandler;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CpsOplToRMMappingHandler extends OplToRMMappingHandler {

	/**
	 * see {@link OplToRMMappingHandler#OplToRMMappingHandler(IloOplModelDefinition, IloReportHandler, IloIssuesReport)}
	 */
	public CpsOplToRMMappingHandler(IloOplModelDefinition modelDef, IloReportHandler reportHandler, IloIssuesReport issuesReport) {
		super(modelDef, reportHandler, issuesReport);
	}

	@Override
	protected Mapper addMapping(MappingDefinition mapping) throws IloException {
		// The element definition is looked up by the same name the root getter uses, so both
		// describe the same OPL element.
		IloOplElementDefinition eletDef=_oplModelDef.getElementDefinition(mapping.getOplElementName());
		ElementGetter rootGetter=new IloOplElementGetter(mapping.getOplElementName());
		// The root visitor has no parent mapper, no parent visitor and a null prefix, so its
		// getter is the only context it starts with.
		MapperBuilderVisitor v=new MapperBuilderVisitor(mapping,null,eletDef,null,rootGetter,null);
		// Builds the mapper tree, and through the override below attaches rootGetter before the
		// mapper is registered.
		Mapper mapper = v.completeMapping();
		addMapper(mapper);
		return mapper;
	}

	@Override
	protected MapperBuilderVisitorBase createMapperBuilder(MappingDefinition mapping, Mapper parentMapper,
			IloOplElementDefinition elemDef, String prefix, MapperBuilderVisitorBase parent) {
		// For the root there is no parent visitor, so the child gets a null getter. Otherwise the
		// child takes whatever getter the parent last stored in _nextEltGetter, which is why the
		// overrides below assign it before delegating to the base class.
		MapperBuilderVisitor mbv = (MapperBuilderVisitor) parent; // could be null
		ElementGetter getter = mbv == null ? null : mbv._nextEltGetter;
		return new MapperBuilderVisitor(mapping, parentMapper, elemDef, mbv, getter, prefix);
	}

	@SuppressWarnings("unchecked")
	class MapperBuilderVisitor extends MapperBuilderVisitorBase {
		/**
		 * Getter through which this visitor's mapper reads its value; it is fixed at construction.
		 */
		private final ElementGetter _currentEltGetter;
		/**
		 * Getter for the next child visitor; it is replaced or cleared each time the visitor
		 * descends into a map index, a tuple field, a collection parent, or a map value or set.
		 */
		private ElementGetter _nextEltGetter;

		MapperBuilderVisitor(MappingDefinition mapping, Mapper parentMapper, IloOplElementDefinition eltDef, MapperBuilderVisitor parent, ElementGetter getter, String prefix) {
			super(mapping, parentMapper, eltDef, parent, prefix);
			_currentEltGetter = getter;
		}

		@Override
		protected Mapper completeMapping() throws IloException {
			// The base class builds the mapper first. The getter is then set on _currentMapper,
			// the mapper the visit ended on, which must be an OplToRMMapper or the cast fails.
			Mapper baseMapper = super.completeMapping();
			((OplToRMMapper) _currentMapper).setGetter(_currentEltGetter);
			return baseMapper;
		}
		@Override
		protected void addMapIndexerMapping(MapMapper mapMapper, String key) throws IloException {
			// The key is numeric index text, e.g. "2" gives index 2; a non-numeric key makes
			// parseInt throw NumberFormatException.
			_nextEltGetter = new MapIndexerGetter((IloMapMapper) mapMapper, MappingDefinition.getIndexNumber(key));
			super.addMapIndexerMapping(mapMapper, key);
		}
		
		@Override
		protected void setParentIndexerMapping(CollectionMapper collMapper, String key) throws IloException {
			// Children built below a collection parent indexer get no getter.
			_nextEltGetter = null;
			super.setParentIndexerMapping(collMapper, key);
		}
		
		@Override
		protected void completeMapValueMapping(MapOfValueMapper mapValueMapper) throws IloException {
			// Map values get no getter of their own.
			_nextEltGetter = null;
			super.completeMapValueMapping(mapValueMapper);
		}
		
		@Override
		protected void completeMapSetMapping(MapOfSetMapper mapSetMapper) throws IloException {
			// The contents of a map of sets get no getter either.
			_nextEltGetter = null;
			super.completeMapSetMapping(mapSetMapper);
		}
		
		@Override
		protected void addTupleFieldMapper(TupleMapper tupleMapper, String fieldName, String prefix) throws IloException {
			// The child getter reads the tuple field at the position fieldName has in this
			// element's tuple schema.
			_nextEltGetter = new TupleFieldGetter((IloTupleMapper) tupleMapper, IloOplUtils.getTupleFieldIndex(_currentEltDef.asTuple().getTupleSchema(), fieldName));
			super.addTupleFieldMapper(tupleMapper, fieldName, prefix);
		}

		@Override
		public void visitString(IloOplElementDefinition eltDef, Object value)
		throws IloException {
			// Only the first field mapping for the current prefix decides the mapper kind: a
			// composite one gives an indirect mapper tied to its slot, and any other gives a plain
			// string mapper. If there are no mappings, nothing is completed.
			Collection<MappingDefinition.FieldMapping> fieldMappings = _currentMapping.getFieldsMappingForPrefix(_currentPrefix);
			for (MappingDefinition.FieldMapping fieldMap : fieldMappings) {
				if (fieldMap instanceof CustomMappingDefinition.CompositeFieldMapping) {
					CustomMappingDefinition.CompositeFieldMapping prefixMap = (CustomMappingDefinition.CompositeFieldMapping) fieldMap;
					completeSimpleValueMapping(createIndirectStringMapper(prefixMap.fieldMapperIndex));
				} else {
					completeSimpleValueMapping(createStringMapper());
				}
				// Stops after the first entry; completeSimpleValueMapping itself goes over all
				// mappings for the prefix.
				break;
			}
		}
		@Override
		public void visitInt(IloOplElementDefinition eltDef, Object value)
				throws IloException {
			// Makes the same choice as visitString, for int values.
			Collection<MappingDefinition.FieldMapping> fieldMappings = _currentMapping.getFieldsMappingForPrefix(_currentPrefix);
			for (MappingDefinition.FieldMapping fieldMap : fieldMappings) {
				if (fieldMap instanceof CustomMappingDefinition.CompositeFieldMapping) {
					CustomMappingDefinition.CompositeFieldMapping prefixMap = (CustomMappingDefinition.CompositeFieldMapping) fieldMap;
					completeSimpleValueMapping(createIndirectIntMapper(prefixMap.fieldMapperIndex));
				} else {
					completeSimpleValueMapping(createIntMapper());
				}
				break;
			}
		}
		@Override
		public void visitNum(IloOplElementDefinition eltDef, Object value)
				throws IloException {
			// Makes the same choice as visitString, for numeric values.
			Collection<MappingDefinition.FieldMapping> fieldMappings = _currentMapping.getFieldsMappingForPrefix(_currentPrefix);
			for (MappingDefinition.FieldMapping fieldMap : fieldMappings) {
				if (fieldMap instanceof CustomMappingDefinition.CompositeFieldMapping) {
					CustomMappingDefinition.CompositeFieldMapping prefixMap = (CustomMappingDefinition.CompositeFieldMapping) fieldMap;
					completeSimpleValueMapping(createIndirectNumMapper(prefixMap.fieldMapperIndex));
				} else {
					completeSimpleValueMapping(createNumMapper());
				}
				break;
			}
		}
		
		/**
		 * Sets the column and default of the new mapper from each field mapping at the current
		 * prefix whose ID is null, the prefix itself, or the prefix plus one name; when several
		 * match, the last one wins. Example: prefix "varPv" and field ID "varPv.tabNb" give name
		 * "tabNb", and "varPv"+"."+"tabNb" matches.
		 */
		@Override
		protected void completeSimpleValueMapping(SimpleValueMapper simpleValueMapper) {
			Collection<MappingDefinition.FieldMapping> fieldsMap = _currentMapping.getFieldsMappingForPrefix(_currentPrefix);
			for (MappingDefinition.FieldMapping fieldMapping : fieldsMap) {
				String fieldName = _currentMapping.getFieldName(fieldMapping.fieldID);
				if (fieldName==null || fieldMapping.fieldID.equals(_currentPrefix)) {
					simpleValueMapper.setColumnID(fieldMapping.columnOrTableID);
					simpleValueMapper.setDefaultOplValue(fieldMapping.defaultOplValue);
				} else {
					if (fieldMapping.fieldID.equals(_currentPrefix+"."+fieldName)) {
						simpleValueMapper.setColumnID(fieldMapping.columnOrTableID);
						simpleValueMapper.setDefaultOplValue(fieldMapping.defaultOplValue);
					} else {
						// Entries whose last part is a numeric index or the _parent_ tag are
						// skipped without an error; any other mismatch is reported as
						// mapping_error_nofield.
						if (!MappingDefinition.isIndexNumber(fieldName) && !MappingDefinition.isIndexParent(fieldName))
							_oplReportHandler.error("mapping_error_nofield", new Object[] { _currentMapping.getOplElementName(), fieldMapping.columnOrTableID, fieldName });
					}
				}
			}
			// The mapper becomes current even if no field mapping matched.
			_currentMapper = simpleValueMapper;
		}
	}
	
	/**
	 * Factories for the indirect mappers chosen when a composite field mapping applies; each
	 * mapper keeps the slot index it fills.
	 */
	protected SimpleValueMapper createIndirectStringMapper(int fieldMapperIndex) {
		return new IloIndirectStringMapper(fieldMapperIndex);
	}
	
	protected SimpleValueMapper createIndirectIntMapper(int fieldMapperIndex) {
		return new IloIndirectIntMapper(fieldMapperIndex);
	}
	
	protected SimpleValueMapper createIndirectNumMapper(int fieldMapperIndex) {
		return new IloIndirectNumMapper(fieldMapperIndex);
	}
	
	/**
	 * Composite field values, keyed first by mapping definition and then by row. Row lookup
	 * depends on IloRow's equals and hashCode.
	 */
	Map<CustomMappingDefinition, Map<IloRow, Object[]>> oplFKFieldValuesByMappingDefByRow = new HashMap<CustomMappingDefinition, Map<IloRow, Object[]>>();
	/**
	 * Returns the row's array, creating it and the definition's inner map when missing. Its length
	 * is the definition's composite mapping count, e.g. 3 composite mappings give an Object[3]
	 * whose slots 0 to 2 the indirect mappers fill.
	 */
	public Object[] getOrCreateOplFKFieldValues(CustomMappingDefinition mapDef, IloRow row) {
		Map<IloRow, Object[]> oplFKFieldValuesByRow = oplFKFieldValuesByMappingDefByRow.get(mapDef);
		Object[] fieldValues;
		if (oplFKFieldValuesByRow == null) {
			oplFKFieldValuesByRow = new HashMap<IloRow, Object[]>();
			oplFKFieldValuesByMappingDefByRow.put(mapDef, oplFKFieldValuesByRow);
			fieldValues = null;
		} else {
			fieldValues = oplFKFieldValuesByRow.get(row);
		}
		if (fieldValues == null) {
			fieldValues = new Object[mapDef.getNbCompositeFieldMappers()];
			oplFKFieldValuesByRow.put(row, fieldValues);
		}
		return fieldValues;
	}
	/**
	 * Lookup only: returns null when the definition or the row has no array yet, and creates
	 * nothing.
	 */
	public Object[] getOplFKFieldValues(CustomMappingDefinition mapDef, IloRow row) {
		Map<IloRow, Object[]> oplFKFieldValuesByRow = oplFKFieldValuesByMappingDefByRow.get(mapDef);
		if (oplFKFieldValuesByRow == null) return null;
		Object[] fieldValues = oplFKFieldValuesByRow.get(row);
		if (fieldValues == null) return null;
		return fieldValues;
	}

	/**
	 * Stores the element's string value in its slot of the row's composite array.
	 */
	final class IloIndirectStringMapper extends IloSimpleValueMapper {
		private int _fieldMapperIndex;
		IloIndirectStringMapper(int fieldMapperIndex) {
			super(CpsOplToRMMappingHandler.this);
			_fieldMapperIndex = fieldMapperIndex;
		}

		@Override
		public Collection<IloRow> writeValue(IloRow row, boolean isExistingRow) throws IloException {
			// Requires the mapper's definition to be a CustomMappingDefinition; any other kind
			// makes this cast fail.
			Object[] oplFKFieldValues = getOrCreateOplFKFieldValues((CustomMappingDefinition) _mappingDef, row);
			String string = getGetter().getString();
			oplFKFieldValues[_fieldMapperIndex] = string;
			// No rows are produced; the value is only kept in the array.
			return Collections.emptyList();
		}

		/**
		 * Defaults are ignored, so the default set in completeSimpleValueMapping has no effect on
		 * indirect mappers.
		 */
		@Override
		public void setDefaultOplValue(String v) {
		}
	}
	
	/**
	 * Int variant; the value is boxed to Integer in its slot.
	 */
	final class IloIndirectIntMapper extends IloSimpleValueMapper {
		private int _fieldMapperIndex;
		IloIndirectIntMapper(int fieldMapperIndex) {
			super(CpsOplToRMMappingHandler.this);
			_fieldMapperIndex = fieldMapperIndex;
		}

		@Override
		public void setDefaultOplValue(String v) {
		}

		@Override
		public Collection<IloRow> writeValue(IloRow row, boolean isExistingRow) throws IloException {
			Object[] oplFKFieldValues = getOrCreateOplFKFieldValues((CustomMappingDefinition) _mappingDef, row);
			int integerValue = getGetter().getInt();
			oplFKFieldValues[_fieldMapperIndex] = integerValue;
			return Collections.emptyList();
		}
	}
	
	/**
	 * Numeric variant; the value is boxed to Double in its slot.
	 */
	final class IloIndirectNumMapper extends IloSimpleValueMapper {
		private int _fieldMapperIndex;

		IloIndirectNumMapper(int fieldMapperIndex) {
			super(CpsOplToRMMappingHandler.this);
			_fieldMapperIndex = fieldMapperIndex;
		}

		@Override
		public void setDefaultOplValue(String v) {
		}

		@Override
		public Collection<IloRow> writeValue(IloRow row, boolean isExistingRow) throws IloException {
			Object[] oplFKFieldValues = getOrCreateOplFKFieldValues((CustomMappingDefinition) _mappingDef, row);
			double value = getGetter().getNum();
			oplFKFieldValues[_fieldMapperIndex] = value;
			return Collections.emptyList();
		}
	}
}
