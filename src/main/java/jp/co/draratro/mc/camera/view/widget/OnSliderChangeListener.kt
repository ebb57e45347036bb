package jp.co.draratro.mc.camera.view.widget

/**
 * Every callback has an empty default, so implementers override only the events they need.
 */
interface OnSliderChangeListener {

    /**
     * 値の変更イベント
     *
     * @param ruler 変更を受けたズームルーラー
     * @param progress 変更後の値
     * @param fromUser ユーザーからの操作によるものかどうか
     */
    fun onProgressChanged(ruler: IZoomRuler, progress: Int, fromUser: Boolean) {}

    /**
     * ユーザーのタッチ開始イベント
     *
     * @param ruler タッチされたズームルーラー
     */
    fun onStartTrackingTouch(ruler: IZoomRuler) {}

    /**
     * ユーザーのタッチ終了のイベント
     *
     * @param ruler タッチされていたズームルーラー
     */
    fun onStopTrackingTouch(ruler: IZoomRuler) {}
}
