/*
 * Exercises the printer library wrapper without the wizard: after initialize, discover returns
 * seven records in search order, and each record layout is checked for the fields it fills and its
 * firmware flags, then validateIP and release follow. The second test checks how integer result
 * codes map onto FUUResults.
 */
package melderia.apps.fwu.jni;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import melderia.apps.fwu.jni.FWUpdateUtility.FUUResults;

class FWUpdateUtilityTest {

    @Test
    void recordsOfEachLayoutAreParsedWithTheirFirmwareFlags() {
        // System properties are shared by the whole JVM, so a select left by a wizard test would
        // shorten the list.
        System.clearProperty("select");
        FWUpdateUtility util = new FWUpdateUtility(null);
        util.initialize();
        List<HCDevice> found = util.discover();
        assertEquals(7, found.size());

        // For a network record the IP address also serves as the unique ID.
        HCDevice net = found.get(0);
        assertEquals("01ba91001", net.getMacAddress());
        assertEquals("127.0.0.11", net.getIPAddress());
        assertEquals("127.0.0.11", net.getUniqueID());
        assertEquals("office-printer", net.getHostname());
        assertEquals("43d", net.getVendorId());
        assertEquals("1b0", net.getProductId());
        assertEquals("S600 Series", net.getModel());
        assertEquals("Acme", net.getVendor());
        assertEquals("S605_D060810_00", net.getFWVersion());
        assertTrue(net.hasOldFW() && net.isPreselected());
        assertFalse(net.isMisMatched() || net.isErrorSpr());

        HCDevice lab = found.get(1);
        assertEquals("Acme S700 (127.0.0.12)", lab.getFriendlyName());
        assertTrue(lab.isErrorSpr());
        assertFalse(lab.isPreselected());

        // For this record the device path is both serial and unique ID.
        HCDevice node = found.get(2);
        assertEquals("/dev/usb/lp0", node.getSerial());
        assertEquals("/dev/usb/lp0", node.getUniqueID());

        HCDevice bus = found.get(3);
        assertEquals("#1:2:5", bus.getLocation());
        assertEquals("SN4711", bus.getSerial());
        assertEquals("1b2", bus.getProductId());

        // Newer firmware clears hasOldFW; this is the row the wizard shows as Up to date.
        HCDevice upToDate = found.get(4);
        assertEquals("S605_D070315_00", upToDate.getFWVersion());
        assertFalse(upToDate.hasOldFW());

        HCDevice mismatch = found.get(5);
        assertTrue(mismatch.isMisMatched());
        assertEquals("C", mismatch.getRevisionErrorLevel());

        assertEquals("", util.validateIP("127.0.0.17").getFWVersion());
        assertNull(util.validateIP("127.0.0.99"));
        assertNull(new HCDeviceImpl(new byte[10]).getFriendlyName());
        util.release();
    }

    @Test
    void resultCodesTranslate() {
        assertEquals(FUUResults.INITIAL, FUUResults.translate(-1));
        assertEquals(FUUResults.SUCCESS, FUUResults.translate(0));
        assertEquals(FUUResults.COMM_FAILED, FUUResults.translate(1));
        // Codes 1 and 2 both map to COMM_FAILED, and 3 and 4 both to FAILED.
        assertEquals(FUUResults.COMM_FAILED, FUUResults.translate(2));
        assertEquals(FUUResults.FAILED, FUUResults.translate(4));
        assertEquals(FUUResults.FAILED, FUUResults.translate(3));
    }
}
