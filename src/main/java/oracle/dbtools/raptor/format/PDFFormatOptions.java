/*
 * A plain bean of PDF export settings in six groups, which match the six name lists in PDFConfig.
 * Each field has a get or is accessor and a set accessor, and that pairing is what lets PDFConfig
 * find every field by introspection and store it under its property name. Fields keep their
 * declared defaults until a setter or PDFConfig.getPDFPreferences replaces them. No setter checks
 * ranges or nulls, so any int, including a negative size or padding, is kept as given.
 */
package oracle.dbtools.raptor.format;

/**
 * The options of a PDF export. Every field starts with a default that the option pages can show;
 * colours are RGB ints and font names left null are filled in by the pages.
 */
public class PDFFormatOptions extends ReportFormatOptions {
	/**
	 * The constant names of these three enums are what PDFConfig stores. Renaming a constant makes
	 * a saved value fail to read back: the failure is logged and the default is kept.
	 */
	public enum BLOB_ACTION { EMBED, LINK, NONE }

	/**
	 * The default below is VERSION_1_5, the first of the three constants.
	 */
	public enum PDF_COMPATIBILITY { VERSION_1_5, VERSION_1_6, VERSION_1_7 }

	/**
	 * The default below is NONE, the first of the three constants.
	 */
	public enum COMPRESSION_LEVEL { NONE, CONTENT, ENTIRE_FILE }

	// Document properties
	private String _title = null;
	/**
	 * Every String field in this class starts null. PDFConfig removes the key of a null value, so
	 * a null is never written as text.
	 */
	private String _author = null;
	private String _subject = null;
	private String _keywords = null;
	/**
	 * The supported version and the compression level both default to the first constant of their
	 * enum.
	 */
	private PDF_COMPATIBILITY _supportedVersion = PDF_COMPATIBILITY.VERSION_1_5;
	private COMPRESSION_LEVEL _compressionLevel = COMPRESSION_LEVEL.NONE;
	private String _fontLocations = null;

	// Table layout
	private String _fontName = null;
	/**
	 * Body text starts NORMAL at size 10, while the header and footer fonts below start BOLD.
	 */
	private FONT_STYLE _fontStyle = FONT_STYLE.NORMAL;
	private int _fontSize = 10;
	/**
	 * An RGB int packs red, green and blue as bytes: 0x000000 has all three at 0, which is black.
	 */
	private int _fontColor = 0x000000;
	private boolean _useRowShading = false;
	/**
	 * The odd rows default to 0xFFFFFF, with every channel at 255, and the even rows to 0xE0E0E0,
	 * with every channel at 224. These are held whatever _useRowShading says.
	 */
	private int _oddRowShading = 0xFFFFFF;
	private int _evenRowShading = 0xE0E0E0;
	/**
	 * Borders start shown and black; the border colour uses the same RGB packing.
	 */
	private boolean _showAllBorders = true;
	private int _borderColor = 0x000000;
	/**
	 * Both spacing values start at 1. They are plain ints with no stated unit and no check.
	 */
	private int _spacingBeforeTable = 1;
	private int _spacingAfterTable = 1;
	/**
	 * Both the table alignment and the cell alignment below start at LEFT.
	 */
	private HORIZONTAL_ALIGNMENT _tableHorizontalAlignment = HORIZONTAL_ALIGNMENT.LEFT;

	// Column layout
	private String _headerFontName = null;
	/**
	 * Header and footer rows share the same defaults: BOLD, size 10, black text on 0xC0C0C0
	 * shading, which has each channel at 192.
	 */
	private FONT_STYLE _headerFontStyle = FONT_STYLE.BOLD;
	private int _headerFontSize = 10;
	private int _headerFontColor = 0x000000;
	private int _headerRowShading = 0xC0C0C0;
	/**
	 * Column headings default to ALL_PAGES and column footings to NONE, the first constant of
	 * COLUMN_LABELING.
	 */
	private COLUMN_LABELING _columnHeadingsAction = COLUMN_LABELING.ALL_PAGES;
	private String _footerFontName = null;
	private FONT_STYLE _footerFontStyle = FONT_STYLE.BOLD;
	private int _footerFontSize = 10;
	private int _footerFontColor = 0x000000;
	private int _footerRowShading = 0xC0C0C0;
	private COLUMN_LABELING _columnFootingsAction = COLUMN_LABELING.NONE;
	/**
	 * BLOB columns default to EMBED, and no zip file is created by default.
	 */
	private BLOB_ACTION _blobAction = BLOB_ACTION.EMBED;
	private boolean _createZipFile = false;

	// Cell layout
	private int _cellPaddingTop = 2;
	private int _cellPaddingBottom = 2;
	private int _cellPaddingLeft = 2;
	private int _cellPaddingRight = 2;
	private HORIZONTAL_ALIGNMENT _cellHorizontalAlignment = HORIZONTAL_ALIGNMENT.LEFT;
	/**
	 * Cells start vertically MIDDLE and with text wrapping on.
	 */
	private VERTICAL_ALIGNMENT _cellVerticalAlignment = VERTICAL_ALIGNMENT.MIDDLE;
	private boolean _wrapText = true;

	// Header and footer; a null pattern or page format leaves it out
	private boolean _includeHeader = false;
	/**
	 * Header and footer start switched off, with no text, no date-time pattern and no page format.
	 */
	private String _headerText = null;
	private String _headerDateTimePattern = null;
	private String _headerPageFormat = null;
	private boolean _includeFooter = false;
	private String _footerText = null;
	private String _footerDateTimePattern = null;
	private String _footerPageFormat = null;

	// Security
	private boolean _passwordSecurity = false;
	/**
	 * Password security and the open-password flag start false and both passwords start null.
	 * PDFConfig writes these passwords to the preferences node as plain strings, like every other
	 * property in its list.
	 */
	private boolean _openPasswordRequired = false;
	private String _openPassword = null;
	private String _permissionPassword = null;
	/**
	 * Every allow flag, and metadata encryption, starts true.
	 */
	private boolean _allowPrinting = true;
	private boolean _allowCopying = true;
	private boolean _allowUpdating = true;
	private boolean _allowAdCopying = true;
	private boolean _encryptMetadata = true;

	/**
	 * Introspection names a property from its accessor pair, so getTitle and setTitle make
	 * "title". Renaming an accessor therefore renames the property and it drops out of PDFConfig's
	 * lists.
	 */
	public String getTitle() { return _title; }
	public void setTitle(String title) { _title = title; }
	public String getAuthor() { return _author; }
	public void setAuthor(String author) { _author = author; }
	public String getSubject() { return _subject; }
	public void setSubject(String subject) { _subject = subject; }
	public String getKeywords() { return _keywords; }
	public void setKeywords(String keywords) { _keywords = keywords; }
	public PDF_COMPATIBILITY getSupportedVersion() { return _supportedVersion; }
	public void setSupportedVersion(PDF_COMPATIBILITY supportedVersion) { _supportedVersion = supportedVersion; }
	public COMPRESSION_LEVEL getCompressionLevel() { return _compressionLevel; }
	public void setCompressionLevel(COMPRESSION_LEVEL compressionLevel) { _compressionLevel = compressionLevel; }
	public String getFontLocations() { return _fontLocations; }
	public void setFontLocations(String fontLocations) { _fontLocations = fontLocations; }

	/**
	 * The parameter names of these setters do not matter to introspection; only the method names
	 * count.
	 */
	public String getFontName() { return _fontName; }
	public void setFontName(String fontName) { _fontName = fontName; }
	public FONT_STYLE getFontStyle() { return _fontStyle; }
	public void setFontStyle(FONT_STYLE fontStyle) { _fontStyle = fontStyle; }
	public int getFontSize() { return _fontSize; }
	public void setFontSize(int fontSize) { _fontSize = fontSize; }
	public int getFontColor() { return _fontColor; }
	public void setFontColor(int fontColor) { _fontColor = fontColor; }
	/**
	 * A primitive boolean may use the "is" prefix, so isUseRowShading and setUseRowShading make
	 * the property "useRowShading".
	 */
	public boolean isUseRowShading() { return _useRowShading; }
	public void setUseRowShading(boolean useRowShading) { _useRowShading = useRowShading; }
	public int getOddRowShading() { return _oddRowShading; }
	public void setOddRowShading(int oddRowShading) { _oddRowShading = oddRowShading; }
	public int getEvenRowShading() { return _evenRowShading; }
	public void setEvenRowShading(int evenRowShading) { _evenRowShading = evenRowShading; }
	public boolean isShowAllBorders() { return _showAllBorders; }
	public void setShowAllBorders(boolean showAllBorders) { _showAllBorders = showAllBorders; }
	public int getBorderColor() { return _borderColor; }
	public void setBorderColor(int borderColor) { _borderColor = borderColor; }
	public int getSpacingBeforeTable() { return _spacingBeforeTable; }
	public void setSpacingBeforeTable(int spacingBeforeTable) { _spacingBeforeTable = spacingBeforeTable; }
	public int getSpacingAfterTable() { return _spacingAfterTable; }
	public void setSpacingAfterTable(int spacingAfterTable) { _spacingAfterTable = spacingAfterTable; }
	public HORIZONTAL_ALIGNMENT getTableHorizontalAlignment() { return _tableHorizontalAlignment; }
	/**
	 * This accessor pair makes the property "tableHorizontalAlignment" even though the parameter
	 * is named alignment.
	 */
	public void setTableHorizontalAlignment(HORIZONTAL_ALIGNMENT alignment) { _tableHorizontalAlignment = alignment; }

	public String getHeaderFontName() { return _headerFontName; }
	public void setHeaderFontName(String headerFontName) { _headerFontName = headerFontName; }
	public FONT_STYLE getHeaderFontStyle() { return _headerFontStyle; }
	public void setHeaderFontStyle(FONT_STYLE headerFontStyle) { _headerFontStyle = headerFontStyle; }
	public int getHeaderFontSize() { return _headerFontSize; }
	public void setHeaderFontSize(int headerFontSize) { _headerFontSize = headerFontSize; }
	public int getHeaderFontColor() { return _headerFontColor; }
	public void setHeaderFontColor(int headerFontColor) { _headerFontColor = headerFontColor; }
	public int getHeaderRowShading() { return _headerRowShading; }
	public void setHeaderRowShading(int headerRowShading) { _headerRowShading = headerRowShading; }
	/**
	 * The value is one of ReportFormatOptions.COLUMN_LABELING and is stored by constant name, as
	 * ALL_PAGES is.
	 */
	public COLUMN_LABELING getColumnHeadingsAction() { return _columnHeadingsAction; }
	public void setColumnHeadingsAction(COLUMN_LABELING action) { _columnHeadingsAction = action; }
	public String getFooterFontName() { return _footerFontName; }
	public void setFooterFontName(String footerFontName) { _footerFontName = footerFontName; }
	public FONT_STYLE getFooterFontStyle() { return _footerFontStyle; }
	public void setFooterFontStyle(FONT_STYLE footerFontStyle) { _footerFontStyle = footerFontStyle; }
	public int getFooterFontSize() { return _footerFontSize; }
	public void setFooterFontSize(int footerFontSize) { _footerFontSize = footerFontSize; }
	public int getFooterFontColor() { return _footerFontColor; }
	public void setFooterFontColor(int footerFontColor) { _footerFontColor = footerFontColor; }
	public int getFooterRowShading() { return _footerRowShading; }
	public void setFooterRowShading(int footerRowShading) { _footerRowShading = footerRowShading; }
	public COLUMN_LABELING getColumnFootingsAction() { return _columnFootingsAction; }
	public void setColumnFootingsAction(COLUMN_LABELING action) { _columnFootingsAction = action; }
	/**
	 * Both accessor pairs here match entries in COLUMN_PROPERTIES: "blobAction" and
	 * "createZipFile".
	 */
	public BLOB_ACTION getBlobAction() { return _blobAction; }
	public void setBlobAction(BLOB_ACTION blobAction) { _blobAction = blobAction; }
	public boolean isCreateZipFile() { return _createZipFile; }
	public void setCreateZipFile(boolean createZipFile) { _createZipFile = createZipFile; }

	/**
	 * The four padding accessors map to cellPaddingTop, cellPaddingBottom, cellPaddingLeft and
	 * cellPaddingRight, one per side.
	 */
	public int getCellPaddingTop() { return _cellPaddingTop; }
	public void setCellPaddingTop(int padding) { _cellPaddingTop = padding; }
	public int getCellPaddingBottom() { return _cellPaddingBottom; }
	public void setCellPaddingBottom(int padding) { _cellPaddingBottom = padding; }
	public int getCellPaddingLeft() { return _cellPaddingLeft; }
	public void setCellPaddingLeft(int padding) { _cellPaddingLeft = padding; }
	public int getCellPaddingRight() { return _cellPaddingRight; }
	public void setCellPaddingRight(int padding) { _cellPaddingRight = padding; }
	public HORIZONTAL_ALIGNMENT getCellHorizontalAlignment() { return _cellHorizontalAlignment; }
	public void setCellHorizontalAlignment(HORIZONTAL_ALIGNMENT alignment) { _cellHorizontalAlignment = alignment; }
	public VERTICAL_ALIGNMENT getCellVerticalAlignment() { return _cellVerticalAlignment; }
	public void setCellVerticalAlignment(VERTICAL_ALIGNMENT alignment) { _cellVerticalAlignment = alignment; }
	public boolean isWrapText() { return _wrapText; }
	public void setWrapText(boolean wrapText) { _wrapText = wrapText; }

	/**
	 * Each header accessor has a footer twin with the same rules, and all eight appear in
	 * HEADER_FOOTER_PROPERTIES.
	 */
	public boolean isIncludeHeader() { return _includeHeader; }
	public void setIncludeHeader(boolean includeHeader) { _includeHeader = includeHeader; }
	public String getHeaderText() { return _headerText; }
	public void setHeaderText(String headerText) { _headerText = headerText; }
	public String getHeaderDateTimePattern() { return _headerDateTimePattern; }
	public void setHeaderDateTimePattern(String pattern) { _headerDateTimePattern = pattern; }
	public String getHeaderPageFormat() { return _headerPageFormat; }
	public void setHeaderPageFormat(String pageFormat) { _headerPageFormat = pageFormat; }
	public boolean isIncludeFooter() { return _includeFooter; }
	public void setIncludeFooter(boolean includeFooter) { _includeFooter = includeFooter; }
	public String getFooterText() { return _footerText; }
	public void setFooterText(String footerText) { _footerText = footerText; }
	public String getFooterDateTimePattern() { return _footerDateTimePattern; }
	public void setFooterDateTimePattern(String pattern) { _footerDateTimePattern = pattern; }
	public String getFooterPageFormat() { return _footerPageFormat; }
	public void setFooterPageFormat(String pageFormat) { _footerPageFormat = pageFormat; }

	/**
	 * The security accessors cover the nine names in SECURITY_PROPERTIES, including
	 * "allowAdCopying", spelled as it stands.
	 */
	public boolean isPasswordSecurity() { return _passwordSecurity; }
	public void setPasswordSecurity(boolean passwordSecurity) { _passwordSecurity = passwordSecurity; }
	public boolean isOpenPasswordRequired() { return _openPasswordRequired; }
	public void setOpenPasswordRequired(boolean required) { _openPasswordRequired = required; }
	public String getOpenPassword() { return _openPassword; }
	public void setOpenPassword(String openPassword) { _openPassword = openPassword; }
	public String getPermissionPassword() { return _permissionPassword; }
	public void setPermissionPassword(String permissionPassword) { _permissionPassword = permissionPassword; }
	public boolean isAllowPrinting() { return _allowPrinting; }
	public void setAllowPrinting(boolean allowPrinting) { _allowPrinting = allowPrinting; }
	public boolean isAllowCopying() { return _allowCopying; }
	public void setAllowCopying(boolean allowCopying) { _allowCopying = allowCopying; }
	public boolean isAllowUpdating() { return _allowUpdating; }
	public void setAllowUpdating(boolean allowUpdating) { _allowUpdating = allowUpdating; }
	public boolean isAllowAdCopying() { return _allowAdCopying; }
	public void setAllowAdCopying(boolean allowAdCopying) { _allowAdCopying = allowAdCopying; }
	public boolean isEncryptMetadata() { return _encryptMetadata; }
	public void setEncryptMetadata(boolean encryptMetadata) { _encryptMetadata = encryptMetadata; }
}
