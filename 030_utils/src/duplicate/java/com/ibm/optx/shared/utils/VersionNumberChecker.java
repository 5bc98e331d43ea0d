/*
 * Tests whether a current version meets a required minimum for two products: the ODME version read
 * from IloOdmProduct and the Solution Accelerator version taken from PackageVersion's constants.
 * Each public method builds a VersionInfo for the current version. It passes that, the required
 * numbers and a message key to the private seven-argument checkVersion, which compares component
 * by component through checkIntVersion. The check methods throw a RuntimeException with a
 * localized message naming the required version when it is not met, while isODMEVersion returns
 * false instead. The shorter overloads pass -1 for the trailing components they omit, and -1
 * imposes no requirement.
 */
package com.ibm.optx.shared.utils;

import ilog.odm.utils.IloOdmProduct;

public final class VersionNumberChecker {

  /**
   * Holds up to four version components, most significant first. A negative component means "not
   * specified", both when compared and when formatted.
   */
  private static final class VersionInfo {

    private final int version;
    private final int minorVersion;
    private final int modificationLevel;
    private final int patchLevel;

    private VersionInfo(int version, int minorVersion, int modificationLevel, int patchLevel) {
      this.version = version;
      this.minorVersion = minorVersion;
      this.modificationLevel = modificationLevel;
      this.patchLevel = patchLevel;
    }

    @Override
    public String toString() {

      if( minorVersion >= 0 ) {
        if( modificationLevel >= 0 ) {
          if( patchLevel > 0 ) {
            // We have four version arguments
            return MessageHandler.getLocalizedText(VERSION4, version, minorVersion,
                                   modificationLevel, patchLevel);
          }        
          // We have three version arguments
          return MessageHandler.getLocalizedText(VERSION3, version, minorVersion,
                                   modificationLevel);
        } 
        // Version and minor only are available
        return MessageHandler.getLocalizedText(VERSION2, version, minorVersion);
      } 
      // Version number only
      return MessageHandler.getLocalizedText(VERSION1, version);
        
    }

  }

  /**
   * Message keys are resolved through MessageHandler. VERSION1 to VERSION4 format a version, and
   * the two WRONG keys build the exception text.
   */
  private static final String BUNDLE_NAME = "odme_solutions_dev_msg";
  private static final String VERSION1 = "version.number.one.arg";
  private static final String VERSION2 = "version.number.two.args";
  private static final String VERSION3 = "version.number.three.arga";
  private static final String VERSION4 = "version.number.four.args";
  private static final String WRONG_ODME_VERSION = "version.number.bad.odme.version";
  private static final String WRONG_SA_VERSION = "version.number.bad.solution.accelerator.version";

  private VersionNumberChecker() {
    MessageHandler.addMessageBundle(BUNDLE_NAME);

  }

  /**
   * Formats the required version with toString and passes that text as the single argument of the
   * message for key. It never returns normally.
   */
  private static void throwException(final String key, final VersionInfo requiredVersion)
                                                                                         throws RuntimeException {

    throw new RuntimeException(MessageHandler.getLocalizedText(key, requiredVersion.toString()));
  }

  /**
   * Outcome of comparing one component. TRUE and FALSE settle the whole comparison, while EQUALS
   * means the next, lower component decides.
   */
  private enum Result {
    TRUE,
    FALSE,
    EQUALS
  }

  private static Result checkIntVersion(final int requiredVersion, final int currentVersion) {

    if( requiredVersion < 0 ) return Result.TRUE;
    if( currentVersion < requiredVersion ) return Result.FALSE;
    if( currentVersion > requiredVersion ) return Result.TRUE;
    return Result.EQUALS;

  }

  private static boolean checkVersion(final VersionInfo requiredVersion,
                                      final VersionInfo currentVersion) {

    Result result = checkIntVersion(requiredVersion.version, currentVersion.version);
    switch( result ) {
      case TRUE:
        return true;
      case FALSE:
        return false;
    }

    result = checkIntVersion(requiredVersion.minorVersion, currentVersion.minorVersion);
    switch( result ) {
      case TRUE:
        return true;
      case FALSE:
        return false;
    }

    result = checkIntVersion(requiredVersion.modificationLevel, currentVersion.modificationLevel);
    switch( result ) {
      case TRUE:
        return true;
      case FALSE:
        return false;
    }

    result = checkIntVersion(requiredVersion.patchLevel, currentVersion.patchLevel);
    switch( result ) {
      case TRUE:
        return true;
      case FALSE:
        return false;
    }
    // Reached only when all four components are equal, so an exact match counts as meeting the
    // minimum.
    return true;

  }

  /**
   * A required major version of zero or less disables the check entirely and the method returns
   * true. On failure it returns false when throwException is false and otherwise throws with
   * badVersionKey. The final return is therefore reached only when the requirement is met or
   * disabled.
   */
  private static boolean checkVersion(final VersionInfo currentVersion, final String badVersionKey,
                                      final int requiredVersion, final int requiredMinorVersion,
                                      final int requiredMinorVersionModificationLevel,
                                      final int requiredMinorVersionPatchLevel,
                                      final boolean throwException) throws RuntimeException {

    if( requiredVersion > 0 ) {
      final VersionInfo requiredVersionInfo = new VersionInfo(requiredVersion, requiredMinorVersion,
                                                              requiredMinorVersionModificationLevel,
                                                              requiredMinorVersionPatchLevel);
      if( !checkVersion(requiredVersionInfo, currentVersion) ) {
        if( !throwException ) return false;
        throwException(badVersionKey, requiredVersionInfo);
      }
    }
    return true;

  }

  /**
   * Verify if the ODME DE version is over the argument value
   * 
   * @param requiredVersion
   * @param requiredMinorVersion
   * @throws RuntimeException
   */
  public static void checkODMEVersion(final int requiredVersion, final int requiredMinorVersion)
                                                                                                throws RuntimeException {
    // -1 leaves the modification level, and through the next overload the patch level,
    // unconstrained.
    checkODMEVersion(requiredVersion, requiredMinorVersion, -1);

  }

  /**
   * Verify if the ODME DE version is over the argument value
   * 
   * @param requiredVersion
   * @param requiredMinorVersion
   * @param requiredMinorVersionModificationLevel
   * @throws RuntimeException
   */
  public static void checkODMEVersion(final int requiredVersion, final int requiredMinorVersion,
                                       final int requiredMinorVersionModificationLevel)
                                                                                       throws RuntimeException {
    // -1 leaves the patch level unconstrained.
    checkODMEVersion(requiredVersion, requiredMinorVersion, requiredMinorVersionModificationLevel, -1);

  }

  /**
   * Verify if the ODME DE version is over the argument value
   * 
   * @param requiredVersion
   * @param requiredMinorVersion
   * @param requiredMinorVersionModificationLevel
   * @param requiredMinorVersionPatchLevel
   * @throws RuntimeException
   */
  public static void checkODMEVersion(final int requiredVersion, final int requiredMinorVersion,
                                       final int requiredMinorVersionModificationLevel,
                                       final int requiredMinorVersionPatchLevel)
                                                                                throws RuntimeException {

    // Reads the current ODME version components from IloOdmProduct on every call.
    final VersionInfo currentVersion = new VersionInfo(IloOdmProduct.getVersion(), IloOdmProduct.getMinorVersion(),
                                                       IloOdmProduct.getModificationLevel(),
                                                       IloOdmProduct.getPatchLevel());

    // Passes true so that a failed check throws instead of returning, and the boolean result is
    // ignored.
    checkVersion(currentVersion, WRONG_ODME_VERSION, requiredVersion, requiredMinorVersion, requiredMinorVersionModificationLevel,
                 requiredMinorVersionPatchLevel, true);

  }

  /**
   * Runs the same comparison as checkODMEVersion, but returns false instead of throwing when the
   * current ODME version is lower than required. Any required major version of zero or less yields
   * true. Negative lower components act as "no requirement", as in the check methods.
   */
  public static boolean isODMEVersion(final int requiredVersion, final int requiredMinorVersion,
                                      final int requiredMinorVersionModificationLevel,
                                      final int requiredMinorVersionPatchLevel) {

    final VersionInfo currentVersion = new VersionInfo(IloOdmProduct.getVersion(), IloOdmProduct.getMinorVersion(),
                                                       IloOdmProduct.getModificationLevel(),
                                                       IloOdmProduct.getPatchLevel());

    return checkVersion(currentVersion, WRONG_ODME_VERSION, requiredVersion, requiredMinorVersion,
                        requiredMinorVersionModificationLevel, requiredMinorVersionPatchLevel, false);

  }

  /**
   * Verify if the Solution Accelerator version is over the argument value
   * 
   * @param requiredVersion
   * @param requiredMinorVersion
   * @throws RuntimeException
   */
  public static void checkSolutionAcceleratorVersion(final int requiredVersion,
                                                     final int requiredMinorVersion)
                                                                                    throws RuntimeException {
    // -1 leaves the modification level, and through the next overload the patch level,
    // unconstrained.
    checkSolutionAcceleratorVersion(requiredVersion, requiredMinorVersion, -1);

  }

  /**
   * Verify if the Solution Accelerator version is over the argument value
   * 
   * @param requiredVersion
   * @param requiredMinorVersion
   * @param requiredMinorVersionModificationLevel
   * @throws RuntimeException
   */
  public static void checkSolutionAcceleratorVersion(final int requiredVersion,
                                                     final int requiredMinorVersion,
                                                     final int requiredMinorVersionModificationLevel)
                                                                                                     throws RuntimeException {

    // -1 leaves the patch level unconstrained.
    checkSolutionAcceleratorVersion(requiredVersion, requiredMinorVersion, requiredMinorVersionModificationLevel, -1);
  }

  /**
   * Verify if the Solution Accelerator version is over the argument value
   * 
   * @param requiredVersion
   * @param requiredMinorVersion
   * @param requiredMinorVersionModificationLevel
   * @param requiredMinorVersionPatchLevel
   * @throws RuntimeException
   */
  public static void checkSolutionAcceleratorVersion(final int requiredVersion,
                                                     final int requiredMinorVersion,
                                                     final int requiredMinorVersionModificationLevel,
                                                     final int requiredMinorVersionPatchLevel)
                                                                                              throws RuntimeException {

    // The current version comes from PackageVersion's constants, which there give 3.7.0.1. The
    // modification level is its subMinorVersion field.
    final VersionInfo currentVersion = new VersionInfo(PackageVersion.version, PackageVersion.minorVersion,
                                                       PackageVersion.subMinorVersion, PackageVersion.patchLevel);

    // Throws with the Solution Accelerator message key when the requirement is not met, and the
    // boolean result is ignored.
    checkVersion(currentVersion, WRONG_SA_VERSION, requiredVersion, requiredMinorVersion,
                 requiredMinorVersionModificationLevel, requiredMinorVersionPatchLevel, true);

  }

}
