/*
 * The background step needs a Context as the first execute argument and uses it only to look up
 * the Room database through RoomDB.getDatabase.
 */
package com.quasatix.dkv.bbdd.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.quasatix.dkv.bbdd.AppDatabase;
import com.quasatix.dkv.bbdd.RoomDB;
import com.quasatix.dkv.bbdd.dao.PendingDocumentDao;

/**
 * Deletes one pending document by id and msadId in the background. Then it notifies the listener on
 * the main thread.
 */
public class DeletePendingDocumentTask extends AsyncTask<Context, Void, Void> {
    public OnTaskCompleted listener;
    public String documentId;
    public int msadId;

    public DeletePendingDocumentTask(String documentId, int msadId, OnTaskCompleted listener) {
        this.documentId = documentId;
        this.msadId = msadId;
        this.listener = listener;
    }

    @Override
    public Void doInBackground(Context... context) {
        AppDatabase db = RoomDB.getDatabase(context[0]);
        PendingDocumentDao dataDao = db.getPendingDocumentDao();
        // Both keys must match, so a pending document with the right id but a different msadId is
        // left in place.
        dataDao.deleteByIdAndMsadId(documentId, msadId);
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // onCompleted carries no result, so no row count or success flag reaches the listener.
        listener.onCompleted();
    }

    public interface OnTaskCompleted {
        void onCompleted();
    }
}
