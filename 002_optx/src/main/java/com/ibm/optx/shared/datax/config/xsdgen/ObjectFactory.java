/*
 * Factory and JAXB registry for the configuration types. Each no-argument create method except
 * createDataxConfig() returns a Datax* subclass of its declared type, so configurations built by
 * hand get the same classes that the @XmlElement type settings produce on unmarshal. The types
 * form a chain that alternates between the two families, e.g. JobRequest, DataxJobRequestDef,
 * TableRequest, DataxTableRequestDef, ExtractTable, DataxExtractDef. The only element declaration
 * is the root dataxConfig, in the empty namespace.
 */
package com.ibm.optx.shared.datax.config.xsdgen;

import com.ibm.optx.shared.datax.config.DataxCallbackArg;
import com.ibm.optx.shared.datax.config.DataxCallbackDef;
import com.ibm.optx.shared.datax.config.DataxColMappingDef;
import com.ibm.optx.shared.datax.config.DataxColumnDef;
import com.ibm.optx.shared.datax.config.DataxConfigElt;
import com.ibm.optx.shared.datax.config.DataxEvaluatorDef;
import com.ibm.optx.shared.datax.config.DataxExtractDef;
import com.ibm.optx.shared.datax.config.DataxFunctorArg;
import com.ibm.optx.shared.datax.config.DataxJobDef;
import com.ibm.optx.shared.datax.config.DataxJobParamDef;
import com.ibm.optx.shared.datax.config.DataxJobRequestDef;
import com.ibm.optx.shared.datax.config.DataxLoadDef;
import com.ibm.optx.shared.datax.config.DataxMapPropertyDef;
import com.ibm.optx.shared.datax.config.DataxMappingDef;
import com.ibm.optx.shared.datax.config.DataxSchema;
import com.ibm.optx.shared.datax.config.DataxTableDef;
import com.ibm.optx.shared.datax.config.DataxTableRequestDef;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Qualified name of the root element; the empty namespace URI means dataxConfig carries no
     * namespace in documents.
     */
    private static final QName _DataxConfig_QNAME = new QName("", "dataxConfig");

    public Eval createEval() {
        return new DataxEvaluatorDef();
    }

    public JobParam createJobParam() {
        return new DataxJobParamDef();
    }

    public JobRequest createJobRequest() {
        return new DataxJobRequestDef();
    }

    public LoadTable createLoadTable() {
        return new DataxLoadDef();
    }

    /**
     * Callback argument subclasses are nested classes of DataxCallbackArg: Table here, with
     * Constant and JobParam below.
     */
    public TableArg createTableArg() {
        return new DataxCallbackArg.Table();
    }

    public Job createJob() {
        return new DataxJobDef();
    }

    public ColumnDef createColumnDef() {
        return new DataxColumnDef();
    }

    public ConstantArg createConstantArg() {
        return new DataxCallbackArg.Constant();
    }

    public TableRequest createTableRequest() {
        return new DataxTableRequestDef();
    }

    public TableDef createTableDef() {
        return new DataxTableDef();
    }

    public JobParamArg createJobParamArg() {
        return new DataxCallbackArg.JobParam();
    }

    public ExtractTable createExtractTable() {
        return new DataxExtractDef();
    }

    public ColMapping createColMapping() {
        return new DataxColMappingDef();
    }

    public FunctorArg createFunctorArg() {
        return new DataxFunctorArg();
    }

    public WorkerCallback createWorkerCallback() {
        return new DataxCallbackDef();
    }

    /**
     * The root content type is created as itself, not as a subclass.
     */
    public DataxConfig createDataxConfig() {
        return new DataxConfig();
    }

    public ConfigElt createConfigElt() {
        return new DataxConfigElt();
    }

    public CallbackArg createCallbackArg() {
        return new DataxCallbackArg();
    }

    public Schema createSchema() {
        return new DataxSchema();
    }

    public Mapping createMapping() {
        return new DataxMappingDef();
    }

    public MapProperty createMapProperty() {
        return new DataxMapPropertyDef();
    }

    @XmlElementDecl(namespace = "", name = "dataxConfig")
    public JAXBElement<DataxConfig> createDataxConfig( DataxConfig value ) {
        return new JAXBElement<DataxConfig>( _DataxConfig_QNAME, DataxConfig.class, null, value );
    }

}
