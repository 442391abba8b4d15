// Stand-in for the host IDE framework's colour picker control: a swatch button that opens a chooser.
package oracle.ide.controls;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JColorChooser;

public class CustomColorChoice extends JButton {
	private Color _selectedColor = Color.BLACK;

	public CustomColorChoice() {
		setPreferredSize(new Dimension(40, 20));
		setBackground(_selectedColor);
		addActionListener(e -> {
			Color color = JColorChooser.showDialog(this, null, _selectedColor);
			if (color != null) {
				setSelectedColor(color);
			}
		});
	}

	public void setSelectedColor(Color color) {
		_selectedColor = color;
		setBackground(color);
	}

	public Color getSelectedColor() {
		return _selectedColor;
	}
}
