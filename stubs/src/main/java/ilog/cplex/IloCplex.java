// Stand-in for the mathematical programming solver (ilog.cplex): keeps the linear / mixed-integer model built through it and hands it to ojAlgo to solve; only what this project calls.
package ilog.cplex;

import ilog.concert.IloConstraint;
import ilog.concert.IloException;
import ilog.concert.IloIntVar;
import ilog.concert.IloNumExpr;
import ilog.concert.IloNumVar;
import ilog.concert.IloNumVarType;
import ilog.concert.IloRange;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.ojalgo.optimisation.Expression;
import org.ojalgo.optimisation.ExpressionsBasedModel;
import org.ojalgo.optimisation.Optimisation;
import org.ojalgo.optimisation.Variable;

/**
 * The model is kept as variables (bounds, type), linear rows (lb &lt;= expr &lt;= ub) and a linear objective.
 * abs(e) and max(c, e) become a new variable t with t &gt;= e, t &gt;= -e (resp. t &gt;= c, t &gt;= e): exact wherever
 * the objective pushes t down, as the callers use them. A semi-continuous variable x in {0} U [lb, ub] gets a
 * binary z with lb*z &lt;= x &lt;= U*z, U being ub or, when ub is infinite, the bound the rows imply.
 */
public class IloCplex {

	public static class IntParam {
		public static final IntParam Threads = new IntParam();
		public static final IntParam IntSolLim = new IntParam();
	}

	public static class DoubleParam {
		public static final DoubleParam TiLim = new DoubleParam();
		public static final DoubleParam EpGap = new DoubleParam();
	}

	public static class Status {
		public static final Status Optimal = new Status("Optimal");
		public static final Status Feasible = new Status("Feasible");
		public static final Status Infeasible = new Status("Infeasible");
		public static final Status Unbounded = new Status("Unbounded");
		public static final Status Unknown = new Status("Unknown");
		public static final Status Error = new Status("Error");

		private final String name;

		private Status(String name) {
			this.name = name;
		}

		public String toString() {
			return name;
		}
	}

	public static class Aborter {
		private volatile boolean aborted;

		public void abort() {
			aborted = true;
		}

		public boolean isAborted() {
			return aborted;
		}
	}

	private static final double INF = 1.0e20;
	/** Big-M for a semi-continuous variable no row bounds. */
	private static final double BIG_M = 1.0e9;

	static final class Var implements IloIntVar {
		final int index;
		final double lb, ub;
		final IloNumVarType type;
		String name;
		final boolean semiCont;

		Var(int index, double lb, double ub, IloNumVarType type, String name, boolean semiCont) {
			this.index = index;
			this.lb = lb;
			this.ub = ub;
			this.type = type;
			this.name = name;
			this.semiCont = semiCont;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String toString() {
			return name == null || name.isEmpty() ? "x" + index : name;
		}
	}

	static final class Expr implements IloNumExpr {
		final Map<Var, Double> terms = new LinkedHashMap<Var, Double>();
		double constant;

		void add(IloNumExpr e, double factor) {
			if (e instanceof Var) {
				addTerm((Var) e, factor);
			} else {
				Expr x = (Expr) e;
				for (Map.Entry<Var, Double> t : x.terms.entrySet())
					addTerm(t.getKey(), factor * t.getValue());
				constant += factor * x.constant;
			}
		}

		void addTerm(Var v, double c) {
			Double old = terms.get(v);
			terms.put(v, old == null ? c : old + c);
		}
	}

	static final class Row implements IloRange {
		final Expr expr;
		final double lb, ub;
		String name;

		Row(Expr expr, double lb, double ub, String name) {
			this.expr = expr;
			this.lb = lb;
			this.ub = ub;
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	private final List<Var> vars = new ArrayList<Var>();
	private final List<Row> rows = new ArrayList<Row>();
	private Expr objective = new Expr();
	private boolean maximize;
	private double timeLimit = -1;
	private double mipGap = -1;
	private Aborter aborter;
	private double[] values;
	private double objValue;
	private Status status = Status.Unknown;

	public IloCplex() throws IloException {
	}

	// ---- parameters

	public void setParam(IntParam param, int value) throws IloException {
		// Threads: ojAlgo is left to its own; IntSolLim: no counterpart, the solve runs to its end or time limit.
	}

	public void setParam(DoubleParam param, double value) throws IloException {
		if (param == DoubleParam.TiLim)
			timeLimit = value;
		else if (param == DoubleParam.EpGap)
			mipGap = value;
	}

	public void use(Aborter aborter) throws IloException {
		this.aborter = aborter;
	}

	public Aborter getAborter() {
		return aborter;
	}

	/**
	 * Always gives the fixed text "ojAlgo", where CPLEX's getVersion gives the version string of
	 * the installed solver.
	 */
	public String getVersion() throws IloException {
		return "ojAlgo";
	}

	// ---- variables

	private Var newVar(double lb, double ub, IloNumVarType type, String name, boolean semiCont) {
		Var v = new Var(vars.size(), lb, ub, type, name, semiCont);
		vars.add(v);
		return v;
	}

	public IloNumVar numVar(double lb, double ub, IloNumVarType type, String name) throws IloException {
		return newVar(lb, ub, type, name, false);
	}

	public IloNumVar numVar(double lb, double ub, IloNumVarType type) throws IloException {
		return newVar(lb, ub, type, null, false);
	}

	public IloNumVar numVar(double lb, double ub, String name) throws IloException {
		return newVar(lb, ub, IloNumVarType.Float, name, false);
	}

	public IloNumVar semiContVar(double lb, double ub, IloNumVarType type) throws IloException {
		return newVar(lb, ub, type, null, true);
	}

	public IloIntVar boolVar(String name) throws IloException {
		return newVar(0, 1, IloNumVarType.Bool, name, false);
	}

	// ---- expressions

	private static Expr expr(IloNumExpr... parts) {
		Expr e = new Expr();
		for (IloNumExpr p : parts)
			e.add(p, 1.0);
		return e;
	}

	public IloNumExpr numExpr() throws IloException {
		return new Expr();
	}

	public IloNumExpr constant(double value) throws IloException {
		Expr e = new Expr();
		e.constant = value;
		return e;
	}

	public IloNumExpr sum(IloNumExpr a, IloNumExpr b) throws IloException {
		return expr(a, b);
	}

	public IloNumExpr sum(IloNumExpr a, double b) throws IloException {
		Expr e = expr(a);
		e.constant += b;
		return e;
	}

	public IloNumExpr sum(IloNumExpr[] parts) throws IloException {
		return expr(parts);
	}

	public IloNumExpr diff(double a, IloNumExpr b) throws IloException {
		Expr e = new Expr();
		e.constant = a;
		e.add(b, -1.0);
		return e;
	}

	public IloNumExpr prod(double factor, IloNumExpr e) throws IloException {
		Expr r = new Expr();
		r.add(e, factor);
		return r;
	}

	public IloNumExpr prod(IloNumExpr e, double factor) throws IloException {
		return prod(factor, e);
	}

	public IloNumExpr scalProd(double[] factors, IloNumVar[] vars) throws IloException {
		Expr r = new Expr();
		for (int i = 0; i < vars.length; i++)
			r.add(vars[i], factors[i]);
		return r;
	}

	public IloNumExpr abs(IloNumExpr e) throws IloException {
		Var t = newVar(0, Double.MAX_VALUE, IloNumVarType.Float, null, false);
		addGe(sum(t, prod(-1.0, e)), 0.0);
		addGe(sum(t, e), 0.0);
		return t;
	}

	public IloNumExpr max(double c, IloNumExpr e) throws IloException {
		Var t = newVar(c, Double.MAX_VALUE, IloNumVarType.Float, null, false);
		addGe(sum(t, prod(-1.0, e)), 0.0);
		return t;
	}

	// ---- constraints

	private static Row row(IloNumExpr a, IloNumExpr b, double lb, double ub, String name) {
		Expr e = expr(a);
		if (b != null)
			e.add(b, -1.0);
		return new Row(e, lb, ub, name);
	}

	public IloRange eq(IloNumExpr e, double v) throws IloException {
		return row(e, null, v, v, null);
	}

	public IloRange eq(IloNumExpr a, IloNumExpr b) throws IloException {
		return row(a, b, 0, 0, null);
	}

	public IloRange le(IloNumExpr e, double v) throws IloException {
		return row(e, null, -Double.MAX_VALUE, v, null);
	}

	public IloRange ge(IloNumExpr e, double v) throws IloException {
		return row(e, null, v, Double.MAX_VALUE, null);
	}

	public IloRange le(IloNumExpr a, IloNumExpr b) throws IloException {
		return row(a, b, -Double.MAX_VALUE, 0, null);
	}

	public IloRange ge(IloNumExpr a, IloNumExpr b) throws IloException {
		return row(a, b, 0, Double.MAX_VALUE, null);
	}

	public IloConstraint add(IloConstraint c) throws IloException {
		// Only ranges made by this class pass the cast; any other constraint fails with a
		// ClassCastException, whereas CPLEX also accepts other constraint kinds here.
		rows.add((Row) c);
		return c;
	}

	public IloConstraint[] add(IloConstraint[] cs) throws IloException {
		for (IloConstraint c : cs)
			add(c);
		return cs;
	}

	/** A lazy constraint is still a constraint of the model: it is simply added. */
	public void addLazyConstraints(IloRange[] cs) throws IloException {
		add(cs);
	}

	public IloRange addEq(IloNumExpr a, IloNumExpr b) throws IloException {
		return addEq(a, b, null);
	}

	public IloRange addEq(IloNumExpr a, IloNumExpr b, String name) throws IloException {
		Row r = row(a, b, 0, 0, name);
		rows.add(r);
		return r;
	}

	public IloRange addEq(IloNumExpr a, double v) throws IloException {
		return addEq(a, v, null);
	}

	public IloRange addEq(IloNumExpr a, double v, String name) throws IloException {
		Row r = row(a, null, v, v, name);
		rows.add(r);
		return r;
	}

	public IloRange addLe(IloNumExpr a, IloNumExpr b, String name) throws IloException {
		Row r = row(a, b, -Double.MAX_VALUE, 0, name);
		rows.add(r);
		return r;
	}

	public IloRange addGe(IloNumExpr a, double v) throws IloException {
		Row r = row(a, null, v, Double.MAX_VALUE, null);
		rows.add(r);
		return r;
	}

	public void addMinimize(IloNumExpr e) throws IloException {
		objective = expr(e);
		maximize = false;
	}

	public void addMaximize(IloNumExpr e) throws IloException {
		objective = expr(e);
		maximize = true;
	}

	// ---- model size

	public int getNrows() {
		return rows.size();
	}

	public int getNintVars() {
		int n = 0;
		for (Var v : vars)
			if (v.type != IloNumVarType.Float)
				n++;
		return n;
	}

	public int getNbinVars() {
		int n = 0;
		for (Var v : vars)
			if (v.type == IloNumVarType.Bool)
				n++;
		return n;
	}

	// ---- solve

	private static Double bound(double v) {
		return Math.abs(v) >= INF ? null : Double.valueOf(v);
	}

	/** The upper bound the rows imply for v, counting every other variable at its most favourable bound. */
	private double impliedUpper(Var v) {
		double best = v.ub;
		for (Row r : rows) {
			Double c = r.expr.terms.get(v);
			if (c == null || c == 0)
				continue;
			boolean upperSide = c > 0;
			double limit = upperSide ? r.ub : r.lb;
			if (Math.abs(limit) >= INF)
				continue;
			double rest = r.expr.constant;
			for (Map.Entry<Var, Double> t : r.expr.terms.entrySet()) {
				if (t.getKey() == v)
					continue;
				Var o = t.getKey();
				double lo = o.semiCont ? Math.min(0, o.lb) : o.lb;
				double co = t.getValue();
				// smallest activity of the others on the upper side, largest on the lower side
				double b = (co > 0) == upperSide ? lo : o.ub;
				rest += co * b;
			}
			if (Double.isNaN(rest) || Double.isInfinite(rest) || Math.abs(rest) >= INF)
				continue;
			best = Math.min(best, (limit - rest) / c);
		}
		return best;
	}

	public boolean solve() throws IloException {
		values = null;
		// The aborter is read only here, before the model is built, so calling abort while ojAlgo
		// is solving has no effect; CPLEX stops an optimization in progress when abort is called.
		if (aborter != null && aborter.aborted) {
			status = Status.Unknown;
			return false;
		}
		ExpressionsBasedModel model = new ExpressionsBasedModel();
		if (timeLimit > 0) {
			model.options.time_abort = (long) (timeLimit * 1000);
			model.options.time_suffice = model.options.time_abort;
		}
		if (mipGap >= 0)
			model.options.mip_gap = mipGap;
		List<Variable> ov = new ArrayList<Variable>();
		for (Var v : vars) {
			Variable x = model.addVariable("x" + v.index);
			if (v.type == IloNumVarType.Bool)
				x.binary();
			else if (v.type == IloNumVarType.Int)
				x.integer(true);
			if (v.semiCont) {
				double u = v.ub < INF ? v.ub : impliedUpper(v);
				if (u >= INF)
					u = BIG_M;
				x.lower(0).upper(u);
				Variable z = model.addVariable("z" + v.index).binary();
				model.addExpression("su" + v.index).set(x, 1).set(z, -u).upper(0);
				model.addExpression("sl" + v.index).set(x, 1).set(z, -v.lb).lower(0);
			} else {
				x.lower(bound(v.lb)).upper(bound(v.ub));
			}
			ov.add(x);
		}
		int n = 0;
		for (Row r : rows) {
			Expression e = model.addExpression("r" + (n++));
			for (Map.Entry<Var, Double> t : r.expr.terms.entrySet())
				e.set(ov.get(t.getKey().index), t.getValue());
			if (Math.abs(r.lb) < INF)
				e.lower(r.lb - r.expr.constant);
			if (Math.abs(r.ub) < INF)
				e.upper(r.ub - r.expr.constant);
		}
		Expression obj = model.addExpression("objective");
		for (Map.Entry<Var, Double> t : objective.terms.entrySet())
			obj.set(ov.get(t.getKey().index), t.getValue());
		obj.weight(1);

		Optimisation.Result result = maximize ? model.maximise() : model.minimise();
		Optimisation.State state = result.getState();
		if (state.isOptimal())
			status = Status.Optimal;
		else if (state.isFeasible())
			status = Status.Feasible;
		else if (state == Optimisation.State.INFEASIBLE)
			status = Status.Infeasible;
		else if (state == Optimisation.State.UNBOUNDED)
			status = Status.Unbounded;
		else
			status = state.isFailure() ? Status.Error : Status.Unknown;
		if (!state.isFeasible())
			return false;
		values = new double[vars.size()];
		for (int i = 0; i < values.length; i++)
			values[i] = ov.get(i).getValue().doubleValue();
		objValue = evaluate(objective);
		return true;
	}

	private double evaluate(Expr e) {
		double s = e.constant;
		for (Map.Entry<Var, Double> t : e.terms.entrySet())
			s += t.getValue() * values[t.getKey().index];
		return s;
	}

	public double getValue(IloNumExpr e) throws IloException {
		if (values == null)
			throw new IloException("No solution available");
		return e instanceof Var ? values[((Var) e).index] : evaluate((Expr) e);
	}

	public double getObjValue() throws IloException {
		if (values == null)
			throw new IloException("No solution available");
		return objValue;
	}

	public Status getStatus() throws IloException {
		return status;
	}

	/** Writes the model in LP format. */
	public void exportModel(String fileName) throws IloException {
		// LP text is written whatever the file name's extension, whereas CPLEX picks the export
		// format from the extension.
		try (PrintWriter out = new PrintWriter(new FileWriter(fileName))) {
			out.println(maximize ? "Maximize" : "Minimize");
			out.println(" obj: " + text(objective));
			out.println("Subject To");
			int n = 0;
			for (Row r : rows) {
				String name = r.name == null || r.name.isEmpty() ? "c" + (n + 1) : r.name;
				n++;
				String lhs = text(r.expr);
				if (r.lb == r.ub)
					out.println(" " + name + ": " + lhs + " = " + (r.lb - r.expr.constant));
				else {
					if (Math.abs(r.lb) < INF)
						out.println(" " + name + (Math.abs(r.ub) < INF ? "_lb" : "") + ": " + lhs + " >= " + (r.lb - r.expr.constant));
					if (Math.abs(r.ub) < INF)
						out.println(" " + name + ": " + lhs + " <= " + (r.ub - r.expr.constant));
				}
			}
			out.println("Bounds");
			for (Var v : vars)
				out.println(" " + (Math.abs(v.lb) < INF ? v.lb : "-inf") + " <= " + v + " <= " + (Math.abs(v.ub) < INF ? v.ub : "+inf"));
			out.println("Generals");
			for (Var v : vars)
				if (v.type != IloNumVarType.Float)
					out.println(" " + v);
			out.println("Semi-continuous");
			for (Var v : vars)
				if (v.semiCont)
					out.println(" " + v);
			out.println("End");
		} catch (IOException e) {
			throw new IloException(e.toString());
		}
	}

	private static String text(Expr e) {
		StringBuilder b = new StringBuilder();
		for (Map.Entry<Var, Double> t : e.terms.entrySet())
			b.append(t.getValue() < 0 ? " - " : " + ").append(Math.abs(t.getValue())).append(' ').append(t.getKey());
		return b.length() == 0 ? "0" : b.toString();
	}

	/**
	 * Only variables, rows and the solution are cleared here: the objective, parameters and status
	 * stay, and the object can still be used to build and solve a new model, whereas CPLEX frees
	 * the object at end so it can no longer be used.
	 */
	public void end() {
		vars.clear();
		rows.clear();
		values = null;
	}
}
