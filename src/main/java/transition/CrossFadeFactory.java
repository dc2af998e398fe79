/*
 * Supplies Glide with a transition factory that ignores the data source and the first-resource
 * flag, building a new CrossFadeTransition from the stored duration and cross-fade flag on every
 * call.
 */
package transition;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * Gives Glide the project's cross-fade for every loaded image.
 */
public class CrossFadeFactory implements TransitionFactory {

    public final int duration;
    public final boolean crossFade;

    public CrossFadeFactory(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }

    @Override
    public Transition build(DataSource dataSource, boolean isFirstResource) {
        return new CrossFadeTransition(duration, crossFade);
    }
}
