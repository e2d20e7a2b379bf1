/*
 * Device whose every value is a constant, except the old-firmware flag chosen at construction.
 */
package melderia.apps.fwu.jni;

public class HCDummyDevice implements HCDevice
{
	private final boolean mOld;
	
	public HCDummyDevice(boolean old)
	{
		mOld = old;
	}

	public String getFriendlyName()
	{
		// The vendor is always prefixed, unlike in HCDeviceImpl, giving "Acme S600 Series
		// (/dev/usb/lp0)".
		return getVendor()+" "+getModel()+" ("+getSerial()+")";
	}

	public String getModel()
	{
		return "S600 Series";
	}

	public String getVendorId()
	{
		return "043D";
	}

	public String getFWVersion()
	{
		return "S605_D060810_00";
	}

	public String getProductId()
	{
		return "01B0";
	}

	public String getSerial()
	{
		return "/dev/usb/lp0";
	}

	public String getMacAddress()
	{
		return "axbgs";
	}

	public String getIPAddress()
	{
		return "183.145.663.555";
	}

	public String getHostname()
	{
		return "host.local";
	}

	public byte[] getRepresentation() 
	{
		return null;
	}

	/**
	 * Every instance shares unique ID "0", so SelectPrinterModel.setData(HCDevice) keeps at most
	 * one of them.
	 */
	public String getUniqueID() 
	{
		return "0";
	}

	public String getVendor()
	{
		return "Acme";
	}
	
	public boolean hasOldFW()
	{
		return mOld;
	}

	public boolean isPreselected() 
	{
		return false;
	}
	
	public String getLocation()
	{
		return "1";
	}

	/**
	 * Never mismatched, so FwUpdateTask passes it to update rather than reporting REVERR.
	 */
	public boolean isMisMatched()
	{
		return false;
	}
	
	public String getRevisionErrorLevel()
	{
		return "D";
	}

	public boolean isErrorSpr()
	{
		return false;
	}
}
