/*
 * Forecast screen for the city saved under BKServiceRepository.CITY. onCreate sets the title from
 * heading, asks BKWeatherViewModel to fetch, and turns its answer into list rows. heading and rows
 * are open so LifeGuideActivity reuses the same screen and fetch to list life indices.
 */
package com.talleto.weather.satellite.ui.air

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.almanac.ui.listener.FinishClickListener
import com.blankj.utilcode.util.SPUtils
import com.talleto.weather.satellite.R
import com.talleto.weather.satellite.bean.BKWeatherBean
import com.talleto.weather.satellite.repository.BKServiceRepository
import com.talleto.weather.satellite.vm.BKWeatherViewModel

/** 15日天气: fetches the weather of the stored city and lists its daily forecasts, or the error's message. */
open class BKPersonalWeatherActivity : AppCompatActivity() {
    open val heading = "15日天气"

    /**
     * Example: date 06-01, weather 晴, low 20 and high 30 give "06-01  晴  20~30℃", with two spaces
     * between parts.
     */
    open fun rows(bean: BKWeatherBean) = bean.daily.map { "${it.date}  ${it.weather}  ${it.low}~${it.high}℃" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bk_activity_weather)
        findViewById<TextView>(R.id.tv_title)!!.text = heading
        findViewById<View>(R.id.iv_back)!!.setOnClickListener(FinishClickListener(this))
        val list = findViewById<ListView>(R.id.lv_items)!!
        val error = findViewById<TextView>(R.id.tv_error)!!
        // The error view stands in for the list while it has no rows. It shows before data
        // arrives, and again with the message when a fetch fails.
        list.emptyView = error
        val model = ViewModelProvider(this).get(BKWeatherViewModel::class.java)
        model.liveData.observe(this) {
            // An Exception means a failed fetch; any other value is taken as a BKWeatherBean and
            // replaces the adapter.
            if (it is Exception) error.text = it.message
            else list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, rows(it as BKWeatherBean))
        }
        // No headers are sent; the city is read from settings at each creation and passed as the
        // only parameter.
        model.fetch(mutableMapOf(), mutableMapOf(BKServiceRepository.CITY to SPUtils.getInstance().getString(BKServiceRepository.CITY)))
    }
}
