/*
 * Hosts one fragment picked by the layout id in the launch intent, set up as the lock-screen PIN
 * entry screen, and saves the PIN it reports as the notification PIN. onCreate builds the fragment
 * through FragmentFactory, puts lock-screen labels into the intent extras and hands them to it as
 * arguments, and registers the activity as listener for the PIN reset layout before adding the
 * fragment to the container. onPinSet is the exit point: it stores the PIN and finishes.
 */
package inc.techxonia.icemedicalreportsemergency.view.activity.security

import android.os.Bundle
import app.base.BaseFragment
import factory.FragmentFactory
import inc.techxonia.icemedicalreportsemergency.R
import inc.techxonia.icemedicalreportsemergency.view.base.GenericBaseActivity
import app.applock.PinResetFragment
import data.session.SessionUtils

class NotificationPinSetActivity : GenericBaseActivity() , PinResetFragment.PinSetListener {
    /**
     * Built in onCreate; stays null only if the factory returns null, and then nothing is added to
     * the container.
     */
    var fragment: BaseFragment? = null
    /**
     * -1 when the intent carries no fragmentLayoutId extra; that value is still passed to the
     * factory.
     */
    var fragmentLayoutId = -1

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        val data = intent
        fragmentLayoutId = data.getIntExtra("fragmentLayoutId", -1)
        data.getStringExtra("fragmentTitle")
        data.getBooleanExtra("isShowToolbar", true)
        try {
            fragment = FragmentFactory.createFragment(fragmentLayoutId)
        } catch (e: Exception) {
            // Any factory failure is rethrown as IllegalStateException, so the activity fails to
            // start rather than showing an empty container.
            throw IllegalStateException("The fragment you are trying to inflate in Activity must extend from BaseFragment")
        }

        // The PIN fragment is configured for the lock screen PIN
        val args = intent?.extras
        // With no intent extras the fragment gets no arguments, so neither these labels nor the
        // lock-screen flag reach it.
        if (null != args) {
            args.putBoolean("isForLockScreen", true)
            args.putString("new_pin", getString(R.string.lock_screen_pin))
            args.putString("new_pin_desc", getString(R.string.lock_screen_pin_desc))
            args.putString("confirm_pin", getString(R.string.confirm_lock_screen_pin))
            args.putString("confirm_pin_desc", getString(R.string.confirm_lock_screen_pin_desc))
            args.putString("dataReadType", "OWN")
            fragment?.arguments = args
        }
        // Only the PIN reset layout is cast and given this activity as listener; other layouts are
        // shown without one.
        if (fragmentLayoutId == R.layout.fragment_pin_reset) {
            (fragment as PinResetFragment).setListener2(this)
        }
        if (null != fragment) {
            try {
                removeInnerFragments()
                addFragmentInContainer(R.id.activityFragmentContainer, fragment!!, false, true)
            } catch (ex: Exception) {

            }
        }
        toolbarTitle!!.text = ""
        displayDone(false)
        displayBack(true)
        hideKeyboard(true)
    }

    /**
     * confirmPin is not compared here; newPin is stored as given and the activity closes.
     */
    override fun onPinSet(newPin: String?, confirmPin: String?) {
        SessionUtils.setNotificationPin(newPin)
        finish()
    }


}
