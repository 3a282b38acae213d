package com.talleto.weather.satellite.bean

/** A city's weather from the service: its daily forecasts and life indices. */
class BKWeatherBean(val daily: List<Daily>, val indices: List<LifeIndex>) {
    class Daily(val date: String, val weather: String, val high: Int, val low: Int)
    class LifeIndex(val name: String, val level: String, val advice: String)
}
