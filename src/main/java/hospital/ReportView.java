/*
 * Declares view callbacks around HospitalEntity records: a nested RecordCallbacks set that hands
 * over records together with OkHttp multipart request pieces, and a warning method on the view
 * itself.
 */
package hospital;

import java.util.Map;

import model.hospital.HospitalEntity;

import okhttp3.MultipartBody;

import okhttp3.RequestBody;

import base.BaseView;

import base.LifecycleAware;

public interface ReportView extends BaseView {

    interface RecordCallbacks extends LifecycleAware {

        /**
         * file maps string keys to OkHttp RequestBody values, and detail is a single
         * MultipartBody.Part.
         */
        void onRecordsLoaded(HospitalEntity medicalRecord,
                             Map<String, RequestBody> file,
                             MultipartBody.Part detail,
                             boolean flag);

        void onCachedRecordsLoaded(HospitalEntity medicalRecord,
                                   Map<String, RequestBody> file,
                                   MultipartBody.Part detail,
                                   boolean flag);

        void onNoRecords(HospitalEntity mr);

    }


    void showWarning(HospitalEntity medicalRecord, String message, int code);
}
