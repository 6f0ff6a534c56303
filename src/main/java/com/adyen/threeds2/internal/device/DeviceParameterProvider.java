/*
 * Builds the ordered list of device-information providers that its parent set exposes through
 * createDataElements. That method creates an empty list and passes it through fourteen private
 * helpers in a fixed sequence. Each helper appends one group: environment values, telephony,
 * Wi-Fi, Bluetooth, Build fields, version fields, secure, global and system settings, package
 * data, storage state, locale count, display metrics and total storage. Values read directly here
 * are wrapped with an identifier in PermissionFreeValueProvider. The other entries are dedicated
 * provider classes, or setting readers keyed by an identifier and a setting name. The class has no
 * fields, so nothing carries over between calls.
 */
package com.adyen.threeds2.internal.device;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.adyen.threeds2.internal.device.info.InfoProvider;
import com.adyen.threeds2.internal.device.info.PermissionFreeValueProvider;
import com.adyen.threeds2.internal.device.info.storage.StorageStateProvider;
import com.adyen.threeds2.internal.device.info.locale.LocaleCountProvider;
import com.adyen.threeds2.internal.device.info.packages.InstalledApplicationsProvider;
import com.adyen.threeds2.internal.device.info.packages.InstallerPackageProvider;
import com.adyen.threeds2.internal.device.info.packages.SafeModeProvider;
import com.adyen.threeds2.internal.device.info.packages.SharedLibrariesProvider;
import com.adyen.threeds2.internal.device.info.packages.SystemFeaturesProvider;
import com.adyen.threeds2.internal.device.info.settings.global.GlobalSettingProvider;
import com.adyen.threeds2.internal.device.info.settings.global.WifiNotificationProvider;
import com.adyen.threeds2.internal.device.info.settings.secure.AccessibilityInversionProvider;
import com.adyen.threeds2.internal.device.info.settings.secure.DataRoamingProvider;
import com.adyen.threeds2.internal.device.info.settings.secure.DeviceProvisionedProvider;
import com.adyen.threeds2.internal.device.info.settings.secure.InstallNonMarketAppsProvider;
import com.adyen.threeds2.internal.device.info.settings.secure.LocationModeProvider;
import com.adyen.threeds2.internal.device.info.settings.secure.SecureSettingProvider;
import com.adyen.threeds2.internal.device.info.settings.secure.SkipFirstUseHintsProvider;
import com.adyen.threeds2.internal.device.info.settings.secure.TtsEnabledPluginsProvider;
import com.adyen.threeds2.internal.device.info.settings.secure.UnsupportedSettingProvider;
import com.adyen.threeds2.internal.device.settings.DtmfToneCollector;
import com.adyen.threeds2.internal.device.settings.SystemSettingCollector;
import com.adyen.threeds2.internal.device.settings.VibrateWhenRingingCollector;
import com.adyen.threeds2.internal.device.storage.TotalStorageCollector;
import com.adyen.threeds2.internal.device.telephony.DeviceIdCollector;
import com.adyen.threeds2.internal.device.telephony.GroupIdLevel1Collector;
import com.adyen.threeds2.internal.device.telephony.HearingAidSupportCollector;
import com.adyen.threeds2.internal.device.telephony.IccCardCollector;
import com.adyen.threeds2.internal.device.telephony.ImeiCollector;
import com.adyen.threeds2.internal.device.telephony.Line1NumberCollector;
import com.adyen.threeds2.internal.device.telephony.MmsUaProfUrlCollector;
import com.adyen.threeds2.internal.device.telephony.MmsUserAgentCollector;
import com.adyen.threeds2.internal.device.telephony.NetworkCountryIsoCollector;
import com.adyen.threeds2.internal.device.telephony.NetworkOperatorCollector;
import com.adyen.threeds2.internal.device.telephony.NetworkOperatorNameCollector;
import com.adyen.threeds2.internal.device.telephony.NetworkRoamingCollector;
import com.adyen.threeds2.internal.device.telephony.NetworkTypeCollector;
import com.adyen.threeds2.internal.device.telephony.PhoneCountCollector;
import com.adyen.threeds2.internal.device.telephony.PhoneTypeCollector;
import com.adyen.threeds2.internal.device.telephony.SimCountryIsoCollector;
import com.adyen.threeds2.internal.device.telephony.SimOperatorCollector;
import com.adyen.threeds2.internal.device.telephony.SimOperatorNameCollector;
import com.adyen.threeds2.internal.device.telephony.SimSerialNumberCollector;
import com.adyen.threeds2.internal.device.telephony.SimStateCollector;
import com.adyen.threeds2.internal.device.telephony.SmsCapableCollector;
import com.adyen.threeds2.internal.device.telephony.SubscriberIdCollector;
import com.adyen.threeds2.internal.device.telephony.TtyModeSupportCollector;
import com.adyen.threeds2.internal.device.telephony.VoiceCapableCollector;
import com.adyen.threeds2.internal.device.telephony.VoiceMailAlphaTagCollector;
import com.adyen.threeds2.internal.device.telephony.VoiceMailNumberCollector;
import com.adyen.threeds2.internal.device.telephony.WorldPhoneCollector;
import com.adyen.threeds2.internal.deviceinfo.bluetooth.BluetoothAddressProvider;
import com.adyen.threeds2.internal.deviceinfo.bluetooth.BluetoothEnabledProvider;
import com.adyen.threeds2.internal.deviceinfo.bluetooth.PairedDevicesProvider;
import com.adyen.threeds2.internal.deviceinfo.environment.AdvertisingIdProvider;
import com.adyen.threeds2.internal.deviceinfo.environment.DeviceNameProvider;
import com.adyen.threeds2.internal.device.info.environment.KernelVersionProvider;
import com.adyen.threeds2.internal.deviceinfo.environment.LocationProvider;
import com.adyen.threeds2.internal.deviceinfo.environment.ModelProvider;
import com.adyen.threeds2.internal.deviceinfo.environment.NetworkAddressProvider;
import com.adyen.threeds2.internal.deviceinfo.environment.OsNameProvider;
import com.adyen.threeds2.internal.deviceinfo.environment.PlatformProvider;
import com.adyen.threeds2.internal.deviceinfo.environment.SdkVersionProvider;
import com.adyen.threeds2.internal.deviceinfo.environment.TimeZoneProvider;
import com.adyen.threeds2.internal.device.info.environment.UptimeProvider;
import com.adyen.threeds2.internal.deviceinfo.hardware.Abi32Provider;
import com.adyen.threeds2.internal.deviceinfo.hardware.Abi64Provider;
import com.adyen.threeds2.internal.deviceinfo.hardware.SerialNumberProvider;
import com.adyen.threeds2.internal.deviceinfo.hardware.version.PreviewSdkProvider;
import com.adyen.threeds2.internal.deviceinfo.hardware.version.SecurityPatchProvider;
import com.adyen.threeds2.internal.wifi.Wifi5GhzSupport;
import com.adyen.threeds2.internal.wifi.WifiBssid;
import com.adyen.threeds2.internal.wifi.WifiEnhancedPowerSupport;
import com.adyen.threeds2.internal.wifi.WifiMacAddress;
import com.adyen.threeds2.internal.wifi.WifiNetworkId;
import com.adyen.threeds2.internal.wifi.WifiNetworkOffloadSupport;
import com.adyen.threeds2.internal.wifi.WifiP2pSupport;
import com.adyen.threeds2.internal.wifi.WifiRttSupport;
import com.adyen.threeds2.internal.wifi.WifiScanAlwaysSupport;
import com.adyen.threeds2.internal.wifi.WifiSsid;
import com.adyen.threeds2.internal.wifi.WifiTdlsSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Every createDataElements call builds new provider objects, so two calls return two independent
 * lists.
 */
final class DeviceParameterProvider extends DeviceDataElementSet {

    /**
     * The result of this group can vary: the advertising-ID entry is optional, and the number of
     * location entries is decided by LocationProvider, not here.
     */
    private void addCoreEntries(List<InfoProvider> providers) {
        providers.add(new PlatformProvider());
        providers.add(new DeviceNameProvider());
        providers.add(new OsNameProvider());
        providers.add(new SdkVersionProvider());
        providers.add(new KernelVersionProvider());
        providers.add(new TimeZoneProvider());
        // A VerifyError raised while the advertising-ID provider class is loaded or constructed is
        // caught. That entry is then left out, and the rest of this group and all later groups are
        // still added. Any other error or exception is not caught and propagates out of
        // createDataElements.
        try {
            providers.add(new AdvertisingIdProvider());
        } catch (VerifyError e) {
            // skipped when the class can't be verified on this device
        }
        providers.add(new UptimeProvider());
        providers.add(new ModelProvider());
        providers.add(new NetworkAddressProvider());
        // The LocationProvider instance itself is never added. Only the collection it returns is
        // appended, in that collection's own order, and an empty collection adds nothing.
        providers.addAll(new LocationProvider().getLocationProviders());
    }

    /**
     * Appends the telephony collectors, each constructed without arguments, in a fixed order. Any
     * lookup each one performs happens inside that collector, not in this method.
     */
    private void addGeneralEntries(List<InfoProvider> providers) {
        providers.add(new DeviceIdCollector());
        providers.add(new SubscriberIdCollector());
        providers.add(new ImeiCollector());
        providers.add(new GroupIdLevel1Collector());
        providers.add(new Line1NumberCollector());
        providers.add(new MmsUaProfUrlCollector());
        providers.add(new MmsUserAgentCollector());
        providers.add(new NetworkCountryIsoCollector());
        providers.add(new NetworkOperatorCollector());
        providers.add(new NetworkOperatorNameCollector());
        providers.add(new NetworkTypeCollector());
        providers.add(new PhoneCountCollector());
        providers.add(new PhoneTypeCollector());
        providers.add(new SimCountryIsoCollector());
        providers.add(new SimOperatorCollector());
        providers.add(new SimOperatorNameCollector());
        providers.add(new SimSerialNumberCollector());
        providers.add(new SimStateCollector());
        providers.add(new VoiceMailAlphaTagCollector());
        providers.add(new VoiceMailNumberCollector());
        providers.add(new IccCardCollector());
        providers.add(new HearingAidSupportCollector());
        providers.add(new NetworkRoamingCollector());
        providers.add(new SmsCapableCollector());
        providers.add(new TtyModeSupportCollector());
        providers.add(new VoiceCapableCollector());
        providers.add(new WorldPhoneCollector());
    }

    /**
     * Appends the eleven Wi-Fi providers. The four connection details (MAC address, BSSID, SSID,
     * network ID) come first, followed by the seven capability-support flags.
     */
    private void addLocaleEntries(List<InfoProvider> providers) {
        providers.add(new WifiMacAddress());
        providers.add(new WifiBssid());
        providers.add(new WifiSsid());
        providers.add(new WifiNetworkId());
        providers.add(new Wifi5GhzSupport());
        providers.add(new WifiRttSupport());
        providers.add(new WifiEnhancedPowerSupport());
        providers.add(new WifiP2pSupport());
        providers.add(new WifiNetworkOffloadSupport());
        providers.add(new WifiScanAlwaysSupport());
        providers.add(new WifiTdlsSupport());
    }

    /**
     * Appends the three Bluetooth providers: adapter address, paired devices and enabled state.
     */
    private void addAppEntries(List<InfoProvider> providers) {
        providers.add(new BluetoothAddressProvider());
        providers.add(new PairedDevicesProvider());
        providers.add(new BluetoothEnabledProvider());
    }

    /**
     * Mixes Build fields, each wrapped with a fixed identifier, with three dedicated providers for
     * the serial number and the 32- and 64-bit ABI values. Those three sit between the A052 and
     * A056 entries, and list order follows this sequence.
     */
    private void addBuildEntries(List<InfoProvider> providers) {
        // The value is read while the list is being built and passed in as a ready String. The
        // identifier is the first argument and the value the second.
        providers.add(new PermissionFreeValueProvider("A042", Build.BOARD));
        providers.add(new PermissionFreeValueProvider("A043", Build.BOOTLOADER));
        providers.add(new PermissionFreeValueProvider("A044", Build.BRAND));
        providers.add(new PermissionFreeValueProvider("A045", Build.DEVICE));
        providers.add(new PermissionFreeValueProvider("A046", Build.DISPLAY));
        providers.add(new PermissionFreeValueProvider("A047", Build.FINGERPRINT));
        providers.add(new PermissionFreeValueProvider("A048", Build.HARDWARE));
        providers.add(new PermissionFreeValueProvider("A049", Build.ID));
        providers.add(new PermissionFreeValueProvider("A050", Build.MANUFACTURER));
        providers.add(new PermissionFreeValueProvider("A051", Build.PRODUCT));
        // getRadioVersion is a method call rather than a field, so the radio version is queried at
        // this point, each time the list is built.
        providers.add(new PermissionFreeValueProvider("A052", Build.getRadioVersion()));
        // Unlike their neighbours, these three entries get no value from this method; the
        // providers obtain it themselves.
        providers.add(new SerialNumberProvider());
        providers.add(new Abi32Provider());
        providers.add(new Abi64Provider());
        providers.add(new PermissionFreeValueProvider("A056", Build.TAGS));
        // Build.TIME is a long, so String.valueOf turns it into plain decimal digits; for example,
        // a value of 1234 becomes "1234".
        providers.add(new PermissionFreeValueProvider("A057", String.valueOf(Build.TIME)));
        providers.add(new PermissionFreeValueProvider("A058", Build.TYPE));
        providers.add(new PermissionFreeValueProvider("A059", Build.USER));
    }

    /**
     * Codename and incremental build string are passed as values, preview SDK and security patch
     * go through dedicated providers, and the SDK level is converted to text.
     */
    private void addVersionEntries(List<InfoProvider> providers) {
        providers.add(new PermissionFreeValueProvider("A060", Build.VERSION.CODENAME));
        providers.add(new PermissionFreeValueProvider("A061", Build.VERSION.INCREMENTAL));
        providers.add(new PreviewSdkProvider());
        // SDK_INT is an int, so String.valueOf yields plain digits; for example, 28 becomes "28".
        providers.add(new PermissionFreeValueProvider("A063", String.valueOf(Build.VERSION.SDK_INT)));
        providers.add(new SecurityPatchProvider());
    }

    /**
     * Interleaves SecureSettingProvider entries, each given an identifier and a setting key, with
     * argument-free dedicated providers. The string-keyed identifiers run in ascending order from
     * A066 to A082, and the dedicated providers are placed between them.
     */
    private void addSecureSettingEntries(List<InfoProvider> providers) {
        providers.add(new AccessibilityInversionProvider());
        // The second argument is the raw setting key, given as a literal string rather than a
        // framework constant.
        providers.add(new SecureSettingProvider("A066", "accessibility_enabled"));
        providers.add(new SecureSettingProvider("A067", "speak_password"));
        providers.add(new SecureSettingProvider("A068", "allowed_geolocation_origins"));
        providers.add(new SecureSettingProvider("A069", "android_id"));
        providers.add(new DataRoamingProvider());
        providers.add(new SecureSettingProvider("A071", "default_input_method"));
        providers.add(new DeviceProvisionedProvider());
        providers.add(new SecureSettingProvider("A073", "enabled_accessibility_services"));
        providers.add(new SecureSettingProvider("A074", "enabled_input_methods"));
        providers.add(new SecureSettingProvider("A075", "input_method_selector_visibility"));
        providers.add(new InstallNonMarketAppsProvider());
        providers.add(new LocationModeProvider());
        providers.add(new SkipFirstUseHintsProvider());
        providers.add(new UnsupportedSettingProvider());
        providers.add(new SecureSettingProvider("A080", "tts_default_pitch"));
        providers.add(new SecureSettingProvider("A081", "tts_default_rate"));
        providers.add(new SecureSettingProvider("A082", "tts_default_synth"));
        providers.add(new TtsEnabledPluginsProvider());
    }

    /**
     * The InlinedApi lint check is suppressed for the entire method, so it covers every
     * global-setting entry added below.
     */
    @SuppressLint("InlinedApi")
    private void addGlobalSettingEntries(List<InfoProvider> providers) {
        // Global settings are added as anonymous subclasses. The identifier goes to the
        // constructor, and the setting key comes from an overridden getSettingName, so each entry
        // is a separate class. Adding another means repeating this pattern with a new identifier
        // and key; the identifiers here run consecutively from A084 to A097.
        providers.add(new GlobalSettingProvider("A084") {
            @Override
            protected String getSettingName() {
                return "adb_enabled";
            }
        });
        providers.add(new GlobalSettingProvider("A085") {
            @Override
            protected String getSettingName() {
                return "airplane_mode_radios";
            }
        });
        providers.add(new GlobalSettingProvider("A086") {
            @Override
            protected String getSettingName() {
                return "always_finish_activities";
            }
        });
        providers.add(new GlobalSettingProvider("A087") {
            @Override
            protected String getSettingName() {
                return "animator_duration_scale";
            }
        });
        providers.add(new GlobalSettingProvider("A088") {
            @Override
            protected String getSettingName() {
                return "auto_time";
            }
        });
        providers.add(new GlobalSettingProvider("A089") {
            @Override
            protected String getSettingName() {
                return "auto_time_zone";
            }
        });
        providers.add(new GlobalSettingProvider("A090") {
            @Override
            protected String getSettingName() {
                return "development_settings_enabled";
            }
        });
        providers.add(new GlobalSettingProvider("A091") {
            @Override
            protected String getSettingName() {
                return "http_proxy";
            }
        });
        providers.add(new GlobalSettingProvider("A092") {
            @Override
            protected String getSettingName() {
                return "network_preference";
            }
        });
        providers.add(new GlobalSettingProvider("A093") {
            @Override
            protected String getSettingName() {
                return "stay_on_while_plugged_in";
            }
        });
        providers.add(new GlobalSettingProvider("A094") {
            @Override
            protected String getSettingName() {
                return "transition_animation_scale";
            }
        });
        providers.add(new GlobalSettingProvider("A095") {
            @Override
            protected String getSettingName() {
                return "usb_mass_storage_enabled";
            }
        });
        providers.add(new GlobalSettingProvider("A096") {
            @Override
            protected String getSettingName() {
                return "use_google_mail";
            }
        });
        providers.add(new GlobalSettingProvider("A097") {
            @Override
            protected String getSettingName() {
                return "wait_for_debugger";
            }
        });
        // The Wi-Fi notification entry uses a dedicated provider instead of an anonymous subclass,
        // and it is the last entry of the global group.
        providers.add(new WifiNotificationProvider());
    }

    /**
     * Appends SystemSettingCollector entries, each keyed by an identifier and a setting name, with
     * identifiers from A099 to A122. Two dedicated collectors are added alongside them: one
     * between A102 and A104, and one after A122.
     */
    private void addSystemSettingEntries(List<InfoProvider> providers) {
        providers.add(new SystemSettingCollector("A099", "accelerometer_rotation"));
        providers.add(new SystemSettingCollector("A100", "bluetooth_discoverability"));
        providers.add(new SystemSettingCollector("A101", "bluetooth_discoverability_timeout"));
        providers.add(new SystemSettingCollector("A102", "date_format"));
        // This dedicated DTMF collector is followed by a generic collector for the "dtmf_tone"
        // key, so the list contains both.
        providers.add(new DtmfToneCollector());
        providers.add(new SystemSettingCollector("A104", "dtmf_tone"));
        providers.add(new SystemSettingCollector("A105", "end_button_behavior"));
        providers.add(new SystemSettingCollector("A106", "font_scale"));
        providers.add(new SystemSettingCollector("A107", "haptic_feedback_enabled"));
        providers.add(new SystemSettingCollector("A108", "mode_ringer_streams_affected"));
        providers.add(new SystemSettingCollector("A109", "notification_sound"));
        providers.add(new SystemSettingCollector("A110", "mute_streams_affected"));
        providers.add(new SystemSettingCollector("A111", "ringtone"));
        providers.add(new SystemSettingCollector("A112", "screen_brightness"));
        providers.add(new SystemSettingCollector("A113", "screen_brightness_mode"));
        providers.add(new SystemSettingCollector("A114", "screen_off_timeout"));
        providers.add(new SystemSettingCollector("A115", "sound_effects_enabled"));
        providers.add(new SystemSettingCollector("A116", "auto_caps"));
        providers.add(new SystemSettingCollector("A117", "auto_punctuate"));
        providers.add(new SystemSettingCollector("A118", "auto_replace"));
        providers.add(new SystemSettingCollector("A119", "show_password"));
        providers.add(new SystemSettingCollector("A120", "time_12_24"));
        providers.add(new SystemSettingCollector("A121", "user_rotation"));
        providers.add(new SystemSettingCollector("A122", "vibrate_on"));
        // The vibrate-when-ringing collector takes no arguments and closes the system-setting
        // group.
        providers.add(new VibrateWhenRingingCollector());
    }

    /**
     * Appends five argument-free package-related providers: safe mode, installed applications,
     * installer package, system features and shared libraries. Any package queries happen inside
     * them.
     */
    private void addPackageEntries(List<InfoProvider> providers) {
        providers.add(new SafeModeProvider());
        providers.add(new InstalledApplicationsProvider());
        providers.add(new InstallerPackageProvider());
        providers.add(new SystemFeaturesProvider());
        providers.add(new SharedLibrariesProvider());
    }

    /**
     * Appends a single storage-state provider.
     */
    private void addDeviceEntries(List<InfoProvider> providers) {
        providers.add(new StorageStateProvider());
    }

    /**
     * Appends a single locale-count provider.
     */
    private void addHardwareEntries(List<InfoProvider> providers) {
        providers.add(new LocaleCountProvider());
    }

    /**
     * Display values come from the system Resources rather than an app Context. They are read
     * once, when this method runs, and are not refreshed later.
     */
    private void addDisplayEntries(List<InfoProvider> providers) {
        // One DisplayMetrics object feeds all five entries, so the values are taken from the same
        // source at the same moment.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Float fields become decimal text; for example, a density of 2.625 gives "2.625".
        // densityDpi is an int, so a value of 420 gives "420".
        providers.add(new PermissionFreeValueProvider("A131", String.valueOf(displayMetrics.density)));
        providers.add(new PermissionFreeValueProvider("A132", String.valueOf(displayMetrics.densityDpi)));
        providers.add(new PermissionFreeValueProvider("A133", String.valueOf(displayMetrics.scaledDensity)));
        providers.add(new PermissionFreeValueProvider("A134", String.valueOf(displayMetrics.xdpi)));
        providers.add(new PermissionFreeValueProvider("A135", String.valueOf(displayMetrics.ydpi)));
    }

    /**
     * Appends a single total-storage collector, which is the last entry in the list.
     */
    private void addInputEntries(List<InfoProvider> providers) {
        providers.add(new TotalStorageCollector());
    }

    /**
     * Each helper only appends, so an entry's position in the result is fixed by the order of
     * these calls and by the order of the add calls inside each helper. Moving a call moves its
     * whole group.
     */
    @Override
    List<InfoProvider> createDataElements() {
        // ArrayList keeps insertion order and is returned directly, so the caller receives a
        // mutable list held by no other object.
        List<InfoProvider> providers = new ArrayList<>();
        addCoreEntries(providers);
        addGeneralEntries(providers);
        addLocaleEntries(providers);
        addAppEntries(providers);
        addBuildEntries(providers);
        addVersionEntries(providers);
        addSecureSettingEntries(providers);
        addGlobalSettingEntries(providers);
        addSystemSettingEntries(providers);
        addPackageEntries(providers);
        addDeviceEntries(providers);
        addHardwareEntries(providers);
        addDisplayEntries(providers);
        addInputEntries(providers);
        // Only the advertising-ID entry and the location entries can be missing from the result.
        // Every other entry is added unconditionally, and a throwing constructor ends the call
        // without a return.
        return providers;
    }

}
