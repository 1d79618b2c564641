// Stand-in for Amazon Publisher Services' bid helpers (not served here): the bid info and price
// point are made from the first requested size and its slot.
package com.amazon.device.ads;

public class SDKUtilities {
    public static String getBidInfo(DTBAdResponse response) {
        DTBAdSize size = response.getDTBAds().get(0);
        return "bid:" + size.getSlotUUID() + ":" + size.getWidth() + "x" + size.getHeight();
    }

    public static String getPricePoint(DTBAdResponse response) {
        DTBAdSize size = response.getDTBAds().get(0);
        return "p" + size.getWidth() * size.getHeight() / 1000;
    }
}
