package oracle.dbtools.raptor.controls.grid.contextmenu;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Icon;

import oracle.dbtools.raptor.controls.grid.ResultSetTable;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;

/**
 * An item of a result grid's context menu. Each item registers itself when created; the menu of a
 * grid offers every registered item that can show for it.
 */
public abstract class GridContextMenuItem implements Controller {
	private static final List<GridContextMenuItem> ITEMS = new CopyOnWriteArrayList<GridContextMenuItem>();

	/** The grid whose menu was last built. */
	protected ResultSetTable _table;

	protected GridContextMenuItem() {
		ITEMS.add(this);
	}

	protected IdeAction createAction(int cmdId, String name, Icon icon) {
		return new IdeAction(cmdId, name, icon, this);
	}

	protected abstract boolean canShow(ContextMenu menu);

	protected abstract void createAndShowMenu(ContextMenu menu);

	/**
	 * Builds the grid's context menu from the registered items and shows it at x, y.
	 */
	public static void showContextMenu(ResultSetTable table, int x, int y) {
		ContextMenu menu = new ContextMenu();
		for (GridContextMenuItem item : ITEMS) {
			item._table = table;
			if (item.canShow(menu)) {
				item.createAndShowMenu(menu);
			}
		}
		menu.show(table, x, y);
	}
}
