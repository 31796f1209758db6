/*
 * Downloads a MediaRequest's URL over HTTP into a fixed folder on external storage, then
 * compresses and re-saves the image through ImageLoader. run marks the request with status 1 in
 * MediaStatusStore and then calls download on the same thread. download copies the body in
 * 4096-byte chunks and reports progress through sendStatus, which saves a MediaStatus and
 * broadcasts it as MEDIA_REQUEST_STATUS. Either the cancelled flag or interrupt can end the copy
 * early. The three stream fields are shared between download and interrupt, so another thread can
 * close them.
 */
package com.zalreto.utilities.media;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.Logger;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class FileDownloadTask extends MediaTask {
    /**
     * Held in fields rather than locals so interrupt, called from another thread, can close the
     * streams that download is using.
     */
    private BufferedInputStream inputStream = null;
    private BufferedOutputStream outputStream = null;
    private FileOutputStream fileOutputStream = null;
    private static final int BUFFER_SIZE = 4096;
    /**
     * Set from ImageLoader.saveImage only after a successful download; it stays null until then,
     * so every earlier status carries a null url.
     */
    private String imagePath;
    private static final String TAG = FileDownloadTask.class.getName();

    /**
     * The context must be set here because broadcast uses it for every status this task sends.
     */
    public FileDownloadTask(Context context, MediaRequest request) {
        super();
        this.request = request;
        this.context = context;
    }

    @Override
    public void run() {
        super.run();
        MediaStatusStore store = new MediaStatusStore();
        // Saving the request with status 1 first makes sure a media_status row exists for this id,
        // so each later saveStatus call from sendStatus takes the update path.
        request.setStatus(1);
        store.saveRequest(request);
        download();
    }

    @Override
    public void interrupt() {
        // Interrupting a thread does not by itself stop a blocking socket read, so the streams are
        // closed as well. A read on the closed BufferedInputStream throws IOException, which
        // download turns into status 3.
        super.interrupt();
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ex) {

            }
        }
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException ex) {
                ThrowableExtension.printStackTrace(ex);
            }
        }
        if (fileOutputStream != null) {
            try {
                fileOutputStream.close();
            } catch (IOException ex) {
                ThrowableExtension.printStackTrace(ex);
            }
        }

    }

    public void download() {
        URL url;
        URLConnection conn;
        int fileSize;
        // The catches below run from narrow to broad: InterruptedIOException,
        // MalformedURLException and FileNotFoundException are all IOException subclasses and must
        // come before it. Every one of them reports status 3 with progress 0.
        try {
            // openConnection does not contact the server yet, so the destination check below runs
            // before any network traffic.
            url = new URL(request.getUrl());
            conn = url.openConnection();
            File destDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Picbay" + File.separator + "Picbay Images");
            // request.getName() is appended as it stands, so a name with path segments can resolve
            // outside destDir; isInsideFolder catches that.
            File dest = new File(destDir.getPath() + File.separator + request.getName());
            // Example: a name of ../../a.jpg canonicalizes to a path above destDir, so the check
            // fails and status 3 is sent before connecting.
            if (!isInsideFolder(destDir, dest)) {
                sendStatus(3, 0);
                return;
            }
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).connect();

                // Any code other than 200, such as 206 or 404, ends with status 3 and nothing
                // written.
                if (((HttpURLConnection) conn).getResponseCode() != HttpURLConnection.HTTP_OK) {
                    sendStatus(3, 0);
                    return;
                }

                fileSize = conn.getContentLength();
                inputStream = new BufferedInputStream(conn.getInputStream());
                // FileOutputStream creates or truncates dest. If the folder does not exist it
                // throws FileNotFoundException, which the catch below reports as status 3.
                fileOutputStream = new FileOutputStream(dest);
                outputStream = new BufferedOutputStream(fileOutputStream);
                byte data[] = new byte[BUFFER_SIZE];
                int total = 0;

                int count;
                int progress = 0;
                int progressTemp = 0;
                // cancelled is checked only between reads, so a cancel takes effect after the
                // current chunk has been written.
                while (!cancelled && (count = inputStream.read(data, 0, data.length)) >= 0) {
                    total += count;
                    outputStream.write(data, 0, count);
                    // Example: a 10000-byte body read in full 4096-byte chunks gives totals of
                    // 4096, 8192 and 10000, and progress values of 40, 81 and 100.
                    progress = total * 100 / fileSize;
                    // A status goes out only when progress has risen by at least 3 points since
                    // the last one sent. In the example above, all three values are sent.
                    if (progress - progressTemp > 2) {
                        sendStatus(1, progress);
                        progressTemp = progress;
                    }
                }
                // Closing the output before ImageLoader reads dest flushes the buffered bytes, so
                // the compressor sees the whole file.
                outputStream.close();
                fileOutputStream.close();
                inputStream.close();
                if (cancelled) {
                    // A cancelled copy leaves a partial file, which is deleted before status 3 is
                    // reported.
                    dest.delete();
                    sendStatus(3, 0);
                } else {
                    // imagePath is assigned before sendStatus(2, 100), so the final status carries
                    // the saved path.
                    imagePath = ImageLoader.saveImage(ImageLoader.compressImage(dest, 800), request.getName());
                    sendStatus(2, 100);
                }
            } else {
                throw new IOException("Not an HTTP connection");
            }

        } catch (InterruptedIOException e) {
            // Restore the interrupted status
            Thread.currentThread().interrupt();
            Logger.logFormat(TAG, "Interrupted via InterruptedIOException");
            sendStatus(3, 0);
            return;
        } catch (MalformedURLException ex) {
            ThrowableExtension.printStackTrace(ex);
            sendStatus(3, 0);
            return;
        } catch (FileNotFoundException ex) {
            ThrowableExtension.printStackTrace(ex);
            sendStatus(3, 0);
            return;
        } catch (IOException ex) {
            ThrowableExtension.printStackTrace(ex);
            sendStatus(3, 0);
            return;
        } finally {
            // Closes any stream left open when an exception skipped the explicit closes above; a
            // failure closing the input is ignored.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ex) {

                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ex) {
                    ThrowableExtension.printStackTrace(ex);
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ex) {
                    ThrowableExtension.printStackTrace(ex);
                }
            }
        }

    }

    /**
     * Canonical paths resolve ., .. and symbolic links before the comparison. Appending the
     * separator rejects a sibling folder whose name merely starts with this folder's name. It also
     * rejects dest when it equals the folder itself, as with an empty name. An IOException from
     * getCanonicalPath reaches download's catch and becomes status 3.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String folderPath = folder.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.startsWith(folderPath + File.separator);
    }

    /**
     * Builds a new MediaStatus from the request's action, media id and type plus the given code
     * and progress. It saves the status through a new MediaStatusStore first and only then
     * broadcasts it locally with the extra Media_Status_Item.
     */
    private void sendStatus(int stat, int progress) {
        MediaStatusStore store = new MediaStatusStore();
        MediaStatus status = new MediaStatus();
        status.setAction(request.getAction());
        status.setMediaId(request.getMediaId());
        status.setType(request.getType());
        status.setProgress(progress);
        status.setStatus(stat);
        status.setUrl(imagePath);
        store.saveStatus(status);
        Intent intent = new Intent("MEDIA_REQUEST_STATUS");
        intent.putExtra("Media_Status_Item", status);
        broadcast(intent);
    }
}
