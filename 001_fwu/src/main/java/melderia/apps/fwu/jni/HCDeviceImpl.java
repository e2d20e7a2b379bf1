/*
 * Builds a device from the 305-byte record the native layer returns, decoding fields at fixed
 * offsets. The first byte picks the layout: network records fill MAC, IP and hostname, and USB
 * records fill serial or location. Both then read the shared vendor and product IDs, model, vendor
 * name and firmware fields from offset 77 onward. The raw array is kept and returned by
 * getRepresentation.
 */
package melderia.apps.fwu.jni;

import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;

public class HCDeviceImpl implements HCDevice
{
	private byte[] mData;
	
	private String mMAC;
	private String mFriendlyName;
	private String mIP;
	private String mSerial;
	private String mVID;
	private String mPID;
	private String mModel;
	private String mFWVer;
	private String mVendor;
	private boolean mIsOld = false;
	private String mHostname;
	private String mLocation;
	private boolean mSelected = false;
	private boolean mIsRevMisMatch = false;
	private boolean mIsErrSpr = false;
	private String mUniqueID = null;
	private String mRevisionErrorLevel;
	
	public HCDeviceImpl(byte[] data)
	{
		mData = data;
		// A record of any other length or first byte is not parsed, so every string getter returns
		// null and every flag returns false.
		if(data != null && data.length == 305)
		{
			if(data[0] == 5)
				parseNet();
			else if(data[0] == 2 || data[0] == 3)
				parseUSB();
		}
	}
	
	public String getFriendlyName()
	{
		return mFriendlyName;
	}

	public String getModel()
	{
		return mModel;
	}

	public String getVendorId()
	{
		return mVID;
	}

	public String getFWVersion()
	{
		return mFWVer;
	}

	public String getProductId()
	{
		return mPID;
	}

	public String getSerial()
	{
		return mSerial;
	}

	public String getMacAddress()
	{
		return mMAC;
	}

	public String getIPAddress()
	{
		return mIP;
	}

	public byte[] getRepresentation() 
	{
		return mData;
	}

	public String getUniqueID() 
	{
		return mUniqueID;
	}
  
	public String getVendor()
	{
		return mVendor;
	}
	
	public boolean hasOldFW()
	{
		return mIsOld;
	}

	public String getHostname()
	{
		return mHostname;
	}
	
	public String getLocation() 
	{
		return mLocation;
	}
	
	public boolean isPreselected() 
	{
		return mSelected;
	}
	
	public boolean isMisMatched()
	{
		return mIsRevMisMatch;
	}

	public boolean isErrorSpr()
	{
		return mIsErrSpr;
	}
	
	public String getRevisionErrorLevel()
	{
		return mRevisionErrorLevel;
	}
	
	private void parseCommon()
	{
		int i = 77;
		int value = 0;
		mVID = "";
		for(; i < 79; i++)
		{
			// Bytes are turned into hex without padding, so 0x04 0x3D gives "43d" rather than
			// "043d".
			value = 0xff & mData[i];
			mVID += Integer.toHexString(value);
		}

		mPID = "";
		for(; i < 81; i++)
		{
			value = 0xff & mData[i];
			mPID += Integer.toHexString(value);
		}
		
		for(; i < 81+64; i++)
		{
			value = 0xff & mData[i];
			if(value == 0)
				break;
		}
		mModel = null;
		// Each text field ends at the first zero byte; when none falls inside its range the field
		// stays null.
		if(i < 81+64)
		{
			try
			{
				mModel = new String(mData, 81, i - 81, "US-ASCII");
			}
			catch(UnsupportedEncodingException ex)
			{
				mModel = null;
			}
		}
		
		for(i = 81+64; i < 81+64+32; i++)
		{
			value = 0xff & mData[i];
			if(value == 0)
				break;
		}
		mVendor = null;
		if(i < 81+64+32)
		{
			try
			{
				mVendor = new String(mData, 81+64, i - (81+64), "US-ASCII");
			}
			catch(UnsupportedEncodingException ex)
			{
				mVendor = null;
			}
		}

		for(i = 81+64+32; i < 81+64+32+128; i++)
		{
			value = 0xff & mData[i];
			if(value == 0)
				break;
		}
		mFWVer = null;
		// The firmware range, 128 bytes from offset 177, ends exactly at the record's last byte,
		// 304.
		if(i < 81+64+32+128)
		{
			try
			{
				mFWVer = new String(mData, 81+64+32, i - (81+64+32), "US-ASCII");
				StringTokenizer t = new StringTokenizer(mFWVer, ";");
				// Flags are read only when the text holds a ';'. "V1;old;re=D" gives version V1,
				// old firmware and a revision mismatch at level D, while plain "V1" sets no flag.
				if(t.countTokens() > 1)
				{
					mFWVer = t.nextToken();
					while(t.hasMoreTokens())
					{
						String token = t.nextToken();
						if(token.equals("old"))
						{
							mIsOld = true;
						}
						else if(token.equals("sel"))
						{
							mSelected = true;
						}
						else if(token.startsWith("re="))
						{
							mIsRevMisMatch = true;
							mRevisionErrorLevel = token.split("=")[1];
						}
						else if(token.equals("se"))
						{
							mIsErrSpr = true;
						}
					}
				}
			}
			catch(UnsupportedEncodingException ex)
			{
				mFWVer = null;
			}
		}
	}
	
	private void parseUSB()
	{
		int i = 1;
		int value;
		
		if(mData[0] == 2) // device node number
		{
			// The device node path serves as both serial and unique ID for this record type.
			mSerial = "/dev/usb/lp"+mData[i];
		}
		else if(mData[0] == 3) // bus location followed by the serial number
		{
			i = 1;
			mLocation = "#";
			// Each loop below overwrites value, so the location comes from bytes 1, 3 and 5, each
			// added only when nonzero. Values 2, 0 and 4 there give "#2:4".
			value = 0xff & mData[i++];
			if(value > 0)
			{
				mLocation += Integer.toString(value);
			}
			value = 0;
			for(; i < 4; i++)
				value = 0xff & mData[i];
			if(value > 0)
			{
				mLocation += ":" + Integer.toString(value);
			}
			value = 0;
			for(; i < 6; i++)
				value = 0xff & mData[i];
			if(value > 0)
			{
				mLocation += ":" + Integer.toString(value);
			}

			for(; i < 6+31; i++)
			{
				value = 0xff & mData[i];
				if(value == 0)
					break;
			}
			mSerial = null;
			if(i < 6+31)
			{
				try
				{
					mSerial = new String(mData, 6, i - 6, "US-ASCII");
				}
				catch(UnsupportedEncodingException ex)
				{
					mSerial = null;
				}
			}
		}
		
		mUniqueID = mSerial;
		parseCommon();
		
		mFriendlyName = "";
		// The vendor is prefixed only when the model text does not already contain it. Vendor Acme
		// with model P1 gives "Acme P1 (X)", and with model Acme P1 it also gives just "Acme P1
		// (X)".
		if(mVendor != null && mVendor.length() > 0 && mModel != null && mModel.length() > 0 && mModel.indexOf(mVendor) == -1){
			mFriendlyName += mVendor + " ";
		}
		mFriendlyName += mModel + " (" + mSerial + ")";
	}
	
	private void parseNet()
	{
		int i = 1;
		int value;

		mMAC = "";
		for(; i < 7; i++)
		{
			value = 0xff & mData[i];
			mMAC += Integer.toHexString(value);
		}
		
		mIP = "";
		for(; i < 10; i++)
		{
			value = 0xff & mData[i];
			mIP += Integer.toString(value) + ".";
		}
		value = 0xff & mData[i];
		mIP += Integer.toString(value);

		int j = ++i;
		for(; i < j+64; i++)
		{
			value = 0xff & mData[i];
			if(value == 0)
				break;
		}
		// Unlike the other text fields, the hostname is kept even without a zero byte, as all 64
		// bytes from offset 11.
		mHostname = null;
		try
		{
			mHostname = new String(mData, j, i - j, "US-ASCII");
		}
		catch(UnsupportedEncodingException ex)
		{
			mHostname = null;
		}

		// The IP address is the unique ID, so two records with the same address count as one
		// device in SelectPrinterModel.setData(HCDevice).
		mUniqueID = mIP;
		parseCommon();
		
    mFriendlyName = "";
    if(mVendor != null && mVendor.length() > 0 && mModel != null && mModel.length() > 0 && mModel.indexOf(mVendor) == -1){
			mFriendlyName += mVendor + " ";
		}
		mFriendlyName += mModel + " (" + mIP + ")";
	}
}
