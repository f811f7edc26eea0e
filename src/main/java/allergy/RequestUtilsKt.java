/*
 * Static helpers for requests and UI wiring. One posts a deferred result to a view's main thread,
 * one null-checks and returns a holder's language, two join strings (one of them signing the
 * result), and one installs a linear layout manager.
 */
package allergy;

import android.net.Uri;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseContext;

import app.callback.DeferredResultTask;
import app.callback.ReportPresenter;
import app.callback.ReportResultView;

import app.model.delete.ApiResponse;

import data.session.SessionUtils;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class RequestUtilsKt {
    public static void dispatchTo(ReportPresenter reportPresenter, ApiResponse apiResponse, int i, ReportResultView reportResultView) {
        // Posts without first checking the current thread, unlike the callbacks in this package.
        reportResultView.postToMainThread(new DeferredResultTask(reportPresenter, apiResponse, i));
    }

    // Null-checks the arguments and the holder's language, then returns that language.
    public static String buildSignedParams(BaseContext requestData, String str, String str2, String str3, String str4) {
        // Throws NullPointerException on a null holder before getLanguage is reached.
        Objects.requireNonNull(requestData);
        Intrinsics.checkNotNullParameter(str, str2);
        String value = requestData.getLanguage();
        Intrinsics.checkNotNullExpressionValue(value, str3);
        Intrinsics.checkNotNull(str4);
        return value;
    }

    public static String appendUri(String str, Uri uri) {
        // String concatenation turns a null uri into the text null; for example, "a" and null give
        // "anull".
        return str + uri;
    }

    public static String signRequest(StringBuilder stringBuilder, String str, String str2) {
        // The caller's builder is mutated, and its prior contents are signed too: a builder
        // holding "a" with "b" and "c" signs "abc" and is left holding "abc".
        stringBuilder.append(str);
        stringBuilder.append(str2);
        return SessionUtils.getRequestSignature(stringBuilder.toString());
    }

    public static void setLinearLayout(int i, boolean z, RecyclerView recyclerView) {
        // i is passed as the orientation and z as reverseLayout, replacing any layout manager
        // already set.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), i, z));
    }
}
