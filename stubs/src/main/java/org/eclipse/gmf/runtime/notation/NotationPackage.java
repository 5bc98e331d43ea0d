// Stand-in for the diagram notation library (org.eclipse.gmf.runtime.notation); only what this project calls.
package org.eclipse.gmf.runtime.notation;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An empty EMF package: reading eINSTANCE registers it under {@link #eNS_URI}, so a data model file
 * naming this namespace loads.
 */
public class NotationPackage extends EPackageImpl {

	public static final String eNS_URI = "http:///org/eclipse/gmf/runtime/notation.ecore";

	public static final NotationPackage eINSTANCE = init();

	/**
	 * Defines no classes, unlike the library's notation package.
	 */
	private static NotationPackage init() {
		NotationPackage p = new NotationPackage();
		p.setName("notation");
		p.setNsPrefix("notation");
		p.setNsURI(eNS_URI);
		EPackage.Registry.INSTANCE.put(eNS_URI, p);
		return p;
	}
}
