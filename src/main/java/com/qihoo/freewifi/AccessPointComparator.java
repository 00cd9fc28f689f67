package com.qihoo.freewifi;

import java.util.Comparator;

/**
 * Stronger level first by raw difference, then SSID ignoring case; connection state is ignored.
 */
class AccessPointComparator implements Comparator<AccessPoint> {
    @Override
    public int compare(AccessPoint ap1, AccessPoint ap2) {
        return compareAccessPoints(ap1, ap2);
    }

    public int compareAccessPoints(AccessPoint ap1, AccessPoint ap2) {
        int comparison;

        // Levels -50 and -70 give -70 - (-50) = -20, so the -50 entry sorts first.
        comparison = AccessPoint.difference(ap2.signalLevel, ap1.signalLevel);
        if (comparison != 0) {
            return comparison;
        } else {
            return ap1.ssid.compareToIgnoreCase(ap2.ssid);
        }
    }
}
