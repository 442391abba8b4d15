/*
 * Looks up report strings through one shared instance built on the
 * oracle.dbtools.raptor.report.messages bundle; getString passes each key to getStringImpl.
 */
package oracle.dbtools.raptor.report;

import oracle.dbtools.raptor.utils.MessagesBase;

/**
 * Resource-bundle accessor for the report actions and dialogs.
 */
public class Messages extends MessagesBase {
	private static final String BUNDLE_NAME = "oracle.dbtools.raptor.report.messages";
	private static final Messages INSTANCE = new Messages();

	private Messages() {
		super(BUNDLE_NAME);
	}

	public static String getString(String key) {
		return INSTANCE.getStringImpl(key);
	}
}
