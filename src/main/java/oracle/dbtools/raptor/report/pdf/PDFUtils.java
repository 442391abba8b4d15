/*
 * Static helpers for the PDF option screens: the font family list from the IDE font manager, a
 * default font name chosen by platform, sample date and time strings built from the current time,
 * and page number formats with localized text filled in.
 */
package oracle.dbtools.raptor.report.pdf;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import oracle.ide.ceditor.options.FontManager;
import oracle.javatools.util.PlatformUtils;

public class PDFUtils {
    
    public static String[] getAllFonts() {
        return FontManager.getInstance().getAllFontFamilies();
    }
    
    
    /**
     * Returns null on any platform other than Windows, Linux or Mac; PDFTableLayoutPanel then
     * falls back to the first font in its list.
     */
    public static String getDefaultFontName() {
        String fontName = null;
        
        // Platform dependent
        if (PlatformUtils.isWindows()) {
            fontName = "Times New Roman";
        } else if (PlatformUtils.isLinux()) {
            fontName = "Courier";
        } else if (PlatformUtils.isMac()) {
            fontName = "Times New Roman";
        }
        
        return fontName;
    }
    
     
    /**
     * Format the current date/time with each pattern of the date/time pattern list.
     * Before noon, the 24-hour time patterns are replaced by their descriptions.
     * @return The formatted date/time values
     */
    public static String[] getDateTimeFormatted() throws IllegalArgumentException {
        // One Calendar snapshot serves every pattern, so all the samples show the same instant.
        Calendar calendar = Calendar.getInstance();
        ArrayList<String> dateTimeList = new ArrayList<String>();
        
        for (String pattern: PDFConstants.DATE_TIME_PATTERN_LIST) {
            // An invalid pattern makes the SimpleDateFormat constructor throw
            // IllegalArgumentException, which propagates to the caller.
            SimpleDateFormat simpleDateFormatter = new SimpleDateFormat(pattern);

            // HOUR_OF_DAY runs from 0 to 23. At 09:30 both 24-hour patterns yield their
            // description strings; at 14:05 they are formatted normally.
            if ((pattern.equals(PDFConstants.TIME_24HR_MM_PATTERN)) && (calendar.get(Calendar.HOUR_OF_DAY) < 12)) {
                dateTimeList.add(PDFConstants.TIME_24HR_PATTERN_DESCRIP_LIST[0]);
            } else 
                if ((pattern.equals(PDFConstants.TIME_24HR_MM_SS_PATTERN)) && (calendar.get(Calendar.HOUR_OF_DAY) < 12)) {
                    dateTimeList.add(PDFConstants.TIME_24HR_PATTERN_DESCRIP_LIST[1]);
            } else {
                dateTimeList.add(simpleDateFormatter.format(calendar.getTime()));
            }            
        }
       
        // The result has the same length and order as DATE_TIME_PATTERN_LIST, one entry per
        // pattern.
        String[] retVal = new String[dateTimeList.size()];
        dateTimeList.toArray(retVal);
        return retVal;
    }
    
    
    /**
     * Get the page number formats with "#" replaced by the localized page number text.
     * @return The formatted page number formats
     */
    public static String[] getPageNumberFormatted() {
        ArrayList<String> pageList = new ArrayList<String>();
        
        for (String pageFmt: PDFConstants.PAGE_FORMAT_LIST) {        
            // String.replace substitutes every "#", not just the first; a format "#/#" would hold
            // the localized text twice.
            pageFmt = pageFmt.replace("#", PDFArb.getString("PAGE_FMT_NUM"));
            pageList.add(pageFmt);            
        }
       
        String[] retVal = new String[pageList.size()];
        pageList.toArray(retVal);
        return retVal;
    }
    
}
