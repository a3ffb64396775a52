/*
 * Asks a list of parsers, in list order, for an image type or orientation and returns the first
 * answer that is not unknown. A shared stream or buffer is restored to its start after every
 * parser, through mark/reset or a rewind, so each parser reads the same bytes. The internal
 * variants instead pass each parser to a file-descriptor reader that rewinds the descriptor
 * itself. Only UNKNOWN and UNKNOWN_ORIENTATION mean no answer.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParsers {

  /**
   * getOrientationInternal casts this to FileDescriptorOrientationReader, so any other
   * implementation throws ClassCastException.
   */
  public interface OrientationReader {
  }

  /**
   * Returns the first orientation that is not -1, trying parsers in list order. It returns -1 for
   * a null stream, an empty list or no match.
   */
  public static int getOrientation(
      List<ImageHeaderParser> parsers,
      InputStream is,
      ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    // Every parser must start at the same byte, so a stream without mark/reset support is wrapped
    // in RecyclableBufferedInputStream.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    // Each parser must read at most 5,242,880 bytes (5 × 1024 × 1024) before the reset. Past that
    // limit the mark may be lost and reset may fail.
    is.mark(5242880); // 5MB

    // For example, with parsers [A, B] where A gives UNKNOWN_ORIENTATION and B gives 6, A reads
    // and the stream resets, then B reads from the same mark and 6 is returned.
    for (ImageHeaderParser parser : parsers) {
      try {
        // An exception from a parser ends the search: later parsers are not tried, and the reset
        // in finally runs before the exception propagates.
        int orientation = parser.getOrientation(is, byteArrayPool);
        if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
          return orientation;
        }
      } finally {
        // Reset runs on return and on exception, so the caller always gets the stream back at the
        // mark.
        is.reset();
      }
    }
    return ImageHeaderParser.UNKNOWN_ORIENTATION;
  }

  /**
   * Works like getOrientation, but for the image type, with UNKNOWN playing the role of -1.
   */
  public static ImageHeaderParser.ImageType getType(
      List<ImageHeaderParser> parsers,
      InputStream is,
      ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    // A stream that already supports mark is used as is, so the caller's own stream is marked and
    // reset.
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

  /**
   * No mark is needed here, because ByteBufferUtil.rewind restores the buffer after every parser,
   * including one that throws.
   */
  public static ImageHeaderParser.ImageType getType(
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

  /**
   * No 5 MB mark limit applies here, since the reader rewinds the descriptor instead of resetting
   * a marked stream.
   */
  public static int getOrientationInternal(
          List<ImageHeaderParser> parsers,
          OrientationReader orientationReader)
          throws IOException {
    // Unlike getOrientation, each parser reads through orientationReader, which reopens the source
    // for every parser.
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int orientation = ((FileDescriptorOrientationReader) orientationReader).getOrientation(parser);
      if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
        return orientation;
      }
    }
    return ImageHeaderParser.UNKNOWN_ORIENTATION;
  }

  /**
   * getTypeInternal casts this to FileDescriptorTypeReader, so other implementations throw
   * ClassCastException.
   */
  public interface TypeReader {
  }

  /**
   * For example, parsers returning UNKNOWN and then JPEG yield JPEG after two full
   * rewind-read-rewind passes over the descriptor.
   */
  public static ImageHeaderParser.ImageType getTypeInternal(
          List<ImageHeaderParser> parsers,
          TypeReader typeReader)
          throws IOException {
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType type = ((FileDescriptorTypeReader) typeReader).getType(parser);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
