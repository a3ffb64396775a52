package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class b_2 implements c_2.a_2 {

  public final ArrayPool b;

  public final ParcelFileDescriptorRewinder a;

  public b_2(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
    this.a = rewinder;
    this.b = arrayPool;
  }

  /**
   * This follows the same pattern as a_2, but for orientation, and the array pool is also passed
   * to the parser. The rewinder runs again in finally, even when parsing fails.
   */
  public final int a(ImageHeaderParser imageHeaderParser) throws IOException {
    RecyclableBufferedInputStream bufferedStream = null;
    try {
      FileInputStream fis = new FileInputStream(a.rewindAndGet().getFileDescriptor());
      bufferedStream = new RecyclableBufferedInputStream(fis, b);
      return imageHeaderParser.getOrientation(bufferedStream, b);
    } finally {
      if (bufferedStream != null) {
        bufferedStream.release();
      }

      a.rewindAndGet();
    }
  }
}
