/*
 * Fetches one downloaded-file record through DocumentsDao.findDownloadFileById, using documentName
 * as the key, in the background. The record is then passed to the listener on the main thread.
 */
package com.quasatix.dkv.bbdd.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.quasatix.dkv.bbdd.AppDatabase;
import com.quasatix.dkv.bbdd.RoomDB;
import com.quasatix.dkv.bbdd.dao.DocumentsDao;
import com.quasatix.dkv.entity.DownloadFileDataEntity;

public class GetStoredDocumentTask extends AsyncTask<Context, Integer, DownloadFileDataEntity> {
    public OnTaskCompleted listener;
    public String documentName;

    public GetStoredDocumentTask(String documentName, int documentType, OnTaskCompleted listener) {
        this.listener = listener;
        this.documentName = documentName;
    }

    @Override
    public DownloadFileDataEntity doInBackground(Context... context) {
        AppDatabase db = RoomDB.getDatabase(context[0]);
        DocumentsDao dataDao = db.getDocumentsDao();
        // The document name is the lookup key and is handed to the DAO as the id.
        return dataDao.findDownloadFileById(documentName);
    }

    @Override
    public void onPostExecute(DownloadFileDataEntity downloadFileDataEntity) {
        super.onPostExecute(downloadFileDataEntity);
        // Whatever the DAO returned is forwarded as is, with no check before onCompleted.
        listener.onCompleted(downloadFileDataEntity);
    }

    public interface OnTaskCompleted {
        void onCompleted(DownloadFileDataEntity result);
    }
}
