package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import j3.v_2;

import java.io.FileInputStream;
import java.io.IOException;

public final class b_2 implements c_2.a_2 {

  public final d3.b_2 b;

  public final ParcelFileDescriptorRewinder a;

  public b_2(ParcelFileDescriptorRewinder rewinder, d3.b_2 arrayPool) {
    this.a = rewinder;
    this.b = arrayPool;
  }

  /**
   * This follows the same pattern as a_2, but for orientation, and the array pool is also passed
   * to the parser. The rewinder runs again in finally, even when parsing fails.
   */
  public final int a(ImageHeaderParser imageHeaderParser) throws IOException {
    v_2 bufferedStream = null;
    try {
      FileInputStream fis = new FileInputStream(a.a().getFileDescriptor());
      bufferedStream = new v_2(fis, b);
      return imageHeaderParser.d(bufferedStream, b);
    } finally {
      if (bufferedStream != null) {
        bufferedStream.d();
      }

      a.a();
    }
  }
}
