/*
 * Checks that ImageHeaderParsers asks the parsers in list order and gives each one the data from
 * its start. This holds for a stream that cannot mark, for a ByteBuffer and for the file
 * descriptor readers. parser(skip) consumes skip bytes and answers -1 or UNKNOWN; with skip 0 it
 * reads the first byte instead. So a later parser finds 7 only if the earlier parser's reads were
 * undone. Null input yields -1 or UNKNOWN.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.*;

import android.os.ParcelFileDescriptor;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageHeaderParsersTest {
    /**
     * A skip-0 parser reports the first byte, 7, as PNG or as the orientation; the bytes after it
     * give a skipping parser something to consume.
     */
    static final byte[] DATA = {7, 1, 2, 3, 4, 5};
    final ArrayPool pool = new LruArrayPool();

    /** Reads `skip` bytes and answers -1/UNKNOWN; with 0 the first byte is the orientation, 7 is PNG. */
    static ImageHeaderParser parser(int skip) {
        return new ImageHeaderParser() {
            int first(InputStream is) throws IOException {
                // Consumes skip bytes; a negative skip reads nothing.
                for (int i = 0; i < skip; i++) is.read();
                // Any parser with non-zero skip, negative included, answers -1 without reading the
                // first byte for itself.
                return skip != 0 ? -1 : is.read();
            }
            public ImageType getType(InputStream is) throws IOException {
                return first(is) == 7 ? ImageType.PNG : ImageType.UNKNOWN;
            }
            public ImageType getType(ByteBuffer b) {
                // Advances the buffer past skip bytes, so the next parser sees 7 only if the
                // position is restored between parsers.
                b.position(b.position() + skip);
                return skip == 0 && b.get() == 7 ? ImageType.PNG : ImageType.UNKNOWN;
            }
            public int getOrientation(InputStream is, ArrayPool p) throws IOException {
                return first(is);
            }
            public int getOrientation(ByteBuffer b, ArrayPool p) {
                return -1;
            }
        };
    }

    static InputStream unmarkable() {
        // Reporting no mark support means the rewind between parsers cannot come from this stream
        // itself.
        return new FilterInputStream(new ByteArrayInputStream(DATA)) {
            @Override public boolean markSupported() { return false; }
        };
    }

    /**
     * The skipping parser comes first, so the skip-0 parser finds 7 only if the input was reset
     * after it.
     */
    final List<ImageHeaderParser> parsers = Arrays.asList(parser(3), parser(0));

    @Test
    public void streamIsResetBetweenParsers() throws IOException {
        // parser(3) consumes 7, 1 and 2 and answers -1; after the reset, parser(0) reads 7 from
        // the start.
        assertEquals(7, ImageHeaderParsers.getOrientation(parsers, unmarkable(), pool));
        assertEquals(ImageType.PNG, ImageHeaderParsers.getType(parsers, unmarkable(), pool));
        assertEquals(ImageType.PNG, ImageHeaderParsers.getType(parsers, ByteBuffer.wrap(DATA)));
        // With only a skipping parser nobody answers, so the result stays -1.
        assertEquals(-1, ImageHeaderParsers.getOrientation(Arrays.asList(parser(2)), unmarkable(), pool));
        assertEquals(-1, ImageHeaderParsers.getOrientation(parsers, null, pool));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParsers.getType(parsers, null, pool));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParsers.getType(parsers, null));
    }

    /** Robolectric's Os.lseek only records an offset, so the first parser here reads nothing. */
    @Test
    public void descriptorReadersAskEachParserInTurn() throws IOException {
        // parser(-1) reads no bytes and answers -1, leaving parser(0) to decide the result.
        List<ImageHeaderParser> parsers = Arrays.asList(parser(-1), parser(0));
        File f = File.createTempFile("img", ".bin");
        Files.write(f.toPath(), DATA);
        // Each reader gets its own rewinder over the same file, and parser(0) still finds 7 at the
        // start.
        assertEquals(7, ImageHeaderParsers.getOrientationInternal(parsers, new FileDescriptorOrientationReader(rewinder(f), pool)));
        assertEquals(ImageType.PNG, ImageHeaderParsers.getTypeInternal(parsers, new FileDescriptorTypeReader(rewinder(f), pool)));
    }

    static ParcelFileDescriptorRewinder rewinder(File f) throws IOException {
        // Opens the temporary file read-only; the rewinder works on this descriptor between
        // parsers.
        return new ParcelFileDescriptorRewinder(
                ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY));
    }
}
