/*
 * Checks that each PDF export preference page writes its controls to stored preferences when
 * onExit is called, and that a newly built page shows those values again. Each test finds controls
 * through PageSupport by the label or button text taken from PDFArb, sets them, calls onExit, then
 * builds a new page and reads them back. Some tests also check that colour and zip controls are
 * enabled or disabled by the check boxes and buttons they depend on. Others check that a font
 * location that is not a folder makes onExit throw TraversalException and that saving one page
 * keeps what another page saved.
 */
package oracle.dbtools.raptor.report.addin;

import static oracle.dbtools.raptor.report.addin.PageSupport.button;
import static oracle.dbtools.raptor.report.addin.PageSupport.labelled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import oracle.bali.ewt.spinBox.NumericSpinBox;
import oracle.dbtools.raptor.report.pdf.PDFArb;
import oracle.ide.controls.CustomColorChoice;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

import org.junit.Before;
import org.junit.Test;

public class PDFPreferencePagesTest {
	/**
	 * One empty context is passed to every onExit; the stub TraversableContext carries no state.
	 */
	private final TraversableContext _context = new TraversableContext();

	@Before
	public void setUp() throws Exception {
		// JUnit runs this before each test: emptying the user preference node of PDFConfig's
		// package keeps values saved by one test from showing up in the pages of the next,
		// whatever order the tests run in.
		PageSupport.clearPreferences();
	}

	@Test
	public void documentPropertiesAreSavedAndShownAgain() throws Exception {
		// A real, existing folder is needed because onExit refuses a font location that is not a
		// folder; the space in the name also covers a path containing a space.
		File fonts = Files.createTempDirectory("font dir").toFile();
		PDFPreferences page = new PDFPreferences();
		labelled(page, PDFArb.TITLE, JTextField.class).setText("Sales");
		labelled(page, PDFArb.AUTHOR, JTextField.class).setText("Ann");
		labelled(page, PDFArb.SUBJECT, JTextField.class).setText("Q3");
		labelled(page, PDFArb.KEYWORDS, JTextField.class).setText("sales, q3");
		// Combo choices are compared by index after reloading, not by item text.
		labelled(page, PDFArb.VERSION_SUPPORT, JComboBox.class).setSelectedIndex(2);
		labelled(page, PDFArb.COMPRESSION, JComboBox.class).setSelectedIndex(1);
		labelled(page, PDFArb.FONT_LOCATION, JTextField.class).setText(fonts.getPath());
		// Nothing is stored until onExit; without it the new page below would not show these
		// values.
		page.onExit(_context);

		// The new page is read straight after construction with no onEntry call, so the saved
		// values must already be loaded by the constructor.
		page = new PDFPreferences();
		assertEquals("Sales", labelled(page, PDFArb.TITLE, JTextField.class).getText());
		assertEquals("Ann", labelled(page, PDFArb.AUTHOR, JTextField.class).getText());
		assertEquals("Q3", labelled(page, PDFArb.SUBJECT, JTextField.class).getText());
		assertEquals("sales, q3", labelled(page, PDFArb.KEYWORDS, JTextField.class).getText());
		assertEquals(2, labelled(page, PDFArb.VERSION_SUPPORT, JComboBox.class).getSelectedIndex());
		assertEquals(1, labelled(page, PDFArb.COMPRESSION, JComboBox.class).getSelectedIndex());
		assertEquals(fonts.getPath(), labelled(page, PDFArb.FONT_LOCATION, JTextField.class).getText());

		// An emptied font path removes the saved one.
		labelled(page, PDFArb.FONT_LOCATION, JTextField.class).setText("");
		// An empty font path must pass onExit without a TraversalException.
		page.onExit(_context);
		assertEquals("", labelled(new PDFPreferences(), PDFArb.FONT_LOCATION, JTextField.class).getText());
	}

	@Test
	public void fontLocationsThatAreNotFoldersAreRefusedAndNothingIsSaved() throws Exception {
		// The child path is never created inside the fresh temporary folder, so it does not exist.
		File missing = new File(Files.createTempDirectory("fonts").toFile(), "missing");
		PDFPreferences page = new PDFPreferences();
		labelled(page, PDFArb.TITLE, JTextField.class).setText("Refused");
		labelled(page, PDFArb.FONT_LOCATION, JTextField.class).setText(missing.getPath());
		try {
			page.onExit(_context);
			// Reached only if onExit returns normally instead of refusing the path.
			fail();
		} catch (TraversalException e) {
			assertEquals(PDFArb.format(PDFArb.INVALID_PATH, PDFArb.getString(PDFArb.FONT_LOCATION_TITLE), missing.getPath()), e.getMessage());
		}
		// A .jar entry gives a different message from a missing folder. In the stub URLPathField,
		// getURLPath throws BadEntryException with the trimmed entry when jar paths are turned
		// off, and the expected message carries that same entry.
		labelled(page, PDFArb.FONT_LOCATION, JTextField.class).setText("/opt/fonts/fonts.jar");
		try {
			page.onExit(_context);
			fail();
		} catch (TraversalException e) {
			assertEquals(PDFArb.format(PDFArb.MSG_BAD_ENTRY, "/opt/fonts/fonts.jar"), e.getMessage());
		}
		// The title typed before both refused exits must not have been stored.
		assertEquals("", labelled(new PDFPreferences(), PDFArb.TITLE, JTextField.class).getText());
	}

	@Test
	public void tableLayoutIsSavedAndShownAgain() throws Exception {
		PDFTableLayoutPreferences page = new PDFTableLayoutPreferences();
		JComboBox font = labelled(page, PDFArb.FONT, JComboBox.class);
		// The last entry the combo offers is used rather than a fixed font name, because which
		// fonts are listed depends on the machine.
		String fontName = (String)font.getItemAt(font.getItemCount() - 1);
		font.setSelectedItem(fontName);
		// The size is passed as a boxed Integer. The check after reloading, assertEquals(14,
		// item), compares Integer objects, so it only passes if the combo's items are Integers.
		labelled(page, PDFArb.SIZE, JComboBox.class).setSelectedItem(14);
		labelled(page, PDFArb.STYLE, JComboBox.class).setSelectedIndex(2);
		labelled(page, PDFArb.COLOR, CustomColorChoice.class).setSelectedColor(Color.BLUE);
		JCheckBox shading = labelled(page, PDFArb.USE_ROW_SHADING, JCheckBox.class);
		JCheckBox borders = labelled(page, PDFArb.SHOW_BORDERS, JCheckBox.class);
		CustomColorChoice odd = labelled(page, PDFArb.ODD_ROW_SHADING, CustomColorChoice.class);
		CustomColorChoice even = labelled(page, PDFArb.EVEN_ROW_SHADING, CustomColorChoice.class);
		CustomColorChoice borderColor = labelled(page, PDFArb.BORDER_COLOR, CustomColorChoice.class);
		// With both boxes cleared, all three colour pickers must be disabled. Ticking shading then
		// enables only the odd and even pickers, and ticking borders enables the border colour
		// picker.
		shading.setSelected(false);
		borders.setSelected(false);
		assertFalse(odd.isEnabled() || even.isEnabled() || borderColor.isEnabled());
		shading.setSelected(true);
		assertTrue(odd.isEnabled() && even.isEnabled());
		assertFalse(borderColor.isEnabled());
		odd.setSelectedColor(Color.YELLOW);
		even.setSelectedColor(Color.GREEN);
		borders.setSelected(true);
		assertTrue(borderColor.isEnabled());
		borderColor.setSelectedColor(Color.RED);
		labelled(page, PDFArb.SPACING_BEFORE, JComboBox.class).setSelectedItem(12);
		labelled(page, PDFArb.SPACING_AFTER, JComboBox.class).setSelectedItem(24);
		labelled(page, PDFArb.HORIZONTAL_ALIGNMENT, JComboBox.class).setSelectedIndex(2);
		page.onExit(_context);

		page = new PDFTableLayoutPreferences();
		assertEquals(fontName, labelled(page, PDFArb.FONT, JComboBox.class).getSelectedItem());
		assertEquals(14, labelled(page, PDFArb.SIZE, JComboBox.class).getSelectedItem());
		assertEquals(2, labelled(page, PDFArb.STYLE, JComboBox.class).getSelectedIndex());
		assertEquals(Color.BLUE, labelled(page, PDFArb.COLOR, CustomColorChoice.class).getSelectedColor());
		assertTrue(labelled(page, PDFArb.USE_ROW_SHADING, JCheckBox.class).isSelected());
		assertEquals(Color.YELLOW, labelled(page, PDFArb.ODD_ROW_SHADING, CustomColorChoice.class).getSelectedColor());
		assertEquals(Color.GREEN, labelled(page, PDFArb.EVEN_ROW_SHADING, CustomColorChoice.class).getSelectedColor());
		assertTrue(labelled(page, PDFArb.SHOW_BORDERS, JCheckBox.class).isSelected());
		assertEquals(Color.RED, labelled(page, PDFArb.BORDER_COLOR, CustomColorChoice.class).getSelectedColor());
		assertEquals(12, labelled(page, PDFArb.SPACING_BEFORE, JComboBox.class).getSelectedItem());
		assertEquals(24, labelled(page, PDFArb.SPACING_AFTER, JComboBox.class).getSelectedItem());
		assertEquals(2, labelled(page, PDFArb.HORIZONTAL_ALIGNMENT, JComboBox.class).getSelectedIndex());
	}

	@Test
	public void columnLayoutIsSavedAndShownAgain() throws Exception {
		PDFColumnLayoutPreferences page = new PDFColumnLayoutPreferences();
		// Two sets of font controls share the same labels, told apart by the nth label. Each gets
		// different values: i=0 takes the last font, size 16, style 3, colour (10,20,30); i=1
		// takes the second-to-last font, size 18, style 2, colour (11,20,30). A page that swapped
		// the two sets would fail.
		for (int i = 0; i < 2; i++) {
			JComboBox font = labelled(page, PDFArb.FONT, i, JComboBox.class);
			font.setSelectedIndex(font.getItemCount() - 1 - i);
			labelled(page, PDFArb.SIZE, i, JComboBox.class).setSelectedItem(16 + 2 * i);
			labelled(page, PDFArb.STYLE, i, JComboBox.class).setSelectedIndex(3 - i);
			labelled(page, PDFArb.COLOR, i, CustomColorChoice.class).setSelectedColor(new Color(10 + i, 20, 30));
		}
		labelled(page, PDFArb.HEADER_ROW_SHADING, CustomColorChoice.class).setSelectedColor(Color.PINK);
		labelled(page, PDFArb.FOOTER_ROW_SHADING, CustomColorChoice.class).setSelectedColor(Color.ORANGE);
		labelled(page, PDFArb.HEADER, JComboBox.class).setSelectedIndex(2);
		labelled(page, PDFArb.FOOTER, JComboBox.class).setSelectedIndex(1);
		// The zip box has no label, so it is found by its own text.
		JCheckBox zip = (JCheckBox)button(page, PDFArb.CREATE_ZIP_ONLY);
		// Choosing embed disables the zip box and choosing link enables it, so the zip box can
		// only be ticked while link is chosen.
		button(page, PDFArb.EMBED_BLOB).setSelected(true);
		assertFalse(zip.isEnabled());
		button(page, PDFArb.LINK_BLOB).setSelected(true);
		assertTrue(zip.isEnabled());
		zip.setSelected(true);
		page.onExit(_context);

		page = new PDFColumnLayoutPreferences();
		for (int i = 0; i < 2; i++) {
			JComboBox font = labelled(page, PDFArb.FONT, i, JComboBox.class);
			assertEquals(font.getItemCount() - 1 - i, font.getSelectedIndex());
			assertEquals(16 + 2 * i, labelled(page, PDFArb.SIZE, i, JComboBox.class).getSelectedItem());
			assertEquals(3 - i, labelled(page, PDFArb.STYLE, i, JComboBox.class).getSelectedIndex());
			assertEquals(new Color(10 + i, 20, 30), labelled(page, PDFArb.COLOR, i, CustomColorChoice.class).getSelectedColor());
		}
		assertEquals(Color.PINK, labelled(page, PDFArb.HEADER_ROW_SHADING, CustomColorChoice.class).getSelectedColor());
		assertEquals(Color.ORANGE, labelled(page, PDFArb.FOOTER_ROW_SHADING, CustomColorChoice.class).getSelectedColor());
		assertEquals(2, labelled(page, PDFArb.HEADER, JComboBox.class).getSelectedIndex());
		assertEquals(1, labelled(page, PDFArb.FOOTER, JComboBox.class).getSelectedIndex());
		assertTrue(button(page, PDFArb.LINK_BLOB).isSelected());
		// After reloading, the zip box must come back both enabled and ticked, matching the saved
		// link choice.
		assertTrue(button(page, PDFArb.CREATE_ZIP_ONLY).isEnabled() && button(page, PDFArb.CREATE_ZIP_ONLY).isSelected());

		// Choosing exclude disables the zip box again, and that disabled state must still hold on
		// a page built after saving.
		button(page, PDFArb.EXCLUDE_BLOB).setSelected(true);
		assertFalse(button(page, PDFArb.CREATE_ZIP_ONLY).isEnabled());
		page.onExit(_context);
		page = new PDFColumnLayoutPreferences();
		assertTrue(button(page, PDFArb.EXCLUDE_BLOB).isSelected());
		assertFalse(button(page, PDFArb.CREATE_ZIP_ONLY).isEnabled());
	}

	@Test
	public void cellLayoutIsSavedAndShownAgain() throws Exception {
		PDFCellLayoutPreferences page = new PDFCellLayoutPreferences();
		String[] paddings = {PDFArb.PAD_TOP, PDFArb.PAD_BOTTOM, PDFArb.PAD_LEFT, PDFArb.PAD_RIGHT};
		for (int i = 0; i < paddings.length; i++) {
			// The values are 1, 11, 21 and 31 for top, bottom, left and right. Each side gets a
			// different number, so a page that mixed up two sides would fail. The stub's
			// setIntValue clamps to the range the page gives the spin box, so a value outside that
			// range would read back changed.
			labelled(page, paddings[i], NumericSpinBox.class).setIntValue(1 + 10 * i);
		}
		button(page, PDFArb.RIGHT).setSelected(true);
		button(page, PDFArb.TOP).setSelected(true);
		button(page, PDFArb.WRAP_TEXT).setSelected(false);
		page.onExit(_context);

		page = new PDFCellLayoutPreferences();
		for (int i = 0; i < paddings.length; i++) {
			assertEquals(1 + 10 * i, labelled(page, paddings[i], NumericSpinBox.class).getIntValue());
		}
		assertTrue(button(page, PDFArb.RIGHT).isSelected());
		assertTrue(button(page, PDFArb.TOP).isSelected());
		assertFalse(button(page, PDFArb.WRAP_TEXT).isSelected());
	}

	@Test
	public void savingOnePageLeavesWhatTheOthersSaved() throws Exception {
		// The order matters: the cell page is built before the table page saves and exits after
		// it. This catches a page that writes back values belonging to another page, which would
		// replace the saved size of 20.
		PDFCellLayoutPreferences cells = new PDFCellLayoutPreferences();
		PDFTableLayoutPreferences table = new PDFTableLayoutPreferences();
		labelled(table, PDFArb.SIZE, JComboBox.class).setSelectedItem(20);
		table.onExit(_context);
		cells.onExit(_context);

		assertEquals(20, labelled(new PDFTableLayoutPreferences(), PDFArb.SIZE, JComboBox.class).getSelectedItem());
	}
}
