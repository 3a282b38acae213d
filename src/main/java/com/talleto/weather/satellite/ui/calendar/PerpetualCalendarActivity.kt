/*
 * Perpetual calendar screen holding one selected Solar date, today at start. The date dialog, the
 * search screen's result and initData all end in showDay, which prints the Gregorian date, the
 * lunar date and the day's 宜 and 忌. The hours button hands the day's twelve periods to
 * BKHourYJDetailActivity through its static hourItems. The search button starts BKYJSearchActivity
 * for a result that jumps to the next matching day.
 */
package com.talleto.weather.satellite.ui.calendar

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.almanac.ui.bean.HourItem
import com.almanac.ui.listener.FinishClickListener
import com.dorvonix.ui.activity.BKHourYJDetailActivity
import com.dorvonix.ui.activity.BKYJSearchActivity
import com.dorvonix.ui.base.BaseActivity
import com.nlf.calendar.Solar
import com.talleto.weather.satellite.R
import java.util.Date
import ui.common.StatusBarKt
import ui.dialog.DateSelectDialog

/**
 * 万年历：所选日期（起初是今天）的公历、农历和宜忌
 */
class PerpetualCalendarActivity : BaseActivity(), DateSelectDialog.DateSelectListener {
    private var solar = Solar.fromDate(Date())

    override fun setLayoutId() = R.layout.bk_activity_perpetual_calendar

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarKt.applyStatusBarPadding(this, findViewById(R.id.rl_top))
        StatusBarKt.setLightStatusBar(this, true)
        requireViewById<View>(R.id.iv_back).setOnClickListener(FinishClickListener(this))
        requireViewById<TextView>(R.id.tv_title).text = "万年历"
        requireViewById<View>(R.id.btn_select_date).setOnClickListener {
            // Solar months are 1~12, the range the dialog expects.
            val dialog = DateSelectDialog(this, solar.year, solar.month, solar.day)
            dialog.listener = this
            dialog.show()
        }
        requireViewById<View>(R.id.btn_hour_yj).setOnClickListener {
            // getTimes() holds 13: the early 子时 first, the late one (23:00) last
            BKHourYJDetailActivity.hourItems = solar.lunar.times.take(12).mapTo(ArrayList()) {
                HourItem().apply {
                    name = it.ganZhi + "时"
                    time = it.minHm + "-" + it.maxHm
                    luck = it.tianShenLuck
                    // Several entries are joined by spaces into one line.
                    yi = it.yi.joinToString(" ")
                    ji = it.ji.joinToString(" ")
                }
            }
            startActivity(Intent(this, BKHourYJDetailActivity::class.java))
        }
        requireViewById<View>(R.id.btn_search_yj).setOnClickListener {
            // Request code 1; onActivityResult reads any RESULT_OK answer the same way.
            startActivityForResult(Intent(this, BKYJSearchActivity::class.java), 1)
        }
    }

    override fun initData() = showDay()

    override fun onDateSelected(year: Int, month: Int, day: Int) {
        solar = Solar.fromYmd(year, month, day)
        showDay()
    }

    /** 宜忌查询的结果：跳到一年内下一个宜（或忌）该事项的日子 */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Backing out of the search leaves the date unchanged.
        if (resultCode != RESULT_OK) return
        val topic = data!!.getStringExtra("topic")
        // pageIndex 2 means the 忌 tab; a missing extra counts as 1, the 宜 tab.
        val ji = data.getIntExtra("pageIndex", 1) == 2
        // 黄历把婚嫁写作嫁娶
        val name = if (topic == "婚嫁") "嫁娶" else topic
        // The window runs from the day after the selected date through the same date a year later;
        // !isAfter includes the end day.
        val end = solar.nextYear(1)
        val found = generateSequence(solar.next(1)) { it.next(1) }.takeWhile { !it.isAfter(end) }
            .firstOrNull { name in (if (ji) it.lunar.dayJi else it.lunar.dayYi) }
        if (found == null) {
            // The message names the topic as chosen, not its almanac name.
            Toast.makeText(this, "一年内没有${if (ji) "忌" else "宜"}${topic}的日子", Toast.LENGTH_SHORT).show()
        } else {
            solar = found
            showDay()
        }
    }

    private fun showDay() {
        val lunar = solar.lunar
        // Example: 2025-06-02 reads "2025年6月2日 星期一".
        text(R.id.tv_solar, "${solar.year}年${solar.month}月${solar.day}日 星期${solar.weekInChinese}")
        text(R.id.tv_lunar, "农历$lunar")
        text(R.id.tv_yi, "宜 " + lunar.dayYi.joinToString(" "))
        text(R.id.tv_ji, "忌 " + lunar.dayJi.joinToString(" "))
    }

    private fun text(id: Int, text: String) {
        requireViewById<TextView>(id).text = text
    }
}
