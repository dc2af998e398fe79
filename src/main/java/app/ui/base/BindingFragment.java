/*
 * Base fragment that inflates a data-binding layout picked by the subclass, keeps the binding in a
 * public field and passes it to onBindingCreated before returning its root view. A
 * permission-request launcher is registered while the fragment is being constructed, before it is
 * created, which registerForActivityResult requires. onCreate builds an enabled back-press
 * callback that onResume attaches to the activity's dispatcher, tied to the view lifecycle.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import adapter.AdInsertCallback;

public abstract class BindingFragment<D extends ViewDataBinding> extends Fragment {

    /**
     * Null until the first onCreateView; set again on each later call.
     */
    public D binding;

    public OnBackPressedCallback backPressedCallback;

    public final ActivityResultLauncher<String> resultLauncher;
    {
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        // The result callback is given this fragment.
        AdInsertCallback callback = new AdInsertCallback(this);

        resultLauncher = registerForActivityResult(contract, callback);
    }

    public abstract @LayoutRes int getLayoutId();
    public void onPermissionResult(Boolean isGranted) {}
    public void onBindingCreated(@NonNull D binding, @NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {}

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstance) {
        // Inflates with an inflater built from requireContext(), not the one passed in; the passed inflater
        // still reaches onBindingCreated.
        LayoutInflater layoutInflater = LayoutInflater.from(requireContext());
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), container, false);
        onBindingCreated(binding, inflater, container, savedInstance);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        // onResume() only runs while the fragment's view exists.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // With the view lifecycle as owner, the dispatcher drops this callback once the view is
        // destroyed. The callback was created in onCreate, which always runs before onResume.
        dispatcher.addCallback(viewLifecycleOwner, backPressedCallback);
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Disabling first makes the re-sent back press skip this callback and reach the
                // next handler or the default behaviour; otherwise it would come straight back
                // here.
                backPressedCallback.setEnabled(false);
                BindingFragment.this.requireActivity().onBackPressed();
            }
        };
    }

}
