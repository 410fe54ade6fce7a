/*
 * Fetches every document type row through TypeDocumentDao.getAll off the main thread, then
 * delivers the list to the listener's onCompleted on the main thread.
 */
package com.quasatix.dkv.bbdd.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.quasatix.dkv.bbdd.AppDatabase;
import com.quasatix.dkv.bbdd.RoomDB;
import com.quasatix.dkv.bbdd.dao.TypeDocumentDao;
import com.quasatix.dkv.entity.DocumentTypeDataEntity;

import java.util.List;

public class GetAllDocumentTypesTask extends AsyncTask<Context, Integer, List<DocumentTypeDataEntity>> {
    public OnTaskCompleted listener;

    public GetAllDocumentTypesTask(OnTaskCompleted listener) {
        this.listener = listener;
    }

    @Override
    public List<DocumentTypeDataEntity> doInBackground(Context... context) {
        // context[0] must be present; calling execute with no arguments would fail here with an
        // ArrayIndexOutOfBoundsException.
        AppDatabase db = RoomDB.getDatabase(context[0]);
        TypeDocumentDao dataDao = db.getTypeDocumentDao();
        return dataDao.getAll();
    }

    @Override
    public void onPostExecute(List<DocumentTypeDataEntity> documentDataEntities) {
        super.onPostExecute(documentDataEntities);
        listener.onCompleted(documentDataEntities);
    }

    public interface OnTaskCompleted {
        void onCompleted(List<DocumentTypeDataEntity> result);
    }
}
