package com.talleto.weather.satellite.bean

/** A feedback to post: what the user writes and how to reach them. */
class BKFeedbackBean(val content: String, val contact: String)
