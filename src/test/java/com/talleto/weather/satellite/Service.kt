package com.talleto.weather.satellite

import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.talleto.weather.satellite.repository.BKServiceRepository
import org.robolectric.Shadows.shadowOf
import stub.ServiceStub

/** Starts the service stand-in on a free port and stores its address and the city 北京 in the settings. */
fun startService() = ServiceStub("stubs/service/weather.properties").also {
    SPUtils.getInstance().put(BKServiceRepository.SERVICE_URL, it.url)
    SPUtils.getInstance().put(BKServiceRepository.CITY, "北京")
}

/** Idles the main looper while a background fetch runs, until done() holds (at most 5 s). */
fun idleUntil(done: () -> Boolean) {
    for (i in 0 until 100) {
        if (done()) return
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
