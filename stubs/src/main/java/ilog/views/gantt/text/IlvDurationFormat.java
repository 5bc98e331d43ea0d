// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.text;

import java.text.FieldPosition;
import java.text.ParseException;
import java.text.ParsePosition;

import ilog.views.gantt.IlvDuration;

/** Formats a duration as "1d 2h 3m 4s" and parses it back. */
public class IlvDurationFormat extends java.text.Format {
	private static final long serialVersionUID = 1L;
	private static final long[] UNITS = { 86400000L, 3600000L, 60000L, 1000L };
	private static final String[] NAMES = { "d", "h", "m", "s" };
	// TIME_UNIT_MEDIUM and the (Locale, int) constructor: added for the scheduling views (cps); every style formats alike.
	public static final int TIME_UNIT_MEDIUM = 2;

	public IlvDurationFormat() {
	}

	public IlvDurationFormat(java.util.Locale locale, int timeUnitStyle) {
	}

	@Override
	public StringBuffer format(Object obj, StringBuffer to, FieldPosition pos) {
		long ms;
		if (obj instanceof IlvDuration) ms = ((IlvDuration) obj).getMillis();
		else if (obj instanceof Number) ms = ((Number) obj).longValue();
		else throw new IllegalArgumentException("Cannot format " + obj + " as a duration");
		if (ms < 0) { to.append('-'); ms = -ms; }
		int start = to.length();
		for (int i = 0; i < UNITS.length; i++) {
			long n = ms / UNITS[i];
			ms %= UNITS[i];
			if (n > 0) {
				if (to.length() > start) to.append(' ');
				to.append(n).append(NAMES[i]);
			}
		}
		if (to.length() == start) to.append("0s");
		return to;
	}

	@Override
	public IlvDuration parseObject(String source, ParsePosition pos) {
		String s = source.substring(pos.getIndex()).trim();
		boolean neg = s.startsWith("-");
		if (neg) s = s.substring(1).trim();
		long ms = 0;
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)\\s*([dhms])\\s*").matcher(s);
		int at = 0;
		while (m.find() && m.start() == at) {
			ms += Long.parseLong(m.group(1)) * UNITS["dhms".indexOf(m.group(2))];
			at = m.end();
		}
		if (at == 0 || at != s.length()) {
			pos.setErrorIndex(pos.getIndex());
			return null;
		}
		pos.setIndex(source.length());
		return new IlvDuration(neg ? -ms : ms);
	}

	public IlvDuration parse(String text) throws ParseException {
		return (IlvDuration) parseObject(text);
	}
}
