/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ibm.optx.server.web.core.xml.view.impl.factory;

class SuiteHelper {
}
