// Stands in for androidx.databinding.adapters.ViewBindingAdapter of Android's data binding adapters
// (androidx.databinding:databinding-adapters), which no registry here serves.
package androidx.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {

    /** Sets the click listener, then whether the view takes clicks. */
    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }
}
