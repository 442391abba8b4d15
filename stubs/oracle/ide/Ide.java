// Stand-in for the host IDE's command registry: one id for each command name.
package oracle.ide;

import java.util.HashMap;
import java.util.Map;

public class Ide {
	private static final Map<String, Integer> CMD_IDS = new HashMap<String, Integer>();

	public static synchronized int findOrCreateCmdID(String name) {
		Integer id = CMD_IDS.get(name);
		if (id == null) {
			id = CMD_IDS.size() + 1;
			CMD_IDS.put(name, id);
		}
		return id;
	}
}
