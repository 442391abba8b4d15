// Stand-in for the host IDE's command controller: handles and updates the actions it owns.
package oracle.ide.controller;

import oracle.ide.Context;

public interface Controller {
	boolean handleEvent(IdeAction action, Context context);

	boolean update(IdeAction action, Context context);
}
