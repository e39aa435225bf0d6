/*
 * Holds one app token per platform in a static map. putToken ignores null or empty strings and
 * replaces any earlier entry, so hasToken is true only after a non-empty token was put.
 * AuthManager checks hasToken before building a handler and passes the entry from getToken to the
 * handler's attach.
 */
package com.wellevia.accountsdk.auth;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class AuthTokenStore {

    public static class TokenEntry implements AuthToken {
        public final AuthPlatform platform;
        public final String token;

        public TokenEntry(AuthPlatform platform, String token) {
            this.platform = platform;
            this.token = token;
        }

        @Override
        public AuthPlatform getPlatform() {
            return this.platform;
        }

        @Override
        public String getToken() {
            return this.token;
        }
    }

    public interface AuthToken {
        AuthPlatform getPlatform();
        String getToken();
    }

    public static final Map<AuthPlatform, AuthToken> tokens = new HashMap<>();

    public static AuthToken getToken(AuthPlatform platform) {
        return tokens.get(platform);
    }

    public static void putToken(AuthPlatform platform, String token) {
        if (!TextUtils.isEmpty(token)) {
            tokens.put(platform, new TokenEntry(platform, token));
        }
    }

    public static boolean hasToken(AuthPlatform platform) {
        return tokens.containsKey(platform);
    }
}
