/*
 * Decides whether a path names an image by its extension alone.
 */
package quateren.huadingyun.cn.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 按扩展名判断文件类型。
 */
public class MediaFile {

    private static final List<String> IMAGE_TYPES =
            Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif");

    public static boolean isImageFileType(String path) {
        if (path == null) {
            return false;
        }
        int dot = path.lastIndexOf('.');
        // Takes the text after the last dot, ignoring case. For example, "a/B.JPG" matches,
        // "a.tar.gz" tests "gz", and a path with no dot returns false.
        return dot >= 0 && IMAGE_TYPES.contains(path.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
