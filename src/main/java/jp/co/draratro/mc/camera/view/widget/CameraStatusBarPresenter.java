/*
 * Drives the pro-mode camera status bar: shutter speed, ISO, EV and f-number text, the focus-state
 * icon and the highlighted footer item. Measured exposure values from onSsIsoEvDetected are only
 * cached as string resource ids. They reach the views when UpdateDisplayMonitor calls
 * onUpdateDisplayRequested, which it can do while show() has registered this listener and until
 * hide() or onDestroy() unregisters it. onCreated must run before onPause, applySettingsToViews
 * with the focus-mode key, or any focus callback, because those use the FocusIconController it
 * builds. The focus icon follows a nested state machine fed by the onFocus* wrappers.
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.List;
import java.util.Locale;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.UpdateDisplayMonitor;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.Iso;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed;
import jp.co.draratro.mc.camera.databinding.FragmentProModeCameraStatusBarBinding;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.ResourceConvertUtils;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public class CameraStatusBarPresenter implements UpdateDisplayMonitor.UpdateDisplayListener {
    private static final long DURATION_IN_MILLIS = 10000L;

    private final FragmentProModeCameraStatusBarBinding mBinding;
    private UpdateDisplayMonitor mUpdateDisplayMonitor;
    /**
     * Cached shutter speed text as a string resource id; -1 means no measured value yet, and
     * setText turns -1 into an empty label.
     */
    private int mSs = -1;
    private int mIso = -1;
    private int mEv = -1;
    /**
     * Last f-number written to the view; 0 means none, so the next onApertureDetected always
     * redraws.
     */
    private float mAperture;
    private ViewPropertyAnimator mFooterTextAnimator;
    /**
     * Target EV granularity as steps per EV: 3 means 1/3 EV per index, the scale adjustEvScale
     * converts device indices to.
     */
    private final int mDefaultEvStep = 3;
    private FocusIconController mFocusIconController;
    private FooterTextType mFooterText;

    public CameraStatusBarPresenter(final FragmentProModeCameraStatusBarBinding binding, final UpdateDisplayMonitor updateDisplayMonitor) {
        mBinding = binding;
        mUpdateDisplayMonitor = updateDisplayMonitor;
    }

    /**
     * Builds the focus controller, which reads mBinding.focusStatus, so the binding must already
     * be inflated.
     */
    public void onCreated() {
        mFocusIconController = new FocusIconController();
    }

    public void onResume() {
    }

    /**
     * Clears every label and the focus icon and resets the caches to their empty markers. This
     * stops onUpdateDisplayRequested from redrawing stale values after resume, and lets the same
     * aperture redraw the f-number text cleared here.
     */
    public void onPause() {
        onFocusCanceled();
        setText(mBinding.ss, -1);
        setText(mBinding.fNumber, -1);
        setVisibility(mBinding.ev, View.INVISIBLE);
        setText(mBinding.iso, -1);
        mFocusIconController.performEvent(FocusEvent.EVENT_RESET);
        inactivateFooterText();
        mSs = -1;
        mIso = -1;
        mEv = -1;
        mAperture = 0.0F;
    }

    /**
     * Only unregisters the display listener; the binding itself is not released here.
     */
    public void onDestroy() {
        if (mUpdateDisplayMonitor != null) {
            mUpdateDisplayMonitor.unregisterUpdateDisplayListener(this);
        }
    }

    /**
     * Render initial status bar
     * @param settingsHolder the settings holder to obtain initial setting values
     */
    public void applySettingsToViews(final CameraSettingsHolder settingsHolder) {
        // Of these keys only SHUTTER_SPEED, ISO and FOCUS_MODE change anything in the single-key
        // overload; the rest fall through with no effect.
        String[] keys = {
            CommonSettings.CAMERA_ID.getName(),
            CommonSettings.CAPTURING_MODE.getName(),
            CameraSettings.AUTO_EXPOSURE_LOCK.getName(),
            CameraSettings.SHUTTER_SPEED.getName(),
            CameraSettings.ISO.getName(),
            CameraSettings.EV.getName(),
            CameraSettings.FOCUS_MODE.getName(),
            CameraSettings.APERTURE.getName(),
            CameraSettings.ZOOM_RATIO.getName()
        };

        for (String key : keys) {
            applySettingsToViews(settingsHolder, key);
        }
    }

    /**
     * Render initial status bar
     * @param settingsHolder the settings holder to obtain initial setting values
     * @param keys the keys of the settings to update
     */
    public void applySettingsToViews(final CameraSettingsHolder settingsHolder, @NonNull final List<String> keys) {
        for (String key : keys) {
            applySettingsToViews(settingsHolder, key);
        }
    }

    /**
     * Applies one setting key. A manual SS or ISO is written straight from settings; AUTO values
     * are skipped because the measured value arrives later through onUpdateDisplayRequested.
     */
    private void applySettingsToViews(final CameraSettingsHolder settingsHolder, @NonNull final String key) {
        if (getView() == null) {
            return;
        }

        if (CameraSettings.SHUTTER_SPEED.getName().equals(key)) {
            if (settingsHolder.getShutterSpeed() != ShutterSpeed.AUTO) {
                setText(mBinding.ss, settingsHolder.getShutterSpeed().getTextId());
            }
        } else if (CameraSettings.ISO.getName().equals(key)) {
            if (settingsHolder.getIso() != Iso.ISO_AUTO) {
                setText(mBinding.iso, settingsHolder.getIso().getTextId());
            }
        } else if (CameraSettings.FOCUS_MODE.getName().equals(key)) {
            // A focus-mode change returns the icon state machine to idle and clears the icon.
            mFocusIconController.performEvent(FocusEvent.EVENT_RESET);
        }
    }

    /**
     * Render SS/ISO/EV status
     *
     * @param ssNanoSecond The value responsible for shutter speed
     * @param iso The value responsible for iso
     * @param ev The value responsible for ev
     */
    public void onSsIsoEvDetected(final long ssNanoSecond, final int iso, final int ev) {
        // Nanoseconds are divided by 1000, so convertSs receives microseconds. Each converter
        // yields a string resource id that is only cached here and shown later by
        // onUpdateDisplayRequested.
        mSs = ResourceConvertUtils.convertSs(ssNanoSecond / 1000L);
        mIso = ResourceConvertUtils.convertIso(iso);
        // The device EV index is first rescaled to 1/3-EV steps, so convertEv always gets an index
        // on that scale.
        mEv = ResourceConvertUtils.convertEv(adjustEvScale(ev));
    }

    /**
     * Render Aperture Value.
     *
     * @param aperture The value fno.
     */
    public void onApertureDetected(final float aperture) {
        if (mAperture != aperture) {
            mAperture = aperture;
            // Locale.US keeps the decimal separator a dot whatever the device locale; the format
            // string receives the float aperture.
            String aperTxt = String.format(Locale.US, getContext().getString(R.string.camera_strings_f_value_txt), aperture);
            mBinding.fNumber.setText(aperTxt);
        }
    }

    /**
     * Runs on each monitor tick while registered. It resolves each cached id to a string and
     * compares it with the label, so setText runs only when the shown text would change.
     */
    @Override
    public void onUpdateDisplayRequested() {
        // for capture value.
        final ShutterSpeed ss = CameraProSetting.getInstance().get(CameraSettings.SHUTTER_SPEED);
        // The SS and ISO modes come from the settings singleton, not from the values passed to
        // setBarAreaState.
        final Iso iso = CameraProSetting.getInstance().get(CameraSettings.ISO);

        // Only update SS if SS is in AUTO mode
        if (mSs != -1 && ss == ShutterSpeed.AUTO && !TextUtils.equals(getContext().getString(mSs), getText(mBinding.ss))) {
            setText(mBinding.ss, mSs);
        }

        // Only update ISO if ISO is in AUTO mode
        if (mIso != -1 && iso == Iso.ISO_AUTO && !TextUtils.equals(getContext().getString(mIso), getText(mBinding.iso))) {
            setText(mBinding.iso, mIso);
        }

        // Hyphen replacement to show that EV is disabled when neither SS nor ISO is in AUTO mode
        if (mEv != -1) {
            // EV is shown while either SS or ISO is AUTO; with both manual the hyphen is written
            // on every tick without the text comparison.
            if (iso == Iso.ISO_AUTO || ss == ShutterSpeed.AUTO) {
                if (!TextUtils.equals(getContext().getString(mEv), getText(mBinding.ev))) {
                    setText(mBinding.ev, mEv);
                }
            } else {
                // If neither is in AUTO mode, we replace the EV value with Hyphen Placeholder
                setText(mBinding.ev, R.string.camera_strings_restricted_setting_hyphen_txt);
            }
        }
    }

    /**
     * Adjusts the evValue to the default target Step. Example default target step as 3 (1/3), and Device EV step
     * as 1/2, then the EV Steps will be adjusted by multiplying (3/2) the provided EV value and rounded up to
     * a whole number to obtain an adjusted step index
     *
     * @param evStepIndex EV step index in the device EV step
     * @return adjusted EV Step
     */
    private int adjustEvScale(int evStepIndex) {
        // Converts a device EV index to the 1/3-EV scale. Example with a 1/2-EV device:
        // currentStep 2, ratio 1.5, so index 2 becomes ceil(3.0 - 0.5) = 3 and index 3 becomes
        // ceil(4.5 - 0.5) = 4. Halves therefore round toward zero, and the sign is restored
        // afterward, so -3 gives -4.
        final CameraInfo.CameraId cameraId = CameraProSetting.getInstance().getCurrentCameraId();

        final int minEvValue = PlatformCapability.getMinExposureCompensation(cameraId);
        final int maxEvValue = PlatformCapability.getMaxExposureCompensation(cameraId);

        // Steps per EV derived from the device step size, e.g. a 0.5 step gives 2; the float
        // result is truncated by the int cast.
        final int currentStep = (int) (1f / PlatformCapability.getExposureCompensationStep(cameraId));

        // When the device already uses the target granularity the index is returned unchanged.
        if (mDefaultEvStep != currentStep) {
            if (evStepIndex < minEvValue) {
                // An index below the device minimum maps to one step past the scaled minimum, e.g.
                // min -4 on a 1/2-EV device gives (int)(-6.0) - 1 = -7.
                evStepIndex = (int) (minEvValue * (mDefaultEvStep / (float) currentStep)) - 1;
            } else if (evStepIndex > maxEvValue) {
                // Likewise above the maximum: max 4 on a 1/2-EV device gives 6 + 1 = 7.
                evStepIndex = (int) (maxEvValue * (mDefaultEvStep / (float) currentStep)) + 1;
            } else {
                evStepIndex = (int) ((Math.ceil(Math.abs(evStepIndex) * (mDefaultEvStep / (float) currentStep) - 0.5)) * Math.signum(evStepIndex));
            }
        }

        return evStepIndex;
    }

    /**
     * Writes a string resource to a label, or clears it when strRes is -1. Calls without extra
     * arguments pass an empty varargs array, not null, so they take the getString(strRes, data)
     * branch.
     */
    private void setText(final TextView textView, @StringRes final int strRes, final Object... data) {
        if (strRes != -1) {
            if (data != null) {
                textView.setText(getContext().getString(strRes, data));
            } else {
                textView.setText(strRes);
            }
        } else {
            textView.setText(null);
        }
    }

    private CharSequence getText(final TextView textView) {
        return textView.getText();
    }

    /**
     * Render status bar visibility and enable/disable
     *
     * @param modeType The current selected capturing mode
     * @param iso The current iso state
     * @param isExecutable The state of camera execution
     */
    public void setBarAreaState(final CapturingMode modeType, final Iso iso, final boolean isExecutable) {
        // P mode locks the SS label because the camera picks shutter speed, and S mode locks ISO.
        // In M mode EV is usable only while ISO is AUTO. Any other mode disables all three labels
        // and hides the EV value.
        if (modeType.isProP()) {
            setEnabled(mBinding.labelEv, isExecutable);
            setEnabled(mBinding.labelIso, isExecutable);
            setEnabled(mBinding.labelSs, false);

            setVisibility(mBinding.ev, View.VISIBLE);
            setVisibility(mBinding.ssUnderline, View.GONE);
            setVisibility(mBinding.evUnderline, View.VISIBLE);
            setVisibility(mBinding.isoUnderline, View.VISIBLE);
        } else if (modeType.isProS()) {
            setEnabled(mBinding.labelEv, isExecutable);
            setEnabled(mBinding.labelIso, false);
            setEnabled(mBinding.labelSs, isExecutable);

            setVisibility(mBinding.ev, View.VISIBLE);
            setVisibility(mBinding.ssUnderline, View.VISIBLE);
            setVisibility(mBinding.evUnderline, View.VISIBLE);
            setVisibility(mBinding.isoUnderline, View.GONE);
        } else if (modeType.isProM()) {
            setEnabled(mBinding.labelEv, iso == Iso.ISO_AUTO && isExecutable);
            setEnabled(mBinding.labelIso, isExecutable);
            setEnabled(mBinding.labelSs, isExecutable);

            setVisibility(mBinding.ev, View.VISIBLE);
            setVisibility(mBinding.ssUnderline, View.VISIBLE);
            // INVISIBLE rather than GONE keeps the underline's layout space, so the bar does not
            // shift when ISO toggles AUTO.
            setVisibility(mBinding.evUnderline, iso == Iso.ISO_AUTO ? View.VISIBLE : View.INVISIBLE);
            setVisibility(mBinding.isoUnderline, View.VISIBLE);
        } else {
            setEnabled(mBinding.labelEv, false);
            setEnabled(mBinding.labelIso, false);
            setEnabled(mBinding.labelSs, false);

            setVisibility(mBinding.ev, View.INVISIBLE);
            setVisibility(mBinding.ssUnderline, View.GONE);
            setVisibility(mBinding.evUnderline, View.GONE);
            setVisibility(mBinding.isoUnderline, View.GONE);
        }
    }

    /**
     * Null-tolerant helper, so a layout variant without the view is skipped.
     */
    private void setVisibility(@Nullable final View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    private void setEnabled(@Nullable final View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    /**
     * Show status bar.
     */
    public void show() {
        // Registering only while visible means display updates stop as soon as hide() runs.
        if (getView() != null) {
            getView().setVisibility(View.VISIBLE);
            if (mUpdateDisplayMonitor != null) {
                mUpdateDisplayMonitor.registerUpdateDisplayListener(this);
            }
        }
    }

    /**
     * Hide status bar.
     */
    public void hide() {
        if (getView() != null) {
            getView().setVisibility(View.GONE);
            if (mUpdateDisplayMonitor != null) {
                mUpdateDisplayMonitor.unregisterUpdateDisplayListener(this);
            }
        }
    }

    @NonNull
    private Context getContext() {
        return mBinding.getRoot().getContext();
    }

    @NonNull
    private View getView() {
        return mBinding.getRoot();
    }

    /**
     * Cancel any running footer text animation and activate the changed footer text.
     *
     * @param footerText Type of text to change.
     */
    public void onValueChanged(final FooterTextType footerText) {
        // The listener is detached before cancel so the old animation's cancel and end callbacks
        // do not reach it.
        if (mFooterTextAnimator != null) {
            mFooterTextAnimator.setListener(null);
            mFooterTextAnimator.cancel();
        }
        mFooterText = footerText;
        activateFooterText(footerText);
    }

    /**
     * Active footer text and related elements.
     *
     * @param footerText Type of text to change.
     */
    public void activateFooterText(final FooterTextType footerText) {
        // Walks every footer type, highlighting the one passed in and resetting the others; a -1
        // id means that type has no such element, e.g. SS has no image. Each text id must resolve
        // to an OutlineTextView or the cast throws.
        View parentView = getView();
        for (FooterTextType type : FooterTextType.values()) {
            if (type.textResId != -1) {
                final OutlineTextView textView = (OutlineTextView) parentView.findViewById(type.textResId);
                textView.setActivated(type == footerText);

                // Passes a dimension resource id, not a pixel value, so OutlineTextView must
                // resolve it.
                textView.setStrokeWidth(type == footerText ? R.dimen.camera_pro_mode_text_selected_stroke_width : R.dimen.camera_pro_mode_text_stroke_width);
                textView.setTypeface(type == footerText ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                // The selected text drops its shadow (radius 0); the rest keep radius 4 in the
                // theme's shadow color.
                textView.setShadowLayer(type == footerText ? 0 : 4, 0, 0, getContext().getResources().getColor(R.color.camera_common_text_shadow, getContext().getTheme()));
            }
            if (type.imageResId != -1) {
                parentView.findViewById(type.imageResId).setActivated(type == footerText);
            }
            if (type.backgroundResId != -1) {
                parentView.findViewById(type.backgroundResId).setActivated(type == footerText);
            }
        }
    }

    /**
     * Inactive all footer text and related elements.
     */
    public void inactivateFooterText() {
        // Same reset as activateFooterText applies to the non-selected types, applied to all of
        // them.
        View parentView = getView();
        for (FooterTextType type : FooterTextType.values()) {
            if (type.textResId != -1) {
                final OutlineTextView textView = (OutlineTextView) parentView.findViewById(type.textResId);
                textView.setActivated(false);

                textView.setStrokeWidth(R.dimen.camera_pro_mode_text_stroke_width);
                textView.setTypeface(Typeface.DEFAULT);
                textView.setShadowLayer(4, 0, 0, getContext().getResources().getColor(R.color.camera_common_text_shadow, getContext().getTheme()));
            }
            if (type.imageResId != -1) {
                parentView.findViewById(type.imageResId).setActivated(false);
            }
            if (type.backgroundResId != -1) {
                parentView.findViewById(type.backgroundResId).setActivated(false);
            }
        }
    }

    /**
     * A wrapper function of this class for Focus Started events, this is to hide the model under this class.
     * It currently only pass the event as-is to the FocusIconController.
     */
    public void onFocusStarted() {
        // The focus mode is read from the settings singleton at event time; the controller's state
        // transition depends on it.
        final FocusMode mode = CameraProSetting.getInstance().get(CameraSettings.FOCUS_MODE);
        mFocusIconController.performEvent(FocusEvent.EVENT_FOCUS_STARTED, mode);
    }

    /**
     * The wrapper function of this class for Focus lock events, this is to hide the model under this class.
     * It currently only pass the event as-is to the FocusIconController.
     */
    public void onFocusStateLocked(final boolean isLocked) {
        // isLocked is the lock result; true leads a focusing state to its focused state.
        mFocusIconController.performEvent(FocusEvent.EVENT_FOCUS_LOCKED, isLocked);
    }

    /**
     * The wrapper function of this class for Focus status update, this is to hide the model under this class.
     * It currently only pass the event as-is to the FocusIconController.
     */
    public void onFocusAreaUpdated(final boolean isLocked) {
        // Area updates switch only the continuous-AF states between focused and not focused; other
        // states ignore them or log.
        mFocusIconController.performEvent(FocusEvent.EVENT_FOCUS_AREA_UPDATE, isLocked);
    }

    /**
     * Called when focus is canceled.
     */
    public void onFocusCanceled() {
        mFocusIconController.performEvent(FocusEvent.EVENT_RESET);
    }

    /**
     * Events handled by the focus icon controller.
     */
    enum FocusEvent {
        EVENT_FOCUS_STARTED,
        EVENT_FOCUS_LOCKED,
        EVENT_FOCUS_AREA_UPDATE,
        EVENT_RESET
    }

    /**
     * This class controls the display of the focus icon. The rules for icon change are stored in this state machine.
     */
    private class FocusIconController {
        private static final int INVALID_ICON_ID = -1;

        private FocusControllerState mCurrentState;

        private final ImageView mIconView;

        /**
         * Represents a state of the focus icon
         */
        private abstract class FocusControllerState {
            /**
             * Always called when the state is transitioned to, used to configure the current icon.
             */
            abstract void updateIcon();

            /**
             * Default handlers log and keep the current state; states override only the events
             * they accept or want to ignore silently.
             */
            void handleEventFocusStarted(@NonNull FocusMode mode) {
                CamLog.e("Unexpected event.");
            }

            void handleEventFocusLockedSuccess(boolean success) {
                CamLog.e("Unexpected event.");
            }

            void handleEventFocusStatusUpdated(boolean status) {
                CamLog.e("Unexpected event.");
            }

            /**
             * Reset is accepted in every state and always returns to a new StateIdle, clearing the
             * icon even if already idle.
             */
            void handleEventCancel() {
                changeStateTo(new StateIdle());
            }
        }

        /**
         * No icon; only a focus start leaves this state, and a lock result here is logged as
         * unexpected.
         */
        private class StateIdle extends FocusControllerState {
            @Override
            void updateIcon() {
                setIcon(INVALID_ICON_ID);
            }

            @Override
            void handleEventFocusStarted(@NonNull final FocusMode mode) {
                // Chooses the branch of the machine from the focus mode; any other mode logs and
                // stays idle.
                switch (mode) {
                    case AF_C:
                        changeStateTo(new StateContinuousAfFocusing());
                        break;
                    case AF_S:
                        changeStateTo(new StateSingleAfFocusing());
                        break;
                    case MF:
                        changeStateTo(new StateMf());
                        break;
                    default:
                        CamLog.e("Unexpected Focus mode; Event is ignored.");
                        break;
                }
            }

            @Override
            void handleEventFocusStatusUpdated(boolean status) {
            }
        }

        /**
         * Manual focus shows no icon and silently absorbs every event except reset.
         */
        private class StateMf extends FocusControllerState {
            @Override
            void updateIcon() {
                setIcon(INVALID_ICON_ID);
            }

            @Override
            void handleEventFocusLockedSuccess(boolean success) {
            }

            @Override
            void handleEventFocusStarted(@NonNull FocusMode mode) {
            }

            @Override
            void handleEventFocusStatusUpdated(boolean status) {
            }
        }

        /**
         * Waves icon while continuous AF searches; the lock result picks the focused or
         * not-focused state.
         */
        private class StateContinuousAfFocusing extends FocusControllerState {
            @Override
            void updateIcon() {
                setIcon(R.drawable.camera_footer_focus_side_waves_icn);
            }

            @Override
            void handleEventFocusLockedSuccess(boolean success) {
                changeStateTo(success ? new StateContinuousAfFocused() : new StateContinuousAfNotFocused());
            }

            @Override
            void handleEventFocusStatusUpdated(boolean status) {
            }
        }

        /**
         * Keeps the waves icon and moves to focused when an area update reports focus; a false
         * update is ignored.
         */
        private class StateContinuousAfNotFocused extends FocusControllerState {
            @Override
            void updateIcon() {
                setIcon(R.drawable.camera_footer_focus_side_waves_icn);
            }

            @Override
            void handleEventFocusStatusUpdated(boolean focused) {
                if (focused) {
                    changeStateTo(new StateContinuousAfFocused());
                }
            }
        }

        /**
         * Dot-and-waves icon; a false area update falls back to not focused, so continuous AF can
         * toggle between these two states repeatedly.
         */
        private class StateContinuousAfFocused extends FocusControllerState {
            @Override
            void updateIcon() {
                setIcon(R.drawable.camera_footer_focus_dot_and_waves);
            }

            @Override
            void handleEventFocusStatusUpdated(boolean focused) {
                if (!focused) {
                    changeStateTo(new StateContinuousAfNotFocused());
                }
            }
        }

        /**
         * Single AF shows no icon until the lock result arrives.
         */
        private class StateSingleAfFocusing extends FocusControllerState {
            @Override
            void updateIcon() {
                setIcon(INVALID_ICON_ID);
            }

            @Override
            void handleEventFocusLockedSuccess(boolean success) {
                changeStateTo(success ? new StateSingleAfFocused() : new StateSingleAfNotFocused());
            }

            @Override
            void handleEventFocusStatusUpdated(boolean status) {
            }
        }

        /**
         * Center dot stays until reset; later area updates are ignored.
         */
        private class StateSingleAfFocused extends FocusControllerState {
            @Override
            void updateIcon() {
                setIcon(R.drawable.camera_footer_focus_center_dot_icn);
            }

            @Override
            void handleEventFocusStatusUpdated(boolean status) {
            }
        }

        /**
         * If the blinking drawable is Animatable, setIcon starts it.
         */
        private class StateSingleAfNotFocused extends FocusControllerState {
            @Override
            void updateIcon() {
                setIcon(R.drawable.camera_footer_focus_blinking_dot);
            }

            @Override
            void handleEventFocusStatusUpdated(boolean status) {
            }
        }

        /**
         * Starts idle without calling updateIcon, so the view keeps its layout drawable until the
         * first transition.
         */
        private FocusIconController() {
            mCurrentState = new StateIdle();
            mIconView = mBinding.focusStatus;
        }

        /**
         * Arguments are cast unchecked: EVENT_FOCUS_STARTED needs a FocusMode, EVENT_FOCUS_LOCKED
         * and EVENT_FOCUS_AREA_UPDATE need a Boolean. A missing argument throws
         * ArrayIndexOutOfBoundsException; EVENT_RESET needs none.
         */
        private void performEvent(FocusEvent event, Object... args) {
            CamLog.v("FocusStatus event = " + event + ", state:" + mCurrentState.getClass().getSimpleName());
            switch (event) {
                case EVENT_FOCUS_STARTED:
                    mCurrentState.handleEventFocusStarted((FocusMode) args[0]);
                    break;
                case EVENT_FOCUS_LOCKED:
                    mCurrentState.handleEventFocusLockedSuccess((boolean) args[0]);
                    break;
                case EVENT_FOCUS_AREA_UPDATE:
                    mCurrentState.handleEventFocusStatusUpdated((boolean) args[0]);
                    break;
                case EVENT_RESET:
                    mCurrentState.handleEventCancel();
                    break;
            }
        }

        private void changeStateTo(final FocusControllerState state) {
            CamLog.v("State changed from " + mCurrentState + " to " + state);
            state.updateIcon();
            mCurrentState = state;
        }

        /**
         * Stops the outgoing animation before the swap, then starts the new drawable if it is
         * Animatable; INVALID_ICON_ID clears the image.
         */
        private void setIcon(@DrawableRes final int res) {
            if (mIconView.getDrawable() instanceof Animatable) {
                ((Animatable) mIconView.getDrawable()).stop();
            }
            if (res == INVALID_ICON_ID) {
                mIconView.setImageDrawable(null);
            } else {
                mIconView.setImageResource(res);
            }

            if (mIconView.getDrawable() instanceof Animatable) {
                ((Animatable) mIconView.getDrawable()).start();

            }
        }
    }

    /**
     * View ids for each footer item: value text, icon, and label background; -1 marks a missing
     * element, which the footer loops skip.
     */
    public enum FooterTextType {
        SS(R.id.ss, -1, R.id.label_ss),
        ISO(R.id.iso, R.id.iso_image, R.id.label_iso),
        EV(R.id.ev, R.id.ev_image, R.id.label_ev);

        @IdRes
        private final int textResId;
        @IdRes private final int imageResId;
        @IdRes private final int backgroundResId;

        FooterTextType(final int textResId, final int imageResId, final int backgroundResId) {
            this.textResId = textResId;
            this.imageResId = imageResId;
            this.backgroundResId = backgroundResId;
        }
    }
}
