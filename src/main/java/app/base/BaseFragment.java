/*
 * Gives every screen fragment a shared set of helpers: swapping child fragments (the priority
 * picker or any fragment), showing an error dialog and a single tagged progress dialog, navigating
 * or adding fragments through a GenericPageActivity host, and filling a no-data layout. The
 * context passed to onAttach is kept in appContext so getSafeContext can still return a context
 * after detachment, but only once onAttach has run. firebaseAnalytics stays null until
 * onViewCreated. Host-dependent helpers do nothing when the activity is not a GenericPageActivity.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.account.ui.PriorityFragment;

import app.account.ui.ErrorDialogFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;

import app.events.ProgressDialogFragment;

import ui.binding.NoDataLayoutBinding;

import app.ui.listeners.ViewUtils;

public abstract class BaseFragment extends Fragment {
    public ProgressDialogFragment progressDialog;
    public Context appContext;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Used until showPriorityFragment is called; each call overwrites it with the value passed in.
     */
    public int priority = 3;

    /**
     * The picked priority is written back into this fragment's priority field.
     */
    public void showPriorityFragment(int previousPriority) {
        priority = previousPriority;
        PriorityFragment fragment = new PriorityFragment();
        Bundle bundle = new Bundle();
        // The picker receives the starting value under the "priority" argument key.
        bundle.putInt("priority", priority);
        fragment.setArguments(bundle);

        FragmentManager supportFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // The layout must contain priority_frame_container. No back-stack entry is added, so a
        // second call swaps in a fresh picker instead of stacking one.
        fragmentTransaction.replace(R.id.priority_frame_container, fragment);
        fragmentTransaction.commit();
    }


    public void navigateBack() {
        if (getActivity() instanceof GenericPageActivity) {
            GenericPageActivity activity = (GenericPageActivity) getActivity();
            // The host activity's own fragmentManager field is popped, not this fragment's parent
            // or child manager. With an empty back stack nothing happens.
            FragmentManager supportFragmentManager = activity.fragmentManager;
            if (supportFragmentManager != null) {
                if (supportFragmentManager.getBackStackEntryCount() > 0) {
                    // The keyboard is hidden before the pop so it does not stay over the screen
                    // that is revealed.
                    activity.hideKeyboard();
                    activity.fragmentManager.popBackStack();
                }
            }
        }
    }

    public void replaceChildFragment(int containerId, Fragment fragment, boolean addAnimation, boolean removeBackStack) {

        FragmentManager fragmentManager = getChildFragmentManager();

        //Pop the existing back stack entries before replacing
        if (removeBackStack)
            for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
                fragmentManager.popBackStack();
            }


        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (addAnimation) {
            transaction.setCustomAnimations(R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_right,
                    R.anim.exit_to_left);
        }
        // The replace is not added to the back stack, so back navigation does not undo it.
        transaction.replace(containerId, fragment).commit();

    }

    public void showEditNameDialog(final String title) {

        FragmentManager supportFragmentManager = getChildFragmentManager();

        ErrorDialogFragment editNameDialogFragment = new ErrorDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        editNameDialogFragment.setArguments(bundle);

        // The dialog lives in the child manager, so it goes away with this fragment.
        editNameDialogFragment.show(supportFragmentManager, "fragment_edit_name");
    }

    public void showProgressBar(boolean isShow, String message) {
        try {
            if (isShow) {
                // A dialog already tagged "ICEProgressBar" is dismissed before a new one is shown,
                // keeping at most one visible. The lookup runs only when progressDialog is
                // non-null.
                if (progressDialog != null) {
                    FragmentManager supportFragmentManager = getChildFragmentManager();
                    Fragment prev = supportFragmentManager.findFragmentByTag("ICEProgressBar");
                    if (prev != null) {
                        supportFragmentManager.popBackStack();
                        ((DialogFragment) prev).dismiss();
                    }
                }

                // A new dialog is created on every show call, and its message is set before show.
                progressDialog = new ProgressDialogFragment();
                progressDialog.message = message;
                if (getChildFragmentManager() != null)
                    progressDialog.show(getChildFragmentManager(), "ICEProgressBar");
            } else {
                if (progressDialog != null) {
                    FragmentManager supportFragmentManager = getChildFragmentManager();

                    Fragment prev = supportFragmentManager.findFragmentByTag("ICEProgressBar");
                    if (prev != null) {
                        supportFragmentManager.popBackStack();
                        ((DialogFragment) prev).dismiss();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as getChildFragmentManager being called while detached, is
            // logged at debug level and swallowed. The call then simply has no effect.
            Log.d("ProgressDialgo", "Error getting fragment manager while showing progress bar");
        }
    }

    public void addFragmentToActivity(Fragment fragment, String tag, boolean addToBackStack) {
        if (getActivity() instanceof GenericPageActivity) {
            GenericPageActivity activity = (GenericPageActivity) getActivity();
            // Fragments are added to the activity's activityFragmentContainer, not to a child
            // container of this fragment.
            activity.addFragment(R.id.activityFragmentContainer, fragment, tag, addToBackStack);
        }
    }

    public Context getSafeContext() {
        try {
            return requireContext();
        } catch (Exception e) {
            // requireContext throws when the fragment is detached. The context from the last
            // onAttach is returned instead, which is null if the fragment was never attached.
            return appContext;
        }
    }

    public void showEmptyState(String message, int iconId, boolean isShow, NoDataLayoutBinding mBinding) {
        if (isShow) {
            // An iconId of -1 means no icon, so the icon view is hidden instead of loaded.
            if (iconId != -1) {
                mBinding.icon.setVisibility(View.VISIBLE);
                mBinding.icon.setImageDrawable(ViewUtils.getDrawable(getSafeContext(), iconId));
            } else {
                mBinding.icon.setVisibility(View.GONE);
            }
            mBinding.messageText.setText(message);
            mBinding.container.setVisibility(View.VISIBLE);
        } else {
            // Hiding changes only the container's visibility; the icon and text set earlier stay
            // as they are.
            mBinding.container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        appContext = context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
    }

}
