/*
 * Lets the user edit the Gantt view's repair scope in a modal dialog that shows the scope
 * hierarchy as a checkbox tree. The tree is built once, from the scope that Scope.getScopeByName
 * returns for rootScopeId and Scope.AllElements, and it leaves out any scope whose name is in
 * ignoredIds. Ignored names come from the constructor or from a comma-separated task-context
 * property, plus the names whose concepts the configuration does not support. Each perform()
 * re-checks the tree from the view's current scope and then shows the dialog; OK combines the
 * checked scopes with and() and writes the result back to the view.
 */
package com.ibm.optx.cps.views.gantt.actions;

import com.ibm.optx.client.gantt.actions.GanttAction;
import com.ibm.optx.client.gantt.view.GanttView;
import com.ibm.optx.client.ui.view.BaseView;
import com.ibm.optx.cps.dmn.config.Concept;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.cps.repair.impl.Scope;
import com.ibm.optx.cps.views.gantt.AbstractPSchedGantt;
import com.ibm.optx.shared.solution.tasks.TaskContext;
import com.ibm.optx.shared.utils.MessageHandler;
import com.jidesoft.swing.CheckBoxTree;
import com.jidesoft.swing.CheckBoxTreeSelectionModel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.WindowConstants;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class RepairScopeCommand extends GanttAction{

	private static final String ID_REPAIR_SCOPE_ACTION = "repairScope";
	private static final String STR_REPAIR_SCOPE_ACTION = "com.ibm.optx.cps.views.gantt.action.repairScope";
	private static final String STR_SCOPE_NAME_PREFIX = "com.ibm.optx.cps.views.gantt.repairScope.";
	private static final String STR_SCOPE_DIALOG_TITLE = "com.ibm.optx.cps.views.gantt.repairScopeDialog.title";
	private static final String STR_SCOPE_DIALOG_BUTTON_OK = "com.ibm.optx.cps.views.gantt.repairScopeDialog.ok";
	private static final String STR_SCOPE_DIALOG_BUTTON_CANCEL = "com.ibm.optx.cps.views.gantt.repairScopeDialog.cancel";

	/**
	 * Task-context property key whose value is a comma-separated list of scope names to hide from
	 * the tree.
	 */
	private static final String STR_REPAIR_SCOPE_IGNORE = "com.ibm.optx.cps.repairScope.ignore";
	/**
	 * Task-context property key naming the scope used as the tree root.
	 */
	private static final String STR_REPAIR_SCOPE_ROOT = "com.ibm.optx.cps.repairScope.root";
	
	private static final long serialVersionUID = -7102283108715394743L;
	private static final Logger logger = Logger.getLogger(RepairScopeCommand.class.getName());
	private static final Level logLevel = Level.FINE;
	
	/**
	 * Created on the first perform() and reused by later calls.
	 */
	private JDialog dialog;
	/**
	 * Built once by createEditor(); both the path search and the OK listener read it.
	 */
	private CheckBoxTree checkBoxTree;

	/**
	 * Null means nothing is ignored; addInIgnored creates the set on first use.
	 */
	private Set<String> ignoredIds = null;
	private String rootScopeId;
	protected TaskContext taskContext = null;
	
	public RepairScopeCommand() {
		super(ID_REPAIR_SCOPE_ACTION, STR_REPAIR_SCOPE_ACTION);
	}

	public RepairScopeCommand(Set<String> scopeIgnoredIds, String scopeRootId, TaskContext taskContext) {
		super(ID_REPAIR_SCOPE_ACTION, STR_REPAIR_SCOPE_ACTION);
		// The caller's set is stored as given, so alignIgnoredScopeToConfiguration adds its names
		// to that same set.
		ignoredIds=scopeIgnoredIds;
		rootScopeId=scopeRootId;
		this.taskContext=taskContext;
		alignIgnoredScopeToConfiguration();
	}
	
	public RepairScopeCommand(TaskContext taskContext) {
		super(ID_REPAIR_SCOPE_ACTION, STR_REPAIR_SCOPE_ACTION);
		String ignoredScope=taskContext.getProperty(STR_REPAIR_SCOPE_IGNORE, null);
		if (ignoredScope!=null)
			ignoredIds = new TreeSet<String>(Arrays.asList(ignoredScope.split(",")));
		rootScopeId=taskContext.getProperty(STR_REPAIR_SCOPE_ROOT, null);
		this.taskContext = taskContext;
		alignIgnoredScopeToConfiguration();
	}
	
	/**
	 * Ignores the scopes whose concepts are not supported by the current configuration.
	 */
	protected void alignIgnoredScopeToConfiguration() {
		// Each unsupported concept hides the scope names tied to it; without the concept those
		// scopes have nothing to act on.
		if (!SolutionSelectionUtils.supportConcept(Concept.DisableFCResourceRequest.SINGLETON))
			addInIgnored ("ImpactedDisabledFCResources");
		
		if (!SolutionSelectionUtils.supportConcept(Concept.FiniteCapacityResource.SINGLETON)) {
			addInIgnored ("ImpactedSharedFCResources");
			addInIgnored ("ImpactedFCResources");
		}

		if (!SolutionSelectionUtils.supportConcept(Concept.ModulesSynchronization.SINGLETON))
			addInIgnored ("ModulesSynchronizations");

		if (!SolutionSelectionUtils.supportConcept(Concept.TaskModuleSynchronization.SINGLETON))
			addInIgnored ("TaskModulesSynchronizations");
		
	}
	
	/**
	 * Add a scope id to the ignored ids, instantiating the set of ids if it is null.
	 * @param toBeIgnored
	 */
	protected void addInIgnored (String toBeIgnored) {
		if (ignoredIds==null)
			ignoredIds = new TreeSet<String>();
		ignoredIds.add(toBeIgnored);
	}
	
	// Looks the message up in the task context first, then falls back to MessageHandler
	String getLocalizedMessage(String messageId) {
		if (taskContext!=null) {
			// An empty result counts as missing, so a blank task-context property still falls back
			// to MessageHandler.
			String result = taskContext.getProperty(messageId, "");
			if (!result.isEmpty())
				return result;
		}
		return MessageHandler.getLocalizedText(messageId);
	}
	
	public void perform() {
		// The cast requires the action to be installed on an AbstractPSchedGantt view.
		AbstractPSchedGantt view = (AbstractPSchedGantt) getGanttView();
		if (dialog == null) {
			Window owner = null;
			// The owner stays null when the panel's top-level ancestor is not a Window, and the
			// dialog is then created without a parent.
			if (view.getPanel().getTopLevelAncestor() instanceof Window) {
				owner = (Window)view.getPanel().getTopLevelAncestor();
			}

			dialog = createDialog(owner, createEditor(), view);
		}
		// resync with view in case scope changed outside
		Set<TreePath> paths = new HashSet<TreePath>();
		Scope scope = view.getRepairScope(); 
		logger.log(logLevel, "scope to display is : "+scope.toString());
		selectScope(scope, paths);
		// The selection is cleared first so that checks left over from an earlier opening do not
		// survive. addSelectionPaths then goes through SelectionModel, which also checks
		// descendants and any fully checked parents.
		checkBoxTree.getCheckBoxTreeSelectionModel().clearSelection();
		if (paths.size()>0)
			checkBoxTree.getCheckBoxTreeSelectionModel().addSelectionPaths(paths.toArray(new TreePath[paths.size()]));
		
		BaseView.popDialog(dialog, BaseView.PopupLocation.CENTER_ON_COMPONENT, view.getPanel());
	}

	private JDialog createDialog(Window parent, JTree checkBoxTree, final GanttView<?> view) {
		// This is a static Swing setting, so it also affects JDialogs created afterwards
		// elsewhere.
		JDialog.setDefaultLookAndFeelDecorated(true);
		final JDialog dialog = new JDialog(parent,
				getLocalizedMessage(STR_SCOPE_DIALOG_TITLE), Dialog.ModalityType.DOCUMENT_MODAL);
		Container cp = dialog.getContentPane();
		cp.setLayout(new BorderLayout());
		// The parameter shadows the field, but createEditor() returns the field, so both refer to
		// the same tree.
		cp.add("Center", checkBoxTree);
		JPanel buttons = new JPanel();
		buttons.setLayout(new FlowLayout());
		JButton ok = new JButton(getLocalizedMessage(STR_SCOPE_DIALOG_BUTTON_OK));
		ok.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The result starts from Scope.Empty, so with nothing checked the view receives
				// Scope.Empty. Because SelectionModel keeps descendants checked, the paths include
				// child scopes as well as their parents.
				Scope localScope=Scope.Empty;
				TreePath [] treePaths = RepairScopeCommand.this.checkBoxTree.getCheckBoxTreeSelectionModel().getSelectionPaths();
				if (treePaths!=null) {
					for (TreePath treePath:treePaths) {
						DefaultMutableTreeNode node = (DefaultMutableTreeNode) treePath.getLastPathComponent();
						Scope curScope = (Scope)node.getUserObject();
						localScope=localScope.and(curScope);
					}
				}
				((AbstractPSchedGantt)view).setRepairScope(localScope);
				logger.log(logLevel, "new scope is : "+localScope.toString());
				dialog.dispose();
			}

		});
		buttons.add(ok);
		JButton cancel = new JButton(getLocalizedMessage(STR_SCOPE_DIALOG_BUTTON_CANCEL));
		cancel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dialog.dispose();
			}
		});
		buttons.add(cancel);
		cp.add("South", buttons);
		// Closing the window behaves like Cancel, and the view's scope stays unchanged.
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		dialog.validate();
		dialog.pack();
		return dialog;
	}
	
	/**
	 * Depth-first search from root. path collects the nodes from the top down and returns true at
	 * the first node whose user object equals scopeToSelect. For a tree R, then A, then B,
	 * searching for B gives [R, A, B]. On a miss the node is popped again, so path holds only the
	 * chain to the match.
	 */
	private boolean getPathsForScope(Scope scopeToSelect, Object root, List<Object> path) {
		TreeModel model = checkBoxTree.getModel();
		
		path.add(root);

		DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) root;
		
		// Needed for the top-level call, where the tree root itself may be the scope looked for.
		if (scopeToSelect.equals(rootNode.getUserObject())) {
			return true;
		}
		
		for (int i=0;i<model.getChildCount(root);i++) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) model.getChild(root, i);
			if (scopeToSelect.equals(node.getUserObject())) {
				path.add(node);
				return true;
			} else {
				if (getPathsForScope(scopeToSelect, node, path)) {
					return true;
				}
			}
				
		}
		path.remove(root);
		return false;
	}
	
	private void selectScopeInTree(Scope scopeToSelect, Set<TreePath> paths) {
		// An identity check against Scope.Empty, so the empty scope never adds a path.
		if (scopeToSelect==Scope.Empty) return;
		List<Object> path = new ArrayList<Object>();
		
		if (getPathsForScope(scopeToSelect, checkBoxTree.getModel().getRoot(), path)) {
			if (path.size()>0) {
				TreePath treePath = new TreePath(path.toArray(new Object[path.size()]));
				paths.add(treePath);
				logger.log(logLevel, "Adding selection for scope "+scopeToSelect.getName()+"  path= " +path.toString());
			}
		}
		
	}

	/**
	 * Recursively select a scope in a tree.
	 * 
	 * @param curScope
	 * @param paths (used to return an array of tree paths which are collected during recursion).
	 */
	private void selectScope(Scope curScope, Set<TreePath> paths) {
		// Each scope is searched on its own and the method then recurses into its sub-scopes, so
		// every sub-scope found in the tree gets its own path. A scope absent from the tree, for
		// example an ignored one, adds nothing.
		selectScopeInTree(curScope, paths);
		
		for (Scope child: curScope.getAllDirectSubScopes()) {
			selectScope(child, paths);
		}
		
	}
	/**
	 * Create tree/widget to use for editing
	 * 
	 * @return the editing tree
	 */
	private JTree createEditor() {

		// The tree is built once, so later changes to ignoredIds do not reach it.
		if (checkBoxTree == null) {
			checkBoxTree = new ScopeTree(createTreeModel());
			checkBoxTree.setShowsRootHandles(false);
			checkBoxTree.setRootVisible(true);
			// Dig-in is off here and also forced off by ScopeTree, so SelectionModel alone decides
			// which related paths get checked.
			checkBoxTree.getCheckBoxTreeSelectionModel().setDigIn(false);
			checkBoxTree.setCheckBoxEnabled(true);
			DefaultTreeCellRenderer actualRenderer = (DefaultTreeCellRenderer) checkBoxTree
					.getActualCellRenderer();
			actualRenderer.setLeafIcon(null);
			actualRenderer.setClosedIcon(null);
			actualRenderer.setOpenIcon(null);
		}

		// getRowCount() is read again on every pass and grows as rows expand, so nested levels are
		// expanded too. The preferred size is then measured on the fully expanded tree.
		for (int row = 0; row < checkBoxTree.getRowCount(); row++) {
			checkBoxTree.expandRow(row);
		}
		Dimension size = checkBoxTree.getPreferredSize();
		checkBoxTree.setMinimumSize(size);

		return checkBoxTree;
	}

	/**
	 * Creates the initial tree model according to provided scope
	 * 
	 * @return initial tree model
	 */
	private TreeModel createTreeModel() {
		return new DefaultTreeModel(createTreeNodes(Scope.getScopeByName(rootScopeId, Scope.AllElements)));
	}
	
	/**
	 * Adds a node to the tree
	 * 
	 * @param root
	 * @param scope
	 * @return new added node
	 */
	private DefaultMutableTreeNode addNode(DefaultMutableTreeNode root, Scope scope) {

		// A null parent gives a detached node, which is how the root node is made.
		DefaultMutableTreeNode child = new DefaultMutableTreeNode(scope);
		if (root != null)
			root.add(child);
		return child;
	}

	private DefaultMutableTreeNode createTreeNodes(Scope scope) {
		// The root gets the same localization as its children: the key is STR_SCOPE_NAME_PREFIX
		// followed by the scope name.
		if (scope.isLocalized())
			scope.setLocalizedText(getLocalizedMessage(STR_SCOPE_NAME_PREFIX+scope.getName()));
		DefaultMutableTreeNode root = addNode(null,scope);
		createTreeNodes(root, scope);
		return root;
		
	}
	/**
	 * Recursively creates each node of the tree
	 * 
	 * @param root
	 */
	private void createTreeNodes(DefaultMutableTreeNode root, Scope scope) {
		
		for (Scope child:scope.getAllDirectSubScopes()) {
			// Skipping an ignored child also drops its whole subtree.
			if (isIgnoredInTree(child)) continue;
			if (child.isLocalized())
				child.setLocalizedText(getLocalizedMessage(STR_SCOPE_NAME_PREFIX+child.getName()));
			DefaultMutableTreeNode childRoot=addNode(root, child);
			createTreeNodes(childRoot, child);
		}
	}
	
	/**
	 * @param scope
	 * @return true if the scope is ignored in the tree
	 */
	private boolean isIgnoredInTree(Scope scope) {
		// Scopes are matched by getName(), so ignored ids are scope names.
		if (ignoredIds!=null)
			return ignoredIds.contains(scope.getName());
		return false;
	}

	/**
	 * CheckBoxTree with overriden selection model
	 */
	private static final class ScopeTree extends CheckBoxTree {
		
		private static final long serialVersionUID = -5579853801661159975L;
		
		public ScopeTree(TreeModel newModel) {
			super(newModel);
		}

		/**
		 * Called by the CheckBoxTree constructor to obtain the selection model, so
		 * SelectionModel's rules apply to every check change.
		 */
		protected CheckBoxTreeSelectionModel createCheckBoxTreeSelectionModel(TreeModel treeModel) {
			return new SelectionModel(treeModel);
		}

		public boolean isDigIn() {
			return false;
		}
	}

	/**
	 * Selection model that enforces some consistency in selection
	 */
	private static final class SelectionModel extends CheckBoxTreeSelectionModel {
		
		private static final long serialVersionUID = 7846699507246653633L;

		public SelectionModel(TreeModel treeModel) {
			super(treeModel);
		}

		/**
		 * Adds children of path to the collection
		 * 
		 * @param c
		 * @param path
		 */
		private void getChildren(Collection<TreePath> c, TreePath path) {
			// Adds every descendant path, not only the direct children.
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
			for (int i = 0; i < node.getChildCount(); i++) {
				DefaultMutableTreeNode child = (DefaultMutableTreeNode) node.getChildAt(i);
				TreePath subPath = path.pathByAddingChild(child);
				c.add(subPath);
				getChildren(c, subPath);
			}
		}

		/**
		 * Adds parents of path to the collection
		 * 
		 * @param c
		 * @param path
		 */
		private void getParents(Collection<TreePath> c, TreePath path) {
			// Adds every ancestor path up to the tree root.
			TreePath parent = path.getParentPath();
			while (parent != null) {
				c.add(parent);
				parent = parent.getParentPath();
			}
		}

		/**
		 * Whether path is considered selected
		 * 
		 * @param c
		 * @param path
		 * @return true if path is in the collection or already selected
		 */
		private boolean isSelected(Collection<TreePath> c, TreePath path) {
			// Checks the pending set c as well as the current selection, so paths added earlier in
			// the same call count as selected.
			if (c.contains(path))
				return true;
			if (isPathSelected(path))
				return true;
			return false;
		}

		/**
		 * Whether all children of path are selected
		 * 
		 * @param c
		 * @param path
		 * @return true if every child of path is selected
		 */
		private boolean allChildrenSelected(Collection<TreePath> c, TreePath path) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
			Scope scope = (Scope) node.getUserObject();
			// When some sub-scopes were left out of the tree, the counts differ and the parent is
			// never checked automatically. For example, a scope with 3 sub-scopes and one ignored
			// has 2 child nodes, so this returns false.
			if (scope.getNumberOfTotalDirectSubScopes() != node.getChildCount())
				return false;
			for (int i = 0; i < node.getChildCount(); i++) {
				DefaultMutableTreeNode child = (DefaultMutableTreeNode) node.getChildAt(i);
				TreePath subPath = path.pathByAddingChild(child);
				if (!isSelected(c, subPath))
					return false;
			}
			return true;
		}

		/**
		 * Determines parents to select according to selected path
		 * 
		 * @param c
		 * @param path
		 */
		private void getParentsToSelect(Collection<TreePath> c, TreePath path) {
			TreePath parent = path.getParentPath();
			if (parent != null) {
				// Climbs upward only while each parent has all its children selected, and stops at
				// the first parent that does not.
				if (allChildrenSelected(c, parent)) {
					c.add(parent);
					getParentsToSelect(c, parent);
				}
			}
		}

		public void addSelectionPaths(TreePath[] paths) {
			Set<TreePath> newSelectionPaths = new HashSet<TreePath>();
			// All new paths and their descendants are collected before any parent is examined, so
			// a parent sees every child checked in this call. Example: P has children A and B and
			// A is already checked; adding B puts B in the set, P then has both children selected
			// and is added, and P's own parent is tested next.
			for (TreePath path : paths) {
				newSelectionPaths.add(path);
				getChildren(newSelectionPaths, path);
			}
			for (TreePath path : paths) {
				getParentsToSelect(newSelectionPaths, path);
			}
			if (newSelectionPaths.size() > 0) {
				TreePath[] tp = newSelectionPaths.toArray(new TreePath[newSelectionPaths.size()]);
				super.addSelectionPaths(tp);
			}
		}

		public void removeSelectionPaths(TreePath[] paths) {
			Set<TreePath> newSelectionPaths = new HashSet<TreePath>();
			// Unchecking a path also unchecks its descendants and every ancestor, so no parent
			// stays checked while one of its children is unchecked.
			for (TreePath path : paths) {
				newSelectionPaths.add(path);
				getChildren(newSelectionPaths, path);
				getParents(newSelectionPaths, path);
			}
			if (newSelectionPaths.size() > 0) {
				TreePath[] tp = newSelectionPaths.toArray(new TreePath[newSelectionPaths.size()]);
				super.removeSelectionPaths(tp);
			}
		}
	}

	
 }
