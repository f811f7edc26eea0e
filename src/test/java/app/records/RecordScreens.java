package app.records;

import static app.fragments.AppStart.idle;
import static app.fragments.AppStart.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adapters.IconAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.api.StandIn;
import app.category.CategoryIcon;
import app.category.MedicalCategoryEntity;
import app.fragments.AppStart;
import app.fragments.SettingsFragment;
import app.trackprogress.dialog.AddMedicalFolderBottomSheet;
import com.google.android.material.timepicker.MaterialTimePicker;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.DashboardActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.UpdateDeleteBottomSheetFragment;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Function;
import server.HealthServer;
import ui.binding.ListScreenBinding;
import ui.binding.TabsBinding;

/**
 * Steps through the record screens for the record job tests: a new account on a fresh install, the app started from
 * its launcher, the pages of a folder as the app opens them (closed again by {@link #closePages()} after each test) and
 * the whole walk of a record type's list page ({@link #recordJob}).
 */
public final class RecordScreens {
    private static HealthServer server;
    /** The account and the pages a test opened, closed after it so that no later test finds them open. */
    private static final AppStart app = new AppStart();

    private RecordScreens() {
    }

    public static HealthServer server() {
        if (server == null) {
            try {
                server = StandIn.server();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Closes the pages the test opened (call it from an @After). */
    public static void closePages() {
        app.close();
    }

    /**
     * A record type's list page in a new folder of that type, opened from the launcher's dashboard: the form refuses an
     * empty title, two records are added through the form, the search row finds one, a row opens the details page, the
     * "more" sheet edits one and deletes both.
     */
    public static void recordJob(String tag, int listLayout, int detailsLayout, String type, String titleKey,
            Function<Fragment, CustomMaterialInput> title, Function<Fragment, View> save) throws Exception {
        recordJob(tag, listLayout, detailsLayout, type, titleKey, title, save, null);
    }

    /**
     * The same walk; with onDetails, the details page's tabs are walked through and back to the first, the page's edit
     * button changes the title ("Peanut butter") and saves, then onDetails is run on the page before going back.
     */
    public static void recordJob(String tag, int listLayout, int detailsLayout, String type, String titleKey,
            Function<Fragment, CustomMaterialInput> title, Function<Fragment, View> save,
            Consumer<GenericPageActivity> onDetails) throws Exception {
        GenericPageActivity page = openFolder(tag);
        assertEquals(listLayout, page.fragmentLayoutId);
        ListScreenBinding list = (ListScreenBinding) page.fragment.getClass().getField("binding").get(page.fragment);
        RecyclerView rows = list.recyclerView;

        for (String name : new String[] {"Peanuts", "Pollen"}) {
            press(list.floatingButton);
            Fragment form = follow(page).fragment;
            assertFalse(save.apply(form).isEnabled());
            title.apply(form).getEditText().setText(name);
            int count = rows.getAdapter().getItemCount() + 1;
            press(save.apply(form));
            await(() -> rows.getAdapter().getItemCount() == count);
        }
        assertEquals(2, server().records(type, SessionUtils.getUserId()).size());

        ((EditText) list.searchBar.searchEditText).setText("Pea");
        await(() -> rows.getAdapter().getItemCount() == 1);
        ((EditText) list.searchBar.searchEditText).setText("");
        await(() -> rows.getAdapter().getItemCount() == 2);

        layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_container).performClick();
        idle();
        GenericPageActivity details = follow(page);
        assertEquals(detailsLayout, details.fragmentLayoutId);
        if (onDetails != null) {
            TabsBinding tabs = tabs(details);
            Fragment first = details.fragment.getChildFragmentManager().findFragmentByTag("f0");
            for (int i = 1; i <= tabs.tabLayout.getTabCount(); i++) {
                tab(details, i % tabs.tabLayout.getTabCount());
            }
            assertNotSame(first, details.fragment.getChildFragmentManager().findFragmentByTag("f0")); // dropped, made anew
            press(tabs.floatingButton);
            Fragment form = follow(details).fragment;
            title.apply(form).getEditText().setText("Peanut butter");
            press(save.apply(form));
            await(() -> server().records(type, SessionUtils.getUserId()).stream()
                    .anyMatch(r -> "Peanut butter".equals(r.get(titleKey).getAsString())));
            AppStart.waitForServer(); // the answer stored on the device, the details page told
            onDetails.accept(details);
        }
        while (!details.isDestroyed()) {
            app.back(); // back to the list, closing the pages opened from the details page
        }

        more(page.fragment, rows).getView().findViewById(R.id.tv_edit).performClick();
        idle();
        Fragment edit = follow(page).fragment;
        title.apply(edit).getEditText().setText("Peanut oil");
        press(save.apply(edit));
        await(() -> server().records(type, SessionUtils.getUserId()).stream()
                .anyMatch(r -> "Peanut oil".equals(r.get(titleKey).getAsString())));

        deleteAll(page.fragment, rows);
        assertEquals(0, server().records(type, SessionUtils.getUserId()).size());
    }

    /** Selects the details page's tab at the position; gives its page once shown. */
    public static Fragment tab(GenericPageActivity details, int position) {
        TabsBinding tabs = tabs(details);
        tabs.tabLayout.getTabAt(position).select();
        Fragment[] page = new Fragment[1];
        await(() -> (page[0] = details.fragment.getChildFragmentManager().findFragmentByTag("f" + position)) != null
                && page[0].getView() != null && tabs.pager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE);
        return page[0];
    }

    static TabsBinding tabs(GenericPageActivity details) {
        try {
            return (TabsBinding) details.fragment.getClass().getField("binding").get(details.fragment);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Builds the page the intent starts, as the system would. */
    public static android.app.Activity page(Intent start) {
        return app.open(start);
    }

    /** Deletes every row through its "more" sheet and the confirmation dialog. */
    public static void deleteAll(Fragment list, RecyclerView rows) {
        for (int left = rows.getAdapter().getItemCount() - 1; left >= 0; left--) {
            more(list, rows).getView().findViewById(R.id.tv_delete).performClick();
            idle();
            ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            int expected = left;
            await(() -> rows.getAdapter().getItemCount() == expected);
        }
    }

    /** Picks the first or last day of the shown month on the form's open date picker and confirms it; gives the day. */
    public static long pickDay(Fragment form, boolean first) {
        idle();
        DialogFragment picker = (DialogFragment) form.getChildFragmentManager().findFragmentByTag("MATERIAL_DATE_PICKER");
        View window = picker.requireDialog().getWindow().getDecorView();
        GridView month = window.findViewById(com.google.android.material.R.id.month_grid);
        int position = first ? 0 : month.getAdapter().getCount() - 1;
        int step = first ? 1 : -1;
        while (month.getAdapter().getItem(position) == null) {
            position += step;
        }
        long day = (Long) month.getAdapter().getItem(position);
        month.performItemClick(null, position, position);
        window.findViewById(com.google.android.material.R.id.confirm_button).performClick();
        idle();
        return day;
    }

    /** Taps the time field and confirms the hour in the picker it opens. */
    public static void pickTime(Fragment form, CustomMaterialInput input, int hour) {
        input.getEditText().performClick();
        form.getChildFragmentManager().executePendingTransactions();
        MaterialTimePicker picker = (MaterialTimePicker) form.getChildFragmentManager().findFragmentByTag("MATERIAL_TIME_PICKER");
        if (hour >= 12) {
            picker.requireView().findViewById(com.google.android.material.R.id.material_clock_period_pm_button).performClick();
        }
        picker.setHour(hour);
        picker.setMinute(0);
        picker.requireView().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        idle();
    }

    public static MedicalCategoryEntity folder(String tag) {
        MedicalCategoryEntity folder = new MedicalCategoryEntity();
        folder.setId(UUID.randomUUID().toString());
        folder.setTitle("Folder");
        folder.setTag(tag);
        return folder;
    }

    /** A page of the folder as the folders tab and the list pages open it (a form page opens to add, its basic part). */
    public static GenericPageActivity open(int layout, MedicalCategoryEntity folder) {
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GenericPageActivity.class);
        start.putExtra("fragmentLayoutId", layout);
        start.putExtra("fragmentData", folder);
        start.putExtra("dataReadType", "OWN");
        start.putExtra("view_type", "BASIC");
        return show(start);
    }

    /** The page the given page started last, built as the app starts it. */
    public static GenericPageActivity follow(android.app.Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return show(next);
    }

    public static GenericPageActivity show(Intent start) {
        return (GenericPageActivity) app.open(start);
    }

    public static UpdateDeleteBottomSheetFragment more(Fragment list, RecyclerView rows) {
        layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more).performClick();
        idle();
        for (Fragment f : list.getChildFragmentManager().getFragments()) {
            if (f instanceof UpdateDeleteBottomSheetFragment) {
                return (UpdateDeleteBottomSheetFragment) f;
            }
        }
        throw new AssertionError("no update/delete sheet");
    }

    public static void layout(RecyclerView list) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
    }


    /** A fresh install and a verified account of its own for each test, signed in with its main profile. */
    public static void signIn() throws Exception {
        app.signIn("records");
    }

    /** A new account's app from the launcher (splash, language) to the dashboard. */
    public static DashboardActivity startApp() throws Exception {
        signIn();
        return app.startApp();
    }

    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); // the screens post their work 50 ms on
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The dashboard's folders tab, the app started from its launcher. */
    public static SettingsFragment openFolders() throws Exception {
        DashboardActivity dashboard = startApp();
        dashboard.findViewById(R.id.tab_four_view).performClick();
        idle();
        await(() -> dashboard.pagerAdapter.listFragment != null && dashboard.pagerAdapter.listFragment.adapter != null);
        return dashboard.pagerAdapter.listFragment;
    }

    public static AddMedicalFolderBottomSheet openFolderSheet(SettingsFragment folders) {
        folders.getView().findViewById(R.id.fab_add).performClick();
        idle();
        Fragment sheet = folders.getChildFragmentManager().findFragmentByTag("medical_folder_fragment");
        assertNotNull(sheet);
        return (AddMedicalFolderBottomSheet) sheet;
    }

    public static void clickItem(RecyclerView list, int position) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(position);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * The list page of a new folder of the given type, as the app opens it: the launcher, the dashboard's folders tab,
     * a folder of the type made in its sheet, then a tap on the folder's row.
     */
    public static GenericPageActivity openFolder(String tag) throws Exception {
        SettingsFragment folders = openFolders();
        AddMedicalFolderBottomSheet sheet = openFolderSheet(folders);
        List<CategoryIcon> types = ((IconAdapter) sheet.binding.rvMedicalTag.getAdapter()).items;
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).getCategoryType().name().equals(tag)) {
                clickItem(sheet.binding.rvMedicalTag, i);
            }
        }
        sheet.binding.inputMedicalTitle.getEditText().setText("My " + tag.toLowerCase());
        press(sheet.binding.fab);
        await(() -> folders.adapter.getItemCount() == 1);
        RecyclerView rows = folders.getView().findViewById(R.id.rv_medical_category);
        layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        return follow(folders.requireActivity());
    }
}
