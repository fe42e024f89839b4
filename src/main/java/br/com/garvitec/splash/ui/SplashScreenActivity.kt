/*
 * The app's first screen builds its presenter and interactor directly, attaches itself and at once
 * asks for the year. Every outcome ends with the presenter calling toMain.
 */
package br.com.garvitec.splash.ui

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import br.com.garvitec.main.ui.MainActivity
import br.com.garvitec.splash.domain.SplashScreenInteractorImpl
import br.com.garvitec.splash.presentation.SplashScreenPresenter
import br.com.garvitec.splash.presentation.SplashScreenPresenterImpl
import br.com.garvitec.splash.presentation.SplashScreenView

import org.jetbrains.anko.startActivity

class SplashScreenActivity : AppCompatActivity(), SplashScreenView {
    private lateinit var mPresenter: SplashScreenPresenter

    /**
     * Satisfies the view contract's context with the activity itself.
     */
    override val mContext: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = SplashScreenPresenterImpl(SplashScreenInteractorImpl())
        mPresenter.attach(this)
        mPresenter.getYear(mContext)
    }

    override fun toMain() {
        startActivity<MainActivity>()
        // finishAffinity closes this activity and those below it in the task, so Back does not
        // return to the splash screen.
        finishAffinity()
    }
}
