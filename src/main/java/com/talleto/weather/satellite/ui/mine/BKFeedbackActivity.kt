/*
 * Wires the feedback form. The submit button shows a progress dialog, builds a BKFeedbackBean from
 * the two text fields and hands it to BKFeedbackViewModel. The done callback dismisses the dialog,
 * and the liveData observer decides whether to stay or close.
 */
package com.talleto.weather.satellite.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.almanac.ui.listener.FinishClickListener
import com.talleto.weather.satellite.R
import com.talleto.weather.satellite.bean.BKFeedbackBean
import com.talleto.weather.satellite.vm.BKFeedbackViewModel
import ui.common.ViewSlowClickKt
import ui.dialog.ProgressDialogFragment

/** 意见反馈: posts the content and contact to the service; a success says so and closes the screen, a failure says so. */
class BKFeedbackActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bk_activity_feedback)
        findViewById<TextView>(R.id.tv_title)!!.text = "意见反馈"
        findViewById<View>(R.id.iv_back)!!.setOnClickListener(FinishClickListener(this))
        val model = ViewModelProvider(this).get(BKFeedbackViewModel::class.java)
        // An Exception value means failure and keeps the form open for another try; any other
        // value, the number the service gave, counts as success.
        model.liveData.observe(this) {
            if (it is Exception) {
                Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show()
                return@observe
            }
            Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show()
            finish()
        }
        ViewSlowClickKt.debounceClicksTwoSeconds(findViewById(R.id.btn_submit)) {
            val progress = ProgressDialogFragment()
            progress.show(supportFragmentManager, null)
            // Texts are sent as typed, empty fields included.
            val bean = BKFeedbackBean(findViewById<EditText>(R.id.et_content)!!.text.toString(), findViewById<EditText>(R.id.et_contact)!!.text.toString())
            // BKFeedbackViewModel.submit calls done once fetch returns, whatever the outcome, so
            // the progress dialog is dismissed on failure too.
            model.submit(bean) { progress.dismiss() }
        }
    }
}
