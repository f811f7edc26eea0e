package relation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.StandIn;
import auth2.LoginData;
import app.data.queries.RelationQueries;
import app.model.delete.ApiResponse;
import app.model2.RelationEntity;
import app.viewmodel.ImageViewModel;
import data.session.SessionUtils;

/**
 * Job 4 through the relation presenter, the server stand-in and the local database: a relation is
 * asked for, synced and accepted with an access password on the other side, a wrong password is
 * refused and the right one opens the shared profile, and the relation is ended.
 */
@RunWith(RobolectricTestRunner.class)
public class RelationManagerTest {

    /** The screen's side: the last result the presenter reported. */
    private static final class Screen implements RelationView {
        int relationCode = -1;
        RelationEntity relation;
        int passwordCode = -1;
        ApiResponse<RelationEntity> password;

        @Override
        public void showProgress(boolean show, String message) {
        }

        @Override
        public void showError(String message) {
        }

        @Override
        public void showRelationResult(RelationEntity relationObj, String message, int errorCode) {
            relation = relationObj;
            relationCode = errorCode;
        }

        @Override
        public void showPasswordResult(ApiResponse<RelationEntity> passwordResponse, String message, int errorCode) {
            password = passwordResponse;
            passwordCode = errorCode;
        }
    }

    @Test
    public void sharesProfileWithAccessPassword() throws Exception {
        StandIn.server();
        LoginData ben = StandIn.signUp("ben.relation@example.org", "b-r");
        LoginData anna = StandIn.signUp("anna.relation@example.org", "a-r");
        ImageViewModel relations = new ImageViewModel(RuntimeEnvironment.getApplication());

        Screen annaScreen = new Screen();
        RelationManager annaSide = new RelationManager(annaScreen, relations);
        annaSide.addRelation(ben.getUsername().replace("ICE", ""), "Brother");
        StandIn.await(() -> annaScreen.relationCode != -1);
        assertEquals(201, annaScreen.relationCode);
        RelationEntity added = annaScreen.relation;
        String addedId = added.getId();
        assertNotNull("the request is kept on this device", relations.queryImage(
                RelationQueries.fetchDataWithUserIdAndRelationIdQuery(anna.getUserId(), addedId)));

        signIn(ben);
        Screen benScreen = new Screen();
        RelationManager benSide = new RelationManager(benScreen, relations);
        benSide.fetchRelations();
        StandIn.await(() -> benScreen.relationCode != -1);
        assertEquals(200, benScreen.relationCode);
        benScreen.relationCode = -1;
        benSide.editRelation(anna.getUsername().replace("ICE", ""), "Sister", "received", "246810");
        StandIn.await(() -> benScreen.relationCode != -1);
        assertEquals(201, benScreen.relationCode);
        assertTrue(benScreen.relation.isApproved());

        signIn(anna);
        annaScreen.relationCode = -1;
        annaSide.fetchRelations();
        StandIn.await(() -> annaScreen.relationCode != -1);
        assertNotNull("the accepted relation is synced to this device", relations.queryImage(
                RelationQueries.fetchDataWithUserIdAndRelationIdQuery(anna.getUserId(), addedId)));
        annaSide.validatePassword(ben.getUsername(), "135790");
        StandIn.await(() -> annaScreen.passwordCode != -1);
        assertNull("a wrong password is refused", annaScreen.password);
        annaScreen.passwordCode = -1;
        annaSide.validatePassword(ben.getUsername(), "246810");
        StandIn.await(() -> annaScreen.passwordCode != -1);
        assertEquals(200, annaScreen.passwordCode);

        annaScreen.relationCode = -1;
        annaSide.updateRelation(added);
        StandIn.await(() -> annaScreen.relationCode != -1);
        assertEquals(201, annaScreen.relationCode);
        assertNull("the ended relation is gone from this device", relations.queryImage(
                RelationQueries.fetchDataWithUserIdAndRelationIdQuery(anna.getUserId(), addedId)));
    }

    private static void signIn(LoginData user) {
        SessionUtils.setUserId(user.getUserId());
        SessionUtils.setUserName(user.getUsername());
        SessionUtils.setAccessToken(user.getAccessToken());
    }
}
