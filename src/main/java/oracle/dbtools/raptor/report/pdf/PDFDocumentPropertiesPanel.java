/*
 * A Swing options panel for PDF export: init loads the saved preferences through PDFConfig into
 * four text fields, a version combo, a compression combo and a font path field, getPanel lays
 * those widgets out, and getPDFFormatOptions writes the edited values back into the same options
 * object. Combo positions are matched to enum ordinals in both directions, so the constant lists
 * and the enums must keep the same order. Create the instance before calling getPanel, since the
 * widgets only exist after init. getPanel returns a new panel tree, and the instance itself is
 * given no children.
 */
package oracle.dbtools.raptor.report.pdf;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.net.URL;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.dbtools.raptor.controls.UIUtils;
import oracle.dbtools.raptor.export.pdf.PDFConfig;
import oracle.dbtools.raptor.format.PDFFormatOptions;
import oracle.ide.controls.URLPathField;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.ResourceUtils;

/**
 * The class is a JPanel, but callers show the component returned by getPanel rather than the
 * instance.
 */
public class PDFDocumentPropertiesPanel extends JPanel {
    private static final long serialVersionUID=1;

    /**
     * The single options object read in init; getPDFFormatOptions changes it in place and hands
     * back this same instance on every call.
     */
    private PDFFormatOptions _pdfFormat  = null;
    private JTextField _author   = null;
    private JTextField _keywords = null;
    private JTextField _subject  = null;
    private JTextField _title    = null;

    private JComboBox  _version;
    private JComboBox  _compression;

    private URLPathField _fontPath  = null;
    private JButton _btnPath = new JButton();
    
    /**
     * Running row index for GridBagConstraints; it is pre-incremented before each label and reset
     * to 0 between sub-panels so each grid starts near the top.
     */
    private int _row = 0;

    public PDFDocumentPropertiesPanel() {
        super();
        init();
    }
 
    private void init() {
        _author   = new JTextField();
        _keywords = new JTextField();
        _subject  = new JTextField();
        _title    = new JTextField();

        // Item order here must equal the ordinal order of PDF_COMPATIBILITY and COMPRESSION_LEVEL,
        // because the selection is read and written as an ordinal index.
        _version     = new JComboBox(PDFConstants.PDF_COMPATIBILITY_LIST);
        _compression = new JComboBox(PDFConstants.COMPRESSION_LEVEL_LIST);

        _fontPath = new URLPathField();
        _btnPath = new JButton();
        // Jar entries are refused, the button is tied to the field, and the field receives the
        // button's clicks as an ActionListener; the edit title labels what that editing shows.
        _fontPath.setJarPathsAllowed(false);
        _fontPath.setButtonAssociation(_btnPath, true);
        _fontPath.setEditTitle(PDFArb.getString("FONT_LOCATION_TITLE"));
        _btnPath.addActionListener(_fontPath);

        // Loading must follow widget creation, because assignPDFFormatValues writes straight into
        // the widgets.
        _pdfFormat = new PDFConfig().getPDFPreferences();
        assignPDFFormatValues();
    }
  
    /**
     * Each call creates fresh labels and panels around the same field objects, so the edited
     * values survive a rebuild; resLabel pairs each label with the component it names.
     */
    public JPanel getPanel() {
        JLabel ltitle   = new JLabel();
        JLabel lauthor  = new JLabel();
        JLabel lsubject = new JLabel();
        JLabel lkeyword = new JLabel();
        JLabel lversion = new JLabel();
        JLabel lcompress = new JLabel();
        JLabel lpath    = new JLabel();

        ResourceUtils.resLabel(ltitle  , _title   , PDFArb.getString("TITLE"));
        ResourceUtils.resLabel(lauthor , _author  , PDFArb.getString("AUTHOR"));
        ResourceUtils.resLabel(lsubject, _subject , PDFArb.getString("SUBJECT"));
        ResourceUtils.resLabel(lkeyword, _keywords, PDFArb.getString("KEYWORDS"));
        ResourceUtils.resLabel(lversion, _version,  PDFArb.getString("VERSION_SUPPORT"));
        ResourceUtils.resLabel(lcompress, _compression, PDFArb.getString("COMPRESSION"));
        ResourceUtils.resLabel(lpath, _fontPath, PDFArb.getString("FONT_LOCATION"));

        ResourceUtils.resButton(_btnPath, PDFArb.getString("EDIT_BUTTON"));

        // Description rows continue from whatever _row holds; on a fresh instance the title,
        // author, subject and keywords sit in rows 1 to 4, with fields in column 1 stretching
        // horizontally at weight 0.5.
        JPanel descriptionPanel = new JPanel(new GridBagLayout());
        descriptionPanel.add(ltitle, 
                new GridBagConstraints(0, ++_row, 1, 1, 0.0, 0.0, 
                                       GridBagConstraints.LINE_START, 
                                       GridBagConstraints.NONE, 
                                       new Insets(10, 8, 0, 8), 0, 0));
        descriptionPanel.add(_title, 
               new GridBagConstraints(1, _row, 1, 1, 0.5, 0.0, 
                                      GridBagConstraints.FIRST_LINE_START, 
                                      GridBagConstraints.HORIZONTAL, 
                                      new Insets(8, 0, 0, 8), 0, 0));
        descriptionPanel.add(lauthor, 
                new GridBagConstraints(0, ++_row, 1, 1, 0.0, 0.0, 
                                       GridBagConstraints.LINE_START, 
                                       GridBagConstraints.NONE, 
                                       new Insets(8, 8, 0, 8), 0, 0));
        descriptionPanel.add(_author, 
               new GridBagConstraints(1, _row, 1, 1, 0.5, 0.0, 
                                      GridBagConstraints.FIRST_LINE_START, 
                                      GridBagConstraints.HORIZONTAL, 
                                      new Insets(8, 0, 0, 8), 0, 0));
        descriptionPanel.add(lsubject, 
                new GridBagConstraints(0, ++_row, 1, 1, 0.0, 0.0, 
                                       GridBagConstraints.LINE_START, 
                                       GridBagConstraints.NONE, 
                                       new Insets(8, 8, 0, 8), 0, 0));
        descriptionPanel.add(_subject, 
               new GridBagConstraints(1, _row, 1, 1, 0.5, 0.0, 
                                      GridBagConstraints.FIRST_LINE_START, 
                                      GridBagConstraints.HORIZONTAL, 
                                      new Insets(8, 0, 0, 8), 0, 0));
        descriptionPanel.add(lkeyword, 
                new GridBagConstraints(0, ++_row, 1, 1, 0.0, 0.0, 
                                       GridBagConstraints.LINE_START, 
                                       GridBagConstraints.NONE, 
                                       new Insets(8, 8, 10, 8), 0, 0));
        descriptionPanel.add(_keywords, 
               new GridBagConstraints(1, _row, 1, 1, 0.5, 0.0, 
                                      GridBagConstraints.FIRST_LINE_START, 
                                      GridBagConstraints.HORIZONTAL, 
                                      new Insets(8, 0, 8, 8), 0, 0));        
        UIUtils.makeTitledBorder(descriptionPanel, PDFArb.getString("DESCRIPTION"));

        // Reset so the document grid starts again at row 1.
        _row = 0;
        JPanel documentPanel = new JPanel(new GridBagLayout());
        documentPanel.add(lversion, 
                new GridBagConstraints(0, ++_row, 1, 1, 0.0, 0.0, 
                                       GridBagConstraints.LINE_START, 
                                       GridBagConstraints.NONE, 
                                       new Insets(10, 8, 0, 8), 0, 0));        
        // Combos span two columns with no fill, so they keep their preferred width rather than
        // stretching.
        documentPanel.add(_version, 
                new GridBagConstraints(1, _row, 2, 1, 0.0, 0.0, 
                                       GridBagConstraints.FIRST_LINE_START, 
                                       GridBagConstraints.NONE, 
                                       new Insets(8, 0, 0, 0), 0, 0));
        documentPanel.add(lcompress, 
                new GridBagConstraints(0, ++_row, 1, 1, 0.0, 0.0, 
                                       GridBagConstraints.LINE_START, 
                                       GridBagConstraints.NONE, 
                                       new Insets(8, 8, 0, 8), 0, 0));        
        documentPanel.add(_compression, 
                new GridBagConstraints(1, _row, 2, 1, 0.0, 0.0, 
                                       GridBagConstraints.FIRST_LINE_START, 
                                       GridBagConstraints.NONE, 
                                       new Insets(8, 0, 8, 0), 0, 0));
        // Glue with weights 1.0 takes the spare width and height, keeping the combos pinned
        // top-left.
        documentPanel.add(Box.createGlue(), 
                new GridBagConstraints(2, _row, 2, 1, 1.0, 1.0, 
                                       GridBagConstraints.CENTER, 
                                       GridBagConstraints.NONE, 
                                       new Insets(0, 0, 0, 0), 0, 0));

        UIUtils.makeTitledBorder(documentPanel, PDFArb.getString("DOCUMENT"));

        _row = 0;
        JPanel fontLocationPanel = new JPanel(new GridBagLayout());
        fontLocationPanel.add(lpath, 
                new GridBagConstraints(0, ++_row, 1, 1, 0.0, 0.0, 
                                       GridBagConstraints.LINE_START, 
                                       GridBagConstraints.NONE, 
                                       new Insets(10, 10, 0, 0), 0, 0));        
        // The path field gets its own row below its label and alone takes the extra width (weightx
        // 1.0); the edit button sits beside it in column 1.
        fontLocationPanel.add(_fontPath, 
                new GridBagConstraints(0, ++_row, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.FIRST_LINE_START, 
                                       GridBagConstraints.HORIZONTAL, 
                                       new Insets(8, 10, 0, 8), 0, 0));        
        fontLocationPanel.add(_btnPath, 
                new GridBagConstraints(1, _row, 1, 1, 0.0, 0.0, 
                                       GridBagConstraints.FIRST_LINE_START, 
                                       GridBagConstraints.NONE, 
                                       new Insets(8, 2, 0, 0), 0, 0));

        _row = 0;
        JPanel mainPanel = new JPanel(new GridBagLayout());
        // Main layout is one column: description at row 0, glue at 1, document at 2, fonts at 3,
        // glue at 4.
        mainPanel.add(descriptionPanel, 
                new GridBagConstraints(0, _row, 2, 1, 0.0, 0.0, 
                                       GridBagConstraints.FIRST_LINE_START, 
                                       GridBagConstraints.HORIZONTAL, 
                                       new Insets(10, 0, 0, 0), 0, 0));
        mainPanel.add(Box.createGlue(), 
                new GridBagConstraints(0, ++_row, 2, 1, 1.0, 1.0, 
                                       GridBagConstraints.CENTER, 
                                       GridBagConstraints.NONE, 
                                       new Insets(0, 0, 0, 0), 0, 0));
        mainPanel.add(documentPanel, 
                new GridBagConstraints(0, ++_row, 2, 1, 0.0, 0.0, 
                                       GridBagConstraints.FIRST_LINE_START, 
                                       GridBagConstraints.HORIZONTAL, 
                                       new Insets(10, 0, 0, 0), 0, 0));
        mainPanel.add(fontLocationPanel, 
                new GridBagConstraints(0, ++_row, 2, 1, 0.0, 0.0, 
                                       GridBagConstraints.FIRST_LINE_START, 
                                       GridBagConstraints.HORIZONTAL, 
                                       new Insets(10, 0, 0, 0), 0, 0));
        // This glue and the one at row 1 both have weighty 1.0, so spare height is split evenly
        // between the gap above the document panel and the space below the fonts panel.
        mainPanel.add(Box.createGlue(), 
                new GridBagConstraints(0, ++_row, 2, 1, 1.0, 1.0, 
                                       GridBagConstraints.CENTER, 
                                       GridBagConstraints.NONE, 
                                       new Insets(0, 0, 0, 0), 0, 0));
        return mainPanel;
    }

    /**
     * Copies stored values into the widgets; combo selection uses the enum ordinal, so a
     * compression level with ordinal 2 selects the third list item.
     */
    private void assignPDFFormatValues() {
        _author.setText(_pdfFormat.getAuthor());
        _keywords.setText(_pdfFormat.getKeywords());
        _subject.setText(_pdfFormat.getSubject());
        _title.setText(_pdfFormat.getTitle());
        _version.setSelectedIndex(_pdfFormat.getSupportedVersion().ordinal());
        _compression.setSelectedIndex(_pdfFormat.getCompressionLevel().ordinal());
        // The stored font locations string is parsed into a URLPath for the field to show.
        URLPath urlPath = URLPath.newURLPathFromString(_pdfFormat.getFontLocations());
        _fontPath.setURLPath(urlPath);
    }
    
    /**
     * Pulls every widget value into _pdfFormat and returns it; when _pdfFormat is null nothing is
     * written and null comes back.
     */
    public PDFFormatOptions getPDFFormatOptions() {
        if (_pdfFormat != null) {
            _pdfFormat.setAuthor(_author.getText());
            _pdfFormat.setKeywords(_keywords.getText());
            _pdfFormat.setSubject(_subject.getText());
            _pdfFormat.setTitle(_title.getText());

            // Reverse of assignPDFFormatValues: the selected index picks the enum constant at that
            // position in values().
            PDFFormatOptions.PDF_COMPATIBILITY[] pdfc = PDFFormatOptions.PDF_COMPATIBILITY.values();
            _pdfFormat.setSupportedVersion(pdfc[_version.getSelectedIndex()]);

            PDFFormatOptions.COMPRESSION_LEVEL[] cl = PDFFormatOptions.COMPRESSION_LEVEL.values();
            _pdfFormat.setCompressionLevel(cl[_compression.getSelectedIndex()]);
            try {
                // Each URL becomes a platform path followed by File.pathSeparator, leaving a
                // trailing separator; for two folders on a system using ':' the result is
                // "/a:/b:".
                List<URL> list = getFontPath().asList();
                if (list != null && !list.isEmpty()) {
                    StringBuffer sb = new StringBuffer();
                    for (URL url : list) {
                        sb.append(URLFileSystem.getPlatformPathName(url)).append(File.pathSeparator);
                    }
                    _pdfFormat.setFontLocations(sb.toString());
                } else {
                    // An empty or null path list stores null instead of an empty string.
                    _pdfFormat.setFontLocations(null);
                }
            } catch (URLPathField.BadEntryException e) {
                // The message is the first stack frame of the exception, and the exception itself
                // is attached.
                // The font locations keep their loaded value: PDFPreferences.onExit refuses such
                // an entry through getFontPath() before it asks for these options.
                Logger.getLogger(this.getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);    //NOT-I18N
            }
        }
        return _pdfFormat;
    }
    
    /**
     * Gives the field's current entry as a URLPath, throwing BadEntryException for an entry the
     * field rejects; getPDFFormatOptions depends on this check.
     */
    public URLPath getFontPath() throws URLPathField.BadEntryException {
        return _fontPath.getURLPath();
    }
}
