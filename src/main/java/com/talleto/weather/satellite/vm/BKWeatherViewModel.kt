/*
 * Starts the weather fetch for BKPersonalWeatherActivity and LifeGuideActivity. fetch runs
 * WeatherInfoFetch in viewModelScope, so the work is cancelled when the ViewModel is cleared. The
 * result reaches the screens through liveData, typed Any? so it can carry either a BKWeatherBean
 * or an exception.
 */
package com.talleto.weather.satellite.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.weather.vm.coroutine.WeatherInfoFetch
import com.talleto.weather.satellite.repository.BKServiceRepository
import kotlinx.coroutines.launch

/** liveData gets the BKWeatherBean, or the exception when the fetch fails. */
class BKWeatherViewModel : ViewModel() {
    val repository = BKServiceRepository()
    val liveData = MutableLiveData<Any?>()

    fun fetch(headers: MutableMap<String, Any?>, params: MutableMap<String, Any?>) {
        viewModelScope.launch { WeatherInfoFetch(this@BKWeatherViewModel, headers, params).fetch() }
    }
}
