/*
 * Holds one tracking reading (heading, position, time, odometer, speed, sensor arrays, battery
 * voltage, address) and turns its nullable values into display text. Each public get...Des method
 * builds its string from the constructor values on every call. Missing values become the "——"
 * placeholder. Multi-value sensors are joined with " / ".
 */
package com.landaren.gcband.vo

import com.landaren.gcband.utils.AppConfig
import org.joda.time.format.DateTimeFormat
import java.math.BigDecimal
import java.math.RoundingMode

data class Tsp(
        //角度
        val angle: Float?,
        //坐标
        val latlng: MyLatlng,
        //数据获取时间
        val time: String?,
        //里程
        val odometer: Double?,
        // 时速 Km/h
        val speed: Float?,
        //温度
        val temperature: Array<Float>?,
        //电压
        val batteryVoltage: Float?,
        //湿度
        val humidity: Array<Int>?,
        //详细地址
        var address: String?
) {
        //温度描述
        private var temDes = ""
        //湿度描述
        private var humidityDes = ""
        //时间描述
        private var timeDes = ""
        //时速描述
        private var speedDes = ""
        //电池描述
        private var batteryDes = ""


        /**
         * Formats the voltage to two decimals, e.g. 3.7 gives "3.70V".
         */
        fun getBatteryDes(): String {
                return if (batteryVoltage == null) {
                        "——"
                } else {
                        "%1\$.2fV".format(batteryVoltage!!)
                }
        }

        private fun setBatteryDes(batteryDes: String) {
                this.batteryDes = batteryDes
        }

        /**
         * Appends each reading plus " / ", then trims the last two characters so one space stays
         * before the unit, e.g. [45, 60] gives "45 / 60 %RH".
         */
        fun getHumidityDes(): String {
                var result = ""

                if (!humidity.isNullOrEmpty())
                {
                        for (value in this.humidity!!) {
                                result += "$value / "
                        }
                        // The non-empty check guarantees at least one " / " suffix, so this cut
                        // never reaches into a value.
                        result = result.substring(0, result.length - 2)
                        result += "%RH"
                }
                else {
                        result = "——"
                }

                return result
        }

        private fun setHumidityDes(humidityDes: String) {
                this.humidityDes = humidityDes
        }

        /**
         * Adds the "时速:" prefix and two decimals, e.g. 12.5 gives "时速:12.50km/h".
         */
        fun getSpeedDes(): String {
                return if (speed == null) {
                        "时速:——"
                } else {
                        "时速:%1\$.2fkm/h".format(speed!!)
                }
        }

        private fun setSpeedDes(speedDes: String) {
                this.speedDes = speedDes
        }


        fun getTemDes(): String {
                var result = ""
                if (!temperature.isNullOrEmpty()) {
                        // Converting through the Float's decimal string makes HALF_UP round the
                        // printed value, e.g. [21.456, 18.0] gives "21.46 / 18.00 ℃".
                        temperature!!.forEach { result += "${BigDecimal(it.toString()).setScale(2, RoundingMode.HALF_UP)} / " }
                        result = result.substring(0, result.length - 2)
                        result += "℃"
                } else {
                        result = "——"
                }
                return result
        }

        private fun setTemDes(temDes: String) {
                this.temDes = temDes
        }


        /**
         * Re-parses time with AppConfig.dateTimeFormat and prints it in the short format; a string
         * that fails to parse, or any other exception, yields "" rather than "——".
         */
        fun getTimeDes(): String {
                return try {
                        DateTimeFormat.forPattern(AppConfig.dateTimeFormat).parseDateTime(time).toString(AppConfig.shortDateTimeFormat)
                } catch (ex: Exception) {
                        ""
                }
        }

        private fun setTimeDes(timeDes: String) {
                this.timeDes = timeDes
        }


}
