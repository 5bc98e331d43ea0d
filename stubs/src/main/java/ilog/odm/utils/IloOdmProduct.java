// Stand-in for the host platform's product version (ilog.odm.utils): the version of this stand-in host.
package ilog.odm.utils;

public final class IloOdmProduct {
	private IloOdmProduct() {
	}

	public static int getVersion() {
		return 3;
	}

	public static int getMinorVersion() {
		return 8;
	}

	public static int getModificationLevel() {
		return 0;
	}

	public static int getPatchLevel() {
		return 0;
	}
}
