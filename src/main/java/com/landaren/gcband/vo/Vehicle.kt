/*
 * Holds one vehicle's identity, position and sensor readings and turns some of them into display
 * strings. It is passed between Android components as a Parcelable: writeToParcel writes the
 * fields in declaration order, and the Parcel constructor reads them back in that same order,
 * reached through CREATOR. The getters at the end build text, putting "——" in place of missing
 * values.
 */
package com.landaren.gcband.vo

import android.os.Parcel
import android.os.Parcelable
import com.landaren.gcband.ui.common.ModelInfo

data class Vehicle(
        val vin: String,
        val plateLicenseNo: String,
        val angle: Float?,
        val latlng: MyLatlng?,
        override val modelName: String?,
        override val company: String?,
        val speed: Float?,
        val useType: String?,
        val status: Int,
        val odometer: Double?,
        val mileageToday: Double?,
        val temperature: Array<Float>?,
        val batteryVoltage: Float?,
        val modelUrl: String?,
        val rotateSpeed: Int?,
        val humidity: Array<Int>?,
        val vehicleEquipment: Array<String>?,
        val dayOil: Double?,
        val instantOil: Double?,
        val dayAverageOil: Double?,
        val remailOil: Double?,
        val batteryPower: Double?,
        var address: String?,
        override var tags: Array<String>?
) : Parcelable, ModelInfo {

    /**
     * Each read must match the type and position of the matching write in writeToParcel, or every
     * later field shifts. The !! on the first two reads holds because writeToParcel always writes
     * a non-null string there.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readValue(Float::class.java.classLoader) as Float?,
            source.readParcelable<MyLatlng>(MyLatlng::class.java.classLoader),
            source.readString(),
            source.readString(),
            source.readValue(Float::class.java.classLoader) as Float?,
            source.readString(),
            source.readInt(),
            source.readValue(Double::class.java.classLoader) as Double?,
            source.readValue(Double::class.java.classLoader) as Double?,
            source.createFloatArray()?.toTypedArray(),
            source.readValue(Float::class.java.classLoader) as Float?,
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.createIntArray()?.toTypedArray(),
            source.createStringArray(),
            source.readValue(Double::class.java.classLoader) as Double?,
            source.readValue(Double::class.java.classLoader) as Double?,
            source.readValue(Double::class.java.classLoader) as Double?,
            source.readValue(Double::class.java.classLoader) as Double?,
            source.readValue(Double::class.java.classLoader) as Double?,
            source.readString(),
            source.createStringArray())

    /**
     * Returns null when tags is null or empty, or when index is at or past its size; index 1 on a
     * two-element array gives the second tag.
     */
    fun tag(index: Int): String? {
        if (tags.isNullOrEmpty()) return null
        return if (index >= tags!!.size) {
            null
        } else tags!![index]

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable boxed numbers go through writeValue so that null survives the round trip. The typed
     * arrays are turned into primitive arrays, and a null array is written as null so that
     * createFloatArray or createIntArray reads back null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vin ?: "")
        dest.writeString(plateLicenseNo ?: "")
        dest.writeValue(angle)
        dest.writeParcelable(latlng, 0)
        dest.writeString(modelName)
        dest.writeString(company)
        dest.writeValue(speed)
        dest.writeString(useType)
        dest.writeInt(status)
        dest.writeValue(odometer)
        dest.writeValue(mileageToday)
        dest.writeFloatArray(temperature?.toFloatArray())
        dest.writeValue(batteryVoltage)
        dest.writeString(modelUrl)
        dest.writeValue(rotateSpeed)
        dest.writeIntArray(humidity?.toIntArray())
        dest.writeStringArray(vehicleEquipment)
        dest.writeValue(dayOil)
        dest.writeValue(instantOil)
        dest.writeValue(dayAverageOil)
        dest.writeValue(remailOil)
        dest.writeValue(batteryPower)
        dest.writeString(address)
        dest.writeStringArray(tags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Vehicle> = object : Parcelable.Creator<Vehicle> {
            override fun createFromParcel(source: Parcel): Vehicle {
                return Vehicle(source)
            }

            override fun newArray(size: Int): Array<Vehicle?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Checks for null, empty, negative and past-the-end index before indexing, so it returns null
     * in each of those cases.
     */
    fun deviceNum(index: Int): String? {
        return if (vehicleEquipment.isNullOrEmpty() || index < 0 || index >= vehicleEquipment!!.size) {
            null
        } else vehicleEquipment[index]

    }

    /**
     * 温度列表显示描述
     */
    val temDes: String
        get() {
            if (temperature.isNullOrEmpty()) {
                return "——"
            }

            var desc = ""
            for (tem in temperature!!) {
                // One decimal place, formatted with the default locale, so the decimal separator
                // can differ by device.
                desc += String.format("%1\$.1f", tem)
                desc += " / "
            }

            // Cutting the last two characters drops the final "/ " but keeps its leading space:
            // [12.34, 5.0] gives "12.3 / 5.0 ".
            return desc.substring(0, desc.length - 2)
        }

    val temDesItem: String
        get() {
            if (temperature.isNullOrEmpty()) {
                return "——"
            }

            var desc = ""
            for (tem in temperature!!) {
                desc += String.format("%1\$.1f", tem)
                desc += " / "
            }

            // Same text as temDes with a degree sign added, for example "12.3 / 5.0 ℃".
            return "${desc.substring(0, desc.length - 2)}℃"
        }

    /**
     * 湿度列表显示描述
     */
    val humidityDes: String
        get() {
            if (humidity.isNullOrEmpty()) {
                return "——"
            }

            var desc = ""
            for (h in humidity!!) {
                // Because humidity is Array<Int>, toInt() changes nothing, and the trim below
                // follows the same rule as temDes: [40, 55] gives "40 / 55 ".
                desc += h.toInt()
                desc += " / "
            }

            return desc.substring(0, desc.length - 2)
        }

    val itemVehMil: String
        get() {
            // Each side is formatted separately to two decimals, so one missing value still shows
            // the other, for example "——" for the day and "123.46" for the total.
            val mileTodayStr = if (mileageToday == null) "——" else String.format("%1\$.2f", mileageToday)
            val odometerStr = if (odometer == null) "——" else String.format("%1\$.2f", odometer)

            return mileTodayStr + " / " + odometerStr
        }

    /**
     * The two parts are joined with no separator, and a null part counts as empty.
     */
    val model: String
        get() = (modelName ?: "") + (useType ?: "")
}
