package jp.co.draratro.mc.camera.view.widget

/**
 * Contract shared by zoom rulers: labels and highlight tracks are added one at a time and removed
 * only all together.
 */
interface IZoomRuler {
    /**
     * ZoomRulerの目盛り付きメモリの最小値
     */
    var min: Int

    /**
     * ZoomRulerの目盛り付きメモリの最大値
     */
    var max: Int

    /**
     * ZoomRulerの現在値
     */
    var progress: Int

    /**
     * ZoomRulerに目盛り付きメモリ（ポイント）のラベルを追加する
     */
    fun addLabel(label: Label)

    /**
     * ZoomRulerのすべてのラベルを削除する
     */
    fun clearLabel()

    /**
     * ZoomRulerに目盛り付きメモリ（レンジ）を追加する
     *
     * @param highlightTrack 追加する範囲（startStep - endStep）
     */
    fun addHighlightTrack(highlightTrack: HighlightTrack)

    /**
     * ZoomRulerのすべての目盛り付きメモリ（レンジ）を削除する
     */
    fun clearHighlightTrack()

    /**
     * ラベルモデル
     * @property progress 目盛りの位置
     * @property text 目盛りの表記
     */
    data class Label(val progress: Int, val text: String, val showsMark: Boolean)

    /**
     * Step range from startStep to endStep, as passed to addHighlightTrack.
     */
    data class HighlightTrack(val startStep: Int, val endStep: Int)
}
