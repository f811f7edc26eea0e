/*
 * Screen contract for doctor editing: DoctorActions lists the user-triggered operations that
 * DoctorPresenter implements. showResult reports a doctor with the status the presenter chose: 100
 * after a local write, 101 on local failure, 0 for a missing create response, or else the server
 * code.
 */
package app.doctor;

import base.BaseView;
import base.LifecycleAware;
import doctor.Doctor;

import java.util.Map;

import okhttp3.MultipartBody;

public interface DoctorView extends BaseView{
    interface DoctorActions extends LifecycleAware {
        void onUpdateDoctor(Doctor doctor, Map requestBody, MultipartBody.Part imagePart, boolean forceUpdateLocally);
        void onDeleteDoctor(Doctor doctor);
        void onCreateDoctor(Doctor doctor, Map requestBody, MultipartBody.Part imagePart, boolean forceCreateLocally);
    }

    void showResult(Doctor doctor, String msg, int status);

    /**
     * Unless an implementation overrides it, a success message is shown the same way as any
     * message from showMessage.
     */
    default void showSuccess(String message) {
        showMessage(message);
    }
}
