package oracle.dbtools.raptor.controls.grid;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

import oracle.dbtools.raptor.controls.grid.contextmenu.GridContextMenuItem;
import oracle.javatools.db.DBException;

/**
 * A result grid showing a query run on a named connection. A right click opens its context menu.
 */
public class ResultSetTable extends JTable {
	private final String _sql;
	private boolean _verticalDisplay = false;

	public ResultSetTable(String connectionName, String sql) throws DBException {
		super(new ResultSetTableModel(connectionName, sql));
		_sql = sql;
		// The grid fills its scroll pane, so a right click below the last row opens its menu too.
		setFillsViewportHeight(true);
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				showContextMenu(e);
			}

			public void mouseReleased(MouseEvent e) {
				showContextMenu(e);
			}
		});
	}

	private void showContextMenu(MouseEvent e) {
		if (e.isPopupTrigger()) {
			GridContextMenuItem.showContextMenu(this, e.getX(), e.getY());
		}
	}

	public AbstractRaptorGridModel getGridModel() {
		return (AbstractRaptorGridModel)getModel();
	}

	public String getCurrentSql() {
		return _sql;
	}

	public boolean isVerticalDisplay() {
		return _verticalDisplay;
	}

	public void setVerticalDisplay(boolean verticalDisplay) {
		_verticalDisplay = verticalDisplay;
	}
}
