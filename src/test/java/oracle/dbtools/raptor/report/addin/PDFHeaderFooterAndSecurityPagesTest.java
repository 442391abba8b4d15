/*
 * Exercises the PDF header/footer and security preference pages end to end: a test sets controls
 * found through PageSupport, calls onExit to save, then reads PDFConfig or builds a fresh page to
 * see the values come back. setUp calls PageSupport.clearPreferences before each test, and
 * assertions on untouched controls expect the values loaded after that. The security tests also
 * check that onExit refuses missing passwords with a TraversalException whose message is the
 * PDFArb text, and that nothing is saved then.
 */
package oracle.dbtools.raptor.report.addin;

import static oracle.dbtools.raptor.report.addin.PageSupport.button;
import static oracle.dbtools.raptor.report.addin.PageSupport.labelled;
import static oracle.dbtools.raptor.report.addin.PageSupport.nth;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.dbtools.raptor.export.pdf.PDFConfig;
import oracle.dbtools.raptor.format.PDFFormatOptions;
import oracle.dbtools.raptor.report.pdf.PDFArb;
import oracle.dbtools.raptor.report.pdf.PDFConstants;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

import org.junit.Before;
import org.junit.Test;

public class PDFHeaderFooterAndSecurityPagesTest {
	private final TraversableContext _context = new TraversableContext();

	@Before
	public void setUp() throws Exception {
		PageSupport.clearPreferences();
	}

	@Test
	public void headerAndFooterAreSavedAndShownAgain() throws Exception {
		PDFHeaderFooterPreferences page = new PDFHeaderFooterPreferences();
		button(page, PDFArb.INCLUDE_HEADER).setSelected(true);
		nth(page, JTextField.class, 0).setText("Sales report");
		// Position 2 is pattern entry 1 after the NONE slot, and position 0 below is NONE; the
		// asserts after onExit check these mappings.
		labelled(page, PDFArb.DATE_TIME, 0, JComboBox.class).setSelectedIndex(2);
		labelled(page, PDFArb.PAGE, 0, JComboBox.class).setSelectedIndex(0);
		nth(page, JTextField.class, 1).setText("Confidential");
		labelled(page, PDFArb.DATE_TIME, 1, JComboBox.class).setSelectedIndex(0);
		labelled(page, PDFArb.PAGE, 1, JComboBox.class).setSelectedIndex(2);
		page.onExit(_context);

		PDFFormatOptions saved = new PDFConfig().getPDFPreferences();
		assertEquals(PDFConstants.DATE_TIME_PATTERN_LIST[1], saved.getHeaderDateTimePattern());
		// Position 0 was stored as null.
		assertEquals(null, saved.getHeaderPageFormat());
		assertEquals(PDFConstants.PAGE_FORMAT_LIST[1], saved.getFooterPageFormat());

		page = new PDFHeaderFooterPreferences();
		assertTrue(button(page, PDFArb.INCLUDE_HEADER).isSelected());
		// The footer box was never ticked, so it comes back as loaded after clearing.
		assertFalse(button(page, PDFArb.INCLUDE_FOOTER).isSelected());
		assertEquals("Sales report", nth(page, JTextField.class, 0).getText());
		assertEquals("Confidential", nth(page, JTextField.class, 1).getText());
		assertEquals(2, labelled(page, PDFArb.DATE_TIME, 0, JComboBox.class).getSelectedIndex());
		assertEquals(0, labelled(page, PDFArb.PAGE, 0, JComboBox.class).getSelectedIndex());
		assertEquals(0, labelled(page, PDFArb.DATE_TIME, 1, JComboBox.class).getSelectedIndex());
		assertEquals(2, labelled(page, PDFArb.PAGE, 1, JComboBox.class).getSelectedIndex());
	}

	@Test
	public void securityIsSavedAndShownAgain() throws Exception {
		PDFSecurityPreferences page = new PDFSecurityPreferences();
		// Before password security is chosen the permission boxes are disabled.
		assertFalse(button(page, PDFArb.ALLOW_PRINTING).isEnabled());
		// Selecting the radio fires the panel's item listener, which enables the controls at once.
		button(page, PDFArb.SECURITY_TYPE_PASSWORD).setSelected(true);
		assertTrue(button(page, PDFArb.ALLOW_PRINTING).isEnabled() && button(page, PDFArb.ENCRYPT_ALL).isEnabled());
		button(page, PDFArb.OPEN_PASSWORD_REQUIRED).setSelected(true);
		labelled(page, PDFArb.OPEN_PASSWORD, JPasswordField.class).setText("open");
		labelled(page, PDFArb.PERMISSION_PASSWORD, JPasswordField.class).setText("owner");
		button(page, PDFArb.ALLOW_COPYING).setSelected(false);
		button(page, PDFArb.ALLOW_AD_COPYING).setSelected(false);
		// Stored as an encrypt-metadata flag of false.
		button(page, PDFArb.ENCRYPT_ALL_EXCEPT_METADATA).setSelected(true);
		page.onExit(_context);

		page = new PDFSecurityPreferences();
		assertTrue(button(page, PDFArb.SECURITY_TYPE_PASSWORD).isSelected());
		assertTrue(button(page, PDFArb.OPEN_PASSWORD_REQUIRED).isSelected());
		assertEquals("open", new String(labelled(page, PDFArb.OPEN_PASSWORD, JPasswordField.class).getPassword()));
		assertEquals("owner", new String(labelled(page, PDFArb.PERMISSION_PASSWORD, JPasswordField.class).getPassword()));
		// Printing and updating were never touched, so they keep their loaded values.
		assertTrue(button(page, PDFArb.ALLOW_PRINTING).isSelected() && button(page, PDFArb.ALLOW_UPDATING).isSelected());
		assertFalse(button(page, PDFArb.ALLOW_COPYING).isSelected() || button(page, PDFArb.ALLOW_AD_COPYING).isSelected());
		assertTrue(button(page, PDFArb.ENCRYPT_ALL_EXCEPT_METADATA).isSelected());

		// The button group deselects the password radio, and its item event disables the password
		// fields.
		button(page, PDFArb.SECURITY_TYPE_NONE).setSelected(true);
		assertFalse(labelled(page, PDFArb.PERMISSION_PASSWORD, JPasswordField.class).isEnabled());
	}

	@Test
	public void missingPasswordsAreRefusedAndNothingIsSaved() throws Exception {
		PDFSecurityPreferences page = new PDFSecurityPreferences();
		button(page, PDFArb.SECURITY_TYPE_PASSWORD).setSelected(true);
		button(page, PDFArb.OPEN_PASSWORD_REQUIRED).setSelected(true);
		labelled(page, PDFArb.PERMISSION_PASSWORD, JPasswordField.class).setText("owner");
		// The permission password is present, so the refusal must come from the missing open
		// password.
		assertRefused(page, PDFArb.OPEN_PASSWORD_MISSING);

		labelled(page, PDFArb.OPEN_PASSWORD, JPasswordField.class).setText("open");
		labelled(page, PDFArb.PERMISSION_PASSWORD, JPasswordField.class).setText("");
		// The open password is now given, so the empty permission password is refused next.
		assertRefused(page, PDFArb.PERMISSION_PASSWORD_MISSING);

		// Without the requirement an empty open password passes.
		button(page, PDFArb.OPEN_PASSWORD_REQUIRED).setSelected(false);
		labelled(page, PDFArb.OPEN_PASSWORD, JPasswordField.class).setText("");
		labelled(page, PDFArb.PERMISSION_PASSWORD, JPasswordField.class).setText("owner");
		// This exit passes, so password security is now stored.
		page.onExit(_context);
		assertTrue(new PDFConfig().getPDFPreferences().isPasswordSecurity());
	}

	private void assertRefused(PDFSecurityPreferences page, String key) {
		try {
			page.onExit(_context);
			fail();
		} catch (TraversalException e) {
			assertEquals(PDFArb.getString(key), e.getMessage());
		}
		// Password security is still off in the stored preferences, so the refused exit saved
		// nothing.
		assertFalse(new PDFConfig().getPDFPreferences().isPasswordSecurity());
	}
}
