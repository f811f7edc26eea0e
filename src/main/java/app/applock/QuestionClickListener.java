/*
 * Forwards a click to QuestionAnswerFragment.onViewClicked as if a question label had been tapped:
 * kind 0 passes tvQNo1, and any other kind passes tvQNo3.
 */
package app.applock;

import android.view.View;

import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;

import ui.binding.FontCustomizeBinding;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionClickListener implements View.OnClickListener {
	public final int kind;
	public final QuestionAnswerFragment owner;

	public QuestionClickListener(QuestionAnswerFragment owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		QuestionAnswerFragment fragment;
		switch (kind) {
			case 0: fragment = this.owner;
				int noId = QuestionAnswerFragment.NO_ID;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				// Clicks do nothing until questionsData is set. Once it is, the fragment's binding
				// must be non-null, or checkNotNull throws.
				if (fragment.questionsData != null) {
					FontCustomizeBinding firstBinding = fragment.binding;
					Intrinsics.checkNotNull(firstBinding);
					MediumTextView firstQuestion = (MediumTextView)firstBinding.tvQNo1;
					Intrinsics.checkNotNullExpressionValue(firstQuestion, "binding.tvQNo1");
					fragment.onViewClicked((View)firstQuestion);
				}
				break;
			// Every kind except 0 lands here, so 1 or any other value targets tvQNo3.
			default: fragment = this.owner;
				int defaultNoId = QuestionAnswerFragment.NO_ID;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				if (fragment.questionsData != null) {
					FontCustomizeBinding thirdBinding = fragment.binding;
					Intrinsics.checkNotNull(thirdBinding);
					MediumTextView thirdQuestion = (MediumTextView)thirdBinding.tvQNo3;
					Intrinsics.checkNotNullExpressionValue(thirdQuestion, "binding.tvQNo3");
					fragment.onViewClicked((View)thirdQuestion);
				}
				break;
		}
	}
}
