/*
 * Saves LoginData and finds it by key through a LoginRepository made in the constructor. Each
 * method starts a new repository task on the dao and blocks on get(). Any exception is printed and
 * turned into a default result.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.repository.LoginRepository;
import auth2.LoginData;

public class CacheLookupViewModel extends AndroidViewModel {
    public LoginRepository repository;
    public CacheLookupViewModel(Application application) {
        super(application);
        repository = new LoginRepository(application);
    }
    /**
     * returnId is a boxed Long, so a null task result is returned as null, while a thrown
     * exception leaves 0.
     */
    public Long insertCache(LoginData loginData){
        Long returnId = new Long(0);
        try {
            LoginRepository.InsertTask insertTask = new LoginRepository.InsertTask(repository.dao);
            insertTask.execute(loginData);
            returnId = insertTask.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return returnId;
    }
    /**
     * Returns null if the query task yields null or anything throws.
     */
    public LoginData findCache(String key){
        LoginData loginData = null;
        try {
            LoginRepository.QueryTask queryTask = new LoginRepository.QueryTask(repository.dao);
            queryTask.execute(key);
            loginData = queryTask.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return loginData;
    }
}
