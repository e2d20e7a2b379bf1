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
		for(int i = Math.min(start, end); i <= Math.max(start, end); i++)
		{
			if(mModel.getDevice(i).hasOldFW())
				super.addSelectionInterval(i, i);
		}  
	}

	public void setSelectionInterval(int start, int end)
	{
		int step = start <= end ? 1 : -1;
		for(int i = start; i != end + step; i += step)
		{
			// Each call to super.setSelectionInterval replaces the selection, so the last eligible
			// row on the way from start to end is the one left selected.
			if(mModel.getDevice(i).hasOldFW())
				super.setSelectionInterval(i, i);
		}  
	}   
}
