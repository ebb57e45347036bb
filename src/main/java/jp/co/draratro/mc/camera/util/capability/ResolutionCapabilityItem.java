package jp.co.draratro.mc.camera.util.capability;

/**
 * Capability item holding ResolutionOptions, with an empty key.
 */
public class ResolutionCapabilityItem extends CapabilityItem<ResolutionOptions> {
    ResolutionCapabilityItem(ResolutionOptions defaultValue) {
        // The key is always the empty string.
        super("", defaultValue);
    }

    @Override
    ResolutionOptions getDefaultValue() {
        return new ResolutionOptions();
    }
}
