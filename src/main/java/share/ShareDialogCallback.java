package share;

/** What the share dialog's in-app actions do; the screen overrides the ones it handles. */
public class ShareDialogCallback {

    public void onAddToBlacklist() {
    }

    public void onRemoveFromBlacklist() {
    }
}
