// Stand-in for the host IDE framework's editor option strings; only the font style names are held.
package oracle.ide.ceditor.options;

public class OptionsArb {
	private static final String[] FONT_STYLES = {"Plain", "Bold", "Italic", "Bold Italic"};

	public static String getString(int id) {
		return FONT_STYLES[id - 115];
	}
}
