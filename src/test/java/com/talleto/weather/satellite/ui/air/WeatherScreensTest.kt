/*
 * Tests the forecast and life-index list screens against the local service that @Before starts,
 * with the settings pointing at it and the stored city set to 北京. rows opens a screen and waits
 * for the background fetch to give lv_items an adapter. It then returns each item's toString. A
 * test that needs other data stores another city before it opens the screen.
 */
package com.talleto.weather.satellite.ui.air

import android.app.Activity
import android.widget.ListView
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.talleto.weather.satellite.R
import com.talleto.weather.satellite.idleUntil
import com.talleto.weather.satellite.repository.BKServiceRepository
import com.talleto.weather.satellite.startService
import com.talleto.weather.satellite.ui.guide.LifeGuideActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeatherScreensTest {
    @Before fun start() {
        startService()
    }

    private fun rows(screen: Class<out Activity>): List<String> {
        val list = Robolectric.buildActivity(screen).setup().get().findViewById<ListView>(R.id.lv_items)!!
        // The adapter is attached only when the fetch ends. idleUntil gives up after about 5 s,
        // and the count on the next line then fails.
        idleUntil { list.adapter != null }
        return (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
    }

    @Test fun listsTheDailyForecastsOfTheStoredCity() {
        assertEquals(listOf("2025-06-01  晴  19~31℃", "2025-06-02  多云  18~29℃", "2025-06-03  雷阵雨  17~26℃"),
            rows(BKPersonalWeatherActivity::class.java))
    }

    @Test fun listsTheLifeIndices() {
        // This is stored after startService has written 北京, so it overrides the city before the
        // screen reads it.
        SPUtils.getInstance().put(BKServiceRepository.CITY, "上海")
        assertEquals(listOf("穿衣：舒适\n建议穿长袖衬衫加单裤", "感冒：少发\n天气适宜，感冒机率较低", "运动：较不宜\n有降水，推荐在室内运动"),
            rows(LifeGuideActivity::class.java))
    }

    @Test fun unknownCityShowsTheErrorText() {
        SPUtils.getInstance().put(BKServiceRepository.CITY, "火星")
        val error = Robolectric.buildActivity(BKPersonalWeatherActivity::class.java).setup().get().findViewById<TextView>(R.id.tv_error)!!
        // For a city the service does not know, the screen fills tv_error instead of the list, so
        // the wait is on that text.
        idleUntil { error.text.isNotEmpty() }
        assertEquals("没有火星的天气", error.text.toString())
    }
}
