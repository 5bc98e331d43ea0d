/*
 * A concept node in a class hierarchy that can be backed by an ODM entity class. Each new concept
 * adds itself to the child set of every parent it is given. The ODM class is fetched from the
 * owning model on demand and cached. Key lists for an object can be filtered by which optional key
 * properties this concept has selected, with nested ODM objects expanded into their key entries.
 */
package com.ibm.optx.shared.solution.config.impl;

import com.ibm.optx.shared.solution.config.Concept;
import com.ibm.optx.shared.solution.config.ConceptUtil;
import com.ibm.optx.shared.solution.config.Property;

import ilog.odm.dom.IloDomEntityClass;
import ilog.odm.dom.IloDomEntityFeature;
import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.impl.IloDomAbstractObjectKey;

import java.net.URI;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Logger;

public class ConceptI extends DomainEntityI implements Concept
{
   static Logger logger = Logger.getLogger (ConceptI.class.getName());
   
   IloDomEntityClass domClass;
   Concept[] parents;
   SolutionModelI<?, ?> model;
   /**
    * Kept sorted by URI through the shared comparator, so a child with the same URI as one already
    * present is not added again.
    */
   Set<Concept> children = new TreeSet<Concept> (ConceptUtil.getConceptComparator());
   /**
    * Filled once by getKeysValues and reused on every later call, even when different props are
    * passed.
    */
   boolean[] selectedOptionalKeys;

   /**
    * @param uri can't be null
    * @param domName
    * @param locName
    * @param parents
    */
   public ConceptI (URI uri, String domName, String locName, Concept... parents) {
      super (uri, domName, locName);
      this.parents = parents;
      if (parents != null) {
         // Every parent must be a ConceptI, since it is cast to reach addChildren; passing no
         // parents leaves an empty array, while an explicit null skips the loop.
         for (Concept parent: parents) {
            ((ConceptI)parent).addChildren (this);
         }
      }
      
   }
   
   public void setModel (SolutionModelI<?, ?> model) {
      this.model = model;
   }
   
   private void addChildren (Concept kid) {
      this.children.add (kid);
   }

   @Override
   public IloDomEntityClass getDomClass() {
      // The class is fetched only once setModel has been called; a null answer is not cached, so
      // the model is asked again on the next call.
      if (this.domClass == null && this.model != null) {
         this.domClass = model.getDomClass (this);
      }
      return this.domClass;
   }
   
   IloDomEntityClass getDomClassIntern() {
      return this.domClass;
   }

   @Override
   public Concept[] getParentConcepts() {
      return this.parents;
   }
   
   @Override
	public Set<Concept> getSubConcepts(boolean recursively) {
		
		// The recursive result is a new set; when recursion is off or there are no children, the
		// internal child set itself is returned.
		if(recursively && !children.isEmpty()){
			Set<Concept> subConcepts = new TreeSet<Concept> (ConceptUtil.getConceptComparator());
			ConceptI.populateSubConcepts(subConcepts,this);
			return subConcepts;
		}
		return children;
		
	}

   @Override
   public IloDomEntityFeature getDomFeature (Property prop)
   {
      IloDomEntityFeature feat = null;
      // Calls getDomClass to trigger the lazy load, then reads the cached field. The result is
      // null when there is no class or when prop is not selected here.
      if (this.getDomClass() != null) {
         String domName = this.getPropertyDomName (prop);
         if (domName != null) {
            feat = this.domClass.getFeature (domName);
         }
      }
      return feat;
   }
   
   
	/**
	 * Depth first: each level's children are added before their own sub-concepts. The URI-ordered
	 * set keeps a concept reached through two parents only once.
	 */
	private static void populateSubConcepts(Set<Concept> subConcepts,
			ConceptI _class) {

		subConcepts.addAll(_class.children);
		for (Concept btype : _class.children) {
			ConceptI.populateSubConcepts(subConcepts, (ConceptI) btype);
		}

	}
	
   /**
    * Returns null for a null list; otherwise one flag per property in list order, true where the
    * property is selected on this concept.
    */
   public boolean[] getSelectionStatus (List<Property> props) {
      boolean[] valid = null;
      if (props != null) {
         valid = new boolean[props.size()];
         int val = 0;
         for (Property prop: props) {
            valid[val++] = this.isSelectedProperty (prop);
         }
      }
      return valid;
   }
   
   /**
    * Keeps each key whose position is marked selected. For keys [a, obj, c] with flags [true,
    * false, true], the result is [a, c]. Positions in keys line up with positions in the props
    * array used on the first call.
    */
   public Object[] getKeysValues (Object[] keys, Property[] props) {
      int ix = 0;
      List<Object> values = new LinkedList<Object>();
      if (props != null && this.selectedOptionalKeys == null) {
         this.selectedOptionalKeys = new boolean[props.length];
         for (Property prop: props) {
            // A null entry in props counts as selected, so its key is always kept.
            this.selectedOptionalKeys[ix] = prop == null ? true : this.isSelectedProperty (props[ix]);
            ix++;
         }
      }
      ix = 0;
      for (Object key: keys) {
         // Without any flags, because props was null on every call so far, all keys are kept.
         if (this.selectedOptionalKeys == null ? true : this.selectedOptionalKeys[ix]) {
            // An ODM object key is replaced by the entries of its own object key and not added as
            // itself.
            if (key instanceof IloDomObject) {
               ConceptI.addKeyValues ((IloDomObject) key, values);
            }
            else {
               values.add (key);
            }
         }
         ix++;
      }
      // Logs the keys as passed in, before filtering and expansion.
      ConceptI.logger.fine ("Key values : " + Arrays.toString (keys));
      return values.toArray();
   }
   
   @SuppressWarnings("restriction")
   private static void addKeyValues (IloDomObject obj, List<Object> values) {
      if (obj != null) {
         // The object's key must be an IloDomAbstractObjectKey, or the cast fails.
         IloDomAbstractObjectKey key = (IloDomAbstractObjectKey) obj.getObjectKey();
         int kent = key.size();
         // The first key entry is skipped
         for (int ix = 1; ix < kent; ix++) {
            values.add (key.get (ix));
         }
      }
   }
}
