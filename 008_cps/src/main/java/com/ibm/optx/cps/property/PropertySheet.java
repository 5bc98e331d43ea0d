/*
 * Contract for a property sheet: builds its Swing container around a transaction handler, toggles
 * and reports visibility, and loads a named sheet for a model and selection.
 */
package com.ibm.optx.cps.property;

import com.ibm.optx.client.ui.property.DomTransactionHandler;
import com.ibm.optx.cps.dmn.CpsCollector;

import java.awt.Component;
import java.util.Collection;

import javax.swing.JComponent;

/**
 * PropertySheet
 */
public interface PropertySheet
{
  JComponent createContainer(DomTransactionHandler transactionHandler);
  void show(boolean v, Component p_dateTable);
  boolean isVisible();
  void load(String sheetName, CpsCollector model, Collection<Object> paramSelection);
}
