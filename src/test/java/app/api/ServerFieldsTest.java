package app.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.model.delete.ApiResponse;
import app.questions.SetItem;
import app.security.answer.AnswersListItem;
import app.security.answer.SecurityAnswerRequest;
import com.google.gson.JsonObject;
import data.session.SessionUtils;
import documents.DocumentUrlDto;
import documents.DocumentsEntity;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import payment.ChannelInfo;
import payment.PaymentEntity;
import profile.model.ProfileEntity;
import request.RequestBodyUtils;
import scanqr.ScanQrEntity;

/** QR codes, payments and security questions (fields the client decrypts), and uploaded files, on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerFieldsTest {

    private static byte[] fetch(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    @Test
    public void fieldsTheClientDecryptsComeEncryptedWithTheServerKey() throws Exception {
        StandIn.server();
        HealthApi api = ApiClient.createService();
        String userId = StandIn.signUp("gus@example.org", "g-1").getUserId();
        String token = SessionUtils.getAccessToken();
        JsonObject me = new JsonObject();
        me.addProperty("user_id", userId);

        ScanQrEntity qr = StandIn.send(api.generateQrCode(token, me, StandIn.headers())).body.getData();
        assertTrue(SessionUtils.decryptDataOfServerToFrontend(qr.getPin()).matches("\\d{4}"));
        byte[] png = fetch(SessionUtils.getAWSFullBaseURL() + userId + "/scan_qrcode/" + qr.getQrImage());
        assertEquals("PNG", new String(png, 1, 3, StandardCharsets.US_ASCII));

        ChannelInfo trial = new ChannelInfo();
        trial.setUserId(userId);
        trial.setSubscriptionType("FREE");
        trial.setPackageType("SINGLE");
        trial.setProductIdentifier(SessionUtils.encryptDataFromFrontendToServer("ice_medical_reports_free_trial"));
        ApiResponse<PaymentEntity> enrolled = StandIn.send(api.registerPayment(token, trial, StandIn.headers())).body;
        assertEquals(201, enrolled.getCode());
        assertEquals("FREE", SessionUtils.decryptDataOfServerToFrontend(enrolled.getData().getSubscriptionType()));
        assertEquals(103, StandIn.send(api.registerPayment(token, trial, StandIn.headers())).body.getCode());

        SetItem first = StandIn.send(api.readSecurityQuestions(token, me, StandIn.headers())).body.getData().getQuestionsList().getSetOne().get(0);
        // The catalogue comes in plain text: the question sheet shows it as it comes.
        assertEquals("What was the name of your first pet?", first.getQuestion());
        AnswersListItem answer = new AnswersListItem(SessionUtils.encryptDataFromFrontendToServer("question_set_one"),
                SessionUtils.encryptDataFromFrontendToServer("Rex"), SessionUtils.encryptDataFromFrontendToServer(first.getQnId()));
        String email = SessionUtils.encryptDataFromFrontendToServer("gus@example.org");
        assertEquals(200, StandIn.send(api.regUpdSecurityAnswers(token, new SecurityAnswerRequest(List.of(answer), userId, email), StandIn.headers())).body.getCode());
        AnswersListItem wrong = new AnswersListItem(answer.getSet(), SessionUtils.encryptDataFromFrontendToServer("Max"), answer.getQnId());
        assertEquals(400, StandIn.send(api.checkSecurityQnAns(new SecurityAnswerRequest(List.of(wrong), userId, email), StandIn.headers())).body.getCode());
        assertEquals(200, StandIn.send(api.checkSecurityQnAns(new SecurityAnswerRequest(List.of(answer), userId, email), StandIn.headers())).body.getCode());
    }

    @Test
    public void uploadedFilesAreServedWhereTheAppLooksForThem() throws Exception {
        StandIn.server();
        HealthApi api = ApiClient.createService();
        String userId = StandIn.signUp("hal@example.org", "h-1").getUserId();
        String token = SessionUtils.getAccessToken();

        byte[] photo = "jpeg of hal".getBytes(StandardCharsets.UTF_8);
        Map<String, RequestBody> fields = Map.of("user_id", RequestBodyUtils.toTextBody(userId),
                "full_name", RequestBodyUtils.toTextBody("Hal Grant"),
                "pin", RequestBodyUtils.toTextBody(SessionUtils.encryptDataFromFrontendToServer("4321")));
        MultipartBody.Part selfie = MultipartBody.Part.createFormData("files", "selfie.jpg", RequestBody.create(photo, MediaType.parse("image/jpg")));
        ProfileEntity profile = StandIn.send(api.registerProfileWithFiles(token, fields, List.of(selfie), StandIn.headers())).body.getData();
        assertEquals("Hal Grant", profile.getFullName());
        assertEquals("4321", profile.getPin());
        assertArrayEquals(photo, fetch(SessionUtils.getAWSFullBaseURL() + userId + "/profile/images/" + profile.getProfileImage()));

        byte[] report = "%PDF blood test".getBytes(StandardCharsets.UTF_8);
        Map<String, RequestBody> docFields = Map.of("user_id", RequestBodyUtils.toTextBody(userId),
                "file_type", RequestBodyUtils.toTextBody("REPORT"));
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "blood.pdf", RequestBody.create(report, MediaType.parse("application/pdf")));
        DocumentsEntity document = StandIn.send(api.registerDocumentsWithFile(token, docFields, file, StandIn.headers())).body.getData();
        JsonObject ask = new JsonObject();
        ask.addProperty("file_type", "REPORT");
        ask.addProperty("file_name", document.getFileName());
        ask.addProperty("user_id", userId);
        DocumentUrlDto link = StandIn.send(api.generateDocumentsUrl(token, ask, StandIn.headers())).body.getData();
        assertArrayEquals(report, fetch(link.getGeneratedUrl()));
    }
}
