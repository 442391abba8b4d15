// Stand-in for the host IDE's context menu: a popup that updates its actions before it shows.
package oracle.ide.controller;

import java.awt.Component;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class ContextMenu extends JPopupMenu {
	public JMenuItem createMenuItem(IdeAction action) {
		return new JMenuItem(action);
	}

	public void show(Component invoker, int x, int y) {
		for (Component c : getComponents()) {
			if (c instanceof JMenuItem && ((JMenuItem)c).getAction() instanceof IdeAction) {
				((IdeAction)((JMenuItem)c).getAction()).update();
			}
		}
		super.show(invoker, x, y);
	}
}
