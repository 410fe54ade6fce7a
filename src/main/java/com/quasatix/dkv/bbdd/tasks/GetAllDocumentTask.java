/*
 * Loads documents through DocumentsDao.getLatestDocuments on a background thread and hands the
 * list to the listener on the main thread. Only the first Context given to execute is read, to
 * open the Room database.
 */
package com.quasatix.dkv.bbdd.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.quasatix.dkv.bbdd.AppDatabase;
import com.quasatix.dkv.bbdd.RoomDB;
import com.quasatix.dkv.bbdd.dao.DocumentsDao;
import com.quasatix.dkv.entity.DocumentDataEntity;

import java.util.List;

public class GetAllDocumentTask extends AsyncTask<Context, Integer, List<DocumentDataEntity>> {
    public OnTaskCompleted listener;

    public GetAllDocumentTask(OnTaskCompleted listener) {
        this.listener = listener;
    }

    @Override
    public List<DocumentDataEntity> doInBackground(Context... context) {
        AppDatabase db = RoomDB.getDatabase(context[0]);
        DocumentsDao dataDao = db.getDocumentsDao();
        return dataDao.getLatestDocuments();
    }

    @Override
    public void onPostExecute(List<DocumentDataEntity> documentDataEntities) {
        super.onPostExecute(documentDataEntities);
        // The list reference is passed on exactly as the DAO returned it, without filtering.
        listener.onCompleted(documentDataEntities);
    }

    public interface OnTaskCompleted {
        void onCompleted(List<DocumentDataEntity> result);
    }
}
