/*
 * Both filter values are stored by the constructor and read on the worker thread in
 * doInBackground. There, the first Context passed to execute is used to open the Room database.
 */
package com.quasatix.dkv.bbdd.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.quasatix.dkv.bbdd.AppDatabase;
import com.quasatix.dkv.bbdd.RoomDB;
import com.quasatix.dkv.bbdd.dao.DocumentsDao;
import com.quasatix.dkv.entity.DocumentDataEntity;

import java.util.List;

/**
 * Loads documents matching both typeId and msadId in the background and passes them to the
 * listener on the main thread.
 */
public class GetDocumentsByTypeTask extends AsyncTask<Context, Integer, List<DocumentDataEntity>> {
    public OnTaskCompleted listener;
    public int typeId;
    public int msadId;

    public GetDocumentsByTypeTask(int typeId, int msadId, OnTaskCompleted listener) {
        this.listener = listener;
        this.typeId = typeId;
        this.msadId = msadId;
    }

    @Override
    public List<DocumentDataEntity> doInBackground(Context... context) {
        AppDatabase db = RoomDB.getDatabase(context[0]);
        DocumentsDao dataDao = db.getDocumentsDao();
        // Both ints are passed to the DAO in the order typeId, msadId; because they share a type,
        // swapping them would still compile.
        return dataDao.findDocumentsByTypeAndMsadId(typeId, msadId);
    }

    @Override
    public void onPostExecute(List<DocumentDataEntity> documentDataEntity) {
        super.onPostExecute(documentDataEntity);
        // The DAO result reaches the listener unchanged, whatever its contents.
        listener.onCompleted(documentDataEntity);
    }

    public interface OnTaskCompleted {
        void onCompleted(List<DocumentDataEntity> result);
    }
}
