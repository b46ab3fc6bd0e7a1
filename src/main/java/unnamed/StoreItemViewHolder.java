/*
 * Holds the title, subtitle and thumbnail views of one store list row, so the views can be looked
 * up once and reused. All access goes through static getters and setters that take the holder as
 * their first argument.
 */
package unnamed;

import android.widget.ImageView;

import com.telvifen.samsungcatalog.utils.CustomTextView;

public class StoreItemViewHolder {
    private CustomTextView titleView;
    private CustomTextView subtitleView;
    private ImageView thumbnail;

    private StoreItemViewHolder() {
        super();
    }

    /**
     * The argument is ignored and the call just delegates to the private constructor, so each
     * holder starts with all three views null until they are set.
     */
    public StoreItemViewHolder(final StoreItemViewHolder storeItemViewHolder) {
        this();
    }

    public static CustomTextView getTitleView(final StoreItemViewHolder storeItemViewHolder) {
        return storeItemViewHolder.titleView;
    }

    public static void setTitleView(final StoreItemViewHolder storeItemViewHolder, final CustomTextView titleView) {
        storeItemViewHolder.titleView = titleView;
    }

    public static CustomTextView getSubtitleView(final StoreItemViewHolder storeItemViewHolder) {
        return storeItemViewHolder.subtitleView;
    }

    public static void setSubtitleView(final StoreItemViewHolder storeItemViewHolder, final CustomTextView subtitleView) {
        storeItemViewHolder.subtitleView = subtitleView;
    }

    public static void setThumbnail(final StoreItemViewHolder storeItemViewHolder, final ImageView thumbnail) {
        storeItemViewHolder.thumbnail = thumbnail;
    }

    public static ImageView getThumbnail(final StoreItemViewHolder storeItemViewHolder) {
        return storeItemViewHolder.thumbnail;
    }
}
