/*
 * Drives the grid context-menu item that saves a grid's query as a user report, through real Swing
 * windows. setUpClass registers an Oracle and an H2 connection in the Connections singleton and
 * seeds the user reports file with one earlier report. Each test builds grids in shown frames and
 * right-clicks them to reach the item, and tearDown disposes those frames. Component work runs on
 * the event dispatch thread while the test thread polls with waitFor for dialogs to appear or
 * close.
 */
package oracle.dbtools.raptor.report.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.dbtools.raptor.controls.grid.ResultSetTable;
import oracle.dbtools.raptor.report.Messages;
import oracle.dbtools.raptor.report.navigatorV2.ReportNavigatorContextMenu.ReportDialog;
import oracle.dbtools.raptor.utils.Connections;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class SaveGridAsReportTest {
	private static final String SQL = "SELECT 1 AS N, 'one' AS WORD FROM DUAL";
	private static final File REPORTS = new File(System.getProperty("user.home"), ".dbtools/UserReports.xml");
	private final List<JFrame> _frames = new ArrayList<JFrame>();

	@BeforeClass
	public static void setUpClass() throws Exception {
		// Only this URL starts with jdbc:oracle:, so Connections.isOracle is true for oracle and
		// false for plain.
		Connections.getInstance().addConnection("oracle", "jdbc:oracle:thin:@//localhost/test", "scott", "tiger");
		Connections.getInstance().addConnection("plain", "jdbc:h2:mem:plain;DB_CLOSE_DELAY=-1", "sa", "");
		REPORTS.getParentFile().mkdirs();
		// The seeded report lets the save test check that an earlier entry survives a new save.
		Files.writeString(REPORTS.toPath(), "<reports><report><name>Earlier</name><description>kept</description>"
				+ "<sql>SELECT 2 FROM DUAL</sql></report></reports>");
		SaveGridAsReport.getInstance();
	}

	@After
	public void tearDown() throws Exception {
		SwingUtilities.invokeAndWait(() -> _frames.forEach(JFrame::dispose));
	}

	@Test
	public void itemIsEnabledOnlyForAnOpenOracleGridInGridDisplay() throws Exception {
		assertTrue(menuItem(grid("oracle")).isEnabled());
		assertFalse(menuItem(grid("plain")).isEnabled());

		ResultSetTable vertical = grid("oracle");
		// The same kind of Oracle grid in vertical display must also disable the item.
		vertical.setVerticalDisplay(true);
		assertFalse(menuItem(vertical).isEnabled());

		ResultSetTable closed = grid("oracle");
		// With connect false nothing is opened, so this closes the connection the earlier grids
		// opened, and the item for the grid built just before must now be disabled.
		Connections.getInstance().getConnection("oracle", false).close();
		assertFalse(menuItem(closed).isEnabled());
	}

	@Test
	public void choosingItSavesTheGridsSqlBesideTheReportsSavedBefore() throws Exception {
		JMenuItem item = menuItem(grid("oracle"));
		ReportDialog dialog = choose(item);
		assertEquals(SQL, find(dialog, JTextArea.class).get(0).getText());
		SwingUtilities.invokeAndWait(() -> {
			find(dialog, JTextField.class).get(0).setText("Numbers");
			button(dialog, "ReportDialog.OK").doClick();
		});
		closed(dialog);
		String saved = Files.readString(REPORTS.toPath());
		// (?s) lets . cross line breaks, so the regex checks that Earlier comes before Numbers and
		// the grid's SQL follows; the SQL has no regex metacharacters, so it matches literally.
		assertTrue(saved, saved.matches("(?s).*<name>Earlier</name>.*<name>Numbers</name>.*<sql>" + SQL + "</sql>.*"));

		ReportDialog cancelled = choose(item);
		SwingUtilities.invokeAndWait(() -> {
			find(cancelled, JTextField.class).get(0).setText("Dropped");
			button(cancelled, "ReportDialog.CANCEL").doClick();
		});
		closed(cancelled);
		// After cancel the file must still equal the content read after the save.
		assertEquals(saved, Files.readString(REPORTS.toPath()));
	}

	private ResultSetTable grid(String connection) throws Exception {
		AtomicReference<ResultSetTable> table = new AtomicReference<ResultSetTable>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				// The Runnable cannot throw checked exceptions, so a failure is wrapped and
				// invokeAndWait reports it to the test thread.
				table.set(new ResultSetTable(connection, SQL));
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			JFrame frame = new JFrame();
			frame.add(table.get());
			frame.setSize(300, 200);
			// Shown so the table is on screen when menuItem right-clicks it.
			frame.setVisible(true);
			_frames.add(frame);
		});
		return table.get();
	}

	/** Right-clicks the grid and returns the item of its context menu. */
	private JMenuItem menuItem(ResultSetTable table) throws Exception {
		// The press is flagged as a popup trigger, button 3, at point (5, 5).
		SwingUtilities.invokeAndWait(() -> table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED,
				System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3)));
		AtomicReference<JMenuItem> item = new AtomicReference<JMenuItem>();
		SwingUtilities.invokeAndWait(() -> {
			for (Window window : Window.getWindows()) {
				for (JMenuItem candidate : find(window, JMenuItem.class)) {
					// Only showing items count, which skips items left in popups hidden by earlier
					// calls.
					if (candidate.isShowing() && candidate.getText().equals(Messages.getString("SaveGridAsReport.0"))) {
						item.set(candidate);
					}
				}
			}
			// Hides the popup holding the item; the item is still used afterwards through doClick.
			item.get().getParent().setVisible(false);
		});
		return item.get();
	}

	private ReportDialog choose(JMenuItem item) throws Exception {
		// Queued rather than waited on, so the test thread can poll for the dialog while the click
		// runs on the event thread.
		SwingUtilities.invokeLater(item::doClick);
		AtomicReference<ReportDialog> dialog = new AtomicReference<ReportDialog>();
		waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof ReportDialog && window.isShowing()) {
					dialog.set((ReportDialog)window);
				}
			}
			return dialog.get() != null;
		});
		return dialog.get();
	}

	/** Waits until the dialog is closed and the choice that opened it has run to its end. */
	private static void closed(ReportDialog dialog) throws Exception {
		waitFor(() -> !dialog.isShowing());
		// Each empty invokeAndWait returns only after every event queued before it has run; the
		// second one also covers events that ran during the first.
		SwingUtilities.invokeAndWait(() -> { });
		SwingUtilities.invokeAndWait(() -> { });
	}

	private static AbstractButton button(Container root, String key) {
		return find(root, AbstractButton.class).stream().filter(b -> Messages.getString(key).equals(b.getText())).findFirst().get();
	}

	private static <T> List<T> find(Container root, Class<T> type) {
		// Depth first in component order, without testing the root itself, so get(0) is the first
		// match in that walk.
		List<T> found = new ArrayList<T>();
		for (Component child : root.getComponents()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Container) {
				found.addAll(find((Container)child, type));
			}
		}
		return found;
	}

	private static void waitFor(java.util.function.BooleanSupplier condition) throws Exception {
		// Up to 100 checks 50 ms apart, about five seconds, then the assert fails the test if the
		// condition still does not hold.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
	}
}
