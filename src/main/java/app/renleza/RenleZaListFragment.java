/*
 * Lists the signed-in user's RenleZa records and routes adding, editing and deleting them.
 * onCreateView binds the list layout by hand. onViewCreated wires an adapter that starts empty,
 * creates a presenter over a fragment-scoped UserViewModel, and observes a LiveData query filtered
 * by the session user id, passing each update to FragmentCallback. Tapping a row opens an
 * update/delete bottom sheet: delete asks for confirmation in a dialog, and edit starts
 * GenericPageActivity on the setup layout with the record id. The presenter follows the fragment
 * through onPause and onResume.
 */
package app.renleza;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.applock.FragmentCallback;
import app.base.BaseFragment;
import app.data.queries.RenleZaQuery;
import app.data.repository.RenleZaRepository;
import base.LifecycleAware;
import app.medical.RenleZaEntity;
import app.medical.ui.ClickHandler;
import app.ui.dialog.DialogClickListener;
import app.ui.listeners.DialogButtonListener2;
import app.ui.listeners.ViewUtils;
import app.viewmodel.UserViewModel;
import app.vitals.VitalPresenter;
import app.vitals.VitalView;
import app.renleza.ui.RenleZaAdapter;

import data.session.SessionUtils;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.UpdateDeleteBottomSheetFragment;

import java.util.ArrayList;

import ui.binding.ItemSosContactBinding;
import ui.binding.NoDataLayoutBinding;
import androidx.sqlite.db.SimpleSQLiteQuery;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Implements the adapter's row-click listener, and VitalView so the presenter can report errors,
 * messages and progress back to this screen.
 */
public final class RenleZaListFragment
extends BaseFragment
implements RenleZaAdapter.OnConditionClickListener,
VitalView {
   public static final int DEFAULT_MEMBER_ACCESS = 0;
   public RenleZaAdapter adapter;
   public ItemSosContactBinding binding;
   public UserViewModel viewModel;
   public VitalView.VitalActions presenter;

   @Override
   public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
      String resourceName;
      int id;
      // Each required child is looked up in turn, and id is set before each lookup, so a missing
      // view throws a NullPointerException naming the exact resource that was absent.
      int layoutId = R.layout.fragment_vital_medical_list;
      View view = inflater.inflate(layoutId, container, false);
      id = R.id.cl_no_data_layout;
      View viewById1 = ViewBindings.findChildViewById(view, R.id.cl_no_data_layout);
      if (viewById1 != null) {
         NoDataLayoutBinding noDataBinding = NoDataLayoutBinding.bind(viewById1);
         id = R.id.fab;
         View viewById2 = ViewBindings.findChildViewById(view, R.id.fab);
         if (viewById2 != null) {
            CustomFloatingButton fab = (CustomFloatingButton) viewById2;
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            id = R.id.rv_vital_medical;
            View viewById3 = ViewBindings.findChildViewById(view, R.id.rv_vital_medical);
            if (viewById3 != null) {
               // The root ConstraintLayout is passed twice, as root and as container; showMessage
               // later anchors snackbars on that container.
               this.binding = new ItemSosContactBinding(rootLayout, noDataBinding, fab, rootLayout, (RecyclerView) viewById3, 0);
               return rootLayout;
            } else {
               resourceName = view.getResources().getResourceName(id);
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
         } else {
            resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
      } else {
         String resourceName2 = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
      }
   }

   @Override
   public void onViewCreated (View view, Bundle savedInstanceState){
      super.onViewCreated(view, savedInstanceState);
      ItemSosContactBinding itemSosContactBinding = this.binding;
      ((CustomFloatingButton) itemSosContactBinding.fab).applyButtonState(true);
      itemSosContactBinding = this.binding;
      ((CustomFloatingButton) itemSosContactBinding.fab).setOnClickListener(new ClickHandler(this, 10));
      Context context = getSafeContext();
      // The adapter starts with an empty list; rows arrive later through the LiveData observer.
      ArrayList dataSet = new ArrayList();
      this.adapter = new RenleZaAdapter(context, dataSet, 2, this);
      ItemSosContactBinding itemSosContactBinding2 = this.binding;
      RecyclerView recyclerView = (RecyclerView) itemSosContactBinding2.recyclerView;
      recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
      itemSosContactBinding2 = this.binding;
      ((RecyclerView) itemSosContactBinding2.recyclerView).setAdapter(this.adapter);
      // The view model is scoped to this fragment, whereas the setup fragment scopes its own to
      // the activity.
      UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
      this.viewModel = userViewModel;
      this.presenter = new VitalPresenter(this, userViewModel);
      UserViewModel model = this.viewModel;
      RenleZaQuery query = RenleZaQuery.INSTANCE;
      String userId = SessionUtils.getUserId();
      // The query is built once from the session user id when the view is created.
      SimpleSQLiteQuery rawQuery = query.fetchDataWithUserIdQuery(userId);
      RenleZaRepository repository = model.repository;
      LiveData data = repository.dao.getAllDataWithLiveData(rawQuery);
      // When the DAO returns null, no observer is attached and the list stays empty.
      if (data != null) {
         // Observing with the view lifecycle owner ties the observer to the view, so a recreated
         // view gets a fresh observer instead of a stale one.
         data.observe(getViewLifecycleOwner(), new FragmentCallback(this, 10));
      }
   }

   @Override
   public void onConditionClick(RenleZaEntity entity) {
      // The sheet is shown and then given an anonymous listener that captures the tapped entity
      // for both actions.
      UpdateDeleteBottomSheetFragment fragment = new UpdateDeleteBottomSheetFragment();
      fragment.show(getChildFragmentManager(), fragment.getTag());
      fragment.listener = new UpdateDeleteBottomSheetFragment.ActionListener() {
         @Override
         public void onDelete() {
            // Delete must be confirmed: OK hands the entity to DialogClickListener with code 11,
            // and Cancel uses the shared ACTION_26 listener.
            MaterialAlertDialogBuilder materialDialogBuilder = new MaterialAlertDialogBuilder(getSafeContext(), R.style.CustomMaterialDialog);
            String string = getResources().getString(R.string.delete);
            materialDialogBuilder.setTitle(string);
            string = getResources().getString(R.string.are_you_sure);
            materialDialogBuilder.setMessage(string);
            String string1 = getString(R.string.ok);
            materialDialogBuilder.setPositiveButton(string1, new DialogClickListener(RenleZaListFragment.this, entity, 11));
            materialDialogBuilder.setNegativeButton(getString(R.string.cancel), DialogButtonListener2.ACTION_26);
            materialDialogBuilder.show();
         }

         @Override
         public void onEdit() {
            RenleZaListFragment newFragRef1 = RenleZaListFragment.this;
            RenleZaEntity newSelected = entity;
            // A null entity gives a null id, which openSetupPage still puts into the bundle.
            String newId = newSelected != null ? newSelected.getId() : null;
            int defaultMemberAccess = DEFAULT_MEMBER_ACCESS;
            newFragRef1.openSetupPage(true, newId);
         }
      };
   }

   /**
    * Presenter errors are shown in a dialog, while plain messages go to a snackbar.
    */
   @Override
   public void showError (String message){
      showEditNameDialog(message);
   }

   @Override
   public void showMessage (String message){
      ItemSosContactBinding itemSosContactBinding = this.binding;
      ConstraintLayout constraintLayout = (ConstraintLayout) itemSosContactBinding.container;
      ViewUtils.showSnackbar(message, constraintLayout);
   }

   /**
    * Results are ignored on this screen; changes to the list come through the LiveData observer.
    */
   @Override
   public void showResult (RenleZaEntity entity, String message, int memberAccess){
   }

   @Override
   public void showProgress (boolean saving, String message){
      showProgressBar(saving, message);
   }

   /**
    * The presenter is null until onViewCreated runs, so pause and resume forward to it only when
    * it is set.
    */
   @Override
   public void onPause (){
      super.onPause();
      LifecycleAware lifecycleAware = this.presenter;
      if (lifecycleAware != null) {
         lifecycleAware.onPause();
      }
   }

   @Override
   public void onResume (){
      super.onResume();
      LifecycleAware lifecycleAware = this.presenter;
      if (lifecycleAware != null) {
         lifecycleAware.onResume();
      }
   }

   /**
    * The keys isEdit and id match those RenleZaSetupFragment reads from its arguments;
    * dataReadType is fixed to OWN, and the title is add_vital_medical whether adding or editing.
    */
   public final void openSetupPage (boolean isEdit, String id){
      int fragmentLayoutId = R.layout.fragment_vital_medical_setup;
      Intent intent = new Intent(((RenleZaListFragment) this).requireActivity(), GenericPageActivity.class);
      Bundle bundle = new Bundle();
      bundle.putString("dataReadType", "OWN");
      intent.putExtra("fragmentLayoutId", fragmentLayoutId);
      bundle.putBoolean("isEdit", isEdit);
      bundle.putString("id", id);
      intent.putExtra("fragmentTitle", ((RenleZaListFragment) this).getSafeContext().getString(R.string.add_vital_medical));
      intent.putExtras(bundle);
      startActivity(intent);
   }
}
