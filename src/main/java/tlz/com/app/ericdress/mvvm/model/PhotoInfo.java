/*
 * Value object for a photo's name, path and time, whose equality and hash depend only on the path
 * compared without regard to case.
 */
package tlz.com.app.ericdress.mvvm.model;

/**
 * 用来储存照片的名字、绝对路径和时间
 */
public class PhotoInfo {
    public String name;
    public String path;
    public long time;

    public PhotoInfo(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    @Override
    public String toString() {
        return "PhotoInfo{" +
                "name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", time=" + time +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // If o is not a PhotoInfo, the cast throws and the catch falls back to identity
        // comparison, so two distinct objects are then unequal.
        boolean result = false;
        try {
            PhotoInfo other = (PhotoInfo) o;
            result = this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
            result = super.equals(o);
        }
        return result;
    }

    /**
     * Hash code consistent with {@link #equals(Object)}: based on the path ignoring case.
     */
    @Override
    public int hashCode() {
        if (path == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < path.length(); i++) {
            // Folds each char the way equalsIgnoreCase compares it, upper then lower, so equal
            // paths hash alike: "Ab" gives 97, then 31*97+98 = 3105, the same as "aB".
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(path.charAt(i)));
        }
        return h;
    }
}
