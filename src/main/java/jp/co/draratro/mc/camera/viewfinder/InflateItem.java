/*
 * Contract for supplying a layout resource id and a view count.
 */
package jp.co.draratro.mc.camera.viewfinder;

public interface InflateItem {

    int getLayoutId();

    int getViewCount();
}
