/*
 * Entry screen: it places PersonalFragment in fl_content and shows the consent dialog on every
 * creation. Choosing onDelay closes the activity, while agreeing leaves the page as it is.
 */
package com.talleto.weather.satellite.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.talleto.weather.satellite.R
import com.talleto.weather.satellite.ui.mine.PersonalFragment
import com.talleto.weather.satellite.ui.splash.BKAgreementDialog

/**
 * The app's start: the mine page, with the consent dialog over it.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_content, PersonalFragment()).commit()
        }
        BKAgreementDialog.showAgreementDialog(this, object : BKAgreementDialog.AgreementCallBack {
            override fun onAgree() {
            }

            override fun onDelay() {
                finish()
            }
        })
    }
}
