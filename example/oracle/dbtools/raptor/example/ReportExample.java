package oracle.dbtools.raptor.example;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import oracle.dbtools.raptor.controls.grid.ResultSetTable;
import oracle.dbtools.raptor.report.actions.SaveGridAsReport;
import oracle.dbtools.raptor.report.addin.PDFCellLayoutPreferences;
import oracle.dbtools.raptor.report.addin.PDFColumnLayoutPreferences;
import oracle.dbtools.raptor.report.addin.PDFHeaderFooterPreferences;
import oracle.dbtools.raptor.report.addin.PDFPreferences;
import oracle.dbtools.raptor.report.addin.PDFSecurityPreferences;
import oracle.dbtools.raptor.report.addin.PDFTableLayoutPreferences;
import oracle.dbtools.raptor.utils.Connections;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.db.DBException;

/**
 * Does the host's part: a window whose menu opens a Preferences dialog with the PDF pages, and a
 * result grid of the SQL given as the arguments (a query on DUAL by default), on a connection to
 * the Oracle stand-in, whose context menu offers Save Grid as Report.
 */
public class ReportExample {
	public static void main(String[] args) {
		String sql = args.length > 0 ? String.join(" ", args) : "SELECT 'Hello' AS GREETING, SYSDATE AS TODAY FROM DUAL";
		Connections.getInstance().addConnection("example", "jdbc:oracle:thin:@//localhost/example", "example", "example");
		// The host creates the menu items that an extension declares.
		SaveGridAsReport.getInstance();
		SwingUtilities.invokeLater(() -> {
			JFrame frame = new JFrame("Reports");
			JMenu menu = new JMenu("Tools");
			JMenuItem preferences = new JMenuItem("Preferences...");
			preferences.addActionListener(e -> showPreferences(frame));
			menu.add(preferences);
			JMenuBar menuBar = new JMenuBar();
			menuBar.add(menu);
			frame.setJMenuBar(menuBar);
			try {
				frame.add(new JScrollPane(new ResultSetTable("example", sql)));
			} catch (DBException e) {
				frame.add(new JLabel(e.getMessage()));
			}
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.setSize(700, 400);
			frame.setVisible(true);
		});
	}

	/**
	 * Opening the dialog enters each page; OK leaves each page in turn, and a page that refuses
	 * keeps the dialog open with its message. Cancel saves nothing.
	 */
	private static void showPreferences(JFrame frame) {
		Map<String, DefaultTraversablePanel> pages = new LinkedHashMap<String, DefaultTraversablePanel>();
		pages.put("PDF", new PDFPreferences());
		pages.put("Table Layout", new PDFTableLayoutPreferences());
		pages.put("Column Layout", new PDFColumnLayoutPreferences());
		pages.put("Cell Layout", new PDFCellLayoutPreferences());
		pages.put("Header/Footer", new PDFHeaderFooterPreferences());
		pages.put("Security", new PDFSecurityPreferences());

		JDialog dialog = new JDialog(frame, "Preferences", true);
		JTabbedPane tabs = new JTabbedPane();
		TraversableContext context = new TraversableContext();
		for (Map.Entry<String, DefaultTraversablePanel> page : pages.entrySet()) {
			tabs.addTab(page.getKey(), page.getValue());
			page.getValue().onEntry(context);
		}
		JButton ok = new JButton("OK");
		ok.addActionListener(e -> {
			try {
				for (DefaultTraversablePanel page : pages.values()) {
					page.onExit(context);
				}
				dialog.dispose();
			} catch (TraversalException ex) {
				JOptionPane.showMessageDialog(dialog, ex.getMessage(), ex.getTitle(), JOptionPane.ERROR_MESSAGE);
			}
		});
		JButton cancel = new JButton("Cancel");
		cancel.addActionListener(e -> dialog.dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		dialog.add(tabs, BorderLayout.CENTER);
		dialog.add(buttons, BorderLayout.SOUTH);
		dialog.pack();
		dialog.setLocationRelativeTo(frame);
		dialog.setVisible(true);
	}
}
