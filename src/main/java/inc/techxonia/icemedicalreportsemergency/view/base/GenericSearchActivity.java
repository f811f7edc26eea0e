package inc.techxonia.icemedicalreportsemergency.view.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.model.delete.GenericModel;
import app.search.GenericSearchAdapter;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.RegularEditText;

import java.util.ArrayList;
import java.util.List;

import ui.binding.SearchBarBinding;

/**
 * Picker over the "genericModels" list, titled by "title", with "searchText" as the search hint.
 * Typing filters the list; a tapped row is returned with RESULT_OK in the extras "key", "title"
 * and "desc".
 */
public class GenericSearchActivity extends BaseActivity implements GenericSearchAdapter.OnItemClickListener {

    public SearchBarBinding binding;
    public GenericSearchAdapter searchAdapter;
    public List<GenericModel> genericModels;
    public TextView titleView;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_search);
        binding = SearchBarBinding.bind(findViewById(R.id.search_bar));
        titleView = findViewById(R.id.tv_search_title);
        recyclerView = findViewById(R.id.rv_search_list);

        Intent intent = getIntent();
        titleView.setText(intent.getStringExtra("title"));
        RegularEditText searchEditText = (RegularEditText) binding.searchEditText;
        searchEditText.setHint(intent.getStringExtra("searchText"));
        genericModels = intent.getParcelableArrayListExtra("genericModels");
        if (genericModels == null) {
            genericModels = new ArrayList<>();
        }
        // No sorting here: the bar shows only the search field and the close button.
        ((View) binding.ivReorder).setVisibility(View.GONE);
        ((View) binding.rlSortLayout).setVisibility(View.GONE);

        searchAdapter = new GenericSearchAdapter(this, genericModels, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(searchAdapter);
        // SearchTextWatcher's GenericSearchActivity form (MultiTaskRunnable case 20): the list is
        // filtered 50 ms after each change.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((View) binding.searchEditText).postDelayed(() -> {
                    if (searchAdapter != null) {
                        searchAdapter.getFilter().filter(s.toString());
                    }
                }, 50L);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // ClickListener case 6: the close button leaves the picker.
        binding.ivCloseButton.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onItemClick(GenericModel model) {
        Intent data = new Intent();
        data.putExtra("key", model.getKey());
        data.putExtra("title", model.getTitle());
        data.putExtra("desc", model.getDesc());
        setResult(RESULT_OK, data);
        finish();
    }
}
