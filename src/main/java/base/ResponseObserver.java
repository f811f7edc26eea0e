package base;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import data.session.SessionUtils;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Retrofit callback of every server call: hands the parsed body of a successful answer, the
 * server's message for an error answer, or the failure's message to its listener. An answer with
 * HTTP 401 (no or no longer valid access token) also ends the session: SessionUtils.logout shows
 * the splash screen with the "UnAuth" message.
 */
public class ResponseObserver<T> implements Callback<T> {

    public interface ApiResponseListener<T> {
        void onSuccess(T body);

        void onError(String message);

        void onFailure(String message);
    }

    @SuppressWarnings("rawtypes")
    private final ApiResponseListener listener;

    /**
     * The listener's type is not tied to the call's: delete calls answer a bare ApiResponse while
     * their listeners name the record type.
     */
    @SuppressWarnings("rawtypes")
    public ResponseObserver(ApiResponseListener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful() && response.body() != null) {
            listener.onSuccess(response.body());
            return;
        }
        String message = errorMessage(response);
        if (response.code() == 401) {
            SessionUtils.logout(message, null);
        }
        listener.onError(message);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        listener.onFailure(t.getMessage() != null ? t.getMessage() : t.toString());
    }

    /**
     * The "message" of the error body when it is the server's JSON envelope, else the HTTP status
     * line.
     */
    private static String errorMessage(Response<?> response) {
        try (ResponseBody errorBody = response.errorBody()) {
            if (errorBody != null) {
                JsonElement json = JsonParser.parseString(errorBody.string());
                if (json.isJsonObject() && json.getAsJsonObject().has("message")) {
                    return json.getAsJsonObject().get("message").getAsString();
                }
            }
        } catch (Exception ignored) {
            // not the JSON envelope: fall back to the status line
        }
        return response.code() + " " + response.message();
    }
}
