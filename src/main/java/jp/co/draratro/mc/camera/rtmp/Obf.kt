/*
 * Rebuilds a string by reordering the input's bytes through a fixed position table, then
 * XOR-masking each character with a caller key.
 */
package jp.co.draratro.mc.camera.rtmp

import java.util.HashMap
import java.util.TreeMap

/**
 * Decodes scrambled and XOR-masked strings.
 */
class Obf {
    // Output position to source byte index
    private val indexMap = mapOf(
        0 to 13,
        1 to 24,
        2 to 35,
        3 to 17,
        4 to 12,
        5 to 34,
        6 to 36,
        7 to 25,
        8 to 18,
        9 to 27,
        10 to 33,
        11 to 16,
        12 to 37,
        13 to 4,
        14 to 6,
        15 to 28,
        16 to 5,
        17 to 39,
        18 to 26,
        19 to 19,
        20 to 3,
        21 to 32,
        22 to 15,
        23 to 7,
        24 to 23,
        25 to 44,
        26 to 38,
        27 to 29,
        28 to 11,
        29 to 20,
        30 to 8,
        31 to 42,
        32 to 40,
        33 to 1,
        34 to 31,
        35 to 2,
        36 to 10,
        37 to 43,
        38 to 41,
        39 to 9,
        40 to 21,
        41 to 30,
        42 to 22,
        43 to 14,
        44 to 0
    )

    /**
     * Decodes string.
     */
    fun d(
        str: String,
        key: Char
    ): String {
        // The input needs at least 45 bytes, because the table reads source indexes up to 44;
        // shorter input throws, and later bytes are ignored.
        val byteArray = str.toByteArray()
        val map = HashMap<Int, Byte>()
        // The loop's key shadows the parameter only inside the loop.
        for ((key, value) in indexMap) {
            map.put(key, byteArray[value])
        }
        // Sorting by output position orders the picked bytes 0..44, giving 45 bytes.
        val sortedMap = TreeMap(map)
        val result = String(sortedMap.values.toByteArray())

        // XOR key
        val keyChars = charArrayOf(key, 'X', 'X', 'X')
        val stringBuilder = StringBuilder()
        for (i in 0..<result.length) {
            // Every fourth character from 0 uses the caller's key, and the rest use 'X'; for
            // example, i = 5 uses keyChars[1].
            stringBuilder.append((result[i].code xor keyChars[i % 4].code).toChar())
        }
        return stringBuilder.toString()
    }
}
