package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class c_2 {

  public interface a_2 {
  }

  /**
   * Returns the first orientation that is not -1, trying parsers in list order. It returns -1 for
   * a null stream, an empty list or no match.
   */
  public static int a(
      List<ImageHeaderParser> parsers,
      InputStream is,
      ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return -1;
    }

    // Every parser must start at the same byte, so a stream without mark/reset support is wrapped
    // in RecyclableBufferedInputStream.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    // Each parser must read at most 5,242,880 bytes (5 × 1024 × 1024) before the reset. Past that
    // limit the mark may be lost and reset may fail.
    is.mark(5242880); // 5MB

    int result = -1;
    for (ImageHeaderParser parser : parsers) {
      try {
        int orientation = parser.getOrientation(is, byteArrayPool);
        if (orientation != -1) {
          return orientation;
        }
      } finally {
        // Reset runs on return and on exception, so the caller always gets the stream back at the
        // mark.
        is.reset();
      }
    }
    return result;
  }

  /**
   * Works like a, but for the image type, with UNKNOWN playing the role of -1.
   */
  public static ImageHeaderParser.ImageType c(
      List<ImageHeaderParser> parsers,
      InputStream is,
      ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    is.mark(5242880); // 5MB

    for (ImageHeaderParser parser : parsers) {
      try {
        ImageHeaderParser.ImageType type = parser.getType(is);
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
          return type;
        }
      } finally {
        is.reset();
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  public static ImageHeaderParser.ImageType d(
      List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
    // A null buffer yields UNKNOWN without asking any parser.
    if (buffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    for (ImageHeaderParser parser : parsers) {
      try {
        ImageHeaderParser.ImageType type = parser.getType(buffer);
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
          return type;
        }
      } finally {
        ByteBufferUtil.rewind(buffer);
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  public static int b(
          List<ImageHeaderParser> parsers,
          a_2 orientationReader)
          throws IOException {
    // Unlike a, each parser reads through orientationReader, which reopens the source for every
    // parser.
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int orientation = ((com.bumptech.glide.load.b_2) orientationReader).a(parser);
      if (orientation != -1) {
        return orientation;
      }
    }
    return -1;
  }

  public interface b_2 {
  }

  public static ImageHeaderParser.ImageType e(
          List<ImageHeaderParser> parsers,
          b_2 typeReader)
          throws IOException {
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType type = ((com.bumptech.glide.load.a_2) typeReader).a(parser);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
