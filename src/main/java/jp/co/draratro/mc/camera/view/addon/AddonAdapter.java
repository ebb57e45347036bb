/*
 * Binds a list of AddonItem entries into grid cells of a RecyclerView and steers TalkBack focus to
 * the first cell. While attached, the adapter holds the RecyclerView, records its height after the
 * first global layout and then rebinds every item. It also listens for touch exploration turning
 * on, so focus can move to the first child. Detaching removes both listeners and drops the parent
 * reference.
 */
package jp.co.draratro.mc.camera.view.addon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.util.AccessibilityUtil;

public class AddonAdapter extends RecyclerView.Adapter<AddonAdapter.AddonViewHolder> {
    public static final int ROW_COUNT = 3;

    /**
     * Held by reference, not copied, so changes to the caller's list show only after a notify
     * call.
     */
    private List<AddonItem> mDataSet;
    private int mParentHeight;
    private RecyclerView mParent;
    private Context mContext;

    public AddonAdapter(Context context, @NonNull List<AddonItem> itemList) {

        mContext = context;
        mDataSet = itemList;
    }

    /**
     * One-shot: unregisters itself on the first layout pass, saves the measured height and rebinds
     * every item.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (mParent != null) {
               mParent.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                mParentHeight = mParent.getHeight();

                notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView parent) {
        super.onAttachedToRecyclerView(parent);
        mParent = parent;

        // Paired with unregister in onDetachedFromRecyclerView so the listener does not outlive
        // the attachment.
        AccessibilityUtil.INSTANCE.register(mTouchExplorationStateChangeListener);

        parent.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView parent) {
        super.onDetachedFromRecyclerView(parent);
        AccessibilityUtil.INSTANCE.unregister(mTouchExplorationStateChangeListener);
        parent.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        mParent = null;
    }

    public static class AddonViewHolder extends RecyclerView.ViewHolder {
        Context mContext;
        TextView textView;
        ImageView imageView;

        AddonViewHolder(Context context, @NonNull View itemView) {
            super(itemView);
            mContext = context;

            textView = itemView.findViewById(R.id.addon_name);
            imageView = itemView.findViewById(R.id.addon_image);
        }
    }

    @NonNull
    @Override
    public AddonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View itemView = inflater.inflate(R.layout.list_item_grid_addon, parent, false);

        return new AddonViewHolder(mContext, itemView);
    }

    @Override
    public void onBindViewHolder(AddonViewHolder holder, int position) {

        AddonItem item = mDataSet.get(position);

        // -1 means no resource; each else branch clears the field because a recycled holder would
        // otherwise keep the previous item's value.
        if (item.titleId != -1) {
            holder.textView.setText(item.titleId);
        } else {
            holder.textView.setText(null);
        }

        if (item.accessibilityId != -1) {
            holder.textView.setContentDescription(mContext.getResources().getString(item.accessibilityId));
        } else {
            holder.textView.setContentDescription(null);
        }

        if (item.iconId != -1) {
            holder.imageView.setImageResource(item.iconId);
        } else {
            holder.imageView.setImageDrawable(null);
        }

        if (item.itemClickListener != null) {
            holder.itemView.setOnClickListener(item.itemClickListener);
        } else {
            holder.itemView.setOnClickListener(null);
        }

        // The listener removes itself before focusing, so each rebind of position 0 adds a fresh
        // one-shot listener.
        if (position == 0 && AccessibilityUtil.INSTANCE.isTalkBackEnabled()) {
            // Focus the first item once it has been laid out.
            holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    holder.itemView.requestFocus();
                    holder.itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Runs when touch exploration is switched; when it is enabled and a first child exists,
     * focusing that child is handed to watchFocused.
     */
    private final AccessibilityManager.TouchExplorationStateChangeListener mTouchExplorationStateChangeListener = enabled -> {
        if (enabled && mParent != null && mParent.getChildAt(0) != null) {
            AccessibilityUtil.INSTANCE.watchFocused(mParent, () -> {
                mParent.getChildAt(0).requestFocus();
                mParent.getChildAt(0).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                return null;
            });
        }
    };
}
