package imaging;

/** Options of an image load: the placeholder and error images shown while or instead of loading. */
public class ImageOptions {
    public int placeholder;
    public int error;
}
