/*
 * Decodes Base64 document content and writes it to a file named name.extension in a temp-dkv
 * folder. The folder is either in the app's private files directory or at the root of external
 * storage. Each writer creates the folder if it is missing, rejects any resolved path that leaves
 * the folder, and writes the bytes. It returns the File, or null for a rejected path or an I/O
 * error. closeQuietly in each finally block releases the stream when a write throws.
 */
package com.quasatix.dkv.general;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;

import com.quasatix.dkv.api.entity.CreateDocumentRequest;
import com.quasatix.dkv.entity.DownloadFileDataEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Class File utils with methods to write documents decoded from Base64
 * into a temporary folder
 */
public class FileUtils {

    /**
     * Swallows close errors, because it runs only as cleanup after the result has already been
     * decided.
     */
    private static void closeQuietly(FileOutputStream os) {
        if (os == null)
            return;
        try {
            os.close();
        } catch (IOException ignored) {
        }
    }

    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        // Appending the separator makes the prefix test match whole path segments, so a sibling
        // such as temp-dkv-x does not count as inside temp-dkv. Canonical paths resolve ".."
        // segments before the comparison.
        String base = directory.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    public static File writeDocumentFile(Context context, CreateDocumentRequest document) {
        // Base64.decode throws IllegalArgumentException on malformed input, and it is not caught
        // here.
        byte[] pdfAsBytes = Base64.decode(document.getDocument_value_b64(), Base64.DEFAULT);
        String directory = context.getFilesDir() + "/temp-dkv/";
        File filePath = new File(directory);
        // The result of mkdirs is not checked; if the folder cannot be created, opening the stream
        // throws and the method returns null.
        if(!filePath.exists())
            filePath.mkdirs();
        FileOutputStream os = null;
        // The name and extension are taken from the request unchanged, so a name containing "../"
        // resolves outside temp-dkv and is rejected below.
        File file = new File(context.getFilesDir() + "/temp-dkv/" + document.getDocument_name() + "." + document.getDocument_extension());
        try {
            if(!isInsideDirectory(filePath, file))
                return null;
            os = new FileOutputStream(file);
            os.write(pdfAsBytes);
            os.flush();
            // This explicit close lets a close failure reach the catch and return null. The later
            // closeQuietly call on the already closed stream then does nothing.
            os.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(os);
        }
    }

    /**
     * Follows the same steps as writeDocumentFile, but reads the name, extension and content from
     * a downloaded-file entity.
     */
    public static File writeDownloadedFile(Context context, DownloadFileDataEntity documentDownloaded) {
        byte[] pdfAsBytes = Base64.decode(documentDownloaded.getDocumentValueB64(), Base64.DEFAULT);
        String directory = context.getFilesDir() + "/temp-dkv/";
        File filePath = new File(directory);
        if(!filePath.exists())
            filePath.mkdirs();
        FileOutputStream os = null;
        File file = new File(context.getFilesDir() + "/temp-dkv/" + documentDownloaded.getDocumentName() + "." + documentDownloaded.getDocumentExtension());
        try {
            if(!isInsideDirectory(filePath, file))
                return null;
            os = new FileOutputStream(file);
            os.write(pdfAsBytes);
            os.flush();
            os.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(os);
        }
    }

    /**
     * Writes under the external storage root instead of the app's files directory, so it needs no
     * Context.
     */
    public static File writeDownloadedFileToExternal(DownloadFileDataEntity documentDownloaded) {
        byte[] pdfAsBytes = Base64.decode(documentDownloaded.getDocumentValueB64(), Base64.DEFAULT);
        String directory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/temp-dkv/";
        File filePath = new File(directory);
        if(!filePath.exists())
            filePath.mkdirs();
        FileOutputStream os = null;
        File file = new File(Environment.getExternalStorageDirectory() + "/temp-dkv/" + documentDownloaded.getDocumentName() + "." + documentDownloaded.getDocumentExtension());
        try {
            if(!isInsideDirectory(filePath, file))
                return null;
            os = new FileOutputStream(file);
            os.write(pdfAsBytes);
            os.flush();
            os.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(os);
        }
    }
}
