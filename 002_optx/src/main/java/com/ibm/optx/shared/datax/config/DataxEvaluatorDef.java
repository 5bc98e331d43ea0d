/*
 * Builds a reflective recipe for calling a functor class from the bound evaluator configuration.
 * complete loads the class named by getFunctor and picks its constructor. It then completes each
 * argument and finds a public eval method whose parameters and return type fit the argument and
 * mapping types. instantiate later uses the stored constructor and method to build a DataxFunctor
 * for a given table adapter. complete must run before instantiate or getEvalMethod, because cons,
 * defaultCons, eval and isDataxValue are set only there.
 */
package com.ibm.optx.shared.datax.config;

import com.ibm.optx.shared.datax.DataxFunctor;
import com.ibm.optx.shared.datax.DataxTableAdapter;
import com.ibm.optx.shared.datax.config.xsdgen.Eval;
import com.ibm.optx.shared.datax.config.xsdgen.FunctorArg;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.xml.bind.annotation.XmlTransient;

public class DataxEvaluatorDef extends Eval {
    private static final String EVAL = "eval";
    
    /**
     * These fields are left out of XML binding and are filled by complete.
     */
    @XmlTransient
    Constructor<?> cons;
    @XmlTransient
    boolean defaultCons;
    @XmlTransient
    Method eval;
    @XmlTransient
    boolean isDataxValue;

    /**
     * A constructor taking a DataxTableAdapter is preferred, with the public no-argument one as
     * fallback; if neither exists, the NoSuchMethodException becomes a configuration error.
     * Arguments are completed before getArgTypes reads their types. A null mappingTargetType asks
     * for a void eval.
     */
    protected void complete(DataxMappingDef parent, DataxDataType mappingTargetType, boolean isDataxVersion) throws DataxException {
        isDataxValue = isDataxVersion;
        try {
            Class<?> cls = Class.forName(getFunctor());
            // look for constructor that just takes table
            try {
                cons = cls.getConstructor(DataxTableAdapter.class);
                defaultCons = false;
            } catch (NoSuchMethodException e) {
                cons = cls.getConstructor();
                defaultCons = true;
            }
            for (FunctorArg arg : getArg()) {        
                ((DataxFunctorArg)arg).complete(this, parent);
            }
            setEvalFirstMatch(cls, getArgTypes(), mappingTargetType == null ? null : mappingTargetType.getJavaType(), parent.getId());
        } catch (ClassNotFoundException e) {
            throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", 
                    "Error in definition of mapping " + parent.getId() + ". Cannot find evaluator class " + getFunctor());
        } catch (NoSuchMethodException e) {
            throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", 
                    "Error in definition of mapping " + parent.getId() + ". Cannot find suitable constructor for evaluator class " + getFunctor());
        } 
    }


    public static Method checkMethodMatching(Class<?> cls, Class<?>[] argtypes, String method, Class<?> returnType)
            throws NoSuchMethodException {
        // getMethods lists public methods, inherited ones included, in no fixed order. With
        // several fitting eval overloads, the one returned is whichever comes first.
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(method)) {
                boolean match = true;
                Class<?>[] meths = m.getParameterTypes();
                // A null argtypes stands for zero arguments, as produced by getArgTypes.
                if (argtypes == null) {
                    // no argtypes expected. Any matching called method should have no parameters
                    if (meths == null || meths.length == 0)
                        return m;
                    continue;
                } else if (meths.length != argtypes.length) {
                    continue;
                }
                // still not null
                for (int i = 0; i < meths.length; ++i) {
                    // Each declared parameter must accept the argument's class. A Number parameter
                    // takes an Integer argument, but a primitive int parameter does not, since
                    // int.class is not assignable from Integer.class.
                    if (!meths[i].isAssignableFrom(argtypes[i])) {
                        match = false;
                        break;
                    }
                }
                if (match) {
                    if (returnType == null && m.getReturnType().equals(Void.TYPE))
                        return m;
                    if (returnType != null &&  returnType.isAssignableFrom(m.getReturnType()))
                        return m;
                    // otherwise check the type argument of a generic superclass
                    Type matchedRt = m.getGenericReturnType();
                    // This is the fallback for a generic return type seen through erasure. In a
                    // class extending Base<Integer> whose inherited eval returns an unbounded T,
                    // the return type seen here is Object. The single type argument Integer is
                    // therefore compared with returnType instead.
                    if (cls.getGenericSuperclass() != null && cls.getGenericSuperclass() instanceof ParameterizedType) {
                        ParameterizedType pt = (ParameterizedType) cls.getGenericSuperclass();
                        Type[] actualTypes = pt.getActualTypeArguments();
                        if (!(matchedRt == null || pt == null || actualTypes.length != 1)) {
                            Type t = actualTypes[0];
                            // A null returnType requires void, which was already checked above.
                            if (t instanceof Class && returnType != null && returnType.isAssignableFrom((Class<?>) t))
                                return m;
                        }
                    }
                }
            }
        }
        // Carries only the method name; setEvalFirstMatch replaces it with a full signature
        // message.
        throw new NoSuchMethodException(method);
    }


    void setEvalFirstMatch(Class<?> cls, Class<?>[] paramTypes, Class<?> returnType, String mappingId)
            throws DataxException {
        try {
            eval = checkMethodMatching(cls, paramTypes, EVAL, returnType);
        } catch (NoSuchMethodException e) {
            throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", getMissingMethodError(
                    mappingId, paramTypes, returnType));
        }
    }
    

    /** Helpers */
    String getMissingMethodError(String mappingId, Class<?>[] paramTypes, Class<?> returnType) {
        // Take mapping m1, argument types Integer and String and a null target: the text ends in
        // 'void eval(java.lang.Integer, java.lang.String)'.
        StringBuilder err = new StringBuilder();
        err.append("Error in definition of mapping ")
           .append(mappingId)
           .append(". No public method on class ")
           .append(getFunctor())
           .append(" matching signature '");
        // A null target type means a void eval.
        err.append(returnType == null ? "void" : returnType.getName())
           .append(" ").append(EVAL)
           .append('(');
        if (paramTypes != null) {
            boolean first = true;
            for (Class<?> pType : paramTypes) {
                if (first) first = false;
                else err.append(", ");
                err.append(pType.getName());
            }
        }
        err.append(")'");
        return err.toString();
    }
    
    Class<?>[] getArgTypes() {
        int sz = getArg().size();
        // Zero arguments give null, not an empty array, which checkMethodMatching treats as no
        // parameters.
        if (sz == 0) return null;
        Class<?>[] types = new Class<?>[sz];
        int i = 0;
        for (FunctorArg arg : getArg()) {
            DataxDataType dtype = ((DataxFunctorArg)arg).getArgType();
            // The assertion runs only when assertions are enabled; otherwise a null type fails at
            // getJavaType.
            assert (dtype != null);
            types[i++] = dtype.getJavaType();
        }
        return types;
    }
    
    public Method getEvalMethod() {
        return eval;
    }
    
    public DataxFunctor instantiate(DataxTableAdapter adapter) throws DataxException {
        try {
            // A new functor object is created on every call. The adapter is passed only when the
            // adapter-taking constructor was found.
            Object instance =(defaultCons ? cons.newInstance() : cons.newInstance(adapter));
            // map into array of functor argument objects
            DataxFunctor.Arg[] args = new DataxFunctor.Arg[getArg().size()];
            // Arguments are resolved in list order, the same order getArgTypes used, so they line
            // up with the eval parameters.
            for (int i = 0; i < getArg().size(); ++i) {
                args[i] = ((DataxFunctorArg)getArg().get(i)).getArg(adapter);
            }
            return new DataxFunctor(adapter, instance, eval, args, isDataxValue);
        } catch (Exception e) {
            // Any failure, including an exception thrown by the functor's constructor, is rethrown
            // as a DataxException carrying the cause.
            throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", e.getMessage(), e);
        } 
    }
}
