package co.ixletro.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class StreamUtils {
    /**
     * Put the entire contents of a stream in a String.
     */
    public static String getStringFromInputStream(InputStream inputStream) {

        BufferedReader br = null;
        try {
            // The bytes are decoded as UTF-8, so multi-byte characters come out as single
            // characters.
            br = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // The only path that returns null.
            return null;
        }

        StringBuilder sb = new StringBuilder();
        String line = null;

        try {

            // readLine strips line terminators, so "\r\n" becomes "\n", and a trailing "\n" is
            // added even when the input had none.
            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }

        } catch (IOException e) {
            // After a read error, whatever was read so far is returned; the stream is closed in
            // every case.
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return sb.toString();
    }
}
