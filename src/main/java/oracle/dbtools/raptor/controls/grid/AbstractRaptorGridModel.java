package oracle.dbtools.raptor.controls.grid;

import javax.swing.table.AbstractTableModel;

/**
 * The table model of a result grid.
 */
public abstract class AbstractRaptorGridModel extends AbstractTableModel {
}
