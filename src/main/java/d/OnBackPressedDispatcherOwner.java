package d;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Adds access to an OnBackPressedDispatcher to what LifecycleOwner declares.
 */
public interface OnBackPressedDispatcherOwner extends androidx.lifecycle.LifecycleOwner {

    OnBackPressedDispatcher getOnBackPressedDispatcher();

}
