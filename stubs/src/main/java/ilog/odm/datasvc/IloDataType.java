// Stand-in for the host platform's column data types (ilog.odm.datasvc).
package ilog.odm.datasvc;

public enum IloDataType {
	BOOLEAN(Boolean.class), INTEGER(Integer.class), LONG(Long.class), DOUBLE(Double.class), STRING(String.class),
	DATE(java.sql.Date.class), TIME(java.sql.Time.class), TIMESTAMP(java.util.Date.class);

	private final Class<?> javaClass;

	IloDataType(Class<?> javaClass) {
		this.javaClass = javaClass;
	}

	public Class<?> getJavaClass() {
		return javaClass;
	}
}
