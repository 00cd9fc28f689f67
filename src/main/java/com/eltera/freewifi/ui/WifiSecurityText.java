/*
 * Maps a numeric security type, together with a PSK kind for PSK networks, to a short localized
 * label from string resources.
 */
package com.eltera.freewifi.ui;

import android.content.Context;

import com.eltera.freewifi.ResourceIds;
import com.eltera.freewifi.impl.AccessPoint.PskType;

public class WifiSecurityText {

    public static String getSecurityLabel(Context context, int securityType, PskType pskType) {
        String result;
        // Type 1 gives WEP, 2 picks by pskType, 3 gives EAP, and any other value, 0 included,
        // gives the no-security label. For example, (2, WPA2) gives the WPA2 label and (2,
        // UNKNOWN) the generic PSK label.
        switch (securityType) {
            case 1:
                result = context.getString(ResourceIds.wifi_security_short_wep);
                break;

            case 2:
                // Switching on a null enum throws NullPointerException, so pskType must be set
                // when securityType is 2; it is not read for any other type.
                switch (pskType) {
                    case WPA:
                        result = context.getString(ResourceIds.wifi_security_short_wpa);
                        break;
                    case WPA2:
                        result = context.getString(ResourceIds.wifi_security_short_wpa2);
                        break;
                    case WPA_WPA2:
                        result = context.getString(ResourceIds.wifi_security_short_wpa_wpa2);
                        break;
                    case UNKNOWN:
                    default:
                        result = context.getString(ResourceIds.wifi_security_short_psk_generic);
                }

                break;
            case 3:
                result = context.getString(ResourceIds.wifi_security_short_eap);
                break;
            default:
                result = context.getString(ResourceIds.wifi_security_none);
        }

        return result;
    }
}
