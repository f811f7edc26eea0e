/*
 * Wires the last wish list together. A WishRepository view model backs a LastWishPresenterImpl.
 * Its inner dao gives a LiveData of the session user's last wishes, whose updates go to a
 * MultiCallback built with this activity and type 29. Unlike the doctor and hospital lists, the
 * screen has no pick mode and no call action. The add button is always shown, and row actions
 * reach only onWishMore.
 */
package inc.techxonia.icemedicalreportsemergency.view.activity.lastWish;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import app.callback2.MultiCallback;
import app.clicks.ClickRouter;
import app.data.queries.LastWishQueries;
import app.dialog.DeleteConfirmListener;
import app.viewmodel.WishRepository;
import base.LifecycleAware;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.adapter.home.LastWishAdapter;
import inc.techxonia.icemedicalreportsemergency.view.base.DirectoryListActivity;
import lastwish.LastWishPresenterImpl;
import lastwish.LastWishView;
import model.member.MemberRecord;
import ui.binding.ActivityLastWishListBinding;
import ui.binding.NoDataLayoutBinding;

/**
 * The user's last wishes from last_wish_table (More > Last wish). The add button opens
 * LastWishSetupActivity (ClickRouter 3); a row's more icon offers edit and delete
 * (DeleteConfirmListener 1 confirms the delete).
 */
public class LastWishListActivity extends DirectoryListActivity implements LastWishView, LastWishAdapter.LastWishListener {

    public ActivityLastWishListBinding binding;
    public LastWishAdapter adapter;
    public WishRepository wishRepository;
    public LastWishView.LastWishPresenter wishPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated into the container that showPage returns for the title and is
        // attached to it at once.
        binding = ActivityLastWishListBinding.inflate(getLayoutInflater(), showPage(R.string.last_wish), true);
        wishRepository = new ViewModelProvider(this).get(WishRepository.class);
        wishPresenter = new LastWishPresenterImpl(this, wishRepository);
        // Starts with an empty list; the adapter also gets the value 2 and this activity as its
        // listener.
        adapter = new LastWishAdapter(this, new ArrayList<>(), 2, this);
        binding.recyclerView.setAdapter(adapter);
        binding.fab.applyButtonState(true);
        binding.fab.setOnClickListener(new ClickRouter(this, 3));
        // MultiCallback's other types than 28 (the hospital list) fill the last wish list.
        wishRepository.repository.dao.getAllDataWithLiveData(LastWishQueries.fetchDataWithUserIdQuery(SessionUtils.getUserId()))
                .observe(this, new MultiCallback(this, 29));
    }

    /**
     * Passes the empty-state values and the panel binding unchanged to the base class's
     * showBanner.
     */
    public void showEmptyView(String message, int icon, boolean show, NoDataLayoutBinding panel) {
        showBanner(message, icon, show, panel);
    }

    @Override
    protected LifecycleAware presenter() {
        return wishPresenter;
    }

    @Override
    protected Class<LastWishSetupActivity> setupPage() {
        return LastWishSetupActivity.class;
    }

    @Override
    public void onWishMore(MemberRecord wish) {
        // The confirm listener gets the record, this activity and type 1.
        showMoreSheet(wish.getId(), new DeleteConfirmListener(wish, this, 1));
    }

    @Override
    public void onWishSaved(MemberRecord memberRecord, String message, int workerType) {
        showSnackbar(message);
    }

    @Override
    public void showLoading(boolean show, String message) {
        // Forwards the flag and text to the base class's showProgress.
        showProgress(show, message);
    }

    @Override
    public void showMessage(String message) {
        showSnackbar(message);
    }
}
