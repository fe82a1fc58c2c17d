/*
 * Each constant's decrypted() passes its stored value to AESCipherCrypto().decrypt and returns an
 * empty string when that yields null.
 */
package com.here.app.wego

enum class SDKKeys(val value: String) {
    Key("sQ/uhqelNCl2OdPObWl51S0k9ZoNBB9nk5GExPxyooh6buf5ox8AqQ60JF63H0n3") {
        override fun decrypted(): String = AESCipherCrypto().decrypt(value).orEmpty()
    },
    Secret("Ads/ISI+jaNNLvti3dytmZwIm2hhHzPg/RAttq+GBPJ4qDVMkdpgGg33G+Ahy0596MesChNxIP52vIeVzT24PzGlgWYpTGFli57+a7jjQYa9RjsCttBpfNBjS5pr9kR+X0ihbM769O5GDij4+vApuQ==") {
        override fun decrypted(): String = AESCipherCrypto().decrypt(value).orEmpty()
    };

    abstract fun decrypted(): String
}
