/*
 * Adapts many fragments to three callback interfaces through one class: kind selects which
 * fragment type target is cast to and which behaviour runs. onTimeout finishes the target's
 * activity. onConfigureTab builds an icon-and-title custom view for each tab of a details screen.
 * onChanged pushes observed data into a list or detail adapter and toggles the fragment's
 * empty-state layout. Each branch casts target unchecked, so kind must match both the target's
 * real type and the interface the object is registered through; otherwise a mismatched kind falls
 * into that method's default case and its cast.
 */
package app.applock;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.tabs.TabTextUtils;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.BoldTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.store.StoreFragment;

import app.base.BaseFragment;
import app.category.MedicalCategoryEntity;
import details.DetailItem;
import ui.binding.NoDataLayoutBinding;
import app.skincare2.SkinCareDetailsFragment;
import app.skincare2.SkinCareListFragment;
import app.skincare2.SkinCareSetupFragment;
import ui.binding.FragmentReportSummaryBinding;
import app.surgery.SurgeryFragment;
import app.treatment.SkinCareTreatmentFragment;
import vaccine.VaccineFragment;
import app.renleza.RenleZaListFragment;
import app.renleza.RenleZaSetupFragment;
import app.renleza.ui.RenleZaAdapter;
import app.vaccine.VaccineDetailsFragment;
import app.listeners3.SkinCareAdapter;
import app.skincare.SkinCareEntity;
import app.ui.listeners.IconMapper;
import app.ui.listeners.ViewUtils;
import app.util.AppUtils;
import surgery.SurgeryEntity;
import vaccine2.VaccineEntity;
import ui.genericlist.GenericListAdapter;
import ui.binding.EmergencyAlertBinding;
import ui.binding.ItemSosContactBinding;
import ui.binding.ListScreenBinding;
import ui.binding.TabsBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;

public final class FragmentCallback implements FullSnackbarBottomSheetFragment.DismissListener, TabLayoutMediator.TabConfigurationStrategy, Observer {
	/**
	 * Selects the branch in each callback. onTimeout uses 0, 1, 4, 6 and default; onConfigureTab
	 * uses 2 and default; onChanged uses 3, 5, 7, 9 and default.
	 */
	public final int kind;
	/**
	 * Stored as Object and cast separately in each branch; the constructor only accepts a
	 * BaseFragment.
	 */
	public final Object target;

	/**
	 * Holds no other state, so one instance serves exactly one fragment with one kind.
	 */
	public FragmentCallback(BaseFragment fragment, int kind) {
		this.kind = kind;
		this.target = fragment;
	}

	/**
	 * Every branch ends the hosting activity. Kinds 0, 1, 4 and 6 are listed; any other kind
	 * treats target as RenleZaSetupFragment.
	 */
	@Override
	public void onTimeout() {
		switch (kind) {
			case 0: ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) target;
				int modeDefault = ChangePasswordFragment.MODE_DEFAULT;
				// A null target casts without error and is rejected here with an exception.
				// requireActivity then throws IllegalStateException if the fragment is not
				// attached to an activity.
				Intrinsics.checkNotNullParameter(changePasswordFragment, "this$0");
				changePasswordFragment.requireActivity().finish();
				break;

			case 1: QuestionAnswerFragment questionFragment = (QuestionAnswerFragment) target;
				int noId = QuestionAnswerFragment.NO_ID;
				Intrinsics.checkNotNullParameter(questionFragment, "this$0");
				questionFragment.requireActivity().finish();
				break;

			case 4: SkinCareSetupFragment setupFragment = (SkinCareSetupFragment) target;
				int initialIndex = SkinCareSetupFragment.INITIAL_INDEX;
				Intrinsics.checkNotNullParameter(setupFragment, "this$0");
				setupFragment.requireActivity().finish();
				break;

			// Unlike the other branches, this one calls getActivity(), which returns null when the
			// fragment is not attached. A detached StoreFragment therefore fails with
			// NullPointerException instead of requireActivity's IllegalStateException.
			case 6: StoreFragment storeFragment = (StoreFragment) target;
				int defaultFlag = StoreFragment.DEFAULT_TYPE;

				storeFragment.getActivity().finish();
				break;

			default: RenleZaSetupFragment vitalSetupFragment = (RenleZaSetupFragment) target;
				int defaultIndex = RenleZaSetupFragment.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(vitalSetupFragment, "this$0");
				vitalSetupFragment.requireActivity().finish();
				break;
		}
	}

	/**
	 * TabLayoutMediator calls this once per tab with its position. Kind 2 labels the skin-care
	 * details tabs (positions 0 to 8), and every other kind labels the vaccine details tabs
	 * (positions 0 to 5). The fragment's binding must already be set; otherwise
	 * UninitializedPropertyAccessException is thrown before the tab gets a view.
	 */
	@Override
	public void onConfigureTab(TabLayout.Tab tab, int position) {
		switch (kind) {
			case 2: SkinCareDetailsFragment detailsFragment = (SkinCareDetailsFragment) target;
				int detailsIndex = SkinCareDetailsFragment.DEFAULT_INDEX;

				Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
				TabsBinding binding = detailsFragment.binding;
				if (binding != null) {
					// Uses the tab layout's context, and the tab layout as parent only for layout
					// parameters. attachToParent is false because setCustomView places the view
					// inside the tab itself.
					EmergencyAlertBinding itemBinding = EmergencyAlertBinding.inflate(LayoutInflater.from(binding.tabLayout.getContext()), binding.tabLayout, false);
					tab.setCustomView(itemBinding.getRoot());
					// A position past the last case still has the inflated custom view, but this
					// code sets neither its title nor its icon.
					switch (position) {
						case 0: BoldTextView boldTextView = (BoldTextView) itemBinding.tvTitle;
							String string = detailsFragment.getSafeContext().getString(R.string.generic_details);
							Intrinsics.checkNotNullExpressionValue(string, "getSafeContext().getS\u2026R.string.generic_details)");
							Object[] formatArgs = new Object[1];
							MedicalCategoryEntity category = detailsFragment.medicalCategory;
							// The single format argument is the category title, or null when the
							// fragment has no medicalCategory.
							formatArgs[0] = category != null ? category.getTitle() : null;
							androidx.activity.TextHelpers.setFormattedText(formatArgs, 1, string, "format(format, *args)", boldTextView);
							((ImageView) itemBinding.ivIcon).setImageDrawable(ContextCompat.getDrawable(detailsFragment.getSafeContext(), IconMapper.DEFAULT_RESOLVER.resolveDrawable(48)));
							break;

						case 1: TabTextUtils.setText(detailsFragment, R.string.treatment, (BoldTextView) itemBinding.tvTitle);
							((ImageView) itemBinding.ivIcon).setImageDrawable(ContextCompat.getDrawable(detailsFragment.getSafeContext(), IconMapper.DEFAULT_RESOLVER.resolveDrawable(149)));
							break;

						case 2: TabTextUtils.setText(detailsFragment, R.string.progress, (BoldTextView) itemBinding.tvTitle);
							((ImageView) itemBinding.ivIcon).setImageDrawable(ContextCompat.getDrawable(detailsFragment.getSafeContext(), IconMapper.DEFAULT_RESOLVER.resolveDrawable(146)));
							break;

						case 3: TabTextUtils.setText(detailsFragment, R.string.allergy, (BoldTextView) itemBinding.tvTitle);
							((ImageView) itemBinding.ivIcon).setImageDrawable(ContextCompat.getDrawable(detailsFragment.getSafeContext(), IconMapper.DEFAULT_RESOLVER.resolveDrawable(154)));
							break;

						case 4: TabTextUtils.setText(detailsFragment, R.string.doctor, (BoldTextView) itemBinding.tvTitle);
							((ImageView) itemBinding.ivIcon).setImageDrawable(ContextCompat.getDrawable(detailsFragment.getSafeContext(), IconMapper.DEFAULT_RESOLVER.resolveDrawable(9)));
							break;

						case 5: TabTextUtils.setText(detailsFragment, R.string.recommend_test, (BoldTextView) itemBinding.tvTitle);
							((ImageView) itemBinding.ivIcon).setImageDrawable(ContextCompat.getDrawable(detailsFragment.getSafeContext(), IconMapper.DEFAULT_RESOLVER.resolveDrawable(50)));
							break;

						case 6: TabTextUtils.setText(detailsFragment, R.string.recommend_drugs, (BoldTextView) itemBinding.tvTitle);
							((ImageView) itemBinding.ivIcon).setImageDrawable(ContextCompat.getDrawable(detailsFragment.getSafeContext(), IconMapper.DEFAULT_RESOLVER.resolveDrawable(51)));
							break;

						case 7: TabTextUtils.setText(detailsFragment, R.string.report, (BoldTextView) itemBinding.tvTitle);
							((ImageView) itemBinding.ivIcon).setImageDrawable(ContextCompat.getDrawable(detailsFragment.getSafeContext(), IconMapper.DEFAULT_RESOLVER.resolveDrawable(52)));
							break;

						case 8: TabTextUtils.setText(detailsFragment, R.string.attach_file, (BoldTextView) itemBinding.tvTitle);
							((ImageView) itemBinding.ivIcon).setImageDrawable(ContextCompat.getDrawable(detailsFragment.getSafeContext(), IconMapper.DEFAULT_RESOLVER.resolveDrawable(53)));
						default:
							break;
					}
				} else {
					// throwUninitializedPropertyAccessException always throws, so the throw null
					// below is never reached.
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				break;
			// Every kind other than 2, including kinds meant for onTimeout or onChanged, is
			// treated here as a VaccineDetailsFragment.
			default: VaccineDetailsFragment vaccineDetailsFragment = (VaccineDetailsFragment) target;
				int firstPage = VaccineDetailsFragment.FIRST_PAGE;
				Intrinsics.checkNotNullParameter(vaccineDetailsFragment, "this$0");
				TabsBinding vaccineBinding = vaccineDetailsFragment.binding;
				if (vaccineBinding != null) {
					EmergencyAlertBinding vaccineItemBinding = EmergencyAlertBinding.inflate(LayoutInflater.from(vaccineBinding.tabLayout.getContext()), vaccineBinding.tabLayout, false);
					tab.setCustomView(vaccineItemBinding.getRoot());
					// Six vaccine tabs. Position 0 builds its title the same way as the skin-care
					// details tab, from generic_details and the category title. Positions 1 to 5
					// get fixed title resources and icons.
					switch (position) {
						case 0: BoldTextView titleView = (BoldTextView) vaccineItemBinding.tvTitle;
							String title = vaccineDetailsFragment.getSafeContext().getString(R.string.generic_details);
							Intrinsics.checkNotNullExpressionValue(title, "getSafeContext().getS\u2026R.string.generic_details)");
							Object[] titleArgs = new Object[1];
							MedicalCategoryEntity vaccineCategory = vaccineDetailsFragment.medicalCategory;
							titleArgs[0] = vaccineCategory != null ? vaccineCategory.getTitle() : null;
							androidx.activity.TextHelpers.setFormattedText(titleArgs, 1, title, "format(format, *args)", titleView);
							((ImageView) vaccineItemBinding.ivIcon).setImageDrawable(ContextCompat.getDrawable(vaccineDetailsFragment.getSafeContext(), IconMapper.DEFAULT_RESOLVER.resolveDrawable(48)));
							break;

						case 1: com.revenuecat.purchases.a_2.e(vaccineDetailsFragment, R.string.progress, (BoldTextView) vaccineItemBinding.tvTitle);
							((ImageView) vaccineItemBinding.ivIcon).setImageDrawable(ContextCompat.getDrawable(vaccineDetailsFragment.getSafeContext(), IconMapper.DEFAULT_RESOLVER.resolveDrawable(146)));
							break;

						case 2: com.revenuecat.purchases.a_2.e(vaccineDetailsFragment, R.string.recommended_doctor, (BoldTextView) vaccineItemBinding.tvTitle);
							((ImageView) vaccineItemBinding.ivIcon).setImageDrawable(ContextCompat.getDrawable(vaccineDetailsFragment.getSafeContext(), IconMapper.DEFAULT_RESOLVER.resolveDrawable(9)));
							break;

						case 3: com.revenuecat.purchases.a_2.e(vaccineDetailsFragment, R.string.recommend_hospital, (BoldTextView) vaccineItemBinding.tvTitle);
							((ImageView) vaccineItemBinding.ivIcon).setImageDrawable(ContextCompat.getDrawable(vaccineDetailsFragment.getSafeContext(), IconMapper.DEFAULT_RESOLVER.resolveDrawable(11)));
							break;

						case 4: com.revenuecat.purchases.a_2.e(vaccineDetailsFragment, R.string.report, (BoldTextView) vaccineItemBinding.tvTitle);
							((ImageView) vaccineItemBinding.ivIcon).setImageDrawable(ContextCompat.getDrawable(vaccineDetailsFragment.getSafeContext(), IconMapper.DEFAULT_RESOLVER.resolveDrawable(52)));
							break;

						case 5: com.revenuecat.purchases.a_2.e(vaccineDetailsFragment, R.string.attach_file, (BoldTextView) vaccineItemBinding.tvTitle);
							((ImageView) vaccineItemBinding.ivIcon).setImageDrawable(ContextCompat.getDrawable(vaccineDetailsFragment.getSafeContext(), IconMapper.DEFAULT_RESOLVER.resolveDrawable(53)));
						default:
							break;
					}
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				break;
		}
	}

	/**
	 * Receives each value the target fragment observes as an androidx.lifecycle Observer. The type
	 * of data depends on kind: a List for 3 and default, a SkinCareEntity for 5, a SurgeryEntity
	 * for 7 and a VaccineEntity for 9. Each branch needs the fragment's binding and adapter to
	 * exist already. A missing binding throws UninitializedPropertyAccessException unless the
	 * branch's try block catches it.
	 */
	@Override
	public void onChanged(Object data) {
		switch (this.kind) {
			case 3: SkinCareListFragment listFragment = (SkinCareListFragment) this.target;
				List skinCareList = (List) data;
				int listIndex = SkinCareListFragment.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(listFragment, "this$0");
				SkinCareAdapter listAdapter;
				// Only a non-null empty list shows the empty state; a null list takes the else
				// branch and reaches updateItems as null. For example, an empty list shows
				// no_skin_care_added and passes a fresh empty ArrayList, while a list of three
				// items hides the empty state and passes those three.
				if (skinCareList != null && skinCareList.isEmpty()) {
					String emptyMessage = listFragment.getSafeContext().getString(R.string.no_skin_care_added);
					int emptyIcon = IconMapper.DEFAULT_RESOLVER.resolveDrawable(91);
					ListScreenBinding listBinding = listFragment.binding;
					if (listBinding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					listFragment.showEmptyState(emptyMessage, emptyIcon, true, listBinding.noDataLayout);
					listAdapter = listFragment.listAdapter;
					// checkNotNull throws NullPointerException if the fragment has not created
					// listAdapter yet; the else branch repeats the same check.
					Intrinsics.checkNotNull(listAdapter);
					skinCareList = new ArrayList<>();
				} else {
					// Hiding the empty state is best effort. Any exception here, including the
					// uninitialized-binding one thrown just below, is printed and swallowed, so
					// the adapter is still updated. The empty-list branch above has no such guard.
					try {
						ListScreenBinding listBinding = listFragment.binding;
						if (listBinding == null) {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
						listFragment.showEmptyState("", -1, false, listBinding.noDataLayout);
					} catch (Exception exception) {
						exception.printStackTrace();
					}
					listAdapter = listFragment.listAdapter;
					Intrinsics.checkNotNull(listAdapter);
				}
				listAdapter.updateItems(skinCareList);
				break;
			case 5: SkinCareTreatmentFragment treatmentFragment = (SkinCareTreatmentFragment) this.target;
				SkinCareEntity skinCare = (SkinCareEntity) data;
				int treatmentIndex = SkinCareTreatmentFragment.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(treatmentFragment, "this$0");
				FragmentReportSummaryBinding treatmentBinding = treatmentFragment.binding;
				if (treatmentBinding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((MediumTextView) treatmentBinding.tvTreatmentMethod).setText(skinCare != null ? skinCare.getSkinCareTreatmentMethod() : null);
				String skinCareTreatmentMethod;
				// noTreatment is true only for a non-null entity whose method is the empty string.
				// For example, method "" shows no_treatment_added. A null method, or a null
				// entity, takes the else branch and hides the empty state, after the text view was
				// given null.
				boolean noTreatment = skinCare != null && (skinCareTreatmentMethod = skinCare.getSkinCareTreatmentMethod()) != null
						&& skinCareTreatmentMethod.length() == 0;
				if (noTreatment) {
					String emptyMessage = treatmentFragment.getString(R.string.no_treatment_added);
					int emptyIcon = IconMapper.DEFAULT_RESOLVER.resolveDrawable(92);
					FragmentReportSummaryBinding emptyBinding = treatmentFragment.binding;
					if (emptyBinding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					treatmentFragment.showEmptyState(emptyMessage, emptyIcon, true, (NoDataLayoutBinding) emptyBinding.noDataLayout);
				} else {
					// Uses the same print-and-swallow guard as the skin-care list branch, so a
					// missing binding is only logged here.
					try {
						FragmentReportSummaryBinding emptyBinding = treatmentFragment.binding;
						if (emptyBinding == null) {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
						treatmentFragment.showEmptyState("", -1, false, (NoDataLayoutBinding) emptyBinding.noDataLayout);
					} catch (Exception exception) {
						exception.printStackTrace();
					}
				}
				break;
			case 7: SurgeryFragment surgeryFragment = (SurgeryFragment) this.target;
				SurgeryEntity surgery = (SurgeryEntity) data;
				int surgeryIndex = SurgeryFragment.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(surgeryFragment, "this$0");
				// Rows are rebuilt from scratch on every emission. Doctor, reason, aftercare and
				// note always appear, each value passed through AppUtils.orNotAvailable. Date and
				// time rows are added only when non-zero, and fee comes last, so one emission
				// yields five to seven rows.
				ArrayList detailItemList = new ArrayList();
				detailItemList.add(new DetailItem((IconMapper.DEFAULT_RESOLVER).resolveDrawable(9), 
				android.support.v4.media.StringHelpers.getString(surgeryFragment, R.string.doctor_name, "getSafeContext().getS\u2026ing(R.string.doctor_name)"),
				AppUtils.orNotAvailable(surgery != null ? surgery.getDoctorName() : null), true, true, false));
				detailItemList.add(new DetailItem((IconMapper.DEFAULT_RESOLVER).resolveDrawable(71), 
				android.support.v4.media.StringHelpers.getString(surgeryFragment, R.string.surgery_reason, "getSafeContext().getS\u2026(R.string.surgery_reason)"),
				AppUtils.orNotAvailable(surgery != null ? surgery.getSurgeryReason() : null), true, true, false));
				detailItemList.add(new DetailItem((IconMapper.DEFAULT_RESOLVER).resolveDrawable(70), 
				android.support.v4.media.StringHelpers.getString(surgeryFragment, R.string.surgery_aftercare, "getSafeContext().getS\u2026string.surgery_aftercare)"),
				AppUtils.orNotAvailable(surgery != null ? surgery.getSurgeryAfterCare() : null), true, true, false));
				detailItemList.add(new DetailItem((IconMapper.DEFAULT_RESOLVER).resolveDrawable(45), 
				android.support.v4.media.StringHelpers.getString(surgeryFragment, R.string.note, "getSafeContext().getString(R.string.note)"),
				AppUtils.orNotAvailable(surgery != null ? surgery.getNote() : null), true, true, false));
				IconMapper.IconResolver resolver = IconMapper.DEFAULT_RESOLVER;

				Long surgeryDate;
				if (surgery != null) {
					surgeryDate = surgery.getSurgeryDate();
				} else {
					surgeryDate = null;
				}
				// A null entity reaches this point after the four rows above are built and makes
				// checkNotNull throw NullPointerException, so the adapter is left untouched. A
				// non-null entity with a null date throws the same way. Past this point surgery is
				// known to be non-null, and the unguarded getters below rely on that.
				Intrinsics.checkNotNull(surgeryDate);

				// Zero is treated as unset and the row is omitted; getSurgeryTime below follows
				// the same rule.
				if (surgeryDate.longValue() != 0L) {
					detailItemList.add(new DetailItem(resolver.resolveDrawable(43), android.support.v4.media.StringHelpers.getString(surgeryFragment, R.string.visit_date, "getSafeContext().getString(R.string.visit_date)"), AppUtils.orNotAvailable(ViewUtils.formatDate(surgery.getSurgeryDate(), ViewUtils.getDateFormat())), true, true, false));
				}

				if (surgery.getSurgeryTime() != 0L) {
					detailItemList.add(new DetailItem(resolver.resolveDrawable(41), android.support.v4.media.StringHelpers.getString(surgeryFragment, R.string.visit_time, "getSafeContext().getString(R.string.visit_time)"), AppUtils.orNotAvailable(ViewUtils.formatTime(surgery.getSurgeryTime())), true, true, false));
				}

				// Fee and currency are each passed through String.valueOf and orNotAvailable
				// separately, then joined with one space and followed by a trailing space.
				detailItemList.add(new DetailItem(resolver.resolveDrawable(55), android.support.v4.media.StringHelpers.getString(surgeryFragment, R.string.fee, "getSafeContext().getString(R.string.fee)"), AppUtils.orNotAvailable(String.valueOf(surgery.getFee())) + " " + AppUtils.orNotAvailable(String.valueOf(surgery.getCurrency())) + " ", true, true, false));
				// With a null adapter the built rows are dropped. Otherwise its items are replaced
				// wholesale and the whole list is redrawn with notifyDataSetChanged.
				GenericListAdapter surgeryAdapter = surgeryFragment.adapter;
				if (surgeryAdapter != null) {
					surgeryAdapter.items.clear();
					surgeryAdapter.items.addAll(detailItemList);
					surgeryAdapter.notifyDataSetChanged();
				}
				break;
			case 9: VaccineFragment vaccineFragment = (VaccineFragment) this.target;
				VaccineEntity vaccine = (VaccineEntity) data;
				int vaccineIndex = VaccineFragment.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(vaccineFragment, "this$0");
				// Follows the surgery branch but yields six to eight rows. Type, body part,
				// details, purpose and note always appear, then the optional date and time, then
				// fee. Only the first four rows pass true as the last DetailItem flag.
				ArrayList vaccineItemList = new ArrayList();
				IconMapper.IconResolver vaccineResolver = IconMapper.DEFAULT_RESOLVER;
				vaccineItemList.add(new DetailItem(vaccineResolver.resolveDrawable(72),
				android.support.v4.media.TypeEnums.getString(vaccineFragment, R.string.vaccine_type, "getSafeContext().getS\u2026ng(R.string.vaccine_type)"),
				AppUtils.orNotAvailable(vaccine != null ? vaccine.getVaccineType() : null), true, true, true));
				vaccineItemList.add(new DetailItem(vaccineResolver.resolveDrawable(73),
				android.support.v4.media.TypeEnums.getString(vaccineFragment, R.string.body_part, "getSafeContext().getString(R.string.body_part)"),
				AppUtils.orNotAvailable(vaccine != null ? vaccine.getBodyPart() : null), true, true, true));
				vaccineItemList.add(new DetailItem(vaccineResolver.resolveDrawable(48),
				android.support.v4.media.TypeEnums.getString(vaccineFragment, R.string.vaccine_details, "getSafeContext().getS\u2026R.string.vaccine_details)"),
				AppUtils.orNotAvailable(vaccine != null ? vaccine.getVaccineDetails() : null), true, true, true));
				vaccineItemList.add(new DetailItem(vaccineResolver.resolveDrawable(74),
				android.support.v4.media.TypeEnums.getString(vaccineFragment, R.string.vaccine_purpose, "getSafeContext().getS\u2026R.string.vaccine_purpose)"),
				AppUtils.orNotAvailable(vaccine != null ? vaccine.getVaccinePurpose() : null), true, true, true));
				vaccineItemList.add(new DetailItem(vaccineResolver.resolveDrawable(45),
				android.support.v4.media.TypeEnums.getString(vaccineFragment, R.string.note, "requireContext.getString(R.string.note)"),
				AppUtils.orNotAvailable(vaccine != null ? vaccine.getNote() : null), true, true, false));

				Long vaccineDate;
				if (vaccine != null) {
					vaccineDate = vaccine.getVaccineDate();
				} else {
					vaccineDate = null;
				}
				// As in the surgery branch, a null entity or null date throws here, after five
				// rows were built and before the adapter changes.
				Intrinsics.checkNotNull(vaccineDate);

				if (vaccineDate.longValue() != 0L) {
					vaccineItemList.add(new DetailItem(vaccineResolver.resolveDrawable(43), android.support.v4.media.TypeEnums.getString(vaccineFragment, R.string.vaccine_date, "getSafeContext().getS\u2026ng(R.string.vaccine_date)"), AppUtils.orNotAvailable(ViewUtils.formatDate(vaccine.getVaccineDate(), ViewUtils.getDateFormat())), true, true, false));
				}

				// getVaccineTime is called without a null guard because the checkNotNull above
				// already proved vaccine non-null; zero again means the row is skipped.
				if (vaccine.getVaccineTime() != 0L) {
					vaccineItemList.add(new DetailItem(vaccineResolver.resolveDrawable(41), android.support.v4.media.TypeEnums.getString(vaccineFragment, R.string.vaccine_time, "getSafeContext().getS\u2026ng(R.string.vaccine_time)"), AppUtils.orNotAvailable(ViewUtils.formatTime(vaccine.getVaccineTime())), true, true, false));
				}

				vaccineItemList.add(new DetailItem(vaccineResolver.resolveDrawable(55), android.support.v4.media.TypeEnums.getString(vaccineFragment, R.string.fee, "getSafeContext().getString(R.string.fee)"), AppUtils.orNotAvailable(String.valueOf(vaccine.getFee())) + " " + AppUtils.orNotAvailable(String.valueOf(vaccine.getCurrency())) + " ", true, true, false));
				GenericListAdapter vaccineAdapter = vaccineFragment.adapter;
				if (vaccineAdapter != null) {
					vaccineAdapter.items.clear();
					vaccineAdapter.items.addAll(vaccineItemList);
					vaccineAdapter.notifyDataSetChanged();
				}
				break;
			// Any kind not listed above treats target as RenleZaListFragment and data as a
			// List.
			default: RenleZaListFragment vitalListFragment = (RenleZaListFragment) this.target;
				// No type check precedes the cast, so data must be a List or null.
				List conditionList = (List) data;
				int memberAccess = RenleZaListFragment.DEFAULT_MEMBER_ACCESS;
				Intrinsics.checkNotNullParameter(vitalListFragment, "this$0");
				RenleZaAdapter vitalAdapter;
				List conditions;
				// A non-null empty list shows no_vital_medical_conditions, and a non-empty list
				// hides the empty state. A null list takes the else branch: the empty state is
				// hidden and the adapter's conditions are cleared, then checkNotNull throws before
				// notifyDataSetChanged runs.
				if (conditionList != null && conditionList.isEmpty()) {
					String emptyMessage = vitalListFragment.getString(R.string.no_vital_medical_conditions);
					int emptyIcon = IconMapper.DEFAULT_RESOLVER.resolveDrawable(88);
					ItemSosContactBinding vitalBinding = vitalListFragment.binding;
					if (vitalBinding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					vitalListFragment.showEmptyState(emptyMessage, emptyIcon, true, (NoDataLayoutBinding) vitalBinding.noDataLayout);
					vitalAdapter = vitalListFragment.adapter;
					Intrinsics.checkNotNull(vitalAdapter);
					conditionList = new ArrayList<>();
					vitalAdapter.conditions.clear();
					conditions = vitalAdapter.conditions;
				} else {
					// Unlike the skin-care list branch, hiding here is not wrapped in try/catch,
					// so a missing binding propagates in both branches.
					int emptyIcon = IconMapper.DEFAULT_RESOLVER.resolveDrawable(88);
					ItemSosContactBinding vitalBinding = vitalListFragment.binding;
					if (vitalBinding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					vitalListFragment.showEmptyState("", emptyIcon, false, (NoDataLayoutBinding) vitalBinding.noDataLayout);
					vitalAdapter = vitalListFragment.adapter;
					Intrinsics.checkNotNull(vitalAdapter);
					vitalAdapter.conditions.clear();
					conditions = vitalAdapter.conditions;
					Intrinsics.checkNotNull(conditionList);
				}
				// conditions is the adapter's own list, so clear followed by addAll replaces its
				// contents in place before the redraw.
				conditions.addAll(conditionList);
				vitalAdapter.notifyDataSetChanged();
				break;
		}
	}
}
