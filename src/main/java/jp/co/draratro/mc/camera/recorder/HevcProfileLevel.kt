/*
 * Maps a stream's resolution, frame rate and bitrate to an HEVC level value. It tests three limits
 * separately and keeps the most demanding result. The level value grows fourfold from entry to
 * entry, so sorting by it orders the entries from lowest to highest limits.
 */
package jp.co.draratro.mc.camera.recorder

@Suppress("MagicNumber")
enum class HevcProfileLevel private constructor(
    private val maxFrameSize: Int,
    private val maxFrameSizePerSec: Long,
    private val maxBitRate: Int,
    val level: Int
) {
    Level1(36864, 552960, 128_000, 1),
    Level2(122880, 3686400, 1_500_000, 4),
    Level21(245760, 7372800, 3_000_000, 16),
    Level3(552960, 16588800, 6_000_000, 64),
    Level31(983040, 33177600, 10_000_000, 256),
    Level4(2228224, 66846720, 12_000_000, 1024),
    Level41(2228224, 133693440, 20_000_000, 4096),
    Level5(8912896, 267386880, 25_000_000, 16384),
    Level51(8912896, 534773760, 40_000_000, 65536),
    Level52(8912896, 1069547520, 60_000_000, 262144),
    Level6(35651586, 1069547520, 60_000_000, 1048576),
    Level61(35651586, 2139095040, 120_000_000, 4194304),
    Level62(35651586, 4278190080, 240_000_000, 16777216);

    companion object {
        /**
         * HEVC Profile Level 계산.
         *
         * @param width  해상도 Width
         * @param height 해상도 Height
         * @param videoFps  최종 비디오 FPS
         * @param captureFps   카메라 캡쳐 FPS
         * @param videoBitrate 비디오 비트레이트
         * @return HEVC Profile Level
         */
        @JvmStatic
        fun getHevcProfileLevel(
            width: Int,
            height: Int,
            videoFps: Int,
            captureFps: Double,
            videoBitrate: Int
        ): Int {
            val frameSize = width * height
            val frameSizePerSec = frameSize.toLong() * videoFps
            // The bitrate is scaled by output rate over capture rate. For example, 10,000,000 at
            // videoFps 30 and captureFps 120 gives 2,500,000. A captureFps of 0 gives Infinity,
            // which toInt turns into Int.MAX_VALUE, so no entry fits.
            val bitRate = (videoBitrate * (videoFps.toDouble() / captureFps)).toInt()

            val sortedHevcProfileLevelValues = values().sortedBy { it.level }

            // This starts at the top level, so a value beyond every limit falls back to the
            // highest entry. The two loops below use the same fallback.
            var frameSizeBasedLevel = sortedHevcProfileLevelValues.last().level
            for (value in sortedHevcProfileLevelValues) {
                if (frameSize <= value.maxFrameSize) {
                    frameSizeBasedLevel = value.level
                    break
                }
            }

            var frameSizePerSecBasedLevel = sortedHevcProfileLevelValues.last().level
            for (value in sortedHevcProfileLevelValues) {
                if (frameSizePerSec <= value.maxFrameSizePerSec) {
                    frameSizePerSecBasedLevel = value.level
                    break
                }
            }

            var bitratedBasedLevel = sortedHevcProfileLevelValues.last().level
            for (value in sortedHevcProfileLevelValues) {
                if (bitRate <= value.maxBitRate) {
                    bitratedBasedLevel = value.level
                    break
                }
            }

            // For example, 1920x1080 at 30 fps and 10,000,000 bps gives a frame size of 2,073,600
            // and 62,208,000 per second; both first fit Level4 (1024). The bitrate fits Level31
            // (256), so 1024 is returned.
            return maxOf(
                frameSizeBasedLevel,
                maxOf(frameSizePerSecBasedLevel, bitratedBasedLevel)
            )
        }
    }
}
