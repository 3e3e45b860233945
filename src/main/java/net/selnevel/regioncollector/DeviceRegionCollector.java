/*
 * Reports the device's default locale as language and country codes, joined into one region
 * string.
 */
package net.selnevel.regioncollector;

import java.util.Locale;

public class DeviceRegionCollector {

  /**
   * For example, language "en" and country "US" give "en_US".
   */
  public static String GetRegion() {
    return GetDeviceLanguage() + "_" + GetDeviceCountry();
  }

  public static String GetDeviceCountry() {
    return Locale.getDefault().getCountry();
  }

  public static String GetDeviceLanguage() {
    return Locale.getDefault().getLanguage();
  }

  public static String GetRespond() {
    return "[DeviceRegionCollector][AlexR] GetRespond | Hello from native Android";
  }
}
