/*
 * Shows one profile screen: header fields, a basic-details list, three horizontally paged card
 * lists (general practitioners, last wishes and RenleZa), and playback of a recorded audio clip.
 * onCreateView reads the "dataReadType" argument to set isRestricted and isSingleProfile. It then
 * builds the adapters with empty lists and registers LiveData observers from activity-scoped view
 * models, passing this fragment to each observer. bindProfile fills the header and details from a
 * ProfileEntity and keeps it in profileData, which togglePlayback hands to playAudio when no local
 * recording is found. onAttach runs before onCreateView in the fragment lifecycle, so the stored
 * context is ready for the adapters and the drawables.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import allergy.RequestUtilsKt;

import app.renleza.ui.RenleZaAdapter;

import app.base.BaseFragment;

import app.data.queries.DoctorQuery;
import app.data.queries.LastWishQueries;
import app.data.queries.ProfileQueries;
import app.data.queries.RenleZaQuery;

import app.events.CirclePageIndicatorDecoration;
import app.events.ClickListener;

import app.camera.ReadTypeMapper;

import app.fragments.DoctorSetupClickListener;
import app.fragments.GeneralPractitionerObserver;
import app.fragments.LastWishObserver;
import app.fragments.ProfileObserver;

import app.listeners2.ProfileTypeMap;

import app.ui.listeners.IconMapper;
import app.ui.listeners.IconTypeValues;
import app.ui.listeners.ViewUtils;

import app.util.AppUtils;
import app.util.StorageDirs;

import app.viewmodel.DoctorViewModel;
import app.viewmodel.TagViewModel;
import app.viewmodel.UserViewModel;
import app.viewmodel.WishRepository;

import data.session.SessionUtils;

import profile.model.ProfileEntity;

import ui.genericlist.GenericListAdapter;

import kotlin.NoWhenBranchMatchedException;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.tabs.TabTextUtils;

import details.DetailItem;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import download.AudioDownloader;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.adapter.home.GeneralPractitionerAdapter;
import inc.techxonia.icemedicalreportsemergency.view.adapter.home.LastWishAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;


import v4.AudioPlayer;
import v4.PlayConfig;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.core.content.res.ResourcesCompat;
import app.camera.DataViewTypes;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A simple {@link Fragment} subclass.
 */

public class ProfileFragment extends BaseFragment implements GeneralPractitionerAdapter.GeneralPractitionerListener {

    /**
     * The raw argument string. It picks the read-type index, is passed to the practitioner,
     * last-wish and RenleZa queries, and is compared with "OWN" and "EMERGENCY". It stays null
     * when the fragment has no arguments.
     */
    public String dataReadType;
    /**
     * Set only when arguments are present, so it stays false otherwise. Together with
     * isSingleProfile it hides the add tiles.
     */
    public boolean isRestricted;
    /**
     * True only when ProfileTypeMap gives 1 for the read type. It selects the profile query, hides
     * empty card lists, and swaps the organ-donor line for the relation line.
     */
    public boolean isSingleProfile = false;
    public static final int DEFAULT_TYPE = 0;

    /* Instance of LastWishAdapter */
    public LastWishAdapter lastWishAdapter;

    /**
     * Backs rvRenleZa. It starts empty, and unlike the other two card lists it gets no empty-state
     * handling.
     */
    public RenleZaAdapter renleZaAdapter;

    /* Instance of GeneralPractitionerAdapter */
    public GeneralPractitionerAdapter generalPractitionerAdapter;
    /**
     * Its items list is cleared and refilled in full on every bindProfile call.
     */
    public GenericListAdapter basicDetailsAdapter;

    @BindView(R.id.rv_general_practitioner)
    public RecyclerView rvGeneralPractitioner;
    @BindView(R.id.rv_last_wish)
    public RecyclerView rvLastWish;
    @BindView(R.id.rv_basic_details)
    public RecyclerView rvBasicDetails;
    /**
     * The view id is rv_vital_medical, while the field is named for RenleZa.
     */
    @BindView(R.id.rv_vital_medical)
    public RecyclerView rvRenleZa;
    @BindView(R.id.ct_add_general_practitioner)
    public ConstraintLayout ctAddGeneralPractitioner;
    @BindView(R.id.ct_last_wish_add)
    public ConstraintLayout ctLastWishAdd;

    @BindView(R.id.iv_profile_image)
    public CircleImageView ivProfileImage;
    @BindView(R.id.iv_profile_name)
    public TextView tvProfileName;
    @BindView(R.id.tv_date_of_birth)
    public TextView tvDateOfBirth;
    @BindView(R.id.tv_organ_donor)
    public TextView tvOrganDonor;
    @BindView(R.id.tv_relation)
    public TextView tvRelation;
    @BindView(R.id.tv_weight)
    public TextView tvWeight;
    @BindView(R.id.tv_height)
    public TextView tvHeight;
    @BindView(R.id.tv_blood_group)
    public TextView tvBloodGroup;
    @BindView(R.id.iv_play_pause)
    public ImageView ivPlayPause;
    @BindView(R.id.tv_general_practitioner_title)
    public TextView tvGeneralPractitionerTitle;
    @BindView(R.id.tv_last_wish_title)
    public TextView tvLastWishTitle;
    @BindView(R.id.tv_vital_medical_title)
    public TextView tvRenleZaTitle;
    /**
     * Assigned the shared AudioPlayer.Holder.INSTANCE in onCreateView. The null checks in
     * togglePlayback and onPause guard calls made before that.
     */
    public AudioPlayer mediaPlayer;
    /**
     * Mirrors the play/pause icon. It is flipped in togglePlayback and reset to false in onPause
     * and when playback completes or fails.
     */
    public boolean isPlaying = false;
    /**
     * The last profile given to bindProfile, null until the first call. togglePlayback passes it
     * to playAudio.
     */
    public ProfileEntity profileData;
    /**
     * Set in onAttach. It is used for adapter construction, toasts, string lookup and the
     * play/pause drawables.
     */
    public Context context;

    /** The context kept from onAttach, as the dashboard's click handlers read it (profileContext). */
    public Context getProfileContext() {
        return context;
    }

    /**
     * Order matters here. ButterKnife.bind must run before any bound view is touched, and both
     * flags must be set before the profile query is chosen and before the empty-state visibility
     * below is decided.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        ButterKnife.bind(this, view);
        mediaPlayer = AudioPlayer.Holder.INSTANCE;
        // With no arguments, dataReadType stays null and both flags stay false, so every section
        // takes the unrestricted layout.
        if (getArguments() != null) {
            dataReadType = getArguments().getString("dataReadType");

            String type = dataReadType;
            // The mapped read-type index decides restriction: 0 and 2 restrict, 1 and 3 do not.
            // Any other index throws NoWhenBranchMatchedException, so a new read type must be handled
            // here before it can be opened.
            switch (ReadTypeMapper.ordinal(DataViewTypes.fromName(type))) {
                case 0:
                    isRestricted = true;
                    break;
                case 1:
                    isRestricted = false;
                    break;
                case 2:
                    isRestricted = true;
                    break;
                case 3:
                    isRestricted = false;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // The switch above throws for any index outside 0 to 3, so this array lookup only ever
            // uses indexes 0 to 3.
            String type2 = dataReadType;
            switch (ProfileTypeMap.typeIndexes[ReadTypeMapper.ordinal(DataViewTypes.fromName(type2))]) {
                case 1:
                    isSingleProfile = true;
                    break;
                default:
                    isSingleProfile = false;
            }
        }

        // The view models are registered against requireActivity(). The observers below use the
        // view lifecycle.
        TagViewModel tagViewModel = new ViewModelProvider(requireActivity()).get(TagViewModel.class);
        if (isSingleProfile) {
            // A single profile is fetched by user id and profile id. Otherwise the profile type
            // "MAIN" is lowercased with the root locale before querying.
            tagViewModel.observeTags(ProfileQueries.fetchDataWithUserIdAndProfileIdQuery(SessionUtils.getUserId(), SessionUtils.getProfileId())).observe(getViewLifecycleOwner(), new ProfileObserver(this, 0));
        } else {
            // Because the observers are tied to the view lifecycle owner, they are removed when
            // the view is destroyed, and a recreated view registers fresh ones.
            tagViewModel.observeTags(ProfileQueries.fetchDataWithUserIdAndProfileTypeQuery(SessionUtils.getUserId(), "MAIN".toLowerCase(Locale.ROOT))).observe(getViewLifecycleOwner(), new LastWishObserver(this, 1));
        }

        // Built with an empty list, so the item-count check below fixes the initial layout before
        // any practitioner data arrives.
        generalPractitionerAdapter = new GeneralPractitionerAdapter(context, new ArrayList<>(), this);
        RequestUtilsKt.setLinearLayout(0, false, rvGeneralPractitioner);
        rvGeneralPractitioner.setAdapter(generalPractitionerAdapter);
        // PagerSnapHelper makes each swipe settle on a single card, like pages.
        new PagerSnapHelper().attachToRecyclerView(rvGeneralPractitioner);
        rvGeneralPractitioner.addItemDecoration(new CirclePageIndicatorDecoration());
        // Rules for the empty state: restricted or single-profile mode hides the add tile, the
        // title stays only for "EMERGENCY", and the list is hidden only in single-profile mode.
        // For example, a restricted, non-single type other than EMERGENCY gives no title, no add
        // tile and a visible list.
        if (generalPractitionerAdapter != null) {
            if (generalPractitionerAdapter.getItemCount() > 0) {
                ctAddGeneralPractitioner.setVisibility(View.GONE);
            } else {
                if (isRestricted || isSingleProfile) {
                    if(dataReadType.equals("EMERGENCY")) {
                        tvGeneralPractitionerTitle.setVisibility(View.VISIBLE);
                    } else {
                        tvGeneralPractitionerTitle.setVisibility(View.GONE);
                    }
                    ctAddGeneralPractitioner.setVisibility(View.GONE);
                    if (isSingleProfile) {
                        rvGeneralPractitioner.setVisibility(View.GONE);
                    } else {
                        rvGeneralPractitioner.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvGeneralPractitionerTitle.setVisibility(View.VISIBLE);
                    ctAddGeneralPractitioner.setVisibility(View.VISIBLE);
                    rvGeneralPractitioner.setVisibility(View.VISIBLE);

                }
            }
        }

        ctAddGeneralPractitioner.setOnClickListener(new DoctorSetupClickListener(this));
        // Practitioners are queried by the session user id and dataReadType. The activity-scoped
        // DoctorViewModel is shared with other fragments of the same activity.
        new ViewModelProvider(requireActivity()).get(DoctorViewModel.class).observeDoctors(DoctorQuery.fetchGeneralPractitioner(SessionUtils.getUserId(), dataReadType)).observe(getViewLifecycleOwner(), new GeneralPractitionerObserver(this));


        // The last-wish section repeats the practitioner setup: an empty paged list, then the same
        // empty-state rules applied to its own title, add tile and list.
        lastWishAdapter = new LastWishAdapter(context, new ArrayList<>(), 1, null);

        RequestUtilsKt.setLinearLayout(0, false, rvLastWish);
        rvLastWish.setAdapter(lastWishAdapter);
        new PagerSnapHelper().attachToRecyclerView(rvLastWish);
        rvLastWish.addItemDecoration(new CirclePageIndicatorDecoration());
        if (lastWishAdapter != null) {
            if (lastWishAdapter.getItemCount() > 0) {
                ctLastWishAdd.setVisibility(View.GONE);
            } else {
                if (isRestricted || isSingleProfile) {
                    if(dataReadType.equals("EMERGENCY")) {
                        tvLastWishTitle.setVisibility(View.VISIBLE);
                    } else {
                        tvLastWishTitle.setVisibility(View.GONE);
                    }
                    ctLastWishAdd.setVisibility(View.GONE);
                    if (isSingleProfile) {
                        rvLastWish.setVisibility(View.GONE);
                    } else {
                        rvLastWish.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvLastWishTitle.setVisibility(View.VISIBLE);
                    ctLastWishAdd.setVisibility(View.VISIBLE);
                    rvLastWish.setVisibility(View.VISIBLE);
                }
            }
        }

        ctLastWishAdd.setOnClickListener(new ClickListener(this, 27));

        WishRepository wishViewModel = new ViewModelProvider(requireActivity()).get(WishRepository.class);
        SimpleSQLiteQuery lastWishQuery = LastWishQueries.fetchAllData(dataReadType);
        // The query goes straight to the repository's DAO as a raw SimpleSQLiteQuery built from
        // dataReadType.
        wishViewModel.repository.dao.getAllDataWithLiveData(lastWishQuery).observe(getViewLifecycleOwner(), new LastWishObserver(this, 2));

        // The details list is vertical, and getSafeContext is used here instead of the context
        // field.
        basicDetailsAdapter = new GenericListAdapter(new ArrayList<>(), getSafeContext());
        rvBasicDetails.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        rvBasicDetails.setAdapter(basicDetailsAdapter);


        renleZaAdapter = new RenleZaAdapter(context, new ArrayList<>(), 1, null);

        RequestUtilsKt.setLinearLayout(0, false, rvRenleZa);
        rvRenleZa.setAdapter(renleZaAdapter);
        new PagerSnapHelper().attachToRecyclerView(rvRenleZa);
        rvRenleZa.addItemDecoration(new CirclePageIndicatorDecoration());

        UserViewModel userViewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);
        SimpleSQLiteQuery renleZaQuery = RenleZaQuery.fetchAllData(dataReadType);
        // RenleZa rows come through UserViewModel's repository and are observed by a
        // ProfileObserver, unlike the main profile, which uses code 0.
        userViewModel.repository.dao.getAllDataWithLiveData(renleZaQuery).observe(getViewLifecycleOwner(), new ProfileObserver(this, 1));

        return view;
    }

    /**
     * Must run after onCreateView, since it writes to bound views and basicDetailsAdapter. A null
     * profile throws at the first getter.
     */
    public final void bindProfile(ProfileEntity profile) {
        profileData = profile;
        // The "images/" prefix is added only to a non-empty name. For example, "a.jpg" becomes
        // "images/a.jpg", while null or "" stays "" and skips the URL build below.
        String profileImage = profile.getProfileImage() == null || profile.getProfileImage().isEmpty() ? "" : TabTextUtils.concat("images/", profile.getProfileImage());
        String imagePath;
        if (profileImage != null && !profileImage.isEmpty()) {
            String userId = SessionUtils.getUserId();
            String awsFullBaseURL = SessionUtils.getAWSFullBaseURL();
            // Storage folder of the file type
            String folder;
            // The folder comes from IconTypeValues.ICON_TYPES[0], and any value outside 1 to 7 gives
            // an empty folder. For example, ordinal 1 yields parts base URL, user id, '/',
            // "profile/", then the "images/..." path.
            switch (IconTypeValues.ICON_TYPES[0]) {
                case 1:
                    folder = "profile/";
                    break;
                case 2:
                    folder = "doctor/";
                    break;
                case 3:
                    folder = "hospital/";
                    break;
                case 4:
                    folder = "store/";
                    break;
                case 5:
                    folder = "contacts/";
                    break;
                case 6:
                    folder = "documents/";
                    break;
                case 7:
                    folder = "scan_qrcode/";
                    break;
                default:
                    folder = "";
                    break;
            }
            imagePath = androidx.activity.LinkHelpers.fileUrl(awsFullBaseURL, userId, '/', folder, profileImage);
        } else {
            // With no image, an empty path is passed to loadImage together with the placeholder
            // chosen for this profile.
            imagePath = "";
        }

        // The profile's last update time is passed along with the image path.
        long lastModified = profile.getLastUpdateTime();
        ViewUtils.loadImage(getSafeContext(), imagePath, ViewUtils.getPlaceholder(profile), ivProfileImage, lastModified);
        tvProfileName.setText(AppUtils.orNotAvailable(profile.getFullName()));
        tvDateOfBirth.setText(AppUtils.orNotAvailable(profile.getDateOfBirth()));
        tvOrganDonor.setText(AppUtils.orNotAvailable(profile.getOrganDonor()));
        tvRelation.setText(AppUtils.orNotAvailable(profile.getRelation()));

        // The play button starts hidden. It is shown only outside single-profile mode, when the
        // audio name is non-empty and the read type is "OWN" or "EMERGENCY".
        ivPlayPause.setVisibility(View.GONE);
        if (isSingleProfile ) {
            // INVISIBLE keeps the organ-donor line's space in the layout, whereas GONE on relation
            // removes its space.
            tvOrganDonor.setVisibility(View.INVISIBLE);
            tvRelation.setVisibility(View.VISIBLE);
        } else {
            tvOrganDonor.setVisibility(View.VISIBLE);
            tvRelation.setVisibility(View.GONE);
            if(profile.getAudio() != null && !profile.getAudio().isEmpty()&&
                    (dataReadType.equals("OWN") ||
                    dataReadType.equals("EMERGENCY"))) {
                ivPlayPause.setVisibility(View.VISIBLE);
            }
        }

        // The unit is blanked when the weight is missing, so a unit with no number is never shown.
        // Height below follows the same rule.
        String weightType;
        if (profile.getWeight() == null || profile.getWeight().isEmpty()) {
            weightType = "";
        } else {
            weightType = profile.getWeightType();
        }

        tvWeight.setText(AppUtils.orNotAvailable(profile.getWeight()) + " " + AppUtils.orNotAvailable(weightType));

        String heightType;
        if (profile.getHeight() == null || profile.getHeight().isEmpty()) {
            heightType = "";
        } else {
            heightType = profile.getHeightType();
        }
        tvHeight.setText(AppUtils.orNotAvailable(profile.getHeight()) + " " + AppUtils.orNotAvailable(heightType));

        tvBloodGroup.setText(AppUtils.orNotAvailable(profile.getBloodGroup()));

        // The rows appear as address, blood pressure, diabetes, phone, website and company, each
        // with its icon resolved by index 1, 5, 6, 2, 3 and 4.
        List<DetailItem> basicDetailsList = new ArrayList<>();

        basicDetailsList.add(new DetailItem(IconMapper.DEFAULT_RESOLVER.resolveDrawable(1), getSafeContext().getString(R.string.address), AppUtils.orNotAvailable(profile.getAddress()), true, true, false));
        basicDetailsList.add(new DetailItem(IconMapper.DEFAULT_RESOLVER.resolveDrawable(5), getSafeContext().getString(R.string.blood_pressure), AppUtils.orNotAvailable(profile.getBloodPressure()), true, true, false));
        basicDetailsList.add(new DetailItem(IconMapper.DEFAULT_RESOLVER.resolveDrawable(6), getSafeContext().getString(R.string.diabetes), AppUtils.orNotAvailable(profile.getDiabetes()), true, true, false));

        // The result is cast to ArrayList, so joinNonEmpty must return one, or a
        // ClassCastException is thrown here.
        ArrayList<String> strings = (ArrayList<String>) AppUtils.joinNonEmpty(profile.getCountryCode(), profile.getMobileNumber(), profile.getAltCountryCode(), profile.getAltPhone());
        if (strings.size() == 0)
            basicDetailsList.add(new DetailItem(IconMapper.DEFAULT_RESOLVER.resolveDrawable(2), getSafeContext().getString(R.string.phone_number), "N/A", true, true, false));
        else {
            // Each number gets " / " appended, and the last two characters are then cut. For
            // example, "+1" and "555" build "+1 / 555 / ", which becomes "+1 / 555 ".
            StringBuilder s = new StringBuilder();
            for (String str : strings) {
                s.append(str).append(" / ");
            }
            basicDetailsList.add(new DetailItem(IconMapper.DEFAULT_RESOLVER.resolveDrawable(2), getSafeContext().getString(R.string.phone_number), s.substring(0, s.length() - 2), true, true, false));
        }

        basicDetailsList.add(new DetailItem(IconMapper.DEFAULT_RESOLVER.resolveDrawable(3), getSafeContext().getString(R.string.website), AppUtils.orNotAvailable(profile.getWebsite()), true, true, false));
        basicDetailsList.add(new DetailItem(IconMapper.DEFAULT_RESOLVER.resolveDrawable(4), getSafeContext().getString(R.string.company), AppUtils.orNotAvailable(profile.getCompanyDetails()), true, true, false));

        // The adapter's own list is replaced in place, and notifyDataSetChanged then redraws every
        // row.
        basicDetailsAdapter.items.clear();
        basicDetailsAdapter.items.addAll(basicDetailsList);
        basicDetailsAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.iv_play_pause)
    public void onClick() {
        // The play/pause icon's click goes straight to togglePlayback.
        togglePlayback();
    }

    /**
     * If "audio_path" names an existing file, playback is toggled. If the path is set but the file
     * is gone, the key is cleared, a download starts and the method returns. If the path is empty,
     * a download starts and, because audioFile stays null, the "no record file found" toast is
     * also shown.
     */
    public final void togglePlayback() {

        File audioFile = null;
        if (!MainApplication.getSessionManager().getString("audio_path", "").isEmpty()) {

            audioFile = new File(MainApplication.getSessionManager().getString("audio_path", ""));
            // An existing file falls through to the play/stop toggle below.
            if (audioFile.exists()) {

            } else {
                MainApplication.getSessionManager().setString("audio_path", "");
                playAudio(profileData);
                return;
            }
        } else {
            playAudio(profileData);
        }

        if (audioFile == null) {
            ViewUtils.showToast(context.getString(R.string.no_record_file_found), context, 4);
        }
        else {

            // The flag decides the direction: when playing, the icon turns to play and the player
            // stops, and otherwise the icon turns to pause and playback starts.
            if (isPlaying) {
                ivPlayPause.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_play, null));
                if (mediaPlayer != null) {
                    mediaPlayer.stopPlay();
                }
                isPlaying = false;
            } else {

                isPlaying = true;
                ivPlayPause.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_pause, null));
                // The file is played once, at full volume on both channels and at normal speed.
                PlayConfig.Builder builder = PlayConfig.fromFile(audioFile);
                builder.looping = false;
                builder.leftVolume = builder.rightVolume = 1.0f;
                builder.speed = 1.0f;
                mediaPlayer

                        .play(builder.build())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // The flag is reset before requireActivity, which throws if the
                                // fragment is detached. The catch then leaves only the icon
                                // unchanged.
                                try {
                                    isPlaying = false;
                                    requireActivity().runOnUiThread(() -> ivPlayPause.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_play, null)));
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                            @Override
                            public void onComplete() {
                                try {
                                    isPlaying = false;
                                    requireActivity().runOnUiThread(() -> ivPlayPause.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_play, null)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

            }
        }
    }

    /**
     * Does nothing when the profile has no audio name. Otherwise the URL points to "audios/<name>"
     * and the file is downloaded into the app's audio directory under a generated name ending in
     * ".wav".
     */
    public final void playAudio(ProfileEntity audioData) {
        if (audioData.getAudio() != null) {
            String audio = "audios/"+audioData.getAudio();
            String uri = "";
            if (audio != null && !audio.isEmpty()) {
                String userId = SessionUtils.getUserId();
                String awsFullBaseURL = SessionUtils.getAWSFullBaseURL();
                // Storage folder of the file type
                String folder = "";
                // The folder uses ICON_TYPES at index ReadTypeMapper.ordinal(1). A value outside 1
                // to 7 leaves the folder empty, so the URL goes straight from the user id to
                // "audios/".
                switch (IconTypeValues.ICON_TYPES[ReadTypeMapper.ordinal(1)]) {
                    case 1:
                        folder = "profile/";
                        break;
                    case 2:
                        folder = "doctor/";
                        break;
                    case 3:
                        folder = "hospital/";
                        break;
                    case 4:
                        folder = "store/";
                        break;
                    case 5:
                        folder = "contacts/";
                        break;
                    case 6:
                        folder = "documents/";
                        break;
                    case 7:
                        folder = "scan_qrcode/";
                        break;
                    default:
                        break;
                }
                uri = androidx.activity.LinkHelpers.fileUrl(awsFullBaseURL, userId, '/', folder, audio);
            }
            // LastWishObserver with code 0 is passed as the download's callback.
            new AudioDownloader(uri, requireActivity(), true, StorageDirs.getAudioDir(context), ViewUtils.generateFileName() + ".wav", new LastWishObserver(this, 0));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback started from this screen is stopped, and the icon reset to play, whenever the
        // fragment pauses. This keeps isPlaying matching the icon.
        if (mediaPlayer != null) {
            isPlaying = false;
            mediaPlayer.stopPlay();
            ivPlayPause.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_play, null));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for later use, because the adapters and click handlers read this field rather than
        // calling requireContext.
        this.context = context;
    }
}
