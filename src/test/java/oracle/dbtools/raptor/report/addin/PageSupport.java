package oracle.dbtools.raptor.report.addin;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import oracle.dbtools.raptor.export.pdf.PDFConfig;
import oracle.dbtools.raptor.report.pdf.PDFArb;

/**
 * Finds a page's controls the way a user does: by the label or text shown from PDFArb.
 */
class PageSupport {
	static void clearPreferences() throws Exception {
		Preferences.userNodeForPackage(PDFConfig.class).clear();
	}

	/** The control that the nth label showing the key's text is for. */
	static <T> T labelled(Container root, String key, int nth, Class<T> type) {
		List<Component> found = new ArrayList<Component>();
		collect(root, found, key, JLabel.class);
		return type.cast(((JLabel)found.get(nth)).getLabelFor());
	}

	static <T> T labelled(Container root, String key, Class<T> type) {
		return labelled(root, key, 0, type);
	}

	/** The nth control of a type, for one that has no label. */
	static <T> T nth(Container root, Class<T> type, int n) {
		List<Component> found = new ArrayList<Component>();
		collect(root, found, null, type);
		return type.cast(found.get(n));
	}

	static AbstractButton button(Container root, String key) {
		List<Component> found = new ArrayList<Component>();
		collect(root, found, key, AbstractButton.class);
		return (AbstractButton)found.get(0);
	}

	private static void collect(Container c, List<Component> found, String key, Class<?> type) {
		String text = key == null ? null : PDFArb.getString(key).replace("&", "");
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && (text == null || text.equals(child instanceof JLabel ? ((JLabel)child).getText() : ((AbstractButton)child).getText()))) {
				found.add(child);
			}
			if (child instanceof Container) {
				collect((Container)child, found, key, type);
			}
		}
	}
}
