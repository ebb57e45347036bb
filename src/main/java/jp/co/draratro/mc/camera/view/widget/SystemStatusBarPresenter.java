/*
 * Drives the pro-mode camera status bar: it turns the current camera settings, storage space,
 * battery, geotag, remote-control and endurance-mode state into icons, texts, visibility and
 * accessibility descriptions. onCreated must run first because it caches the views from the
 * binding and from a separately inflated variable-icons layout. setupSystemStatusBar then wires in
 * the geotag manager and storage. handleVisibility is the central refresh: it reads the
 * CameraProSetting singleton, shows or hides each cached view, and calls the matching update
 * method for each view it shows. Event methods such as setSaving, hideBustCount and the
 * settings-change entry points store their state and then rerun that refresh.
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.ColorToneProfile;
import jp.co.draratro.mc.camera.configuration.parameters.DestinationToSave;
import jp.co.draratro.mc.camera.configuration.parameters.DispCustom;
import jp.co.draratro.mc.camera.configuration.parameters.DispCustomExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode;
import jp.co.draratro.mc.camera.configuration.parameters.EnduranceMode;
import jp.co.draratro.mc.camera.configuration.parameters.ExtendFps;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification;
import jp.co.draratro.mc.camera.configuration.parameters.Geotag;
import jp.co.draratro.mc.camera.configuration.parameters.Hdr;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;
import jp.co.draratro.mc.camera.configuration.parameters.RemoteControl;
import jp.co.draratro.mc.camera.configuration.parameters.Resolution;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.databinding.FragmentProModeSystemStatusBarBinding;
import jp.co.draratro.mc.camera.mediasaving.location.GeotagManager;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.viewfinder.indicators.GeotagIndicator;

public class SystemStatusBarPresenter {
    /**
     * Free-space thresholds for createFreeSpaceText: a value of 1000000 or more is shown with the
     * GB label and 1000 or more with the MB label; below that the value is shown unchanged with
     * the KB label.
     */
    private static final long DIVIDER_NUM_GB = 1000000;
    private static final long DIVIDER_NUM_MB = 1000;
    private static final long DIVIDER_NUM_KB = 1;

    private final FragmentProModeSystemStatusBarBinding mBinding;
    private ImageView mStorageIcon;
    private TextView mMemoryText;
    private int mBatteryLevel;
    private GeotagIndicator mGeotagIndicator;

    private ImageView mPowerIcon;
    private TextView mBatteryText;
    private TextView mResolution;
    private boolean mIsPowerConnected;
    /**
     * When true, the memory text is hidden and the progress bar can appear in its place; set
     * through setSaving.
     */
    private boolean mIsSaving;

    private ImageView mRemoteControl;
    private ImageView mEnduranceMode;

    private LinearLayout mPhotoIconsArea;
    private ImageView mPhotoFormat;

    private LinearLayout mVideoIconsArea;
    private TextView mVideoFormat;
    private TextView mVideoSize;
    private TextView mVideoFps;

    private ImageView mExtendFps;

    /**
     * Decides whether a disabled remote-control or endurance icon collapses (GONE, in the second
     * line) or keeps its space (INVISIBLE, in the right area).
     */
    private boolean mIsVariableIconsShowInSecondLineArea;
    private GeotagManager mGeotagManager;
    /**
     * Holds the geotag, remote-control and endurance icons; it is inflated without a parent, and
     * setShowIconsInSecondLine attaches it to one of the two areas.
     */
    private final View mSystemStatusBarVariableIcons;
    /**
     * Set by onAutoHdrChanged; the HDR icon is drawn only while this is true and the HDR setting
     * allows it.
     */
    private boolean mIsAutoHdrRequired;
    private TextView mHlg;
    private TextView mCreativeLook;
    private TextView mBurstCountText;
    private ImageView mBurstCountIcon;
    private LocationAcquiredListenerImpl mLocationAcquiredListenerImpl;
    private LinearLayout mBatteryGroup;
    private LinearLayout mBatteryImageGroup;
    private ImageView mHdrIcon;
    private ProgressBar mProgressBar;
    private ImageView mBatteryIcon;

    private Storage mStorage = null;
    private boolean mIsAutoFlashRequired;

    /**
     * Inflates the variable-icons layout with a null root so it stays detached; its child lookups
     * in onCreated still work before it is attached.
     */
    public SystemStatusBarPresenter(FragmentProModeSystemStatusBarBinding binding) {
        mBinding = binding;
        mSystemStatusBarVariableIcons = LayoutInflater.from(getContext()).inflate(R.layout.pro_mode_system_status_bar_variable_icons, null, false);
    }

    /**
     * Caches every view the presenter touches, so it must run before handleVisibility, which
     * dereferences several of them without null checks.
     */
    public void onCreated() {
        mStorageIcon = mBinding.storage;
        mMemoryText = mBinding.memory;
        mBurstCountText = mBinding.burstCountText;
        mBurstCountIcon = mBinding.burstCountIcon;
        mResolution = mBinding.resolution;

        mGeotagIndicator = new GeotagIndicator((ImageView) mSystemStatusBarVariableIcons.findViewById(R.id.geo_tag));

        mHdrIcon = mBinding.hdr;

        mBatteryImageGroup = mBinding.batteryImageGroup;
        mBatteryGroup = mBinding.batteryGroup;
        mBatteryIcon = mBinding.batteryImage;
        mPowerIcon = mBinding.powerImage;
        mBatteryText = mBinding.batteryText;

        mProgressBar = mBinding.progress;
        mPhotoFormat = mBinding.photoFormat;

        mRemoteControl = mSystemStatusBarVariableIcons.findViewById(R.id.remote_control);
        mEnduranceMode = mSystemStatusBarVariableIcons.findViewById(R.id.endurance_mode);

        mExtendFps = mBinding.extendFps;

        mVideoFormat = mBinding.videoFormat;
        mVideoSize = mBinding.videoSize;
        mVideoFps = mBinding.videoFps;

        mCreativeLook = mBinding.creativeLook;
        mHlg = mBinding.hlg;

        mPhotoIconsArea = mBinding.photoIconsArea;
        mVideoIconsArea = mBinding.videoIconsArea;
    }

    public void onResume() {
        handleVisibility();
    }

    /**
     * Releases the geotag indicator and clears the auto-flash flag, so a resumed screen starts
     * without a stale auto-flash request.
     */
    public void onPause() {
        if (mGeotagIndicator != null) mGeotagIndicator.release();

        mIsAutoFlashRequired = false;
    }

    /**
     * Detaches the location listener and drops it, so the next setupSystemStatusBar builds a fresh
     * one.
     */
    public void onDestroyView() {
        if (mGeotagManager != null) {
            mGeotagManager.removeLocationAcquiredListener(mLocationAcquiredListenerImpl);
            mLocationAcquiredListenerImpl = null;
        }
    }

    /**
     * Pushes a fixed set of keys through the per-key handler; of these, ASPECT_RATIO, PHOTO_FORMAT
     * and REMOTE_CONTROL match its list, so handleVisibility runs three times.
     */
    public void applySettingsToViews(CameraSettingsHolder holder) {
        String[] keys = {
                CommonSettings.CAPTURING_MODE.getName(),
                CameraSettings.FLASH.getName(),
                CameraSettings.ASPECT_RATIO.getName(),
                CameraSettings.PHOTO_FORMAT.getName(),
                CommonSettings.REMOTE_CONTROL.getName(),
        };

        for (String key : keys) {
            applySettingsToViews(holder, key);
        }
    }

    public void applySettingsToViews(CameraSettingsHolder holder, List<String> keys) {
        for (String key : keys) {
            applySettingsToViews(holder, key);
        }
    }

    /**
     * Any of the eight listed keys triggers a full visibility refresh; any other key is ignored.
     */
    private void applySettingsToViews(CameraSettingsHolder holder, String key) {
        if (CameraSettings.COLOR_TONE_PROFILE.getName().equals(key)
                || CameraSettings.PRODUCT_SHOWCASE.getName().equals(key)
                || CameraSettings.VIDEO_FPS.getName().equals(key)
                || CameraSettings.VIDEO_SIZE.getName().equals(key)
                || CameraSettings.VIDEO_HDR.getName().equals(key)
                || CommonSettings.REMOTE_CONTROL.getName().equals(key)
                || CameraSettings.PHOTO_FORMAT.getName().equals(key)
                || CameraSettings.ASPECT_RATIO.getName().equals(key)) {
            handleVisibility();
        }
    }

    /**
     * Only a FULL state refreshes the storage icon, using the saved destination rather than the
     * reported storage type; nothing changes while the header is hidden.
     */
    public void applyStorageStateToUi(Storage.StorageType storageType, Storage.StorageState storageState) {
        if (isDisplayModeHidden()) {
            return;
        }
        if (storageState == Storage.StorageState.FULL) {
            CameraProSetting def = CameraProSetting.getInstance();
            updateStorage(def.get(CommonSettings.SAVE_DESTINATION));
        }
    }

    /**
     * Registers one reusable location listener, sets the geotag indicator from the enabled flag,
     * and stores the storage source. The memory text is filled only when storage is given, and the
     * storage icon only when the header is shown. A final visibility pass applies everything.
     */
    public void setupSystemStatusBar(GeotagManager geotagManager, Storage storageM) {
        mGeotagManager = geotagManager;
        if (mGeotagManager != null) {
            // The listener is created once and kept across calls until onDestroyView clears it.
            if (mLocationAcquiredListenerImpl == null) {
                mLocationAcquiredListenerImpl = new LocationAcquiredListenerImpl(getContext(), mGeotagManager, mGeotagIndicator);
            }
            mGeotagManager.addLocationAcquiredListener(mLocationAcquiredListenerImpl);
        }
        mGeotagIndicator.set(GeotagManager.isGeoTagEnabled(getContext()));

        mStorage = storageM;
        if (mStorage != null) {
            updateMemory();
        }

        if (!isDisplayModeHidden()) {
            updateStorage(CameraProSetting.getInstance().get(CommonSettings.SAVE_DESTINATION));
        }

        handleVisibility();
    }

    /**
     * ImageView.NO_ID clears the drawable and makes the view INVISIBLE, so it keeps its space in
     * the layout; any other id shows the drawable.
     */
    private void setIconResource(ImageView imageView, int resId) {
        if (imageView != null) {
            if (ImageView.NO_ID == resId) {
                imageView.setImageResource(0);
                imageView.setVisibility(View.INVISIBLE);
            } else {
                imageView.setImageResource(resId);
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setDescription(ImageView imageView, String contentDescription) {
        if (imageView != null) {
            imageView.setContentDescription(contentDescription);
        }
    }

    /**
     * Stores the auto-HDR request first, because updateHdr reads the field rather than its
     * argument to decide whether to draw the icon.
     */
    public void onAutoHdrChanged(boolean required) {
        mIsAutoHdrRequired = required;
        updateHdr(CameraProSetting.getInstance().get(CameraSettings.HDR));
    }

    /**
     * Puts the burst counter in place of the progress bar and the memory text while a burst is
     * running.
     */
    public void showBurstCount() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.INVISIBLE);
        }

        if (mBurstCountText != null && mBurstCountIcon != null) {
            mBurstCountText.setVisibility(View.VISIBLE);
            mBurstCountIcon.setVisibility(View.VISIBLE);
        }

        if (mMemoryText != null) {
            mMemoryText.setVisibility(View.INVISIBLE);
        }
    }

    public void setBurstCount(int count) {
        if (mBurstCountText != null) {
            mBurstCountText.setText(String.valueOf(count));
        }
    }

    /**
     * Returns early when both burst views are already INVISIBLE, so no extra refresh happens;
     * otherwise it hides them and reruns handleVisibility. That lets the progress bar reappear,
     * because its visibility requires the burst icon to be INVISIBLE.
     */
    public void hideBustCount() {
        if ((mBurstCountText == null) || (mBurstCountIcon == null)) {
            return;
        }

        if ((mBurstCountText.getVisibility() == View.INVISIBLE) &&
                (mBurstCountIcon.getVisibility() == View.INVISIBLE)) {
            return;
        }

        mBurstCountText.setVisibility(View.INVISIBLE);
        mBurstCountIcon.setVisibility(View.INVISIBLE);

        handleVisibility();
    }

    /**
     * The level is stored only after the battery views exist; before onCreated the call is dropped
     * entirely.
     */
    public void notifyBatteryStatus(int level) {
        if (mBatteryText == null || mBatteryIcon == null) {
            return;
        }

        mBatteryLevel = level;
        updateBattery(level);
    }

    /**
     * The flag is stored even before the views exist, so the charging state is still applied by
     * the next battery update.
     */
    public void notifyPowerConnectionStatus(boolean isPowerConnected) {
        mIsPowerConnected = isPowerConnected;

        if (mBatteryText == null || mBatteryIcon == null) {
            return;
        }

        updateBattery(mBatteryLevel);
    }

    public void show() {
        if (getView() != null) {
            getView().setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (getView() != null) {
            getView().setVisibility(View.GONE);
        }
    }

    private Context getContext() {
        return mBinding.getRoot().getContext();
    }

    private View getView() {
        return mBinding.getRoot();
    }

    /**
     * Returns true only when a geotag manager and indicator exist and the GEOTAG setting is ON; as
     * a side effect it pushes the current GPS-or-network acquisition state to the indicator.
     */
    private boolean isGeotagShown() {
        if (mGeotagManager == null || mGeotagIndicator == null) {
            return false;
        }

        CameraProSetting def = CameraProSetting.getInstance();
        if (def.get(CommonSettings.GEOTAG) != Geotag.ON) {
            return false;
        }
        boolean isGpsAcquired = mGeotagManager.isGpsAcquired();
        boolean isNetworkAcquired = mGeotagManager.isNetworkAcquired();
        mGeotagIndicator.isAcquired(isGpsAcquired | isNetworkAcquired);

        return true;
    }

    /**
     * Recomputes the status bar from the current settings; it can be called repeatedly because
     * every view is set explicitly each time.
     */
    public void handleVisibility() {
        if (getView() == null) {
            return;
        }

        // Index-aligned with the visible array below: entry i of one array governs entry i of the
        // other, so both must be edited together.
        View[] hiddenViews = {
                mStorageIcon,
                mMemoryText,
                mProgressBar,
                mResolution,
                mPhotoFormat,
                mHdrIcon,
                mVideoFormat,
                mVideoSize,
                mExtendFps,
                mVideoFps,
                mCreativeLook,
                mHlg,
                mRemoteControl,
                mEnduranceMode,
                mBatteryImageGroup,
                mBatteryText,
        };
        CameraProSetting def = CameraProSetting.getInstance();
        CapturingMode mode = def.getCurrentCapturingMode();
        ExtendFps extendFps = def.get(CameraSettings.EXTEND_FPS);
        CaptureFps captureFps = def.get(CameraSettings.CAPTURE_FPS);
        VideoSize videoSize = def.get(CameraSettings.VIDEO_SIZE);
        VideoHdr videoHdr = def.get(CameraSettings.VIDEO_HDR);
        VideoFps videoFps = def.get(CameraSettings.VIDEO_FPS);
        // Builds a non-streaming recording profile from the current video settings, only to
        // compare its codec value with 5; the result selects the video-format label.
        boolean isHlgSelected = (new RecordingProfile.Builder()
                .videoSize(videoSize)
                .videoFps(videoFps)
                .videoHdr(videoHdr)
                .isStreaming(false)
                .captureFps(captureFps)
                .build()).getVideoCodec() == 5;
        boolean hidden = isDisplayModeHidden();
        // Relies on onCreated having run; the progress bar is shown only while saving and while
        // the burst counter is not displayed.
        boolean burstCountIconHidden = mBurstCountIcon.getVisibility() == View.INVISIBLE;
        // Extended fps is shown only in VIDEO_PRO_P with the setting on and a capture rate of 30
        // or 60. For example, 120 capture fps keeps the icon INVISIBLE even when the setting is
        // on.
        boolean isExtendFpsActive = mode == CapturingMode.VIDEO_PRO_P &&
                extendFps.getBooleanValue() && (captureFps == CaptureFps.CAPTURE_FPS_30 || captureFps == CaptureFps.CAPTURE_FPS_60);
        // Memory text and progress bar are mutually exclusive through mIsSaving; creative look and
        // HLG are mutually exclusive through the video HDR flag.
        boolean[] visible = {
                !hidden,
                !hidden && !mIsSaving,
                !hidden && mIsSaving && burstCountIconHidden,
                !hidden,
                !hidden,
                !hidden,
                !hidden,
                !hidden,
                !hidden && isExtendFpsActive,
                !hidden,
                !hidden && !videoHdr.getBooleanValue(),
                !hidden && videoHdr.getBooleanValue(),
                !hidden,
                !hidden,
                !hidden,
                !hidden,
        };

        // A view is made VISIBLE before updateViews runs, so an update method can still set it
        // back to INVISIBLE when it has nothing to show, for example a resolution without a size
        // label.
        for (int i = 0, length = hiddenViews.length; i < length; i++) {
            View v = hiddenViews[i];
            if (v == null) {
                continue;
            }
            if (visible[i]) {
                v.setVisibility(View.VISIBLE);
                updateViews(v);
            } else {
                v.setVisibility(View.INVISIBLE);
            }
        }

        // Only one of the photo and video icon areas is laid out at a time; GONE removes the
        // unused one from the layout.
        if (mode.isProVideo()) {
            mPhotoIconsArea.setVisibility(View.GONE);
            mVideoIconsArea.setVisibility(View.VISIBLE);
            mVideoFormat.setText(SystemStatusBarResource.getVideoFormatTextId(isHlgSelected));
        } else {
            mVideoIconsArea.setVisibility(View.GONE);
            mPhotoIconsArea.setVisibility(View.VISIBLE);
            updateHdr(def.get(CameraSettings.HDR));
        }

        if (mGeotagIndicator != null) {
            // The hidden test comes first, so while the header is hidden isGeotagShown is not
            // called and does not update the acquisition state.
            if (hidden || !isGeotagShown()) {
                mGeotagIndicator.hide();
            } else {
                mGeotagIndicator.show();
            }
        }
    }

    /**
     * Unlike isGeotagShown, this also marks the indicator as set and shows it directly whenever
     * GEOTAG is ON.
     */
    private void updateGeotag() {
        if (mGeotagManager == null) {
            return;
        }
        if (mGeotagIndicator != null) {
            CameraProSetting def = CameraProSetting.getInstance();
            if (def.get(CommonSettings.GEOTAG) == Geotag.ON) {
                boolean isGpsAcquired = mGeotagManager.isGpsAcquired();
                boolean isNetworkAcquired = mGeotagManager.isNetworkAcquired();
                mGeotagIndicator.isAcquired(isGpsAcquired | isNetworkAcquired);
                mGeotagIndicator.set(true);
                mGeotagIndicator.show();
            } else {
                mGeotagIndicator.hide();
            }
        }
    }

    /**
     * The power icon uses GONE when unplugged, so the battery group closes the gap; the
     * accessibility text is one of two format strings filled with the level, for example 80 while
     * charging.
     */
    private void updateBattery(int level) {
        if (mPowerIcon != null) {
            mPowerIcon.setVisibility((mIsPowerConnected ? View.VISIBLE : View.GONE));
        }
        final int batteryIconResId = SystemStatusBarResource.getBatteryIconResId(level);
        setIconResource(mBatteryIcon, batteryIconResId);
        if (mBatteryText != null) {
            mBatteryText.setText(level + "%");
        }
        if (mIsPowerConnected) {
            mBatteryGroup.setContentDescription(String.format(getContext().getString(R.string.camera_strings_accessibility_battery_level_charging_txt), level));
        } else {
            mBatteryGroup.setContentDescription(String.format(getContext().getString(R.string.camera_strings_accessibility_battery_level_normal_txt), level));
        }

        // On screens of xxhdpi density or higher, the start margin of the battery image group is
        // changed in place on its existing layout params.
        if (getContext().getResources().getDisplayMetrics().densityDpi >= DisplayMetrics.DENSITY_XXHIGH){
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)mBatteryImageGroup.getLayoutParams();
            lp.setMarginStart((int)getContext().getResources().getDimension(R.dimen.camera_system_status_bar_battery_image_left_margin));
        }
    }

    /**
     * Moves the variable-icons view between the right area and the second line, inserting it at
     * index 0. The indexOfChild checks avoid removing a view that is absent and adding one that
     * already has a parent, which Android rejects with an exception. Remote-control and endurance
     * icons are then refreshed because their off-state visibility depends on the new flag.
     */
    public void setShowIconsInSecondLine(boolean show) {
        if (show) {
            mIsVariableIconsShowInSecondLineArea = true;
            if (mBinding.rightArea.indexOfChild(mSystemStatusBarVariableIcons) != -1) {
                mBinding.rightArea.removeView(mSystemStatusBarVariableIcons);
            }
            if (mBinding.secondLineArea.indexOfChild(mSystemStatusBarVariableIcons) == -1) {
                mBinding.secondLineArea.addView(mSystemStatusBarVariableIcons, 0);
            }
            mBinding.secondLineArea.setVisibility(View.VISIBLE);
        } else {
            mIsVariableIconsShowInSecondLineArea = false;
            if (mBinding.secondLineArea.indexOfChild(mSystemStatusBarVariableIcons) != -1) {
                mBinding.secondLineArea.removeView(mSystemStatusBarVariableIcons);
            }
            if (mBinding.rightArea.indexOfChild(mSystemStatusBarVariableIcons) == -1) {
                mBinding.rightArea.addView(mSystemStatusBarVariableIcons, 0);
            }
            mBinding.secondLineArea.setVisibility(View.GONE);
        }

        CameraProSetting def = CameraProSetting.getInstance();
        updateRemoteControl(def.get(CommonSettings.REMOTE_CONTROL));
        updateEnduranceMode(def.get(CommonSettings.ENDURANCE_MODE));
    }

    /**
     * The description joins the save-destination title with the destination name.
     */
    private void updateStorage(DestinationToSave storage) {
        if (mBinding.getRoot() == null) {
            return;
        }

        final int resId = SystemStatusBarResource.getStorageIconResId(storage);
        final int descriptionId = SystemStatusBarResource.getStorageDescriptionId(storage);
        setIconResource(mStorageIcon, resId);
        setDescription(mStorageIcon, getContext().getString(R.string.camera_strings_save_destination_title_txt)
                + getContext().getString(descriptionId));
    }

    /**
     * Any destination whose type is not INTERNAL is queried as EXTERNAL_CARD.
     */
    private void updateMemory() {
        if (mStorage != null) {
            CameraProSetting def = CameraProSetting.getInstance();
            final DestinationToSave storageType = def.get(CommonSettings.SAVE_DESTINATION);
            Storage.StorageType targetStorageType = Storage.StorageType.INTERNAL.equals(storageType.getType())
                    ? Storage.StorageType.INTERNAL : Storage.StorageType.EXTERNAL_CARD;
            final long remainStorage = mStorage.getRemainStorage(targetStorageType);
            mMemoryText.setText(createFreeSpaceText(remainStorage));
        }
    }

    /**
     * A size id of -1 means there is no label: the text is cleared and the view becomes INVISIBLE,
     * overriding the VISIBLE set by handleVisibility.
     */
    private void updateResolution(Resolution resolution) {
        if (mResolution == null) {
            return;
        }

        boolean shouldDisplay = resolution.getSizeId() != -1;
        mResolution.setText(shouldDisplay ? getContext().getString(resolution.getSizeId()) : null);
        mResolution.setVisibility(shouldDisplay ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The HDR icon appears only when the header is shown, the HDR setting is neither DRO_HDR_OFF
     * nor DRO_ON, and auto HDR is currently required.
     */
    private void updateHdr(Hdr hdr) {
        if (isDisplayModeHidden()) {
            setIconResource(mHdrIcon, ImageView.NO_ID);
            return;
        }

        if (hdr.equals(Hdr.DRO_HDR_OFF) || hdr.equals(Hdr.DRO_ON)) {
            setIconResource(mHdrIcon, ImageView.NO_ID);
            return;
        }

        final int resId = mIsAutoHdrRequired ? R.drawable.camera_header_hdr_icn : ImageView.NO_ID;
        setIconResource(mHdrIcon, resId);
    }

    private void updatePhotoFormat(PhotoFormat photoFormat) {
        int resId = SystemStatusBarResource.getPhotoFormatIconResId(photoFormat);
        int descriptionId = SystemStatusBarResource.getPhotoFormatDescriptionId(photoFormat);
        setIconResource(mPhotoFormat, resId);
        setDescription(mPhotoFormat, getContext().getString(R.string.camera_strings_file_format_txt)
                + getContext().getString(descriptionId));
    }

    /**
     * ON always shows the icon; when off, it collapses in the second line but keeps its space in
     * the right area.
     */
    private void updateRemoteControl(RemoteControl remoteControl) {
        if (remoteControl == RemoteControl.ON) {
            mRemoteControl.setVisibility(View.VISIBLE);
        } else if (mIsVariableIconsShowInSecondLineArea) {
            mRemoteControl.setVisibility(View.GONE);
        } else {
            mRemoteControl.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Changes only the drawable and description; visibility is left to updateRemoteControl.
     */
    public void onRemoteControlStateChanged(boolean isConnected) {
        if (isConnected) {
            mRemoteControl.setImageResource(R.drawable.camera_header_bt_remote_control_connected_icn);
            mRemoteControl.setContentDescription(getContext().getString(R.string.ble_remote_control_accessibility_device_connected_txt));
        } else {
            mRemoteControl.setImageResource(R.drawable.camera_header_bt_remote_control_disconnected_icn);
            mRemoteControl.setContentDescription(getContext().getString(R.string.ble_remote_control_accessibility_device_disconnected_txt));
        }
    }

    /**
     * Reruns the full refresh, because mIsSaving decides between the memory text and the progress
     * bar.
     */
    public void setSaving(boolean isSaving) {
        mIsSaving = isSaving;
        handleVisibility();
    }

    /**
     * Follows the same visibility rule as updateRemoteControl, with the ENDURANCE_MODE setting.
     */
    private void updateEnduranceMode(EnduranceMode enduranceMode) {
        if (enduranceMode == EnduranceMode.ON) {
            mEnduranceMode.setVisibility(View.VISIBLE);
        } else if (mIsVariableIconsShowInSecondLineArea) {
            mEnduranceMode.setVisibility(View.GONE);
        } else {
            mEnduranceMode.setVisibility(View.INVISIBLE);
        }
    }

    public void onEnduranceModeActivationChanged(boolean isAvailable) {
        if (isAvailable) {
            mEnduranceMode.setImageResource(R.drawable.camera_header_endurance_mode_on_available_icn);
            mEnduranceMode.setContentDescription(getContext().getString(R.string.ble_remote_control_accessibility_endurance_mode_available_txt));
        } else {
            mEnduranceMode.setImageResource(R.drawable.camera_header_endurance_mode_on_unavailable_icn);
            mEnduranceMode.setContentDescription(getContext().getString(R.string.ble_remote_control_accessibility_endurance_mode_unavailable_txt));
        }
    }

    /**
     * Joins the short rate text and the fps suffix, for example a short text of 60 followed by the
     * fps label; -1 clears the text and hides the view.
     */
    private void updateVideoFps(VideoFps videoFps) {
        if (mVideoFps == null) {
            return;
        }

        boolean shouldDisplay = videoFps.getShortTextId() != -1;
        mVideoFps.setText(shouldDisplay ?
                getContext().getString(videoFps.getShortTextId()) +
                        getContext().getString(R.string.camera_strings_status_bar_fps_txt)
                : null);
        mVideoFps.setVisibility(shouldDisplay ? View.VISIBLE : View.INVISIBLE);
    }

    private void updateVideoSize(VideoSize videoSize) {
        if (mVideoSize == null) {
            return;
        }

        boolean shouldDisplay = videoSize.getShortTextId() != -1;
        mVideoSize.setText(shouldDisplay ? getContext().getString(videoSize.getShortTextId()) : null);
        mVideoSize.setVisibility(shouldDisplay ? View.VISIBLE : View.INVISIBLE);
    }

    private void updateCreativeLook(ColorToneProfile profile) {
        if (mCreativeLook == null) {
            return;
        }

        int textId = SystemStatusBarResource.getCreativeLookTextId(profile);
        mCreativeLook.setText(getContext().getString(textId));
    }

    /**
     * Dispatches on the view id to the matching update method with the current setting; ids not
     * listed, such as progress, HDR or battery, get only the visibility change from
     * handleVisibility.
     */
    private void updateViews(View target) {
        CameraProSetting def = CameraProSetting.getInstance();

        // Updates each view
        switch (target.getId()) {
            case R.id.storage:
                updateStorage(def.get(CommonSettings.SAVE_DESTINATION));
                break;
            case R.id.memory:
                updateMemory();
                break;
            case R.id.photo_format:
                updatePhotoFormat(def.get(CameraSettings.PHOTO_FORMAT));
                break;
            case R.id.resolution:
                updateResolution(def.get(CameraSettings.RESOLUTION));
                break;
            case R.id.creative_look:
                updateCreativeLook(def.get(CameraSettings.COLOR_TONE_PROFILE));
                break;
            case R.id.endurance_mode:
                updateEnduranceMode(def.get(CommonSettings.ENDURANCE_MODE));
                break;
            case R.id.geo_tag:
                updateGeotag();
                break;
            case R.id.video_size:
                updateVideoSize(def.get(CameraSettings.VIDEO_SIZE));
                break;
            case R.id.video_fps:
                updateVideoFps(def.get(CameraSettings.VIDEO_FPS));
                break;
            case R.id.remote_control:
                updateRemoteControl(def.get(CommonSettings.REMOTE_CONTROL));
                break;
        }
    }

    /**
     * With 3 or more whole digits the value is truncated to an integer; otherwise it is rounded
     * half-up to one decimal. Example: 12345678 gives divider 1000000, whole part 12 (2 digits),
     * so the text is 12.3 with the GB label; 123456789 gives 123 with the GB label; 0 gives 0.0
     * with the KB label.
     */
    private String createFreeSpaceText(long bytes) {
        long divider;
        int unit;
        if (bytes >= DIVIDER_NUM_GB) {
            divider = DIVIDER_NUM_GB;
            unit = R.string.camera_strings_header_unit_gb_txt;
        } else if (bytes >= DIVIDER_NUM_MB) {
            divider = DIVIDER_NUM_MB;
            unit = R.string.camera_strings_header_unit_mb_txt;
        } else {
            divider = DIVIDER_NUM_KB;
            unit = R.string.camera_strings_header_unit_kb_txt;
        }

        int digits;
        RoundingMode roundingMode;
        // The int cast on the quotient only counts whole digits to choose the precision; the
        // displayed value comes from the BigDecimal division below.
        if (String.valueOf((int) (bytes / divider)).length() >= 3) {
            digits = 0;
            roundingMode = RoundingMode.DOWN;
        } else {
            digits = 1;
            roundingMode = RoundingMode.HALF_UP;
        }

        BigDecimal freeSpace =
                BigDecimal.valueOf(bytes).divide(BigDecimal.valueOf(divider), digits, roundingMode);
        String unitText = getContext().getString(unit);
        return freeSpace.toString() + unitText;
    }

    /**
     * For the storage that is not selected, a REMOVED state also counts as true, since it does not
     * affect where files are saved.
     */
    private boolean hasEnoughFreeSpace(Storage.StorageType eventType, Storage.StorageState eventState,
                                       DestinationToSave selectedType) {
        if (selectedType.getType() == eventType) {
            // The changed storage is the currently selected storage type.
            return eventState == Storage.StorageState.AVAILABLE;
        } else {
            return eventState == Storage.StorageState.AVAILABLE
                    || eventState == Storage.StorageState.REMOVED;
        }
    }

    /**
     * The header counts as hidden when the display mode is HIDDEN, when focus magnification is ON,
     * or when the mode is CUSTOM with HEADER unchecked. The custom data comes from the pro-video
     * set or the other set depending on the current capturing mode.
     */
    private boolean isDisplayModeHidden() {
        CameraProSetting def = CameraProSetting.getInstance();
        DisplayMode displayMode = def.get(CommonSettings.DISPLAY_MODE);
        DispCustomExtensionData data;
        boolean isVideo = def.getCurrentCapturingMode().isProVideo();
        if (isVideo) {
            data = def.get(CommonSettings.PRO_VIDEO_DISP_CUSTOM_EXTENSION_DATA);
        } else {
            data = def.get(CommonSettings.DISP_CUSTOM_EXTENSION_DATA);
        }
        FocusMagnification focusMag = def.get(CameraSettings.FOCUS_MAGNIFICATION);

        if (displayMode == DisplayMode.HIDDEN || focusMag == FocusMagnification.ON) {
            return true;
        }

        if ((displayMode == DisplayMode.CUSTOM) && !(data.isChecked(DispCustom.HEADER))) {
            return true;
        } else {
            return false;
        }
    }
}
