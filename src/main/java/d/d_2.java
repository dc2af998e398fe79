package d;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Adds access to an OnBackPressedDispatcher to what LifecycleOwner declares.
 */
public interface d_2 extends androidx.lifecycle.LifecycleOwner {

    OnBackPressedDispatcher c();

}
