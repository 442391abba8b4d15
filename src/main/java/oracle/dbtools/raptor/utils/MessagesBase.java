package oracle.dbtools.raptor.utils;

import java.awt.Image;
import java.net.URL;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Base of the resource-bundle accessors. A missing key gives the key itself, so a label never
 * comes out empty. Image and icon values name an image file beside the bundle.
 */
public class MessagesBase {
	private final String _bundleName;
	private final ResourceBundle _bundle;

	protected MessagesBase(String bundleName) {
		_bundleName = bundleName;
		_bundle = ResourceBundle.getBundle(bundleName, java.util.Locale.getDefault(), getClass().getClassLoader());
	}

	protected String getStringImpl(String key) {
		try {
			return _bundle.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	protected String formatImpl(String key, Object[] parameters) {
		return MessageFormat.format(getStringImpl(key), parameters);
	}

	protected Icon getIconImpl(String key) {
		URL url = getImageURL(key);
		return url == null ? null : new ImageIcon(url);
	}

	protected Image getImageImpl(String key) {
		ImageIcon icon = (ImageIcon)getIconImpl(key);
		return icon == null ? null : icon.getImage();
	}

	protected Integer getIntegerImpl(String key) {
		try {
			return Integer.valueOf(getStringImpl(key).trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private URL getImageURL(String key) {
		String folder = _bundleName.substring(0, _bundleName.lastIndexOf('.') + 1).replace('.', '/');
		return getClass().getClassLoader().getResource(folder + getStringImpl(key));
	}
}
