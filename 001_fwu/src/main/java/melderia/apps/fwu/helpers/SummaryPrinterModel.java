/*
 * Table model for the results screen: one row per device, with its name and a localized result
 * text. Results are kept separately in a table keyed by device unique ID, which getValueAt matches
 * against each row's HCDevice.getUniqueID. Rows and results can therefore be filled in either
 * order.
 */
package melderia.apps.fwu.helpers;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.table.AbstractTableModel;

import melderia.apps.fwu.jni.FWUpdateUtility;
import melderia.apps.fwu.jni.HCDevice;

  public class SummaryPrinterModel extends AbstractTableModel
  {
    private List<HCDevice> rows = new ArrayList<HCDevice>();
	private String[] columns = { "Printer", "Result" };
	private Hashtable<String, FWUpdateUtility.FUUResults> deviceResults = new Hashtable<String, FWUpdateUtility.FUUResults>();
    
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
    	ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/fwu/localize/FwuStrings");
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
        	  // A device with no stored result, or whose result has no text, shows an empty cell.
        	  if(deviceResults.containsKey(data.getUniqueID()))
        	  {
        		  value = getStringValue(deviceResults.get(data.getUniqueID()));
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
      rows.addAll(data);
      fireTableDataChanged();
    }
    
    public HCDevice getDevice(int rowIndex)
    {
      HCDevice device = null;
      if(rowIndex >= 0 && rowIndex < rows.size())
      {
        device = rows.get(rowIndex);
      }
      return device;
    }

    public Hashtable<String, FWUpdateUtility.FUUResults> setResult(Hashtable<String, FWUpdateUtility.FUUResults> results )
    {
    	// Results are merged: an existing entry for the same ID is overwritten and the others are
    	// kept. The live table is returned, so changes made through it show up in this model.
    	deviceResults.putAll(results);
    	return deviceResults;
	}
  
    private String getStringValue(FWUpdateUtility.FUUResults value)
    {
      String stringValue = null;
      ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/fwu/localize/FwuStrings");
      // SUCCESS maps to the success text, and EBADFW, REVERR, COMM_FAILED and FAILED all map to
      // the failure text; INITIAL and MULTI give null.
      switch (value) 
      {
			case SUCCESS: 
			{
				stringValue = bundle.getString("SummaryPanel.SUCCESS");
				break;
			}
			case EBADFW:
			case REVERR:
			case COMM_FAILED:
			case FAILED: 
			{
				stringValue = bundle.getString("SummaryPanel.FAILED");
				break;
			}
			default:
			{
				break;
			}
      }
      return stringValue;
    }

	public void setDataClear() 
	{
		// No change event is fired here; listeners next hear of the rows on a later setData call.
		rows.clear();
		deviceResults.clear();
	}
}
