// Stand-in for StarrySky (com.lzx.starrysky), not served by the registry: player settings.
// Caching to disk is not done by this stand-in, so the cache settings are only kept.
package com.lzx.starrysky;

public class StarrySkyConfig {
    private String cacheDestFileDir;
    private boolean openCache;
    private boolean userService;

    public StarrySkyConfig() {
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public String getCacheDestFileDir() {
        return cacheDestFileDir;
    }

    public boolean isOpenCache() {
        return openCache;
    }

    public boolean isUserService() {
        return userService;
    }

    public static final class Builder {
        private final StarrySkyConfig config = new StarrySkyConfig();

        Builder(StarrySkyConfig from) {
            config.cacheDestFileDir = from.cacheDestFileDir;
            config.openCache = from.openCache;
            config.userService = from.userService;
        }

        public Builder setCacheDestFileDir(String dir) {
            config.cacheDestFileDir = dir;
            return this;
        }

        public Builder isOpenCache(boolean openCache) {
            config.openCache = openCache;
            return this;
        }

        public Builder isUserService(boolean userService) {
            config.userService = userService;
            return this;
        }

        public StarrySkyConfig build() {
            return config;
        }
    }
}
