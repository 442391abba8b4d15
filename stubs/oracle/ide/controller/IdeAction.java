// Stand-in for the host IDE's action: a Swing action with a command id, run by its controller.
package oracle.ide.controller;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

import oracle.ide.Context;

public class IdeAction extends AbstractAction {
	private final int _commandId;
	private final Controller _controller;

	public IdeAction(int commandId, String name, Icon icon, Controller controller) {
		super(name, icon);
		_commandId = commandId;
		_controller = controller;
	}

	public int getCommandId() {
		return _commandId;
	}

	public void actionPerformed(ActionEvent e) {
		_controller.handleEvent(this, new Context());
	}

	void update() {
		_controller.update(this, new Context());
	}
}
