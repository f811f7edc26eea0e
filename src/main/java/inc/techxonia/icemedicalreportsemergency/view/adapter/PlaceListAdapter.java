/*
 * A base adapter for place rows. A subclass implements onBindViewHolder, reads its entity's
 * fields, calls showPlace, and then attaches its own listeners to the holder's container, call and
 * more views. showPlace fills a nested GenericListAdapter with four detail lines, builds the
 * server path for the photo, and applies hideMoreIcon, which stays fixed for the adapter's life.
 * items is kept by reference, not copied, so changes to that list show up once the adapter is
 * notified.
 */
package inc.techxonia.icemedicalreportsemergency.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.IconMapper;
import app.ui.listeners.ViewUtils;
import app.util.AppUtils;
import data.session.SessionUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import details.DetailItem;
import inc.techxonia.icemedicalreportsemergency.R;
import ui.genericlist.GenericListAdapter;
import util.image.ImageSaver;

/**
 * The item_hospital_list rows that the hospital and pharmacy lists share: the name, a nested list of address,
 * e-mail, phones and opening hours, a photo, and the row's open, call and more actions.
 */
public abstract class PlaceListAdapter<T> extends RecyclerView.Adapter<PlaceListAdapter.ViewHolder> {

    public final Context context;
    public final List<T> items;
    public final boolean hideMoreIcon;

    protected PlaceListAdapter(Context context, List<T> items, boolean hideMoreIcon) {
        this.context = context;
        this.items = items;
        this.hideMoreIcon = hideMoreIcon;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hospital_list, parent, false));
    }

    /**
     * Shows one place. The photo is the stored bytes, else the server's file imageName in the folder, else the
     * placeholder; a tap on the details opens the place.
     */
    protected void showPlace(ViewHolder holder, String name, String address, String email, List<String> phones,
            String openingTime, String closingTime, byte[] image, String folder, String imageName, int placeholder,
            long lastUpdateTime, Runnable open) {
        holder.tvName.setText(AppUtils.orNotAvailable(name));

        IconMapper.IconResolver resolver = IconMapper.DEFAULT_RESOLVER;
        List<DetailItem> details = new ArrayList<>();
        details.add(new DetailItem(resolver.resolveDrawable(1), context.getString(R.string.address),
                AppUtils.orNotAvailable(address), true, true, false));
        details.add(new DetailItem(resolver.resolveDrawable(18), context.getString(R.string.email),
                AppUtils.orNotAvailable(email), true, true, false));
        // phones must not be null, because isEmpty is called on it. An empty list hides the call
        // action.
        holder.tvCall.setVisibility(phones.isEmpty() ? View.GONE : View.VISIBLE);
        details.add(new DetailItem(resolver.resolveDrawable(2), context.getString(R.string.phone_number),
                phones.isEmpty() ? "N/A" : String.join(" / ", phones), true, true, false));
        details.add(new DetailItem(resolver.resolveDrawable(41), context.getString(R.string.open_time),
                timeOfDay(openingTime) + " - " + timeOfDay(closingTime),
                true, true, false));

        // A fresh detail adapter is made on each bind, so a recycled row never keeps the previous
        // place's lines. The list is filled after setAdapter and then notified.
        GenericListAdapter detailAdapter = new GenericListAdapter(new ArrayList<>(), context);
        holder.rvDetails.setAdapter(detailAdapter);
        detailAdapter.items.addAll(details);
        detailAdapter.notifyDataSetChanged();
        detailAdapter.listener = open::run;

        // Without an image name the path is left empty. Otherwise it is the session's base URL,
        // then the user id, the folder and the file name. Example: folder "store" gives base +
        // userId + "/store/" + name.
        String path = imageName == null || imageName.isEmpty() ? ""
                : SessionUtils.getAWSFullBaseURL() + SessionUtils.getUserId() + "/" + folder + "/" + imageName;
        ViewUtils.loadImage(context, ImageSaver.saveImageOrDefault(image, path, context), placeholder, holder.image,
                lastUpdateTime);
        // Set on every bind because row views are recycled.
        holder.icMore.setVisibility(hideMoreIcon ? View.GONE : View.VISIBLE);
    }

    /** A stored time (milliseconds) as the forms show it; none set (empty or 0, the forms' default) is N/A. */
    private static String timeOfDay(String millis) {
        // Example: null, "" or "0" give "N/A". A numeric string is parsed as milliseconds and
        // formatted. A non-numeric string would make parseLong throw NumberFormatException.
        return millis == null || millis.isEmpty() || "0".equals(millis) ? "N/A" : ViewUtils.formatTime(Long.parseLong(millis));
    }

    @Override
    public int getItemCount() {
        // The count is the shared list's size, so the number of rows follows items after a notify.
        return items.size();
    }

    /**
     * Each view is found once, when the holder is created, so every bind reuses them. The ids are
     * those of item_hospital_list.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View container;
        public final TextView tvName;
        public final RecyclerView rvDetails;
        public final TextView tvCall;
        public final CircleImageView image;
        public final ImageView icMore;

        public ViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.container);
            tvName = view.findViewById(R.id.tv_name);
            rvDetails = view.findViewById(R.id.rv_details);
            tvCall = view.findViewById(R.id.tv_call);
            image = view.findViewById(R.id.image);
            icMore = view.findViewById(R.id.ic_more);
        }
    }
}
