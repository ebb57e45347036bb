// Stands in for the phone's audio HAL parameters as AudioManager hands them on: like Android, it takes
// "key=value" pairs with or without a closing ';' (Robolectric's AudioManager demands the ';').
package phone.audio;

import android.media.AudioManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

/** An AudioManager that takes parameters as the phone's does. */
@Implements(AudioManager.class)
public class ShadowPhoneAudioManager extends ShadowAudioManager {
    @Override
    @Implementation
    protected void setParameters(String keyValuePairs) {
        super.setParameters(keyValuePairs.isEmpty() || keyValuePairs.endsWith(";") ? keyValuePairs : keyValuePairs + ";");
    }
}
