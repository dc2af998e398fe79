package drawer;

import android.view.View;

import layouts.DrawerControlsBinding;

/**
 * The drawer's two controls: settings and the rating dialog.
 */
public class DrawerController {

    public DrawerControlsBinding controls;

    /**
     * Shows the controls once their listeners are set.
     */
    public void bind() {
        controls.primaryButton.setVisibility(View.VISIBLE);
        controls.secondaryButton.setVisibility(View.VISIBLE);
    }
}
