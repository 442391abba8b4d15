package oracle.dbtools.raptor.format;

/**
 * Report format choices shared by the export formats. The order of each enum matches the display
 * list of the same name in PDFConstants, because combo indexes are mapped onto values().
 */
public class ReportFormatOptions {
	public enum FONT_STYLE { NORMAL, BOLD, ITALIC, BOLD_ITALIC }

	public enum HORIZONTAL_ALIGNMENT { LEFT, CENTER, RIGHT }

	public enum VERTICAL_ALIGNMENT { TOP, MIDDLE, BOTTOM }

	public enum COLUMN_LABELING { NONE, ALL_PAGES, FIRST_PAGE }
}
