/*
 * Holds the selected MrMode and, for each MrMode, a layout mode with a camera id. The data can be
 * saved to JSON through Gson (@Expose fields) or passed through an Android Parcel. set() fills a
 * slot. getLayoutMode and getCameraId read a slot and fall back to PHOTO_PRO_P and WIDE when the
 * slot has no entry. getDefault builds an instance with every slot filled, and the copy
 * constructor duplicates the map.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId

class MemoryRecallData : ExtensionData {

    /**
     * This is an inner class, so each Pair needs an outer MemoryRecallData; set() uses this
     * instance, and getDefault calls data.Pair. Both properties are vals, so a shared Pair cannot
     * change through either holder.
     */
    inner class Pair<A, B>(@SerializedName("LayoutMode") @Expose val layoutMode: A, @SerializedName("CameraId") @Expose val cameraId: B) : Serializable

    @SerializedName("MrMode")
    @Expose
    private var mMrMode: MrMode = MrMode.MR1
    @SerializedName("dataMap")
    @Expose
    private var dataMap = HashMap<MrMode, Pair<CapturingMode, CameraId>>()

    /**
     * Leaves dataMap empty and the mode at MR1, so every getter returns its fallback until set()
     * is called.
     */
    constructor() {}

    constructor(mrMode: MrMode, dataMap: HashMap<MrMode, Pair<CapturingMode, CameraId>>) {
        this.mMrMode = mrMode
        this.dataMap = dataMap
    }

    /**
     * The copy gets its own dataMap, so set() on one object does not change the other.
     */
    constructor(data: MemoryRecallData) : this(data.mMrMode, HashMap(data.dataMap))

    override fun toString(): String {
        val sb = StringBuilder("\t\nMemoryRecallData(\t\n")
        sb.append("\t  {selected MR: $mMrMode} \t\n")
        // Goes through all three MrMode values by way of the getters, so slots with no entry print
        // their fallback values.
        val s = MrMode.values().map { "\t  {$it=(id: ${getCameraId(it)}, layout mode: ${getLayoutMode(it)})} \t\n" }.joinToString("")
        sb.append(s).append(")\t\n")
        return sb.toString()
    }

    fun getMrMode(): MrMode {
        return mMrMode
    }

    fun setMrMode(mrMode: MrMode) {
        mMrMode = mrMode
    }

    fun set(mrMode: MrMode, layoutMode: CapturingMode, id: CameraId) {
        dataMap[mrMode] = Pair(layoutMode, id)
    }

    fun getLayoutMode(mode: MrMode): CapturingMode {
        // A missing slot yields PHOTO_PRO_P rather than null.
        return dataMap[mode]?.layoutMode ?: CapturingMode.PHOTO_PRO_P
    }

    fun getCameraId(mode: MrMode): CameraId {
        // A missing slot yields WIDE rather than null.
        return dataMap[mode]?.cameraId ?: CameraId.WIDE
    }

    /**
     * Reads in the same order writeToParcel writes, mode first and then the map; changing either
     * side alone breaks unparcelling.
     */
    constructor(parcel: Parcel) {
        mMrMode = parcel.readValue(MrMode::class.java.classLoader) as MrMode
        dataMap = parcel.readHashMap(HashMap<MrMode, Pair<CapturingMode, CameraId>>().javaClass.classLoader, MrMode::class.java, Pair::class.java) as HashMap<MrMode, Pair<CapturingMode, CameraId>>
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(mMrMode)
        dest.writeMap(dataMap)
    }

    /**
     * 0 marks the parcel as carrying no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmStatic
        fun getDefault(defaultMode: CapturingMode, defaultId: CameraId): MemoryRecallData {
            // Every MrMode slot gets the same layout mode and camera id, and MR1 is selected.
            val data = MemoryRecallData()
            data.setMrMode(MrMode.MR1)
            val map = HashMap<MrMode, Pair<CapturingMode, CameraId>>()
            MrMode.values().forEach { map[it] = data.Pair(defaultMode, defaultId) }
            data.dataMap = map
            return data
        }

        /**
         * Android calls this to rebuild instances; it hands off to the Parcel constructor.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MemoryRecallData> = object : Parcelable.Creator<MemoryRecallData> {
            override fun createFromParcel(parcel: Parcel): MemoryRecallData {
                return MemoryRecallData(parcel)
            }

            override fun newArray(size: Int): Array<MemoryRecallData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
