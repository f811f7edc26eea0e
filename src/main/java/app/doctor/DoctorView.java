package app.doctor;

import app.base.BaseView;
import app.base.LifecycleAware;
import app.entity.Doctor;

import java.util.Map;

import uh.w_2;

public interface DoctorView extends BaseView{
    interface DoctorActions extends LifecycleAware {
        void onUpdateDoctor(Doctor doctor, Map requestBody, w_2.c_2 imagePart, boolean forceUpdateLocally);
        void onDeleteDoctor(Doctor doctor);
        void onCreateDoctor(Doctor doctor, Map requestBody, w_2.c_2 imagePart, boolean forceCreateLocally);
    }

    /**
     * Status is the server code, 0 when no create response arrived, or 100/101 for a local save
     * that succeeded or failed.
     */
    void showResult(Doctor doctor, String msg, int status);
}
