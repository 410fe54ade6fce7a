/*
 * Loads the stored user row through UserDataDao.getUserInfo on a background thread and delivers it
 * to the listener on the main thread.
 */
package com.quasatix.dkv.bbdd.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.quasatix.dkv.bbdd.AppDatabase;
import com.quasatix.dkv.bbdd.RoomDB;
import com.quasatix.dkv.bbdd.dao.UserDataDao;
import com.quasatix.dkv.entity.UserInfoDataEntity;

public class GetUserDataEntity extends AsyncTask<Context, Integer, UserInfoDataEntity> {
    public OnTaskCompleted listener;

    public GetUserDataEntity(OnTaskCompleted listener) {
        this.listener = listener;
    }

    @Override
    public UserInfoDataEntity doInBackground(Context... context) {
        AppDatabase db = RoomDB.getDatabase(context[0]);
        UserDataDao userDataDao = db.getUserDataDao();
        // With UserDataDao_Impl, an empty userdata table makes this null, and that null reaches
        // onCompleted.
        return userDataDao.getUserInfo();
    }

    @Override
    public void onPostExecute(UserInfoDataEntity userInfoDataEntity) {
        super.onPostExecute(userInfoDataEntity);
        listener.onCompleted(userInfoDataEntity);
    }

    public interface OnTaskCompleted {
        void onCompleted(UserInfoDataEntity result);
    }
}
