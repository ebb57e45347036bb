// Stands in for the phone's audio service as it takes parameters: "key=value" pairs separated by ';', the last ';' optional;
// and for its built-in microphones: the main one at the bottom and the third-mic platform's rear ("back") and top ("top")
// microphones, listed among its input devices by their addresses, as the phone's audio service lists them.
package phone.audio;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** An AudioManager that takes "key=value" with or without the closing ';', as the phone's audio service does. */
@Implements(AudioManager.class)
public class ShadowPhoneAudioManager extends ShadowAudioManager {
    /** The addresses of the phone's built-in microphones. */
    private static final String[] BUILT_IN_MICS = {"bottom", "back", "top"};
    /** The audio service's third-mic platform version: 1 finds the rear mic among the inputs by its address. */
    private static final String THIRD_MIC_CAPABLE = "3rd_mic_capable_pf";

    @Override
    @Implementation
    protected void setParameters(String keyValuePairs) {
        super.setParameters(keyValuePairs.endsWith(";") ? keyValuePairs : keyValuePairs + ";");
    }

    @Override
    @Implementation
    protected String getParameters(String keys) {
        String value = super.getParameters(keys);
        if (THIRD_MIC_CAPABLE.equals(keys) && (value == null || value.isEmpty())) {
            return THIRD_MIC_CAPABLE + "=1";
        }
        return value;
    }

    @Override
    @Implementation
    public AudioDeviceInfo[] getDevices(int flags) {
        List<AudioDeviceInfo> devices = new ArrayList<>(Arrays.asList(super.getDevices(flags)));
        if ((flags & AudioManager.GET_DEVICES_INPUTS) != 0) {
            for (String address : BUILT_IN_MICS) {
                AudioDeviceInfo mic = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_MIC).build();
                // the port keeps the audio service's own (input) device type and the mic's address
                Object port = ReflectionHelpers.getField(mic, "mPort");
                ReflectionHelpers.setField(port, "mType", ReflectionHelpers.<Integer>callStaticMethod(AudioDeviceInfo.class,
                        "convertDeviceTypeToInternalInputDevice",
                        ReflectionHelpers.ClassParameter.from(int.class, AudioDeviceInfo.TYPE_BUILTIN_MIC)));
                ReflectionHelpers.setField(port, "mAddress", address);
                devices.add(mic);
            }
        }
        return devices.toArray(new AudioDeviceInfo[0]);
    }
}
