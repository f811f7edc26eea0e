/*
 * Shows the user's nearest contacts as a horizontal list that swipes one card at a time, and lets
 * the user call, edit or delete a contact, or pick one when the screen is opened for SOS.
 * onCreateView does all the setup: it binds the layout, sets read-only mode from the dataReadType
 * argument, gets the activity-scoped ContactRepository, builds the presenter and adapter, and
 * observes the contact query for as long as the view lives. The adapter reports taps through the
 * ContactActionListener methods, and the presenter reports progress, errors and success through
 * the ContactsView methods. The presenter follows the fragment's onResume and onPause, and binding
 * is null after onDestroyView, so no callback may use it after that.
 */
package app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.view.activity.nearestContact.NearestContactSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.adapter.home.NearestContactAdapter;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.CallOptionsBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.UpdateDeleteBottomSheetFragment;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import base.LifecycleAware;
import app.camera.ReadTypeMapper;
import app.contacts.model.ContactsEntity;
import app.contacts2.ContactsPresenterImpl;
import app.contacts2.ContactsView;
import app.data.queries.ContactQuery;
import app.events.CirclePageIndicatorDecoration;
import app.events.ClickListener;
import app.ui.callback.CurrencyResultCallback;
import app.ui.dialog.DialogClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.ui.listeners.DialogButtonListener;
import app.ui.listeners.DialogButtonListener2;
import app.ui.listeners.ViewUtils;
import app.util.AppUtils;
import kotlin.NoWhenBranchMatchedException;
import androidx.viewbinding.ViewBindings;
import app.viewmodel.ContactRepository;
import data.session.SessionUtils;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.FragmentMoreBinding;
import ui.binding.NoDataLayoutBinding;
import app.camera.DataViewTypes;

/**
 * One instance serves as both the adapter's tap listener and the presenter's view, so both report
 * back to the same fragment.
 */
public final class NearestContactFragment extends BaseFragment implements
        NearestContactAdapter.ContactActionListener,
        ContactsView {

    /**
     * Set in onCreateView from the isFromSOS argument. Every check compares it to exact TRUE, so
     * false and null both mean normal mode.
     */
    public Boolean isFromSOS = Boolean.FALSE;
    /**
     * True for read types at mapped positions 0 and 2. It hides the add button and is passed to
     * the adapter.
     */
    public boolean isReadOnly;

    /**
     * Null before onCreateView and again after onDestroyView.
     */
    public FragmentMoreBinding binding;
    public NearestContactAdapter contactAdapter;
    /**
     * Assigned in onCreateView; onPause and onResume null-check it because it can still be unset.
     */
    public ContactsView.ContactsListener presenter;
    /**
     * Comes from a ViewModelProvider on the host activity, so fragments of that activity share the
     * same instance and it survives configuration changes.
     */
    public ContactRepository viewModel;

    public static final int DEFAULT_FLAG = 0;



    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root itself.
        View view = inflater.inflate(R.layout.fragment_closest_contact, container, false);
        // missingId is set to the next ID just before each lookup, so the exception at the end
        // names the first view that was missing. For example, if rv_nearest_contact is absent,
        // missingId already holds its ID.
        int missingId = R.id.cl_no_data_layout;
        View noDataView = ViewBindings.findChildViewById(view, R.id.cl_no_data_layout);
        if (noDataView != null) {
            NoDataLayoutBinding noDataLayout = NoDataLayoutBinding.bind(noDataView);
            missingId = R.id.fab_add;
            CustomFloatingButton fabAdd = (CustomFloatingButton) ViewBindings.findChildViewById(view, R.id.fab_add);
            if (fabAdd != null) {
                missingId = R.id.rv_nearest_contact;
                RecyclerView rvNearestContact = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_nearest_contact);
                if (rvNearestContact != null) {
                    // The layout root must be a CoordinatorLayout, or this cast throws
                    // ClassCastException.
                    CoordinatorLayout root = (CoordinatorLayout) view;
                    binding = new FragmentMoreBinding(root, noDataLayout, fabAdd, rvNearestContact, 4);

                    // requireArguments throws if the fragment has no arguments, and the null check
                    // below throws if the dataReadType key is missing, so every caller must supply
                    // it.
                    String dataReadType = requireArguments().getString("dataReadType");
                    Intrinsics.checkNotNull(dataReadType);
                    // Mapped positions 0 and 2 give read-only mode and 1 and 3 give editable mode.
                    // Any other position throws NoWhenBranchMatchedException, so a new read type
                    // needs its own case here.
                    switch (ReadTypeMapper.ordinal(DataViewTypes.fromName(dataReadType))) {
                        case 0:
                        case 2:
                            isReadOnly = true;
                            break;

                        case 1:
                        case 3:
                            isReadOnly = false;
                            break;

                        default:
                            throw new NoWhenBranchMatchedException();
                    }

                    Bundle arguments = getArguments();
                    if (arguments != null) {
                        // If the isFromSOS key is missing, this reads as false.
                        isFromSOS = arguments.getBoolean("isFromSOS", false);
                    } else {
                        isFromSOS = null;
                    }


                    FragmentActivity owner = requireActivity();
                    ContactRepository repository = this.viewModel = new ViewModelProvider(owner).get(ContactRepository.class);

                    // The presenter gets this fragment as its view, so its results come back
                    // through showProgress, showError, showSuccess and showResult.
                    presenter = new ContactsPresenterImpl(this, repository);


                    ((CustomFloatingButton) binding.fabAdd).applyButtonState(true);
                    ((CustomFloatingButton) binding.fabAdd).setOnClickListener(new ClickListener(this, 25));

                    // The adapter starts with an empty list, and the query observer set up below
                    // fills in the rows. isReadOnly is passed in so the adapter knows the mode.
                    contactAdapter = new NearestContactAdapter(
                            getSafeContext(),
                            new ArrayList<ContactsEntity>(),
                            this,
                            isReadOnly
                    );

                    ((RecyclerView) binding.rvNearestContact).setLayoutManager(
                            new LinearLayoutManager(
                                    getSafeContext(), LinearLayoutManager.HORIZONTAL,
                                    false
                            )
                    );
                    ((RecyclerView) binding.rvNearestContact).setAdapter(contactAdapter);
                    // PagerSnapHelper makes each swipe settle on one item; together with the
                    // circle indicator decoration, the list behaves like a pager.
                    SnapHelper snapHelper = new PagerSnapHelper();
                    snapHelper.attachToRecyclerView((RecyclerView) binding.rvNearestContact);
                    ((RecyclerView) binding.rvNearestContact).addItemDecoration(new CirclePageIndicatorDecoration());


                    ContactRepository contactRepository = this.viewModel;
                    Intrinsics.checkNotNull(contactRepository);
                    // Queries all contacts of the signed-in user for this read type. Observing
                    // with the view lifecycle owner stops delivery when the view is destroyed,
                    // which happens before binding is cleared.
                    contactRepository.query(ContactQuery.INSTANCE.fetchAllData(SessionUtils.getUserId(), dataReadType)).observe(
                            getViewLifecycleOwner(),
                            new CurrencyResultCallback(this, 20)
                    );

                    // The info dialog appears every time the view is created in SOS mode, so it
                    // shows again after a rotation.
                    if (Intrinsics.areEqual(isFromSOS, Boolean.TRUE)) {

                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getSafeContext(), R.style.CustomMaterialDialog);
                        builder.setTitle(getSafeContext().getString(R.string.info));
                        builder.setMessage(getSafeContext().getString(R.string.sos_info));
                        builder.setPositiveButton(
                                getSafeContext().getString(R.string.ok),
                                DialogButtonListener.ACTION_7
                        );
                        builder.setNegativeButton(
                                getSafeContext().getString(R.string.cancel),
                                DialogButtonListener2.ACTION_14
                        );
                        builder.show();
                    }

                    // UI adjustments based on read-only mode
                    if (isReadOnly) {
                        ((CustomFloatingButton) binding.fabAdd).setVisibility(View.GONE);
                    } else {
                        ((CustomFloatingButton) binding.fabAdd).setVisibility(View.VISIBLE);
                    }

                    return (CoordinatorLayout) binding.root;
                }
            }
        }
        // Reached only when one of the three required views is not in the inflated layout.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onContactClicked(ContactsEntity contactsEntity) {
        Intrinsics.checkNotNullParameter(contactsEntity, "contactsEntity");
        // Only in SOS mode: the tapped contact goes back to the starting activity as the contact
        // extra with RESULT_OK, then the host activity finishes. Outside SOS mode, a tap does
        // nothing here.
        if (Intrinsics.areEqual(isFromSOS, Boolean.TRUE)) {
            Intent intent = new Intent();
            intent.putExtra("contact", contactsEntity);
            requireActivity().setResult(Activity.RESULT_OK, intent);
            requireActivity().finish();
        }
    }

    @Override
    public void onCallClicked(ContactsEntity contactsEntity) {
        Intrinsics.checkNotNullParameter(contactsEntity, "contactsEntity");
        // Collects the main and alternate numbers with their country codes through
        // AppUtils.joinNonEmpty. The casts below expect the result to be an ArrayList at runtime.
        List phoneNumbers = AppUtils.joinNonEmpty(
                contactsEntity.getCountryCode(),
                contactsEntity.getMobileNumber(),
                contactsEntity.getAltCountryCode(),
                contactsEntity.getAltPhone()
        );
        // The call sheet opens only when at least one number was collected, so a contact with no
        // numbers gets no response to the call tap.
        if (((ArrayList) phoneNumbers).size() >= 1) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("phoneNumbers", (ArrayList) phoneNumbers);
            bundle.putBoolean("isDirectCall", true);
            CallOptionsBottomSheetFragment bottomSheet = new CallOptionsBottomSheetFragment();
            bottomSheet.setArguments(bundle);
            bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());
        }
    }


    @Override
    public void onMoreClicked(ContactsEntity contactsEntity, View view) {

        UpdateDeleteBottomSheetFragment frag = new UpdateDeleteBottomSheetFragment();
        frag.show(getChildFragmentManager(), frag.getTag());
        // Both callbacks capture contactsEntity, so the sheet always acts on the row whose menu
        // was opened.
        frag.listener = new UpdateDeleteBottomSheetFragment.ActionListener() {
            @Override
            public void onDelete() {
                // Delete asks for confirmation first. Only the OK button acts, through a
                // DialogClickListener that holds the entity and this fragment.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getSafeContext(), R.style.CustomMaterialDialog);
                builder.setTitle(getSafeContext().getResources().getString(R.string.delete));
                builder.setMessage(getSafeContext().getResources().getString(R.string.are_you_sure));
                builder.setPositiveButton(
                        getSafeContext().getString(R.string.ok),
                        new DialogClickListener(
                                contactsEntity,
                                NearestContactFragment.this,
                                6
                        )
                );
                builder.setNegativeButton(
                        getSafeContext().getString(R.string.cancel),
                        DialogButtonListener2.ACTION_14
                );

                builder.show();
            }

            @Override
            public void onEdit() {
                // The setup screen gets the contact's id and an edit flag, not the entity itself.
                Intent intent = new Intent(getActivity(), NearestContactSetupActivity.class);
                intent.putExtra("isEdit", true);
                intent.putExtra("id", contactsEntity.getId());
                startActivity(intent);
            }
        };
    }

    @Override
    public void showResult(ContactsEntity data, String message, int result) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(message, "message");
    }

    @Override
    public void showError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Presenter errors are passed to ViewUtils.showMessage with code 2.
        ViewUtils.showMessage(message, getSafeContext(), 2);
    }

    @Override
    public void showProgress(boolean b, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Delegates to the base class progress indicator, passing the presenter's visibility flag
        // and message.
        showProgressBar(b, message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed views while the fragment itself may live on;
        // binding stays null until the next onCreateView.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // presenter is declared as ContactsListener but is used here as LifecycleAware, so the
        // presenter pauses and resumes along with the fragment.
        LifecycleAware presenter = this.presenter;
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LifecycleAware presenter = this.presenter;
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void showSuccess(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Success messages are shown through the base class's showEditNameDialog.
        showEditNameDialog(message);
    }
}
