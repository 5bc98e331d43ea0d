/*
 * Double-dispatch callbacks for the view tree: a view item's accept calls visit(this), and Java
 * picks the overload at compile time from the static type of this, so each view class lands on its
 * most specific interface rather than on the ViewNode or ViewItem overloads.
 */
package com.ibm.optx.server.web.core.xml.view.model;

/**
 * Visitor interface to allow the implementation of view item visitors.
 * 
 */
public interface ViewItemVisitor {

    public void visit(ViewFolder viewFolder);

    /**
     * General fallbacks, reached only when the argument's static type matches no more specific
     * overload.
     */
    public void visit(ViewNode node);

    public void visit(ArrayView1D arrayView);

    public void visit(ArrayView2D arrayView);

    public void visit(ChartView chartView);

    public void visit(ComparisonView comparisonView);

    public void visit(ConflictView conflictView);

    public void visit(CustomView customView);

    public void visit(GoalView goalView);

    public void visit(ParameterView parameterView);

    public void visit(RequirementView requirementView);

    public void visit(RuleView ruleView);

    public void visit(PivotTableView pivotTableView);

    public void visit(SchemaView schemaView);

    public void visit(ViewItem viewItem);

}
