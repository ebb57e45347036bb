package com.sonyericsson.idd.probe.android.camera;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Holder for the camera app message types. It is final and is not meant to be extended.
 */
public final class CameraApp {

    // CameraApp type definitions.

    public static final class CameraAppSetting extends
            GeneratedMessageLite {
        /**
         * Presence flags are kept apart from the field values. A field explicitly set to a value
         * that equals its default, such as false or 0, still counts as present. That lets
         * mergeFrom copy it over an existing value, where a check on the value alone would skip
         * it.
         */
        private boolean hasAccessibility;
        private boolean hasAspectRatio;
        private boolean hasAudioSignals;
        private boolean hasAutoFrameRate;
        private boolean hasAutoNight;
        private boolean hasBokeh;
        private boolean hasBtRemote;
        private boolean hasCAndBBrightness;
        private boolean hasCAndBColor;
        private boolean hasCloseUpShooting;
        private boolean hasComputationalPhoto;
        private boolean hasConnectTo;
        private boolean hasContinuousFeedback;
        private boolean hasDigitalZoom;
        private boolean hasDisp;
        private boolean hasDriveMode;
        private boolean hasDynamicRange;
        private boolean hasEnduranceMode;
        private boolean hasEv;
        private boolean hasFaceEyeAf;
        private boolean hasFileFormat;
        private boolean hasFilter;
        private boolean hasFlash;
        private boolean hasFocusArea;
        private boolean hasFocusAreaColor;
        private boolean hasFocusMode;
        private boolean hasFocusUI;
        private boolean hasFps;
        private boolean hasGeoTag;
        private boolean hasGridLine;
        private boolean hasHandShutter;
        private boolean hasHaptic;
        private boolean hasHdrDro;
        private boolean hasHdrSdr;
        private boolean hasIso;
        private boolean hasLaunchWithCameraKey;
        private boolean hasLens;
        private boolean hasLensCorrection;
        private boolean hasLevelCalibration;
        private boolean hasManualFocus;
        private boolean hasMeteringMode;
        private boolean hasMic;
        private boolean hasMode;
        private boolean hasNetworkUsage;
        private boolean hasPeaking;
        private boolean hasPeakingColor;
        private boolean hasPrivacyPolicy;
        private boolean hasProductShowcase;
        private boolean hasReset;
        private boolean hasResolution;
        /**
         * SS and SSUI are separate fields with separate flags. Merging one never sets or clears
         * the other.
         */
        private boolean hasSS;
        private boolean hasSSUI;
        private boolean hasSelfTimer;
        private boolean hasSharpenFaces;
        private boolean hasSoftSkin;
        private boolean hasStabilization;
        private boolean hasStorage;
        private boolean hasStreamMute;
        private boolean hasStreamVideoQuality;
        private boolean hasSwLicense;
        private boolean hasTips;
        private boolean hasTouchToAdjust;
        private boolean hasTouchTracking;
        private boolean hasVideoBacklightCollection;
        private boolean hasVideoLight;
        private boolean hasVolumeKeyAs;
        private boolean hasWb;
        private boolean hasWindFilter;
        private boolean hasZoom;

        /**
         * Mutable builder for CameraAppSetting. It collects field values and their presence before
         * a message is produced.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<CameraAppSetting, Builder> {
            /**
             * Folds other into this builder in place. When a field is present in both, the value
             * from other replaces the one already held. Fields present only in this builder are
             * never cleared, so the merge cannot be used to unset anything.
             */
            @Override
            public Builder mergeFrom(CameraAppSetting other) {
                // Identity check against the shared default instance, which has no presence flags
                // set, so merging it could change nothing. Returning early skips all the presence
                // checks below. Any other instance, including one equal to the default but
                // separately built, takes the full path and still leaves the builder unchanged.
                if (other == CameraAppSetting.getDefaultInstance()) return this;
                // Every branch follows the same rule. A field is copied only when it is present in
                // other, and fields absent from other keep whatever this builder already holds.
                // Merging a message with Iso present and nothing else changes only Iso. Any field
                // added to the message needs its own branch here, or merging will silently drop
                // it.
                if (other.hasAccessibility()) {
                    setAccessibility(other.getAccessibility());
                }
                if (other.hasAspectRatio()) {
                    setAspectRatio(other.getAspectRatio());
                }
                if (other.hasAudioSignals()) {
                    setAudioSignals(other.getAudioSignals());
                }
                if (other.hasAutoFrameRate()) {
                    setAutoFrameRate(other.getAutoFrameRate());
                }
                if (other.hasAutoNight()) {
                    setAutoNight(other.getAutoNight());
                }
                if (other.hasBokeh()) {
                    setBokeh(other.getBokeh());
                }
                if (other.hasBtRemote()) {
                    setBtRemote(other.getBtRemote());
                }
                if (other.hasCAndBBrightness()) {
                    setCAndBBrightness(other.getCAndBBrightness());
                }
                if (other.hasCAndBColor()) {
                    setCAndBColor(other.getCAndBColor());
                }
                if (other.hasCloseUpShooting()) {
                    setCloseUpShooting(other.getCloseUpShooting());
                }
                if (other.hasComputationalPhoto()) {
                    setComputationalPhoto(other.getComputationalPhoto());
                }
                if (other.hasConnectTo()) {
                    setConnectTo(other.getConnectTo());
                }
                if (other.hasContinuousFeedback()) {
                    setContinuousFeedback(other.getContinuousFeedback());
                }
                if (other.hasDigitalZoom()) {
                    setDigitalZoom(other.getDigitalZoom());
                }
                if (other.hasDisp()) {
                    setDisp(other.getDisp());
                }
                if (other.hasDriveMode()) {
                    setDriveMode(other.getDriveMode());
                }
                if (other.hasDynamicRange()) {
                    setDynamicRange(other.getDynamicRange());
                }
                if (other.hasEnduranceMode()) {
                    setEnduranceMode(other.getEnduranceMode());
                }
                if (other.hasEv()) {
                    setEv(other.getEv());
                }
                if (other.hasFaceEyeAf()) {
                    setFaceEyeAf(other.getFaceEyeAf());
                }
                if (other.hasFileFormat()) {
                    setFileFormat(other.getFileFormat());
                }
                if (other.hasFilter()) {
                    setFilter(other.getFilter());
                }
                if (other.hasFlash()) {
                    setFlash(other.getFlash());
                }
                if (other.hasFocusArea()) {
                    setFocusArea(other.getFocusArea());
                }
                if (other.hasFocusAreaColor()) {
                    setFocusAreaColor(other.getFocusAreaColor());
                }
                if (other.hasFocusMode()) {
                    setFocusMode(other.getFocusMode());
                }
                if (other.hasFocusUI()) {
                    setFocusUI(other.getFocusUI());
                }
                if (other.hasFps()) {
                    setFps(other.getFps());
                }
                if (other.hasGeoTag()) {
                    setGeoTag(other.getGeoTag());
                }
                if (other.hasGridLine()) {
                    setGridLine(other.getGridLine());
                }
                if (other.hasHandShutter()) {
                    setHandShutter(other.getHandShutter());
                }
                if (other.hasHaptic()) {
                    setHaptic(other.getHaptic());
                }
                if (other.hasHdrDro()) {
                    setHdrDro(other.getHdrDro());
                }
                if (other.hasHdrSdr()) {
                    setHdrSdr(other.getHdrSdr());
                }
                if (other.hasIso()) {
                    setIso(other.getIso());
                }
                if (other.hasLaunchWithCameraKey()) {
                    setLaunchWithCameraKey(other.getLaunchWithCameraKey());
                }
                if (other.hasLens()) {
                    setLens(other.getLens());
                }
                if (other.hasLensCorrection()) {
                    setLensCorrection(other.getLensCorrection());
                }
                if (other.hasLevelCalibration()) {
                    setLevelCalibration(other.getLevelCalibration());
                }
                if (other.hasMeteringMode()) {
                    setMeteringMode(other.getMeteringMode());
                }
                if (other.hasMic()) {
                    setMic(other.getMic());
                }
                if (other.hasMode()) {
                    setMode(other.getMode());
                }
                if (other.hasNetworkUsage()) {
                    setNetworkUsage(other.getNetworkUsage());
                }
                if (other.hasPeaking()) {
                    setPeaking(other.getPeaking());
                }
                if (other.hasPeakingColor()) {
                    setPeakingColor(other.getPeakingColor());
                }
                if (other.hasPrivacyPolicy()) {
                    setPrivacyPolicy(other.getPrivacyPolicy());
                }
                if (other.hasProductShowcase()) {
                    setProductShowcase(other.getProductShowcase());
                }
                if (other.hasReset()) {
                    setReset(other.getReset());
                }
                if (other.hasResolution()) {
                    setResolution(other.getResolution());
                }
                if (other.hasSelfTimer()) {
                    setSelfTimer(other.getSelfTimer());
                }
                if (other.hasSharpenFaces()) {
                    setSharpenFaces(other.getSharpenFaces());
                }
                if (other.hasSoftSkin()) {
                    setSoftSkin(other.getSoftSkin());
                }
                if (other.hasSS()) {
                    setSS(other.getSS());
                }
                if (other.hasSSUI()) {
                    setSSUI(other.getSSUI());
                }
                if (other.hasStabilization()) {
                    setStabilization(other.getStabilization());
                }
                if (other.hasStorage()) {
                    setStorage(other.getStorage());
                }
                if (other.hasStreamMute()) {
                    setStreamMute(other.getStreamMute());
                }
                if (other.hasStreamVideoQuality()) {
                    setStreamVideoQuality(other.getStreamVideoQuality());
                }
                if (other.hasSwLicense()) {
                    setSwLicense(other.getSwLicense());
                }
                if (other.hasTips()) {
                    setTips(other.getTips());
                }
                if (other.hasTouchToAdjust()) {
                    setTouchToAdjust(other.getTouchToAdjust());
                }
                if (other.hasTouchTracking()) {
                    setTouchTracking(other.getTouchTracking());
                }
                if (other.hasVideoBacklightCollection()) {
                    setVideoBacklightCollection(other.getVideoBacklightCollection());
                }
                if (other.hasVideoLight()) {
                    setVideoLight(other.getVideoLight());
                }
                if (other.hasVolumeKeyAs()) {
                    setVolumeKeyAs(other.getVolumeKeyAs());
                }
                if (other.hasWb()) {
                    setWb(other.getWb());
                }
                if (other.hasWindFilter()) {
                    setWindFilter(other.getWindFilter());
                }
                // ManualFocus is handled here rather than in its alphabetical spot. Each branch
                // reads and writes only its own field, so the position does not change the result.
                if (other.hasManualFocus()) {
                    setManualFocus(other.getManualFocus());
                }
                if (other.hasZoom()) {
                    setZoom(other.getZoom());
                }
                // Returns the same builder so merge calls can be chained, for example with several
                // mergeFrom calls in a row. For any field present in more than one of the merged
                // messages, the last merge wins.
                return this;
            }

        }

    }

}
