/*
 * Shows the settings screen inside a toolbar fragment and reacts to taps on its entries.
 * onViewCreated sets the night-mode switch from AppPrefs and attaches a listener object to the
 * switch and to each button. The static onSettingsClick gets the fragment and the tapped view. It
 * compares the view's id against the binding's buttons and then opens a store page, a share
 * chooser, a web page or the consent form.
 */
package com.zendedor.wallpaper.app.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.zendedor.cuteanimegirlwallpaper.R;

import app.ui.base.ToolbarFragment;
import wallpaper.ConsentManager;
import databinding.FragmentSettingsBinding;
import listeners.SettingsCheckedListener;
import listeners.SettingsClickListener;
import prefs.AppPrefs;

public class SettingsFragment extends ToolbarFragment<FragmentSettingsBinding> {

    public static final int DEFAULT_STATE = 0;

    // Handles clicks on the entries of the settings screen.
    public static void onSettingsClick(SettingsFragment fragment, View view) {
        if (view.getId() == fragment.binding.rateButton.getId()) {
            try {
                // The market: link is tried first. Any exception from starting it leads to the
                // https store page in the catch block below.
                Uri uri = Uri.parse("market://details?id=" + fragment.requireContext().getPackageName());
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
                        + fragment.requireContext().getPackageName());
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        } else if (view.getId() == fragment.binding.shareButton.getId()) {
            // For example, this builds the share_message text, a blank line, the download label, a
            // colon and then the store URL ending in this app's package name.
            String message = fragment.getString(R.string.share_message) + "\n\n"
                    + fragment.getString(R.string.download)
                    + ":  https://play.google.com/store/apps/details?id=" + fragment.requireContext().getPackageName();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, message);
            try {
                // If no activity can handle the chooser, a short some_error toast is shown
                // instead.
                fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.share_using)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.some_error), Toast.LENGTH_SHORT)
                        .show();
            }
        } else if (view.getId() == fragment.binding.instagramButton.getId()) {
            Uri uri = Uri.parse("https://www.instagram.com/examplestudio/");
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else if (view.getId() == fragment.binding.privacyPolicyButton.getId()) {
            // Creates the shared ConsentManager on first use, so later code can read
            // ConsentManager.instance.
            if (ConsentManager.instance == null) {
                ConsentManager.instance = new ConsentManager();
            }
            Uri uri = Uri.parse("https://app.termly.io/document/privacy-notice/00000000-0000-0000-0000-000000000000");
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else if (view.getId() == fragment.binding.consentButton.getId()) {
            if (ConsentManager.instance == null) {
                ConsentManager.instance = new ConsentManager();
            }
            // The instance is made just above, so instance itself is never null here.
            ConsentManager.instance.consentForm.show();
        } else if (view.getId() == fragment.binding.moreAppsButton.getId()) {
            try {
                // Only ActivityNotFoundException leads to the http developer page below; other
                // exceptions are not caught.
                Uri uri = Uri.parse("market://developer?id=Example+Studio");
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/developer?id=Example+Studio");
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts, so the title is set again after the fragment returns
        // from the background.
        getToolbar().setTitle(R.string.settings);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHomeButtonEnabled(true);
        // The switch gets its stored value before its listener is attached, so this initial
        // setChecked does not reach SettingsCheckedListener.
        binding.toggleSwitch.setChecked(AppPrefs.getInstance().isNightModeEnabled());
        binding.toggleSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this));
        // The buttons share the listener's second argument in pairs: 0 for rate and share, 1 for
        // the next two, 2 for privacy and consent.
        binding.rateButton.setOnClickListener(new SettingsClickListener(this, 0));
        binding.shareButton.setOnClickListener(new SettingsClickListener(this, 0));
        binding.instagramButton.setOnClickListener(new SettingsClickListener(this, 1));
        binding.moreAppsButton.setOnClickListener(new SettingsClickListener(this, 1));
        binding.privacyPolicyButton.setOnClickListener(new SettingsClickListener(this, 2));
        binding.consentButton.setOnClickListener(new SettingsClickListener(this, 2));
    }

    @Override
    public int getLayoutId() {
        // This is the fragment_settings layout that the data-binding mapper binds when its root
        // tag is "layout/fragment_settings_0".
        return R.layout.fragment_settings;
    }

    @Override
    public Toolbar getToolbar() {
        // The toolbar comes from the layout included as toolbarLayout, so binding must already be
        // set when this is called.
        return binding.toolbarLayout.toolbar;
    }
}
