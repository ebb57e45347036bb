package jp.co.draratro.mc.camera.idd.value

/**
 * Focus distance, reported as its direction relative to the last manual focus distance.
 */
class IddFocusDistance(
        var value: Float
): IddSettingValue {

    override fun toString(): String {
        // The shared companion value is read when toString runs. For example, last 1.0 and value
        // 2.0 gives "ZOOM_TO_FLOWER", and equal values give "UNKNOWN".
        return if(lastManualFocusDistance < value){
            "ZOOM_TO_FLOWER"
        }else if(lastManualFocusDistance > value){
                "ZOOM_TO_MOUNTAINS"
        }else{
            "UNKNOWN"
        }
    }


    companion object Context {
        /**
         * The last manual focus distance, compared against [value].
         */
        var lastManualFocusDistance: Float = 0f
    }
}
