/*
 * Lists the account's registered devices and lets the user confirm removing or granting one.
 * onCreateView binds the layout by hand and throws if a required child view is missing.
 * onViewCreated attaches a RegisteredDeviceAdapter to the list, creates a LoginPresenter and
 * starts fetchLoginData. The presenter reports back through showResult, showProgress and
 * showError. A null list shows the empty panel and hides the list. Otherwise the panel is hidden,
 * the devices are shown and row actions are enabled only when this handset is the main device.
 * Pause and resume are forwarded to the presenter, and the binding is cleared when the view is
 * destroyed.
 */
package ui.device;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;

import app.ui.listeners.DialogButtonListener2;

import app.ui.listeners.IconMapper;

import app.util.CoroutineUtils;

import auth.RegisteredDevice;

import device.RegisteredDeviceEntity;

import devicelist.RegisteredDeviceAdapter;

import ui.binding.NoDataLayoutBinding;

import inc.techxonia.icemedicalreportsemergency.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import signin.LoginPresenter;
import signin.LoginView;

import ui.binding.BottomSheetBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.text.StringsKt;

public final class RegisteredDeviceFragment extends BaseFragment implements RegisteredDeviceAdapter.OnDeviceActionListener, LoginView {
    public static final int DEFAULT_MODE = 0;
    public RegisteredDeviceAdapter adapter;
    public BottomSheetBinding binding;
    /**
     * Set in onViewCreated. Lifecycle forwarding and DeviceDialogListener both skip their work
     * while this is null.
     */
    public LoginView.DeviceDataLoader presenter;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_registered_device, container, false);
        // Holds the id currently being looked up, so the exception below can name whichever view
        // was missing.
        int i = R.id.cl_no_data_layout;
        View findViewByIdRecursive = ViewBindings.findChildViewById(rootView, R.id.cl_no_data_layout);
        if (findViewByIdRecursive != null) {
            NoDataLayoutBinding bind = NoDataLayoutBinding.bind(findViewByIdRecursive);
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            i = R.id.rv_registered_device;

			// Only reached when the no-data layout was found, so i now names the list.
			RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_registered_device);
            if (recyclerView != null) {
                // The root ConstraintLayout is passed twice: once as the root and once as the
                // panel used by showEmptyState.
                this.binding = new BottomSheetBinding(constraintLayout, bind, constraintLayout, recyclerView, 1);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                return constraintLayout;
            }
        }
        // Reached when either child is missing, naming its resource, such as the list when only
        // the no-data layout exists.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

	@Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Context context = getSafeContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext");
        // The adapter starts with an empty list and receives this fragment for its remove and
        // grant callbacks.
        adapter = new RegisteredDeviceAdapter(context, new ArrayList<>(), this, false, false);
        Intrinsics.checkNotNull(binding);
		binding.list.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        Intrinsics.checkNotNull(binding);
		binding.list.setAdapter(adapter);

		// The presenter is stored before fetchLoginData so that callbacks arriving during the
		// fetch can already reach it.
		LoginPresenter loadFromDataButComma = new LoginPresenter(this);
        presenter = loadFromDataButComma;
		loadFromDataButComma.fetchLoginData();
    }

	@Override
    public void showResult(List<RegisteredDeviceEntity> deviceList, String message, int currentAction) {
        // A null list means the load produced no devices. The message must then be non-null, or
        // checkNotNull throws.
        if (deviceList == null) {
            Intrinsics.checkNotNull(message);
            // The icon resource comes from the default resolver for code 86.
            int resolveIconResId = IconMapper.DEFAULT_RESOLVER.resolveDrawable(86);
            Intrinsics.checkNotNull(binding);
			showEmptyState(message, resolveIconResId, true, binding.panel);
            RegisteredDeviceAdapter adapter2 = this.adapter;
            if (adapter2 != null) {
                ArrayList<RegisteredDeviceEntity> emptyList = new ArrayList<>();
                // Actions are switched off and the rows cleared so no stale device stays visible
                // under the empty panel.
                adapter2.showActions = false;
                adapter2.devices.clear();
                adapter2.devices.addAll(emptyList);
                adapter2.notifyDataSetChanged();
            }
            Intrinsics.checkNotNull(binding);
            binding.list.setVisibility(View.GONE);
            return;
        }
        // Failures while hiding the empty panel are printed and ignored, so the list still
        // updates.
        try {
            Intrinsics.checkNotNull(binding);
			showEmptyState("", -1, false, binding.panel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RegisteredDeviceAdapter adapter = this.adapter;
		if (adapter != null) {
			// This handset's identity is compared against each entry to decide whether actions are
			// allowed.
			RegisteredDevice createDeviceInfo = CoroutineUtils.createDeviceInfo();
            // Actions are shown only when this device is the account's main device
            boolean isMainDevice = false;
            Iterator<RegisteredDeviceEntity> it = deviceList.iterator();
            while (it.hasNext()) {
                RegisteredDeviceEntity next = it.next();
                // Compared case-sensitively. A null entry or null id matches only when the handset
                // id is also null, so with ids "A1" and "a1" there is no match.
                if (StringsKt.equals(next != null ? next.getDeviceId() : null, createDeviceInfo.getUniqueDeviceId(), false)) {
                    // A null isMainDevice counts as false. The loop stops at the first matching
                    // entry that is the main device.
                    if (Intrinsics.areEqual(next != null ? next.isMainDevice() : null, true)) {
                        isMainDevice = true;
                        break;
                    }
                }
            }
			// When no entry matched, showActions is false and the rows are shown without actions.
			adapter.showActions = isMainDevice;
			adapter.devices.clear();
			adapter.devices.addAll(deviceList);
			adapter.notifyDataSetChanged();
		}
        Intrinsics.checkNotNull(binding);
		binding.list.setVisibility(View.VISIBLE);
    }

	@Override
    public void onPause() {
        super.onPause();
        LoginView.DeviceDataLoader deviceDataLoader = this.presenter;
        if (deviceDataLoader != null) {
            deviceDataLoader.onPause();
        }
    }

	@Override
    public void onResume() {
        super.onResume();
        LoginView.DeviceDataLoader deviceDataLoader = this.presenter;
        if (deviceDataLoader != null) {
            deviceDataLoader.onResume();
        }
    }

	@Override
    public void onDeviceDeleted(RegisteredDeviceEntity entity, boolean showEdit) {
        String devText = entity != null ? entity.getDeviceModel() : null;
        if (showEdit) {
            AlertDialog.Builder builder = new MaterialAlertDialogBuilder(getSafeContext(), R.style.CustomMaterialDialog);
            builder
				.setTitle("Remove Device " + devText + "!!!")
				.setMessage("Are you sure you want to remove this device?")
				.setNegativeButton("No", DialogButtonListener2.ACTION_22)
				.setPositiveButton("Remove", new DeviceDialogListener(this, entity, 0))
				.show();
        }
	}

	@Override
    public void onDeviceAccepted(RegisteredDeviceEntity entity, boolean showEdit) {
        String devText = entity != null ? entity.getDeviceModel() : null;
        // Shows no dialog when showEdit is false.
        if (showEdit) {
            AlertDialog.Builder builder = new MaterialAlertDialogBuilder(getSafeContext(), R.style.CustomMaterialDialog);
            builder
				.setTitle("Grant Device " + devText + "!!!")
				.setMessage("Are you sure you want to grant this device?")
				.setNegativeButton("No", DialogButtonListener2.ACTION_23)
				.setPositiveButton("Grant", new DeviceDialogListener(this, entity, 1))
				.show();
        }
    }

	@Override
	public void showProgress(boolean showProgress, String text) {
		showProgressBar(showProgress, text);
	}

	@Override
    public void onDestroyView() {
        super.onDestroyView();
		// Released with the view. showResult checks the binding on each access, so it must only
		// run while the view exists.
		binding = null;
    }

	@Override
    public void showError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // The presenter's error text is shown in a dialog from the base fragment.
        showEditNameDialog(message);
    }
}
