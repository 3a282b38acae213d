package com.talleto.weather.satellite.bean.base

/** A repository's answer: Success with the data, or Error with the exception. */
open class BKResultData<out T> {
    class Success<out T>(val data: T) : BKResultData<T>()
    class Error(val exception: Exception) : BKResultData<Nothing>()
}
