// Stand-in for the SQL model library (org.eclipse.datatools.modelbase.sql) read from the data model (.adm); only what this project calls.
package org.eclipse.datatools.modelbase.sql.schema;

import org.eclipse.datatools.modelbase.sql.datatypes.ApproximateNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.BooleanDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntegerDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.DateDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.FixedPrecisionDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.TimeDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * One EMF package for the data model file: Schema (tables), BaseTable (columns), Column (dataType)
 * and the column types (BooleanDataType, IntegerDataType, ApproximateNumericDataType,
 * FixedPrecisionDataType, CharacterStringDataType with a length, DateDataType, TimeDataType), each
 * with a name. Reading eINSTANCE registers it under {@link #eNS_URI}.
 */
public class SQLSchemaPackage extends EPackageImpl {

	public static final String eNS_URI = "http:///org/eclipse/datatools/modelbase/sql.ecore";

	public static final SQLSchemaPackage eINSTANCE = init();

	/**
	 * Builds every class in one package under one namespace, whereas the library spreads schema,
	 * tables and data types over separate packages with their own namespaces.
	 */
	private static SQLSchemaPackage init() {
		SQLSchemaPackage p = new SQLSchemaPackage();
		p.setName("sql");
		p.setNsPrefix("sql");
		p.setNsURI(eNS_URI);
		EcoreFactory f = EcoreFactory.eINSTANCE;

		EClass named = eClass(p, "SQLObject", true, null);
		EAttribute name = f.createEAttribute();
		name.setName("name");
		name.setEType(EcorePackage.Literals.ESTRING);
		named.getEStructuralFeatures().add(name);

		EClass dataType = eClass(p, "DataType", true, named);
		// These type classes carry only the inherited name; in the library, types such as fixed
		// precision also hold attributes like precision and scale.
		for (String t : new String[] { "BooleanDataType", "IntegerDataType", "ApproximateNumericDataType",
				"FixedPrecisionDataType", "DateDataType", "TimeDataType" }) {
			eClass(p, t, false, dataType);
		}
		EClass chars = eClass(p, "CharacterStringDataType", false, dataType);
		EAttribute length = f.createEAttribute();
		length.setName("length");
		length.setEType(EcorePackage.Literals.EINT);
		chars.getEStructuralFeatures().add(length);

		EClass column = eClass(p, "Column", false, named);
		column.getEStructuralFeatures().add(containment("dataType", dataType, false));
		EClass table = eClass(p, "BaseTable", false, named);
		table.getEStructuralFeatures().add(containment("columns", column, true));
		EClass schema = eClass(p, "Schema", false, named);
		schema.getEStructuralFeatures().add(containment("tables", table, true));

		p.setEFactoryInstance(new Factory());
		EPackage.Registry.INSTANCE.put(eNS_URI, p);
		return p;
	}

	private static EClass eClass(EPackage p, String name, boolean isAbstract, EClass superType) {
		EClass c = EcoreFactory.eINSTANCE.createEClass();
		c.setName(name);
		c.setAbstract(isAbstract);
		if (superType != null) {
			c.getESuperTypes().add(superType);
		}
		p.getEClassifiers().add(c);
		return c;
	}

	private static EReference containment(String name, EClass type, boolean many) {
		EReference r = EcoreFactory.eINSTANCE.createEReference();
		r.setName(name);
		r.setEType(type);
		r.setContainment(true);
		r.setUpperBound(many ? -1 : 1);
		return r;
	}

	/** Creates the typed objects of each class of the package. */
	static class Factory extends EFactoryImpl {
		@Override
		public EObject create(EClass eClass) {
			String n = eClass.getName();
			// A schema comes back as a plain NamedObject with no typed getTables, unlike the
			// library's Schema type, so its tables are reached only through the dynamic "tables"
			// feature.
			if (n.equals("Schema")) return new NamedObject(eClass);
			if (n.equals("BaseTable")) return new TableImpl(eClass);
			if (n.equals("Column")) return new ColumnImpl(eClass);
			if (n.equals("BooleanDataType")) return new BooleanImpl(eClass);
			if (n.equals("IntegerDataType")) return new IntegerImpl(eClass);
			if (n.equals("ApproximateNumericDataType")) return new ApproximateImpl(eClass);
			if (n.equals("FixedPrecisionDataType")) return new FixedPrecisionDataTypeImpl(eClass);
			if (n.equals("CharacterStringDataType")) return new CharactersImpl(eClass);
			if (n.equals("DateDataType")) return new DateDataTypeImpl(eClass);
			if (n.equals("TimeDataType")) return new TimeDataTypeImpl(eClass);
			throw new IllegalArgumentException("The class '" + n + "' is not a valid classifier");
		}
	}

	/** An object of the package that has a name; its features are held dynamically. */
	public static class NamedObject extends DynamicEObjectImpl {
		public NamedObject(EClass eClass) {
			super(eClass);
		}

		protected Object get(String feature) {
			return eGet(eClass().getEStructuralFeature(feature));
		}

		public String getName() {
			return (String) get("name");
		}
	}

	static class TableImpl extends NamedObject implements BaseTable {
		TableImpl(EClass c) { super(c); }
		public EList getColumns() { return (EList) get("columns"); }
	}

	static class ColumnImpl extends NamedObject implements Column {
		ColumnImpl(EClass c) { super(c); }
		public DataType getDataType() { return (DataType) get("dataType"); }
	}

	static class BooleanImpl extends NamedObject implements BooleanDataType {
		BooleanImpl(EClass c) { super(c); }
	}

	static class IntegerImpl extends NamedObject implements IntegerDataType {
		IntegerImpl(EClass c) { super(c); }
	}

	static class ApproximateImpl extends NamedObject implements ApproximateNumericDataType {
		ApproximateImpl(EClass c) { super(c); }
	}

	static class CharactersImpl extends NamedObject implements CharacterStringDataType {
		CharactersImpl(EClass c) { super(c); }
		/**
		 * When length is never set, it reads as zero, the default of an EMF integer attribute.
		 */
		public int getLength() { return ((Integer) get("length")).intValue(); }
	}
}
