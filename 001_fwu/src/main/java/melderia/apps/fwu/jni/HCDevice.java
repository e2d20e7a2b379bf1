/*
 * Describes one printer: its identity, address, firmware version and the status flags that decide
 * whether it can be selected and updated. HCDeviceImpl fills it from a native record and
 * HCDummyDevice from constants.
 */
package melderia.apps.fwu.jni;

public interface HCDevice
{
	public String getFriendlyName();
	public String getModel();
	public String getVendorId();
	public String getFWVersion();
	public String getProductId();
	public String getSerial();
	public String getMacAddress();
	public String getIPAddress();
	public String getHostname();
	public byte[] getRepresentation();
	public String getUniqueID();
	public String getVendor();
	public boolean hasOldFW();
	public boolean isPreselected();
	public String getLocation();
	public boolean isMisMatched();
	public boolean isErrorSpr();
	public String getRevisionErrorLevel();
}
