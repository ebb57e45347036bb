/*
 * Holds one width, height and minimum-duration triple, and builds lists of them from one string.
 * parse splits the string into entries by a regex and each entry on slashes, then makes an
 * instance from each entry with three parts.
 */
package jp.co.draratro.mc.camera.util.capability

class MinimumDurationConfiguration(var width: Int, var height: Int, var minDuration: Long) {
    override fun toString(): String =
        String.format("(%s,%s,%s)", width, height, minDuration)

    companion object {
        private const val DELIMITER_SLASH = "/"

        /**
         * Parses entries of the form "width/height/minDuration" separated by the given regex delimiter.
         * Entries that do not have exactly three parts are skipped.
         */
        @JvmStatic
        fun parse(config: String?, delimiter: String?): List<MinimumDurationConfiguration>? {
            if (config == null || delimiter == null) return null
            val list = ArrayList<MinimumDurationConfiguration>()
            // The delimiter is used as a regular expression, so characters such as a dot or a bar
            // match as patterns.
            val configs = config.split(delimiter.toRegex())
            for (it in configs) {
                val values = it.split(DELIMITER_SLASH, limit = 3)
                // A trailing delimiter skips safely: "1920/1080/33;" split on ";" leaves an empty
                // entry with one part.
                if (values.size != 3) continue
                val crop = MinimumDurationConfiguration(
                    values[0].toInt(),
                    values[1].toInt(),
                    values[2].toLong()
                )
                list.add(crop)
            }
            return list
        }
    }
}
