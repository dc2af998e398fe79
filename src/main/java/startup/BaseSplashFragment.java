package startup;

import android.os.Bundle;
import android.view.View;

import com.zendedor.cuteanimegirlwallpaper.R;

import app.ui.base.BindingFragment;
import databinding.FragmentSplashBinding;

/**
 * The splash screen: shows its background and starts the app's start-up; a failed start-up shows
 * the error layout, whose retry starts it again.
 */
public abstract class BaseSplashFragment extends BindingFragment<FragmentSplashBinding> {

    public abstract void initAdsAndNavigate();

    public abstract int getBackgroundDrawableId();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundResource(getBackgroundDrawableId());
        binding.retryButton.setOnClickListener(v -> initAdsAndNavigate());
        initAdsAndNavigate();
    }

    public void onError() {
        binding.topGuideLineView.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_splash;
    }
}
