/*
 * Runs firmware updates on a list of devices one after another, driven by repeated timer calls to
 * run. The constructor starts the first device. Each finished device makes setNextDevice report
 * its result to the controller, store it by unique ID and start the next one, until the whole list
 * goes to the summary panel. mProgress carries the state between ticks: 400 for a revision
 * mismatch, 300 when starting the update returned 200, 200 once progress is complete, and other
 * values while polling. setRetryCurrent makes the next finished device run again.
 */
package melderia.apps.fwu.helpers;

import java.util.Hashtable;
import java.util.List;
import java.util.TimerTask;

import melderia.apps.fwu.FwuController;
import melderia.apps.fwu.jni.FWUpdateUtility;
import melderia.apps.fwu.jni.HCDevice;
import melderia.apps.fwu.panels.FirmwareUpdatePanel;

public class FwUpdateTask extends TimerTask
{
	private Hashtable<String, FWUpdateUtility.FUUResults> mResults = new Hashtable<String, FWUpdateUtility.FUUResults>();
	private List<HCDevice> mDevices = null;
	private FWUpdateUtility mFWUpdateUtility = null;
	private FirmwareUpdatePanel mFirmwareUpdatePanel = null;
	private HCDevice mCurrentDevice = null;
	private FwuController mController = null;
	private int mIndex = 0;
	private int mProgress = 0;
	private boolean mRetry = false;

	public FwUpdateTask(List<HCDevice> devices, FirmwareUpdatePanel firmwareUpdate, FWUpdateUtility fwupdateUtility, FwuController controller)
	{
		mRetry = false;
		mDevices = devices;
		mFWUpdateUtility = fwupdateUtility;
		mFirmwareUpdatePanel = firmwareUpdate;
		mController = controller;
		if(devices != null && devices.size() > 0)
		{
			mCurrentDevice = devices.get(mIndex);
			mFirmwareUpdatePanel.setChosenPrinter(mCurrentDevice.getFriendlyName());
			// A mismatched device is never sent to update; the first tick reports it as REVERR.
			if(mCurrentDevice.isMisMatched())
			{
				mProgress = 400;
			}
			else
			{
				mController.setStatusScreen();
				if(mFWUpdateUtility.update(mCurrentDevice) == 200)
				{
					mProgress = 300;
				}
			}
		}
	}
	
	public void run()
	{
		if(mCurrentDevice != null)
		{
			if(mProgress == 300 || mProgress == 400)
			{
				setNextDevice();
			}
			else if(mProgress == 200)
			{
				// With progress at 200 the task waits, one tick at a time, until the native result
				// is no longer -1.
				if(mFWUpdateUtility.updateResult() != -1)
				{
					setNextDevice();
				}
			}
			else
			{
				mProgress = mFWUpdateUtility.updateProgress();
				// Other values above 200 are only stored and polled again, but 300 or 400 returned
				// here are handled on the next tick like the start-up codes.
				if(mProgress < 200)
				{
					mFirmwareUpdatePanel.setProgress(mProgress);
				}
				else if(mProgress == 200)
				{
					mFirmwareUpdatePanel.setProgress(100);
					if(mFWUpdateUtility.updateResult() == -1)
					{
						mFirmwareUpdatePanel.setUnknownProgress(); 
					}
				}
			}
		}
	}
	
	private void setNextDevice()
	{
		FWUpdateUtility.FUUResults result = FWUpdateUtility.FUUResults.SUCCESS;
		
		if(mProgress == 300)
		{
			result = FWUpdateUtility.FUUResults.COMM_FAILED;
		}
		else if(mProgress == 400)
		{
			result = FWUpdateUtility.FUUResults.REVERR;
		}
		else
		{
			result = FWUpdateUtility.FUUResults.translate(mFWUpdateUtility.updateResult());
		}
		// hasNext is computed before the index moves: at index 0 of two devices it is true, at
		// index 1 it is false.
		mController.setFinishScreen(result, 
				(mIndex + 1 < mDevices.size()), //hasNext,
				mCurrentDevice.getFriendlyName(), //printer,
				mCurrentDevice.getFWVersion(), //currentFwLevel,
				mFWUpdateUtility.getFullVersionStr(), //updateFwLevel,
				mCurrentDevice.getRevisionErrorLevel());//reLevel
		// A retry leaves the index and the stored results untouched, so the same device is started
		// again below.
		if(mRetry)
		{
			mRetry = false;
		}
		else
		{
			mIndex++;
			mResults.put(mCurrentDevice.getUniqueID(), result);
		}
		if(mIndex < mDevices.size())
		{
			mCurrentDevice = mDevices.get(mIndex);
			if(mCurrentDevice != null)
			{
				mProgress = 0;
				mFirmwareUpdatePanel.setChosenPrinter(mCurrentDevice.getFriendlyName());
				if(mCurrentDevice.isMisMatched())
				{
					mProgress = 400;
				}
				else
				{
					mController.setStatusScreen();
					if(mFWUpdateUtility.update(mCurrentDevice) == 200)
					{
						mProgress = 300;
					}
				}
			}
		}
		else
		{
			mController.setSummaryPanel(mDevices, mResults );
			mIndex = 0;
			mController.setScreenWaiting(false);
		}
	}

	public void setRetryCurrent()
	{
		mRetry = true;
	}
}
