/*
 * Reports a version both as public constants that other code reads and as a small command-line
 * program. VersionNumberChecker builds the Solution Accelerator version from version,
 * minorVersion, subMinorVersion and patchLevel. main gets text lines from getVersionInfo, shows
 * them in a dialog, prints them to standard error, or both, and then exits.
 */
package com.ibm.optx.shared.utils;

import java.util.ArrayList;

import javax.swing.JOptionPane;

public class PackageVersion {

  public static final int    version             = 3;
  public static final int    minorVersion        = 7;
  public static final int    subMinorVersion     = 0;
  public static final int    patchLevel          = 1;
  public static final int    buildNumber         = 8;
  public static final int    releaseDate         = 20121207;

  public static final String releaseLabel        = "3.7.0.1.R3";
  public static final String buildDate           = "2013-06-14";

  /**
   * Builds the lines that main shows. The release and build-date lines are added only when the
   * matching constant is set and is not the literal text "null".
   */
  private static String[] getVersionInfo() {
    ArrayList list = new ArrayList();
    list.add("Version: 3.7.0");
    list.add("Patch Level: 1");
    list.add("Build Number: 8");
    if (releaseLabel != null && !"null".equals(releaseLabel)) {
      list.add("Release: 3.7.0.1.R3");
    }
    if (buildDate != null && !"null".equals(buildDate)) {
      list.add("Build date: 2013-06-14");
    }
    return (String[])list.toArray(new String[list.size()]);
  }

  private PackageVersion() {
  }

  public static void main(String[] args) {
    String[] info = getVersionInfo();
    boolean showException = false;
    boolean console = true;
    boolean popup = true;
    // Flags match case-insensitively and in any order, and unknown arguments are ignored.
    if (args != null) {
      for (int i=0; i<args.length; i++) {
        if ("-showException".equalsIgnoreCase(args[i])) {
          showException = true;
        } else if ("-noconsole".equalsIgnoreCase(args[i])) {
          console = false;
        } else if ("-nopopup".equalsIgnoreCase(args[i])) {
          popup = false;
        }
      }
    }

    if (popup) {
      try {
        // Passing the array makes the dialog show each string on its own line.
        JOptionPane.showMessageDialog(null, info);
      } catch (Exception e) {
        console = true;
        if (!showException) {
          try {
            showException = Boolean.getBoolean("com.ibm.optx.product.version.show.exception");
          } catch (Exception ex) {}
        }
        if (showException) {
          e.printStackTrace(System.err);
        }
      }
    }

    if (console && info != null) {
      for (String line : info) {
        if (line != null) {
          System.err.println(line);
        }
      }
    }

    try {
      // Ends the JVM explicitly, so the Swing event thread started by the dialog does not keep the
      // process alive.
      System.exit(0);
    } catch (Exception e) {}
  }

}
