// Stand-in for the host framework's checked database exception.
package oracle.javatools.db;

public class DBException extends Exception {
	public DBException(String message, Throwable cause) {
		super(message, cause);
	}
}
