/*
 * Holds a lazily created singleton with two actions. reportDialog shows a modal dialog filled in
 * with the given SQL and, unless it was cancelled, appends a Report built from the three fields to
 * the caller's list. saveUserDefined asks RootNode to write its User Defined folder and logs any
 * failure instead of throwing it.
 */
package oracle.dbtools.raptor.report.navigatorV2;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.dbtools.raptor.report.Messages;
import oracle.ide.util.ResourceUtils;

/**
 * The actions of the report navigator: the new-report dialog and the saving of the user-defined
 * reports.
 */
public class ReportNavigatorContextMenu {
	private static ReportNavigatorContextMenu _instance = null;

	public static synchronized ReportNavigatorContextMenu getInstance() {
		if (_instance == null) {
			_instance = new ReportNavigatorContextMenu();
		}
		return _instance;
	}

	/**
	 * Shows the modal report dialog with its SQL set to sql. OK adds a new report with the values
	 * shown to the folder; Cancel adds nothing. Only new reports (report null) are made here.
	 */
	public ReportDialog reportDialog(List<Report> folder, Report report, String sql) {
		ReportDialog dialog = new ReportDialog(sql);
		// The dialog is application-modal, so setVisible blocks until dispose; isCancelled then
		// reflects the button that closed it.
		dialog.setVisible(true);
		if (!dialog.isCancelled()) {
			// The entered values are added as typed, even when empty. Nothing is written to disk
			// until saveUserDefined is called.
			folder.add(new Report(dialog._name.getText(), dialog._description.getText(), dialog._sql.getText()));
		}
		return dialog;
	}

	public void saveUserDefined() {
		try {
			RootNode.getInstance().saveUserDefined();
		} catch (Exception e) {
			Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getMessage(), e);
		}
	}

	public static class ReportDialog extends JDialog {
		private final JTextField _name = new JTextField(30);
		private final JTextField _description = new JTextField(30);
		private final JTextArea _sql = new JTextArea(8, 30);
		/**
		 * The dialog starts cancelled and only OK clears the flag, so closing the window counts as
		 * Cancel.
		 */
		private boolean _cancelled = true;
		/**
		 * addField pre-increments this counter, so the name, description and SQL fields land on
		 * rows 1, 2 and 3.
		 */
		private int _row = 0;

		private ReportDialog(String sql) {
			// A null owner with APPLICATION_MODAL blocks input to every other window of the
			// application.
			super((Window)null, Messages.getString("ReportDialog.TITLE"), ModalityType.APPLICATION_MODAL);
			_sql.setText(sql);
			_sql.setCaretPosition(0);
			JPanel fields = new JPanel(new GridBagLayout());
			addField(fields, "ReportDialog.NAME", _name);
			addField(fields, "ReportDialog.DESCRIPTION", _description);
			addField(fields, "ReportDialog.SQL", new JScrollPane(_sql));

			JButton ok = new JButton(Messages.getString("ReportDialog.OK"));
			ok.addActionListener(e -> {
				_cancelled = false;
				dispose();
			});
			JButton cancel = new JButton(Messages.getString("ReportDialog.CANCEL"));
			cancel.addActionListener(e -> dispose());
			JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
			buttons.add(ok);
			buttons.add(cancel);
			add(fields, BorderLayout.CENTER);
			add(buttons, BorderLayout.SOUTH);
			// Making OK the default button lets Enter in a single-line field confirm the dialog.
			getRootPane().setDefaultButton(ok);
			pack();
			setLocationRelativeTo(null);
		}

		private void addField(JPanel panel, String key, java.awt.Component field) {
			JLabel label = new JLabel();
			ResourceUtils.resLabel(label, field, Messages.getString(key));
			// The label sits in column 0 with weight 0, and the field sits in column 1 with weight
			// 1 and BOTH fill, so any extra space when resizing goes to the fields, such as the
			// SQL pane at (1, 3).
			panel.add(label, new GridBagConstraints(0, ++_row, 1, 1, 0, 0,
					GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(8, 8, 0, 8), 0, 0));
			panel.add(field, new GridBagConstraints(1, _row, 1, 1, 1, 1,
					GridBagConstraints.FIRST_LINE_START, GridBagConstraints.BOTH, new Insets(8, 0, 0, 8), 0, 0));
		}

		public boolean isCancelled() {
			return _cancelled;
		}
	}
}
