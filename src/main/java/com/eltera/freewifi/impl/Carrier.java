/*
 * Assigns a carrier to an access point by exact, case-sensitive SSID match, and only for open
 * networks with security 0. Every other network gets the empty-named unknown constant.
 * isKnownCarrier compares by name through CarrierName.equals, so it is also true for any other
 * instance carrying one of the three names.
 */
package com.eltera.freewifi.impl;

public class Carrier
{
    public static CarrierName unknown = new CarrierName("");
    public static CarrierName chinaTelecom = new CarrierName("中国电信");
    public static CarrierName chinaMobile = new CarrierName("中国移动");
    public static CarrierName chinaUnicom = new CarrierName("中国联通");

    public static CarrierName getCarrierOf(AccessPoint ap) {
        CarrierName carrier = unknown;
        String ssid = ap.getSsid();

        // A secured network named like a carrier hotspot still gets unknown.
        if (ap.getSecurity() == 0) {
            if ((ssid.equals("CMCC")) || (ssid.equals("CMCC-WEB"))) {
                carrier = chinaMobile;
            } else if (ssid.equals("ChinaNet")) {
                carrier = chinaTelecom;
            } else if (ssid.equals("ChinaUnicom")) {
                carrier = chinaUnicom;
            }
        }
        return carrier;
    }

    public static boolean isKnownCarrier(CarrierName carrier) {
        return (chinaTelecom.equals(carrier)) || (chinaMobile.equals(carrier)) || (chinaUnicom.equals(carrier));
    }
}
