// Stand-in for the host IDE framework's exception that keeps the user on a preference page.
package oracle.ide.panels;

public class TraversalException extends Exception {
	private final String _title;

	public TraversalException(String message) {
		this(message, null);
	}

	public TraversalException(String message, String title) {
		super(message);
		_title = title;
	}

	public String getTitle() {
		return _title;
	}
}
