/*
 * Inserts and reads ProfileEntity rows through a ProfileRepository created in the constructor.
 * insertTag and queryTag each build a new task on the dao and block on get(), printing and
 * swallowing any exception. observeTags instead hands back the dao's LiveData without waiting.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.data.repository.ProfileRepository;
import profile.model.ProfileEntity;
import androidx.sqlite.db.SimpleSQLiteQuery;

public class TagViewModel extends AndroidViewModel {
    public ProfileRepository repository;
    public TagViewModel(Application application) {
        super(application);
        repository = new ProfileRepository(application);
    }
    /**
     * id is a boxed Long, so a null task result is returned as null rather than 0, and only a
     * thrown exception leaves 0.
     */
    public Long insertTag(ProfileEntity tagEntity){
        Long id = new Long(0);
        try {
            ProfileRepository.ProfileInsert profileInsert = new ProfileRepository.ProfileInsert(repository.dao);
            profileInsert.execute(tagEntity);
            id = profileInsert.get();
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return id;
    }
    public ProfileEntity queryTag(SimpleSQLiteQuery rawQuery){
        ProfileEntity profileEntity = null;
        try {
            ProfileRepository.ProfileQuery profileQuery = new ProfileRepository.ProfileQuery(repository.dao);
            profileQuery.execute(rawQuery);
            profileEntity = profileQuery.get();
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return profileEntity;
    }
    /**
     * This method uses no task, no wait and no catch, so exceptions from the dao reach the caller.
     */
    public LiveData<ProfileEntity> observeTags(SimpleSQLiteQuery rawQuery){
        return repository.dao.getSingleDataWithLiveData(rawQuery);
    }
}
