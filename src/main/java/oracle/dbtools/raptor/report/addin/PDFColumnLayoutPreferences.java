/*
 * A preferences page that shows a PDF column-layout options panel and stores that panel's format
 * options through PDFConfig when the user leaves the page. The constructor sets the help id and
 * then builds the layout. If building the layout throws, the error is logged as a warning and not
 * rethrown, so the page is still created. onEntry is empty, so nothing is loaded into the panel
 * when the page is shown.
 */
package oracle.dbtools.raptor.report.addin;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Box;

import oracle.dbtools.raptor.export.pdf.PDFConfig;
import oracle.dbtools.raptor.report.pdf.PDFColumnLayoutPanel;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

public class PDFColumnLayoutPreferences extends DefaultTraversablePanel {
	private static final long serialVersionUID = 1L;
	private PDFColumnLayoutPanel _columnLayoutOptions = new PDFColumnLayoutPanel();
	private PDFConfig _pdfConfig = new PDFConfig();
	private int _row = 0;

	public PDFColumnLayoutPreferences() {
		setHelpID("f1_dbPDFColumnLayoutparam_html");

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
		add(_columnLayoutOptions.getPanel(), new GridBagConstraints(0, ++_row, 3, 2, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(10, 0, 0, 0), 0, 0));
		// The glue has weights of 1.0, so it takes all spare space and keeps the options panel at
		// the top left.
		add(Box.createGlue(), new GridBagConstraints(0, ++_row, 2, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
	}

	public void onEntry(TraversableContext context) {
	}

	public void onExit(TraversableContext context) throws TraversalException {
		// Saves on every exit with no validation, so this page never blocks leaving.
		_pdfConfig.saveColumnLayoutPreferences(context, _columnLayoutOptions.getPDFFormatOptions());
	}
}
