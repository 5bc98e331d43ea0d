// Stand-in for the chart/Gantt library (chart data models); only what this project calls.
package ilog.views.chart.datax;

public class IlvDefaultDataColumnInfo implements IlvDataColumnInfo {
	private final String name;
	private final Class<?> type;
	private final boolean enumerated;

	public IlvDefaultDataColumnInfo(String name, Class<?> type, boolean enumerated) {
		this.name = name;
		this.type = type;
		this.enumerated = enumerated;
	}

	public String getName() {
		return name;
	}

	public Class<?> getType() {
		return type;
	}

	public boolean isEnumerated() {
		return enumerated;
	}
}
