/*
 * Fills a RecyclerView with one row per ContactsEntity: the name, the ICE username, the birth
 * date, a photo, and a nested list of address, email, phone and relationship details.
 * onCreateViewHolder inflates a row, and ViewHolder binds its views through ButterKnife.
 * onBindViewHolder then fills those views and attaches fresh click listeners built from this
 * adapter and the row's contact. The contacts list is stored as passed in, so the row count
 * follows that list.
 */
package inc.techxonia.icemedicalreportsemergency.view.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.contacts.model.ContactsEntity;
import app.data.queries.ContactQuery;
import details.DetailItem;
import app.search.ClickActionListener;
import app.ui.listeners.IconMapper;
import app.ui.listeners.IconTypeValues;
import app.ui.listeners.ViewClickListener;
import app.ui.listeners.ViewUtils;
import app.util.AppUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import data.session.SessionUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import inc.techxonia.icemedicalreportsemergency.R;

import java.util.ArrayList;
import java.util.List;

import ui.ItemClickListener;
import ui.genericlist.GenericListAdapter;
import util.image.ImageSaver;

public class NearestContactAdapter extends RecyclerView.Adapter {


    /**
     * Callbacks for taps on a contact's call button, its more icon, and the row itself;
     * onMoreClicked also gets the view to anchor a popup to.
     */
    public interface ContactActionListener {
        void onCallClicked(ContactsEntity contact);

        void onMoreClicked(ContactsEntity contact, View anchorView);

        void onContactClicked(ContactsEntity contact);
    }


    public final Context context;
    public final List<ContactsEntity> contacts;
    public final ContactActionListener listener;
    /**
     * When true, the more icon is hidden on every row.
     */
    public final boolean hideMoreButton;

    public NearestContactAdapter(Context context,
                                 List<ContactsEntity> contacts,
                                 ContactActionListener listener,
                                 boolean hideMoreButton) {
        this.context = context;
        this.contacts = contacts;
        this.listener = listener;
        this.hideMoreButton = hideMoreButton;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_nearest_contact_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        ContactsEntity contact = contacts.get(position);

        h.tvProfileName.setText(AppUtils.orNotAvailable(contact.getFullName()));
        h.tvDateOfBirth.setText(AppUtils.orNotAvailable(contact.getDateOfBirth()));
        // If the username after orNotAvailable equals "N/A" in any letter case, the field is
        // blank. Otherwise "ICE" is put before it, so "jdoe" shows as "ICEjdoe".
        h.tvUserName.setText(AppUtils.orNotAvailable(contact.getUsername()).equalsIgnoreCase("N/A")
                ? "" : "ICE" + AppUtils.orNotAvailable(contact.getUsername()));

        // Details list
        List<DetailItem> details = new ArrayList<>();
        // Each detail row gets an icon, a label string and a value. The three trailing flags are
        // the same for every detail built here.
        details.add(new DetailItem(IconMapper.DEFAULT_RESOLVER.resolveDrawable(1),
                context.getString(R.string.address),
                AppUtils.orNotAvailable(contact.getAddress()), true, true, false));

        details.add(new DetailItem(IconMapper.DEFAULT_RESOLVER.resolveDrawable(18),
                context.getString(R.string.email),
                AppUtils.orNotAvailable(contact.getEmail()), true, true, false));

        // The main and alternate country codes and numbers are gathered into one list. The cast
        // requires joinNonEmpty to return an ArrayList.
        ArrayList<String> countryNumbers = (ArrayList<String>) AppUtils.joinNonEmpty(
                contact.getCountryCode(),
                contact.getMobileNumber(),
                contact.getAltCountryCode(),
                contact.getAltPhone()
        );
        // With no phone parts there is nothing to dial, so the call button is removed and the
        // phone detail reads "N/A".
        if (countryNumbers.size() == 0) {

            h.tvCall.setVisibility(View.GONE);

            details.add(new DetailItem(IconMapper.DEFAULT_RESOLVER.resolveDrawable(2),
                    context.getString(R.string.phone_number),
                    "N/A", true, true, false));
        } else {
            // Set back to visible because recycled holders may have hidden the button for an
            // earlier contact.
            h.tvCall.setVisibility(View.VISIBLE);
            StringBuilder phone = new StringBuilder();
            for (String s : countryNumbers) {
                // Codes and numbers alike are joined with " / ". For ["+1", "555"] the builder
                // holds "+1 / 555 / ", and cutting off the last two characters leaves "+1 / 555 ".
                phone.append(s).append(" / ");
            }
            details.add(new DetailItem(IconMapper.DEFAULT_RESOLVER.resolveDrawable(2),
                    context.getString(R.string.phone_number),
                    phone.substring(0, phone.length() - 2), true, true, false));
        }

        details.add(new DetailItem(IconMapper.DEFAULT_RESOLVER.resolveDrawable(17),
                context.getString(R.string.relationship),
                AppUtils.orNotAvailable(contact.getRelationType()), true, true, false));


        // A new detail adapter is made on every bind, so a recycled row never shows the details of
        // the contact it held before.
        GenericListAdapter detailAdapter = new GenericListAdapter(new ArrayList<>(), context);
        h.rvContactDetails.setAdapter(detailAdapter);
        detailAdapter.items.clear();
        detailAdapter.items.addAll(details);
        detailAdapter.notifyDataSetChanged();

        byte[] image = contact.getImage();
        String imageName = contact.getContactsImage();
        String type;
        // With no image name the remote path stays empty. Otherwise it is base URL + user id + "/"
        // + folder + name; for example, "B/" + "u1" + "/" + "contacts/" + "a.jpg" gives
        // "B/u1/contacts/a.jpg".
        if (imageName == null || imageName.length() == 0) {
            type = "";
        } else {

            String userId = SessionUtils.getUserId();
            String baseURL = SessionUtils.getAWSFullBaseURL();
            String imgType = "";
            // Folder of the image on the storage server, by image type
            switch (IconTypeValues.ICON_TYPES[4]) {
                case 1:
                    imgType = "profile/";
                    break;

                case 2:
                    imgType = "doctor/";
                    break;

                case 3:
                    imgType = "hospital/";
                    break;

                case 4:
                    imgType = "store/";
                    break;

                case 5:
                    imgType = "contacts/";
                    break;

                case 6:
                    imgType = "documents/";
                    break;

                case 7:
                    imgType = "scan_qrcode/";
                    break;
            }
            type = baseURL + userId + '/' + imgType + imageName;
        }

        // Both the stored bytes and the remote path go to ImageSaver, and its result is the source
        // that gets loaded.
        String finalImage = ImageSaver.saveImageOrDefault(image, type, context);

        long lastUpdate = contact.getLastUpdateTime();

        // The gender icon and the contact's last update time are passed along with the image
        // source.
        ViewUtils.loadImage(context, finalImage, ContactQuery.getRespectiveGenderIcon(contact.getGender()),
                h.image, lastUpdate);

        // The listener is attached even when the icon is hidden below.
        h.icMore.setOnClickListener(new ItemClickListener(this, contact, h, 0));

        // Visibility is set in both branches so that a recycled holder never keeps the state of an
        // earlier row.
        if (hideMoreButton) {
            h.icMore.setVisibility(View.GONE);
        } else {
            h.icMore.setVisibility(View.VISIBLE);
        }

        // Listeners are rebuilt on each bind so they refer to this row's contact, not to one bound
        // earlier.
        h.tvCall.setOnClickListener(new ClickActionListener(this, contact, 11));


        h.container.setOnClickListener(new ViewClickListener(this, contact, 9));
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * An inner class, so every holder keeps a reference to its adapter. ButterKnife fills the
     * annotated fields in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_profile_name)
        public TextView tvProfileName;
        @BindView(R.id.tv_user_name)
        public TextView tvUserName;
        @BindView(R.id.tv_date_of_birth)
        public TextView tvDateOfBirth;
        @BindView(R.id.tv_call)
        public TextView tvCall;
        @BindView(R.id.image)
        public CircleImageView image;

        @BindView(R.id.ic_more)
        public ImageView icMore;
        @BindView(R.id.container)
        public View container;
        @BindView(R.id.rv_contact_details)
        public RecyclerView rvContactDetails;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
