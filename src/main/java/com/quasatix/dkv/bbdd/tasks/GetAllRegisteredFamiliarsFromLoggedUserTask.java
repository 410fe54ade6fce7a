/*
 * Looks up the registered familiars linked to userId through FamiliarDao.findRegisteredFamiliars
 * in the background. The resulting list is then passed to the listener on the main thread.
 */
package com.quasatix.dkv.bbdd.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.quasatix.dkv.bbdd.AppDatabase;
import com.quasatix.dkv.bbdd.RoomDB;
import com.quasatix.dkv.bbdd.dao.FamiliarDao;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;

import java.util.List;

public class GetAllRegisteredFamiliarsFromLoggedUserTask extends AsyncTask<Context, Integer, List<RegisteredFamiliarDataEntity>> {

    public OnTaskCompleted listener;
    /**
     * Set by the constructor and passed unchanged as the only argument of findRegisteredFamiliars.
     */
    public int userId;

    public GetAllRegisteredFamiliarsFromLoggedUserTask(int userId, OnTaskCompleted listener) {
        this.listener = listener;
        this.userId = userId;
    }

    @Override
    public List<RegisteredFamiliarDataEntity> doInBackground(Context... context) {
        AppDatabase db = RoomDB.getDatabase(context[0]);
        FamiliarDao dataDao = db.getFamiliarDao();
        return dataDao.findRegisteredFamiliars(userId);
    }

    @Override
    public void onPostExecute(List<RegisteredFamiliarDataEntity> dataEntities) {
        super.onPostExecute(dataEntities);
        // The DAO result is handed over as is, with no filtering or null check.
        listener.onCompleted(dataEntities);
    }

    public interface OnTaskCompleted {
        void onCompleted(List<RegisteredFamiliarDataEntity> result);
    }
}
