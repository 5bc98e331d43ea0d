package com.ibm.optx.shared.utils.oplodm.mapping;

import com.ibm.optx.shared.utils.OptxException;
import com.ibm.optx.shared.utils.functor.ExpressionEvaluator;

import ilog.concert.IloException;
import ilog.odm.utils.IloLogger;
import ilog.oplodm.mapping.IloOplUtils;
import ilog.oplodm.util.IloModelElement;
import ilog.oplodm.util.IloReportHandler;
import ilog.oplodm.util.IloResourceProviderImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * This class contains a collection of IloMappingDefinition objects. The main
 * addition of this class over a simple collection is the read() and write()
 * methods which can read a set of mappings from an text stream
 */
public class MappingDefinitionsList implements IloModelElement{

	public final static String COPYRIGHT_NOTICE = 
		"Copyright Sample Vendor 2005,2012";
	private static Logger LOG = IloLogger.getLogger(
			"ilog.odm.datasvc");
	
	private final List<MappingDefinition> _mappings = new ArrayList<MappingDefinition>();
	private final IloReportHandler _reportHandler;
	private ExpressionEvaluator expressionEvaluator;
	
	public MappingDefinitionsList(final IloReportHandler handler)
	{
		_reportHandler = handler;
	}
	public void setExpressionEvaluator(final ExpressionEvaluator pexp){
		expressionEvaluator=pexp;
	}
	
	/**
	 * Clears all mappings
	 */
	public void clearMappings()
	{
		_mappings.clear();
	}
	/**
	 * Add the mappingDefinition.
	 * 
	 * The passed mappingDefinition must not be null.
	 * 
	 * If another mapping exists with the same OPL name and the same direction
	 * (both Read or both Write), then if the replaceExisting flag is true
	 * the existing mapping is removed before the new mapping is added. If the
	 * replaceExisting flag is false the conflict is reported and the new
	 * mapping is still added.
	 * 
	 * @param definition
	 * @param replaceExisting
	 */
	public void addMapping(final MappingDefinition definition, final boolean replaceExisting)
	{
		// Only the first mapping for the name is checked; if it has the other direction, an
		// existing same-direction mapping further on is not found and a second one is added
		// alongside it.
		final MappingDefinition existingMapping = getAnyMappingFor(definition.getOplElementName());
		if(existingMapping != null && existingMapping.getDirection() == definition.getDirection())
		{
			if (replaceExisting){
				_mappings.remove(existingMapping);
			}
			else if (_reportHandler != null)
				_reportHandler.error("mapping_already_exists",  new Object[] {definition.getOplElementName()}); //$NON-NLS-1$
			else
				LOG.log(Level.WARNING,"mapping_already_exists",  new Object[] {definition.getOplElementName()});
		}
		// When the flag is false the conflicting mapping stays, so both are kept; lookups return
		// the one added first.
		_mappings.add(definition);
	}
	
	public boolean checkAndReportConform() {
		return true;
	}
	
	private void write(final MappingDefinition definition, final Writer writer)
			throws IOException{
		// Direction 2 is written as ODMRead and 1 as ODMPublish; any other value writes no header
		// but still writes the fields and closing quote.
		if (definition.getDirection()==2){ // read
			writer.write(definition.getOplElementName()+" from ODMRead(odm,\""+definition.getTableID()+"/"+mappingTypeToString(definition.getMappingType())+";");	
		}
		else if (definition.getDirection()==1){ // write
			writer.write(definition.getOplElementName()+" to ODMPublish(odm,\""+definition.getTableID()+"/"+mappingTypeToString(definition.getMappingType())+";");	
		}
		// Each line ends in a backslash so the statement spans lines; normalizeSpec strips these
		// when the text is read back.
		writer.write(" \\"+LINESEP);
		
		final Iterator iter=definition.getFieldsMapping().iterator();
		while(iter.hasNext()){
			final MappingDefinition.FieldMapping fm=(MappingDefinition.FieldMapping)iter.next();   
			final String epath= fm instanceof CustomMappingDefinition.CompositeFieldMapping ? ((CustomMappingDefinition.CompositeFieldMapping)fm).getFieldMappingAsString(): "";
			// Each field is written as path, column, optional "(default)" and optional ":field",
			// comma separated except after the last, matching what addMappingWithSpec parses.
			writer.write("   "+epath+(fm.columnOrTableID==null ? "": fm.columnOrTableID)
					+(fm.defaultOplValue==null ? "": "("+fm.defaultOplValue+")") 
					+(fm.fieldID==null ? "": ":"+fm.fieldID)
					+(iter.hasNext()?",":"")+" \\"+LINESEP);
		}
		writer.write("\")"+(definition.getInvokeOplScriptMethodName()==null ? "": " invoke "+definition.getInvokeOplScriptMethodName())+";");
		writer.write(LINESEP);
	}

	/**
	 * These codes must stay in step with stringToMappingType; an unknown code is logged and
	 * written as REGULAR.
	 */
	private String mappingTypeToString(final int mappingType){
		switch(mappingType){
		case 0: return "REGULAR";
		case 1: return "SKIP";
		case 2: return "SKIP_DEFAULT";
		case 3: return "INTERNAL";
		default:
			LOG.warning("Unknown mapping type:"+mappingType);
			return "REGULAR";
		}		
	}
	
	/**
	 * An unknown name is logged and read as REGULAR (0) rather than rejected.
	 */
	private int stringToMappingType(final String mt){
		if (mt.equals("REGULAR")){
			return 0;
		} else
			if (mt.equals("SKIP")){
				return 1;
			} else
				if (mt.equals("SKIP_DEFAULT")){
					return 2;
				} else
					if (mt.equals("INTERNAL")){
						return 3;
					} else {
						LOG.warning("Unknown mapping type:"+mt);
						return 0;						
					}
	}	
	
	/**
	 * Remove the passed mapping
	 * 
	 * @param definition
	 * @return true if an item was removed, false otherwise.
	 */
	public boolean removeMapping(final MappingDefinition definition)
	{
		return _mappings.remove(definition);
	}
	
	public void write(final Writer writer, final boolean writeConnectStatement) throws IloException{
		try {
			if (writeConnectStatement) {
				writer.write(IloResourceProviderImpl.getResourceProvider().getFormattedString("mapping_file_header",null)+LINESEP);
				// The prepare script goes after the header and before the connection line; read()
				// finds it by pattern anywhere in the text.
				if (_prepareScript!=null) writer.write("prepare "+_prepareScript+LINESEP);
				writer.write("ODMConnection odm(\"\",\"\");"+LINESEP);
			}
			for(Iterator iter=_mappings.iterator();iter.hasNext();){
				final MappingDefinition mapping=(MappingDefinition)iter.next();
				write(mapping, writer);
			}			
		} catch (IOException e) {
			throw new IloException(e.toString());
		}
	}
	
	/*
	 * Reads ODMRead and ODMPublish statements (with an optional post invoke)
	 * and an optional prepare { script }
	 */
	public void read(final Reader reader)throws IloException{		
		try {
			BufferedReader br=new BufferedReader(reader);
			StringBuffer buffer=new StringBuffer();
			String line=null;
			while((line=br.readLine())!=null) buffer.append(line+"\n");
			// The trailing invoke clause is optional; group 3 holds the method name and is null
			// when no invoke is given.
			Pattern patternReadHandler=Pattern.compile("([a-zA-Z_0-9\\.]+)"  // { read handlers  
						+"\\s+from\\s+ODMRead"
						+"\\s*\\(\\s*odm\\s*," // ODMRead(odm,
						+"\\s*\\\"([^\\\"]*)\\\"" // "xxx/REGULAR"
						+"\\s*\\)\\s*" // )
						+"(?:invoke?" // ? invoke
						+"\\s+(\\w*))?" // method name
						+"\\s*;", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);			
			Pattern patternPublishHandler=Pattern.compile("([a-zA-Z_0-9\\.]+)"  // { publish handlers  
					+"\\s+to\\s+ODMPublish"
					+"\\s*\\(\\s*odm\\s*," // ODMPublish(odm,
					+"\\s*\\\"([^\\\"]*)\\\"" // "xxx/REGULAR"
					+"\\s*\\)\\s*" // )
					+"(?:invoke?" // ? invoke
					+"\\s+(\\w*))?" // method name
					+"\\s*;", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);			
			// The greedy ".*" reaches the last closing brace in the whole text, so anything
			// between the first prepare and that brace is taken as the script.
			Pattern prepareScriptPattern=Pattern.compile("prepare\\s*(\\{.*\\})",Pattern.DOTALL);			
			
			{ // scan for ODMRead
				// All ODMRead statements are added before any ODMPublish, so the list order
				// follows direction rather than file order.
				final Matcher matcher=patternReadHandler.matcher(buffer.toString());
				while(matcher.find()){
					if (LOG.isLoggable(Level.FINE)) LOG.fine("Read handler for "+matcher.group(1)+" : "+matcher.group(2));
					final MappingDefinition mp=addMappingWithSpec(2,matcher.group(1) , matcher.group(2));
					if (mp!=null && matcher.group(3)!=null) {
						if (LOG.isLoggable(Level.FINE)) LOG.fine("Adding invoke for "+matcher.group(1)+" : "+matcher.group(3));
						mp.setInvokeOplScriptMethodName(matcher.group(3));						
					}
				}
			}
			{ // scan for ODMPublish
				Matcher matcher=patternPublishHandler.matcher(buffer.toString());
				while(matcher.find()){
					if (LOG.isLoggable(Level.FINE)) LOG.fine("Publish handler for "+matcher.group(1)+" : "+matcher.group(2));
					final MappingDefinition mp=addMappingWithSpec(1,matcher.group(1) , matcher.group(2));
					if (mp!=null && matcher.group(3)!=null) {
						if (LOG.isLoggable(Level.FINE)) LOG.fine("Adding invoke for "+matcher.group(1)+" : "+matcher.group(3));
						mp.setInvokeOplScriptMethodName(matcher.group(3));						
					}
				}
			}

			{ // scan for prepare script
				Matcher matcher=prepareScriptPattern.matcher(buffer.toString());
				if (matcher.find()) {
					if (LOG.isLoggable(Level.FINE)) LOG.fine("Adding prepare script : "+matcher.group(1));
					_prepareScript=matcher.group(1);				
				}
				
			}		
		}
		catch (final Exception e){
			if (_reportHandler != null) {
				_reportHandler.error("IloMappingDefinitionsList.error_read_mapping", new Object[] {e.toString()});  //$NON-NLS-1$
			} else {
				LOG.log(Level.WARNING, "IloMappingDefinitionsList.error_read_mapping", new Object[] {e.toString()});  //$NON-NLS-1$			
			}
		}
		// Fired on both success and failure, after the catch, so listeners always see the result
		// of a read.
		fireChangedEvent();
	}
	
	/**
	 * Returns a read-only collection of the mappings.
	 * 
	 * @return unmodifiableCollection of the mappings
	 */
	public Collection<MappingDefinition> getMappings()
	{
		return Collections.unmodifiableCollection(_mappings);
	}
	
	private String _prepareScript;
	
	public String getPrepareOplScript(){
		return _prepareScript;
	}
	
	/**
	 * Gets the RM-to-OPL mapping for the specified OPL element.
	 * This method searches for a mapping definition that defines reading data
	 * from the Rule Manager into the specified OPL element selected by name.
	 * Those mapping definitions are defined in the mapping data file (.dat)
	 * with the ODMRead statement. If a mapping is found, that method returns
	 * the associated IloMappingDefinition. if no mapping is found, the method
	 * throws an IloException.
	 * @param elementName
	 * @return
	 * @throws IloException
	 */
	public MappingDefinition getRMToOplMappingFor(final String elementName) throws IloException
	{
		// Returns the first mapping with this name and direction 2 (read); a missing mapping is an
		// error, not null.
		for(final MappingDefinition mapping : _mappings)
		{
			if(mapping.getOplElementName().equals(elementName)
					  && (mapping.getDirection() == 2))
			{
				return mapping;
			}
		}
		
		throw new IloException("There is no defined mapping for OPL element '" + elementName + //$NON-NLS-1$
			"'. Please add the required ODMRead statement to the mapping data file."); //$NON-NLS-1$
	}
	
	/**
	 * Gets any mapping (RMToOpl or OplToRM) for the specified 
	 * Opl element, or null if no mapping is found.
	 * @param elementName
	 * @return
	 */
	public MappingDefinition getAnyMappingFor(final String elementName)
	{
		// Ignores direction, so the first mapping with the name is returned whichever way it goes.
		for(final MappingDefinition mapping : _mappings)
		{
			if(mapping.getOplElementName().equals(elementName))
			{
				return mapping;
			}
		}
		
		return null;
	}
	
	public Collection<String> getOplElementsWithRMToOPLSkippedMapping()
	{
		final Collection<String> result = new ArrayList<String>();
		for(final MappingDefinition mapping : _mappings)
		{
			if ((mapping.getMappingType()== 1) // SKIP
					&&  mapping.isRMToOpl())
			{
				result.add(mapping.getOplElementName());
			}
		}
		return result;
	}	

	public Collection<String> getOplElementsWithRMToOPLInternalMapping()
	{
		final Collection<String> result = new ArrayList<String>();
		for(final MappingDefinition mapping : _mappings)
		{
			if ((mapping.getMappingType()== 3) // INTERNAL
					&&  mapping.isRMToOpl())
			{
				result.add(mapping.getOplElementName());
			}
		}
		return result;
	}
	public MappingDefinition getAnyMappingForTable(final String tableID)
	{
		for(final MappingDefinition mapping : _mappings)
		{
			if (mapping.getTableID().equals(tableID))
			{
				return mapping;
			}
		}
		return null;
	}
	
	
	/**
	 * Gets the OPL-to-RM mapping for the specified OPL element.
	 * This method searches for a mapping definition that defines writing data
	 * back to the Rule Manager from the specified OPL element selected by name.
	 * Those mapping definitions are defined in the mapping data file (.dat)
	 * with the ODMPublish statement. If a mapping is found, that method returns
	 * the associated IloMappingDefinition. if no mapping is found, the method
	 * throws an IloException.
	 * @param elementName
	 * @return
	 * @throws IloException
	 */
	public MappingDefinition getOplToRMMappingFor(final String elementName) throws IloException
	{
		// Returns the first mapping with this name and direction 1 (write).
		for(final MappingDefinition mapping : _mappings)
		{
			if(mapping.getOplElementName().equals(elementName)
					  && (mapping.getDirection() == 1))
			{
				return mapping;
			}
		}
		
		throw new IloException("There is no defined mapping for OPL element '" + elementName + //$NON-NLS-1$
			"'. Please add the required ODMWrite statement to the mapping data file."); //$NON-NLS-1$
	}

	// --- model element interface
	private List<ChangeListener> _changeListeners=null;
	
	private List<ChangeListener> getChangeListenersList(){
		if (_changeListeners==null)
			_changeListeners=new ArrayList<ChangeListener>();
		return _changeListeners;
	}
	
	public void addChangeListener(final ChangeListener changeListener) {
		getChangeListenersList().add(changeListener);
		
	}

	public void removeChangeListener(final ChangeListener changeListener) {
		// Removing a listener that was never added fails the assertion.
		IloOplUtils.assertTrue(getChangeListenersList().remove(changeListener));
	}

	public IloModelElement getParentElement(){
		return null;
	}
	
	public void fireChangedEvent() {
		fireChangedEvent(new ModelModificationEvent(0));		
	}

	@Override
	public void fireChangedEvent(final ModelModificationEvent event) {
		//notify listeners
		for( final ChangeListener listener : getChangeListenersList()){
			// A listener already inside a callback is skipped, so an event it raises is not sent
			// back to it.
			if(listener.isProcessingEvent()) continue;
			
			try { // avoids recursive events
				// The flag is cleared in finally so an exception from the listener does not leave
				// it marked busy.
				listener.setProcessingEvent(true);
				listener.eventChanged(this, event);
			} finally {
				listener.setProcessingEvent(false);
			}			
		}
		// notify all parents
		final IloModelElement parent=getParentElement();
		if (parent!=null) parent.fireChangedEvent(event);
	}
	
	/*
	 * Supports multiline mappings: all "\" and line breaks are removed
	 * before parsing
	 */
	private String normalizeSpec(final String spec){
		// remove all return
		return spec.replace("\\","").replace("\n","").replace("\r","");
	}	
	
	/* tells whether the table id designates a virtual mapping */
	private boolean isVirtualMapping(final String param){
		return "_virtual_".equals(param);
	}
	
	private MappingDefinition addMappingWithSpec(final int mappingDirection,
			final String elementName, final String spec) {
		final String mspec=normalizeSpec(spec);
		// Spec form is "table[/TYPE]; fields", for example "T/SKIP; <0>a.b.col:f, (x)"; the whole
		// string must match or the mapping is rejected.
		final Matcher m=Pattern.compile( 
				"(\\w+)"  // tableID
				+"\\s*(/\\w+)?" // typemapping
				+"\\s*;"
				+"\\s*([\\w|\\s|\\.|:|,|\\(|\\)|\\-|\\<|\\>|'|=|_|/]+)"   // spec
				).matcher(mspec);
		
		if (m.matches()){
			final String tableID=m.group(1);	
			final String typemapping=m.group(2);
			// Group 2 keeps its leading slash, so substring(1) drops it; no type means REGULAR
			// (0).
			final int mappingType = (typemapping==null || typemapping.length()==0)?0: (stringToMappingType(typemapping.substring(1)));
			final String fieldsSpec = m.group(3);
			// Fields are split on commas only, so a default value holding a comma is split into
			// separate fields.
			final StringTokenizer stok=new StringTokenizer(fieldsSpec, ",");
			final List props=new ArrayList();
			while(stok.hasMoreTokens()){
				final String ms=stok.nextToken();
				final int indexColumn=ms.indexOf(':');
				final String columnID=(indexColumn==-1)?ms:ms.substring(0, indexColumn);
				// Text after the first colon is the field id; without a colon the field id is
				// null.
				final String fieldID=(indexColumn==-1)?null:ms.substring(indexColumn+1);
				final String cid=(columnID==null)?null:columnID.trim();
				final String fid=(fieldID==null)?null:fieldID.trim();
				props.add(new String[]{cid,fid});
			}
			
			// The table id "_virtual_" gives a plain MappingDefinition; any other id gives a
			// CustomMappingDefinition, which the composite branch below casts to.
			final boolean virtualMapping=isVirtualMapping(tableID);
			final MappingDefinition definition = virtualMapping ? new MappingDefinition(elementName,
					tableID, mappingDirection, mappingType)
					: new CustomMappingDefinition(elementName, tableID,
							mappingDirection, mappingType);
			
			for(final Iterator iter = props.iterator(); iter.hasNext(); ) {
				final String[] columnFieldID=(String[])iter.next();
				String columnID=columnFieldID[0];
				String fieldID=columnFieldID[1];
				String oplDefaultValue=null;
				int index=-1;
				final List epath=new ArrayList();
				if (columnID!=null) {
					
					// extract the element path "<index>step.step.column"
					if (!virtualMapping) {
						final int indexStart=columnID.indexOf('<');
						// A path prefix is only recognized when '<' is the first character, e.g.
						// "<2>a.b.col" gives index 2, path [a, b] and column col.
						if (indexStart==0) {
							try{
								final int indexEnd=columnID.indexOf('>');
								index=Integer.parseInt(columnID.substring(indexStart+1, indexEnd));
								columnID=columnID.substring(indexEnd+1);								
							} catch(final NumberFormatException e){
								if (_reportHandler != null) {
									_reportHandler.error("mapping_syntax_error",  new Object[] {mspec});  //$NON-NLS-1$
								} else
									LOG.log(Level.WARNING,"mapping_syntax_error",  new Object[] {mspec});
							}
							
							final String[] steps=columnID.split("\\.");
							final int lastIndex=steps.length-1;
							for(int is=0;is<lastIndex;is++) epath.add(steps[is]);
							columnID=steps[lastIndex];
						} 
					}
					
					// extract the default value
					final int indexOpen=columnID.indexOf('(');
					if (indexOpen!=-1){
						final int indexClose=columnID.indexOf(')');							
						// The default is taken only when ')' is the last character, e.g. "col(5)"
						// gives column col and default 5; "(5)" alone gives a null column.
						if (indexClose==columnID.length()-1){
							oplDefaultValue=columnID.substring(indexOpen+1,indexClose);
							final String txt=columnID.substring(0,indexOpen);
							columnID=txt.length()==0?null:txt;
						}
						else {
							if (_reportHandler != null){
								_reportHandler.error("mapping_syntax_error",  new Object[] {mspec});  //$NON-NLS-1$
							} else
								LOG.log(Level.WARNING,"mapping_syntax_error",  new Object[] {mspec});							
						}
					}
				}
				if (index>=0){
					((CustomMappingDefinition)definition).
					addCompositeFieldMapping(columnID, definition.getPrefix(fieldID), definition.getFieldName(fieldID),
							columnID==null? getExpressionValue(oplDefaultValue):oplDefaultValue, epath
							);					
				}
				else {
					definition.addFieldMapping(columnID, definition.getPrefix(fieldID), definition.getFieldName(fieldID),
							columnID==null? getExpressionValue(oplDefaultValue):oplDefaultValue);
				}
			}
			// Added with replace off, so a duplicate name and direction is reported but both are
			// kept.
			addMapping(definition, false);
			return definition;
		}
		else
		{
			if (_reportHandler != null)
				_reportHandler.error("mapping_syntax_error",  new Object[] {mspec});  //$NON-NLS-1$
			else
				LOG.log(Level.WARNING,"mapping_syntax_error",  new Object[] {mspec});
			return null;
		}
	}
	
	private String normalizeXmlExpressionFromODMMapping(final String sval){
		// Single quotes in the mapping text stand for double quotes in the XML expression.
		return sval.replace('\'', '"');		
	}
	
	/**
	 * Any evaluation error is reported and the raw expression is returned, so the mapping still
	 * gets a value.
	 */
	private String getExpressionValue(final String expression){
		String result=expression;
		try {
			result = expressionEvaluator.evaluateAsString(normalizeXmlExpressionFromODMMapping(expression));
		} catch (final OptxException e) {
			if (_reportHandler != null) {
				_reportHandler.error("mapping_syntax_error in XML evaluation of static mapping",  new Object[] {expression});  //$NON-NLS-1$
			} else {
				LOG.log(Level.WARNING,"mapping_syntax_error in XML evaluation of static mapping",  new Object[] {expression});
			}
		} catch (final SAXException e) {
			if (_reportHandler != null) {
				_reportHandler.error("mapping_syntax_error in XML evaluation of static mapping",  new Object[] {expression});  //$NON-NLS-1$
			} else {
				LOG.log(Level.WARNING,"mapping_syntax_error in XML evaluation of static mapping",  new Object[] {expression});
			}
		} catch (final IOException e) {
			if (_reportHandler != null) {
				_reportHandler.error("mapping_syntax_error in XML evaluation of static mapping",  new Object[] {expression});  //$NON-NLS-1$
			} else {
				LOG.log(Level.WARNING,"mapping_syntax_error in XML evaluation of static mapping",  new Object[] {expression});
			}
		}

		return result;
	}
	
	private static final String LINESEP = System.getProperty("line.separator"); 
	
}
