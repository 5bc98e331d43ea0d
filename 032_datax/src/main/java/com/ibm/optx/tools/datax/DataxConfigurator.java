package com.ibm.optx.tools.datax;

import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.optx.shared.datax.config.DataModelMapper;
import com.ibm.optx.shared.datax.config.DataxColMappingDef;
import com.ibm.optx.shared.datax.config.DataxColumnDef;
import com.ibm.optx.shared.datax.config.DataxConfigParser;
import com.ibm.optx.shared.datax.config.DataxConfiguration;
import com.ibm.optx.shared.datax.config.DataxMappingDef;
import com.ibm.optx.shared.datax.config.DataxTableDef;
import com.ibm.optx.shared.datax.config.xsdgen.DataType;
import com.ibm.optx.shared.datax.odm.DataxOdmUtils;
import com.ibm.optx.shared.datax.sql.DataxSQLHelper;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;
import com.ibm.optx.shared.utils.Properties;

import ilog.odm.config.adm.IloAdmUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.gmf.runtime.notation.NotationPackage;

/**
 * Tool to generate the Datax schema and configuration from the ODM application data model.
 * The ODM application data model is forwarded to the DataxConfiguration which is then used to create the Datax schema SQL files and the final config file.
 * The ODM data model as an adm file is specified in the system property odm.adm.path.
 * The datax config input/output file names and the SQL file names are specified in the Datax properties.
 */
public class DataxConfigurator implements DataModelMapper {
	static final String ODM_ADM_PATH_PROP="odm.adm.path";
	static final String SCHEMA_CREATE_SQL="datax.schema.create.sql";
	static final String TABLES_CLEAR_SQL="datax.tables.clear.sql";
	static final String SCHEMA_DROP_SQL="datax.schema.drop.sql";
	static final String DATAX_TABLESPACE="datax.tablespace";


	DataxConfiguration cfg;
	IloAdmUtils adm;
	DataxSQLHelper helper;
	private String tablespace;
	static Logger   logger = Logger.getLogger(DataxConfigurator.class.getName());

	public DataxConfigurator(DataxSQLHelper helper)
	{
		this.helper=helper;
	}
	
	public static void main(String[] args) throws DataxException {

		String admFile = System.getProperty(ODM_ADM_PATH_PROP);

		File 									f=DataxConfiguration.getConfigDir();	
		Properties prop=DataxConfiguration.getProperties(f);
		// get DB schema related parameters
		//------------------------------
		String url = prop.getProperty("datax.url",true);
		DataxConfigurator config=new DataxConfigurator(DataxSQLHelper.initializeHelper(url));
		//------------------------------
		String inFileName=prop.getProperty("datax.config.input",true);
		String outFileName=prop.getProperty("datax.config.final",true);
		String createSQLFileName=prop.getProperty(SCHEMA_CREATE_SQL, true);
		String clearSQLFileName=prop.getProperty(TABLES_CLEAR_SQL, true);
		String dropSQLFileName=prop.getProperty(SCHEMA_DROP_SQL, true);
		// The tablespace is optional and may be null; it is passed unchanged to the schema
		// creation SQL.
		config.setTableSpace(prop.getProperty(DATAX_TABLESPACE, false));

		File cfgFile = new File(f,inFileName);	

		// Load application dataModel if defined - filters tables.

		if (admFile!=null)
		{
			
			config.loadApplicationDataModel(admFile);
		}

		// Load Datax configuration
		//-------------------------
		config.loadConfiguration(cfgFile.getAbsolutePath(), prop, true);


		// generating DB schema creation queries
		//--------------------------------------
		config.genSQLFiles(new File(f,createSQLFileName).getAbsolutePath(),new File(f,clearSQLFileName).getAbsolutePath(),new File(f,dropSQLFileName).getAbsolutePath());

		// write updated configuration file
		config.writeConfiguration(new File(f,outFileName).getAbsolutePath());


		logger.info("done");		



	}

	private void setTableSpace(String string) {
		this.tablespace=string;
		
	}
	protected String getTableSpace()
	{
		return tablespace;
	}




	public void loadApplicationDataModel(String fileName) throws DataxException
	{
		try
		{
			adm = loadApplicationDataModel(URI.createURI(new File(fileName).toURI().toString()));
			// The data model may be loaded before or after the configuration; if the configuration
			// came first, it is completed again with checks on, now that ODM tables can be looked
			// up.
			if (cfg != null)
			{
				cfg.setDataModelMapper(this);
				cfg.complete(true);
			}
		}
		catch(IOException e)
		{
			throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal",e.getMessage(),e);
		}
	}
	
	/**
	 * Loads and completes the configuration from the specified file.
	 * If checkImmediately is set or the application Data Model has been loaded, errors are detected now, otherwise they are deferred until DataxMapping items are used.
	 * @param fileName configuration file
	 * @param dataxProperties Datax properties
	 * @param checkImmediately whether to check the configuration right away
	 * @return the loaded configuration
	 * @throws DataxException
	 */
	public DataxConfiguration loadConfiguration(String fileName,Properties dataxProperties,boolean checkImmediately) throws DataxException
	{
		// The parsed configuration starts without a data model mapper, so no checks happen until
		// setDataModelMapper and complete run next.
		cfg = new DataxConfiguration(DataxConfigParser.load(new File(fileName),true),dataxProperties); // raw config without dataModelMapper ( so no checks)
		cfg.setDataModelMapper(this);
		// Checks run now when asked or when an ODM data model is already loaded; otherwise they
		// are deferred until mapping items are used.
		cfg.complete(checkImmediately || adm != null);
		return cfg;
	}
	
	/**
	 * Called back by the configuration for each mapping; every active column with a worker name
	 * must exist in the ODM table with a compatible type. Without a loaded data model only
	 * ODME_KPI mappings are checked.
	 */
	public void check(DataxMappingDef mapdef, DataxConfiguration cfg) throws DataxException
	{
		String tableName = mapdef.getWorkerTable();
		assert(tableName != null);
		// ODME_KPI is not looked up in the ODM data model; its columns are checked against the
		// fixed KPI layout instead.
		if (tableName.equals("ODME_KPI"))
			checkKPITable(mapdef,cfg);
		else if (adm != null)
		{
			BaseTable baseTable = adm.getTableByName(tableName);
			if (baseTable == null)
				throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", "ODM table " + tableName + " used in mapping " + mapdef.getId() + " cannot be find in ODM data model");
			EList cols = baseTable.getColumns();
			Map<String,Column> cmap = new HashMap<String,Column>();
			for(Iterator it = cols.iterator();it.hasNext();)
			{
				Column col = (Column) it.next();
				cmap.put(col.getName(), col);
			}
			List<DataxColMappingDef> cdefs = mapdef.getActiveCols();
			for(DataxColMappingDef cd : cdefs)
			{
				String cname = cd.getWorkerName();
				// Active columns without a worker name have no ODM column to check and pass.
				if (cname != null)
				{
					Column col = cmap.get(cname);
					if (col == null)
						throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", "Column " + cname + " used in mapping " + mapdef.getId() + " cannot be find in ODM table " + tableName);
					if (!DataxOdmUtils.isCompatible(cd.getColumnType(), col.getDataType()))
						throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", "Column " + cname + " used in mapping " + mapdef.getId() + " has a type incompatible with its column in scenario table " + tableName);

				}
			}
		}
	}

	



	private IloAdmUtils loadApplicationDataModel(URI admURI) throws IOException
	{
		registerEcorePackages();
		Map loadOptions = new HashMap();
		
		// Features unknown to the registered packages are recorded instead of aborting the load,
		// so an adm file with extra content still yields a model.
		loadOptions.put("RECORD_UNKNOWN_FEATURE", Boolean.TRUE);
		Resource res = new XMIResourceFactoryImpl().createResource(admURI);
		res.load(loadOptions);
		return new IloAdmUtils(res);
	}
	
	/**
	 * Writes the SQL scripts creating the Datax schema, clearing its tables and dropping it.
	 * @param createSQLFile file to write the schema creation SQL into
	 * @param clearSQLFile file to write the table clearing SQL into
	 * @param dropSQLFile file to write the schema drop SQL into
	 * @throws DataxException
	 */
	public void genSQLFiles(String createSQLFile, String clearSQLFile, String dropSQLFile) throws DataxException
	{
		// SQL generation needs a loaded configuration; loadConfiguration must run first.
		if (cfg == null)
		{
			logger.severe("Cannot generate Datax schema. Datax config not loaded");
			throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", "Cannot generate Datax schema. Datax config not loaded");
		}
		cfg.writeCreateSchemaSQL(createSQLFile,helper,getTableSpace());
		cfg.writeClearTablesSQL(clearSQLFile,helper);
		cfg.writeDropSchemaSQL(dropSQLFile,helper);
	}
	
	public void writeConfiguration(String cfgFile) throws DataxException
	{
		File f = new File(cfgFile);
		cfg.write(f);
	}
	
	private void registerEcorePackages() {
	    // Register the XMI resource factory for the dbm extension.
	    //
	    Resource.Factory.Registry reg = new ResourceSetImpl().getResourceFactoryRegistry();
		Map extToFactoryMap = reg.getExtensionToFactoryMap();
		// Files with the dbm extension are read as XMI in resource sets built by EMF.
		extToFactoryMap.put("dbm", new XMIResourceFactoryImpl());
		// Register the packages to make instances available via standard URIs (without a physical resource)
		SQLSchemaPackage schemaPackage = SQLSchemaPackage.eINSTANCE;
		DatanotationPackage datanotationPackage = DatanotationPackage.eINSTANCE;
		// Reading each eINSTANCE initializes and registers its EMF package in the global package
		// registry, so the adm file's namespaces resolve on load; the local variables themselves
		// are never read.
		NotationPackage notationPackage = NotationPackage.eINSTANCE;
	}

	/**
	 * Resolves the ODM table from the mapping's worker table, falling back to dataxTable, and the
	 * Datax table name from dataxTable, falling back to the mapping. Returns null when no ODM
	 * table matches, except for ODME_KPI, which gets its fixed layout.
	 */
	public DataxTableDef mapOdmTableToDatax(String dataxTable,DataxMappingDef mapping)
	{
		String tname=dataxTable;
		if (mapping !=null)
		{
			if (mapping.getWorkerTable() != null)
				tname=mapping.getWorkerTable();
			if (dataxTable == null)
				dataxTable = mapping.getDataxTable(); // default to the mapping's datax table if no name has been provided.
		}
		BaseTable baseTable=null;
		// Without a loaded data model no table is found, so only ODME_KPI can be mapped.
		if (adm != null)
			baseTable=adm.getTableByName(tname);
		if (baseTable == null)
		{
			if (tname.equals("ODME_KPI"))
				return defineKPITable(dataxTable,mapping);
			else
				return null;
		}
		return defineTable(dataxTable,baseTable,mapping);
	}

	protected DataxTableDef defineTable(String dataxTable, BaseTable baseTable,
			DataxMappingDef mapping) {
		
		
		// The job id column is added before any mapped column, so it always comes first in the
		// table definition.
		DataxTableDef tdef = new DataxTableDef(dataxTable,true);
		tdef.addJobIdColumn();
		// A null mapDefault counts as true: every ODM column is copied unless the mapping sets it
		// to false.
		Boolean mapDefault = mapping !=null?mapping.getMapDefault():null;
		if (mapDefault==null || mapDefault)
		{
			// add the ODM table columns unless default mapping is disabled
			for(Iterator it = baseTable.getColumns().iterator();it.hasNext();)
			{

				Column col = (Column) it.next();
				String cname = getDataxColName(col.getName(),mapping);
				if (cname != null)
				{
					tdef.addColumn(new DataxColumnDef(cname, cfg.getDataxType(col.getDataType()),cfg.getTypeLength(col.getDataType())));					
				}
			}
		}
		completeTableSchema(tdef,mapping);
		// The definition is registered in the configuration schema as a side effect, so each call
		// adds a table.
		cfg.getSchema().addTable(tdef);
		return tdef;
	}
	
	/**
	 * Returns the Datax column name for an ODM column: the mapped name, the ODM name when no
	 * mapping entry names one, or null to leave the column out.
	 */
	private String getDataxColName(String name, DataxMappingDef mapping) {
		DataxColMappingDef dmap=mapping !=null?getColMapping(mapping,name):null;
		// skipped columns are not mapped
		if (dmap != null && dmap.getSkip()!=null && dmap.getSkip())
		{
			return null;
		}
		// A mapping entry with no Datax name keeps the ODM name.
		return dmap !=null && dmap.getDataxName()!=null?dmap.getDataxName():name;
	}

	private DataxColMappingDef getColMapping(DataxMappingDef mapping, String name) {
		List<DataxColMappingDef> cl = mapping.getColumnMappings();
		for(DataxColMappingDef cd : cl)
		{
			if (name.equals(cd.getWorkerName()))
				return cd;
		}
		return null;
	}

	/**
	 * Adds columns that exist only on the Datax side: no worker name, a Datax name and a type, and
	 * not already present in the table. Each gets the length the mapping gives.
	 */
	private void completeTableSchema(DataxTableDef tdef, DataxMappingDef mapping) {
		if (mapping != null)
		{
			List<DataxColMappingDef> cols = mapping.getColumnMappings();
			for(DataxColMappingDef d : cols)
			{
				String cname = d.getDataxName();
				if (d.getWorkerName() == null && cname != null && d.getType() != null && tdef.getColumn(cname) == null)
				{
					DataxColumnDef c = new DataxColumnDef(cname, d.getType());
					c.setLength(d.getLength());
					tdef.addColumn(c);
				}
			}
		}
	}

	/**
	 * Fixed KPI layout: Name as a string of length 256, Value as a double, IsActive as a boolean.
	 * Each can be renamed or left out through the mapping like ODM columns.
	 */
	protected DataxTableDef defineKPITable(String dataxTable, DataxMappingDef mapping)
	{
		DataxTableDef tdef = new DataxTableDef(dataxTable,true);
		tdef.addJobIdColumn();
		String cname;
		cname= getDataxColName("Name",mapping);
		if (cname != null)
			tdef.addColumn(new DataxColumnDef(cname, DataType.STRING, 256)); // KPI Name
		cname = getDataxColName("Value",mapping);
		if (cname != null)
			tdef.addColumn(new DataxColumnDef(cname, DataType.DOUBLE)); // KPI VALUE
		cname = getDataxColName("IsActive",mapping);
		if (cname != null)			
			tdef.addColumn(new DataxColumnDef(cname,DataType.BOOLEAN)); // Is active
		completeTableSchema(tdef,mapping);
		cfg.getSchema().addTable(tdef);
		return tdef;
	}
	protected void checkKPITable(DataxMappingDef mapdef,
			DataxConfiguration cfg2) throws DataxException {
		List<DataxColMappingDef> cmaps=mapdef.getActiveCols();
		for(DataxColMappingDef cd : cmaps)
		{
			String cname = cd.getWorkerName();
			if (cname == null)
				continue;
			boolean found=false;
			// Only the three fixed KPI column names are accepted; any other worker name fails the
			// check.
			if (cname.equals("Name") || cname.equals("Value") || cname.equals("IsActive"))
				found=true;
				
			if (!found) throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", "KPI column " + cname + " used in mapping " + mapdef.getId() + " cannot be find in ODM KPI table ");
		}
	}
	
}
