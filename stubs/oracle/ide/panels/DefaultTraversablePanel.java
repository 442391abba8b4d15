// Stand-in for the host IDE framework's preference page base class; the host itself is not rebuilt.
package oracle.ide.panels;

import javax.swing.JPanel;

public class DefaultTraversablePanel extends JPanel {
	private String _helpID;

	public void setHelpID(String helpID) {
		_helpID = helpID;
	}

	public void onEntry(TraversableContext context) {
	}

	public void onExit(TraversableContext context) throws TraversalException {
	}
}
