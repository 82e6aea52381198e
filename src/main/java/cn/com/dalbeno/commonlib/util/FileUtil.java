/*
 * Reads a file fully into memory and returns its contents as a Base64 string, through a lazily
 * created single instance; encodeBase64File opens the stream, hands it to toByteArray and closes
 * it itself.
 */
package cn.com.dalbeno.commonlib.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    private static FileUtil instance;

    private FileUtil() {
    }

    public static FileUtil getInstance() {
        if (instance == null) {
            instance = new FileUtil();
        }
        return instance;
    }

    /**
     * Returns an empty string when the file is missing or unreadable, since both exceptions are
     * only printed; the DEFAULT flag inserts line breaks into the output.
     */
    public String encodeBase64File(String fileUri) {
        File file = new File(fileUri);
        InputStream inputFile = null;
        String base64 = "";
        try {
            inputFile = new FileInputStream(file);
            byte[] buffer = toByteArray(inputFile);
            base64 = Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputFile != null) try {
                inputFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return base64;
    }

    /**
     * Copies in 4096-byte chunks until read returns -1; the stream is left open for the caller to
     * close.
     */
    public byte[] toByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = input.read(buffer)) != -1) {
            output.write(buffer, 0, n);
        }
        return output.toByteArray();
    }
}
