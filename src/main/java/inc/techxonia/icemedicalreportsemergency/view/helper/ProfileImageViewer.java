/*
 * Full-screen activity that pages through images in a ViewPager and shows an "n of total"
 * indicator. From the launch intent it reads the start position, an image type, cache and share
 * flags, and a list of ImageEntity parcelables. When no list arrives, it shows a single entity
 * whose image is the imageType string. The list and cache flag go to a ProductPhotoPagerAdapter.
 * Page changes rewrite the indicator, and the share row is shown or removed according to the share
 * flag.
 */
package inc.techxonia.icemedicalreportsemergency.view.helper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import inc.techxonia.icemedicalreportsemergency.R;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;
import app.medical.ui.ClickDispatcher;
import app.model.delete.ImageEntity;
import app.search.ProductPhotoPagerAdapter;

public class ProfileImageViewer extends BaseActivity {
    public ViewPager viewPager;
    /**
     * Replaced wholesale by the intent's list when one is present, so later additions go into that
     * list.
     */
    public List<ImageEntity> imageEntities = new ArrayList<>();
    /**
     * Set once the list is final; the page listener uses it for the total.
     */
    public int pageCount = 0;
    public static final int defaultPosition = 0;
    public String imageType = "profile";
    public boolean cacheEnabled = false;
    public boolean shareEnabled = true;
    public int position;

    @BindView(R.id.tv_indicator)
    public TextView tvIndicator;

    @BindView(R.id.ll_share)
    public LinearLayout llShare;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(true);
        setContentView(R.layout.activity_image_viewer);
        // Binds the annotated fields before they are used below; viewPager is found by id
        // separately.
        ButterKnife.bind(this, getWindow().getDecorView());
        viewPager = findViewById(R.id.view_pager);

        Intent i = getIntent();
        if (i != null) {
            // Zero-based, defaulting to the first page.
            position = i.getIntExtra("position", defaultPosition);
            // getStringExtra returns null when the extra is absent, so the "profile" default is
            // kept in that case.
            if (i.getStringExtra("imageType") != null) {
                imageType = i.getStringExtra("imageType");
            }
            cacheEnabled = i.getBooleanExtra("isCacheEnable",false);
            shareEnabled = i.getBooleanExtra("isShareEnable",true);
            // When the extra is null, the empty default list is kept, and the next step then fills
            // it.
            if (i.getParcelableArrayListExtra("imageEntities") != null) {
                imageEntities = i.getParcelableArrayListExtra("imageEntities");
            }

        }

        // With no extras, one entity with image "profile" is shown: pageCount 1, indicator "1 of
        // 1".
        if (imageEntities.isEmpty()) {
            ImageEntity entity = new ImageEntity();
            entity.setImage(imageType);
            imageEntities.add(entity);
        }
        pageCount = imageEntities.size();
       ProductPhotoPagerAdapter adapter = new ProductPhotoPagerAdapter(this,imageEntities,cacheEnabled);

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        // The indicator is one-based, e.g. position 2 with 5 images reads "3 of 5".
        tvIndicator.setText(position+1 +" of "+imageEntities.size());
        ImageView icClose = findViewById(R.id.closeBtn);
        ImageView share = findViewById(R.id.share);
        icClose.setOnClickListener(new ClickDispatcher(this, 15));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This position is the listener's parameter and shadows the field, which is not
                // updated on page changes.
                tvIndicator.setText(position+1 +" of "+pageCount);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // GONE removes the share row from the layout instead of only hiding it.
        if (shareEnabled) {
            llShare.setVisibility(View.VISIBLE);
        } else {
            llShare.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
