/*
 * Each date/time and page combo lists a NONE entry first, then the display forms from PDFUtils.
 * Combo positions map to the PDFConstants pattern and page lists with an offset of one: withNone
 * builds the items, indexOf turns a saved value into a position, and itemAt turns a position back
 * into a saved value or null. Layout uses the _row field as a grid cursor shared by getPanel and
 * getSectionPanel, so getPanel builds both sections before it resets _row for its own rows.
 */
package oracle.dbtools.raptor.report.pdf;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.dbtools.raptor.controls.UIUtils;
import oracle.dbtools.raptor.export.pdf.PDFConfig;
import oracle.dbtools.raptor.format.PDFFormatOptions;
import oracle.ide.util.ResourceUtils;

/**
 * Builds the PDF header and footer options panel. The constructor loads the saved PDF preferences
 * into the controls, getPanel() lays them out, and getPDFFormatOptions() copies the user's choices
 * back into the same preferences object.
 */
public class PDFHeaderFooterPanel {
    private static final long serialVersionUID = 1L;

    // Pdf export preferences/format
    private PDFFormatOptions _pdfFormat = null;

    // UI components
    private JCheckBox _includeHeader = null;
    private JTextField _headerText = null;
    private JComboBox _headerDateTime = null;
    private JComboBox _headerPage = null;
    private JCheckBox _includeFooter = null;
    private JTextField _footerText = null;
    private JComboBox _footerDateTime = null;
    private JComboBox _footerPage = null;

    /**
     * Grid cursor for getPanel(); each section resets it before placing its components.
     */
    private int _row = 0;

    public PDFHeaderFooterPanel() {
        init();
    }

    //====================== Initialization ========================

    private void init() {
        _includeHeader = new JCheckBox();
        _headerText = new JTextField();
        // Combo position i maps to PDFConstants.DATE_TIME_PATTERN_LIST entry i - 1, so the
        // PDFUtils display list must keep that list's order and length; withNone puts NONE at
        // position 0.
        _headerDateTime = new JComboBox(withNone(PDFUtils.getDateTimeFormatted()));
        // The page combos keep the same position rule against PDFConstants.PAGE_FORMAT_LIST.
        _headerPage = new JComboBox(withNone(PDFUtils.getPageNumberFormatted()));
        _includeFooter = new JCheckBox();
        _footerText = new JTextField();
        _footerDateTime = new JComboBox(withNone(PDFUtils.getDateTimeFormatted()));
        _footerPage = new JComboBox(withNone(PDFUtils.getPageNumberFormatted()));

        // The preferences are loaded after every control exists, because assignPDFFormatValues()
        // writes straight into those controls.
        _pdfFormat = new PDFConfig().getPDFPreferences();
        assignPDFFormatValues();
    }

    public JPanel getPanel() {
        // The include key is the resource key for the check box text, so one builder serves both
        // header and footer.
        JPanel headerPanel = getSectionPanel(_includeHeader, _headerText, _headerDateTime, _headerPage, "INCLUDE_HEADER");
        UIUtils.makeTitledBorder(headerPanel, PDFArb.getString("HEADER_TITLE"));
        JPanel footerPanel = getSectionPanel(_includeFooter, _footerText, _footerDateTime, _footerPage, "INCLUDE_FOOTER");
        UIUtils.makeTitledBorder(footerPanel, PDFArb.getString("FOOTER_TITLE"));

        // Needed because each getSectionPanel call leaves _row at 2 (include row 0, text row 1,
        // combos row 2); without this reset the header section would land in row 2 of the outer
        // grid.
        _row = 0;
        JPanel panel = new JPanel(new GridBagLayout());
        // weightx 1 with HORIZONTAL fill stretches each titled section to the full panel width.
        panel.add(headerPanel, new GridBagConstraints(0, _row, 1, 1, 1, 0,
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
        // ++_row puts the footer in row 1 and the glue below it in row 2.
        panel.add(footerPanel, new GridBagConstraints(0, ++_row, 1, 1, 1, 0,
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL, new Insets(16, 0, 0, 0), 0, 0));
        // The glue takes the spare height, so both sections keep their preferred heights.
        panel.add(Box.createGlue(), new GridBagConstraints(0, ++_row, 1, 1, 1, 1,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        return panel;
    }

    /**
     * One section: the include check box, the text on its own row, then the date/time and page
     * number combos with their labels.
     */
    private JPanel getSectionPanel(JCheckBox include, JTextField text, JComboBox dateTime, JComboBox page, String includeKey) {
        JLabel dateTimeLabel = new JLabel();
        JLabel pageLabel = new JLabel();
        // The labels are new on each call; only the include box, text field and combos are the
        // shared fields.
        ResourceUtils.resButton(include, PDFArb.getString(includeKey));
        ResourceUtils.resLabel(dateTimeLabel, dateTime, PDFArb.getString("DATE_TIME"));
        ResourceUtils.resLabel(pageLabel, page, PDFArb.getString("PAGE"));

        JPanel panel = new JPanel(new GridBagLayout());
        _row = 0;
        // The check box spans four columns and the text field below spans five, over the glue
        // column too, so with weightx 1 and HORIZONTAL fill the text field takes the whole section
        // width.
        panel.add(include, new GridBagConstraints(0, _row, 4, 1, 0, 0,
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 6, 0, 6), 0, 0));
        panel.add(text, new GridBagConstraints(0, ++_row, 5, 1, 1, 0,
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL, new Insets(6, 6, 0, 6), 0, 0));
        // Row 2 holds label, combo, label, combo in columns 0 to 3; column 4 is glue with weightx
        // 1 that takes the spare width, so the combos keep their preferred size on the left.
        panel.add(dateTimeLabel, new GridBagConstraints(0, ++_row, 1, 1, 0, 0,
            GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(6, 6, 6, 8), 0, 0));
        panel.add(dateTime, new GridBagConstraints(1, _row, 1, 1, 0, 0,
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 6, 16), 0, 0));
        panel.add(pageLabel, new GridBagConstraints(2, _row, 1, 1, 0, 0,
            GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 6, 8), 0, 0));
        panel.add(page, new GridBagConstraints(3, _row, 1, 1, 0, 0,
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 6, 6), 0, 0));
        panel.add(Box.createGlue(), new GridBagConstraints(4, _row, 1, 1, 1, 0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        return panel;
    }

    //====================== Getter/Setters ========================

    /**
     * Combo index 0 is NONE; index i past it is entry i - 1 of the pattern or page format list.
     * A saved value missing from its list shows as NONE.
     */
    private void assignPDFFormatValues() {
        _includeHeader.setSelected(_pdfFormat.isIncludeHeader());
        _headerText.setText(_pdfFormat.getHeaderText());
        // Example: a saved header pattern equal to DATE_TIME_PATTERN_LIST[1] gives 1 + 1 = 2, the
        // third combo item.
        _headerDateTime.setSelectedIndex(indexOf(PDFConstants.DATE_TIME_PATTERN_LIST, _pdfFormat.getHeaderDateTimePattern()));
        _headerPage.setSelectedIndex(indexOf(PDFConstants.PAGE_FORMAT_LIST, _pdfFormat.getHeaderPageFormat()));
        _includeFooter.setSelected(_pdfFormat.isIncludeFooter());
        _footerText.setText(_pdfFormat.getFooterText());
        _footerDateTime.setSelectedIndex(indexOf(PDFConstants.DATE_TIME_PATTERN_LIST, _pdfFormat.getFooterDateTimePattern()));
        _footerPage.setSelectedIndex(indexOf(PDFConstants.PAGE_FORMAT_LIST, _pdfFormat.getFooterPageFormat()));
    }

    /**
     * Writes into the instance loaded at construction and returns it.
     */
    public PDFFormatOptions getPDFFormatOptions() {
        // When no preferences were loaded nothing is written and null is returned.
        if (_pdfFormat != null) {
            _pdfFormat.setIncludeHeader(_includeHeader.isSelected());
            _pdfFormat.setHeaderText(_headerText.getText());
            // Mirrors the load: position 0 gives null and position 2 gives list entry 1.
            _pdfFormat.setHeaderDateTimePattern(itemAt(PDFConstants.DATE_TIME_PATTERN_LIST, _headerDateTime));
            _pdfFormat.setHeaderPageFormat(itemAt(PDFConstants.PAGE_FORMAT_LIST, _headerPage));
            _pdfFormat.setIncludeFooter(_includeFooter.isSelected());
            _pdfFormat.setFooterText(_footerText.getText());
            _pdfFormat.setFooterDateTimePattern(itemAt(PDFConstants.DATE_TIME_PATTERN_LIST, _footerDateTime));
            _pdfFormat.setFooterPageFormat(itemAt(PDFConstants.PAGE_FORMAT_LIST, _footerPage));
        }

        return _pdfFormat;
    }

    private static String[] withNone(String[] items) {
        // An empty source yields a one-entry array holding only NONE.
        String[] retVal = new String[items.length + 1];
        retVal[0] = PDFArb.getString("NONE");
        System.arraycopy(items, 0, retVal, 1, items.length);
        return retVal;
    }

    private static int indexOf(String[] list, String value) {
        // List.indexOf compares with equals; a value not found gives -1 + 1 = 0, the NONE slot.
        return java.util.Arrays.asList(list).indexOf(value) + 1;
    }

    private static String itemAt(String[] list, JComboBox combo) {
        // Position 0 (NONE) or -1 (nothing selected) gives null; any other position p reads list[p
        // - 1].
        return combo.getSelectedIndex() > 0 ? list[combo.getSelectedIndex() - 1] : null;
    }
}
