package app.dao;

import auth2.LoginData;

/**
 * Interface of Data Access Object for {@link LoginData} database operations
 */
public interface LoginDao {
    long insert(LoginData item);

    int delete(LoginData item);

    /**
     * Unlike insert and delete, update returns no affected row count.
     */
    void update(LoginData item);

    LoginData getLoginData(String userId);

}
