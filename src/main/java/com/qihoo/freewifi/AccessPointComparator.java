package com.qihoo.freewifi;

import java.util.Comparator;

/**
 * Stronger level first by raw difference, then SSID ignoring case; connection state is ignored.
 */
class AccessPointComparator implements Comparator<AccessPoint2> {
    @Override
    public int compare(AccessPoint2 accessPoint, AccessPoint2 accessPoint2) {
        return compareAccessPoints(accessPoint, accessPoint2);
    }

    public int compareAccessPoints(AccessPoint2 ap1, AccessPoint2 ap2) {
        int comparison;

        // Levels -50 and -70 give -70 - (-50) = -20, so the -50 entry sorts first.
        comparison = AccessPoint2.difference(ap2.signalLevel, ap1.signalLevel);
        if (comparison != 0) {
            return comparison;
        } else {
            return ap1.ssid.compareToIgnoreCase(ap2.ssid);
        }
    }
}
