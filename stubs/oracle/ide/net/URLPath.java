// Stand-in for the host IDE framework's ordered list of URLs.
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class URLPath {
	private final List<URL> _urls = new ArrayList<URL>();

	/**
	 * Entries are split on File.pathSeparator; empty entries and a null string give no URL.
	 */
	public static URLPath newURLPathFromString(String path) {
		URLPath urlPath = new URLPath();
		if (path != null) {
			for (String entry : path.split(File.pathSeparator)) {
				if (entry.trim().length() > 0) {
					try {
						urlPath._urls.add(new File(entry.trim()).toURI().toURL());
					} catch (MalformedURLException e) {
						throw new IllegalArgumentException(entry, e);
					}
				}
			}
		}
		return urlPath;
	}

	public List<URL> asList() {
		return new ArrayList<URL>(_urls);
	}
}
