/*
 * Runs app PIN reset and device reset behind an OTP check, driven by AuthPresenter callbacks into
 * the AuthView methods. The activity keeps the flow's state in fields: type picks the branch after
 * the OTP, mobileNumber is filled by the OTP step and sent with the new PIN, newPin is held until
 * the server answers, and otpResendRequested marks that the next OTP answer belongs to a resend.
 * mobileNumber is only set once onOtpSubmitted has run, so onPinSet depends on that order.
 * Presenter pause and resume follow the activity lifecycle.
 */
package inc.techxonia.icemedicalreportsemergency.view.activity.security

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import user.ChatUser
import auth2.LoginData
import payment.PaymentEntity
import factory.FragmentFactory
import inc.techxonia.icemedicalreportsemergency.R
import inc.techxonia.icemedicalreportsemergency.view.base.GenericBaseActivity
import inc.techxonia.icemedicalreportsemergency.view.fragment.OTPFragment
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment
import app.applock.PinResetFragment
import app.auth.presenter.AuthPresenter
import app.auth.presenter.AuthView
import app.model.delete.ApiResponse
import data.session.SessionUtils
import app.ui.listeners.ViewUtils
import app.util.CoroutineUtils
import app.viewmodel.CacheLookupViewModel

/**
 * Flow: onCreate requests an OTP, a 200 in onNickChange shows the OTP screen, onOtpSubmitted then
 * picks the next step by type, and a 200 in onJoin saves the new PIN.
 */
class ResetPinActivity : GenericBaseActivity(), OTPFragment.OtpCallbacks, PinResetFragment.PinSetListener, AuthView {

    /**
     * Created in onCreate; all calls go through safe calls, so they are skipped while it is null.
     */
    var presenter: AuthView.AuthPresenterCallback? = null
    var currentFragment: BaseFragment? = null
    /**
     * Read once from the "type" extra; only "resetPin" and "resetDevice" lead anywhere in
     * onOtpSubmitted.
     */
    var type: String? = null
    var mobileNumber: String? = null
    /**
     * Kept between onPinSet and onJoin because the server answer does not carry the PIN back.
     */
    var newPin: String? = null
    /**
     * Set by onResendRequested and cleared on every inflateFragment call, so only the answer to a
     * resend is treated as one.
     */
    var otpResendRequested: Boolean = false
    /**
     * On 200 the PIN saved in onPinSet becomes the profile PIN, and roomData is shown as the
     * sheet's message; other codes show roomData through showEditNameDialog and keep the activity
     * open.
     */
    override fun onJoin(response: ApiResponse<*>?, roomData: String?, statusCode: Int) {
        if (statusCode == 200) {
            SessionUtils.setProfilePin(newPin)
            val bottomSheetFragment = FullSnackbarBottomSheetFragment()
            val bundle = Bundle()
            bundle.putString("message", roomData)
            bottomSheetFragment.arguments = bundle
            bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
            // The activity ends when the success sheet is dismissed.
            bottomSheetFragment.dismissListener = FullSnackbarBottomSheetFragment.DismissListener { finish() }
        } else {
            showEditNameDialog(roomData)
        }
    }

    /**
     * Builds the fragment for the given layout, passes it the intent extras with app PIN labels,
     * and swaps it into the container after removing the inner fragments; e.g. fragment_otp gets
     * an OTPFragment with this activity as its listener.
     */
    fun inflateFragment(fragmentId: Int) {
        otpResendRequested = false
        try {
            currentFragment = FragmentFactory.createFragment(fragmentId)
        } catch (e: Exception) {
            throw IllegalStateException("The fragment you are trying to inflate in Activity must extend from BaseFragment")
        }
        val args = intent?.extras
        // With no intent extras the fragment receives no arguments or labels.
        if (null != args) {
            args.putString("new_pin", getString(R.string.new_app_pin))
            args.putString("new_pin_desc", getString(R.string.new_app_pin_desc))
            args.putString("confirm_pin", getString(R.string.confirm_app_pin))
            args.putString("dataReadType", "OWN")
            args.putString("confirm_pin_desc", getString(R.string.confirm_app_pin_desc))
            currentFragment?.arguments = args
        }
        when (fragmentId) {
            R.layout.fragment_pin_reset -> (currentFragment as PinResetFragment).listener = this
            R.layout.fragment_otp -> (currentFragment as OTPFragment).listener = this
        }
        if (null != currentFragment) {
            try {
                removeInnerFragments()
                addFragmentInContainer(R.id.activityFragmentContainer, currentFragment!!, false, true)
            } catch (ex: Exception) {

            }
        }
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        presenter = AuthPresenter(this, ViewModelProvider(this).get(CacheLookupViewModel::class.java), null)
        val intent = intent
        intent.getIntExtra("fragmentLayoutId", -1)
        intent.getStringExtra("fragmentTitle")
        type = intent.getStringExtra("type")
        intent.getBooleanExtra("isShowToolbar", true)
        // Asks for an OTP; the answer arrives in onNickChange.
        presenter?.sendPrivateMessage(SessionUtils.getUserId(), "")
        toolbarTitle!!.text = ""
        displayDone(false)
        displayBack(true)
        hideKeyboard(true)
    }

    /**
     * Unlike onJoin, statusCode is not checked: any answer shows userList as the message and
     * finishes on dismiss.
     */
    override fun onKick(
        response: ApiResponse<*>?,
        userList: String?,
        statusCode: Int
    ) {
        val bottomSheetFragment = FullSnackbarBottomSheetFragment()
        val bundle = Bundle()
        bundle.putString("message", userList)
        bottomSheetFragment.arguments = bundle
        bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
        bottomSheetFragment.dismissListener = FullSnackbarBottomSheetFragment.DismissListener { finish() }
    }

    override fun onFrame(response: PaymentEntity?, entityId: String?, statusCode: Int) {
    }

    override fun showError(message: String?) {
        // Falls back to a plain message when the fragment view is not available
        try {
            // Any exception here, including the !! on a missing fragment, falls back to a toast.
            ViewUtils.showSnackbar(message, findFragment(2)!!.view)
        } catch (e: Exception) {
            ViewUtils.showToast(message, this, 2)
        }

    }

    override fun onStatus(response: LoginData?, message: String?, statusCode: Int, flag: Boolean) {

    }

    override fun onUserUpdate(userInfo: ChatUser?, message: String?, statusCode: Int) {

    }

    override fun onMessage(response: ApiResponse<*>?, message: String?, statusCode: Int) {

    }

    override fun onTopicChange(response: ApiResponse<*>?, conversationId: String?, statusCode: Int) {

    }

    override fun onModeChange(response: ApiResponse<*>?, leaveData: String?, statusCode: Int) {

    }

    /**
     * The PIN is stored before the request so onJoin can save it when a 200 arrives.
     */
    override fun onPinSet(newPin: String?, confirmPin: String?) {
        this.newPin = newPin
        presenter?.onUserKick(confirmPin,
                mobileNumber, newPin)
    }

    override fun onOtpSubmitted(mobileNumber: String?) {
        this.mobileNumber = mobileNumber
        // Example: type "RESETPIN" matches "resetPin" ignoring case and shows the PIN screen;
        // "resetDevice" sends the device's unique id, the user id and the number; null or any
        // other value leaves the OTP screen as it is.
        if (type != null &&
                type.equals("resetPin", ignoreCase = true)) inflateFragment(R.layout.fragment_pin_reset) else if (
                type != null && type.equals("resetDevice", ignoreCase = true)
        )
            presenter?.onNickRename(CoroutineUtils.createDeviceInfo()
                    .uniqueDeviceId,
                    SessionUtils.getUserId(),
                    mobileNumber)

    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    /**
     * The resend check comes first, so a 200 to a resend only shows the message instead of
     * replacing the OTP fragment; a null response skips both checks and just shows the message.
     */
    override fun onNickChange(response: ApiResponse<*>?, message: String?, statusCode: Int) {
        if (response != null) {
            if (otpResendRequested) {
                showMessage(message)
                return
            }
            if (statusCode == 200) {
                inflateFragment(R.layout.fragment_otp)
                return
            }
        }
        showMessage(message)
    }

    override fun onResendRequested() {
        // Set before the request so its answer in onNickChange is handled as a resend.
        otpResendRequested = true
        presenter?.sendPrivateMessage(SessionUtils.getUserId(), "")
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
