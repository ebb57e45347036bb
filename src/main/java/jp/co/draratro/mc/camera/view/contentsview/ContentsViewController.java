package jp.co.draratro.mc.camera.view.contentsview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.view.contentsview.contents.Content;

/**
 * Drives the thumbnail of the last content in the view's contents_container: an empty frame when
 * a picture or video is requested, its preview, then its thumbnail once it is saved; the latest
 * content on reload; the click that opens it.
 */
public class ContentsViewController implements ContentLoader.Listener {

    private static final int NO_REQUEST = Integer.MIN_VALUE;

    private final ContentLoader mContentLoader;
    private final ContentPallet mContentPallet;
    /** The request whose content the frame waits for. */
    private int mFrameRequestId = NO_REQUEST;
    /** True if the frame stays hidden until its content comes. */
    private boolean mIsProvisionalFrame;

    /**
     * @param view              the view holding contents_container, null to set up later
     * @param isExternalDisplay true for the external display, where the thumbnail is not clicked
     * @param context           null for the inflater's context
     */
    public ContentsViewController(View view, LayoutInflater inflater, Storage storage,
                                  ContentLoader.SecurityLevel securityLevel, boolean isCoreCameraApp,
                                  boolean isExternalDisplay, ContentPallet.ThumbnailStateListener listener,
                                  Context context, ContentCache contentCache) {
        Context appContext = (context != null ? context : inflater.getContext()).getApplicationContext();
        mContentLoader = new ContentLoader(appContext, storage, securityLevel, isCoreCameraApp, contentCache, this);
        mContentPallet = new ContentPallet(listener, !isExternalDisplay);
        if (view != null) {
            setup(view, inflater);
        }
    }

    /**
     * Puts the thumbnail frame into the view's contents_container.
     */
    public void setup(View view, LayoutInflater inflater) {
        if (view == null) {
            return;
        }
        View container = view.findViewById(R.id.contents_container);
        if (container instanceof ViewGroup) {
            mContentPallet.attach((ViewGroup) container);
        } else {
            CamLog.w("setup: no contents_container.");
        }
    }

    /**
     * Shows the latest content.
     */
    public void reload() {
        mContentLoader.loadLatest();
    }

    public void createEmptyContentFrame(int requestId) {
        mFrameRequestId = requestId;
        mIsProvisionalFrame = false;
        mContentPallet.setEmpty();
    }

    public void createProvisionalContentFrame(int requestId) {
        mFrameRequestId = requestId;
        mIsProvisionalFrame = true;
    }

    public void setTemporaryThumbnail(int requestId, Bitmap bitmap) {
        if (requestId == mFrameRequestId && !mIsProvisionalFrame && bitmap != null) {
            mContentPallet.setThumbnail(bitmap);
        }
    }

    /**
     * Loads the saved content; its thumbnail replaces the frame of its request.
     */
    public void addContent(int requestId, Uri uri) {
        mContentLoader.load(requestId, uri);
    }

    public void startHideAnimation() {
        mContentPallet.startHideAnimation();
    }

    public void enableClick() {
        mContentPallet.setClickEnabled(true);
    }

    public void disableClick() {
        mContentPallet.setClickEnabled(false);
    }

    public void show() {
        mContentPallet.setVisible(true);
    }

    public void hide() {
        mContentPallet.setVisible(false);
    }

    /**
     * Takes the frame out of the view.
     */
    public void remove() {
        mContentPallet.detach();
    }

    /**
     * Forgets the shown content and the loads under way.
     */
    public void clearContents() {
        mFrameRequestId = NO_REQUEST;
        mContentLoader.cancel();
        mContentPallet.clear();
    }

    public void release() {
        mContentLoader.release();
        mContentPallet.detach();
    }

    @Override
    public void onContentLoaded(int requestId, Content content) {
        if (requestId == mFrameRequestId) {
            mFrameRequestId = NO_REQUEST;
            mContentPallet.setContent(content);
        } else if (requestId == ContentLoader.REQUEST_ID_LATEST && mFrameRequestId == NO_REQUEST) {
            mContentPallet.setContent(content);
        }
    }

    @Override
    public void onContentLoadFailed(int requestId) {
        if (requestId == mFrameRequestId) {
            mFrameRequestId = NO_REQUEST;
            mContentPallet.clear();
        }
    }
}
