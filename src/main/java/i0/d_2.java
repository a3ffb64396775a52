package i0;

import java.io.File;
import java.util.Comparator;

/** File names in descending order, so the latest session id comes first. */
public final class d_2 implements Comparator<File> {
    public static final d_2 c = new d_2();

    @Override
    public int compare(File file1, File file2) {
        return file2.getName().compareTo(file1.getName());
    }
}
