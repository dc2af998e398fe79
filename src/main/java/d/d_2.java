package d;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Adds access to an OnBackPressedDispatcher to what f1.d_2 declares.
 */
public interface d_2 extends f1.d_2 {

    OnBackPressedDispatcher c();

}
