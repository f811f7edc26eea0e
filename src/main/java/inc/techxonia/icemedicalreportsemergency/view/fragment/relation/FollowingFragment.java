/*
 * Lists the relations the signed-in user has sent, read from the local DAO under the "send" type.
 * A floating button opens AddRelationDetectBottomSheet to add a relation, and a row action opens
 * the same sheet in edit mode. When isProfileRead is set, tapping a row opens that member's
 * profile page. onCreateView reads the isReadOnly and isProfileRead arguments before it builds the
 * adapter, starts local observation, and then asks the presenter to fetch relations. Each result
 * from the presenter reaches showRelationResult and reloads the list.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.relation;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.data.queries.RelationQueries;
import app.model.delete.ApiResponse;
import app.model2.RelationEntity;
import app.relation.RelationBottomSheet;
import app.ui.callback.CurrencyResultCallback;
import app.ui.listeners.ViewUtils;
import app.viewmodel.ImageViewModel;
import data.session.SessionUtils;
import relation.RelationManager;
import relation.RelationView;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.view.adapter.relation.RelationAdapter;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.relation.bottomSheet.AddRelationDetectBottomSheet;

import java.util.ArrayList;
import java.util.List;

public class FollowingFragment extends BaseFragment implements RelationView, AddRelationDetectBottomSheet.RelationCallback , RelationAdapter.RelationActionListener {

    public RelationView.RelationPresenter presenter;

    @BindView(R.id.rv_relation_followings)
    public RecyclerView rvRelationFollowings;
    @BindView(R.id.tv_no_relation_added)
    public TextView tvNoRelationAdded;
    @BindView(R.id.fab_add)
    public CustomFloatingButton fabAdd;

    /**
     * If set, this object must also be a CurrencyResultCallback whose target is a
     * RelationBottomSheet, because onRelationClicked casts it to both and would throw otherwise.
     */
    public DialogHost dialogHost;
    public static final int DEFAULT_VALUE = 0;
    public RelationAdapter adapter;

    /**
     * Both flags stay false unless the fragment arguments carry them; onCreateView reads them
     * before the adapter is built.
     */
    public boolean isReadOnly = false;
    public boolean isProfileRead = false;

    public ImageViewModel viewModel;

    private LiveData<List<RelationEntity>> relationsLiveData;
    /**
     * The observer is kept so that loadRelations removes only this one observer, not every
     * observer the view owner has on the LiveData.
     */
    private Observer<List<RelationEntity>> relationsObserver;

    @Override
    public void onRelationClicked(RelationEntity relation) {

        // When isProfileRead is false, a row tap does nothing.
        if (isProfileRead) {
            Intent intent = new Intent(requireActivity(), GenericPageActivity.class);
            intent.putExtra("fragmentLayoutId", R.layout.fragment_relation_password);
            Bundle bundle = new Bundle();
            // The tapped entity travels as a Parcelable, together with the layout id that
            // GenericPageActivity is told to show.
            bundle.putParcelable("relationEntity",relation);
            bundle.putString("dataReadType","OWN");
            bundle.putString("fragmentTitle", "");
            bundle.putBoolean("isShowToolbar", true);
            bundle.putBoolean("isMemberProfile", true);
            intent.putExtras(bundle);
            startActivity(intent);

            // Close the hosting sheet once the profile page is opened
            if (this.dialogHost != null) {
                // The host's target is cast to reach the sheet that contains this list, so that
                // the sheet can be closed.
                RelationBottomSheet sheet = (RelationBottomSheet) ((CurrencyResultCallback) dialogHost).target;
                Dialog dialog = sheet.getDialog();
                // getDialog returns null when the sheet has no dialog, so the dismiss is skipped
                // in that case.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }

    }

    @Override
    public void showRelationResult(RelationEntity entityDataForId, String message, int status) {
        // Any status other than 200 shows the message, and the list reloads in either case.
        if (status!=200){
            ViewUtils.showMessage(message,getView());
        }
        // The answer can come after the view is gone; a new view loads the list itself.
        if (getView() != null) {
            loadRelations();
        }
    }

    @Override
    public void onRelationAction(RelationEntity relation, String action) {
        // Only the "send" action opens the editor, and other action strings are ignored.
        switch (action) {
            case "send":
                Bundle bundle = new Bundle();
                bundle.putString("userName", relation.getRelationUsername());
                bundle.putString("relation", relation.getRelationType());
                bundle.putString("mode", relation.getMode());
                bundle.putBoolean("isEdit", true);

                AddRelationDetectBottomSheet bottomSheet = new AddRelationDetectBottomSheet();
                bottomSheet.setArguments(bundle);

                bottomSheet.show(getChildFragmentManager(), "relation_added_fragment");
                bottomSheet.callback = this;
                break;

        }
    }

    @Override
    public void onRelationEdit(RelationEntity relation, String type) {

        // The result comes back through showRelationResult.
        presenter.updateRelation(relation);
    }


    public final void loadRelations() {
        if (relationsLiveData != null && relationsObserver != null) {
            relationsLiveData.removeObserver(relationsObserver);
        }
        // The query uses the session user id and the "send" type, the counterpart of the
        // "received" list in FollowersFragment.
        relationsLiveData = viewModel.repository.dao.getAllDataWithLiveData(RelationQueries.fetchDataWithUserIdQuery(SessionUtils.getUserId(), "send"));
        relationsLiveData.observe(getViewLifecycleOwner(), relationsObserver = new Observer<List<RelationEntity>>() {
                    @Override
                    public void onChanged(List<RelationEntity> entities) {
                        // For example, 2 rows hide the empty label and fill the adapter with them,
                        // while 0 rows show the label and clear the adapter.
                        if (entities.size() > DEFAULT_VALUE) {
                            tvNoRelationAdded.setVisibility(View.GONE);
                            adapter.relations.clear();
                            adapter.relations.addAll(entities);
                            adapter.notifyDataSetChanged();
                        } else {
                            tvNoRelationAdded.setVisibility(View.VISIBLE);
                            adapter.relations.clear();
                            adapter.relations.addAll(new ArrayList<>());
                            adapter.notifyDataSetChanged();
                        }

                        // The button is hidden only inside the observer, so in read-only mode it
                        // is not hidden before the first list delivery.
                        if (isReadOnly) fabAdd.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Opens the sheet in add mode with isEdit false; the sheet's addRelation callback passes the
     * new relation to the presenter.
     */
    @OnClick(R.id.fab_add)
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", false);

        AddRelationDetectBottomSheet bottomSheet = new AddRelationDetectBottomSheet();
        bottomSheet.setArguments(bundle);

        bottomSheet.show(getChildFragmentManager(), "relation_added_fragment");
        // show commits its transaction later, so the callback is in place before the sheet creates
        // its views.
        bottomSheet.callback = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_relation_followings, container, false);
        ButterKnife.bind(this, rootView);

        fabAdd.applyButtonState(true);
        viewModel = new ViewModelProvider(requireActivity()).get(ImageViewModel.class);
        presenter = new RelationManager(this, viewModel);

        // Without arguments both flags stay false, which gives an editable list without profile
        // opening.
        if (getArguments() != null) {
            isReadOnly = getArguments().getBoolean("isReadOnly", false);
            isProfileRead = getArguments().getBoolean("isProfileRead", false);
        }

        // The adapter is built after the flags are read, so it receives the read-only setting.
        adapter = new RelationAdapter(new ArrayList<>(), getContext(), isReadOnly);
        rvRelationFollowings.setLayoutManager(new LinearLayoutManager(this.getContext()));
        rvRelationFollowings.setAdapter(adapter);

        // Observation starts before the listener is set, but LiveData does not deliver until the
        // view is started.
        loadRelations();
        adapter.listener = this;

        // The fetch is requested after the local observer is registered.
        presenter.fetchRelations();



        return rootView;


    }

    @Override
    public void showPasswordResult(ApiResponse response, String type, int sheetMode) {

    }

    @Override
    public void editRelation(String userName, String relation, String mode, String updatableMemberType) {
        // The user name is passed unchanged, unlike FollowersFragment, which removes "ICE" from
        // it.
        presenter.editRelation(userName, relation, mode,updatableMemberType);
    }

    @Override
    public void addRelation(String userName, String relation) {

        presenter.addRelation(userName, relation);
    }

    @Override
    public void showProgress(boolean show, String message) {
        showProgressBar(show, message);
    }

    @Override
    public void showError(String error) {
        ViewUtils.showMessage(error,getView());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume()  {
        super.onResume();
        presenter.onResume();
    }


    /**
     * An empty marker type; onRelationClicked relies on the assigned object's runtime class, not
     * on this interface.
     */
    public interface DialogHost { }

}
