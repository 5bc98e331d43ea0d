/*
 * Holds a whole Datax configuration around a JAXB-bound DataxConfig and completes it in a fixed
 * sequence of phases. create builds an instance, which records the ODM worker name from worker
 * class properties, then calls complete(true). complete runs schema completion, mapping phase 1,
 * job completion and mapping phase 2, then the optional ODM data model check and a final
 * completion check. Mappings are indexed in a key map and an ordered list by registerMapping, and
 * severe counts logged errors. The completed model can be written back as XML or as create, drop
 * and clear-table SQL scripts. The configuration directory is kept in a static shared by all
 * instances.
 */
package com.ibm.optx.shared.datax.config;

import com.ibm.optx.shared.datax.config.xsdgen.DataType;
import com.ibm.optx.shared.datax.config.xsdgen.DataxConfig;
import com.ibm.optx.shared.datax.config.xsdgen.Mapping;
import com.ibm.optx.shared.datax.odm.DataxOdmWorker;
import com.ibm.optx.shared.datax.sql.DataxSQLHelper;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;
import com.ibm.optx.shared.utils.Properties;
import com.ibm.optx.shared.utils.odm.OdmAppResources;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;

import org.eclipse.datatools.modelbase.sql.datatypes.ApproximateNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.BooleanDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntegerDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.DateDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.FixedPrecisionDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.TimeDataTypeImpl;

/**
 * Datax configuration. This object holds the Datax complete configuration:
 * The schema description.
 * The job definitions.
 * The reference data model.
 * The mappings definition.
 */
   

public class DataxConfiguration  {
	/**
	 * System property read by getConfigDir when no directory has been set explicitly.
	 */
	public static final String CONFIG_DIR_PROP = "datax.config.dir";
	public static final String CONFIG_INPUT = "datax.config.input";
	public static final String CONFIG_FINAL = "datax.config.final";

	DataxConfig baseConfig;

	/**
	 * Incremented by severe; completeSchema reports success only while it is still zero.
	 */
	int errCount = 0;

	static Logger logger = Logger.getLogger(DataxConfiguration.class.getName());

	/**
	 * The mappings map key is built by DataxMappingDef.buildKey.
	 */
	Map<String, List<DataxMappingDef>> mappings = new HashMap<String, List<DataxMappingDef>>();
	/**
	 * Every registered mapping in registration order; phase 2 completion, the ODM check and
	 * checkCompletion iterate this list, not baseConfig's mappings.
	 */
	List<DataxMappingDef> mappingList = new ArrayList<DataxMappingDef>();

	/**
	 * Name taken from the suffix of the last datax.worker.class.* property whose class is a
	 * DataxOdmWorker; stays null when none is.
	 */
	String odmWorkerName;

	DataModelMapper dataModelMapper;

	/**
	 * Completes strictly before returning, so a failing phase surfaces as a DataxException from
	 * create itself.
	 */
	public static DataxConfiguration create(DataxConfig baseConfig, Properties is) throws DataxException 
	{
		DataxConfiguration dc = new DataxConfiguration(baseConfig, is);
		dc.complete(true);
		return dc;

	}

	/**
	 * Build the configuration from the base configuration and the worker properties.
	 * @param baseConfig
	 * @param is
	 */
	public DataxConfiguration(DataxConfig baseConfig,  Properties is) throws DataxException {
		this.baseConfig = baseConfig;
		setOdmWorkerName(is);
	}

	public DataModelMapper getDataModelMapper() {
		return dataModelMapper;
	}

	public void setDataModelMapper(DataModelMapper dataModelMapper) {
		this.dataModelMapper = dataModelMapper;
	}

	/**
	 * Order matters: phase 2 of mapping completion, the ODM check and checkCompletion walk
	 * mappingList, so they only see mappings that registerMapping added before them. Visiting jobs
	 * inside completeSchema can also add schema tables through the data model mapper before jobs
	 * and mappings are completed.
	 */
	public void complete(boolean strict) throws DataxException {
		getSchema().complete(2);

		for (Mapping m : baseConfig.getMapping()) {
			// Only checked when assertions are enabled; otherwise a non-DataxMappingDef element
			// fails at the cast with a ClassCastException.
			assert m instanceof DataxMappingDef;
			// complete mapping with phase 1 completion
			((DataxMappingDef) m).complete(this,1,strict); 
		}

		completeSchema();

		// complete the job definitions
		for (DataxJobDef job : getJobDefs())
			job.complete(this, strict);

		for (DataxMappingDef m : mappingList)
			m.complete(this,2,strict); 

		// Match the ODM data model with the ADM data model
		if (dataModelMapper != null && odmWorkerName != null) {
			for (DataxMappingDef m : mappingList)
				if (m.getWorker().equals(odmWorkerName))
					dataModelMapper.check(m,this);
		}

		// check completion
		for (DataxMappingDef m : mappingList)
			m.checkCompletion();

	}

	public List<DataxJobDef> getJobDefs() {
		// Unchecked double cast of the JAXB job list; each element is cast to DataxJobDef only
		// when iterated.
		return (List<DataxJobDef>) (List) baseConfig.getJob();
	}

	/**
	 * Returns the first job whose name matches, or null when none does.
	 */
	public DataxJobDef getJobDef(String name) {
		for (DataxJobDef job : getJobDefs())
			if (job.getName().equals(name))
				return job;
		return null;
	}

	// build the internal object structure representing the configuration
	// return true if no error
	private boolean completeSchema() throws DataxException{
		// first part of schema completion
		getSchema().complete(1);

		// Each job's requests are visited so that tables they reference but the schema lacks can
		// be pulled in through the data model mapper.
		for (DataxJobDef job : getJobDefs())
			visit(job);

		return (errCount == 0);
	}

	public void writeCreateSchemaSQL(String fileName, DataxSQLHelper sqlHelper, String prefix) throws DataxException
	{
		DataxSchema schema = getSchema();
		PrintWriter sqlHeader = null;
		PrintWriter pw;
		try {
			// The file is created or truncated by PrintWriter. A failure to open it is counted
			// through severe and then rethrown as a DataxException.
			pw = getWriter(fileName);
		} catch (FileNotFoundException e) {
			severe("Cannot write file " + fileName + ": " + e.getMessage());
			throw DataxMessage.CreateDataxException(
					"com.ibm.optx.shared.datax.exception.config.internal", e.getMessage());
		}
		try {
			schema.writeCreateSQL(pw,sqlHelper,prefix);
		} catch (IOException e) {
			throw DataxMessage
					.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal",
							e.getMessage(), e);
		}
	}

	public void writeDropSchemaSQL(String fileName, DataxSQLHelper sqlHelper) throws DataxException
	{
		DataxSchema schema = getSchema();
		PrintWriter sqlHeader = null;
		PrintWriter pw;
		try {
			pw = getWriter(fileName);
		} catch (FileNotFoundException e) {
			severe("Cannot write file " + fileName + ": " + e.getMessage());
			throw DataxMessage.CreateDataxException(
					"com.ibm.optx.shared.datax.exception.config.internal", e.getMessage());
		}
		try {
			schema.writeDropSQL(pw,sqlHelper);
		} catch (IOException e) {
			throw DataxMessage
					.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal",
							e.getMessage(), e);
		}
	}

	public void writeClearTablesSQL(String fileName, DataxSQLHelper sqlHelper) throws DataxException
	{
		DataxSchema schema = getSchema();
		PrintWriter sqlHeader = null;
		PrintWriter pw;
		try {
			pw = getWriter(fileName);
		} catch (FileNotFoundException e) {
			severe("Cannot write file " + fileName + ": " + e.getMessage());
			throw DataxMessage.CreateDataxException(
					"com.ibm.optx.shared.datax.exception.config.internal", e.getMessage());
		}
		try {
			schema.writeClearTablesSQL(pw,sqlHelper);
		} catch (IOException e) {
			throw DataxMessage
					.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal",
							e.getMessage(), e);
		}

	}

	private PrintWriter getWriter(String fileName) throws FileNotFoundException
	{
		return new PrintWriter(fileName);
	}

	protected void visit(DataxJobDef job) {
		// Each request receives this configuration through accept, so the request's own type
		// decides which visit overload runs.
		for (DataxJobRequestDef r : job.getExtractOrLoadOrExecute()) 
			r.accept(this);
	}

	protected void visit(DataxLoadDef r) {
		visitTableRequestDef(r);
	}

	protected void visit(DataxExtractDef r) {
		visitTableRequestDef(r);
	}

	protected void visitTableRequestDef(DataxTableRequestDef tr) {
		String tname = tr.getDataxTable();
		// Asks the mapper to build the missing table from the ODM table of the same name. Nothing
		// happens when the table already exists or no mapper is set.
		if (getSchema().getTable(tname) == null && getDataModelMapper() != null)
			getDataModelMapper().mapOdmTableToDatax(tname, null);
	}

	public String getDataxTableNm(String dxn) {
		// Strips everything up to the first dot: "sch.tab" gives "tab", "a.b.c" gives "b.c", and a
		// name with no dot is returned unchanged.
		int i = dxn.indexOf('.');
		if (i >= 0) 
			return dxn.substring(i + 1, dxn.length());
		else
			return dxn;
	}

	/**
	 * Tests run in order, so a TimeDataTypeImpl maps to TIME only when its name equals
	 * DataType.TIME's value and to TIMESTAMP otherwise. Fixed-precision decimals map to DOUBLE.
	 * Any other type throws a runtime exception.
	 */
	public DataType getDataxType(org.eclipse.datatools.modelbase.sql.datatypes.DataType dxt) {
		if (dxt instanceof BooleanDataType)
			return DataType.BOOLEAN;
		else if (dxt instanceof IntegerDataType)
			return DataType.INTEGER;
		else if (dxt instanceof ApproximateNumericDataType
				|| dxt instanceof FixedPrecisionDataTypeImpl)
			return DataType.DOUBLE;
		else if (dxt instanceof CharacterStringDataType)
			return DataType.STRING;
		else if (dxt instanceof TimeDataTypeImpl
				&& DataType.TIME.value().equals(dxt.getName()))
			return DataType.TIME;
		else if (dxt instanceof TimeDataTypeImpl)
			return DataType.TIMESTAMP;
		else if (dxt instanceof DateDataTypeImpl)
			return DataType.DATE;
		throw DataxMessage.CreateDataxRunTimeException(
				"com.ibm.optx.shared.datax.exception.config.internal",
				"Unsupported ADM data type " + dxt.getName());
	}

	/**
	 * Only character string types carry a length; every other type reports 0.
	 */
	public int getTypeLength(org.eclipse.datatools.modelbase.sql.datatypes.DataType dxt) {
		if (dxt instanceof CharacterStringDataType)
			return ((CharacterStringDataType)dxt).getLength();
		else
			return 0;
	}

	public void severe(String errMsg) {
		logger.severe(errMsg);
		errCount++;
	}

	/**
	 * Creates an empty schema on first use and stores it in baseConfig, so later calls and write
	 * share and serialize the same object.
	 */
	public DataxSchema getSchema()
	{
		DataxSchema ret = (DataxSchema)baseConfig.getSchema();
		if (ret == null) {
			baseConfig.setSchema(ret = new DataxSchema());
		}
		return ret;
	}

	/**
	 * Find the list of attributes that qualify as a mapping for column specified.
	 * @param sc : name of the schema
	 * @param tab : name of the table
	 * @param col : name of the column
	 * @param onLoad : extract or load
	 * @return if there's at least one qualifying mapping, a list of qualifying mapping, null otherwize
	 */
	public List<DataxMappingDef> getMapping(String sc, String tab, String col,
			boolean onLoad) {
		// Returns null, never an empty list, when no mapping under the key is used in the
		// requested direction.
		List<DataxMappingDef> ret = null;
		List<DataxMappingDef> lml = mappings.get(DataxMappingDef.buildKey(sc,
				tab, col));
		if (lml != null)
			for (DataxMappingDef ml : lml) {
				if ((onLoad && ml.usedOnLoad()) || (!onLoad && ml.usedOnExtract())) {
					if (ret == null)
						ret = new LinkedList<DataxMappingDef>();
					ret.add(ml);
				}
			}
		return ret;
	}

	/**
	 * Indexes the mapping under both of its keys; when both keys are equal, the contains check
	 * keeps it in that list only once. It is also added to baseConfig so that write serializes it.
	 */
	protected void registerMapping(DataxMappingDef m) {
		// store the mapping under its key built with buildKey(false)
		String key = m.buildKey(false);
		List<DataxMappingDef> l = mappings.get(key);
		if (l == null) {
			l = new LinkedList<DataxMappingDef>();
			mappings.put(key, l);
		}
		if (!l.contains(m))
			l.add(m);
		// store the mapping under its key built with buildKey(true)
		key = m.buildKey(true);
		l = mappings.get(key);
		if (l == null) {
			l = new LinkedList<DataxMappingDef>();
			mappings.put(key, l);
		}
		if (!l.contains(m))
			l.add(m);
		mappingList.add(m);
		if (!baseConfig.getMapping().contains(m))
			baseConfig.getMapping().add(m);
	}


	public void write(File outFile) throws DataxException
	{
		try {
			// The JAXB context is built from the package of the generated DataxConfig class. The
			// root element is written as dataxConfig with no namespace.
			JAXBContext jc = JAXBContext.newInstance(DataxConfig.class
					.getPackage().getName());
			Marshaller m = jc.createMarshaller();
			m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			m.marshal(
					new JAXBElement<DataxConfig>(new QName("", "dataxConfig"),
							DataxConfig.class, baseConfig), outFile);
		} catch (JAXBException e) {
			throw DataxMessage.CreateDataxException(
					"com.ibm.optx.shared.datax.exception.config.internal", e.getMessage(), e);

		}    
	}

	/* 
	 * Set/get utils for configuration directory
	 */

	static File configDir;

	public static synchronized void setConfigDir(File inConfigDir) throws DataxException {
		if (!inConfigDir.isDirectory())
			throw DataxMessage.CreateDataxException( "com.ibm.optx.shared.datax.exception.config.internal", 
					"Cannot execute Datax configurator as Datax configuration directory is set to a wrong directory "  +    inConfigDir.getAbsolutePath());
		configDir = inConfigDir;
	}

	/**
	 * On first call reads datax.config.dir and caches the result in the shared static; a value
	 * from setConfigDir takes precedence.
	 */
	public static synchronized File getConfigDir() throws DataxException {
		if (configDir == null) {
			String configDirName = System.getProperty( CONFIG_DIR_PROP );
			if ( configDirName == null )
				throw DataxMessage.CreateDataxException( "com.ibm.optx.shared.datax.exception.config.internal", 
						"Cannot execute Datax configurator as property " + CONFIG_DIR_PROP
						+ " is not defined." );
			configDir = new File(configDirName);
			if (!configDir.isDirectory())
				throw DataxMessage.CreateDataxException( "com.ibm.optx.shared.datax.exception.config.internal", 
						"Cannot execute Datax configurator as Datax configuration directory is set to a wrong directory "  +    configDir.getAbsolutePath());
		}
		return configDir;
	}

	/**
	 * Get the ODM side configuration
	 * @param configDir : the root directory for environment.
	 * @return the config properties found in the directory.
	 * @throws DataxException if no config properties can be found
	 */
	public static Properties getProperties(File configDir) throws DataxException {

		// Throws when OdmAppResources finds no config properties for the directory's absolute
		// path.
		Properties ret = OdmAppResources.getOdmAppResources(configDir.getAbsolutePath()).getConfigProperties();

		if (ret == null)
			throw DataxMessage.CreateDataxException( "com.ibm.optx.shared.datax.exception.config.internal", 
					"Cannot execute Datax configurator as config.properties file cannot be found in Datax configuration directory  "   +    configDir.getAbsolutePath());
		return ret;
	}

	void setOdmWorkerName(Properties is) throws DataxException {
		if (is != null)
			for (String c : is.getPropertyKeysWithPrefix("datax.worker.class.")) {
				String wcn = is.getProperty(c, true);
				String workerName = c.substring("datax.worker.class.".length());
				try {
					Class<?> cl = Class.forName(wcn);
					// Accepts DataxOdmWorker or any subclass or implementation. A class that fails
					// to load aborts construction with a DataxException.
					if (DataxOdmWorker.class.isAssignableFrom(cl))
						this.odmWorkerName = workerName;
				} catch (ClassNotFoundException e) {
					throw DataxMessage.CreateDataxException( "com.ibm.optx.shared.datax.exception.config.internal", "Cannot find worker class " + wcn); 
				}
			}
	}

	public String getOdmWorkerName() {
		return odmWorkerName;
	}

	/**
	 * Always false while no ODM worker name has been recorded.
	 */
	public boolean isOdmWorker(String specificWorkerName) {
		return odmWorkerName != null && odmWorkerName.equals(specificWorkerName);
	}

}
