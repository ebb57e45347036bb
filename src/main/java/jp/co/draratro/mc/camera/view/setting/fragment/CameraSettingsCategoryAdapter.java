/*
 * Supplies the category strip of a settings screen: each CameraSettingCategoryItem becomes one
 * tile with an icon and a name, sized so that all tiles evenly share the parent's width in
 * portrait or its height in landscape. A tap marks only the tapped item as selected in the shared
 * list, then reports that item and its position to the listener given at construction. The adapter
 * never calls a notify method, so redrawing tiles after a selection or a list swap is up to the
 * caller.
 */
package jp.co.draratro.mc.camera.view.setting.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.util.ActivityExtensionsKt;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingCategoryItem;

class CameraSettingsCategoryAdapter extends RecyclerView.Adapter<CameraSettingsCategoryAdapter.CategoryViewHolder> {
    private final Context mContext;
    /**
     * Shared with the click handlers, which read it when the tap happens rather than when the row
     * is bound; setCategoryItems replaces it.
     */
    private List<CameraSettingCategoryItem> mCategoryItems;
    private final OnCategoryItemClickListener mListener;

    /**
     * Called after the selection flags of every item have been updated, so the listener sees the
     * new selection.
     */
    interface OnCategoryItemClickListener {
        void onClick(CameraSettingCategoryItem categoryItem, int position);
    }

    CameraSettingsCategoryAdapter(@NonNull Context context, List<CameraSettingCategoryItem> categoryItems,
                                  OnCategoryItemClickListener listener) {
        mContext = context;
        setCategoryItems(categoryItems);
        mListener = listener;
    }

    /**
     * Only swaps the reference, with no notify call, so RecyclerView keeps showing the old rows
     * until the caller triggers a rebind.
     */
    void setCategoryItems(List<CameraSettingCategoryItem> categoryItems) {
        mCategoryItems = categoryItems;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext)
                .inflate(R.layout.fragment_setting_list_category, parent, false);
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // The parent size is divided by the item count, so the list must not be empty. For
        // example, a 1080 px wide portrait parent with 4 categories gives 270 px tiles. The parent
        // size is read when the holder is created, so a parent that has not been laid out yet
        // reports 0.
        if (ActivityExtensionsKt.isActivityPortrait(mContext)) {
            params.width = parent.getWidth() / mCategoryItems.size();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.height = parent.getHeight() / mCategoryItems.size();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        v.setLayoutParams(params);
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, final int position) {
        final CameraSettingCategoryItem item = mCategoryItems.get(position);

        // A new listener is set on every bind and captures the position the row was bound at.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CameraSettingCategoryItem categoryItem = mCategoryItems.get(position);
                // Selection is decided by equals, so every item equal to the tapped one ends up
                // selected and all others are cleared.
                for (CameraSettingCategoryItem it : mCategoryItems) {
                    it.setSelected(categoryItem.equals(it));
                }
                mListener.onClick(categoryItem, position);
            }
        });
        ImageView image = holder.imageView;
        // Selection state and background are put on the image's parent container, so any
        // state-based drawable on that container follows the item's selection.
        View parent = (View) image.getParent();
        parent.setSelected(item.isSelected());
        parent.setBackground(ContextCompat.getDrawable(mContext, item.getBackgroundColor()));
        image.setImageDrawable(ContextCompat.getDrawable(mContext, item.getDrawableResId()));
        // Unselected icons are drawn at a quarter opacity.
        image.setAlpha(item.isSelected() ? 1.0f : 0.25f);
        TextView textView = holder.textView;
        textView.setSelected(item.isSelected());
        textView.setText(item.getCategoryNameString());
    }

    @Override
    public int getItemCount() {
        return mCategoryItems.size();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView textView;
        LinearLayout linearLayout;

        CategoryViewHolder(View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.category_root);
            textView = itemView.findViewById(R.id.category_name);
            imageView = itemView.findViewById(R.id.category_image);
        }
    }
}
