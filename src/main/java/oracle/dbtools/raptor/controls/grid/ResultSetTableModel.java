/*
 * Runs one query when constructed and keeps its column labels and every row in memory, so the
 * JTable getters below only read these two lists and never touch the database again. Any
 * SQLException from getting the statement, running the query or reading the rows comes out as a
 * DBException with the same message.
 */
package oracle.dbtools.raptor.controls.grid;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import oracle.dbtools.raptor.utils.Connections;
import oracle.javatools.db.DBException;

/**
 * The column names and rows of a query run on a named connection.
 */
public class ResultSetTableModel extends AbstractRaptorGridModel {
	private final String _connectionName;
	private final List<String> _columnNames = new ArrayList<String>();
	private final List<Object[]> _rows = new ArrayList<Object[]>();

	public ResultSetTableModel(String connectionName, String sql) throws DBException {
		_connectionName = connectionName;
		// Try-with-resources closes the result set and the statement before the constructor
		// returns, which is why each value is copied into a row array here.
		try (Statement stmt = Connections.getInstance().getConnection(connectionName, true).createStatement();
				ResultSet rs = stmt.executeQuery(sql)) {
			ResultSetMetaData md = rs.getMetaData();
			// JDBC numbers columns from 1, so a three-column row reads getObject(1) to
			// getObject(3) into row[0] to row[2].
			for (int i = 1; i <= md.getColumnCount(); i++) {
				_columnNames.add(md.getColumnLabel(i));
			}
			while (rs.next()) {
				Object[] row = new Object[_columnNames.size()];
				for (int i = 0; i < row.length; i++) {
					row[i] = rs.getObject(i + 1);
				}
				_rows.add(row);
			}
		} catch (SQLException e) {
			throw new DBException(e.getMessage(), e);
		}
	}

	public String getConnectionName() {
		return _connectionName;
	}

	public int getRowCount() {
		return _rows.size();
	}

	public int getColumnCount() {
		return _columnNames.size();
	}

	public String getColumnName(int column) {
		return _columnNames.get(column);
	}

	public Object getValueAt(int row, int column) {
		return _rows.get(row)[column];
	}
}
