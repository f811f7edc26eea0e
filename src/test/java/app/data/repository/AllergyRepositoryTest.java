package app.data.repository;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.allergy2.AllergyEntity;
import app.data.queries.AllergyQuery;
import app.data.queries.SortPreferences;
import app.prefs.MedicalCardPrefs;
import app.viewmodel.AllergyViewModel;
import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;

@RunWith(RobolectricTestRunner.class)
public class AllergyRepositoryTest {

    @Test
    public void allergiesAreSavedListedUpdatedAndDeletedInTheAppDatabase() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DigitalDatabase.closeDatabaseInstance();
        try (Cursor tables = DigitalDatabase.getInstance(app).getOpenHelper().getReadableDatabase()
                .query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN"
                        + " ('android_metadata', 'room_master_table', 'sqlite_sequence')")) {
            assertEquals(26, tables.getCount());
        }

        AllergyViewModel viewModel = new AllergyViewModel(app);
        AllergyEntity pollen = allergy("a1", "u1", "Pollen", true);
        AllergyEntity dust = allergy("a2", "u1", "dust", false);
        viewModel.insertAllergy(pollen);
        viewModel.insertAllergy(dust);
        viewModel.insertAllergy(allergy("a3", "u2", "Nuts", true));
        assertEquals("Pollen", viewModel.queryAllergy(
                AllergyQuery.INSTANCE.fetchDataWithUserRowAndCategoryIDQuery("u1", "a1", "c1")).getAllergyTitle());

        // the list screen's query: the user's rows of the category, sorted by name A to Z
        MedicalCardPrefs.getInstance(app).setString("c1SORT", "ASC");
        MedicalCardPrefs.getInstance(app).setString("c1ORDER", "name");
        assertEquals(List.of("dust", "Pollen"), titles(viewModel));

        dust.setAllergyTitle("Mites");
        assertEquals(Integer.valueOf(1), new AllergyRepository.UpdateTask(viewModel.repository.dao).execute(dust).get());
        assertEquals(List.of("Mites", "Pollen"), titles(viewModel));

        assertEquals(Integer.valueOf(1), new AllergyRepository.DeleteTask(viewModel.repository.dao).execute(pollen).get());
        assertEquals(List.of("Mites"), titles(viewModel));
    }

    private static AllergyEntity allergy(String id, String userId, String title, boolean memberAccess) {
        AllergyEntity entity = new AllergyEntity();
        entity.setId(id);
        entity.setUserId(userId);
        entity.setMedicalCategoryId("c1");
        entity.setAllergyTitle(title);
        entity.setMemberAccess(memberAccess);
        return entity;
    }

    private static List<String> titles(AllergyViewModel viewModel) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        SortPreferences sort = SortPreferences.INSTANCE;
        LiveData<List<AllergyEntity>> live = viewModel.repository.dao.getAllDataWithLiveData(
                AllergyQuery.INSTANCE.fetchDataWithUserAndCategoryIDQuery("u1", "c1", "OWN",
                        sort.searchBy("c1", sort.getALLERGY_TITLE(), sort.getORDER_BY(), app),
                        sort.searchBy("c1", sort.getALLERGY_TITLE(), sort.getSORT_TYPE(), app)));
        Observer<List<AllergyEntity>> observer = rows -> { };
        live.observeForever(observer);
        for (int i = 0; i < 500 && live.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        live.removeObserver(observer);
        List<String> titles = new ArrayList<>();
        for (AllergyEntity entity : live.getValue()) {
            titles.add(entity.getAllergyTitle());
        }
        return titles;
    }
}
