package app.model.delete;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every server answer: {"code": ..., "message": ..., "data": ...}. Callers treat
 * code 200 and 201 as success and read data as the endpoint's payload type.
 */
public class ApiResponse<T> {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
