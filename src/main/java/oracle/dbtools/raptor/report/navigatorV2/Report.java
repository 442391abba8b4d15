package oracle.dbtools.raptor.report.navigatorV2;

/**
 * A user-defined report: a name, a description and the SQL it runs.
 */
public class Report {
	private final String _name;
	private final String _description;
	private final String _sql;

	public Report(String name, String description, String sql) {
		_name = name;
		_description = description;
		_sql = sql;
	}

	public String getName() {
		return _name;
	}

	public String getDescription() {
		return _description;
	}

	public String getSql() {
		return _sql;
	}
}
