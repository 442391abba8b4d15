/*
 * Stores PDF export options as strings in the user preferences node of this package and reads them
 * back onto a fresh PDFFormatOptions through JavaBeans introspection. On read, every writable bean
 * property is looked up by its name and converted according to its type. On save, each page method
 * passes its own fixed list of property names to save, which writes those keys and then flushes
 * the node. The TraversableContext argument of the save methods is not read by the code here.
 */
package oracle.dbtools.raptor.export.pdf;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import oracle.dbtools.raptor.format.PDFFormatOptions;
import oracle.ide.panels.TraversableContext;

/**
 * Keeps the PDF export preferences in the user preferences node of this package. Each option page
 * saves only the properties of its own page, so pages that each edit their own copy of the options
 * never overwrite one another.
 */
public class PDFConfig {
	/**
	 * Every name here must match a bean property of PDFFormatOptions exactly, because save builds
	 * a PropertyDescriptor from it. An unknown name throws IntrospectionException, which is logged
	 * and ends that save before the flush.
	 */
	private static final String[] DOC_PROPERTIES = {"title", "author", "subject", "keywords", "supportedVersion", "compressionLevel", "fontLocations"};
	private static final String[] TABLE_PROPERTIES = {"fontName", "fontStyle", "fontSize", "fontColor", "useRowShading", "oddRowShading",
		"evenRowShading", "showAllBorders", "borderColor", "spacingBeforeTable", "spacingAfterTable", "tableHorizontalAlignment"};
	private static final String[] COLUMN_PROPERTIES = {"headerFontName", "headerFontStyle", "headerFontSize", "headerFontColor", "headerRowShading",
		"columnHeadingsAction", "footerFontName", "footerFontStyle", "footerFontSize", "footerFontColor", "footerRowShading", "columnFootingsAction",
		"blobAction", "createZipFile"};
	private static final String[] CELL_PROPERTIES = {"cellPaddingTop", "cellPaddingBottom", "cellPaddingLeft", "cellPaddingRight",
		"cellHorizontalAlignment", "cellVerticalAlignment", "wrapText"};
	private static final String[] HEADER_FOOTER_PROPERTIES = {"includeHeader", "headerText", "headerDateTimePattern", "headerPageFormat",
		"includeFooter", "footerText", "footerDateTimePattern", "footerPageFormat"};
	private static final String[] SECURITY_PROPERTIES = {"passwordSecurity", "openPasswordRequired", "openPassword", "permissionPassword",
		"allowPrinting", "allowCopying", "allowUpdating", "allowAdCopying", "encryptMetadata"};

	/**
	 * Keys are bare property names, so "fontSize" holding "10" restores setFontSize(10).
	 */
	private final Preferences _node = Preferences.userNodeForPackage(PDFConfig.class);

	/**
	 * Returns new options holding their defaults, overlaid by every value saved before.
	 */
	public PDFFormatOptions getPDFPreferences() {
		PDFFormatOptions options = new PDFFormatOptions();
		for (PropertyDescriptor pd : properties()) {
			String value = _node.get(pd.getName(), null);
			// A key never saved, or a property without a setter, leaves the field at its default.
			if (value == null || pd.getWriteMethod() == null) {
				continue;
			}
			// Conversion by type: int goes through Integer.valueOf, so a stored "ten" throws
			// NumberFormatException, an IllegalArgumentException, and is caught. boolean goes
			// through Boolean.valueOf, so anything but "true" in any case reads as false. An enum
			// is looked up by constant name, so an unknown name throws IllegalArgumentException.
			// Any other type gets the string itself.
			Class<?> type = pd.getPropertyType();
			try {
				pd.getWriteMethod().invoke(options, type == int.class ? Integer.valueOf(value)
						: type == boolean.class ? Boolean.valueOf(value)
						: type.isEnum() ? Enum.valueOf((Class)type, value) : value);
			} catch (ReflectiveOperationException | IllegalArgumentException e) {
				// A value that no longer reads keeps its default.
				Logger.getLogger(getClass().getName()).log(Level.WARNING, pd.getName(), e);
			}
		}
		return options;
	}

	public void saveDocPropertiesPreferences(TraversableContext context, PDFFormatOptions options) {
		save(options, DOC_PROPERTIES);
	}

	public void saveTableLayoutPreferences(TraversableContext context, PDFFormatOptions options) {
		save(options, TABLE_PROPERTIES);
	}

	public void saveColumnLayoutPreferences(TraversableContext context, PDFFormatOptions options) {
		save(options, COLUMN_PROPERTIES);
	}

	public void saveCellLayoutPreferences(TraversableContext context, PDFFormatOptions options) {
		save(options, CELL_PROPERTIES);
	}

	public void saveHeaderFooterPreferences(TraversableContext context, PDFFormatOptions options) {
		save(options, HEADER_FOOTER_PROPERTIES);
	}

	public void saveSecurityPreferences(TraversableContext context, PDFFormatOptions options) {
		save(options, SECURITY_PROPERTIES);
	}

	/**
	 * Writes the named properties; a null value removes its key.
	 */
	private void save(PDFFormatOptions options, String[] names) {
		try {
			for (String name : names) {
				Object value = new PropertyDescriptor(name, PDFFormatOptions.class).getReadMethod().invoke(options);
				// Removing the key on null makes the next read skip it, so the field keeps its
				// default.
				if (value == null) {
					_node.remove(name);
				} else {
					// Enums are stored by constant name, which is what Enum.valueOf reads back:
					// BLOB_ACTION.LINK becomes "LINK". Ints are stored in decimal: 0xE0E0E0
					// becomes "14737632".
					_node.put(name, value instanceof Enum ? ((Enum<?>)value).name() : value.toString());
				}
			}
			// The flush pushes the puts and removes to the backing store before the page is left.
			_node.flush();
		} catch (ReflectiveOperationException | IntrospectionException | BackingStoreException e) {
			Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getMessage(), e);
		}
	}

	private static PropertyDescriptor[] properties() {
		try {
			// Object.class as the stop class keeps getClass out of the list, so no "class"
			// property is looked up. A failure here becomes an unchecked IllegalStateException.
			return Introspector.getBeanInfo(PDFFormatOptions.class, Object.class).getPropertyDescriptors();
		} catch (IntrospectionException e) {
			throw new IllegalStateException(e);
		}
	}
}
