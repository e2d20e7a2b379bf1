package melderia.apps.fwu.helpers;

import javax.swing.DefaultListSelectionModel;

public class SelectPrinterListSelectionModel extends DefaultListSelectionModel
{
	private SelectPrinterModel mModel = null;

	public SelectPrinterListSelectionModel(SelectPrinterModel model)
	{  
		 mModel = model;  
	}

	/**
	 * Only rows whose device has old firmware can be selected. Other rows in the range are dropped
	 * without notice.
	 */
	public void addSelectionInterval(int start, int end)
	{
		for(int i = start; i <= end; i++)
		{
			if(mModel.getDevice(i).hasOldFW())
				super.addSelectionInterval(i, i);
		}  
	}

	public void setSelectionInterval(int start, int end)
	{
		for(int i = start; i <= end; i++)
		{
			// Each call to super.setSelectionInterval replaces the selection, so the last eligible
			// row in the range is the one left selected.
			if(mModel.getDevice(i).hasOldFW())
				super.setSelectionInterval(i, i);
		}  
	}   
}
