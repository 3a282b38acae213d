/*
 * Backs the "我的" (mine) screen. initView pads the message bar and the refresh header below the
 * status bar, then wires each row to open an activity or a web page through debounced click
 * handlers. initView reads views through the fragment's view, so it must run after that view
 * exists. refresh, initData, onHiddenChanged and onDestroyView add no behaviour of their own.
 */
package com.talleto.weather.satellite.ui.mine

import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.RelativeLayout
import com.talleto.weather.satellite.R
import com.talleto.weather.satellite.ui.air.BKPersonalWeatherActivity
import com.talleto.weather.satellite.ui.calendar.PerpetualCalendarActivity
import com.talleto.weather.satellite.ui.guide.LifeGuideActivity
import com.talleto.weather.satellite.ui.web.BKWebHelper
import com.scwang.smart.refresh.header.ClassicsHeader
import common.ui.core.base.BaseFragment
import com.blankj.utilcode.util.ActivityUtils
import ui.common.StatusBarKt
import ui.common.ViewClickKt

/**
 *    desc   : 我的
 */
class PersonalFragment : BaseFragment() {

    override fun setLayoutResId(): Int {
        return R.layout.bk_fragment_personal
    }

    /**
     * The !! on both lookups throws a NullPointerException if cstl_message or
     * personal_smart_header is missing from the layout, or if the fragment's view is still null.
     */
    override fun initView() {
        //新布局顶部占位
        StatusBarKt.applyStatusBarPadding(
            requireContext(),
            view?.findViewById<ConstraintLayout>(R.id.cstl_message)!!
        )
        // The pull-to-refresh header gets the same status-bar padding, so it lines up under the
        // padded message bar.
        StatusBarKt.applyStatusBarPadding(
            requireContext(),
            view?.findViewById<ClassicsHeader>(R.id.personal_smart_header)!!
        )

        // refresh is empty, so only setClickListener has any effect here.
        refresh()
        setClickListener()
    }

    private fun refresh() {
    }

    override fun initData() {
    }

    /**
     * Only delegates, so showing or hiding the fragment does not refresh anything.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /**
     * Each launched activity is started through ActivityUtils, which picks the current top
     * activity, so the fragment needs no activity reference here.
     */
    private fun setClickListener() {
        // debounceClicksOneSecond receives a nullable view here, unlike the feedback row below.
        ViewClickKt.debounceClicksOneSecond(view?.findViewById<ConstraintLayout>(R.id.cstl_fifteen_weather)) {
            ActivityUtils.startActivity(BKPersonalWeatherActivity::class.java)
        }
        ViewClickKt.debounceClicksOneSecond(view?.findViewById<ConstraintLayout>(R.id.cstl_life_guide)) {
            ActivityUtils.startActivity(LifeGuideActivity::class.java)
        }
        ViewClickKt.debounceClicksOneSecond(view?.findViewById<ConstraintLayout>(R.id.cstl_perpetual_calendar)) {
            ActivityUtils.startActivity(PerpetualCalendarActivity::class.java)
        }
        ViewClickKt.debounceClicksOneSecond(view?.findViewById<RelativeLayout>(R.id.rl_ys)) {
            // requireContext throws if the fragment is detached when the click fires.
            BKWebHelper.showWeb1(requireContext(), "privacy_agreement", "隐私政策")
        }
        ViewClickKt.debounceClicksOneSecond(view?.findViewById<RelativeLayout>(R.id.rl_user)) {
            // Unlike the privacy row, this passes the nullable context property, so a detached
            // fragment hands null to showWeb1.
            BKWebHelper.showWeb1(context, "user_agreement", "用户协议")
        }
        // Feedback goes through debounceClicks instead, and its row must exist because the
        // !! throws if it is missing.
        ViewClickKt.debounceClicks(
            view?.findViewById<RelativeLayout>(R.id.rl_feedback)!!,
            object : ViewClickKt.OnViewClickListener {
                // Runs only for clicks that get past the debounce.
                override fun onEventClick() {
                    ActivityUtils.startActivity(BKFeedbackActivity::class.java)
                }
            },
            1
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
