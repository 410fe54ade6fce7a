/*
 * Loads every pending document through PendingDocumentDao.getAll on AsyncTask's worker thread. The
 * list is then forwarded to the listener from onPostExecute, which runs on the main thread.
 */
package com.quasatix.dkv.bbdd.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.quasatix.dkv.bbdd.AppDatabase;
import com.quasatix.dkv.bbdd.RoomDB;
import com.quasatix.dkv.bbdd.dao.PendingDocumentDao;
import com.quasatix.dkv.entity.PendingDocument;

import java.util.List;

public class GetAllPendingDocumentTask extends AsyncTask<Context, Integer, List<PendingDocument>> {
    public OnTaskCompleted listener;

    public GetAllPendingDocumentTask(OnTaskCompleted listener) {
        this.listener = listener;
    }

    @Override
    public List<PendingDocument> doInBackground(Context... context) {
        // Only the first Context is used; any extra arguments passed to execute are ignored.
        AppDatabase db = RoomDB.getDatabase(context[0]);
        PendingDocumentDao dataDao = db.getPendingDocumentDao();
        return dataDao.getAll();
    }

    @Override
    public void onPostExecute(List<PendingDocument> dataEntities) {
        super.onPostExecute(dataEntities);
        listener.onCompleted(dataEntities);
    }

    public interface OnTaskCompleted {
        void onCompleted(List<PendingDocument> result);
    }
}
