/*
 * Shows one modal OK/Cancel dialog that edits several property groups through copies and writes
 * them back only on OK. Each group is copied and the copy adds its editors to a shared inspector.
 * On OK each original saves from its copy, the returned bit flags are ORed, and a status-bar
 * message says whether MODIFIED was set. Cancel, closing the window, or an exception yields
 * NO_CHANGE; an exception is logged and shown in an error popup.
 */
package com.ibm.optx.cps.property;

import com.ibm.optx.client.ui.property.PropertyInspector;
import com.ibm.optx.client.ui.view.BaseView;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.studio.views.IloODMApplication;
import ilog.ui.IloComponentService;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

public class ApplicationPropertiesDialog
{
  private static final String STR_PROPERTIES_DIALOG_TITLE =
      "com.ibm.optx.cps.property.properties.dialog.title";
  private static final String STR_PROPERTIES_DIALOG_ERROR_TITLE =
      "com.ibm.optx.cps.property.properties.dialog.error.title";
  private static final String STR_PROPERTIES_CHANGED =
      "com.ibm.optx.cps.property.properties.changed";
  private static final String STR_PROPERTIES_NOT_CHANGED =
     "com.ibm.optx.cps.property.properties.not.changed";
  private static final String BUNDLE_NAME =
     "com.ibm.optx.cps.property.messages";
  private final static Logger logger = Logger.getLogger(ApplicationPropertiesDialog.class.getName());

  /**
   * Created lazily by createDialog and reused by every later show on this object.
   */
  private PropertyInspector propertiesDialogPropertyInspector;

  public ApplicationPropertiesDialog()
  {
    MessageHandler.addMessageBundle(BUNDLE_NAME);
  }

  protected PropertyInspector createDialog(IloComponentService componentService)
  {
    if (this.propertiesDialogPropertyInspector == null)
    {
      this.propertiesDialogPropertyInspector = new PropertyInspector(componentService, null, 0);
      this.propertiesDialogPropertyInspector.getComponent().setVisible(true);
    }
    return this.propertiesDialogPropertyInspector;
  }

  /**
   * Pairs each original with its editable copy so that OK saves back into the right original.
   */
  private static final class Props
  {
    public final ApplicationProperties original;
    public final ApplicationProperties copied;

    private Props(ApplicationProperties original, ApplicationProperties copied)
    {
      this.original = original;
      this.copied = copied;
    }
  }

  /**
   * True only when all bits of flag are set in flags; e.g. flags 3 (MODIFIED|REDRAW) and flag 2
   * give 3&2=2, true, while flag 6 gives 3&6=2, not 6, false.
   */
  public static boolean isSet(int flags, int flag)
  {
    return ((flags & flag) == flag);
  }

  /**
   * Display the properties inspector. Properties used for this will be copied. If the dialog is confirmed, the original
   * properties are saved from the copies.
   * 
   * @return the combined modification flags
   */
  @SuppressWarnings("hiding")
  public int show(final IloODMApplication application,
                   List<ApplicationProperties> appProperties, JComponent parentComponent)
  {
    IloComponentService componentService =
      (IloComponentService)application.getService(IloComponentService.class);

    try
    {
      PropertyInspector inspector = createDialog(componentService);
      // The inspector is reused, so editors from the previous show must be removed first.
      inspector.clearAllProperties();
      inspector.startAddingProperties();

      // Create and add the properties
      List<Props> allproperties = new ArrayList<>();
      for (ApplicationProperties properties : appProperties)
      {
          // Editors are bound to the copy, so edits made before a Cancel never reach the original.
          ApplicationProperties copied = properties.copy();
          allproperties.add(new Props(properties, copied));
          (copied).addProperties(inspector);
      }

      inspector.endAddingProperties();

      int rc = JOptionPane.showConfirmDialog(
          parentComponent,
          inspector.getComponent(),
          MessageHandler.getLocalizedText(STR_PROPERTIES_DIALOG_TITLE),
          JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE
          );

      // Any result other than OK, such as Cancel or closing the window, discards the copies.
      if (rc != JOptionPane.OK_OPTION)
      {
        return ApplicationProperties.NO_CHANGE;
      }

      // OK pressed so save properties
      int modified = ApplicationProperties.NO_CHANGE;
      for (Props properties : allproperties)
      {
          // Flags combine by OR; e.g. one group returning MODIFIED|REDRAW (3) and another
          // returning RELOAD (4) gives 7.
          modified |= properties.original.save(properties.copied);
      }

      if (isSet(modified, ApplicationProperties.MODIFIED))
      {
        application.getStatusBar().sendMessage(MessageHandler.getLocalizedText(STR_PROPERTIES_CHANGED));
      }
      else
      {
        application.getStatusBar().sendMessage(MessageHandler.getLocalizedText(STR_PROPERTIES_NOT_CHANGED));
      }

      return modified;
    }
    catch (Exception e)
    {
      logger.log(Level.SEVERE, e.toString(), e);
      JOptionPane err = new JOptionPane(e.getLocalizedMessage(), JOptionPane.ERROR_MESSAGE, JOptionPane.PLAIN_MESSAGE);
      BaseView.popDialog(
          MessageHandler.getLocalizedText(STR_PROPERTIES_DIALOG_ERROR_TITLE),
          err, BaseView.PopupLocation.CENTER_ON_COMPONENT, parentComponent
          );
    }
    // Reached only after an exception has been logged and shown.
    return ApplicationProperties.NO_CHANGE;
  }

}
