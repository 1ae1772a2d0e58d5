// Stand-in for tink's EngineFactory policy (ProviderEngine.getInstance) and the engine it wraps (EngineSpec).
package crypto

import java.security.GeneralSecurityException

interface ProviderEngine {
    @Throws(GeneralSecurityException::class)
    fun getInstance(algorithm: String): Any
}

interface EngineSpec
