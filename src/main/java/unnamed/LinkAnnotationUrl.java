/*
 * Link annotation for a URL that carries the address and optional link styles, with equality based
 * on both fields.
 */
package unnamed;

import java.util.Objects;

public final class LinkAnnotationUrl extends LinkAnnotation {
    public final String url;
    public final androidx.compose.ui.text.TextLinkStyles style;

    public LinkAnnotationUrl(String url, androidx.compose.ui.text.TextLinkStyles style) {
        this.url = url;
        this.style = style;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LinkAnnotationUrl) {
                LinkAnnotationUrl that = (LinkAnnotationUrl) other;
                // url is compared with equals, so this.url must not be null. style goes through
                // Objects.equals, so two null styles count as equal.
                return this.url.equals(that.url) && Objects.equals(this.style, that.style);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a url hash of 5 with a null style gives (5 * 31 + 0) * 31 = 4805.
        return (this.url.hashCode() * 31 + (this.style == null ? 0 : this.style.hashCode())) * 31;
    }

    @Override
    public final String toString() {
        // style is left out of the string form, so two unequal objects can print the same text.
        return "LinkAnnotation.Url(url=" + this.url + ')';
    }
}
