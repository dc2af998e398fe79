/*
 * Shows a dialog built from the rate-us layout; the click handling of its single rate button is
 * given the dialog itself.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.zendedor.cuteanimegirlwallpaper.R;

import adapter.ClickHandler;
import databinding.LayoutRateUsBinding;

/**
 * Asks the user to rate the app; its rate button opens the store page.
 */
public class RatingDialog extends Dialog {

    public RatingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, and then set as the dialog's content, so the
        // dialog's own window provides the layout parameters.
        LayoutRateUsBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_rate_us, null, false);
        setContentView(binding.getRoot());
        // The handler gets this dialog, not an activity.
        binding.rateButton.setOnClickListener(new ClickHandler(this));
    }
}
