/*
 * Tests the feedback screen, which submits through the local service. submit opens the screen,
 * fills in the content and contact fields and taps submit. The success test starts the service,
 * sees a progress dialog fragment, waits for the screen to finish, and checks both the body the
 * service recorded and the toast. The failure test points the service address at a port where
 * nothing listens and checks that a failure toast shows while the screen stays open.
 */
package com.talleto.weather.satellite.ui.mine

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.SPUtils
import com.talleto.weather.satellite.R
import com.talleto.weather.satellite.idleUntil
import com.talleto.weather.satellite.repository.BKServiceRepository
import com.talleto.weather.satellite.startService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ui.dialog.ProgressDialogFragment

@RunWith(RobolectricTestRunner::class)
class BKFeedbackActivityTest {
    /** Types the feedback and taps 提交. */
    private fun submit() = Robolectric.buildActivity(BKFeedbackActivity::class.java).setup().get().apply {
        findViewById<EditText>(R.id.et_content)!!.setText("预报很准")
        findViewById<EditText>(R.id.et_contact)!!.setText("13800000000")
        findViewById<View>(R.id.btn_submit)!!.performClick()
    }

    /**
     * The progress is detected as any ProgressDialogFragment among the activity's fragments.
     */
    private fun BKFeedbackActivity.progressShown() = supportFragmentManager.fragments.any { it is ProgressDialogFragment }

    @Test fun storesTheFeedbackAndCloses() {
        val service = startService()
        val activity = submit()
        // Showing the fragment only queues a transaction, so it is run here before the check.
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.progressShown())
        // Finishing is the sign that the background submission succeeded.
        idleUntil { activity.isFinishing }
        // The body is JSON with content first and contact second.
        assertEquals(listOf("""{"content":"预报很准","contact":"13800000000"}"""), service.feedback)
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.progressShown())
    }

    @Test fun aFailedFeedbackSaysSoAndLeavesTheScreenOpen() {
        SPUtils.getInstance().put(BKServiceRepository.SERVICE_URL, "http://127.0.0.1:1") // nothing listens there
        val activity = submit()
        // Idling first lets the click's main-thread work run before the wait starts.
        shadowOf(Looper.getMainLooper()).idle()
        // The wait needs both conditions, because a failure ends by removing the progress and
        // showing a toast.
        idleUntil { !activity.progressShown() && ShadowToast.getLatestToast() != null }
        assertFalse(activity.isFinishing)
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast())
    }
}
