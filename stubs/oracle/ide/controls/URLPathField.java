// Stand-in for the host IDE framework's text field that edits a path of folders or archives.
package oracle.ide.controls;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;

public class URLPathField extends JTextField implements ActionListener {
	private boolean _jarPathsAllowed = true;
	private JButton _button;
	private String _editTitle;

	public void setJarPathsAllowed(boolean allowed) {
		_jarPathsAllowed = allowed;
	}

	public void setButtonAssociation(JButton button, boolean associated) {
		_button = associated ? button : null;
	}

	public void setEditTitle(String title) {
		_editTitle = title;
	}

	public URLPath getURLPath() throws BadEntryException {
		for (String entry : getText().split(File.pathSeparator)) {
			String lower = entry.trim().toLowerCase();
			if (!_jarPathsAllowed && (lower.endsWith(".jar") || lower.endsWith(".zip"))) {
				throw new BadEntryException(entry.trim());
			}
		}
		return URLPath.newURLPathFromString(getText());
	}

	public void setURLPath(URLPath path) {
		StringBuilder sb = new StringBuilder();
		for (URL url : path.asList()) {
			sb.append(sb.length() == 0 ? "" : File.pathSeparator).append(URLFileSystem.getPlatformPathName(url));
		}
		setText(sb.toString());
	}

	/**
	 * The associated Edit button lets the user pick a folder, which is added to the path.
	 */
	public void actionPerformed(ActionEvent e) {
		if (_button == null || e.getSource() != _button) {
			return;
		}
		JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle(_editTitle);
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			String text = getText().trim();
			setText((text.length() == 0 ? "" : text + File.pathSeparator) + chooser.getSelectedFile().getPath());
		}
	}

	public static class BadEntryException extends Exception {
		private final String _badEntry;

		public BadEntryException(String badEntry) {
			super(badEntry);
			_badEntry = badEntry;
		}

		public String getBadEntry() {
			return _badEntry;
		}
	}
}
