package unnamed;

/**
 * The "more" placeholder at the end of a list's entries.
 */
final class GalleryBannerPlaceholder {
}
