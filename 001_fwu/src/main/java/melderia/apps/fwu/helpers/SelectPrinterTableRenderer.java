/*
 * Cell renderer that marks rows whose device does not have old firmware, with red text when
 * reverts are allowed and a disabled look otherwise.
 */
package melderia.apps.fwu.helpers;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class SelectPrinterTableRenderer extends DefaultTableCellRenderer
{
	private final SelectPrinterModel mModel;
	private boolean mAllowReverts = false;
	
	public SelectPrinterTableRenderer(SelectPrinterModel model, boolean allow)
	{
		mModel = model;
		mAllowReverts = allow;
	}
	
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) 
	{
		Component c = super.getTableCellRendererComponent(table, value, isSelected,
				hasFocus, row, column);
		// mAllowReverts is fixed at construction, so the choice between red and disabled holds for
		// the renderer's whole life.
		if(!mModel.getDevice(row).hasOldFW())
		{
			if(mAllowReverts)
				c.setForeground(Color.red);
			else
				c.setEnabled(false);
		}
		else
		{
			// A red row may have left red on this shared component, so the table colours are set again.
			if(mAllowReverts)
				c.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
			else
				c.setEnabled(true);
		}
		return c;
	}
}
