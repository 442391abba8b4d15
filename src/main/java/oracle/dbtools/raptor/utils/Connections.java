package oracle.dbtools.raptor.utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import oracle.javatools.db.DBException;

/**
 * The named connection definitions and the connections opened from them.
 */
public class Connections {
	private static final Connections INSTANCE = new Connections();

	private record Definition(String url, String user, String password) {
	}

	private final Map<String, Definition> _definitions = new HashMap<String, Definition>();
	private final Map<String, Connection> _connections = new HashMap<String, Connection>();

	public static Connections getInstance() {
		return INSTANCE;
	}

	public synchronized void addConnection(String name, String url, String user, String password) {
		_definitions.put(name, new Definition(url, user, password));
	}

	/**
	 * Returns the named connection while it is open. When it is not, it is opened only if connect
	 * is true, and otherwise null is returned.
	 */
	public synchronized Connection getConnection(String name, boolean connect) throws DBException {
		Definition definition = _definitions.get(name);
		if (definition == null) {
			throw new DBException("Unknown connection: " + name, null);
		}
		try {
			Connection conn = _connections.get(name);
			if ((conn == null || conn.isClosed()) && connect) {
				conn = DriverManager.getConnection(definition.url(), definition.user(), definition.password());
				_connections.put(name, conn);
			}
			return conn == null || conn.isClosed() ? null : conn;
		} catch (SQLException e) {
			throw new DBException(e.getMessage(), e);
		}
	}

	public synchronized boolean isOracle(String name) {
		Definition definition = _definitions.get(name);
		return definition != null && definition.url().startsWith("jdbc:oracle:");
	}
}
