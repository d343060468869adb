package com.torlemex.daigou;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Static helpers only.
 */
public class ZipUtils {
    private static final int BUFFER_SIZE = 1024;               // The buffer size
    private ZipUtils() {
        // Throwing also blocks creation through reflection.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Zip the files.
     *
     * @param resFiles    The files.
     * @param zipFilePath The path of zip file.
     * @return {@code true}: success<br>{@code false}: fail
     * @throws IOException if an I/O error has occurred
     */
    public static boolean zip(Collection<File> resFiles, String zipFilePath)
            throws IOException {
        return zip(resFiles, zipFilePath, null);
    }

    /**
     * Zip the files.
     *
     * @param resFiles    The files.
     * @param zipFilePath The path of zip file.
     * @param comment     The comment.
     * @return {@code true}: success<br>{@code false}: fail
     * @throws IOException if an I/O error has occurred
     */
    public static boolean zip(Collection<File> resFiles,
                              String zipFilePath,
                              String comment) throws IOException {
        return zip(resFiles, toFile(zipFilePath), comment);
    }

    /**
     * Zip the files.
     *
     * @param resFiles The files.
     * @param zipFile  The zip file.
     * @return {@code true}: success<br>{@code false}: fail
     * @throws IOException if an I/O error has occurred
     */
    public static boolean zip(Collection<File> resFiles, File zipFile)
            throws IOException {
        return zip(resFiles, zipFile, null);
    }

    /**
     * Zip the files.
     *
     * @param resFiles The files.
     * @param zipFile  The zip file.
     * @param comment  The comment.
     * @return {@code true}: success<br>{@code false}: fail
     * @throws IOException if an I/O error has occurred
     */
    public static boolean zip(Collection<File> resFiles, File zipFile, String comment)
            throws IOException {
        // Null arguments return false before the zip file is created. A null element inside
        // resFiles still throws an NPE in zipRecursive.
        if (resFiles == null || zipFile == null) return false;
        ZipOutputStream zos = null;
        try {
            // Truncates any existing file at zipFile. Two sources with the same name produce the
            // same entry name, and putNextEntry then throws a ZipException.
            zos = new ZipOutputStream(new FileOutputStream(zipFile));
            for (File resFile : resFiles) {
                if (!zipRecursive(resFile, "", zos, comment)) return false;
            }
            return true;
        } finally {
            if (zos != null) {
                // finish writes the archive's central directory before the stream is closed.
                zos.finish();
                IoUtils.closeQuietly(zos);
            }
        }
    }

    /**
     * Zip the file.
     *
     * @param srcFilePath The path of source file.
     * @param zipFilePath The path of zip file.
     * @return {@code true}: success<br>{@code false}: fail
     * @throws IOException if an I/O error has occurred
     */
    public static boolean zip(String srcFilePath, String zipFilePath)
            throws IOException {
        return zip(srcFilePath, zipFilePath, null);
    }

    /**
     * Zip the file.
     *
     * @param srcFilePath The path of source file.
     * @param zipFilePath The path of zip file.
     * @param comment     The comment.
     * @return {@code true}: success<br>{@code false}: fail
     * @throws IOException if an I/O error has occurred
     */
    public static boolean zip(String srcFilePath,
                              String zipFilePath,
                              String comment) throws IOException {
        return zip(toFile(srcFilePath), toFile(zipFilePath), comment);
    }

    /**
     * Zip the file.
     *
     * @param srcFile The source of file.
     * @param zipFile The zip file.
     * @return {@code true}: success<br>{@code false}: fail
     * @throws IOException if an I/O error has occurred
     */
    public static boolean zip(File srcFile, File zipFile)
            throws IOException {
        return zip(srcFile, zipFile, null);
    }

    /**
     * Zip the file.
     *
     * @param srcFile The source of file.
     * @param zipFile The zip file.
     * @param comment The comment.
     * @return {@code true}: success<br>{@code false}: fail
     * @throws IOException if an I/O error has occurred
     */
    public static boolean zip(File srcFile, File zipFile, String comment)
            throws IOException {
        if (srcFile == null || zipFile == null) return false;
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(zipFile));
            return zipRecursive(srcFile, "", zos, comment);
        } finally {
            if (zos != null) {
                IoUtils.closeQuietly(zos);
            }
        }
    }

    private static boolean zipRecursive(File resFile,
                                        String rootPath,
                                        ZipOutputStream zos,
                                        String comment) throws IOException {
        // Entry names are built from the path below the top level. For example, "" plus "a" gives
        // "a", and "a" plus "b.txt" gives "a/b.txt" when the separator is "/". A blank rootPath
        // adds no leading separator.
        rootPath = rootPath + (isBlank(rootPath) ? "" : File.separator) + resFile.getName();
        if (resFile.isDirectory()) {
            // listFiles returns null on an I/O error; that case is stored as an empty directory.
            File[] fileList = resFile.listFiles();
            // If there are no files in the folder, you just forward its directory into the zip
            if (fileList == null || fileList.length <= 0) {
                // The trailing '/' marks this as a directory entry, so an empty folder survives in
                // the archive.
                ZipEntry ze = new ZipEntry(rootPath + '/');
                if (!TextUtils.isEmpty(comment)) {
                    ze.setComment(comment);
                }
                zos.putNextEntry(ze);
                zos.closeEntry();
            } else {
                // listFiles gives no guaranteed order, so entry order may differ between runs.
                for (File childFile : fileList) {
                    if (!zipRecursive(childFile, rootPath, zos, comment)) return false;
                }
            }
        } else {
            InputStream is = null;
            try {
                is = new BufferedInputStream(new FileInputStream(resFile));
                ZipEntry ze = new ZipEntry(rootPath);
                if (!TextUtils.isEmpty(comment)) {
                    ze.setComment(comment);
                }
                // The same comment, when present, is set on every entry.
                zos.putNextEntry(ze);
                byte[] buffer = new byte[BUFFER_SIZE];
                int len;
                // Only the bytes actually read are written; -1 marks the end of the file.
                while ((len = is.read(buffer, 0, BUFFER_SIZE)) != -1) {
                    zos.write(buffer, 0, len);
                }
                zos.closeEntry();
            } finally {
                // The input is closed even if writing fails. zos stays open for the caller's
                // finally block.
                IoUtils.closeQuietly(is);
            }
        }
        return true;
    }

    /**
     * Return the file by path.
     *
     * @param filePath The path of file.
     * @return the file
     */
    public static File toFile(String filePath) {
        // A null or blank path gives null, which makes the zip methods return false.
        return isBlank(filePath) ? null : new File(filePath);
    }

    /**
     * Null, empty and whitespace-only strings are blank, e.g. "  " is blank and " a" is not.
     */
    private static boolean isBlank(final String str) {
        if (str != null) {
            for (int i = 0, len = str.length(); i < len; ++i) {
                if (!Character.isWhitespace(str.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

}
