package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import j3.v_2;

import java.io.FileInputStream;
import java.io.IOException;

public final class a_2 implements c_2.b_2 {
  public final d3.b_2 b;

  public final ParcelFileDescriptorRewinder a;

  public a_2(ParcelFileDescriptorRewinder rewinder, d3.b_2 arrayPool) {
    this.a = rewinder;
    this.b = arrayPool;
  }

  /**
   * The rewinder runs again in finally, even when parsing throws, so the next parser gets a
   * rewound descriptor.
   */
  public final ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser)
      throws IOException {
    v_2 bufferedStream = null;
    try {
      FileInputStream fis = new FileInputStream(a.a().getFileDescriptor());
      bufferedStream = new v_2(fis, b);
      return imageHeaderParser.c(bufferedStream);
    } finally {
      // This is null when opening the stream threw.
      if (bufferedStream != null) {
        bufferedStream.d();
      }
      a.a();
    }
  }


}
