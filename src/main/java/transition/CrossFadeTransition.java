/*
 * Animates an ImageView from the drawable it already shows to a newly loaded one by stacking both
 * in a two-layer TransitionDrawable and starting it. Glide passes the new resource and an adapter
 * for the target. The casts assume that adapter is an ImageViewTarget and that the resource is a
 * Drawable.
 */
package transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class CrossFadeTransition implements Transition {

    /**
     * Length of the fade in milliseconds, passed to startTransition.
     */
    public final int duration;
    /**
     * When true the first layer fades out while the second fades in; when false the second fades
     * in over the first.
     */
    public final boolean crossFade;

    public CrossFadeTransition(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }

    @Override
    public boolean transition(Object currentResource, ViewAdapter adapter) {
        ViewTarget viewTarget = (ImageViewTarget) adapter;
        Drawable current = ((ImageView) viewTarget.getView()).getDrawable();
        // A view with no drawable gets a transparent first layer, so the fade still has two layers
        // and starts from nothing.
        Drawable previous = current == null ? new ColorDrawable(Color.TRANSPARENT) : current;
        TransitionDrawable transitionDrawable =
                new TransitionDrawable(
                        new Drawable[] {
                                previous,
                                (Drawable) currentResource,
                        });
        transitionDrawable.setCrossFadeEnabled(crossFade);
        transitionDrawable.startTransition(duration);
        ((ImageView) viewTarget.getView()).setImageDrawable(transitionDrawable);
        // Returning true tells Glide the drawable is already on the view, so the target does not
        // set it again.
        return true;
    }
}
