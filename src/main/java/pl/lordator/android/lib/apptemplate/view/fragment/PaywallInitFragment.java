/*
 * Shows a loading state while protected content loads and, when showError is called, swaps the
 * progress indicator for an error view whose retry button asks the hosting PaidActivity to refresh
 * payable content.
 */
package pl.lordator.android.lib.apptemplate.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.databinding.FragmentPaywallInitBinding;
import pl.lordator.android.lib.apptemplate.view.activity.PaidActivity;
import pl.lordator.android.lib.toolkit.basic.L;

public class PaywallInitFragment extends Fragment {

    private final String TAG = "PaywallInitFragment";

    public static PaywallInitFragment create() {
        return new PaywallInitFragment();
    }

    private FragmentPaywallInitBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is kept in a field because showError reaches the progress and error views
        // through it, so showError must run only after onCreateView.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_paywall_init, container, false);
        binding.error.setRetryButtonCallback(this::refreshPaidActivity);
        return binding.getRoot();
    }

    public void showError(@Nullable String errorMessage) {
        L.flow(TAG).e("Loading protected content error " + errorMessage);
        binding.progress.setVisibility(View.INVISIBLE);
        // The passed message only goes to the log; the user always sees the fixed error string.
        binding.error.setMessage(getString(R.string.apptemplate_home_error_text));
        binding.error.setVisibility(View.VISIBLE);
    }

    private void refreshPaidActivity() {
        FragmentActivity activity = getActivity();
        // Retry does nothing while detached; the cast requires the host to be a PaidActivity and
        // throws a ClassCastException otherwise.
        if (activity != null) {
            ((PaidActivity) activity).refreshPayableContent();
        }
    }

}
