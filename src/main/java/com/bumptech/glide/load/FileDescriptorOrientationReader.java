/*
 * Reads one parser's orientation from a parcel file descriptor. It rewinds the descriptor, reads
 * it through a pooled buffered stream, then releases the buffer.
 * ImageHeaderParsers.getOrientationInternal casts its OrientationReader to this class and calls it
 * once per parser until one returns a known orientation.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class FileDescriptorOrientationReader implements ImageHeaderParsers.OrientationReader {

  public final ArrayPool arrayPool;

  public final ParcelFileDescriptorRewinder rewinder;

  public FileDescriptorOrientationReader(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
    this.rewinder = rewinder;
    this.arrayPool = arrayPool;
  }

  /**
   * This follows the same pattern as FileDescriptorTypeReader, but for orientation, and the array
   * pool is also passed to the parser. The rewinder runs again in finally, even when parsing fails.
   */
  public final int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
    RecyclableBufferedInputStream bufferedStream = null;
    try {
      FileInputStream fis = new FileInputStream(rewinder.rewindAndGet().getFileDescriptor());
      bufferedStream = new RecyclableBufferedInputStream(fis, arrayPool);
      return imageHeaderParser.getOrientation(bufferedStream, arrayPool);
    } finally {
      if (bufferedStream != null) {
        // release() hands the stream's buffer back to the pool, while the descriptor itself is
        // left open for the next parser.
        bufferedStream.release();
      }

      rewinder.rewindAndGet();
    }
  }
}
