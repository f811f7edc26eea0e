/*
 * Lists LocaleOption entries as rows of item_laguage_list, each showing the language name on a
 * background that marks whether it is selected. Binding reads isSelected from the option itself,
 * so the highlight moves only when the caller changes those flags and notifies the adapter. A tap
 * hands the option's locale string to the listener field, which the caller assigns after
 * construction.
 */
package inc.techxonia.icemedicalreportsemergency.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.locale.LocaleOption;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    public final List<LocaleOption> items;
    public final Context context;

    /**
     * Not set by the constructor and not null-checked in the tap handler, so it must be assigned
     * before any row can be tapped.
     */
    public OnLanguageClickListener listener;

    public LanguageAdapter(List<LocaleOption> languages, Context context) {
        this.items = languages;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_laguage_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LocaleOption language = items.get(position);
        holder.tvTitle.setText(language.getLanguage());

        // Both branches set a background, so a recycled row that showed a selected option does not
        // keep the selected look when it is rebound to an unselected one.
        if (language.getIsSelected()) {
            holder.container.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.select_language_bg, null));
        } else {
            holder.container.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.unselect_language_bg, null));
        }

        // Only the locale string leaves the adapter; the adapter changes no selection state
        // itself.
        holder.container.setOnClickListener(v -> listener.selectLanguage(language.getLocale()));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container)
        public ConstraintLayout container;
        @BindView(R.id.tv_title)
        public SemiBoldTextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnLanguageClickListener {
        void selectLanguage(String lang);
    }
}
