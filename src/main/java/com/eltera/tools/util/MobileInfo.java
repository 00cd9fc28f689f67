/*
 * Collects device details once into a lazily created singleton: build values, locale, phone
 * identifiers from the TelephonyManager, further build properties read by reflection, and a device
 * key from AppUtils. The getters expose a subset of those fields and never refresh them after
 * construction.
 */
package com.eltera.tools.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.util.Locale;

public class MobileInfo {
    private String androidId;
    private int sdkVersion;
    private String release;
    private String brand;
    private String locale;
    private String deviceId;
    private String subscriberId;
    private String line1Number;
    private String simSerial;
    private String networkOperator;
    private String manufacturer;
    private String device;
    private String model;
    private String displayId;
    private String serialNo;
    private String fingerprint;
    private String deviceKey;

    private static MobileInfo instance = null;

    /**
     * Only the context of the first call is used; later calls return the same object and ignore
     * theirs.
     */
    public static MobileInfo getInstance(Context context) {
        if (instance == null) {
            instance = new MobileInfo(context);
        }
        return instance;
    }

    /**
     * Any exception stops collection at that step and is only logged, so every field after it
     * keeps its default, null or 0; a refused phone read stops only the phone fields.
     */
    private MobileInfo(Context context) {
        try {
            androidId = getAndroidId(context);
            sdkVersion = android.os.Build.VERSION.SDK_INT;
            release = android.os.Build.VERSION.RELEASE;
            brand = android.os.Build.BRAND;
            // Gives language and country joined by an underscore, such as "en_US", or "en_" when
            // the locale has no country.
            locale = Locale.getDefault().getLanguage() + "_"
                    + Locale.getDefault().getCountry();
            // If no TelephonyManager is returned, the NullPointerException on the next read
            // escapes the inner catch, which only handles SecurityException, and the outer catch
            // then skips the system properties and the device key.
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // deviceId and subscriberId are turned from null into "", but line1Number, simSerial
            // and networkOperator may stay null. Without the phone permission a read throws and
            // leaves it and the later phone fields null.
            try {
                deviceId = tm.getDeviceId();
                if (deviceId == null)
                    deviceId = "";

                subscriberId = tm.getSubscriberId();
                if (subscriberId == null)
                    subscriberId = "";

                line1Number = tm.getLine1Number();
                simSerial = tm.getSimSerialNumber();
                networkOperator = tm.getNetworkOperator();
            } catch (SecurityException ex) {
                Logger.logError("MobileInfo", "get mobile info error", ex);
            }

            // Runs after the phone reads, so a phone failure other than a refused permission skips
            // it.
            loadSystemProperties();
            deviceKey = AppUtils.getDeviceKey(context);
        } catch (Exception ex) {
            Logger.logError("MobileInfo", "get mobile info error", ex);
        }
    }

    public String getRelease() {
        return release;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public String getModel() {
        return model;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    /**
     * A failure leaves this and any later property null, without logging.
     */
    private void loadSystemProperties() {
        try {
            Class systemProperties = Class
                    .forName("android.os.SystemProperties");
            // SystemProperties is reached by reflection and its static get is invoked with a null
            // receiver.
            Method get = systemProperties.getMethod("get", new Class[]{String.class});
            manufacturer = ((String) get.invoke(null, new Object[]{"ro.product.manufacturer"}));
            device = ((String) get.invoke(null, new Object[]{"ro.product.device"}));
            model = ((String) get.invoke(null, new Object[]{"ro.product.model"}));
            displayId = ((String) get.invoke(null, new Object[]{"ro.build.display.id"}));
            serialNo = ((String) get.invoke(null, new Object[]{"ro.serialno"}));
            fingerprint = ((String) get.invoke(null, new Object[]{"ro.build.fingerprint"}));
        } catch (Exception ex) {
        }
    }

    /**
     * A null value from Settings.Secure is concatenated to "", giving the four-letter string
     * "null" rather than null; an exception leaves "".
     */
    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            androidId = androidId + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        }
        return androidId;
    }

}
