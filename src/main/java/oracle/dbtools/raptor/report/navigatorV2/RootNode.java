/*
 * A singleton that reads the user-defined reports from .dbtools/UserReports.xml under user.home on
 * the first getUserDefined call and caches the list. Callers such as reportDialog add to that same
 * list, so changes stay in memory until saveUserDefined writes the whole list back. Both methods
 * synchronize on the instance.
 */
package oracle.dbtools.raptor.report.navigatorV2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The root of the reports. Its User Defined folder is read from the user-defined reports file on
 * first use, so a new save keeps the reports saved before.
 */
public class RootNode {
	private static RootNode _instance = null;
	private List<Report> _userDefined = null;

	public static synchronized RootNode getInstance() {
		if (_instance == null) {
			_instance = new RootNode();
		}
		return _instance;
	}

	public synchronized List<Report> getUserDefined() {
		// A missing file gives an empty list, and a file that fails to parse is logged and also
		// gives an empty list.
		if (_userDefined == null) {
			_userDefined = new ArrayList<Report>();
			File file = getUserDefinedFile();
			if (file.isFile()) {
				try {
					// getElementsByTagName searches every depth in document order, so a report
					// element is read wherever it sits.
					NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getElementsByTagName("report");
					for (int i = 0; i < nodes.getLength(); i++) {
						Element report = (Element)nodes.item(i);
						_userDefined.add(new Report(text(report, "name"), text(report, "description"), text(report, "sql")));
					}
				} catch (Exception e) {
					Logger.getLogger(getClass().getName()).log(Level.WARNING, file.getPath(), e);
				}
			}
		}
		return _userDefined;
	}

	/**
	 * Writes the User Defined folder to the user-defined reports file.
	 */
	synchronized void saveUserDefined() throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = doc.createElement("reports");
		doc.appendChild(root);
		for (Report report : getUserDefined()) {
			Element element = doc.createElement("report");
			append(element, "name", report.getName());
			append(element, "description", report.getDescription());
			append(element, "sql", report.getSql());
			root.appendChild(element);
		}
		File file = getUserDefinedFile();
		// mkdirs creates .dbtools the first time, before the transformer opens the file.
		file.getParentFile().mkdirs();
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		// The whole file is rewritten from the list, one report element per Report with name,
		// description and sql children.
		transformer.transform(new DOMSource(doc), new StreamResult(file));
	}

	private static File getUserDefinedFile() {
		return new File(new File(System.getProperty("user.home"), ".dbtools"), "UserReports.xml");
	}

	private static String text(Element parent, String tag) {
		NodeList nodes = parent.getElementsByTagName(tag);
		// A missing child reads as null and a duplicated child uses its first match. A null
		// written by append leaves an empty element, which reads back as "", not null.
		return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
	}

	private static void append(Element parent, String tag, String text) {
		Element element = parent.getOwnerDocument().createElement(tag);
		element.setTextContent(text);
		parent.appendChild(element);
	}
}
