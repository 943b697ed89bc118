/*
 * Streams one file as an OkHttp request body. It copies the file through a pooled buffer and
 * reports percent progress to an optional listener after each chunk.
 */
package co.ixletro.services.upload;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class UploadRequestBody extends RequestBody {
    private String mPath;
    private File mFile;
    private UploadCallbacks mListener;
    private MediaType mContentType;

    public static UploadRequestBody createUpload(MediaType contentType, File content, UploadCallbacks listener) {
        // Only this factory rejects a null file; the public constructor accepts one without
        // checking.
        Objects.requireNonNull(content, "content == null");

        return new UploadRequestBody(contentType, content, listener);
    }

    public interface UploadCallbacks {
        void onStart(Call call);

        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    public UploadRequestBody(MediaType contentType, File file, UploadCallbacks listener) {
        mFile = file;
        mListener = listener;
        mContentType = contentType;
    }

    @Override
    public MediaType contentType() {
        return mContentType;
    }

    @Override
    public long contentLength() throws IOException {
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = mFile.length();
        long uploaded = 0;

        FileInputStream fis = new FileInputStream(mFile);
        int read;
        // The buffer comes from a shared pool and is returned in the finally block even if a read
        // or write throws.
        ByteBuffer buffer = BufferProvider.getInstance().getBuffer();

        try {
            while ((read = fis.read(buffer.array())) != -1) {
                uploaded += read;
                sink.write(buffer.array(), 0, read);
                // Percent of bytes sent so far; for example, 2,048 of 8,192 gives 25. The multiply
                // happens in long, and an empty file ends the loop at once without reporting.
                if (mListener != null) mListener.onProgressUpdate((int) (100 * uploaded / fileLength));
            }
        } finally {
            fis.close();
            BufferProvider.getInstance().putBuffer(buffer);
        }
    }
}
