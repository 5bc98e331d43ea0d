package com.ibm.optx.shared.utils;

import ilog.odm.utils.IloOdmProduct;

/**
 * This class is in charge of checking if the required version number
 * is not greater than the current version number.
 */
public final class VersionNumberChecker {

	// This string is the name of the resource bundle that stores the message
	// keys associated to the messages displayed by the utilities.
	private static final String BUNDLE_NAME = "odme_solutions_dev_msg"; //$NON-NLS-1$
	
	private static final String VERSION1 =
		"version.number.one.arg";
	private static final String VERSION2 =
		"version.number.two.args";
	private static final String VERSION3 =
		"version.number.three.arga";
	private static final String VERSION4 =
		"version.number.four.args";
	private static final String WRONG_ODME_VERSION =
		"version.number.bad.odme.version";
	private static final String WRONG_SA_VERSION =
		"version.number.bad.solution.accelerator.version";
	
	/**
	 * A class to maintain all the information about a version number.
	 */
	private static final class VersionInfo {
		private final int version;
		private final int minorVersion;
		private final int modificationLevel;
		private final int patchLevel;
		
		/**
		 * Constructor.
		 * @param aVersion Version number
		 * @param aMinorVersion Number for minor version, -1 if there is no minor version.
		 * @param aModificationLevel Modification level. -1 if there is no modification level.
		 * @param aPatchLevel Patch level. -1 if there is no patch level (only version, minor
		 *        version and modification level are then displayed).
		 */
		private VersionInfo(
				final int aVersion,
				final int aMinorVersion,
				final int aModificationLevel,
				final int aPatchLevel) {
			version = aVersion;
			minorVersion = aMinorVersion;
			modificationLevel = aModificationLevel;
			patchLevel = aPatchLevel;
		}
		
		/**
		 * Returns the version number as a String.
		 * @return The version number as a String with the format, depending on how many fields there
		 *         are: "VERSION", "VERSION.MINORVERSION", "VERSION.MINORVERSION.MODIFICATIONLEVEL"
		 *         or "VERSION.MINORVERSION.MODIFICATIONLEVEL.PATCHLEVEL".
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {
			if (minorVersion >= 0) {
				if (modificationLevel >= 0) {
					// The patch level shows only when above zero, so patch 0 prints in the
					// three-part form.
					if (patchLevel > 0) {
						return MessageHandler.getLocalizedText(VERSION4,
							version,
							minorVersion,
							modificationLevel,
							patchLevel);
					} else {
						return MessageHandler.getLocalizedText(VERSION3,
							version,
							minorVersion,
							modificationLevel);
					}
				} else {
					return MessageHandler.getLocalizedText(VERSION2,
						version,
						minorVersion);
				}
			} else {
				return MessageHandler.getLocalizedText(VERSION1,
					version);
			}
		}
	}

	/**
	 * Private constructor as we don't want to instantiate
	 * the checker. We only want to use its static methods.
	 */
	private VersionNumberChecker() {
	}

	static {
		// The bundle is registered when the class loads, before any message lookup.
		MessageHandler.addMessageBundle(BUNDLE_NAME);
	}

	/////////////////////////////////////////////////////////////////////////////////////

	private static void
	throwException(final String key, final VersionInfo versionInfo) throws RuntimeException {
		throw new RuntimeException(
			MessageHandler.getLocalizedText(key,
				versionInfo.toString()));
	}
	
	/////////////////////////////////////////////////////////////////////////////////////
	
	private enum Result {
		TRUE,
		FALSE,
		EQUALS
	};
	
	private static Result
	checkIntVersion(final int someRequested, final int someObtained) {
		// Any negative level means the caller did not ask for it, and the comparison stops with a
		// match.
		if (someRequested < 0) {
			// Level not requested: always a match.
			return Result.TRUE;
		}
		// Levels compare as plain integers, so minor 10 counts as newer than minor 9.
		if (someObtained < someRequested) {
			// Too old, E.g. requested = 5, obtained = 4.9
			return Result.FALSE;
		}
		if (someObtained > someRequested) {
			return Result.TRUE;
		}
		return Result.EQUALS;
	}

	/////////////////////////////////////////////////////////////////////////////////////

	private static boolean
	checkVersion(final VersionInfo requested, final VersionInfo obtained) {
		// Check major version
		switch (checkIntVersion(requested.version, obtained.version)) {
			// Comparison is lexicographic: a higher major passes whatever the lower levels, and
			// only an equal level moves on to the next one.
			case TRUE:
				return true;
			case FALSE:
				return false;
			case EQUALS:
				// Check minor version
				switch (checkIntVersion(requested.minorVersion, obtained.minorVersion)) {
					case TRUE:
						return true;
					case FALSE:
						return false;
					case EQUALS:
						switch (checkIntVersion(requested.modificationLevel, obtained.modificationLevel)) {
							case TRUE:
								return true;
							case FALSE:
								return false;
							case EQUALS:
								switch (checkIntVersion(requested.patchLevel, obtained.patchLevel)) {
									case TRUE:
										return true;
									case FALSE:
										return false;
									case EQUALS:
										// All requested levels equal means the version meets the
										// minimum.
										return true;
								}
						}
				}
		}
		// Every branch returns above, so this is reached only if a new Result value is added
		// without being handled.
		assert false;
		return true;
	}

	/////////////////////////////////////////////////////////////////////////////////////

	private static boolean
	checkVersion(final VersionInfo obtained,
		final String key,
		final int version,
		final int minorVersion,
		final int modificationLevel,
		final int patchLevel,
		final boolean throwExceptionOnError)
	throws RuntimeException {
		// Major version
		if (version > 0) {
			final VersionInfo requested =
				new VersionInfo(version, minorVersion, modificationLevel, patchLevel);
			if (! checkVersion(requested, obtained)) {
				if (throwExceptionOnError) {
					// throwException always throws, so the following return is reached only when
					// throwing is off.
					throwException(key, requested);
				}
				return false;
			}
		}

		return true;
	}

	/////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Check if the version of ODME is equal or superior to the one specified by the parameters.
	 * @param version ODME version
	 * @param minorVersion ODME minor version
	 * @throws RuntimeException Exception thrown if the ODME version is not compatible with the one
	 *                          being passed as parameters.
	 */
	public static void checkODMEVersion(
			final int version,
			final int minorVersion) throws RuntimeException {
		checkODMEVersion(version, minorVersion, -1);
	}

	/////////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * Check if the version of ODME is equal or superior to the one specified by the parameters.
	 * @param version ODME version
	 * @param minorVersion ODME minor version
	 * @param modificationLevel ODME modification level. Use -1 if required.
	 * @throws RuntimeException Exception thrown if the ODME version is not compatible with the one
	 *                          being passed as parameters.
	 */
	public static void checkODMEVersion(
			final int version,
			final int minorVersion,
			final int modificationLevel) throws RuntimeException {
		checkODMEVersion(version, minorVersion, modificationLevel, -1);
	}

	/////////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * Check if the version of ODME is equal or superior to the one specified by the parameters.
	 * @param version ODME version
	 * @param minorVersion ODME minor version
	 * @param modificationLevel ODME modification level. Use -1 if required.
	 * @param patchLevel ODME patch level. Use -1 if required.
	 * @throws RuntimeException Exception thrown if the ODME version is not compatible with the one
	 *                          being passed as parameters.
	 */
	public static void checkODMEVersion(final int version,
			final int minorVersion,
			final int modificationLevel,
			final int patchLevel) throws RuntimeException {
		// The installed version is read from the product each call rather than cached.
		final VersionInfo odmeVersion = new VersionInfo(IloOdmProduct.getVersion(),
			IloOdmProduct.getMinorVersion(),
			IloOdmProduct.getModificationLevel(),
			IloOdmProduct.getPatchLevel());
		checkVersion(odmeVersion, WRONG_ODME_VERSION,
			version, minorVersion, modificationLevel, patchLevel,
			true);
	}

	/////////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * Check if the version of ODME is equal or superior to the one specified by the parameters.
	 * @param version ODME version
	 * @param minorVersion ODME minor version
	 * @param modificationLevel ODME modification level. Use -1 if required.
	 * @param patchLevel ODME patch level. Use -1 if required.
	 * @return True/false.
	 */
	public static boolean isODMEVersion(final int version,
			final int minorVersion,
			final int modificationLevel,
			final int patchLevel) {
		final VersionInfo odmeVersion = new VersionInfo(IloOdmProduct.getVersion(),
			IloOdmProduct.getMinorVersion(),
			IloOdmProduct.getModificationLevel(),
			IloOdmProduct.getPatchLevel());
		// Same check as checkODMEVersion, but reports failure as false instead of throwing; the
		// message key is unused on this path.
		return checkVersion(odmeVersion, WRONG_ODME_VERSION,
			version, minorVersion, modificationLevel, patchLevel,
			false);
	}

	/////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Check if the version of ODMSA is equal or superior to the one specified by the parameters.
	 * @param version ODMSA version
	 * @param minorVersion ODMSA minor version
	 * @throws RuntimeException Exception thrown if the ODMSA version is not compatible with the one
	 *                          being passed as parameters.
	 */
	public static void
	checkSolutionAcceleratorVersion(final int version, final int minorVersion)
	throws RuntimeException {
		checkSolutionAcceleratorVersion(version, minorVersion, -1);
	}

	/////////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * Check if the version of ODMSA is equal or superior to the one specified by the parameters.
	 * @param version ODMSA version
	 * @param minorVersion ODMSA minor version
	 * @param modificationLevel ODMSA modification level. Use -1 if required.
	 * @throws RuntimeException Exception thrown if the ODMSA version is not compatible with the one
	 *                          being passed as parameters.
	 */
	public static void
	checkSolutionAcceleratorVersion(final int version, final int minorVersion, final int modificationLevel)
	throws RuntimeException {
        checkSolutionAcceleratorVersion(version, minorVersion, modificationLevel, -1);
	}

	/////////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * Check if the version of ODMSA is equal or superior to the one specified by the parameters.
	 * @param version ODMSA version
	 * @param minorVersion ODMSA minor version
	 * @param modificationLevel ODMSA modification level. Use -1 if required.
	 * @param patchLevel ODMSA patch level. Use -1 if required.
	 * @throws RuntimeException Exception thrown if the ODMSA version is not compatible with the one
	 *                          being passed as parameters.
	 */
	public static void
	checkSolutionAcceleratorVersion(final int version, final int minorVersion, final int modificationLevel, final int patchLevel)
	throws RuntimeException {
		final int workingVersion = 3;
		final int workingMinorVersion = 8;
		final int workingModificationLevel = 0;
		final int workingPatchLevel = 1;
		final VersionInfo toolVersion = new VersionInfo(workingVersion, workingMinorVersion, workingModificationLevel, workingPatchLevel);
		checkVersion(toolVersion, WRONG_SA_VERSION, version, minorVersion, modificationLevel, patchLevel, true);
	}
}
