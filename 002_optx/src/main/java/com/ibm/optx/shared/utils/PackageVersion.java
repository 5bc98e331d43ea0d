package com.ibm.optx.shared.utils;

import java.util.ArrayList;

import javax.swing.JOptionPane;

/**
 * Simple class to display the current version for this built version of the optx product.
 * 
 * User may use a main to display the versions.
 * 
 * Syntax: PackageVersion [options]
 * 
 * Options:
 *   -noconsole  => disables output of version information to console output
 *   -nopopup      => disables display as a message box dialog
 *   -showexception => for diagnosis, log the exception stack to stderr or console  
 */ 
public class PackageVersion {

  /** Major version number digit */
  public final static int version = 3;
  /** Minor version number digit */
  public final static int minorVersion = 8;
  /** Sub-minor version number digit */
  public final static int subMinorVersion = 0;
  /** Patch level version number digit */
  public final static int patchLevel = 1;
  /** Build number associated with this version */
  public final static int buildNumber = 3;
  /** Release label associated with this version */
  public final static String releaseLabel = "3.8.0.1.R1";
  /** The date on which this version was built */
  public final static String buildDate = "2014-08-11";
  
  private PackageVersion() {
    super();
  }
  
  /**
   * Get the package version information as an array of strings
   * 
   * @return array of strings giving version information as an array of strings. 
   */
  private static String[] getVersionInfo() {
    ArrayList<String> a = new ArrayList<String>();
    a.add("Version: "+version+"."+minorVersion+"."+subMinorVersion);
    a.add("Patch Level: "+patchLevel);
    a.add("Build Number: "+buildNumber);
    // A value of the text "null" is treated the same as absent.
    if (releaseLabel != null && !"null".equals(releaseLabel)) {
      a.add("Release: "+releaseLabel);
    }
    if (buildDate != null && !"null".equals(buildDate)) {
      a.add("Build date: "+buildDate);
    }
    return a.toArray(new String[a.size()]);
  }
  
  /**
   * Main routine to invoke the PackageVersion utility. 
   * Parses the arguments, and displays the version information for this version.
   * The output controls are affected by the arguments.
   */
  public static void main(String[] args) {
    String[] version_info = getVersionInfo();
    boolean show_exception = false;
    boolean msg_box = true; 
    boolean write_out = true;
    if (args!=null) 
      for (int i = 0; i < args.length; i++) {
        // Options match case-insensitively, so "-noconsole" and "-noConsole" both work; unknown
        // options are ignored.
        if ("-showException".equalsIgnoreCase(args[i])) {
          show_exception = true;
        } else
        if ("-noConsole".equalsIgnoreCase(args[i])) {
          write_out = false;
        } else
        if ("-noPopup".equalsIgnoreCase(args[i])) {
          msg_box = false;
        }
      }
    if (msg_box) {
      try {
        JOptionPane.showMessageDialog(null, version_info);
      } catch (Exception e) {
        write_out = true;
        if (!show_exception) {
          try {
            // The stack trace can also be enabled by setting this system property to true.
            show_exception = Boolean.getBoolean("com.ibm.optx.product.version.show.exception");
          } catch (Exception e1) { }
        }
        if (show_exception) {
          e.printStackTrace(System.err);
        }
      }
    }
    if (write_out) {
      if (version_info != null) {
        for (String s : version_info) {
          if (s != null) {
            // Version lines go to standard error, not standard output.
            System.err.println(s);
          }
        }
      }
    }
    try {
      System.exit(0);
    } catch (Exception e) { }
  }
  
}
