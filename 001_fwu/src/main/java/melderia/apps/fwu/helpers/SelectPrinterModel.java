/*
 * Table model listing devices in two columns, printer name and firmware level, with headers looked
 * up by key in the FwuStrings resource bundle. Rows are added only through the setData methods and
 * removed only through clear, and each of these notifies listeners.
 */
package melderia.apps.fwu.helpers;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.table.AbstractTableModel;

import melderia.apps.fwu.jni.HCDevice;

public class SelectPrinterModel extends AbstractTableModel
{
	private List<HCDevice> rows = new ArrayList<HCDevice>();
	private String[] columns = { "Printer", "Current_Firmware_Level" };
	private ResourceBundle bundle = ResourceBundle.getBundle("melderia.apps.fwu.localize.FwuStrings");
	
	public SelectPrinterModel()
	{
	}
	
	public int getRowCount() 
	{
		return rows.size();
	}
	
	public int getColumnCount() 
	{
		return columns.length;
	}
	
	public String getColumnName(int columnIndex) 
	{
		return bundle.getString(columns[columnIndex]);
	}
	
	public Class<Object> getColumnClass(int columnIndex) 
	{
		return Object.class;
	}
	
	public boolean isCellEditable(int rowIndex, int columnIndex) 
	{
		return false;
	}
	
	public Object getValueAt(int rowIndex, int columnIndex) 
	{
		Object value = null;
		HCDevice data = rows.get(rowIndex);
		if (data != null) 
		{
			switch(columnIndex)
			{
				case 0:
				{
					value = data.getFriendlyName();
					break;
				}
				case 1:
				{
					// Devices whose firmware is not old show the localized up-to-date text instead
					// of their version.
					if(data.hasOldFW())
					{
						value = data.getFWVersion();
					}
					else
					{
						value = bundle.getString("FWUpToDate");
					}
					break;
				}
				default:
				{
					break;
				}
			}
		}
		return value;
	}
	
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) 
	{
	}
	
	public void setData(List<HCDevice> data)
	{
		// Appends without checking for duplicates, unlike the single-device form.
		rows.addAll(data);
		fireTableDataChanged();
	}
	
	public void setData(HCDevice data)
	{
		boolean found = false;
		for(HCDevice item:rows)
		{
			// Devices are matched by unique ID, so a second device with the same ID is skipped,
			// though listeners are still notified.
			if(item.getUniqueID().equals(data.getUniqueID()) )
			{
				found = true;
				break;
			}
		}
		if(!found)
			rows.add(data);
		fireTableDataChanged();
	}
	
	public HCDevice getDevice(int rowIndex)
	{
		HCDevice device = null;
		// Out-of-range rows give null here, while getValueAt throws for them.
		if(rowIndex >= 0 && rowIndex < rows.size())
		{
			device = rows.get(rowIndex);
		}
		return device;
	}
	
	public void clear()
	{
		rows.clear();
		fireTableDataChanged();
	}
}
