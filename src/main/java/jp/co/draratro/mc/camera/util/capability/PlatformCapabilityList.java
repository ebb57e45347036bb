/*
 * Builds four platform capabilities (product name, wind noise reduction, rear microphone and top
 * microphone), either read back from SharedPreferences or probed live from the device. The device
 * path asks the camera service for each non-external camera's sensor name and id and matches them
 * against ProductsSensorMap. It also asks the audio service for parameter strings and its list of
 * input devices. Both constructors assign all four public fields before calling createList, so
 * values() always returns the same four items in a fixed order for callers to iterate.
 */
package jp.co.draratro.mc.camera.util.capability;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.util.Pair;

import com.velnenor.camera.device.SomcCameraCharacteristicsKeys;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.util.CamLog;

/**
 * This class collects CapabilityItem information and serves it to other classes.
 */
public class PlatformCapabilityList {

    private static final String TAG = "PlatformCapabilityList";
    private static final String KEY_PRODUCT_NAME = "product_name";
    private static final String KEY_WIND_NOISE_REDUCTION = "wind_noise_reduction";
    private static final String KEY_REAR_MIC = "rear_mic";
    private static final String KEY_TOP_MIC = "top_mic";
    /**
     * Built once per instance by createList and returned as is by values(), so callers share this
     * list.
     */
    private final List<CapabilityItem<?>> mValues;
    public final CapabilityItem<String> PRODUCT_NAME;
    public final CapabilityItem<Boolean> WIND_NOISE_REDUCTION;
    public final CapabilityItem<Boolean> REAR_MIC;
    public final CapabilityItem<Boolean> TOP_MIC;
    /**
     * Parameter names passed to AudioManager.getParameters; each reply is parsed as a single
     * key=value pair.
     */
    private static final String WIND_NR_SUPPORT_KEY = "wind_nr_supported";
    private static final String THIRD_MIC_CAPABILITY_VER_KEY = "3rd_mic_capable_pf";
    /**
     * Values of the third-mic capability parameter that choose between the two detection paths in
     * isRearMicSupported.
     */
    private static final String THIRD_MIC_CAPABILITY_VER_1 = "1";
    private static final String THIRD_MIC_CAPABILITY_VER_2 = "2";
    private static final String THIRD_MIC_ATTACHED = "3rd_mic_attached";
    /**
     * Compared with AudioDeviceInfo.getAddress() of built-in input microphones.
     */
    private static final String REAR_MIC_ADDRESS = "back";
    private static final String TOP_MIC_ADDRESS = "top";

    /**
     * Constructor Loading values from SharedPreferences
     */
    public PlatformCapabilityList(Context context, SharedPreferences sharedPreferences) {
        if (CamLog.VERBOSE) {
            CamLog.d("loadPlatformCapabilityFromSharedPreferences");
        }
        // Each item takes its stored value under its own key; the context argument is not read in
        // this constructor.
        PRODUCT_NAME = new StringCapabilityItem(KEY_PRODUCT_NAME, sharedPreferences);
        WIND_NOISE_REDUCTION = new BooleanCapabilityItem(KEY_WIND_NOISE_REDUCTION, sharedPreferences);
        REAR_MIC = new BooleanCapabilityItem(KEY_REAR_MIC, sharedPreferences);
        TOP_MIC = new BooleanCapabilityItem(KEY_TOP_MIC, sharedPreferences);
        // Must follow the four assignments, because createList reads the final fields and would
        // add nulls if called earlier.
        mValues = createList();
    }

    /**
     * Constructor Loading values actual device information
     */
    public PlatformCapabilityList(Context context) {
        if (CamLog.VERBOSE) {
            CamLog.d("loadPlatformCapabilityFromDevice");
        }
        // Each probe calls system services synchronously through CameraApplication.getContext(),
        // not through the passed context.
        PRODUCT_NAME = new StringCapabilityItem(KEY_PRODUCT_NAME, getProductName());
        WIND_NOISE_REDUCTION = new BooleanCapabilityItem(KEY_WIND_NOISE_REDUCTION, isWindNoiseReductionSupported());
        REAR_MIC = new BooleanCapabilityItem(KEY_REAR_MIC, isRearMicSupported());
        TOP_MIC = new BooleanCapabilityItem(KEY_TOP_MIC, isTopMicSupported());
        mValues = createList();
    }

    private List<CapabilityItem<?>> createList() {
        List<CapabilityItem<?>> list = new ArrayList<>();
        list.add(PRODUCT_NAME);
        list.add(WIND_NOISE_REDUCTION);
        list.add(REAR_MIC);
        list.add(TOP_MIC);
        return list;
    }

    /**
     * Getting CapabilityItem list
     *
     * @return CapabilityItem list
     */
    public List<CapabilityItem<?>> values() {
        return mValues;
    }

    /**
     * Getting product name loading values from actual device information
     *
     * @return product name String
     */
    private String getProductName() {
        // Stays Unknown unless some product's table is fully matched below.
        String productName = ProductsSensorMap.PRODUCT_NAME_UNKNOWN;
        CameraManager manager = CameraApplication.getContext().getSystemService(CameraManager.class);
        String[] cameraIds;
        try {
            // Any camera-service access failure here or in the loop below returns Unknown at once
            // rather than a partial match.
            cameraIds = manager.getCameraIdList();
        } catch (CameraAccessException e) {
            CamLog.e("Application failed to get Camera IDs from Manager.", e);
            return ProductsSensorMap.PRODUCT_NAME_UNKNOWN;
        }

        List<Pair<String, String>> sensorInfoList = new ArrayList<>();

        try {
            for (String cameraId : cameraIds) {
                CameraCharacteristics cameraCharacteristics = manager.getCameraCharacteristics(cameraId);
                int facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
                // External cameras are skipped, so attached cameras cannot affect which product
                // matches.
                if (facing != CameraCharacteristics.LENS_FACING_EXTERNAL) {
                    String sensorName = cameraCharacteristics.get(SomcCameraCharacteristicsKeys.SONYMOBILE_INFO_SENSOR_NAME);
                    CamLog.d("sensorInfoList: sensorName " + sensorName);
                    CamLog.d("sensorInfoList: id " + cameraId);
                    // Pair.equals compares both members by value, which is what lets the contains
                    // check below find a matching table entry.
                    sensorInfoList.add(new Pair<>(sensorName, cameraId));
                }
            }
        } catch (CameraAccessException e) {
            CamLog.e("Fail to get characteristics for the specific camera id.", e);
            return ProductsSensorMap.PRODUCT_NAME_UNKNOWN;
        }

        // Products are tried in the map's insertion order, and the first one whose entries are all
        // present wins.
        Map<String, Map<CameraInfo.CameraId, CameraInfo>> allProductsMap = ProductsSensorMap.getAll();
        for (Map.Entry<String, Map<CameraInfo.CameraId, CameraInfo>> entry : allProductsMap.entrySet()) {
            // Skipping Unknown keeps it only as the fallback result, never as a match.
            if (entry.getKey().equals(ProductsSensorMap.PRODUCT_NAME_UNKNOWN)) {
                continue;
            }
            Map<CameraInfo.CameraId, CameraInfo> productsSensorInfoList = entry.getValue();
            boolean isValidProduct = true;
            // A product matches only if every one of its (sensor name, lens camera id) pairs
            // appears in sensorInfoList; extra device cameras do not prevent a match. For example,
            // a table with nine entries needs all nine pairs, and entries holding identical values
            // simply check the same pair twice.
            for (Map.Entry<CameraInfo.CameraId, CameraInfo> productSensorEntry : productsSensorInfoList.entrySet()) {
                if (!sensorInfoList.contains(new Pair<>(productSensorEntry.getValue().getSensorName(), productSensorEntry.getValue().getLensCameraId()))) {
                    isValidProduct = false;
                    break;
                }
            }
            if (isValidProduct) {
                productName = entry.getKey();
                break;
            }
        }
        return productName;
    }

    /**
     * Check Wind noise reduction is supported
     *
     * @return true if Wind noise reduction is supported
     */
    private boolean isWindNoiseReductionSupported() {
        Context context = CameraApplication.getContext();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // For example, a reply of "wind_nr_supported=1" splits into two parts and returns true,
        // while "wind_nr_supported=" splits into one part (String.split drops trailing empty
        // strings) and returns false.
        String windSupportString = audioManager.getParameters(WIND_NR_SUPPORT_KEY);
        if (windSupportString == null) {
            return false;
        }
        String[] windSupportStringArray = windSupportString.split("=");
        if (windSupportStringArray.length != 2) {
            return false;
        }
        if (windSupportStringArray[1].equals("1")) {
            return true;
        }
        return false;
    }

    /**
     * Check rear microphone is supported
     *
     * @return true if rear microphone is supported
     */
    private boolean isRearMicSupported() {
        Context context = CameraApplication.getContext();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        String valueStr = audioManager.getParameters(THIRD_MIC_CAPABILITY_VER_KEY);
        if (valueStr == null) {
            return false;
        }

        String[] keyValues = valueStr.split("=");
        if (keyValues.length != 2) {
            return false;
        }

        String value = keyValues[1];
        // Version 1 looks for a built-in input microphone whose address is the rear address.
        if (THIRD_MIC_CAPABILITY_VER_1.equals(value)) {
            for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)) {
                if (device.getType() == AudioDeviceInfo.TYPE_BUILTIN_MIC &&
                        REAR_MIC_ADDRESS.equals(device.getAddress())) {
                    return true;
                }
            }
            return false;
        } else if (THIRD_MIC_CAPABILITY_VER_2.equals(value)) {
            valueStr = audioManager.getParameters(THIRD_MIC_ATTACHED);
            if (valueStr == null) {
                return false;
            }

            keyValues = valueStr.split("=");
            if (keyValues.length != 2) {
                return false;
            }

            return keyValues[1].equals("1");
        }
        // A null reply, a malformed reply or any other version value means no rear microphone.
        return false;
    }

    /**
     * Check top microphone is supported
     * @return true if top microphone is supported
     */
    private boolean isTopMicSupported() {
        Context context = CameraApplication.getContext();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // No capability parameter is consulted here; only a built-in input microphone with the top
        // address counts.
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)) {
            if (device.getType() == AudioDeviceInfo.TYPE_BUILTIN_MIC &&
                    TOP_MIC_ADDRESS.equals(device.getAddress())) {
                return true;
            }
        }
        return false;
    }
}
