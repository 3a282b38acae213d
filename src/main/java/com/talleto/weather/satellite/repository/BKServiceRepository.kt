package com.talleto.weather.satellite.repository

import com.blankj.utilcode.util.SPUtils
import com.talleto.weather.satellite.bean.BKFeedbackBean
import com.talleto.weather.satellite.bean.BKWeatherBean
import com.talleto.weather.satellite.bean.base.BKResultData
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONObject

/** Asks the weather and feedback service at the address stored in the settings. */
class BKServiceRepository {
    fun fetchWeatherInfo(headers: MutableMap<String, Any?>, params: MutableMap<String, Any?>) = call {
        val query = params.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value.toString(), "UTF-8") }
        val json = JSONObject(request("/weather?$query", headers, null))
        BKWeatherBean(
            json.getJSONArray("daily").objects().map { BKWeatherBean.Daily(it.getString("date"), it.getString("weather"), it.getInt("high"), it.getInt("low")) },
            json.getJSONArray("indices").objects().map { BKWeatherBean.LifeIndex(it.getString("name"), it.getString("level"), it.getString("advice")) })
    }

    /** Answers the number the service gave the feedback. */
    fun fetchFeedback(bean: BKFeedbackBean) = call {
        val body = JSONObject().put("content", bean.content).put("contact", bean.contact).toString()
        JSONObject(request("/feedback", emptyMap(), body)).getInt("id")
    }

    private fun <T> call(block: () -> T): BKResultData<T> =
        try { BKResultData.Success(block()) } catch (e: Exception) { BKResultData.Error(e) }

    private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }

    /** GET, or POST when a body is given; a status other than 200 throws the service's message. */
    private fun request(path: String, headers: Map<String, Any?>, body: String?): String {
        val connection = URL(SPUtils.getInstance().getString(SERVICE_URL) + path).openConnection() as HttpURLConnection
        headers.forEach { connection.setRequestProperty(it.key, it.value.toString()) }
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        if (connection.responseCode != 200) throw IOException(connection.errorStream.reader().readText())
        return connection.inputStream.reader().readText()
    }

    companion object {
        /** Setting keys: the service's address (http://host:port) and the city to ask for. */
        const val SERVICE_URL = "service_url"
        const val CITY = "city"
    }
}
