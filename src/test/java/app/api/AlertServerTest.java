package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import auth2.LoginData;
import data.session.SessionUtils;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import model.profile.MessageRecipients;
import notification.NotificationEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import request.RequestBodyUtils;
import server.HealthServer;

/** SOS alerts recorded with their recipients on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AlertServerTest {

    @Test
    public void sosAlertReachesAppUsersAndEmails() throws Exception {
        HealthServer server = StandIn.server();
        HealthApi api = ApiClient.createService();
        LoginData ben = StandIn.signUp("eve@example.org", "e-1");
        String benToken = SessionUtils.getAccessToken();
        LoginData anna = StandIn.signUp("fay@example.org", "f-1");

        MessageRecipients alert = new MessageRecipients();
        alert.setUserId(anna.getUserId());
        alert.setMessage("Need help at 5 Elm Street");
        alert.setUsernameList(List.of(ben.getUsername()));
        alert.setEmailList(List.of("sister@example.org"));
        assertEquals(200, StandIn.send(api.sendAlert(SessionUtils.getAccessToken(), alert, StandIn.headers())).body.getCode());

        List<NotificationEntity> notes = StandIn.send(api.showNotification(benToken,
                Map.of("user_id", RequestBodyUtils.toTextBody(ben.getUserId())), StandIn.headers())).body.getData();
        assertEquals("Need help at 5 Elm Street", notes.get(0).getBody());
        assertTrue(Files.readString(server.dataDir().resolve("outbox/sister@example.org.txt")).contains("Need help at 5 Elm Street"));
        assertEquals(1, server.records("alert", anna.getUserId()).size());
    }
}
