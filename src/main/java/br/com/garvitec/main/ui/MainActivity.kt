/*
 * Hosts the classification, scorers and calendar screens in one frame and switches between them
 * from the bottom navigation bar. onCreate sets up the toolbar and the preferences store, then
 * calls selectFragment, which needs both. selectFragment writes the toolbar title from a string
 * resource plus the year stored under "ano", falling back to the current calendar year, and then
 * swaps the fragment in through replaceFragment. onResume rebuilds the same title from the tag of
 * the last fragment, so the tags passed to replaceFragment must match the ones it checks.
 */
package br.com.garvitec.main.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import br.com.garvitec.R
import br.com.garvitec.calendar.ui.CalendarFragment
import br.com.garvitec.classification.ui.ClassificationFragment
import br.com.garvitec.main.presentation.MainView
import br.com.garvitec.scorers.ui.ScorersFragment
import br.com.garvitec.settings.ui.SettingsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_main.*
import org.jetbrains.anko.startActivity

class MainActivity : AppCompatActivity(), MainView {

    private lateinit var mSharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        setSupportActionBar(mainToolbar)
        // The action bar title is blanked because the visible heading is the separate
        // mainTitleToolbar text, which selectFragment and onResume set.
        supportActionBar!!.title = ""

        // This must be assigned before selectFragment runs, since that method reads the year from
        // this lateinit field.
        mSharedPreferences = getSharedPreferences("ubl", Context.MODE_PRIVATE)

        // Shows classification at launch; the listener is attached afterwards, so this call does
        // not pass through it.
        selectFragment(R.id.action_classification)

        mainBottomNavigationView.setOnNavigationItemSelectedListener {
            // Reselecting the current tab skips rebuilding its fragment; returning true still lets
            // the bar mark the item as selected.
            if (mainBottomNavigationView.selectedItemId != it.itemId)
                selectFragment(it.itemId)
            true
        }

        // Success is ignored and a failure is only printed, so startup continues either way.
        FirebaseMessaging.getInstance().subscribeToTopic("ubl")
            .addOnSuccessListener { }
            .addOnFailureListener { it.printStackTrace() }

    }

    override fun onResume() {
        super.onResume()

        val fragments = supportFragmentManager.fragments
        // The last fragment in the manager's list is taken as the one on screen, and the year is
        // read again on each resume; an unknown tag leaves the title unchanged.
        val fragment = fragments[fragments.size - 1]
        when (fragment.tag) {
            "classification" -> mainTitleToolbar.text =
                "${resources.getString(R.string.classificatiom_title_team)} - ${mSharedPreferences.getString(
                    "ano",
                    Calendar.getInstance().get(Calendar.YEAR).toString()
                )!!}"
            "scores" -> mainTitleToolbar.text =
                "${resources.getString(R.string.classification_league_top_scores_title)} - ${mSharedPreferences.getString(
                    "ano",
                    Calendar.getInstance().get(Calendar.YEAR).toString()
                )!!}"

            "calendar" -> mainTitleToolbar.text =
                "${resources.getString(R.string.classification_league_fixtures_title)} - ${mSharedPreferences.getString(
                    "ano",
                    Calendar.getInstance().get(Calendar.YEAR).toString()
                )!!}"
        }
    }

    /**
     * For example, with "ano" stored as 2019 the title reads as the resource text followed by " -
     * 2019"; with nothing stored it uses the current year. Ids not matched below do nothing.
     */
    override fun selectFragment(itemId: Int) {
        when (itemId) {
            R.id.action_classification -> {
                mainTitleToolbar.text =
                    "${resources.getString(R.string.classificatiom_title_team)} - ${mSharedPreferences.getString(
                        "ano",
                        Calendar.getInstance().get(Calendar.YEAR).toString()
                    )!!}"
                replaceFragment(ClassificationFragment(), "classification")
            }


            R.id.action_calendar -> {
                mainTitleToolbar.text =
                    "${resources.getString(R.string.classification_league_fixtures_title)} - ${mSharedPreferences.getString(
                        "ano",
                        Calendar.getInstance().get(Calendar.YEAR).toString()
                    )!!}"
                replaceFragment(CalendarFragment(), "calendar")
            }

            R.id.action_scores -> {
                mainTitleToolbar.text =
                    "${resources.getString(R.string.classification_league_top_scores_title)} - ${mSharedPreferences.getString(
                        "ano",
                        Calendar.getInstance().get(Calendar.YEAR).toString()
                    )!!}"
                replaceFragment(ScorersFragment(), "scores")
            }

        }
    }

    override fun replaceFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.mainFrameLayout, fragment, tag)
            // commit runs asynchronously, so the new fragment is not yet in the manager's list
            // when this returns.
            commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.item_menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Every item, including unmatched ones, is reported as handled by returning true.
        when (item!!.itemId) {
            R.id.menu_main_settings -> startActivity<SettingsActivity>()
        }

        return true
    }

}
