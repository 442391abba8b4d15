// Stand-in for the host IDE framework's file system helpers over URLs.
package oracle.ide.net;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;

public class URLFileSystem {
	public static boolean isDirectory(URL url) {
		return toFile(url).isDirectory();
	}

	public static String getPlatformPathName(URL url) {
		return toFile(url).getPath();
	}

	private static File toFile(URL url) {
		try {
			return new File(url.toURI());
		} catch (URISyntaxException | IllegalArgumentException e) {
			return new File(url.getPath());
		}
	}
}
