/*
 * Static helpers that pad a toolbar out to its full width and create JIDE docking frames and
 * button panels typed as plain Swing classes.
 */
package com.ibm.optx.client.ui.view;

import com.jidesoft.action.CommandBar;
import com.jidesoft.dialog.ButtonPanel;
import com.jidesoft.docking.DefaultDockableHolder;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;

public class ActionUtils {
  
  /**
   * Long run of spaces; a JLabel with this text widens a plain JToolBar as filler.
   */
  private static final String SWING_EXPANSION = "                                                                                            ";
  
  private ActionUtils() {
    
  }

  /**
   * Components that are neither a CommandBar nor a JToolBar are left unchanged.
   */
  public static void addExpansionToToolbar(JComponent toolbar) {
    // Tool bar
    if (toolbar instanceof CommandBar) {
      CommandBar cb = (CommandBar) toolbar;

      // Stretch the command bar along all the available width and add an expansion component.
      cb.setStretch(true);
      cb.addExpansion();
    }
    else if (toolbar instanceof JToolBar) {
      ((JToolBar) toolbar).add(new JLabel(SWING_EXPANSION));
    }    
  }

  public static JFrame createFrame(String title) {
    JFrame container;
    container = new DefaultDockableHolder(title);
    return container;
  }

  public static JPanel createButtonPanel(int alignment) {
    JPanel buttonPanel;
    buttonPanel = new ButtonPanel(alignment);
    return buttonPanel;
  }
}
