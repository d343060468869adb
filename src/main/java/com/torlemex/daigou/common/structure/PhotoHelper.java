package com.torlemex.daigou.common.structure;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Starts the camera and the crop screen for a fragment; each result comes back to the fragment
 * under the given request code.
 */
public class PhotoHelper {
    /**
     * Takes a picture into the output file.
     */
    public static void openCamera(Fragment host, File output, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(host, output));
        host.startActivityForResult(intent, requestCode);
    }

    /**
     * Crops the source image to a square and writes it to the output file.
     */
    public static void cropImage(Fragment host, File output, File source, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uriOf(host, source), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setClipData(android.content.ClipData.newRawUri("output", uriOf(host, output)));
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(host, output));
        host.startActivityForResult(intent, requestCode);
    }

    /** A content uri of the manifest's FileProvider: Android 7+ refuses file:// uris in intents. */
    private static Uri uriOf(Fragment host, File file) {
        return FileProvider.getUriForFile(host.getContext(), host.getContext().getPackageName() + ".fileprovider", file);
    }
}
