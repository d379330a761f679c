// Stand-in for StarrySky (com.lzx.starrysky), not served by the registry: player settings.
// Caching to disk is not done by this stand-in, so the cache settings are not kept.
package com.lzx.starrysky;

public class StarrySkyConfig {
    public StarrySkyConfig() {
    }

    public Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final StarrySkyConfig config = new StarrySkyConfig();

        Builder() {
        }

        public Builder setCacheDestFileDir(String dir) {
            return this;
        }

        public Builder isOpenCache(boolean openCache) {
            return this;
        }

        public Builder isUserService(boolean userService) {
            return this;
        }

        public StarrySkyConfig build() {
            return config;
        }
    }
}
