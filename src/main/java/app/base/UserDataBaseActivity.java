/*
 * Abstract activity base that creates an activity-scoped SessionViewModel in onCreate. It also
 * offers two lookups on the signed-in user's payment record, each returning one decrypted field.
 * If they are called before onCreate, viewModel is null and the record is treated as missing.
 */
package app.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.SessionViewModel;

import app.data.queries.PaymentQueries;

import payment.PaymentEntity;

import data.session.SessionUtils;

public abstract class UserDataBaseActivity extends BaseActivity {
    public SessionViewModel viewModel;
    @Override
    public void onCreate(final @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SessionViewModel.class);
    }

    public final String fetchSubscriptionType(){
        // Stays null if the query, the decryption or anything else throws, because the exception
        // is swallowed.
        String subscriptionType = null;
        try {
            PaymentEntity paymentEntity;
            if (viewModel != null) {
                paymentEntity = viewModel.querySession(PaymentQueries.INSTANCE.fetchDataWithUserIdQuery(SessionUtils.getAuthUserId()));
            } else {
                paymentEntity = null;
            }
            // With no record, null is passed to the decrypt helper, and the caller gets whatever
            // that helper returns for null.
            subscriptionType = SessionUtils.decryptDataOfServerToFrontend(
                    paymentEntity != null ? paymentEntity.getSubscriptionType() : null);
        }catch (Exception ignore){

        }

        return subscriptionType;
    }

    /**
     * Same steps as fetchSubscriptionType, but reads the package type field instead.
     */
    public final String fetchPackageType(){
        String packageType = null;
        try {
            PaymentEntity paymentEntity;
            if (viewModel != null) {
                paymentEntity = viewModel.querySession(PaymentQueries.INSTANCE.fetchDataWithUserIdQuery(SessionUtils.getAuthUserId()));
            } else {
                paymentEntity = null;
            }
            packageType = SessionUtils.decryptDataOfServerToFrontend(
                    paymentEntity != null ? paymentEntity.getPackageType() : null);
        }catch (Exception ignore){

        }
        return packageType;
    }
}
