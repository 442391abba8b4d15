/*
 * init creates the controls, puts the two security-type radios and the two encryption radios into
 * separate button groups, registers the panel as item listener on the password radio and then
 * loads the saved preferences. getPanel stacks three titled sections, security, permissions and
 * encryption, above one glue row. A caller can run validatePassword and read getErrorMessage for
 * the reason of a refusal; getPDFFormatOptions copies the controls into the preferences object
 * loaded in init. Layout reuses the _row field as a grid cursor, reset at the start of each
 * section.
 */
package oracle.dbtools.raptor.report.pdf;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextPane;

import oracle.dbtools.raptor.controls.UIUtils;
import oracle.dbtools.raptor.export.pdf.PDFConfig;
import oracle.dbtools.raptor.format.PDFFormatOptions;
import oracle.ide.util.ResourceUtils;

/**
 * Builds the PDF security options panel: the security type, the passwords, the permissions and
 * the encryption. The password, permission and encryption controls are enabled only while
 * password security is chosen; the panel listens to that radio button to keep them so.
 */
public class PDFSecurityPanel implements ItemListener {
    private static final long serialVersionUID = 1L;
    private PDFFormatOptions _pdfFormat = null;
    private JRadioButton _noSecurity = null;
    private JRadioButton _passwordSecurity = null;
    private JCheckBox _openPasswordRequired = null;
    private JPasswordField _openPassword = null;
    private JPasswordField _permissionPassword = null;
    private JCheckBox _allowPrinting = null;
    private JCheckBox _allowCopying = null;
    private JCheckBox _allowUpdating = null;
    private JCheckBox _allowAdCopying = null;
    private JRadioButton _encryptAll = null;
    private JRadioButton _encryptAllExceptMetadata = null;
    /**
     * Set by validatePassword: null after a passing check, otherwise the message for the first
     * rule that failed.
     */
    private String _errorMessage = null;
    private int _row = 0;

    public PDFSecurityPanel() {
        init();
    }

    private void init() {
        _noSecurity = new JRadioButton();
        _passwordSecurity = new JRadioButton();
        _openPasswordRequired = new JCheckBox();
        _openPassword = new JPasswordField(20);
        _permissionPassword = new JPasswordField(20);
        _allowPrinting = new JCheckBox();
        _allowCopying = new JCheckBox();
        _allowUpdating = new JCheckBox();
        _allowAdCopying = new JCheckBox();
        _encryptAll = new JRadioButton();
        _encryptAllExceptMetadata = new JRadioButton();

        // The groups are formed before values are assigned, so each axis keeps one selection.
        ButtonGroup securityType = new ButtonGroup();
        securityType.add(_noSecurity);
        securityType.add(_passwordSecurity);
        ButtonGroup encryption = new ButtonGroup();
        encryption.add(_encryptAll);
        encryption.add(_encryptAllExceptMetadata);

        // A listener on the password radio alone suffices: choosing the no-security radio makes
        // the group deselect it, and that deselection fires an item event too. It is added before
        // the values are assigned, so loading saved password security already enables the
        // controls.
        _passwordSecurity.addItemListener(this);
        _pdfFormat = new PDFConfig().getPDFPreferences();
        assignPDFFormatValues();
    }

    public JPanel getPanel() {
        JLabel openPasswordLabel = new JLabel();
        JLabel permissionPasswordLabel = new JLabel();
        // The texts are applied on each getPanel call, not in init.
        ResourceUtils.resButton(_noSecurity, PDFArb.getString("SECURITY_TYPE_NONE"));
        ResourceUtils.resButton(_passwordSecurity, PDFArb.getString("SECURITY_TYPE_PASSWORD"));
        ResourceUtils.resButton(_openPasswordRequired, PDFArb.getString("OPEN_PASSWORD_REQUIRED"));
        ResourceUtils.resLabel(openPasswordLabel, _openPassword, PDFArb.getString("OPEN_PASSWORD"));
        ResourceUtils.resLabel(permissionPasswordLabel, _permissionPassword, PDFArb.getString("PERMISSION_PASSWORD"));
        ResourceUtils.resButton(_allowPrinting, PDFArb.getString("ALLOW_PRINTING"));
        ResourceUtils.resButton(_allowCopying, PDFArb.getString("ALLOW_COPYING"));
        ResourceUtils.resButton(_allowUpdating, PDFArb.getString("ALLOW_UPDATING"));
        ResourceUtils.resButton(_allowAdCopying, PDFArb.getString("ALLOW_AD_COPYING"));
        ResourceUtils.resButton(_encryptAll, PDFArb.getString("ENCRYPT_ALL"));
        ResourceUtils.resButton(_encryptAllExceptMetadata, PDFArb.getString("ENCRYPT_ALL_EXCEPT_METADATA"));

        JPanel securityPanel = new JPanel(new GridBagLayout());
        _row = 0;
        // Rows: 0 no security, 1 password security, 2 the open-password check box, 3 and 4 the two
        // password fields with their labels in column 0.
        securityPanel.add(_noSecurity, new GridBagConstraints(0, _row, 2, 1, 0, 0,
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 6, 0, 6), 0, 0));
        securityPanel.add(_passwordSecurity, new GridBagConstraints(0, ++_row, 2, 1, 0, 0,
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(4, 6, 0, 6), 0, 0));
        // The password controls are indented under the password security choice.
        securityPanel.add(_openPasswordRequired, new GridBagConstraints(0, ++_row, 2, 1, 0, 0,
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 25, 0, 6), 0, 0));
        // The inset of 45 sets the open password one step deeper than its check box at 25, since
        // validatePassword requires this field only while that box is ticked.
        securityPanel.add(openPasswordLabel, new GridBagConstraints(0, ++_row, 1, 1, 0, 0,
            GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(6, 45, 0, 8), 0, 0));
        securityPanel.add(_openPassword, new GridBagConstraints(1, _row, 1, 1, 0, 0,
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 0, 6), 0, 0));
        securityPanel.add(permissionPasswordLabel, new GridBagConstraints(0, ++_row, 1, 1, 0, 0,
            GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(6, 25, 6, 8), 0, 0));
        securityPanel.add(_permissionPassword, new GridBagConstraints(1, _row, 1, 1, 0, 0,
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 0, 6, 6), 0, 0));
        // Column 2 is glue with weightx 1, keeping the 20-column password fields at their
        // preferred width on the left.
        securityPanel.add(Box.createGlue(), new GridBagConstraints(2, _row, 1, 1, 1, 0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        UIUtils.makeTitledBorder(securityPanel, PDFArb.getString("SECURITY"));

        JPanel permissionPanel = new JPanel(new GridBagLayout());
        _row = 0;
        // Read-only, transparent and unfocusable, so the instruction reads as plain text within
        // the permission section.
        JTextPane instructionsPane = new JTextPane();
        instructionsPane.setText(PDFArb.getString("PERMISSION_INSTRUCTION"));
        instructionsPane.setEditable(false);
        instructionsPane.setOpaque(false);
        instructionsPane.setFocusable(false);
        permissionPanel.add(instructionsPane, new GridBagConstraints(0, _row, 1, 1, 1, 0,
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL, new Insets(6, 6, 0, 6), 0, 0));
        // Each box takes the next row, so the four permissions fill rows 1 to 4 under the
        // instructions in row 0.
        for (JCheckBox permission : new JCheckBox[] {_allowPrinting, _allowCopying, _allowUpdating, _allowAdCopying}) {
            permissionPanel.add(permission, new GridBagConstraints(0, ++_row, 1, 1, 0, 0,
                GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(4, 6, 0, 6), 0, 0));
        }
        UIUtils.makeTitledBorder(permissionPanel, PDFArb.getString("PERMISSION_TITLE"));

        JPanel encryptionPanel = new JPanel(new GridBagLayout());
        _row = 0;
        encryptionPanel.add(_encryptAll, new GridBagConstraints(0, _row, 1, 1, 1, 0,
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(6, 6, 0, 6), 0, 0));
        encryptionPanel.add(_encryptAllExceptMetadata, new GridBagConstraints(0, ++_row, 1, 1, 1, 0,
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(4, 6, 6, 6), 0, 0));
        UIUtils.makeTitledBorder(encryptionPanel, PDFArb.getString("ENCRYPTION_TITLE"));

        _row = 0;
        JPanel mainPanel = new JPanel(new GridBagLayout());
        for (JPanel section : new JPanel[] {securityPanel, permissionPanel, encryptionPanel}) {
            // Post-increment places the sections in rows 0, 1 and 2 and leaves _row at 3 for the
            // glue.
            mainPanel.add(section, new GridBagConstraints(0, _row++, 1, 1, 1, 0,
                GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
        }
        // This glue absorbs the spare height and keeps the sections pinned at the top.
        mainPanel.add(Box.createGlue(), new GridBagConstraints(0, _row, 1, 1, 1, 1,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        return mainPanel;
    }

    private void assignPDFFormatValues() {
        // Selecting one radio makes the button group clear the other.
        if (_pdfFormat.isPasswordSecurity()) {
            _passwordSecurity.setSelected(true);
        } else {
            _noSecurity.setSelected(true);
        }
        _openPasswordRequired.setSelected(_pdfFormat.isOpenPasswordRequired());
        _openPassword.setText(_pdfFormat.getOpenPassword());
        _permissionPassword.setText(_pdfFormat.getPermissionPassword());
        _allowPrinting.setSelected(_pdfFormat.isAllowPrinting());
        _allowCopying.setSelected(_pdfFormat.isAllowCopying());
        _allowUpdating.setSelected(_pdfFormat.isAllowUpdating());
        _allowAdCopying.setSelected(_pdfFormat.isAllowAdCopying());
        // Mirrors getPDFFormatOptions, which stores _encryptAll.isSelected() as the
        // encrypt-metadata flag.
        if (_pdfFormat.isEncryptMetadata()) {
            _encryptAll.setSelected(true);
        } else {
            _encryptAllExceptMetadata.setSelected(true);
        }
        // Set explicitly because no item event fires when password security stays unselected.
        enableSecurityControls();
    }

    /**
     * Writes every control into the same preferences object and returns it.
     */
    public PDFFormatOptions getPDFFormatOptions() {
        if (_pdfFormat != null) {
            // Every control is written even with no security chosen, so the disabled passwords and
            // permissions are stored as they stand.
            _pdfFormat.setPasswordSecurity(_passwordSecurity.isSelected());
            _pdfFormat.setOpenPasswordRequired(_openPasswordRequired.isSelected());
            // An empty field gives an empty char array and so an empty string, which
            // validatePassword treats as missing.
            _pdfFormat.setOpenPassword(new String(_openPassword.getPassword()));
            _pdfFormat.setPermissionPassword(new String(_permissionPassword.getPassword()));
            _pdfFormat.setAllowPrinting(_allowPrinting.isSelected());
            _pdfFormat.setAllowCopying(_allowCopying.isSelected());
            _pdfFormat.setAllowUpdating(_allowUpdating.isSelected());
            _pdfFormat.setAllowAdCopying(_allowAdCopying.isSelected());
            _pdfFormat.setEncryptMetadata(_encryptAll.isSelected());
        }

        return _pdfFormat;
    }

    /**
     * With no security every entry passes. With password security, the open password must be
     * given while it is required, and the permissions password always.
     */
    public boolean validatePassword() {
        // Cleared first so a passing check never keeps an earlier message.
        _errorMessage = null;
        if (_passwordSecurity.isSelected()) {
            // The open password is checked first, and the permission password only when that check
            // passes. Example: requirement ticked, open password empty, permission password owner
            // gives OPEN_PASSWORD_MISSING; with both empty the message also names the open
            // password.
            if (_openPasswordRequired.isSelected() && _openPassword.getPassword().length == 0) {
                _errorMessage = PDFArb.getString("OPEN_PASSWORD_MISSING");
            } else if (_permissionPassword.getPassword().length == 0) {
                _errorMessage = PDFArb.getString("PERMISSION_PASSWORD_MISSING");
            }
        }
        return _errorMessage == null;
    }

    /**
     * Null before any validatePassword call and after a passing one.
     */
    public String getErrorMessage() {
        return _errorMessage;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        // Runs for both selection and deselection; the event type is ignored because the state is
        // read again from the radio.
        enableSecurityControls();
    }

    private void enableSecurityControls() {
        boolean enabled = _passwordSecurity.isSelected();
        // The two security-type radios are not in this list, so this method never disables them.
        for (JComponent c : new JComponent[] {_openPasswordRequired, _openPassword, _permissionPassword, _allowPrinting,
                _allowCopying, _allowUpdating, _allowAdCopying, _encryptAll, _encryptAllExceptMetadata}) {
            c.setEnabled(enabled);
        }
    }
}
