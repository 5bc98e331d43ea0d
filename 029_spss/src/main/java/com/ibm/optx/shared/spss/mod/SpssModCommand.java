package com.ibm.optx.shared.spss.mod;

import com.ibm.optx.shared.spss.util.SpssModException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Logger;
import java.util.regex.Matcher;

/** Object repcresenting a command to execute the SPSS Modeler executable.
 * A unique executable file is set.
 * Arguments (rwArgs) are added to the command without any specific meaning.
 * Valued arguments (valuedArgs) are pairs of command and value (-name value)
 * Finally any number of parameters (parameteres) can be added, by name and value 
 *   (-P<name> = <value>)
 * 
 */
public class SpssModCommand {
	
	/**
	 * Prepended to valued argument names when the command is built; stripped from input names so
	 * it is never doubled.
	 */
	static final String ARG_MARK = "-";
	/**
	 * Same rule as ARG_MARK; e.g. setParameter("-Pfile", v) and setParameter("file", v) set the
	 * same entry.
	 */
	static final String PARAM_MARK = "-P";
	
	private Logger logger;
	private String exec;
	/**
	 * TreeSet sorts raw arguments alphabetically and drops duplicates, so insertion order is not
	 * kept.
	 */
	private Set<String> rawArgs = new TreeSet<String>();
	/**
	 * HashMap order is unspecified, so valued args and parameters may come out in any order; a
	 * repeated name replaces its value.
	 */
	private Map<String,String> valuedArgs = new HashMap<String,String>();
	private Map<String,String> parameters = new HashMap<String,String>();
	
	public SpssModCommand(Logger logger) {
		super();
		this.logger = logger;
	}


	// -------------
	//   OUT: getters
	
	public Logger getLogger() {
		return logger;
	}	
	
	
	// --------------
	//  IN:  Setters
	
	/** 
	 * Add a raw argument, used verbatim.
	 */
	public void addArgs(String value) {
		rawArgs.add(value);
	}
	
	/**
	 * Add a valued argument with a name (prefixed with mark automatically) and value.
	 * Value are is converted and wrapped if necessary.
	 */
	public void setValuedArg(String argName, String value) {
		// Null name or value is ignored; setParameter has no such guard, and a null name there
		// fails in stripMark.
		if (argName==null || value==null) {
			return;
		}
		valuedArgs.put(stripArgMark(argName), value);
	}
	
	/**
	 * Add a parameter with a name (prefixed with mark automatically) and value.
	 * Value are is converted and wrapped if necessary.
	 */
	public void setParameter(String paramName, String paramValue) {
		parameters.put(stripParamMark(paramName), paramValue);
	}
	
	// Utilities to add or remove mark or extra spaces
	
	private String stripArgMark(String text) {
		return stripMark(text, ARG_MARK);
	}
	
	private String stripParamMark(String text) {
		return stripMark(text, PARAM_MARK);
	}

	private String stripMark(String text, String mark) {
		assert (text != null);
		String argName = text.trim();
		if (argName.startsWith(mark)) {
			argName = argName.substring(mark.length());
		}
		return argName;
	}


	// -------------
	public void setExec(File exe) {
		exec = exe.getAbsolutePath();
	}
	
	
	/**
	 * Build the list of arguments to execute SPSS Modeler batch
	 * @return the array of argument to pass to the java command to run the modeler 
	 */
	private String[] buildCommand() throws SpssModException {
		List<String> args = new ArrayList<String>();
		
		// Executable
		if (exec == null) {
			throw new SpssModException("Modeler batch executable not specified.");
		}
		// The executable always comes first, then raw args, valued args and parameters.
		args.add(toCommandArg(exec));
		
		// Raw arguments
		for (String argName: rawArgs) {
			addArgs(args, argName);
		}
		
		// Valued arguments
		for (Map.Entry<String, String> arg: valuedArgs.entrySet()) {
			// Values are converted here, at build time, not when they are stored.
			addValuedArg(args, arg.getKey(), toCommandArg(arg.getValue()));
		}
		
		// Parameters
		for (Map.Entry<String, String> param: parameters.entrySet()) {
			addParameter(args, param.getKey(), toCommandArg(param.getValue()));
		}
		return args.toArray(new String[args.size()]) ;
	}
	
	/** Convert a value for one array entry of the command; no quotes are needed there, so those of wrapArg are removed. */
	private static String toCommandArg(String value) {
		String arg = wrapArg(value);
		if (arg.length() > 1 && arg.startsWith("\"") && arg.endsWith("\"")) {
			arg = arg.substring(1, arg.length()-1);
		}
		return arg;
	}
	
	
	/**
	 * Convert a value (could be a file path) into a protected string ready to be put in a command line.
	 * Deals with path conversion as well as escape of space. 
	*/

	public static String wrapArg(String value) {

		// An empty result stands for null, so nothing is passed to protectArg.
		if (value == null) {
			return "";
		}
		
		// convert backslashes usually found in Windows path, but illegal in RegExp 
		String escapedPath = value.replaceAll(Matcher.quoteReplacement("\\"),"/");
		
		// protect any argument between quotes (LATER: check for quote inside)
		return protectArg(escapedPath);
	}
	
	/** Check the presence of a space and protects adding quotes if necessary */
	static String protectArg(String path) {
		String newPath = path.trim();
		// An empty or all-blank value is returned empty. A space at
		// position 0 cannot occur after trim.
		if (!newPath.startsWith("\"") && newPath.indexOf(" ")>0) {
			// quote a value containing spaces
			newPath = '"'+newPath+'"';
		}
		return newPath;
	}
	
	public Process execute() throws SpssModException {
		// Launch the SPSS Modeler run in a separate process and register the result
		Process process;

		// build command string
		Runtime rt = Runtime.getRuntime();
		String[] cmd = buildCommand();
		logger.info("Executing "+commandAsString(cmd));
		try {
			// The command runs as an array, so each argument stays one token even with spaces.
			process = rt.exec(cmd);
			// Both output streams must be drained, or the child process can block once a pipe
			// buffer fills.
			consumeStreams(process);
		} catch (IOException exc) {
			throw new SpssModException(exc);
		}
		return process;
	}
	
	private static String commandAsString(String[] cmd) {
		StringBuilder buffer = new StringBuilder();
		for (String arg: cmd) {
			buffer.append(arg).append(' ');
		}
		return buffer.toString();
	}
	
	/** 
	 * Add a valued parameter as value. A "null" value can be of any type.
	 * @param args list of arguments under creation
	 * @param argName the name of the parameter
	 * @param argValue the value of the parameter
	 */
	private void addValuedArg(List<String> args, String argName,
			Object argValue) {
		assert (argValue!=null);
		
		// Arguments are added as separate list entries
		
		// First the argument name, it must not be null
		String argWrapper = ARG_MARK + argName;
		args.add(argWrapper);
		
		// then the argument value, added as is
		String arg = argValue.toString();
		args.add(arg);
	}

	
	/**
	 * Add a parameter -P<name>=<value> whose value is wrapped if necessary
	 * (spaces or no quotes)
	 */
	private void addParameter(List<String> args, String paramName, Object paramValue) {
		// Get the parameter value as a String
		String paramStr = paramValue.toString();
		
		// -P<name>=<value>
		StringBuilder buffer = new StringBuilder();
		buffer.append(PARAM_MARK).append(paramName);
		buffer.append('=');
		buffer.append(paramStr);
		
		String param = buffer.toString();
		
		// then the wrapped zone
		args.add(param);
	}


	private void addArgs(List<String> args,String argName ) {
		// Argument defined as its name
		String argWrapper = argName;
		args.add(argWrapper);
	}
	
	
	
	/**
	 * Each stream gets its own thread so neither blocks the other; the threads end when the
	 * process closes its streams.
	 */
	protected void consumeStreams(final Process process) {
		// start a thread to read what is written on the standard outout of the process
		// and copy it to logger
		new Thread() {
			public void run() {
				try {
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(process.getInputStream()));
					String line = "";
					try {
						while ((line = reader.readLine())!= null)
						{
							logger.info(line);
						}
					} finally {
						reader.close();
					}
				}catch (IOException e){
					e.printStackTrace();
				}
			}
		}.start();
		
		// start a thread to read what is written on the error output of the process
		// and copy it to logger
		new Thread() {
			public void run() {
				try {
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(process.getErrorStream()));
					String line = "";
					try {
						while ((line = reader.readLine())!= null)
						{
							logger.severe(line);
						}
					} finally {
						reader.close();
					}
				}catch (IOException e){
					e.printStackTrace();
				}
			}
		}.start();
	}
}
