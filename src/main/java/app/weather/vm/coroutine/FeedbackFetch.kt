/*
 * Runs the repository's feedback request for one bean on the IO dispatcher, then posts either the
 * success payload or the error's exception to the view model's liveData.
 */
package app.weather.vm.coroutine

import com.talleto.weather.satellite.bean.BKFeedbackBean
import com.talleto.weather.satellite.bean.base.BKResultData
import com.talleto.weather.satellite.vm.BKFeedbackViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData

class FeedbackFetch(
    private val model: BKFeedbackViewModel, private val bean: BKFeedbackBean
) {
    suspend fun fetch() {
        // withContext suspends fetch until the repository call returns, so the when below always
        // branches on a finished result, never a pending one.
        val data = withContext(Dispatchers.IO) {
            model.repository.fetchFeedback(bean)
        }

        // An Error result posts its exception. The cast throws ClassCastException unless
        // liveData is a MutableLiveData.
        when (data) {
            is BKResultData.Success -> {
                (model.liveData as MutableLiveData<Any?>).postValue(data.data)
            }

            is BKResultData.Error -> {
                (model.liveData as MutableLiveData<Any?>).postValue(data.exception)
            }
        }
    }
}
