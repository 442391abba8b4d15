/*
 * A preferences page for PDF security settings. When the user leaves the page, it validates the
 * password and then stores the panel's format options through PDFConfig. The constructor sets the
 * help id and builds the layout, and any layout error is only logged as a warning. Validation
 * comes before saving, so a rejected password raises a TraversalException with the panel's own
 * message, stops the user from leaving, and leaves nothing saved.
 */
package oracle.dbtools.raptor.report.addin;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Box;

import oracle.dbtools.raptor.export.pdf.PDFConfig;
import oracle.dbtools.raptor.report.pdf.PDFSecurityPanel;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

public class PDFSecurityPreferences extends DefaultTraversablePanel {
	private static final long serialVersionUID = 1L;
	private PDFSecurityPanel _securityOptions = new PDFSecurityPanel();
	private PDFConfig _pdfConfig = new PDFConfig();
	private int _row = 0;

	public PDFSecurityPreferences() {
		setHelpID("f1_dbPDFSecurityparam_html");

		try {
			jbInit();
		} catch (Exception e) {
			// The log message is the first stack frame of the caught exception.
			Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
		}
	}

	private void jbInit() throws Exception {
		setLayout(new GridBagLayout());

		// _row is pre-incremented, so the options panel goes in row 1 and the glue in row 2.
		add(_securityOptions.getPanel(), new GridBagConstraints(0, ++_row, 3, 2, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(10, 0, 0, 0), 0, 0));
		// The glue has weights of 1.0, so it takes all spare space and keeps the options panel at
		// the top left.
		add(Box.createGlue(), new GridBagConstraints(0, ++_row, 2, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
	}

	public void onEntry(TraversableContext context) {
	}

	public void onExit(TraversableContext context) throws TraversalException {
		// The panel both checks the password and supplies the message shown to the user. The save
		// below runs only when the check passes.
		if (!_securityOptions.validatePassword()) {
			throw new TraversalException(_securityOptions.getErrorMessage());
		}

		_pdfConfig.saveSecurityPreferences(context, _securityOptions.getPDFFormatOptions());
	}
}
