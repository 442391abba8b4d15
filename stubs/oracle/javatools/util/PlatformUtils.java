// Stand-in for the host framework's platform checks, read from the os.name property.
package oracle.javatools.util;

public class PlatformUtils {
	private static final String OS = System.getProperty("os.name", "").toLowerCase();

	public static boolean isWindows() {
		return OS.startsWith("windows");
	}

	public static boolean isLinux() {
		return OS.startsWith("linux");
	}

	public static boolean isMac() {
		return OS.startsWith("mac");
	}
}
