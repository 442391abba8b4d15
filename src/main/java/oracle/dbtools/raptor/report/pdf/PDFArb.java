/*
 * Provides static lookup of localized strings, formatted messages, images, icons and integers for
 * the PDF report settings, keyed by the string constants declared here. Every static accessor
 * forwards to the matching instance method of a single private instance, INSTANCE, which is built
 * once with BUNDLE_NAME and passed to the MessagesBase constructor. The constants are plain keys
 * whose text equals their own names, so callers pass a constant rather than a literal. Callers
 * need no setup: class initialization creates INSTANCE before any outside call to a static
 * accessor can run.
 */
package oracle.dbtools.raptor.report.pdf;

import java.awt.Image;

import javax.swing.Icon;

import oracle.dbtools.raptor.utils.MessagesBase;

public class PDFArb extends MessagesBase
{

  /**
   * Each key's value is exactly its constant name, so renaming a constant without changing its
   * text keeps the same bundle entry, while changing the text points it at a different entry.
   */
  public static final String EMBED_BLOB = "EMBED_BLOB";
  public static final String LEFT = "LEFT";
  public static final String FONT_TITLE = "FONT_TITLE";
  public static final String PASTE = "PASTE";
  public static final String TIME_24HR_MM_SS = "TIME_24HR_MM_SS";
  public static final String FIRST_PAGE = "FIRST_PAGE";
  public static final String COMPRESS_LEVEL_CONTENT = "COMPRESS_LEVEL_CONTENT";
  public static final String ODD_ROW_SHADING = "ODD_ROW_SHADING";
  public static final String PAGENUMBER_ICON = "PAGENUMBER_ICON";
  public static final String STYLE = "STYLE";
  public static final String SPACING_TITLE = "SPACING_TITLE";
  public static final String EVEN_ROW_SHADING = "EVEN_ROW_SHADING";
  public static final String PERMISSION_TITLE = "PERMISSION_TITLE";
  public static final String REPEAT_COL_FOOTERS = "REPEAT_COL_FOOTERS";
  public static final String TABLE_SPACING = "TABLE_SPACING";
  public static final String RIGHT = "RIGHT";
  public static final String DATE_TIME = "DATE_TIME";
  /**
   * SECURITY_TYPE_PASSWORD and SECURITY_TYPE_NONE are separate keys, so each security choice gets
   * its own label text from the bundle.
   */
  public static final String SECURITY_TYPE_PASSWORD = "SECURITY_TYPE_PASSWORD";
  public static final String TOP = "TOP";
  public static final String ALLOW_PRINTING = "ALLOW_PRINTING";
  public static final String HORIZONTAL_ALIGNMENT = "HORIZONTAL_ALIGNMENT";
  public static final String UNDERLINE = "UNDERLINE";
  public static final String COMPRESS_LEVEL_ENTIRE_FILE = "COMPRESS_LEVEL_ENTIRE_FILE";
  public static final String MIDDLE = "MIDDLE";
  public static final String PAGE = "PAGE";
  public static final String SHOW_BORDERS = "SHOW_BORDERS";
  public static final String OPEN_PASSWORD_MISSING = "OPEN_PASSWORD_MISSING";
  public static final String TIME_24HR_MM = "TIME_24HR_MM";
  public static final String FOOTER_TITLE = "FOOTER_TITLE";
  public static final String BLOB_TITLE = "BLOB_TITLE";
  public static final String PREVIEW_TABLE = "PREVIEW_TABLE";
  public static final String VERSION_SUPPORT = "VERSION_SUPPORT";
  public static final String KEYWORDS = "KEYWORDS";
  public static final String HEADER = "HEADER";
  public static final String FORMAT_BUTTON = "FORMAT_BUTTON";
  public static final String FONT = "FONT";
  public static final String ITALIC_ICON = "ITALIC_ICON";
  public static final String ALLOW_COPYING = "ALLOW_COPYING";
  public static final String CENTER = "CENTER";
  public static final String PERMISSION_INSTRUCTION = "PERMISSION_INSTRUCTION";
  public static final String PAD_BOTTOM = "PAD_BOTTOM";
  public static final String ALIGN_LEFT_LABEL = "ALIGN_LEFT_LABEL";
  public static final String ENCRYPT_ALL_EXCEPT_METADATA = "ENCRYPT_ALL_EXCEPT_METADATA";
  public static final String WRAP_TEXT = "WRAP_TEXT";
  public static final String UNDERLINE_ICON = "UNDERLINE_ICON";
  public static final String INCLUDE_FOOTER = "INCLUDE_FOOTER";
  public static final String VERTICAL_ALIGN_TITLE = "VERTICAL_ALIGN_TITLE";
  public static final String ALIGN_RIGHT_LABEL = "ALIGN_RIGHT_LABEL";
  public static final String EDIT_BUTTON = "EDIT_BUTTON";
  public static final String REPEAT_COL_HEADERS = "REPEAT_COL_HEADERS";
  public static final String SECURITY_ALLOWED = "SECURITY_ALLOWED";
  public static final String FONT_LOCATION_TITLE = "FONT_LOCATION_TITLE";
  public static final String BORDER_COLOR = "BORDER_COLOR";
  public static final String INVALID_PATH = "INVALID_PATH";
  public static final String GENERATING = "GENERATING";
  public static final String FOOTER_ROW_SHADING = "FOOTER_ROW_SHADING";
  public static final String CREATE_ZIP_ONLY = "CREATE_ZIP_ONLY";
  public static final String SECURITY_TYPE_NONE = "SECURITY_TYPE_NONE";
  public static final String ENCRYPTION_TITLE = "ENCRYPTION_TITLE";
  public static final String COLUMN_HEADER_LABEL = "COLUMN_HEADER_LABEL";
  public static final String MEASUREMENT = "MEASUREMENT";
  public static final String EDIT_HEADER_TITLE = "EDIT_HEADER_TITLE";
  /**
   * The three VERSION_1_x keys are independent entries; adding another choice needs both a new
   * constant and a matching bundle entry.
   */
  public static final String VERSION_1_7 = "VERSION_1_7";
  public static final String ALLOW_AD_COPYING = "ALLOW_AD_COPYING";
  public static final String COLUMN_WIDTH = "COLUMN_WIDTH";
  public static final String VERSION_1_6 = "VERSION_1_6";
  public static final String VERSION_1_5 = "VERSION_1_5";
  public static final String DATETIME_ICON = "DATETIME_ICON";
  public static final String COLUMN_HEADER_TITLE = "COLUMN_HEADER_TITLE";
  public static final String SUBJECT = "SUBJECT";
  public static final String PAD_LEFT = "PAD_LEFT";
  public static final String INCHES = "INCHES";
  public static final String ALLOW_UPDATING = "ALLOW_UPDATING";
  public static final String PERMISSION_PASSWORD_MISSING = "PERMISSION_PASSWORD_MISSING";
  public static final String HEADER_ROW_SHADING = "HEADER_ROW_SHADING";
  public static final String APPLY = "APPLY";
  public static final String NONE = "NONE";
  public static final String INSERT_DATE = "INSERT_DATE";
  public static final String BOLD = "BOLD";
  public static final String OPEN_PASSWORD_REQUIRED = "OPEN_PASSWORD_REQUIRED";
  /**
   * Keys ending in _ICON sit alongside text keys in the same list; which accessor a caller uses
   * (getString, getIcon, getImage) decides how the entry is read, not the constant itself.
   */
  public static final String BOLD_ICON = "BOLD_ICON";
  public static final String MSG_BAD_ENTRY = "MSG_BAD_ENTRY";
  public static final String PAGE_FMT_NUM = "PAGE_FMT_NUM";
  public static final String ENCRYPT_ALL = "ENCRYPT_ALL";
  public static final String COMPRESS_LEVEL_NONE = "COMPRESS_LEVEL_NONE";
  public static final String ITALIC = "ITALIC";
  public static final String BLOB_INSTRUCTIONS = "BLOB_INSTRUCTIONS";
  public static final String ALIGN_TEXT_LEFT_LABEL = "ALIGN_TEXT_LEFT_LABEL";
  public static final String SPACING_AFTER = "SPACING_AFTER";
  public static final String ALIGN_CENTER_LABEL = "ALIGN_CENTER_LABEL";
  public static final String PAD_RIGHT = "PAD_RIGHT";
  public static final String CUT = "CUT";
  public static final String INCLUDE_HEADER = "INCLUDE_HEADER";
  public static final String SECURITY = "SECURITY";
  public static final String ALIGN_TEXT_RIGHT_LABEL = "ALIGN_TEXT_RIGHT_LABEL";
  public static final String PDF_FORMAT = "PDF_FORMAT";
  public static final String HORIZONTAL_ALIGN_TITLE = "HORIZONTAL_ALIGN_TITLE";
  public static final String PAD_TOP = "PAD_TOP";
  public static final String ERROR_MAXIMUM_HEIGHT = "ERROR_MAXIMUM_HEIGHT";
  public static final String SHADING_TITLE = "SHADING_TITLE";
  public static final String SELECT_ALL = "SELECT_ALL";
  public static final String TITLE = "TITLE";
  public static final String DATE = "DATE";
  public static final String LINK_BLOB = "LINK_BLOB";
  public static final String PERMISSION_PASSWORD = "PERMISSION_PASSWORD";
  public static final String SPACING_BEFORE = "SPACING_BEFORE";
  public static final String COLUMN_FOOTER_LABEL = "COLUMN_FOOTER_LABEL";
  public static final String INVALID_INSERT = "INVALID_INSERT";
  public static final String PAGE_FMT_PAGE_NUM = "PAGE_FMT_PAGE_NUM";
  public static final String AUTO_UPDATE_DATE = "AUTO_UPDATE_DATE";
  public static final String EDIT_FOOTER_TITLE = "EDIT_FOOTER_TITLE";
  public static final String CELL_PADDING_TITLE = "CELL_PADDING_TITLE";
  public static final String COLOR = "COLOR";
  public static final String WINDOWS_DEFAULT_FONT_PATH = "WINDOWS_DEFAULT_FONT_PATH";
  public static final String BOTTOM = "BOTTOM";
  public static final String BLOB_EXAMPLE = "BLOB_EXAMPLE";
  public static final String COLUMN_FOOTER_TITLE = "COLUMN_FOOTER_TITLE";
  public static final String INVALID_FONT_LOCATION_TITLE = "INVALID_FONT_LOCATION_TITLE";
  public static final String COPY = "COPY";
  public static final String ALIGN_TEXT_CENTER_LABEL = "ALIGN_TEXT_CENTER_LABEL";
  public static final String COMPRESSION = "COMPRESSION";
  public static final String DESCRIPTION = "DESCRIPTION";
  public static final String HEADER_TITLE = "HEADER_TITLE";
  public static final String AUTO_UPDATE = "AUTO_UPDATE";
  public static final String FONT_LOCATION = "FONT_LOCATION";
  public static final String DOCUMENT = "DOCUMENT";
  public static final String AUTHOR = "AUTHOR";
  public static final String EXCLUDE_BLOB = "EXCLUDE_BLOB";
  public static final String FOOTER = "FOOTER";
  public static final String SIZE = "SIZE";
  public static final String USE_ROW_SHADING = "USE_ROW_SHADING";
  public static final String OPEN_PASSWORD = "OPEN_PASSWORD";
  public static final String INSERT_PAGE = "INSERT_PAGE";
  public static final String CENTIMETERS = "CENTIMETERS";
  public static final String ALL_PAGES = "ALL_PAGES";
  public static final String PREVIEW_FONT = "PREVIEW_FONT";
  /**
   * A key constant only works if the bundle named by BUNDLE_NAME has an entry with the same text;
   * the compiler cannot check that the two match.
   */
  public static final String AVAILABLE_FORMATS = "AVAILABLE_FORMATS";
  
  
	/**
	 * The bundle name equals this class's fully qualified name. As a compile-time constant it is
	 * inlined into the constructor's super call, so it has its value no matter when INSTANCE is
	 * created.
	 */
	private static final String BUNDLE_NAME = "oracle.dbtools.raptor.report.pdf.PDFArb";
	
	/**
	 * Being private, the constructor can only be called from inside this class, and the only such
	 * call is the INSTANCE initializer, so every lookup goes through that one object.
	 */
	private PDFArb()
	{
		super(BUNDLE_NAME);
	}
	
	public static String getString(String key)
	{
		// Forwards to the shared instance. get, getImage, format, getIcon and getInteger follow
		// the same one-line delegation, so lookup behaviour is defined entirely in MessagesBase.
		return INSTANCE.getStringImpl(key);
	}
	
	/**
	 * Gets a string for the given key; same as {@link #getString(String)}.
	 * 
	 * @param key - 
	 * 		key for the string
	 * @return
	 * 		the string
	 */
	public static String get(String key)
	{
		// Routes through getString rather than calling INSTANCE directly, so any change made to
		// getString also applies to get.
		return getString(key);
	}

	/**
	 * Gets an Image for the given key.
	 * 
	 * @param key - 
	 * 		key for the image
	 * @return
	 * 		the Image
	 */
    public static Image getImage(String key)
	{
		// Returns whatever getImageImpl produces for the key; no caching or null handling is added
		// here.
		return INSTANCE.getImageImpl(key);
	}
	  
	/**
	 * Gets a formatted string for the given key.
	 * 
	 * @param key - 
	 * 		key for the string
	 * @param parameters
	 * 		The formatting parameters for the string
	 * @return
	 * 		The formatted string
	 */
	public static String format(String key, Object... parameters)
	{
		// The varargs array is passed unchanged to formatImpl; a call with no parameters passes an
		// empty array, not null.
		return INSTANCE.formatImpl(key, parameters);
	}

	/**
	 * Gets an Icon for the given key.
	 * 
	 * @param key - 
	 * 		key for the icon
	 * @return
	 * 		the Icon
	 */
	public static Icon getIcon(String key)
	{
		// Same delegation as getImage, but returns the Swing Icon type for use on buttons and
		// labels.
		return INSTANCE.getIconImpl(key);
	}
	  
	/**
	 * Gets an Integer for the given key.
	 * 
	 * @param key - 
	 * 		key for the integer
	 * @return
	 * 		the Integer
	 */
	public static Integer getInteger(String key)
	{
		// Returns the boxed Integer from getIntegerImpl unchanged; a caller that unboxes it into
		// an int relies on the lookup not returning null.
		return INSTANCE.getIntegerImpl(key);
	}
	
	/**
	 * Static initializers run in textual order when the class is initialized, and initialization
	 * finishes before another class's call to any static accessor proceeds, so INSTANCE is already
	 * set when that call runs.
	 */
	private static final PDFArb INSTANCE = new PDFArb();

}
