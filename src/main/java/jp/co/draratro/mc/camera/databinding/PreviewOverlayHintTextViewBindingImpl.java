/*
 * Concrete binding for the preview overlay hint layout, which maps the root frame and one view
 * stub from the inflated tree and stores the four inputs. Construction maps the views through
 * mapBindings, wraps the stub in a ViewStubProxy linked back to this binding, then marks
 * everything dirty and asks for a rebind. The setters here only store a value in the parent's
 * field. executeBindings clears the flags and, once the stub has been inflated, forwards the pass
 * to the stub's own binding.
 */
package jp.co.draratro.mc.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.ProModeFocusUiState;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

public class PreviewOverlayHintTextViewBindingImpl extends PreviewOverlayHintTextViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the single 0x10 bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the stub's id to slot 1 of the bindings array; slot 0 is the root, which is why
        // mapBindings is given a size of 2.
        sViewsWithIds.put(R.id.right_hint_text_container_sub, 1);
    }

    public PreviewOverlayHintTextViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PreviewOverlayHintTextViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is registered; bindings[1] is the
        // raw ViewStub, wrapped here so its later inflation can be tracked.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , new ViewStubProxy((ViewStub) bindings[1])
        );
        this.previewHintTextViewContainer.setTag(null);
        // Links the proxy to this binding so that, when the stub inflates, the nested binding is
        // created with this binding's component.
        this.rightHintTextContainerSub.setContainingBinding(this);
        setRootTag(root);
        // Must come after the views are assigned, because the rebind it requests runs
        // executeBindings against them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags; 0x10 is the only bit this class sets, so any
            // nonzero value means a full pass is pending.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use; the pending state of the nested
        // stub binding is not consulted here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for each of the four ids this layout accepts and false for any other, so a
        // caller setting variables generically can tell which ones were taken.
        if (7 == variableId) {
            setCameraSettingsModel((CameraSettingsModel) variable);
        }
        else if (19 == variableId) {
            setOrientationViewModel((OrientationViewModel) variable);
        }
        else if (34 == variableId) {
            setViewFinderUiState((ViewFinderUiState) variable);
        }
        else if (25 == variableId) {
            setProModeFocusUiState((ProModeFocusUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCameraSettingsModel(@Nullable CameraSettingsModel CameraSettingsModel) {
        this.mCameraSettingsModel = CameraSettingsModel;
    }
    @Override
    public void setOrientationViewModel(@Nullable OrientationViewModel OrientationViewModel) {
        this.mOrientationViewModel = OrientationViewModel;
    }
    @Override
    public void setViewFinderUiState(@Nullable ViewFinderUiState ViewFinderUiState) {
        this.mViewFinderUiState = ViewFinderUiState;
    }
    @Override
    public void setProModeFocusUiState(@Nullable ProModeFocusUiState ProModeFocusUiState) {
        this.mProModeFocusUiState = ProModeFocusUiState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags before doing the work, so a change that arrives during the pass
            // schedules another one.
            mDirtyFlags = 0;
        }
        // the stub only has a binding once it has been inflated
        if (this.rightHintTextContainerSub.getBinding() != null) {
            // Runs the nested binding's pending work in the same pass, keeping the stub's content
            // in step with this layout.
            executeBindingsOn(this.rightHintTextContainerSub.getBinding());
        }
    }
}
