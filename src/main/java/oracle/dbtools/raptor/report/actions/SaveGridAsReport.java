/*
 * Adds a context-menu item to result grids that saves the SQL behind the grid as a user-defined
 * report. update enables the item only when the grid's model is a ResultSetTableModel, its named
 * connection can be obtained and is Oracle, and the grid is not in vertical display. When the item
 * is chosen, handleEvent opens the report dialog seeded with the grid's current SQL and saves the
 * user-defined reports unless the dialog was cancelled. One shared instance, created on the first
 * getInstance call, holds the action.
 */
package oracle.dbtools.raptor.report.actions;

import java.sql.Connection;

import oracle.dbtools.raptor.controls.grid.AbstractRaptorGridModel;
import oracle.dbtools.raptor.controls.grid.ResultSetTable;
import oracle.dbtools.raptor.controls.grid.ResultSetTableModel;
import oracle.dbtools.raptor.controls.grid.contextmenu.GridContextMenuItem;
import oracle.dbtools.raptor.report.Messages;
import oracle.dbtools.raptor.report.navigatorV2.ReportNavigatorContextMenu;
import oracle.dbtools.raptor.report.navigatorV2.RootNode;
import oracle.dbtools.raptor.utils.Connections;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.javatools.db.DBException;

public class SaveGridAsReport extends GridContextMenuItem {

    /**
     * Shared instance, built on the first getInstance call and returned by every later call.
     */
    private static SaveGridAsReport _instance = null;
    
	public static final String _cmdSaveGridAsReport = "cmdSaveGridAsReport";
	/**
	 * Resolved once when the class loads; handleEvent matches incoming actions against this id.
	 */
	public static final int _cmdIdSaveGridAsReport = Ide.findOrCreateCmdID(_cmdSaveGridAsReport);
	private IdeAction _actionSaveGridAsReport;

	private SaveGridAsReport() {
		initAction();
	}

    public static SaveGridAsReport getInstance(){
        if ( _instance == null ){
            _instance = new SaveGridAsReport();
        }
        return _instance;
    }

    
	private void initAction() {
		// The null check means the action is created only once, even if initAction is called
		// again.
		if (_actionSaveGridAsReport == null) {
			_actionSaveGridAsReport = createAction(_cmdIdSaveGridAsReport,
					Messages.getString("SaveGridAsReport.0"), null);
		}
	}

	@Override
	protected boolean canShow(ContextMenu menu) {
		// The item is always added to the menu; whether it can be used is decided in update.
		return true;
	}

	@Override
	protected void createAndShowMenu(ContextMenu menu) {
		menu.add(menu.createMenuItem(_actionSaveGridAsReport));
	}

	@Override
	public boolean handleEvent(IdeAction action, Context context) {
		// Any other command id returns false. This command returns true even when the grid is not
		// a ResultSetTable and nothing is done.
		if (action.getCommandId() == _cmdIdSaveGridAsReport) {
		    if (_table !=null&&_table instanceof ResultSetTable){
	              String sql = ((ResultSetTable)_table).getCurrentSql();
	              // The dialog receives the user-defined root node, null, and the grid's SQL. The
	              // user-defined reports are saved only when the dialog was not cancelled.
	              if (!ReportNavigatorContextMenu.getInstance().reportDialog(RootNode.getInstance().getUserDefined(), null, sql).isCancelled()){
	                  ReportNavigatorContextMenu.getInstance().saveUserDefined();
	              }
		    }
			return true;
		}
		return false;
	}

	@Override
	public boolean update(IdeAction action, Context context) {
		boolean enabled = false;
		if (_table != null) {
			AbstractRaptorGridModel m = _table.getGridModel();
			if (m != null && m instanceof ResultSetTableModel) {
				String connName = ((ResultSetTableModel)m).getConnectionName();
				if (connName != null) {
					Connection conn = null;
					// A DBException leaves conn null, so the action stays disabled, just as when
					// no connection exists.
					try {
						conn = Connections.getInstance().getConnection(
								connName, false);
					} catch (DBException e) {
						// treated as no connection
					}
					if (conn != null
							&& Connections.getInstance().isOracle(connName)) {
						enabled = true;
					}
				}
			}
			// A vertical display disables the action even when the connection check passed.
			if (enabled &&!_table.isVerticalDisplay()) {
				action.setEnabled(true);
			} else {
				action.setEnabled(false);
			}
		}
		// Always returns true. When _table is null, the action's enabled state is left as it was.
		return true;

	}

}
