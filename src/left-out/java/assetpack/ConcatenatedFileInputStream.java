/*
 * Reads a sequence of files as one continuous byte stream. Only one FileInputStream is open at a
 * time: openNextStream closes it and opens the next file from the enumeration, and both read
 * methods call it when the current file runs out. A null current stream marks that every file has
 * been read.
 */
package assetpack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

public final class ConcatenatedFileInputStream
        extends InputStream
{
    private final Enumeration<File> files;
    private InputStream current;

    public ConcatenatedFileInputStream(Enumeration<File> files)
            throws IOException
    {
        this.files = files;
        // Opening the first file here means an empty enumeration leaves current null, so the first
        // read returns -1.
        openNextStream();
    }

    @Override
    public final void close()
            throws IOException
    {
        super.close();
        if (this.current != null)
        {
            this.current.close();
            this.current = null;
        }
    }

    final void openNextStream()
            throws IOException
    {
        if (this.current != null) {
            this.current.close();
        }
        this.current = (this.files.hasMoreElements() ? new FileInputStream((File) this.files.nextElement()) : null);
    }

    @Override
    public final int read()
            throws IOException
    {
        // Loops past empty files, so -1 comes back only after the last file is used up.
        while (this.current != null)
        {
            int oneByte = this.current.read();
            if (oneByte != -1) {
                return oneByte;
            }
            openNextStream();
        }
        return -1;
    }

    @Override
    public final int read(byte[] b, int off, int len)
            throws IOException
    {
        // Once every file is read this returns -1 before the argument checks below run.
        if (this.current == null) {
            return -1;
        }
        Objects.requireNonNull(b);
        if ((off < 0) || (len < 0) || (len > b.length - off)) {
            throw new IndexOutOfBoundsException();
        }
        if (len == 0) {
            return 0;
        }
        do
        {
            int read = this.current.read(b, off, len);
            // A result of zero or -1 from one file moves on to the next, so a call with len above
            // zero returns either a positive count or -1.
            if (read > 0) {
                return read;
            }
            openNextStream();
        } while (this.current != null);
        return -1;
    }
}
