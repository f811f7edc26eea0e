/*
 * Runs one of several small actions picked by type. Types 21 to 27 and the default pass a search
 * string to a list screen's adapter filter, type 20 does the same for the generic search screen,
 * and type 18 sets an input's text. Types 15 to 17 fetch the advertising id: type 16 looks it up
 * and posts a new instance of type 15 with the id, or of type 17 with an exception, to the main
 * handler, so those three form a handoff from whichever thread ran type 16 to the main thread.
 * Each case casts target and arg to its own types, so the type must match the objects passed.
 */
package app.camera;

import app.search.GenericSearchAdapter;
import app.visit.NorleRixListFragment;
import app.pager.NorleRixAdapter;
import app.ui.click2.DoctorVisitAdapter;
import app.doctorvisit2.DoctorVisitListFragment;
import app.insurance.form.MedicalInsuranceListFragment;
import app.listeners.MedicalInsuranceAdapter;
import app.medical.ui.MedicalTestListFragment;
import medicaltest2.MedicalTestAdapter;
import medication.ui.MedicationListFragment;
import medication.list.MedicationListAdapter;
import app.skincare2.SkinCareListFragment;
import app.listeners3.SkinCareAdapter;
import app.surgery.SurgeryListFragment;
import app.wish.listeners.SurgeryAdapter;
import app.vaccine.VaccineListFragment;
import app.ui.click3.VaccineAdapter;
import app.util.AppUtils;
import asynctask.AsyncTask;
import asynctask.TaskExecutor;


import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericSearchActivity;

import java.util.ArrayList;

// One instance performs one of several actions, selected by type.
public final class MultiTaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg;

    /**
     * Argument order is target, argument, then type.
     */
    public MultiTaskRunnable(Object object, Object object2, int i10) {
        this.type = i10;
        this.target = object;
        this.arg = object2;
    }

    @Override
    public final void run() {
        switch (type) {
            case 15:
                ((AsyncTask) this.target).deliver(this.arg);
                break;
            case 16:
                {
                    AsyncTask task = (AsyncTask) this.target;
                    String advertisingId = null;
                    // The inner try absorbs a failed id lookup and still posts the id, left null;
                    // the outer try catches a failure while posting and posts type 17 with that
                    // exception instead.
                    try {
                        try {
                            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(MainApplication.getAppContext());
                            // A null info object leaves the id null, and a null id is delivered
                            // through type 15 the same way as a found one.
                            if (advertisingIdInfo != null) {
                                advertisingId = advertisingIdInfo.getId();
                            }
                        } catch (Exception e) {
                            System.out.println("Exception here at = " + e.getMessage());
                        }
                        TaskExecutor.instance.mainHandler.post(new MultiTaskRunnable(task, advertisingId, 15));
                    } catch (Exception e) {
                        e.printStackTrace();
                        TaskExecutor.instance.mainHandler.post(new MultiTaskRunnable(task, e, 17));
                    }
                    break;
                }
            case 17:
                // The failure is not handled further.
                break;
            case 18:
                {
                    CustomMaterialInput input = (CustomMaterialInput) this.target;
                    String text = (String) this.arg;
                    input.getEditText().setText(text);
                    break;
                }
            case 20:
                {
                    GenericSearchActivity activity = (GenericSearchActivity) this.target;
                    CharSequence text = (CharSequence) this.arg;
                    GenericSearchAdapter adapter = activity.searchAdapter;
                    // A null adapter drops the query; it is not kept to be applied later.
                    if (adapter != null) {
                        // Android's Filter runs the filtering off the calling thread and publishes
                        // the results back to the adapter.
                        adapter.getFilter().filter(text.toString());
                    }
                    break;
                }
            case 21:
                {
                    NorleRixListFragment fragment = (NorleRixListFragment) this.target;
                    String query = (String) this.arg;
                    NorleRixAdapter adapter = fragment.listAdapter;
                    if (adapter != null) {
                        // String.valueOf turns a null query into the text "null" instead of
                        // throwing, whereas toString in type 20 needs a non-null value.
                        adapter.getFilter().filter(String.valueOf(query));
                    }
                    break;
                }
            case 22:
                {
                    DoctorVisitListFragment fragment = (DoctorVisitListFragment) this.target;
                    String query = (String) this.arg;
                    DoctorVisitAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        // Same filtering as type 21, applied to the doctor visit list.
                        adapter.getFilter().filter(String.valueOf(query));
                    }
                    break;
                }
            case 23:
                {
                    MedicalInsuranceListFragment fragment = (MedicalInsuranceListFragment) this.target;
                    String query = (String) this.arg;
                    MedicalInsuranceAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        // Same filtering, applied to the insurance list.
                        adapter.getFilter().filter(String.valueOf(query));
                    }
                    break;
                }
            case 24:
                {
                    MedicalTestListFragment fragment = (MedicalTestListFragment) this.target;
                    String query = (String) this.arg;
                    MedicalTestAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        // Same filtering, applied to the medical test list.
                        adapter.getFilter().filter(String.valueOf(query));
                    }
                    break;
                }
            case 25:
                {
                    MedicationListFragment fragment = (MedicationListFragment) this.target;
                    String query = (String) this.arg;
                    MedicationListAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        // Same filtering, applied to the medication list.
                        adapter.getFilter().filter(String.valueOf(query));
                    }
                    break;
                }
            case 26:
                {
                    SkinCareListFragment fragment = (SkinCareListFragment) this.target;
                    String query = (String) this.arg;
                    SkinCareAdapter adapter = fragment.listAdapter;
                    if (adapter != null) {
                        // Same filtering, applied to the skin care list through its listAdapter
                        // field.
                        adapter.getFilter().filter(String.valueOf(query));
                    }
                    break;
                }
            case 27:
                {
                    SurgeryListFragment fragment = (SurgeryListFragment) this.target;
                    String query = (String) this.arg;
                    SurgeryAdapter adapter = fragment.surgeryAdapter;
                    if (adapter != null) {
                        // Same filtering, applied to the surgery list through its surgeryAdapter
                        // field.
                        adapter.getFilter().filter(String.valueOf(query));
                    }
                    break;
                }
            // Default takes every unlisted type, including 0 to 14, 19 and above 27, so such
            // instances must carry a VaccineListFragment.
            default:
                {
                    VaccineListFragment fragment = (VaccineListFragment) this.target;
                    String query = (String) this.arg;
                    VaccineAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.getFilter().filter(String.valueOf(query));
                    }
                    break;
                }
        }
    }
}
