/*
 * Wraps the fwucore native library used to find printers and update their firmware. The library is
 * loaded once per class. initialize must then succeed before discover, validateIP, update,
 * updateProgress, updateResult and release reach native code; until then each does nothing or
 * returns a fixed fallback. getFullVersionStr needs only the loaded library.
 */
package melderia.apps.fwu.jni;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class FWUpdateUtility 
{
	public enum FUUResults
	{
		INITIAL(-1),
		SUCCESS(0),
		EBADFW(1),
		FAILED(4),
		MULTI(5),
		REVERR(6),
		COMM_FAILED(7);
		private int value;
		private FUUResults(int value)
		{
			this.value = value;
		}
		public int intValue()
		{
			return this.value;
		}
		/**
		 * translate is not the inverse of intValue: 1 and 2 both give COMM_FAILED, so
		 * EBADFW.intValue() translates back to COMM_FAILED. Every value other than -1, 0, 1 or 2,
		 * such as 5 for MULTI, gives FAILED.
		 */
		public static FUUResults translate(int value)
		{
			switch(value)
			{
			case -1:
				return INITIAL;
			case 0:
				return SUCCESS;
			case 1:
			case 2:
				return COMM_FAILED;
			default:
				return FAILED;
			}
		}
	}

	private String mPath = ".";
	private static boolean mIsLoaded = true;
	private boolean mInited = false;
	static 
	{
		try
		{
			System.loadLibrary("fwucore");
			mIsLoaded = true;
		}
		catch(UnsatisfiedLinkError ex)
		{
			ex.printStackTrace();
			mIsLoaded = false;
		}
	}
	public FWUpdateUtility(String path)
	{
		if(path != null)
		{
			mPath = path;
		}
	
	}
	
	public void initialize()
	{
		// Native calls are enabled only when the library loaded and jniInitialize returns 0.
		if(mIsLoaded && jniInitialize(mPath) == 0)
			mInited = true;
	}
	
	public List<HCDevice> discover()
	{
		List<HCDevice> printersDiscovered = new ArrayList<HCDevice>();
		if(mIsLoaded && mInited)
		{
			// The select system property is split on commas and trimmed, so "a, b" becomes {"a",
			// "b"}. StringTokenizer skips empty tokens, and without the property the native call
			// gets null.
			String select = System.getProperty("select");
			String[] criteria = null;
			if(select != null)
			{
				StringTokenizer t = new StringTokenizer(select,",");
				criteria = new String[t.countTokens()];
				int i = 0;
				while(t.hasMoreTokens())
				{
					criteria[i++] = t.nextToken().trim();
				}
			}
			byte[][] ret = jniDiscover(criteria);
			if(ret != null)
				for(int i = 0; i < ret.length; i++)
				{
					// Each returned byte array becomes one device; arrays that HCDeviceImpl cannot
					// parse still become entries with null fields.
					HCDeviceImpl imp = new HCDeviceImpl(ret[i]);
					printersDiscovered.add(imp);
				}
		}
		return printersDiscovered;
	}
	
	public HCDevice validateIP(String ip)
	{
		HCDevice device = null;
		if(mIsLoaded && mInited)
		{
			if(ip != null)
			{
				byte[] ret = jniValidateIP(ip);
				if(ret != null)
				{
					device = new HCDeviceImpl(ret);
				}
			}
		}
		return device;
	}
	
	public String getFullVersionStr()
	{
		String ret = ".";
		if(mIsLoaded)
		{
			ret = jniFullVersionStr();
			// A null native string is replaced by the same "." used when the library is missing.
			if(ret == null)
			{
				System.out.println("null");
				ret = ".";
			}
		}
		return ret;
	}
	
	public int update(HCDevice device)
	{
		int ret = 0xff;
		if(mIsLoaded && mInited)
		{
			ret = jniUpdate(device.getRepresentation());
		}
		return ret;
	}
	
	public int updateProgress()
	{
		int ret = 3;
		if(mIsLoaded && mInited)
		{
			ret = jniUpdateProgress();
		}
		return ret;
	}
	
    /**
     * Returns the result reported by the native code, or -1 when the
     * library is not loaded or not initialized.
     */
	public int updateResult()
	{
		int ret = -1;
		if(mIsLoaded && mInited)
		{
			ret = jniUpdateResult();
		}
		return ret;
	}
	 
	public void release()
	{
		if(mIsLoaded && mInited)
		{
			jniRelease();
		}
	}
	
	native int jniInitialize(String path);
	native byte[][] jniDiscover(String[] criteria);
	native byte[] jniValidateIP(String ip);
	native String jniFullVersionStr();
	native void jniRelease();
	native int jniUpdate(byte[] data);
	native int jniUpdateProgress();
	native int jniUpdateResult();
	public native void jniRequestForeground();
}
