package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class a_2 implements c_2.b_2 {
  public final ArrayPool b;

  public final ParcelFileDescriptorRewinder a;

  public a_2(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
    this.a = rewinder;
    this.b = arrayPool;
  }

  /**
   * The rewinder runs again in finally, even when parsing throws, so the next parser gets a
   * rewound descriptor.
   */
  public final ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser)
      throws IOException {
    RecyclableBufferedInputStream bufferedStream = null;
    try {
      FileInputStream fis = new FileInputStream(a.rewindAndGet().getFileDescriptor());
      bufferedStream = new RecyclableBufferedInputStream(fis, b);
      return imageHeaderParser.getType(bufferedStream);
    } finally {
      // This is null when opening the stream threw.
      if (bufferedStream != null) {
        bufferedStream.release();
      }
      a.rewindAndGet();
    }
  }


}
