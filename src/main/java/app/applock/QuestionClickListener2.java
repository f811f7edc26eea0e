/*
 * Handles two click actions on QuestionAnswerFragment, chosen by type. Type 0 opens the slot-2
 * question picker. Any other type gathers the three answers into a SecurityAnswerRequest and sends
 * it to the presenter. The fragment's from value decides whether the email is included and whether
 * the answers are saved or verified.
 */
package app.applock;

import android.view.View;

import app.security.SecurityQuestionView;
import app.security.answer.AnswersListItem;
import app.security.answer.SecurityAnswerRequest;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.FontCustomizeBinding;

import java.util.ArrayList;

public final class QuestionClickListener2 implements View.OnClickListener {
    public final int type;
    public final QuestionAnswerFragment fragment;

    public QuestionClickListener2(QuestionAnswerFragment questionAnswerFragment, int i) {
        this.type = i;
        this.fragment = questionAnswerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 reuses onViewClicked with the tvQNo2 view itself, so the id switch there selects
        // set two and index 2.
        switch (this.type) {
            case 0: {
                QuestionAnswerFragment fragment = this.fragment;
                // The question picker only opens once the questions are loaded
                if (fragment.questionsData != null) {
                    FontCustomizeBinding fontCustomizeBinding = fragment.binding;
                    Intrinsics.checkNotNull(fontCustomizeBinding);
                    MediumTextView mediumTextView = (MediumTextView) fontCustomizeBinding.tvQNo2;
                    Intrinsics.checkNotNullExpressionValue(mediumTextView, "binding.tvQNo2");
                    fragment.onViewClicked(mediumTextView);
                }
                return;
            }
            default: {
                QuestionAnswerFragment fragment = this.fragment;
                // Each field of the request is passed through the SessionUtils frontend-to-server
                // conversion first; only the user id is set unconverted.
                SecurityAnswerRequest request = new SecurityAnswerRequest();
                request.setUserId(SessionUtils.getUserId());
                // The email is added only in the unlock flow. In the setting flow it is left
                // unset.
                if (Intrinsics.areEqual(fragment.from, "unlock")) {
                    request.setEmail(SessionUtils.encryptDataFromFrontendToServer(fragment.email));
                }
                // Each item pairs a fixed set key with that slot's typed answer and the question
                // id currently held in the fragment. For example, answerTwo takes
                // "question_set_two", inputAnswerTwo's text and questionId2.
                AnswersListItem answerOne = new AnswersListItem();
                answerOne.setSet(SessionUtils.encryptDataFromFrontendToServer(fragment.questionSetOneKey));
                FontCustomizeBinding fontCustomizeBinding = fragment.binding;
                Intrinsics.checkNotNull(fontCustomizeBinding);
                answerOne.setAnswer(SessionUtils.encryptDataFromFrontendToServer(String.valueOf(((CustomMaterialInput) fontCustomizeBinding.inputAnswerOne)
                        .getEditText().getText())));
                answerOne.setQnId(SessionUtils.encryptDataFromFrontendToServer(fragment.questionId1));
                AnswersListItem answerTwo = new AnswersListItem();
                answerTwo.setSet(SessionUtils.encryptDataFromFrontendToServer(fragment.questionSetTwoKey));
                FontCustomizeBinding fontCustomizeBinding2 = fragment.binding;
                Intrinsics.checkNotNull(fontCustomizeBinding2);
                answerTwo.setAnswer(SessionUtils.encryptDataFromFrontendToServer(String.valueOf(((CustomMaterialInput) fontCustomizeBinding2.inputAnswerTwo)
                        .getEditText().getText())));
                answerTwo.setQnId(SessionUtils.encryptDataFromFrontendToServer(fragment.questionId2));
                AnswersListItem answerThree = new AnswersListItem();
                answerThree.setSet(SessionUtils.encryptDataFromFrontendToServer(fragment.questionSetThreeKey));
                FontCustomizeBinding fontCustomizeBinding3 = fragment.binding;
                Intrinsics.checkNotNull(fontCustomizeBinding3);
                answerThree.setAnswer(SessionUtils.encryptDataFromFrontendToServer(String.valueOf(((CustomMaterialInput) fontCustomizeBinding3.inputAnswerThree)
                        .getEditText().getText())));
                answerThree.setQnId(SessionUtils.encryptDataFromFrontendToServer(fragment.questionId3));
                // The items are added in slot order one, two, three.
                ArrayList<AnswersListItem> answers = new ArrayList<>();
                answers.add(answerOne);
                answers.add(answerTwo);
                answers.add(answerThree);
                request.setAnswersList(answers);
                // "setting" saves the answers and "unlock" verifies them. With any other from
                // value, or with no presenter, the request is built but not sent.
                if (Intrinsics.areEqual(fragment.from, "setting")) {
                    SecurityQuestionView.SecurityQuestionCallback presenter = fragment.presenter;
                    if (presenter != null) {
                        presenter.saveSecurityAnswers(request);
                    }
                } else if (Intrinsics.areEqual(fragment.from, "unlock")) {
                    SecurityQuestionView.SecurityQuestionCallback presenter = fragment.presenter;
                    if (presenter != null) {
                        presenter.verifySecurityAnswers(request);
                    }
                }
                return;
            }
        }
    }
}
