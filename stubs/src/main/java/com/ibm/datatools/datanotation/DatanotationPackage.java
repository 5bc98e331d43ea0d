// Stand-in for the data-model notation library (com.ibm.datatools.datanotation); only what this project calls.
package com.ibm.datatools.datanotation;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An empty EMF package: reading eINSTANCE registers it under {@link #eNS_URI}, so a data model file
 * naming this namespace loads.
 */
public class DatanotationPackage extends EPackageImpl {

	public static final String eNS_URI = "http:///com/ibm/datatools/datanotation.ecore";

	public static final DatanotationPackage eINSTANCE = init();

	private static DatanotationPackage init() {
		DatanotationPackage p = new DatanotationPackage();
		p.setName("datanotation");
		p.setNsPrefix("datanotation");
		p.setNsURI(eNS_URI);
		EPackage.Registry.INSTANCE.put(eNS_URI, p);
		return p;
	}
}
