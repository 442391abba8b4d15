// Stand-in for the host IDE framework's font manager: lists this machine's font families.
package oracle.ide.ceditor.options;

import java.awt.GraphicsEnvironment;

public class FontManager {
	private static final FontManager INSTANCE = new FontManager();

	public static FontManager getInstance() {
		return INSTANCE;
	}

	public String[] getAllFontFamilies() {
		return GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
	}
}
