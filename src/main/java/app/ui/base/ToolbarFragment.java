package app.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import i.k_2;

public abstract class ToolbarFragment<D extends ViewDataBinding> extends BindingFragment<D> {

    public abstract Toolbar getToolbar();

    @Override
    public void U(View view, Bundle savedInstanceState) {
        // Does not call super. The host activity must be a k_2, or the cast throws
        // ClassCastException.
        k_2 compatActivity = (k_2) a0();
        compatActivity.t().A(getToolbar());
    }

    public void setHomeButtonEnabled(boolean enabled) {
        ((k_2) a0()).u().m(enabled);
        ((k_2) a0()).u().n(enabled);
    }

}
