/*
 * Deletes the document that matches both documentId and msadId on AsyncTask's background thread,
 * then calls the listener on the main thread once the delete call returns. Only the first Context
 * passed to execute is read, and only to obtain the Room database.
 */
package com.quasatix.dkv.bbdd.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.quasatix.dkv.bbdd.AppDatabase;
import com.quasatix.dkv.bbdd.RoomDB;
import com.quasatix.dkv.bbdd.dao.DocumentsDao;

public class DeleteDocumentTask extends AsyncTask<Context, Void, Void> {
    public OnTaskCompleted listener;
    public String documentId;
    public int msadId;

    public DeleteDocumentTask(String documentId, int msadId, OnTaskCompleted listener) {
        this.documentId = documentId;
        this.msadId = msadId;
        this.listener = listener;
    }

    @Override
    public Void doInBackground(Context... context) {
        AppDatabase db = RoomDB.getDatabase(context[0]);
        DocumentsDao dataDao = db.getDocumentsDao();
        dataDao.deleteDocumentByIdAndMsadId(documentId, msadId);
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // The listener is called without a null check, so the task must be built with a non-null
        // listener.
        listener.onCompleted();
    }

    public interface OnTaskCompleted {
        void onCompleted();
    }
}
