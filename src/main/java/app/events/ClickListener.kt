/*
 * Routes one shared click handler to many screens: the integer chosen at construction picks one
 * branch of a single `when`, and that branch casts the stored target to the type it expects. Most
 * branches either build an Intent and start a screen, or call back into the target's own members
 * (dialogs, timers, listeners, bindings). The listener keeps no state besides the target and the
 * case number, so each click acts only on what the target holds at that moment. The case number
 * and target type must match, or the cast throws when the view is clicked.
 */
package app.events

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.view.View

import inc.techxonia.icemedicalreportsemergency.R
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput
import inc.techxonia.icemedicalreportsemergency.view.activity.doctor.DoctorListActivity
import inc.techxonia.icemedicalreportsemergency.view.activity.doctor.DoctorSetupActivity
import inc.techxonia.icemedicalreportsemergency.view.activity.lastWish.LastWishSetupActivity
import inc.techxonia.icemedicalreportsemergency.view.activity.nearestContact.NearestContactSetupActivity
import inc.techxonia.icemedicalreportsemergency.view.activity.permission.RequestPermissionActivity
import inc.techxonia.icemedicalreportsemergency.view.activity.store.StoreListActivity
import inc.techxonia.icemedicalreportsemergency.view.activity.store.StoreSetupActivity
import inc.techxonia.icemedicalreportsemergency.view.activity.sync.FetchDataFromServerActivity
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity
import inc.techxonia.icemedicalreportsemergency.view.base.GenericSearchActivity
import inc.techxonia.icemedicalreportsemergency.view.fragment.SignUpFragment
import inc.techxonia.icemedicalreportsemergency.view.fragment.home.ProfileFragment

import app.base.SortableListFragment
import app.account.ui.GettingStartedFragment
import app.account.ui.ErrorDialogFragment
import app.allergy.AllergyListFragment
import app.data.queries.AllergyQuery
import app.data.queries.DiseaseQuery
import app.data.queries.DoctorVisitQuery
import app.diseases2.DiseaseDetailsFragment
import app.diseases2.DiseaseListFragment
import app.doctorvisit2.DoctorVisitListFragment
import app.emergency.ui.CountdownDialog
import app.emergency.ui.SosMessageFragment
import app.emergency.ui.EmergencyAlertFragment
import app.emergency.ui.SosAlertDialogFragment
import app.battery.BatteryOptimizationFragment
import app.prefs.MedicalCardPrefs
import app.lockscreen.LockScreenWidgetFragment
import app.lockscreen.LockScreenFragment
import app.pregnancy.drag.QrActivateFragment
import app.pregnancy.drag.QrEmergencyCardFragment
import app.pregnancy.drag.QrPictureOptionFragment
import app.documents.GenericDocumentsFragment
import app.fragments.NearestContactFragment
import app.fragments.EmergencyFragment
import app.fragments.SettingsFragment
import app.wish.fragment.LastWishSetupFragment
import app.ui.listeners.ViewUtils
import ui.genericlist.GenericListAdapter

import com.google.android.material.dialog.MaterialAlertDialogBuilder
/**
 * Click handler shared by several screens; [caseId] selects which action runs on [target].
 */
class ClickListener(private val target: Any, private val caseId: Int) : View.OnClickListener {

    /**
     * Each branch first casts the target with `as`, so a mismatched target fails here with a
     * ClassCastException rather than at construction; a case number outside 0 to 28, including a
     * negative one, falls into the final tooltip branch.
     */
    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                val dialogFragment = target as androidx.fragment.app.DialogFragment
                // The `!!` needs the dialog to exist when clicked; a fragment whose dialog is null
                // throws instead of doing nothing.
                dialogFragment.dialog!!.dismiss()
            }
            1 -> {
                val activity = target as DoctorListActivity
                val intent = Intent(activity, DoctorSetupActivity::class.java)
                // Passing false for "isEdit" tells the setup screen to start a new entry; branches
                // 2, 25 and 27 send the same flag to their own setup screens.
                intent.putExtra("isEdit", false)
                activity.startActivity(intent)
            }
            2 -> {
                val activity = target as StoreListActivity
                val intent = Intent(activity, StoreSetupActivity::class.java)
                intent.putExtra("isEdit", false)
                activity.startActivity(intent)
            }
            3 -> {
                val activity = target as FetchDataFromServerActivity
                // The content is hidden and the inner layout shown before fetchData runs, so the
                // switch is already in place while the fetch is under way.
                activity.binding.contentLayout.visibility = View.GONE
                (activity.binding.innerLayout as View).visibility = View.VISIBLE
                activity.fetchData()
            }
            4 -> {
                val adapter = target as GenericListAdapter
                adapter.listener?.onAction()
            }
            5 -> {
                val fragment = target as SortableListFragment
                fragment.requireActivity().onBackPressed()
            }
            6 -> {
                val activity = target as GenericSearchActivity
                activity.onBackPressed()
            }
            7 -> {
                val fragment = target as GettingStartedFragment
                // The rejection is logged before finish so the event is recorded while the
                // fragment's analytics instance is still reachable.
                ViewUtils.logEvent(ViewUtils.newBundle(), fragment.firebaseAnalytics, "reject_signup_agreement")
                fragment.requireActivity().finish()
            }
            8 -> {
                val dialogFragment = target as ErrorDialogFragment
                dialogFragment.dialog!!.dismiss()
            }
            9 -> {
                val fragment = target as SignUpFragment
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://www.vendor.example/faq/")
                fragment.startActivity(intent)
            }
            10 -> {
                val fragment = target as AllergyListFragment
                // The layout id and title go on the Intent while the other keys go in a Bundle;
                // putExtras later merges that Bundle into the same extras, so the page receives
                // all of them together. Branches 12 and 13 follow the same pattern with their own
                // layout, query view type and title.
                val intent = Intent(fragment.requireActivity(), GenericPageActivity::class.java)
                val bundle = Bundle()
                bundle.putString("dataReadType", fragment.dataReadType)
                bundle.putParcelable("fragmentData", fragment.category)
                intent.putExtra("fragmentLayoutId", R.layout.fragment_allergy_setup)
                bundle.putString("view_type", AllergyQuery.ViewType.BASIC.name)
                intent.putExtra("fragmentTitle", fragment.getSafeContext().getString(R.string.add_allergy))
                intent.putExtras(bundle)
                fragment.startActivity(intent)
            }
            11 -> {
                val fragment = target as DiseaseDetailsFragment
                val intent = Intent(fragment.requireActivity(), GenericPageActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelable("fragmentData", fragment.medicalCategory)
                // The record id is copied from this fragment's own arguments, and isEdit true
                // opens the setup layout on that existing entry instead of a new one.
                bundle.putString("_id", fragment.arguments?.getString("_id"))
                bundle.putBoolean("isEdit", true)
                bundle.putString("dataReadType", fragment.dataReadType)
                intent.putExtra("fragmentLayoutId", R.layout.fragment_diseases_setup)
                // The page currently shown decides which part of the entry is edited
                when (fragment.binding.pager.currentItem) {
                    0 -> {
                        bundle.putString("view_type", DiseaseQuery.ViewType.BASIC.name)
                        intent.putExtra("fragmentTitle", fragment.getSafeContext().getString(R.string.edit_diseases))
                    }
                    1 -> {
                        bundle.putString("view_type", DiseaseQuery.ViewType.SYMPTOM.name)
                        intent.putExtra("fragmentTitle", fragment.getSafeContext().getString(R.string.edit_symptom))
                    }
                    2 -> {
                        bundle.putString("view_type", DiseaseQuery.ViewType.PREVENTION.name)
                        intent.putExtra("fragmentTitle", fragment.getSafeContext().getString(R.string.edit_prevention))
                    }
                }
                intent.putExtras(bundle)
                fragment.startActivity(intent)
            }
            12 -> {
                val fragment = target as DiseaseListFragment
                val intent = Intent(fragment.requireActivity(), GenericPageActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelable("fragmentData", fragment.medicalCategory)
                bundle.putString("dataReadType", fragment.dataReadType)
                intent.putExtra("fragmentLayoutId", R.layout.fragment_diseases_setup)
                bundle.putString("view_type", DiseaseQuery.ViewType.BASIC.name)
                intent.putExtra("fragmentTitle", fragment.getSafeContext().getString(R.string.add_diseases))
                intent.putExtras(bundle)
                fragment.startActivity(intent)
            }
            13 -> {
                val fragment = target as DoctorVisitListFragment
                val intent = Intent(fragment.requireActivity(), GenericPageActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelable("fragmentData", fragment.medicalCategory)
                bundle.putString("dataReadType", fragment.dataReadType)
                intent.putExtra("fragmentLayoutId", R.layout.fragment_doctor_visit_setup)
                bundle.putString("view_type", DoctorVisitQuery.ViewType.BASIC.name)
                intent.putExtra("fragmentTitle", fragment.getSafeContext().getString(R.string.add_doctor_visit))
                intent.putExtras(bundle)
                fragment.startActivity(intent)
            }
            14 -> {
                val dialogFragment = target as CountdownDialog
                // The countdown is cancelled before the listener hears of the cancel, so the timer
                // cannot finish and fire after the user has already cancelled; the dialog is
                // dismissed last, and only if it still exists.
                dialogFragment.countdownTimer.cancel()
                dialogFragment.listener?.onCancel()
                dialogFragment.dialog?.dismiss()
            }
            15 -> {
                val fragment = target as SosMessageFragment
                val intent = Intent()
                // Only the text typed into the message input is returned, under "message", with
                // RESULT_OK, and the activity then finishes so the caller receives the result
                // right away.
                intent.putExtra("message", (fragment.binding!!.inputMessage as CustomMaterialInput).editText.text.toString())
                fragment.requireActivity().setResult(Activity.RESULT_OK, intent)
                fragment.requireActivity().finish()
            }
            16 -> {
                val fragment = target as EmergencyAlertFragment
                // A location fetch is started only when no custom message is set; the contact
                // check below runs in both cases.
                if (fragment.customMessage.isNullOrEmpty()) {
                    fragment.fetchLocation(true)
                }
                // With no contacts the user just sees an info dialog and no alert dialog is
                // created. Otherwise the alert dialog is shown in the child fragment manager and
                // this fragment becomes its listener.
                if (fragment.contacts.isEmpty()) {
                    val dialogBuilder = MaterialAlertDialogBuilder(fragment.getSafeContext(), R.style.CustomMaterialDialog)
                    dialogBuilder.setTitle(fragment.resources.getString(R.string.info))
                    dialogBuilder.setMessage(fragment.resources.getString(R.string.no_nearest_contact))
                    dialogBuilder.setPositiveButton(fragment.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
                    dialogBuilder.show()
                } else {
                    val progressDialog = SosAlertDialogFragment()
                    progressDialog.show(fragment.childFragmentManager, "SOSProgressBar")
                    progressDialog.listener = fragment
                }
            }
            17 -> {
                val dialogFragment = target as SosAlertDialogFragment
                // Stopping the countdown first keeps it from also firing once onSendImmediately
                // has run, so the listener is told only once.
                dialogFragment.countDownTimer.cancel()
                dialogFragment.listener?.onSendImmediately()
                dialogFragment.dialog?.dismiss()
            }
            18 -> {
                val fragment = target as BatteryOptimizationFragment
                try {
                    val intent = Intent()
                    val powerManager = fragment.appContext.getSystemService("power") as PowerManager
                    // If the app is already exempt, the general battery-optimisation settings list
                    // is opened; otherwise the request screen is opened for this package through
                    // the "package:" data Uri. Any failure to start either screen is caught and
                    // only printed.
                    if (powerManager.isIgnoringBatteryOptimizations("inc.techxonia.icemedicalreportsemergency")) {
                        intent.action = "android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"
                    } else {
                        intent.action = "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"
                        intent.data = Uri.parse("package:inc.techxonia.icemedicalreportsemergency")
                    }
                    fragment.appContext.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            19 -> {
                val fragment = target as LockScreenWidgetFragment
                // Both radio buttons are set by hand so they always show the opposite choices, and
                // both preferences are written so the stored choice matches the screen: floating
                // icon on, QR scan off.
                fragment.binding!!.rbQrScan.isChecked = false
                fragment.binding!!.rbFloatingIcon.isChecked = true
                MedicalCardPrefs.getInstance(fragment.getSafeContext()).setBoolean("is_floating_icon", true)
                MedicalCardPrefs.getInstance(fragment.getSafeContext()).setBoolean("is_qr_scan", false)
            }
            20 -> {
                val fragment = target as LockScreenFragment
                val intent = Intent(fragment.requireActivity(), GenericPageActivity::class.java)
                val bundle = Bundle()
                // The literal "OWN" is sent as the read type, so the battery page opens without
                // taking a read type from this fragment.
                bundle.putString("dataReadType", "OWN")
                intent.putExtra("fragmentLayoutId", R.layout.fragment_battery_optimization)
                intent.putExtra("fragmentTitle", fragment.getSafeContext().getString(R.string.battery_optimisation))
                intent.putExtras(bundle)
                fragment.startActivity(intent)
            }
            21 -> {
                val fragment = target as QrActivateFragment
                fragment.listener?.onActivate()
            }
            22 -> {
                val fragment = target as QrEmergencyCardFragment
                (fragment.binding!!.fab as View).visibility = View.GONE
                Handler(Looper.myLooper()!!).postDelayed({ fragment.captureCard() }, 50L)
            }
            23 -> {
                val fragment = target as QrPictureOptionFragment
                // pendingAction is set before requestCameraPermission, which opens the picker with it.
                fragment.pendingAction = 111
                fragment.requestCameraPermission()
            }
            24 -> {
                val fragment = target as GenericDocumentsFragment
                var permissions = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                // For file type 3 only storage read access is required; every other type also
                // requires the camera. The same list is used both to check permissions and to send
                // to the request screen.
                if (fragment.fileType == 3) {
                    permissions = arrayOf("android.permission.READ_EXTERNAL_STORAGE")
                }
                // With all permissions already granted the picker opens at once; otherwise the
                // permission screen is launched through the fragment's launcher with the list, a
                // type code, a title and a description chosen by file type.
                if (ViewUtils.hasPermissions(permissions, fragment.appContext)) {
                    fragment.openPicker()
                } else {
                    val intent = Intent(fragment.activity, RequestPermissionActivity::class.java)
                    intent.putExtra("permissionList", permissions)
                    when (fragment.fileType) {
                        3 -> {
                            intent.putExtra("permissionType", 3333)
                            intent.putExtra("title", fragment.appContext.getString(R.string.allow_file_access))
                            intent.putExtra("desc", fragment.appContext.getString(R.string.file_permission_desc))
                        }
                        else -> {
                            intent.putExtra("permissionType", 1111)
                            intent.putExtra("title", fragment.appContext.getString(R.string.allow_storage_camera_access))
                            intent.putExtra("desc", fragment.appContext.getString(R.string.storage_camera_permission_desc))
                        }
                    }
                    fragment.permissionLauncher.launch(intent, null)
                }
            }
            25 -> {
                val fragment = target as NearestContactFragment
                val intent = Intent(fragment.activity, NearestContactSetupActivity::class.java)
                intent.putExtra("isEdit", false)
                fragment.startActivity(intent)
            }
            26 -> {
                val fragment = target as EmergencyFragment
                fragment.showAlertDialog()
            }
            27 -> {
                val fragment = target as ProfileFragment
                val intent = Intent(fragment.appContext, LastWishSetupActivity::class.java)
                intent.putExtra("isEdit", false)
                fragment.startActivity(intent)
            }
            28 -> {
                val fragment = target as SettingsFragment
                val bundle = Bundle()
                // The settings pager's current page index is passed on as "position", so the
                // folder screen opens for the page the user was viewing.
                bundle.putInt("position", (fragment.binding!!.contentText as androidx.viewpager.widget.ViewPager).currentItem)
                fragment.showMedicalFolderFragment(bundle)
            }
            else -> {
                val fragment = target as LastWishSetupFragment
                // This branch handles every unmatched case number and shows a tooltip anchored on
                // the member-access info icon, with a title and a description from string
                // resources.
                ViewUtils.showTooltip(
                    fragment.binding!!.ivMemberAccessInfo,
                    fragment.requireContext().getString(R.string.is_member_access),
                    fragment.requireContext().getString(R.string.visible_to_member_desc),
                    80,
                    fragment.requireContext()
                )
            }
        }
    }
}
