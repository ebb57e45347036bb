/*
 * Binds FunctionCustom entries to Fn buttons in a RecyclerView, with a separate layout for the WB
 * entry. The entry at mSelectIndex gets a highlight background and a "selected" prefix on its
 * accessibility text. Taps go to an optional listener with the entry and its position.
 * DividerGridItemDecoration draws the theme's list divider between grid cells, reading the span
 * count from a GridLayoutManager.
 */
package jp.co.draratro.mc.camera.view.setting.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.FunctionCustom;
import jp.co.draratro.mc.camera.view.widget.FnButton;
import jp.co.draratro.mc.camera.view.widget.FnButtonBase;

public class FnItemAdapter extends RecyclerView.Adapter<FnItemAdapter.FnItemViewHolder> {
    public static final int FN_BUTTON_VIEW_TYPE = 1;
    public static final int WB_FN_BUTTON_VIEW_TYPE = 2;
    public static final int ITEM_COUNT_PER_LINE = 6;
    private List<FunctionCustom> mFunctionCustomList;
    private OnFnItemClickListener mOnFnItemClickListener;
    /**
     * Set only when the row at mSelectIndex is bound, so resetBackgourd requires that bind to have
     * happened.
     */
    private FnItemViewHolder mSelectFnItemViewHolder;
    private int mSelectIndex;

    static class FnItemViewHolder extends RecyclerView.ViewHolder {
        FnButtonBase mFnButton;

        FnItemViewHolder(View itemView) {
            super(itemView);
            mFnButton = itemView.findViewById(R.id.fn_button);
        }
    }

    public interface OnFnItemClickListener {
        void onFnItemClick(FunctionCustom function, int position);
    }

    public FnItemAdapter(List<FunctionCustom> list, int selectIndex) {
        mFunctionCustomList = list;
        mSelectIndex = selectIndex;
    }

    public void setOnFnItemClickListener(OnFnItemClickListener listener) {
        mOnFnItemClickListener = listener;
    }

    /**
     * Does not notify the adapter; the caller must rebind rows for the highlight to move.
     */
    public void setSelectIndex(int index) {
        mSelectIndex = index;
    }

    public void resetBackgourd() {
        mSelectFnItemViewHolder.itemView.setBackgroundResource(R.color.photopro_background);
    }

    @Override
    public FnItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == WB_FN_BUTTON_VIEW_TYPE) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_function_custom_fn_list_wb_item, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_function_custom_fn_list_item, parent, false);
        }
        return new FnItemViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        FunctionCustom functionCustom = mFunctionCustomList.get(position);
        // WB gets its own view type, which onCreateViewHolder maps to the WB layout; every other
        // entry shares the plain one.
        return functionCustom == FunctionCustom.WB ? WB_FN_BUTTON_VIEW_TYPE : FN_BUTTON_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(FnItemViewHolder holder, int position) {
        final FunctionCustom functionCustom = mFunctionCustomList.get(position);
        functionCustom.getCustomSettingKey();
        holder.mFnButton.setType(functionCustom.getFnType());
        holder.mFnButton.setIcon(functionCustom.getIconId());
        // Only ICON_WITH_VALUE entries are cast to FnButton, relying on their layout holding that
        // class.
        if (functionCustom.getFnType() == FnButtonBase.Type.ICON_WITH_VALUE) {
            ((FnButton) holder.mFnButton).setTextId(functionCustom.getSettingValueTextId());
        }
        final String text =  holder.mFnButton.getContext().getString(functionCustom.getTextId());
        holder.mFnButton.setContentDescription(text);

        holder.mFnButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (mOnFnItemClickListener != null) {
                    // Passes the position captured at bind time along with the entry.
                    mOnFnItemClickListener.onFnItemClick(functionCustom, position);
                }
            }
        });

        final String selectedText = holder.mFnButton.getContext().getString(R.string.camera_strings_accessibility_setting_selected_txt);
        // Holders are recycled, so both branches set background and description; with selected
        // text "Selected" and label "ISO" the selected row reads "Selected ISO".
        if (mSelectIndex == position) {
            // The selected item is marked by its background color.
            holder.itemView.setBackgroundResource(R.color.photopro_function_custom_fn_item_selected);
            mSelectFnItemViewHolder = holder;
            holder.mFnButton.setContentDescription(selectedText + " " + text);
        } else {
            holder.itemView.setBackgroundResource(R.color.photopro_background);
            holder.mFnButton.setContentDescription(text);
        }

    }

    @Override
    public int getItemCount() {
        return mFunctionCustomList.size();
    }

    public static class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Resolves the theme's listDivider drawable; the constructor reads its intrinsic size, so
         * the theme must define it.
         */
        private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
        private Drawable mDivider;
        private int mDividerIntrinsicHeight;
        private int mDividerIntrinsicWidth;
        private int mVerticalDividerPadding;

        public DividerGridItemDecoration(Context context, int verticalDividerPadding) {
            mVerticalDividerPadding = verticalDividerPadding;
            final TypedArray a = context.obtainStyledAttributes(ATTRS);
            mDivider = a.getDrawable(0);
            a.recycle();
            mDividerIntrinsicHeight = mDivider.getIntrinsicHeight();
            mDividerIntrinsicWidth = mDivider.getIntrinsicWidth();
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            drawHorizontal(c, parent);
            drawVertical(c, parent);
        }

        private int getSpanCount(RecyclerView parent) {
            // Stays -1 when the manager is not a grid; isLastColumn and isLastRaw use the count
            // only inside their grid branch, so -1 is never a divisor.
            int spanCount = -1;
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            }
            return spanCount;
        }

        /**
         * Draws a line ending at each child's top, and a second one below children in the last
         * row; the width is extended by the divider width so it meets the vertical lines.
         */
        private void drawHorizontal(Canvas c, RecyclerView parent) {
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                final int left = child.getLeft() - params.leftMargin;
                final int right = child.getRight() + params.rightMargin + mDividerIntrinsicWidth;
                final int top = child.getTop() - params.topMargin;
                final int bottom = top - mDividerIntrinsicHeight;
                mDivider.setBounds(left, bottom, right, top);
                mDivider.draw(c);
                if (isLastRaw(parent, i, getSpanCount(parent), childCount)) {
                    final int draw_top = child.getBottom() + params.bottomMargin;
                    final int draw_bottom = draw_top + mDividerIntrinsicHeight;
                    mDivider.setBounds(left, draw_top, right, draw_bottom);
                    mDivider.draw(c);
                }
            }
        }

        /**
         * Draws a line at each child's right edge except in the last column, inset top and bottom
         * by mVerticalDividerPadding.
         */
        private void drawVertical(Canvas c, RecyclerView parent) {
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (isLastColumn(parent, i, getSpanCount(parent))) {
                    // If it's last column, don't draw right line
                    continue;
                }
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();

                final int top = child.getTop() - params.topMargin + mVerticalDividerPadding;
                final int bottom = child.getBottom() + params.bottomMargin - mVerticalDividerPadding;
                final int left = child.getRight() + params.rightMargin;
                final int right = left + mDividerIntrinsicWidth;

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }

        private boolean isLastColumn(RecyclerView parent, int position, int spanCount) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

            if (layoutManager instanceof GridLayoutManager) {
                // Uses the child index: with span 6, indexes 5 and 11 are last in their rows.
                return (position + 1) % spanCount == 0;
            }
            return false;
        }

        private boolean isLastRaw(RecyclerView parent, int pos, int spanCount, int childCount) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                // The last row holds the remaining items, or a full row when there is no remainder.
                int lastRowCount = childCount % spanCount == 0 ? spanCount : childCount % spanCount;
                if (pos >= childCount - lastRowCount) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // Every item reserves divider height above and below and divider width to the right,
            // the space the lines are drawn into.
            outRect.set(0, mDividerIntrinsicHeight, mDividerIntrinsicWidth, mDividerIntrinsicHeight);
        }
    }

}
