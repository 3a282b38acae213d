package com.talleto.weather.satellite.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.weather.vm.coroutine.FeedbackFetch
import com.talleto.weather.satellite.bean.BKFeedbackBean
import com.talleto.weather.satellite.repository.BKServiceRepository
import kotlinx.coroutines.launch

/** liveData gets the feedback's number on success; an error posts its exception. */
class BKFeedbackViewModel : ViewModel() {
    val repository = BKServiceRepository()
    val liveData: LiveData<Any?> = MutableLiveData()

    /** Runs FeedbackFetch, then calls done on the main thread whatever the result. */
    fun submit(bean: BKFeedbackBean, done: () -> Unit) {
        viewModelScope.launch {
            FeedbackFetch(this@BKFeedbackViewModel, bean).fetch()
            done()
        }
    }
}
