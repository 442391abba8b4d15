/*
 * Builds a Swing options panel for the layout of tables in PDF export: font name, style, size and
 * colour, row shading, borders, spacing around the table and horizontal alignment. The constructor
 * creates every control, loads the saved PDF preferences through PDFConfig and copies them into
 * the controls. getPanel arranges the controls in three titled GridBag sub-panels inside an outer
 * panel and adds the checkbox listeners. getPDFFormatOptions copies the current selections back
 * into the same preferences object and returns it. The fields _row and _col are grid cursors that
 * the layout code shares and resets before each sub-panel.
 */
package oracle.dbtools.raptor.report.pdf;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import oracle.dbtools.raptor.controls.UIUtils;
import oracle.dbtools.raptor.export.pdf.PDFConfig;
import oracle.dbtools.raptor.format.PDFFormatOptions;
import oracle.dbtools.raptor.format.ReportFormatOptions;
import oracle.ide.controls.CustomColorChoice;
import oracle.ide.util.ResourceUtils;

public class PDFTableLayoutPanel {    
    private static final long serialVersionUID = 1L;
    
    // Pdf export preferences/format
    private PDFFormatOptions _pdfFormat = null;

    // UI components
    private JComboBox _font = null;
    private JComboBox _style = null;
    private JComboBox _size = null;    
    private JCheckBox _showAllBorders = null;
    private JCheckBox _useRowShading = null;
    private JComboBox _horizontalAlignment = null;
    private JComboBox _spacingBeforeTable = null;
    private JComboBox _spacingAfterTable = null;
    private JTextPane _previewFontTextPane = null;
    private JTextPane _previewTableTextPane = null;
    private JScrollPane _previewTableScrollPane = null;            
    private CustomColorChoice _fontColorChoice = null;
    private CustomColorChoice _borderColorChoice = null;
    private CustomColorChoice _oddRowColorChoice = null;
    private CustomColorChoice _evenRowColorChoice = null;
    
    /**
     * Grid cursors used only while getPanel builds its layouts; each sub-panel resets _row to 0
     * before placing its controls.
     */
    private int _row = 0;
    private int _col = 0; 
        
    
    /**
     * Creates and fills all controls right away, so getPDFFormatOptions works even if getPanel is
     * never called.
     */
    public PDFTableLayoutPanel() {
        init();
    }
        
    
    //====================== Initialization ========================
    
    private void init() {
        // The first entry of this list is the last fallback for the font name in
        // assignPDFFormatValues.
        String[] fontNames = PDFUtils.getAllFonts();

        // Initialize all components
        _font = new JComboBox(fontNames);
        // The index of a style in this list is matched to the ordinal of
        // ReportFormatOptions.FONT_STYLE in both directions, so the two must stay in the same
        // order.
        _style = new JComboBox(PDFConstants.FONT_STYLE_LIST);
        _size = new JComboBox(PDFConstants.POINT_SIZE_LIST);
        _showAllBorders = new JCheckBox();
        _useRowShading = new JCheckBox();
        // Same index-to-ordinal pairing as the style list, here with
        // ReportFormatOptions.HORIZONTAL_ALIGNMENT.
        _horizontalAlignment = new JComboBox(PDFConstants.HORIZONTAL_ALIGNMENT_LIST);                
        // Each spacing list is a value of 1 followed by every standard point size, so the before
        // and after spacing offer the same choices.
        _spacingBeforeTable = new JComboBox(getTableSpacingPointSizeList());
        _spacingAfterTable = new JComboBox(getTableSpacingPointSizeList());
        _fontColorChoice = new CustomColorChoice();
        _borderColorChoice = new CustomColorChoice();
        _oddRowColorChoice = new CustomColorChoice();
        _evenRowColorChoice = new CustomColorChoice();
        
        // Preview panels
        _previewFontTextPane = new JTextPane();
        _previewFontTextPane.setCaretPosition(0);
        _previewFontTextPane.setMargin(new Insets(5, 5, 5, 5));
        _previewTableTextPane = new JTextPane();
        _previewTableTextPane.setCaretPosition(0);
        _previewTableTextPane.setMargin(new Insets(5, 5, 5, 5));
        _previewTableScrollPane = new JScrollPane(_previewTableTextPane);
        
        // Pdf preferences
        PDFConfig pdfConfig = new PDFConfig();
        // This preferences instance is the object that getPDFFormatOptions later changes in place
        // and returns.
        _pdfFormat = pdfConfig.getPDFPreferences();
        
        // Update values based on pdf preferences
        assignPDFFormatValues();        
    }

    /**
     * Each call creates new labels and panels but reuses the same control instances and adds
     * another pair of item listeners. Because a Swing component has only one parent, calling it a
     * second time moves the controls into the new panel.
     */
    public JPanel getPanel() {
        // Create labels and assign them to their fields
        JLabel fontLabel = new JLabel();
        JLabel styleLabel = new JLabel();
        JLabel sizeLabel = new JLabel();
        JLabel colorLabel = new JLabel();
        JLabel oddRowShadingLabel = new JLabel();
        JLabel evenRowShadingLabel = new JLabel();
        JLabel useRowShadingLabel = new JLabel();
        JLabel showAllBordersLabel = new JLabel();
        JLabel borderColorLabel = new JLabel();
        JLabel horizontalLabel = new JLabel();
        JLabel spacingTableBeforeLabel = new JLabel();
        JLabel spacingTableAfterLabel = new JLabel();
        JLabel previewTableLabel = new JLabel();
        
        // Pairs each label with the control it describes and takes its text from the PDFArb
        // resource keys.
        ResourceUtils.resLabel(fontLabel, _font, PDFArb.getString("FONT"));
        ResourceUtils.resLabel(sizeLabel, _size, PDFArb.getString("SIZE"));
        ResourceUtils.resLabel(styleLabel, _style, PDFArb.getString("STYLE"));
        ResourceUtils.resLabel(colorLabel, _fontColorChoice, PDFArb.getString("COLOR"));
        ResourceUtils.resLabel(useRowShadingLabel, _useRowShading, PDFArb.getString("USE_ROW_SHADING"));
        ResourceUtils.resLabel(oddRowShadingLabel, _oddRowColorChoice, PDFArb.getString("ODD_ROW_SHADING"));
        ResourceUtils.resLabel(evenRowShadingLabel, _evenRowColorChoice, PDFArb.getString("EVEN_ROW_SHADING"));
        ResourceUtils.resLabel(showAllBordersLabel, _showAllBorders, PDFArb.getString("SHOW_BORDERS"));
        ResourceUtils.resLabel(borderColorLabel, _borderColorChoice, PDFArb.getString("BORDER_COLOR"));
        ResourceUtils.resLabel(horizontalLabel, _horizontalAlignment, PDFArb.getString("HORIZONTAL_ALIGNMENT"));
        ResourceUtils.resLabel(spacingTableBeforeLabel, _spacingBeforeTable, PDFArb.getString("SPACING_BEFORE"));
        ResourceUtils.resLabel(spacingTableAfterLabel, _spacingAfterTable, PDFArb.getString("SPACING_AFTER"));
        ResourceUtils.resLabel(previewTableLabel, _previewTableScrollPane, PDFArb.getString("PREVIEW_TABLE"));
        
        //----------------
        // Font Panel
        //----------------
        JPanel fontPanel = new JPanel(new GridBagLayout());
        
        // The font row is a single grid row filled left to right by pre-incrementing _col: font
        // label 0, font 1, size label 2, size 3, style label 4, style 5, colour label 6, colour 7,
        // glue 8.
        _row = 0;
        _col = 0;        
        // Labels have an 8-pixel right inset and controls a 16-pixel one, so each label sits close
        // to its control and the pairs stay apart.
        fontPanel.add(fontLabel, new GridBagConstraints(_col, _row, 1, 1, 0, 0,      
            GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(6, 6, 6, 8), 0, 0));      
        fontPanel.add(_font, new GridBagConstraints(++_col, _row, 1, 1, 0, 0,    
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 6, 16), 0, 0));
        fontPanel.add(sizeLabel, new GridBagConstraints(++_col, _row, 1, 1, 0, 0,      
            GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 6, 8), 0, 0));  
        fontPanel.add(_size, new GridBagConstraints(++_col, _row, 1, 1, 0, 0,    
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 6, 16), 0, 0));        
        fontPanel.add(styleLabel, new GridBagConstraints(++_col, _row, 1, 1, 0, 0,      
            GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 6, 8), 0, 0));      
        fontPanel.add(_style, new GridBagConstraints(++_col, _row, 1, 1, 0, 0,     
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 6, 16), 0, 0));        
        fontPanel.add(colorLabel, new GridBagConstraints(++_col, _row, 1, 1, 0, 0,      
            GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 6, 8), 0, 0));    
        fontPanel.add(_fontColorChoice, new GridBagConstraints(++_col, _row, 1, 1, 0, 0,      
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 6, 6), 0, 0));      
        // The glue is the only cell with weight 1, so it takes the extra width and keeps the font
        // controls packed to the left.
        fontPanel.add(Box.createGlue(), new GridBagConstraints(++_col, _row, 2, 1, 1, 1,     
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        
        UIUtils.makeTitledBorder(fontPanel, PDFArb.getString("FONT_TITLE"));        

        //----------------
        // Shading Panel
        //----------------
        JPanel shadingPanel = new JPanel(new GridBagLayout());
        
        // The shading panel uses fixed columns: checkboxes in 0, labels in 1, colour choosers in
        // 2. Its rows are 0 use shading, 1 odd row, 2 even row, 3 show borders and 4 border
        // colour.
        _row = 0;
        shadingPanel.add(_useRowShading, new GridBagConstraints(0, _row, 1, 1, 0, 0,     
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 6, 0, 6), 0, 0));        
        shadingPanel.add(useRowShadingLabel, new GridBagConstraints(1, _row, 2, 1, 0, 0,      
            GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 0, 0), 0, 0)); 
        shadingPanel.add(oddRowShadingLabel, new GridBagConstraints(1, ++_row, 1, 1, 0, 0,      
            GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 0, 8), 0, 0));        
        shadingPanel.add(_oddRowColorChoice, new GridBagConstraints(2, _row, 2, 1, 0, 0,     
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 0, 6), 0, 0));       
        shadingPanel.add(evenRowShadingLabel, new GridBagConstraints(1, ++_row, 1, 1, 0, 0,      
            GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 0, 8), 0, 0));
        shadingPanel.add(_evenRowColorChoice, new GridBagConstraints(2, _row, 2, 1, 0, 0,      
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 0, 6), 0, 0));        
        // The 16-pixel top inset leaves a gap between the shading group and the border group.
        shadingPanel.add(_showAllBorders, new GridBagConstraints(0, ++_row, 1, 1, 0, 0,     
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(16, 6, 0, 8), 0, 0)); 
        shadingPanel.add(showAllBordersLabel, new GridBagConstraints(1, _row, 2, 1, 0, 0,     
            GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(16, 0, 0, 6), 0, 0));        
        shadingPanel.add(borderColorLabel, new GridBagConstraints(1, ++_row, 2, 1, 0, 0,      
            GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 6, 8), 0, 0));        
        shadingPanel.add(_borderColorChoice, new GridBagConstraints(2, _row, 2, 1, 0, 0,     
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 6, 6), 0, 0));
        
        UIUtils.makeTitledBorder(shadingPanel, PDFArb.getString("SHADING_TITLE"));
        
        //----------------
        // Spacing Panel
        //----------------
        JPanel spacingPanel = new JPanel(new GridBagLayout());        
        
        // Row 1        
        _row = 0;
        // The spacing panel has labels in column 0 and combo boxes in column 1, on three rows:
        // before, after and alignment.
        spacingPanel.add(spacingTableBeforeLabel, new GridBagConstraints(0, _row, 1, 1, 0, 0,     
            GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(6, 6, 0, 6), 0, 0));        
        spacingPanel.add(_spacingBeforeTable, new GridBagConstraints(1, _row, 2, 1, 0, 0,    
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 0, 0), 0, 0));     
        
        // Row 2
        spacingPanel.add(spacingTableAfterLabel, new GridBagConstraints(0, ++_row, 1, 1, 0, 0,    
            GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(6, 6, 0, 6), 0, 0));    
        spacingPanel.add(_spacingAfterTable, new GridBagConstraints(1, _row, 2, 1, 0, 0,    
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 0, 0), 0, 0));
     
        // Row 3
        spacingPanel.add(horizontalLabel, new GridBagConstraints(0, ++_row, 1, 1, 0, 0,      
            GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(20, 6, 6, 6), 0, 0));
        // The 20-pixel top inset, matched on its label, sets the alignment row apart from the two
        // spacing rows.
        spacingPanel.add(_horizontalAlignment, new GridBagConstraints(1, _row, 2, 1, 0, 0,     
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(20, 0, 6, 6), 0, 0));
        
        UIUtils.makeTitledBorder(spacingPanel, PDFArb.getString("SPACING_TITLE"));        

        //----------------
        // Layout
        //----------------
        _row = 0;
        
        // Add all the display panels
        JPanel panel = new JPanel(new GridBagLayout());
        // Row 0 holds the font panel across three columns, row 1 holds glue, and row 2 holds the
        // shading and spacing panels side by side.
        panel.add(fontPanel, new GridBagConstraints(0, _row, 3, 1, 0, 0,        
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));
        // The glue spans the rest of row 1.
        panel.add(Box.createGlue(), new GridBagConstraints(0, ++_row, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, .5, .5,     
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        // Shading and spacing share the same starting row and have a height of 6, so their tops
        // line up.
        panel.add(shadingPanel, new GridBagConstraints(0, ++_row, 1, 6, 0, 0,      
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(10, 0, 0, 8), 0, 0));  
        panel.add(spacingPanel, new GridBagConstraints(1, _row, 1, 6, 0, 0,      
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));        
        // With weight 1 in both directions and fill BOTH, this glue absorbs the leftover space and
        // pins the sub-panels to the top left.
        panel.add(Box.createHorizontalGlue(), new GridBagConstraints(2, _row, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, 1, 1,     
            GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        
        // Add listeners
        _useRowShading.addItemListener(new ItemListener() {
            // Keeps both row colour choosers enabled only while row shading is checked, matching
            // the initial state set in assignPDFFormatValues.
            public void itemStateChanged(ItemEvent itemEvent) {
                _oddRowColorChoice.setEnabled(_useRowShading.isSelected());
                _evenRowColorChoice.setEnabled(_useRowShading.isSelected());
            }
        });
        
        _showAllBorders.addItemListener(new ItemListener() {
            // The border colour chooser is enabled only while show all borders is checked.
            public void itemStateChanged(ItemEvent itemEvent) {
                _borderColorChoice.setEnabled(_showAllBorders.isSelected());
            }
        });

        // Callers read the user's choices back through getPDFFormatOptions, not from this panel.
        return panel;
    }
    
    
   //====================== Getter/Setters ========================

    
    private void assignPDFFormatValues() {
        // Get font name from prefs
        if (_pdfFormat.getFontName() == null) {
            // The font name falls back in order: stored preference, then the platform default,
            // then the first font in the list.
            String defaultFontName = PDFUtils.getDefaultFontName();
            if (defaultFontName == null) {
                defaultFontName = (String)_font.getItemAt(0);
            }
                            
            // Writes the chosen default into the preferences, so later reads see a name instead of
            // null.
            _pdfFormat.setFontName(defaultFontName);
        }
        
        // If selecting the stored name throws, the first font in the list is selected instead.
        try {
            _font.setSelectedItem(_pdfFormat.getFontName());
        } catch (Exception e) {
            _font.setSelectedIndex(0);
        }
        
        // An enum constant picks the list entry at its ordinal; for example, ordinal 2 selects the
        // third style.
        _style.setSelectedIndex(_pdfFormat.getFontStyle().ordinal());
        // Size and spacing values are boxed so they can be matched against the Integer entries of
        // the combo lists.
        _size.setSelectedItem(new Integer(_pdfFormat.getFontSize()));
        _useRowShading.setSelected(_pdfFormat.isUseRowShading());
        _showAllBorders.setSelected(_pdfFormat.isShowAllBorders());

        // Stored colours are packed RGB ints. new Color(int) keeps the low 24 bits and sets alpha
        // to 255, so 0xFF0000 becomes opaque red.
        Color pdfFormatColor = new Color(_pdfFormat.getFontColor());
        _fontColorChoice.setSelectedColor(pdfFormatColor);
        
        Color oddRowShadingColor = new Color(_pdfFormat.getOddRowShading());
        _oddRowColorChoice.setSelectedColor(oddRowShadingColor);

        Color evenRowShadingColor = new Color(_pdfFormat.getEvenRowShading());
        _evenRowColorChoice.setSelectedColor(evenRowShadingColor);
                
        Color borderColor = new Color(_pdfFormat.getBorderColor());
        _borderColorChoice.setSelectedColor(borderColor);                        
        
        _spacingBeforeTable.setSelectedItem(new Integer(_pdfFormat.getSpacingBeforeTable()));
        _spacingAfterTable.setSelectedItem(new Integer(_pdfFormat.getSpacingAfterTable()));
        _horizontalAlignment.setSelectedIndex(_pdfFormat.getTableHorizontalAlignment().ordinal());
        
        // Enabled states are set directly here because the item listeners are only added later in
        // getPanel, so the setSelected calls above did not trigger them.
        _oddRowColorChoice.setEnabled(_useRowShading.isSelected());
        _evenRowColorChoice.setEnabled(_useRowShading.isSelected());
        _borderColorChoice.setEnabled(_showAllBorders.isSelected());
    }
    
    /**
     * Returns null if no preferences were loaded. Otherwise it overwrites every field from the
     * controls and returns the same instance created in init.
     */
    public PDFFormatOptions getPDFFormatOptions() {
        if (_pdfFormat != null) {        
            _pdfFormat.setFontName((String)_font.getSelectedItem());
            ReportFormatOptions.FONT_STYLE[] fontStyles = ReportFormatOptions.FONT_STYLE.values();
            // This is the reverse of the ordinal mapping in assignPDFFormatValues: the selected
            // index picks the enum constant, so index 0 gives FONT_STYLE.values()[0].
            _pdfFormat.setFontStyle(fontStyles[_style.getSelectedIndex()]);
            // The cast holds because the size and spacing combos are built only from Integer
            // arrays.
            _pdfFormat.setFontSize(((Integer)_size.getSelectedItem()).intValue());
            // getRGB includes alpha, so opaque red is saved as 0xFFFF0000 (-65536). The high byte
            // is dropped again when the value is read back through new Color(int).
            _pdfFormat.setFontColor(_fontColorChoice.getSelectedColor().getRGB());
            _pdfFormat.setUseRowShading(_useRowShading.isSelected());
            
            // Shading colours are saved even when shading is off, so the user's choices survive
            // switching it off and on again.
            _pdfFormat.setOddRowShading(_oddRowColorChoice.getSelectedColor().getRGB());
            _pdfFormat.setEvenRowShading(_evenRowColorChoice.getSelectedColor().getRGB());                    
            
            _pdfFormat.setShowAllBorders(_showAllBorders.isSelected());            
            // The border colour is likewise saved whether or not borders are shown.
            _pdfFormat.setBorderColor(_borderColorChoice.getSelectedColor().getRGB());
            
            _pdfFormat.setSpacingBeforeTable(((Integer)_spacingBeforeTable.getSelectedItem()).intValue());
            _pdfFormat.setSpacingAfterTable(((Integer)_spacingAfterTable.getSelectedItem()).intValue());
            ReportFormatOptions.HORIZONTAL_ALIGNMENT[] horizontalAlignment = ReportFormatOptions.HORIZONTAL_ALIGNMENT.values();
            _pdfFormat.setTableHorizontalAlignment(horizontalAlignment[_horizontalAlignment.getSelectedIndex()]);
        }
        
        return _pdfFormat;
    }
    
    /**
     * Returns 1 followed by every PDFConstants.POINT_SIZE_LIST entry in order, so the result has
     * one element more than that list. For example, a list of {8, 10} would give {1, 8, 10}.
     */
    private Integer[] getTableSpacingPointSizeList() {
        ArrayList<Integer> list = new ArrayList<Integer>();
        
        Integer size = new Integer(1);
        list.add(size);
        
        Integer[] sizeList = PDFConstants.POINT_SIZE_LIST;
        int max = sizeList.length;        
        for (int i = 0; i < max; i++) {
            list.add(sizeList[i]);
        }
        
        Integer[] retVal = new Integer[list.size()];
        list.toArray(retVal);
        
        return retVal;
    }    
}
