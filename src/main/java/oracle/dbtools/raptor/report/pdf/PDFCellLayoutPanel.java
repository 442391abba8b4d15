/*
 * Builds the cell-layout section of the PDF export options: four cell-padding spinners, horizontal
 * and vertical alignment radio groups, and a wrap-text check box. Construction creates the
 * widgets, loads the saved PDF preferences into a PDFFormatOptions object and copies those values
 * into the widgets. getPanel then labels the widgets from PDFArb and arranges them in nested
 * GridBagLayout panels. getPDFFormatOptions reads the widgets back into the same options object
 * and returns it. The widgets, the options object and the _row counter are fields shared by all of
 * these methods.
 */
package oracle.dbtools.raptor.report.pdf;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.bali.ewt.spinBox.NumericSpinBox;
import oracle.dbtools.raptor.controls.UIUtils;
import oracle.dbtools.raptor.export.pdf.PDFConfig;
import oracle.dbtools.raptor.format.PDFFormatOptions;
import oracle.dbtools.raptor.format.ReportFormatOptions;
import oracle.ide.util.ResourceUtils;

/**
 * Not itself a Swing component: it owns the widgets, and getPanel wraps them in new JPanels
 * whenever it is called.
 */
public class PDFCellLayoutPanel
{
	/******************************************************************************
	 *                              STATIC VARIABLES                               
	 ******************************************************************************/
	private static final long serialVersionUID = 1L;

	/**
	 * Passed as the lower and upper bounds to all four padding spinners, so every side uses the
	 * same allowed range.
	 */
	private static final int MIN_PADDING = 1;
	private static final int MAX_PADDING = 32;

	/******************************************************************************
	 *                         INSTANCE VARIABLES (GUI)                            
	 ******************************************************************************/
	private JCheckBox _wrapText;

	/**
	 * One spinner per cell side; each is loaded from and saved to the matching
	 * getCellPadding/setCellPadding pair of _pdfFormat.
	 */
	private NumericSpinBox _cellPadBottom;
	private NumericSpinBox _cellPadLeft;
	private NumericSpinBox _cellPadRight;
	private NumericSpinBox _cellPadTop;

	/**
	 * Six radio buttons, three per alignment axis; getPanel puts each axis into its own
	 * ButtonGroup.
	 */
	private JRadioButton _bottomVerticalAlign;
	private JRadioButton _leftHorizontalAlign;
	private JRadioButton _middleVerticalAlign;
	private JRadioButton _centerHorizontalAlign;
	private JRadioButton _rightHorizontalAlign;
	private JRadioButton _topVerticalAlign;

	/******************************************************************************
	 *                           INSTANCE VARIABLES                                
	 ******************************************************************************/		
	private PDFFormatOptions _pdfFormat = null; 

	/**
	 * Running grid-row counter reused by every sub-panel in getPanel; it is reset to 0 before each
	 * panel, so rows are never shared between panels.
	 */
	private int _row = 0;


	/******************************************************************************
	 *                            CONSTRUCTOR METHODS                              
	 ******************************************************************************/	
	public PDFCellLayoutPanel()
	{
		// Running init here means the widgets already show the saved preferences before getPanel
		// or getPDFFormatOptions is called.
		init();
	}


	private void init()
	{
		// initialize the components
		_cellPadTop = new NumericSpinBox(MIN_PADDING, MAX_PADDING);
		_cellPadBottom = new NumericSpinBox(MIN_PADDING, MAX_PADDING);
		_cellPadLeft = new NumericSpinBox(MIN_PADDING, MAX_PADDING);
		_cellPadRight = new NumericSpinBox(MIN_PADDING, MAX_PADDING);

		_topVerticalAlign = new JRadioButton();
		_middleVerticalAlign = new JRadioButton();
		_bottomVerticalAlign = new JRadioButton();
		_leftHorizontalAlign = new JRadioButton();
		_centerHorizontalAlign = new JRadioButton();
		_rightHorizontalAlign = new JRadioButton();
		_wrapText = new JCheckBox();

		// Loads the stored preferences into a new options object. This same object is mutated and
		// returned later by getPDFFormatOptions, so callers receive it rather than a copy.
		_pdfFormat = new PDFConfig().getPDFPreferences();

		// Must run after every widget is created, because it writes directly into all of them.
		assignPDFFormatValues();
	}


	/******************************************************************************
	 *                               PANEL CREATION
	 ******************************************************************************/
	public JPanel getPanel()
	{
		/* Cell Layout panel*/
		// labels for number spinner components
		JLabel lTop = new JLabel();
		JLabel lBottom = new JLabel();
		JLabel lLeft = new JLabel();
		JLabel lRight = new JLabel();

		// resLabel is given both the label and its spinner, pairing each padding caption with the
		// control it describes.
		ResourceUtils.resLabel(lTop, _cellPadTop, PDFArb.getString(PDFArb.PAD_TOP));
		ResourceUtils.resLabel(lBottom, _cellPadBottom, PDFArb.getString(PDFArb.PAD_BOTTOM));
		ResourceUtils.resLabel(lLeft, _cellPadLeft, PDFArb.getString(PDFArb.PAD_LEFT));
		ResourceUtils.resLabel(lRight, _cellPadRight, PDFArb.getString(PDFArb.PAD_RIGHT));

		// buttons for alignment components
		ResourceUtils.resButton(_leftHorizontalAlign, PDFArb.getString(PDFArb.LEFT));
		ResourceUtils.resButton(_centerHorizontalAlign, PDFArb.getString(PDFArb.CENTER));
		ResourceUtils.resButton(_rightHorizontalAlign, PDFArb.getString(PDFArb.RIGHT));

		ResourceUtils.resButton(_topVerticalAlign, PDFArb.getString(PDFArb.TOP));
		ResourceUtils.resButton(_middleVerticalAlign, PDFArb.getString(PDFArb.MIDDLE));
		ResourceUtils.resButton(_bottomVerticalAlign, PDFArb.getString(PDFArb.BOTTOM));

		ResourceUtils.resButton(_wrapText, PDFArb.getString(PDFArb.WRAP_TEXT));

		// create the cell padding panel
		JPanel cellPaddingPanel = new JPanel(new GridBagLayout());

		// Because of the pre-increment, the first padding row is 1: Top/Bottom go in row 1 and
		// Left/Right in row 2, each as label–spinner pairs in columns 0–3.
		_row = 0;
		
		cellPaddingPanel.add(lTop, new GridBagConstraints(0, ++_row, 1, 1, 0, 0, GridBagConstraints.LINE_START,
				GridBagConstraints.NONE, new Insets(10, 8, 0, 8), 0, 0));
		// The ipadx of 30 adds 30 pixels to the spinner's minimum width, so small values do not
		// make the field too narrow.
		cellPaddingPanel.add(_cellPadTop, new GridBagConstraints(1, _row, 1, 1, 0, 0, GridBagConstraints.FIRST_LINE_START,
				GridBagConstraints.NONE, new Insets(10, 0, 0, 20), 30, 0));
		cellPaddingPanel.add(lBottom, new GridBagConstraints(2, _row, 1, 1, 0, 0, GridBagConstraints.LINE_START,
				GridBagConstraints.NONE, new Insets(10, 10, 0, 8), 0, 0));
		cellPaddingPanel.add(_cellPadBottom, new GridBagConstraints(3, _row, 1, 1, 0, 0, GridBagConstraints.FIRST_LINE_START,
				GridBagConstraints.NONE, new Insets(10, 0, 0, 8), 30, 0));

		cellPaddingPanel.add(lLeft, new GridBagConstraints(0, ++_row, 1, 1, 0, 0, GridBagConstraints.LINE_START,
				GridBagConstraints.NONE, new Insets(8, 8, 8, 8), 0, 0));
		cellPaddingPanel.add(_cellPadLeft, new GridBagConstraints(1, _row, 1, 1, 0, 0, GridBagConstraints.FIRST_LINE_START,
				GridBagConstraints.NONE, new Insets(8, 0, 8, 20), 30, 0));
		cellPaddingPanel.add(lRight, new GridBagConstraints(2, _row, 1, 1, 0, 0, GridBagConstraints.LINE_START,
				GridBagConstraints.NONE, new Insets(8, 10, 8, 8), 0, 0));
		cellPaddingPanel.add(_cellPadRight, new GridBagConstraints(3, _row, 1, 1, 0, 0, GridBagConstraints.FIRST_LINE_START,
				GridBagConstraints.NONE, new Insets(8, 0, 8, 8), 30, 0));

		UIUtils.makeTitledBorder(cellPaddingPanel, PDFArb.getString(PDFArb.CELL_PADDING_TITLE));
		// This glue sits in column 4 of row 2 with weights 1,1, so it takes up the spare space and
		// keeps the padding grid packed at the top-left.
		cellPaddingPanel.add(Box.createGlue(), new GridBagConstraints(4, _row, 2, 1, 1, 1, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

		// group the vertical alignment buttons
		ButtonGroup verticalAlign = new ButtonGroup();
		// The groups are built here, not in init, so they take effect only after getPanel runs;
		// before that, the single selection per axis made by assignPDFFormatValues is what keeps
		// the choice unique.
		verticalAlign.add(_topVerticalAlign);
		verticalAlign.add(_middleVerticalAlign);
		verticalAlign.add(_bottomVerticalAlign);

		// group the horizontal alignment buttons
		ButtonGroup horizontalAlign = new ButtonGroup();
		horizontalAlign.add(_leftHorizontalAlign);
		horizontalAlign.add(_centerHorizontalAlign);
		horizontalAlign.add(_rightHorizontalAlign);

		// create the horizontal alignment panel
		JPanel horizontalAlignPanel = new JPanel(new GridBagLayout());

		_row = 0;
		// Each button starts a new row (1, 2, 3); only the last has a bottom inset of 8, which
		// leaves space above the titled border's lower edge.
		horizontalAlignPanel.add(_leftHorizontalAlign, new GridBagConstraints(0, ++_row, 2, 1, 0, 0,
				GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 15, 0, 6), 60, 0));
		horizontalAlignPanel.add(_centerHorizontalAlign, new GridBagConstraints(0, ++_row, 2, 1, 0, 0,
				GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 15, 0, 6), 60, 0));
		horizontalAlignPanel.add(_rightHorizontalAlign, new GridBagConstraints(0, ++_row, 2, 1, 0, 0,
				GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 15, 8, 6), 60, 0));

		UIUtils.makeTitledBorder(horizontalAlignPanel, PDFArb.getString(PDFArb.HORIZONTAL_ALIGN_TITLE));

		// create the vertical alignment panel
		JPanel verticalAlignPanel = new JPanel(new GridBagLayout());
		_row = 0;
		verticalAlignPanel.add(_topVerticalAlign, new GridBagConstraints(0, ++_row, 2, 1, 0, 0, GridBagConstraints.FIRST_LINE_START,
				GridBagConstraints.NONE, new Insets(6, 15, 0, 6), 60, 0));
		verticalAlignPanel.add(_middleVerticalAlign, new GridBagConstraints(0, ++_row, 2, 1, 0, 0,
				GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 15, 0, 6), 60, 0));
		verticalAlignPanel.add(_bottomVerticalAlign, new GridBagConstraints(0, ++_row, 2, 1, 0, 0,
				GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 15, 8, 6), 60, 0));

		UIUtils.makeTitledBorder(verticalAlignPanel, PDFArb.getString(PDFArb.VERTICAL_ALIGN_TITLE));

		// create the alignment panel
		JPanel alignmentPanel = new JPanel(new GridBagLayout());
		_row = 0;
		// Leading glue with weights 0.5 pushes the alignment panels down and right, sharing extra
		// space with the trailing glue in column 2.
		alignmentPanel.add(Box.createGlue(), new GridBagConstraints(0, ++_row, 1, 1, 0.5, 0.5,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// The horizontal and vertical panels share row 2 and sit side by side; the wrap-text box
		// goes in row 3 below them.
		alignmentPanel.add(horizontalAlignPanel, new GridBagConstraints(0, ++_row, 2, 1, 0, 0,
				GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(15, 0, 0, 6), 0, 0));
		alignmentPanel.add(verticalAlignPanel, new GridBagConstraints(1, _row, 2, 1, 0, 0, GridBagConstraints.FIRST_LINE_START,
				GridBagConstraints.NONE, new Insets(15, 6, 0, 6), 0, 0));
		alignmentPanel.add(Box.createGlue(), new GridBagConstraints(2, _row, 2, 1, 1, 1, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

		alignmentPanel.add(_wrapText, new GridBagConstraints(0, ++_row, 2, 1, 0, 0, GridBagConstraints.FIRST_LINE_START,
				GridBagConstraints.NONE, new Insets(15, 6, 0, 6), 0, 0));

		// create the layout panel itself
		JPanel layoutPanel = new JPanel(new GridBagLayout());
		_row = 0;
		// Unlike the other panels, this one places its first child at row 0 without incrementing,
		// and the following adds then use rows 1, 2 and 3.
		layoutPanel.add(cellPaddingPanel, new GridBagConstraints(0, _row, 2, 2, 0, 0, GridBagConstraints.FIRST_LINE_START,
				GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));
		// This glue is the last cell in its row and column. Its 0.5 weights share spare space with
		// the final glue below.
		layoutPanel.add(Box.createGlue(), new GridBagConstraints(0, ++_row, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, 0.5, 0.5, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		layoutPanel.add(alignmentPanel, new GridBagConstraints(0, ++_row, 2, 1, 0, 0, GridBagConstraints.FIRST_LINE_START,
				GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));
		layoutPanel.add(Box.createGlue(), new GridBagConstraints(0, ++_row, 2, 3, 1, 1, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

		// A new panel tree is built on each call, but the widgets are the same field objects.
		// Swing lets a component have only one parent, so a second call moves them into the new
		// tree.
		return layoutPanel;
	}

	/******************************************************************************
	 *                          TAB IMPLEMENTATION METHODS                              
	 ******************************************************************************/	

	
	private void assignPDFFormatValues() 
	{
		// cell padding
		_cellPadTop.setIntValue( _pdfFormat.getCellPaddingTop() );
		_cellPadBottom.setIntValue( _pdfFormat.getCellPaddingBottom() );
		_cellPadLeft.setIntValue( _pdfFormat.getCellPaddingLeft() );
		_cellPadRight.setIntValue( _pdfFormat.getCellPaddingRight() );


		// The saved alignment decides which single radio button starts selected; anything other
		// than CENTER or RIGHT falls through to Left.
		ReportFormatOptions.HORIZONTAL_ALIGNMENT cellhoralign = _pdfFormat.getCellHorizontalAlignment();
		switch ( cellhoralign ) 
		{
		case CENTER:
			_centerHorizontalAlign.setSelected(true);
			break;
		case RIGHT:
			_rightHorizontalAlign.setSelected(true);
			break;
		default:
			_leftHorizontalAlign.setSelected(true);
			break;
		}

		ReportFormatOptions.VERTICAL_ALIGNMENT cellvertalign = _pdfFormat.getCellVerticalAlignment();
		switch ( cellvertalign ) 
		{
		case TOP:
			_topVerticalAlign.setSelected(true);
			break;
		case BOTTOM:
			_bottomVerticalAlign.setSelected(true);
			break;
		// Vertical alignment defaults to Middle unless the saved value is TOP or BOTTOM, mirroring
		// the horizontal default.
		default:
			_middleVerticalAlign.setSelected(true);
			break;
		}

		_wrapText.setSelected(_pdfFormat.isWrapText());
	}


	/******************************************************************************
	 *                              INSTANCE METHODS                                
	 ******************************************************************************/
	
	public  PDFFormatOptions getPDFFormatOptions() 
	{
		// If no options object is held, null is returned and the widgets are not read.
		if ( _pdfFormat != null )
		{                
			_pdfFormat.setCellPaddingTop( _cellPadTop.getIntValue() );
			_pdfFormat.setCellPaddingBottom( _cellPadBottom.getIntValue() );
			_pdfFormat.setCellPaddingLeft( _cellPadLeft.getIntValue() );
			_pdfFormat.setCellPaddingRight( _cellPadRight.getIntValue() );

			ReportFormatOptions.HORIZONTAL_ALIGNMENT cellhorizontalAlignment = null;
			// The if/else order sets precedence: even if several buttons were selected at once,
			// center beats right, and left is used only when neither is selected.
			if ( _centerHorizontalAlign.isSelected() )
			{
				cellhorizontalAlignment = ReportFormatOptions.HORIZONTAL_ALIGNMENT.CENTER;            
			}
			else if ( _rightHorizontalAlign.isSelected() )
			{
				cellhorizontalAlignment = ReportFormatOptions.HORIZONTAL_ALIGNMENT.RIGHT;            
			}
			else
			{
				cellhorizontalAlignment = ReportFormatOptions.HORIZONTAL_ALIGNMENT.LEFT;            
			}
			// Writes into the shared options object immediately, so after this call the
			// preferences object itself holds the UI state.
			_pdfFormat.setCellHorizontalAlignment(cellhorizontalAlignment);

			ReportFormatOptions.VERTICAL_ALIGNMENT cellverticalAlignment = null;
			// Same precedence scheme as above: top over bottom, with middle as the fallback,
			// matching the default in assignPDFFormatValues.
			if ( _topVerticalAlign.isSelected() )
			{
				cellverticalAlignment = ReportFormatOptions.VERTICAL_ALIGNMENT.TOP;            
			}
			else if ( _bottomVerticalAlign.isSelected() )
			{
				cellverticalAlignment = ReportFormatOptions.VERTICAL_ALIGNMENT.BOTTOM;            
			}
			else
			{
				cellverticalAlignment = ReportFormatOptions.VERTICAL_ALIGNMENT.MIDDLE;            
			}                
			_pdfFormat.setCellVerticalAlignment(cellverticalAlignment);


			// Wrap text 
			_pdfFormat.setWrapText( _wrapText.isSelected() );
		}

		// Returns the same instance created in init, now holding the current widget values, so
		// repeated calls keep updating and returning one object.
		return _pdfFormat;		
	}


}
