// Stand-in for the DB2 JDBC driver (com.ibm.db2.jcc.DB2Driver); only what this project calls. It serves jdbc:db2: URLs from Derby (embedded, or its network server).
package com.ibm.db2.jcc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A URL {@code jdbc:db2:<name>} opens the embedded Derby database {@code jdbc:derby:<name>}
 * (created when missing), e.g. {@code jdbc:db2:memory:datax} or {@code jdbc:db2:target/dataxdb}; the network
 * form {@code jdbc:db2://<host>:<port>/<database>} opens {@code jdbc:derby://<host>:<port>/<database>} through
 * Derby's client on a Derby network server, so several processes share the database.
 * The few DB2 forms Derby lacks are turned into Derby SQL as statements pass: the identity option
 * NO CACHE is dropped, a column named TABLE is quoted, and {@code SELECT ID FROM NEW TABLE (INSERT ...)}
 * runs the insert and answers the generated key.
 */
public class DB2Driver implements Driver {

	private static final String PREFIX = "jdbc:db2:";

	static {
		try {
			DriverManager.registerDriver(new DB2Driver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		String derbyUrl = "jdbc:derby:" + url.substring(PREFIX.length());
		// A missing database is created on connect unless the URL already sets create=. The DB2
		// driver never creates a database on connect.
		if (!derbyUrl.contains(";create=")) {
			derbyUrl += ";create=true";
		}
		final Connection derby = DriverManager.getConnection(derbyUrl, info);
		return (Connection) Proxy.newProxyInstance(DB2Driver.class.getClassLoader(), new Class<?>[] { Connection.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
						String name = m.getName();
						if (name.equals("prepareStatement") && args != null && args[0] instanceof String) {
							String sql = (String) args[0];
							Matcher newTable = NEW_TABLE_INSERT.matcher(sql);
							if (newTable.matches()) {
								return insertReturningKey(derby.prepareStatement(toDerby(newTable.group(1)), Statement.RETURN_GENERATED_KEYS));
							}
							args[0] = toDerby(sql);
						}
						Object result = call(derby, m, args);
						if (result instanceof Statement && !(result instanceof PreparedStatement)) {
							return statement((Statement) result);
						}
						return result;
					}
				});
	}

	private static final Pattern NEW_TABLE_INSERT = Pattern.compile("(?is)\\s*SELECT\\s+\\w+\\s+FROM\\s+NEW\\s+TABLE\\s*\\((.*)\\)\\s*AS\\s+\\w+\\s*");
	private static final Pattern NO_CACHE = Pattern.compile("(?i),\\s*NO\\s+CACHE");
	private static final Pattern TABLE_COLUMN = Pattern.compile("(?i)(?<!CREATE |DROP |NEW )\\bTABLE\\b(?!\\s*\\()");

	/** DB2 text to Derby text, outside quoted literals. */
	static String toDerby(String sql) {
		StringBuilder out = new StringBuilder();
		String[] parts = sql.split("'", -1);
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) {
				out.append('\'');
			}
			String p = parts[i];
			if (i % 2 == 0) {
				p = NO_CACHE.matcher(p).replaceAll("");
				p = TABLE_COLUMN.matcher(p).replaceAll("\"TABLE\"");
			}
			out.append(p);
		}
		return out.toString();
	}

	/** The insert statement, whose executeQuery runs it and answers the generated key. */
	private static PreparedStatement insertReturningKey(final PreparedStatement insert) {
		return (PreparedStatement) Proxy.newProxyInstance(DB2Driver.class.getClassLoader(), new Class<?>[] { PreparedStatement.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
						if (m.getName().equals("executeQuery") && (args == null || args.length == 0)) {
							insert.executeUpdate();
							return insert.getGeneratedKeys();
						}
						return call(insert, m, args);
					}
				});
	}

	/** A plain statement whose SQL text is turned into Derby text. */
	private static Statement statement(final Statement st) {
		return (Statement) Proxy.newProxyInstance(DB2Driver.class.getClassLoader(), new Class<?>[] { Statement.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
						if (args != null && args.length > 0 && args[0] instanceof String) {
							args[0] = toDerby((String) args[0]);
						}
						return call(st, m, args);
					}
				});
	}

	private static Object call(Object target, Method m, Object[] args) throws Throwable {
		try {
			return m.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		// A fixed version 1.0, unlike the DB2 driver, which reports its own release.
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
