/*
 * Shows the relations stored locally for the signed-in user under the "received" type, with a
 * label in place of the list when there are none. onCreateView binds the views, takes the
 * activity-scoped ImageViewModel, builds a RelationManager presenter that reports back through the
 * RelationView methods, and starts observing the list through loadRelations. A "received" row
 * action opens AddRelationDetectBottomSheet in edit mode. The sheet's editRelation goes to the
 * presenter, and the presenter's showRelationResult reloads the list. The presenter's pause and
 * resume follow the fragment's own.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.relation;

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

import app.data.queries.RelationQueries;
import app.model.delete.ApiResponse;
import app.model2.RelationEntity;
import app.ui.listeners.ViewUtils;
import app.viewmodel.ImageViewModel;
import data.session.SessionUtils;
import relation.RelationManager;
import relation.RelationView;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.adapter.relation.RelationAdapter;
import inc.techxonia.icemedicalreportsemergency.view.fragment.relation.bottomSheet.AddRelationDetectBottomSheet;

import java.util.ArrayList;
import java.util.List;

public class FollowersFragment extends BaseFragment implements RelationAdapter.RelationActionListener, RelationView  , AddRelationDetectBottomSheet.RelationCallback {

    @BindView(R.id.rv_relation_followers)
    public RecyclerView rvRelationFollowers;
    @BindView(R.id.tv_no_request_relation)
    public TextView tvNoRequestRelation;

    /**
     * Threshold for the list size in the observer: a size above 0 shows the rows, and 0 shows the
     * empty label.
     */
    public static final int DEFAULT_VALUE = 0;
    public RelationAdapter adapter;
    public RelationView.RelationPresenter presenter;

    public ImageViewModel viewModel;

    /**
     * Kept so that loadRelations can detach this fragment from the previous query before it
     * observes a new one.
     */
    private LiveData<List<RelationEntity>> relationsLiveData;

    @Override
    public void onRelationClicked(RelationEntity relation) {

    }

    @Override
    public void onRelationEdit(RelationEntity relation, String type) {
        // The presenter reports the outcome through showRelationResult, which reloads the list.
        presenter.updateRelation(relation);
    }


    @Override
    public void addRelation(String userName, String relation) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_relation_followers, container, false);
        // Must run before any bound field is used; it fills rvRelationFollowers and
        // tvNoRequestRelation through FollowersFragment_ViewBinding.
        ButterKnife.bind(this, rootView);

        // The ViewModel is scoped to the activity, so fragments in the same activity share one
        // instance; requireActivity throws if the fragment is detached.
        viewModel = new ViewModelProvider(requireActivity()).get(ImageViewModel.class);
        presenter = new RelationManager(this, viewModel);

        // Passes false in the slot where FollowingFragment passes its isReadOnly flag.
        adapter = new RelationAdapter(new ArrayList<>(), getContext(), false);
        rvRelationFollowers.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRelationFollowers.setAdapter(adapter);

        loadRelations();
        // LiveData delivers to a view lifecycle owner only once it is started, so no data reaches
        // the adapter before this assignment runs.
        adapter.listener = this;

        return rootView;
    }
    public final void loadRelations(){
        if (relationsLiveData != null) {
            // removeObservers drops every observer this view owner has on the old LiveData;
            // without it each reload would add one more observer, and each change would refill the
            // adapter once per observer.
            relationsLiveData.removeObservers(getViewLifecycleOwner());
        }
        // The DAO query is built from the session user id and the "received" type, so this list
        // changes only with that user's received relations.
        relationsLiveData = viewModel.repository.dao.getAllDataWithLiveData(RelationQueries.fetchDataWithUserIdQuery(SessionUtils.getUserId(), "received"));
        relationsLiveData.observe(getViewLifecycleOwner(), new Observer<List<RelationEntity>>() {
                    @Override
                    public void onChanged(List<RelationEntity> relationEntities) {
                        // For example, 3 rows hide the label and give the adapter those 3 rows,
                        // while 0 rows show the label and empty the adapter.
                        if (relationEntities.size() > DEFAULT_VALUE) {
                            tvNoRequestRelation.setVisibility(View.GONE);
                            // The adapter's own list is changed in place, and notifyDataSetChanged
                            // then redraws every row.
                            adapter.relations.clear();
                            adapter.relations.addAll(relationEntities);
                            adapter.notifyDataSetChanged();
                        } else {
                            tvNoRequestRelation.setVisibility(View.VISIBLE);
                            adapter.relations.clear();
                            adapter.relations.addAll(new ArrayList<>());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void showRelationResult(RelationEntity relation, String message, int status) {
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
    public void editRelation(String userName, String relation, String mode, String memberType) {

        // The "ICE" marker is removed from the user name before updating
        presenter.editRelation(userName.replace("ICE",""), relation, mode, memberType);
    }


    @Override
    public void showPasswordResult(ApiResponse response, String type, int sheetMode) {

    }

    @Override
    public void onRelationAction(RelationEntity relation, String action) {
        // Only the "received" action opens the editor, and any other action string is ignored.
        switch (action) {
            case "received":
                Bundle bundle = new Bundle();
                bundle.putString("userName", relation.getRelationUsername());
                bundle.putString("relation", relation.getRelationType());
                bundle.putString("mode", relation.getMode());
                // Only this list sets isPasswordEnable; FollowingFragment leaves it out.
                bundle.putBoolean("isPasswordEnable", true);
                bundle.putBoolean("isEdit", true);

                AddRelationDetectBottomSheet bottomSheet = new AddRelationDetectBottomSheet();
                bottomSheet.setArguments(bundle);
                bottomSheet.show(getChildFragmentManager(), "relation_added_fragment");
                // show commits its transaction later, so the callback is set before the sheet's
                // views exist.
                bottomSheet.callback = this;
                break;

        }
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

    @Override
    public void showProgress(boolean show, String message) {
        showProgressBar(show, message);
    }

    @Override
    public void showError(String error) {
        ViewUtils.showMessage(error,getView());
    }


}
