/*
 * Shows the user's notifications in a vertical list and reacts to taps on them. onCreateView binds
 * the layout by hand, onViewCreated attaches an empty adapter and starts a NotificationPresenter,
 * and the presenter answers through the NotificationScreen callbacks (onNotificationsLoaded,
 * showProgress, showError), which swap the adapter contents and toggle the empty-state panel.
 * binding exists only from onCreateView until onDestroyView, and the presenter is told of each
 * pause and resume. A tap either resolves the item's link through Firebase Dynamic Links or, when
 * offline or the profile is not set up, returns to the splash screen.
 */
package notification2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import app.base.DeepLinkSuccessListener
import app.base.FailureRedirectListener
import app.notification.NotificationPresenter
import app.notification.NotificationScreen
import app.notifications.NotificationAdapter
import app.ui.listeners.IconMapper
import app.ui.listeners.ViewUtils
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import inc.techxonia.icemedicalreportsemergency.MainApplication
import inc.techxonia.icemedicalreportsemergency.R
import inc.techxonia.icemedicalreportsemergency.view.activity.SplashScreenActivity
import notification.NotificationEntity
import ui.binding.BottomSheetBinding
import ui.binding.NoDataLayoutBinding

class NotificationFragment : BaseFragment(), NotificationAdapter.OnNotificationClickListener, NotificationScreen {
    /**
     * Set only when both required child views are found in onCreateView; cleared in onDestroyView.
     */
    private var binding: BottomSheetBinding? = null
    private var presenter: NotificationScreen.NotificationScreenBase? = null
    private var adapter: NotificationAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_notification, container, false)
        // Holds the ID reported in the exception: it starts as the no-data layout and switches to
        // the list ID once that first lookup succeeds, so the message names the first view not
        // found.
        var missingId = R.id.cl_no_data_layout
        val noDataView = ViewBindings.findChildViewById<View>(view, R.id.cl_no_data_layout)
        if (noDataView != null) {
            val noDataBinding = NoDataLayoutBinding.bind(noDataView)
            val root = view as ConstraintLayout
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_notification)
            if (recyclerView != null) {
                // The root ConstraintLayout is passed in two positions, alongside the bound
                // no-data layout and the list.
                binding = BottomSheetBinding(root, noDataBinding, root, recyclerView, 0)
                return root
            }
            missingId = R.id.rv_notification
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts with an empty list; rows arrive only through onNotificationsLoaded.
        adapter = NotificationAdapter(
            safeContext,
            ArrayList(),
            this, false
        )
        binding!!.list.layoutManager = LinearLayoutManager(safeContext)
        binding!!.list.adapter = adapter

        // Created after the adapter so that loaded results find an adapter to fill.
        presenter = NotificationPresenter(this)
        presenter!!.fetchNotifications()
    }


    override fun onItemClick(item: NotificationEntity?) {
        val intent = Intent()
        // A null item or a null feature leaves the intent without data, and then the online branch
        // does nothing.
        intent.data = item?.feature?.let { Uri.parse(it) }
        requireActivity().application as MainApplication
        val context = safeContext
        val activity = requireActivity()
        if (ViewUtils.isInternetAvailable(context) &&
            MainApplication.getSessionManager().getBoolean("isProfileSetup", false)
        ) {
            val data = intent.data
            if (data != null) {
                // Both listeners are tied to the activity, so they are dropped when it stops.
                FirebaseDynamicLinks.getInstance().getDynamicLink(data)
                    .addOnSuccessListener(activity, DeepLinkSuccessListener(context, activity, false))
                    .addOnFailureListener(activity, FailureRedirectListener(context, false, activity))
            }
        } else {
            intent.data
            // Both offline and without a set-up profile, the user sees the no-internet toast and
            // is sent to the splash screen.
            ViewUtils.showToast(context.getString(R.string.no_internet), context, 4)
            context.startActivity(
                Intent(context, SplashScreenActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
            )
        }
    }

    override fun onNotificationsLoaded(
        notifications: List<NotificationEntity>?,
        message: String?,
        count: Int
    ) {
        // A null list is the failure case: the presenter's message is shown in the panel, so
        // message must be non-null here, and the list is emptied and hidden.
        if (notifications == null) {
            showEmptyState(message!!, IconMapper.DEFAULT_RESOLVER.resolveDrawable(86), true, binding!!.panel)
            adapter?.let {
                it.notifications.clear()
                it.notifications.addAll(ArrayList())
                it.notifyDataSetChanged()
            }
            binding!!.list.visibility = View.GONE
        } else {
            // An empty list shows the no-notification text; a non-empty one hides the panel.
            if (notifications.isEmpty())
                showEmptyState(
                    safeContext.getString(R.string.no_notification),
                    IconMapper.DEFAULT_RESOLVER.resolveDrawable(85),
                    true,
                    binding!!.panel
                )
            else
                try {
                    showEmptyState("", -1, false, binding!!.panel)

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            // Any loaded list, even an empty one, resets the stored unread count to zero.
            MainApplication.getSessionManager().setInteger("notificationCount", 0)

            adapter?.let {
                it.notifications.clear()
                it.notifications.addAll(notifications)
                it.notifyDataSetChanged()
            }
            binding!!.list.visibility = View.VISIBLE
        }
    }

    override fun showProgress(showMessage: Boolean, message: String?) {
        // Delegates to the progress handling of BaseFragment.
        showProgressBar(showMessage, message)
    }

    override fun showError(message: String?) {
        ViewUtils.showToast(message, safeContext, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause so the presenter can stop its work while the fragment is not visible.
        presenter?.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }
}
