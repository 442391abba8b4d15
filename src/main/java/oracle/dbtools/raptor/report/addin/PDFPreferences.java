/*
 * A preferences page for PDF document properties. When the user leaves the page, it checks the
 * font path entries and then stores the panel's format options through PDFConfig. The constructor
 * sets the help id and builds the layout, and any layout error is only logged as a warning. onExit
 * runs in a set order: it validates first and saves only if no TraversalException was thrown. So a
 * bad font path stops the user from leaving the page and leaves the stored preferences unchanged.
 */
package oracle.dbtools.raptor.report.addin;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Box;

import oracle.dbtools.raptor.export.pdf.PDFConfig;
import oracle.dbtools.raptor.report.pdf.PDFArb;
import oracle.dbtools.raptor.report.pdf.PDFDocumentPropertiesPanel;
import oracle.ide.controls.URLPathField;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

public class PDFPreferences extends DefaultTraversablePanel {
	private static final long serialVersionUID = 1L;
	private PDFDocumentPropertiesPanel _docPropertiesOptions = new PDFDocumentPropertiesPanel();
	private PDFConfig _pdfConfig = new PDFConfig();
	private int _row = 0;

	public PDFPreferences() {
		setHelpID("f1_dbPDFparam_html");

		try {
			jbInit();
		} catch (Exception e) {
			// The log message is the first stack frame of the caught exception.
			Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
		}
	}

	private void jbInit() throws Exception {
		setLayout(new GridBagLayout());

		// This panel fills only horizontally. The glue below takes the spare height.
		add(_docPropertiesOptions.getPanel(), new GridBagConstraints(0, ++_row, 5, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
		// The glue has weights of 1.0, so it takes the height the horizontally filled panel above
		// leaves unused.
		add(Box.createGlue(), new GridBagConstraints(0, ++_row, 2, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
	}

	public void onEntry(TraversableContext context) {
	}

	public void onExit(TraversableContext context) throws TraversalException {
		try {
			// asList throws BadEntryException when an entry in the path field cannot be parsed.
			// The catch below turns that into a TraversalException.
			List<URL> dirList = _docPropertiesOptions.getFontPath().asList();
			if (dirList != null && !dirList.isEmpty()) {
				for (URL url : dirList) {
					// The first entry that is not a directory stops the loop and throws. The
					// message names the entry by its platform path, so later entries are not
					// checked.
					if (!URLFileSystem.isDirectory(url)) {
						String s = URLFileSystem.getPlatformPathName(url);
						throw new TraversalException(PDFArb.format("INVALID_PATH", PDFArb.getString("FONT_LOCATION_TITLE"), s), PDFArb.getString("INVALID_FONT_LOCATION_TITLE"));
					}
				}
			}
		} catch (URLPathField.BadEntryException bee) {
			// The message includes the text of the bad entry so the user can see which one failed.
			throw new TraversalException(PDFArb.format("MSG_BAD_ENTRY", bee.getBadEntry()));
		}

		// This line is reached only when the path list is null, empty, or made up entirely of
		// directories.
		_pdfConfig.saveDocPropertiesPreferences(context, _docPropertiesOptions.getPDFFormatOptions());
	}
}
