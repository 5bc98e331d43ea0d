package com.ibm.optx.cps.views.gantt;
import com.ibm.optx.client.gantt.interactors.ActivityPopupMenu;
import com.ibm.optx.client.gantt.view.GanttView;
import com.ibm.optx.client.ui.property.PropertyInspector;
import com.ibm.optx.client.ui.scope.GlobalScopeHandler;
import com.ibm.optx.client.ui.view.ClipboardUtils;
import com.ibm.optx.cps.dmn.BaseActivity;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.UnperformedTask;
import com.ibm.optx.cps.model.utils.Individual;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.utils.PSchedColor;
import com.ibm.optx.cps.views.utils.TaskClipboardUtils;
import ilog.odm.datasvc.IloTableContainer;
import ilog.odm.scenario.data.event.IloDataEvent;
import ilog.ui.IloComponentService;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicUtil;
import ilog.views.IlvRect;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvGanttSheet;
import ilog.views.gantt.graphic.interactor.IlvGanttSelectInteractor;
import ilog.views.swing.IlvPopupMenuContext;
import ilog.views.swing.IlvSimplePopupMenu;
import ilog.views.util.swing.IlvSwingUtil;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.FlavorMap;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

public abstract class AbstractPSchedGantt extends GanttView<CpsCollector> implements GlobalScopeHandler,
        PropertyConstants {
    private static final Logger logger = Logger.getLogger(AbstractPSchedGantt.class.getName());
    protected static final Level logLevel = Level.FINE;


    protected void setComboBoxValue(JComboBox cb, String value) {
        // Find the desired value in the combo box
        int index = -1;
        for (int i = 0; i < cb.getItemCount(); i++) {
            Object obj = cb.getItemAt(i);
            // A null item matches only a null value; other items are compared by their string
            // form.
            if ((obj == null && value == null)
                || (obj != null && stringsMatch(value, obj.toString()))) {
                index = i;
                break;
            }
        }
        // When nothing matches, the current selection is left as it is and all items are logged to
        // help diagnose the mismatch.
        if (index == -1) {
            // Failed to find the desired value.
            String mid = "[";
            StringBuffer contents = new StringBuffer();
            for (int i = 0; i < cb.getItemCount(); i++) {
                contents.append(mid);
                contents.append(String.valueOf(cb.getItemAt(i)));
                mid = ", ";
            }
            contents.append("]");
            logger.log(Level.WARNING, "Failed to set value '" + value + "' from " + contents);
            return;
        }

        // Set the desired value (in the Swing thread, as the combo box is not thread-safe).
        final int finalIndex = index;
        final JComboBox cbFinal = cb;
        IlvSwingUtil.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                cbFinal.setSelectedIndex(finalIndex);
            }
        });
    }

    public static final class CurrentDate {
        private Date date;

        public CurrentDate(Date date) {
            setDate(date);
        }

        public Date getDate() {
            return date;
        }

        // May not be null
        public void setDate(Date date) {
            // Copies the instant so later changes to the caller's Date cannot alter the stored
            // value; a null argument throws NullPointerException.
            this.date = new Date(date.getTime());
        }
    }

    public void changeCurrentDate() {
        CpsCollector model = getCpsCollector();
        if (model == null) {
            return;
        }

        // With no current date in the model, the dialog starts from the present time.
        Date current = getCurrentDate(model); 
        if (current == null) {
            current = new Date();
        }

        IloComponentService componentService = (IloComponentService) getODMApplication().getService(
                IloComponentService.class);
        PropertyInspector inspector = new PropertyInspector(componentService, null, 0);
        inspector.startAddingProperties();
        CurrentDate currentDate = new CurrentDate(current);
        try {
            inspector.addProperty(getString("com.ibm.optx.cps.views.gantt.current.date.edit.name"),
                    getString("com.ibm.optx.cps.views.gantt.current.date.edit.description"),
                    Date.class, getString("com.ibm.optx.cps.views.gantt.current.date.edit.category"),
                    currentDate, "getDate", "setDate", null, "DATETIME");
        } catch (Exception e) {
            logger.log(Level.SEVERE, e.toString(), e);
            // If the property cannot be registered, no dialog is shown and the model is left
            // unchanged.
            return;
        }
        inspector.endAddingProperties();

        int result = JOptionPane.showOptionDialog(getPanel(), inspector.getComponent(),
                getString("com.ibm.optx.cps.views.gantt.current.date.edit.question"),
                JOptionPane.YES_NO_OPTION, JOptionPane.PLAIN_MESSAGE, null, null, null);
        // The dialog uses YES_NO_OPTION; OK_OPTION shares its value with YES_OPTION, so this
        // branch runs on "yes".
        if (result == JOptionPane.OK_OPTION) {
            Date newDate = currentDate.getDate();
            setCurrentDate(model, newDate);
        }
    }

    public class DatePopup extends IlvSimplePopupMenu {
        private static final long serialVersionUID = -2814914135531498209L;

        public JLabel menuHeader;
        public JMenuItem changeDateItem;

        @Override
        protected void beforeDisplay(IlvPopupMenuContext context) {
            super.beforeDisplay(context);
            // Assumes createCurrentDatePopup added changeDateItem; with a blank 'change date'
            // string the field is null and this line throws.
            changeDateItem.setEnabled(getCpsCollector() != null);
        }

        @Override
        public String toString() {
            return "createCurrentDatePopupName";
        }
    }

    public DatePopup createCurrentDatePopupMenu() {
        return new DatePopup();
    }

    public JPopupMenu createCurrentDatePopup() {
        DatePopup popup = createCurrentDatePopupMenu();

        // Add header
        String headerText = getString("com.ibm.optx.cps.views.gantt.current.date.popup.header");
        if ((headerText != null) && (headerText.trim().length() > 0)) {
            popup.menuHeader = new JLabel();
            popup.menuHeader.setText(headerText.trim());
            try {
                Font font = popup.menuHeader.getFont();
                Font boldFont = new Font(font.getName(), Font.BOLD, font.getSize() + 1);
                popup.menuHeader.setFont(boldFont);
            } catch (Exception ignore) {
            }
            popup.add(popup.menuHeader);
        }

        // Add 'change date' menu item
        String changeDate = getString("com.ibm.optx.cps.views.gantt.current.date.popup.change.date");
        if ((changeDate != null) && (changeDate.trim().length() > 0)) {
            popup.changeDateItem = new JMenuItem(changeDate.trim());
            popup.changeDateItem.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    changeCurrentDate();
                }
            });
            popup.add(popup.changeDateItem);
        }

        return popup;
    }
    public class GanttPopupMenu extends ActivityPopupMenu {
        private static final long serialVersionUID = -648666451839182405L;

        @Override
        protected void beforeDisplay(IlvPopupMenuContext context) {
            super.beforeDisplay(context);
            beforeActivityPopupDisplay(this, context);
        }
    }

    public static final class Unperformed {
        private final UnperformedTask unperformedTask;
        private final String name;

        public Unperformed(UnperformedTask unperformedTask) {
            this.unperformedTask = unperformedTask;
            this.name = getUnperformedName(unperformedTask);
        }

        public static String getUnperformedName(UnperformedTask unperformedTask) {
            // Builds a label from the task's long name plus its id, e.g. "Paint (id 42)".
            return ModelDataAccess.getLongName(unperformedTask.getTask()) + " (id "
                    + unperformedTask.getTask().getId() + ")";
        }

        public UnperformedTask getUnperformedTask() {
            return unperformedTask;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private final class GlassPane extends JComponent {
        private static final long serialVersionUID = -6140843206329547868L;
        private Font font = null;


        /**
         * The chosen font is cached on first use, so later style or size arguments are ignored
         * once font is set.
         */
        private Font getFont(Font origFont, int style, int size) {
            if (font == null) {
                GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
                String[] fontNames = env.getAvailableFontFamilyNames();
                if (fontNames != null) {
                    for (String fontName : fontNames) {
                        if (origFont.getName().equals(fontName)) {
                            font = new Font(origFont.getName(), style, size);
                            return font;
                        }
                    }
                }

                // Fall back to the first available font
                font = new Font(env.getAllFonts()[0].getFontName(), style, size);
            }
            return font;
        }

        private void paintGlassPane(Graphics g) {
            logger.log(logLevel, "paintGlassPane");
            Graphics2D g2 = (Graphics2D) g;

            Composite oldComposite = g2.getComposite();
            Color oldColor = g2.getColor();
            Font oldFont = g2.getFont();

            try {
                g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.25f));
                Dimension size = getSize();
                g2.setColor(PSchedColor.getInstance().getGlassPaneBackgroundColor());
                // One pixel is left unpainted on each side of the overlay.
                g2.fillRect(1, 1, size.width - 2, size.height - 2);

                g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC));
                g2.setColor(PSchedColor.getInstance().getGlassPaneTextColor());

                // blockNotifications of 0 reads as "No updates received", while a positive count
                // is shown as a number.
                String label = (blockNotifications < 1 ? "No" : ("" + blockNotifications))
                        + " updates received";
                g2.setFont(getFont(g2.getFont(), Font.PLAIN, 20));
                IlvRect textRect = IlvGraphicUtil.GetStringBounds(label, g2.getFont(), true);
                // Centres the label using half its bounds; the y value is the text baseline, so
                // the text sits slightly above true centre.
                g2.drawString(label, (size.width / 2) - ((textRect.widthFloor() / 2)),
                        (size.height / 2) - ((textRect.heightFloor() / 2)));
            } finally {
                g2.setComposite(oldComposite);
                g2.setColor(oldColor);
                g2.setFont(oldFont);
            }
        }

        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            // -1 means notifications are not blocked; any value of 0 or more draws the translucent
            // overlay with the count.
            if (blockNotifications >= 0) {
                paintGlassPane(g);
            }
        }
    }

    /**
     * Starts at -1 so the glass pane is not drawn until blocking begins.
     */
    private int blockNotifications = -1;

    /**
     * Keyed per collector; setIndividuals replaces any earlier list for the same collector.
     */
    private final Map<CpsCollector, List<Individual>> individuals = new HashMap<CpsCollector, List<Individual>>();

    
    public Map<CpsCollector, List<Individual>> getIndividuals() {
        return individuals;
    }

    public void setIndividuals(CpsCollector model, List<Individual> individuals) {
        this.individuals.put(model, individuals);
    }

    /* Begin drag-and-drop support */

    /**
     * Get ids for a list of tasks.
     * 
     * @param tasks tasks
     * @return ids
     */
    private static String[] getIds(List<Task> tasks) {
        String[] ids = new String[tasks.size()];
        int i = 0;
        for (Task task : tasks) {
            ids[i] = ModelDataAccess.getId(task);
            i++;
        }
        return ids;
    }

    /**
     * Get a character which does not appear in the supplied string.
     * 
     * @return character
     */
    private String getReplacementChar(String dropString) {
        // Candidates are tried in this order; if every one of them already appears in the drop
        // string, decoding fails with a RuntimeException rather than producing wrong names.
        String chars = "!@#$%^&*()_+-={[}]:;<>.?/|'";
        for (int i = 0; i < chars.length(); i++) {
            String s = "" + chars.charAt(i);
            if (!dropString.contains(s)) {
                return s;
            }
        }
        throw new RuntimeException("Error: failed to find replacement character in '" + dropString
                + '\'');
    }

    /**
     * Extract object names from the supplied drop string.
     * First splits the string on commas, keeping escaped commas inside names;
     * if that yields no more than one name, ClipboardUtils.decodeDropString is used instead.
     * @param dropString drop string
     * @return names
     */
    private String[] decodeDropString(String dropString) {
        // Replace escaped commas with replacement char
        String c = getReplacementChar(dropString);
        // The replacement character is picked so it never occurs in dropString, so every
        // occurrence after this line stands for an escaped comma and can be turned back safely.
        // Example: "A\,B,C" with "!" as replacement becomes "A!B,C", splits to "A!B" and "C", then
        // restores to "A,B" and "C".
        String drop = dropString.replace("\\,", c);

        // Extract names ignoring escaped commas.
        String[] names = drop.split("[,]");
        // Translate replacement char back to comma
        for (int i = 0; i < names.length; i++) {
            names[i] = names[i].replace(c, ",");
        }

        // A single result means the string held no unescaped comma, so the generic decoder gets
        // the original text, escapes included, instead of the locally split one.
        if (names.length > 1) {
            return names;
        }

        // Use more generic method
        return ClipboardUtils.decodeDropString(dropString);
    }

    /**
     * Add a task being dropped into the view.
     * 
     * @param dropString drop text
     * @param location drop location
     * @return true if a new task was successfully added
     */
    private boolean addObjectDrop(String dropString, Point location) {
        String[] names = decodeDropString(dropString);

        // Create set of tasks to be dropped (in case module drop is for
        // all tasks in module)
        List<Task> tasks = new ArrayList<Task>();
        for (String name : names) {
            // Find activity to be dropped (task or module)
            BaseActivity activity = TaskClipboardUtils.getActivityToAdd(
                    (CpsCollector) getCurrentModelManager().getCollector(),
                    name, getDefaultSearchProperties(null));

            // Add matching activity to list of tasks to drop
            if (activity instanceof Task) {
                tasks.add((Task) activity);
            } else if (activity instanceof Module) {
                Module module = (Module) activity;
                // Dropping a module adds every task in it.
                tasks.addAll(module.getTasks());
            } else {
                logger.log(logLevel, "Failed to handle drop " + dropString);
            }
        }

        // Nothing matched, so the drop is reported as failed and the view is left unchanged.
        if (tasks.size() < 1) {
            return false;
        }

        // A single task uses the undo label with its long name; several tasks use the count
        // instead, e.g. "3".
        if (tasks.size() == 1) {
            // Handle single task drop
            Task task = tasks.get(0);
            return addTask(task, true, getString("com.ibm.optx.cps.views.gantt.activity.popup.add",
                    ModelDataAccess.getLongName(task)), true);
        }

        // Handle multiple drop. Display 'wait' while elements are added.
        pushWaitCursor();
        try {
            String label = "" + tasks.size();
            return addTasks(tasks, true,
                    getString("com.ibm.optx.cps.views.gantt.activity.popup.add", label), true);
        } finally {
            popWaitCursor();
        }
    }

    public final class GanttSelectInteractor extends IlvGanttSelectInteractor {
        private static final long serialVersionUID = 1137772634496493175L;

        private GanttSelectInteractor() {
            logger.log(logLevel, "Creating Gantt selection interactor");
        }

        public boolean isDuplicationAllowed() {
            return false;
        }

        public boolean isDragAllowed() {
            return false;
        }

        public boolean isEditionAllowed() {
            return false;
        }

        public boolean isMoveAllowed() {
            return false;
        }

        @Override
        protected void processMouseEvent(MouseEvent event) {
            super.processMouseEvent(event);

            // Only left-button clicks with a count above one go on; the superclass handles every
            // event first.
            if ((event.getID() != MouseEvent.MOUSE_CLICKED) || (event.getButton() != MouseEvent.BUTTON1)
                    || (event.getClickCount() <= 1)) {
                // Only interested in double-click events
                return;
            }

            Object source = event.getSource();
            IlvActivityGraphic activityGraphic = null;
            long clickTime = -1;
            if (source instanceof IlvGanttSheet) {
                IlvGanttSheet sheet = (IlvGanttSheet) source;
                IlvGraphic graphic = sheet.getGraphic(event.getPoint());
                if (graphic instanceof IlvActivityGraphic) {
                    activityGraphic = (IlvActivityGraphic) graphic;
                }

                // The time under the pointer is used to decide which end of the activity the click
                // was nearer to.
                clickTime = sheet.getTime(event.getX()).getTime();
            } else {
                // Only clicks on a gantt sheet are expected; any other source is treated as an
                // error.
                throw new RuntimeException("Error: not able to determine event source: " + source);
            }

            // Add or remove syncs for the double-clicked activity.
            if (activityGraphic != null) {
                boolean next = true;

                // Alt forces next to false whatever the click position.
                if (event.isAltDown()) {
                    next = false;
                }

                // A click closer to the start time of the activity than to its
                // end time also sets next to false
                if (clickTime > 0) {
                    long start = activityGraphic.getActivity().getStartTime().getTime();
                    long end = activityGraphic.getActivity().getEndTime().getTime();
                    // Equal distance to start and end keeps next true.
                    if ((Math.abs(clickTime - start)) < (Math.abs(end - clickTime))) {
                        next = false;
                    }
                }

                boolean add = true;
                // Ctrl removes syncs instead of adding them.
                if (event.isControlDown()) {
                    add = false;
                }

                addRemoveActivitySyncs(activityGraphic, next, false, add);
            } else {
                logger.log(logLevel, "Failed to find activity graphic from double-click event " + event);
            }
        }
    }

    /**
     * Drop target for gantt sheet.
     */
    private final class GanttSheetDropTargetListener extends DropTargetAdapter {

        public GanttSheetDropTargetListener(IlvGanttSheet sheet) {
            FlavorMap map = null;
            // Registering the DropTarget ties this listener to the sheet; only copy drops are
            // allowed.
            new DropTarget(sheet, DnDConstants.ACTION_COPY, this, true, map);
        }

        private boolean canDrop(DropTargetDragEvent event) {
            try {
                Transferable tr = event.getTransferable();

                // Reading every flavour's data just for logging is only done when the log level is
                // enabled.
                if (AbstractPSchedGantt.logger.isLoggable(AbstractPSchedGantt.logLevel)) {
                    StringBuilder s = new StringBuilder();
                    s.append("Received drop with flavors");
                    for (DataFlavor df : event.getCurrentDataFlavors()) {
                        s.append(' ');
                        s.append(df);
                        s.append(' ');
                        s.append('\'');
                        s.append(tr.getTransferData(df));
                        s.append('\'');
                    }
                    AbstractPSchedGantt.logger.log(AbstractPSchedGantt.logLevel, s.toString());
                }

                // Get drop.
                if (tr.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                    String dropString = (String) tr.getTransferData(DataFlavor.stringFlavor);
                    if (event.isDataFlavorSupported(DataFlavor.stringFlavor)) {

                        AbstractPSchedGantt.logger.log(AbstractPSchedGantt.logLevel, "Received string drop: "
                                + dropString);
                        String[] names = decodeDropString(dropString);
                        for (String name : names) {
                            AbstractPSchedGantt.logger.log(AbstractPSchedGantt.logLevel, "Testing drop: " + name);

                            // Find activity to be dropped (task or module)
                            BaseActivity activity = TaskClipboardUtils.getActivityToAdd(
                                    (CpsCollector) getCurrentModelManager().getCollector(),
                                    name, getDefaultSearchProperties(null));

                            // See if this is an activity which can be added.
                            if (activity instanceof Task) {
                                // The drop is accepted as soon as one name resolves to a task not
                                // yet shown.
                                if (!viewContains(activity)) {
                                    AbstractPSchedGantt.logger.log(AbstractPSchedGantt.logLevel, "Accepting drop: " + name);
                                    return true;
                                }
                                AbstractPSchedGantt.logger.log(
                                        AbstractPSchedGantt.logLevel, "Ignoring drop as task already in view: " + name);
                            } else if (activity instanceof Module) {
                                Module module = (Module) activity;
                                // For a module, one task not yet in the view is enough to accept.
                                for (Task task : module.getTasks()) {
                                    if (!viewContains(task)) {
                                        AbstractPSchedGantt.logger.log(AbstractPSchedGantt.logLevel, "Accepting drop: "
                                                + name);
                                        return true;
                                    }
                                    AbstractPSchedGantt.logger.log(
                                            AbstractPSchedGantt.logLevel, "Ignoring drop as task already in view: " + name);
                                }
                            } else {
                                if (activity != null) {
                                    AbstractPSchedGantt.logger.log(
                                            AbstractPSchedGantt.logLevel, "Ignoring drop of activity " + activity);
                                } else {
                                    AbstractPSchedGantt.logger.log(
                                            AbstractPSchedGantt.logLevel, "Ignoring drop as no matching activity found: "
                                            + name);
                                }
                            }
                        }

                        AbstractPSchedGantt.logger.log(AbstractPSchedGantt.logLevel,
                                "Ignoring drop as no matches found: " + dropString);
                        return false;
                    }
                }

                return false;
            } catch (Exception e) {
                AbstractPSchedGantt.logger.log(Level.SEVERE, e.toString(), e);
                return false;
            }
        }

        @Override
        public void dragEnter(DropTargetDragEvent event) {
            super.dragEnter(event);

            boolean canDrop = canDrop(event);
            if (canDrop) {
                event.acceptDrag(DnDConstants.ACTION_COPY);
            } else {
                event.rejectDrag();
            }
        }

        public void drop(DropTargetDropEvent event) {
            boolean success = false;

            try {
                Transferable tr = event.getTransferable();

                // Get drop.
                if (tr.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                    String name = (String) tr.getTransferData(DataFlavor.stringFlavor);
                    if (event.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                        event.acceptDrop(DnDConstants.ACTION_COPY);
                        // The drop is accepted before adding tasks, and dropComplete reports
                        // whether anything was added.
                        success = addObjectDrop(name, event.getLocation());
                        event.dropComplete(success);
                        return;
                    }
                } else {
                    // Should not get here, as should have rejected in
                    // canDrop, but in case get here report.
                    for (DataFlavor flavor : tr.getTransferDataFlavors()) {
                        logger.log(Level.WARNING, "Unsupported transfer flavor: " + flavor);
                    }
                }
                // Reached when either the transferable or the event lacks the string flavour.
                event.rejectDrop();
            } catch (Exception e) {
                logger.log(Level.SEVERE, e.toString(), e);
                // On an exception the drop is closed as failed so the drag source is not left
                // waiting.
                event.dropComplete(false);
                success = false;
            }
        }
    }

    /*
     * End drag-and-drop support
     */

    public final class TaskScopeDataEvent extends IloDataEvent {
        private static final long serialVersionUID = -8758865527249081432L;

        private final String[] oldTasks;
        private final String[] newTasks;

        public TaskScopeDataEvent(Object source, List<Task> oldTasks, List<Task> newTasks) {
            // Tasks are stored as ids, not objects; null lists stay null and mean no tasks.
            this(source, oldTasks != null ? getIds(oldTasks) : null, newTasks != null ? getIds(newTasks)
                    : null);
        }

        public TaskScopeDataEvent(Object source, String[] oldTasks, String[] newTasks) {
            super(source);
            this.oldTasks = oldTasks;
            this.newTasks = newTasks;
        }

        private void addAll(List<Task> tasks, String[] taskIds) {
            // Add all tasks
            if (getCurrentModelManager() != null) {
                if (taskIds != null) {
                    for (String taskId : taskIds) {
                        Task task = ModelDataAccess.getTask(
                                (CpsCollector) getCurrentModelManager().getCollector(), taskId);
                        if (task != null) {
                            tasks.add(task);
                        }
                    }
                }
            }
        }

        public void doit(IloTableContainer container) {
            logger.log(logLevel, "doit: " + this);
            // Replaces the scope with newTasks and redraws; the undo direction swaps old and new
            // in getOpposite.
            getScopeTasks().clear();
            addAll(getScopeTasks(), newTasks);
            reloadGantt(false, null, false, null);
        }

        public IloDataEvent getOpposite() {
            logger.log(logLevel, "getOpposite");
            // The opposite event swaps the id arrays so applying it restores the previous scope.
            return new TaskScopeDataEvent(getSource(), newTasks, oldTasks);
        }

        public String[] getTables() {
            // Independent of tables.
            return new String[0];
        }

        private String toString(String[] taskIds) {
            StringBuffer s = new StringBuffer();
            if (taskIds != null) {
                for (String taskId : taskIds) {
                    if (s.length() > 0) {
                        s.append(',');
                    }
                    s.append(taskId);
                }
            }
            return s.toString();
        }

        @Override
        public String toString() {
            StringBuffer s = new StringBuffer();
            s.append("[isOpposite:");
            s.append(isOpposite());
            s.append(']');
            s.append("[oldTasks:");
            s.append(toString(oldTasks));
            s.append(']');
            s.append("[newTasks:");
            s.append(toString(newTasks));
            s.append(']');

            return s.toString();
        }
    }

}
