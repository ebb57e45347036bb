package jp.co.draratro.mc.camera.viewfinder;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Inflates views of the finder on a worker thread, so that they are ready when the finder needs
 * them: each item's layout as many times as the item asks. The views have no parent yet.
 */
public class InflateTask implements Callable<Map<InflateItem, List<View>>> {
    private final LayoutInflater mInflater;
    private final List<InflateItem> mInflateItems;

    public InflateTask(@NonNull LayoutInflater inflater, @NonNull List<InflateItem> inflateItems) {
        mInflater = inflater;
        mInflateItems = inflateItems;
    }

    @Override
    public Map<InflateItem, List<View>> call() {
        Map<InflateItem, List<View>> inflated = new HashMap<>();
        for (InflateItem item : mInflateItems) {
            List<View> views = new ArrayList<>(item.getViewCount());
            for (int i = 0; i < item.getViewCount(); i++) {
                views.add(mInflater.inflate(item.getLayoutId(), null, false));
            }
            inflated.put(item, views);
        }
        return inflated;
    }
}
