/*
 * Feeds an already generated file to the Android print framework. onLayout reports a single
 * document whose page count is unknown, and onWrite copies the file's bytes unchanged into the
 * destination descriptor. The write does not paginate, and after a successful copy it reports all
 * pages printed, whatever range was requested.
 */
package com.vellavik.apps.consumables.order.create;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

public class PrintOrderAdapter extends PrintDocumentAdapter {

    /**
     * The file is opened again on each onWrite call, so it must still exist when printing runs.
     */
    private final File mFile;

    PrintOrderAdapter(File file) {
        this.mFile = file;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes,
                         PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal,
                         LayoutResultCallback callback,
                         Bundle metadata) {

        // A cancelled layout is reported as cancelled and no document info is built.
        if (cancellationSignal.isCanceled())
            callback.onLayoutCancelled();
        else {
            PrintDocumentInfo info = new PrintDocumentInfo
                    .Builder("Order")
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                    .build();
            // Passing true tells the framework that the content changed, so it goes on to call
            // onWrite.
            callback.onLayoutFinished(info, true);
        }
    }

    @Override
    public void onWrite(PageRange[] pages,
                        ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {
        InputStream input = null;
        OutputStream output = null;

        try {
            input = new FileInputStream(mFile);
            output = new FileOutputStream(destination.getFileDescriptor());

            byte[] buffer = new byte[1024];
            int bytesRead;

            // read returns -1 at end of file, which ends the loop; each chunk is at most 1024
            // bytes.
            while ((bytesRead = input.read(buffer)) > 0)
                output.write(buffer, 0, bytesRead);

            // The whole file is copied, so all pages are reported regardless of the requested
            // ranges.
            callback.onWriteFinished(new PageRange[] { PageRange.ALL_PAGES });
        } catch (IOException e) {
            Timber.d(e);
        } finally {
            // Closes both streams in finally, so they are released whether or not the copy
            // succeeded.
            try {
                if (input != null) input.close();
                if (output != null) output.close();
            } catch (IOException e) {
                Timber.d(e);
            }
        }
    }
}
