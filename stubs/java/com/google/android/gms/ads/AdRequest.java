/*
 * 広告リクエストの代替 (stand-in)。AdView の代替に渡すだけで、中身は持たない。
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * Builds an empty request, unlike the library's builder, which carries settings such as
         * keywords.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
