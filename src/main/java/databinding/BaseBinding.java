/*
 * Gives bindings of layouts without variables a do-nothing body. There is nothing to execute and
 * no field to observe, and setVariable rejects every variable by returning false.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * What data binding generates for a layout without variables: nothing to bind or observe.
 */
public abstract class BaseBinding extends ViewDataBinding {

    public BaseBinding(DataBindingComponent component, View root) {
        // The 0 is the count of observed local fields, which agrees with onFieldChange never
        // reporting a change.
        super(component, root, 0);
    }

    @Override
    protected void executeBindings() {}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {}
}
