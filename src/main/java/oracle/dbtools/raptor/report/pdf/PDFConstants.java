/*
 * Holds the fixed choice lists for the PDF format controls, built once in a static initializer,
 * mostly from localized resource strings. Code that maps a combo index to an enum, such as the
 * column layout panel, relies on the order of these arrays.
 */
package oracle.dbtools.raptor.report.pdf;

import java.awt.Color;

import oracle.ide.ceditor.options.OptionsArb;

public class PDFConstants {
    public static final Color RULER_COLOR = new Color(230, 163, 4);
    public static final String TIME_24HR_MM_PATTERN = "HH:mm";
    public static final String TIME_24HR_MM_SS_PATTERN = "HH:mm:ss";
    public static final Integer[] POINT_SIZE_LIST;
    public static final String[] FONT_STYLE_LIST;
    public static final String[] HORIZONTAL_ALIGNMENT_LIST;
    public static final String[] VERTICAL_ALIGNMENT_LIST;
    public static final String[] PDF_COMPATIBILITY_LIST;
    public static final String[] COMPRESSION_LEVEL_LIST;
    public static final String[] BLOB_ACTION_LIST;
    public static final String[] COLUMN_LABELING_LIST;
    public static final String[] DATE_TIME_PATTERN_LIST;
    public static final String[] TIME_24HR_PATTERN_DESCRIP_LIST;
    public static final String[] PAGE_FORMAT_LIST;

    static {
        // The sizes are Integer objects so combo items compare by equals against boxed stored
        // sizes.
        POINT_SIZE_LIST = new Integer[]{8, 9, 10, 11, 12, 14, 16, 18, 20, 22, 24, 26, 28, 36, 48};
        // These four entries must follow FONT_STYLE ordinal order, because the panel converts
        // between index and enum by position.
        FONT_STYLE_LIST = new String[]{OptionsArb.getString(115), OptionsArb.getString(116), OptionsArb.getString(117), OptionsArb.getString(118)};
        HORIZONTAL_ALIGNMENT_LIST = new String[]{PDFArb.getString("LEFT"), PDFArb.getString("CENTER"), PDFArb.getString("RIGHT")};
        VERTICAL_ALIGNMENT_LIST = new String[]{PDFArb.getString("TOP"), PDFArb.getString("CENTER"), PDFArb.getString("BOTTOM")};
        PDF_COMPATIBILITY_LIST = new String[]{PDFArb.getString("VERSION_1_5"), PDFArb.getString("VERSION_1_6"), PDFArb.getString("VERSION_1_7")};
        COMPRESSION_LEVEL_LIST = new String[]{PDFArb.getString("COMPRESS_LEVEL_NONE"), PDFArb.getString("COMPRESS_LEVEL_CONTENT"), PDFArb.getString("COMPRESS_LEVEL_ENTIRE_FILE")};
        BLOB_ACTION_LIST = new String[]{PDFArb.getString("EMBED_BLOB"), PDFArb.getString("LINK_BLOB"), PDFArb.getString("EXCLUDE_BLOB")};
        // The order is NONE, ALL_PAGES, FIRST_PAGE to match COLUMN_LABELING ordinals; the footer
        // combo takes only the first two.
        COLUMN_LABELING_LIST = new String[]{PDFArb.getString("NONE"), PDFArb.getString("ALL_PAGES"), PDFArb.getString("FIRST_PAGE")};
        // The last two patterns reuse the 24-hour constants so they can also be referenced by
        // name.
        DATE_TIME_PATTERN_LIST = new String[]{"M/d/yy", "M/d/yyyy", "M/d/yyyy h:mm a", "M/d/yyyy h:mm:ss a", "yyyy-M-d", "MMMMM d, yyyy", "EEEE, MMMMM d, yyyy", "d MMMMM yyyy", "MMM. d, yyyy", "MMM-yyyy", "MMM-yy", "h:mm a", "h:mm:ss a", "h:mm:ss", "h:mm", TIME_24HR_MM_PATTERN, TIME_24HR_MM_SS_PATTERN};
        // The two descriptions line up with the two 24-hour pattern constants declared above.
        TIME_24HR_PATTERN_DESCRIP_LIST = new String[]{PDFArb.getString("TIME_24HR_MM"), PDFArb.getString("TIME_24HR_MM_SS")};
        // The second page-format entry is the first one prefixed with the localized PAGE string
        // and a space.
        PAGE_FORMAT_LIST = new String[]{"#", PDFArb.getString("PAGE") + " #"};
    }

}
