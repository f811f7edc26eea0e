/*
 * Shows the stored list plus one extra trailing cell: getItemCount reports items.size() + 1, and
 * onBindViewHolder treats the position equal to items.size() as the add cell and every lower
 * position as a contact. The constructor keeps the caller's list itself, so later changes to it
 * show up on the next bind. The listener field is read only when a tap happens, so it can be set
 * after binding; while it is null, taps do nothing.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.List;

import app.contacts.model.ContactsEntity;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

import ui.binding.ItemSosContactBinding;

/**
 * The SOS contacts of the SOS settings: one cell per contact, and a last "add" cell. A tap on a
 * contact goes to onContactClick, a tap on the add cell to onAddClick.
 */
public final class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactViewHolder> {
    public final List<ContactsEntity> items;
    public final Context context;
    public ContactActionListener listener;

    public ContactsAdapter(List<ContactsEntity> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public interface ContactActionListener {
        void onAddClick();

        void onContactClick(ContactsEntity contact);
    }

    public static final class ContactViewHolder extends RecyclerView.ViewHolder {
        public final ItemSosContactBinding binding;

        public ContactViewHolder(ItemSosContactBinding binding) {
            super((View) binding.root);
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sos_contact, parent, false);
        // missingId always holds the ID being looked up, so the exception names the first absent
        // view. For example, if iv_contact is found but tv_name is not, the message names tv_name.
        int missingId = R.id.iv_contact;
        ImageView ivContact = ViewBindings.findChildViewById(view, missingId);
        if (ivContact != null) {
            missingId = R.id.tv_name;
            SemiBoldTextView tvName = ViewBindings.findChildViewById(view, missingId);
            if (tvName != null) {
                return new ContactViewHolder(new ItemSosContactBinding(view, ivContact, tvName, (ConstraintLayout) view, null, 2));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        ImageView ivContact = (ImageView) holder.binding.ivContact;
        SemiBoldTextView tvName = (SemiBoldTextView) holder.binding.tvName;
        // With 3 contacts, positions 0 to 2 are contacts and position 3 is the add cell.
        if (position == items.size()) {
            ivContact.setImageResource(R.drawable.ic_add);
            tvName.setText(context.getString(R.string.add_sos_contact));
            ((View) holder.binding.container).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAddClick();
                }
            });
        } else {
            ContactsEntity contact = items.get(position);
            // Contact cells show ic_close. Each bind sets the icon, text and click listener again,
            // so a recycled holder never keeps the values of its previous cell.
            ivContact.setImageResource(R.drawable.ic_close);
            tvName.setText(contact.getFullName());
            ((View) holder.binding.container).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onContactClick(contact);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still gives 1, which is only the add cell.
        return items.size() + 1;
    }
}
