/*
 * Shows a modal consent dialog with the privacy and user agreement text. Callers use
 * showAgreementDialog, which attaches the callback and owner activity before show. onCreate then
 * builds the window and text, with two tappable titles that open web pages through BKWebHelper.
 * Agree reports onAgree and closes; cancel only reports onDelay. Back finishes the owner activity,
 * and touching outside does nothing, so the dialog closes only through agree or the owner
 * finishing.
 */
package com.talleto.weather.satellite.ui.splash

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.talleto.weather.satellite.R
import com.talleto.weather.satellite.ui.web.BKWebHelper

class BKAgreementDialog : Dialog {

    /**
     * Stays null unless setCallBack is called, and both buttons dereference it with !!.
     */
    private var mCallBack: AgreementCallBack? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    companion object {
        // A null activity means no dialog is created or shown. Inside the let block, activity
        // cannot be null, so the !! there always succeeds.
        fun showAgreementDialog(activity: Activity?, back: AgreementCallBack?) {
            val dialog: BKAgreementDialog? = activity?.let { BKAgreementDialog(it) }
            dialog?.let {
                it.setCallBack(back)
                // onKeyDown reads the owner activity to finish it on back.
                it.setOwnerActivity(activity!!)
                it.show()
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.bk_dialog_agreement)
        setCanceledOnTouchOutside(false)
        // The transparent background lets the layout's own shape show. The next line stretches the
        // dialog to full width, with the height fitting its content.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        initView()
    }


    private fun initView() {
        // toString drops any spans, so the title is plain text "欢迎使用" followed by the app name.
        findViewById<TextView>(R.id.tv_title)!!.text = SpanUtils().append("欢迎使用")
            .append(
                context.getString(com.bun.miitmdid.R.string.app_name)
            )
            .create().toString()
        val tv_agreement = findViewById<TextView>(R.id.tv_agreement)
        // A transparent highlight keeps a tapped link from showing a coloured background.
        tv_agreement!!.setHighlightColor(Color.TRANSPARENT)
        // Each setForegroundColor and setClickSpan applies to the segment appended just before it.
        // create writes the result into tv_agreement.
        SpanUtils.with(findViewById(R.id.tv_agreement))
            // "我们非常重视对个人信息的保护，在您使用我们产品前，请仔细阅读"
            .append("我们非常重视对个人信息的保护，在您使用我们产品前，请仔细阅读")
            // 隐私政策
            .append("《隐私政策》")
            .setForegroundColor(Color.parseColor("#48C9E6"))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Helper.showPrivacy(context)
                }

                // Sets the colour and underline after super, so the link keeps this colour instead
                // of the default link colour.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#48C9E6")
                    ds.isUnderlineText = true
                }
            })
            // 和
            .append("和")
            // 用户服务协议
            .append("《用户服务协议》")
            .setForegroundColor(Color.parseColor("#48C9E6"))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Helper.showAgreement(context)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#48C9E6")
                    ds.isUnderlineText = true
                }
            })
            // 全部条款。点击"同意"视为您已同意上述协议的全部内容。
            .append("全部条款。点击\"同意\"视为您已同意上述协议的全部内容。")
            .create()

        findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener {
            // The dialog stays open, and what happens next is left to the callback.
            mCallBack!!.onDelay()
        }

        findViewById<TextView>(R.id.tv_agree)!!.setOnClickListener {
            // The callback runs before dismiss, so it sees the dialog still showing.
            mCallBack!!.onAgree()
            dismiss()
        }
    }

    /**
     * Uses the same page keys and titles as the privacy and agreement rows in PersonalFragment.
     */
    object Helper {
        fun showAgreement(context: Context) {
            BKWebHelper.showWeb1(context, "user_agreement", "用户协议")

        }

        fun showPrivacy(context: Context) {
            BKWebHelper.showWeb1(context, "privacy_agreement", "隐私政策")
        }
    }


    /**
     * Returning true consumes every key, so back never cancels the dialog. Without an owner
     * activity, back does nothing at all.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ownerActivity != null) {
                ownerActivity!!.finish()
            }
        }
        return true
    }

    fun setCallBack(mCallBack: AgreementCallBack?) {
        this.mCallBack = mCallBack
    }


    /**
     * onDelay is the cancel button's report; onAgree is sent just before the dialog dismisses.
     */
    interface AgreementCallBack {
        fun onAgree()
        fun onDelay()
    }
}
