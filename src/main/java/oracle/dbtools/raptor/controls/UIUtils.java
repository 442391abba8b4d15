package oracle.dbtools.raptor.controls;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Shared helpers for laying out option panels.
 */
public class UIUtils {
	public static void makeTitledBorder(JPanel panel, String title) {
		panel.setBorder(BorderFactory.createTitledBorder(title));
	}
}
