// Stand-in for the host IDE framework's helpers that give labels and buttons their resource text.
package oracle.ide.util;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

public class ResourceUtils {
	/**
	 * An ampersand in the text marks the mnemonic letter that follows it and is not shown.
	 */
	public static void resLabel(JLabel label, Component labelFor, String text) {
		label.setText(text.replace("&", ""));
		label.setLabelFor(labelFor);
		label.setDisplayedMnemonic(mnemonic(text));
	}

	public static void resButton(AbstractButton button, String text) {
		button.setText(text.replace("&", ""));
		button.setMnemonic(mnemonic(text));
	}

	private static char mnemonic(String text) {
		int i = text.indexOf('&');
		return i >= 0 && i + 1 < text.length() ? text.charAt(i + 1) : '\0';
	}
}
