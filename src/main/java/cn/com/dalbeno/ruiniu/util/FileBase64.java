/*
 * Converts a whole file to Base64 text, and writes Base64 text back out as a file.
 */
package cn.com.dalbeno.ruiniu.util;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileBase64 {

    /**
     * Reads the file into one array sized from its length, then encodes it with DEFAULT, which
     * wraps output lines every 76 characters.
     */
    public static String encodeBase64File(String path) throws Exception {
        File file = new File(path);
        FileInputStream inputFile = new FileInputStream(file);
        byte[] buffer = new byte[(int)file.length()];
        inputFile.read(buffer);
        inputFile.close();
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }

    /**
     * Writes the decoded bytes to targetPath, replacing any existing file; failures reach the
     * caller as exceptions.
     */
    public static void decoderBase64File(String base64Code, String targetPath)
            throws Exception {
        byte[] buffer = Base64.decode(base64Code, Base64.DEFAULT);
        FileOutputStream out = new FileOutputStream(targetPath);
        out.write(buffer);
        out.close();

    }

}
