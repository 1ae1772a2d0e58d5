// Stand-in for tink's EngineWrapper (create = getInstance(algorithm, provider)).
package primitives

import java.security.Provider

interface ProviderEngineFactory {
    fun create(algorithm: String, provider: Provider): Any
}
