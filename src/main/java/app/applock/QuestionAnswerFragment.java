/*
 * Runs a three-question security screen that either saves answers (from "setting") or checks them
 * (from "unlock"). onViewCreated reads the arguments, creates a SecurityQuestionPresenter and asks
 * it for data. The presenter replies through the SecurityQuestionView callbacks, which fill
 * questionsData, the labels, the answers and questionId1 to questionId3. Label clicks routed to
 * onViewClicked open an option sheet whose OptionSelectListener writes the picked key back. Text
 * watchers report each answer's validity to a ToggleGroup, and QuestionClickListener2 reads all
 * these fields to build the submitted request.
 */
package app.applock;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.base.BaseFragment;
import app.model.delete.GenericModel;
import app.questions.QuestionAnswerItem;
import app.questions.QuestionsList;
import app.questions.QuestionsListItem;
import app.questions.SecurityAnswerEntity;
import app.questions.SecurityQuestionEntity;
import app.questions.SecurityQuestionUnlockEntity;
import app.questions.SetItem;
import app.security.SecurityQuestionPresenter;
import app.security.SecurityQuestionView;
import app.toggle.ToggleGroup;
import app.ui.listeners.ViewUtils;
import validation.InputValidator;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.OptionBottomSheetFragment;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.FontCustomizeBinding;

import java.util.ArrayList;
import java.util.List;

public final class QuestionAnswerFragment extends BaseFragment implements SecurityQuestionView, ToggleGroup.AllToggledListener {
    /**
     * Set in onCreateView and set back to null in onDestroyView. Every method here that touches a
     * view calls checkNotNull on it first, so calling one after the view is destroyed throws a
     * NullPointerException.
     */
    public FontCustomizeBinding binding;
    /**
     * Taken from the "email" argument, with an empty default. Only the unlock flow uses it: it is
     * sent to requestSecurityQuestion and added to the submitted request.
     */
    public String email;
    /**
     * Flow selector from the "from" argument, with "setting" as the default. "setting" and
     * "unlock" choose which presenter calls are made. Any other value makes no request on load,
     * and QuestionClickListener2 then sends nothing.
     */
    public String from;
    /**
     * Created in onViewCreated, so it is null before that. The lifecycle and request calls check
     * it for null and do nothing while it is missing.
     */
    public SecurityQuestionView.SecurityQuestionCallback presenter;
    /**
     * Question ids for slots 1 to 3. They are filled by bindQuestion, bindAnswer or
     * OptionSelectListener, whichever runs last, and read when the answers are submitted.
     */
    public String questionId1;
    public String questionId2;
    public String questionId3;
    /**
     * Set only by onQuestionsLoaded with non-null data. While it is null, onViewClicked passes a
     * null list and the question picker shows no options.
     */
    public SecurityQuestionEntity questionsData;
    /**
     * Created after the click listeners are attached. The answer watchers call checkNotNull on it,
     * so text changes that arrive before it is created would throw.
     */
    public ToggleGroup toggleGroup;
    /**
     * Set keys, each matched against the converted questionSet of server items to place them in a
     * slot. The same keys are also sent back in the submitted answers.
     */
    public final String questionSetOneKey = "question_set_one";
    public final String questionSetTwoKey = "question_set_two";
    public final String questionSetThreeKey = "question_set_three";
    public static final int NO_ID = 0;

    public QuestionAnswerFragment() {
    }

    @Override
    public void setLoadingVisible(boolean visible, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        showProgressBar(visible, message);
    }

    @Override
    public void showErrorMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        showEditNameDialog(message);
    }

    @Override
    public void disableProceed() {
        FontCustomizeBinding fontCustomizeBinding = this.binding;
        Intrinsics.checkNotNull(fontCustomizeBinding);
        ((CustomFloatingButton) fontCustomizeBinding.proceed).applyButtonState(false);
    }

    @Override
    public void enableProceed() {
        FontCustomizeBinding fontCustomizeBinding = this.binding;
        Intrinsics.checkNotNull(fontCustomizeBinding);
        ((CustomFloatingButton) fontCustomizeBinding.proceed).applyButtonState(true);
    }

    @Override
    public void onQuestionsLoaded(SecurityQuestionEntity questionsData, String message, int errorCode) {
        if (questionsData == null) {
            if (SessionUtils.isSecuritySet()) {
                String string = getSafeContext().getString(R.string.unable_to_fetch_question);
                Intrinsics.checkNotNullExpressionValue(string, "requireContext.getString…unable_to_fetch_question)");
                showSnackbar(string);
            } else {
                Intrinsics.checkNotNull(message);
                showErrorMessage(message);
            }
        } else {
            this.questionsData = questionsData;
        }
    }

    @Override
    public void showQuestions(SecurityQuestionUnlockEntity data, String message, int errorCode) {
        if (data == null) {
            Intrinsics.checkNotNull(message);
            showErrorMessage(message);
        } else {
            FontCustomizeBinding fontCustomizeBinding = this.binding;
            Intrinsics.checkNotNull(fontCustomizeBinding);
            MediumTextView mediumTextView = (MediumTextView) fontCustomizeBinding.tvQNo1;
            Intrinsics.checkNotNullExpressionValue(mediumTextView, "binding.tvQNo1");
            // If no item matches the key, findQuestionBySet returns null. bindQuestion then passes
            // null to the conversion for both the label text and the id.
            bindQuestion(mediumTextView, findQuestionBySet(data.getQuestionsList(), this.questionSetOneKey), 1);
            FontCustomizeBinding fontCustomizeBinding2 = this.binding;
            Intrinsics.checkNotNull(fontCustomizeBinding2);
            MediumTextView mediumTextView2 = (MediumTextView) fontCustomizeBinding2.tvQNo2;
            Intrinsics.checkNotNullExpressionValue(mediumTextView2, "binding.tvQNo2");
            bindQuestion(mediumTextView2, findQuestionBySet(data.getQuestionsList(), this.questionSetTwoKey), 2);
            FontCustomizeBinding fontCustomizeBinding3 = this.binding;
            Intrinsics.checkNotNull(fontCustomizeBinding3);
            MediumTextView mediumTextView3 = (MediumTextView) fontCustomizeBinding3.tvQNo3;
            Intrinsics.checkNotNullExpressionValue(mediumTextView3, "binding.tvQNo3");
            bindQuestion(mediumTextView3, findQuestionBySet(data.getQuestionsList(), this.questionSetThreeKey), 3);
        }
    }

    @Override
    public void showAnswers(SecurityAnswerEntity data, String message, int errorCode) {
        if (data == null) {
            Intrinsics.checkNotNull(message);
            showErrorMessage(message);
        } else {
            FontCustomizeBinding fontCustomizeBinding = this.binding;
            Intrinsics.checkNotNull(fontCustomizeBinding);
            CustomMaterialInput customMaterialInput = (CustomMaterialInput) fontCustomizeBinding.inputAnswerOne;
            Intrinsics.checkNotNullExpressionValue(customMaterialInput, "binding.inputAnswerOne");
            FontCustomizeBinding fontCustomizeBinding2 = this.binding;
            Intrinsics.checkNotNull(fontCustomizeBinding2);
            MediumTextView mediumTextView = (MediumTextView) fontCustomizeBinding2.tvQNo1;
            Intrinsics.checkNotNullExpressionValue(mediumTextView, "binding.tvQNo1");
            bindAnswer(customMaterialInput, mediumTextView, findAnswerBySet(data.getQuestionAnswer(), this.questionSetOneKey), 1);
            FontCustomizeBinding fontCustomizeBinding3 = this.binding;
            Intrinsics.checkNotNull(fontCustomizeBinding3);
            CustomMaterialInput customMaterialInput2 = (CustomMaterialInput) fontCustomizeBinding3.inputAnswerTwo;
            Intrinsics.checkNotNullExpressionValue(customMaterialInput2, "binding.inputAnswerTwo");
            FontCustomizeBinding fontCustomizeBinding4 = this.binding;
            Intrinsics.checkNotNull(fontCustomizeBinding4);
            MediumTextView mediumTextView2 = (MediumTextView) fontCustomizeBinding4.tvQNo2;
            Intrinsics.checkNotNullExpressionValue(mediumTextView2, "binding.tvQNo2");
            bindAnswer(customMaterialInput2, mediumTextView2, findAnswerBySet(data.getQuestionAnswer(), this.questionSetTwoKey), 2);
            FontCustomizeBinding fontCustomizeBinding5 = this.binding;
            Intrinsics.checkNotNull(fontCustomizeBinding5);
            CustomMaterialInput customMaterialInput3 = (CustomMaterialInput) fontCustomizeBinding5.inputAnswerThree;
            Intrinsics.checkNotNullExpressionValue(customMaterialInput3, "binding.inputAnswerThree");
            FontCustomizeBinding fontCustomizeBinding6 = this.binding;
            Intrinsics.checkNotNull(fontCustomizeBinding6);
            MediumTextView mediumTextView3 = (MediumTextView) fontCustomizeBinding6.tvQNo3;
            Intrinsics.checkNotNullExpressionValue(mediumTextView3, "binding.tvQNo3");
            bindAnswer(customMaterialInput3, mediumTextView3, findAnswerBySet(data.getQuestionAnswer(), this.questionSetThreeKey), 3);
        }
    }

    @Override
    public void showSnackbar(String message) {
        FontCustomizeBinding fontCustomizeBinding = this.binding;
        Intrinsics.checkNotNull(fontCustomizeBinding);
        ViewUtils.showSnackbar(message, (ConstraintLayout) fontCustomizeBinding.rootLayout);
    }

    @Override
    public void showFullSnackbar(String message) {
        FullSnackbarBottomSheetFragment fullSnackbarBottomSheetFragment = new FullSnackbarBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        fullSnackbarBottomSheetFragment.setArguments(bundle);
        fullSnackbarBottomSheetFragment.show(getChildFragmentManager(), fullSnackbarBottomSheetFragment.getTag());
        fullSnackbarBottomSheetFragment.dismissListener = new FragmentCallback(this, 1);
    }

    /**
     * The index i must be 1, 2 or 3 so that OptionSelectListener stores the picked key. Each
     * SetItem becomes a GenericModel of (qnId, question). A null item becomes (null, null), and a
     * null list gives an empty option list.
     */
    public final void showOptions(List<SetItem> list, TextView textView, CustomMaterialInput customMaterialInput, int i) {
        OptionBottomSheetFragment optionBottomSheetFragment = new OptionBottomSheetFragment();
        Bundle bundle = new Bundle();
        ArrayList<GenericModel> arrayList = new ArrayList<>();
        if (list != null) {
            for (SetItem setItem : list) {
                arrayList.add(new GenericModel(setItem != null ? setItem.getQnId() : null, setItem != null ? setItem.getQuestion() : null));
            }
        }
        // The options go under "genericModels" and the select_question text under "title". These
        // are the argument keys this code hands to OptionBottomSheetFragment.
        bundle.putParcelableArrayList("genericModels", (ArrayList) ViewUtils.toArrayList(arrayList));
        bundle.putString("title", getResources().getString(R.string.select_question));
        optionBottomSheetFragment.setArguments(bundle);
        optionBottomSheetFragment.show(getChildFragmentManager(), optionBottomSheetFragment.getTag());
        // The listener carries the label, input and index of this slot. A later pick therefore
        // writes to the same slot that opened the sheet.
        optionBottomSheetFragment.listener = new OptionSelectListener(customMaterialInput, textView, i, this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_question_answer, container, false);
        // id is updated before each lookup. When a lookup returns null, id still names that view,
        // and the exception reports the first missing one.
        int id = R.id.input_answer_one;
        CustomMaterialInput inputAnswerOne = (CustomMaterialInput) ViewBindings.findChildViewById(inflate, R.id.input_answer_one);
        if (inputAnswerOne != null) {
            id = R.id.input_answer_three;
            CustomMaterialInput inputAnswerThree = (CustomMaterialInput) ViewBindings.findChildViewById(inflate, R.id.input_answer_three);
            if (inputAnswerThree != null) {
                id = R.id.input_answer_two;
                CustomMaterialInput inputAnswerTwo = (CustomMaterialInput) ViewBindings.findChildViewById(inflate, R.id.input_answer_two);
                if (inputAnswerTwo != null) {
                    id = R.id.proceed;
                    CustomFloatingButton proceed = (CustomFloatingButton) ViewBindings.findChildViewById(inflate, R.id.proceed);
                    if (proceed != null) {
                        // The inflated root itself is cast to ConstraintLayout. It is passed to
                        // the binding twice, as its root and as rootLayout, which showSnackbar
                        // uses.
                        ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                        id = R.id.tv_q_no_1;
                        MediumTextView tvQNo1 = (MediumTextView) ViewBindings.findChildViewById(inflate, R.id.tv_q_no_1);
                        if (tvQNo1 != null) {
                            id = R.id.tv_q_no_2;
                            MediumTextView tvQNo2 = (MediumTextView) ViewBindings.findChildViewById(inflate, R.id.tv_q_no_2);
                            if (tvQNo2 != null) {
                                id = R.id.tv_q_no_3;
                                MediumTextView tvQNo3 = (MediumTextView) ViewBindings.findChildViewById(inflate, R.id.tv_q_no_3);
                                if (tvQNo3 != null) {
                                    this.binding = new FontCustomizeBinding(rootLayout, inputAnswerOne, inputAnswerThree, inputAnswerTwo, proceed,
                                            rootLayout, tvQNo1, tvQNo2, tvQNo3);
                                    ConstraintLayout root = this.binding.getRoot();
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a child is missing. It throws with the resource name of the view that
        // was not found.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Maps a clicked label to its set list, label, answer input and slot index, then opens the
     * picker. For example, a click on tv_q_no_2 picks getSetTwo(), tvQNo2, inputAnswerTwo and
     * index 2.
     */
    public final void onViewClicked(View view) {
        int id = view.getId();
        // Stays null when questionsData or its question list is absent. showOptions then opens
        // with no options.
        List<SetItem> list = null;
        MediumTextView textView;
        CustomMaterialInput input;
        int index;
        switch (id) {
            case R.id.tv_q_no_1: {
                SecurityQuestionEntity questionsData = this.questionsData;
                if (questionsData != null) {
                    QuestionsList questionsList = questionsData.getQuestionsList();
                    if (questionsList != null) {
                        list = questionsList.getSetOne();
                    }
                }
                FontCustomizeBinding fontCustomizeBinding = this.binding;
                Intrinsics.checkNotNull(fontCustomizeBinding);
                textView = (MediumTextView) fontCustomizeBinding.tvQNo1;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvQNo1");
                FontCustomizeBinding fontCustomizeBinding2 = this.binding;
                Intrinsics.checkNotNull(fontCustomizeBinding2);
                input = (CustomMaterialInput) fontCustomizeBinding2.inputAnswerOne;
                Intrinsics.checkNotNullExpressionValue(input, "binding.inputAnswerOne");
                index = 1;
                break;
            }
            case R.id.tv_q_no_2: {
                SecurityQuestionEntity questionsData = this.questionsData;
                if (questionsData != null) {
                    QuestionsList questionsList = questionsData.getQuestionsList();
                    if (questionsList != null) {
                        list = questionsList.getSetTwo();
                    }
                }
                FontCustomizeBinding fontCustomizeBinding = this.binding;
                Intrinsics.checkNotNull(fontCustomizeBinding);
                textView = (MediumTextView) fontCustomizeBinding.tvQNo2;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvQNo2");
                FontCustomizeBinding fontCustomizeBinding2 = this.binding;
                Intrinsics.checkNotNull(fontCustomizeBinding2);
                input = (CustomMaterialInput) fontCustomizeBinding2.inputAnswerTwo;
                Intrinsics.checkNotNullExpressionValue(input, "binding.inputAnswerTwo");
                index = 2;
                break;
            }
            case R.id.tv_q_no_3: {
                SecurityQuestionEntity questionsData = this.questionsData;
                if (questionsData != null) {
                    QuestionsList questionsList = questionsData.getQuestionsList();
                    if (questionsList != null) {
                        list = questionsList.getSetThree();
                    }
                }
                FontCustomizeBinding fontCustomizeBinding = this.binding;
                Intrinsics.checkNotNull(fontCustomizeBinding);
                textView = (MediumTextView) fontCustomizeBinding.tvQNo3;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvQNo3");
                FontCustomizeBinding fontCustomizeBinding2 = this.binding;
                Intrinsics.checkNotNull(fontCustomizeBinding2);
                input = (CustomMaterialInput) fontCustomizeBinding2.inputAnswerThree;
                Intrinsics.checkNotNullExpressionValue(input, "binding.inputAnswerThree");
                index = 3;
                break;
            }
            // Views with any other id are ignored and no sheet is opened.
            default:
                return;
        }
        showOptions(list, textView, input, index);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // requireArguments throws if the fragment was created without arguments.
        this.from = requireArguments().getString("from", "setting");
        this.email = requireArguments().getString("email", "");
        this.presenter = new SecurityQuestionPresenter(this);
        FontCustomizeBinding fontCustomizeBinding = this.binding;
        Intrinsics.checkNotNull(fontCustomizeBinding);
        ((CustomMaterialInput) fontCustomizeBinding.inputAnswerOne).logEvent(getString(R.string.enter_answer), "");
        FontCustomizeBinding fontCustomizeBinding2 = this.binding;
        Intrinsics.checkNotNull(fontCustomizeBinding2);
        ((CustomMaterialInput) fontCustomizeBinding2.inputAnswerOne).configureEditText(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 0, EditorInfo.IME_ACTION_NEXT, true);
        FontCustomizeBinding fontCustomizeBinding3 = this.binding;
        Intrinsics.checkNotNull(fontCustomizeBinding3);
        ((CustomMaterialInput) fontCustomizeBinding3.inputAnswerTwo).logEvent(getString(R.string.enter_answer), "");
        FontCustomizeBinding fontCustomizeBinding4 = this.binding;
        Intrinsics.checkNotNull(fontCustomizeBinding4);
        ((CustomMaterialInput) fontCustomizeBinding4.inputAnswerTwo).configureEditText(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 0, EditorInfo.IME_ACTION_NEXT, true);
        FontCustomizeBinding fontCustomizeBinding5 = this.binding;
        Intrinsics.checkNotNull(fontCustomizeBinding5);
        ((CustomMaterialInput) fontCustomizeBinding5.inputAnswerThree).logEvent(getString(R.string.enter_answer), "");
        FontCustomizeBinding fontCustomizeBinding6 = this.binding;
        Intrinsics.checkNotNull(fontCustomizeBinding6);
        ((CustomMaterialInput) fontCustomizeBinding6.inputAnswerThree).configureEditText(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 0, EditorInfo.IME_ACTION_DONE, true);
        FontCustomizeBinding fontCustomizeBinding7 = this.binding;
        Intrinsics.checkNotNull(fontCustomizeBinding7);
        ((MediumTextView) fontCustomizeBinding7.tvQNo1).setOnClickListener(new QuestionClickListener(this, 0));
        FontCustomizeBinding fontCustomizeBinding8 = this.binding;
        Intrinsics.checkNotNull(fontCustomizeBinding8);
        ((MediumTextView) fontCustomizeBinding8.tvQNo2).setOnClickListener(new QuestionClickListener2(this, 0));
        FontCustomizeBinding fontCustomizeBinding9 = this.binding;
        Intrinsics.checkNotNull(fontCustomizeBinding9);
        ((MediumTextView) fontCustomizeBinding9.tvQNo3).setOnClickListener(new QuestionClickListener(this, 1));
        FontCustomizeBinding fontCustomizeBinding10 = this.binding;
        Intrinsics.checkNotNull(fontCustomizeBinding10);
        ((CustomFloatingButton) fontCustomizeBinding10.proceed).setOnClickListener(new QuestionClickListener2(this, 1));
        // The setting flow branches on whether security is already set. When it is not set, the
        // answer inputs are disabled and questions are requested. When it is set, the saved
        // answers and the questions are both requested.
        if (Intrinsics.areEqual(this.from, "setting")) {
            if (!SessionUtils.isSecuritySet()) {
                FontCustomizeBinding fontCustomizeBinding11 = this.binding;
                Intrinsics.checkNotNull(fontCustomizeBinding11);
                ((CustomMaterialInput) fontCustomizeBinding11.inputAnswerOne).getEditText().setEnabled(false);
                FontCustomizeBinding fontCustomizeBinding12 = this.binding;
                Intrinsics.checkNotNull(fontCustomizeBinding12);
                ((CustomMaterialInput) fontCustomizeBinding12.inputAnswerTwo).getEditText().setEnabled(false);
                FontCustomizeBinding fontCustomizeBinding13 = this.binding;
                Intrinsics.checkNotNull(fontCustomizeBinding13);
                ((CustomMaterialInput) fontCustomizeBinding13.inputAnswerThree).getEditText().setEnabled(false);
                SecurityQuestionView.SecurityQuestionCallback securityQuestionCallback = this.presenter;
                if (securityQuestionCallback != null) {
                    securityQuestionCallback.requestSecurityQuestionForUser(true);
                }
            } else {
                SecurityQuestionView.SecurityQuestionCallback securityQuestionCallback2 = this.presenter;
                if (securityQuestionCallback2 != null) {
                    securityQuestionCallback2.requestSecurityAnswer();
                }
                SecurityQuestionView.SecurityQuestionCallback securityQuestionCallback3 = this.presenter;
                if (securityQuestionCallback3 != null) {
                    securityQuestionCallback3.requestSecurityQuestionForUser(false);
                }
            }
        } else if (Intrinsics.areEqual(this.from, "unlock")) {
            // The unlock flow fetches questions for the given email. checkNotNull guards against a
            // null email, although the "email" argument defaults to an empty string.
            SecurityQuestionView.SecurityQuestionCallback securityQuestionCallback4 = this.presenter;
            if (securityQuestionCallback4 != null) {
                String str = this.email;
                Intrinsics.checkNotNull(str);
                securityQuestionCallback4.requestSecurityQuestion(str);
            }
        }
        // The fragment is passed in as the ToggleGroup's listener. Each input id is registered as
        // a toggle, and its state is updated by the watcher attached below.
        this.toggleGroup = new ToggleGroup(this);
        this.toggleGroup.addToggle(R.id.input_answer_one);
        ToggleGroup toggleGroup2 = this.toggleGroup;
        Intrinsics.checkNotNull(toggleGroup2);
        toggleGroup2.addToggle(R.id.input_answer_two);
        ToggleGroup toggleGroup3 = this.toggleGroup;
        Intrinsics.checkNotNull(toggleGroup3);
        toggleGroup3.addToggle(R.id.input_answer_three);
        // Each watcher is keyed by the same id that was registered with the toggle group. That id
        // is what setToggleState uses to find the toggle.
        FontCustomizeBinding fontCustomizeBinding14 = this.binding;
        Intrinsics.checkNotNull(fontCustomizeBinding14);
        CustomMaterialInput customMaterialInput = (CustomMaterialInput) fontCustomizeBinding14.inputAnswerOne;
        Intrinsics.checkNotNullExpressionValue(customMaterialInput, "binding.inputAnswerOne");
        addAnswerWatcher(customMaterialInput, R.id.input_answer_one);
        FontCustomizeBinding fontCustomizeBinding15 = this.binding;
        Intrinsics.checkNotNull(fontCustomizeBinding15);
        CustomMaterialInput customMaterialInput2 = (CustomMaterialInput) fontCustomizeBinding15.inputAnswerTwo;
        Intrinsics.checkNotNullExpressionValue(customMaterialInput2, "binding.inputAnswerTwo");
        addAnswerWatcher(customMaterialInput2, R.id.input_answer_two);
        FontCustomizeBinding fontCustomizeBinding16 = this.binding;
        Intrinsics.checkNotNull(fontCustomizeBinding16);
        CustomMaterialInput customMaterialInput3 = (CustomMaterialInput) fontCustomizeBinding16.inputAnswerThree;
        Intrinsics.checkNotNullExpressionValue(customMaterialInput3, "binding.inputAnswerThree");
        addAnswerWatcher(customMaterialInput3, R.id.input_answer_three);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        SecurityQuestionView.SecurityQuestionCallback securityQuestionCallback = this.presenter;
        if (securityQuestionCallback != null) {
            securityQuestionCallback.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        SecurityQuestionView.SecurityQuestionCallback securityQuestionCallback = this.presenter;
        if (securityQuestionCallback != null) {
            securityQuestionCallback.onPause();
        }
    }

    /**
     * Sets the label to the item's converted question text and removes the label's compound
     * drawables. It then stores the converted qnId into the questionIdN field chosen by i.
     */
    public final void bindQuestion(TextView textView, QuestionsListItem questionsListItem, int i) {
        String str;
        textView.setText(SessionUtils.decryptDataOfServerToFrontend(questionsListItem != null ? questionsListItem.getQuestion() : null));
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // Only 1, 2 and 3 select a field, and other values leave all ids unchanged. A null item
        // passes null to the conversion.
        if (i == 1) {
            str = SessionUtils.decryptDataOfServerToFrontend(questionsListItem != null ? questionsListItem.getQnId() : null);
            this.questionId1 = str;
        } else if (i == 2) {
            str = SessionUtils.decryptDataOfServerToFrontend(questionsListItem != null ? questionsListItem.getQnId() : null);
            this.questionId2 = str;
        } else if (i != 3) {
        } else {
            str = SessionUtils.decryptDataOfServerToFrontend(questionsListItem != null ? questionsListItem.getQnId() : null);
            this.questionId3 = str;
        }
    }

    /**
     * Fills the answer input and the question label from the item, then stores its converted qnId
     * by slot index, as bindQuestion does. Because setText on the answer runs once the watchers
     * are attached, it also updates the toggle state for that input.
     */
    public final void bindAnswer(CustomMaterialInput customMaterialInput, TextView textView, QuestionAnswerItem questionAnswerItem, int i) {
        String str;
        customMaterialInput.getEditText().setText(SessionUtils.decryptDataOfServerToFrontend(questionAnswerItem != null ? questionAnswerItem.getAnswer() : null));
        textView.setText(SessionUtils.decryptDataOfServerToFrontend(questionAnswerItem != null ? questionAnswerItem.getQuestion() : null));
        if (i == 1) {
            str = SessionUtils.decryptDataOfServerToFrontend(questionAnswerItem != null ? questionAnswerItem.getQnId() : null);
            this.questionId1 = str;
        } else if (i == 2) {
            str = SessionUtils.decryptDataOfServerToFrontend(questionAnswerItem != null ? questionAnswerItem.getQnId() : null);
            this.questionId2 = str;
        } else if (i != 3) {
        } else {
            str = SessionUtils.decryptDataOfServerToFrontend(questionAnswerItem != null ? questionAnswerItem.getQnId() : null);
            this.questionId3 = str;
        }
    }

    /**
     * Linear scan that returns the first item whose converted questionSet equals str, so duplicate
     * sets resolve to the earliest item. A null list, or no match, returns null.
     */
    public final QuestionAnswerItem findAnswerBySet(List<QuestionAnswerItem> list, String str) {
        if (list == null) {
            return null;
        }
        for (QuestionAnswerItem questionAnswerItem : list) {
            String questionSet = SessionUtils.decryptDataOfServerToFrontend(questionAnswerItem != null ? questionAnswerItem.getQuestionSet() : null);
            // A null item, or a null converted set, never matches.
            if (questionSet != null && questionSet.equals(str)) {
                return questionAnswerItem;
            }
        }
        return null;
    }

    /**
     * Same first-match scan as findAnswerBySet, applied to question items.
     */
    public final QuestionsListItem findQuestionBySet(List<QuestionsListItem> list, String str) {
        if (list == null) {
            return null;
        }
        for (QuestionsListItem questionsListItem : list) {
            String questionSet = SessionUtils.decryptDataOfServerToFrontend(questionsListItem != null ? questionsListItem.getQuestionSet() : null);
            if (questionSet != null && questionSet.equals(str)) {
                return questionsListItem;
            }
        }
        return null;
    }

    /**
     * Attaches a watcher that updates the validity of toggle i on every text change. Only
     * onTextChanged acts; the other two callbacks just check their argument.
     */
    public final void addAnswerWatcher(final CustomMaterialInput customMaterialInput, final int i) {
        customMaterialInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");
                ToggleGroup toggleGroup = QuestionAnswerFragment.this.toggleGroup;
                Intrinsics.checkNotNull(toggleGroup);
                int i2 = i;
                CustomMaterialInput customMaterialInput2 = customMaterialInput;
                String string = QuestionAnswerFragment.this.getSafeContext().getString(R.string.enter_answer);
                QuestionAnswerFragment.this.getSafeContext();
                // Validity comes from InputValidator.isValid, which receives the input and the
                // enter_answer text. The boolean result becomes the toggle state for this input's
                // id.
                toggleGroup.setToggleState(i2, InputValidator.isValid(customMaterialInput2, string));
            }
        });
    }
}
