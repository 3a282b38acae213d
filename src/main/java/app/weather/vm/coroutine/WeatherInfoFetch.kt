/*
 * Fetches weather info with the given header and parameter maps on the IO dispatcher and posts the
 * outcome to the view model's liveData, turning a null success payload into an IOException.
 */
package app.weather.vm.coroutine

import com.talleto.weather.satellite.bean.base.BKResultData
import com.talleto.weather.satellite.vm.BKWeatherViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class WeatherInfoFetch(
    private val model: BKWeatherViewModel,
    private val headers: MutableMap<String, Any?>,
    private val params: MutableMap<String, Any?>,
) {
    suspend fun fetch() {
        val data = withContext(Dispatchers.IO) {
            model.repository.fetchWeatherInfo(headers, params)
        }

        when (data) {
            is BKResultData.Success -> {
                // A Success that carries null is reported as a failure, so the Success branch
                // never posts null to observers.
                if (data.data == null) {
                    model.liveData.postValue(IOException("Failed to get data"))
                } else {
                    model.liveData.postValue(data.data)
                }
            }

            is BKResultData.Error -> {
                model.liveData.postValue(data.exception)
            }
        }
    }
}
