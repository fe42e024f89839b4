/*
 * Drives SettingsActivity through its views. The first test runs SplashScreenActivity until it
 * finishes before it opens Settings, then picks a season in the MaterialDialog single-choice list.
 * Confirming saves "ano" in the "ubl" preferences and in the label, and cancelling keeps both
 * unchanged. The second test covers the push switch's flag in "ubl_prefs" and the follow-us
 * section, which expands into three social links and collapses again. It also covers the chooser
 * intents for contact and share, the store link and the version label.
 */
package br.com.garvitec.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import br.com.garvitec.AppHost;
import br.com.garvitec.R;
import br.com.garvitec.settings.ui.SettingsActivity;
import br.com.garvitec.splash.ui.SplashScreenActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SettingsActivityTest extends AppHost {
    @Test
    public void seasonPickerOffersTheStoredSeasonsAndConfirmSavesTheChoice() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        runMainLooperUntil(splash::isFinishing);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Waits until the screen's season list has loaded, so the picker opens with every item.
        runMainLooperUntil(() -> !settings.getMYear$ubl().isEmpty());
        SharedPreferences prefs = settings.getSharedPreferences("ubl", Context.MODE_PRIVATE);

        MaterialDialog picker = pickSeason(settings);
        // The picker offers two seasons. Item 1 is 2020, which the checks below expect.
        assertEquals(2, DialogListExtKt.getListAdapter(picker).getItemCount());
        DialogSingleChoiceExtKt.checkItem(picker, 1);
        DialogActionExtKt.getActionButton(picker, WhichButton.POSITIVE).performClick();
        assertEquals("2020", prefs.getString("ano", null));
        assertEquals("2020", text(settings, R.id.settingsPickYearTextView));

        picker = pickSeason(settings);
        DialogSingleChoiceExtKt.checkItem(picker, 0);
        // The negative button discards the checked item, so the preference and the label stay at
        // 2020.
        DialogActionExtKt.getActionButton(picker, WhichButton.NEGATIVE).performClick();
        assertEquals("2020", prefs.getString("ano", null));
        assertEquals("2020", text(settings, R.id.settingsPickYearTextView));
    }

    @Test
    public void pushSwitchLinksContactShareRateAndVersion() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((Switch) settings.findViewById(R.id.settingsNotificationSwitch)).setChecked(false);
        assertFalse(settings.getSharedPreferences("ubl_prefs", Context.MODE_PRIVATE).getBoolean("isChecked", true));

        // This layout toggles the social-media list: this click opens it and the second click
        // below hides it again.
        settings.findViewById(R.id.constraintLayout2).performClick();
        RecyclerView links = allRows(settings.findViewById(R.id.settingsSocialMediaRecyclerView));
        assertEquals(3, links.getAdapter().getItemCount());
        assertEquals("YouTube", text(row(links, 2), R.id.settingsSocialMediaNameTextView));
        // While the list is open, the follow-us arrow points up.
        assertEquals(R.drawable.ic_arrow_up, image(settings.getWindow().getDecorView(), R.id.settingsFollowUsImageView));
        row(links, 0).performClick();
        Intent link = shadowOf(settings).getNextStartedActivity();
        // The first link opens as a plain ACTION_VIEW on the address of its page.
        assertEquals(Intent.ACTION_VIEW + " https://instagram.example/sample-page/", link.getAction() + " " + link.getDataString());
        settings.findViewById(R.id.constraintLayout2).performClick();
        assertEquals(android.view.View.GONE, links.getVisibility());

        settings.findViewById(R.id.settingsTalkToUsTextView).performClick();
        // Contact goes through a chooser that wraps an email intent of type message/rfc822.
        assertEquals("message/rfc822", chosen(settings).getType());
        settings.findViewById(R.id.settingsShareAppTextView).performClick();
        assertEquals("text/plain", chosen(settings).getType());
        settings.findViewById(R.id.settingsRateGooglePlayTextView).performClick();
        // Rating opens the app's store page, addressed by its package id.
        assertEquals("https://play.google.com/store/apps/details?id=br.com.garvitec", shadowOf(settings).getNextStartedActivity().getDataString());
        assertEquals("UBL 1.0.9", text(settings, R.id.settingsVersionTextView));
    }

    /**
     * Clicking the label opens the dialog. ShadowDialog returns the newest dialog, which must be a
     * MaterialDialog.
     */
    private static MaterialDialog pickSeason(SettingsActivity settings) {
        settings.findViewById(R.id.settingsPickYearLabelTextView).performClick();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** The intent that a chooser the screen started offers. */
    private static Intent chosen(SettingsActivity settings) {
        // Checks that the started intent is a chooser before taking the target intent out of
        // EXTRA_INTENT.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
