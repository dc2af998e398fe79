package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.k_2;
import androidx.fragment.app.l_2;

import adapter.AdInsertCallback;
import d1.y_2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Base fragment that inflates getLayoutId() through data binding and forwards back presses to the
 * host activity.
 */
public abstract class BindingFragment<D extends ViewDataBinding> extends k_2 {

    public D binding;

    public d.c_2 backPressedCallback;

    public final f.c_2<String> resultLauncher;
    {
        g.c_2 contract = new g.c_2();
        AdInsertCallback callback = new AdInsertCallback(this);

        d1.d_2 registry = new d1.d_2(this);
        // Registration is rejected once e is above 1; with e at 1 or lower it is still accepted.
        if (e > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        AtomicReference reference = new AtomicReference<>();
        l_2 listener = new l_2(this, registry, reference, contract, callback);
        // Register now if already attached, otherwise once attached
        if (e >= 0) {
            listener.a();
        } else {
            Y.add(listener);
        }
        // The launcher shares reference with the listener, so it sees whatever the listener stores
        // there, including after a deferred registration.
        resultLauncher = (f.c_2<String>) (f.c_2) new d1.e_2(this, reference, contract);
    }

    public abstract @LayoutRes int getLayoutId();
    public void onToggle(Boolean onToggle) {}
    public void onBindingCreated(@NonNull D binding, @NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {}

    @Override
    public View J(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstance) {
        // Inflates with an inflater built from b0(), not the one passed in; the passed inflater
        // still reaches onBindingCreated.
        LayoutInflater layoutInflater = LayoutInflater.from(b0());
        // Not attached to container here; the returned root view is what this method hands back.
        this.binding = y0.d_2.b(layoutInflater, getLayoutId(), container, false);
        onBindingCreated(binding, inflater, container, savedInstance);
        return binding.g;
    }

    @Override
    public void Q() {
        // Registered against the view's lifecycle owner, so the callback follows the view's
        // lifecycle rather than the fragment's.
        OnBackPressedDispatcher dispatcher = a0().k;
        y_2 viewLifecycleOwner = S;
        // Q() may only run while the fragment's view exists.
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        dispatcher.a(viewLifecycleOwner, backPressedCallback);
        H = true;
    }

    @Override
    public void H(@Nullable Bundle savedInstanceState) {
        super.H(savedInstanceState);

        this.backPressedCallback = new d.c_2(true) {
            @Override
            public void a() {
                // The flag given as true at construction is cleared before forwarding, and nothing
                // here sets it again, so the callback acts on one back press only.
                backPressedCallback.a = false;
                BindingFragment.this.a0().onBackPressed();
            }
        };
    }

}
