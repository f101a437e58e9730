/*
 * Reads a whole file into memory and Base64-encodes bytes on a single line, since NO_WRAP omits
 * the line breaks the default flag inserts.
 */
package com.elmelix.bigimg.util;

import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class Base64Util {

    public static byte[] readFileByBytes(String path) throws IOException {
        return Files.readAllBytes(new File(path).toPath());
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
