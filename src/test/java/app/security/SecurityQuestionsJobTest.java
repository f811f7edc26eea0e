/*
 * Walks the security question flow through SecurityQuestionPresenter against StandIn's server: a
 * signed-up user loads the question catalogue, saves three answers, changes one and reads them
 * back, then locks the account with wrong passwords and unlocks it by answering. Screen implements
 * SecurityQuestionView and only stores what the presenter hands it, so each step waits with
 * StandIn.await until the matching field is set. Every value sent passes through enc. login
 * returns the server's result code, which separates a refused, a locked and a successful login.
 */
package app.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.api.ApiClient;
import app.api.StandIn;
import app.questions.SecurityAnswerEntity;
import app.questions.SecurityQuestionEntity;
import app.questions.SecurityQuestionUnlockEntity;
import app.security.answer.AnswersListItem;
import app.security.answer.SecurityAnswerRequest;
import auth.LoginRequest;
import auth.RegisteredDevice;
import data.session.SessionUtils;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3: security questions are set and changed through SecurityQuestionPresenter and the server stand-in, and
 * after too many wrong passwords they unlock the account; a wrong answer is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityQuestionsJobTest {

    /** Records what the presenter shows, as QuestionAnswerFragment would. */
    static final class Screen implements SecurityQuestionView {
        /**
         * Each field stays null until its callback fires; the test resets success to null before
         * any step that waits on it.
         */
        SecurityQuestionEntity catalogue;
        SecurityQuestionUnlockEntity unlockQuestions;
        SecurityAnswerEntity answers;
        String error;
        String success;

        /**
         * Loading, proceed and short snackbar calls are ignored; only the full snackbar marks a
         * success.
         */
        @Override public void setLoadingVisible(boolean visible, String message) { }
        @Override public void showErrorMessage(String message) { error = message; }
        @Override public void disableProceed() { }
        @Override public void enableProceed() { }
        @Override public void onQuestionsLoaded(SecurityQuestionEntity data, String message, int code) { catalogue = data; }
        @Override public void showQuestions(SecurityQuestionUnlockEntity data, String message, int code) { unlockQuestions = data; }
        @Override public void showAnswers(SecurityAnswerEntity data, String message, int code) { answers = data; }
        @Override public void showSnackbar(String message) { }
        @Override public void showFullSnackbar(String message) { success = message; }
    }

    /**
     * Every string the server reads goes through the session's encryption, and answers read back
     * are decrypted the same way.
     */
    private static String enc(String s) {
        return SessionUtils.encryptDataFromFrontendToServer(s);
    }

    /** The request QuestionClickListener2 builds from the three rows (set key, typed answer, question id). */
    private static SecurityAnswerRequest request(String email, String[] qnIds, String... answers) {
        // Row i pairs set key i, answer i and question id i, so qnIds and answers must list at
        // least three entries in set order; extra entries are ignored and fewer throw
        // ArrayIndexOutOfBoundsException.
        String[] sets = {"question_set_one", "question_set_two", "question_set_three"};
        List<AnswersListItem> items = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            items.add(new AnswersListItem(enc(sets[i]), enc(answers[i]), enc(qnIds[i])));
        }
        SecurityAnswerRequest request = new SecurityAnswerRequest();
        request.setUserId(SessionUtils.getUserId());
        // With a null email only the user id identifies the account, as when saving; the unlock
        // requests also send the email.
        if (email != null) {
            request.setEmail(enc(email));
        }
        request.setAnswersList(items);
        return request;
    }

    private static int login(String email, String password) {
        LoginRequest request = new LoginRequest();
        request.setEmail(enc(email));
        request.setPassword(enc(password));
        RegisteredDevice device = new RegisteredDevice();
        // Uses the same device id that signUp registered for this account.
        device.setUniqueDeviceId(enc("phone-sq"));
        request.setRegisteredDevice(device);
        // Returns the code from the response body, not the HTTP status.
        return StandIn.send(ApiClient.createService().login(request, StandIn.headers())).body.getCode();
    }

    @Test
    public void answersAreSetChangedAndUnlockTheAccount() throws Exception {
        StandIn.server();
        String email = "questions@example.org";
        StandIn.signUp(email, "phone-sq");
        // Cleared first, so the assertTrue after the save shows the presenter set it.
        SessionUtils.setIsSecuritySet(false);
        Screen screen = new Screen();
        SecurityQuestionView.SecurityQuestionCallback presenter = new SecurityQuestionPresenter(screen);

        presenter.requestSecurityQuestionForUser(true);
        StandIn.await(() -> screen.catalogue != null);
        // The ids of the first question of each set, as the question sheet hands them to OptionSelectListener.
        String[] qnIds = {
                screen.catalogue.getQuestionsList().getSetOne().get(0).getQnId(),
                screen.catalogue.getQuestionsList().getSetTwo().get(0).getQnId(),
                screen.catalogue.getQuestionsList().getSetThree().get(0).getQnId()};

        presenter.saveSecurityAnswers(request(null, qnIds, "Rex", "Smith", "Elm"));
        StandIn.await(() -> screen.success != null);
        assertTrue(SessionUtils.isSecuritySet());

        // Change the second answer, then read the saved answers back.
        screen.success = null;
        // Only the second answer differs, from Smith to Jones.
        presenter.saveSecurityAnswers(request(null, qnIds, "Rex", "Jones", "Elm"));
        StandIn.await(() -> screen.success != null);
        presenter.requestSecurityAnswer();
        StandIn.await(() -> screen.answers != null);
        // Index 1 is the second set's answer; it comes back encrypted and must read Jones after
        // the change.
        assertEquals("Jones", SessionUtils.decryptDataOfServerToFrontend(screen.answers.getQuestionAnswer().get(1).getAnswer()));

        // Three wrong passwords lock the account.
        for (int i = 0; i < 3; i++) {
            // Each wrong password returns 101; after three, even the right password returns 105,
            // the locked code the rest of the test relies on.
            assertEquals(101, login(email, "wrong"));
        }
        assertEquals(105, login(email, "Secret#123"));

        presenter.requestSecurityQuestion(email);
        StandIn.await(() -> screen.unlockQuestions != null);
        assertEquals(3, screen.unlockQuestions.getQuestionsList().size());

        screen.success = null;
        // The old second answer Smith is refused: an error is shown, no success, and the right
        // password still returns 105.
        presenter.verifySecurityAnswers(request(email, qnIds, "Rex", "Smith", "Elm"));
        StandIn.await(() -> screen.error != null);
        assertNull(screen.success);
        assertEquals(105, login(email, "Secret#123"));

        // Lowercase rex for Rex is accepted along with the new Jones, so the check passes here and
        // the account opens.
        presenter.verifySecurityAnswers(request(email, qnIds, "rex", "Jones", "Elm"));
        StandIn.await(() -> screen.success != null);
        assertFalse(screen.success.isEmpty());
        assertEquals(200, login(email, "Secret#123"));
    }
}
