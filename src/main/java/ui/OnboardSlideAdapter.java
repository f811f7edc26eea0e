/*
 * Shows onboarding slides in a pager. Each page is inflated from one layout and filled with the
 * image, title and description of the slide at its position. The inflated view serves as the page
 * key, so the pager can match pages and remove them.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import inc.techxonia.icemedicalreportsemergency.R;
import menu.MenuItem2;

import java.util.List;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager.widget.PagerAdapter;

public class OnboardSlideAdapter extends PagerAdapter {
    /**
     * Must not be null, since getCount and instantiateItem read it directly.
     */
    public List<MenuItem2> slides;
    public Context context;
    /**
     * Holds -1 until the pager first reports a primary page.
     */
    public int selectedPosition = -1;

    public OnboardSlideAdapter(List<MenuItem2> slides, Context context){
        this.slides = slides;
        this.context = context;
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // This works only because instantiateItem returns the inflated view itself as the key.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated without a parent and then added to the container by hand below. destroyItem
        // must remove exactly that view.
        View v = LayoutInflater.from(container.getContext()).inflate(R.layout.category_onboard_slide, null);

        ImageView img = (ImageView) v.findViewById(R.id.tutorial_image);
        TextView title = (TextView) v.findViewById(R.id.tutorial_title);
        TextView description = (TextView) v.findViewById(R.id.tutorial_desc);

        // The slide's image is read as a resource id and loaded as a vector drawable through this
        // adapter's context.
        img.setImageDrawable(VectorDrawableCompat.create(context.getResources(), slides.get(position).getImage(), null));
        title.setText(slides.get(position).getTitle());
        description.setText(slides.get(position).getDescription());
        container.addView(v);

        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager calls this repeatedly for the same page, so the field changes only when the
        // page does.
        if (selectedPosition == position) {
            return;
        }
        selectedPosition = position;
    }
}
