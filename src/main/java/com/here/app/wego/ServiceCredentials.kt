/*
 * Holds a fixed set of encrypted credential strings, one per enum constant, and turns each into
 * plain text on demand. Each constant keeps its ciphertext in value and overrides decrypted with
 * the same body. That body builds a new AESCipherCrypto and passes value to its decrypt method. A
 * null result becomes an empty string, so callers always receive a non-null String. Nothing is
 * cached, so every call decrypts again.
 */
package com.here.app.wego

/**
 * value is the stored ciphertext and is handed to AESCipherCrypto.decrypt exactly as written;
 * nothing here checks its format or length.
 */
enum class ServiceCredentials(val value: String) {
    Amplitude("zvlUz7Alp6TmZJ3O3pEzP92hSXgvJXRWO/0g0XcTv7+zoFMV5BjwLpghEAA+qe3sAdexpPOL2IXgepDIONy48g==") {
        override fun decrypted(): String {
            // The elvis operator turns a null from decrypt into "", so a constant whose text does
            // not decrypt yields an empty String rather than null.
            return AESCipherCrypto().decrypt(value)?.let { it } ?: ""
        }
    },
    AmplitudeNPS("BkhI4q9T4In/SQZWUF8Lc/uU+AmW4wVEom2e/xq8yGXSqCXQ3Lq9UjtLYT+H0IPtxK0a0ePfrUUph7OoR0MVEA==") {
        override fun decrypted(): String {
            return AESCipherCrypto().decrypt(value)?.let { it } ?: ""
        }
    },
    AutomotiveServicesAppId("ahQX5TCGg7oeCaJB+wsOxr4AfhbMCvHJjisG+4JCkn1njf1Ybgq6fZQxCYHt0ksD") {
        override fun decrypted(): String {
            return AESCipherCrypto().decrypt(value)?.let { it } ?: ""
        }
    },
    AutomotiveServicesAppCode("1G5GMZS6rAl3zhASxzbY7aTyrQHVUDPG+Pq70zp8fgKHFYN+MLl2Aj8uyqhpzHOx") {
        override fun decrypted(): String {
            return AESCipherCrypto().decrypt(value)?.let { it } ?: ""
        }
    },
    AuthServicesKeyId("PPC5Rgd28HlpwRsh+HJKQ9SJx4Ik9cKLa7hkejLz5HDTz1vqK48MCO1Ah5ZTTN5y") {
        override fun decrypted(): String {
            return AESCipherCrypto().decrypt(value)?.let { it } ?: ""
        }
    },
    AuthServicesKeySecret("685pSFMcAFU4w+w+q6SRbgUuAqSPLKSNQy29oaxfOcR2/+K2qtPgCCxQOpGtBnGktdUhipnIQVqGeSIOXSD77i1r9fuUVLQJkaSIELGtoS0P/4jvFcumtKS/xqwnT2PW1bjWXfnA75PdQtcTlyZ6vj==") {
        override fun decrypted(): String {
            return AESCipherCrypto().decrypt(value)?.let { it } ?: ""
        }
    },
    AuthServicesAppleKeyId("g14cvAVoWTCAM7dsgyIUaIvCL3P6Jq6cmf/zs9vBV8cPBIm00fus0MiJLRVpS2vC") {
        override fun decrypted(): String {
            return AESCipherCrypto().decrypt(value)?.let { it } ?: ""
        }
    },
    AuthServicesAppleKeySecret("q7V/JzgTKI3ct3LGLAjMoScIqYgnvRXiSa4PxL+7UXidw/SMUbPt3z1ddN1+SyKiBM+6ap8fyIrgTWPSn8TR8pHWkg8HAPNYinT8xlUxs1Mk1bTLuECOg5sMWw0M9S1HhaQ1NYdRf9t5DM/9XeY9/C==") {
        override fun decrypted(): String {
            return AESCipherCrypto().decrypt(value)?.let { it } ?: ""
        }
    },
    MapFeedbackAppKeyId("UZzT9cGvo4N+ZQNj1wpTmKjq21HC0xx8BwJvLhP1qj+/T6DIMpLJlIBGYv2CaNBD") {
        override fun decrypted(): String {
            return AESCipherCrypto().decrypt(value)?.let { it } ?: ""
        }
    },
    MapFeedbackAppKeySecret("CDM7nnx1KsVYGQqve1kJe+Y4zjEGIJeEmXCYrmOGYEzy8cA0dUuHOw9+HC5F8IFM0FEzwHTMVx3nJSz8xpTc5X==") {
        override fun decrypted(): String {
            return AESCipherCrypto().decrypt(value)?.let { it } ?: ""
        }
    },
    WegoBackendKey("EcInCf7BxEhNc6SOTBlNqJL5tN7MVo4f5aNbpYzLZClzFpoukAcN5+PBhK9xuy805RAL5obkDiQNUfzsK8ExjQ==") {
        override fun decrypted(): String {
            return AESCipherCrypto().decrypt(value)?.let { it } ?: ""
        }
    },
    MapAnonymousFeedback("WIwNEUO7yOVLUor8g2UanP9L8VGPVxjiGbDXSs4WmSEZyogPfxjlyn26Np3V6ynmiuQHYZawOrNjfg10Yrm3qg==") {
        override fun decrypted(): String {
            return AESCipherCrypto().decrypt(value)?.let { it } ?: ""
        }
    },
    HugoWebSocketUrl("UiHc2QGaKK9YHDXjcMxHRlxlkjWzQSQwA8UyJhZGCfMBFXGoAiqzK7+KMeF2P1cbnsmm8bajqFy3e8Hu8E/d+g==") {
        override fun decrypted(): String {
            return AESCipherCrypto().decrypt(value)?.let { it } ?: ""
        }
    },
    HugoToken("0359HSWOeqOIoGgFRoWJ1hDQoaa9LPnc0hVGKtZfzsKwbO5oO6NkiQCUPO2/04h9") {
        override fun decrypted(): String {
            return AESCipherCrypto().decrypt(value)?.let { it } ?: ""
        }
    },
    HugoApiKey("1sR7h+mC1NUu/tBu4vb2E9D51j2Hi1v6Cdi1gWkGT6/j3OxMwHOoL8PXYUgLSSUnOB7SMe8+qJJXlQSzmrzE4o==") {
        override fun decrypted(): String {
            return AESCipherCrypto().decrypt(value)?.let { it } ?: ""
        }
    },
    HugoLlm("SMub5NFwCGFMjEF+DLeMXIfbZGsKiMzJbxD2baPyCyMGsY5ZkqHexk5WmBGm4ph6") {
        override fun decrypted(): String {
            return AESCipherCrypto().decrypt(value)?.let { it } ?: ""
        }
    };
    /**
     * Declared abstract, so every constant must supply its own body; a new constant without an
     * override will not compile.
     */
    abstract fun decrypted(): String
}
