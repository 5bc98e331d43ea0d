/*
 * Adds a pivot table popup action that edits the quantity column named by getColumnId() across the
 * selected cells. percentageEnabled enables the menu item only when every data location behind the
 * selection lies in that column. doPercentage opens a modal dialog to get a mode and a number,
 * then computes each target row's new value from its current one. Rows already handled through
 * another selected cell are skipped, and all changes are registered as one composite edit event.
 * Integer columns receive rounded results.
 */
package com.ibm.optx.pps.view.hook;

import ilog.odm.datasvc.IloDataLocation;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloRowKey;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;
import ilog.odm.scenario.data.event.IloCompositeEvent;
import ilog.odm.scenario.data.event.IloDataEvent;
import ilog.odm.scenario.data.event.IloValueChangeEvent;
import ilog.odm.studio.views.IloEditFactory;
import ilog.odm.studio.views.IloMessageMapper;
import ilog.odm.studio.views.IloSelectionDescription;
import ilog.odm.studio.views.hook.IloPivotTableCellData;
import ilog.odm.studio.views.hook.IloPivotTableInteractor;
import ilog.odm.studio.views.hook.IloPivotTableViewHook;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public abstract class PercentagePivotTableViewHook extends IloPivotTableViewHook {

  // Get the column in which we perform the operation (customer order line
  // quantity or forecast quantity)
  abstract String getColumnId();

  // Returns the menu settings file for the percentage action
  public String[] getSettingsFiles() {
    return new String[] { "menuPercentage.xml" };
  }

  // Uses getResourceFiles to define the message to display in the menu item
  public String[] getResourceFiles() {
    return new String[] { "messagePivotTableViewHook" };
  }

  // Define the action method invoked when the menu item is chosen as well as the
  // action state method that returns
  // true or false whether the menu should be enabled.
  public void registerMappings(IloMessageMapper mapper) {
    // The second arguments name this class's public methods doPercentage and percentageEnabled, so
    // renaming either method needs the same change here.
    mapper.registerActionMethod("percentageCom", "doPercentage");
    mapper.registerActionStateMethod("percentageCom", "percentageEnabled");
  }

  // Register the action "percentageCom" and all other actions we want to display
  // when selecting a pivot table
  public String[] getPopupMenuActions() {
    return new String[] { "percentageCom" };
  }

  // Enables the menu action depending on whether the data locations of the
  // selected cells lie in the column for the quantity attribute.
  public boolean percentageEnabled(Action action) {
    IloPivotTableInteractor ptInteractor = getPivotTableInteractor();
    List<IloPivotTableCellData> selection = ptInteractor.getSelection();
    // Starts false, so an empty selection, or one whose cells have no data locations, leaves the
    // action disabled.
    boolean result = false;
    if (selection != null) {
      IloScenario currentScenario = getODMApplication().getCurrentScenario();
      cells: for (IloPivotTableCellData cellData : selection) {
        List<IloDataLocation> dataLocations = cellData.getDataLocations();
        if (dataLocations != null) {
          for (IloDataLocation dataLocation : dataLocations) {
            String tableId = dataLocation.getTable();
            IloTable table = currentScenario.getTable(tableId);
            // One location outside the quantity column disables the action, and the labeled break
            // leaves both loops; otherwise each matching location sets the result to true.
            if (dataLocation.getColIndex() != table.getTableSchema()
                .getColumnIndex(getColumnId())) {
              result = false;
              break cells;
            } else {
              result = true;
            }
          }
        }
      }
    }
    // The state is applied to the action as well as returned.
    action.setEnabled(result);
    return result;
  }
  
  /**
   * Identifies one underlying table cell by table id, column index and row key, so several pivot
   * cells backed by the same row update it only once.
   */
  private static class CellRegister {
    private final IloRowKey _key;
    private final String _tableId;
    private final int _columnIndex;

    public CellRegister(String id, int columnIndex, IloRowKey key) {
      _key = key;
      _tableId = id;
      _columnIndex = columnIndex;
    }

    @Override
    public int hashCode() {
      // Combines the same three fields that equals compares, so equal registers always hash alike.
      return _key.hashCode() + _tableId.hashCode() + _columnIndex;
    }

    @Override
    public boolean equals(Object obj) {
      CellRegister cellRegister = (CellRegister) obj;
      return cellRegister._key.equals(_key) && cellRegister._columnIndex == _columnIndex
          && cellRegister._tableId.equals(_tableId);
    }

    @Override
    public String toString() {
      return "[table=" + _tableId + " column=" + _columnIndex + " key=" + _key + "]";
    }
  }

  /**
   * Modal, so setVisible blocks doPercentage until the dialog is disposed; the order of the combo
   * entries gives the sense codes that doPercentage tests.
   */
  class LDialog extends JDialog {

    private static final long serialVersionUID = -1580404974521119344L;

    JComboBox senseCombo;
    JTextField valueText;
    /**
     * Set only when the window is closed; OK disposes without setting it, so the entered change is
     * applied.
     */
    boolean isCloseEvent = false;

    public LDialog() {
      JPanel p = new JPanel();
      p.add(new JLabel("Change selected cells"));
      senseCombo = new JComboBox(
          new Object[] { "Set Value", "Increase %", "Decrease %", "Increase by Value", "Decrease by Value" });
      senseCombo.setSelectedIndex(0);
      p.add(senseCombo);
      // Starts at 10, so pressing OK right away sets every target to 10 in the default Set Value
      // mode.
      valueText = new JTextField("10");
      valueText.setSize(new Dimension(50, 10));
      p.add(valueText);
      JButton accept = new JButton("OK");
      accept.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          dispose();
        }
      });
      p.add(accept);
      addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          isCloseEvent = true;
          dispose();
        }
      });
      this.getRootPane().setLayout(new BorderLayout());
      this.getRootPane().add(p);
      this.setSize(new Dimension(100, 100));
      this.pack();
      this.setLocation(200, 200);
      this.setModal(true);
    }

  }

  // Applies the change chosen in the dialog to each selected quantity cell once
  public void doPercentage() {
    getViewInteractor().selectToEditable();
    IloPivotTableInteractor ptInteractor = getPivotTableInteractor();
    List<IloPivotTableCellData> selection = ptInteractor.getSelection();
    if (selection != null) {
      Set<CellRegister> treatedCellsHashSet = new HashSet<CellRegister>();
      IloScenario currentScenario = getODMApplication().getCurrentScenario();
      LDialog dialog = new LDialog();
      dialog.setVisible(true);
      // Read after the modal dialog returns: 0 sets the value, 1 and 2 scale by a percent, 3 and 4
      // add or subtract.
      int sense = dialog.senseCombo.getSelectedIndex();

      boolean isCloseEvent = dialog.isCloseEvent;
      // The value may be a decimal such as "2.5"; text that is no number (e.g. an empty field)
      // changes nothing, as when the dialog is closed.
      double value = 0;
      try {
        value = Double.parseDouble(dialog.valueText.getText());
      } catch (NumberFormatException e) {
        isCloseEvent = true;
      }

      IloEditFactory editFactory = getODMApplication().getEditFactory();
      // All changes collect into this one composite event, which is registered once after the
      // loops.
      IloCompositeEvent compEvent = new IloCompositeEvent(this);
      for (IloPivotTableCellData cellData : selection) {
        List<IloDataLocation> dataLocations = cellData.getDataLocations();
        if (dataLocations != null) {
          for (IloDataLocation dataLocation : dataLocations) {
            IloRowKey key = dataLocation.getRowKey(currentScenario);
            String tableId = dataLocation.getTable();
            IloTable table = currentScenario.getTable(tableId);
            // Locations in other columns are skipped here, although percentageEnabled disables the
            // action whenever such a location is selected.
            if (dataLocation.getColIndex() != table.getTableSchema().getColumnIndex(getColumnId())) {
              continue;
            }
            Object cellValue = cellData.getCellValue(dataLocation);
            // Locations whose cell value is null are skipped and are not marked as treated.
            if (cellValue != null) {
              CellRegister cellRegister = new CellRegister(tableId, dataLocation.getColIndex(), key);
              if (!treatedCellsHashSet.contains(cellRegister)) {
                IloRow row = table.getRowAtKey(key);
                Serializable soldValue = row.getValue(getColumnId());
                // Values that are neither Integer nor Double are taken as 0.
                double oldValue = 0;
                if (soldValue instanceof Integer)
                  oldValue = (Integer) soldValue;
                if (soldValue instanceof Double)
                  oldValue = (Double) soldValue;
                // Sense 0 keeps the entered value; e.g. an old 200 with 10 gives 220 for sense 1,
                // 180 for 2, 210 for 3 and 190 for 4.
                double newValue = value;
                // A closed dialog or unparsable text writes the old value back unchanged.
                if (isCloseEvent) {
                  newValue = oldValue;
                } else if (sense == 1) {
                  newValue = oldValue * (1 + value * 1.0 / 100.0);
                } else if (sense == 2) {
                  newValue = oldValue * (1 - value * 1.0 / 100.0);
                } else if (sense == 3) {
                  newValue = oldValue + value;
                } else if (sense == 4) {
                  newValue = oldValue - value;
                }
                // Integer columns get the rounded result, e.g. 7 increased by 10 percent is 7.7
                // and becomes 8.
                if (soldValue instanceof Integer)
                  newValue = Math.round(newValue);
                IloDataEvent changeEvent = new IloValueChangeEvent(this, row, getColumnId(), newValue);
                compEvent.addEvent(changeEvent);
                // Marked only after its event is added, so later locations for the same table,
                // column and row are skipped.
                treatedCellsHashSet.add(cellRegister);
              }
            }
          }
        }
      }
      // Registered even when the dialog was closed and every event carries its old value.
      editFactory.registerEditEvent(compEvent, IloSelectionDescription.NoSelection(),
          IloSelectionDescription.NoSelection(), "change by percentage");
    }
    // Repaints even when the selection is null and no dialog was shown.
    getViewInteractor().repaintView();
  }
  

}
