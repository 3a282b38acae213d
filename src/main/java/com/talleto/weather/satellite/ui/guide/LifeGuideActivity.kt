package com.talleto.weather.satellite.ui.guide

import com.talleto.weather.satellite.bean.BKWeatherBean
import com.talleto.weather.satellite.ui.air.BKPersonalWeatherActivity

/** 生活指南: the same fetch as the 15-day weather; lists the life indices. */
class LifeGuideActivity : BKPersonalWeatherActivity() {
    override val heading = "生活指南"

    override fun rows(bean: BKWeatherBean) = bean.indices.map { "${it.name}：${it.level}\n${it.advice}" }
}
