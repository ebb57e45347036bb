/*
 * Picks the lowest H.264 (AVC) level code whose frame-size, macroblock-rate and bitrate limits all
 * fit a given encoding setup. Each entry holds its limits in 16×16 macroblocks per frame,
 * macroblocks per second and bits per second, together with the matching MediaCodec level
 * constant. getAvcProfileLevel searches each limit separately and then keeps the highest result.
 */
package jp.co.draratro.mc.camera.recorder

import android.media.MediaCodecInfo

enum class AvcProfileLevel(
    private val maxFrameSize: Int, private val maxFrameSizePerSec: Long,
    private val maxBitRate: Int, internal val level: Int
) {
    //maxFrameSize, maxFrameSizePerSec, maxBitRate, level
    Level1(99, 1485L, 64000, MediaCodecInfo.CodecProfileLevel.AVCLevel1),
    Level1b(99, 1485L, 128000, MediaCodecInfo.CodecProfileLevel.AVCLevel1b),
    Level11(396, 3000L, 192000, MediaCodecInfo.CodecProfileLevel.AVCLevel11),
    Level12(396, 6000L, 384000, MediaCodecInfo.CodecProfileLevel.AVCLevel12),
    Level13(396, 11880L, 768000, MediaCodecInfo.CodecProfileLevel.AVCLevel13),
    Level2(396, 11880L, 2000000, MediaCodecInfo.CodecProfileLevel.AVCLevel2),
    Level21(792, 19800L, 4000000, MediaCodecInfo.CodecProfileLevel.AVCLevel21),
    Level22(1620, 20250L, 4000000, MediaCodecInfo.CodecProfileLevel.AVCLevel22),
    Level3(1620, 40500L, 10000000, MediaCodecInfo.CodecProfileLevel.AVCLevel3),
    Level31(3600, 108000L, 14000000, MediaCodecInfo.CodecProfileLevel.AVCLevel31),
    Level32(5120, 216000L, 20000000, MediaCodecInfo.CodecProfileLevel.AVCLevel32),
    Level4(8192, 245760L, 20000000, MediaCodecInfo.CodecProfileLevel.AVCLevel4),
    Level41(8192, 245760L, 50000000, MediaCodecInfo.CodecProfileLevel.AVCLevel41),
    Level42(8704, 522240L, 50000000, MediaCodecInfo.CodecProfileLevel.AVCLevel42),
    Level5(22080, 589824L, 135000000, MediaCodecInfo.CodecProfileLevel.AVCLevel5),
    Level51(36864, 983040L, 240000000, MediaCodecInfo.CodecProfileLevel.AVCLevel51),
    Level52(36864, 2073600L, 240000000, MediaCodecInfo.CodecProfileLevel.AVCLevel52),
    Level6(139264, 4177920L, 240000000, MediaCodecInfo.CodecProfileLevel.AVCLevel6),
    Level61(139264, 8355840L, 480000000, MediaCodecInfo.CodecProfileLevel.AVCLevel61),
    Level62(139264, 16711680L, 800000000, MediaCodecInfo.CodecProfileLevel.AVCLevel62);

    companion object {
        // Pixels per 16x16 macroblock
        private const val AVC_BLOCK_SIZE = 256

        @JvmStatic
        fun getAvcProfileLevel(
            width: Int, height: Int, videoFps: Int,
            captureFps: Double, videoBitrate: Int
        ): Int {

            // Example 1920×1080: 2073600 / 256 = 8100 macroblocks, which first fits Level4 (8192).
            val szFrameMB = (width * height) / AVC_BLOCK_SIZE

            // calc maxFrameSizePerSecMB
            val maxFrameSizePerSecMB = szFrameMB.toLong() * videoFps

            // calc bitrate per second
            val aveFrameBitRate = (videoBitrate * (videoFps / captureFps)).toInt()

            // Sorted by the codec constant so each scan stops at the smallest level that fits.
            val sortedItems = values().sortedBy { it.level }

            // When no level is large enough, each scan falls back to the highest one.
            var targetMaxFrameSizLevel = sortedItems.last().level
            for (profile in sortedItems) {
                if (szFrameMB <= profile.maxFrameSize) {
                    targetMaxFrameSizLevel = profile.level
                    break
                }
            }

            var targetMaxFrameSizePerSecLevel = sortedItems.last().level
            for (profile in sortedItems) {
                if (maxFrameSizePerSecMB <= profile.maxFrameSizePerSec) {
                    targetMaxFrameSizePerSecLevel = profile.level
                    break
                }
            }

            var targetBitRateLevel = sortedItems.last().level
            for (profile in sortedItems) {
                if (aveFrameBitRate <= profile.maxBitRate) {
                    targetBitRateLevel = profile.level
                    break
                }
            }

            // Continuing the example with 20,000,000 bps at equal rates, the bitrate scan stops at
            // Level32, and the maximum of the Level4, Level4 and Level32 codes gives Level4.
            return maxOf(
                targetMaxFrameSizLevel,
                maxOf(targetMaxFrameSizePerSecLevel, targetBitRateLevel)
            )
        }
    }
}
