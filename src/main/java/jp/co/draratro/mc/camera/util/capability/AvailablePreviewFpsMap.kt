package jp.co.draratro.mc.camera.util.capability

/**
 * AvailablePreviewFpsMap is the data class to hold the supported camera preview settings.
 *
 * @constructor
 * @property width preview image size width
 * @property height preview image size height
 * @property duration duration value of the preview setting
 * @property fpsMax max frame rate (fps) of camera preview
 */
class AvailablePreviewFpsMap(val width: Int, val height: Int, val duration: Long, val fpsMax: Int) {
    companion object {
        internal const val TAG = "AvailablePreviewFpsMap"
        private const val DELIMITER_SLASH = "/"
        /**
         * Parse the preview capabilities.
         *
         * @param config the string of the preview capabilities.
         * The config is expected to be like below.
         * <code>
         * val config = " 1280/720/19111111/120" +
         * " 1920/1080/19111111/120" +
         * " 3840/2160/59111111/30" +
         * " 1440/1080/19111111/120"
         * </code>
         *
         * @param delimiter the string separating the entries.
         * @return List<AvailablePreviewFpsMap>? list of the preview capabilities, or null if an argument is null.
         */
        @JvmStatic
        fun parse(config: String?, delimiter: String?): List<AvailablePreviewFpsMap>? {
            if (config == null || delimiter == null) {
                return null
            }

            val previewFpsMap = ArrayList<AvailablePreviewFpsMap>()
            // A leading delimiter, as in the example, yields an empty first entry, which the size
            // check below skips.
            val previewFpsMapString = config.split(delimiter)
            for (elm in previewFpsMapString) {
                // e.g. {2048/1080/16589286/60}
                val parsedElements = elm.split("/", limit = 4)
                // Entries without four fields are skipped; a fifth slash stays in the last field
                // and makes parseInt throw, as does any non-numeric field.
                if (parsedElements.size == 4) {
                    val width = Integer.parseInt(parsedElements[0])
                    val height = Integer.parseInt(parsedElements[1])
                    val duration = parsedElements[2].toLong()
                    val fpsMax = Integer.parseInt(parsedElements[3])
                    // "1280/720/19111111/120" gives width 1280, height 720, duration 19111111,
                    // fpsMax 120.
                    previewFpsMap.add(AvailablePreviewFpsMap(width, height, duration, fpsMax))
                }
            }
            // A non-null config with no valid entry returns an empty list, not null.
            return previewFpsMap
        }
    }

    override fun toString(): String {
        return String.format("(%s,%s,%s,%s)", width, height, duration, fpsMax)
    }
}
