// Stand-in for the host framework's spin box of whole numbers between a minimum and a maximum.
package oracle.bali.ewt.spinBox;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class NumericSpinBox extends JSpinner {
	private final int _min;
	private final int _max;

	public NumericSpinBox(int min, int max) {
		super(new SpinnerNumberModel(min, min, max, 1));
		_min = min;
		_max = max;
	}

	public void setIntValue(int value) {
		setValue(Math.max(_min, Math.min(_max, value)));
	}

	public int getIntValue() {
		return ((Number)getValue()).intValue();
	}
}
