/*
 * Reads one parser's image type from a parcel file descriptor through a pooled buffered stream,
 * rewinding the descriptor before the read and after it. ImageHeaderParsers.getTypeInternal casts
 * its TypeReader to this class and calls it once per parser, stopping at the first type that is
 * not UNKNOWN.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class FileDescriptorTypeReader implements ImageHeaderParsers.TypeReader {
  public final ArrayPool arrayPool;

  public final ParcelFileDescriptorRewinder rewinder;

  public FileDescriptorTypeReader(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
    this.rewinder = rewinder;
    this.arrayPool = arrayPool;
  }

  /**
   * The rewinder runs again in finally, even when parsing throws, so the next parser gets a
   * rewound descriptor.
   */
  public final ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser)
      throws IOException {
    RecyclableBufferedInputStream bufferedStream = null;
    try {
      // Rewinding first makes the parser start at the beginning of the file, whatever position an
      // earlier read left the shared descriptor at.
      FileInputStream fis = new FileInputStream(rewinder.rewindAndGet().getFileDescriptor());
      bufferedStream = new RecyclableBufferedInputStream(fis, arrayPool);
      return imageHeaderParser.getType(bufferedStream);
    } finally {
      // This is null when opening the stream threw.
      if (bufferedStream != null) {
        bufferedStream.release();
      }
      rewinder.rewindAndGet();
    }
  }


}
