/*
 * Makes the subclass's toolbar the host activity's support action bar once the view exists. It
 * also lets subclasses show or hide the up button.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarFragment<D extends ViewDataBinding> extends BindingFragment<D> {

    public abstract Toolbar getToolbar();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Does not call super. The host activity must be an AppCompatActivity, or the cast throws
        // ClassCastException.
        AppCompatActivity compatActivity = (AppCompatActivity) requireActivity();
        compatActivity.setSupportActionBar(getToolbar());
    }

    /**
     * Call after onViewCreated has installed the toolbar. The same value is applied to both the up
     * indicator and the home button.
     */
    public void setHomeButtonEnabled(boolean enabled) {
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setHomeButtonEnabled(enabled);
    }

}
