/*
 * Builds the Swing controls for PDF column header and footer formatting (font, size, style,
 * colour, row shading, labeling) and for how BLOB columns are exported, and keeps them in step
 * with one PDFFormatOptions object. The constructor creates every control, loads the saved PDF
 * preferences, and copies their values into the controls. getPanel lays the existing controls out
 * in a new panel tree, using the shared _row and _col fields as grid cursors. getPDFFormatOptions
 * writes the current selections back into the same options object. An item listener on the link
 * radio button enables the zip checkbox only while linking is chosen.
 */
package oracle.dbtools.raptor.report.pdf;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextPane;

import oracle.dbtools.raptor.controls.UIUtils;
import oracle.dbtools.raptor.export.pdf.PDFConfig;
import oracle.dbtools.raptor.format.PDFFormatOptions;
import oracle.dbtools.raptor.format.ReportFormatOptions;
import oracle.ide.controls.CustomColorChoice;
import oracle.ide.util.ResourceUtils;

/**
 * Not a component itself: it owns the controls and hands out a laid-out panel from getPanel, so
 * the constructor must have run before getPanel or getPDFFormatOptions is used.
 */
public class PDFColumnLayoutPanel implements ItemListener {
    private static final long serialVersionUID = 1L;
    /**
     * The footer labeling combo shows only this many leading entries of COLUMN_LABELING_LIST, so
     * its selected index stays below 2.
     */
    private static final int FOOTINGS_LABELING_SIZE = 2;
    /**
     * The object is loaded from preferences in init, filled with default font names by
     * assignPDFFormatValues, and overwritten by getPDFFormatOptions, which returns this same
     * instance rather than a new one.
     */
    private PDFFormatOptions _pdfFormat = null;
    private JComboBox _headerFont = null;
    private JComboBox _headerFontStyle = null;
    private JComboBox _headerFontSize = null;
    private CustomColorChoice _headerFontColorChoice = null;
    private CustomColorChoice _headerRowColorChoice = null;
    private JComboBox _headerLabeling = null;
    private JComboBox _footerFont = null;
    private JComboBox _footerFontStyle = null;
    private JComboBox _footerFontSize = null;
    private CustomColorChoice _footerFontColorChoice = null;
    private CustomColorChoice _footerRowColorChoice = null;
    private JComboBox _footerLabeling = null;
    private JRadioButton _embedBLOB = null;
    private JRadioButton _linkBLOB = null;
    private JRadioButton _excludeBLOB = null;
    private JCheckBox _createZipFile = null;
    /**
     * These are grid cursors shared by every sub-panel built in getPanel; each section resets them
     * before placing its components, so their values carry no meaning between calls.
     */
    private int _row = 0;
    private int _col = 0;

    public PDFColumnLayoutPanel() {
        this.init();
    }

    private void init() {
        // The same font-name array is fetched once and given to both the header and footer font
        // combos.
        String[] allFonts = PDFUtils.getAllFonts();
        this._headerFont = new JComboBox(allFonts);
        this._headerFontStyle = new JComboBox(PDFConstants.FONT_STYLE_LIST);
        this._headerFontSize = new JComboBox(PDFConstants.POINT_SIZE_LIST);
        this._headerFontColorChoice = new CustomColorChoice();
        this._headerRowColorChoice = new CustomColorChoice();
        this._headerLabeling = new JComboBox(PDFConstants.COLUMN_LABELING_LIST);
        this._footerFont = new JComboBox(allFonts);
        this._footerFontStyle = new JComboBox(PDFConstants.FONT_STYLE_LIST);
        this._footerFontSize = new JComboBox(PDFConstants.POINT_SIZE_LIST);
        this._footerFontColorChoice = new CustomColorChoice();
        this._footerRowColorChoice = new CustomColorChoice();
        // The footer labeling combo gets a shortened list, so its index maps onto only the first
        // two COLUMN_LABELING constants.
        this._footerLabeling = new JComboBox(this.getFooterLabelingOptions());
        this._embedBLOB = new JRadioButton();
        this._linkBLOB = new JRadioButton();
        this._excludeBLOB = new JRadioButton();
        this._createZipFile = new JCheckBox();
        // Only the link radio button is watched; it reports both selection and deselection, which
        // is enough to track whether linking is the current choice.
        this._linkBLOB.addItemListener(this);
        // The preferences must be loaded after every control exists, because assignPDFFormatValues
        // writes into each of them.
        this._pdfFormat = new PDFConfig().getPDFPreferences();
        this.assignPDFFormatValues();
    }

    /**
     * Each call creates new labels, a new ButtonGroup and a new panel tree around the same
     * controls, so the controls can sit in only the most recently built panel.
     */
    public JPanel getPanel() {
        JLabel headerFontLabel = new JLabel();
        JLabel headerFontSizeLabel = new JLabel();
        JLabel headerFontStyleLabel = new JLabel();
        JLabel headerFontColorLabel = new JLabel();
        JLabel headerRowShadingLabel = new JLabel();
        JLabel headerLabelingLabel = new JLabel();
        JLabel footerFontLabel = new JLabel();
        JLabel footerFontStyleLabel = new JLabel();
        JLabel footerFontSizeLabel = new JLabel();
        JLabel footerFontColorLabel = new JLabel();
        JLabel footerRowShadingLabel = new JLabel();
        JLabel footerLabelingLabel = new JLabel();
        // Each label is tied to its control through ResourceUtils.resLabel with a localized
        // string; header and footer reuse the same FONT, SIZE, STYLE and COLOR keys.
        ResourceUtils.resLabel(headerFontLabel, this._headerFont, PDFArb.getString("FONT"));
        ResourceUtils.resLabel(headerFontSizeLabel, this._headerFontSize, PDFArb.getString("SIZE"));
        ResourceUtils.resLabel(headerFontStyleLabel, this._headerFontStyle, PDFArb.getString("STYLE"));
        ResourceUtils.resLabel(headerFontColorLabel, this._headerFontColorChoice, PDFArb.getString("COLOR"));
        ResourceUtils.resLabel(headerRowShadingLabel, this._headerRowColorChoice, PDFArb.getString("HEADER_ROW_SHADING"));
        ResourceUtils.resLabel(headerLabelingLabel, this._headerLabeling, PDFArb.getString("HEADER"));
        ResourceUtils.resLabel(footerFontLabel, this._footerFont, PDFArb.getString("FONT"));
        ResourceUtils.resLabel(footerFontSizeLabel, this._footerFontSize, PDFArb.getString("SIZE"));
        ResourceUtils.resLabel(footerFontStyleLabel, this._footerFontStyle, PDFArb.getString("STYLE"));
        ResourceUtils.resLabel(footerFontColorLabel, this._footerFontColorChoice, PDFArb.getString("COLOR"));
        ResourceUtils.resLabel(footerRowShadingLabel, this._footerRowColorChoice, PDFArb.getString("FOOTER_ROW_SHADING"));
        ResourceUtils.resLabel(footerLabelingLabel, this._footerLabeling, PDFArb.getString("FOOTER"));
        ResourceUtils.resButton(this._embedBLOB, PDFArb.getString("EMBED_BLOB"));
        ResourceUtils.resButton(this._linkBLOB, PDFArb.getString("LINK_BLOB"));
        ResourceUtils.resButton(this._excludeBLOB, PDFArb.getString("EXCLUDE_BLOB"));
        ResourceUtils.resButton(this._createZipFile, PDFArb.getString("CREATE_ZIP_ONLY"));
        // The group makes the three BLOB radio buttons mutually exclusive. It exists only once
        // getPanel runs, so assignPDFFormatValues selects exactly one button itself.
        ButtonGroup group = new ButtonGroup();
        group.add(this._embedBLOB);
        group.add(this._linkBLOB);
        group.add(this._excludeBLOB);
        JPanel headerFontsPanel = new JPanel(new GridBagLayout());
        // The header font controls form one row of eight cells, each label followed by its field
        // in columns 0 to 7.
        this._row = 0;
        this._col = 0;
        // The right inset is 8 after a label and 16 after a field, which keeps each label close to
        // its own field.
        headerFontsPanel.add(headerFontLabel, new GridBagConstraints(this._col, this._row, 1, 1, 0.0D, 0.0D, GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(6, 6, 6, 8), 0, 0));
        ++this._col;
        headerFontsPanel.add(this._headerFont, new GridBagConstraints(this._col, this._row, 1, 1, 0.0D, 0.0D, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 6, 16), 0, 0));
        ++this._col;
        headerFontsPanel.add(headerFontSizeLabel, new GridBagConstraints(this._col, this._row, 1, 1, 0.0D, 0.0D, GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 6, 8), 0, 0));
        ++this._col;
        headerFontsPanel.add(this._headerFontSize, new GridBagConstraints(this._col, this._row, 1, 1, 0.0D, 0.0D, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 6, 16), 0, 0));
        ++this._col;
        headerFontsPanel.add(headerFontStyleLabel, new GridBagConstraints(this._col, this._row, 1, 1, 0.0D, 0.0D, GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 6, 8), 0, 0));
        ++this._col;
        headerFontsPanel.add(this._headerFontStyle, new GridBagConstraints(this._col, this._row, 1, 1, 0.0D, 0.0D, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 6, 16), 0, 0));
        ++this._col;
        headerFontsPanel.add(headerFontColorLabel, new GridBagConstraints(this._col, this._row, 1, 1, 0.0D, 0.0D, GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 6, 8), 0, 0));
        ++this._col;
        // The last field takes a right inset of 6 instead of 16 because nothing follows it in the
        // row.
        headerFontsPanel.add(this._headerFontColorChoice, new GridBagConstraints(this._col, this._row, 1, 1, 0.0D, 0.0D, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 6, 6), 0, 0));
        JPanel headerShadingPanel = new JPanel(new GridBagLayout());
        this._row = 0;
        ++this._row;
        // Only one row is used here, so starting at row 1 places it the same as row 0 would.
        headerShadingPanel.add(headerRowShadingLabel, new GridBagConstraints(0, this._row, 1, 1, 0.0D, 0.0D, GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(6, 6, 0, 8), 0, 0));
        headerShadingPanel.add(this._headerRowColorChoice, new GridBagConstraints(1, this._row, 1, 1, 0.0D, 0.0D, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 0, 6), 0, 0));
        // The left inset of 70 sets the labeling pair well apart from the shading pair in the same
        // row.
        headerShadingPanel.add(headerLabelingLabel, new GridBagConstraints(2, this._row, 1, 1, 0.0D, 0.0D, GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(6, 70, 0, 8), 0, 0));
        headerShadingPanel.add(this._headerLabeling, new GridBagConstraints(3, this._row, 1, 1, 0.0D, 0.0D, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 0, 6), 0, 0));
        // This stacks the font row above the shading and labeling row under one titled border.
        JPanel columnHeaderPanel = new JPanel(new GridBagLayout());
        this._row = 0;
        ++this._row;
        columnHeaderPanel.add(headerFontsPanel, new GridBagConstraints(0, this._row, 1, 1, 0.0D, 0.0D, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        ++this._row;
        columnHeaderPanel.add(headerShadingPanel, new GridBagConstraints(0, this._row, 1, 1, 0.0D, 0.0D, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        UIUtils.makeTitledBorder(columnHeaderPanel, PDFArb.getString("COLUMN_HEADER_TITLE"));
        // The footer section repeats the header layout exactly, using the footer controls and
        // border title.
        JPanel footerFontsPanel = new JPanel(new GridBagLayout());
        this._row = 0;
        this._col = 0;
        footerFontsPanel.add(footerFontLabel, new GridBagConstraints(this._col, this._row, 1, 1, 0.0D, 0.0D, GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(6, 6, 6, 8), 0, 0));
        ++this._col;
        footerFontsPanel.add(this._footerFont, new GridBagConstraints(this._col, this._row, 1, 1, 0.0D, 0.0D, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 6, 16), 0, 0));
        ++this._col;
        footerFontsPanel.add(footerFontSizeLabel, new GridBagConstraints(this._col, this._row, 1, 1, 0.0D, 0.0D, GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 6, 8), 0, 0));
        ++this._col;
        footerFontsPanel.add(this._footerFontSize, new GridBagConstraints(this._col, this._row, 1, 1, 0.0D, 0.0D, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 6, 16), 0, 0));
        ++this._col;
        footerFontsPanel.add(footerFontStyleLabel, new GridBagConstraints(this._col, this._row, 1, 1, 0.0D, 0.0D, GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 6, 8), 0, 0));
        ++this._col;
        footerFontsPanel.add(this._footerFontStyle, new GridBagConstraints(this._col, this._row, 1, 1, 0.0D, 0.0D, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 6, 16), 0, 0));
        ++this._col;
        footerFontsPanel.add(footerFontColorLabel, new GridBagConstraints(this._col, this._row, 1, 1, 0.0D, 0.0D, GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 6, 8), 0, 0));
        ++this._col;
        footerFontsPanel.add(this._footerFontColorChoice, new GridBagConstraints(this._col, this._row, 1, 1, 0.0D, 0.0D, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 6, 6), 0, 0));
        JPanel footerShadingPanel = new JPanel(new GridBagLayout());
        this._row = 0;
        ++this._row;
        footerShadingPanel.add(footerRowShadingLabel, new GridBagConstraints(0, this._row, 1, 1, 0.0D, 0.0D, GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(6, 6, 0, 8), 0, 0));
        footerShadingPanel.add(this._footerRowColorChoice, new GridBagConstraints(1, this._row, 1, 1, 0.0D, 0.0D, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 0, 6), 0, 0));
        footerShadingPanel.add(footerLabelingLabel, new GridBagConstraints(2, this._row, 1, 1, 0.0D, 0.0D, GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(6, 70, 0, 8), 0, 0));
        footerShadingPanel.add(this._footerLabeling, new GridBagConstraints(3, this._row, 1, 1, 0.0D, 0.0D, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 0, 6), 0, 0));
        JPanel columnFooterPanel = new JPanel(new GridBagLayout());
        this._row = 0;
        ++this._row;
        columnFooterPanel.add(footerFontsPanel, new GridBagConstraints(0, this._row, 1, 1, 0.0D, 0.0D, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        ++this._row;
        columnFooterPanel.add(footerShadingPanel, new GridBagConstraints(0, this._row, 1, 1, 0.0D, 0.0D, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        UIUtils.makeTitledBorder(columnFooterPanel, PDFArb.getString("COLUMN_FOOTER_TITLE"));
        // In the BLOB section, the instructions sit above the radio buttons and the zip checkbox,
        // with the checkbox last.
        JPanel blobPanel = new JPanel(new GridBagLayout());
        this._row = 0;
        // The instructions pane is read-only, transparent and unfocusable, so it reads as a label
        // and keyboard traversal skips it.
        JTextPane instructionsPane = new JTextPane();
        instructionsPane.setText(PDFArb.getString("BLOB_INSTRUCTIONS"));
        instructionsPane.setEditable(false);
        instructionsPane.setOpaque(false);
        instructionsPane.setRequestFocusEnabled(false);
        instructionsPane.setFocusable(false);
        // The pane spans two columns and two rows, sharing row 1 with the weighted glue below,
        // which can absorb spare height there.
        blobPanel.add(instructionsPane, new GridBagConstraints(0, this._row, 2, 2, 0.0D, 0.0D, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL, new Insets(6, 6, 0, 6), 0, 0));
        ++this._row;
        blobPanel.add(Box.createGlue(), new GridBagConstraints(0, this._row, 1, 1, 0.5D, 0.5D, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        ++this._row;
        blobPanel.add(this._embedBLOB, new GridBagConstraints(0, this._row, 2, 1, 0.0D, 0.0D, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(10, 6, 0, 6), 0, 0));
        ++this._row;
        // Exclude is placed between embed and link, so the link button sits directly above the
        // indented zip checkbox that depends on it.
        blobPanel.add(this._excludeBLOB, new GridBagConstraints(0, this._row, 2, 1, 0.0D, 0.0D, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(4, 6, 6, 6), 0, 0));
        ++this._row;
        blobPanel.add(this._linkBLOB, new GridBagConstraints(0, this._row, 2, 1, 0.0D, 0.0D, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(4, 6, 0, 6), 0, 0));
        ++this._row;
        // The left inset of 25 indents the checkbox under the link option, since it is enabled
        // only while linking is chosen.
        blobPanel.add(this._createZipFile, new GridBagConstraints(0, this._row, 2, 1, 0.0D, 0.0D, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 25, 0, 6), 0, 0));
        UIUtils.makeTitledBorder(blobPanel, PDFArb.getString("BLOB_TITLE"));
        this._row = 0;
        JPanel mainPanel = new JPanel(new GridBagLayout());
        // The main panel stacks header, footer and BLOB sections. The weighted glue cells take the
        // extra space so the sections stay packed at the top left.
        mainPanel.add(columnHeaderPanel, new GridBagConstraints(0, this._row, 4, 1, 0.0D, 0.0D, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(3, 0, 0, 0), 0, 0));
        ++this._row;
        mainPanel.add(columnFooterPanel, new GridBagConstraints(0, this._row, 4, 1, 0.0D, 0.0D, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(16, 0, 0, 0), 0, 0));
        ++this._row;
        // REMAINDER for width and height lets this glue fill the rest of its row and column.
        mainPanel.add(Box.createGlue(), new GridBagConstraints(0, this._row, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, 0.5D, 0.5D, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        ++this._row;
        mainPanel.add(blobPanel, new GridBagConstraints(0, this._row, 2, 1, 0.0D, 0.0D, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL, new Insets(16, 0, 0, 8), 0, 0));
        ++this._row;
        // The final glue has full weight in both directions and takes any leftover space below the
        // BLOB section.
        mainPanel.add(Box.createGlue(), new GridBagConstraints(0, this._row, 2, 3, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        return mainPanel;
    }

    /**
     * Copies the options into the controls. A null font name is first replaced in the options
     * object itself, by the platform default or else the first listed font, so later reads see a
     * value.
     */
    private void assignPDFFormatValues() {
        if (this._pdfFormat.getHeaderFontName() == null) {
            String defaultFontName = PDFUtils.getDefaultFontName();
            if (defaultFontName == null) {
                // If the font list is empty, getItemAt(0) yields null, and the stored name stays
                // null.
                defaultFontName = (String)this._headerFont.getItemAt(0);
            }

            this._pdfFormat.setHeaderFontName(defaultFontName);
        }

        // Any exception from selecting the stored name falls back to the first font in the list.
        try {
            this._headerFont.setSelectedItem(this._pdfFormat.getHeaderFontName());
        } catch (Exception e) {
            this._headerFont.setSelectedIndex(0);
        }

        // The enum ordinal is used directly as a combo index, so FONT_STYLE_LIST must list styles
        // in FONT_STYLE order; getPDFFormatOptions maps the index back the same way.
        this._headerFontStyle.setSelectedIndex(this._pdfFormat.getHeaderFontStyle().ordinal());
        // Boxing is needed because the combo holds Integer items matched by equals; a stored size
        // of 12 matches the list entry 12.
        this._headerFontSize.setSelectedItem(new Integer(this._pdfFormat.getHeaderFontSize()));
        // Color(int) reads the low 24 bits as RGB and sets alpha to opaque; for example 0xFF0000
        // becomes pure red.
        Color color = new Color(this._pdfFormat.getHeaderFontColor());
        this._headerFontColorChoice.setSelectedColor(color);
        color = new Color(this._pdfFormat.getHeaderRowShading());
        this._headerRowColorChoice.setSelectedColor(color);
        // Header labeling uses all three COLUMN_LABELING_LIST entries, so any ordinal from 0 to 2
        // is a valid index.
        this._headerLabeling.setSelectedIndex(this._pdfFormat.getColumnHeadingsAction().ordinal());
        if (this._pdfFormat.getFooterFontName() == null) {
            String defaultFontName = PDFUtils.getDefaultFontName();
            if (defaultFontName == null) {
                defaultFontName = (String)this._footerFont.getItemAt(0);
            }

            this._pdfFormat.setFooterFontName(defaultFontName);
        }

        try {
            this._footerFont.setSelectedItem(this._pdfFormat.getFooterFontName());
        } catch (Exception e) {
            this._footerFont.setSelectedIndex(0);
        }

        this._footerFontStyle.setSelectedIndex(this._pdfFormat.getFooterFontStyle().ordinal());
        this._footerFontSize.setSelectedItem(new Integer(this._pdfFormat.getFooterFontSize()));
        color = new Color(this._pdfFormat.getFooterFontColor());
        this._footerFontColorChoice.setSelectedColor(color);
        color = new Color(this._pdfFormat.getFooterRowShading());
        this._footerRowColorChoice.setSelectedColor(color);
        // The footer combo holds only two entries, so this ordinal must be 0 or 1 to be a valid
        // index.
        this._footerLabeling.setSelectedIndex(this._pdfFormat.getColumnFootingsAction().ordinal());
        PDFFormatOptions.BLOB_ACTION blobAction = this._pdfFormat.getBlobAction();
        // EMBED and LINK select their own buttons; NONE and any other constant select exclude.
        switch(blobAction) {
        case EMBED:
            this._embedBLOB.setSelected(true);
            break;
        case LINK:
            this._linkBLOB.setSelected(true);
            break;
        case NONE:
        default:
            this._excludeBLOB.setSelected(true);
        }

        this._createZipFile.setSelected(this._pdfFormat.isCreateZipFile());
        // This repeats the rule in itemStateChanged, because the listener fires only on later
        // changes and not for this first state.
        if (this._linkBLOB.isSelected()) {
            this._createZipFile.setEnabled(true);
        } else {
            this._createZipFile.setEnabled(false);
        }

    }

    /**
     * Writes every control back into the options object and returns it. Combo indices become enum
     * constants through values()[index], which relies on the lists matching enum order.
     */
    public PDFFormatOptions getPDFFormatOptions() {
        if (this._pdfFormat != null) {
            this._pdfFormat.setHeaderFontName((String)this._headerFont.getSelectedItem());
            ReportFormatOptions.FONT_STYLE[] fontStyles = ReportFormatOptions.FONT_STYLE.values();
            this._pdfFormat.setHeaderFontStyle(fontStyles[this._headerFontStyle.getSelectedIndex()]);
            // The selected item is an Integer from POINT_SIZE_LIST and is unboxed for the setter.
            this._pdfFormat.setHeaderFontSize((Integer)this._headerFontSize.getSelectedItem());
            // getRGB returns the packed ARGB int, the same form read back through new Color(int)
            // in assignPDFFormatValues.
            this._pdfFormat.setHeaderFontColor(this._headerFontColorChoice.getSelectedColor().getRGB());
            this._pdfFormat.setHeaderRowShading(this._headerRowColorChoice.getSelectedColor().getRGB());
            ReportFormatOptions.COLUMN_LABELING[] columnLabeling = ReportFormatOptions.COLUMN_LABELING.values();
            this._pdfFormat.setColumnHeadingsAction(columnLabeling[this._headerLabeling.getSelectedIndex()]);
            this._pdfFormat.setFooterFontName((String)this._footerFont.getSelectedItem());
            this._pdfFormat.setFooterFontStyle(fontStyles[this._footerFontStyle.getSelectedIndex()]);
            this._pdfFormat.setFooterFontSize((Integer)this._footerFontSize.getSelectedItem());
            this._pdfFormat.setFooterFontColor(this._footerFontColorChoice.getSelectedColor().getRGB());
            this._pdfFormat.setFooterRowShading(this._footerRowColorChoice.getSelectedColor().getRGB());
            this._pdfFormat.setColumnFootingsAction(columnLabeling[this._footerLabeling.getSelectedIndex()]);
            // The checks follow the ButtonGroup order; when neither embed nor link is selected,
            // the action is NONE.
            PDFFormatOptions.BLOB_ACTION blobAction = null;
            if (this._embedBLOB.isSelected()) {
                blobAction = PDFFormatOptions.BLOB_ACTION.EMBED;
            } else if (this._linkBLOB.isSelected()) {
                blobAction = PDFFormatOptions.BLOB_ACTION.LINK;
            } else {
                blobAction = PDFFormatOptions.BLOB_ACTION.NONE;
            }

            // The checkbox state is stored even while it is disabled, so an earlier tick is kept
            // when another BLOB action is chosen.
            this._pdfFormat.setCreateZipFile(this._createZipFile.isSelected());
            this._pdfFormat.setBlobAction(blobAction);
        }

        return this._pdfFormat;
    }

    /**
     * Copies the first two labeling labels, built from the NONE and ALL_PAGES keys, so the footer
     * offers no first-page choice.
     */
    private String[] getFooterLabelingOptions() {
        String[] options = new String[FOOTINGS_LABELING_SIZE];

        for(int i = 0; i < FOOTINGS_LABELING_SIZE; ++i) {
            options[i] = PDFConstants.COLUMN_LABELING_LIST[i];
        }

        return options;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        // The event source is checked against the link button, the only control this listener is
        // registered on. It fires on both selection and deselection, so the checkbox follows the
        // button's current state.
        if (event.getItemSelectable() == this._linkBLOB) {
            if (this._linkBLOB.isSelected()) {
                this._createZipFile.setEnabled(true);
            } else {
                this._createZipFile.setEnabled(false);
            }
        }

    }
}
