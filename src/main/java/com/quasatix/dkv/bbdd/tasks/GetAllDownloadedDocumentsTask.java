/*
 * Reads all downloaded-file records through DocumentsDao.getAllDownloadFiles in the background and
 * returns them to the listener on the main thread.
 */
package com.quasatix.dkv.bbdd.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.quasatix.dkv.bbdd.AppDatabase;
import com.quasatix.dkv.bbdd.RoomDB;
import com.quasatix.dkv.bbdd.dao.DocumentsDao;
import com.quasatix.dkv.entity.DownloadFileDataEntity;

import java.util.List;

public class GetAllDownloadedDocumentsTask extends AsyncTask<Context, Integer, List<DownloadFileDataEntity>> {
    public OnTaskCompleted listener;

    public GetAllDownloadedDocumentsTask(OnTaskCompleted listener) {
        this.listener = listener;
    }

    @Override
    public List<DownloadFileDataEntity> doInBackground(Context... context) {
        AppDatabase db = RoomDB.getDatabase(context[0]);
        DocumentsDao dataDao = db.getDocumentsDao();
        return dataDao.getAllDownloadFiles();
    }

    @Override
    public void onPostExecute(List<DownloadFileDataEntity> dataEntities) {
        super.onPostExecute(dataEntities);
        // The listener is used without a check, so the constructor must receive a non-null
        // listener.
        listener.onCompleted(dataEntities);
    }

    public interface OnTaskCompleted {
        void onCompleted(List<DownloadFileDataEntity> result);
    }
}
