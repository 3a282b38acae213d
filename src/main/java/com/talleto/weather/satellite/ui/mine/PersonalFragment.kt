package com.talleto.weather.satellite.ui.mine

import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.RelativeLayout
import com.talleto.weather.satellite.R
import com.talleto.weather.satellite.ui.air.BKPersonalWeatherActivity
import com.talleto.weather.satellite.ui.calendar.PerpetualCalendarActivity
import com.talleto.weather.satellite.ui.guide.LifeGuideActivity
import com.talleto.weather.satellite.ui.web.BKWebHelper
import com.talleto.weather.satellite.util.BKRxUtils
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import common.view.core.core.util.ViewUtils
import common.theme.layout.layout.ActivityThemeHelper
import common.ui.core.base.BaseFragment
import common.util.core.core.ActivityUtils
import common.bar.core.core.StatusBarUtils

/**
 *    desc   : 我的
 */
class PersonalFragment : BaseFragment() {

    override fun setLayoutResId(): Int {
        return 2131493075
    }

    /**
     * Both views must exist in this layout, because the !! throws if either lookup returns null.
     */
    override fun initView() {
        //新布局顶部占位
        ActivityThemeHelper.applyTopPadding(
            StatusBarUtils.getHeight(this),
            view?.findViewById<ConstraintLayout>(R.id.cstl_message)!!
        )
        // The refresh header gets the same status-bar padding as the top block, so the two stay
        // aligned.
        ActivityThemeHelper.applyTopPadding(
            StatusBarUtils.getHeight(this),
            view?.findViewById<ClassicsHeader>(R.id.personal_smart_header)!!
        )

        refresh()
        setClickListener()
    }

    private fun refresh() {
    }

    override fun initData() {
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    private fun setClickListener() {
        // ViewUtils.click receives a nullable view here, unlike the feedback row below.
        ViewUtils.click(view?.findViewById<ConstraintLayout>(R.id.cstl_fifteen_weather)) {
            ActivityUtils.startActivity(BKPersonalWeatherActivity::class.java)
        }
        ViewUtils.click(view?.findViewById<ConstraintLayout>(R.id.cstl_life_guide)) {
            ActivityUtils.startActivity(LifeGuideActivity::class.java)
        }
        ViewUtils.click(view?.findViewById<ConstraintLayout>(R.id.cstl_perpetual_calendar)) {
            ActivityUtils.startActivity(PerpetualCalendarActivity::class.java)
        }
        // These keys and titles match BKAgreementDialog.Helper, so both screens open the same
        // pages.
        ViewUtils.click(view?.findViewById<RelativeLayout>(R.id.rl_ys)) {
            BKWebHelper.showWeb1(requireContext(), "privacy_agreement", "隐私政策")
        }
        ViewUtils.click(view?.findViewById<RelativeLayout>(R.id.rl_user)) {
            BKWebHelper.showWeb1(context, "user_agreement", "用户协议")
        }
        // Feedback goes through BKRxUtils.doubleClick instead, and its row must exist because the
        // !! throws if it is missing.
        BKRxUtils.doubleClick(
            view?.findViewById<RelativeLayout>(R.id.rl_feedback)!!,
            object : BKRxUtils.OnEvent {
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
