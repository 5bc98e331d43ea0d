// Stand-in for the interval-scheduling solver (ilog.cp); keeps the model the project builds and answers from it.
package ilog.cp;

import ilog.concert.IloAnd;
import ilog.concert.IloConstraint;
import ilog.concert.IloCumulFunctionExpr;
import ilog.concert.IloException;
import ilog.concert.IloIntExpr;
import ilog.concert.IloIntVar;
import ilog.concert.IloIntervalSequenceVar;
import ilog.concert.IloIntervalVar;
import ilog.concert.IloNumExpr;
import ilog.concert.IloNumToNumStepFunction;
import ilog.concert.IloSolution;
import ilog.concert.IloStateFunction;
import ilog.concert.IloTransitionDistance;

import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Plain interval-scheduling engine. It records the intervals and constraints the caller builds.
 * propagate() computes start/end bounds from the interval bounds and the temporal constraints
 * (precedences, linear bounds on starts and ends, span, alternative, synchronize, presence links;
 * with an intensity the earliest end and the latest start step over its breaks), and checks the
 * no-overlap sequences (with their transition distances) and the upper bounds of cumul functions
 * (le, alwaysIn) against the intervals already placed. solve() places the intervals one by one (the
 * smallest start bound first, creation order on ties), each at the earliest start that keeps every
 * no-overlap sequence and cumul bound it belongs to, an optional interval present where it can be.
 * It reads no objective: the first placement is the solution. Cumul lower bounds, state and forbid
 * constraints are kept in the model but not enforced.
 */
public class IloCP {

	public static final int IntervalMin = -1073741823;
	public static final int IntervalMax = 1073741823;

	public enum IntParam {
		SolutionLimit, FailLimit, BranchLimit, DefaultInferenceLevel, LogPeriod, Presolve, SearchConfiguration, Workers
	}

	public enum DoubleParam {
		TimeLimit
	}

	public enum IntInfo {
		FailStatus
	}

	public enum ParameterValues {
		Off, On, Low, Basic, Medium, Extended, SearchHasNotFailed, SearchHasFailedNormally, SearchStoppedByLimit;

		public int getValue() {
			return ordinal();
		}
	}

	public enum ConflictStatus {
		ConflictPossibleMember, ConflictMember, ConflictExcluded
	}

	// ------------------------------------------------------------------ model

	private final List<Itv> intervals = new ArrayList<Itv>();
	private final List<Ct> constraints = new ArrayList<Ct>();
	private final List<IntVarEx> intVars = new ArrayList<IntVarEx>();
	private Objective objective;
	private final Map<IntParam, Integer> intParams = new EnumMap<IntParam, Integer>(IntParam.class);
	private final Map<DoubleParam, Double> doubleParams = new EnumMap<DoubleParam, Double>(DoubleParam.class);
	private PrintStream out = System.out;

	/** Current domains: the last propagation or the solution. */
	private Dom cur;
	private boolean solved;
	private int searchState; // 0 none, 1 started, 2 solution given
	private boolean aborted;
	private int failStatus = ParameterValues.SearchHasNotFailed.getValue();
	private Set<Ct> conflictCts;
	private Set<Itv> conflictItvs;
	private IloSolution startingPoint;

	public IloCP() {
	}

	// ------------------------------------------------------------------ intervals

	final class Itv implements IloIntervalVar {
		final int idx;
		String name;
		int smin = IntervalMin, smax = IntervalMax, emin = IntervalMin, emax = IntervalMax, szmin = 0,
				szmax = IntervalMax;
		boolean optional;
		int presence = 1; // 1 present, 0 absent, -1 undecided
		IloNumToNumStepFunction intensity;

		Itv(String name) {
			this.idx = intervals.size();
			this.name = name;
			intervals.add(this);
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public int getStartMin() {
			return smin;
		}

		public int getStartMax() {
			return smax;
		}

		public int getEndMin() {
			return emin;
		}

		public int getEndMax() {
			return emax;
		}

		public int getSizeMin() {
			return szmin;
		}

		public int getSizeMax() {
			return szmax;
		}

		public int getLengthMin() {
			return Math.max(szmin, emin - smax);
		}

		public void setStartMin(int v) {
			smin = v;
		}

		public void setStartMax(int v) {
			smax = v;
		}

		public void setEndMin(int v) {
			emin = v;
		}

		public void setEndMax(int v) {
			emax = v;
		}

		public void setSizeMin(int v) {
			szmin = v;
		}

		public void setSizeMax(int v) {
			szmax = v;
		}

		public void setOptional() {
			optional = true;
			presence = -1;
		}

		public void setPresent() {
			presence = 1;
		}

		public void setAbsent() {
			presence = 0;
		}

		public boolean isOptional() {
			return optional;
		}

		public boolean isPresent() {
			return presence == 1;
		}

		public boolean isAbsent() {
			return presence == 0;
		}

		public void setIntensity(IloNumToNumStepFunction f) {
			intensity = f;
		}

		public IloNumToNumStepFunction getIntensity() {
			return intensity;
		}

		public String toString() {
			return name != null ? name : "itv" + idx;
		}
	}

	/** Domains of all intervals. */
	private final class Dom {
		int[] smin, smax, emin, emax, szmin, szmax, pres;

		Dom() {
			int n = intervals.size();
			smin = new int[n];
			smax = new int[n];
			emin = new int[n];
			emax = new int[n];
			szmin = new int[n];
			szmax = new int[n];
			pres = new int[n];
			for (Itv v : intervals) {
				int i = v.idx;
				smin[i] = v.smin;
				smax[i] = v.smax;
				emin[i] = v.emin;
				emax[i] = v.emax;
				szmin[i] = v.szmin;
				szmax[i] = v.szmax;
				pres[i] = v.presence;
			}
		}

		Dom(Dom o) {
			smin = o.smin.clone();
			smax = o.smax.clone();
			emin = o.emin.clone();
			emax = o.emax.clone();
			szmin = o.szmin.clone();
			szmax = o.szmax.clone();
			pres = o.pres.clone();
		}

		int lo(Itv v, boolean end) {
			return end ? emin[v.idx] : smin[v.idx];
		}

		int hi(Itv v, boolean end) {
			return end ? emax[v.idx] : smax[v.idx];
		}
	}

	/** Thrown inside propagation when a present interval has an empty domain. */
	private static final class Fail extends RuntimeException {
		private static final long serialVersionUID = 1L;

		Fail() {
			super(null, null, false, false);
		}
	}

	private boolean changed;

	private void setPres(Dom d, Itv v, int p) {
		int i = v.idx;
		if (d.pres[i] == p)
			return;
		if (d.pres[i] != -1)
			throw new Fail();
		d.pres[i] = p;
		changed = true;
	}

	/** Raises the lower bound of the start (end=false) or end of v; an empty domain makes an undecided interval absent. */
	private void setLo(Dom d, Itv v, boolean end, long value) {
		int i = v.idx;
		if (d.pres[i] == 0)
			return;
		int[] lo = end ? d.emin : d.smin;
		int[] hi = end ? d.emax : d.smax;
		if (value <= lo[i])
			return;
		if (value > hi[i]) {
			empty(d, v);
			return;
		}
		lo[i] = (int) value;
		changed = true;
	}

	private void setHi(Dom d, Itv v, boolean end, long value) {
		int i = v.idx;
		if (d.pres[i] == 0)
			return;
		int[] lo = end ? d.emin : d.smin;
		int[] hi = end ? d.emax : d.smax;
		if (value >= hi[i])
			return;
		if (value < lo[i]) {
			empty(d, v);
			return;
		}
		hi[i] = (int) value;
		changed = true;
	}

	private void empty(Dom d, Itv v) {
		if (d.pres[v.idx] == -1) {
			d.pres[v.idx] = 0;
			changed = true;
		} else
			throw new Fail();
	}

	private void propagateInterval(Dom d, Itv v) {
		int i = v.idx;
		if (d.pres[i] == 0)
			return;
		if (d.szmin[i] > d.szmax[i]) {
			empty(d, v);
			return;
		}
		if (v.intensity == null) {
			setLo(d, v, true, (long) d.smin[i] + d.szmin[i]);
			setHi(d, v, true, (long) d.smax[i] + d.szmax[i]);
			setLo(d, v, false, (long) d.emin[i] - d.szmax[i]);
			setHi(d, v, false, (long) d.emax[i] - d.szmin[i]);
			if (d.pres[i] == 0)
				return;
			long szhi = (long) d.emax[i] - d.smin[i];
			long szlo = (long) d.emin[i] - d.smax[i];
			if (szhi < d.szmax[i]) {
				d.szmax[i] = (int) szhi;
				changed = true;
			}
			if (szlo > d.szmin[i]) {
				d.szmin[i] = (int) szlo;
				changed = true;
			}
			if (d.szmin[i] > d.szmax[i])
				empty(d, v);
		} else {
			// with an intensity the length is at least the size: the end is where the work done reaches the size,
			// the latest start where the work up to the latest end does
			setLo(d, v, true, workEnd(v.intensity, d.smin[i], d.szmin[i]));
			setHi(d, v, false, workStart(v.intensity, d.emax[i], d.szmin[i]));
		}
	}

	/** The smallest end e >= start such that the work on [start, e) reaches size (intensity 100 = full rate). */
	static long workEnd(IloNumToNumStepFunction f, int start, int size) {
		if (size <= 0)
			return start;
		StepFn fn = (StepFn) f;
		double work = 0;
		long t = start;
		while (t < IntervalMax) {
			double rate = fn.getValue(t) / 100.0;
			Double next = fn.steps.higherKey((double) t);
			long segEnd = next == null ? IntervalMax : (long) Math.ceil(next);
			if (rate > 0) {
				double need = size - work;
				long reach = t + (long) Math.ceil(need / rate - 1e-9);
				if (reach <= segEnd)
					return reach;
				work += (segEnd - t) * rate;
			}
			t = segEnd;
		}
		return (long) IntervalMax + 1;
	}

	/** The largest start s <= end such that the work on [s, end) reaches size. */
	static long workStart(IloNumToNumStepFunction f, int end, int size) {
		if (size <= 0)
			return end;
		StepFn fn = (StepFn) f;
		double work = 0;
		long t = end;
		while (t > IntervalMin) {
			Double prev = fn.steps.lowerKey((double) t);
			long segStart = prev == null || prev == Double.NEGATIVE_INFINITY ? IntervalMin : (long) Math.floor(prev);
			double rate = prev == null ? 0 : fn.steps.get(prev) / 100.0;
			if (rate > 0) {
				double need = size - work;
				long reach = t - (long) Math.ceil(need / rate - 1e-9);
				if (reach >= segStart)
					return reach;
				work += (t - segStart) * rate;
			}
			t = segStart;
		}
		return (long) IntervalMin - 1;
	}

	private boolean fixpoint(Dom d, List<Ct> cts) {
		int maxPasses = 4 * (intervals.size() + 10);
		try {
			for (int pass = 0; pass < maxPasses; pass++) {
				changed = false;
				for (Itv v : intervals)
					propagateInterval(d, v);
				for (Ct c : cts)
					c.prop(d);
				if (!changed)
					return true;
			}
			return false; // no fixpoint: a cycle of positive delays
		} catch (Fail f) {
			return false;
		}
	}

	// ------------------------------------------------------------------ expressions

	/** Linear form: sum of coef * (start or end of an interval) + constant. */
	private static final class Lin {
		final IdentityHashMap<Itv, double[]> terms = new IdentityHashMap<Itv, double[]>(); // [coefStart, coefEnd, absStart, absEnd]
		double k;

		Lin add(Lin o, double f) {
			k += f * o.k;
			for (Map.Entry<Itv, double[]> e : o.terms.entrySet()) {
				double[] t = terms.get(e.getKey());
				if (t == null)
					terms.put(e.getKey(), t = new double[] { 0, 0, e.getValue()[2], e.getValue()[3] });
				t[0] += f * e.getValue()[0];
				t[1] += f * e.getValue()[1];
			}
			return this;
		}
	}

	/** Base of all expressions; a constraint is also a 0/1 expression. */
	public abstract class Expr implements IloIntExpr {
		abstract double eval(Dom d);

		/** null when not linear in starts and ends. */
		Lin lin() {
			return null;
		}
	}

	private final class Const extends Expr {
		final double v;

		Const(double v) {
			this.v = v;
		}

		double eval(Dom d) {
			return v;
		}

		Lin lin() {
			Lin l = new Lin();
			l.k = v;
			return l;
		}

		public String toString() {
			return String.valueOf(v);
		}
	}

	private final class Point extends Expr {
		final Itv v;
		final boolean end;
		final int abs;

		Point(Itv v, boolean end, int abs) {
			this.v = v;
			this.end = end;
			this.abs = abs;
		}

		double eval(Dom d) {
			if (d.pres[v.idx] != 1)
				return abs;
			return end ? d.emin[v.idx] : d.smin[v.idx];
		}

		Lin lin() {
			Lin l = new Lin();
			l.terms.put(v, new double[] { end ? 0 : 1, end ? 1 : 0, abs, abs });
			return l;
		}

		public String toString() {
			return (end ? "endOf(" : "startOf(") + v + ")";
		}
	}

	private final class Sum extends Expr {
		final Expr[] items;
		final double[] coefs;

		Sum(Expr[] items, double[] coefs) {
			this.items = items;
			this.coefs = coefs;
		}

		double eval(Dom d) {
			double s = 0;
			for (int i = 0; i < items.length; i++)
				s += coefs[i] * items[i].eval(d);
			return s;
		}

		Lin lin() {
			Lin l = new Lin();
			for (int i = 0; i < items.length; i++) {
				Lin li = items[i].lin();
				if (li == null)
					return null;
				l.add(li, coefs[i]);
			}
			return l;
		}

		public String toString() {
			StringBuilder b = new StringBuilder("(");
			for (int i = 0; i < items.length; i++)
				b.append(i > 0 ? " + " : "").append(coefs[i] == 1 ? "" : coefs[i] + "*").append(items[i]);
			return b.append(")").toString();
		}
	}

	private final class Fn extends Expr {
		final String op;
		final Expr[] args;

		Fn(String op, Expr... args) {
			this.op = op;
			this.args = args;
		}

		double eval(Dom d) {
			if ("max".equals(op)) {
				double m = Double.NEGATIVE_INFINITY;
				for (Expr a : args)
					m = Math.max(m, a.eval(d));
				return args.length == 0 ? 0 : m;
			}
			if ("abs".equals(op))
				return Math.abs(args[0].eval(d));
			return args[0].eval(d) * args[1].eval(d); // prod
		}

		public String toString() {
			return op + Arrays.toString(args);
		}
	}

	private final class Element extends Expr {
		final int[] values;
		final Expr index;

		Element(int[] values, Expr index) {
			this.values = values;
			this.index = index;
		}

		/**
		 * An index outside the array gives 0 here. In the library, element restricts the index
		 * expression to the positions of the array instead.
		 */
		double eval(Dom d) {
			int i = (int) index.eval(d);
			return i >= 0 && i < values.length ? values[i] : 0;
		}

		public String toString() {
			return "element(" + index + ")";
		}
	}

	private final class TypeOfNext extends Expr {
		final Seq seq;
		final Itv v;
		final int lastValue, absentValue;

		TypeOfNext(Seq seq, Itv v, int lastValue, int absentValue) {
			this.seq = seq;
			this.v = v;
			this.lastValue = lastValue;
			this.absentValue = absentValue;
		}

		double eval(Dom d) {
			if (d.pres[v.idx] != 1)
				return absentValue;
			Itv next = null;
			for (Itv o : seq.items) {
				if (o == v || d.pres[o.idx] != 1 || d.smin[o.idx] < d.smin[v.idx])
					continue;
				if (d.smin[o.idx] == d.smin[v.idx] && o.idx < v.idx)
					continue;
				if (next == null || d.smin[o.idx] < d.smin[next.idx])
					next = o;
			}
			return next == null ? lastValue : seq.typeOf(next);
		}

		public String toString() {
			return "typeOfNext(" + seq.name + "," + v + ")";
		}
	}

	final class IntVarEx extends Expr implements IloIntVar {
		final int min, max;
		Expr definition;
		double value;

		IntVarEx(int min, int max) {
			this.min = min;
			this.max = max;
			this.value = min;
			intVars.add(this);
		}

		double eval(Dom d) {
			return value;
		}

		public String toString() {
			return "intVar[" + min + ".." + max + "]";
		}
	}

	// ------------------------------------------------------------------ constraints

	/** Base of all constraints. */
	public abstract class Ct extends Expr implements IloConstraint {
		String name;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		abstract void prop(Dom d);

		/** Intervals the constraint is about. */
		abstract Collection<Itv> scope();

		double eval(Dom d) {
			return 1;
		}

		String describe() {
			return getClass().getSimpleName();
		}

		public String toString() {
			return name != null ? name : describe();
		}
	}

	/** A constraint that is also the expression "is present". */
	public final class Presence extends Ct {
		final Itv v;

		Presence(Itv v) {
			this.v = v;
		}

		void prop(Dom d) {
			setPres(d, v, 1);
		}

		Collection<Itv> scope() {
			return Arrays.asList(v);
		}

		double eval(Dom d) {
			return d.pres[v.idx] == 1 ? 1 : 0;
		}

		String describe() {
			return "presenceOf(" + v + ")";
		}
	}

	/** lhs (op) rhs, op -1: <=, 0: ==, 1: >=. */
	private final class Cmp extends Ct {
		final Expr l, r;
		final int op;

		Cmp(Expr l, Expr r, int op) {
			this.l = l;
			this.r = r;
			this.op = op;
		}

		void prop(Dom d) {
			if (l instanceof Presence && r instanceof Presence && op == 0) {
				Itv a = ((Presence) l).v, b = ((Presence) r).v;
				if (d.pres[a.idx] != -1)
					setPres(d, b, d.pres[a.idx]);
				if (d.pres[b.idx] != -1)
					setPres(d, a, d.pres[b.idx]);
				return;
			}
			if (l instanceof IntVarEx || r instanceof IntVarEx)
				return; // integer variables are only read back, not propagated
			Lin ll = l.lin(), rl = r.lin();
			if (ll == null || rl == null)
				return;
			Lin diff = new Lin().add(ll, 1).add(rl, -1); // diff (op) 0
			if (op >= 0)
				propGe(d, diff, 1);
			if (op <= 0)
				propGe(d, diff, -1);
		}

		/** sign * (linear form) >= 0 */
		private void propGe(Dom d, Lin f, double sign) {
			double k = sign * f.k;
			List<Itv> open = new ArrayList<Itv>();
			for (Map.Entry<Itv, double[]> e : f.terms.entrySet()) {
				Itv v = e.getKey();
				double[] c = e.getValue();
				if (c[0] == 0 && c[1] == 0)
					continue;
				if (d.pres[v.idx] == 0)
					k += sign * (c[0] * c[2] + c[1] * c[3]);
				else
					open.add(v);
			}
			if (open.isEmpty()) {
				if (k < -1e-9)
					throw new Fail();
				return;
			}
			for (Itv target : open) {
				boolean othersPresent = true;
				double maxOthers = k;
				for (Itv v : open) {
					double[] c = f.terms.get(v);
					if (v != target && d.pres[v.idx] != 1)
						othersPresent = false;
					if (v == target)
						continue;
					maxOthers += maxOf(d, v, sign * c[0], false) + maxOf(d, v, sign * c[1], true);
				}
				if (!othersPresent)
					continue;
				double[] c = f.terms.get(target);
				double cs = sign * c[0], ce = sign * c[1];
				// cs*start + ce*end >= -maxOthers
				if (ce == 0)
					bound(d, target, false, cs, -maxOthers);
				else if (cs == 0)
					bound(d, target, true, ce, -maxOthers);
			}
		}

		private double maxOf(Dom d, Itv v, double c, boolean end) {
			if (c == 0)
				return 0;
			return c > 0 ? c * d.hi(v, end) : c * d.lo(v, end);
		}

		/** c * x >= rhs */
		private void bound(Dom d, Itv v, boolean end, double c, double rhs) {
			if (c > 0)
				setLo(d, v, end, (long) Math.ceil(rhs / c - 1e-9));
			else
				setHi(d, v, end, (long) Math.floor(rhs / c + 1e-9));
		}

		Collection<Itv> scope() {
			Set<Itv> s = new HashSet<Itv>();
			for (Expr e : new Expr[] { l, r }) {
				Lin li = e.lin();
				if (li != null)
					s.addAll(li.terms.keySet());
				else if (e instanceof Presence)
					s.add(((Presence) e).v);
			}
			return s;
		}

		double eval(Dom d) {
			double a = l.eval(d), b = r.eval(d);
			return (op < 0 ? a <= b + 1e-9 : op > 0 ? a >= b - 1e-9 : Math.abs(a - b) <= 1e-9) ? 1 : 0;
		}

		String describe() {
			return l + (op < 0 ? " <= " : op > 0 ? " >= " : " == ") + r;
		}
	}

	/** pointB >= pointA + delay (and == when exact). */
	private final class Prec extends Ct {
		final Itv a, b;
		final boolean endA, endB, exact;
		final int delay;
		final String kind;

		Prec(String kind, IloIntervalVar a, boolean endA, IloIntervalVar b, boolean endB, int delay, boolean exact) {
			this.kind = kind;
			this.a = (Itv) a;
			this.b = (Itv) b;
			this.endA = endA;
			this.endB = endB;
			this.delay = delay;
			this.exact = exact;
		}

		void prop(Dom d) {
			if (d.pres[a.idx] == 0 || d.pres[b.idx] == 0)
				return;
			if (d.pres[a.idx] == 1) {
				setLo(d, b, endB, (long) d.lo(a, endA) + delay);
				if (exact)
					setHi(d, b, endB, (long) d.hi(a, endA) + delay);
			}
			if (d.pres[b.idx] == 1) {
				setHi(d, a, endA, (long) d.hi(b, endB) - delay);
				if (exact)
					setLo(d, a, endA, (long) d.lo(b, endB) - delay);
			}
		}

		Collection<Itv> scope() {
			return Arrays.asList(a, b);
		}

		String describe() {
			return kind + "(" + a + ", " + b + ", " + delay + ")";
		}
	}

	private final class And extends Ct implements IloAnd {
		final List<Ct> items = new ArrayList<Ct>();

		void prop(Dom d) {
			for (Ct c : items)
				c.prop(d);
		}

		Collection<Itv> scope() {
			Set<Itv> s = new HashSet<Itv>();
			for (Ct c : items)
				s.addAll(c.scope());
			return s;
		}

		double eval(Dom d) {
			for (Ct c : items)
				if (c.eval(d) == 0)
					return 0;
			return 1;
		}

		String describe() {
			return "and" + items;
		}
	}

	/** span (kind 0), alternative (1), synchronize (2) of a master over sub-intervals. */
	private final class Group extends Ct {
		final int kind;
		final Itv master;
		final Itv[] subs;
		final int card;

		Group(int kind, IloIntervalVar master, IloIntervalVar[] subs, int card) {
			this.kind = kind;
			this.master = (Itv) master;
			this.subs = new Itv[subs.length];
			for (int i = 0; i < subs.length; i++)
				this.subs[i] = (Itv) subs[i];
			this.card = card;
		}

		void prop(Dom d) {
			int m = master.idx;
			if (d.pres[m] == 0) {
				if (kind != 2)
					for (Itv s : subs)
						setPres(d, s, 0);
				return;
			}
			int present = 0, open = 0;
			for (Itv s : subs) {
				if (d.pres[s.idx] == 1) {
					present++;
					setPres(d, master, 1);
				} else if (d.pres[s.idx] == -1)
					open++;
			}
			if (kind == 1) { // alternative: exactly card subs, each on the master's dates
				for (Itv s : subs)
					sameDates(d, s, master, false);
				if (present > card)
					throw new Fail();
				if (d.pres[m] == 1) {
					if (present + open < card)
						throw new Fail();
					for (Itv s : subs)
						if (d.pres[s.idx] == -1 && (present == card || present + open == card))
							setPres(d, s, present == card ? 0 : 1);
					for (Itv s : subs)
						if (d.pres[s.idx] == 1)
							sameDates(d, master, s, true);
					hull(d);
				}
			} else if (kind == 2) { // synchronize: present subs on the master's dates
				if (d.pres[m] == 1)
					for (Itv s : subs) {
						sameDates(d, s, master, false);
						if (d.pres[s.idx] == 1)
							sameDates(d, master, s, true);
					}
			} else { // span: the master covers exactly the present subs
				for (Itv s : subs) {
					if (d.pres[s.idx] == 0)
						continue;
					setLo(d, s, false, d.smin[m]);
					setHi(d, s, true, d.emax[m]);
				}
				if (d.pres[m] == 1) {
					if (present + open == 0)
						throw new Fail();
					hull(d);
					long smaxP = Long.MAX_VALUE, eminP = Long.MIN_VALUE;
					for (Itv s : subs)
						if (d.pres[s.idx] == 1) {
							smaxP = Math.min(smaxP, d.smax[s.idx]);
							eminP = Math.max(eminP, d.emin[s.idx]);
						}
					if (present > 0) {
						setHi(d, master, false, smaxP);
						setLo(d, master, true, eminP);
					}
				}
			}
		}

		/** the master lies within the hull of the subs that may be present */
		private void hull(Dom d) {
			long smin = Long.MAX_VALUE, smax = Long.MIN_VALUE, emin = Long.MAX_VALUE, emax = Long.MIN_VALUE;
			for (Itv s : subs)
				if (d.pres[s.idx] != 0) {
					smin = Math.min(smin, d.smin[s.idx]);
					smax = Math.max(smax, d.smax[s.idx]);
					emin = Math.min(emin, d.emin[s.idx]);
					emax = Math.max(emax, d.emax[s.idx]);
				}
			if (smin == Long.MAX_VALUE)
				return;
			setLo(d, master, false, smin);
			setHi(d, master, false, smax);
			setLo(d, master, true, emin);
			setHi(d, master, true, emax);
		}

		/** the dates of x within those of y */
		private void sameDates(Dom d, Itv x, Itv y, boolean yPresent) {
			if (d.pres[x.idx] == 0 || d.pres[y.idx] == 0)
				return;
			setLo(d, x, false, d.smin[y.idx]);
			setHi(d, x, false, d.smax[y.idx]);
			setLo(d, x, true, d.emin[y.idx]);
			setHi(d, x, true, d.emax[y.idx]);
		}

		Collection<Itv> scope() {
			List<Itv> l = new ArrayList<Itv>(Arrays.asList(subs));
			l.add(master);
			return l;
		}

		String describe() {
			return (kind == 0 ? "span(" : kind == 1 ? "alternative(" : "synchronize(") + master + ", " + Arrays.toString(subs) + ")";
		}
	}

	/** Kept in the model, not enforced: cumul lower bounds, state functions, forbidden times. */
	private final class Recorded extends Ct {
		final String what;
		final List<Itv> items;

		Recorded(String what, List<Itv> items) {
			this.what = what;
			this.items = items;
		}

		/**
		 * Empty, so the forbidStart, forbidExtent, alwaysEqual and cumul-at-least constraints
		 * built on this class never restrict a placement. The library enforces each of them during
		 * propagation and search.
		 */
		void prop(Dom d) {
		}

		Collection<Itv> scope() {
			return items;
		}

		String describe() {
			return what + items;
		}
	}

	/** A cumul function at most max on [start, end): fails once the intervals placed there exceed it. */
	private final class CumulMax extends Ct {
		final Cumul f;
		final int start, end, max;

		CumulMax(Cumul f, int start, int end, int max) {
			this.f = f;
			this.start = start;
			this.end = end;
			this.max = max;
		}

		void prop(Dom d) {
			for (int[] s : f.segments(d))
				if (s[2] > max && s[0] < end && s[1] > start)
					throw new Fail();
		}

		Collection<Itv> scope() {
			return f.items();
		}

		String describe() {
			return "cumul [" + start + "," + end + ") <= " + max + " on " + f.items();
		}
	}

	public final class Objective {
		final Expr expr;

		Objective(Expr expr) {
			this.expr = expr;
		}
	}

	private final class Seq implements IloIntervalSequenceVar {
		final List<Itv> items = new ArrayList<Itv>();
		final int[] types;
		final String name;

		Seq(IloIntervalVar[] items, int[] types, String name) {
			for (IloIntervalVar v : items)
				this.items.add((Itv) v);
			this.types = types;
			this.name = name;
		}

		int typeOf(Itv v) {
			int i = items.indexOf(v);
			return types == null || i < 0 || i >= types.length ? 0 : types[i];
		}
	}

	private static final class TransitionMatrix implements IloTransitionDistance {
		final int[][] values;

		TransitionMatrix(int size) {
			values = new int[size][size];
		}

		public void setValue(int fromState, int toState, int value) {
			values[fromState][toState] = value;
		}

		public int getValue(int fromState, int toState) {
			if (fromState < 0 || toState < 0 || fromState >= values.length || toState >= values.length)
				return 0;
			return values[fromState][toState];
		}
	}

	/** Step function, value 0 where not set. */
	private static final class StepFn implements IloNumToNumStepFunction {
		final TreeMap<Double, Double> steps = new TreeMap<Double, Double>();

		StepFn() {
			steps.put(Double.NEGATIVE_INFINITY, 0.0);
		}

		public void setValue(double x0, double x1, double v) {
			if (x1 <= x0)
				return;
			double after = getValue(x1);
			steps.subMap(x0, true, x1, false).clear();
			steps.put(x0, v);
			if (!steps.containsKey(x1))
				steps.put(x1, after);
		}

		public void addValue(double x0, double x1, double v) {
			if (x1 <= x0)
				return;
			double after = getValue(x1);
			if (!steps.containsKey(x0))
				steps.put(x0, getValue(x0));
			if (!steps.containsKey(x1))
				steps.put(x1, after);
			for (Map.Entry<Double, Double> e : steps.subMap(x0, true, x1, false).entrySet())
				e.setValue(e.getValue() + v);
		}

		public double getValue(double x) {
			return steps.floorEntry(x).getValue();
		}

		public IloNumToNumStepFunction copy() {
			StepFn f = new StepFn();
			f.steps.putAll(steps);
			return f;
		}

		public String toString() {
			return steps.tailMap(Double.NEGATIVE_INFINITY, false).toString();
		}
	}

	/** Sum of elementary pulses and steps. */
	private final class Cumul implements IloCumulFunctionExpr {
		final List<Object[]> parts = new ArrayList<Object[]>(); // {Itv, height, atStartOnly}

		public void add(IloCumulFunctionExpr f) {
			for (Object[] p : ((Cumul) f).parts)
				parts.add(p);
		}

		public void sub(IloCumulFunctionExpr f) {
			for (Object[] p : ((Cumul) f).parts)
				parts.add(new Object[] { p[0], -(Integer) p[1], p[2] });
		}

		List<Itv> items() {
			List<Itv> l = new ArrayList<Itv>();
			for (Object[] p : parts)
				l.add((Itv) p[0]);
			return l;
		}

		/** segments [start, end, value] of the function on the dates of d, of the present intervals placed */
		List<int[]> segments(Dom d) {
			TreeMap<Integer, Integer> delta = new TreeMap<Integer, Integer>();
			for (Object[] p : parts) {
				Itv v = (Itv) p[0];
				if (v.idx >= d.pres.length || d.pres[v.idx] != 1 || !fixed(d, v.idx))
					continue;
				int h = (Integer) p[1];
				delta.merge(p.length > 3 ? d.emin[v.idx] : d.smin[v.idx], h, Integer::sum); // a fourth element: step at the end
				if (!(Boolean) p[2])
					delta.merge(d.emin[v.idx], -h, Integer::sum);
			}
			List<int[]> segs = new ArrayList<int[]>();
			int start = IntervalMin, value = 0;
			for (Map.Entry<Integer, Integer> e : delta.entrySet()) {
				if (e.getValue() == 0)
					continue;
				if (e.getKey() > start)
					segs.add(new int[] { start, e.getKey(), value });
				start = Math.max(start, e.getKey());
				value += e.getValue();
			}
			segs.add(new int[] { start, IntervalMax, value });
			return segs;
		}
	}

	private final class Solution implements IloSolution {
		final Map<IloIntervalVar, Integer> starts = new IdentityHashMap<IloIntervalVar, Integer>();
		final Set<IloIntervalVar> present = new HashSet<IloIntervalVar>();

		public void setStart(IloIntervalVar v, int start) {
			starts.put(v, start);
		}

		public void setPresent(IloIntervalVar v) {
			present.add(v);
		}
	}

	// ------------------------------------------------------------------ modelling API

	private Expr ex(IloNumExpr e) {
		return (Expr) e;
	}

	private Expr[] exs(IloNumExpr[] es) {
		Expr[] r = new Expr[es.length];
		for (int i = 0; i < es.length; i++)
			r[i] = ex(es[i]);
		return r;
	}

	private Expr c(double v) {
		return new Const(v);
	}

	private Expr sum2(Expr a, double ca, Expr b, double cb) {
		return new Sum(new Expr[] { a, b }, new double[] { ca, cb });
	}

	public IloIntervalVar intervalVar() {
		return new Itv(null);
	}

	public IloIntervalVar intervalVar(String name) {
		return new Itv(name);
	}

	public IloIntervalVar intervalVar(int size) {
		return intervalVar(size, null);
	}

	public IloIntervalVar intervalVar(int size, String name) {
		Itv v = new Itv(name);
		v.szmin = size;
		v.szmax = size;
		return v;
	}

	public IloIntervalSequenceVar intervalSequenceVar(IloIntervalVar[] items, int[] types, String name) {
		return new Seq(items, types, name);
	}

	public IloIntVar intVar(int min, int max) {
		return new IntVarEx(min, max);
	}

	public IloIntExpr intExpr() {
		return new Const(0);
	}

	public IloIntExpr startOf(IloIntervalVar v) {
		return new Point((Itv) v, false, 0);
	}

	public IloIntExpr startOf(IloIntervalVar v, int absentValue) {
		return new Point((Itv) v, false, absentValue);
	}

	public IloIntExpr endOf(IloIntervalVar v) {
		return new Point((Itv) v, true, 0);
	}

	public IloIntExpr endOf(IloIntervalVar v, int absentValue) {
		return new Point((Itv) v, true, absentValue);
	}

	public IloIntExpr sizeOf(IloIntervalVar v) {
		return sum2(new Point((Itv) v, true, 0), 1, new Point((Itv) v, false, 0), -1);
	}

	public Presence presenceOf(IloIntervalVar v) {
		return new Presence((Itv) v);
	}

	public IloIntExpr sum(IloIntExpr a, IloIntExpr b) {
		return sum2(ex(a), 1, ex(b), 1);
	}

	public IloIntExpr sum(IloIntExpr[] items) {
		double[] ones = new double[items.length];
		Arrays.fill(ones, 1);
		return new Sum(exs(items), ones);
	}

	public IloNumExpr sum(IloNumExpr[] items) {
		double[] ones = new double[items.length];
		Arrays.fill(ones, 1);
		return new Sum(exs(items), ones);
	}

	public IloIntExpr diff(IloIntExpr a, int b) {
		return sum2(ex(a), 1, c(b), -1);
	}

	public IloIntExpr diff(int a, IloIntExpr b) {
		return sum2(c(a), 1, ex(b), -1);
	}

	public IloNumExpr diff(IloNumExpr a, double b) {
		return sum2(ex(a), 1, c(b), -1);
	}

	public IloNumExpr diff(double a, IloNumExpr b) {
		return sum2(c(a), 1, ex(b), -1);
	}

	public IloIntExpr diff(IloIntExpr a, IloIntExpr b) {
		return sum2(ex(a), 1, ex(b), -1);
	}

	public IloIntExpr prod(IloIntExpr a, int b) {
		return new Sum(new Expr[] { ex(a) }, new double[] { b });
	}

	public IloIntExpr prod(int a, IloIntExpr b) {
		return new Sum(new Expr[] { ex(b) }, new double[] { a });
	}

	public IloNumExpr prod(IloNumExpr a, double b) {
		return new Sum(new Expr[] { ex(a) }, new double[] { b });
	}

	public IloNumExpr prod(double a, IloNumExpr b) {
		return new Sum(new Expr[] { ex(b) }, new double[] { a });
	}

	public IloNumExpr prod(IloNumExpr a, IloNumExpr b) {
		return new Fn("prod", ex(a), ex(b));
	}

	public IloIntExpr max(IloIntExpr a, int b) {
		return new Fn("max", ex(a), c(b));
	}

	public IloNumExpr max(IloNumExpr a, double b) {
		return new Fn("max", ex(a), c(b));
	}

	public IloIntExpr max(IloIntExpr[] items) {
		return new Fn("max", exs(items));
	}

	public IloIntExpr max(Collection<? extends IloIntExpr> items) {
		return max(items.toArray(new IloIntExpr[items.size()]));
	}

	public IloIntExpr abs(IloIntExpr a) {
		return new Fn("abs", ex(a));
	}

	public IloNumExpr abs(IloNumExpr a) {
		return new Fn("abs", ex(a));
	}

	public IloIntExpr element(int[] values, IloIntExpr index) {
		return new Element(values, ex(index));
	}

	public IloIntExpr typeOfNext(IloIntervalSequenceVar seq, IloIntervalVar v, int lastValue, int absentValue) {
		return new TypeOfNext((Seq) seq, (Itv) v, lastValue, absentValue);
	}

	public IloConstraint eq(IloNumExpr a, IloNumExpr b) {
		return new Cmp(ex(a), ex(b), 0);
	}

	public IloConstraint eq(IloNumExpr a, double b) {
		return new Cmp(ex(a), c(b), 0);
	}

	public IloConstraint ge(IloNumExpr a, IloNumExpr b) {
		return new Cmp(ex(a), ex(b), 1);
	}

	public IloConstraint ge(IloNumExpr a, double b) {
		return new Cmp(ex(a), c(b), 1);
	}

	public IloConstraint le(IloNumExpr a, IloNumExpr b) {
		return new Cmp(ex(a), ex(b), -1);
	}

	public IloConstraint le(IloNumExpr a, double b) {
		return new Cmp(ex(a), c(b), -1);
	}

	public IloConstraint addEq(IloIntExpr a, IloIntExpr b) throws IloException {
		IloConstraint ct = eq(a, b);
		if (a instanceof IntVarEx)
			((IntVarEx) a).definition = ex(b);
		add(ct);
		return ct;
	}

	public IloAnd and(IloConstraint... cts) {
		And and = new And();
		for (IloConstraint ct : cts)
			and.items.add((Ct) ct);
		return and;
	}

	public IloConstraint endBeforeStart(IloIntervalVar a, IloIntervalVar b) {
		return endBeforeStart(a, b, 0);
	}

	public IloConstraint endBeforeStart(IloIntervalVar a, IloIntervalVar b, int delay) {
		return new Prec("endBeforeStart", a, true, b, false, delay, false);
	}

	public IloConstraint endAtStart(IloIntervalVar a, IloIntervalVar b) {
		return endAtStart(a, b, 0);
	}

	public IloConstraint endAtStart(IloIntervalVar a, IloIntervalVar b, int delay) {
		return new Prec("endAtStart", a, true, b, false, delay, true);
	}

	public IloConstraint startBeforeStart(IloIntervalVar a, IloIntervalVar b) {
		return startBeforeStart(a, b, 0);
	}

	public IloConstraint startBeforeStart(IloIntervalVar a, IloIntervalVar b, int delay) {
		return new Prec("startBeforeStart", a, false, b, false, delay, false);
	}

	public IloConstraint startAtStart(IloIntervalVar a, IloIntervalVar b, int delay) {
		return new Prec("startAtStart", a, false, b, false, delay, true);
	}

	public IloConstraint endBeforeEnd(IloIntervalVar a, IloIntervalVar b, int delay) {
		return new Prec("endBeforeEnd", a, true, b, true, delay, false);
	}

	public IloConstraint endAtEnd(IloIntervalVar a, IloIntervalVar b) {
		return new Prec("endAtEnd", a, true, b, true, 0, true);
	}

	public IloConstraint span(IloIntervalVar master, IloIntervalVar[] subs) {
		return new Group(0, master, subs, 0);
	}

	public IloConstraint alternative(IloIntervalVar master, IloIntervalVar[] subs, int cardinality) {
		return new Group(1, master, subs, cardinality);
	}

	public IloConstraint synchronize(IloIntervalVar master, IloIntervalVar[] subs) {
		return new Group(2, master, subs, 0);
	}

	public IloCumulFunctionExpr cumulFunctionExpr() {
		return new Cumul();
	}

	public IloCumulFunctionExpr pulse(IloIntervalVar v, int height) {
		Cumul f = new Cumul();
		f.parts.add(new Object[] { v, height, false });
		return f;
	}

	public IloCumulFunctionExpr stepAtStart(IloIntervalVar v, int height) {
		Cumul f = new Cumul();
		f.parts.add(new Object[] { v, height, true });
		return f;
	}

	public IloConstraint le(IloCumulFunctionExpr f, int max) {
		// Like alwaysIn, this le checks the upper bound only on intervals already placed. It never
		// narrows the start or end bounds of intervals still to be placed, whereas the library's
		// cumul propagation does narrow them.
		return new CumulMax((Cumul) f, IntervalMin, IntervalMax, max);
	}

	/** The upper bound is enforced; the lower bound is kept in the model. */
	public IloConstraint alwaysIn(IloCumulFunctionExpr f, int start, int end, int min, int max) {
		return new CumulMax((Cumul) f, start, end, max);
	}

	public IloStateFunction stateFunction() {
		return new IloStateFunction() {
		};
	}

	public IloConstraint alwaysEqual(IloStateFunction f, IloIntervalVar v, int value) {
		return new Recorded("alwaysEqual " + value + " on ", Arrays.asList((Itv) v));
	}

	public IloNumToNumStepFunction numToNumStepFunction() {
		return new StepFn();
	}

	public IloConstraint forbidStart(IloIntervalVar v, IloNumToNumStepFunction f) {
		return new Recorded("forbidStart ", Arrays.asList((Itv) v));
	}

	public IloConstraint forbidExtent(IloIntervalVar v, IloNumToNumStepFunction f) {
		return new Recorded("forbidExtent ", Arrays.asList((Itv) v));
	}

	public IloTransitionDistance transitionDistance(int size) {
		return new TransitionMatrix(size);
	}

	public IloConstraint noOverlap(IloIntervalSequenceVar seq, IloTransitionDistance distance) {
		return new Sequence((Seq) seq, (TransitionMatrix) distance);
	}

	public Objective minimize(IloNumExpr e) {
		return new Objective(ex(e));
	}

	public void add(Objective o) {
		objective = o;
	}

	public void add(IloIntervalVar v) {
		// every interval made by this engine is in the model already
	}

	public IloConstraint add(IloConstraint ct) throws IloException {
		if (ct == null)
			throw new IloException("null constraint");
		constraints.add((Ct) ct);
		return ct;
	}

	public void add(IloConstraint[] cts) throws IloException {
		for (IloConstraint ct : cts)
			add(ct);
	}

	public void remove(IloConstraint ct) throws IloException {
		constraints.remove(ct);
	}

	public void remove(IloConstraint[] cts) throws IloException {
		for (IloConstraint ct : cts)
			constraints.remove(ct);
	}

	public boolean hasObjective() {
		return objective != null;
	}

	// ------------------------------------------------------------------ parameters and output

	public void setParameter(IntParam p, int v) {
		intParams.put(p, v);
	}

	public void setParameter(IntParam p, ParameterValues v) {
		intParams.put(p, v.getValue());
	}

	public void setParameter(DoubleParam p, double v) {
		doubleParams.put(p, v);
	}

	public int getParameter(IntParam p) {
		Integer v = intParams.get(p);
		if (v != null)
			return v;
		return p == IntParam.SolutionLimit || p == IntParam.FailLimit || p == IntParam.BranchLimit ? Integer.MAX_VALUE : 0;
	}

	public double getParameter(DoubleParam p) {
		Double v = doubleParams.get(p);
		return v != null ? v : Double.POSITIVE_INFINITY;
	}

	/**
	 * The argument is ignored, and the call always returns the status of the last solve. The enum
	 * here has only FailStatus, so the answer matches what that member would give.
	 */
	public int getInfo(IntInfo info) {
		return failStatus;
	}

	public void setOut(OutputStream s) {
		out = s == null ? new PrintStream(OutputStream.nullOutputStream()) : new PrintStream(s, true);
	}

	/**
	 * Returns a fixed text instead of the library's version string.
	 */
	public String getVersion() throws IloException {
		return "interval-scheduling stand-in";
	}

	public void printInformation() {
		out.println("intervals: " + intervals.size() + ", constraints: " + constraints.size() + ", objective: "
				+ (objective != null));
	}

	/**
	 * The library writes the model in its own model file format, which can be read back. This stub
	 * writes one plain text line for each interval and each constraint, followed by the objective,
	 * and that output cannot be read back.
	 */
	public void exportModel(String fileName) throws IloException {
		try (PrintWriter w = new PrintWriter(new FileWriter(fileName))) {
			for (Itv v : intervals)
				w.println("interval " + v + (v.optional ? " optional" : "") + " start [" + v.smin + ".." + v.smax
						+ "] end [" + v.emin + ".." + v.emax + "] size [" + v.szmin + ".." + v.szmax + "]");
			for (Ct c : constraints)
				w.println((c.name != null ? c.name + ": " : "") + c.describe());
			if (objective != null)
				w.println("minimize " + objective.expr);
		} catch (IOException e) {
			throw new IloException(e.toString());
		}
	}

	public void end() {
		intervals.clear();
		constraints.clear();
		intVars.clear();
		objective = null;
		cur = null;
	}

	// ------------------------------------------------------------------ search

	private Dom propagated(List<Ct> cts) {
		Dom d = new Dom();
		return fixpoint(d, cts) ? d : null;
	}

	public boolean propagate() throws IloException {
		Dom d = propagated(constraints);
		solved = false;
		cur = d != null ? d : new Dom();
		return d != null;
	}

	public boolean propagate(IloConstraint ct) throws IloException {
		List<Ct> cts = new ArrayList<Ct>(constraints);
		cts.add((Ct) ct);
		Dom d = propagated(cts);
		solved = false;
		cur = d != null ? d : new Dom();
		return d != null;
	}

	private boolean fixed(Dom d, int i) {
		return d.pres[i] == 0 || (d.pres[i] == 1 && d.smin[i] == d.smax[i] && d.emin[i] == d.emax[i]);
	}

	/**
	 * The placement: earliest allowed start first, one interval at a time, each at the first start that keeps
	 * the constraints (the no-overlap sequences and cumul bounds with it) with the intervals placed before.
	 */
	private Dom place(List<Ct> cts) {
		Dom d = propagated(cts);
		if (d == null)
			return null;
		while (!aborted) {
			Itv pick = null;
			for (Itv v : intervals)
				if (!fixed(d, v.idx) && (pick == null || d.smin[v.idx] < d.smin[pick.idx]))
					pick = v;
			if (pick == null)
				return d;
			int i = pick.idx;
			if (d.pres[i] == -1) {
				Dom next = null;
				for (int p : new int[] { 1, 0 }) {
					Dom t = new Dom(d);
					t.pres[i] = p;
					if (fixpoint(t, cts)) {
						next = t;
						break;
					}
				}
				if (next == null)
					return null;
				d = next;
				continue;
			}
			Dom next = null;
			for (long t = d.smin[i]; next == null && t <= d.smax[i]; t = nextStart(d, t, cts)) {
				Dom trial = new Dom(d);
				trial.smin[i] = trial.smax[i] = (int) t;
				if (fixpoint(trial, cts)) {
					trial.emax[i] = trial.emin[i];
					if (fixpoint(trial, cts))
						next = trial;
				}
			}
			if (next == null)
				return null;
			d = next;
		}
		return null;
	}

	/** The first time after t where a start may be free: an end of a placed interval (plus a transition), a window bound. */
	private long nextStart(Dom d, long t, List<Ct> cts) {
		long next = (long) IntervalMax + 1;
		for (Itv o : intervals)
			if (d.pres[o.idx] == 1 && fixed(d, o.idx) && d.emin[o.idx] > t)
				next = Math.min(next, d.emin[o.idx]);
		for (Ct c : cts) {
			if (c instanceof Sequence) {
				Sequence q = (Sequence) c;
				for (Itv o : q.seq.items)
					if (d.pres[o.idx] == 1 && fixed(d, o.idx) && q.distance != null)
						for (Itv v : q.seq.items) {
							long e = (long) d.emin[o.idx] + q.distance.getValue(q.seq.typeOf(o), q.seq.typeOf(v));
							if (e > t)
								next = Math.min(next, e);
						}
			} else if (c instanceof CumulMax) {
				CumulMax m = (CumulMax) c;
				if (m.start > t)
					next = Math.min(next, m.start);
				if (m.end > t)
					next = Math.min(next, m.end);
			}
		}
		return next;
	}

	private boolean solveWith(List<Ct> cts) {
		Dom d = place(cts);
		if (d == null) {
			failStatus = aborted ? ParameterValues.SearchStoppedByLimit.getValue()
					: ParameterValues.SearchHasFailedNormally.getValue();
			return false;
		}
		cur = d;
		solved = true;
		failStatus = ParameterValues.SearchHasNotFailed.getValue();
		for (IntVarEx v : intVars)
			if (v.definition != null)
				v.value = v.definition.eval(d);
		return true;
	}

	/**
	 * Unlike the library's solve, which searches for a solution and improves it against the
	 * objective while honouring the search parameters, this stub returns the first greedy
	 * placement. It never reads the objective set by add, minimize or addMaximize, and it ignores
	 * every parameter stored by setParameter, so TimeLimit, SolutionLimit and Workers have no
	 * effect here.
	 */
	public boolean solve() throws IloException {
		aborted = false;
		return solveWith(constraints);
	}

	public void startNewSearch() throws IloException {
		aborted = false;
		searchState = 1;
	}

	/** The first call solves; the placement gives one solution, so later calls answer false. */
	public boolean next() throws IloException {
		// In the library, each call to next returns a further solution, improving while an
		// objective is present. Here only the first call after startNewSearch solves, and it gives
		// the same placement that solve would.
		if (searchState != 1)
			return false;
		searchState = 2;
		return solveWith(constraints);
	}

	public void endSearch() throws IloException {
		searchState = 0;
	}

	public void abortSearch() {
		aborted = true;
	}

	/**
	 * The holder returned here records starts and presences, but nothing in this stub reads them
	 * back.
	 */
	public IloSolution solution() {
		return new Solution();
	}

	/**
	 * The library uses the starting point as a hint for its search. This stub keeps it in a field
	 * that no method reads, so it has no effect on solve or next.
	 */
	public void setStartingPoint(IloSolution s) {
		startingPoint = s;
	}

	// ------------------------------------------------------------------ reading back

	private Dom dom() {
		if (cur == null || cur.pres.length != intervals.size())
			cur = new Dom();
		return cur;
	}

	public int getStartMin(IloIntervalVar v) {
		return dom().smin[((Itv) v).idx];
	}

	public int getStartMax(IloIntervalVar v) {
		return dom().smax[((Itv) v).idx];
	}

	public int getEndMin(IloIntervalVar v) {
		return dom().emin[((Itv) v).idx];
	}

	public int getEndMax(IloIntervalVar v) {
		return dom().emax[((Itv) v).idx];
	}

	/**
	 * Unlike the library, which reads the start from the last solution, this returns the earliest
	 * start of whatever domain is current. After propagate alone, that is only a lower bound.
	 */
	public int getStart(IloIntervalVar v) {
		return getStartMin(v);
	}

	public int getEnd(IloIntervalVar v) {
		return getEndMin(v);
	}

	public boolean isPresent(IloIntervalVar v) {
		return dom().pres[((Itv) v).idx] == 1;
	}

	public String getDomain(IloIntervalVar v) {
		Dom d = dom();
		int i = ((Itv) v).idx;
		if (d.pres[i] == 0)
			return v + "[absent]";
		return v + "[" + (d.pres[i] == -1 ? "0..1" : "1") + ": " + d.smin[i] + ".." + d.smax[i] + " -- "
				+ d.szmin[i] + ".." + d.szmax[i] + " --> " + d.emin[i] + ".." + d.emax[i] + "]";
	}

	public double getValue(IloNumExpr e) {
		return ex(e).eval(dom());
	}

	public double getObjValue() throws IloException {
		if (objective == null || !solved)
			throw new IloException("no objective value");
		return objective.expr.eval(cur);
	}

	public int getNumberOfSegments(IloCumulFunctionExpr f) {
		return ((Cumul) f).segments(dom()).size();
	}

	public int getSegmentStart(IloCumulFunctionExpr f, int s) {
		return ((Cumul) f).segments(dom()).get(s)[0];
	}

	public int getSegmentEnd(IloCumulFunctionExpr f, int s) {
		return ((Cumul) f).segments(dom()).get(s)[1];
	}

	public int getSegmentValue(IloCumulFunctionExpr f, int s) {
		return ((Cumul) f).segments(dom()).get(s)[2];
	}

	// ------------------------------------------------------------------ conflicts

	/**
	 * Deletion filter: drops each constraint whose removal keeps the model without solution; what is left is a
	 * minimal conflict. When the interval bounds alone have no solution, the intervals with empty bounds are the
	 * conflict.
	 */
	public boolean refineConflict() throws IloException {
		aborted = false;
		conflictCts = new HashSet<Ct>();
		conflictItvs = new HashSet<Itv>();
		if (place(constraints) != null)
			return false;
		List<Ct> kept = new ArrayList<Ct>(constraints);
		for (Ct c : new ArrayList<Ct>(constraints)) {
			kept.remove(c);
			if (place(kept) != null)
				kept.add(c);
		}
		conflictCts.addAll(kept);
		for (Ct c : kept)
			conflictItvs.addAll(c.scope());
		if (kept.isEmpty())
			for (Itv v : intervals) {
				Dom d = new Dom();
				changed = false;
				try {
					propagateInterval(d, v);
				} catch (Fail f) {
					conflictItvs.add(v);
				}
			}
		return !kept.isEmpty() || !conflictItvs.isEmpty();
	}

	public ConflictStatus getConflict(IloIntervalVar v) {
		if (conflictItvs == null)
			return ConflictStatus.ConflictPossibleMember;
		return conflictItvs.contains(v) ? ConflictStatus.ConflictMember : ConflictStatus.ConflictExcluded;
	}

	public ConflictStatus getConflict(IloConstraint ct) {
		if (conflictCts == null)
			return ConflictStatus.ConflictPossibleMember;
		return conflictCts.contains(ct) ? ConflictStatus.ConflictMember : ConflictStatus.ConflictExcluded;
	}

	/** One line per constraint of the conflict (its name when it has one), after a comment header. */
	public void writeConflict(OutputStream s) throws IloException {
		PrintStream p = new PrintStream(s, true, StandardCharsets.UTF_8);
		p.println("// ------ Conflict members: ---------------------------------------------------");
		if (conflictCts != null) {
			for (Ct c : constraints)
				if (conflictCts.contains(c))
					p.println(c.toString());
			if (conflictCts.isEmpty())
				for (Itv v : conflictItvs)
					p.println("interval " + v + " bounds");
		}
		p.flush();
	}

	// ------------------------------------------------------------------ members the production scheduling engines call (pps 020, 021)

	/** if cond then ct: applies ct once cond (a presence, or the negation of one) holds; an absent "then" presence makes a presence condition absent. */
	private final class IfThen extends Ct {
		final Ct cond, then;

		IfThen(Ct cond, Ct then) {
			this.cond = cond;
			this.then = then;
		}

		void prop(Dom d) {
			// an interval's bounds hold if it is present, so "present => bound on it" bounds it already
			if (holds(cond, d) || (cond instanceof Presence && ((Presence) cond).v.optional
					&& then.scope().equals(Collections.singleton(((Presence) cond).v))))
				then.prop(d);
			else if (cond instanceof Presence && then instanceof Presence && d.pres[((Presence) then).v.idx] == 0)
				setPres(d, ((Presence) cond).v, 0);
		}

		private boolean holds(Ct c, Dom d) {
			if (c instanceof Presence)
				return d.pres[((Presence) c).v.idx] == 1;
			if (c instanceof Not && ((Not) c).c instanceof Presence)
				return d.pres[((Presence) ((Not) c).c).v.idx] == 0;
			return false;
		}

		Collection<Itv> scope() {
			Set<Itv> s = new HashSet<Itv>(cond.scope());
			s.addAll(then.scope());
			return s;
		}

		double eval(Dom d) {
			return cond.eval(d) == 0 || then.eval(d) == 1 ? 1 : 0;
		}

		String describe() {
			return "ifThen(" + cond + ", " + then + ")";
		}
	}

	private final class Not extends Ct {
		final Ct c;

		Not(Ct c) {
			this.c = c;
		}

		/**
		 * Empty, so a not(...) added as a constraint never restricts anything here. The library
		 * enforces the negation of the wrapped constraint. Here the negation only takes effect
		 * through eval and through the presence test in IfThen.
		 */
		void prop(Dom d) {
		}

		Collection<Itv> scope() {
			return c.scope();
		}

		double eval(Dom d) {
			return 1 - c.eval(d);
		}

		String describe() {
			return "not(" + c + ")";
		}
	}

	/** Length of the part of a present interval inside [start, end). */
	private final class OverlapLength extends Expr {
		final Itv v;
		final int start, end;

		OverlapLength(Itv v, int start, int end) {
			this.v = v;
			this.start = start;
			this.end = end;
		}

		double eval(Dom d) {
			if (d.pres[v.idx] != 1)
				return 0;
			return Math.max(0, Math.min(end, d.emin[v.idx]) - Math.max(start, d.smin[v.idx]));
		}

		public String toString() {
			return "overlapLength(" + v + "," + start + "," + end + ")";
		}
	}

	public IloConstraint ifThen(IloConstraint cond, IloConstraint then) {
		return new IfThen((Ct) cond, (Ct) then);
	}

	public IloConstraint not(IloConstraint ct) {
		return new Not((Ct) ct);
	}

	public IloConstraint startAtStart(IloIntervalVar a, IloIntervalVar b) {
		return startAtStart(a, b, 0);
	}

	/** the start of a is the end of b */
	public IloConstraint startAtEnd(IloIntervalVar a, IloIntervalVar b) {
		return new Prec("startAtEnd", b, true, a, false, 0, true);
	}

	public IloIntExpr overlapLength(IloIntervalVar v, int start, int end) {
		return new OverlapLength((Itv) v, start, end);
	}

	public IloNumExpr numExpr() {
		return new Const(0);
	}

	/** A numeric variable: its value is read back from the expression it is made equal to. */
	public ilog.concert.IloNumVar numVar(double min, double max, String name) {
		// The library's numVar is a floating-point decision variable. Here the bounds are cut to
		// int, and the variable is never decided: it only reads back the value of its addEq
		// definition after a solve.
		return new IntVarEx((int) Math.max(min, Integer.MIN_VALUE), (int) Math.min(max, Integer.MAX_VALUE));
	}

	public IloNumExpr sum(IloNumExpr a, IloNumExpr b) {
		return sum2(ex(a), 1, ex(b), 1);
	}

	public IloIntExpr sum(IloIntExpr a, int b) {
		return sum2(ex(a), 1, c(b), 1);
	}

	public IloConstraint addEq(IloNumExpr a, IloNumExpr b) throws IloException {
		IloConstraint ct = eq(a, b);
		if (a instanceof IntVarEx)
			((IntVarEx) a).definition = ex(b);
		add(ct);
		return ct;
	}

	public IloConstraint addEq(IloNumExpr a, double b) throws IloException {
		return addEq(a, c(b));
	}

	public void addMaximize(IloNumExpr e) {
		objective = new Objective(ex(e));
	}

	public IloConstraint alternative(IloIntervalVar master, List<IloIntervalVar> subs) {
		return alternative(master, subs.toArray(new IloIntervalVar[subs.size()]), 1);
	}

	/**
	 * No-overlap of a set of intervals, with transition distances between their types: an interval whose
	 * earliest dates would overlap a placed one of the set starts after it (plus the distance); one that cannot
	 * is absent, or the propagation fails.
	 */
	private final class Sequence extends Ct {
		final Seq seq;
		final TransitionMatrix distance;

		Sequence(Seq seq, TransitionMatrix distance) {
			this.seq = seq;
			this.distance = distance;
		}

		void prop(Dom d) {
			for (Itv o : seq.items) {
				if (d.pres[o.idx] != 1 || !fixed(d, o.idx))
					continue;
				for (Itv v : seq.items) {
					if (v == o || d.pres[v.idx] == 0)
						continue;
					int after = distance == null ? 0 : distance.getValue(seq.typeOf(o), seq.typeOf(v));
					int before = distance == null ? 0 : distance.getValue(seq.typeOf(v), seq.typeOf(o));
					if (d.smin[v.idx] < d.emin[o.idx] + after && d.smin[o.idx] < d.emin[v.idx] + before)
						setLo(d, v, false, (long) d.emin[o.idx] + after);
				}
			}
		}

		Collection<Itv> scope() {
			return seq.items;
		}

		String describe() {
			return "noOverlap" + seq.items;
		}
	}

	public IloConstraint noOverlap(IloIntervalVar[] items) {
		return new Sequence(new Seq(items, null, null), null);
	}

	public IloConstraint noOverlap(List<IloIntervalVar> items) {
		return noOverlap(items.toArray(new IloIntervalVar[items.size()]));
	}

	public IloIntervalSequenceVar intervalSequenceVar(IloIntervalVar[] items, int[] types) {
		return intervalSequenceVar(items, types, null);
	}

	/** The transition distance applies between each placed interval and the next either way. */
	public IloConstraint noOverlap(IloIntervalSequenceVar seq, IloTransitionDistance distance, boolean direct) {
		// The direct argument is ignored, so both overloads build the same Sequence. In the
		// library, direct chooses whether the distance applies only between an interval and its
		// immediate successor or between all ordered pairs of the sequence.
		return new Sequence((Seq) seq, (TransitionMatrix) distance);
	}

	public IloCumulFunctionExpr sum(IloCumulFunctionExpr a, IloCumulFunctionExpr b) {
		Cumul f = new Cumul();
		f.add(a);
		f.add(b);
		return f;
	}

	public IloCumulFunctionExpr diff(IloCumulFunctionExpr a, IloCumulFunctionExpr b) {
		Cumul f = new Cumul();
		f.add(a);
		for (Object[] p : ((Cumul) b).parts) {
			Object[] q = p.clone();
			q[1] = -(Integer) p[1];
			f.parts.add(q);
		}
		return f;
	}

	/** A step of the given height at a fixed time, held by a present interval fixed at that time. */
	public IloCumulFunctionExpr step(int time, int height) {
		// The library's step is a function of time alone. This stub creates a hidden interval
		// variable fixed at the given time to carry the step instead. That interval joins the
		// model list, so printInformation counts it, exportModel writes it, and every Dom includes
		// it.
		Itv v = new Itv(null);
		v.smin = v.smax = v.emin = v.emax = time;
		v.szmin = v.szmax = 0;
		Cumul f = new Cumul();
		f.parts.add(new Object[] { v, height, true });
		return f;
	}

	/** A step at the end of the interval: the fourth element marks the end. */
	public IloCumulFunctionExpr stepAtEnd(IloIntervalVar v, int height) {
		Cumul f = new Cumul();
		// The library's stepAtEnd raises the function at the end of the interval and keeps it
		// raised. Here the fourth array element makes segments place the step at the interval's
		// earliest end. Because the third element is true, no matching drop follows.
		f.parts.add(new Object[] { v, height, true, true });
		return f;
	}

	public IloConstraint ge(IloCumulFunctionExpr f, int min) {
		return new Recorded("cumul >= " + min + " on ", ((Cumul) f).items());
	}

	public IloConstraint alwaysEqual(IloCumulFunctionExpr f, IloIntervalVar v, int value) {
		List<Itv> items = ((Cumul) f).items();
		items.add((Itv) v);
		return new Recorded("alwaysEqual " + value + " on ", items);
	}
}
